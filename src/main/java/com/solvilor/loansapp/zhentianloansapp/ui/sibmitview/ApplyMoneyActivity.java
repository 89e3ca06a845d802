/*
 * Fills in the loan request form: two text fields for amount and reason and a date-only picker for
 * the expected repayment date, checked in that order and posted with userId by ApplyFormActivity.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 借款申请
 */
public class ApplyMoneyActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_loanAmt, et_loanReason;
    private TextView tv_repayDate;

    public ApplyMoneyActivity() {
        super(R.layout.zt_act_applymoney, "借款申请", "zs/office/approvalManagement/loanApplyV1");
    }

    @Override
    protected void findFields() {
        et_loanAmt = (ContainsEmojiEditText) findViewById(R.id.et_loanAmt);
        et_loanReason = (ContainsEmojiEditText) findViewById(R.id.et_loanReason);
        tv_repayDate = dateField(R.id.tv_repayDate, false);
    }

    @Override
    protected boolean incomplete() {
        // The amount is checked only for being empty, and it is sent as the field's text rather
        // than as a number.
        return isEmpty(et_loanAmt, "请填写借款金额")
                || isEmpty(et_loanReason, "请填写借款事由")
                || isEmpty(tv_repayDate, "请选择预计还款日期");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("loanAmt", et_loanAmt.getText().toString());
        params.put("loanReason", et_loanReason.getText().toString());
        params.put("repayDate", tv_repayDate.getText().toString());
    }
}
