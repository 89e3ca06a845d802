/*
 * Callback invoked when a recording ends, passing the result and the recording's details.
 */
package com.soltetra.anychat.record;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 录像完成，data 中含 filePath、elapse、startTime、endTime
 */
public interface AnyChatRecordEvent {
	void onRecordDone(AnyChatResult result, JSONObject data);
}
