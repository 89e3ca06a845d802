/*
 * Serves prebuilt views to a ViewPager: each page view is added on instantiate, removed on destroy
 * and returned as its own key, which is why isViewFromObject compares with ==.
 */
package com.ellezo.sign.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter{
    List<View> pages;
    public PagerViewAdapter(List<View> pages) {
        this.pages = pages;
    }
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position from the list; it is the same view instantiateItem returned
        // for that position.
        container.removeView(this.pages.get(position));
    }
}
