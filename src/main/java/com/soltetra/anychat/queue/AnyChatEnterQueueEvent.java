/*
 * Callbacks for joining a queue: one for the final enqueue result, and a separate one for progress
 * updates while waiting.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 进入队列结果及排队进度
 */
public interface AnyChatEnterQueueEvent {
	void onEnqueueDone(AnyChatResult result, JSONObject data);

	void onProcessChanged(JSONObject data);
}
