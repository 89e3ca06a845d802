package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.CardReplacementVo;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.SeleteDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 补卡申请：按日期取当天可补的卡(flag 为 1 的卡)，选一张并填写事由
 */
public class CardReplacementActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_mendDate, tv_mendType, tv_submit;
    private ContainsEmojiEditText et_mendReason;
    private CardReplacementVo mCardReplacementVo;
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tv_mendType.setText(msg.obj.toString());
                    break;
            }
            return false;
        }
    });

    public CardReplacementActivity() {
        super(R.layout.zt_act_cardreplacement);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("补卡申请");
        tv_mendDate = (TextView) findViewById(R.id.tv_mendDate);
        tv_mendDate.setOnClickListener(this);
        tv_mendType = (TextView) findViewById(R.id.tv_mendType);
        tv_mendType.setOnClickListener(this);
        et_mendReason = (ContainsEmojiEditText) findViewById(R.id.et_mendReason);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        // 默认补卡日期由办公首页传入(当天)
        tv_mendDate.setText(getIntent().getStringExtra("data"));
        getAttendanceMendInfo();
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_mendDate:
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_mendDate.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYMMDD));
                        tv_mendType.setText("");
                        getAttendanceMendInfo();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
                break;
            case R.id.tv_mendType:
                ArrayList<String> types = new ArrayList<>();
                if (mCardReplacementVo != null) {
                    if (Integer.valueOf(1).equals(mCardReplacementVo.getAmStartFlag())) types.add("上午上班卡");
                    if (Integer.valueOf(1).equals(mCardReplacementVo.getAmEndFlag())) types.add("上午下班卡");
                    if (Integer.valueOf(1).equals(mCardReplacementVo.getPmStartFlag())) types.add("下午上班卡");
                    if (Integer.valueOf(1).equals(mCardReplacementVo.getPmEndFlag())) types.add("下午下班卡");
                }
                if (types.isEmpty()) {
                    showToast("当天没有需要补的卡");
                    return;
                }
                SeleteDialog.doSelectAction(this, types, 0, myHandler, 1, "选择补卡类型");
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(tv_mendType.getText().toString())) {
                    showToast("请选择补卡类型");
                    return;
                }
                if (TextUtils.isEmpty(et_mendReason.getText().toString())) {
                    showToast("请填写补卡事由");
                    return;
                }
                attendanceMendApply();
                break;
        }
    }

    private void getAttendanceMendInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("date", tv_mendDate.getText().toString());
        HttpUtil.httpPost(this, "zs/office/attendance/getAttendanceMendInfo", params);
    }

    private void attendanceMendApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("attendanceId", mCardReplacementVo.getTid());
        params.put("mendDate", tv_mendDate.getText().toString());
        params.put("mendType", tv_mendType.getText().toString());
        params.put("mendReason", et_mendReason.getText().toString());
        HttpUtil.httpPost(this, "zs/office/approvalManagement/attendanceMendApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/attendance/getAttendanceMendInfo":
                mCardReplacementVo = new Gson().fromJson(json, CardReplacementVo.class);
                break;
            case "zs/office/approvalManagement/attendanceMendApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
