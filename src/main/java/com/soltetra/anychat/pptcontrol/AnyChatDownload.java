/*
 * Runs one file download through the SDK's string control calls and reports its progress to a
 * listener. The constructor sets the save path. start sends the download command and begins
 * polling the status once per second on the Handler's thread, and polling ends with onFinish
 * carrying the file's details, or with onError. cancel stops the polling; delete and the two query
 * methods each send a single command built as a JSON string.
 */
package com.soltetra.anychat.pptcontrol;

import android.os.Handler;

import com.soltetra.anychat.AnyChatCoreSDK;

import org.json.JSONObject;

public class AnyChatDownload {

	public interface AnyChatDownloadEvent {

		void onProgress(int progress);

		void onFinish(String bean);

		void onError(int alError);
	}

	public static final int BRPPT_FILETYPE_PPT = 0x01;
	public static final int BRPPT_FILETYPE_VIDEO = 0x02;
	public static final int BRPPT_FILETYPE_AUDIO = 0x03;
	public static final int BRPPT_FILETYPE_COMMZIP = 0x04;

	public static final int BRPPT_FILECTRL_DOWNLOAD = 0x0001; /* 下载文件 */
	public static final int BRPPT_FILECTRL_CANCEL = 0x0002; /* 取消下载（仅当下载过程中有效） */
	public static final int BRPPT_FILECTRL_DELETE = 0x0004; /* 删除文件 */

	public static final int BRPPT_FILEINFO_DOWNLOAD_STATUS = 0x0001; /* 获取文件下载状态 */
	public static final int BRPPT_FILEINFO_PPTDETAILS = 0x0002; /* 获取ppt转图片的宽高等详细信息 */

	public static final int ANYCHAT_CORESDKEVENT_PPTHELPER = 31;

	public static final int ANYCHAT_SERVERQUERY_PPTFILEINFO = 0x000A;

	private Handler handler;
	private AnyChatDownloadEvent downloadEvent;
	private DowloadBean dowloadBean;

	/**
	 * Static, so each new instance reassigns the one shared SDK reference.
	 */
	private static AnyChatCoreSDK anyChatCoreSDK;

	public AnyChatDownload(DowloadBean downloadBean, AnyChatDownloadEvent event) {
		this.dowloadBean = downloadBean;
		this.downloadEvent = event;
		// new Handler() binds to the Looper of the constructing thread, so polling and every
		// listener callback run on that thread, which must have a Looper.
		handler = new Handler();

		anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);

		// savepath
		String savePath = "{\"savepath\":\"" + downloadBean.getSavepath()
				+ "\"}";
		anyChatCoreSDK.SDKControl(90, savePath);
	}

	/**
	 * 开始下载，并定时查询进度
	 */
	public String start() {
		String downloadCmd = "{\"ctrlcode\":" + BRPPT_FILECTRL_DOWNLOAD
				+ ",\"fileid\":\"" + dowloadBean.getFileid()
				+ "\", \"fileurl\":\"" + dowloadBean.getFileurl()
				+ "\",\"filemd5\":\"" + dowloadBean.getFilemd5()
				+ "\",\"filetype\":\"" + dowloadBean.getFiletype() + "\"}";

		String start = anyChatCoreSDK.SDKControl(91, downloadCmd);
		// The first status query runs one second after the download command; the returned string
		// is the SDK's reply to that command, not a status.
		handler.postDelayed(dowloadRunnable, 1000);
		return start;
	}

	/**
	 * 进度回调
	 */
	private void callbackProgress(
			final AnyChatDownloadEvent downloadEvent, final int progress) {

		// Posting rather than calling directly delivers the event after the current poll step has
		// finished.
		handler.post(new Runnable() {
			@Override
			public void run() {
				downloadEvent.onProgress(progress);
			}
		});
	}

	/**
	 * 下载完成，返回ppt详细信息
	 */
	private void callbackFinish(
			final AnyChatDownloadEvent downloadEvent, final String pptDetail) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				downloadEvent.onFinish(pptDetail);
			}
		});
	}

	private void callbackError(final AnyChatDownloadEvent downloadEvent,
			final int errorCode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				downloadEvent.onError(errorCode);
			}
		});
	}

	/**
	 * 异步查询进度
	 */
	private Runnable dowloadRunnable = new Runnable() {
		public void run() {
			try {
				String status = getStatus(dowloadBean.getFileid());
				JSONObject jsonStatus = new JSONObject(status);
				// A null or non-JSON status, or one without errorcode, throws and reaches the
				// catch, which reports code -2.
				int errorCode = jsonStatus.getInt("errorcode");

				if (errorCode == 0) {
					// optInt gives 0 when progress is absent, which counts as still downloading;
					// for example, errorcode 0 with progress 40 calls onProgress(40) and schedules
					// another poll a second later.
					int progress = jsonStatus.optInt("progress");
					if (100 == progress) {
						// Clears any other queued copy of this runnable, since this run is the
						// last polling step.
						handler.removeCallbacks(dowloadRunnable);

						String pptInfo = getInfo(dowloadBean.getFileid());
						callbackFinish(downloadEvent, pptInfo);
					} else {
						callbackProgress(downloadEvent, progress);
						// 继续查询
						handler.postDelayed(dowloadRunnable, 1000);
					}
				} else {
					callbackError(downloadEvent, errorCode);
					// 下载失败则终止查询
					handler.removeCallbacks(dowloadRunnable);
				}
			} catch (Exception e) {
				callbackError(downloadEvent, -2);
				// 下载发生异常则终止查询
				handler.removeCallbacks(dowloadRunnable);
				e.printStackTrace();
			}
		}
	};

	/**
	 * 取消下载，只有在下载过程中有效
	 */
	public String cancel(String fileId) {
		String downloadCmd = "{\"ctrlcode\":" + BRPPT_FILECTRL_CANCEL
				+ ",\"fileid\":\"" + fileId + "\"}";

		// Removing the poll first stops further status checks, though callbacks already posted can
		// still arrive.
		handler.removeCallbacks(dowloadRunnable);
		return anyChatCoreSDK.SDKControl(91, downloadCmd);
	}

	/**
	 * 删除下载文件
	 */
	public String delete(String fileId) {
		String downloadCmd = "{\"ctrlcode\":" + BRPPT_FILECTRL_DELETE
				+ ",\"fileid\":\"" + fileId + "\"}";

		// Unlike cancel, this does not remove a pending poll.
		return anyChatCoreSDK.SDKControl(91, downloadCmd);
	}

	/* 获取文件下载状态 */
	public String getStatus(String fileId) {
		String getStatusCmd = "{\"infocode\":" + BRPPT_FILEINFO_DOWNLOAD_STATUS
				+ ",\"fileid\":\"" + fileId + "\"}";
		// Both queries use control code 92 and differ only in infocode; the polling runnable reads
		// errorcode and progress from this reply.
		return anyChatCoreSDK.SDKControl(92, getStatusCmd);
	}

	/* 获取ppt转图片的宽高等详细信息 */
	public String getInfo(String fileId) {
		String getCmd = "{\"infocode\":" + BRPPT_FILEINFO_PPTDETAILS
				+ ",\"fileid\":\"" + fileId + "\"}";
		return anyChatCoreSDK.SDKControl(92, getCmd);
	}

}
