/*
 * Hosts two tabs: tv_1 shows a YDQCustomerFragment and tv_2 a YDQOrderActivity fragment, both
 * added once to fl_content and swapped by show/hide rather than replacement, so each keeps its
 * state. Every click goes through onClick to initNav, which dispatches on the view id to switch
 * tabs, open search, open the add-customer screen or close. A receiver registered in getData and
 * removed in onDestroy shows a red point on "action.refresh". When the add-customer screen returns
 * OK with isCreate "1", the second tab is selected and "action.jump" is broadcast.
 */
package com.solvilor.loansapp.ui.ydqfag;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.solvilor.loansapp.ui.yuedianqian.YDQSearchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YDQHomeActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Tab values for type; refreshView selects tv_1 for BOTTOM1 and for any unknown value.
     */
    public static final int BOTTOM1 = 1;
    public static final int BOTTOM2 = 2;
    /**
     * Request code for the add-customer screen, checked in onActivityResult.
     */
    public static final int ITEMINDEX = 10086;
    private TextView tv_1, tv_2;
    public FragmentManager fragmentManager;
    private LinearLayout rl_return;
    private YDQCustomerFragment yc;
    private YDQOrderActivity yo;
    /**
     * Order matters: index 0 is yc and index 1 is yo, matching the ids that initNav passes to
     * switchFragment.
     */
    private ArrayList<Fragment> fragments;
    private long exitTime = 0;
    private int type = BOTTOM1;
    private FrameLayout fl_content;
    private ImageView iv_add, iv_search;
    private TextView tv_red_point;
    private RelativeLayout rl_parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ymain);
        getData();
        // findView must come before refreshView, which reads tv_1 and tv_2 through initNav.
        findView();
        refreshView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Registers for "action.refresh", which turns on the red point. The receiver is unregistered
     * in onDestroy.
     */
    protected void getData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
//		 注册广播
        this.registerReceiver(mRefreshBroadcastReceiver, intentFilter);

    }


    protected void findView() {
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        rl_return = (LinearLayout) findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);
        tv_red_point = (TextView) findViewById(R.id.tv_red_point);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragments = new ArrayList<>();
        // After recreation the fragment manager may already hold the fragments under these tags;
        // reusing them avoids adding a second copy of each into fl_content.
        yc = (YDQCustomerFragment) fragmentManager.findFragmentByTag("yc");
        yo = (YDQOrderActivity) fragmentManager.findFragmentByTag("yo");
        if (yc == null) {
            yc = new YDQCustomerFragment();
            fragmentTransaction.add(R.id.fl_content, yc, "yc");
        }
        if (yo == null) {
            yo = new YDQOrderActivity();
            fragmentTransaction.add(R.id.fl_content, yo, "yo");
        }
        fragments.add(yc);
        fragments.add(yo);
        // The first tab is visible at start; tv_1 is marked selected below to match.
        fragmentTransaction.show(yc).hide(yo);
        fragmentTransaction.commit();

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_1.setOnClickListener(this);
        tv_1.setSelected(true);
        tv_2.setOnClickListener(this);

    }

    protected void refreshView() {
        // type starts as BOTTOM1 and is not changed in this class, so this reapplies the first
        // tab.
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

    @SuppressLint("NewApi")
    private void initNav(View view) {
        Map<String, Object> maps;
        switch (view.getId()) {
            case R.id.iv_search:
                maps = new HashMap<>();
                maps.put("loan_type", "6");
                maps.put("carType", "sec_hd");
                maps.put("isIns","0");
                // flag tells the search screen which tab was active: "0" for the first, "1" for
                // the second.
                if (tv_1.isSelected()) {
                    maps.put("flag", "0");
                } else {
                    maps.put("flag", "1");
                }
                // The map travels as the "data" extra, which works because HashMap is
                // Serializable.
                startActivity(YDQSearchActivity.class, maps);
                break;
            case R.id.iv_add:
                maps = new HashMap<>();
                maps.put("loan_type", "6");
                maps.put("carType", "sec_hd");
                maps.put("isYueOrder","3");

                // Goes through the local startActivityForResult, which adds no transition
                // animation; the result is handled under ITEMINDEX.
                startActivityForResult(AddCustomerActivity.class, maps, ITEMINDEX);
                break;
            case R.id.rl_return:
                finish();
                break;
            case R.id.tv_1:
                tv_1.setSelected(true);
                tv_2.setSelected(false);
                switchFragment(0);
                break;
            case R.id.tv_2:
                tv_1.setSelected(false);
                tv_2.setSelected(true);
                switchFragment(1);
                break;
        }
    }

    /**
     * Shows the fragment at index id and hides every other one, so an id outside 0..1 hides both.
     * Each call opens a new transaction stored in fragmentTransaction.
     */
    public void switchFragment(int id) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        for (int i = 0; i < fragments.size(); i++) {
            if (id == i) {
                fragmentTransaction.show(fragments.get(id));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected Toast mToast;

    public void showToast(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // One Toast is kept and reused, so a new message replaces the text of the current one
        // instead of queueing another; null or empty text returns early.
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        mToast.setText(str);
        mToast.show();
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * obj must be Serializable or the cast throws ClassCastException; null sends no extra. The new
     * screen slides in from the right.
     */
    public void startActivity(Class<?> clazz, Object obj) {
        Intent intent = new Intent(this, clazz);
        if (obj != null) {
            intent.putExtra("data", (Serializable) obj);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
    }

    /**
     * Same as startActivity(Class, Object) but with the bottom slide-in and slide-out animations.
     */
    public void startActivityAnim(Class<?> clazz, Object obj) {
        Intent intent = new Intent(this, clazz);
        if (obj != null) {
            intent.putExtra("data", (Serializable) obj);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    protected FinishBroadcast broadcast;

    @Override
    public void onClick(View v) {
        initNav(v);
    }

    public void startActivityForResult(Class<?> clazz, Object obj, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (obj != null) {
            intent.putExtra("data", (Serializable) obj);
        }

        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ITEMINDEX) {//创建成功后跳转查看
            // initNav(tv_2) selects the second tab as if it were tapped; "action.jump" then goes
            // out to any receiver registered for it, none of which is in this class.
            if (data != null && "1".equals(data.getStringExtra("isCreate"))) {
                initNav(tv_2);
                Intent intent = new Intent();
                intent.setAction("action.jump");
                sendBroadcast(intent);
            }

        }
    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.refresh")) {
                // Nothing in this class hides the point again.
                tv_red_point.setVisibility(View.VISIBLE);
            }
        }
    };
}
