/*
 * Shows each string item with the 期 suffix as a term option; an item "12", for example, is shown
 * as "12期". Taps on that text go to the inherited listener with the row position.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.List;

public class ChoiceProductQXAdapter extends CommonBaseAdapter {

    public ChoiceProductQXAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        // Items must be strings; any other type throws ClassCastException on this cast.
        String str = (String) item;
        holder.setText(R.id.choice_qixian_tv_01,str+"期");
        // The listener is reset on every bind, so a reused row reports the position it now shows.
        holder.getView(R.id.choice_qixian_tv_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }

}
