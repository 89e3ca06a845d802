package com.solvilor.loansapp.ui.order.generateorder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Routes the WebView's file-chooser requests to WBH5FaceVerifySDK, passing it the activity given
 * at construction, so a web page can capture media through the SDK. The two openFileChooser
 * overloads serve the older callback that takes a single Uri. onShowFileChooser serves the API 21
 * form with a Uri array. The prompt, confirm and console overrides defer to the base class.
 */
public class H5FaceWebChromeClient extends WebChromeClient {
    private final static String TAG = "H5FaceWebChromeClient";

    /**
     * AuthWebviewActivity passes itself here, and its onActivityResult forwards capture results
     * back to the SDK.
     */
    private Activity activity;

    public H5FaceWebChromeClient(Activity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onJsPrompt(
            com.tencent.smtt.sdk.WebView view,
            String url,
            String message,
            String defaultValue,
            JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsConfirm(
            com.tencent.smtt.sdk.WebView arg0,
            String arg1,
            String arg2,
            JsResult arg3) {
        return super.onJsConfirm(arg0, arg1, arg2, arg3);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.FROYO)
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }


    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadFile, acceptType, activity)) {
            return;
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadFile, acceptType, activity)) {
            return;
        }
    }

    @Override
    @TargetApi(21)
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returns true whether or not the SDK accepted the request, so the WebView treats the
        // chooser as handled by this client and never opens its own.
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, activity, fileChooserParams)) {
            return true;
        }

        return true;
    }
}
