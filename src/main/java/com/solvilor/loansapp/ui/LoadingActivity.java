/*
 * Startup splash screen. getData saves the screen width, height and density into the static
 * AppSession fields and into preferences, and makes sure a cache map exists. refreshView shows
 * only the loading image and, after a two-second delay, opens the next screen chosen from the
 * saved user data and then finishes. Back presses are ignored while it waits, and onSuccess only
 * logs.
 */
package com.solvilor.loansapp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.finals.AppSession;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.ui.gesturekey.GestureLoginActivity;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.homepage.GpsQueryHomeActivity;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.widget.BannerPager;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * InitFirst 初始启动引导页面
 */

public class LoadingActivity extends BaseActivity {
    private ImageView iv_load;

    private ArrayList<View> list;
    private BannerPager vp_loading;
    private RelativeLayout rl_frist;
    private LinearLayout ll_dots;
    private TextView tv_name;

    private ZS_FinancailApplication mApplication;
    private SharePrefersl mSpUtil;

    public LoadingActivity() {
        super(R.layout.act_loading, false);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        //获取屏幕属性
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width and height are in pixels; density is the DisplayMetrics scale factor, for example
        // 3.0 where one dp is three pixels.
        AppSession.Wid = displayMetrics.widthPixels;
        AppSession.Hei = displayMetrics.heightPixels;
        AppSession.Den = displayMetrics.density;
        PreferencesUtil.setTotalScreen(this, AppSession.Wid, AppSession.Hei, AppSession.Den);

        // An empty map is created only when none is set, so an existing cache is never overwritten
        // here.
        if (getCacheData() == null) {
            setCacheData(new HashMap<>());
        }
    }

    @Override
    protected void findView() {
        rl_frist = (RelativeLayout) findViewById(R.id.rl_frist);
        vp_loading = (BannerPager) findViewById(R.id.vp_loading);
        iv_load = (ImageView) findViewById(R.id.iv_load);

        ll_dots = (LinearLayout) findViewById(R.id.ll_dots);
        tv_name = (TextView) findViewById(R.id.tv_name);
        mApplication = ZS_FinancailApplication.getInstance();
        mSpUtil = mApplication.getSharePre();

    }

    @Override
    protected void refreshView() {
        // This reads views looked up in findView, so findView must have run before refreshView.
        iv_load.setVisibility(View.VISIBLE);
        vp_loading.setVisibility(View.GONE);
        ll_dots.setVisibility(View.GONE);
        rl_frist.setVisibility(View.GONE);
        // The Handler binds to the calling thread's looper, so the Runnable runs on that thread
        // after 2000 ms, which is how long the splash stays up.
        new Handler()
                .postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (getUserData() != null) {
                            boolean swt = mSpUtil.getSwtichButton(getUserData().getTid());

                            // Gesture login opens only when a key is stored for this user tid and
                            // the switch is on; if either is false, routing falls through to the
                            // role checks.
                            if (mSpUtil.getIskey(getUserData().getTid()) && swt) {
                                startActivity(GestureLoginActivity.class);
                            } else {
                                // The role name is checked before the role id, so a user matching
                                // both goes to FirstActivity.
                                if ("外勤".equals(getUserData().getRoleName())) {
                                    startActivity(FirstActivity.class);

                                } else if ("e4841356367111e999701866da6e8230".equals(getUserData().getRoleId())) {
                                    startActivity(GpsQueryHomeActivity.class);
                                } else {
                                    startActivity(MainActivity.class);
                                }


                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        // Finishing removes the splash from the back stack, so pressing back on
                        // the next screen does not return here.
                        finish();
                    }
                }, 2000);

    }

    /**
     * Left empty, so back cannot close or skip the splash during the delay.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    public void onSuccess(String result, String formUrl) {
        HttpUtil.Log(result);
        HttpUtil.Log(formUrl);
    }

    /**
     * 是否首次启动
     */
    private boolean isFirst() {
        return PreferencesUtil.getBooleanPreferences(this, "loansapp_isFirst", true);
    }

    /**
     * 读取图片
     */
    public Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and has no alpha, half the memory of ARGB_8888, at the
        // cost of transparency and some colour depth.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }
}
