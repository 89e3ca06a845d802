package com.solvilor.loansapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 输入校验工具：身份证号、银行卡号、密码、网络类型，以及网址参数解析。
 */
public class VerifyUtil {

	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK_CODES = "10X98765432";
	private static final String PROVINCE_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,"
			+ "44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	/**
	 * 身份证号校验。18 digits (the last may be X or x) or the old 15-digit form: a known province
	 * code, a real birth date not in the future, and for 18 digits the ISO 7064 check digit
	 * (weights 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2; sum mod 11 picks from "10X98765432").
	 */
	public static boolean IDCardValidate(String idCard) {
		if (idCard == null) {
			return false;
		}
		// Upper-casing lets a final x match the X in both the pattern and the check codes.
		String id = idCard.toUpperCase();
		String birth;
		if (id.matches("\\d{17}[\\dX]")) {
			// The birth date is digits 7-14 here. For 15 digits it is digits 7-12 with "19" in
			// front, so "850101" becomes "19850101".
			birth = id.substring(6, 14);
		} else if (id.matches("\\d{15}")) {
			birth = "19" + id.substring(6, 12);
		} else {
			return false;
		}
		// The delimiters make only a whole listed code match.
		if (!PROVINCE_CODES.contains("," + id.substring(0, 2) + ",")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// A non-lenient parse rejects month 13 or day 32 instead of rolling them over.
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			// A birth date later than now fails.
			if (date.after(new Date()) || !format.format(date).equals(birth)) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		// The 15-digit form has no check digit.
		if (id.length() == 15) {
			return true;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// Worked example: a weighted sum of 100 gives 100 % 11 = 1, so the last character must be
		// '0'.
		return id.charAt(17) == ID_CHECK_CODES.charAt(sum % 11);
	}

	/**
	 * 密码：8 to 16 characters, letters and digits only.
	 */
	public static boolean Password(String password) {
		// Exactly 8-16 ASCII letters or digits. Any other character, a space included, fails.
		return password != null && password.matches("[A-Za-z0-9]{8,16}");
	}

	/**
	 * 银行卡号：12 to 19 digits whose Luhn check sum is a multiple of 10.
	 */
	public static boolean checkBankCard(String cardNo) {
		if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = cardNo.length() - 1, k = 0; i >= 0; i--, k++) {
			int d = cardNo.charAt(i) - '0';
			// Every second digit from the right is doubled, and the rightmost is not. For example,
			// 7 becomes 14 and then 5.
			if (k % 2 == 1) {
				d *= 2;
				if (d > 9) {
					d -= 9;
				}
			}
			sum += d;
		}
		return sum % 10 == 0;
	}

	/**
	 * 当前是否连接 Wi-Fi。
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network reads as not Wi-Fi.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 解析网址参数。The part after the first "?" is split on "&"; each key=value pair goes in the
	 * map with its key in lower case (so "custNo" is read as "custno") and its value as written.
	 * A key with no "=" maps to "". A URL without "?" gives an empty map.
	 */
	public static Map<String, String> URLRequest(String url) {
		Map<String, String> map = new HashMap<>();
		// A null url throws. Only the first "?" splits, and values are not URL-decoded.
		int q = url.indexOf('?');
		if (q < 0) {
			return map;
		}
		for (String pair : url.substring(q + 1).split("&")) {
			// Empty pieces from "&&" or a trailing "&" are skipped.
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			if (eq < 0) {
				map.put(pair.toLowerCase(), "");
			} else {
				// The split is at the first "=", so "a=b=c" maps a to "b=c". A repeated key keeps
				// its last value.
				map.put(pair.substring(0, eq).toLowerCase(), pair.substring(eq + 1));
			}
		}
		return map;
	}
}
