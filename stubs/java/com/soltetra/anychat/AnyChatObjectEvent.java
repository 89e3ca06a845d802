/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): events of business objects (areas, queues, agents).
 */
package com.soltetra.anychat;

public interface AnyChatObjectEvent {
	void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId, int dwEventType, int dwParam1, int dwParam2,
			int dwParam3, int dwParam4, String lpJsonValue);
}
