package com.solvilor.loansapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化与比较。
 */
public class DateUtil {

	/**
	 * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. "yyyy" or "yyyyMMdd".
	 */
	public static String format(long time, String pattern) {
		// Uses the default time zone, so the same millis can give another day on a device in
		// another zone.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * Compares two dates, each parsed with its own pattern. Returns 1 when the first is later than
	 * the second, 2 when both are the same moment, and 0 when the first is earlier or either
	 * text cannot be parsed.
	 */
	public static int compareDates(String date1, String pattern1, String date2, String pattern2) {
		try {
			// Different patterns are fine. "2020-01-02" with yyyy-MM-dd against "20200101" with
			// yyyyMMdd gives 1.
			long t1 = new SimpleDateFormat(pattern1).parse(date1).getTime();
			long t2 = new SimpleDateFormat(pattern2).parse(date2).getTime();
			if (t1 > t2) {
				return 1;
			} else if (t1 == t2) {
				return 2;
			}
			return 0;
		} catch (ParseException e) {
			return 0;
		}
	}
}
