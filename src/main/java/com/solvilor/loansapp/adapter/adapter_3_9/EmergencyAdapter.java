/*
 * Binds emergency contact rows for CommonBaseAdapter: each item is cast to EmergencyContactVo, and
 * its name, relation and cellphone go into three text views. Both the row and its delete icon
 * report clicks to the inherited listener.
 */
package com.solvilor.loansapp.adapter.adapter_3_9;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.EmergencyContactVo;

import java.util.List;

public class EmergencyAdapter extends CommonBaseAdapter {
    private int flag;
    private List mDatas;


    public EmergencyAdapter(Context context, List mDatas, int layoutId) {
        super(context,mDatas,layoutId);
        // Keeps its own reference to the same list object that was passed to the base class.
        this.mDatas=mDatas;
    }


    @Override
    public void convert(ViewHolder holder, Object item,int positon) {
        EmergencyContactVo vo=(EmergencyContactVo) item;
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,positon);
                }
            }
        });
        // The delete icon and the row share one callback and position, so the receiver must check
        // which View was clicked.
        holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,positon);
                }
            }
        });
        holder.setText(R.id.tv_name,vo.getName());
        holder.setText(R.id.tv_relation,vo.getRelation());
        holder.setText(R.id.tv_phone,vo.getCellphone());

    }
}
