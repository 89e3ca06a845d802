/*
 * Pairs whether the HTTP status was a success with the response body; the body is kept even on
 * failure.
 */
package com.ellezo.sign.http;

/**
 * des:请求结果
 */
public class Result<T> {

    private boolean succeed;//请求是否成功
    private T result;//响应内容

    public Result(boolean succeed, T result) {
        this.succeed = succeed;
        this.result = result;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public T getResult() {
        return result;
    }
}
