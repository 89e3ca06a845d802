/*
 * Asks the input method service to hide the keyboard tied to the EditText's window; flag 0 adds no
 * condition on hiding.
 */
package com.solvilor.loansapp.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具。
 */
public class KeyBoardUtils {

	/**
	 * 关闭软键盘 shown for the given EditText.
	 */
	public static void closeKeybord(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
