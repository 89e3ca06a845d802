package com.solvilor.loansapp.util;

/**
 * 字符串校验工具。
 */
public class StringUtils {

	/**
	 * 手势密码至少连接 4 个点: the pattern code has one character per point.
	 */
	public static boolean isInputPassValidate(String inputCode) {
		// Counts chars, so null fails and exactly four points passes.
		return inputCode != null && inputCode.length() >= 4;
	}
}
