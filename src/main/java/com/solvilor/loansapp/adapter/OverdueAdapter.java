/*
 * Binds message rows with title, date and content. For messages of type "3", it also shows a phone
 * row, and a tap on that row is reported to the inherited listener with the row index.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.MessageObj;

import java.util.List;

public class OverdueAdapter extends CommonBaseAdapter {
    public OverdueAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item,final int positon) {
        MessageObj obj= (MessageObj) item;
        holder.setText(R.id.tv_msgtitle,obj.getTitle());
        holder.setText(R.id.tv_createtime,obj.getCreateDate());
        holder.setText(R.id.tv_content,obj.getContent());
        // The type is compared as a string, so any other value hides the phone row. Both branches
        // set visibility because a recycled view keeps the previous row's state.
        if (obj.getType().equals("3")){
            holder.getView(R.id.ll_tell).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_tell,obj.getTelephone());
            holder.getView(R.id.ll_tell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCustomerListener(v, positon);
                    }
                }
            });
        }else{
            holder.getView(R.id.ll_tell).setVisibility(View.GONE);
        }
    }
}
