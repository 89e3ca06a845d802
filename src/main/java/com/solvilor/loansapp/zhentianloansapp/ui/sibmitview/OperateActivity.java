/*
 * Overtime request whose duration is worked out by the server. Once both start and end times hold
 * text, countDate posts them to the countDate path, and onSuccess writes the reply straight into
 * tv_duration, which putParams later submits as duration. A failed count clears both the duration
 * and the end time, so the end has to be picked again. Replies for every other path go to
 * ApplyFormActivity.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 加班申请：时长(小时)由服务器按开始、结束时间计算
 */
public class OperateActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_overtimeReason;
    private TextView tv_startDatetime, tv_endDatetime, tv_duration;

    public OperateActivity() {
        super(R.layout.zt_act_operate, "加班申请", "zs/office/approvalManagement/overtimeApplyV1");
    }

    @Override
    protected void findFields() {
        tv_startDatetime = dateField(R.id.tv_startDatetime, true);
        tv_endDatetime = dateField(R.id.tv_endDatetime, true);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        et_overtimeReason = (ContainsEmojiEditText) findViewById(R.id.et_overtimeReason);
    }

    /**
     * With either time still empty nothing is sent; once both are filled, every later pick posts
     * them again, so changing either time refreshes the duration.
     */
    @Override
    protected void onDatePicked(TextView tv) {
        // 两个时间都选好后向服务器要时长
        if (!TextUtils.isEmpty(tv_startDatetime.getText().toString()) && !TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
            countDate(tv_startDatetime.getText().toString(), tv_endDatetime.getText().toString());
        }
    }

    @Override
    protected boolean incomplete() {
        return isEmpty(tv_startDatetime, "请选择开始时间")
                || isEmpty(tv_endDatetime, "请选择结束时间")
                || isEmpty(et_overtimeReason, "请填写加班事由");
    }

    private void countDate(String startDate, String endDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("userId", getUserData().getTid());
        params.put("flowType", "加班申请");
        HttpUtil.httpPost(this, "zs/office/approvalManagement/countDate", params);
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
        // duration is whatever text the last countDate reply left; incomplete does not check it,
        // so it is empty if that count failed or never ran.
        params.put("duration", tv_duration.getText().toString());
        params.put("overtimeReason", et_overtimeReason.getText().toString());
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/countDate":
                tv_duration.setText(json);
                break;
            default:
                super.onSuccess(json, path);
                break;
        }
    }

    @Override
    public void onFail(BaseModel model, String path) {
        // super runs first for every path; for countDate the duration and end time are then
        // blanked, so the next end-time pick posts a fresh count.
        super.onFail(model, path);
        switch (path) {
            case "zs/office/approvalManagement/countDate":
                tv_duration.setText("");
                tv_endDatetime.setText("");
                break;
        }
    }
}
