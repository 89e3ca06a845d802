/*
 * Changes the stored pattern: the user first draws the current pattern, and a match against the
 * key code stored for their tid sets mIsReset. After that, every draw goes to resetPassWord, which
 * uses the same first-entry/confirm steps as GestureEditActivity. When no code is stored, the
 * first draw goes straight to resetPassWord. A forgotten pattern is handled by the password popup,
 * whose accepted login opens GestureEditActivity with flag 2.
 */
package com.solvilor.loansapp.ui.gesturekey;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.util.ForgetPasswordPopupWindows;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.util.StringUtils;
import com.solvilor.loansapp.widget.GestureContentView;
import com.solvilor.loansapp.widget.GestureDrawline;
import com.solvilor.loansapp.widget.LockIndicator;

import java.util.HashMap;

/**
 * 手势密码验证界面.
 *
 */

public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener {
    private SharePrefersl mSpUtil;
    private ZS_FinancailApplication mApplication;
    /**
     * 手势解锁视图
     */
    private GestureContentView mGestureContentView;

    /**
     * 手势设置显示布局
     */
    FrameLayout tv_verify_container;

    /**
     * 手势重新绘制视图
     */

    private LockIndicator mLockIndicator;


    /**
     * 提示文本
     */

    TextView mError_tip;

    /**
     * 是否是设置手势.
     */
    private boolean mIsReset;


    TextView tv_forget_password;

    TextView mVerfiy_reset;
    private ForgetPasswordPopupWindows mForgetPasswordPopupWindows;//忘记手势密码的弹窗
    String putPassword;

    /**
     * 首次绘制手势的状态判断
     */
    private boolean mIsFirstInput = true;
    /**
     * 第一次绘制手势密码.
     */
    private String mFirstPassword = null;

    public GestureVerifyActivity() {

        super(R.layout.activity_gerture_verify);
    }

    @Override
    protected void getData() {
        // Same popup setup as the unlock screen; its buttons report to onClick by their ids.
        mForgetPasswordPopupWindows = new ForgetPasswordPopupWindows();
        mForgetPasswordPopupWindows.initPopView(this, R.layout.activity_gerture_verify, R.layout.set_forgetgesture_password);
        mForgetPasswordPopupWindows.getCancel_tv().setOnClickListener(this);
        mForgetPasswordPopupWindows.getYes_tv().setOnClickListener(this);
    }

    @Override
    protected void findView() {
        mApplication = ZS_FinancailApplication.getInstance();
        mSpUtil = mApplication.getSharePre();
        // The toolbar title is the "data" string extra of the launching intent.
        tv_title.setText(getIntent().getStringExtra("data"));
        tv_forget_password = (TextView) findViewById(R.id.gesture_verify_tv);
        tv_forget_password.setOnClickListener(this);
        tv_verify_container = (FrameLayout) findViewById(R.id.gesture_verify_container);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        mError_tip = (TextView) findViewById(R.id.getsture_error_tip);
        mVerfiy_reset = (TextView) findViewById(R.id.gesture_verify_reset);
        mVerfiy_reset.setOnClickListener(this);
        //初始化一个显示各个点的view
        mGestureContentView = new GestureContentView(this, false, "",
                new GestureDrawline.GestureCallBack() {
                    // Handles the view's success report by clearing the drawing and closing the
                    // screen.
                    @Override
                    public void checkedSuccess() {
                        mGestureContentView.clearDrawlineState(0L);
                        finish();
                    }

                    @Override
                    public void checkedFail() {
                        //手势密码 输入错误
                        mGestureContentView.clearDrawlineState(1300L);
                        mError_tip.setVisibility(View.VISIBLE);
                        mError_tip.setText(Html.fromHtml("<font color='#EE0000'>密码错误</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                        mError_tip.startAnimation(shakeAnimation);// 开始动画
                    }

                    // 密码回调
                    @Override
                    public void onGestureCodeInput(String inputCode) {
                        // A matching old pattern moves the screen into new-pattern mode. After
                        // that, each later pattern is handled as an entry of the new pattern.
                        if (mIsReset) {
                            resetPassWord(inputCode);
                            return;
                        }
                        // Three cases. A match with the stored code enters new-pattern mode. An
                        // empty stored code sends this draw into resetPassWord as the first entry.
                        // Anything else shows 密码错误 and stays in old-pattern mode.
                        String keycode = getKeyCode(getUserData().getTid());
                        if (keycode.equals(inputCode)) {//验证密码是否无误
                            mGestureContentView.clearDrawlineState(0L);
                            tv_forget_password.setText("请设置新手势密码");//提示设置新手势
                            tv_forget_password.setClickable(false);//不可点击
                            // The indicator is revealed so the new pattern's first entry can be
                            // previewed.
                            mLockIndicator.setVisibility(View.VISIBLE);
                            // The correct old pattern is not used as an entry of the new pattern;
                            // the next draw is treated as the first entry.
                            mIsReset = true;
                        } else if (keycode.equals("")) {//如果为空
                            // With nothing stored, for example, drawing 14789 here becomes
                            // mFirstPassword directly, unlike the match case, where the old
                            // pattern is not counted.
                            resetPassWord(inputCode);
                        } else {
                            // A wrong old pattern is cleared at once (0L), whereas checkedFail
                            // waits 1300 ms.
                            mGestureContentView.clearDrawlineState(0L);
                            mError_tip.setVisibility(View.VISIBLE);
                            mError_tip.setText(Html.fromHtml("<font color='#EE0000'>密码错误</font>"));
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                            mError_tip.startAnimation(shakeAnimation);
                        }
                    }
                });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(tv_verify_container);
    }


    /**
     * 绘制密码
     *
     * @param inputCode
     */
    public void resetPassWord(String inputCode) {

        // A too-short pattern is cleared at once and returns before mIsFirstInput changes, so it
        // never counts as an entry.
        if (!StringUtils.isInputPassValidate(inputCode)) {
            mError_tip.setText(Html.fromHtml("<font color='#EE0000'>最少链接4个点, 请重新输入</font>"));
            mGestureContentView.clearDrawlineState(0L);
            return;
        }

        // First valid entry: remembered, previewed, and the reset link is relabelled.
        if (mIsFirstInput) {
            mFirstPassword = inputCode;
            updateCodeList(inputCode);
            mGestureContentView.clearDrawlineState(0L);
            mVerfiy_reset.setClickable(true);
            mVerfiy_reset.setText(getString(R.string.reset_gesture_code));
        } else {
            // finish() only schedules the close, so setKeyCode still runs afterwards. Only the key
            // code is written; the lock preferences are left as they are.
            if (inputCode.equals(mFirstPassword)) {
                Toast.makeText(this,"设置成功",Toast.LENGTH_SHORT).show();
                finish();
                setKeyCode(getUserData().getTid(), inputCode);
                mGestureContentView.clearDrawlineState(0L);
            } else {
                mError_tip.setText(Html.fromHtml("<font color='#EE0000'>与上一次绘制不一致，请重新绘制</font>"));
                Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                mError_tip.startAnimation(shakeAnimation);
                // 左移动右移动效果
                // 绘制不一致，清除绘制
                mGestureContentView.clearDrawlineState(1300L);
            }
        }
        // After any valid entry the next draw is treated as the confirmation, including after a
        // mismatch.
        mIsFirstInput = false;
    }

    @Override
    public void onSuccess(String method, String json) {
        // As on the unlock screen, a tid in the parsed reply opens GestureEditActivity, here with
        // flag 2, which hides back and offers skip. The screen finishes either way.
        if (json.equals("zs/v1/user/login")) {
            if (new Gson().fromJson(method, UserVo.class).getTid() != null) {
                showToast("成功");
                HashMap<String, Object> map = new HashMap<>();
                map.put("flag", 2);
                map.put("title", "修改手势密码");
                startActivity(GestureEditActivity.class, map);
            } else {
                showToast("密码错误!");
            }
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Even after resetPassWord relabels this link, a click still opens the password popup;
            // it does not rewind the first entry.
            case R.id.gesture_verify_reset:
                mForgetPasswordPopupWindows.initToastView();
                break;
            case R.id.set_forgetgesture_cancel:
                mForgetPasswordPopupWindows.getmPopWindow().dismiss();
                break;
            case R.id.set_forgetgesture_yes:
                //忘记手势登录密码
                putPassword = mForgetPasswordPopupWindows.getEditText_et().getText().toString().trim();
                // Trimmed empty input shows a toast and sends no request.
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

    /**
     * 显示设置绘制的点
     *
     * @param inputCode
     */

    private void updateCodeList(String inputCode) {
        // 更新九宫格的图案
        mLockIndicator.setPath(inputCode);
    }

    /**
     * 忘记手势请求登录
     */

    private void login() {
        HashMap<String, String> param = new HashMap<>();
        // Unlike the unlock screen, the phone here comes from the user data's getTelphone().
        param.put("telephone", getUserData().getTelphone());
        param.put("password", putPassword);
        HttpUtil.httpPost(this, "zs/v1/user/login", param);
    }

    @Override
    protected void refreshView() {

    }

    /**
     * The back key is swallowed. The screen closes on a finished change, a password login reply, a
     * success report from the view, or iv_back.
     */
    @Override
    public void onBackPressed() {
    }
}
