/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a filled circle, radius in
 * metres.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {

    private int fillColor;
    private int radius;
    private LatLng center;

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions radius(int metres) {
        this.radius = metres;
        return this;
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    @Override
    Overlay createOverlay() {
        final int color = fillColor;
        final int metres = radius;
        final LatLng at = center;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, BaiduMap map) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                PointF p = map.toScreen(at);
                canvas.drawCircle(p.x, p.y, (float) (metres / map.metresPerPixel(at.latitude)), paint);
            }
        };
    }
}
