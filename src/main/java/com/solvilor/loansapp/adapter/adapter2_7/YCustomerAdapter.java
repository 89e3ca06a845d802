/*
 * Binds one SubscribeVo booking per row: booker name, labelled booking time, a cover image loaded
 * from the bucket base URL plus the cover key, the car as brand, series and model, and the
 * distributor.
 */
package com.solvilor.loansapp.adapter.adapter2_7;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;

import java.util.ArrayList;

public class YCustomerAdapter extends CommonBaseAdapter {
    private ArrayList<SubscribeVo> mDatas;

    public YCustomerAdapter(Context context, ArrayList<SubscribeVo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The item is read from mDatas by position rather than from o, so mDatas must be the same
        // list the base class counts rows from.
        SubscribeVo cl = mDatas.get(position);
        holder.setText(R.id.tv_creator, cl.getName());
        holder.setText(R.id.tv_feedbackTime, "预约时间      " + cl.getSubscribeDateStr());
        holder.setImageLoader(mContext, R.id.iv_carimg, "https://oss-bucket.example/" + cl.getCoverUrl(), 0, R.mipmap.car_image_n_2dp);
        // Parts are joined with single spaces, e.g. brand X, series Y and model Z give X Y Z.
        holder.setText(R.id.tv_carname, cl.getVbrand() + " " + cl.getVserial() + " " + cl.getVmodel());
        holder.setText(R.id.tv_cardealer, cl.getDistributor());

    }
}
