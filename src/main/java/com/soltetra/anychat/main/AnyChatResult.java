/*
 * Outcome of an SDK operation. The one-argument constructor leaves errMsg null.
 */
package com.soltetra.anychat.main;

/**
 * 操作结果：errCode 为 0 表示成功
 */
public class AnyChatResult {
	public int errCode;
	public String errMsg;

	public AnyChatResult(int errCode) {
		this.errCode = errCode;
	}

	public AnyChatResult(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
}
