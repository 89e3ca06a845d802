/*
 * Broadcast receiver that opens the gesture login screen whenever a broadcast arrives while the
 * app's process is not in the foreground. isAppOnFreground scans running processes for one named
 * after the package with foreground importance; it reads mContext, so onReceive must set that
 * field first.
 */
package com.solvilor.loansapp.widget;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.ui.gesturekey.GestureLoginActivity;

import java.util.List;

public class GestureService extends BroadcastReceiver {

    private Context mContext;
    private static boolean isRun = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Log.e("广播接收者",intent.getStringExtra("mydatas"));
        // isRun starts true, so the launch below runs exactly when the app is not in the
        // foreground and isRun is reset to true at once.
        if (!isAppOnFreground()) {
            isRun = false;
        }
        if (!isRun) {
            isRun = true;
            Intent i = new Intent(context, GestureLoginActivity.class);
            // A receiver's context is not an activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * 程序是否在前台运行
     *
     * @return 在前台运行时返回true
     */
    public boolean isAppOnFreground() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mContext.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // No process list means the app is treated as being in the background.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
