/*
 * Binds customer photo and video items (FileDataVo) into grid cells. For each cell it chooses
 * where the thumbnail is loaded from and whether the delete mark shows, based on the flag mode set
 * through setFlag. Taps on the image area and on the delete mark both go to the inherited listener
 * with the row position, so the host tells them apart by the view it receives. Flag 1 loads files
 * not yet uploaded from local storage and all others from the remote base address. Flag 2 always
 * uses the remote address, and any other flag loads an empty address with the default drawable. In
 * flags 1 and 2 the last position never shows a delete mark.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_2.FileDataVo;

import java.util.List;

public class AddCustomerInfoPhotosAdapter extends CommonBaseAdapter{

    /**
     * Display mode read on every bind; it starts at 0, which falls to the branch that hides delete
     * marks, and a new value only affects rows bound after it is set.
     */
    private int flag;
    /**
     * Same list handed to the base class, kept here so convert can tell which position is last.
     */
    private List mDatas;

    public AddCustomerInfoPhotosAdapter(Context mContext, List mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object item,final int positon) {
        FileDataVo obj = (FileDataVo) item;
        // The listener captures the final position, so the callback reports the row this view was
        // bound for; the host separates image taps from delete taps by the view passed back.
        holder.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCustomerListener(v,positon);
                }
            }
        });
        holder.getView(R.id.delete_markView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onCustomerListener(view,positon);
                }
            }
        });
        if(1 == flag){
            holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(obj.getIsUpload()) && obj.getIsUpload().equals("0")){
                // For ".mp4" items the icon path is shown as the thumbnail instead of the video
                // file itself.
                if (".mp4".equals(obj.getDataType())){
                    holder.setImageLoader(mContext, R.id.iv_img
                            , "file://" + obj.getIcon(), 0, R.drawable.defaultid);
                }else{
                    holder.setImageLoader(mContext, R.id.iv_img
                        , "file://" + obj.getUrl(), 0, R.drawable.defaultid);
                }

            }else{
                if (".mp4".equals(obj.getDataType())){
                    holder.setImageLoader(mContext, R.id.iv_img
                            , "https://files.example/" + obj.getIcon(), 0, R.drawable.defaultid);
                }else{
                    holder.setImageLoader(mContext, R.id.iv_img
                        , "https://files.example/" + obj.getUrl(), 0, R.drawable.defaultid);
                }


            }
            // Overrides the visibility set above, e.g. with 4 items position 3 ends with its
            // delete mark hidden.
            if(mDatas.size()-1 == positon){
                holder.getView(R.id.delete_markView).setVisibility(View.GONE);
            }
        }else if(2 == flag){
            holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
            if (".mp4".equals(obj.getDataType())){
                holder.setImageLoader(mContext, R.id.iv_img
                        , "https://files.example/" + obj.getIcon(), 0, R.drawable.defaultid);
            }else{
                holder.setImageLoader(mContext, R.id.iv_img
                        , "https://files.example/" + obj.getUrl(), 0, R.drawable.defaultid);
            }

            if(mDatas.size()-1 == positon){
                holder.getView(R.id.delete_markView).setVisibility(View.GONE);
            }
        }else{
            // Unknown modes, including the default 0, show no delete mark and only the default
            // drawable.
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
            holder.setImageLoader(mContext, R.id.iv_img
                    , "", 0, R.drawable.defaultid);
        }

        // The video badge depends only on the data type, so it is set the same way in every flag
        // mode.
        if (".mp4".equals(obj.getDataType())){
            holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_type).setVisibility(View.GONE);
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
