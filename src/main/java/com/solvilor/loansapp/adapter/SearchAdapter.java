/*
 * Shows each search string in a single text view. Items must be Strings, and rows get no click
 * handling of their own.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.List;

public class SearchAdapter extends CommonBaseAdapter {
    public SearchAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object items, int position) {
        String search= (String) items;
        holder.setText(R.id.tv_searchvalue,search);
    }
}
