/*
 * Connects to the server as soon as it is built, then turns the connection and login results into
 * calls on initOpt's AnyChatLoginEvent. A successful connection triggers LoginEx with the nick
 * name, user name, app id and password. A failed connection, or a login error, becomes
 * onDisconnect with a code and a message. Without a login event set, results are dropped.
 */
package com.soltetra.anychat.login;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatInitOpt;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatErrorMsg;

/**
 * 登录：创建时连接服务器，连接成功后登录，结果交给 AnyChatLoginEvent
 */
public class AnyChatLogin {
	private AnyChatInitOpt initOpt;
	private AnyChatCoreSDK mAnyChatCoreSDK;

	public AnyChatLogin(AnyChatInitOpt initOpt) {
		this.initOpt = initOpt;
		mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
		mAnyChatCoreSDK.Connect(initOpt.getServerIp(), initOpt.getServerPort());
	}

	// 连接服务器消息
	public void OnAnyChatConnectMessage(boolean bSuccess) {
		if (bSuccess) {
			// 显示名称、登录用户名、应用ID；密码作为签名串
			mAnyChatCoreSDK.LoginEx(initOpt.getNickName(), -1, initOpt.getUserName(), initOpt.getAppId(), 0,
					initOpt.getPassword(), "");
		} else {
			if (initOpt.getLoginEvent() != null) {
				// A failed connection is reported with code -1 and a fixed message, unlike login
				// errors, which carry the SDK's own code.
				initOpt.getLoginEvent().onDisconnect(new AnyChatResult(-1, "连接服务器失败"));
			}
		}
	}

	// 用户登录消息
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
		AnyChatLoginEvent loginEvent = initOpt.getLoginEvent();
		if (loginEvent == null) {
			return;
		}
		if (dwErrorCode == 0) {
			loginEvent.onLogin(dwUserId);
		} else {
			// Any nonzero code counts as failure; its text comes from AnyChatErrorMsg.
			loginEvent.onDisconnect(new AnyChatResult(dwErrorCode, AnyChatErrorMsg.getErrorMsg(dwErrorCode)));
		}
	}
}
