/*
 * Starts an activity for a result with the bundle's entries as intent extras; the result comes
 * back to the given activity.
 */
package com.ellezo.sign.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * des:页面跳转
 */
public class IntentUtil {

    public static void startActivtyForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
