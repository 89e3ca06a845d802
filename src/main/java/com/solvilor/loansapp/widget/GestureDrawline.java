/*
 * Implements a 3-by-3 gesture grid: touch events add points 0-8 to an ordered list, onDraw draws
 * lines between them and a circle for each of the nine, and on release the list becomes a code of
 * digits 1-9 that goes to the callback. After a gesture, drawEnable stays false and touches are
 * ignored until clearDrawlineState runs clearRunnable, either at once or after showing the lines
 * in red for a delay.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格：手指连起的点按 1-9 编号拼成手势码（如 "1235"），松手后交给回调。
 * 校验模式下直接与密码比较，回调 checkedSuccess / checkedFail；否则回调 onGestureCodeInput。
 * 松手后连线保留，直到调用方 clearDrawlineState 才能再画。
 */
public class GestureDrawline extends View {

    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int SELECTED_COLOR = 0xFF3AA7F6;
    private static final int WRONG_COLOR = 0xFFEE0000;

    private boolean isVerify;
    private String passWord;
    private GestureCallBack callBack;

    /** 已连的点（0-8） */
    private List<Integer> selected = new ArrayList<Integer>();
    /**
     * False from release until clearRunnable runs; while false, every touch is consumed and
     * ignored.
     */
    private boolean drawEnable = true;
    /**
     * Turns the lines and selected circles red; set by a delayed clear and reset by a new
     * touch-down or by clearRunnable.
     */
    private boolean wrong = false;
    /**
     * The latest finger position, used for the line that trails from the last point to the finger.
     */
    private float touchX, touchY;
    private boolean touching = false;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
    }

    /**
     * Cells are square and sized from the shorter side; for example, a 900 by 900 view gives 300
     * px cells.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Points run row by row: column is point % 3 and row is point / 3, so point 5 is centred at
     * 2.5 cells across and 1.5 cells down.
     */
    private float centerX(int point) {
        return cellSize() * (point % 3 + 0.5f);
    }

    private float centerY(int point) {
        return cellSize() * (point / 3 + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle radius is a quarter cell, and pointAt uses the same radius, so a point is hit
        // only inside its drawn circle; a 300 px cell gives radius 75 and stroke 12.5.
        float radius = cellSize() / 4;
        int color = wrong ? WRONG_COLOR : SELECTED_COLOR;
        paint.setStrokeWidth(radius / 6);
        paint.setColor(color);
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1), b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        // The line to the finger is drawn only while touching, so after release only the fixed
        // path remains.
        if (touching && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            // The style is reset on every pass because filling the inner dot changes it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? color : NORMAL_COLOR);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), radius / 3, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }

    /** 手指下的点，没有则 -1 */
    private int pointAt(float x, float y) {
        float radius = cellSize() / 4;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            // Compares squared distances, so no square root is needed.
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    private void addPoint(int point) {
        // -1 means the finger is between points; a point already chosen is skipped, so each
        // appears at most once.
        if (point < 0 || selected.contains(point)) {
            return;
        }
        if (!selected.isEmpty()) {
            // 跨过中间的点（如 1 到 3 经过 2）时把它也连上
            int last = selected.get(selected.size() - 1);
            // The midpoint is a grid point only when both columns and both rows share parity: 0
            // and 2 give 1, 0 and 8 give 4, while 0 and 5 fail the row test.
            if ((last % 3 + point % 3) % 2 == 0 && (last / 3 + point / 3) % 2 == 0) {
                int middle = (last + point) / 2;
                if (!selected.contains(middle)) {
                    selected.add(middle);
                }
            }
        }
        selected.add(point);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnable) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down starts a new gesture and discards any earlier path and the red
                // state.
                selected.clear();
                wrong = false;
                touching = true;
                addPoint(pointAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(pointAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like release, so an interrupted gesture that reached a point is
            // still submitted.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A touch that hit no point submits nothing and leaves drawing enabled.
                if (!selected.isEmpty()) {
                    drawEnable = false;
                    StringBuilder code = new StringBuilder();
                    for (int point : selected) {
                        // Indexes 0-8 become digits 1-9; for example, the path 0, 1, 2, 4 gives
                        // "1235".
                        code.append(point + 1);
                    }
                    if (isVerify) {
                        if (code.toString().equals(passWord)) {
                            callBack.checkedSuccess();
                        } else {
                            callBack.checkedFail();
                        }
                    } else {
                        callBack.onGestureCodeInput(code.toString());
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清除连线并允许重画；delayTime 大于 0 时先把连线标红显示这么久再清除。
     */
    public void clearDrawlineState(long delayTime) {
        // Removing any pending clear first means a newer call replaces an older delayed one
        // instead of both running.
        removeCallbacks(clearRunnable);
        if (delayTime > 0) {
            wrong = true;
            invalidate();
            // The red lines stay, and touches stay blocked, until the delay ends.
            postDelayed(clearRunnable, delayTime);
        } else {
            clearRunnable.run();
        }
    }

    /**
     * Resets all gesture state and is the only code that sets drawEnable back to true.
     */
    private Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            wrong = false;
            drawEnable = true;
            invalidate();
        }
    };

    public interface GestureCallBack {

        /** 非校验模式：画完一个手势，inputCode 为连起的点的编号（1-9） */
        void onGestureCodeInput(String inputCode);

        /** 校验模式：手势与密码一致 */
        void checkedSuccess();

        /** 校验模式：手势与密码不一致 */
        void checkedFail();
    }
}
