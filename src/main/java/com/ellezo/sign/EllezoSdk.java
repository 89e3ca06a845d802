/*
 * Sets up shared SDK state once per process: Init keeps the application context, opens
 * preferences, configures NoHttp networking and creates the location service, exposing the context
 * and the service through static fields.
 */
package com.ellezo.sign;

import android.content.Context;
import android.os.Vibrator;

import com.ellezo.sign.tools.LocationService;
import com.ellezo.sign.util.PreferUtils;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.cache.DBCacheStore;

public class EllezoSdk {

    public static LocationService locationService;

    public static Context sContext;

    public static void Init(Context context){
        // Only the first call does any work; later calls, even with another context, return
        // without changing anything.
        if(sContext == null){
            // The application context is stored instead of the passed one, so a caller's activity
            // is not held by this static field.
            sContext = context.getApplicationContext();
            Logger.setDebug(false);
            //sharedPreferences初始化
            PreferUtils.openFile(sContext);
            // 初始化nohttp
            NoHttp.initialize(sContext, new NoHttp.Config()
                .setConnectTimeout(200000)
                .setReadTimeout(200000)
                .setCacheStore(new DBCacheStore(sContext)
            ).setNetworkExecutor(new OkHttpNetworkExecutor()));
            // 定位相关
            locationService = new LocationService(context.getApplicationContext());
            Vibrator vibrator =(Vibrator)context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

}
