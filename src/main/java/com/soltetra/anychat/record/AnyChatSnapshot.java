/*
 * Takes a photo of one user's video stream and reports it asynchronously. takeSnapShot sets the
 * save folder, starts the capture and returns the SDK's immediate code. The SDK later calls
 * OnAnyChatSnapshotEvent, which turns the error code into an AnyChatResult and passes userId and
 * filePath on. Only the listener from the latest takeSnapShot call is kept, so overlapping
 * requests all report to it.
 */
package com.soltetra.anychat.record;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 拍照：设置照片保存目录后对指定用户的视频流拍照，结果在 OnAnyChatSnapshotEvent 中回调
 */
public class AnyChatSnapshot
{
	private AnyChatSnapshotEvent snapshotEvent;

	public int takeSnapShot(AnyChatSnapshotOpt snapshotOpt, AnyChatSnapshotEvent snapshotEvent)
	{
		this.snapshotEvent = snapshotEvent;
		//设置照片保存目录
		AnyChatCoreSDK.SetSDKOptionString(13, snapshotOpt.getLocalFilePath());
		//流序号作为参数传入
		int retVal = AnyChatCoreSDK.getInstance(null).SnapShot(snapshotOpt.getUserId(), 0,
				AnyChatConverterUtils.toInt(snapshotOpt.getStreamIdx()));
		AnyChatJournal.info("===拍照：" + retVal + "===");
		return retVal;
	}

	public void OnAnyChatSnapshotEvent(int userId, int errorCode, String filePath, int flags, int param, String userStr)
	{
		// Snapshot events that arrive before any takeSnapShot call are dropped.
		if (snapshotEvent == null)
		{
			return;
		}
		AnyChatResult result = new AnyChatResult(errorCode, AnyChatErrorMsg.getErrorMsg(errorCode));
		JSONObject object = new JSONObject();
		object.put("userId", userId);
		object.put("filePath", filePath);
		snapshotEvent.onSnapshotDone(result, object);
	}
}
