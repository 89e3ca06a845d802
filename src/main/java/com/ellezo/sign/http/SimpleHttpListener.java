/*
 * Callback base with empty defaults, except onFailed, which shows a network-error toast;
 * overriders that call super keep that toast.
 */
package com.ellezo.sign.http;

import com.ellezo.sign.util.Toast;

/**
 * des:请求回调，按需重写。what 为发起请求时的标识。
 */
public class SimpleHttpListener<T> {

    /**
     * 服务器有应答时回调，result.isSucceed() 表示 HTTP 状态是否成功
     */
    public void onSucceed(int what, Result<T> result) {
    }

    /**
     * 请求没有得到应答（网络异常、超时）
     */
    public void onFailed(int what) {
        Toast.custom("网络异常，请稍后重试");
    }

    /**
     * 请求结束，成功失败都会回调
     */
    public void onFinish(int what) {
    }
}
