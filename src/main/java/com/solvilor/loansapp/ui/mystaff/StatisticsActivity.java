/*
 * Loads a remote statistics page for the logged-in user into a WebView and lets script on that
 * page close the screen. findView sets up the WebView's settings, client and script bridge, then
 * loads the page with the user's tid as the userId query parameter. The page's script calls
 * InJavaScript methods, which pass their work to the main thread through the shared handler.
 * getMemberCount sends a request whose action string is the one onSuccess switches on.
 */
package com.solvilor.loansapp.ui.mystaff;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;

import java.util.HashMap;

public class StatisticsActivity extends BaseActivity {

    private WebView webView;
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread;
     * bridge methods need this because script calls arrive on a WebView background thread.
     */
    private Handler handler = new Handler();

    public StatisticsActivity() {
        super(R.layout.act_statistics, false);
    }

    @Override
    protected void findView() {
        webView = (WebView) findViewById(R.id.wv_web);
        // Page script reaches the InJavaScript instance as the global object "zsinjs"; only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new InJavaScript(), "zsinjs");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_NO_CACHE makes every load go to the network; below KitKat the default cache
            // mode stays.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to a browser.
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;// true表示此事件在此处被处理，不需要再广播
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load on any certificate error, so a page with a bad
                // certificate is never shown.
                sslErrorHandler.cancel();
            }
        });

        webView.loadUrl("http://api.example:8081/rest/v2.9.1/business_list.html?userId=" + getUserData().getTid());
    }

    @Override
    public void onSuccess(String result, String action) {
        switch (action) {
            case "zs/v3/teaminfo/MymemberCount":

                break;
            default:
                break;
        }
    }

    /**
     * The userId sent here is the same tid that the web page receives.
     */
    private void getMemberCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/v3/teaminfo/MymemberCount", params);

    }

    @Override
    protected void getData() {


    }

    @Override
    protected void refreshView() {

    }

    /**
     * Exposed to page script under the name "zsinjs".
     */
    final class InJavaScript {
        @JavascriptInterface
        public void initDataJavaScript() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @JavascriptInterface
        public void finishJavaScript() {
            // finish() touches the activity, so it is posted to the UI thread rather than called
            // on the bridge thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });

        }

    }


}
