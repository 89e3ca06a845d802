/*
 * Shows a web page whose URL arrives in the "data" extra, with JavaScript enabled and a bridge
 * object exposed to the page under the name "zhishi". The page ends the screen through closeH5,
 * optionally returning an id as the activity result. Through onOff it also sets whether the back
 * key is handed to the page's goBack() or simply closes the screen. Pages load without cache, and
 * the toolbar back button is hidden, so the hardware back key goes through onBackPressed.
 */
package com.solvilor.loansapp.ui.yuedianqian;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ProgressWebView;

/**
 * 芝麻信用
 */
public class SesameCreditWebActivity extends BaseActivity {

    private WebSettings wSettings;
    private ProgressWebView mWebView;
    private String url;
    private boolean isFlag = false;

    public SesameCreditWebActivity() {
        super(R.layout.product_webview);
    }

    @Override
    protected void getData() {
        url = getIntent().getStringExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("芝麻信用授权");
        ll_back.setVisibility(View.GONE);
        initWebView();
        getinitInfo(url);
    }

    @Override
    protected void refreshView() {

    }

    public void initWebView() {
        mWebView = findViewById(R.id.product_webview_ww);
        wSettings = mWebView.getSettings();
        wSettings.setBuiltInZoomControls(true);
        wSettings.setUseWideViewPort(true);
        wSettings.setLoadWithOverviewMode(true);
        wSettings.setJavaScriptEnabled(true);
        wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 隐藏缩放控件
        wSettings.setDisplayZoomControls(false);
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
            wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        // The JsObject methods marked with @JavascriptInterface become callable from page scripts
        // as zhishi.closeH5(...) and zhishi.onOff(...).
        mWebView.addJavascriptInterface(new JsObject(), "zhishi");
    }

    public void getinitInfo(String url) {
        if (mWebView != null) {
            loadUrl(url);
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL certificate error cancels that load instead of proceeding with it.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
        }
    }

    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    class JsObject {

        @JavascriptInterface
        public void closeH5(String resultTid) {
            // A null or empty id just closes the screen without setting a result, so the caller
            // sees the default cancelled result. A non-empty id is returned in the "data" extra
            // with RESULT_OK.
            if (TextUtils.isEmpty(resultTid)) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", resultTid);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        @JavascriptInterface
        public void onOff(boolean flag) {
            // Set by the page to say whether it handles back navigation itself; the flag is read
            // only in onBackPressed.
            isFlag = flag;
        }
    }

    @Override
    public void onBackPressed() {
        // When the page has set the flag, back runs the page's goBack() function instead of
        // leaving; otherwise the activity finishes.
        if (isFlag) {
            mWebView.loadUrl("javascript:goBack()");
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(String result, String from) {
    }
}
