/*
 * Callback that delivers a file received from another user, as JSON.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.util.json.JSONObject;

/**
 * 收到其他用户传来的文件
 */
public interface AnyChatFileReceivedEvent {
	void onFileReceived(JSONObject data);
}
