package com.solvilor.loansapp.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动分段加空格。Registers itself on the EditText and caps its text at maxLength
 * characters, spaces included. Groups by type: mobile phone 3-4-4 ("138 0013 8000"), ID card
 * 6-8-4 ("110101 19900307 1234"), bank card every four digits. getTextNotSpace gives the text
 * without the spaces.
 */
public class AddSpaceTextWatcher implements TextWatcher {

	public enum SpaceType {
		/** 手机号 3-4-4 */
		mobilePhoneNumberType,
		/** 身份证号 6-8-4 */
		IDCardNumberType,
		/** 银行卡号，每四位一组 */
		bankCardNumberType
	}

	private final EditText mEditText;
	private SpaceType mSpaceType = SpaceType.bankCardNumberType;
	/**
	 * Guards against re-entry. s.replace inside format fires afterTextChanged again, and this flag
	 * makes that nested call return at once.
	 */
	private boolean mFormatting;

	public AddSpaceTextWatcher(EditText editText, int maxLength) {
		mEditText = editText;
		// maxLength must leave room for the spaces. An 18-digit ID card grouped 6-8-4 takes 20
		// characters, and a 19-digit bank card takes 23.
		mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		mEditText.addTextChangedListener(this);
	}

	/**
	 * The context is not needed; this form matches the callers that pass their screen.
	 */
	public AddSpaceTextWatcher(EditText editText, int maxLength, Context context) {
		this(editText, maxLength);
	}

	public void setSpaceType(SpaceType spaceType) {
		mSpaceType = spaceType;
		// Set here too, so that regrouping the existing text is not formatted a second time by the
		// listener.
		mFormatting = true;
		format(mEditText.getText());
		mFormatting = false;
	}

	public String getTextNotSpace() {
		return mEditText.getText().toString().replace(" ", "");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mFormatting) {
			return;
		}
		mFormatting = true;
		format(s);
		mFormatting = false;
	}

	private void format(Editable s) {
		// Spaces are stripped and the text is regrouped from scratch, so typed or pasted spaces
		// never count. For example, bank card "1234567" becomes "1234 567".
		String plain = s.toString().replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < plain.length(); i++) {
			if (i > 0 && isGroupStart(i)) {
				sb.append(' ');
			}
			sb.append(plain.charAt(i));
		}
		String spaced = sb.toString();
		// The text and cursor are left alone when already grouped. Otherwise the cursor goes to
		// the end, even after an edit in the middle.
		if (!spaced.equals(s.toString())) {
			s.replace(0, s.length(), spaced);
			mEditText.setSelection(s.length());
		}
	}

	private boolean isGroupStart(int index) {
		switch (mSpaceType) {
			case mobilePhoneNumberType:
				// Indexes count digits without spaces. "13800138000" gets a space before digits 3
				// and 7.
				return index == 3 || index == 7;
			case IDCardNumberType:
				return index == 6 || index == 14;
			default:
				return index % 4 == 0;
		}
	}
}
