/*
 * ViewPager for banners that turns short taps into single-touch callbacks carrying the current
 * item. It also keeps parent views from stealing its drags. setOvalLayout binds page changes to an
 * indicator, either a row of dot ImageViews or an "n/size" text. Page positions are reduced modulo
 * the indicator size, so the adapter may report more pages than there are indicators. Interval,
 * scroll and auto-scroll flags are stored and exposed through accessors.
 */
package com.solvilor.loansapp.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solvilor.loansapp.R;

import java.util.Timer;

@SuppressLint("ClickableViewAccessibility")
public class BannerPager extends ViewPager {
    OnSingleTouchListener onSingleTouchListener;
    /**
     * Points of the ACTION_DOWN and of the latest event; on ACTION_UP their distance decides tap
     * versus drag.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();
    /**
     * When true, the parent may not intercept during moves and taps are consumed as single
     * touches. When false, the parent may take over moves and taps fall through to ViewPager.
     */
    private boolean isIntercept = true;
    private boolean autoScroll = true;
    private long mScrollTime;//自动滚动间隔时间
    private boolean canScroll;
    private Timer mTimer;

    public BannerPager(Context context) {
        super(context);
        initParams();
    }

    /**
     * Unlike the other constructors, this one skips initParams and uses the given interval and
     * flag as they are.
     */
    public BannerPager(Context context, long scrollTime, boolean canScroll) {
        super(context);
        mScrollTime = scrollTime;
        this.canScroll = canScroll;
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    /**
     * Defaults: a 4000 ms interval with scrolling allowed.
     */
    private void initParams() {
        mScrollTime = 4000;
        canScroll = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // curP is overwritten on every event, so on ACTION_UP it holds the release point.
        curP.x = event.getX();
        curP.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = event.getX();
            downP.y = event.getY();
            // 通知其父控件，现在进行的是本控件的操作，不允许拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(isIntercept);
        }
        // 在up时判断击点位置,处理点击事件.移动的距离小于5个像素,则视为单击,在控件上抬起的才是点击的控件.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: down at (100,50) and up at (103,52) give distances 3 and 2, both under 5,
            // so this is a tap; a move of 5 pixels on either axis is not.
            float disX = Math.abs(downP.x - curP.x);
            float disY = Math.abs(downP.y - curP.y);
            if (disX < 5 && disY < 5) {
                int current = getCurrentItem();
                // Returning true consumes the release, so ViewPager never sees the UP of a tap
                // while isIntercept is set.
                if (isIntercept) {
                    onSingleTouch(current);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void onSingleTouch(int position) {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch(position);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOvalLayout(final Activity context, final ViewGroup ovals, final int size, final int bg) {

        // A null container, or zero or one page, shows no dots and leaves any existing page
        // listener in place.
        if (ovals == null || size == 0 || size == 1) {
            return;
        }

        ovals.removeAllViews();
        // Both sizes come from dim16, so each dot slot is three times dim16 wide (image plus
        // padding on each side) and one dim16 tall.
        int width = (int) getResources().getDimension(R.dimen.dim16);
        int spcae = (int) getResources().getDimension(R.dimen.dim16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + spcae * 2,
                width);

        // 代码中要给定控件的大小
        // 1, 先给小圆点的背景
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(context);
            iv.setPadding(spcae, 0, spcae, 0);
            // 给点的宽高
            iv.setLayoutParams(layoutParams);
            iv.setImageResource(bg);
            // 初始化的时候都不被选中
            iv.setSelected(false);
            ovals.addView(iv);
        }

        // 当轮播一图的时候,默认第一个位置被选中
        ovals.getChildAt(0).setSelected(true);

        // setOnPageChangeListener replaces any earlier listener, so the latest setOvalLayout call
        // owns page-change handling.
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ovals.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    ovals.getChildAt(i).setSelected(false);
                }
                // 求余即可.
                ovals.getChildAt(position % size).setSelected(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Replaces any touch listener with one that returns false, so every event still reaches
        // onTouchEvent.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOvalLayout(final Activity context, final int size, final TextView tv) {

        if (size == 0) {
            return;
        }
        tv.setText("1/" + size);
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: size 5 and page 7 give 7 % 5 + 1 = 3, shown as "3/5".
                tv.setText(position % size + 1 + "/" + size);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (!canScroll) {
                    return false;
                }
                return false;
            }
        });
    }

    public void startScroll(final Activity context) {

    }


    public void stopScroll() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void notifyDataSetChanged() {

    }

    public long getmScrollTime() {
        return mScrollTime;
    }

    public void setmScrollTime(long mScrollTime) {
        this.mScrollTime = mScrollTime;
    }

    public boolean isIntercept() {
        return isIntercept;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(int position);
    }
}
