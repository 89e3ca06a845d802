/*
 * Renders overdue instalments as expandable rows showing the instalment index over the total
 * count, overdue days, repayment date, and the payable and penalty amounts. The expansion state
 * lives in each item's flag rather than in the view, so it survives row recycling. Taps on the
 * header go to the base adapter's listener with the row position.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.OverdueInfoVo;

import java.util.List;

public class OverduelistAdapter extends CommonBaseAdapter {


    private Context context;

    public OverduelistAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        OverdueInfoVo bean = (OverdueInfoVo) item;

        // For the third of twelve instalments, this shows 3/12.
        holder.setText(R.id.tv_num,bean.getTheLimits()+"/"+bean.getLimits());
        holder.setText(R.id.tv_daynum, bean.getOverdueDays());
        holder.setText(R.id.tv_daynum2,bean.getRepayDate());

        holder.setText(R.id.tv_money1, bean.getPayableAmount());
        holder.setText(R.id.tv_money2, bean.getPenaltyAmount());
        // Flag 0 collapses the detail block and deselects the arrow. Any other value expands it
        // and selects the arrow, whose drawable can react to the selected state.
        if(bean.getFlag()==0){
            holder.getView(R.id.ll_isshow).setVisibility(View.GONE);
            holder.getView(R.id.iv_downarrow).setSelected(false);
        }else {
            holder.getView(R.id.ll_isshow).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_downarrow).setSelected(true);
        }

        holder.getView(R.id.ll_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCustomerListener(view, position);
                }
            }
        });
    }




}
