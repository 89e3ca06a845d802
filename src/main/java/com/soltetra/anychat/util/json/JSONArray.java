/*
 * Minimal JSON array wrapper over org.json, used to build callback data.
 */
package com.soltetra.anychat.util.json;

/**
 * SDK 回调使用的 JSON 数组，基于 org.json
 */
public class JSONArray {
	final org.json.JSONArray array = new org.json.JSONArray();

	public JSONArray put(Object value) {
		// Wrappers are replaced by the org.json objects they hold, so nested content serialises as
		// JSON rather than as text.
		if (value instanceof JSONObject) {
			value = ((JSONObject) value).json;
		} else if (value instanceof JSONArray) {
			value = ((JSONArray) value).array;
		}
		array.put(value);
		return this;
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
