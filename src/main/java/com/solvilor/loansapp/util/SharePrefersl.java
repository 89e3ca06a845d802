/*
 * Stores two boolean flags for each user in a private SharedPreferences file, building each key
 * from the user id plus a suffix so that several users share one file.
 */
package com.solvilor.loansapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 手势密码的偏好设置，按用户编号分别保存：
 * iskey 表示该用户已设手势密码并启用，SwtichButton 表示设置页手势开关的状态。
 */
public class SharePrefersl {

	private final SharedPreferences sp;

	public SharePrefersl(Context context, String fileName) {
		sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public boolean getIskey(String userId) {
		// A key that was never written reads as false.
		return sp.getBoolean(userId + "_iskey", false);
	}

	public void setIskey(String userId, boolean isKey) {
		// apply makes the value visible to later reads at once and writes it to disk in the
		// background.
		sp.edit().putBoolean(userId + "_iskey", isKey).apply();
	}

	public boolean getSwtichButton(String userId) {
		return sp.getBoolean(userId + "_switch", false);
	}

	public void setSwtichButton(String userId, boolean isOn) {
		sp.edit().putBoolean(userId + "_switch", isOn).apply();
	}
}
