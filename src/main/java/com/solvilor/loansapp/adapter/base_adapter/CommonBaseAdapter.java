/*
 * Base for list adapters that turn a list of items into rows inflated from one layout resource.
 * getView gets a reusable ViewHolder for the row, hands it to the subclass's convert with the item
 * and position, and returns the holder's root view. Subclasses also inherit three optional
 * callback fields, which the setters below fill.
 */
package com.solvilor.loansapp.adapter.base_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvilor.loansapp.adapter.OnCustomItemListener;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.OnCustomListener1;

import java.util.List;

public abstract class CommonBaseAdapter<T> extends BaseAdapter{
    protected Context mContext;
    /**
     * Held by reference, not copied. getCount and getItem index straight into it, so positions
     * must lie in 0..size-1, and edits to the caller's list show after notifyDataSetChanged.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;

    public CommonBaseAdapter(Context context, List<T> datas,
                             int layoutId) {

        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView brings back its old holder and child views. Whatever convert
        // changed for an earlier item stays in place unless convert sets it again.
        ViewHolder viewHolder = ViewHolder.setConvertViewData(mContext, convertView, parent, mLayoutId, position);
        convert(viewHolder, mDatas.get(position),position);
        return viewHolder.getConvetView();
    }

    public abstract void convert(ViewHolder holder, T t,int position);

    /**   自定义的interface   **/
    protected OnCustomListener listener;

    protected OnCustomListener1 listener1;

    protected OnCustomItemListener listener2;

    /**
     * * 设置自定义的点击回调方法   *
     */
    public void setOnCustomListener(OnCustomListener listener) {
        this.listener = listener;
    }

    /**
     * * 设置自定义的点击回调方法   *
     */
    public void setOnCustomListener(OnCustomListener1 listener1) {
        this.listener1 = listener1;
    }

    /**
     * * 设置自定义的点击回调方法   *
     */
    public void setOnCustomItemListener(OnCustomItemListener listener2) {
        this.listener2 = listener2;
    }
}
