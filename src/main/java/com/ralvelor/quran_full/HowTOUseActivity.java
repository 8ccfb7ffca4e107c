/*
 * Shows a swipeable walkthrough of five instruction images by giving the drawable array to a pager
 * adapter and linking a circle indicator to that pager, so its dots follow the current page.
 */
package com.ralvelor.quran_full;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ralvelor.adapter.ViewPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

public class HowTOUseActivity extends Activity {
    private int imageArra[] = {R.drawable.how1, R.drawable.how2, R.drawable.how3, R.drawable.how4, R.drawable.how5};
    PageIndicator mIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_how_to_ues);
        try {
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, imageArra);
            final ViewPager pager = findViewById(R.id.pager);
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(0);
            final CirclePageIndicator indicator = findViewById(R.id.indicator);
            mIndicator = indicator;
            // The indicator is bound only after the pager has its adapter, so it can see the five
            // pages.
            indicator.setViewPager(pager);

            // With snap on, the dot jumps to the new page when a swipe ends instead of sliding
            // along with it.
            indicator.setSnap(true);
        } catch (Exception e) {
        }
    }

}
