/*
 * Mutable holder that query calls fill and callers read afterwards; until set, the int is 0 and
 * the string is empty rather than null.
 */
package com.soltetra.anychat;

/**
 * 输出参数：SDK 查询接口通过它带回整型或字符串结果
 */
public class AnyChatOutParam {
	private int intValue;
	private String strValue = "";

	public int GetIntValue() {
		return intValue;
	}

	public void SetIntValue(int value) {
		this.intValue = value;
	}

	public String GetStrValue() {
		return strValue;
	}

	public void SetStrValue(String value) {
		this.strValue = value;
	}
}
