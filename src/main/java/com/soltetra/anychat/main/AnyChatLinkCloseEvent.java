/*
 * Callback that receives an error code and message when the network link closes.
 */
package com.soltetra.anychat.main;

/**
 * 网络连接断开通知
 */
public interface AnyChatLinkCloseEvent {
	void onLinkCloseStatus(int errorCode, String errorMsg);
}
