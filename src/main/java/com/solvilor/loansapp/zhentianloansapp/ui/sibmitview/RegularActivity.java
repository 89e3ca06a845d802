/*
 * Regularization request with two picked dates and a work summary, checked in that order and
 * posted under entryDate, regularDate and workSummary.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 转正申请
 */
public class RegularActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_workSummary;
    private TextView tv_entryDate, tv_regularDate;

    public RegularActivity() {
        super(R.layout.zt_act_regular, "转正申请", "zs/office/approvalManagement/regularizationApplyV1");
    }

    @Override
    protected void findFields() {
        // Both dates pass false to dateField, like the leave form's date, whereas the start and
        // end times in the overtime and vehicle forms pass true.
        tv_entryDate = dateField(R.id.tv_entryDate, false);
        tv_regularDate = dateField(R.id.tv_regularDate, false);
        et_workSummary = (ContainsEmojiEditText) findViewById(R.id.et_workSummary);
    }

    @Override
    protected boolean incomplete() {
        // The two dates are only required; nothing compares them.
        return isEmpty(tv_entryDate, "请选择入职日期")
                || isEmpty(tv_regularDate, "请选择转正日期")
                || isEmpty(et_workSummary, "请填写工作总结");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("entryDate", tv_entryDate.getText().toString());
        params.put("regularDate", tv_regularDate.getText().toString());
        params.put("workSummary", et_workSummary.getText().toString());
    }
}
