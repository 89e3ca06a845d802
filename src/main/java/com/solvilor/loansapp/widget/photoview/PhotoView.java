/*
 * Shows an image through two matrices: baseMatrix fits the drawable centred in the view, and
 * suppMatrix holds the user's zoom and pan on top of it. Pinch, drag and double-tap go through two
 * gesture detectors into onScale and onDrag. These change suppMatrix and then call applyMatrix,
 * which corrects the position and sets base followed by supp as the image matrix. A new drawable
 * or a size change rebuilds baseMatrix and resets the zoom.
 */
package com.solvilor.loansapp.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.solvilor.loansapp.widget.photoview.gestures.OnGestureListener;

/**
 * 可缩放的图片：图片先居中完整显示，双指缩放（1 到 3 倍）、拖动、双击放大/还原。
 * 放大后拖到左右边缘时交还给外层 ViewPager 翻页。
 */
public class PhotoView extends ImageView implements OnGestureListener {

    /**
     * Upper bound for the suppMatrix scale on top of the fitted size; the lower bound is 1, the
     * fitted size itself.
     */
    private static final float MAX_SCALE = 3f;
    /**
     * Double-tap zooms to this scale, or back to 1 when the current scale is already at or above
     * it.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** 图片居中适应控件 */
    private final Matrix baseMatrix = new Matrix();
    /** 用户的缩放和拖动 */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix for base followed by supp, recomputed in both getDisplayRect and applyMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused rectangle, so its values hold only until the next getDisplayRect call.
     */
    private final RectF displayRect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type, ImageView draws using the matrix set in applyMatrix instead
        // of fitting the image itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report scroll, fling and
                // double-tap.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are skipped during a pinch. The distances are negated because the detector
                // reports the previous position minus the current one, the reverse of the finger's
                // movement.
                if (!scaleDetector.isInProgress()) {
                    onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PhotoView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The target is relative to the fitted size, so the factor is target over current:
                // at scale 1.5 a double tap passes 2 / 1.5 ≈ 1.33 around the tap point.
                float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f;
                onScale(target / getScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造中（布局里写了 src）调用时矩阵还没建好
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize refits the image and resets the zoom.
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Waits until both a drawable and a laid-out size exist; a call that comes too early is
        // repeated by onSizeChanged.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio, so a 400x200 image in a 300x300 view scales by 0.75 to
        // 300x150 and sits 75px from the top.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // Zoom and pan are dropped because they were relative to the old fit.
        suppMatrix.reset();
        applyMatrix();
    }

    /** 图片比控件小时居中，比控件大时不露出空白，然后显示 */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        float dx = 0, dy = 0;
        // An image no wider than the view is centred; a wider one has whichever edge has moved
        // inward pulled back to the view edge. The same rule applies vertically below.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into suppMatrix so it carries over into later gestures.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Maps the drawable's intrinsic bounds through base and then supp to find where the image
     * lands in view pixels.
     */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Reads the x scale of suppMatrix alone, which is the zoom relative to the fitted size,
     * because only uniform scales and translations are posted to it.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Pans first, then lets applyMatrix clamp the result so the image cannot be dragged past
        // its edges.
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        RectF rect = getDisplayRect();
        // Once either side of the image reaches the view edge, the parent may intercept again and
        // turn the page on further dragging.
        if (rect.left >= 0 || rect.right <= getWidth()) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // 松手后不做惯性滑动
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // The new scale is clamped to 1..3 and posted as a ratio of the current one: at 2.5, a
        // factor of 1.5 would give 3.75, so the target is 3 and the step is 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to zoom, so plain ImageView handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 放大时自己处理拖动，未放大时让 ViewPager 翻页
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Both detectors see every event, and the scale detector goes first so that isInProgress
        // is current when onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }
}
