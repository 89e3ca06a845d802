/*
 * Shows a face-comparison web page in a Tencent X5 WebView and turns the page's verdict into an
 * activity result. getData reads the page URL and a face id from the launching intent's "data"
 * map. findView sets up the WebView and loads that URL, and the chrome client and onActivityResult
 * pass file and camera requests to WBH5FaceVerifySDK. The page reports back through the JavaScript
 * bridge named zsinjs; a code of 1 returns the face id to the caller with RESULT_OK and closes the
 * screen.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.AuthCodeVo;

import java.util.HashMap;

public class AuthWebviewActivity extends BaseActivity {
    private com.tencent.smtt.sdk.WebView mWebView;
    private WebSettings wSettings;
    private String url = "";
    private Context mContext;

    public AuthWebviewActivity() {
        super(R.layout.product_webview_x5);
    }

    @Override
    protected void getData() {
        // The intent must carry a "data" extra holding a HashMap with String values under "url"
        // and "faceid".
        HashMap<String, Object> data = (HashMap) getIntent().getSerializableExtra("data");
        url = (String) data.get("url");
        faceid = (String) data.get("faceid");
    }

    @Override
    protected void findView() {
        tv_title.setText("人像对比");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView();
        com.solvilor.loansapp.log.Log.e("url", url);
        // Relies on url having been filled in by getData, and on initWebView having found the
        // view, since loadUrl does nothing while mWebView is null.
        getinitInfo(url);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String response, String interID) {

    }

    public void initWebView() {


        mWebView = (com.tencent.smtt.sdk.WebView) findViewById(R.id.product_webview_ww);
        // Exposes InJavaScript to page scripts as window.zsinjs, so the page can call getJNJZData
        // with a JSON string.
        mWebView.addJavascriptInterface(new AuthWebviewActivity.InJavaScript(),
                "zsinjs");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new H5FaceWebChromeClient(this));
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView, getApplicationContext());

    }

    public void getinitInfo(String url2) {
        if (mWebView != null) {
            loadUrl(url2);
        }
    }

    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK first consume results of the capture screens it launched.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }
    }

    private Handler handler = new Handler();
    private String faceid = "";

    final class InJavaScript {


        @JavascriptInterface//必须声明此注解
        public void getJNJZData(final String res) {


            // Bridge calls arrive off the UI thread. Posting to handler, created with the
            // activity, moves the parsing, setResult and finish onto the thread that owns the
            // activity.
            handler.post(new Runnable() {
                public void run() {
                    AuthCodeVo authCodeVo = new Gson().fromJson(res, AuthCodeVo.class);
                    // Any other code leaves the screen open with no result set.
                    if (authCodeVo.getCode() == 1) {//认证成功
                        Intent res = new Intent();
                        res.putExtra("data", faceid);
                        setResult(RESULT_OK, res);
                        finish();
                    }

                }
            });
        }
    }

}
