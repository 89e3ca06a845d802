/*
 * Device text built once at class load from Build fields, one CRLF-ended line each for brand,
 * model, and release with API level.
 */
package com.soltetra.anychat.main;

import android.os.Build;

/**
 * 全局信息：设备与系统信息，写在日志文件开头
 */
public class AnyChatGlobal {
	public static String systemInfo = "Brand: " + Build.BRAND + "\r\n"
			+ "Model: " + Build.MODEL + "\r\n"
			+ "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\r\n";
}
