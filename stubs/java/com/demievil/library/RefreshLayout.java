/*
 * Stand-in for demievil's RefreshLayout (com.demievil.library, not served by any registry): androidx
 * SwipeRefreshLayout's pull-to-refresh plus load-more for its child ListView. When the list's last
 * row is on screen, the finger has pulled up by at least the touch slop, and nothing is loading yet,
 * it calls setLoading(true) and then onLoad() once; the app ends it with setLoading(false). The app
 * draws its own list footer, so none is added here. It takes the ListView's OnScrollListener slot.
 */
package com.demievil.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private final int mTouchSlop;
    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private float mFirstTouchY;
    private float mLastTouchY;
    private boolean isLoading = false;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setChildView(ListView listView) {
        mListView = listView;
        mListView.setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            mFirstTouchY = 0;
            mLastTouchY = 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFirstTouchY = event.getRawY();
                mLastTouchY = mFirstTouchY;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (canLoadMore()) {
                    loadData();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (canLoadMore()) {
            loadData();
        }
    }

    private boolean canLoadMore() {
        return isBottom() && !isLoading && mFirstTouchY - mLastTouchY >= mTouchSlop;
    }

    private boolean isBottom() {
        return mListView != null && mListView.getAdapter() != null
                && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
    }

    private void loadData() {
        if (mOnLoadListener != null) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }
}
