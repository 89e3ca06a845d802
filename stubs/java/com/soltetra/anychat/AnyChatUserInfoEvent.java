/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): user information and friend status.
 */
package com.soltetra.anychat;

public interface AnyChatUserInfoEvent {
	void OnAnyChatUserInfoUpdate(int dwUserId, int dwType);

	void OnAnyChatFriendStatus(int dwUserId, int dwStatus);
}
