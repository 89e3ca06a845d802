/*
 * Runs one file upload through the SDK and reports its progress by polling. start asks the SDK for
 * a task id string and starts the transfer with it. On success it schedules a Timer that calls
 * getStatus every intervalTime seconds and forwards each status as JSON to OnTaskStatusChanged,
 * until progress reaches 100 or the status leaves 1 and 2. cancel looks up the numeric task id
 * from the same id string and stops the timer only if the SDK cancels the task. getStatus reads a
 * JSON status string from the SDK and can also be called directly.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatOutParam;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上传任务管理类
 * 
 *
 */
public class AnyChatUploadTask extends AnyChatTask {
	private String localPath;
	private Timer timer;
	private TimerTask timerTask;
	private AnyChatCoreSDK anyChatSDK;
	/**
	 * Public so AnyChatTransfer can call onFileUploadDone on it when the uploaded file's transfer
	 * event arrives.
	 */
	public  AnyChatFileUploadEvent onFileUploadDone;
	private AnyChatOutParam mAnyChatOutParam;
	/**
	 * Set only in start, so cancel and getStatus need start to have run first.
	 */
	private String uploadTaskguid;
	private int intervalTime;

	public AnyChatUploadTask(String localPath, int intervalTime,
			AnyChatFileUploadEvent onFileUploadDone) {
		this.localPath = localPath;
		this.onFileUploadDone = onFileUploadDone;
		this.intervalTime = intervalTime;
		this.anyChatSDK = AnyChatCoreSDK.getInstance(null);
	}

	/**
	 *  开始文件上传任务
	 */

	@Override
	public void start() {
		mAnyChatOutParam = new AnyChatOutParam();
		// The returned string becomes this task's id for the transfer and every later query.
		uploadTaskguid = AnyChatCoreSDK.GetSDKOptionString(29);
		int result = anyChatSDK.TransFileEx(uploadTaskguid, 0, localPath, 0, "");
		if (result == 0) {
			// The first poll runs immediately and then every intervalTime*1000 ms, so an
			// intervalTime of 2 gives 2000 ms. Timer.schedule rejects a period of zero or less, so
			// intervalTime must be at least 1.
			timer = new Timer();
			timerTask = new TimerTask() {
				@Override
				public void run() {
					// 查询文件上传信息，封装成为json回调给app
					AnyChatTaskState mAnyChatTaskState = getStatus();
					// Polling stops at 100% progress; status 1 and 2 report progress, and any
					// other status is reported once and then ends the timer.
					JSONObject json = new JSONObject();
					json.put("taskId", uploadTaskguid);
					json.put("process", mAnyChatTaskState.process);
					json.put("bitRate", mAnyChatTaskState.bitRate);
					json.put("status", mAnyChatTaskState.status);
					if (mAnyChatTaskState.process != 100) {
						// 发送给界面
						if (mAnyChatTaskState.status == 1
								|| mAnyChatTaskState.status == 2) {
							onFileUploadDone.OnTaskStatusChanged(json);
						} else {// 取消、删除、退出
							onFileUploadDone.OnTaskStatusChanged(json);
							// Both stopping branches null the fields, and cancel checks them
							// before touching them.
							timer.cancel();
							timer = null;
							timerTask.cancel();
							timerTask = null;
						}
					} else {
						onFileUploadDone.OnTaskStatusChanged(json);
						timer.cancel();
						timer = null;
						timerTask.cancel();
						timerTask = null;
					}
				}
			};
			// 每 intervalTime 秒查询一次
			timer.schedule(timerTask, 0, intervalTime*1000);
		} else {
			AnyChatJournal.error(" startUploadTask = " + result);
		}
	}

	/**
	 *  取消文件上传任务
	 */

	@Override
	public void cancel() {
		// Queried here by this task's guid, so the int value is its task id even before the first
		// status query has run.
		AnyChatOutParam taskParam = new AnyChatOutParam();
		anyChatSDK.QueryTransTaskInfoEx(uploadTaskguid, 6, taskParam);
		int result = anyChatSDK.CancelTransTask(0,
				taskParam.GetIntValue());
		// On failure the timer keeps polling and only the error code is logged.
		if (result == 0) {
			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
				timer.cancel();
				timer = null;
			}
		} else {
			AnyChatJournal.error(" cancelUploadTask = " + result);
		}
	}

	/**
	 * 获取文件传输任务的状态
	 */

	@Override
	public AnyChatTaskState getStatus() {
		int resultInt = -1;
		AnyChatTaskState mAnyChatTaskState = new AnyChatTaskState();
		// A fresh out-param is created for each query and also stored in the field.
		mAnyChatOutParam = new AnyChatOutParam();
		resultInt = anyChatSDK.QueryTransTaskInfoEx(uploadTaskguid, 6,
				mAnyChatOutParam);
		if (resultInt == 0) {
			String result = mAnyChatOutParam.GetStrValue();
			JSONObject fileInfo = new JSONObject(result);
			int status = fileInfo.optInt("status");
			mAnyChatTaskState.bitRate = AnyChatConverterUtils
					.toFloat(((int) fileInfo.optInt("bitRate")));
			mAnyChatTaskState.status = status;
			// Progress is filled in only for status 2; other statuses keep the state's default
			// progress. bitRate is the int value converted to float.
			if (status == 2) {
				mAnyChatTaskState.process = AnyChatConverterUtils
						.toFloat(((int) fileInfo.optInt("progress")));
			}
		} else {
			// On a failed query the returned state carries no values from the SDK, yet the timer
			// still forwards it.
			AnyChatJournal.error(" getStatusUploadTask = " + resultInt);
		}
		return mAnyChatTaskState;
	}
}
