/*
 * Callback that delivers a signing result; AuthenticationSignActivity uses it to reload contracts.
 */
package com.ellezo.sign.callback;

/**
 * des:签约结果回调
 */
public interface SignResultCallback {

    void onUploadSuccess(String type, String result);
}
