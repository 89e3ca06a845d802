/*
 * Binds a VisitPicsVo into a visit-photo row, reading the type and address from its nested visit
 * text and the count from its picture list. An urge type of 0 or 1 shows the ll_gone section,
 * while 2 hides it. Row and navigation taps both report the row position to the inherited
 * listener.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.VisitPicsVo;

import java.util.List;

public class VisitPicsAdapter extends CommonBaseAdapter {

    private List mDatas;
    private int flag;

    public VisitPicsAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Holds the same list reference given to the constructor.
        mDatas = list;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        VisitPicsVo visitPicsVo = (VisitPicsVo) item;

        // A null getVisitText() throws here. Values 0, 1 and 2 select the residence, work and
        // vehicle labels, and any other value leaves both the label and ll_gone's visibility
        // unchanged.
        if(visitPicsVo.getVisitText().getUrgeType() == 0){
            holder.setText(R.id.tv_visitType, "住所照片");
            holder.getView(R.id.ll_gone).setVisibility(View.VISIBLE);
        } else if(1 == visitPicsVo.getVisitText().getUrgeType()){
            holder.setText(R.id.tv_visitType, "工作照片");
            holder.getView(R.id.ll_gone).setVisibility(View.VISIBLE);
        } else if(2 == visitPicsVo.getVisitText().getUrgeType()){
            holder.setText(R.id.tv_visitType, "车辆照片");
            // Only vehicle photos hide ll_gone.
            holder.getView(R.id.ll_gone).setVisibility(View.GONE);
        }

        if(visitPicsVo.getListPics() != null){
            // The count is the list size, so a list of 3 pictures shows "3". A null list leaves
            // tv_picNum untouched.
            holder.setText(R.id.tv_picNum, ""+visitPicsVo.getListPics().size());
        }
        // A null address clears the text; an empty string is still written.
        if(visitPicsVo.getVisitText().getDetailAddress() != null){
            holder.setText(R.id.tv_visitAddr, visitPicsVo.getVisitText().getDetailAddress());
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
                    // The view v here is ll_navigation, so the listener can tell it from the row
                    // tap.
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }
}
