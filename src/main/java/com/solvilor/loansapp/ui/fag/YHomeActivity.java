/*
 * Hosts two tabbed screens, the subscription list fragment and YOrderActivity, inside one
 * container, and routes every title-bar click through initNav. onCreate registers a refresh
 * receiver, builds the views and fragments, and then selects the first tab; onDestroy unregisters
 * the same receiver. Tabs are switched by showing one fragment and hiding the other. The search
 * and add buttons open other screens with a parameter map stored under the extra "data". When the
 * add screen returns OK with isCreate set to "1", the second tab is selected and an "action.jump"
 * broadcast is sent.
 */
package com.solvilor.loansapp.ui.fag;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.filter.FinishBroadcast;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.ui.yuegeche.YSearchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 预约主界面
 */
public class YHomeActivity extends FragmentActivity implements
        View.OnClickListener {

    /**
     * Request code for the add screen; onActivityResult acts only on this code.
     */
    public static final int ITEMINDEX = 10086; // 添加客户请求码
    public static final int BOTTOM1 = 1;
    public static final int BOTTOM2 = 2;
    private RelativeLayout rl_parent;
    private LinearLayout rl_return;

    private ImageView iv_search, iv_add;

    private TextView tv_1, tv_2;

    private FrameLayout fl_content;
    // 标签对应的碎片
    private ArrayList<Fragment> fragments;

    private long exitTime = 0;

    public FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private YCustomerFragment yc;
    private YOrderActivity yo;
    protected Toast mToast;

    /**
     * 红点提示
     */
    private TextView tv_red_point;
    /**
     * Read once by refreshView during creation; nothing in this class assigns it again, so the
     * first tab is the one that opens.
     */
    private int type = BOTTOM1; // 默认是第一个标签

    protected FinishBroadcast broadcast; // 广播监听返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ymain);
        // The order matters: findView creates the fragments and the tab views, and refreshView
        // needs tv_1 and tv_2 to exist before it selects a tab.
        getData();
        findView();
        refreshView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取数据
     */
    protected void getData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        //注册广播接收者
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }

    //广播接收者
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent){
            String action = intent.getAction();
            // tv_red_point is set in findView; the dot is only made visible here.
            if(action.equals("action.refresh")){
                tv_red_point.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 找到view
     */
    protected void findView() {
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);

        rl_return = (LinearLayout) findViewById(R.id.rl_return); // 返回按钮
        rl_return.setOnClickListener(this);
        iv_search = (ImageView) findViewById(R.id.iv_search); // 搜索按钮
        iv_search.setOnClickListener(this);
        iv_add = (ImageView) findViewById(R.id.iv_add); // 添加按钮
        iv_add.setOnClickListener(this);

        // 小红点提示
        tv_red_point = (TextView)findViewById(R.id.tv_red_point);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragments = new ArrayList<Fragment>();

        // Looking the fragments up by tag first reuses instances the manager already holds, for
        // example after the activity is recreated, so duplicates are not added to the container.
        yc = (YCustomerFragment) fragmentManager.findFragmentByTag("yc");
        yo = (YOrderActivity) fragmentManager.findFragmentByTag("yo");
        if (yc == null) {
            yc = new YCustomerFragment();
            fragmentTransaction.add(R.id.fl_content, yc, "yc");
        }
        if (yo == null) {
            yo = new YOrderActivity();
            fragmentTransaction.add(R.id.fl_content, yo, "yo");
        }
        // The order of this list defines the indexes switchFragment uses: 0 for yc and 1 for yo.
        fragments.add(yc);
        fragments.add(yo);

        // The first fragment starts visible and the second hidden, matching tv_1 being marked
        // selected below.
        fragmentTransaction.show(yc).hide(yo);
        fragmentTransaction.commit();

        // 顶部按钮
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_1.setOnClickListener(this);
        tv_1.setSelected(true);
        tv_2.setOnClickListener(this);
    }
    /**
     * 刷新界面
     */
    protected void refreshView() {
        // With type at BOTTOM1, this calls initNav(tv_1), which marks the first tab selected and
        // runs switchFragment(0).
        switch (type) {
            case BOTTOM1:
                initNav(tv_1);
                break;
            case BOTTOM2:
                initNav(tv_2);
                break;
            default:
                initNav(tv_1);
                break;
        }
    }

    /***
     * 设置顶部title按钮点击事件
     */
    @SuppressLint("NewApi")
    private void initNav(View v) {
        // Shared by onClick and refreshView; any id not listed here does nothing.
        switch (v.getId()) {
            case R.id.rl_return: // 返回上一页
                finish();
                break;
            case R.id.iv_search: // 搜索框
                HashMap<String, String> map = new HashMap<>();
                map.put("loan_type", "0");
                map.put("carType", "");
                map.put("isIns", "0");
                // 判断当前fragment是哪个
                if (tv_1.isSelected()) {
                    map.put("flag", "0");
                } else {
                    map.put("flag", "1");
                }
                startActivity(YSearchActivity.class, map);
                break;
            case R.id.tv_1: // 预约客户
                tv_1.setSelected(true);
                tv_2.setSelected(false);
                switchFragment(0);
                break;
            case R.id.tv_2: // 预约单
                tv_1.setSelected(false);
                tv_2.setSelected(true);
                switchFragment(1);
                break;
            case R.id.iv_add: // 添加按钮
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("loan_type", "0");
                map2.put("carType", "");
                map2.put("isYueOrder","1");
                // The result comes back to onActivityResult under ITEMINDEX.
                this.startActivityForResult(AddCustomerActivity.class, map2, ITEMINDEX);
                break;
        }
    }

    /**
     * 注释：切换碎片 0表示预约客户 1表示预约单
     */

    public void switchFragment(int i){
        // A new transaction is begun on each call, since a committed transaction cannot be reused.
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Shows only index i and hides every other entry; e.g. i = 1 shows yo and hides yc, while
        // an index outside 0..1 hides both.
        for (int i2 = 0; i2 < fragments.size(); i2++) {
            // 是否选中
            if (i == i2) {
                fragmentTransaction.show(fragments.get(i));
            } else {
                fragmentTransaction.hide(fragments.get(i2));
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getData, which passes the same receiver object.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume and pause to the analytics agent so its visible time is
        // tracked.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示提示toast信息
     * @param msg
     */
    public void showToast(String msg) {
        // Null or empty text is dropped without showing anything.
        if (TextUtils.isEmpty(msg))
            return;
        // One Toast is created lazily and reused, so a new message replaces the current text
        // instead of queueing another toast.
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 页面跳转
     *
     * @param cls
     */
    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 页面跳转
     *
     * @param cls
     * @param intent
     */
    public void startActivity(Class<?> cls, Object intent) {
        Intent mIntent = new Intent(this, cls);
        if (null != intent) {
            // The extra is stored under "data" and must be Serializable, or the cast throws; the
            // HashMaps passed from initNav meet this.
            mIntent.putExtra("data", (Serializable) intent);
        }
        startActivity(mIntent);
        // Slides the new screen in from the right; startActivityAnim uses the bottom animations
        // instead.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    //startActivityAnim
    public void startActivityAnim(Class<?> cls, Object intent) {
        Intent mIntent = new Intent(this, cls);
        if (null != intent) {
            mIntent.putExtra("data", (Serializable) intent);
        }
        startActivity(mIntent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void onClick(View v) {
        initNav(v);
    }

    /**
     * Uses the same extra handling as startActivity but no custom transition, and the result
     * returns under the given request code.
     */
    public void startActivityForResult(Class<?> cls, Object intent, int result) {
        Intent mIntent = new Intent(this, cls);
        if (null != intent) {
            mIntent.putExtra("data", (Serializable) intent);
        }
        startActivityForResult(mIntent, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ITEMINDEX:
                    // 刷新界面
                    if(null!=data) {
                        if("1".equals(data.getStringExtra("isCreate"))) {
                            // Moves to the second tab just as a tap on tv_2 would, before the
                            // broadcast is sent.
                            initNav(tv_2);
                            // 发送跳转广播
                            Intent intent=new Intent();
                            intent.setAction("action.jump");
                            sendBroadcast(intent);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
