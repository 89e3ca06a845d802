/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): private chat requests and replies.
 */
package com.soltetra.anychat;

public interface AnyChatPrivateChatEvent {
	void OnAnyChatPrivateRequestMessage(int dwUserId, int dwRequestId);

	void OnAnyChatPrivateExitMessage(int dwUserId, int dwErrorCode);

	void OnAnyChatPrivateEchoMessage(int dwUserId, int dwEchoTime);
}
