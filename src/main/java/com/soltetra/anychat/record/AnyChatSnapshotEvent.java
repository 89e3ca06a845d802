/*
 * Callback that receives the snapshot outcome and a JSON object holding userId and filePath.
 */
package com.soltetra.anychat.record;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 拍照完成，data 中含 filePath
 */
public interface AnyChatSnapshotEvent {
	void onSnapshotDone(AnyChatResult result, JSONObject data);
}
