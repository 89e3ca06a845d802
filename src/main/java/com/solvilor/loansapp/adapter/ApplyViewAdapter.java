/*
 * Pages through a fixed list of prebuilt views in a ViewPager; each page's key object is the view
 * itself, so nothing is inflated here.
 */
package com.solvilor.loansapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ApplyViewAdapter extends PagerAdapter {
	List<View> mList;
	

	public ApplyViewAdapter(List<View> mList) {
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes by position from the list rather than via the passed object, so the list must
		// keep its order while pages are attached.
		container.removeView(mList.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Adds the page at index 0 of the container and returns the same view, which
		// isViewFromObject matches by identity.
		container.addView(mList.get(position), 0);
		return mList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every page has an empty title.
		return "";
	}

}
