/*
 * Lists help topics by title, casting each item to a help object. Taps on a row's text area are
 * sent to the listener from the base adapter, together with that row's position. Nothing is
 * reported when no listener is set.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.HelpObj;

import java.util.List;

public class HelpAdapter extends CommonBaseAdapter {

    public HelpAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        // Items must be help objects; any other type throws on this cast.
        HelpObj helpObj = (HelpObj) item;
        if (position == 0) {
            holder.getView(R.id.tv_q).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_q).setVisibility(View.GONE);

        }
        holder.setText(R.id.tv_text, helpObj.getTitle());
        // The listener is replaced on each bind so that a reused row reports the position it now
        // shows.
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
