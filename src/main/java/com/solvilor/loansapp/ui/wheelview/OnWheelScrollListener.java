package com.solvilor.loansapp.ui.wheelview;

/**
 * 滚轮滚动监听器
 *
 * 滚动开始和滚动结束的时候回调方法被调用
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() and onScrollingFinished() methods are called when
 * scrolling starts or finished.
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始时回调方法
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动完成时的回调方法
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
