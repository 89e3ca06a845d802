/*
 * Opens the system app-details settings screen for the given package, where the user can change
 * its permissions. The package name is used exactly as passed in.
 */
package com.ellezo.sign.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * des:打开本应用的权限设置页面
 */
public class PermissionPageUtils {

    private Activity activity;
    private String packageName;

    public PermissionPageUtils(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        activity.startActivity(intent);
    }
}
