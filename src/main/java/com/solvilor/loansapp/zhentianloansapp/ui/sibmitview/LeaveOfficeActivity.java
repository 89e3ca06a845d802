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
 * 离职申请
 */
public class LeaveOfficeActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_dimissionReason, et_handoverUserName;
    private TextView tv_dimissionDate, tv_submit;

    public LeaveOfficeActivity() {
        super(R.layout.zt_act_leaveoffice);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("离职申请");
        tv_dimissionDate = (TextView) findViewById(R.id.tv_dimissionDate);
        tv_dimissionDate.setOnClickListener(this);
        et_dimissionReason = (ContainsEmojiEditText) findViewById(R.id.et_dimissionReason);
        et_handoverUserName = (ContainsEmojiEditText) findViewById(R.id.et_handoverUserName);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_dimissionDate:
                initDataPick(tv_dimissionDate);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(tv_dimissionDate.getText().toString())) {
                    showToast("请选择离职日期");
                    return;
                }
                if (TextUtils.isEmpty(et_dimissionReason.getText().toString())) {
                    showToast("请填写离职原因");
                    return;
                }
                if (TextUtils.isEmpty(et_handoverUserName.getText().toString())) {
                    showToast("请填写工作交接人");
                    return;
                }
                dimissionApply();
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

    private void dimissionApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("dimissionDate", tv_dimissionDate.getText().toString());
        params.put("dimissionReason", et_dimissionReason.getText().toString());
        params.put("handoverUserName", et_handoverUserName.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/dimissionApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/dimissionApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
