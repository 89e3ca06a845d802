/*
 * ViewPager for banners with tap detection, parent-intercept control and modulo-indexed
 * indicators, plus timed auto-advance. startScroll starts a java.util.Timer that fires every
 * mScrollTime ms on its own thread and posts a one-page advance to the activity's UI thread. The
 * touch listeners that setOvalLayout installs cancel the timer on every event except release. On
 * release they restart it, or advance exactly one page when autoScroll is off. currentIndex picks
 * the indicator state shown before the first page change, so it must be set before setOvalLayout
 * runs.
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
import java.util.TimerTask;

@SuppressLint("ClickableViewAccessibility")
public class BannerPager2 extends ViewPager {
    OnSingleTouchListener onSingleTouchListener;
    PointF downP = new PointF();
    PointF curP = new PointF();
    private boolean isIntercept = true;
    private boolean autoScroll = true;
    private long mScrollTime;//自动滚动间隔时间
    private boolean canScroll;
    private Timer mTimer;
    /**
     * Read only when setOvalLayout runs, and must lie in 0..size-1 because it indexes the dot
     * children directly.
     */
    private int currentIndex;

    public BannerPager2(Context context) {
        super(context);
        initParams();
    }

    public BannerPager2(Context context, long scrollTime, boolean canScroll) {
        super(context);
        mScrollTime = scrollTime;
        this.canScroll = canScroll;
    }

    public BannerPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    private void initParams() {
        mScrollTime = 4000;
        canScroll = true;
    }


    /**
     * An IllegalArgumentException from the base interception is caught and treated as no
     * interception, so the event goes on to this view's own handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
            float disX = Math.abs(downP.x - curP.x);
            float disY = Math.abs(downP.y - curP.y);
            // Under 5 pixels on both axes between press and release counts as a tap.
            if (disX < 5 && disY < 5) {
                int current = getCurrentItem();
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

        if (ovals == null || size == 0 || size == 1) {
            return;
        }

        ovals.removeAllViews();
        // Dot slot: dim20 tall, and dim20 plus dim5 padding on each side wide.
        int width = (int) getResources().getDimension(R.dimen.dim20);
        int spcae = (int) getResources().getDimension(R.dimen.dim5);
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

        // 默认当前位置被选中
        ovals.getChildAt(currentIndex).setSelected(true);

        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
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

        // Returning false in every branch lets each event continue to onTouchEvent after the timer
        // has been handled.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (!canScroll) {
                    return false;
                }
                //开启轮播效果
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (autoScroll) {
                        startScroll(context);
                    } else {
                        setCurrentItem(getCurrentItem() + 1);
                    }
                } else {
                    // Any event other than ACTION_UP, including DOWN and MOVE, cancels the timer,
                    // so the banner holds still while a finger is down.
                    stopScroll();
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOvalLayout(final Activity context, final int size, final TextView tv, final ImageView iv, final int hideBeforeIndex) {

        if (size == 0) {
            return;
        }

        // Example: with hideBeforeIndex 2, the image is hidden on pages 0 and 1 and shown from
        // page 2 on; the page listener repeats the check using position % size.
        if (currentIndex < hideBeforeIndex) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }

        // The display is 1-based, so currentIndex 0 shows "1/size".
        tv.setText((currentIndex + 1) + "/" + size);
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                if (position % size < hideBeforeIndex) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                }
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
                //开启轮播效果
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (autoScroll) {
                        startScroll(context);
                    } else {
                        setCurrentItem(getCurrentItem() + 1);
                    }
                } else {
                    stopScroll();
                }
                return false;
            }
        });
    }

    public void startScroll(final Activity context) {

        // When scrolling is disabled, no timer is created.
        if (!isCanScroll()) {
            return;
        }
        // mTimer keeps only the newest Timer, and stopScroll cancels only that one; the touch
        // listeners stop the timer before each restart.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, and the pager must be
                // changed on the UI thread, hence runOnUiThread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentItem(getCurrentItem() + 1);
                    }
                });
            }
        }, mScrollTime, mScrollTime);

    }


    /**
     * Does nothing when no timer is running; clearing the field lets a later startScroll begin
     * fresh.
     */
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

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(int position);
    }
}
