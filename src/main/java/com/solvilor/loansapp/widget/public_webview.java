/*
 * Shows a report page in a ProgressWebView and tracks whether the user has moved from the overview
 * to a detail page. The overview URL combines the intent's order and customer values, the user's
 * role id and the latest showflg. The WebViewClient updates showflg, custNo and isFlag from each
 * followed link, and both back paths read them to reload the overview or close. initWebView must
 * run first, since loading is skipped while mWebView is null.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.util.VerifyUtil;

import java.util.HashMap;

public class public_webview extends BaseActivity {

    private ProgressWebView mWebView;
    private Context mContext;
    private String orderTid;
    private WebSettings wSettings;
    private String url = "http://app.example:8081/app-rest/creditInvestigation.html?";
    private String url2 = "http://app.example:8081/app-rest/creditBankDetail.html?";
    private String url3 = "http://app.example:8081/app-rest/creditOtherDetail.html?";
    /**
     * Last showflg value seen in a followed link; it is sent again whenever the overview is
     * rebuilt.
     */
    private String id = "";
    private String titleName;
    /**
     * True while a detail page is shown; back then reloads the overview instead of finishing.
     */
    private boolean isFlag;
    private String custNo;

    public public_webview() {
        super(R.layout.product_webview);
    }

    @Override
    protected void getData() {
        orderTid = getIntent().getStringExtra("data");
        titleName = getIntent().getStringExtra("titleName");
        custNo = getIntent().getStringExtra("custNo");
    }

    @Override
    protected void findView() {
        tv_title.setText(titleName);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFlag) {
                    Log.e("url", url + "orderTid=" + orderTid + "&showflg=" + id + "&roleId=" + getUserData().getRoleId() + "&custNo=" + custNo);

                    loadUrl(url + "orderTid=" + orderTid + "&showflg=" + id + "&roleId=" + getUserData().getRoleId()+ "&custNo=" + custNo);
                    // Cleared so that a second back press closes the activity.
                    isFlag = false;
                } else {
                    finish();
                }
            }
        });
        initWebView();
        Log.e("url", url + "orderTid=" + orderTid + "&showflg=" + id + "&roleId=" + getUserData().getRoleId() + "&custNo=" + custNo);
        // With orderTid T1, empty id, role 3 and custNo C9 the request is url +
        // orderTid=T1&showflg=&roleId=3&custNo=C9; a missing extra is concatenated as the text
        // null.
        getinitInfo(url + "orderTid=" + orderTid + "&showflg=" + id + "&roleId=" + getUserData().getRoleId() + "&custNo=" + custNo);
    }


    @Override
    protected void refreshView() {

    }


    @Override
    public void onSuccess(String strNetTag, String result) {

    }

    public void initWebView() {
        mWebView = (ProgressWebView) findViewById(R.id.product_webview_ww);
        wSettings = mWebView.getSettings();
        wSettings.setBuiltInZoomControls(true);
        wSettings.setUseWideViewPort(true);
        wSettings.setLoadWithOverviewMode(true);
        wSettings.setJavaScriptEnabled(true);
        wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSettings.setDisplayZoomControls(false);
    }


    public void getinitInfo(String url) {
        if (mWebView != null) {

            // The first page is requested before the client is attached, and
            // shouldOverrideUrlLoading is not called for loadUrl requests, so isFlag stays false
            // until the user follows a link.
            loadUrl(url);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    // Part before the first ?, e.g. a.html?showflg=2 gives a.html; a URL without ?
                    // is returned whole.
                    String newUrl = url.split("[?]")[0];

                    HashMap<String, String> maps = (HashMap<String, String>) VerifyUtil.URLRequest(url);
                    if (!TextUtils.isEmpty(maps.get("showflg"))) {
                        id = maps.get("showflg");
                    } else {
                        // Reset when absent so the overview is not rebuilt with a stale flag;
                        // custNo, by contrast, keeps its previous value when the key is missing.
                        id = "";
                    }
                    if (!TextUtils.isEmpty(maps.get("custno"))) {
                        custNo = maps.get("custno");
                    }
                    // A URL with a query string is a detail page; back returns to the overview
                    if (url.equals(newUrl)) {

                        isFlag = false;
                    } else {
                        isFlag = true;
                    }

                    // The base client returns false, so the WebView loads the link itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load, so a page with a certificate error is not shown.
                    handler.cancel();
                }
            });
        }
    }


    public void loadUrl(String strUrl) {
        if (mWebView != null) {
            mWebView.loadUrl(strUrl);
        }
    }


    @Override
    public void onBackPressed() {
        if (isFlag) {
            Log.e("url", url + "orderTid=" + orderTid + "&showflg=" + id + "&roleId=" + getUserData().getRoleId() + "&custNo=" + custNo);

            loadUrl(url + "orderTid=" + orderTid + "&showflg=" + id + "&roleId=" + getUserData().getRoleId() + "&custNo=" + custNo);
            isFlag = false;
        } else {
            finish();
        }
    }
}
