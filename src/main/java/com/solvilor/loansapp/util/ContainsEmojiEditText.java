package com.solvilor.loansapp.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same emoji-refusing input box as com.solvilor.loansapp.widget.ContainsEmojiEditText, under
 * the name three screens (password, phone and code inputs) import; all behaviour is the widget's.
 */
public class ContainsEmojiEditText extends com.solvilor.loansapp.widget.ContainsEmojiEditText {

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
