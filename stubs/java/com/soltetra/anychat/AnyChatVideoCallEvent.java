/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): video call requests, replies, start and finish.
 */
package com.soltetra.anychat;

public interface AnyChatVideoCallEvent {
	void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode, int dwFlags, int dwParam,
			String userStr);
}
