/*
 * Stand-in for OkGo 2.x (not served by any registry), over okhttp3: the global settings
 * (timeouts, retries on timeout, cookie store, request logging) build one shared OkHttpClient,
 * and results are delivered on the main thread.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static Application context;
    private static OkGo instance;

    /**
     * Timeouts that are never set keep OkHttp's defaults of 10 seconds, while OkGo 2.x starts from
     * 60 seconds.
     */
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private int retryCount;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request and its response code (and, if asked, network failures) under tag. */
    public synchronized OkGo debug(String tag, final Level level, final boolean isLogException) {
        // Only the method, URL and status code are logged here; OkGo 2.x's logging interceptor
        // also prints headers and bodies.
        final Logger logger = Logger.getLogger(tag);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                logger.log(level, request.method() + " " + request.url());
                try {
                    Response response = chain.proceed(request);
                    logger.log(level, response.code() + " " + request.url());
                    return response;
                } catch (IOException e) {
                    if (isLogException) logger.log(level, request.url().toString(), e);
                    throw e;
                }
            }
        });
        client = null;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long milliseconds) {
        builder.connectTimeout(milliseconds, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long milliseconds) {
        builder.readTimeout(milliseconds, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long milliseconds) {
        builder.writeTimeout(milliseconds, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** Only NO_CACHE exists: responses are never cached. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        // The argument is ignored; OkGo 2.x has further modes, such as FIRST_CACHE_THEN_REQUEST,
        // that store and reuse responses.
        return this;
    }

    /** Without a cache there is nothing to expire. */
    public OkGo setCacheTime(long cacheTime) {
        // Ignored here; in OkGo 2.x this limits how long a cached response is used.
        return this;
    }

    /** How many times a request that timed out is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public synchronized OkGo setCookieStore(final CookieStore cookieStore) {
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieStore.saveCookie(url, cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return cookieStore.loadCookie(url);
            }
        });
        client = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Handler getDelivery() {
        return delivery;
    }
}
