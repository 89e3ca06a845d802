/*
 * Lists provinces by name from ProvincesVo items and reports taps on the name view to the
 * inherited listener with the row index.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.ProvincesVo;

import java.util.ArrayList;
import java.util.List;

public class ProvincesAdapter extends CommonBaseAdapter {
    private ArrayList<ProvincesVo> list;
    public ProvincesAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        // The cast requires the constructor's list to be an ArrayList; otherwise construction
        // throws ClassCastException.
        list= (ArrayList<ProvincesVo>) datas;
    }

    @Override
    public void convert(ViewHolder holder, Object items , final int position) {
        ProvincesVo vo= (ProvincesVo) items;
        holder.setText(R.id.provinces_tv , vo.getName());
        // The listener is reattached on each bind because the text view may be reused for another
        // row.
        holder.getView(R.id.provinces_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }

}
