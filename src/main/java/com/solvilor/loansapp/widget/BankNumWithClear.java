/*
 * EditText that puts itself in front of its own touch and focus listeners. init registers the view
 * with the framework as both listeners. The public setters only store the caller's listener in a
 * field, and the framework callbacks forward to that field. The text watcher added in init has no
 * effect, and the Listener callback is declared here but never invoked in this class.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class BankNumWithClear extends EditText implements View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Listeners supplied by callers; events reach them only through onTouch and onFocusChange
     * below.
     */
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;

    public BankNumWithClear(Context context) {
        super(context);
        init();
    }

    public BankNumWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BankNumWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stores the listener instead of registering it; the view itself stays registered and forwards
     * each event here.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusListener = onFocusChangeListener;
    }

    /**
     * With no listener set it returns false, so the touch continues to normal EditText handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchListener != null)
            return touchListener.onTouch(v, event);
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusListener != null) focusListener.onFocusChange(v, hasFocus);
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must go through super, because the overridden setters only store a field and the
        // framework would then never deliver events.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
    }

    public interface Listener {
        void didClearText();
    }
}
