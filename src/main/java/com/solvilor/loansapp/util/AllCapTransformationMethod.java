/*
 * Pairs each lowercase ASCII letter with the uppercase letter at the same array position, so the
 * two arrays must stay aligned.
 */
package com.solvilor.loansapp.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入的小写字母显示为大写（只改显示，文本本身不变）。
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
