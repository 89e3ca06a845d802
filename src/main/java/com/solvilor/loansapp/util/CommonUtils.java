package com.solvilor.loansapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：格式常量与格式化、解析。
 */
public class CommonUtils {

	public static final String YYYYMMDD = "yyyy-MM-dd";
	public static final String YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
	/** l 即斜杠：yyyy/MM/dd HH:mm */
	public static final String YYYYlMMlDDHHMM = "yyyy/MM/dd HH:mm";

	public static String getStrDate(long time, String pattern) {
		// A new SimpleDateFormat is made per call because it is not thread-safe. Output uses the
		// device's default time zone.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	public static String getStrDateFormat(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Parses a date picked in the yyyy/MM/dd form; text that does not parse gives the current
	 * time.
	 */
	public static Date getDate1(String date) {
		try {
			// Parsing is lenient, so "2020/13/01" gives 2021-01-01. Text after a valid date is
			// ignored.
			return new SimpleDateFormat("yyyy/MM/dd").parse(date);
		} catch (ParseException e) {
			return new Date();
		}
	}
}
