/*
 * Sends a local file to one user through the AnyChat core SDK and reports the outcome through
 * AnyChatFileTransferEvent. start takes a task GUID from an SDK option and begins the transfer
 * under it. If the SDK accepts, start then polls getStatus once a second on a Timer until the
 * status leaves the waiting and transferring states. cancel and getStatus both look the task up by
 * that GUID, so start must run first. The timer is shared by the polling thread and cancel, and
 * both stop it through the synchronized cancelTimer.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatOutParam;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文件传输任务：把本地文件传给指定用户，每秒查询一次任务状态，完成或失败时回调
 */
public class AnyChatTransferTask extends AnyChatTask {
	private int userid;
	private String filepath;
	private int flags;
	private AnyChatFileTransferEvent onFileTransferDone;
	private AnyChatCoreSDK anyChatSDK;
	private AnyChatOutParam mAnyChatOutParam = new AnyChatOutParam();
	private String taskGuid;
	private Timer timer;

	public AnyChatTransferTask(int userid, String filepath, int flags,
			AnyChatFileTransferEvent onFileTransferDone) {
		this.userid = userid;
		this.filepath = filepath;
		this.flags = flags;
		this.onFileTransferDone = onFileTransferDone;
		this.anyChatSDK = AnyChatCoreSDK.getInstance(null);
	}

	/**
	 * 开始文件传输任务
	 */
	@Override
	public void start() {
		taskGuid = AnyChatCoreSDK.GetSDKOptionString(29);
		int result = anyChatSDK.TransFileEx(taskGuid, userid, filepath, flags, "");
		// A non-zero code means the transfer never began: the listener gets the code, its message
		// and a null JSON, and no timer is created.
		if (result != 0) {
			AnyChatJournal.error(" startTransferTask = " + result);
			onFileTransferDone.onFileTransferDone(new AnyChatResult(result,
					AnyChatErrorMsg.getErrorMsg(result)), null);
			return;
		}
		timer = new Timer();
		// A delay of 0 runs the first check at once and a period of 1000 ms repeats it each
		// second. The listener is called on the Timer's own thread, not on the caller's.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 状态 1、2 为等待和传输中，3 为完成，其它为取消或失败
				AnyChatTaskState state = getStatus();
				if (state.status == 1 || state.status == 2) {
					return;
				}
				// Polling stops before the listener is called, so a finished or failed transfer is
				// reported from one timer run and is not repeated.
				cancelTimer();
				JSONObject json = new JSONObject();
				json.put("taskId", taskGuid);
				json.put("userId", userid);
				json.put("filePath", filepath);
				if (state.status == 3) {
					onFileTransferDone.onFileTransferDone(new AnyChatResult(0, "传输成功"), json);
				} else {
					onFileTransferDone.onFileTransferDone(new AnyChatResult(-1,
							AnyChatErrorMsg.getErrorMsg(-1)), json);
				}
			}
		}, 0, 1000);
	}

	/**
	 * 取消文件传输任务
	 */
	@Override
	public void cancel() {
		// 取消前按本任务的 GUID 查询，得到它的任务编号
		AnyChatOutParam taskParam = new AnyChatOutParam();
		anyChatSDK.QueryTransTaskInfoEx(taskGuid, 6, taskParam);
		int result = anyChatSDK.CancelTransTask(userid, taskParam.GetIntValue());
		// A successful cancel only stops the polling, so no completion callback follows. If the
		// cancel fails, the timer keeps polling and later reports whatever state the SDK returns.
		if (result == 0) {
			cancelTimer();
		} else {
			AnyChatJournal.error(" cancelTransferTask = " + result);
		}
	}

	/**
	 * 获取文件传输任务的状态
	 */
	@Override
	public AnyChatTaskState getStatus() {
		AnyChatTaskState state = new AnyChatTaskState();
		// A new out-param is made for each query. The reply string is parsed as JSON and read with
		// optInt, so a missing status, progress or bitRate key reads as 0.
		mAnyChatOutParam = new AnyChatOutParam();
		int result = anyChatSDK.QueryTransTaskInfoEx(taskGuid, 6, mAnyChatOutParam);
		if (result == 0) {
			JSONObject info = new JSONObject(mAnyChatOutParam.GetStrValue());
			state.status = info.optInt("status");
			state.process = AnyChatConverterUtils.toFloat(info.optInt("progress"));
			state.bitRate = AnyChatConverterUtils.toFloat(info.optInt("bitRate"));
		} else {
			AnyChatJournal.error(" getStatusTransferTask = " + result);
		}
		return state;
	}

	/**
	 * Synchronized because the timer thread and a cancel caller can both stop the timer. The null
	 * check makes a second call do nothing.
	 */
	private synchronized void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
