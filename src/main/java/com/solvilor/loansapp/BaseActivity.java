/*
 * Supplies the shared base for the app's screens. Each subclass passes its layout id, and whether
 * it has the common title bar, to a constructor; onCreate then inflates that layout, records the
 * screen size, registers two receivers and calls initTitle, getData, findView and refreshView in
 * that order. Many protected getter and setter pairs persist objects through PreferencesUtil,
 * under fixed keys or under keys the caller gives, and the cache helpers join the cachedata map
 * with per-record upload-child maps to count and list pending files. A countdown shared through
 * the static isRun flag counts seconds while the app is in the background, and after 300 ticks the
 * next onResume opens GestureLoginActivity for users whose key flag is set.
 */
package com.solvilor.loansapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.solvilor.loansapp.filter.FinishBroadcast;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.CacheObj;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.PreferencesCityObj;
import com.solvilor.loansapp.obj.UploadDataObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.Valuation;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.order.UpdataChildVo;
import com.solvilor.loansapp.obj.up.BizVehicleAssessVo;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;
import com.solvilor.loansapp.obj.update_2_9.FactoryVo;
import com.solvilor.loansapp.obj.update_2_9.VideoAssistantCacheVo;
import com.solvilor.loansapp.ui.gesturekey.GestureLoginActivity;
import com.solvilor.loansapp.util.BarTextColorUtils;
import com.solvilor.loansapp.util.CircleTransform;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must implement getData, findView, refreshView and onSuccess(String, String); onCreate
 * runs the first three once, after the layout and title bar are ready.
 */
public abstract class BaseActivity extends Activity {

    /**
     * The title bar fields are filled only by initTitle when mHasTitle is true, so they stay null
     * on screens built without a title.
     */
    protected RelativeLayout public_title_bar;

    protected LinearLayout ll_back;
    protected ImageView iv_brush;
    protected ImageView iv_collect;
    protected TextView tv_backtxt;
    protected TextView tv_title;
    protected TextView tv_right;
    protected ImageView iv_info;
    /**
     * 屏幕宽度
     */
    protected int w;
    /**
     * 屏幕高度
     */
    protected int h;

    /**
     * Created lazily by the first showToast call and reused afterwards, so one activity holds at
     * most one Toast.
     */
    protected Toast mToast;

    /**
     * Passed to setContentView in onCreate; both constructors overwrite the default 0.
     */
    protected int mLayoutId = 0;
    protected boolean mHasTitle = true;

    /**
     * Each subclass calls one of these from its own no-argument constructor, because the system
     * creates activities without arguments; this form always enables the title bar.
     */
    public BaseActivity(int layoutId) {
        mLayoutId = layoutId;
        mHasTitle = true;
    }

    public BaseActivity(int layoutId, boolean hasTitle) {
        mLayoutId = layoutId;
        mHasTitle = hasTitle;
    }


    /**
     * Set by registerBoradcastReceiver and unregistered in onDestroy when it is not null.
     */
    protected FinishBroadcast broadcast;

    /**
     * Static, so one list is shared by every instance of every subclass.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();

    /**
     * Walks the shared list and calls finish on each activity it holds.
     */
    public static void deleteAllActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        if (activityList.size() == 0) {
            activityList.clear();
        }
    }

    /**
     * Each call resets the configuration to its defaults before returning, so values such as font
     * scale are back at their defaults for every resource lookup in subclasses, getResString
     * included.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the manager tracks only screens that have
        // not yet been destroyed.
        ActivityExitManage.addActivity(this);
        // The layout must be set before initTitle and findView, which look views up by id.
        setContentView(mLayoutId);
        Display display = getWindowManager().getDefaultDisplay();
        // Width and height of the default display in pixels, stored in w and h for subclasses.
        w = display.getWidth();
        h = display.getHeight();
        BarTextColorUtils.setWindowStatusBarColor(this, R.color.white, 0);

        // mSpUtil must be set here, before onResume reads the user's key flag through it.
        mApplication = ZS_FinancailApplication.getInstance();
        mSpUtil = mApplication.getSharePre();
        // checkNet fills cm, which netReceive reads on each connectivity broadcast, so it has to
        // run before registerBroadcast.
        checkNet();
        // Priority 100 for the finish-all receiver; onDestroy unregisters it.
        registerBoradcastReceiver(100);
        registerBroadcast();
        // Order matters: the title views exist before getData, and findView runs before
        // refreshView fills the views.
        initTitle();
        getData();
        findView();
        refreshView();
    }

    /**
     * The stored object must be a UserVo or the cast throws; onResume calls this twice in one
     * check.
     */
    protected UserVo getUserData() {
        return (UserVo) PreferencesUtil.getPreferences(this, "loansapp_user");
    }

    protected void setMortgageCorpBank(MortgageCorpBankVo mortgageCorpBankVo){
        PreferencesUtil.setPreferences(this,"loansapp_mortgagecorpbank",mortgageCorpBankVo);
    }
    protected MortgageCorpBankVo getMortgageCorpBank(){
        return (MortgageCorpBankVo) PreferencesUtil.getPreferences(this,"loansapp_mortgagecorpbank");
    }
    protected void setUserData(UserVo bean) {
        PreferencesUtil.setPreferences(this, "loansapp_user", bean);
    }

    protected void setPhone(String zs_phoneNo) {
        PreferencesUtil.setPreferences(this, "loansapp_zs_phone_no", zs_phoneNo);
    }

    protected String getPhone() {
        return PreferencesUtil.getStringPreferences(this, "loansapp_zs_phone_no");
    }

    protected void setDepartment(String zs_department) {
        PreferencesUtil.setPreferences(this, "loansapp_zs_department", zs_department);
    }

    protected String getDepartment() {
        return PreferencesUtil.getStringPreferences(this, "loansapp_zs_department");
    }

    protected void setEmail(String zs_email) {
        PreferencesUtil.setPreferences(this, "loansapp_zs_email", zs_email);
    }

    protected String getEmail() {
        return PreferencesUtil.getStringPreferences(this, "loansapp_zs_email");
    }

    /**
     * interview 视频面签链接
     *
     * @param url
     */
    protected void setVideoInterviewUrl(String url) {
        PreferencesUtil.setPreferences(this, "loansapp_zs_videointerviewurl", url);
    }

    protected String getVideoInterviewUrl() {
        return PreferencesUtil.getStringPreferences(this, "loansapp_zs_videointerviewurl");
    }

    /**
     * The key is the type followed by "KeyCode"; for example type "face" is stored under
     * "faceKeyCode".
     */
    protected void setKeyCode(String type, String faceFlage) {
        PreferencesUtil.setPreferences(this, type + "KeyCode", faceFlage);
    }

    protected String getKeyCode(String type) {
        return PreferencesUtil.getStringPreferences(this, type + "KeyCode");
    }

    protected void setSeriers_no(String series_no) {
        PreferencesUtil.setPreferences(this, "loansapp_series_no", series_no);
    }

    protected String getSeries_no() {
        // Read through the generic getPreferences and cast, so the value stored under this key
        // must be a String.
        return (String) PreferencesUtil.getPreferences(this, "loansapp_series_no");
    }

    protected void setSearchData(ArrayList<String> list) {
        PreferencesUtil.setPreferences(this, "loansapp_search", list);
    }

    protected ArrayList<String> getSearchData() {
        return (ArrayList<String>) PreferencesUtil.getPreferences(this, "loansapp_search");
    }

    /**
     * The tid alone is the whole key, the same way setUploadData, setLurData and the child-map
     * helpers use their keys, so each caller must pass a key that no other kind of entry uses.
     */
    protected void setNotUploadSign(ArrayList<BizViCustomerVo> list, String tid) {
        PreferencesUtil.setPreferences(this, tid, list);
    }

    protected ArrayList<BizViCustomerVo> getNotUploadSign(String tid) {
        return (ArrayList<BizViCustomerVo>) PreferencesUtil.getPreferences(this, tid);
    }

    protected void setSearchDealerData(ArrayList<String> list) {
        PreferencesUtil.setPreferences(this, "loansapp_searchdealer", list);
    }

    protected ArrayList<String> getSearchDealerData() {
        return (ArrayList<String>) PreferencesUtil.getPreferences(this, "loansapp_searchdealer");
    }

    protected void setSearchCustomerData(ArrayList<String> list) {
        PreferencesUtil.setPreferences(this, "loansapp_searchcustomer", list);
    }

    protected ArrayList<String> getSearchCustomerData() {
        return (ArrayList<String>) PreferencesUtil.getPreferences(this, "loansapp_searchcustomer");
    }

    protected void setPreferencesCity(ArrayList<PreferencesCityObj> data) {
        PreferencesUtil.setPreferences(this, "loansapp_ZS_PreferencesCity", data);
    }

    protected ArrayList<PreferencesCityObj> getPreferencesCity() {
        return (ArrayList<PreferencesCityObj>) PreferencesUtil.getPreferences(this, "loansapp_ZS_PreferencesCity");
    }

    protected void setFactoryList(ArrayList<FactoryVo> experDealerList) {
        PreferencesUtil.setPreferences(this, "loansapp_ZS_Factory", experDealerList);
    }

    protected ArrayList<FactoryVo> getFactoryList() {
        return (ArrayList<FactoryVo>) PreferencesUtil.getPreferences(this, "loansapp_ZS_Factory");
    }


    /**
     * The key is tid followed by the suffix; for example tid "T1" gives
     * "T1loansapp_ZS_CustomerObjList".
     */
    protected void setCustomerObjList(ArrayList<CustomerObj> customerObjList,String tid) {
        PreferencesUtil.setPreferences(this, tid+"loansapp_ZS_CustomerObjList", customerObjList);
    }

    protected ArrayList<CustomerObj> getCustomerObjList(String tid) {
        return (ArrayList<CustomerObj>) PreferencesUtil.getPreferences(this, tid+"loansapp_ZS_CustomerObjList");
    }

    /**
     * Returns false when nothing is stored for this user id.
     */
    protected boolean isSetLock(String userTId) {
        return PreferencesUtil.getBooleanPreferences(this, userTId, false);
    }

    /**
     * Stores the boolean under the bare user id, so that id must not also be used as a key for
     * other data.
     */
    protected void setIsLock(String userTId, boolean isLock) {
        PreferencesUtil.setPreferences(this, userTId, isLock);
    }

    /**
     * The cachedata map is keyed by record key (recordNo + type + tId) and holds one CacheObj
     * summary per record; setcacheUcv and setCacheListNum keep it up to date.
     */
    protected void setCacheData(HashMap<String, CacheObj> hashMap) {
        PreferencesUtil.setPreferences(this, "loansapp_cachedata", hashMap);
    }

    protected HashMap<String, CacheObj> getCacheData() {
        return (HashMap<String, CacheObj>) PreferencesUtil.getPreferences(this, "loansapp_cachedata");
    }

    protected void setUploadData(ArrayList<UploadDataObj> list,String tid) {
        PreferencesUtil.setPreferences(this,tid, list);
    }

    protected ArrayList<UploadDataObj> getUploadData(String tid) {
        return (ArrayList<UploadDataObj>) PreferencesUtil.getPreferences(this, tid);
    }

    /**
     * Each child map is stored under its record key; getCacheTotal and getCacheList later read it
     * back through CacheObj.getTid().
     */
    protected void setUploadChild(HashMap<String, UpdataChildVo> hashMap,String cid) {
        PreferencesUtil.setPreferences(this,cid, hashMap);
    }
    protected HashMap<String, UpdataChildVo> getUploadChild(String cid) {
        return (HashMap<String, UpdataChildVo>) PreferencesUtil.getPreferences(this, cid);
    }

    /**
     * Goes through the overridden getResources, so the default configuration is applied first.
     */
    protected String getResString(int resId) {
        return this.getResources().getString(resId);
    }

    /**
     * 注册广播
     *
     * @param level 广播注册级别
     */
    public void registerBoradcastReceiver(int level) {
        // Each call creates a new receiver for the finish-all action; the priority orders it among
        // receivers of an ordered broadcast, with higher values first.
        broadcast = new FinishBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.setPriority(level);
        myIntentFilter.addAction("com.solvilor.loansapp.finshAllActivity");
        // 注册广播
        registerReceiver(broadcast, myIntentFilter);
    }

    /**
     * 吐司
     *
     * @param msg 吐司显示内容
     */
    public void showToast(String msg) {
        // 内容为空时不显示
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast starts with empty text because setText below fills it on each call.
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        // Reusing one Toast means a new message replaces the text of the current one instead of
        // queueing another toast.
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * TSnackbar的显示
     *
     * @param view 根布局
     * @param msg
     */
    public void showSnackbar(View view, String msg) {
        // 内容为空时不显示
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Short-duration TSnackbar whose background is set to a fixed blue and whose text is set
        // to white.
        final TSnackbar snackbar = TSnackbar.make(view, msg, TSnackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#147EFB"));
        // snackbar_text is the text view inside the snackbar's own layout; it is recoloured so the
        // text shows on the blue background.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A non-null object must implement Serializable or the cast throws ClassCastException; the
     * target screen reads it from the "data" extra.
     */
    public void startActivity(Class<?> cls, Object object) {
        Intent intent = new Intent(this, cls);
        if (object != null) {
            intent.putExtra("data", (Serializable) object);
        }
        startActivity(intent);
    }

    /**
     * Same "data" extra as startActivity; the result comes back to onActivityResult with this
     * requestCode.
     */
    public void startActivityForResult(Class<?> cls, Object object, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (object != null) {
            intent.putExtra("data", (Serializable) object);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 过程数据
     */
    abstract protected void getData();

    /**
     * 找控件
     */
    abstract protected void findView();

    /**
     * 刷新界面
     */
    abstract protected void refreshView();

    /**
     * When the title is enabled, the layout must contain ll_back, or setting its listener throws
     * NullPointerException; the other title views are only looked up.
     */
    protected void initTitle() {
        if (!mHasTitle) {
            return;
        }
        public_title_bar = (RelativeLayout) findViewById(R.id.public_title_bar);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);

        ll_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the screen closes.
                hideKeyboard(v);
                finish();
            }
        });
        iv_brush = (ImageView) findViewById(R.id.iv_brush);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        tv_backtxt = (TextView) findViewById(R.id.tv_backtxt);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
    }

    /**
     * 获取软件版本号
     */
    public String getVersion() {
        // Returns an empty string if the package lookup fails.
        PackageManager manager;
        PackageInfo info = null;
        String versionName = "";
        manager = this.getPackageManager();
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Loads url with corners rounded by roundPixel and shows drawableId if loading fails; any
     * exception is swallowed, leaving the view as it was.
     */
    public void displayImage(ImageView imageView, String url, int roundPixel, int drawableId) {
        try {
            Glide.with(this).load(url).error(drawableId)
                    .transform(new GlideRoundTransform(this, roundPixel))
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * Same as displayImage, but crops the image to a circle through CircleTransform.
     */
    public void displayImageR(ImageView imageView, String url, int drawableId) {
        try {
            Glide.with(this).load(url).error(drawableId)
                    .transform(new CircleTransform(this))
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * No error drawable here, so a failed load leaves whatever the view already shows.
     */
    public void displayImage(ImageView imageView, String url, int roundPixel) {
        try {
            Glide.with(this).load(url)
                    .transform(new GlideRoundTransform(this, roundPixel))
                    .into(imageView);
        } catch (Exception e) {

        }
    }



    /**
     * 隐藏键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // The window token comes from the view that currently has focus; nothing happens when no
        // view is focused.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isCamera is cleared just before the check below, so that branch runs on every resume.
        ZS_FinancailApplication.isCamera = false;


        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
        if (!ZS_FinancailApplication.isCamera) {
            // Resets this instance's background second counter.
            recLen = 0;
            // isRun is false only after the handler counted 300 ticks; it is set back to true here
            // so only the first resumed screen starts the unlock.
            if (!isRun) {
                isRun = true;
                //跳入解锁界面
                if (getUserData()!=null &&mSpUtil.getIskey(getUserData().getTid())) {
                    // The unlock screen opens only when a user is stored and mSpUtil reports the
                    // key flag for that user's tid.
                    startActivity(GestureLoginActivity.class);
                }
            } else {
                // With no lock pending, stops this instance's background countdown.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {

        // broadcast is null only if registerBoradcastReceiver never ran.
        if (broadcast != null) {
            unregisterReceiver(broadcast);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        ActivityExitManage.removeActivity(this);
        // Unregistered without a null or registration check, which relies on registerBroadcast
        // having run in onCreate.
        unregisterReceiver(netReceive);
        super.onDestroy();
    }

    /**
     * Static flag shared by all screens; true means no lock is pending, false means the background
     * limit was reached.
     */
    private static boolean isRun = true;
    /**
     * Per-instance timer, created in onStop and cancelled in onResume, the handler or onDestroy.
     */
    private Timer timer;
    private int recLen = 0;
    /**
     * Created during field initialisation, so it runs on the activity's main thread; each message
     * 1 adds one tick, and at 300 ticks of 1000 ms, about five minutes, it stops the timer and
     * sets isRun to false.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                recLen++;
                Log.e("recLen", recLen + "");
                if (recLen == 300) {
                    timer.cancel();
                    timer = null;
                    isRun = false;
                }
            }
        }
    };

    private ZS_FinancailApplication mApplication;
    private SharePrefersl mSpUtil;

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown starts only when no process of this package is in the foreground and the
        // camera flag is not set.
        if (!isAppOnFreground() && !ZS_FinancailApplication.isCamera) {
            TimerTask task = new TimerTask() {
                public void run() {
                    mHandler.sendEmptyMessage(1);
                }
            };
            if (timer == null) {
                // A daemon timer, so its thread does not keep the process alive.
                timer = new Timer(true);
            }
            // First tick after 1000 ms, then one every 1000 ms; ticks go through mHandler so
            // recLen is only changed on the main thread.
            timer.schedule(task, 1000, 1000);
        }
    }

    /*
    检测网络是否可用的代码：
     */
    private ConnectivityManager cm;

    private void checkNet() {
        // Kept in cm so netReceive can query the active network later.
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //通过isAvailable()方法判断是否可连接到网络:
        if (networkInfo != null && networkInfo.isAvailable()) {
            //使用 isConnected()方法判断是否连接到网络:
            if (networkInfo.isConnected()) {
            }
        }
    }


    //监听网络状态变化的广播
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // This action string equals ConnectivityManager.CONNECTIVITY_ACTION, which netReceive
        // compares against.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(netReceive, intentFilter);
    }

    private BroadcastReceiver netReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity broadcasts are examined; the current network is read from cm,
            // which checkNet set.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                    if (mNetworkInfo.isConnected()) {
                    } else {
                    }
                } else {
                }
            }
        }
    };


    /**
     * The first argument becomes the dialog title and the second its message.
     */
    protected AlertDialog showAlertDialog(String message, String title) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(title)
                .show();
        return alertDialog;
    }

    /**
     * Same title and message mapping; a button with a null listener still closes the dialog when
     * pressed.
     */
    protected AlertDialog showAlertDialog(String message, String title,
                                          String positiveBtnTitle, DialogInterface.OnClickListener positiveListener,
                                          String negativeBtnTitle, DialogInterface.OnClickListener negativeListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(title)
                .setPositiveButton(positiveBtnTitle, positiveListener)
                .setNegativeButton(negativeBtnTitle, negativeListener)
                .show();
        return alertDialog;
    }

    protected AlertDialog showAlertDialog(String message, String title, int icon,
                                          String positiveBtnTitle, DialogInterface.OnClickListener positiveListener,
                                          String negativeBtnTitle, DialogInterface.OnClickListener negativeListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(title)
                .setIcon(icon)
                .setPositiveButton(positiveBtnTitle, positiveListener)
                .setNegativeButton(negativeBtnTitle, negativeListener)
                .show();
        return alertDialog;

    }

    /**
     * The only onSuccess variant subclasses must implement; the JSONObject and tagged overloads do
     * nothing unless overridden.
     */
    public abstract void onSuccess(String jsonObject, String msg);

    public void onSuccess(JSONObject jsonObject, String msg) {
    }

    public void onSuccess(String jsonObject, String msg, int tag) {
    }

    /**
     * Shows the response message from baseModel, which must be non-null; the msg argument is not
     * shown.
     */
    public void onFail(BaseModel baseModel, String msg) {
        showToast(baseModel.getRespMsg());
    }

    public void onFail(BaseModel baseModel, String msg, int code) {
        showToast(baseModel.getRespMsg());
    }

    /**
     * An empty errorMsg shows nothing, because showToast returns early on empty text.
     */
    public void onCancel(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * A positive size hides the empty-state layout; a size of 0 or less shows it.
     */
    public void isNoData(int size, LinearLayout ll) {
        if (size > 0) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until a cachedata map exists; otherwise it counts the record's files and writes
     * or replaces one CacheObj summary.
     */
    public void setcacheUcv(String recordNo,String type,String previewImg,String orderRecNo,String tId){
        if (getCacheData()!=null){
            HashMap<String, UpdataChildVo> bookHashMap = getUploadChild(recordNo+type+tId);
            int number= 0;
            int number1= 0;
            if (bookHashMap!=null){
                Log.e("setcacheUcv",""+bookHashMap.size());
                for (String key : bookHashMap.keySet()) {
                    UpdataChildVo updataChildVo = bookHashMap.get(key);
                    if (updataChildVo!=null){
                        for (int i = 0; i < updataChildVo.getList().size(); i++) {
                            // File type 1 is counted into number1, which becomes videoNum; every
                            // other type goes to number, which becomes imageNum. For example,
                            // types 1, 2, 1 give videoNum "2" and imageNum "1".
                            if (updataChildVo.getList().get(i).getFileType()==1){
                                number1++;
                            }else {
                                number++;
                            }
                        }
                    }
                }
            }
            HashMap<String, CacheObj> cacheData = getCacheData();
            CacheObj cacheObj = new CacheObj();
            // The record key joins three strings, for example "R1" + "2" + "T9" gives "R12T9"; it
            // is the same key the child map was read with.
            cacheObj.setTid(recordNo+type+tId);
            cacheObj.setSerialNo(recordNo);
            cacheObj.setOrderNo(orderRecNo);
            cacheObj.setName(previewImg);
            cacheObj.setImageNum(number+"");
            cacheObj.setVideoNum(number1+"");
            // put replaces any earlier summary for the same record, and the whole map is written
            // back.
            cacheData.put(recordNo+type+tId,cacheObj);
            setCacheData(cacheData);
        }
    }
    /**
     * Recounts the record named by cacheObj.getTid() and rebuilds its summary, keeping serial
     * number, order number and name from the argument.
     */
    public void setCacheListNum(CacheObj cacheObj) {
        if (getCacheData() != null) {
            HashMap<String, UpdataChildVo> bookHashMap = getUploadChild(cacheObj.getTid());
            int number= 0;
            int number1= 0;
            if (bookHashMap != null) {
                Log.e("setCacheListNum", "" + bookHashMap.size());
                for (String key : bookHashMap.keySet()) {
                    UpdataChildVo updataChildVo = bookHashMap.get(key);
                    for (int i = 0; i < updataChildVo.getList().size(); i++) {
                            if (updataChildVo.getList().get(i).getFileType()==1){
                                number1++;
                            }else {
                                number++;
                            }
                    }
                }
            }
            HashMap<String, CacheObj> cacheData = getCacheData();
            CacheObj obj = new CacheObj();
            obj.setTid(cacheObj.getTid());
            obj.setSerialNo(cacheObj.getSerialNo());
            obj.setOrderNo(cacheObj.getOrderNo());
            obj.setName(cacheObj.getName());
            obj.setImageNum(number + "");
            obj.setVideoNum(number1 + "");
            // A record with no files left is dropped from cachedata instead of being stored with
            // zero counts.
            if (number==0 && number1 == 0) {
                cacheData.remove(cacheObj.getTid());
            } else {
                cacheData.put(cacheObj.getTid(), obj);
            }
            setCacheData(cacheData);
        }
    }


    /**
     * Adds up the list sizes of every child entry of every cached record; returns 0 when no
     * cachedata map exists.
     */
    public Integer getCacheTotal() {
        int size = 0 ;
        if (getCacheData() != null) {
            HashMap<String, CacheObj> cacheData = getCacheData();
            for (String key :cacheData.keySet()){
                CacheObj cacheObj = cacheData.get(key);
                HashMap<String, UpdataChildVo> bookHashMap = getUploadChild(cacheObj.getTid());
                if (bookHashMap!=null){
                    for (String s : bookHashMap.keySet()) {
                        Log.e("s",""+s);
                        Log.e("getCacheTotal",""+bookHashMap.size());
                        UpdataChildVo ucv = bookHashMap.get(s);
                        if (ucv!=null){
                            size += ucv.getList().size();
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * Flattens the child-entry lists of all cached records into one new list; it is empty when
     * nothing is cached.
     */
    public ArrayList<OrderDataListVo> getCacheList() {
        ArrayList<OrderDataListVo> list = new ArrayList<>();
        if (getCacheData() != null) {
            HashMap<String, CacheObj> bookHashMap = getCacheData();
            for (String key : bookHashMap.keySet()) {
                CacheObj cacheObj = bookHashMap.get(key);
                Log.e("getCacheList",""+key);
                HashMap<String, UpdataChildVo> bookHashMap1 = getUploadChild(cacheObj.getTid());
                if (bookHashMap1 != null) {
                    for (String s : bookHashMap1.keySet()){
                        Log.e("sdasd",""+s);
                        UpdataChildVo ucv = bookHashMap1.get(s);
                        if (ucv!=null){
                            list.addAll(ucv.getList());
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取本地视频截图
     */
    public Bitmap getVideoThumbnail(String url) {
        // Returns null when the data source cannot be set or no frame is read.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);                             //根据文件路径获取缩略图
            bitmap = retriever.getFrameAtTime();                      //获得视频帧的Bitmap对象
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally whether or not a frame was read.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    //缓存抵押评估数据
    protected void setLurData(String tid, ArrayList<Valuation> lurObjs) {
        // The tid is the whole key, shared with the other tid-keyed entries.
        PreferencesUtil.setPreferences(this, tid, lurObjs);
    }

    protected ArrayList<Valuation> getLurData(String tid) {
        return (ArrayList<Valuation>) PreferencesUtil.getPreferences(this, tid);
    }

    //缓存视频辅查协助数据
    protected void setVideoCache(ArrayList<VideoAssistantCacheVo> videoAssistantCacheVos, String key) {
        PreferencesUtil.setPreferences(this, key, videoAssistantCacheVos);
    }

    protected ArrayList<VideoAssistantCacheVo> getVideoCache(String key) {
        return (ArrayList<VideoAssistantCacheVo>) PreferencesUtil.getPreferences(this, key);
    }

    //暂存评估拍摄图片
    protected void setCarPhotos(String key, ArrayList<BizVehicleAssessVo> bizVehicleAssessVos) {
        PreferencesUtil.setPreferences(this, key, bizVehicleAssessVos);
    }

    protected ArrayList<BizVehicleAssessVo> getCarPhotos(String key) {
        return (ArrayList<BizVehicleAssessVo>) PreferencesUtil.getPreferences(this, key);
    }


    /**
     * 判断程序是否显示在前台
     *
     * @return true:程序运行在前台 false:程序运行在后台
     */
    public boolean isAppOnFreground() {
        // True only if a running process named like the package has foreground importance; a null
        // process list gives false.
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = this.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * The positive button only closes the dialog, and the negative button closes it and finishes
     * the activity.
     */
    protected void dialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //设置状态栏颜色
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // Below API 21 nothing is changed; errors are printed and not thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playvideo(String videourl) {
        // Opens the URL as video/mp4 in another app; if no app can handle it, startActivity throws
        // ActivityNotFoundException.
        Intent it = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videourl);
        it.setDataAndType(uri, "video/mp4");
        startActivity(it);
    }

}
