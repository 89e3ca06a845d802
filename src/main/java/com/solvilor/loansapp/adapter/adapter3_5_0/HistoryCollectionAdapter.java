/*
 * Lists past collection visits, one row per record, showing the urge date, a labelled collector
 * name, the GPS address, address and remark. Tapping a row's item container forwards the view and
 * row position to the base adapter's listener, if one is set.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionRecordVo;

import java.util.List;

public class HistoryCollectionAdapter extends CommonBaseAdapter {


    private Context context;

    public HistoryCollectionAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        CollectionRecordVo bean = (CollectionRecordVo) item;

        holder.setText(R.id.tv_time,bean.getUrgeDate());
        holder.setText(R.id.tv_person,"催收人员："+ bean.getUrgeRecorder());
        holder.setText(R.id.tv_locaddress, bean.getGpsAddress());
        holder.setText(R.id.tv_address, bean.getAddress());
        holder.setText(R.id.tv_remark, bean.getRemark());
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first bound with.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=listener){
                    listener.onCustomerListener(view,position);
                }
            }
        });

    }


}
