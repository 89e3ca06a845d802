/*
 * Fills one customer-query row from a CustQueryVo: name, status in parentheses, three overdue
 * figures with unit suffixes, four identifiers and an address built from two parts. Empty overdue
 * values show as zero with the unit instead of a blank. The address uses whichever parts are
 * present. The whole row and the phone icon both report to the inherited listener with the same
 * row position, so a listener tells them apart by the view passed in.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.CustQueryVo;

import java.util.List;

public class CustomerQueryAdapter extends CommonBaseAdapter{

    public CustomerQueryAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        // The cast throws ClassCastException if the list holds any other type.
        final CustQueryVo custQueryVo = (CustQueryVo) item;
        holder.setText(R.id.tv_princName, custQueryVo.getPrincName());
        // String concatenation turns a null status into "(null)".
        holder.setText(R.id.tv_cstatus,"(" + custQueryVo.getCstatus() + ")");
        //判断逾期期数
        if(!TextUtils.isEmpty(custQueryVo.getOverduePeriodSum())){
            // For example, "3" shows as "3期", while null or "" falls through to "0期".
            holder.setText(R.id.tv_overduePeriodSum, custQueryVo.getOverduePeriodSum()+"期");
        }else {
            holder.setText(R.id.tv_overduePeriodSum,"0期");
        }
        //判断逾期金额
        if(!TextUtils.isEmpty(custQueryVo.getCumulativeOverdues())){
            // Same rule as the period count: "1200" shows as "1200元", and empty shows "0元".
            holder.setText(R.id.tv_cumulativeOverdues, custQueryVo.getCumulativeOverdues()+"元");
        }else {
            holder.setText(R.id.tv_cumulativeOverdues,"0元");
        }
        //判断逾期天数
        if(!TextUtils.isEmpty(custQueryVo.getOverdueDaysSum())){
            holder.setText(R.id.tv_overdueDaysSum, custQueryVo.getOverdueDaysSum()+"天");
        }else {
            holder.setText(R.id.tv_overdueDaysSum,"0天");
        }
        //4条信息
        holder.setText(R.id.tv_contractNo, custQueryVo.getContractNo());
        holder.setText(R.id.tv_gpsNo, custQueryVo.getGpsNo());
        holder.setText(R.id.tv_carNo, custQueryVo.getCarNo());
        holder.setText(R.id.tv_vinNo, custQueryVo.getVinNo());
        //判断详细地址是否存在
        if(!TextUtils.isEmpty(custQueryVo.getAddressNowPCD())&&!TextUtils.isEmpty(custQueryVo.getAddressNow())) {
            // With both parts present, the PCD text is followed directly by the other part, with
            // no separator.
            holder.setText(R.id.tv_addressNow, custQueryVo.getAddressNowPCD()+custQueryVo.getAddressNow());
        } else if(!TextUtils.isEmpty(custQueryVo.getAddressNowPCD())){
            holder.setText(R.id.tv_addressNow, custQueryVo.getAddressNowPCD());
        } else if(!TextUtils.isEmpty(custQueryVo.getAddressNow())){
            holder.setText(R.id.tv_addressNow, custQueryVo.getAddressNow());
        } else {
            // This is set to empty rather than skipped, so the view keeps no earlier text.
            holder.setText(R.id.tv_addressNow, "");
        }
        //点击整个条目，传回点击信息
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position is the final parameter captured when the row was bound.
                    listener.onCustomerListener(v, position);
                }
            }
        });
        //监听电话，传回点击信息
        holder.getView(R.id.iv_cellphone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Same callback as the row click; here v is the phone icon.
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }
}
