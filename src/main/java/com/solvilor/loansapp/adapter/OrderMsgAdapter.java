/*
 * Binds each message row by casting the item to MessageObj and copying its title, creation date
 * and content into three text views. Rows get no click handling.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.MessageObj;

import java.util.List;

public class OrderMsgAdapter extends CommonBaseAdapter {
    public OrderMsgAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Every item in datas must be a MessageObj, or the cast throws.
        MessageObj obj= (MessageObj) item;
        holder.setText(R.id.tv_msgtitle,obj.getTitle());
        holder.setText(R.id.tv_createtime,obj.getCreateDate());
        holder.setText(R.id.tv_content,obj.getContent());
    }
}
