package com.solvilor.loansapp.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvilor.loansapp.ActivityExitManage;

/**
 * 退出广播：on the finish-all action ("com.solvilor.loansapp.finshAllActivity", sent by a second
 * back press on a home screen) every open activity is finished, which closes the app.
 */
public class FinishBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is never checked; any broadcast delivered here closes every tracked
        // activity.
        ActivityExitManage.finishAll();
    }
}
