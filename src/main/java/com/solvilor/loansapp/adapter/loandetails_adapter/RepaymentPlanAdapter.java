/*
 * Shows each trial repayment-plan entry as its due date and its due amount, followed by "(元)".
 */
package com.solvilor.loansapp.adapter.loandetails_adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.WeBankLoanTrialVo;

import java.text.DecimalFormat;
import java.util.List;

public class RepaymentPlanAdapter  extends CommonBaseAdapter {
    private DecimalFormat df4 = new DecimalFormat("####.####");

    public RepaymentPlanAdapter(Context context, List mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Every list element must be this plan type, or the cast throws.
        WeBankLoanTrialVo.LoanTrialRepaymentPlanVo mData = (WeBankLoanTrialVo.LoanTrialRepaymentPlanVo) item;
        // Concatenating with "" turns the value into text. A null object would show as "null".
        holder.setText(R.id.loan_qishu,""+mData.getPmtDueDate());
        holder.setText(R.id.monthly_tv,""+mData.getPmtDueAmt() + "(元)");
    }
}
