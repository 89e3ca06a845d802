/*
 * Binds each CacheObj to an order row showing the order number, the name, the photo and video
 * counts, and the total number of files.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.CacheObj;

import java.util.List;

//订单列表适配器
public class UploadDataAdapter extends CommonBaseAdapter {

    public UploadDataAdapter(Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        CacheObj mCacheObj =(CacheObj) item;
        holder.setText(R.id.tv_orderNo, "订单号："+mCacheObj.getOrderNo());
        holder.setText(R.id.tv_name, mCacheObj.getName());
        holder.setText(R.id.tv_num, mCacheObj.getImageNum()+"张照片"+"   "+mCacheObj.getVideoNum()+"个视频");
        // getImageNum() and getVideoNum() must be integer strings, or parseInt throws
        // NumberFormatException. For example, "3" and "2" give a total of 5 here, while the row
        // above shows the two counts as text.
        holder.setText(R.id.tv_numberCount, "共"+(Integer.parseInt(mCacheObj.getImageNum())+Integer.parseInt(mCacheObj.getVideoNum()))+"个文件");

    }


}
