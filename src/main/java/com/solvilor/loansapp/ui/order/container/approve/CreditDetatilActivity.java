/*
 * Shows a credit detail web page and keeps back navigation inside it. getData reads a map from the
 * "data" extra, and type "1" picks the bank page while any other value picks the other page. The
 * start URL adds orderTid, showflg (the current id), the user's roleId and custNo as query
 * parameters. shouldOverrideUrlLoading records the clicked link's showflg and whether that link
 * had a query string. The toolbar back and the system back then reload the start URL with that
 * showflg, or finish once back at the start page.
 */
package com.solvilor.loansapp.ui.order.container.approve;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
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
import com.solvilor.loansapp.widget.ProgressWebView;

import java.util.HashMap;

public class CreditDetatilActivity extends BaseActivity {

    private String orderTid; // 订单编号
    private String titleName;
    private ProgressWebView mWebView;
    private Context mContext;
    private WebSettings wSettings;
    private String url;
    /**
     * Base URL for type "1". Both bases end in "?" so the parameters can be appended directly.
     */
    private String url2 = "http://portal.example:8081/loans-rest/creditBankDetail.html?";
    private String url3 = "http://portal.example:8081/loans-rest/creditOtherDetail.html?";
    /**
     * Holds the showflg value taken from the last followed link; it starts empty, so the first
     * load sends "showflg=".
     */
    private String id = "";//征信id
    private String type = "";
    /**
     * True after following a link that had a query string; back then reloads the start URL instead
     * of leaving.
     */
    private boolean isFlag;
    private String custNo;

    public CreditDetatilActivity() {
        super(R.layout.product_webview);
    }

    @Override
    protected void getData() {

        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");

        orderTid = (String) map.get("orderTid");

        titleName = (String) map.get("titleName");

        type = (String) map.get("type");

        custNo = (String)map.get("custNo");

        if ("1".equals(type)) {
            url = url2;
        } else {
            url = url3;
        }
    }

    @Override
    protected void findView() {
        tv_title.setText(titleName);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar back repeats onBackPressed: reload with the captured showflg and clear
                // the flag, or finish.
                if (isFlag){
                    Log.e("url",url+"orderTid="+orderTid+"&showflg="+id+"&roleId="+getUserData().getRoleId()+ "&custNo="+custNo);
                    loadUrl(url+"orderTid="+orderTid+"&showflg="+id+"&roleId="+getUserData().getRoleId()+ "&custNo="+custNo);
                    isFlag = false;
                }else {
                    finish();
                }
            }
        });

        initWebView();
        Log.e("url",url+"orderTid="+orderTid+"&showflg="+id+"&roleId="+getUserData().getRoleId()+ "&custNo="+custNo);
        // First load uses id "", giving for example
        // "...creditBankDetail.html?orderTid=A&showflg=&roleId=R&custNo=C".
        getinitInfo(url+"orderTid="+orderTid+"&showflg="+id+"&roleId="+getUserData().getRoleId()+ "&custNo="+custNo);
    }

    public void initWebView() {
        mWebView = (ProgressWebView) findViewById(R.id.product_webview_ww);
        wSettings = mWebView.getSettings();
        wSettings.setBuiltInZoomControls(true);
        wSettings.setUseWideViewPort(true);
        wSettings.setLoadWithOverviewMode(true);
        wSettings.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        wSettings.setDisplayZoomControls(false);

    }

    public void getinitInfo(final String url) {
        if (mWebView == null)
            return;
        loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Everything before the first "?" is kept, so a link with a query string differs
                // from its baseUrl.
                String baseUrl = url.split("[?]")[0];
                HashMap<String, String> params = (HashMap<String, String>) VerifyUtil.URLRequest(url);
                if (!TextUtils.isEmpty(params.get("showflg"))){
                    // A link such as "...detail.html?showflg=3" sets id to "3", and the next back
                    // reload sends "showflg=3" to the start page.
                    id = params.get("showflg");
                }else {
                    id = "";
                }

                // A URL with a query string marks a sub page; back then reloads the start page
                if (!url.equals(baseUrl)){
                    isFlag = true;
                } else {
                    isFlag = false;
                }

                // The default WebViewClient answer lets the WebView load the link itself; the
                // override only records state.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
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
    public void onBackPressed() {
        if (isFlag){
            // Reloading clears isFlag, so a second back press finishes the activity unless another
            // link is followed first.
            loadUrl(url+"orderTid="+orderTid+"&showflg="+id+"&roleId="+getUserData().getRoleId()+ "&custNo="+custNo);
            isFlag = false;
        }else {
            finish();
        }
    }

    @Override
    public void onSuccess(String result, String tag) {

    }
}
