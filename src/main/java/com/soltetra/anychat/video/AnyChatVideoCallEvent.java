/*
 * Callbacks for the stages of an audio/video call: request, start, finish and error.
 */
package com.soltetra.anychat.video;

import com.soltetra.anychat.util.json.JSONObject;

/**
 * 音视频呼叫事件
 */
public interface AnyChatVideoCallEvent {
	void onReceiveVideoCallRequest(JSONObject data);

	void onReceiveVideoCallStart(JSONObject data);

	void onReceiveVideoCallFinish(JSONObject data);

	void onReceiveVideoCallError(JSONObject data);
}
