/*
 * Generic RecyclerView adapter base that holds the item list and two optional listener slots. Its
 * own onCreateViewHolder returns null and onBindViewHolder does nothing, so view creation and
 * binding come from elsewhere.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListBaseAdapter<T> extends RecyclerView.Adapter {
    protected int mScreenWidth;

    protected Context mContext;
    protected ArrayList<T> mDataList = new ArrayList<>();

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Returns the adapter's live list rather than a copy. Changes made through it show only after
     * a notify call.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed collection
     * are not seen. A full refresh follows.
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // The size is read before adding, so the insert notice starts at the first new item. With
        // 5 items and 3 added, it reports positions 5 to 7.
        int lastIndex = mDataList.size();
        // An empty collection makes addAll return false, so no change is notified.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    protected OnCustomListener listener;

    public void setOnCustomListener(OnCustomListener listener) {
        this.listener = listener;
    }

    protected OnCustomItemListener listener2;

    public void setListener2(OnCustomItemListener listener2) {
        this.listener2 = listener2;
    }
}
