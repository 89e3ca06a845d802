/*
 * Unlock screen that shows the current user's name and head photo and asks for the pattern stored
 * under their tid. GestureContentView is built with true and that stored code, and it reports each
 * draw through checkedSuccess or checkedFail. The num field counts failures, and after five the
 * pattern no longer unlocks and the forgot-pattern popup opens. The popup, built in getData, takes
 * the account password. login() posts it, and a reply with a tid opens GestureEditActivity with
 * flag 4 so a new pattern can be set.
 */
package com.solvilor.loansapp.ui.gesturekey;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.homepage.GpsQueryHomeActivity;
import com.solvilor.loansapp.util.ForgetPasswordPopupWindows;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.widget.GestureContentView;
import com.solvilor.loansapp.widget.GestureDrawline;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import java.util.HashMap;

/**
 * 程序解锁验证界面.
 *
 */
public class GestureLoginActivity extends BaseActivity implements View.OnClickListener {

    private SharePrefersl mSpUtil;
    private ZS_FinancailApplication mApplication;
    /**
     * 手势解锁视图
     */
    private GestureContentView mGestureContentView;

    /**
     * 手势设置显示布局
     */
    FrameLayout mGestureContainer;

    /**
     * 提示文本
     */
    private TextView mTextTip, user_name;

    private ImageView iv_head;
    private Intent mIntentService;
    TextView mTextView;
    String putPassword;

    private ForgetPasswordPopupWindows mForgetPasswordPopupWindows;//忘记手势密码的弹窗
    /**
     * Wrong patterns drawn on this instance. Five or more locks the pattern route out and leaves
     * only password login.
     */
    private int num = 0;


    public GestureLoginActivity() {
        super(R.layout.activity_gerture_login, false);
    }

    /**
     * 数据
     */
    @Override
    protected void getData() {
        // The popup is built before findView. Its cancel and confirm buttons report to this
        // class's onClick under set_forgetgesture_cancel and set_forgetgesture_yes.
        mForgetPasswordPopupWindows = new ForgetPasswordPopupWindows();
        mForgetPasswordPopupWindows.initPopView(this, R.layout.activity_gerture_verify, R.layout.set_forgetgesture_password);
        mForgetPasswordPopupWindows.getCancel_tv().setOnClickListener(this);
        mForgetPasswordPopupWindows.getYes_tv().setOnClickListener(this);
    }


    @Override
    protected void findView() {
        mApplication = ZS_FinancailApplication.getInstance();
        mSpUtil = mApplication.getSharePre();
        user_name = (TextView) findViewById(R.id.gesture_verify_tv);
        user_name.setText(getUserData().getUsername());
        iv_head = (ImageView) findViewById(R.id.lock_indicator);
        // A photo is requested only when the path is non-null; otherwise the image view keeps what
        // the layout gives it.
        if (getUserData().getHeadPhoto() != null) {
            displayImage(iv_head, "https://assets.example/" + getUserData().getHeadPhoto(), 500, R.mipmap.i_image_2dp);
        }
        /**初始化手势视图*/
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_login_container);
        mTextTip = (TextView) findViewById(R.id.getsture_error_tip);
        mTextTip.setOnClickListener(this);
        mTextView = (TextView) findViewById(R.id.gesture_login_reset);
        mTextView.setOnClickListener(this);

        // The stored code for this tid is handed to the view, which compares each draw itself.
        mGestureContentView = new GestureContentView(this, true, getKeyCode(getUserData().getTid()),
                new GestureDrawline.GestureCallBack() {
                    // Left empty because matching is reported only through checkedSuccess and
                    // checkedFail.
                    @Override
                    public void onGestureCodeInput(String inputCode) {
                    }

                    @Override
                    public void checkedSuccess() {
                        mGestureContentView.clearDrawlineState(0L);
                        // Once num reaches five, even a correct pattern only clears the drawing.
                        // For example, five misses followed by the right pattern leave the user on
                        // this screen.
                        if (num >= 5) {
                            return;
                        }
                        mTextTip.setText(Html.fromHtml("<font color='#3aa7f6'>密码正确</font>"));
                        if (getUserData().getRoleName().equals("外勤")) {
                            startActivity(FirstActivity.class);
                        } else if (getUserData().getRoleId().equals("e4841356367111e999701866da6e8230")) {
                            startActivity(GpsQueryHomeActivity.class);
                        } else {
                            startActivity(MainActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void checkedFail() {
                        mGestureContentView.clearDrawlineState(1300L);
                        mTextTip.setVisibility(View.VISIBLE);
                        // num drives the tip. After the second miss num is 2 and the tip reads
                        // "还可以输入3次". At 5 it switches to the account-password message.
                        num++;
                        if (num < 5) {
                            mTextTip.setText(Html.fromHtml("<font color='#EE0000'>密码输入错误，您还可以输入" + (5 - num) + "次</font>"));
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#EE0000'>请使用账号密码登陆</font>"));
                        }

                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureLoginActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);// 开始动画
                        // 错误次数用完后弹出账号密码验证
                        if (num >= 5) {
                            mForgetPasswordPopupWindows.initToastView();
                        }
                    }
                });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
    }

    @Override
    public void onSuccess(String method, String json) {
        // The second argument is compared with the login path and the first is parsed as a UserVo.
        // A non-null tid opens GestureEditActivity with flag 4, which hides back and offers skip
        // there. The screen finishes whatever the tid.
        if (json.equals("zs/v1/user/login")) {
            if (new Gson().fromJson(method, UserVo.class).getTid() != null) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("flag", 4);
                map.put("title", "修改手势密码");
                startActivity(GestureEditActivity.class, map);
            } else {
                showToast("密码错误");
            }
            finish();

        }
    }

    @Override
    public void onFail(BaseModel result, String url) {
        // Only a failed login reply produces the toast; other paths are ignored.
        if (url.equals("zs/v1/user/login")) {
            showToast("登录密码错误");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The reset link opens the password popup at any time, not only after five misses.
            case R.id.gesture_login_reset:
                mForgetPasswordPopupWindows.initToastView();
                break;
            case R.id.set_forgetgesture_cancel:
                mForgetPasswordPopupWindows.getmPopWindow().dismiss();
                break;
            case R.id.set_forgetgesture_yes:
                hideKeyboard(v);
                putPassword = mForgetPasswordPopupWindows.getEditText_et().getText().toString().trim();
                // Input is trimmed first, so all-space input counts as empty and sends no request.
                if (!putPassword.isEmpty()) {
                    login();
                } else {
                    showToast("输入密码为空");
                }

                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void login() {
        HashMap<String, String> param = new HashMap<>();
        // The phone comes from getPhone(). The reply arrives in onSuccess or onFail keyed by the
        // same path.
        param.put("telephone", getPhone());
        param.put("password", putPassword);
        HttpUtil.httpPost(this, "zs/v1/user/login", param);
    }

    /**销毁弹窗界面*/
    @Override
    protected void onDestroy() {
        //销毁弹出框
        if (mForgetPasswordPopupWindows != null) {
            // A popup still on screen is dismissed before the activity goes away. The field is
            // cleared only in that case.
            if (mForgetPasswordPopupWindows.getmPopWindow() != null) {
                if (mForgetPasswordPopupWindows.getmPopWindow().isShowing()) {
                    mForgetPasswordPopupWindows.getmPopWindow().dismiss();
                    mForgetPasswordPopupWindows = null;
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected void refreshView() {

    }

    /**
     * The back key is swallowed, so this screen is left by unlocking, by password login or through
     * iv_back.
     */
    @Override
    public void onBackPressed() {
    }
}
