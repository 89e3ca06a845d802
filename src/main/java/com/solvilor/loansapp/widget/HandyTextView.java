/*
 * TextView that stores an empty string instead of null, so getText() never returns null for text
 * set through setText.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HandyTextView extends TextView {


    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Both setText overloads of TextView end up in this method, so null is replaced in every
        // case.
        if (text == null)
            text = "";
        super.setText(text, type);
    }
}
