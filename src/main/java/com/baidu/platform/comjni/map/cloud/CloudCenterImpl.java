/*
 * Sends cloud search, detail search and reverse-geocoding requests as asynchronous HTTP GETs and
 * reports each outcome to a single CloudListener. Each public entry point records the request type
 * in searchType and sets the token flag. buildRequestUrl then appends the auth token, phone info
 * and a signature, and sendRequest hands the URL to the HTTP client with a callback holding that
 * type. handleResponse takes a reply body with its type and parses it into the matching result
 * class, while a missing auth token is reported through notifyResult. Every listener call and
 * every listener swap happens under the same lock.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request's callback keeps the type it was sent as, so a second search call before the first
 * response arrives does not change how the earlier response is parsed and reported.
 */
public class CloudCenterImpl implements ICloudCenter {

    /**
     * Type code of the request being built (10001 search, 10002 detail, 10003 reverse geocode).
     * Each public method sets it before building the URL, because buildRequestUrl reports failures
     * with it and sendRequest copies it into the callback.
     */
    private int searchType;
    private CloudListener listener;

    /**
     * Guards listener: it is held around every callback and while the listener is replaced, so a
     * delivery never overlaps setCloudListener swapping it.
     */
    protected final Lock lock = new ReentrantLock();
    /**
     * Whether buildRequestUrl appends a token parameter. Every public request method resets it
     * (off for search and detail, on for reverse geocoding), so it is not carried over between
     * calls.
     */
    private boolean tokenEnabled = true;
    /**
     * Never changed in this class, so every built URL ends with a sign parameter.
     */
    private boolean signEnabled = true;
    private AsyncHttpClient httpClient;  //异步请求 HTTP 客户端

    String requestUrl;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    

    public CloudCenterImpl() {

        httpClient = new AsyncHttpClient();
    }

    /**
     * Reports a failure without a server reply. The listener gets an empty result object of the
     * given request type together with the given status code.
     */
    final void notifyResult(int status, int searchType) {

        // Unknown type codes fall to default, and no listener is told anything. buildRequestUrl
        // calls this with status -4 when no auth token is available.
        switch (searchType) {
            case 10001: // 云检索

                CloudSearchResult sresult = new CloudSearchResult();

                lock.lock();
                try {

                    listener.onGetSearchResult(sresult, status);
                } finally {
                    lock.unlock();
                }

                break;
            case 10002: // 详情检索

                DetailSearchResult dsresult = new DetailSearchResult();

                lock.lock();
                try {

                    listener.onGetDetailSearchResult(dsresult, status);
                } finally {
                    lock.unlock();
                }

                break;
            case 10003: // 云逆地理编码

                CloudRgcResult rgcresult = new CloudRgcResult();

                lock.lock();
                try {

                    listener.onGetCloudRgcResult(rgcresult, status);
                } finally {
                    lock.unlock();
                }

                break;
            default:
                break;
        }

    }

    final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private boolean sendRequest(String url) {

        if (url == null) {
            return false;
        }

        // The callback captures the type as it is now; later search calls overwrite the field but
        // not this captured value.
        httpClient.get(url, new CloudResponseCallback(this, searchType));

        return true;
    }

    /**
     * Parses the reply body once, then lets the result class fill itself. If the body is not valid
     * JSON, the outer catch only prints the trace and the listener hears nothing. If only
     * parseFromJSON fails, the listener still gets the partly filled result with whatever status
     * it holds.
     */
    final void handleResponse(final String ret, int searchType) {

        try {
            JSONObject resultObject = new JSONObject(ret);

            switch (searchType) {
                case 10001: // 云检索

                    CloudSearchResult sresult = new CloudSearchResult();

                    try {

                        sresult.parseFromJSON(resultObject);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    lock.lock();
                    try {

                        listener.onGetSearchResult(sresult, sresult.status);
                    } finally {
                        lock.unlock();
                    }

                    break;
                case 10002: // 详情检索

                    DetailSearchResult dsresult = new DetailSearchResult();

                    try {

                        dsresult.parseFromJSON(resultObject);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    lock.lock();
                    try {

                        listener.onGetDetailSearchResult(dsresult, dsresult.status);
                    } finally {
                        lock.unlock();
                    }

                    break;
                case 10003: // 云逆地理编码

                    CloudRgcResult rgcresult = new CloudRgcResult();

                    try {

                        rgcresult.parseFromJSON(resultObject);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    lock.lock();
                    try {

                        listener.onGetCloudRgcResult(rgcresult, rgcresult.status);
                    } finally {
                        lock.unlock();
                    }

                    break;
                default:

                    break;
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    private String buildRequestUrl(String urlString) {

        // Null or empty input returns null, which makes sendRequest return false without calling
        // any listener.
        if (urlString == null || urlString.equals("")) {

            return null;
        }

        // An auth token is required for every type, even those that do not add it to the URL.
        // Without one, the listener gets an empty result with status -4 and nothing is sent.
        String auth = HttpClient.getAuthToken();

        if (auth == null) {
            notifyResult(-4, searchType);
            return null;
        } else {

            if (tokenEnabled) {
                String token = AppMD5.encodeUrlParamsValue(auth);
                urlString += ("&token=" + token);
            }
        }

        urlString += HttpClient.getPhoneInfo();

        // The signature covers the encoded query of the URL as it stands here, token and phone
        // info included, so it must be appended last. For reverse geocoding the order is query,
        // then &token=..., then phone info, then &sign=...; for search and detail the token part
        // is absent.
        if (signEnabled) {
            String sign = AppMD5.getSignMD5String(Uri.parse(urlString).buildUpon().build().getEncodedQuery());
            urlString += ("&sign=" + sign);
        }

        return urlString;
    }

    @Override
    public void setCloudListener(CloudListener listener) {

        // Taken under the same lock as deliveries, so a running callback finishes with the old
        // listener before the new one is stored.
        lock.lock();
        this.listener = listener;
        lock.unlock();
    }

    @Override
    public boolean search(String urlString) {
        searchType = 10001;
        // Search and detail go out without a token parameter, but buildRequestUrl still requires
        // an auth token to exist.
        tokenEnabled = false;
        return sendRequest(buildRequestUrl(urlString));
    }

    @Override
    public boolean searchDetail(String urlString) {
        searchType = 10002;
        tokenEnabled = false;
        return sendRequest(buildRequestUrl(urlString));
    }

    @Override
    public boolean reverseGeocode(String urlString) {
        searchType = 10003;
        tokenEnabled = true;
        return sendRequest(buildRequestUrl(urlString));
    }
}
