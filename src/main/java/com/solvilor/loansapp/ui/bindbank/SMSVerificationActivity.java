/*
 * Takes the pre-bind values handed over by BindBankActivity, asks for the SMS code, and posts the
 * final bind request. The request combines those values with the order id and the company and user
 * ids. A successful response returns OK to BindBankActivity, which then closes as well.
 */
package com.solvilor.loansapp.ui.bindbank;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 验证码输入页面
 */
public class SMSVerificationActivity extends BaseActivity implements View.OnClickListener {

    private OrderDetailsVo mOrderDetailsVo;
    private String SMSNo,accountName,telephone,idCard,accountNo;
    private ContainsEmojiEditText et_code;
    private LinearLayout ll_submit;

    public SMSVerificationActivity(){
        super(R.layout.act_verification);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_submit:
                // Only emptiness is checked before submitting; the code's format is not checked
                // here.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                bindBank();
                break;
        }
    }

    @Override protected void getData() {
        // The keys must match those BindBankActivity.onSuccess puts into the map; a missing key
        // leaves the matching field null.
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        mOrderDetailsVo = (OrderDetailsVo) data.get("OrderDetailsVo");
        SMSNo = (String) data.get("SMSNo");
        Log.e("---SMSNo",SMSNo);
        accountName  = (String) data.get("accountName");
        telephone  = (String) data.get("telephone");
        idCard  = (String) data.get("idCard");
        accountNo = (String) data.get("accountNo");
    }

    @Override protected void findView() {
        tv_title.setText("绑定银行卡");
        et_code = (ContainsEmojiEditText) findViewById(R.id.et_code);
        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(this);
    }

    @Override protected void refreshView() {

    }


    @Override public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v3_7/allInPay/bindBankCard":
                showToast("绑定成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    public void bindBank() {
        HashMap<String, String> params = new HashMap<>();
        // serialNo is the loan order's tid, which ties the binding to this order.
        params.put("serialNo", mOrderDetailsVo.getOrder().getTid());//贷款订单ID
        params.put("companyId", getUserData().getCompanyId());//商户信息ID
        params.put("userid", getUserData().getTid());//用户id
        params.put("accountName", accountName);//账户姓名
        params.put("telephone", telephone);//电话
        params.put("idCard", idCard);//证件号
        params.put("accountNo", accountNo);//账号
        // The pre-bind response body, sent back with the code so the request matches the SMS that
        // was issued.
        params.put("srcreqsn", SMSNo);//初始化绑卡传递的值
        params.put("vercode", et_code.getText().toString());//短信验证码
        HttpUtil.httpPost(this, "zs/v3_7/allInPay/bindBankCard", params, true);
    }
}
