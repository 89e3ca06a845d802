/*
 * Callback that reports the outcome of a file transfer with JSON details.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 文件传输结果
 */
public interface AnyChatFileTransferEvent {
	void onFileTransferDone(AnyChatResult result, JSONObject data);
}
