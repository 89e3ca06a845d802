/*
 * Keeps at most one decimal point in an EditText by deleting a just-typed '.' when the text
 * already contains another one.
 */
package com.solvilor.loansapp.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DoubleTextWatcher implements TextWatcher {
	private EditText mEditText;
	public DoubleTextWatcher(EditText ed) {
		mEditText = ed;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String str=s==null?null:s.toString();
		// Empty or null text needs no check.
		if (s == null || s.length() == 0) {
			return;
		}
		
		// 只允许出现一个小数点
		int len = str.length();
		// Only a trailing '.' is inspected: "1.5." becomes "1.5", while "1." is kept.
		if (str.endsWith(".")) {
			if (str.substring(0, len - 1).contains(".")) {
				s.delete(len - 1, len);
			}
		} 
	}
}
