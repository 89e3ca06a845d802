/*
 * Stand-in for OkGo 2.x (not served by any registry): a cookie store kept in SharedPreferences
 * (through OkGo.init's context), so a server session outlives the app. Each cookie is stored in
 * its Set-Cookie form under the host that set it; expired ones are dropped when read.
 */
package com.lzy.okgo.cookie.store;

import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {

    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", 0);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = cookiesOf(url.host());
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) stored.add(cookie);
        }
        Set<String> values = new HashSet<>();
        for (Cookie cookie : stored) {
            values.add(cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), values).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (String host : prefs.getAll().keySet()) {
            for (Cookie cookie : cookiesOf(host)) {
                if (cookie.matches(url)) result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> cookiesOf(String host) {
        List<Cookie> cookies = new ArrayList<>();
        HttpUrl origin = HttpUrl.parse("http://" + host + "/");
        for (String value : prefs.getStringSet(host, new HashSet<String>())) {
            Cookie cookie = Cookie.parse(origin, value);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }
}
