/*
 * Shows each DepartmentVo's name in a single text view and forwards taps on its container to the
 * inherited listener, along with the row position.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.DepartmentVo;

import java.util.List;

public class DepartmentAdapter extends CommonBaseAdapter {

    public DepartmentAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final Object item, final int position) {
        // The cast throws if an item is not a DepartmentVo.
        DepartmentVo status = (DepartmentVo) item;
        holder.setText(R.id.tv_text, status.getName());
        holder.getView(R.id.ll_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Skipped silently when no listener has been set.
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
