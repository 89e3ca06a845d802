/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): core events carrying a JSON value.
 */
package com.soltetra.anychat;

public interface AnyChatCoreSDKEvent {
	void OnAnyChatCoreSDKEvent(int dwEventType, String lpJsonValue);
}
