/*
 * Lists an order's files as OrderDataListVo tiles and picks the thumbnail source from the image
 * type (1 for remote, anything else for local) and the file type. Remote items of file type 1 or 0
 * use the icon path, and local items of file type 1 use it too. All other items use the url, but
 * only when the url is non-empty. Delete marks follow a delete-mode switch set through
 * setIsdelete, except on the last tile, and file type 1 also shows a video icon. Image and delete
 * clicks report the position to the inherited listener.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.order.OrderDataListVo;

import java.util.ArrayList;

public class UploadCategoryAdapter extends CommonBaseAdapter {
    private ArrayList<OrderDataListVo> list;
    /**
     * Starts as false, so delete marks stay hidden until the caller turns on delete mode and the
     * rows are bound again.
     */
    private boolean isdelete=false;

    public UploadCategoryAdapter(Context context, ArrayList<OrderDataListVo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.list = mDatas;
    }


    @Override
    public void convert(ViewHolder holder, Object item, final int positon) {
        holder.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCustomerListener(v, positon);
                }
            }
        });
        holder.getView(R.id.delete_markView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCustomerListener(v, positon);
                }
            }
        });
        OrderDataListVo mUploadDataObj = (OrderDataListVo) item;
        if (mUploadDataObj.getImageType()==1){//网络图片
            // getFileType() is a boxed number and must be non-null, since intValue() is called on
            // it.
            if(mUploadDataObj.getFileType().intValue()==1 || mUploadDataObj.getFileType().intValue()==0){
                holder.setImageLoader(mContext, R.id.iv_img, mUploadDataObj.getIcon()+"?w=200", 0, R.drawable.defaultid);
            }else{
                // When the url is empty, the image loader is not called for this tile.
                if(!TextUtils.isEmpty(mUploadDataObj.getUrl())){
                    holder.setImageLoader(mContext, R.id.iv_img, mUploadDataObj.getUrl()+"?w=200", 0, R.drawable.defaultid);
                }
            }
        }else{//本地图片
            if(mUploadDataObj.getFileType().intValue()==1){
                holder.setImageLoader(mContext, R.id.iv_img,"file://"+mUploadDataObj.getIcon(), 0,R.drawable.defaultid);
            }else{
                if(!TextUtils.isEmpty(mUploadDataObj.getUrl())){
                    holder.setImageLoader(mContext, R.id.iv_img, "file://" + mUploadDataObj.getUrl(), 0, R.drawable.defaultid);
                }
            }
        }
        if(isdelete){
            holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
        }
        if(mUploadDataObj.getFileType().intValue()==1){//视频播放图标
            holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_type).setVisibility(View.GONE);
        }
        // This check runs after the delete-mode check and takes priority. With delete mode on and
        // 4 tiles, positions 0 to 2 show the mark and position 3 hides it.
        if(positon == list.size() -1){
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
        }
    }
    public boolean isdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }
}
