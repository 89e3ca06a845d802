/*
 * Thin wrapper around org.json.JSONObject that builds and reads the JSON passed to SDK callbacks.
 * org.json's checked exceptions are rethrown as the unchecked JSONException, so callers need no
 * try blocks. Nested JSONObject and JSONArray wrappers are unwrapped on put so they serialise as
 * real JSON.
 */
package com.soltetra.anychat.util.json;

/**
 * SDK 回调使用的 JSON 对象，基于 org.json；出错时抛出非受检的 JSONException
 */
public class JSONObject {
	/**
	 * Package-private so that JSONArray.put can unwrap nested objects.
	 */
	final org.json.JSONObject json;

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String source) {
		try {
			json = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	/**
	 * 值为 null 时删除该键
	 */
	public JSONObject put(String key, Object value) {
		if (value instanceof JSONObject) {
			value = ((JSONObject) value).json;
		} else if (value instanceof JSONArray) {
			value = ((JSONArray) value).array;
		}
		try {
			json.put(key, value);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
		return this;
	}

	public boolean has(String key) {
		return json.has(key);
	}

	public int getInt(String key) {
		try {
			// Throws the unchecked JSONException when the key is missing or does not hold a
			// number, whereas optInt returns 0 in that case.
			return json.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	/**
	 * Throws when the key is missing; use optString for a non-throwing read.
	 */
	public String getString(String key) {
		try {
			return json.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int optInt(String key) {
		return json.optInt(key);
	}

	public String optString(String key) {
		return json.optString(key);
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
