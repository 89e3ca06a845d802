/*
 * Shows each person as "username(organization name)" in one text view and reports taps on that row
 * to the inherited listener with the row index.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.List;

public class PeopleListAdapter extends CommonBaseAdapter {
    public PeopleListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder,final Object item,final int position) {
        // Items must be PeopleVo instances, or the cast throws.
        PeopleVo vo= (PeopleVo) item;
        holder.setText(R.id.tv_text,vo.getUsername()+"("+vo.getOrgnizationName()+")");
        // The listener is attached on each bind because row views are recycled.
        holder.getView(R.id.ll_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
