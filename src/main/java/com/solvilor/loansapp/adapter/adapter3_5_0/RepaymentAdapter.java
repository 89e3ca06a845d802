/*
 * Renders a repayment schedule as expandable rows. Each row shows the instalment label, due date,
 * the payable, penalty and repaid amounts, the amount from getPenaltidAmount, and a status derived
 * from the fee type. Expansion is driven by the item's flag rather than view state, so it survives
 * recycling. Header taps are forwarded to the base adapter's listener with the row position.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.RepaymentVo;

import java.util.List;

public class RepaymentAdapter extends CommonBaseAdapter {


    private Context context;

    public RepaymentAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        RepaymentVo bean = (RepaymentVo) item;

        // Wraps the instalment number in a fixed prefix and suffix, so instalment 3 is shown as
        // 第3期.
        holder.setText(R.id.tv_periods,"第"+bean.getTheLimits()+"期");
        holder.setText(R.id.tv_date1, bean.getRepayDate());
        holder.setText(R.id.tv_money, bean.getPayableAmount());
        holder.setText(R.id.tv_money1, bean.getPenaltyAmount());
        holder.setText(R.id.tv_money2, bean.getRepaidAmount());
        holder.setText(R.id.tv_money3, bean.getPenaltidAmount());
        // Fee types "0", "1" and "2" each set a fixed status text and colour. Any other value,
        // including null, leaves the status text and colour untouched.
        if("0".equals(bean.getFeeType())){
            holder.setText(R.id.tv_status, "已还款");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
        }else if("1".equals(bean.getFeeType())){
            holder.setText(R.id.tv_status, "逾期");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF4C4C"));
        }else if ("2".equals(bean.getFeeType())) {
            holder.setText(R.id.tv_status, "未还款");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF4C4C"));
        }
        // Flag 0 hides the detail block and deselects the arrow; any non-zero flag shows the block
        // and selects the arrow.
        if(bean.getFlag()==0){
            holder.getView(R.id.ll_isshow).setVisibility(View.GONE);
            holder.getView(R.id.iv_downarrow).setSelected(false);
        }else {
            holder.getView(R.id.ll_isshow).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_downarrow).setSelected(true);
        }

        // A new listener is attached on each bind, so the position passed on is always the row's
        // current one.
        holder.getView(R.id.ll_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCustomerListener(view, position);
                }
            }
        });
    }




}
