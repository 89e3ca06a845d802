/*
 * Stand-in for the Baidu Map SDK (not served by any registry): initialisation keeps the
 * application context, the API key from the manifest meta-data "com.baidu.lbsapi.API_KEY" and
 * the coordinate type.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SDKInitializer {

    private static Context sContext;
    private static String sApiKey;
    private static CoordType sCoordType = CoordType.BD09LL;

    /**
     * Only reads the key; the real SDK also verifies it online.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            sApiKey = info.metaData == null ? null : info.metaData.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            sApiKey = null;
        }
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    /** The manifest API key, or null before initialize or when the manifest has none. */
    public static String getApiKey() {
        return sApiKey;
    }
}
