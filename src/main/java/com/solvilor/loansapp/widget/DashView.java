/*
 * Draws one dashed line through the centre of the view along its longer side: vertical when the
 * view is taller than wide, horizontal when it is square or wider.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线（时间轴的连线）：沿较长的一边居中画一条灰色虚线，高大于宽时为竖线。
 */
public class DashView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes scale with screen density: a 1 dp stroke and dashes 4 dp on and 3 dp off, so
        // at density 2 the stroke is 2 px with 8 px dashes and 6 px gaps.
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(0xFFCCCCCC);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getHeight() > getWidth()) {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        } else {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
