/*
 * Lists SeriseObj entries with a header letter that is shown only where getType() differs from the
 * previous entry. When the data is ordered by type, this gives an A–Z sectioned list. The header
 * is decided by looking up the previous item in the list passed to the constructor, so that list
 * must keep the same order as the displayed rows. Clicks on the series-name text report the
 * position to the inherited listener.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.SeriseObj;

import java.util.ArrayList;

//车款系列Adapter
public class SeriseAdapter extends CommonBaseAdapter {
    private ArrayList<SeriseObj> datas;
    public SeriseAdapter(Context context, ArrayList<SeriseObj> datas, int layoutId) {
        super(context, datas, layoutId);
        this.datas=datas;
    }
    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
       final SeriseObj mSeriseObj=(SeriseObj) item;
        //判断是否为第一个分组，是就显示分组字母,不是就隐藏
        if (position > 0) {
            //获取上一个分组的位置的空间实例，判断是否在一个组内，在则不显示字母数组
            String preGroupName = mSeriseObj.getType();
            // This variable holds the previous item's type, and preGroupName holds the current
            // one; equals works the same either way round, so the result does not change.
            String nowGroupName = datas.get(position-1).getType();
            // 进行比较
            if (preGroupName.equals(nowGroupName)) {//如果本次和前一次首字母相同，隐藏首字母
                // The text is cleared as well as hidden, so a recycled row does not keep the
                // previous letter.
                holder.setText(R.id.tv_a_z,"");
                holder.getView(R.id.tv_a_z).setVisibility(View.GONE);
            } else {//不同时，显示字母
                holder.setText(R.id.tv_a_z,mSeriseObj.getType());
                holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
            }
        } else {//第一个显示首字母
            holder.setText(R.id.tv_a_z,mSeriseObj.getType());
            holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_text,mSeriseObj.getSeriesName());
        holder.getView(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }
}
