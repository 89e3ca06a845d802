/*
 * ViewPager adapter over a fixed list of prebuilt views, with a parallel list of page titles. Each
 * page is the view itself, added to the container on instantiate and removed on destroy.
 */
package com.solvilor.loansapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewAdapter extends PagerAdapter {
    List<View> mList;
    List<String> titles;

    public MyViewAdapter(List<View> mList2, List<String> titles2) {
        mList = mList2;
        titles = titles2;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 inserts the view as the container's first child. Returning the view as the page
        // key lets isViewFromObject match it by identity.
        container.addView(mList.get(position), 0);
        return mList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is read with the same index as the views, so it needs an entry for every page.
        return titles.get(position);
    }
}
