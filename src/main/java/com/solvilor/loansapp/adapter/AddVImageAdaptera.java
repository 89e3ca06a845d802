package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.BasDistributorData;

import java.util.ArrayList;

public class AddVImageAdaptera extends CommonBaseAdapter{

    private int flag;
    private Context context;
    private ArrayList<BasDistributorData> list;

    public AddVImageAdaptera(Context mContext, ArrayList<BasDistributorData> list, int layoutId) {
        super(mContext, list, layoutId);
        this.list = list;
        this.context = mContext;
    }

    @Override
    public void convert(ViewHolder holder, Object item,final int positon) {

        // The row position is captured as final at bind time, and both listeners report it so the
        // host can pick the item by index.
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

        BasDistributorData obj = (BasDistributorData) item;
        // getDtype is called directly, so every item needs a non-null dtype; "1" hides the delete
        // mark and any other value shows it, while the image source is the same in both cases.
        if(!obj.getDtype().equals("1")){
            holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
            holder.setImageLoader(context, R.id.iv_img
                    , "file://" + obj.getPath(), 0, R.drawable.defaultid);
        }else{
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
            holder.setImageLoader(context, R.id.iv_img
                    , "file://" + obj.getPath(), 0, R.drawable.defaultid);
        }

        // Applied last so it wins over the dtype check, e.g. with 5 items position 4 hides the
        // mark even when dtype is not "1".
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
