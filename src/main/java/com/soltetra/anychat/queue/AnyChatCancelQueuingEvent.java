/*
 * Callback that receives the result of cancelling a queue wait, along with the server's JSON data.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 取消排队结果
 */
public interface AnyChatCancelQueuingEvent {
	void onCancelQueuingDone(AnyChatResult result, JSONObject data);
}
