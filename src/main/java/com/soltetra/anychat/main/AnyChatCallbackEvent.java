/*
 * Receives an operation's result plus its data, as the SDK's own JSONObject type rather than
 * org.json.
 */
package com.soltetra.anychat.main;

import com.soltetra.anychat.util.json.JSONObject;

/**
 * 操作结果回调（如进入房间）
 */
public interface AnyChatCallbackEvent {
	void onCallbackEvent(AnyChatResult result, JSONObject data);
}
