/*
 * Fills in the transfer request form on top of ApplyFormActivity. findFields binds two text fields
 * and a date-only picker, incomplete checks them in screen order, and putParams adds the three
 * values to the post that the base class sends with userId.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 调岗申请
 */
public class AdjustingActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_newPosition, et_transferReason;
    private TextView tv_transferDate;

    public AdjustingActivity() {
        super(R.layout.zt_act_adjusting, "调岗申请", "zs/office/approvalManagement/transferPosition");
    }

    @Override
    protected void findFields() {
        et_newPosition = (ContainsEmojiEditText) findViewById(R.id.et_newPosition);
        tv_transferDate = dateField(R.id.tv_transferDate, false);
        et_transferReason = (ContainsEmojiEditText) findViewById(R.id.et_transferReason);
    }

    @Override
    protected boolean incomplete() {
        // The || chain stops at the first empty field, so only that field's message is shown.
        return isEmpty(et_newPosition, "请填写调入岗位")
                || isEmpty(tv_transferDate, "请选择调岗日期")
                || isEmpty(et_transferReason, "请填写调岗原因");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("newPosition", et_newPosition.getText().toString());
        params.put("transferDate", tv_transferDate.getText().toString());
        params.put("transferReason", et_transferReason.getText().toString());
    }
}
