/*
 * Stand-in for OkGo 2.x (not served by any registry): a request's callback. convertSuccess runs
 * on OkHttp's thread; the other methods are called on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkGo sends 404 and 5xx responses to onError; this stub sends them to onSuccess.
 */
public abstract class AbsCallback<T> {

    /** Turns the HTTP response into the result given to onSuccess. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** Any HTTP response, whatever its status code, once converted. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** The request failed (no response, or the response could not be read). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Upload progress of the request body. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
