/*
 * Shows a bank detail web page and pushes customer data into it. getData reads a map from the
 * "data" extra that holds the title and a CustomerObj. findView sets up the WebView and loads a
 * fixed URL. Once a page finishes loading, the CustomerObj is serialized with Gson and passed to
 * the page's JavaScript function getBankDetail.
 */
package com.solvilor.loansapp.ui.order.container.approve;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.widget.ProgressWebView;

import java.util.HashMap;

public class BankCreditDetatilActivity extends BaseActivity {

    private String titleName;
    private CustomerObj mCustomerObj;
    private ProgressWebView mWebView;
    private Context mContext;
    private WebSettings wSettings;
    private String url;


    public BankCreditDetatilActivity() {
        super(R.layout.product_webview);
    }

    @Override
    protected void getData() {

        // The extra must be a serializable HashMap holding "titleName" and "mCustomerObj"; without
        // it, map is null and map.get throws.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        /*标题名称*/
        titleName = (String) map.get("titleName");
        mCustomerObj = (CustomerObj)map.get("mCustomerObj");
        url = "http://portal.example:8081/loans-rest/finance2.2/bankDetail.html";
    }

    @Override
    protected void findView() {
        tv_title.setText(titleName);
        initWebView();
        getinitInfo(url);
    }

    public void initWebView() {
        mWebView = (ProgressWebView) findViewById(R.id.product_webview_ww);
        wSettings = mWebView.getSettings();
        wSettings.setBuiltInZoomControls(true);
        wSettings.setUseWideViewPort(true);
        wSettings.setLoadWithOverviewMode(true);
        wSettings.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KITKAT and later the page is always fetched from the network, never from cache.
            wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        wSettings.setDisplayZoomControls(false);

    }

    public void getinitInfo(String url) {
        // If initWebView has not run first, nothing is loaded and no client is set.
        if (mWebView == null)
            return;
        loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Gson gson = new Gson();
                // This runs after every finished page load, so any reload calls getBankDetail
                // again with the same customer JSON.
                mWebView.loadUrl("javascript:getBankDetail(" + gson.toJson(mCustomerObj) + ")");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }


    @Override
    protected void refreshView() {

    }


    @Override
    public void onSuccess(String result, String tag) {

    }
}
