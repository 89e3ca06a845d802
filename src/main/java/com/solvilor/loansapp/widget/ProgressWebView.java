/*
 * Adds a thin horizontal ProgressBar at the top of a WebView and drives it from page-load
 * progress. The overridden setWebChromeClient wraps any client it is given, including the default
 * set in the constructor, so the bar is always updated first.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView：页面加载时进度条显示进度，加载完隐藏。
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3dp tall and full width, and the x and y of 0 in these absolute layout params
        // pin it to the top-left corner.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressbar);
        // Installs a plain client so the bar updates even when the caller never sets one.
        setWebChromeClient(new WebChromeClient());
    }

    /** 进度由这里更新进度条，调用方的 WebChromeClient 仍收到进度和标题回调 */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it again, so a new page load
                // brings it back.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                // Only progress and title reach the passed client; its other callbacks are not
                // forwarded by this wrapper.
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }
        });
    }
}
