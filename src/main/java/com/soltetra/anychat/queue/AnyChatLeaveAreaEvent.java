/*
 * Callback that receives the result of leaving a service area, with accompanying JSON data.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 离开营业厅结果
 */
public interface AnyChatLeaveAreaEvent {
	void onLeaveAreaDone(AnyChatResult result, JSONObject data);
}
