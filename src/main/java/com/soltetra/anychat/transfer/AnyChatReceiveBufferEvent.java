/*
 * Callback that delivers a data buffer sent by another user, as JSON.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.util.json.JSONObject;

/**
 * 收到透传数据，data 中含 userId、msg
 */
public interface AnyChatReceiveBufferEvent {
	void onReceiveBuffer(JSONObject data);
}
