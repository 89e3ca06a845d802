/*
 * Callbacks that receive drag offsets, fling velocities from a start point, and scale factors
 * about a focus point.
 */
package com.solvilor.loansapp.widget.photoview.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
