package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.UploadDataObj;

import java.util.ArrayList;

//订单文件上传列表
public class UploadAdapter extends CommonBaseAdapter {
    private ArrayList<UploadDataObj> list;
    private int flag;
    public UploadAdapter(Context context, ArrayList<UploadDataObj> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.list = mDatas;
    }
    @Override
    public void convert(ViewHolder holder, Object item, final int positon) {
        // Both click handlers report only the position, so the receiver decides between opening
        // and deleting by the id of the clicked view.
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
        UploadDataObj obj=(UploadDataObj) item;
        // Remote items hide the delete mark, so only local files can be removed from this list;
        // the "?w=200" suffix is added to the stored path as it is.
        if(obj.getImgType()==1){//网络图片
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
            holder.setImageLoader(mContext, R.id.iv_img, obj.getPath()+"?w=200", 0, R.drawable.defaultid);
        }else{//本地图片
            holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
            holder.setImageLoader(mContext, R.id.iv_img, "file://" + obj.getPath(), 0, R.drawable.defaultid);
        }
        if(obj.getFileType()==1){
            holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_type).setVisibility(View.GONE);
        }
        // This check runs after the image-type check and overrides it. With 3 tiles, position 2
        // never shows a delete mark, even when it holds a local file.
        if(positon == list.size() -1){
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
