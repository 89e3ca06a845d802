/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): a finished recording or snapshot.
 */
package com.soltetra.anychat;

public interface AnyChatRecordEvent {
	void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwElapse, int dwFlags, int dwParam,
			String lpUserStr);

	void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwFlags, int dwParam,
			String lpUserStr);
}
