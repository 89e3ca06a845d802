/*
 * Password-reset screen: the user asks for an SMS code for a phone number, then sends that code
 * with a new password typed twice. Tapping tv_sendcode builds a 60-second MyCount tied to the
 * button. The countdown is started only in onSuccess, once the code request succeeds, and the
 * static iscount flag suppresses new requests while it is true. forgetPassword_btn runs checkAll
 * and, if it passes, posts the reset; success shows a toast and closes the screen. onDestroy
 * cancels any countdown and clears iscount.
 */
package com.solvilor.loansapp.ui.loginormodify;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.util.MyCount;

import java.util.HashMap;

/**
 * 找回密码界面
 */
public class ModifyActivity extends BaseActivity implements View.OnClickListener {
    private ContainsEmojiEditText et_phone;
    private ContainsEmojiEditText et_code;
    private ContainsEmojiEditText et_newpassword;
    private ContainsEmojiEditText et_oldpassword;
    private MyCount myCount; // 短信计数器
    private TextView tv_sendcode;
    private TextView forgetPassword_btn;
    /**
     * Static, so its value outlives this activity instance; in this class only onDestroy assigns
     * it, setting it to false.
     */
    public static boolean iscount;

    public ModifyActivity() {
        super(R.layout.act_modify);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        et_phone = (ContainsEmojiEditText) findViewById(R.id.et_phone);
        et_code = (ContainsEmojiEditText) findViewById(R.id.et_code);
        et_newpassword = (ContainsEmojiEditText) findViewById(R.id.et_newpassword);
        et_oldpassword = (ContainsEmojiEditText) findViewById(R.id.et_oldpassword);
        tv_sendcode = (TextView) findViewById(R.id.tv_sendcode);
        tv_sendcode.setOnClickListener(this);
        forgetPassword_btn = (TextView) findViewById(R.id.forgetPassword_btn);
        forgetPassword_btn.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String response, String path) {
        if(path.equals("zs/v1/user/restPass")){
            showToast("修改成功");
            finish();
            return;
        }

        if(path.equals("zs/v1/user/getValidateCode")){
            // The countdown starts only after the server accepts the code request, so a failed
            // request never starts it.
            myCount.start();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendcode:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (iscount) {

                } else {
                    // A total of 60 * 1000 ms with 1000 ms ticks gives 60 one-second steps. The
                    // timer is created here, even when the phone check below then fails.
                    myCount = new MyCount(60 * 1000, 1000);
                    myCount.setTextView(tv_sendcode, ModifyActivity.this, 1);
                    // Only the length is checked: any 11-character input is sent.
                    if(et_phone.getText().toString().length()==11){
                        getVerify();
                    }else{
                        showToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.forgetPassword_btn:
                if (checkAll()) {
                    modify();
                }
                break;
        }
    }

    //修改密码请求
    private void modify() {
        HashMap<String,String> map = new HashMap<>();
        map.put("cellphone",et_phone.getText().toString());
        map.put("validateCode",et_code.getText().toString());
        map.put("newPass",et_newpassword.getText().toString());
        map.put("type","1");
        HttpUtil.httpPost(ModifyActivity.this, "zs/v1/user/restPass", map);
    }

    //获取验证码请求
    private void getVerify() {
        HashMap<String,String> map = new HashMap<>();
        map.put("cellphone",et_phone.getText().toString());
        map.put("type","1");
        HttpUtil.httpPost(ModifyActivity.this, "zs/v1/user/getValidateCode", map);
    }

    // 校验输入
    private boolean checkAll() {
        // The checks run in order and stop at the first failure, so only one toast appears. The
        // length rule is reached only after both passwords match.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号码");
            return false;
        } else if (et_phone.getText().toString().length() != 11) {
            showToast("手机号码格式不正确");
            return false;
        } else if (TextUtils.isEmpty(et_code.getText().toString())) {
            showToast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(et_newpassword.getText().toString())) {
            showToast("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(et_oldpassword.getText().toString())) {
            showToast("请再次输入密码");
            return false;
        } else if (!et_newpassword.getText().toString()
                .equals(et_oldpassword.getText().toString())) {
            showToast("两次密码输入不一致");
            return false;
        } else if (et_newpassword.getText().length() < 6) {
            showToast("密码不能小于六位");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void onDestroy() {
        // Cancels only when a timer was created; iscount is reset so a later visit can request a
        // code again.
        if (myCount != null) {
            myCount.cancel();
            iscount = false;
        }
        super.onDestroy();
    }
}
