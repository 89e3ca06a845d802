/*
 * Turns a log line into a percentage of a known duration. The last value is kept in the static
 * progress field and returned unchanged when a line brings no new time.
 */
package com.solvilor.loansapp.util;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProgressUtils {

	public static int progress;

	/**
	 * 获得当前进度
	 * 
	 * @param log
	 *            执行合成指令返回的日志信息
	 * @param duration
	 *            视频文件总时长，单位为秒
	 */
	public static int getProgress(String log, double duration) {
		if (log.contains("start: 0.000000")) {
			return progress;
		}
		// Only times whose hour field is 00 match. For example, "00:01:30" gives 90 seconds, and
		// with a duration of 180 progress becomes 90*100/180 = 50.
		Pattern p = Pattern.compile("00:\\d{2}:\\d{2}");
		Matcher m = p.matcher(log);
		if (m.find()) {
			String time = m.group(0);
			String s1[] = time.split(":");
			Double currentSecond = Double.parseDouble(s1[1]) * 60
					+ Double.parseDouble(s1[2]);
			// A zero duration leaves progress as it was.
			if (0 != duration) {
				Log.v("进度长度", "current second = " + currentSecond
						+ "/videoLength=" + duration);
				progress = (int) (currentSecond * 100 / duration);
			}
		}
		return progress;

	}
}
