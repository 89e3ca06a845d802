package com.solvilor.loansapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solvilor.loansapp.finals.PreferenceFinals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储，everything in the SharedPreferences file "loansapp". Booleans and the screen size
 * are stored as plain values. Any other value (a String, a bean, a list or map of beans) is
 * written with Java serialization and kept as a Base64 string, so it must be Serializable; it
 * comes back from getPreferences (and Strings from getStringPreferences) as the same object
 * type. Storing null keeps null, and a key never stored reads as null.
 */
public class PreferencesUtil {

	/**
	 * Object values and the screen size are kept here. Booleans are kept in the separate
	 * "loansapp_flags" file.
	 */
	private static final String FILE_NAME = "loansapp";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	// 开关单独存放：setIsLock 与视频缓存等都以用户 tid 为键
	private static SharedPreferences flags(Context context) {
		return context.getSharedPreferences(FILE_NAME + "_flags", Context.MODE_PRIVATE);
	}

	/**
	 * 保存屏幕宽、高（像素）与密度。
	 */
	public static void setTotalScreen(Context context, int width, int height, float density) {
		// These keys hold ints and a float. Reading them through getPreferences would call
		// getString on a non-string value, which SharedPreferences rejects with
		// ClassCastException.
		sp(context).edit()
				.putInt(PreferenceFinals.KEY_WIDTH, width)
				.putInt(PreferenceFinals.KEY_HEIGHT, height)
				.putFloat(PreferenceFinals.KEY_DEN, density)
				.apply();
	}

	/**
	 * Booleans go to the flags file, so getPreferences with the same key never sees them, and the
	 * reverse.
	 */
	public static void setPreferences(Context context, String key, boolean value) {
		flags(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBooleanPreferences(Context context, String key, boolean defValue) {
		return flags(context).getBoolean(key, defValue);
	}

	/**
	 * The value and everything it references must be Serializable, or this throws
	 * IllegalArgumentException naming the key. A null value is written as a serialized null and
	 * reads back as null.
	 */
	public static void setPreferences(Context context, String key, Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			// NO_WRAP keeps the text on one line, and getPreferences decodes with the same flag.
			// apply updates memory at once, so an immediate read sees the value.
			sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
		} catch (IOException e) {
			throw new IllegalArgumentException("not serializable: " + key, e);
		}
	}

	public static Object getPreferences(Context context, String key) {
		String text = sp(context).getString(key, null);
		if (text == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			Object value = in.readObject();
			in.close();
			return value;
		} catch (IOException | ClassNotFoundException e) {
			// Stored data that no longer deserializes, for example after a stored class changed,
			// reads as null, the same as a missing key.
			return null;
		}
	}

	public static String getStringPreferences(Context context, String key) {
		// Throws ClassCastException if the key holds an object other than a String.
		return (String) getPreferences(context, key);
	}
}
