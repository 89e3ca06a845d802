/*
 * Binds one YueMoneyVo per row with a fixed pending status, the optional stay time, and a labelled
 * order number, borrower name and phone.
 */
package com.solvilor.loansapp.adapter.adapter2_7;

import android.content.Context;
import android.text.TextUtils;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_2.YueMoneyVo;

import java.util.ArrayList;

public class YDQCustomerAdapter extends CommonBaseAdapter {
    private ArrayList<YueMoneyVo> mDatas;

    public YDQCustomerAdapter(Context context, ArrayList<YueMoneyVo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // Read from mDatas by position, not from o, so mDatas must stay in step with the list
        // handed to the base class.
        YueMoneyVo v = mDatas.get(position);
        // Every row shows the same pending status whatever the item holds.
        holder.setText(R.id.tv_status,"待处理");

        // The stay time is written only when it is non-empty. Otherwise tv_stoptime is cleared.
        if (!TextUtils.isEmpty(v.getTimeConsuming())) {
            holder.setText(R.id.tv_stoptime, "已停留 " + v.getTimeConsuming());
        } else {
            holder.setText(R.id.tv_stoptime, "");
        }
        // Labels are joined by string concatenation, so a null value shows as the text null after
        // its label.
        holder.setText(R.id.tv_orderNo, "订单号：" + v.getSubscribeNo());
        holder.setText(R.id.tv_name, "主贷人：" + v.getName());
        holder.setText(R.id.tv_phone, "手机号：" + v.getPhone());

    }
}
