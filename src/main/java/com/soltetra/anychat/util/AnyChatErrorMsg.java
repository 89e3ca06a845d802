/*
 * Maps SDK error codes to Chinese messages for use in AnyChatResult.
 */
package com.soltetra.anychat.util;

/**
 * 错误码对应的提示信息
 */
public class AnyChatErrorMsg {

	public static String getErrorMsg(int errorCode) {
		switch (errorCode) {
			case 0:
				return "成功";
			case -1:
				return "操作失败";
			case 100101:
				return "源用户主动放弃会话";
			case 100102:
				return "目标用户不在线";
			case 100103:
				return "目标用户忙";
			case 100104:
				return "目标用户拒绝会话";
			case 100105:
				return "会话请求超时";
			case 100106:
				return "网络断线";
			default:
				// Never returns null; for example, code 42 becomes "未知错误，错误码：42".
				return "未知错误，错误码：" + errorCode;
		}
	}
}
