/*
 * Binds a list of preference cities by casting each item to PreferencesCityObj and showing its
 * city name. It sets no click listener of its own.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.PreferencesCityObj;

import java.util.List;

public class PreferencesCityAdapter extends CommonBaseAdapter {
    public PreferencesCityAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object items, int position) {
        PreferencesCityObj obj= (PreferencesCityObj) items;
        holder.setText(R.id.tv_pc,obj.getCityName());
    }
}
