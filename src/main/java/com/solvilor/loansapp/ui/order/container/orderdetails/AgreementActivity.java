/*
 * Shows an agreement page in a WebView. getData takes a title and a relative path from the "data"
 * HashMap extra. findView sets the title and back button, configures the WebView, then loads the
 * path appended to a fixed REST base address. No HttpUtil requests are made, so onSuccess and
 * refreshView stay empty, and any SSL error cancels the page load.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.content.Context;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ProgressWebView;

import java.util.HashMap;

/**
 * 协议
 */
public class AgreementActivity extends BaseActivity {
    /**
     * Starts empty and is replaced in getData; if the extra has no "url" key the cast keeps null,
     * and string concatenation in loadUrl turns it into the text "null".
     */
    private String url = "";
    private String titleName;
    private ProgressWebView mWebView;
    private	WebSettings wSettings;
    private Context mContext;
    private String custNo;
    
    public AgreementActivity(){
        super(R.layout.product_webview);
    }
    
    @Override
    protected void getData() {
        // The "data" extra must be a HashMap; without it data is null and the get calls below
        // throw NullPointerException.
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        titleName = (String) data.get("titleName");
        url = (String) data.get("url");
    }

    @Override
    protected void findView() {
        tv_title.setText(titleName);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // initWebView must run before getinitInfo, because getinitInfo and loadUrl do nothing
        // while mWebView is still null.
        initWebView();
        getinitInfo(url);
    }

    @Override
    protected void refreshView() {

    }

    /**
     * 初始化webview
     */
    public void initWebView() {
       
        // The cast requires the layout's view with this id to be a ProgressWebView, or a
        // ClassCastException is thrown.
        mWebView = (ProgressWebView) findViewById(R.id.product_webview_ww);
        wSettings = mWebView.getSettings();
        //设置为true 表示支持缩放 ,设置false，表示不支持缩放
        wSettings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode lays the page out at full width, then zooms
        // out to fit the screen.
        wSettings.setUseWideViewPort(true);
        wSettings.setLoadWithOverviewMode(true);
        wSettings.setJavaScriptEnabled(true);
        wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);          //不使用缓存
        // Hides the on-screen zoom buttons while the built-in pinch zoom enabled above keeps
        // working.
        wSettings.setDisplayZoomControls(false);

    }

    /**
     * 加载webview
     * @param url
     */
    public void getinitInfo(String url) {
        if(mWebView!=null){
            // The load is requested first, and the client below is attached right after it.
            loadUrl(url);
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The default implementation returns false, so links open inside this same
                    // WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling makes a page with a certificate error stop loading, so it is not
                    // shown.
                    handler.cancel() ;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

            });
        }
    }

    /**
     * 加载webview的url
     * @param url
     */
    public void loadUrl(String url) {
        if(mWebView!=null){
            // The parameter is a relative path: "agreement.html", for example, becomes the fixed
            // base address followed by "agreement.html".
            mWebView.loadUrl("http://api.lender.example:8081/rest/"+url);
        }
    }
    
    @Override
    public void onSuccess(String response, String path) {

    }

}
