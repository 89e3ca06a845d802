/*
 * Shows a server page in a com.tencent.smtt WebView, chosen by the type and tid the caller passes.
 * getData reads a HashMap from the "data" extra, keeps title for the heading and URL-encodes type
 * and tid into a query string. findView must set up the WebView before loading, because
 * getinitInfo and loadUrl do nothing while mWebView is null. Pages whose certificate check fails
 * are refused.
 */
package com.solvilor.loansapp.ui.other;

import android.net.http.SslError;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class LicenseActivity extends BaseActivity{

	private WebView mWebView;
	private String type;
	private String tid;
	private String title;
	private String valueStr;
	private WebSettings wSettings;

	public LicenseActivity() {
		super(R.layout.product_webview_x5);
	}

	@Override
	protected void getData() {
		// The caller must send this map; if the extra is missing, parameter is null and the get
		// calls throw.
		HashMap<String,String> parameter = (HashMap<String, String>) getIntent().getSerializableExtra("data");
		type = parameter.get("type");
		tid = parameter.get("tid");
		title = parameter.get("title");
		// For example, type "2" and tid "a b" give "type=2&tid=a+b", since URLEncoder writes a
		// space as +.
		valueStr = "type="+encodeParam(type)+"&tid="+encodeParam(tid);
	}

	/**
	 * String.valueOf turns a null value into the text "null", so a missing key is sent as, for
	 * example, tid=null rather than dropped. Java always supports UTF-8, so the empty-string
	 * fallback is not expected to run.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	@Override
	protected void findView() {
		tv_title.setText(title);
		// Runs before the load because it assigns mWebView, which the loading methods check for
		// null.
		initWebView();
		getinitInfo("http://api.example:8081/rest/space.html?"+valueStr);
	}

	@Override
	public void onSuccess(String json, String type) {
		
	}
	public void initWebView(){
		mWebView=(WebView) findViewById(R.id.product_webview_ww);
		//支持缩放
		wSettings = mWebView.getSettings(); 
		wSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
		// Together with setLoadWithOverviewMode, a wide page is first shown zoomed out to fit the
		// screen width.
		wSettings.setUseWideViewPort(true);//打开页面时， 自适应屏幕
		wSettings.setLoadWithOverviewMode(true); 
		wSettings.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
		// No cache, so each visit fetches the page from the server again.
		wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		wSettings.setDisplayZoomControls(false);//隐藏缩放按钮
	}
	public void getinitInfo(String webAddress){
		Log.e("url", webAddress);
		if(mWebView!=null){
			loadUrl(webAddress);
			mWebView.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return super.shouldOverrideUrlLoading(view, url);
				}
				public void onReceivedSslError(WebView view, SslErrorHandler handler,
						SslError error) {
					// Cancelling stops the load instead of going on past the certificate error.
					handler.cancel();
				}
				@Override
				public void onPageFinished(WebView view, String url) {
				}
				
			});
		}
	}

	@Override
	protected void refreshView() {
		
	}

	/**
	 * The null check means a call before initWebView loads nothing instead of throwing.
	 */
	public void loadUrl(String loadUrl){
		if(mWebView!=null){
			mWebView.loadUrl(loadUrl);
		}
	}
	
}
