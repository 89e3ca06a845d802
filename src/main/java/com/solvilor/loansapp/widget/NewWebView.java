/*
 * A WebView that sorts each scroll change into reaching the bottom, reaching the top, or an
 * ordinary scroll, and reports it to one listener. The listener is called without a null check, so
 * setOnScrollChangeListener must be called before the first scroll.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NewWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is in CSS pixels, and multiplying it by the scale gives view pixels. The
        // view is at the bottom when that total is within 1 of the visible height plus scrollY:
        // content 1000 at scale 2 is 2000, and height 800 plus scrollY 1200 is also 2000. The
        // bottom test runs first, so the top callback fires only when the view is not also at the
        // bottom.
        if (Math.abs((getContentHeight() * getScale()) - (getHeight() + getScrollY())) < 1) {
            //这是 页面到底部了
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            //这是 页面 在顶部
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            //这是 普通滑动
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;
    }

    public interface OnScrollChangeListener {

        /**
         * 滑到顶端 事件
         */
        void onPageTop(int l, int t, int oldl, int oldt);

        /**
         * 滑到底端 事件
         */
        void onPageEnd(int l, int t, int oldl, int oldt);

        /**
         * 一般视图滑动
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

    }
}
