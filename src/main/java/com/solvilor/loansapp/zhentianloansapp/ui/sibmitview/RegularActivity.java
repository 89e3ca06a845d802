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
 * 转正申请
 */
public class RegularActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_workSummary;
    private TextView tv_entryDate, tv_regularDate, tv_submit;

    public RegularActivity() {
        super(R.layout.zt_act_regular);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("转正申请");
        tv_entryDate = (TextView) findViewById(R.id.tv_entryDate);
        tv_entryDate.setOnClickListener(this);
        tv_regularDate = (TextView) findViewById(R.id.tv_regularDate);
        tv_regularDate.setOnClickListener(this);
        et_workSummary = (ContainsEmojiEditText) findViewById(R.id.et_workSummary);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_entryDate:
                initDataPick(tv_entryDate);
                break;
            case R.id.tv_regularDate:
                initDataPick(tv_regularDate);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(tv_entryDate.getText().toString())) {
                    showToast("请选择入职日期");
                    return;
                }
                if (TextUtils.isEmpty(tv_regularDate.getText().toString())) {
                    showToast("请选择转正日期");
                    return;
                }
                if (TextUtils.isEmpty(et_workSummary.getText().toString())) {
                    showToast("请填写工作总结");
                    return;
                }
                regularizationApply();
                break;
        }
    }

    private void initDataPick(final TextView tv) {
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYMMDD));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
    }

    private void regularizationApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("entryDate", tv_entryDate.getText().toString());
        params.put("regularDate", tv_regularDate.getText().toString());
        params.put("workSummary", et_workSummary.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/regularizationApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/regularizationApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
