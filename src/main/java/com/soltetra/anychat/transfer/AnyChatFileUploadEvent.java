/*
 * Upload callbacks: status changes while the upload runs, then a final result with JSON data.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 文件上传进度及结果
 */
public interface AnyChatFileUploadEvent {
	void OnTaskStatusChanged(JSONObject data);

	void onFileUploadDone(AnyChatResult result, JSONObject data);
}
