/*
 * Wraps the SDK's private preference file with static string put and get.
 */
package com.ellezo.sign.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sign SDK's own SharedPreferences file, opened once by EllezoSdk.Init.
 */
public class PreferUtils {

    private static SharedPreferences sp;

    /**
     * Must run before any put or get, because sp stays null until then.
     */
    public static void openFile(Context context) {
        sp = context.getSharedPreferences("ellezo_sign", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Missing keys read as an empty string, never null.
        return sp.getString(key, "");
    }
}
