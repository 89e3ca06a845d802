/*
 * Callback fired when entering a service area completes, carrying the result and the area data.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 进入营业厅结果，data 中含营业厅信息及队列列表
 */
public interface AnyChatEnterAreaEvent {
	void onEnterAreaDone(AnyChatResult result, JSONObject data);
}
