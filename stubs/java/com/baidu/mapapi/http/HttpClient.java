/*
 * Stand-in for the Baidu Map SDK (not served by any registry): request credentials and the
 * callback types of its HTTP client.
 */
package com.baidu.mapapi.http;

import android.os.Build;

import com.baidu.mapapi.SDKInitializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpClient {

    public enum HttpStateError {
        NO_ERROR, NETWORK_ERROR, INNER_ERROR, REQUEST_ERROR, SERVER_ERROR
    }

    public static abstract class ProtoResultCallback {

        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    /** The app's API key once the SDK is initialised; null means no authorisation. */
    public static String getAuthToken() {
        return SDKInitializer.getApiKey();
    }

    /** Device facts appended to every request, as a query fragment starting with '&'. */
    public static String getPhoneInfo() {
        try {
            return "&os=android" + Build.VERSION.SDK_INT + "&mb=" + URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
