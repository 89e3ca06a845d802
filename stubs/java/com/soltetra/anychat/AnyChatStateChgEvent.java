/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): device and connection state changes of room users.
 */
package com.soltetra.anychat;

public interface AnyChatStateChgEvent {
	void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenState);

	void OnAnyChatChatModeChgMessage(int dwUserId, boolean bPublicMode);

	void OnAnyChatCameraStateChgMessage(int dwUserId, int bOpenstate);

	void OnAnyChatActiveStateChgMessage(int dwUserId, int bActiveState);

	void OnAnyChatP2PConnectStateMessage(int dwUserId, int nState);
}
