/*
 * Fills in the missed-punch form. The date comes from the intent and can be changed with a date
 * picker, and each date triggers a lookup that stores the attendance record in mCardReplacementVo.
 * A tap on tv_mendType builds the choices from the record's four flags, taking only those equal to
 * 1, and shows them in SeleteDialog, whose pick comes back through myHandler as message 1 and is
 * written to the field. Picking a new date clears both the choice and the record before the
 * lookup, so a type from the old date cannot be sent.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.CardReplacementVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.SeleteDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 补卡申请：按日期取当天可补的卡(flag 为 1 的卡)，选一张并填写事由
 */
public class CardReplacementActivity extends ApplyFormActivity {

    private TextView tv_mendDate, tv_mendType;
    private ContainsEmojiEditText et_mendReason;
    private CardReplacementVo mCardReplacementVo;
    /**
     * Receives the choice from SeleteDialog: message 1 carries the chosen label in obj, and
     * returning false lets the Handler's own handleMessage run as well.
     */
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
        super(R.layout.zt_act_cardreplacement, "补卡申请", "zs/office/approvalManagement/attendanceMendApplyV1");
    }

    @Override
    protected void findFields() {
        tv_mendDate = dateField(R.id.tv_mendDate, false);
        tv_mendType = clickable(R.id.tv_mendType);
        et_mendReason = (ContainsEmojiEditText) findViewById(R.id.et_mendReason);

        // 默认补卡日期由办公首页传入(当天)
        tv_mendDate.setText(getIntent().getStringExtra("data"));
        // The lookup reads the field text directly, so it uses whatever date the intent gave, an
        // empty one included.
        getAttendanceMendInfo();
    }

    @Override
    protected void onDatePicked(TextView tv) {
        tv_mendType.setText("");
        mCardReplacementVo = null;
        getAttendanceMendInfo();
    }

    @Override
    protected void onFieldClick(View v) {
        // tv_mendType
        ArrayList<String> types = new ArrayList<>();
        if (mCardReplacementVo != null) {
            // Integer.valueOf(1).equals avoids unboxing, so a null flag simply skips that card
            // type; flags 1, 0, null and 1 give the morning start and afternoon end choices.
            if (Integer.valueOf(1).equals(mCardReplacementVo.getAmStartFlag())) types.add("上午上班卡");
            if (Integer.valueOf(1).equals(mCardReplacementVo.getAmEndFlag())) types.add("上午下班卡");
            if (Integer.valueOf(1).equals(mCardReplacementVo.getPmStartFlag())) types.add("下午上班卡");
            if (Integer.valueOf(1).equals(mCardReplacementVo.getPmEndFlag())) types.add("下午下班卡");
        }
        // Also reached before the lookup reply arrives, because the record is still null then.
        if (types.isEmpty()) {
            showToast("当天没有需要补的卡");
            return;
        }
        // The 1 passed here is the what value that myHandler handles.
        SeleteDialog.doSelectAction(this, types, 0, myHandler, 1, "选择补卡类型");
    }

    @Override
    protected boolean incomplete() {
        // The type is checked before the reason, so with both empty only the type message appears.
        return isEmpty(tv_mendType, "请选择补卡类型")
                || isEmpty(et_mendReason, "请填写补卡事由");
    }

    private void getAttendanceMendInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("date", tv_mendDate.getText().toString());
        HttpUtil.httpPost(this, "zs/office/attendance/getAttendanceMendInfo", params);
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("attendanceId", mCardReplacementVo.getTid());
        params.put("mendDate", tv_mendDate.getText().toString());
        params.put("mendType", tv_mendType.getText().toString());
        params.put("mendReason", et_mendReason.getText().toString());
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/attendance/getAttendanceMendInfo":
                // Each reply replaces the stored record, so only the last lookup counts.
                mCardReplacementVo = new Gson().fromJson(json, CardReplacementVo.class);
                break;
            default:
                super.onSuccess(json, path);
                break;
        }
    }
}
