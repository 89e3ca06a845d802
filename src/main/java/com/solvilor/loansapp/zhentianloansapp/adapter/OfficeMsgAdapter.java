/*
 * Fills a generic CommonBaseAdapter row with a MessageObj's title, date and content. The layout id
 * comes from the caller and has to contain tv_msgtitle, tv_date and tv_content.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.MessageObj;

import java.util.List;

public class OfficeMsgAdapter extends CommonBaseAdapter {
    public OfficeMsgAdapter(Context context, List mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Items are cast without a check, so the list passed in has to hold only MessageObj
        // objects or binding throws ClassCastException.
        MessageObj data = (MessageObj) item;
        holder.setText(R.id.tv_msgtitle, data.getTitle());
        holder.setText(R.id.tv_date, data.getCreateDate());
        holder.setText(R.id.tv_content, data.getContent());
    }
}
