/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): text messages in the room.
 */
package com.soltetra.anychat;

public interface AnyChatTextMsgEvent {
	void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid, boolean bSecret, String lpMsgBuf);
}
