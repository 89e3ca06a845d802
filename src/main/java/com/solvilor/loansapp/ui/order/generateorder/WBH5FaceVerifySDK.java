/*
 * Helps a WebView page collect a face video. The page's file-chooser request is routed here, the
 * camera app records video, and the clip's Uri is handed back to the page. The host wires it in
 * four steps: apply setWebViewSettings, pass file-chooser calls to one of the two recordVideo
 * methods, and forward onActivityResult to receiveH5FaceVerifyResult. Only one pending callback of
 * each kind is held; it is cleared once the result is delivered.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * H5 人脸核身：网页要求录像时打开前置摄像头录像，把录好的视频交回网页
 */
public class WBH5FaceVerifySDK {

    private static final int VIDEO_REQUEST = 0x11;

    /**
     * One shared instance, so the pending callback saved when recording starts is found again when
     * the activity result arrives.
     */
    private static WBH5FaceVerifySDK instance;

    /**
     * Pending single-Uri callback from the older file-chooser path; null when nothing is waiting.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array callback from the newer file-chooser path; null when nothing is waiting.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 核身网页需要的设置：脚本、本地存储、无需点击即可播放
     */
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Android 5.0 以下的文件选择：只接管录像请求
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        // Claims the request only when the accept type mentions "video"; returning false leaves
        // other choosers to the caller.
        if (acceptType != null && acceptType.contains("video")) {
            mUploadMessage = uploadMsg;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // Only the first accept type is checked. An empty or null array is not claimed.
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0].contains("video")) {
            mUploadCallbackAboveL = filePathCallback;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    private void recordVideo(Activity activity) {
        // MediaStore's quality extra of 1 asks for high quality video.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 录像结果交给网页；取消时回传空值，网页才能再次发起
     *
     * @return 是录像请求的结果时返回 true
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // Cancellation or missing data becomes a null result, which is still delivered below.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        // The array callback wins if both are set. Each callback is nulled after use, so it fires
        // only once.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        // Returns true for any result with this request code, even a cancelled one, so the caller
        // knows it was consumed.
        return true;
    }
}
