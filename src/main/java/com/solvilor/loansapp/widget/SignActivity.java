/*
 * Lets a user draw a signature with a finger, or shows a previously saved signature image, and
 * returns the outcome to the calling screen as an "image" result extra. getData reads the stored
 * image path from the launching intent's "data" map and builds the view: the loaded image fills
 * the frame when a path exists, otherwise the inner PaintView does. PaintView collects strokes
 * into an off-screen bitmap and sets the shared isDrawer flag once touched. The clear, confirm and
 * back buttons read isDrawer, imgUrl and isChange to decide what to save or return.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;

import java.util.HashMap;

public class SignActivity extends BaseActivity implements View.OnClickListener {
    PaintView mView;
    FrameLayout frameLayout;
    WindowManager.LayoutParams windowParams;
    static final int BACKGROUND_COLOR = Color.WHITE;
    static final int BRUSH_COLOR = Color.BLACK;
    public static final int SIGNATURE = 0x6;
    private String imgUrl;

    private Bitmap mSignatureBitmap = null;
    ImageView iv;
    /**
     * Set true by every touch-down in PaintView and reset by its clear; confirm saves the canvas
     * only while it is true.
     */
    boolean isDrawer = false;
    /**
     * Becomes 1 only when clear replaces a visible loaded image with the drawing surface; back
     * then returns an empty image instead of "tempty".
     */
    private int isChange;


    public SignActivity() {
        super(R.layout.sign_layout);
    }


    @Override
    protected void getData() {
        // The extra must be a HashMap; a missing "imgUrl" key leaves imgUrl null, which
        // TextUtils.isEmpty treats the same as an empty path.
        imgUrl = (String) ((HashMap) getIntent().getSerializableExtra("data")).get("imgUrl");
        initView();

    }

    @Override
    protected void findView() {
        tv_title.setText("客户签名");
        iv_collect.setImageResource(R.drawable.sign_clear);
        iv_collect.setOnClickListener(this);
        iv_brush.setImageResource(R.drawable.sl_right_sure);
        iv_brush.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String id) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_collect) {
            // The first clear after a loaded image is shown swaps the frame's only child from the
            // ImageView to the PaintView so the user can draw.
            if(iv.getVisibility()==View.VISIBLE){
                iv.setVisibility(View.GONE);
                frameLayout.removeAllViews();
                frameLayout.addView(mView);
                isChange=1;
            }

            // Dropping the path means a later confirm without new strokes shows the no-signature
            // toast instead of returning the old image.
            imgUrl = "";
            mView.clear();
        } else if (id == R.id.iv_brush) {
            Intent intent = new Intent();
            // Three outcomes: fresh strokes are written to a timestamped PNG under
            // OtherFinals.DIR_IMG and that path is returned; no strokes but an old path returns
            // the literal "oldUrl"; neither shows a toast and keeps the screen open.
            if (isDrawer) {
                Bitmap bitmap = mView.getCachebBitmap();
                String imgurl = OtherFinals.DIR_IMG + System.currentTimeMillis() + "sing_zs.png";
                if (bitmap == null) {
                    Log.e(this, "" + imgurl);
                }
                Log.e(this, "" + imgurl);
                BitmapUtil.saveBitmap2file(bitmap, imgurl);
                intent.putExtra("image", imgurl);
                setResult(RESULT_OK, intent);
                finish();
            } else {
               if(!TextUtils.isEmpty(imgUrl)){
                   intent.putExtra("image", "oldUrl");
                   setResult(RESULT_OK, intent);
                   finish();
               }else {
                   Toast.makeText(this, "没有签名", Toast.LENGTH_SHORT).show();
               }
            }
        } else if (id == R.id.ll_back) {
            Intent intent = new Intent();
            // Back always finishes with RESULT_OK, returning "" when a loaded image was cleared
            // and "tempty" otherwise; e.g. clearing a blank canvas leaves isChange at 0, so back
            // returns "tempty".
            if(TextUtils.isEmpty(imgUrl)&&isChange==1){
                intent.putExtra("image","");
                setResult(RESULT_OK, intent);
                finish();
            }else {
                intent.putExtra("image", "tempty");
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    private void initView() {
        windowParams = getWindow().getAttributes();
        mView = new PaintView(this);
        frameLayout = findViewById(R.id.tablet_view);
        iv = new ImageView(this);
        if (!TextUtils.isEmpty(imgUrl)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(layoutParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load("https://oss.example/" + imgUrl).transform(new GlideRoundTransform(this, 0))
                    .error(R.drawable.defaultid).into(iv);
            frameLayout.addView(iv);

        } else {

            frameLayout.addView(mView);
        }
        mView.requestFocus();
    }

    /**
     * Strokes being traced live in path, and finished strokes are painted into cachebBitmap, which
     * is the bitmap confirm saves.
     */
    public class PaintView extends View {
        private Paint paint;
        private Canvas cacheCanvas;
        private Bitmap cachebBitmap;
        private Path path;

        public Bitmap getCachebBitmap() {
            return cachebBitmap;
        }

        public PaintView(Context context) {
            super(context);
            init();
        }

        private void init() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(15);
            paint.setStyle(Paint.Style.STROKE);
            //设置画笔颜色
            paint.setColor(BRUSH_COLOR);
            paint.setFakeBoldText(true);//设置是否为粗体文字
            path = new Path();
            // The cache starts at the activity's w by h size and is filled with BACKGROUND_COLOR
            // before any stroke is drawn.
            cachebBitmap = Bitmap.createBitmap(SignActivity.this.w, SignActivity.this.h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cachebBitmap);
            cacheCanvas.drawColor(BACKGROUND_COLOR);

        }

        /**
         * Paints the whole cache with the background colour and redraws; the brush colour is
         * restored afterwards so later strokes are drawn in BRUSH_COLOR again.
         */
        public void clear() {
            isDrawer = false;
            if (cacheCanvas != null) {
                paint.setColor(BACKGROUND_COLOR);
                cacheCanvas.drawPaint(paint);
                paint.setColor(BRUSH_COLOR);
                cacheCanvas.drawColor(BACKGROUND_COLOR);
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Log.v(this, "执行onDraw");
            canvas.drawBitmap(cachebBitmap, 0, 0, null);
            canvas.drawPath(path, paint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            Log.v(this, "执行onSizeChanged");
            int curw = cachebBitmap != null ? cachebBitmap.getWidth() : 0;
            int curh = cachebBitmap != null ? cachebBitmap.getHeight() : 0;
            // The cache only ever grows and keeps existing strokes at the origin; e.g. a 720x400
            // cache in a 1080x300 view becomes 1080x400 with the old pixels copied into its
            // top-left corner.
            if (curw >= w && curh >= h) {
                return;
            }
            if (curw < w) curw = w;
            if (curh < h) curh = h;
            Bitmap newbmp = Bitmap.createBitmap(curw, curh, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas();
            newCanvas.setBitmap(newbmp);
            if (cachebBitmap != null) {
                newCanvas.drawBitmap(cachebBitmap, 0, 0, null);
            }
            cachebBitmap = newbmp;
            cacheCanvas = newCanvas;
        }

        private float cur_x;
        private float cur_y;

        /**
         * Down starts a new subpath and marks the signature as drawn; move adds a quadratic
         * segment whose control point is the previous touch point; up commits the path into the
         * cache and empties it. Returning true keeps the following move and up events coming to
         * this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.v(this, "执行ACTION_DOWN");
                    isDrawer = true;
                    cur_x = x;
                    cur_y = y;
                    path.moveTo(cur_x, cur_y);
                    break;

                case MotionEvent.ACTION_MOVE:
                    path.quadTo(cur_x, cur_y, x, y);
                    cur_x = x;
                    cur_y = y;
                    break;

                case MotionEvent.ACTION_UP:
                    cacheCanvas.drawPath(path, paint);
                    path.reset();
                    break;
            }
            invalidate();
            return true;
        }
    }

}
