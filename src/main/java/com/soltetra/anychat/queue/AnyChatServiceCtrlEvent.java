/*
 * Callback that receives the result of a service-control request, with JSON data.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 坐席服务控制结果
 */
public interface AnyChatServiceCtrlEvent {
	void onServiceCtrlDone(AnyChatResult result, JSONObject data);
}
