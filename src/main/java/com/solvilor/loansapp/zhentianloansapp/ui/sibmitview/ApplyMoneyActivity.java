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
 * 借款申请
 */
public class ApplyMoneyActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_loanAmt, et_loanReason;
    private TextView tv_repayDate, tv_submit;

    public ApplyMoneyActivity() {
        super(R.layout.zt_act_applymoney);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("借款申请");
        et_loanAmt = (ContainsEmojiEditText) findViewById(R.id.et_loanAmt);
        et_loanReason = (ContainsEmojiEditText) findViewById(R.id.et_loanReason);
        tv_repayDate = (TextView) findViewById(R.id.tv_repayDate);
        tv_repayDate.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_repayDate:
                initDataPick(tv_repayDate);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(et_loanAmt.getText().toString())) {
                    showToast("请填写借款金额");
                    return;
                }
                if (TextUtils.isEmpty(et_loanReason.getText().toString())) {
                    showToast("请填写借款事由");
                    return;
                }
                if (TextUtils.isEmpty(tv_repayDate.getText().toString())) {
                    showToast("请选择预计还款日期");
                    return;
                }
                loanApply();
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

    private void loanApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("loanAmt", et_loanAmt.getText().toString());
        params.put("loanReason", et_loanReason.getText().toString());
        params.put("repayDate", tv_repayDate.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/loanApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/loanApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
