/*
 * Feeds a ViewPager from a fixed list of prebuilt views. A page view is added to the container
 * when needed, removed when dropped, and returned as its own key, so isViewFromObject compares by
 * identity.
 */
package com.ellezo.sign.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PagerTitleAdapter extends PagerAdapter {
    private List<View> pages;
    List<String> titles;

    public PagerTitleAdapter(List<View> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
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
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same positions as pages, so this list needs at least as many entries as
        // there are pages.
        return titles.get(position);
    }
}
