/*
 * Login screen that collects a phone number and password, posts them to the login endpoint, and on
 * success stores the user, sets the push alias and opens the next screen. findView wires the
 * widgets and one shared TextWatcher. The watcher enables the login button only while both fields
 * have text, and shows the eye icon only while the password has text. onClick requires the privacy
 * checkbox before checking the fields and calling login. onSuccess handles the zs/v1/user/login
 * reply: it routes by whether a gesture lock exists, then by the stored key flag, then by role,
 * and clears cached data when the phone differs from the last login.
 */
package com.solvilor.loansapp.ui.loginormodify;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.ui.gesturekey.GestureEditActivity;
import com.solvilor.loansapp.ui.gesturekey.GestureLoginActivity;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.homepage.GpsQueryHomeActivity;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.public_webview2;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import java.util.HashMap;

/*  登陆界面  */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private ZS_FinancailApplication mApplication;
    private ImageView mImageView_eyes;
    private ContainsEmojiEditText mLogin_phoneEditText;
    private TextInputLayout phoneWrapper;
    private EditText mPasswordEditText;
    private TextInputLayout passwordWrapper;
    /**
     * True means the password is masked; the eye button flips it after switching the
     * transformation method.
     */
    private boolean isHidden = true;
    private TextView mForget_password;
    private SharePrefersl mSpUtil;
    private LinearLayout ll_xieyi;
    private ImageView iv_xieyi;
    private LinearLayout ll_prent;
    private TextView tv_top;
    private TextView mTextView;
    /**
     * Replaces tv_top the first time either input gains focus; nothing here ever switches it back.
     */
    private TextView tv_top1;

    public LoginActivity() {
        super(R.layout.login_forget_password, false);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        // The shared-preferences helper comes from the application instance; onSuccess later reads
        // the per-user gesture key flag from it.
        mApplication = ZS_FinancailApplication.getInstance();
        mSpUtil = mApplication.getSharePre();

        ll_prent = (LinearLayout) findViewById(R.id.ll_prent);
        mTextView = (TextView) findViewById(R.id.login_btn);
        mTextView.setOnClickListener(this);
        // The button starts selected with its listener set, and the TextWatcher only changes it
        // after the first edit, so an untouched form can still be submitted and relies on the
        // empty checks in onClick.
        mTextView.setSelected(true);
        tv_top = (TextView) findViewById(R.id.tv_top);
        tv_top1 = (TextView) findViewById(R.id.tv_top1);
        mForget_password = (TextView) findViewById(R.id.login_forget_password);
        mForget_password.setOnClickListener(this);
        mPasswordEditText = (EditText) findViewById(R.id.login_password);
        mLogin_phoneEditText = (ContainsEmojiEditText) findViewById(R.id.login_phone);
        // Caps the phone field at 20 characters; longer typing or pasting is cut off by the
        // filter.
        mLogin_phoneEditText.setFilters(new InputFilter[ ]{ new InputFilter.LengthFilter(20) });
        // Both focus listeners do the same swap; the visibility check makes every later focus
        // change a no-op.
        mLogin_phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(tv_top.getVisibility()==View.VISIBLE){
                        tv_top.setVisibility(View.GONE);
                        tv_top1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(tv_top.getVisibility()==View.VISIBLE){
                        tv_top.setVisibility(View.GONE);
                        tv_top1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mImageView_eyes = (ImageView) findViewById(R.id.login_eyes);
        mImageView_eyes.setOnClickListener(this);
        // One watcher serves both fields because the button state depends on both values together.
        mLogin_phoneEditText.addTextChangedListener(mTextWatcher);
        mPasswordEditText.addTextChangedListener(mTextWatcher);

        ll_xieyi = (LinearLayout) findViewById(R.id.ll_xieyi);
        ll_xieyi.setOnClickListener(this);

        // The selected state of iv_xieyi is the consent flag that onClick checks before any login
        // attempt.
        iv_xieyi = (ImageView) findViewById(R.id.iv_xieyi);
        iv_xieyi.setOnClickListener(this);

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String response, String path) {
        // Only the login reply is handled here; replies for other paths are ignored.
        if(path.equals("zs/v1/user/login")){
            Gson mGson = new Gson();
            // The parsed user is saved before any routing, because the branches below read it back
            // through getUserData.
            UserVo user = mGson.fromJson(response,UserVo.class);
            setUserData(user);

            //极光设置别名
            JPushInterface.setAlias(this, user.getTid(), null);
            //上次登录的手机号
            String lastPhone = getPhone();
            // The previous phone must be read before this call overwrites it; the cache check at
            // the end of onSuccess compares against that old value.
            setPhone(mLogin_phoneEditText.getText().toString());
            // Logout in the settings screen stops push, so it is resumed here on the next login.
            if(JPushInterface.isPushStopped(getApplicationContext())){
                JPushInterface.resumePush(getApplicationContext());
            }

            //判断是否设置过手势密码
            if(!isSetLock(user.getTid())){
                // With no lock for this user, the gesture flag is set to false in preferences and
                // the gesture editor opens with flag 2 and a setup title.
                PreferencesUtil.setPreferences(this, "loansapp_isSetpass", false);
                HashMap<String ,Object> map = new HashMap<>();
                map.put("flag",2);
                map.put("title","设置手势密码");
                startActivity(GestureEditActivity.class,map);
            }else{
                //校验用户手势是否跳转校验密码页
                if(mSpUtil.getIskey(getUserData().getTid())){
                    startActivity(GestureLoginActivity.class);
                }else{
                    //跳转到对应角色首页
                    if(getUserData().getRoleName().equals("外勤")){
                        startActivity(FirstActivity.class);
                    }else if(getUserData().getRoleId().equals("e4841356367111e999701866da6e8230")){
                        startActivity(GpsQueryHomeActivity.class);
                    }else{
                        //跳转到首页
                        startActivity(MainActivity.class);
                    }
                }
            }

            // Cached data is wiped only when an earlier phone exists and differs from the one just
            // used. Example: last login with phone A and now phone B resets the cache; a first
            // login, where lastPhone is empty, keeps it.
            if(!TextUtils.isEmpty(lastPhone) && !mLogin_phoneEditText.getText().toString().equals(lastPhone)){
                //重置缓存数据
                setCacheData(new HashMap<>());
            }
            // Finishing after starting the next screen means back does not return to the login
            // form.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //找回密码
            case R.id.login_forget_password:
                startActivity(ModifyActivity.class);
                break;

            //登录
            case R.id.login_btn:
                // Consent is checked before the fields, so an unticked box blocks login even when
                // both fields are filled.
                if(!iv_xieyi.isSelected()){
                    showToast("请阅读并勾选智掌柜APP隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(mLogin_phoneEditText.getText().toString())) {
                    showToast("用户名不能空");
                } else if (TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
                    showToast("密码不能空");
                } else {
                    login();
                }
                break;

            //显示密码
            case R.id.login_eyes:
                // On the first tap isHidden is true, so the text is revealed with
                // HideReturnsTransformationMethod and the open-eye icon is shown; the next tap
                // masks it again.
                if (isHidden) {
                    mPasswordEditText
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                    mImageView_eyes.setBackgroundResource(R.mipmap.eye_s_2dp);
                } else {
                    mPasswordEditText
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                    mImageView_eyes.setBackgroundResource(R.mipmap.eye_n_2dp);
                }
                isHidden = !isHidden;
                // Changing the transformation method can move the cursor, so the selection is put
                // back at the end, and further typing keeps appending to the password.
                CharSequence text = mPasswordEditText.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;

            // Opens the privacy policy page in the in-app web view, passing its url and title in
            // the map.
            case R.id.ll_xieyi:
                HashMap<String, Object> map = new HashMap<>();
                map.put("url","http://www.privacy-host.example/yszc.html");
                map.put("titleName","智掌柜APP隐私政策");
                startActivity(public_webview2.class,map);
                break;

            case R.id.iv_xieyi:
                // Each tap flips the consent state.
                if(iv_xieyi.isSelected()){
                    iv_xieyi.setSelected(false);
                }else{
                    iv_xieyi.setSelected(true);
                }
                break;
        }

    }

    /**
     * Both fields share this watcher. On every change it recomputes the button and eye state from
     * the current text of both fields, not from the text argument.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int before,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before,
                                  int after) {
            // When both fields have text, the button is enabled and its listener reattached;
            // otherwise it is disabled and the listener removed, so taps do nothing.
            if (!TextUtils.isEmpty(mLogin_phoneEditText.getText().toString()) && !TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
                //登录按钮可用
                mTextView.setSelected(true);
                mTextView.setClickable(true);
                mTextView.setEnabled(true);
                mTextView.setOnClickListener(LoginActivity.this);
            } else {
                //登录按钮不可用
                mTextView.setSelected(true);
                mTextView.setClickable(false);
                mTextView.setEnabled(false);
                mTextView.setOnClickListener(null);
            }

            // The eye icon is visible only while the password has at least one character.
            if (mPasswordEditText.getText().toString().length() > 0) {
                mImageView_eyes.setVisibility(View.VISIBLE);
            } else {
                mImageView_eyes.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    };

    //登录请求
    private void login() {
        // Sends the raw field text without trimming; onSuccess handles the reply under the same
        // path string.
        HashMap<String,String> map = new HashMap<>();
        map.put("telephone",mLogin_phoneEditText.getText().toString());
        map.put("password",mPasswordEditText.getText().toString());
        HttpUtil.httpPost(LoginActivity.this, "zs/v1/user/login", map);
    }

    private boolean isFirst(){
        //判断是否是第一次设置
        return PreferencesUtil.getBooleanPreferences(this, "loansapp_isSetpass",true);
    }

}
