// Small working replacement for ViewPagerIndicator's CirclePageIndicator, for
// the androidx ViewPager: draws one circle per page of the pager's adapter,
// fills the current one and follows page changes. With snap off the filled
// circle slides while the pages scroll; with snap on it jumps on selection.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws one outlined circle per adapter page and a filled one for the current page, which slides
 * with the scroll unless snap is on; unlike the library view, it ignores attrs and defStyle, so
 * the radius (4 dp), the grey colour and the layout are fixed.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private static final int COLOR = 0xFF555555;

    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private ViewPager viewPager;
    private int currentPage;
    private int scrollPage;
    private float pageOffset;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(COLOR);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(1 * density);
        paintStroke.setColor(COLOR);
    }

    /**
     * Unlike the library, which throws IllegalStateException when the pager has no adapter, this
     * accepts such a pager and then draws nothing.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            currentPage = viewPager.getCurrentItem();
            scrollPage = currentPage;
            pageOffset = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public boolean isSnap() {
        return snap;
    }

    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPage = position;
        pageOffset = positionOffset;
        if (!snap) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (snap || pageOffset == 0) {
            scrollPage = position;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollPage = currentPage;
            pageOffset = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // each circle takes 2 radii, with one radius of space between circles
        int circles = count > 0 ? (int) Math.ceil(count * 2 * radius + (count - 1) * radius) : 0;
        int width = getPaddingLeft() + getPaddingRight() + circles
                + (int) Math.ceil(paintStroke.getStrokeWidth());
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius)
                + (int) Math.ceil(paintStroke.getStrokeWidth());
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 3 * radius;
        float total = count * 2 * radius + (count - 1) * radius;
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float firstX = left + (right - left - total) / 2f + radius;
        float cy = top + (bottom - top) / 2f;

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * step, cy, radius, paintStroke);
        }

        float selected;
        if (snap) {
            selected = currentPage;
        } else {
            selected = scrollPage + pageOffset;
        }
        selected = Math.max(0, Math.min(count - 1, selected));
        canvas.drawCircle(firstX + selected * step, cy, radius, paintFill);
    }
}
