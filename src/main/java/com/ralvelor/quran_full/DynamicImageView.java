/*
 * Image button that sizes itself 18% wider than the width it is offered and takes its height from
 * its drawable's aspect ratio, falling back to normal measuring when no drawable is set.
 */
package com.ralvelor.quran_full;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class DynamicImageView extends AppCompatImageButton{

    public DynamicImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        Drawable drawable = getDrawable();
        if (drawable != null)
        {
            double scale = 0.18;

            // With an offered width of 1000 this gives round(180) + 1000 = 1180, whatever the
            // width mode is.
            int width = (int) Math.round(View.MeasureSpec.getSize(widthMeasureSpec) * scale) + View.MeasureSpec.getSize(widthMeasureSpec);
            // A 400x300 drawable at width 1180 gives a height of ceil(1180*300/400) = 885, and the
            // height spec is never consulted.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
