/*
 * Fills in the business trip form: place and reason as text, and start and end through pickers
 * that include hour and minute, checked in screen order and posted with userId by
 * ApplyFormActivity.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 出差申请
 */
public class BusinessTripActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_tripPlace, et_tripReason;
    private TextView tv_startDatetime, tv_endDatetime;

    public BusinessTripActivity() {
        super(R.layout.zt_act_businesstrip, "出差申请", "zs/office/approvalManagement/businessTripApplyV1");
    }

    @Override
    protected void findFields() {
        et_tripPlace = (ContainsEmojiEditText) findViewById(R.id.et_tripPlace);
        et_tripReason = (ContainsEmojiEditText) findViewById(R.id.et_tripReason);
        // true makes these pickers show hours and minutes and write the longer date-time format,
        // unlike the date-only fields of the other forms.
        tv_startDatetime = dateField(R.id.tv_startDatetime, true);
        tv_endDatetime = dateField(R.id.tv_endDatetime, true);
    }

    @Override
    protected boolean incomplete() {
        // Only emptiness is checked here; the order of start and end is not compared.
        return isEmpty(et_tripPlace, "请填写出差地点")
                || isEmpty(et_tripReason, "请填写出差事由")
                || isEmpty(tv_startDatetime, "请选择开始时间")
                || isEmpty(tv_endDatetime, "请选择结束时间");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("tripPlace", et_tripPlace.getText().toString());
        params.put("tripReason", et_tripReason.getText().toString());
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
    }
}
