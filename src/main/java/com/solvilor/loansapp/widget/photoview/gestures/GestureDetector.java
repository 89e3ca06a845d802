/*
 * Contract for a touch detector that takes motion events, reports drag or scale state, and
 * notifies a listener.
 */
package com.solvilor.loansapp.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener onGestureListener);
}
