/*
 * Shows customer data as a web page in a WebView, using the same steps as CarInformationActivity.
 * getData keeps an order detail or a collection detail, chosen by the intent's flag. findView
 * configures the WebView, registers the zsinjs bridge, signs the user and order ids and loads the
 * customer_data page. Of the bridge methods, finishJavaScript closes this screen through the
 * Handler. findView depends on the flag and detail that getData sets.
 */
package com.solvilor.loansapp.ui.order.fieldspecialist;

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
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionDetailsVo;
import com.solvilor.loansapp.util.MD5;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户详情
 */
public class CustomerInformationActivity extends BaseActivity implements View.OnClickListener{
    private OrderDetailsVo mOrderDetailsVo;
    private CollectionDetailsVo mCollectionDetailsVo;
    /**
     * A value of 0 fills mOrderDetailsVo and any other value fills mCollectionDetailsVo; only the
     * matching field is non-null afterwards.
     */
    private Integer flag;//0 用OrderDetailsVo，否则用CollectionDetailsVo

    public CustomerInformationActivity() {
        super(R.layout.activity_customer_information);
    }

    @Override
    protected void getData() {
        // The "data" extra must be a HashMap with an Integer "flag" and a "detail" object; a
        // missing flag throws when it is unboxed in the comparison below.
        HashMap<String, Object> map= (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        flag= (Integer) map.get("flag");
        if (flag==0){
            mOrderDetailsVo= (OrderDetailsVo) map.get("detail");
        }else {
            mCollectionDetailsVo= (CollectionDetailsVo) map.get("detail");
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("客户资料");
        webView = (WebView) this.findViewById(R.id.wv_web);
        //注册Js的方法进来
        webView.addJavascriptInterface(new InJavaScript(), "zsinjs");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 是否允许执行Js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(false);    //设置是否支持缩放
        webSettings.setDatabaseEnabled(true);    // 打开数据库存储
        // 设置是否开启 DOM storage 接口
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // From API 19 up, the page is fetched from the network, not from the cache.
        if (Build.VERSION.SDK_INT>=19){
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links load in this WebView rather than in an external browser.
                view.loadUrl(url);
                return true;// 返回true,代表事件已处理,事件流到此终止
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load.
                handler.cancel();
            }
        });
        Map<String,String> map=new HashMap<>();
        map.put("userId",getUserData().getTid());
        if (flag==0){
            // For flag 0, orderId is the order number; otherwise it is the collection record's
            // order id.
            map.put("orderId",mOrderDetailsVo.getOrder().getOrderno());
        }else {
            map.put("orderId",mCollectionDetailsVo.getOrderId());
        }
        map.put("roleId",getUserData().getRoleId());
        map.put("deviceType","android");
        map.put("edition","zs-financial-4.6.3-normal");
        // The signature is stored into the map it was computed from, so the URL below signs the
        // map with this entry included.
        map.put("signature", MD5.generatorValidateCode(map));
        String url;
        // series_no comes from the order's tid for flag 0 and from the collection's orderId
        // otherwise.
        if (flag==0){
            url = "http://portal.example:8081/app-rest/v2.1/customer_data.html?"
                    + "userId=" + getUserData().getTid()
                    + "&&series_no=" + mOrderDetailsVo.getOrder().getTid()
                    + "&&roleId=" +getUserData().getRoleId()
                    + "&&deviceType=android"
                    + "&&signature=" +MD5.generatorValidateCode(map)
                    + "&&edition=" +"zs-financial-4.6.3-normal";
        }else {
            url = "http://portal.example:8081/app-rest/v2.1/customer_data.html?"
                    + "userId=" + getUserData().getTid()
                    + "&&series_no=" + mCollectionDetailsVo.getOrderId()
                    + "&&roleId=" +getUserData().getRoleId()
                    + "&&deviceType=android"
                    + "&&signature=" +MD5.generatorValidateCode(map)
                    + "&&edition=" +"zs-financial-4.6.3-normal";
        }
        webView.loadUrl(url);
        //监听
        ll_back.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

    private WebView webView;
    /**
     * The Handler is built on the thread that constructs the activity, so posted runnables run
     * there rather than on the WebView's JavaScript thread.
     */
    private Handler handler = new Handler();
    /**
     * 与js交互的核心类
     */
    final class InJavaScript {
        InJavaScript() {

        }
        @JavascriptInterface
        public void initJavaScript() {
            handler.post(new Runnable() {
                public void run() {

                }
            });
        }
        //销毁本页
        @JavascriptInterface
        public void finishJavaScript() {
            // The bridge is invoked off the UI thread, so finishing is posted to the handler.
            handler.post(new Runnable() {
                public void run() {
                    CustomerInformationActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                // Back returns RESULT_OK to the caller, while finishJavaScript closes with no
                // result set.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String response, String evenCode) {

    }
}
