/*
 * Binds a VisitPics2Vo into a visit-photo row: a label picked from a type string, the photo count
 * and the address. Taps on the row and on the navigation view both go to the inherited listener
 * with the same position, and the listener tells them apart by the view passed in.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.VisitPics2Vo;

import java.util.List;

public class VisitPics2Adapter extends CommonBaseAdapter {

    private List mDatas;
    private int flag;

    public VisitPics2Adapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Holds the same list reference given to the constructor.
        mDatas = list;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        VisitPics2Vo visitPicsVo = (VisitPics2Vo) item;

        // Calling equals on the literal keeps a null type from throwing. "home_visit" maps to 住所照片
        // and "workunit_visit" to 工作照片, and any other type leaves tv_visitType unchanged.
        if("home_visit".equals(visitPicsVo.getType())){
            holder.setText(R.id.tv_visitType, "住所照片");
        } else if("workunit_visit".equals(visitPicsVo.getType())){
            holder.setText(R.id.tv_visitType, "工作照片");
        }
        // The count is taken as already formatted by getPicSize().
        holder.setText(R.id.tv_picNum, visitPicsVo.getPicSize());
        // An empty address clears the address text.
        if(!TextUtils.isEmpty(visitPicsVo.getDetailAddress())){
            holder.setText(R.id.tv_visitAddr, visitPicsVo.getDetailAddress());
        } else {
            holder.setText(R.id.tv_visitAddr, "");
        }

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCustomerListener(v, position);
                }
            }
        });

        holder.getView(R.id.ll_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //定位导航
                if(listener != null){
                    // The view v here is ll_navigation, as opposed to ll_item above.
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }
}
