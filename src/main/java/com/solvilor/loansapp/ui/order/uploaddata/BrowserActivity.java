/*
 * Shows a document whose address arrives as the "data" intent extra inside an embedded WebView,
 * with a title-bar action that hands the same address to another installed app. getData stores the
 * address, findView configures the WebView and loads it, and onClick reuses it for the external
 * open.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

/**
 * 查看资料里的文档（pdf、doc 等），"data" 为文件地址
 */
public class BrowserActivity extends BaseActivity implements View.OnClickListener {

    private String url;
    private WebView webView;

    public BrowserActivity() {
        super(R.layout.act_browser_file);
    }

    @Override
    protected void getData() {
        // The address is read as a String; findView and onClick both depend on it being set here
        // first.
        url = (String) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("查看文件");
        tv_right.setText("浏览器打开");
        tv_right.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode fit the page to the screen width, while built-in zoom
        // lets the user enlarge it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps followed links inside this
                // WebView rather than leaving the app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:  // 交由系统应用打开
                try {
                    // Any exception from starting the view intent, such as no app handling this
                    // address, ends in a toast rather than a crash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    showToast("没有可以打开此文件的应用");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json, String path) {

    }
}
