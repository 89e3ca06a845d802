/*
 * Lists Baidu map POI results, with city and name on one line, the address below, and a mark on
 * the selected row. Taps are reported to the inherited listener with the row index.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.List;

public class SearchAddressAdapter extends CommonBaseAdapter {
    public SearchAddressAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }
    //搜索及当前地址
    @Override
    public void convert(ViewHolder holder, Object items,final int position) {
        PoiInfo info= (PoiInfo) items;
        holder.setText(R.id.tv_cityname,info.city+" "+info.name);
        holder.setText(R.id.tv_address,info.address);
        holder.getView(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
        // Both branches set visibility because a recycled row keeps the previous mark.
        if (selected==position){
            holder.getView(R.id.iv_sel).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_sel).setVisibility(View.GONE);
        }
    }
    /**
     * -1 means no row is marked.
     */
    private int selected=-1;

    public int getSelected() {
        return selected;
    }

    /**
     * Does not refresh the list, so the mark moves only on the next bind, such as after
     * notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
