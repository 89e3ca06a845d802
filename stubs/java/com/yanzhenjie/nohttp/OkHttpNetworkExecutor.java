/*
 * Stand-in for NoHttp's OkHttp executor (not served by any registry): sends requests with
 * okhttp3.
 */
package com.yanzhenjie.nohttp;

import com.yolanda.nohttp.NetworkExecutor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpNetworkExecutor implements NetworkExecutor {

    @Override
    public OkHttpClient client(int connectTimeout, int readTimeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
