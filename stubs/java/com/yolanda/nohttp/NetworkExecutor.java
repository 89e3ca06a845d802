/*
 * Stand-in for NoHttp (not served by any registry): what sends the requests.
 */
package com.yolanda.nohttp;

import okhttp3.OkHttpClient;

public interface NetworkExecutor {

    /** A client set up with the given timeouts in milliseconds. */
    OkHttpClient client(int connectTimeout, int readTimeout);
}
