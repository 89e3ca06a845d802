package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 文件传输相关操作
 * 
 *
 */
public class AnyChatTransfer {

	private AnyChatFileOpt fileOpt;
	private CopyOnWriteArraySet<AnyChatFileReceivedEvent> mfileReceivedEvent;
	private AnyChatTransferTask transferTask;
	private AnyChatUploadTask uploadTask;
	private AnyChatDownloadTask downloadTask;
	private AnyChatFileUploadEvent onFileUploadDone;

	/**
	 * With a null fileOpt the listener set is never created, so registering or delivering file
	 * events on this object will throw.
	 */
	public AnyChatTransfer(AnyChatFileOpt fileOpt) {
		if (fileOpt == null) {
			AnyChatJournal.error("fileOpt = " + fileOpt);
			return;
		}
		mfileReceivedEvent = new CopyOnWriteArraySet<AnyChatFileReceivedEvent>();
		this.fileOpt = fileOpt;
	}

	/**
	 * 创建文件传输任务
	 * 
	 * @param userid
	 *            传输给指定用户的对象ID,如果为-1表示传输给当前房间内的所有用户,如果为0表示传输到服务器
	 * @param filepath
	 *            本地文件路径
	 * @param flags
	 *            传输模式
	 * @param onFileTransferDone
	 *            文件传输结果回调接口
	 * @return AnyChatTransferTask 文件传输任务类对象
	 */
	public AnyChatTransferTask createFileTransferTask(int userid,
			String filepath, int flags,
			AnyChatFileTransferEvent onFileTransferDone) {
		if (filepath == null) {
			AnyChatJournal.error("localPath = " + filepath);
			return null;
		}
		if (onFileTransferDone == null) {
			AnyChatJournal.error("onFileTransferDone = "
					+ onFileTransferDone);
			return null;
		}
		// Only the most recently created task of each kind is kept; creating another replaces the
		// earlier reference.
		transferTask = new AnyChatTransferTask(userid, filepath, flags,
				onFileTransferDone);
		return transferTask;
	}

	/**
	 * 创建文件上传任务
	 * 
	 * @param localPath
	 *            本地文件路径
	 * @param intervalTime
	 *            查询间隔
	 * @param onFileUploadDone
	 *            文件上传结果回调接口
	 * @return AnyChatUploadTask 文件上传任务类对象
	 */
	public AnyChatUploadTask createFileUploadTask(String localPath,
			int intervalTime, AnyChatFileUploadEvent onFileUploadDone) {
		if (localPath == null) {
			AnyChatJournal.error("localPath = " + localPath);
			return null;
		}
		if (onFileUploadDone == null) {
			AnyChatJournal.error("onFileUploadDone = "
					+ onFileUploadDone);
			return null;
		}
		uploadTask = new AnyChatUploadTask(localPath, intervalTime,
				onFileUploadDone);
		this.onFileUploadDone = onFileUploadDone;
		return uploadTask;
	}

	/**
	 * 创建文件下载任务
	 * 
	 * @param savepath
	 *            文件保存路径
	 * @param fileName
	 *            保存文件名称
	 * @param fileurl
	 *            文件下载URL地址
	 * @param bCover
	 *            文件下载时是否覆盖已有路径
	 * @param threadCounts
	 *            文件下载线程个数
	 * @param timers
	 *            下载定时器开启
	 * @param onTaskStatusChanged
	 *            文件下载进度变化消息
	 * @return AnyChatDownloadTask 文件下载任务类对象
	 */
	public AnyChatDownloadTask createFileDownloadTask(String savepath,
			String fileName, String fileurl, String bCover, int threadCounts,
			int timers, AnyChatTaskStatusChangedEvent onTaskStatusChanged) {
		// A null callback, save path or URL gives a null task; fileName may be null and is passed
		// through as is.
		if (onTaskStatusChanged == null) {
			AnyChatJournal.error("onTaskStatusChanged = "
					+ onTaskStatusChanged);
			return null;
		}
		if (savepath == null) {
			AnyChatJournal.error("savepath = " + savepath);
			return null;
		}
		if (fileurl == null) {
			AnyChatJournal.error("fileurl = " + fileurl);
			return null;
		}
		downloadTask = new AnyChatDownloadTask(savepath, fileName, fileurl,
				bCover, threadCounts, timers, onTaskStatusChanged);
		return downloadTask;
	}

	/**
	 * 注册AnyChatFileReceivedEvent
	 * 
	 * @param fileReceived
	 *            AnyChatFileReceivedEvent 你想要注册的AnyChatFileReceivedEvent接口
	 */
	public void registerFileReceivedEvent(
			AnyChatFileReceivedEvent fileReceived) {
		if (fileReceived == null) {
			AnyChatJournal.error("fileReceived = " + fileReceived);
			return;
		}
		mfileReceivedEvent.add(fileReceived);
	}

	/**
	 * 取消注册,同上
	 * 
	 * @param fileReceived
	 *            AnyChatFileReceivedEvent 你想要取消注册的AnyChatFileReceivedEvent接口
	 */
	public void unRegisterFileReceivedEvent(
			AnyChatFileReceivedEvent fileReceived) {
		if (fileReceived == null) {
			AnyChatJournal.error("fileReceived = " + fileReceived);
			return;
		}
		mfileReceivedEvent.remove(fileReceived);
	}

	/**
	 * 当接收到传输文件时触发该事件
	 * 
	 * @param userid
	 *            目标用户id
	 * @param filename
	 *            文件名
	 * @param tmpFilePath
	 *            临时存放路径
	 * @param length
	 *            文件大小长度
	 * @param wparam
	 *            对于不同的传输模式(发送者所指定的)，该参数有不同的含义。一般为0
	 * @param lparam
	 *            对于不同的传输模式(发送者所指定的)，该参数有不同的含义。一般为0
	 * @param taskid
	 *            传输任务ID(可通过这个ID来取消传输任务)
	 */
	public void OnAnyChatTransFile(int userid, String filename,
			String tmpFilePath, int length, int wparam, int lparam, int taskid) {
		JSONObject json = new JSONObject();
		json.put("dwUserid", userid);
		json.put("FileName", filename);
		json.put("TempFilePath", tmpFilePath);
		json.put("dwFileLength", length);
		json.put("dwTaskId", taskid);
		// 上传回调
		if (uploadTask != null && uploadTask.onFileUploadDone != null) {
			uploadTask.onFileUploadDone.onFileUploadDone(new AnyChatResult(0,
					"上传成功"), json);
			// This clears the upload task and the separate field read by OnAnyChatLinkCloseMessage.
			onFileUploadDone = null;
			uploadTask = null;
		}
		if (mfileReceivedEvent.size() == 0) {
			return;
		}
		// A sender id of 0 is the server, used for upload completion, so listeners are told only
		// about files that come from other users.
		if (userid != 0) {
			for (AnyChatFileReceivedEvent mEvent : mfileReceivedEvent) {
				mEvent.onFileReceived(json);
			}
		} else {// 上传成功应该为服务器ＩＤ，去除上传成功之后的回调
			return;
		}
	}

	// 网络断开通知
	public void OnAnyChatLinkCloseMessage(int arg1) {
		// Only this class's own callback field is checked here; it holds the latest upload task's
		// callback until the upload completes.
		if (onFileUploadDone != null) {
			onFileUploadDone.onFileUploadDone(
					new AnyChatResult(arg1), null);
			onFileUploadDone = null;
		}
	}

}
