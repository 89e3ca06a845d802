/*
 * Lists distributors, showing who added each one, its name and payee account, and a review state
 * derived from the numeric state: 1 is under review, 2 approved, -1 rejected. Each row is read
 * from this class's own reference to the list passed to the base adapter.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.BasDistributor;

import java.util.List;

public class Cooperation_SalesAdapter extends CommonBaseAdapter {

    private List<BasDistributor> mdatas;

    public Cooperation_SalesAdapter(Context context, List<BasDistributor> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mdatas = mDatas;

    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        holder.setText(R.id.add_linker,"添加人: "+mdatas.get(position).getCreate_name());
        // Logs each row's raw state at error level on every bind.
        Log.e("----",mdatas.get(position).getState()+"");

        // The review state is written into the add_times view. Any other state, such as 0, writes
        // nothing, so that view keeps its earlier text.
        if (1 == mdatas.get(position).getState()){
            holder.setText(R.id.add_times,"审核中");
        }else if (2 == mdatas.get(position).getState()){
            holder.setText(R.id.add_times,"通过");
        }else if (-1 == mdatas.get(position).getState()){
            holder.setText(R.id.add_times,"驳回");
        }

        holder.setText(R.id.sales_name,"经销商名称: "+mdatas.get(position).getName());
        holder.setText(R.id.bank_number,"收款人账号: "+mdatas.get(position).getBankNo());

        }

}
