/*
 * Shows a web-page calculator in a WebView and lets the page drive native UI through a JavaScript
 * bridge registered as "zsinjs". The page calls chooseIterm, changeTitle or appshowToast, and each
 * of them posts its work to the Handler so that views are touched on the main thread. chooseIterm
 * fills the popup built in refreshView with the four term values from getData. Picking one of them
 * calls the page's showIterm function and closes the popup. The popup must already exist, so
 * refreshView has to have run before the page calls chooseIterm.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Public_Choice_Adapter;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.widget.ProgressWebView;

import java.util.ArrayList;

public class IncreasesCalculateActivity extends BaseActivity implements View.OnClickListener {

    private ProgressWebView webView;
    private WebSettings wSettings;

    private Public_Choice_Adapter mAdapter;
    /**
     * Term options shown in the popup, filled by getData; they are kept as strings because each
     * one is spliced straight into a JavaScript call.
     */
    private ArrayList<String> qixian;
    /**
     * Created with the activity, so it posts to that thread's looper; bridge methods are invoked
     * on a WebView background thread and use it to reach the UI.
     */
    private Handler handler = new Handler();

    private Public_Choice_Pop pop;

    public IncreasesCalculateActivity() {
        super(R.layout.act_increases_calculate);
    }

    @Override
    protected void getData() {
        qixian = new ArrayList<String>();
        qixian.add("12");
        qixian.add("24");
        qixian.add("36");
        qixian.add("48");
    }

    @Override
    protected void findView() {
        tv_title.setText("增融计算器");
        webView = (ProgressWebView) findViewById(R.id.product_webview_ww);
        // Exposes the annotated methods of InJavaScript to page scripts as window.zsinjs; it is
        // registered before loadUrl so the first page load can see it.
        webView.addJavascriptInterface(new InJavaScript(), "zsinjs");
        wSettings = webView.getSettings();
        wSettings.setBuiltInZoomControls(true);// 支持缩放
        wSettings.setUseWideViewPort(true);// 使用WebView的自适应范围的方式以适应屏幕
        wSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        wSettings.setJavaScriptEnabled(true);
        // Cache mode is set only on API 19 and up; with LOAD_NO_CACHE every load is fetched from
        // the network instead of from a stored copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page navigates to is loaded in this same WebView, and returning
                // true marks the navigation as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // continuing.
                handler.cancel();
            }
        });
        wSettings.setDisplayZoomControls(false);
        webView.loadUrl("http://app.example:8081/rest/v2.9.1/fusionCalculator.html");
    }

    final class InJavaScript {
        @JavascriptInterface
        public void chooseIterm() {
            // Each call rebuilds the popup view, sets its title and attaches a newly built
            // adapter, so repeated taps from the page start from the same state.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 切换到UI线程
                    pop.initToastView();
                    pop.getTitles().setText("选择期数");
                    initDatas(qixian);
                    pop.getListview().setAdapter(mAdapter);

                }
            });
        }

        /**
         * The page decides when the result is showing and calls this to switch the screen title.
         */
        @JavascriptInterface
        public void changeTitle() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //切换到UI线程
                    tv_title.setText("计算结果");
                }
            });
        }

        @JavascriptInterface
        public void appshowToast(final String res) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 切换到UI线程
                    showToast(res);
                }
            });
        }
    }


    private void initDatas(final ArrayList<String> list) {// 单列数据
        mAdapter = new Public_Choice_Adapter(this, list, R.layout.set_choiceproduct_items, 4);

        mAdapter.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View v, int position) {
                // The value is inserted unquoted, so the page receives a number: tapping position
                // 1 of [12, 24, 36, 48] runs javascript:showIterm(24).
                webView.loadUrl("javascript:showIterm(" + list.get(position) + ")");
                pop.getmPopWindow().dismiss();
            }
        });
    }

    @Override
    protected void refreshView() {
        pop = new Public_Choice_Pop();
        pop.initPopView(this, R.layout.cal_car_calculate);
        // Only the cancel button is wired to onClick here; item taps go through the adapter
        // listener set in initDatas.
        pop.getCancel().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_product_pop: {
                pop.getmPopWindow().dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String json, String param) {


    }

}
