/*
 * Abstract base for ViewPager adapters over a typed list. It supplies the page count, removal of
 * destroyed pages and identity matching of page objects to views, and leaves instantiateItem to
 * subclasses. Subclasses get the context, a layout inflater and an optional click listener to work
 * with.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class BaseVPAdapter<T> extends PagerAdapter {

    protected static final int NO_IMAGE = 0;
    protected static final int NO_DEFAULT = -1;

    protected OnCustomListener listener;
    protected ArrayList<T> mList;
    protected Context mContext;
    protected LayoutInflater mInflater;

    /**
     * Obtains the inflater from the context's system service, so mContext must be non-null when
     * the adapter is built.
     */
    protected BaseVPAdapter(ArrayList<T> mList, Context mContext, int layoutId) {
        this.mContext = mContext;
        this.mList = mList;

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page object itself, so a subclass's instantiateItem must return the view it
        // added to the container, which also satisfies isViewFromObject.
        container.removeView((View) object);
    }

    public void setOnCustomListener(OnCustomListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
