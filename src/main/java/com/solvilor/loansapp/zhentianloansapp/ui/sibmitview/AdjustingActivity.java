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
 * 调岗申请
 */
public class AdjustingActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_newPosition, et_transferReason;
    private TextView tv_transferDate, tv_submit;

    public AdjustingActivity() {
        super(R.layout.zt_act_adjusting);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("调岗申请");
        et_newPosition = (ContainsEmojiEditText) findViewById(R.id.et_newPosition);
        tv_transferDate = (TextView) findViewById(R.id.tv_transferDate);
        tv_transferDate.setOnClickListener(this);
        et_transferReason = (ContainsEmojiEditText) findViewById(R.id.et_transferReason);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_transferDate:
                initDataPick(tv_transferDate);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(et_newPosition.getText().toString())) {
                    showToast("请填写调入岗位");
                    return;
                }
                if (TextUtils.isEmpty(tv_transferDate.getText().toString())) {
                    showToast("请选择调岗日期");
                    return;
                }
                if (TextUtils.isEmpty(et_transferReason.getText().toString())) {
                    showToast("请填写调岗原因");
                    return;
                }
                transferPosition();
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

    private void transferPosition() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("newPosition", et_newPosition.getText().toString());
        params.put("transferDate", tv_transferDate.getText().toString());
        params.put("transferReason", et_transferReason.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/transferPosition", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/transferPosition":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
