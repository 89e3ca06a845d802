/*
 * Part of the LRecyclerView stand-in (com.github.jdsjlzx, not served by any registry): the
 * pull-to-refresh header row, a progress spinner and a hint whose visible height follows the pull.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class RefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;

    private final ProgressBar progress;
    private final TextView hint;
    private final int fullHeight;
    private int state = STATE_NORMAL;

    RefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hint = new TextView(context);
        hint.setText("下拉刷新");
        addView(hint);
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fullHeight = Math.max(getMeasuredHeight(), (int) (60 * getResources().getDisplayMetrics().density));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int getState() {
        return state;
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    /** Follows a pull of delta pixels, while not refreshing. */
    void onMove(float delta) {
        if (state == STATE_REFRESHING) {
            return;
        }
        setVisibleHeight((int) Math.max(0, getVisibleHeight() + delta));
        setState(getVisibleHeight() > fullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /** On release: starts refreshing when pulled far enough (true), else folds away. */
    boolean releaseAction() {
        if (state == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_REFRESHING);
            // The height jumps straight to fullHeight; LRecyclerView's own header animates to it.
            setVisibleHeight(fullHeight);
            return true;
        }
        if (state != STATE_REFRESHING) {
            setVisibleHeight(0);
        }
        return false;
    }

    void refreshComplete() {
        // The header folds away at once here; LRecyclerView's own header first shows a finished
        // state and animates the fold.
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }

    private void setState(int state) {
        this.state = state;
        progress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        hint.setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }
}
