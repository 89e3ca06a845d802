/*
 * Fills one list row per overdue record for a CommonBaseAdapter list. convert casts each item to
 * OverdueMsgVo, writes five labelled text fields and wires two clickable areas to the inherited
 * listener. Every field is set in both branches, so an empty or null value shows a bare label or a
 * zero amount rather than text from an earlier row.
 */
package com.solvilor.loansapp.adapter.adapter_3_8;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_8.OverdueMsgVo;

import java.util.List;

public class OverdueListAdapter extends CommonBaseAdapter {

    public OverdueListAdapter(Context context, List mDatas, int layoutId) {
        super(context,mDatas,layoutId);
    }


    @Override
    public void convert(ViewHolder holder, Object item, int positon) {
        // The cast assumes every element of the list given to the constructor is an OverdueMsgVo;
        // any other type throws ClassCastException here.
        OverdueMsgVo vo=(OverdueMsgVo) item;
        if(!TextUtils.isEmpty(vo.getCustomer())){
            holder.setText(R.id.tv_name,"姓名: "+vo.getCustomer());
        }else {
            holder.setText(R.id.tv_name,"姓名: ");
        }
        if(!TextUtils.isEmpty(vo.getContractNo())){
            holder.setText(R.id.tv_contractNo,"合同号: "+vo.getContractNo());
        }else {
            holder.setText(R.id.tv_contractNo,"合同号: ");
        }
        // Counts and amounts default to zero with their unit: an empty period becomes "0期", while
        // "3" becomes "3期".
        if(!TextUtils.isEmpty(vo.getCurOverduePeriod())){
            holder.setText(R.id.tv_curOverduePeriod,vo.getCurOverduePeriod()+"期");
        }else {
            holder.setText(R.id.tv_curOverduePeriod,"0期");
        }
        if(!TextUtils.isEmpty(vo.getCumulativeOverdues())){
            holder.setText(R.id.tv_cumulativeOverdues,vo.getCumulativeOverdues()+"元");
        }else {
            holder.setText(R.id.tv_cumulativeOverdues,"0元");
        }
        if(!TextUtils.isEmpty(vo.getOverdueDaysSum())){
            holder.setText(R.id.tv_overdueDaysSum,vo.getOverdueDaysSum()+"天");
        }else {
            holder.setText(R.id.tv_overdueDaysSum, "0天");
        }
        // Both the call area and the whole row report to the same callback with the bound
        // position, so the receiver must tell them apart by the View it gets.
        holder.getView(R.id.ll_tell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,positon);
                }

            }
        });
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,positon);
                }
            }
        });
    }


}
