/*
 * An EditText that hands the keyboard a wrapper, mInputConnecttion, built around the input
 * connection the base EditText would create. The wrapper decides what typed input reaches the
 * field.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class LimitEditText extends EditText {
	
	public LimitEditText(Context context) {
		super(context);
	}

	public LimitEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LimitEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// Each connection the keyboard opens is wrapped anew, with the parent's connection and
		// false as arguments.
		return new mInputConnecttion(super.onCreateInputConnection(outAttrs), false);
	}
}
