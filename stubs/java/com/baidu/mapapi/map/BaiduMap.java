/*
 * Stand-in for the Baidu Map SDK (not served by any registry): the map model behind a MapView.
 * No map tiles can be had offline, so it keeps the status (centre, zoom) and the overlays, and
 * draws them on a plain background in Web Mercator projection; taps hit markers or the map.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View surface;
    private final List<Overlay> overlays = new ArrayList<>();
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private LatLng center = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private int mapType = MAP_TYPE_NORMAL;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View surface) {
        this.surface = surface;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        surface.invalidate();
    }

    /** No traffic data can be had offline, so there is no traffic layer to show. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) center = update.status.target;
        if (!Float.isNaN(update.status.zoom)) setZoom(update.status.zoom);
        surface.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        surface.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        surface.invalidate();
    }

    float getZoom() {
        return zoom;
    }

    void setZoom(float zoom) {
        this.zoom = Math.max(3f, Math.min(21f, zoom));
        surface.invalidate();
    }

    float dp(float value) {
        return value * surface.getResources().getDisplayMetrics().density;
    }

    Bitmap bitmapOf(BitmapDescriptor icon) {
        if (icon == null) return null;
        Bitmap bitmap = bitmaps.get(icon.resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(surface.getResources(), icon.resId);
            bitmaps.put(icon.resId, bitmap);
        }
        return bitmap;
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom) * surface.getResources().getDisplayMetrics().density;
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    PointF toScreen(LatLng p) {
        double size = worldSize();
        double dx = (p.longitude - center.longitude) / 360 * size;
        double dy = (mercatorY(p.latitude) - mercatorY(center.latitude)) * size;
        return new PointF((float) (surface.getWidth() / 2 + dx), (float) (surface.getHeight() / 2 + dy));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double lng = center.longitude + (x - surface.getWidth() / 2) / size * 360;
        double my = mercatorY(center.latitude) + (y - surface.getHeight() / 2) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh((0.5 - my) * 2 * Math.PI)));
        return new LatLng(lat, lng);
    }

    double metresPerPixel(double latitude) {
        return 40075016.686 * Math.cos(Math.toRadians(latitude)) / worldSize();
    }

    void panBy(float dx, float dy) {
        center = fromScreen(surface.getWidth() / 2 - dx, surface.getHeight() / 2 - dy);
        surface.invalidate();
    }

    void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_NORMAL ? 0xFFF2EFE9 : 0xFF3B4A3A);
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.draw(canvas, this);
        }
    }

    /** A tap hits the topmost marker under it first; otherwise the map gets it. */
    void tap(float x, float y) {
        if (markerClickListener != null) {
            for (int i = overlays.size() - 1; i >= 0; i--) {
                Overlay overlay = overlays.get(i);
                if (overlay instanceof Marker && ((Marker) overlay).bounds(this).contains(x, y)) {
                    if (markerClickListener.onMarkerClick((Marker) overlay)) return;
                    break;
                }
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
