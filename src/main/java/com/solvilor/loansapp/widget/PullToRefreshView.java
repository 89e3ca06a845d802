/*
 * Wraps SwipeRefreshLayout behind a header-refresh API. setOnHeaderRefreshListener adapts the
 * platform refresh callback, and onHeaderRefreshComplete stops the spinner.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新容器（包一个可滚动的子 View）：下拉松手后回调 OnHeaderRefreshListener，
 * 数据回来后调用方用 onHeaderRefreshComplete 收起刷新圈。
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This replaces any earlier refresh listener, and the callback passes this view so one
     * listener can serve several containers.
     */
    public void setOnHeaderRefreshListener(final OnHeaderRefreshListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onHeaderRefresh(PullToRefreshView.this);
            }
        });
    }

    /**
     * After a pull, the spinner keeps turning until this is called, so it is needed on failure as
     * well as on success.
     */
    public void onHeaderRefreshComplete() {
        setRefreshing(false);
    }

    /** 关闭上拉加载：这个容器只有下拉刷新，没有上拉，所以无事可做 */
    public void disableScroolUp() {
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }
}
