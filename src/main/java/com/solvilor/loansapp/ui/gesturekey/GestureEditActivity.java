/*
 * Lets the user draw a new unlock pattern twice and, once both drawings match, stores it under the
 * current user's tid and switches the pattern lock on. getData reads an Integer "flag" and a
 * "title" from the "data" map in the launching intent. findView reads both, so getData has to run
 * first. Flag 1 or 3 gives a back button, and any other flag gives a skip action.
 * onGestureCodeInput drives a two-step entry/confirm state kept in mIsFirstInput and
 * mFirstPassword, which the reset link rewinds.
 */
package com.solvilor.loansapp.ui.gesturekey;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.homepage.GpsQueryHomeActivity;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.util.StringUtils;
import com.solvilor.loansapp.widget.GestureContentView;
import com.solvilor.loansapp.widget.GestureDrawline;
import com.solvilor.loansapp.widget.LockIndicator;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import java.util.HashMap;

/**
 * 手势密码设置界面.
 *
 */
public class GestureEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 是否是第一次绘制手势码
     */
    private boolean mIsFirstInput = true;
    /**
     * 用户首次输入的手势码
     */
    private String mFirstPassword = null;
    /**
     * 确认时的手势码
     */
    private String mConfirmPassword = null;

    /**
     * 提示文本
     */
    private TextView mTextTip;
    /**
     * 手势解锁视图
     */
    private GestureContentView mGestureContentView;

    /**
     * 手势重新绘制视图
     */
    private TextView mTextReset;
    private TextView mTextCancel;

    /**
     * 设置解锁手势.
     */
    private String mParamSetUpcode = null;
    /**
     * 传递过来的手机号码
     */
    private String mParamPhoneNumber;
    /**
     * 启动来源标记，为 1 或 3 时允许返回，否则显示跳过
     */
    private int flag;
    private String title;


    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    /**
     * 启动该Activity传递过来的手机号
     */
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";

    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";

    private LockIndicator mLockIndicator;


    private FrameLayout mGestureContainer;
    private ZS_FinancailApplication mApplication;
    private SharePrefersl mSpUtil;


    /**
     * Hands the layout resource to BaseActivity; the screen's views are looked up from it in
     * findView.
     */
    public GestureEditActivity() {
        super(R.layout.activity_gesture_edit);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {
        // The intent must carry a "data" map whose "flag" is an Integer; a missing map or flag
        // throws NullPointerException when unboxed.
        HashMap<String, Object> maphashMap = (HashMap) getIntent().getSerializableExtra("data");
        flag = (Integer) maphashMap.get("flag");
        title = (String) maphashMap.get("title");


    }

    /**
     * 查找控件
     */
    @Override
    protected void findView() {
        tv_title.setText(title);
        // Flag 1 or 3 shows back and blanks the right text. Any other value hides back and offers
        // 跳过 (skip), for example 4 from GestureLoginActivity or 2 from GestureVerifyActivity.
        if (1 == flag || 3 == flag) {
            tv_right.setText("");
            ll_back.setVisibility(View.VISIBLE);
        } else {
            tv_right.setText("跳过");
            ll_back.setVisibility(View.GONE);
        }
        ll_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        mTextReset = (TextView) findViewById(R.id.gesture_edit_reset);
        // The reset link stays inert until a first pattern has been accepted, which makes it
        // clickable.
        mTextReset.setClickable(false);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mApplication = ZS_FinancailApplication.getInstance();
        mSpUtil = mApplication.getSharePre();
        // 初始化一个显示各个点的viewGroup
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        // 初始化手势解锁视图
        mGestureContentView = new GestureContentView(this, false, "",
                new GestureDrawline.GestureCallBack() {

                    // Both checked callbacks are empty: the view is built with false and an empty
                    // code, and every decision is made in onGestureCodeInput.
                    @Override
                    public void checkedSuccess() {
                    }

                    @Override
                    public void checkedFail() {
                    }

                    // 密码回调
                    @Override
                    public void onGestureCodeInput(String inputCode) {
                        // A pattern rejected by StringUtils (the tip asks for at least four
                        // connected points) returns before mIsFirstInput is cleared. A too-short
                        // first draw therefore does not count as the first entry.
                        if (!StringUtils.isInputPassValidate(inputCode)) {//验证密码
                            mTextTip.setText(Html.fromHtml("<font color='#EE0000'>最少链接4个点, 请重新输入</font>"));
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                            mTextTip.startAnimation(shakeAnimation);// 开始动画
                            // 清除输入的密码
                            mGestureContentView.clearDrawlineState(1300L);
                            mGestureContentView.clearDrawTextView(mTextTip);
                            return;
                        }
                        // First accepted draw: it is remembered for the confirm step, previewed on
                        // the LockIndicator, and the reset link is enabled.
                        if (mIsFirstInput) {  /**判断是否是第一次输入密码*/

                            mFirstPassword = inputCode;
                            updateCodeList(inputCode);
                            mGestureContentView.clearDrawlineState(0L);
                            mTextReset.setClickable(true);
                            mTextReset.setText(getString(R.string.reset_gesture_code));


                        } else {/**确认密码*/
                            // Confirm step. Drawing 1235 then 1235 saves the pattern. Drawing 1235
                            // then 1253 shows the mismatch tip and keeps mFirstPassword, so the
                            // user can retry the confirmation without redrawing the first entry.
                            if (inputCode.equals(mFirstPassword)) {
                                mGestureContentView.clearDrawlineState(0L);
                                // The key code is stored only once the pattern is confirmed.
                                setKeyCode(getUserData().getTid(), inputCode);
                                // Besides the key code, both lock preferences are set to true for
                                // this tid, and setIsLock(tid, true) is called.
                                mSpUtil.setIskey(getUserData().getTid(), true);///开启按键锁的功能
                                mSpUtil.setSwtichButton(getUserData().getTid(), true);///开启按键锁的功能
                                setIsLock(getUserData().getTid(), true);
                                setResult(RESULT_OK);
                                // With flag 1 or 3 the caller just receives RESULT_OK. Otherwise
                                // the user is routed to a home screen by role.
                                if (flag == 1 || 3 == flag) {
                                    setResult(RESULT_OK);
                                } else {
                                    // Role routing, repeated in the skip branch and in
                                    // GestureLoginActivity: role name 外勤 goes to FirstActivity,
                                    // the fixed role id goes to GpsQueryHomeActivity, and every
                                    // other user goes to MainActivity. The name is tested first,
                                    // so it wins when both match.
                                    if (getUserData().getRoleName().equals("外勤")) {
                                        startActivity(FirstActivity.class);
                                    } else if (getUserData().getRoleId().equals("e4841356367111e999701866da6e8230")) {
                                        startActivity(GpsQueryHomeActivity.class);
                                    } else {
                                        startActivity(MainActivity.class);
                                    }
                                }
                                // Runs on both branches, so a confirmed pattern always closes this
                                // screen.
                                finish();
                            } else {
                                mTextTip.setText(Html.fromHtml("<font color='#EE0000'>与上一次绘制不一致，请重新绘制</font>"));
                                Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                                mTextTip.startAnimation(shakeAnimation);// 开始动画
                                mTextTip.clearAnimation();
                                // 绘制不一致，密码重新输入
                                mGestureContentView.clearDrawlineState(1300L);
                            }
                        }

                        // Reached after every valid draw. The first one switches to confirm mode,
                        // and a later mismatch leaves it there.
                        mIsFirstInput = false;
                    }
                });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
        // Starts with an empty preview on the indicator.
        updateCodeList("");
        mTextReset.setOnClickListener(this);
    }

    /**
     * 改变小手势图案.
     * 对手势图案进行重绘
     */
    private void updateCodeList(String inputCode) {
        // 更新绘制九宫格的lockIndicator
        mLockIndicator.setPath(inputCode);
    }


    /**
     * 重新设置手势按钮点击事件.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gesture_edit_reset) {
            // Reset only rewinds to the first-input state; no key code is saved before a confirmed
            // pattern.
            mIsFirstInput = true;
            // Only the flag and the preview are cleared. mFirstPassword is simply overwritten by
            // the next accepted first draw.
            updateCodeList("");
            mTextTip.setText(getString(R.string.set_gesture_pattern));
        } else if (id == R.id.ll_back) {
            // For any other flag the back click is ignored, so the user must finish the pattern or
            // skip.
            if (1 == flag || 3 == flag) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (id == R.id.tv_right) {///跳过：关闭手势锁并进入首页
            // Skipping turns both lock preferences off for this tid but still calls setIsLock(tid,
            // true), the same call made after a confirmed pattern.
            mSpUtil.setSwtichButton(getUserData().getTid(), false);///关闭按键锁的功能
            mSpUtil.setIskey(getUserData().getTid(), false);///关闭按键锁的功能
            setIsLock(getUserData().getTid(), true);///是否需要登录

            if (getUserData().getRoleName().equals("外勤")) {
                startActivity(FirstActivity.class);
            } else if (getUserData().getRoleId().equals("e4841356367111e999701866da6e8230")) {
                startActivity(GpsQueryHomeActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button: only flag 1 or 3 may leave. Otherwise the back key does
        // nothing.
        if (1 == flag || 3 == flag) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * No requests are sent from this screen, so there are no network replies to handle.
     */
    @Override
    public void onSuccess(String method, String url) {

    }

}
