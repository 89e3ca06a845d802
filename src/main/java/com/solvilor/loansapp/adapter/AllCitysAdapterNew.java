/*
 * Shows each city (CitysVo) name in a text view and forwards taps on that text to the inherited
 * listener together with the row position.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.CitysVo;

import java.util.List;

public class AllCitysAdapterNew extends CommonBaseAdapter {

    public AllCitysAdapterNew(Context context, List mDatas, int layoutId) {

        super(context, mDatas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        CitysVo obj = (CitysVo) item;
        holder.setText(R.id.provinces_tv,obj.getName());
        // Only the text view is clickable, and the position captured at bind time is what the host
        // uses to look up the chosen city in its own list.
        holder.getView(R.id.provinces_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onCustomerListener(view,position);
                }
            }
        });
    }

}
