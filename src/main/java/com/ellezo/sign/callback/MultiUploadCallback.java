/*
 * Callback for a saved hand-drawn signature, giving its type and the saved image paths.
 */
package com.ellezo.sign.callback;

import java.util.List;

/**
 * des:手绘签名保存回调，type 为签名类型，paths 为保存好的图片路径
 */
public interface MultiUploadCallback {

    void onUploadSuccess(String type, List<String> paths);
}
