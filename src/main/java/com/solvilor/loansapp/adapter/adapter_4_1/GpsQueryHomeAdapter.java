/*
 * Binds a GpsHomeVo into a GPS query row with the customer name, loan amount, loan limit and GPS
 * number. Empty amounts and limits fall back to zero with their unit suffix. Only the
 * exception-info view is clickable, and it passes the row position to the inherited listener.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.gps.GpsHomeVo;

import java.util.List;

/**
 * GPS查询列表
 */

public class GpsQueryHomeAdapter extends CommonBaseAdapter {

    public GpsQueryHomeAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        GpsHomeVo gpsHomeVo = (GpsHomeVo) item;
        holder.setText(R.id.tv_loanspeople, gpsHomeVo.getCustName());
        if(!TextUtils.isEmpty(gpsHomeVo.getLoanAmount())){
            // For example, "50000" shows as "50000元", and null or "" shows "0元".
            holder.setText(R.id.tv_loansmoney, gpsHomeVo.getLoanAmount()+"元");
        }else {
            holder.setText(R.id.tv_loansmoney, "0元");
        }
        if(!TextUtils.isEmpty(gpsHomeVo.getLoanLimit())){
            // The loan limit gets the "期" suffix, and empty shows "0期".
            holder.setText(R.id.tv_time, gpsHomeVo.getLoanLimit()+"期");
        }else {
            holder.setText(R.id.tv_time, "0期");
        }
        // The GPS number is written as-is, with no empty check.
        holder.setText(R.id.tv_gpsNo, gpsHomeVo.getGpsNo());
        //点击异常信息，传回点击信息
        holder.getView(R.id.tv_exceptionInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Only the exception-info text reports a click, not the whole row.
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
