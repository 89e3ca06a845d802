/*
 * Stand-in for NoHttp (not served by any registry): the response cache store. The sign layer
 * sends every request without caching, so it keeps nothing.
 */
package com.yolanda.nohttp.cache;

import android.content.Context;

public class DBCacheStore {

    public DBCacheStore(Context context) {
    }
}
