/*
 * Binds rows of a checkable info list for CommonBaseAdapter: each item is cast to InfoListVo and
 * its name fills tv_text. Its ifCheck value drives the selected state of iv_check, and row clicks
 * go to the inherited listener with the bound position.
 */
package com.solvilor.loansapp.adapter.adapter_3_9;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.InfoListVo;

import java.util.List;

public class WorkinfoAdapter extends CommonBaseAdapter {


    private int flag;
    private List mDatas;


    public WorkinfoAdapter(Context context, List mDatas, int layoutId) {
        super(context,mDatas,layoutId);
        this.mDatas=mDatas;
    }


    @Override
    public void convert(ViewHolder holder, Object item,int positon) {

        InfoListVo vo=(InfoListVo) item;
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,positon);
                }
            }
        });
        // A null ifCheck leaves iv_check's selected state as it is; 0 clears it, and any other
        // value, such as 1 or 2, selects it.
        if(null!=vo.getIfCheck()){
            if(0==vo.getIfCheck().intValue()){
                holder.getView(R.id.iv_check).setSelected(false);
            }else {
                holder.getView(R.id.iv_check).setSelected(true);

            }
        }

        holder.setText(R.id.tv_text,vo.getName());

    }

}
