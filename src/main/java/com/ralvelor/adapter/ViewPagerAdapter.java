/*
 * Feeds a ViewPager one full-size ImageView per drawable id in imageArray, so the page count is
 * the array length. instantiateItem builds the view, adds it to the container and returns the view
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem can
 * cast the key back to a View. saveState returns null, so no page state is kept.
 */
package com.ralvelor.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerAdapter extends PagerAdapter
{
    int[] imageArray;
    Activity activity;
    public ViewPagerAdapter(Activity activity, int[] imageArray) {
        this.imageArray = imageArray;
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return imageArray.length;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(View container, int position) {

        ImageView photoView = new ImageView(activity);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Set as the background, the drawable is stretched to the view's bounds.
        photoView.setBackgroundResource(imageArray[position]);
        ((ViewPager) container).addView(photoView, 0);
        return photoView;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    @Override
    public Parcelable saveState() {
        return null;
    }
}
