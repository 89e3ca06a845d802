/*
 * Lets the user fill in and submit one record that checks the borrower's contact details. getData
 * reads the order and record keys from the launching intent, and findView wires each row to a
 * click listener. Picker rows open a date or option dialog that reports back through mHandler, and
 * each message code (1, 2 or 3) selects which row shows the chosen value. Submitting packs the
 * entered values into a VisitLoanManCheckVo, posts them as JSON together with the keys, and on
 * success returns the raw server reply to the caller before closing.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.VisitLoanManCheckVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class AddVisitLoanManCheckActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts as an empty string so the request map never receives null if the intent omits this
     * key; getData overwrites it.
     */
    private String urgeTid = "";
    private String orderId;
    private String state;
    private Public_LinearLayout pl_recordDate; // 跟催日期
    private TextView tv_recordPerson; // 跟催人
    private Public_LinearLayout pl_contactsResult; // 联系结果
    private Public_LinearLayout pl_contactsDate; // 联系日期
    private ContainsEmojiEditText et_contactsName; // 联系人姓名
    private ContainsEmojiEditText et_contactsMethod; // 联系方式
    private ContainsEmojiEditText et_contactsRemark; // 联系备注
    private int flag = 0;

    private LinearLayout ll_submit; // 提交

    public AddVisitLoanManCheckActivity() {
        super(R.layout.act_addvisitloanmancheck);
    }

    /**
     * Clicks share one listener, so each branch matches on the view id. The keyboard is hidden
     * first so a picker dialog is not covered by it.
     */
    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_submit:
                // 提交
                dealVisitLoanMan();
                break;
            case R.id.pl_contactsDate:
                // 联系日期
                int yearLimit = Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy"));
                // The fourth argument, 1, comes back as msg.what, so mHandler writes the picked
                // date into the contact-date row.
                DateDialog.showDateTimePicker(this, 4, mHandler, 1, 2012, (yearLimit + 5));
                break;
            case R.id.pl_contactsResult:
                // 联系结果
                ArrayList<String> insuranceList = new ArrayList<String>();
                insuranceList.add("接通");
                insuranceList.add("无应答");
                insuranceList.add("失效");
                // The three fixed options are shown in a list dialog, and the chosen one returns
                // with message code 2.
                BindBankDialog.doSetInsuranceAction(this, insuranceList, 2, mHandler);
                break;
            case R.id.pl_recordDate:
                // 记录日期
                int yearLimit2 = Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy"));
                // The same picker as the contact date, but tagged with code 3 so the value lands
                // in the record-date row.
                DateDialog.showDateTimePicker(this, 4, mHandler, 3, 2012, (yearLimit2 + 5));
                break;
        }
    }

    /**
     * Receives values from the dialogs and copies msg.obj into the row matching msg.what; unknown
     * codes are ignored. A null obj is shown as the text "null" because of String.valueOf.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    pl_contactsDate.setText_2(String.valueOf(msg.obj));
                    break;
                case 2:
                    pl_contactsResult.setText_2(String.valueOf(msg.obj));
                    break;
                case 3:
                    pl_recordDate.setText_2(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void getData() {
        // The caller must put a HashMap under "data" holding these keys; a missing "flag" fails
        // when it is unboxed to int.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        urgeTid = (String) map.get("urgeTid");
        orderId = (String) map.get("orderId");
        state = (String) map.get("state");
        flag = (int) map.get("flag");
    }

    @Override
    protected void findView() {
        tv_title.setText("新增核实借款人信息");

        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(this);

        pl_recordDate = (Public_LinearLayout) findViewById(R.id.pl_recordDate);
        pl_recordDate.setTextHint("请选择");
        pl_recordDate.setArrowRight();
        pl_recordDate.setOnClickListener(this);

        tv_recordPerson = (TextView) findViewById(R.id.tv_recordPerson);
        // The record person is fixed to the logged-in user's name and cannot be edited here.
        tv_recordPerson.setText(getUserData().getUsername());

        pl_contactsResult = (Public_LinearLayout) findViewById(R.id.pl_contactsResult);
        pl_contactsResult.setTextHint("请选择");
        pl_contactsResult.setArrowRight();
        pl_contactsResult.setOnClickListener(this);

        pl_contactsDate = (Public_LinearLayout) findViewById(R.id.pl_contactsDate);
        pl_contactsDate.setTextHint("请选择");
        pl_contactsDate.setArrowRight();
        pl_contactsDate.setOnClickListener(this);

        et_contactsName = (ContainsEmojiEditText) findViewById(R.id.et_contactsName);

        et_contactsMethod = (ContainsEmojiEditText) findViewById(R.id.et_contactsMethod);

        et_contactsRemark = (ContainsEmojiEditText) findViewById(R.id.et_contactsRemark);
    }

    @Override
    protected void refreshView() {
    }

    @Override
    public void onSuccess(String result, String url) {
        // Only the submit URL is handled; other replies are ignored here.
        switch (url) {
            case "zs/bizUrge/dealVisitLoanManCheck/v422":
                showToast("新增成功");
                Intent intent = new Intent();
                // The unparsed server reply is passed back to the caller under "data" with
                // RESULT_OK.
                intent.putExtra("data", result);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Builds the payload from the current widget text; the three picker rows are read through
     * getTextView_1, and the rest come from the edit texts and the record-person label.
     */
    private VisitLoanManCheckVo initData() {
        VisitLoanManCheckVo loanManCheckVo = new VisitLoanManCheckVo();
        loanManCheckVo.setContactsName(et_contactsName.getText().toString());
        loanManCheckVo.setContactsMethod(et_contactsMethod.getText().toString());
        loanManCheckVo.setContactsResult(pl_contactsResult.getTextView_1().getText().toString());
        loanManCheckVo.setContactsDate(pl_contactsDate.getTextView_1().getText().toString());
        loanManCheckVo.setRecordDate(pl_recordDate.getTextView_1().getText().toString());
        loanManCheckVo.setRecordPerson(tv_recordPerson.getText().toString());
        loanManCheckVo.setContactsRemark(et_contactsRemark.getText().toString());
        return loanManCheckVo;
    }

    private void dealVisitLoanMan() {
        Gson gson = new Gson();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("urgeTid", urgeTid);
        // The whole form travels as one JSON string in loanManValue, next to the plain key fields.
        map.put("loanManValue", gson.toJson(initData()));

        HttpUtil.httpPost(this, "zs/bizUrge/dealVisitLoanManCheck/v422", map, false);
    }
}
