/*
 * Callback that receives a download task's JSON status message whenever its state changes.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.util.json.JSONObject;

/**
 * 文件下载进度变化
 */
public interface AnyChatTaskStatusChangedEvent {
	void OnTaskStatusChanged(JSONObject data);
}
