/*
 * Shows each repayment record as its period and its repaid amount, followed by "(元)".
 */
package com.solvilor.loansapp.adapter.loandetails_adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentListVo;

import java.text.DecimalFormat;
import java.util.List;

public class repayment_play_Adapter extends CommonBaseAdapter  {
    /**
     * The pattern keeps at most four decimals, drops trailing zeros and adds no grouping. For
     * example, 1200.50 becomes "1200.5" and 100.0 becomes "100".
     */
    private DecimalFormat df4 = new DecimalFormat("####.####");
    public repayment_play_Adapter(Context context, List mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        OrderRepaymentListVo mData = (OrderRepaymentListVo) item;
        // Concatenating with "" turns the period into text.
        holder.setText(R.id.loan_qishu,""+mData.getPeriod());
        holder.setText(R.id.monthly_tv,df4.format(mData.getRepayAmount()) + "(元)");
           }
}
