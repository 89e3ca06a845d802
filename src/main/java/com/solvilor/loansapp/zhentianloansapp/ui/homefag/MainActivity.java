/*
 * Hosts the main screen: two fragments share one container and are switched by showing one and
 * hiding the other, while the middle tab opens a separate activity instead of a fragment. onCreate
 * registers the activity with ActivityExitManage and registers a FinishBroadcast receiver, and
 * onDestroy undoes both. The back key needs two presses within 2000 ms; the second sends the
 * finish broadcast that the registered receivers listen for.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.homefag;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.solvilor.loansapp.ActivityExitManage;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.filter.FinishBroadcast;
import com.solvilor.loansapp.ui.homepage.HomePageActivity2_3_1;

/**
 * 主界面：底部标签 办公(HomeOneFragment) / 业务(业务首页 HomePageActivity2_3_1) / 我的(HomeFourFragment)
 * It hosts androidx fragments, so it is a FragmentActivity like YHomeActivity; the app's
 * BaseActivity is a plain Activity and cannot host them.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Only tv_office and tv_mine carry a selected state; tv_business launches an activity and is
     * never marked selected.
     */
    private TextView tv_office, tv_business, tv_mine;
    private HomeOneFragment homeOneFragment;
    private HomeFourFragment homeFourFragment;
    /**
     * Time of the last back press that showed the toast; 0 makes the first press always show it.
     */
    private long exitTime = 0;

    private FinishBroadcast broadcast; // 退出程序的广播

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExitManage.addActivity(this);
        setContentView(R.layout.zt_activity_main);
        broadcast = new FinishBroadcast();
        registerReceiver(broadcast, new IntentFilter("com.solvilor.loansapp.finshAllActivity"));

        tv_office = (TextView) findViewById(R.id.tv_office);
        tv_business = (TextView) findViewById(R.id.tv_business);
        tv_mine = (TextView) findViewById(R.id.tv_mine);
        tv_office.setOnClickListener(this);
        tv_business.setOnClickListener(this);
        tv_mine.setOnClickListener(this);

        // After recreation the fragment manager restores fragments by tag, so they are looked up
        // first to avoid adding a second copy of each.
        homeOneFragment = (HomeOneFragment) getSupportFragmentManager().findFragmentByTag("homeOne");
        homeFourFragment = (HomeFourFragment) getSupportFragmentManager().findFragmentByTag("homeFour");
        // If either is missing, both are created and added, with the fourth-tab fragment hidden so
        // the office tab is shown first.
        if (homeOneFragment == null || homeFourFragment == null) {
            homeOneFragment = new HomeOneFragment();
            homeFourFragment = new HomeFourFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, homeOneFragment, "homeOne")
                    .add(R.id.fl_content, homeFourFragment, "homeFour")
                    .hide(homeFourFragment)
                    .commit();
        }
        // Tab selection is derived from the fragment's hidden flag, so a restored screen that was
        // on the mine tab keeps that tab selected.
        tv_office.setSelected(!homeOneFragment.isHidden());
        tv_mine.setSelected(homeOneFragment.isHidden());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_office: //办公
                tv_office.setSelected(true);
                tv_mine.setSelected(false);
                getSupportFragmentManager().beginTransaction().show(homeOneFragment).hide(homeFourFragment).commit();
                break;
            case R.id.tv_business: //业务
                startActivity(new Intent(this, HomePageActivity2_3_1.class));
                break;
            case R.id.tv_mine: //我的
                tv_office.setSelected(false);
                tv_mine.setSelected(true);
                getSupportFragmentManager().beginTransaction().show(homeFourFragment).hide(homeOneFragment).commit();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两秒内连按两次返回键退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press at 10000 ms with exitTime 0 shows the toast and stores 10000. A second press
            // at 11500 differs by 1500, so the broadcast is sent; at 12500 it would differ by 2500
            // and show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, getResources().getString(R.string.pressAgain), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.solvilor.loansapp.finshAllActivity");
                sendBroadcast(intent);
            }
            // Returning true consumes the back key, so the default handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(broadcast);
        ActivityExitManage.removeActivity(this);
    }
}
