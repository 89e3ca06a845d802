/*
 * Renders each collection task row, switching between two blocks by the task's deal flag. An
 * undealt task (flag 0) shows the task time block. Any other value shows the result block with the
 * finish text in a fixed colour. Customer name, phone, applicant name and a labelled order number
 * are set on every row whatever the flag.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionVo;

import java.util.List;

public class CollectionAdapter extends CommonBaseAdapter {


    private Context context;

    public CollectionAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        CollectionVo bean = (CollectionVo) item;
        // Both visibilities are set in each branch because a recycled row may still carry the
        // other state from an earlier item.
        if (bean.getIsDeal() == 0) {
            holder.getView(R.id.ll_result).setVisibility(View.GONE);
            holder.getView(R.id.ll_tingliu1).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_stoptime, bean.getTaskTimeStr());
        } else {
            holder.getView(R.id.ll_result).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_tingliu1).setVisibility(View.GONE);
            holder.setText(R.id.tv_result, bean.getFinishDealStr());
            holder.setTextColor(R.id.tv_result, Color.parseColor("#FF4C4C"));

        }

        holder.setText(R.id.tv_name, bean.getCustName());
        holder.setText(R.id.tv_userPhone, bean.getCustCellphone());
        holder.setText(R.id.tv_salesname, bean.getApplierName());
        holder.setText(R.id.tv_orderNo, "订单号：" + bean.getOrderNo());

    }


    /**
     * Maps null or empty text to an empty string and returns any other input unchanged.
     */
    private String returnStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }
}
