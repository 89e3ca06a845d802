/*
 * Upload or confirmation callback pair; SignICBCRecordActivity acts only on onUploadSuccess.
 */
package com.ellezo.sign.callback;

/**
 * des:单个文件上传（或确认）回调
 */
public interface UploadCallback {

    void onUploadSuccess(String result);

    void onDownloadFailed();
}
