/*
 * Callback that reports the area-synchronisation result together with the returned JSON.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 同步营业厅列表结果，data 中 areas 为营业厅数组
 */
public interface AnyChatSyncAreasEvent {
	void onSyncAreasDone(AnyChatResult result, JSONObject data);
}
