/*
 * Binds insurance list entries to rows of a caller-supplied layout through the base adapter's
 * convert callback. Each row shows two expiry lines, the name, the loan amount in yuan and the
 * term in periods.
 */
package com.solvilor.loansapp.adapter.order.Insurance;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.insurance.InsuranceListObj;

import java.util.List;

public class Insurance_listitem_Adapter extends CommonBaseAdapter {
    private List list;
    private Context context;
    public Insurance_listitem_Adapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.list=list;
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The cast assumes every list element is an InsuranceListObj; any other element type
        // throws ClassCastException here.
        InsuranceListObj listObj = (InsuranceListObj) o;
        // Both sections are made visible on every bind whatever the data holds, so a missing date
        // blanks its text line rather than hiding its section.
        holder.getView(R.id.ll_ins_jiaoqiang).setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_ins_shangye).setVisibility(View.VISIBLE);
        if (listObj.getJqTerminateDate()==null) {
            holder.setText(R.id.tv_time_1,"");
        }else {
            // A non-null date is shown with the "到期" suffix appended; a null date gives an empty
            // line, never the text "null".
            holder.setText(R.id.tv_time_1,listObj.getJqTerminateDate()+"到期");
        }
        if (listObj.getSyTerminateDate()==null) {
            holder.setText(R.id.tv_time_2,"");
        }else {
            holder.setText(R.id.tv_time_2,listObj.getSyTerminateDate()+"到期");
        }
        holder.setText(R.id.tv_001,listObj.getCname());
        holder.setText(R.id.tv_002,listObj.getLoanAmount()+"(元)");
        holder.setText(R.id.tv_003,listObj.getLoanLimit()+"期");
    }
}
