/*
 * Binds each message to a row with its title, creation date and content, and hides the row's
 * bottom section for every item.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.MessageObj;

import java.util.List;

public class InterViewMsgAdapter extends CommonBaseAdapter {


    private Context context;

    private boolean isdelete;


    public InterViewMsgAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Items must be MessageObj instances; any other type fails this cast.
        MessageObj bean = (MessageObj) item;

        holder.setText(R.id.tv_msgtitle, bean.getTitle());
        holder.setText(R.id.tv_time, bean.getCreateDate());
        holder.setText(R.id.tv_content, bean.getContent());
        // The bottom section is hidden on every bind, so no row in this list shows it.
        holder.getView(R.id.ll_bottom).setVisibility(View.GONE);

    }


}
