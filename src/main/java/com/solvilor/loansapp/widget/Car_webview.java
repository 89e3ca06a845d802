/*
 * Activity that shows a web page built from an intent extra. getData reads the "carinfo" and
 * "title" extras. findView relies on them, so getData must run before it. findView sets the title,
 * configures the WebView for JavaScript, zooming and no caching, then loads the base address with
 * carinfo appended. Certificate errors abort loading.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

public class Car_webview extends BaseActivity {
    private Context mContext;
    private String orderTid;
    private ProgressWebView mWebView;
    private WebSettings wSettings;
    private String url = "http://credit.example:8081/rest/creditInvestigation.html?";
    private String carinfo;
    private boolean isFlag;
    private String title;

    public Car_webview() {
        super(R.layout.product_webview);
    }

    @Override
    protected void getData() {
        carinfo = getIntent().getStringExtra("carinfo");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void findView() {
        tv_title.setText(title);
        initWebView();
        // carinfo is appended without encoding; a missing extra is null and becomes the literal
        // text "null" in the URL.
        getinitInfo("http://loan.example/" + carinfo);
    }

    @Override
    public void onSuccess(String what, String result) {

    }

    public void initWebView() {
        mWebView = (ProgressWebView) findViewById(R.id.product_webview_ww);
        wSettings = mWebView.getSettings();
        wSettings.setBuiltInZoomControls(true);//设置内置变焦
        wSettings.setUseWideViewPort(true);//支持viewport
        wSettings.setLoadWithOverviewMode(true);//加载到屏幕的大小
        wSettings.setJavaScriptEnabled(true);//支持js
        wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//webView缓存
        wSettings.setDisplayZoomControls(false);//隐藏缩放按钮
    }

    public void getinitInfo(String url) {
        // Does nothing if initWebView has not run, since mWebView is then null.
        if (mWebView != null) {
            loadUrl(url);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Delegating to the default lets the WebView load each link itself instead of
                    // handing it to another app.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL certificate error cancels the request instead of proceeding.
                    handler.cancel();
                }
            });
        }
    }


    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void refreshView() {

    }
}
