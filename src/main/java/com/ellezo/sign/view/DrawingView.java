/*
 * Captures a handwritten signature as a list of stroke paths. Each touch-down starts a path and
 * each move extends it; onDraw paints the gray hint text first and the strokes over it. getBitmap
 * redraws only the strokes, cropped to their area, on a transparent bitmap, so the hint never
 * reaches the image. save scales that bitmap and writes it to a file. One paint serves both screen
 * and image, so a pen size or color set beforehand applies to both.
 */
package com.ellezo.sign.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * des:手写签名板。手指划过的笔画画在板上，提示文字淡显在背景中（不进图片），可清空，可保存成图片。
 */
public class DrawingView extends View {

    private Paint paint;
    private Paint hintPaint;
    private List<Path> paths = new ArrayList<>();
    private Path current;
    private String texthint = "";

    public DrawingView(Context context) {
        super(context);
        init();
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. Calling it again also resets the pen to 10 px black and drops
     * all strokes.
     */
    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setColor(Color.LTGRAY);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        // 18 dp, so 54 px at density 3.
        hintPaint.setTextSize(getResources().getDisplayMetrics().density * 18);
        paths.clear();
        current = null;
        invalidate();
    }

    public void setPenSize(int size) {
        paint.setStrokeWidth(size);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setTexthint(String texthint) {
        this.texthint = texthint;
        invalidate();
    }

    /**
     * 已画的笔画，为空表示还没有签名
     */
    public List<Path> getpath() {
        // Returns the live list, not a copy; changes made through it show after the next redraw.
        return paths;
    }

    public void clear() {
        paths.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度未定时用 240dp
        int defaultHeight = (int) (getResources().getDisplayMetrics().density * 240);
        // Any height that isn't exact, such as wrap_content, becomes exactly 240 dp, which is 720
        // px at density 3, even when the parent offers less.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as a ScrollView or ViewPager from taking over the gesture
                // once a stroke has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new Path();
                current.moveTo(x, y);
                //点一下也算一笔
                current.lineTo(x + 0.1f, y + 0.1f);
                paths.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                // current is null after UP, after CANCEL or after clear() mid-gesture; moves are
                // then dropped until the next touch-down.
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
        }
        invalidate();
        // Returning true claims every gesture, so the view keeps getting its MOVE and UP events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = hintPaint.getFontMetrics();
        // The baseline is shifted to center the text vertically. ascent is negative, so with
        // ascent -40 and descent 10 the baseline sits 15 px below the middle.
        canvas.drawText(texthint, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, hintPaint);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 笔画所在区域（四周留出笔宽）画到透明底的图片上
     */
    public Bitmap getBitmap() {
        RectF bounds = new RectF();
        RectF one = new RectF();
        for (Path path : paths) {
            path.computeBounds(one, true);
            // Builds one box around the strokes, starting from an empty rect that takes on the
            // first non-empty box.
            bounds.union(one);
        }
        float margin = paint.getStrokeWidth();
        // Widens each side by one stroke width so that thick lines at the edge aren't clipped: a
        // 100 x 40 box at width 10 becomes 120 x 60.
        bounds.inset(-margin, -margin);
        // ceil keeps partial pixels, and the floor of 1 keeps createBitmap from getting zero,
        // which it rejects.
        int width = Math.max(1, (int) Math.ceil(bounds.width()));
        int height = Math.max(1, (int) Math.ceil(bounds.height()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the crop's top-left corner to the bitmap origin, so the strokes keep their shape
        // at the new coordinates.
        canvas.translate(-bounds.left, -bounds.top);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }

    /**
     * 保存签名图片到 dir/name.png
     * @param signType 签名类型（"1" 索权签名，其余为手绘签名），两者图片的做法相同
     * @param quality 压缩质量
     * @param scale 图片按此百分比缩小
     * @return 是否保存成功；没有笔画时不保存
     */
    public boolean save(String signType, String dir, String name, Bitmap.CompressFormat format, int quality, int scale) {
        // With no strokes, no file is written and the result is false.
        if (paths.isEmpty()) {
            return false;
        }
        Bitmap bitmap = getBitmap();
        // scale is a percentage with integer division: a 250 px wide image at 40 becomes
        // 250*40/100 = 100 px, and each side is at least 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * scale / 100),
                Math.max(1, bitmap.getHeight() * scale / 100), true);
        File file = new File(dir, name + ".png");
        // try-with-resources closes the stream; a missing directory or a write error is caught and
        // returned as false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return scaled.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
