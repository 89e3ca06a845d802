/*
 * Shows a grid or list of tool entries, each with a title and an image taken from the caller's
 * list by position. A tap on the row container forwards the view and position to the inherited
 * listener when one is set.
 */
package com.solvilor.loansapp.adapter.adapter_2_9;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_9.ToolHomeobj;

import java.util.List;

public class ToolAdapter extends CommonBaseAdapter{

    private List<ToolHomeobj> mDatas;

    public ToolAdapter(Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object o, int position) {
        ToolHomeobj toolHomeobj=(ToolHomeobj)o;
        viewHolder.setText(R.id.title,mDatas.get(position).getTitles());
        // The getImges value is used directly as a drawable resource id for the background.
        viewHolder.getView(R.id.image).setBackgroundResource(mDatas.get(position).getImges());
        viewHolder.getView(R.id.rl_relativelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check leaves taps ignored until a listener is set; position is the one
                // captured at bind time.
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
