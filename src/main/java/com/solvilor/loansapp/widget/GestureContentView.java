/*
 * Holds a single GestureDrawline in a square container: onMeasure takes the available width,
 * limited by the height when the height is constrained, and lays the grid over the whole square.
 * Clearing calls pass through to the grid and record their delay, so a hint TextView can be
 * blanked when the lines disappear.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 手势密码输入区：正方形，内含 GestureDrawline 九宫格，由 setParentView 放进页面的容器。
 */
public class GestureContentView extends ViewGroup {

    private GestureDrawline gestureDrawline;
    /** 最近一次 clearDrawlineState 的延时，clearDrawTextView 按它清提示 */
    private long clearDelay;

    /**
     * @param isVerify 是否校验模式（画完直接与 passWord 比较）
     * @param passWord 校验模式下的手势码
     */
    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline);
    }

    /** 把手势区放进 parent 中（横向居中） */
    public void setParentView(FrameLayout parent) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // The square size from onMeasure replaces MATCH_PARENT, and the gravity then centres the
        // square horizontally in the parent.
        parent.addView(this, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED height carries no usable size, so the width alone decides; otherwise the
        // smaller side wins, for example 1080 wide by 800 high gives 800 by 800.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        gestureDrawline.measure(spec, spec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        gestureDrawline.layout(0, 0, r - l, b - t);
    }

    /** 清除连线；delayTime 大于 0 时连线先标红保留这么久 */
    public void clearDrawlineState(long delayTime) {
        // clearDrawTextView reads this delay, so it must be called after this method; with a zero
        // delay the text is cleared on the next pass of the message loop.
        clearDelay = delayTime;
        gestureDrawline.clearDrawlineState(delayTime);
    }

    /** 连线清除时一并清掉提示文字 */
    public void clearDrawTextView(final TextView textView) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setText("");
            }
        }, clearDelay);
    }
}
