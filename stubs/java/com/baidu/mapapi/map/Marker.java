/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a marker drawn with its image's
 * bottom centre on its position; a tap inside the image hits it.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    RectF bounds(BaiduMap map) {
        PointF p = map.toScreen(position);
        Bitmap bitmap = map.bitmapOf(icon);
        float w = bitmap != null ? bitmap.getWidth() : map.dp(24);
        float h = bitmap != null ? bitmap.getHeight() : map.dp(24);
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    void draw(Canvas canvas, BaiduMap map) {
        RectF r = bounds(map);
        Bitmap bitmap = map.bitmapOf(icon);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, r.left, r.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
        }
    }
}
