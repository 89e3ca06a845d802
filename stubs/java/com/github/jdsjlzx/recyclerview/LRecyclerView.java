/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry), over androidx
 * RecyclerView. Pulling down while the header row is on screen opens the refresh header; releasing
 * it past its full height shows "正在刷新..." and calls onRefresh(). Coming to rest on the last row of
 * a list longer than the screen calls onBottom() once; refreshComplete() closes the header and
 * allows the next onBottom(). onScrolled passes every scroll on; onScrollUp/onScrollDown report
 * changes of direction. The header always shows a plain spinner.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    public interface LScrollListener {

        void onRefresh();

        void onScrollUp();

        void onScrollDown();

        void onBottom();

        void onScrolled(int distanceX, int distanceY);
    }

    private LScrollListener mLScrollListener;
    private RefreshHeader mRefreshHeader;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private int mLastDirection;
    private float mLastY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            mRefreshHeader = ((LRecyclerViewAdapter) adapter).getRefreshHeader();
        }
        super.setAdapter(adapter);
    }

    /** The stand-in header has one look, a plain spinner, whatever the style. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
        if (mRefreshHeader != null) {
            mRefreshHeader.refreshComplete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshHeader == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = e.getRawY();
                }
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (isOnTop() && !mRefreshing) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (isOnTop() && !mRefreshing && mRefreshHeader.releaseAction()) {
                    mRefreshing = true;
                    if (mLScrollListener != null) {
                        mLScrollListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener == null) {
            return;
        }
        int direction = Integer.signum(dy);
        if (direction != 0 && direction != mLastDirection) {
            mLastDirection = direction;
            if (direction > 0) {
                mLScrollListener.onScrollUp();
            } else {
                mLScrollListener.onScrollDown();
            }
        }
        mLScrollListener.onScrolled(dx, dy);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLScrollListener == null || mRefreshing || mLoadingMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0 && lastVisible >= itemCount - 1 && itemCount > layoutManager.getChildCount()) {
            mLoadingMore = true;
            mLScrollListener.onBottom();
        }
    }
}
