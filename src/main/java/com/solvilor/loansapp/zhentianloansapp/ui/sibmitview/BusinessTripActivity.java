package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.Date;
import java.util.HashMap;

/**
 * 出差申请
 */
public class BusinessTripActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_tripPlace, et_tripReason;
    private TextView tv_startDatetime, tv_endDatetime, tv_submit;

    public BusinessTripActivity() {
        super(R.layout.zt_act_businesstrip);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("出差申请");
        et_tripPlace = (ContainsEmojiEditText) findViewById(R.id.et_tripPlace);
        et_tripReason = (ContainsEmojiEditText) findViewById(R.id.et_tripReason);
        tv_startDatetime = (TextView) findViewById(R.id.tv_startDatetime);
        tv_startDatetime.setOnClickListener(this);
        tv_endDatetime = (TextView) findViewById(R.id.tv_endDatetime);
        tv_endDatetime.setOnClickListener(this);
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
                if (TextUtils.isEmpty(et_tripPlace.getText().toString())) {
                    showToast("请填写出差地点");
                    return;
                }
                if (TextUtils.isEmpty(et_tripReason.getText().toString())) {
                    showToast("请填写出差事由");
                    return;
                }
                if (TextUtils.isEmpty(tv_startDatetime.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                businessTripApply();
                break;
        }
    }

    private void initDataPick(final TextView tv) {
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYlMMlDDHHMM));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
    }

    private void businessTripApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("tripPlace", et_tripPlace.getText().toString());
        params.put("tripReason", et_tripReason.getText().toString());
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/businessTripApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/businessTripApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
