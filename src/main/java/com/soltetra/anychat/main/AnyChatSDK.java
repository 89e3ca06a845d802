/*
 * Wraps the core SDK in one lazily created singleton that an app drives for login, rooms, media,
 * recording, file transfer and queuing. The private constructor takes the core instance and
 * initializes it with the device API level. sdkInit then sets up the journal, creates the login
 * helper and attaches eleven listener objects to the core. Most public methods log their arguments
 * and forward to a helper: a room, video, record, snapshot, transfer, trans-buffer or queue
 * object. Core callbacks come back through the listeners and go to whichever helper field is set
 * when they arrive. myUserid is filled by the login callback and later passed to the room and the
 * queue, so login must finish before enterRoom is used or initQueueOpt is called; release logs
 * out, detaches the listeners and drops the singleton.
 */
package com.soltetra.anychat.main;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatCoreSDKEvent;
import com.soltetra.anychat.AnyChatDataEncDecEvent;
import com.soltetra.anychat.AnyChatObjectEvent;
import com.soltetra.anychat.AnyChatOutParam;
import com.soltetra.anychat.AnyChatPrivateChatEvent;
import com.soltetra.anychat.AnyChatRecordEvent;
import com.soltetra.anychat.AnyChatStateChgEvent;
import com.soltetra.anychat.AnyChatTextMsgEvent;
import com.soltetra.anychat.AnyChatTransDataEvent;
import com.soltetra.anychat.AnyChatUserInfoEvent;
import com.soltetra.anychat.AnyChatVideoCallEvent;
import com.soltetra.anychat.login.AnyChatLogin;
import com.soltetra.anychat.microphone.AnyChatAudioOpt;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.queue.AnyChatCancelQueuingEvent;
import com.soltetra.anychat.queue.AnyChatEnterAreaEvent;
import com.soltetra.anychat.queue.AnyChatEnterQueueEvent;
import com.soltetra.anychat.queue.AnyChatLeaveAreaEvent;
import com.soltetra.anychat.queue.AnyChatQueue;
import com.soltetra.anychat.queue.AnyChatQueueChangeEvent;
import com.soltetra.anychat.queue.AnyChatQueueOpt;
import com.soltetra.anychat.queue.AnyChatServiceCtrlEvent;
import com.soltetra.anychat.queue.AnyChatSyncAreasEvent;
import com.soltetra.anychat.record.AnyChatRecord;
import com.soltetra.anychat.record.AnyChatRecordOpt;
import com.soltetra.anychat.record.AnyChatSnapshot;
import com.soltetra.anychat.record.AnyChatSnapshotEvent;
import com.soltetra.anychat.record.AnyChatSnapshotOpt;
import com.soltetra.anychat.room.AnyChatRoom;
import com.soltetra.anychat.room.AnyChatRoomEvent;
import com.soltetra.anychat.transfer.AnyChatFileOpt;
import com.soltetra.anychat.transfer.AnyChatFileReceivedEvent;
import com.soltetra.anychat.transfer.AnyChatFileTransferEvent;
import com.soltetra.anychat.transfer.AnyChatFileUploadEvent;
import com.soltetra.anychat.transfer.AnyChatReceiveBufferEvent;
import com.soltetra.anychat.transfer.AnyChatTask;
import com.soltetra.anychat.transfer.AnyChatTaskStatusChangedEvent;
import com.soltetra.anychat.transfer.AnyChatTransBuffer;
import com.soltetra.anychat.transfer.AnyChatTransBufferReceivedEvent;
import com.soltetra.anychat.transfer.AnyChatTransfer;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatCamera;
import com.soltetra.anychat.video.AnyChatVideo;
import com.soltetra.anychat.video.AnyChatVideoOpt;
import com.soltetra.anychat.video.OpenCameraEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the core handle, the listener objects attached to it and the helper objects that callbacks
 * are routed to; all state lives on the one instance returned by getInstance.
 */
public class AnyChatSDK {
	/**
	 * Filled in the constructor with this class's package name.
	 */
	private String TAG = null;
	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * reference to a half-built instance.
	 */
	private static volatile AnyChatSDK main;
	private AnyChatCoreSDK mAnyChatCoreSDK;
	/**
	 * Copy-on-write sets let core callbacks iterate over listeners while other threads register or
	 * unregister them, without a ConcurrentModificationException; adding the same listener twice
	 * keeps a single entry.
	 */
	private CopyOnWriteArraySet<OpenCameraEvent> mOpenCameraEventBox = new CopyOnWriteArraySet<OpenCameraEvent>();
	private CopyOnWriteArraySet<AnyChatLinkCloseEvent> mLinkCloseEventBox = new CopyOnWriteArraySet<AnyChatLinkCloseEvent>();
	/**
	 * Set by the login callback and 0 until then; getRoomUsers and initQueueOpt pass it on, so
	 * they depend on login having completed.
	 */
	private int myUserid;
	/**
	 * Static so it can be set before getInstance or sdkInit; initLogSystem reads it when building
	 * the log file name.
	 */
	private static String logPath;
	/**
	 * Each listener is kept in a field so removeEvent can hand the core the same objects that
	 * registerEvent attached.
	 */
	private AnyChatBaseEvent mAnyChatBaseEvent;
	private AnyChatCoreSDKEvent mAnyChatCoreSDKEvent;
	private AnyChatDataEncDecEvent mAnyChatDataEncDecEvent;
	private AnyChatObjectEvent mAnyChatObjectEvent;
	private AnyChatPrivateChatEvent mAnyChatPrivateChatEvent;
	private AnyChatRecordEvent mAnyChatRecordEvent;
	private AnyChatStateChgEvent mAnyChatStateChgEvent;
	private AnyChatTextMsgEvent mAnyChatTextMsgEvent;
	private AnyChatTransDataEvent mAnyChatTransDataEvent;
	private AnyChatUserInfoEvent mAnyChatUserInfoEvent;
	private AnyChatVideoCallEvent mAnyChatVideoCallEvent;
	private AnyChatInitOpt initOpt;
	private AnyChatRecord recordUtils;
	private AnyChatSnapshot snapshot;
	private AnyChatTransfer transfer;
	private AnyChatTransBuffer transbuffer;
	private AnyChatQueue queue;
	private AnyChatRoom mRoom;
	private AnyChatLogin mLogin;
	private AnyChatVideo mVideo;
	private AnyChatSDKOption sdkOpt;
	private AnyChatRecordOpt recordOpt;
	private AnyChatFileOpt fileOpt;
	private AnyChatAudioOpt audioOpt;
    /**
     * Guards getRemoteVideoStream: true once a remote stream has been requested, and cleared only
     * by cancelRemoteVideoStream.
     */
    private Boolean isVideo = false;
	/**
	 * Cache of user names by user id, filled lazily by getUserInfo and never cleared.
	 */
	private HashMap<Integer,String> name = new HashMap<Integer,String>();

	/**
	 * Runs once per singleton instance; after release clears the singleton, the next getInstance
	 * builds a new instance and calls InitSDK again.
	 */
	private AnyChatSDK() {
		TAG = getClass().getPackage().getName();
		mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
		mAnyChatCoreSDK.InitSDK(Build.VERSION.SDK_INT, 0);
	}

	/**
	 * Double-checked locking: the unsynchronized read avoids taking the lock once the instance
	 * exists, and the second check inside the lock stops two threads that both saw null from
	 * building two instances.
	 */
	public static AnyChatSDK getInstance() {
		if (main == null) {
			synchronized (AnyChatSDK.class) {
				if (main == null) {
					main = new AnyChatSDK();
				}
			}
		}
		return main;
	}

	/**
	 * Returns the path it was given; it only affects logging if called before sdkInit, and null
	 * makes the log fall back to the external storage directory.
	 */
	public static String setLogPath(String path) {
		logPath = path;
		return logPath;
	}

	/**
	 * Releases any earlier journal first so that repeated sdkInit calls reconfigure logging
	 * instead of stacking it; both console and file output are switched on.
	 */
	private void initLogSystem() {
		AnyChatJournal.release();
		AnyChatJournal.enable(true);
		AnyChatJournal.LogConfig logConfig = new AnyChatJournal.LogConfig();
		logConfig.isLog2Console = true;
		logConfig.isLog2File = true;
		// The file name is a static field of LogConfig, so it must be set before initConfig; for
		// example a logPath of "/data/app/logs" gives "/data/app/logs/AnychatSdk.log".
		if (logPath == null) {
			AnyChatJournal.LogConfig.logFileName = Environment.getExternalStorageDirectory() + "/AnychatSdk.log";
		} else {
			AnyChatJournal.LogConfig.logFileName = logPath + "/AnychatSdk.log";
		}

		AnyChatJournal.initConfig(logConfig);
	}

	/**
	 * sdk的初始化操作
	 * 
	 * @param initOpt
	 * @return
	 */
	public AnyChatSDK sdkInit(AnyChatInitOpt initOpt) {
		// Logging comes first so that the option dump and every later info call reach the file.
		initLogSystem();
		if (initOpt != null) {
			AnyChatJournal.info(initOpt.toStrInitOpt());
		}
		// Stored even when null, in which case no login helper is created below.
		this.initOpt = initOpt;
		// Listeners are attached whether or not initOpt is null; connect and login callbacks are
		// only forwarded while mLogin is set.
		registerEvent();
		if (initOpt != null) {
			mLogin = new AnyChatLogin(initOpt);
		} else {
			AnyChatJournal.error("initOpt = " + initOpt);
		}
		// Returns the static singleton so calls can be chained from sdkInit.
		return main;
	}

	/**
	 * 进入房间
	 * 
	 * @param roomId
	 * @param password
	 * @param client
	 */
	public void enterRoom(String roomId, String password, AnyChatCallbackEvent client) {
			// The password is masked so it never reaches the log file.
			AnyChatJournal.info("roomId = " + roomId + ",password = ***" + ",CallbackEvent = " + client);
			// mRoom is assigned before enterRoom is forwarded so that the enter-room callback,
			// which checks mRoom, already has a target; it is also the gate for getRoomUsers,
			// sendMsg and leaveRoom.
			mRoom = AnyChatRoom.getInstance();
			mRoom.enterRoom(roomId, password, client);
	}

	/**
	 * 获取房间用户列表
	 * 
	 * @return
	 */
	public List<Integer> getRoomUsers() {
		// Returns null when no room has been entered since the last leaveRoom; otherwise the room
		// helper builds the list using the id recorded at login.
		AnyChatJournal.info("");
		List<Integer> users = null;
		if (mRoom != null) {
			users = mRoom.getRoomUsers(myUserid);
		}else{
			AnyChatJournal.error("mRoom = " + mRoom + ",desc = "+"Not into the room!");
		}
		return users;
	}

	/**
	 * 发送消息
	 * 
	 * @param msg
	 * @param targetUsers
	 */
	public void sendMsg(String msg, List<Integer> targetUsers) {
		// Without an entered room the message is only logged as an error and nothing is sent.
		AnyChatJournal.info("msg=" + msg + " | targetUsers=" + targetUsers);
		if (mRoom != null) {
			mRoom.sendMsg(msg, targetUsers);
		}else{
			AnyChatJournal.error("mRoom = " + mRoom + ",desc = "+"Not into the room!");
		}
	}

	/**
	 * 离开房间
	 */
	public void leaveRoom() {
		// Clearing mRoom after leaving stops later room callbacks from being forwarded and makes
		// room calls log errors until enterRoom runs again.
		AnyChatJournal.info("");
		if (mRoom != null) {
			mRoom.leaveRoom();
			mRoom = null;
		}else{
			AnyChatJournal.error("mRoom = " + mRoom + ",desc = "+"Not into the room!");
		}
	}

	/**
	 * 在用户退出应用程序时，需要将资源进行释放
	 */
	public void release() {
		// Order matters: log out while the listeners are still attached, then detach them, then
		// release the core; afterwards the fields and the singleton are cleared, so the next
		// getInstance starts from a fresh core initialization.
		AnyChatJournal.info("");
		if (mAnyChatCoreSDK != null) {
			mAnyChatCoreSDK.Logout();
			removeEvent();
			mAnyChatCoreSDK.Release();
		}else{
			AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
		}
		mRoom = null;
		mAnyChatCoreSDK = null;
		AnyChatJournal.release();
		main = null;
	}

	/**
	 * 获取SDK中的麦克风
	 * 
	 * @return
	 */
	public List<AnyChatMicrophone> getMicrophones() {
		AnyChatJournal.info("");
		// Static lookup on the microphone class; it does not check whether the SDK has been
		// initialized.
		return AnyChatMicrophone.getMicrophones();
	}

	/**
	 * 获取SDK中的摄像头
	 * 
	 * @param context
	 * @return
	 */
	public List<AnyChatCamera> getCameras(Context context) {
		// Each call reinitializes the sensor with the given context before listing cameras, and
		// keeps the video singleton in mVideo.
		AnyChatJournal.info("context = " + context);
		mVideo = AnyChatVideo.getInstance();
		mVideo.initSensor(context);
		return mVideo.getCameras();
	}

	/**
	 * 设置视频参数
	 * 
	 * @param videoOpt
	 */
	public void setVideoOpt(AnyChatVideoOpt videoOpt) {
		// videoOpt must not be null, since toStrVideoOpt is called on it before the options are
		// forwarded.
		AnyChatJournal.info(videoOpt.toStrVideoOpt());
		AnyChatVideo.getInstance().setVideoOpt(videoOpt);
	}

	/**
	 * 获取视频参数
	 * 
	 * @return
	 */
	public AnyChatVideoOpt getVideoOpt() {
		AnyChatJournal.info("");
		return AnyChatVideo.getInstance().getVideoOpt();
	}

	/**
	 * 指定接受远程音频流
	 * 
	 * @param remoteUserId
	 * @return -1 表示SDK未初始化
	 */
	public int getRemoteAudioStream(int remoteUserId) {
		// Returns -1 once release has cleared the core; otherwise the result of UserSpeakControl
		// with 1, the same call that cancelRemoteAudioStream makes with 0.
		int nRet;
		if (mAnyChatCoreSDK == null) {
			nRet = -1;
			AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
		} else {
			AnyChatJournal.info("remoteUserId="+remoteUserId);
			nRet = mAnyChatCoreSDK.UserSpeakControl(remoteUserId, 1);
		}
		return nRet;
	}

	/**
	 * 取消接受远程音频流
	 * 
	 * @param remoteUserId
	 * @return -1 表示SDK未初始化
	 */
	public int cancelRemoteAudioStream(int remoteUserId) {
		// Mirror of getRemoteAudioStream: -1 after release, otherwise UserSpeakControl for the
		// same user with 0.
		int nRet;
		if (mAnyChatCoreSDK == null) {
			nRet = -1;
			AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
		} else {
			AnyChatJournal.info("remoteUserId = " + remoteUserId);
			nRet = mAnyChatCoreSDK.UserSpeakControl(remoteUserId, 0);
		}
		return nRet;
	}
    /**
     *  指定接受的远程视频流
     * @param context
     * @param remoteUserId
     * @param remoteLayout
     * @return 16 表示已有远程视频流在接收中
     */
	public int getRemoteVideoStream(Context context, int remoteUserId, ViewGroup remoteLayout,boolean surfaceViewflag) {
	    // A second request without cancelRemoteVideoStream in between returns 16 at once and does
	    // not touch the video helper; for example request(7), then request(9), gives 16 for user
	    // 9.
	    if(isVideo){
	        return 16;
	    }
	    // The flag is set before forwarding and whatever the forwarded call returns, so this
	    // method stays blocked until cancelRemoteVideoStream clears it.
	    isVideo = true;
		AnyChatJournal.info("context = " + context + ",remoteUserId = " + remoteUserId + ",remoteLayout = " + remoteLayout);
		mVideo = AnyChatVideo.getInstance();
		mVideo.initSensor(context);
		return mVideo.getRemoteVideoStream(remoteUserId, remoteLayout,surfaceViewflag);
	}
	
	/**
	 ** 重新指定接收的远程视频流
	 **/
	public int getRemoteVideoStreamRestart(Context context, int remoteUserId, ViewGroup remoteLayout,boolean surfaceViewflag) {
        // Skips the isVideo guard so a caller can point the stream at a new user or layout while
        // one is already active; the flag stays true.
        isVideo = true;
        AnyChatJournal.info("context = " + context + ",remoteUserId = " + remoteUserId + ",remoteLayout = " + remoteLayout);
        mVideo = AnyChatVideo.getInstance();
        mVideo.initSensor(context);
        return mVideo.getRemoteVideoStream(remoteUserId, remoteLayout,surfaceViewflag);
    }

	/**
	 * 取消接受远程视频流
	 * 
	 * @param remoteUserId
	 */
	public void cancelRemoteVideoStream(int remoteUserId,int index) {
	    // The flag is cleared even when mVideo is null, so getRemoteVideoStream is usable again
	    // afterwards.
	    isVideo = false;
		AnyChatJournal.info(",remoteUserId = " + remoteUserId + ",index = " + index);
		if (mVideo != null) {
			mVideo.cancelRemoteVideoStream(remoteUserId,index);
		}else{
			AnyChatJournal.error("mVideo = " + mVideo);
		}
	}

	/**
	 * 录制视频资源
	 * 
	 * @param recordOpt
	 * @param recordEvent
	 * @return
	 * @throws JSONException
	 */
	public int startRecord(AnyChatRecordOpt recordOpt,com.soltetra.anychat.record.AnyChatRecordEvent recordEvent) throws JSONException {
		// recordOpt must be non-null because toString is called on it; each call replaces
		// recordUtils, so record callbacks and completeRecord always reach the most recently
		// started recording.
		AnyChatJournal.info("recordOpt = " + recordOpt.toString());
		recordUtils = new AnyChatRecord(recordOpt,recordEvent);
		return recordUtils.startRecord();
	}

	/**
	 * 停止视频录制
	 * 
	 * @return
	 */
	public int completeRecord() {
		// Returns -2 when startRecord has never run on this instance; otherwise the recorder's own
		// result.
		AnyChatJournal.info("completeRecord");
		if (recordUtils != null) {
			return recordUtils.completeRecord();
		}else{
			AnyChatJournal.error("recordUtils = " + recordUtils);
		}
		return -2;
	}

	/**
	 * 录制过程中插入一个文件
	 * 
	 * @param userId
	 * @param filePath
	 * @return
	 */
	public int insertFileDuringRecord(int userId, String filePath) {
		// Like completeRecord this returns -2 without a recorder; the log labels the user id as
		// the record index.
		AnyChatJournal.info("insertFileDuringRecord：recordindex = " + userId + ",fileName = " + filePath);
		if (recordUtils != null) {
			return recordUtils.insertFileDuringRecord(userId, filePath);
		}else{
			AnyChatJournal.error("recordUtils = " + recordUtils);
		}
		return -2;
	}

	/**
	 * 截取快照功能
	 * 
	 * @param snapshotentity
	 * @param snapshotevent
	 * @return
	 */
	public int takeSnapShot(AnyChatSnapshotOpt snapshotentity,AnyChatSnapshotEvent snapshotevent) {
		AnyChatJournal.info("snapshotEntity = " + snapshotentity);
		// A new snapshot helper per call replaces the previous one, so a snapshot callback that
		// arrives late is delivered to the newest helper.
		snapshot = new AnyChatSnapshot();
		return snapshot.takeSnapShot(snapshotentity,snapshotevent);
	}

	/**
	 * 文件传输任务
	 * 
	 * @param userId
	 * @param filePath
	 * @param busInfo
	 * @param done
	 * @return
	 */
	public AnyChatTask createFileTransferTask(int userId, String filePath,int busInfo, AnyChatFileTransferEvent done) {
		// transfer exists only after initFileOpt, so before that this returns null and logs an
		// error; the log labels busInfo as the interval time.
		if (transfer == null) {
			AnyChatJournal.error("transfer = " + transfer);
			return null;
		} else {
			AnyChatJournal.info("userId = " + userId + ",localPath = " + filePath + ",intervalTime = " + busInfo + ",FileTransferDone"+ done);
			return transfer.createFileTransferTask(userId, filePath, busInfo,done);
		}
	}

	/**
	 * 文件上传任务
	 * 
	 * @param filePath
	 * @param busInfo
	 * @param done
	 * @return
	 */
	public AnyChatTask createFileUploadTask(String filePath, int busInfo,AnyChatFileUploadEvent done) {
		// Same precondition as createFileTransferTask: null is returned until initFileOpt has
		// created the transfer helper.
		if (transfer == null) {
			AnyChatJournal.error("transfer = " + transfer);
			return null;
		} else {
			AnyChatJournal.info("localPath = " + filePath + ",FileUploadDone = " + done);
			return transfer.createFileUploadTask(filePath, busInfo, done);
		}
	}

	/**
	 * 文件下载任务
	 * 
	 * @param savepath
	 * @param fileid
	 * @param fileurl
	 * @param filemd5
	 * @param filetype
	 * @param intervalTime
	 * @param done
	 * @return
	 */
	public AnyChatTask createFileDownloadTask(String savepath, String fileid,String fileurl, String filemd5, int filetype, int intervalTime,AnyChatTaskStatusChangedEvent done) {
		// Forwards every argument unchanged; returns null until initFileOpt has run.
		if (transfer == null) {
			AnyChatJournal.error("transfer = " + transfer);
			return null;
		} else {
			AnyChatJournal.info("savepath = " + savepath + ",fileid = " + fileid + ",fileurl = " + fileurl + ",filemd5" + filemd5 + ",filetype" + filetype + ",intervalTime" + intervalTime + ",TaskStatusChanged" + done);
			return transfer.createFileDownloadTask(savepath, fileid, fileurl,filemd5, filetype, intervalTime, done);
		}
	}

	/**
	 * 注册打开摄像头事件
	 * 
	 * @param openCameraEvent
	 */
	public void registerOpenCameraEvent(OpenCameraEvent openCameraEvent) {
		// No null check; the set keeps one entry per listener, and every listener in it is
		// notified when a core event carries a status value.
		mOpenCameraEventBox.add(openCameraEvent);
	}
	/**
	 * 反注册相机事件
	 */

	public void unregisterOpenCameraEvent(OpenCameraEvent openCameraEvent) {
		mOpenCameraEventBox.remove(openCameraEvent);
	}

	/**
	 * 注册接收文件时的状态事件
	 * 
	 * @param fileReceivedEvent
	 */
	public void registerFileReceivedEvent(AnyChatFileReceivedEvent fileReceivedEvent) {
		// Has effect only after initFileOpt; listeners are registered on the current transfer
		// helper, so a later initFileOpt starts a helper without them.
		if (transfer == null) {
			AnyChatJournal.error("transfer = " + transfer);
		} else {
			AnyChatJournal.info("fileReceived = " + fileReceivedEvent);
			transfer.registerFileReceivedEvent(fileReceivedEvent);
		}
	}

	/**
	 * 反注册接收文件时的状态事件
	 * 
	 * @param fileReceivedEvent
	 */
	public void unregisterFileReceivedEvent(AnyChatFileReceivedEvent fileReceivedEvent) {
		if (transfer == null) {
			AnyChatJournal.error("transfer = " + transfer);
		} else {
			AnyChatJournal.info("fileReceived = " + fileReceivedEvent);
			transfer.unRegisterFileReceivedEvent(fileReceivedEvent);
		}
	}

	/**
	 * 透传数据
	 * 
	 * @param tobuffer
	 * @param targetUser
	 * @param flags
	 * @param receivedEvent
	 * @return
	 */
	public int transBuffer(String tobuffer, List<Integer> targetUser, int flags,AnyChatTransBufferReceivedEvent receivedEvent) {
		// Fetches the trans-buffer singleton on each call and returns -1 if none is available;
		// otherwise the helper's result.
		transbuffer = AnyChatTransBuffer.getInstance();
		if (transbuffer == null) {
			AnyChatJournal.error("transbuffer = " + transbuffer);
			return -1;
		} else {
			AnyChatJournal.info("msg = " + tobuffer + ",targetUsers = " + targetUser);
			return transbuffer.TransBuffer(tobuffer, targetUser, flags,receivedEvent);
		}
	}

	/**
	 * 注册透传数据的回调
	 * 
	 * @param receivedEvent
	 */
	public void registerTransBufferEvent(AnyChatReceiveBufferEvent receivedEvent) {
		// Registers on the trans-buffer singleton directly, so it works before or after any
		// transBuffer call.
		AnyChatJournal.info("receiveBuffer = " + receivedEvent);
		AnyChatTransBuffer.getInstance().registerTransBufferEvent(receivedEvent);
	}

	/**
	 * 反注册透传数据的回调
	 * 
	 * @param receivedEvent
	 */
	public void unregisterTransBufferEvent(AnyChatReceiveBufferEvent receivedEvent) {
		AnyChatJournal.info("receiveBuffer = " + receivedEvent);
		AnyChatTransBuffer.getInstance().unRegisterTransBufferEvent(receivedEvent);
	}

	/**
	 * 发起呼叫，请求连接
	 * 
	 * @param userId
	 * @return
	 */

	public int requestVideoCall(int userId, String callInfo) {
		AnyChatJournal.info("userId = " + userId);
		// Each call-control method fetches the video singleton and stores it in mVideo, which also
		// gives the video-call listener a target for the events that follow.
		mVideo = AnyChatVideo.getInstance();
		return mVideo.requestVideoCall(userId, callInfo);
	}

	/**
	 * 发起呼叫，请求连接
	 * 
	 * @param userId
	 * @return
	 */
	public int requestVideoCall(int userId) {
		AnyChatJournal.info("userId = " + userId);
		mVideo = AnyChatVideo.getInstance();
		// Same as the two-argument form with an empty call info string.
		return mVideo.requestVideoCall(userId, "");
	}

	/**
	 * 接受呼叫请求
	 * 
	 * @param userId
	 * @return
	 */
	public int acceptVideoCall(int userId) {
		// Result comes from the video helper; storing mVideo here lets call events reach it even
		// if no stream was requested.
		AnyChatJournal.info("userId = " + userId);
		mVideo = AnyChatVideo.getInstance();
		return mVideo.acceptVideoCall(userId);
	}

	/**
	 * 拒绝呼叫请求
	 * 
	 * @param userId
	 * @return
	 */
	public int rejectVideoCall(int userId) {
		AnyChatJournal.info("userId = " + userId);
		mVideo = AnyChatVideo.getInstance();
		return mVideo.rejectVideoCall(userId);
	}

	/***
	 * 挂断视频通话
	 * 
	 * @param userId
	 * @return
	 */
	public int hungupVideoCall(int userId) {
		AnyChatJournal.info("userId = " + userId);
		mVideo = AnyChatVideo.getInstance();
		return mVideo.hungupVideoCall(userId);
	}
	
	/***
	 * 取消呼叫
	 * @param userId
	 * @return
	 */
	public int cancelVideoCall(int userId) {
		AnyChatJournal.info("userId = " + userId);
		mVideo = AnyChatVideo.getInstance();
		return mVideo.cancelVideoCall(userId);
	}

	/**
	 * Queue operations need initQueueOpt to have set queue; otherwise they only log an error and
	 * the supplied callback is never invoked.
	 */
	public void getAreas(AnyChatSyncAreasEvent onSyncAreasDone) {
		AnyChatJournal.info("");
		if (queue != null) {
			queue.getAreas(onSyncAreasDone);
		}else{
			AnyChatJournal.error("queue=" + queue);
		}
	}

	/**
	 * Forwards the area id and callback; with no queue configured the callback is never invoked.
	 */
	public void enterArea(String areaId, AnyChatEnterAreaEvent onEnterAreaDone) {
		AnyChatJournal.info("areaId=" + areaId + "，onenterAreaDone="+ onEnterAreaDone);
		if (queue != null) {
			queue.enterArea(areaId, onEnterAreaDone);
		}else{
			AnyChatJournal.error("queue=" + queue);
		}
	}

	/**
	 * Forwards the queue id and callback; with no queue configured the callback is never invoked.
	 */
	public void enterQueue(String queueId, AnyChatEnterQueueEvent onEnterQueueEvent) {
		AnyChatJournal.info("queueId=" + queueId + "，onEnterQueueEvent="+ onEnterQueueEvent);
		if (queue != null) {
			queue.enterQueue(queueId, onEnterQueueEvent);
		}else{
			AnyChatJournal.error("queue=" + queue);
		}
	}

	/**
	 * Forwards to the queue helper; without one only an error is logged.
	 */
	public void cancelQueuing(AnyChatCancelQueuingEvent onCancelQueuingDone) {
		AnyChatJournal.info("onCancelQueuing="+ onCancelQueuingDone);
		if (queue != null) {
			queue.cancelQueuing(onCancelQueuingDone);
		}else{
			AnyChatJournal.error("queue=" + queue);
		}
	}

	/**
	 * Forwards to the queue helper; without one only an error is logged.
	 */
	public void leaveArea(AnyChatLeaveAreaEvent onLeaveAreaDone) {
		AnyChatJournal.info("onLeaveAreaDone="+ onLeaveAreaDone);
		if (queue != null) {
			queue.leaveArea(onLeaveAreaDone);
		}else{
			AnyChatJournal.error("queue=" + queue);
		}
	}

	/**
	 * Passes the control code unchanged to the queue helper.
	 */
	public void agentServiceCtrl(AnyChatQueueOpt.AnyChatAgentServiceCtrlCode ctrlCode,
			AnyChatServiceCtrlEvent onServiceCtrl) {
		AnyChatJournal.info("ctrlCode=" + ctrlCode + "，onServiceCtrl="+ onServiceCtrl);
		if (queue != null) {
			queue.agentServiceCtrl(ctrlCode, onServiceCtrl);
		}else{
			AnyChatJournal.error("queue=" + queue);
		}
	}

	/**
	 * These queue getters return null or 0 when no queue is configured, so a 0 count cannot be
	 * told apart from a real empty count.
	 */
	public JSONObject getAgentStatus() {
		if (queue != null) {
			return queue.getAgentStatus();
		}
		return null;
	}

	public int getAgentCount() {
		if (queue != null) {
			return queue.getAgentCount();
		}
		return 0;
	}

	public int getIdleAgentCount() {
		if (queue != null) {
			return queue.getIdleAgentCount();
		}
		return 0;
	}

	public String getAgentCountArea(int areaId) {
		if (queue != null) {
			return queue.getAgentCountArea(areaId);
		}
		return null;
	}

	/**
	 * Returns 0 both for an empty queue and when initQueueOpt has not run.
	 */
	public int getQueueLength(String queueId) {
		if (queue != null) {
			return queue.getQueueLength(queueId);
		}
		return 0;
	}

	public int getQueueTime(String queueId) {
		if (queue != null) {
			return queue.getQueueTime(queueId);
		}
		return 0;
	}

	/**
	 * 注册房间事件
	 * 
	 * @param roomEvent
	 */
	public void registerRoomEvent(AnyChatRoomEvent roomEvent) {
		AnyChatJournal.info("roomEvent=" + roomEvent);
		// Registers on the room singleton itself rather than on mRoom, so room listeners can be
		// added before enterRoom.
		AnyChatRoom.getInstance().registerRoomEvent(roomEvent);
	}

	/**
	 * 反注册房间事件
	 * 
	 * @param roomEvent
	 */
	public void unregisterRoomEvent(AnyChatRoomEvent roomEvent) {
		AnyChatJournal.info("roomEvent=" + roomEvent);
		AnyChatRoom.getInstance().unregisterRoomEvent(roomEvent);
	}

	/**
	 * 注册视频呼叫事件
	 * 
	 * @param videoCallEvent
	 */
	public void registerVideoCallEvent(com.soltetra.anychat.video.AnyChatVideoCallEvent videoCallEvent) {

		AnyChatJournal.info("videoCallEvent=" + videoCallEvent);
		// Also stores the singleton in mVideo so the video-call listener forwards events even
		// before any call has been placed.
		mVideo = AnyChatVideo.getInstance();
		mVideo.registerVideoCallEvent(videoCallEvent);
	}

	/**
	 * 反注册视频呼叫事件
	 * 
	 * @param videoCallEvent
	 */
	public void unregisterVideoCallEvent(
			com.soltetra.anychat.video.AnyChatVideoCallEvent videoCallEvent) {
		AnyChatJournal.info("videoCallEvent = " + videoCallEvent);
		mVideo = AnyChatVideo.getInstance();
		mVideo.unregisterVideoCallEvent(videoCallEvent);
	}

	/**
	 * 注册Link连接中断事件
	 * 
	 * @param linkCloseEvent
	 */
	public void registerLinkCloseEvent(AnyChatLinkCloseEvent linkCloseEvent) {
		// Registered listeners are notified from the link-close callback with the error code and
		// its message text.
		AnyChatJournal.info("linkCloseEvent = " + linkCloseEvent);
		if (mLinkCloseEventBox != null) {
			mLinkCloseEventBox.add(linkCloseEvent);
		} else {
			AnyChatJournal.error("mLinkCloseEventBox = " + mLinkCloseEventBox);
		}
	}

	/***
	 * 反注册Link连接中断事件
	 * 
	 * @param linkCloseEvent
	 */
	public void unregisterLinkCloseEvent(
			AnyChatLinkCloseEvent linkCloseEvent){
		AnyChatJournal.info("linkCloseEvent = " + linkCloseEvent);
		if (mLinkCloseEventBox != null) {
			mLinkCloseEventBox.remove(linkCloseEvent);
		} else {
			AnyChatJournal.error("mLinkCloseEventBox = " + mLinkCloseEventBox);
		}
	}

	/**
	 * 反注册排队状态事件
	 * 
	 * @param queueChangeEvent
	 */
	public void unregisterQueueChangeEvent(AnyChatQueueChangeEvent queueChangeEvent) {
		AnyChatJournal.info("queueChangeEvent = " + queueChangeEvent);
		// Goes straight to the queue singleton, so it does not depend on initQueueOpt having run.
		AnyChatQueue.getInstance().unregisterQueueChangeEvent(queueChangeEvent);
	}

	/***
	 * 注册排队状态事件
	 * @param queueChangeEvent
	 */
	public void registerQueueChangeEvent(AnyChatQueueChangeEvent queueChangeEvent) {
		AnyChatJournal.info("queueChangeEvent = " + queueChangeEvent);
		AnyChatQueue.getInstance().registerQueueChangeEvent(queueChangeEvent);
	}

	/***
	 * 使用配置信息初始化队列唯一静态实例
	 * @param queueOpt
	 */
	public void initQueueOpt(AnyChatQueueOpt queueOpt) {
		// Passes myUserid, which is 0 until the login callback has run, so this belongs after a
		// successful login; a null option leaves any earlier queue in place.
		if (queueOpt == null) {
			AnyChatJournal.error("queueOpt = " + queueOpt);
		} else {
			AnyChatJournal.info(queueOpt.toStrQueueOpt());
			queue = AnyChatQueue.getInstance().initQueueOpt(queueOpt, myUserid);
		}
	}

	/***
	 * 初始化录像配置
	 * @param recordOpt
	 */
	public void initRecordOpt(AnyChatRecordOpt recordOpt) {
		if (recordOpt == null) {
			AnyChatJournal.error("recordOpt = " + recordOpt);
		} else {
			AnyChatJournal.info("recordOpt = " + recordOpt);
			// Only stored here; startRecord takes its own option argument.
			this.recordOpt = recordOpt;
		}
	}

	/**
	 * 初始化文件传输配置
	 * @param fileOpt
	 */
	public void initFileOpt(AnyChatFileOpt fileOpt) {
		if (fileOpt == null) {
			AnyChatJournal.error("fileOpt = " + fileOpt);
		} else {
			AnyChatJournal.info("fileOpt = " + fileOpt);
			// Each call builds a new transfer helper and replaces the previous one, together with
			// the file-received listeners registered on it.
			transfer = new AnyChatTransfer(fileOpt);
		}
	}

	/***
	 * 初始化AnyChat基础配置
	 * @param sdkOpt
	 */
	public void initSDKOption(AnyChatSDKOption sdkOpt) {
		if (sdkOpt == null) {
			AnyChatJournal.error("sdkOpt = " + sdkOpt);
		} else {
			AnyChatJournal.info("sdkOpt = " + sdkOpt);
			// Stored only; a null option keeps the earlier value.
			this.sdkOpt = sdkOpt;
		}
	}

	/**
	 * 初始化音频配置
	 * @param audioOpt
	 */
	public void setAudioOpt(AnyChatAudioOpt audioOpt) {
		if (audioOpt == null) {
			AnyChatJournal.error("audioOpt = " + audioOpt);
		} else {
			AnyChatJournal.info("audioOpt = " + audioOpt);
			// Applied to the microphone before being stored, so getAudioOpt returns the last
			// option that reached the microphone; null leaves both unchanged.
			AnyChatMicrophone.getMicrophone().setMicrophoneOpt(audioOpt);
			this.audioOpt = audioOpt;
		}
	}

	/***
	 * 获取音频配置
	 * 
	 * @return
	 */
	public AnyChatAudioOpt getAudioOpt() {
		AnyChatJournal.info("");
		// Returns null until setAudioOpt has been given a non-null option.
		return audioOpt;
	}

	/***
	 * 获取用户信息
	 * @param userId
	 * @return
	 */
	public JSONObject getUserInfo(int userId) {
		// Returns null after release; otherwise a JSON object with a single userName entry.
		if (mAnyChatCoreSDK == null) {
			AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
			return null;
		} else {
			AnyChatJournal.info("userId = " + userId);
			JSONObject UserInfo = new JSONObject();
			// The first lookup for an id asks the core and caches the answer; later lookups use
			// the cache, so getUserInfo(5) twice queries the core only once and will not see a
			// later name change.
			if(name.containsKey(userId)){
				UserInfo.put("userName", name.get(userId)) ;
			}else{
				UserInfo.put("userName", mAnyChatCoreSDK.GetUserName(userId)) ;
				name.put(userId, UserInfo.getString("userName"));
			}
			return UserInfo;
		}
	}

	/***
	 * 获取版本信息
	 * @return
	 */
	public String getVersionInfo() {
		// Null after release; otherwise a string like " V7.3  Build time: ..." built from the
		// core's main version, sub version and build time.
		if (mAnyChatCoreSDK == null) {
            AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
            return null;
        } else {
            AnyChatJournal.info("");
        }
		return " V" + mAnyChatCoreSDK.GetSDKMainVersion() + "."
				+ mAnyChatCoreSDK.GetSDKSubVersion() + "  "
				+ "Build time: " + mAnyChatCoreSDK.GetSDKBuildTime();
	}

	/***
	 * 注册AnyChat所有事件
	 */
	private void registerEvent() {
		// Listeners read the helper fields when each callback fires, so helpers created after
		// sdkInit still receive events; each handler checks its target for null, and events that
		// arrive before a helper exists are dropped.
		AnyChatJournal.info("");
		mAnyChatBaseEvent = new AnyChatBaseEvent() {
			@Override
			public void OnAnyChatConnectMessage(boolean bSuccess) {
				if (mLogin != null) {
					mLogin.OnAnyChatConnectMessage(bSuccess);
					AnyChatJournal.debug("===Success=" + bSuccess);
				}
			}

			@Override
			public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
				if (mLogin != null) {
					// The user id is recorded only when a login helper exists, so with a null
					// initOpt myUserid stays 0.
					myUserid = dwUserId;
					mLogin.OnAnyChatLoginMessage(dwUserId, dwErrorCode);
					AnyChatJournal.debug("===dwUserId=" + dwUserId + "  dwErrorCode=" + dwErrorCode);
				}
			}

			@Override
			public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
				if (mRoom != null) {
					mRoom.OnAnyChatEnterRoomMessage(dwRoomId, dwErrorCode);
					AnyChatJournal.debug("===dwRoomId=" + dwRoomId + "  dwErrorCode=" + dwErrorCode);
				}
			}

			@Override
			public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
				if (mRoom != null) {
					mRoom.OnAnyChatOnlineUserMessage(dwUserNum, dwRoomId);
					AnyChatJournal.debug("===dwUserNum=" + dwUserNum + "  dwRoomId=" + dwRoomId);
				}
			}

			@Override
			public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
				if (mRoom != null) {
					mRoom.OnAnyChatUserAtRoomMessage(dwUserId, bEnter);
					AnyChatJournal.debug("===dwUserId=" + dwUserId + "  bEnter=" + bEnter);
				}
			}

			@Override
			public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
				// Link loss is fanned out in order to the room, then to every registered
				// link-close listener with a readable message, then to the queue and the transfer
				// helper, each only if present.
				if (mRoom != null) {
					mRoom.OnAnyChatLinkCloseMessage(dwErrorCode);
				}
				for (Iterator<AnyChatLinkCloseEvent> iterator = mLinkCloseEventBox
						.iterator(); iterator.hasNext();) {
					AnyChatLinkCloseEvent client = iterator.next();
					client.onLinkCloseStatus(dwErrorCode,
							AnyChatErrorMsg.getErrorMsg(dwErrorCode));
				}
				if (queue != null) {
					queue.OnAnyChatLinkCloseMessage(dwErrorCode);
				}
				if (transfer != null) {
					transfer.OnAnyChatLinkCloseMessage(dwErrorCode);
				}
			}
		};

		mAnyChatCoreSDKEvent = new AnyChatCoreSDKEvent() {

			@Override
			public void OnAnyChatCoreSDKEvent(int dwEventType, String lpJsonValue) {
				// Core events are parsed as JSON; only payloads with a status field are acted on,
				// and that value goes to every registered camera listener.
				JSONObject jsonObject = new JSONObject(lpJsonValue);
				if (jsonObject.has("status")) {
					int status = jsonObject.getInt("status");
					for (Iterator<OpenCameraEvent> iterator = mOpenCameraEventBox.iterator(); iterator
							.hasNext();) {
						OpenCameraEvent client = iterator.next();
						client.status(status);
					}
				}
			}
		};

		mAnyChatDataEncDecEvent = new AnyChatDataEncDecEvent() {
			@Override
			public int OnAnyChatDataEncDec(int dwUserId, int dwFlags, byte[] lpBuf,
					int dwLen, AnyChatOutParam outparam) {
				// Returns 0 and leaves the buffer untouched.
				return 0;
			}
		};
		mAnyChatObjectEvent = new AnyChatObjectEvent() {
			@Override
			public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId,
					int dwEventType, int dwParam1, int dwParam2, int dwParam3,
					int dwParam4, String lpJsonValue) {
				Log.e("CMD",dwEventType+ "=dwEventType--OnAnyChatObjectEvent--dwObjectType="+dwObjectType);
				// Object events are forwarded only to the queue helper, so they are ignored until
				// initQueueOpt has run.
				if (queue != null) {
					queue.OnAnyChatObjectEvent(dwObjectType, dwObjectId, dwEventType,
							dwParam1, dwParam2, dwParam3, dwParam4, lpJsonValue);
					AnyChatJournal.debug("===dwObjectType=" + dwObjectType + "  dwObjectId=" + dwObjectId + "  dwEventType=" + dwEventType);
				}
			}
		};
		// Listeners with empty bodies are still attached so that the core has a handler for every
		// event group; their events are ignored.
		mAnyChatPrivateChatEvent = new AnyChatPrivateChatEvent() {
			@Override
			public void OnAnyChatPrivateRequestMessage(int dwUserId, int dwRequestId) {

			}

			@Override
			public void OnAnyChatPrivateExitMessage(int dwUserId, int dwErrorCode) {
			}

			@Override
			public void OnAnyChatPrivateEchoMessage(int dwUserId, int dwEchoTime) {
			}
		};
		mAnyChatRecordEvent = new AnyChatRecordEvent() {
			@Override
			public void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwElapse, int dwFlags, int dwParam, String lpUserStr) {
				// Record and snapshot results go to the newest recorder or snapshot helper and are
				// dropped if none has been created.
				if (recordUtils != null) {
					recordUtils.OnAnyChatRecordEvent(dwUserId, dwErrorCode, lpFileName, dwElapse, dwFlags, dwParam, lpUserStr);
					AnyChatJournal.debug("===dwUserId=" + dwUserId + "  dwErrorCode=" + dwErrorCode + "  lpFileName=" + lpFileName + "  dwElapse=" + dwElapse + "  dwFlags=" + dwFlags + "  dwParam=" + dwParam + "  lpUserStr=" + lpUserStr);
				}
			}

			@Override
			public void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwFlags, int dwParam, String lpUserStr) {
				if (snapshot != null) {
					snapshot.OnAnyChatSnapshotEvent(dwUserId, dwErrorCode, lpFileName, dwFlags, dwParam, lpUserStr);
					AnyChatJournal.debug("===dwUserId=" + dwUserId + "  dwErrorCode=" + dwErrorCode + "  lpFileName=" + lpFileName + "  dwFlags=" + dwFlags + "  dwParam=" + dwParam + "  lpUserStr=" + lpUserStr);
				}
			}
		};
		mAnyChatStateChgEvent = new AnyChatStateChgEvent() {
			@Override
			public void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenState) {
			}

			@Override
			public void OnAnyChatChatModeChgMessage(int dwUserId, boolean bPublicMode) {
			}

			@Override
			public void OnAnyChatCameraStateChgMessage(int dwUserId,int bOpenstate) {
			}

			@Override
			public void OnAnyChatActiveStateChgMessage(int dwUserId,int bActiveState) {
			}

			@Override
			public void OnAnyChatP2PConnectStateMessage(int dwUserId,int nState) {
			}
		};
		mAnyChatTextMsgEvent = new AnyChatTextMsgEvent() {
			@Override
			public void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid,
					boolean bSecret, String lpMsgBuf) {
				// Text messages reach the room helper only while a room is entered.
				if (mRoom != null) {
					mRoom.OnAnyChatTextMessage(dwFromUserid, dwToUserid, bSecret,
							lpMsgBuf);
					AnyChatJournal.debug("===dwFromUserid="+dwFromUserid+"  dwToUserid="+dwToUserid+"  bSecret="+bSecret+"  message="+lpMsgBuf);

				}
			}
		};
		mAnyChatTransDataEvent = new AnyChatTransDataEvent() {
			@Override
			public void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen) {
			}

			@Override
			public void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf,
					int dwLen) {
				// Buffers are always handed to the trans-buffer singleton, with no null check, so
				// registered buffer listeners receive them whether or not transBuffer was called.
				AnyChatTransBuffer.getInstance().OnAnyChatTransBuffer(dwUserid,
						lpBuf, dwLen);
				AnyChatJournal.debug("===dwUserid="+dwUserid+"  lpBuf="+new String(lpBuf)+"  dwLen="+dwLen);

			}

			@Override
			public void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf,
					int dwLen, int wParam, int lParam, int dwTaskId) {
			}

			@Override
			public void OnAnyChatTransFile(int dwUserid, String FileName,
					String TempFilePath, int dwFileLength, int wParam, int lParam,
					int dwTaskId) {
				// Received files go to the current transfer helper and are dropped before
				// initFileOpt.
				if (transfer != null) {
					transfer.OnAnyChatTransFile(dwUserid, FileName, TempFilePath,
							dwFileLength, wParam, lParam, dwTaskId);
					AnyChatJournal.debug("===dwUserid="+dwUserid+"  FileName="+FileName
							+"  TempFilePath="+TempFilePath
							+"  dwFileLength="+dwFileLength
							+"  wParam="+wParam
							+"  lParam="+lParam
							+"  dwTaskId="+dwTaskId);
				}
			}
		};
		mAnyChatUserInfoEvent = new AnyChatUserInfoEvent() {
			@Override
			public void OnAnyChatUserInfoUpdate(int dwUserId, int dwType) {
			}

			@Override
			public void OnAnyChatFriendStatus(int dwUserId, int dwStatus) {
			}
		};
		mAnyChatVideoCallEvent = new AnyChatVideoCallEvent() {
			@Override
			public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId,
					int dwErrorCode, int dwFlags, int dwParam, String userStr) {
				Log.e("pingan", "OnAnyChatVideoCallEvent===dwEventType="
						+ dwEventType + "  dwUserId=" + dwUserId
						+ "  dwErrorCode=" + dwErrorCode + "  dwFlags="
						+ dwFlags + "  dwParam=" + dwParam);
				// Call events reach the video helper only after some method has stored it in
				// mVideo.
				if(mVideo != null){
					mVideo.OnAnyChatVideoCallEvent(dwEventType, dwUserId,dwErrorCode, dwFlags, dwParam, userStr);
					AnyChatJournal.debug("===dwEventType="+ dwEventType +"  dwUserId="+ dwUserId +"  dwErrorCode="+ dwErrorCode +"  dwFlags="+ dwFlags +"  dwParam="+ dwParam);
				}
			}
		};
		// Attached only after all listeners are built, so none of the setters receives a null
		// listener.
		mAnyChatCoreSDK.SetBaseEvent(mAnyChatBaseEvent);
		mAnyChatCoreSDK.SetCoreSDKEvent(mAnyChatCoreSDKEvent);
		mAnyChatCoreSDK.SetDataEncDecEvent(mAnyChatDataEncDecEvent);
		mAnyChatCoreSDK.SetObjectEvent(mAnyChatObjectEvent);
		mAnyChatCoreSDK.SetPrivateChatEvent(mAnyChatPrivateChatEvent);
		mAnyChatCoreSDK.SetRecordSnapShotEvent(mAnyChatRecordEvent);
		mAnyChatCoreSDK.SetStateChgEvent(mAnyChatStateChgEvent);
		mAnyChatCoreSDK.SetTextMessageEvent(mAnyChatTextMsgEvent);
		mAnyChatCoreSDK.SetTransDataEvent(mAnyChatTransDataEvent);
		mAnyChatCoreSDK.SetUserInfoEvent(mAnyChatUserInfoEvent);
		mAnyChatCoreSDK.SetVideoCallEvent(mAnyChatVideoCallEvent);

	}

	/***
	 * 反注册所有AnyChat事件
	 */
	private void removeEvent() {
		// Hands back the same instances that registerEvent attached; release calls this after
		// Logout and before Release.
		mAnyChatCoreSDK.removeEvent(mAnyChatBaseEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatCoreSDKEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatDataEncDecEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatObjectEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatPrivateChatEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatRecordEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatStateChgEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatTextMsgEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatTransDataEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatUserInfoEvent);
		mAnyChatCoreSDK.removeEvent(mAnyChatVideoCallEvent);
		AnyChatJournal.info("");

	}
}
