/*
 * Unchecked exception that wraps org.json's checked exception, keeping its message and cause.
 */
package com.soltetra.anychat.util.json;

/**
 * JSON 解析或写入出错，非受检异常
 */
public class JSONException extends RuntimeException {
	public JSONException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
