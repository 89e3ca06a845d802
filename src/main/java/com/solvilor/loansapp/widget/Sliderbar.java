/*
 * Draws 27 labels, A to Z and then #, in equal rows down its height and turns the touch position
 * into a letter. onTouchEvent maps the finger's y to a row, stores it in choose, calls the
 * listener and shows the letter in the given TextView, and onDraw uses choose to colour that row.
 * Both setTextDialog and the listener must be set before the first touch, because onTouchEvent
 * calls them without checking.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条（A-Z、#）：手指按住或滑过某个字母时回调 touchLetterChanged，
 * 并在 setTextDialog 给的 TextView 里放大显示这个字母，松手后隐藏。
 */
public class Sliderbar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sliderbar(Context context) {
        this(context, null);
    }

    public Sliderbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rows are equal slices of the height, so 540px over 27 letters gives 20px rows.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF007EE5 : 0xFF666666);
            // Because ascent is negative, subtracting half of descent plus ascent centres the
            // glyphs on the row's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At y 105 on a 540px bar, 105 / 540 * 27 is 5.25, so index 5 gives F; a y far outside the
        // view yields an index that the range check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            // Lifting or cancelling clears the highlight, the grey background and the floating
            // letter.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(0x00000000);
                textDialog.setVisibility(View.INVISIBLE);
                break;
            default:
                // Every other action, such as down and move, shows the grey background.
                setBackgroundColor(0x22000000);
                // The listener fires only when the row changes, so dragging within one letter does
                // not repeat the call.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    listener.touchLetterChanged(LETTERS[index]);
                    textDialog.setText(LETTERS[index]);
                    textDialog.setVisibility(View.VISIBLE);
                }
                break;
        }
        invalidate();
        // Returning true keeps the gesture, so move and up events keep arriving.
        return true;
    }

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String s);
    }
}
