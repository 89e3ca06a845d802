/*
 * Shows and stores the per-user gesture-password setting. findView reads the saved key and two
 * preference flags for the user's tid, and uses them to set the switch and the edit row. The
 * switch listener writes those flags, or, when no key exists yet, opens GestureEditActivity for a
 * result; onActivityResult then re-reads the key to decide the final state. Every preference read
 * and write is keyed by getUserData().getTid(), so each user keeps separate settings. The edit row
 * opens GestureEditActivity with flag 3 when a key exists and flag 1 otherwise.
 */
package com.solvilor.loansapp.ui.gesturekey;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.util.SharePrefersl;

import java.util.HashMap;

/**
 * 设置手势密码
 */
public class Set_Gerturepassword_Activity extends BaseActivity implements View.OnClickListener {
    private SharePrefersl mSpUtil;
    private ZS_FinancailApplication mApplication;
    private SwitchButton tbPush;
    private String gesture_key;// 手势密码
    /**
     * Request code that onActivityResult matches to recognise the return from the
     * GestureEditActivity started by the switch.
     */
    private static final int INCODE = 0x05;
    private RelativeLayout mRelativeLayout_2;
    private TextView set_gesture_tv;

    public Set_Gerturepassword_Activity() {
        super(R.layout.set_gerture_password);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void findView() {

        tv_title.setText("手势密码");

        mRelativeLayout_2 = findViewById(R.id.set_gesture_password_rl_2);
        mRelativeLayout_2.setOnClickListener(this);
        set_gesture_tv = findViewById(R.id.set_m_password_tv_2);
        set_gesture_tv.setOnClickListener(this);
        tbPush = (SwitchButton) findViewById(R.id.use_focus_open);
        // 获取全局application
        mApplication = ZS_FinancailApplication.getInstance();
        // 获取偏好设置
        mSpUtil = mApplication.getSharePre();
        boolean iskey = mSpUtil.getIskey(getUserData().getTid());
        gesture_key = getKeyCode(getUserData().getTid());
        // The switch starts on only when all three hold: a non-empty stored key, the iskey flag
        // and the saved switch flag. Otherwise iskey is reset to false, so it is never left true
        // while the switch shows off.
        if (!TextUtils.isEmpty(gesture_key) && iskey && mSpUtil.getSwtichButton(getUserData().getTid())) {
            tbPush.setChecked(true);
            mRelativeLayout_2.setVisibility(View.VISIBLE);
            set_gesture_tv.setText("修改手势密码");
        } else {
            tbPush.setChecked(false);
            mSpUtil.setIskey(getUserData().getTid(), false);
            set_gesture_tv.setText("设置手势密码");
        }
        tbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning on with a key already stored just saves both flags. Without a key,
                    // nothing is saved yet and the gesture editor is opened, leaving the outcome
                    // to onActivityResult.
                    if (!gesture_key.equals("")) {
                        mSpUtil.setSwtichButton(getUserData().getTid(), isChecked);
                        mSpUtil.setIskey(getUserData().getTid(), true);
                        mRelativeLayout_2.setVisibility(View.VISIBLE);
                        set_gesture_tv.setText("修改手势密码");
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("flag", 3);
                        map.put("title", "修改手势密码");

                        startActivityForResult(GestureEditActivity.class, map, INCODE);
                    }
                } else {
                    // Turning off clears both flags but does not touch the stored key.
                    mSpUtil.setSwtichButton(getUserData().getTid(), isChecked);
                    mSpUtil.setIskey(getUserData().getTid(), false);
                    mRelativeLayout_2.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; the state is decided by whether a key is now stored for
        // this user. Any return with an empty key sets both flags and the switch to off and hides
        // the row, and any return with a key sets them all on.
        if (requestCode == INCODE) {
            if (TextUtils.isEmpty(getKeyCode(getUserData().getTid()))) {
                mSpUtil.setSwtichButton(getUserData().getTid(), false);
                mSpUtil.setIskey(getUserData().getTid(), false);

                mRelativeLayout_2.setVisibility(View.GONE);
                tbPush.setChecked(false);
            } else {
                mRelativeLayout_2.setVisibility(View.VISIBLE);
                set_gesture_tv.setText("修改手势密码");
                mSpUtil.setSwtichButton(getUserData().getTid(), true);
                mSpUtil.setIskey(getUserData().getTid(), true);
                tbPush.setChecked(true);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_gesture_password_rl_2:
                // 修改手势密码
                if (!gesture_key.equals("")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("flag", 3);
                    map.put("title", "修改手势密码");

                    startActivity(GestureEditActivity.class, map);

                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("flag", 1);
                    map.put("title", "修改手势密码");

                    startActivity(GestureEditActivity.class, map);
                }
                break;
            case R.id.use_focus_open:
                startActivity(GestureVerifyActivity.class, "设置手势密码");

                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String result, String url) {

    }
}
