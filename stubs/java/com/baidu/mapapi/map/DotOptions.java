/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a dot, radius in pixels.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public final class DotOptions extends OverlayOptions {

    private LatLng center;
    private int color;
    private int radius = 5;

    public DotOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public DotOptions color(int color) {
        this.color = color;
        return this;
    }

    public DotOptions radius(int pixels) {
        this.radius = pixels;
        return this;
    }

    @Override
    Overlay createOverlay() {
        final LatLng at = center;
        final int dotColor = color;
        final int pixels = radius;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, BaiduMap map) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(dotColor);
                PointF p = map.toScreen(at);
                canvas.drawCircle(p.x, p.y, pixels, paint);
            }
        };
    }
}
