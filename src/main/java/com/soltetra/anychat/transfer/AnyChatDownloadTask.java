/*
 * Downloads one file as an AnyChatTask. The constructor packs the file details into a DowloadBean.
 * start hands the bean to AnyChatDownload and turns its progress, finish and error callbacks into
 * a single JSON message via notifyStatus. getStatus instead polls the download by file id. Both
 * paths use the same status numbers.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.pptcontrol.AnyChatDownload;
import com.soltetra.anychat.pptcontrol.DowloadBean;
import com.soltetra.anychat.util.json.JSONObject;

/**
 * 文件下载任务：通过 AnyChatDownload 下载，进度、完成和错误都以 OnTaskStatusChanged 回调；
 * 查询间隔固定为 AnyChatDownload 的 1 秒，intervalTime 不起作用
 */
public class AnyChatDownloadTask extends AnyChatTask {
	private DowloadBean dowloadBean = new DowloadBean();
	private AnyChatTaskStatusChangedEvent onTaskStatusChanged;
	private AnyChatDownload download;

	public AnyChatDownloadTask(String savepath, String fileid, String fileurl, String filemd5, int filetype,
			int intervalTime, AnyChatTaskStatusChangedEvent onTaskStatusChanged) {
		dowloadBean.setSavepath(savepath);
		dowloadBean.setFileid(fileid);
		dowloadBean.setFileurl(fileurl);
		dowloadBean.setFilemd5(filemd5);
		dowloadBean.setFiletype(String.valueOf(filetype));
		this.onTaskStatusChanged = onTaskStatusChanged;
	}

	/**
	 * 开始下载，需在有 Looper 的线程（如主线程）调用，回调也在该线程
	 */
	@Override
	public void start() {
		// Each call to start builds a fresh AnyChatDownload and replaces the previous one, so
		// cancel and getStatus then act on the newest download.
		download = new AnyChatDownload(dowloadBean, new AnyChatDownload.AnyChatDownloadEvent() {
			@Override
			public void onProgress(int progress) {
				notifyStatus(2, progress, 0, null);
			}

			@Override
			public void onFinish(String info) {
				// Completion always reports progress 100 and passes the download's info text
				// through.
				notifyStatus(3, 100, 0, info);
			}

			@Override
			public void onError(int errorCode) {
				notifyStatus(4, 0, errorCode, null);
			}
		});
		download.start();
	}

	@Override
	public void cancel() {
		// Before start there is no download to cancel, so this does nothing.
		if (download != null) {
			download.cancel(dowloadBean.getFileid());
		}
	}

	/**
	 * 状态 2 下载中，3 完成，4 失败；未开始时为 0
	 */
	@Override
	public AnyChatTaskState getStatus() {
		AnyChatTaskState state = new AnyChatTaskState();
		if (download == null) {
			return state;
		}
		// Malformed status text makes the wrapper throw an unchecked JSONException. For example,
		// {"errorcode":0,"progress":42} gives status 2 with process 42, and {"errorcode":5} gives
		// status 4 with process 0.
		JSONObject status = new JSONObject(download.getStatus(dowloadBean.getFileid()));
		if (status.optInt("errorcode") != 0) {
			state.status = 4;
		} else {
			state.process = status.optInt("progress");
			state.status = state.process == 100 ? 3 : 2;
		}
		return state;
	}

	private void notifyStatus(int status, int progress, int errorCode, String info) {
		JSONObject json = new JSONObject();
		json.put("fileid", dowloadBean.getFileid());
		json.put("savepath", dowloadBean.getSavepath());
		json.put("status", status);
		json.put("process", progress);
		json.put("errorCode", errorCode);
		// For progress and error events info is null, which removes the key, so listeners must not
		// assume it is present.
		json.put("info", info);
		onTaskStatusChanged.OnTaskStatusChanged(json);
	}
}
