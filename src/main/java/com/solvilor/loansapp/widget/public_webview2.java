/*
 * Opens a page given by the caller in a com.tencent.smtt WebView and lets its scripts call back
 * into the app. getData reads the URL and title from a serialized map extra, findView sets the
 * title and loads the page, and the toolbar back button simply closes the activity. Page scripts
 * can open an image viewer or reload the starting URL; both calls are posted to the main-thread
 * Handler before touching the UI.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.ui.other.LookPicActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class public_webview2 extends BaseActivity{

    private WebView mWebView;
    private Context mContext;
    private WebSettings wSettings;
    private String url = "http://app.example:8081/app-rest/creditInvestigation.html?";
    private String id = "";
    private String titleName;
    private boolean isFlag;
    private String custNo;
    /**
     * Created during construction on the main thread, so posted runnables run there.
     */
    private Handler handler = new Handler();

    public public_webview2() {
        super(R.layout.product_webview_x5);
    }

    @Override
    protected void getData() {
        // Expects the data extra to be a HashMap with url and titleName entries.
        HashMap<String,String> maps = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        url = maps.get("url");
        titleName = maps.get("titleName");
    }

    @Override
    protected void findView() {
        tv_title.setText(titleName);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                public_webview2.this.finish();
            }
        });
        initWebView();
        getinitInfo(url);
    }


    @Override
    protected void refreshView() {

    }


    @Override
    public void onSuccess(String strNetTag, String result) {

    }

    public void initWebView() {
        mWebView = (WebView) findViewById(R.id.product_webview_ww);
        mWebView.addJavascriptInterface(new InJavaScript(), "zsinjs");
        wSettings = mWebView.getSettings();
        wSettings.setBuiltInZoomControls(true);
        // titleName must be non-null here; one specific title shows the page at its own width
        // instead of zooming out to fit the screen.
        if(titleName.equals("智掌柜APP隐私政策")){
            wSettings.setUseWideViewPort(false);
            wSettings.setLoadWithOverviewMode(false);
        }else{
            wSettings.setUseWideViewPort(true);
            wSettings.setLoadWithOverviewMode(true);
        }

        // JavaScript must be enabled for the zsinjs bridge added above to be reachable.
        wSettings.setJavaScriptEnabled(true);
        wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSettings.setDisplayZoomControls(false);
    }


    public void getinitInfo(String url) {
        if (mWebView != null) {

            loadUrl(url);


        }
    }


    public void loadUrl(String strUrl) {
        if (mWebView != null) {
            mWebView.loadUrl(strUrl);
        }
    }

    // Methods callable from page scripts as "zsinjs"
    final class InJavaScript {
        @JavascriptInterface
        public void lookBigImg(final String res, final String str) {
            // Bridge calls come from the page rather than the UI, so the work is posted to handler
            // to run on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("tag",res);
                    Type listType = new TypeToken<ArrayList<String>>() {}.getType();
                    // res must be a JSON array of strings; for example, a two-element array of
                    // image URLs yields two entries of type 1.
                    List<String> intents = new Gson().fromJson(res, listType);

                    HashMap<String,Object> map = new HashMap<>();
                    ArrayList<OrderDataListVo> imgs = new ArrayList<>();

                    for(int i = 0;i<intents.size();i++){
                        OrderDataListVo vo = new OrderDataListVo();
                        vo.setImageType(1);
                        vo.setUrl(intents.get(i));
                        imgs.add(vo);
                    }
                    // The viewer opens only when there is at least one image; str is passed
                    // through unchanged as the curposition string.
                    if(imgs.size()>0){
                        map.put("curposition",str);
                        map.put("picUrl",imgs);
                        startActivity(LookPicActivity.class,map);
                    }
                }
            });
        }
        @JavascriptInterface
        public void refreshUrl() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(mWebView!=null){
                        // Reloads the URL from the intent, not whatever page is currently shown.
                        mWebView.loadUrl(url);
                    }
                }
            });
        }
    }


}
