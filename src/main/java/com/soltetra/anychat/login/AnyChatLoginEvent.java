package com.soltetra.anychat.login;

import com.soltetra.anychat.main.AnyChatResult;

/**
 * 登录结果监听
 */
public interface AnyChatLoginEvent {
	/**
	 * 登录成功，返回本地用户ID
	 */
	void onLogin(int userId);

	/**
	 * 连接或登录失败
	 */
	void onDisconnect(AnyChatResult result);
}
