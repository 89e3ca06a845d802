/*
 * Holds the settings an AnyChat client logs in with: display name, user name, password, server
 * address and port, and the listener for the login result. The constructor fixes all of these, and
 * they can only be read afterwards. appId is the exception: it starts as null and is supplied
 * separately through setAppId. toStrInitOpt gives a summary for logging.
 */
package com.soltetra.anychat.main;

import com.soltetra.anychat.login.AnyChatLoginEvent;

/**
 * 初始化参数：登录名、服务器地址及登录结果监听
 */
public class AnyChatInitOpt {
	private String nickName;// 显示名称
	private String userName;// 登录用户名
	private String password;// 登录密码
	private String serverIp;// 服务器地址
	private int serverPort;// 服务器端口
	private String appId;// 应用ID
	private AnyChatLoginEvent loginEvent;// 登录结果监听

	public AnyChatInitOpt(String nickName, String userName, String password,
			String serverIp, int serverPort, AnyChatLoginEvent loginEvent) {
		this.nickName = nickName;
		this.userName = userName;
		this.password = password;
		this.serverIp = serverIp;
		this.serverPort = serverPort;
		this.loginEvent = loginEvent;
	}

	public String getNickName() {
		return nickName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getServerIp() {
		return serverIp;
	}

	public int getServerPort() {
		return serverPort;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public AnyChatLoginEvent getLoginEvent() {
		return loginEvent;
	}

	/**
	 * The password is left out of this summary. An appId that was never set prints as "null", as
	 * in "…，serverPort=80，appId=null".
	 */
	public String toStrInitOpt() {
		return "nickName=" + nickName + "，userName=" + userName
				+ "，serverIp=" + serverIp + "，serverPort=" + serverPort
				+ "，appId=" + appId;
	}
}
