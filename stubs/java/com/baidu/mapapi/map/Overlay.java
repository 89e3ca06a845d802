/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a drawn item on the map.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

    abstract void draw(Canvas canvas, BaiduMap map);
}
