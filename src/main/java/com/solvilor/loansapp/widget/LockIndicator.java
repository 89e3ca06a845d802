/*
 * Draws a three-by-three grid of dots as a small preview of a gesture code. setPath stores the
 * code and redraws, and onDraw fills each dot whose digit appears in the code and outlines the
 * rest, using the smaller side of the view as the grid size.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码的小九宫格预览：setPath 传入手势码（点的编号 1-9），这些点画成实心。
 */
public class LockIndicator extends View {

    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int SELECTED_COLOR = 0xFF3AA7F6;

    private String path = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 未给定大小时为 36dp 见方
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        // An EXACTLY spec from the parent replaces the 36dp default, an AT_MOST spec caps it, and
        // UNSPECIFIED keeps it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells come from the smaller side, so a 90x120 view gets 30px cells, a 7.5px radius and a
        // grid in its top 90px.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float radius = cell / 4;
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            // Dot i stands for the digit '1' + i, so dot 0 is digit 1 and dot 4 (digit 5) is the
            // centre; only presence counts, not order or repeats.
            boolean on = path.indexOf((char) ('1' + i)) >= 0;
            paint.setColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            // Column is i % 3 and row is i / 3, and the 0.5 puts each centre in the middle of its
            // cell.
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), radius, paint);
        }
    }
}
