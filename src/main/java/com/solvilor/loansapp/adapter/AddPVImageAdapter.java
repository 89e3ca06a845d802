package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.BasDistributorDataVo;

import java.util.ArrayList;

public class AddPVImageAdapter extends CommonBaseAdapter{

    /**
     * Mode read on each bind; set it before the grid is drawn, as 2, 3 and 4 are the only values
     * convert acts on.
     */
    private int flag;
    private int number;
    private Bitmap mBitmap;
    private ArrayList<BasDistributorDataVo> list;
    String version;
    private Context context;

    /**
     * Keeps the list for the last-position check and the context for image loading.
     */
    public AddPVImageAdapter(Context mContext, ArrayList<BasDistributorDataVo> list, int layoutId, String version) {
        super(mContext, list, layoutId);
        this.list = list;
        this.version = version;
        this.context = mContext;
    }

    @Override
    public void convert(ViewHolder holder, Object item,final int positon) {
        // Both listeners forward the same captured position, so the host distinguishes the image
        // tap from the delete tap by the view.
        if(flag == 2 || flag ==4){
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
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCustomerListener(v,positon);
                    }
                }
            });
        }
        BasDistributorDataVo obj = (BasDistributorDataVo) item;
        if(flag == 2){
            if(!TextUtils.isEmpty(obj.getLurPaths())){
                holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
                holder.setImageLoader(context, R.id.iv_img, "file://" + obj.getFileUrl(), 0,R.drawable.defaultid);
            }else{
                holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(obj.getFileUrl())){
                    holder.setImageLoader(context, R.id.iv_img, obj.getFileUrl(),0, R.drawable.defaultid);
                }else {
                    holder.setImageLoader(context, R.id.iv_img, obj.getFileUrl(),0, R.drawable.defaultid);
                }

            }

        }else if(flag == 3 || flag ==4){
            // Flags 3 and 4 are display-only for deletion: the mark is hidden and the stored URL
            // is loaded directly.
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
            holder.setImageLoader(context, R.id.iv_img
                    , obj.getFileUrl(), 0, R.drawable.defaultid);
        }

        // Runs after the flag branches so it overrides them, e.g. with 3 items position 2 never
        // shows a delete mark.
        if(positon == list.size()-1){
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
