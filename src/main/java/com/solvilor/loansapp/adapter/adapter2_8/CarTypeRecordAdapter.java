/*
 * Binds each vehicle selection record to one list row, filling the date, brand, series and model
 * text views from the record's getters. The constructor passes the list and layout to the base
 * adapter and also keeps its own references.
 */
package com.solvilor.loansapp.adapter.adapter2_8;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_8.CarModelRecords;

import java.util.List;

/**
 * 车型选择记录适配器
 */
public class CarTypeRecordAdapter extends CommonBaseAdapter {

    private List list;
    private Context context;

    public CarTypeRecordAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.list =list;
        this.context =context;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, int position) {

        // Each item must be a CarModelRecords; any other type makes this cast throw a
        // ClassCastException.
        final CarModelRecords bean = (CarModelRecords) item;
        viewHolder.setText(R.id.tv_date,bean.getCreateDateStr());
        viewHolder.setText(R.id.et_carbrand,bean.getVbrand());
        viewHolder.setText(R.id.et_carserverl,bean.getVserial());
        viewHolder.setText(R.id.et_carmodel,bean.getVmodel());
    }
}
