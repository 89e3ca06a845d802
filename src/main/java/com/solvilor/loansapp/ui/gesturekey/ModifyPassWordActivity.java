/*
 * Lets the signed-in user change the login password. findView wires the title-bar action, and
 * onClick validates the three fields through checkAll and VerifyUtil.Password. resetPassword then
 * posts the old and new passwords with the user's tid, and onSuccess closes the screen once the
 * server answers for that endpoint.
 */
package com.solvilor.loansapp.ui.gesturekey;

import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.util.VerifyUtil;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ModifyPassWordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Old password, new password and repeated new password, in that order. The third is the one
     * passed to VerifyUtil.Password, which gives the same result as checking the second because
     * checkAll requires the two to be equal.
     */
    private ContainsEmojiEditText mEditText_1, mEditText_2, mEditText_3;

    public ModifyPassWordActivity() {
        super(R.layout.set_modify_password);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void findView() {
        tv_title.setText("修改登录密码");
        tv_right.setText("完成");
        tv_right.setOnClickListener(this);
        mEditText_1 = findViewById(R.id.set_m_password_et_1);
        mEditText_2 = findViewById(R.id.set_m_password_et_2);
        mEditText_3 = findViewById(R.id.set_m_password_et_3);
    }

    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v1/user/changePwdByOldPassword":
                showToast("修改成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // Both checks must pass before any request is sent. checkAll shows its own toast
                // on failure, while the toast for a failed format check is shown here.
                if (checkAll()) {
                    if (VerifyUtil.Password(mEditText_3.getText().toString())) {
                        resetPassword();
                    } else {
                        showToast("密码不能小于8位|大于16位,且只能是字母或数字!");
                    }
                }
                break;
        }
    }

    private void resetPassword() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tid",getUserData().getTid());
        map.put("oldPwd", mEditText_1.getText().toString());
        map.put("newPwd", mEditText_2.getText().toString());
        // Only oldPwd and newPwd are sent; the repeated entry is only compared locally. The reply
        // comes back through onSuccess, keyed by the same path.
        HttpUtil.httpPost(ModifyPassWordActivity.this, "zs/v1/user/changePwdByOldPassword", map);
    }

    /**
     * 校验所有输入内容
     */
    private boolean checkAll() {
        if (TextUtils.isEmpty(mEditText_1.getText().toString())) {
            showToast("请输入旧密码");
            return false;
        } else if (TextUtils.isEmpty(mEditText_2.getText().toString())) {
            showToast("请输入新密码");
            return false;
        } else if (mEditText_1.getText().toString().trim().equals(mEditText_2.getText().toString().trim())) {
            showToast("新密码与旧密码相同");
            return false;
        } else if (TextUtils.isEmpty(mEditText_3.getText().toString())) {
            showToast("请再次输入密码");
            return false;
        } else if (!mEditText_2.getText().toString().equals(mEditText_3.getText().toString())) {
            showToast("两次输入密码不一致");
            return false;
        } else {
            return true;
        }
    }
}
