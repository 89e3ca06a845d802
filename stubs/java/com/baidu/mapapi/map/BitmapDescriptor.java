/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a marker image, kept as the
 * drawable resource id and decoded by the map view that draws it.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
