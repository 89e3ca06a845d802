/*
 * Collects a resignation request from one picked date and two typed fields, checks them in a fixed
 * order and posts them under dimissionDate, dimissionReason and handoverUserName to the path given
 * to the superclass.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 离职申请
 */
public class LeaveOfficeActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_dimissionReason, et_handoverUserName;
    private TextView tv_dimissionDate;

    public LeaveOfficeActivity() {
        // ApplyFormActivity receives the layout, the screen title and the path that putParams'
        // values are posted to.
        super(R.layout.zt_act_leaveoffice, "离职申请", "zs/office/approvalManagement/dimissionApplyV1");
    }

    @Override
    protected void findFields() {
        tv_dimissionDate = dateField(R.id.tv_dimissionDate, false);
        et_dimissionReason = (ContainsEmojiEditText) findViewById(R.id.et_dimissionReason);
        et_handoverUserName = (ContainsEmojiEditText) findViewById(R.id.et_handoverUserName);
    }

    @Override
    protected boolean incomplete() {
        // The || chain stops at the first field isEmpty reports, so with everything blank only the
        // date's message is used.
        return isEmpty(tv_dimissionDate, "请选择离职日期")
                || isEmpty(et_dimissionReason, "请填写离职原因")
                || isEmpty(et_handoverUserName, "请填写工作交接人");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("dimissionDate", tv_dimissionDate.getText().toString());
        params.put("dimissionReason", et_dimissionReason.getText().toString());
        params.put("handoverUserName", et_handoverUserName.getText().toString());
    }
}
