/*
 * Binds one Vehicle record per row: creation date, model, VIN, and the remark as the state text. A
 * tap on the row container goes to the inherited listener with the row position.
 */
package com.solvilor.loansapp.adapter.adapter2_6;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.Vehicle;

import java.util.List;

public class MaintenanceLogAdatpter extends CommonBaseAdapter {
    private List list;
    private Context context;

    public MaintenanceLogAdatpter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
        this.context = context;
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The cast assumes the list holds only Vehicle items.
        Vehicle vehicle = (Vehicle) o;
        holder.setText(R.id.tv_maintenance_time, vehicle.getCreateDateStr());
        holder.setText(R.id.tv_car_number, vehicle.getVmodel());
        holder.setText(R.id.tv_car_vin, vehicle.getVinNo());

        // Both branches show the remark: the completed state is written as its literal, and any
        // other remark, null included, is passed through as is.
        String state = vehicle.getRemark();
        if ("查询完成".equals(state)) {
            holder.setText(R.id.tv_maintenance_state, "查询完成");
        } else {
            holder.setText(R.id.tv_maintenance_state, vehicle.getRemark());
        }
        holder.getView(R.id.ll_cal_maintenancelog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCustomerListener(view, position);
                }
            }
        });

    }
}
