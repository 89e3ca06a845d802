/*
 * Small conversion helpers that never throw on bad string input.
 */
package com.soltetra.anychat.util;

/**
 * 数值转换工具
 */
public class AnyChatConverterUtils {

	/**
	 * 是否为纯数字，如房间号 "1001"
	 */
	public static boolean isNumeric(String str) {
		// String.matches requires the whole string to match, so "-5" and "12a" both give false.
		return str != null && str.matches("\\d+");
	}

	/**
	 * 不是整数（包括 null）时返回 0
	 */
	public static int toInt(String str) {
		try {
			// Accepts a sign that isNumeric rejects: "-5" gives -5. A value too large for int,
			// such as "99999999999", gives 0.
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int toInt(int value) {
		return value;
	}

	public static float toFloat(int value) {
		return value;
	}
}
