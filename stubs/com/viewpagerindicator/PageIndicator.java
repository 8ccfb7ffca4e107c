// Small working replacement for ViewPagerIndicator's PageIndicator, for the
// androidx ViewPager: a page change listener that can be bound to a pager.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);
}
