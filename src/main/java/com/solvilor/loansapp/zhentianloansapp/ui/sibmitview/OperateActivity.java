package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.Date;
import java.util.HashMap;

/**
 * 加班申请：时长(小时)由服务器按开始、结束时间计算
 */
public class OperateActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_overtimeReason;
    private TextView tv_startDatetime, tv_endDatetime, tv_duration, tv_submit;

    public OperateActivity() {
        super(R.layout.zt_act_operate);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("加班申请");
        tv_startDatetime = (TextView) findViewById(R.id.tv_startDatetime);
        tv_startDatetime.setOnClickListener(this);
        tv_endDatetime = (TextView) findViewById(R.id.tv_endDatetime);
        tv_endDatetime.setOnClickListener(this);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        et_overtimeReason = (ContainsEmojiEditText) findViewById(R.id.et_overtimeReason);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_startDatetime:
                initDataPick(tv_startDatetime);
                break;
            case R.id.tv_endDatetime:
                initDataPick(tv_endDatetime);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(tv_startDatetime.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(et_overtimeReason.getText().toString())) {
                    showToast("请填写加班事由");
                    return;
                }
                overtimeApply();
                break;
        }
    }

    private void initDataPick(final TextView tv) {
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYlMMlDDHHMM));
                // 两个时间都选好后向服务器要时长
                if (!TextUtils.isEmpty(tv_startDatetime.getText().toString()) && !TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
                    countDate(tv_startDatetime.getText().toString(), tv_endDatetime.getText().toString());
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
    }

    private void countDate(String startDate, String endDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        HttpUtil.httpPost(this, "zs/office/approvalManagement/countDate", params);
    }

    private void overtimeApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
        params.put("duration", tv_duration.getText().toString());
        params.put("overtimeReason", et_overtimeReason.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/overtimeApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/countDate":
                tv_duration.setText(json);
                break;
            case "zs/office/approvalManagement/overtimeApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    public void onFail(BaseModel model, String path) {
        super.onFail(model, path);
        switch (path) {
            case "zs/office/approvalManagement/countDate":
                tv_duration.setText("");
                tv_endDatetime.setText("");
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
