/*
 * Stand-in for the AnyChat core SDK (the native video-chat engine; not served by any registry and
 * it cannot run on the JVM). It plays a local session inside this process, with only the members
 * the app calls:
 * - Connect, LoginEx and EnterRoom/EnterRoomEx answer through the registered event interfaces,
 *   asynchronously on the main thread, as the engine does (connect -> true, login -> a local user
 *   id with error 0, enter room -> error 0). No other user of this process is online, so a call
 *   request to anyone but the agent below reports error 100102 (target offline). Refused calls
 *   (not logged in, not in a room, nothing to stop) return -1.
 * - The far side of a queue: the setting stubs.anychat.agent (a JVM system property) names the
 *   agent on duty, a second stand-in user. When a customer enters a queue, that agent takes him
 *   out of it and serves him (object event 604 with the agent's id); the customer's call request
 *   to that agent is accepted in a new room (call events 2 and 3 with the room id), and hanging
 *   up ends the call on both sides (event 4). With no agent named, the customer keeps waiting.
 * - Areas (object type 4) and queues (type 5) are kept in memory and created when first entered;
 *   sync, enter, queue, cancel and leave report the object events the engine would, and the
 *   counts, positions and waiting times are read from that memory. Agents (type 6) keep a state.
 * - Camera, microphone and video calls succeed without a device. A stopped recording and a
 *   snapshot write a real small file (an MP4 header; a JPEG) in the directory set by option 12 or
 *   13 and report it. A file transfer finishes at once (a transfer to the server, user 0, is
 *   reported back as received by the server); a download (SDKControl 91) fetches its URL.
 * Events still queued when the user logs out or the SDK is released are dropped.
 */
package com.soltetra.anychat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AnyChatCoreSDK {
	public static AnyChatCameraHelper mCameraHelper = new AnyChatCameraHelper();
	public AnyChatSensorHelper mSensorHelper = new AnyChatSensorHelper();
	public AnyChatVideoHelper mVideoHelper = new AnyChatVideoHelper();

	private static AnyChatCoreSDK mInstance;
	private static final Map<Integer, Integer> sIntOptions = new ConcurrentHashMap<Integer, Integer>();
	private static final Map<Integer, String> sStrOptions = new ConcurrentHashMap<Integer, String>();
	// 业务对象：营业厅、队列及其它对象的属性值
	private static final Map<Integer, Area> sAreas = new LinkedHashMap<Integer, Area>();
	private static final Map<Integer, Queue> sQueues = new LinkedHashMap<Integer, Queue>();
	private static final Map<String, Object> sObjectValues = new HashMap<String, Object>();
	private static final Map<String, Integer> sUserIds = new HashMap<String, Integer>();
	private static final Map<Integer, Set<Integer>> sRoomUsers = new HashMap<Integer, Set<Integer>>();
	private static final String[] RECORD_EXT = {".mp4", ".wmv", ".flv", ".mp3"};

	private AnyChatBaseEvent baseEvent;
	private AnyChatCoreSDKEvent coreSDKEvent;
	private AnyChatDataEncDecEvent dataEncDecEvent;
	private AnyChatObjectEvent objectEvent;
	private AnyChatPrivateChatEvent privateChatEvent;
	private AnyChatRecordEvent recordEvent;
	private AnyChatStateChgEvent stateChgEvent;
	private AnyChatTextMsgEvent textMsgEvent;
	private AnyChatTransDataEvent transDataEvent;
	private AnyChatUserInfoEvent userInfoEvent;
	private AnyChatVideoCallEvent videoCallEvent;

	private volatile int generation;
	private boolean connected;
	private int selfId;// 0 表示未登录
	private String selfName = "";
	private int roomId = -1;
	private int areaId = -1;
	private int servingAgent;// 接待自己的坐席，0 表示没有
	private int callPeer;// 通话中的坐席，0 表示不在通话
	private boolean cameraOpen;
	private boolean micOpen;
	private String videoCapture = "";
	private String audioCapture = "";
	private final Map<Integer, Long> recordStart = new HashMap<Integer, Long>();
	private final Map<String, int[]> transTasks = new ConcurrentHashMap<String, int[]>();
	private int nextTaskId = 1;
	private String downloadDir = "";
	private final Map<String, int[]> downloads = new ConcurrentHashMap<String, int[]>();
	private final Map<String, File> downloadFiles = new ConcurrentHashMap<String, File>();

	private static class Area {
		final Set<Integer> guests = new LinkedHashSet<Integer>();
		final Map<Integer, Integer> agents = new LinkedHashMap<Integer, Integer>();
		final List<Integer> queueIds = new ArrayList<Integer>();
	}

	private static class Queue {
		final List<Integer> users = new ArrayList<Integer>();
		final Map<Integer, Long> enterTime = new HashMap<Integer, Long>();
	}

	public static synchronized AnyChatCoreSDK getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AnyChatCoreSDK();
		}
		return mInstance;
	}

	/**
	 * Returns 0 without starting anything in this stub. The real SDK loads and initialises its
	 * native engine here, and flags chooses how it runs.
	 */
	public int InitSDK(int osVersion, int flags) {
		return 0;
	}

	public int Release() {
		Logout();
		baseEvent = null;
		coreSDKEvent = null;
		dataEncDecEvent = null;
		objectEvent = null;
		privateChatEvent = null;
		recordEvent = null;
		stateChgEvent = null;
		textMsgEvent = null;
		transDataEvent = null;
		userInfoEvent = null;
		videoCallEvent = null;
		return 0;
	}

	// ---------- 事件注册 ----------

	public void SetBaseEvent(AnyChatBaseEvent e) { baseEvent = e; }
	public void SetCoreSDKEvent(AnyChatCoreSDKEvent e) { coreSDKEvent = e; }
	public void SetDataEncDecEvent(AnyChatDataEncDecEvent e) { dataEncDecEvent = e; }
	public void SetObjectEvent(AnyChatObjectEvent e) { objectEvent = e; }
	public void SetPrivateChatEvent(AnyChatPrivateChatEvent e) { privateChatEvent = e; }
	public void SetRecordSnapShotEvent(AnyChatRecordEvent e) { recordEvent = e; }
	public void SetStateChgEvent(AnyChatStateChgEvent e) { stateChgEvent = e; }
	public void SetTextMessageEvent(AnyChatTextMsgEvent e) { textMsgEvent = e; }
	public void SetTransDataEvent(AnyChatTransDataEvent e) { transDataEvent = e; }
	public void SetUserInfoEvent(AnyChatUserInfoEvent e) { userInfoEvent = e; }
	public void SetVideoCallEvent(AnyChatVideoCallEvent e) { videoCallEvent = e; }

	public void removeEvent(AnyChatBaseEvent e) { if (baseEvent == e) baseEvent = null; }
	public void removeEvent(AnyChatCoreSDKEvent e) { if (coreSDKEvent == e) coreSDKEvent = null; }
	public void removeEvent(AnyChatDataEncDecEvent e) { if (dataEncDecEvent == e) dataEncDecEvent = null; }
	public void removeEvent(AnyChatObjectEvent e) { if (objectEvent == e) objectEvent = null; }
	public void removeEvent(AnyChatPrivateChatEvent e) { if (privateChatEvent == e) privateChatEvent = null; }
	public void removeEvent(AnyChatRecordEvent e) { if (recordEvent == e) recordEvent = null; }
	public void removeEvent(AnyChatStateChgEvent e) { if (stateChgEvent == e) stateChgEvent = null; }
	public void removeEvent(AnyChatTextMsgEvent e) { if (textMsgEvent == e) textMsgEvent = null; }
	public void removeEvent(AnyChatTransDataEvent e) { if (transDataEvent == e) transDataEvent = null; }
	public void removeEvent(AnyChatUserInfoEvent e) { if (userInfoEvent == e) userInfoEvent = null; }
	public void removeEvent(AnyChatVideoCallEvent e) { if (videoCallEvent == e) videoCallEvent = null; }

	// 事件在主线程异步送出；登出或释放之后，尚未送出的事件作废
	private void post(final Runnable event) {
		final int gen = generation;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (gen == generation) {
					event.run();
				}
			}
		});
	}

	// ---------- 连接、登录、房间 ----------

	public int Connect(String serverIp, int port) {
		// serverIp and port are ignored and nothing is contacted, so the connect event always
		// reports true. The real SDK opens a link to that server and can report failure.
		connected = true;
		post(() -> {
			if (baseEvent != null) baseEvent.OnAnyChatConnectMessage(true);
		});
		return 0;
	}

	public int LoginEx(String nickName, int userId, String strUserId, String appId, int timeStamp, String sigStr,
			String strParam) {
		if (!connected) {
			return -1;
		}
		// appId, timeStamp, sigStr and strParam are ignored, so no signature is checked and the
		// login event always carries error 0. The real SDK has the server verify these and can
		// refuse the login.
		selfId = userId(strUserId);
		selfName = nickName == null ? "" : nickName;
		final int id = selfId;
		post(() -> {
			if (baseEvent != null) baseEvent.OnAnyChatLoginMessage(id, 0);
		});
		return 0;
	}

	// 每个用户名一个固定的用户 id
	private static int userId(String name) {
		synchronized (sUserIds) {
			Integer id = sUserIds.get(name);
			if (id == null) {
				id = sUserIds.size() + 1;
				sUserIds.put(name, id);
			}
			return id;
		}
	}

	public int Logout() {
		if (roomId != -1) {
			LeaveRoom(-1);
		}
		synchronized (AnyChatCoreSDK.class) {
			for (Queue queue : sQueues.values()) {
				queue.users.remove((Integer) selfId);
				queue.enterTime.remove(selfId);
			}
			for (Area area : sAreas.values()) {
				area.guests.remove(selfId);
				area.agents.remove(selfId);
			}
		}
		areaId = -1;
		servingAgent = 0;
		callPeer = 0;
		recordStart.clear();
		cameraOpen = false;
		micOpen = false;
		selfId = 0;
		connected = false;
		generation++;
		return 0;
	}

	/**
	 * Any user other than oneself gets an empty name here, even one who is in the room. The real
	 * SDK returns the name of any user it has information on.
	 */
	public String GetUserName(int userId) {
		return userId == -1 || userId == selfId ? selfName : "";
	}

	public int EnterRoom(int dwRoomId, String password) {
		return enterRoom(dwRoomId);
	}

	public int EnterRoomEx(String roomName, String password) {
		return enterRoom(roomName.hashCode() & 0x7fffffff);
	}

	private int enterRoom(final int id) {
		if (selfId == 0) {
			return -1;
		}
		if (roomId != -1) {
			LeaveRoom(-1);
		}
		Set<Integer> users = sRoomUsers.get(id);
		if (users == null) {
			users = new LinkedHashSet<Integer>();
			sRoomUsers.put(id, users);
		}
		users.add(selfId);
		roomId = id;
		final int count = users.size();
		post(() -> {
			if (baseEvent != null) {
				baseEvent.OnAnyChatEnterRoomMessage(id, 0);
				baseEvent.OnAnyChatOnlineUserMessage(count, id);
			}
		});
		return 0;
	}

	public int LeaveRoom(int dwRoomId) {
		if (roomId == -1) {
			return -1;
		}
		sRoomUsers.get(roomId).remove(selfId);
		roomId = -1;
		return 0;
	}

	// 房间内除自己以外的在线用户
	public int[] GetOnlineUser() {
		if (roomId == -1) {
			return new int[0];
		}
		List<Integer> others = new ArrayList<Integer>(sRoomUsers.get(roomId));
		others.remove((Integer) selfId);
		int[] ids = new int[others.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = others.get(i);
		}
		return ids;
	}

	private boolean isOnline(int userId) {
		return roomId != -1 && userId != selfId && sRoomUsers.get(roomId).contains(userId);
	}

	public int SendTextMessage(int dwUserId, int bSecret, String lpMsgBuf) {
		if (roomId == -1 || (dwUserId != -1 && !isOnline(dwUserId))) {
			return -1;
		}
		// Nothing is delivered: the call succeeds, but no text-message event is raised for the
		// target. The real SDK sends the text to that user, or to the whole room for -1.
		return 0;
	}

	public int TransBuffer(int dwUserId, byte[] lpBuf, int dwLen) {
		// The buffer is discarded after the online check, and no transparent-data event reaches
		// the target. The real SDK passes the bytes to that user.
		return isOnline(dwUserId) ? 0 : -1;
	}

	// ---------- 设备 ----------

	public String[] EnumVideoCapture() {
		// A fixed one-entry list is returned here. The real SDK enumerates the capture devices the
		// phone actually has, and does the same for microphones below.
		return new String[]{"AnyChat stand-in camera"};
	}

	public String[] EnumAudioCapture() {
		return new String[]{"AnyChat stand-in microphone"};
	}

	public int SelectVideoCapture(String name) {
		videoCapture = name;
		return 0;
	}

	public int SelectAudioCapture(String name) {
		audioCapture = name;
		return 0;
	}

	public String GetCurAudioCapture() {
		return audioCapture;
	}

	public int UserCameraControl(int dwUserId, int bOpen) {
		// Requests for any other user do nothing here but still return 0. In the real SDK they
		// open or close that user's remote video stream.
		if (dwUserId == -1 || dwUserId == selfId) {
			cameraOpen = bOpen == 1;
			final int id = selfId;
			final int state = cameraOpen ? 2 : 1;
			post(() -> {
				if (stateChgEvent != null) stateChgEvent.OnAnyChatCameraStateChgMessage(id, state);
			});
		}
		return 0;
	}

	public int UserSpeakControl(int dwUserId, int bOpen) {
		if (dwUserId == -1 || dwUserId == selfId) {
			micOpen = bOpen == 1;
			final int id = selfId;
			final boolean open = micOpen;
			post(() -> {
				if (stateChgEvent != null) stateChgEvent.OnAnyChatMicStateChgMessage(id, open);
			});
		}
		return 0;
	}

	// 2 表示摄像头已打开，1 表示已关闭，0 表示没有摄像头
	public int GetCameraState(int dwUserId) {
		// Any other user reads as 0 (no camera) here, whatever that user did. The real SDK reports
		// the remote user's actual camera state.
		if (dwUserId == -1 || dwUserId == selfId) {
			return cameraOpen ? 2 : 1;
		}
		return 0;
	}

	public int GetSpeakState(int dwUserId) {
		return (dwUserId == -1 || dwUserId == selfId) && micOpen ? 1 : 0;
	}

	// ---------- 视频呼叫 ----------

	public int VideoCallControl(int dwEventType, int dwUserId, int dwErrorCode, int dwFlags, int dwParam,
			String szUserStr) {
		if (selfId == 0) {
			return -1;
		}
		final int target = dwUserId;
		// 请求呼叫接待自己的坐席：坐席接受(2)，在新房间开始会话(3)，房间号在参数中
		if (dwEventType == 1 && dwUserId != 0 && dwUserId == servingAgent) {
			final int room = 100000 + target;
			synchronized (AnyChatCoreSDK.class) {
				if (!sRoomUsers.containsKey(room)) {
					sRoomUsers.put(room, new LinkedHashSet<Integer>());
				}
				sRoomUsers.get(room).add(target);
			}
			callPeer = target;
			post(() -> {
				if (videoCallEvent != null) {
					videoCallEvent.OnAnyChatVideoCallEvent(2, target, 0, 0, 0, "");
					videoCallEvent.OnAnyChatVideoCallEvent(3, target, 0, 0, room, "");
				}
			});
			return 0;
		}
		// 挂断：双方的会话结束，坐席离开房间
		if (dwEventType == 4 && dwUserId != 0 && dwUserId == callPeer) {
			synchronized (AnyChatCoreSDK.class) {
				sRoomUsers.get(100000 + target).remove(target);
			}
			callPeer = 0;
			servingAgent = 0;
			post(() -> {
				if (videoCallEvent != null) videoCallEvent.OnAnyChatVideoCallEvent(4, target, 0, 0, 0, "");
			});
			return 0;
		}
		// 请求呼叫：目标用户不在线时，以应答事件报告 100102
		if (dwEventType == 1 && !isOnline(dwUserId)) {
			post(() -> {
				if (videoCallEvent != null) videoCallEvent.OnAnyChatVideoCallEvent(2, target, 100102, 0, 0, "");
			});
		}
		return 0;
	}

	// ---------- SDK 参数 ----------

	public static int SetSDKOptionInt(int optName, int value) {
		sIntOptions.put(optName, value);
		// Options are only remembered for the getters here. The real SDK hands them to the engine,
		// where they change its behaviour, for example the recording or snapshot folders.
		return 0;
	}

	public static int GetSDKOptionInt(int optName) {
		Integer value = sIntOptions.get(optName);
		return value == null ? 0 : value;
	}

	public static int SetSDKOptionString(int optName, String value) {
		if (value == null) {
			sStrOptions.remove(optName);
		} else {
			sStrOptions.put(optName, value);
		}
		return 0;
	}

	// 参数 29 每次返回一个新的任务 GUID
	public static String GetSDKOptionString(int optName) {
		if (optName == 29) {
			return UUID.randomUUID().toString();
		}
		String value = sStrOptions.get(optName);
		return value == null ? "" : value;
	}

	/**
	 * Fixed values: both version numbers are always 0 and the build time is a constant text. The
	 * real SDK reports its engine's version and build time.
	 */
	public int GetSDKMainVersion() {
		return 0;
	}

	public int GetSDKSubVersion() {
		return 0;
	}

	public String GetSDKBuildTime() {
		return "AnyChat core stand-in";
	}

	// ---------- 业务对象：营业厅(4)、队列(5)、坐席(6) ----------

	public static int ObjectControl(int dwObjectType, int dwObjectId, int dwCtrlCode, int dwParam1, int dwParam2,
			int dwParam3, int dwParam4, String strParam) {
		AnyChatCoreSDK core = getInstance(null);
		int self = core.selfId;
		if (self == 0) {
			return -1;
		}
		synchronized (AnyChatCoreSDK.class) {
			if (dwObjectType == 4 && dwCtrlCode == 3) {// 同步营业厅列表
				for (Integer id : sAreas.keySet()) {
					core.postObjectEvent(4, id, 1, 0);
				}
				core.postObjectEvent(4, dwObjectId, 2, 0);
				return 0;
			}
			if (dwObjectType == 4 && dwCtrlCode == 401) {// 进入营业厅
				Area area = sAreas.get(dwObjectId);
				if (area == null) {
					area = new Area();
					sAreas.put(dwObjectId, area);
				}
				int role = GetSDKOptionInt(200);
				if (role == 2 || role == 18) {
					area.agents.put(self, 0);
				} else {
					area.guests.add(self);
				}
				core.areaId = dwObjectId;
				core.postObjectEvent(4, dwObjectId, 401, 0);
				return 0;
			}
			if (dwObjectType == 4 && dwCtrlCode == 402) {// 离开营业厅
				Area area = sAreas.get(dwObjectId);
				if (area == null || dwObjectId != core.areaId) {
					return -1;
				}
				for (Integer queueId : area.queueIds) {
					sQueues.get(queueId).users.remove((Integer) self);
					sQueues.get(queueId).enterTime.remove(self);
				}
				area.guests.remove(self);
				area.agents.remove(self);
				core.areaId = -1;
				core.postObjectEvent(4, dwObjectId, 405, 0);
				return 0;
			}
			if (dwObjectType == 5 && dwCtrlCode == 501) {// 进入队列
				Area area = sAreas.get(core.areaId);
				if (area == null) {
					return -1;
				}
				Queue queue = sQueues.get(dwObjectId);
				if (queue == null) {
					queue = new Queue();
					sQueues.put(dwObjectId, queue);
					area.queueIds.add(dwObjectId);
				}
				if (!queue.users.contains(self)) {
					queue.users.add(self);
					queue.enterTime.put(self, System.currentTimeMillis());
				}
				core.postObjectEvent(5, dwObjectId, 502, 0);
				String agent = System.getProperty("stubs.anychat.agent", "");
				if (agent.length() > 0 && area.guests.contains(self)) {
					core.serve(area, queue, dwObjectId, userId(agent));
				}
				return 0;
			}
			if (dwObjectType == 5 && dwCtrlCode == 502) {// 离开队列
				Queue queue = sQueues.get(dwObjectId);
				if (queue == null || !queue.users.remove((Integer) self)) {
					return -1;
				}
				queue.enterTime.remove(self);
				core.postObjectEvent(5, dwObjectId, 505, 0);
				return 0;
			}
			if (dwObjectType == 6) {// 坐席状态：601 设为参数1，602 等待服务(1)，604 结束服务(0)
				Area area = sAreas.get(core.areaId);
				if (area == null || !area.agents.containsKey(dwObjectId)) {
					return -1;
				}
				int state = dwCtrlCode == 601 ? dwParam1 : dwCtrlCode == 602 ? 1 : 0;
				area.agents.put(dwObjectId, state);
				core.postObjectEvent(6, dwObjectId, 601, state);
				return 0;
			}
		}
		return -1;
	}

	// 坐席接待队列中的自己：出队，以 604 事件报告坐席的 id
	private void serve(final Area area, final Queue queue, final int queueId, final int agentId) {
		final int self = selfId;
		post(() -> {
			synchronized (AnyChatCoreSDK.class) {
				queue.users.remove((Integer) self);
				queue.enterTime.remove(self);
				area.agents.put(agentId, 2);
			}
			servingAgent = agentId;
			if (objectEvent != null) objectEvent.OnAnyChatObjectEvent(5, queueId, 604, agentId, 0, 0, 0, "");
		});
	}

	private void postObjectEvent(final int type, final int id, final int event, final int param1) {
		post(() -> {
			if (objectEvent != null) objectEvent.OnAnyChatObjectEvent(type, id, event, param1, 0, 0, 0, "");
		});
	}

	public static synchronized int[] ObjectGetIdList(int dwObjectType) {
		List<Integer> ids = new ArrayList<Integer>();
		if (dwObjectType == 4) {
			ids.addAll(sAreas.keySet());
		} else if (dwObjectType == 5) {
			Area area = sAreas.get(getInstance(null).areaId);
			if (area != null) {
				ids.addAll(area.queueIds);
			}
		}
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ids.get(i);
		}
		return result;
	}

	public static synchronized int ObjectGetIntValue(int dwObjectType, int dwObjectId, int dwInfoName) {
		int self = getInstance(null).selfId;
		long now = System.currentTimeMillis();
		Area area = dwObjectType == 4 ? sAreas.get(dwObjectId) : null;
		Queue queue = dwObjectType == 5 ? sQueues.get(dwObjectId) : null;
		if (area != null) {
			switch (dwInfoName) {
				case 401:// 坐席数
					return area.agents.size();
				case 402:// 客户数
					return area.guests.size();
				case 403:// 排队中的客户数
					int queuing = 0;
					for (Integer queueId : area.queueIds) {
						queuing += sQueues.get(queueId).users.size();
					}
					return queuing;
				case 404:// 队列数
					return area.queueIds.size();
				case 406:// 空闲坐席数
					int idle = 0;
					for (Integer state : area.agents.values()) {
						if (state == 1) idle++;
					}
					return idle;
			}
		}
		if (queue != null) {
			switch (dwInfoName) {
				case 502:// 自己的位置，从 0 开始
					return queue.users.indexOf(self);
				case 503:// 自己已等待的秒数
					Long time = queue.enterTime.get(self);
					return time == null ? 0 : (int) ((now - time) / 1000);
				case 504:// 队列人数
					return queue.users.size();
				case 508:// 队列中全部用户已等待的秒数
					int total = 0;
					for (Long t : queue.enterTime.values()) {
						total += (int) ((now - t) / 1000);
					}
					return total;
			}
		}
		Object value = sObjectValues.get(dwObjectType + ":" + dwObjectId + ":" + dwInfoName);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public static synchronized String ObjectGetStringValue(int dwObjectType, int dwObjectId, int dwInfoName) {
		Object value = sObjectValues.get(dwObjectType + ":" + dwObjectId + ":" + dwInfoName);
		return value instanceof String ? (String) value : "";
	}

	public static synchronized int ObjectSetIntValue(int dwObjectType, int dwObjectId, int dwInfoName, int value) {
		sObjectValues.put(dwObjectType + ":" + dwObjectId + ":" + dwInfoName, value);
		return 0;
	}

	public static synchronized int ObjectSetStringValue(int dwObjectType, int dwObjectId, int dwInfoName,
			String value) {
		sObjectValues.put(dwObjectType + ":" + dwObjectId + ":" + dwInfoName, value);
		return 0;
	}

	// ---------- 录像、拍照 ----------

	// bStartRecord 1 开始、0 停止；停止时在参数 12 的目录写出录像文件，参数 140 为格式序号
	public int StreamRecordCtrlEx(final int dwUserId, int bStartRecord, final int dwFlags, final int dwParam,
			final String szUserStr) {
		if (bStartRecord == 1) {
			recordStart.put(dwUserId, System.currentTimeMillis());
			return 0;
		}
		Long start = recordStart.remove(dwUserId);
		String dir = sStrOptions.get(12);
		if (start == null || dir == null) {
			return -1;
		}
		final int elapse = (int) ((System.currentTimeMillis() - start) / 1000);
		int type = GetSDKOptionInt(140);
		String ext = RECORD_EXT[type >= 0 && type < RECORD_EXT.length ? type : 0];
		String name = "";
		try {
			name = new org.json.JSONObject(szUserStr).optString("filename");
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		if (name.length() == 0) {
			name = dwUserId + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		}
		if (!name.contains(".")) {
			name += ext;
		}
		final File file = new File(dir, name);
		// 只有 MP4 文件头（ftyp）的小文件
		byte[] header = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p',
				'4', '1'};
		// Whatever extension option 140 picks, even .mp3, the same header bytes are written, with
		// no media and no length of the elapsed seconds. The real SDK writes the recorded stream.
		final int code = write(file, header);
		post(() -> {
			if (recordEvent != null) recordEvent.OnAnyChatRecordEvent(dwUserId, code, code == 0 ? file.getPath() : "",
					elapse, dwFlags, dwParam, szUserStr);
		});
		return 0;
	}

	// 拍照：在参数 13 的目录写出一张 JPEG 图片
	public int SnapShot(final int dwUserId, final int dwFlags, final int dwParam) {
		String dir = sStrOptions.get(13);
		if (dir == null) {
			return -1;
		}
		final File file = new File(dir, dwUserId + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
				+ ".jpg");
		// The picture is a blank dark-grey 320x240 image at JPEG quality 80, not a frame from the
		// user's video. In the real SDK the snapshot comes from that user's camera.
		Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.DKGRAY);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
		final int code = write(file, jpeg.toByteArray());
		post(() -> {
			if (recordEvent != null) recordEvent.OnAnyChatSnapShotEvent(dwUserId, code, code == 0 ? file.getPath() : "",
					dwFlags, dwParam, "");
		});
		return 0;
	}

	// 写出文件（先建好目录）：成功为 0，失败为 -1
	private static int write(File file, byte[] content) {
		try {
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			out.write(content);
			out.close();
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	// ---------- 文件传输 ----------

	// 任务立即完成（状态 3，进度 100）；传给服务器(0)时，以服务器收到文件的事件报告
	public int TransFileEx(String taskGuid, final int dwUserId, String localPath, int wParam, String strParam) {
		final File file = new File(localPath);
		if (selfId == 0 || !file.isFile() || (dwUserId > 0 && !isOnline(dwUserId))) {
			return -1;
		}
		final int taskId = nextTaskId++;
		// No bytes are sent. A transfer to another user raises no event on either side, and only a
		// transfer to the server (0) reports back. The real SDK sends the file and reports to the
		// receiver.
		transTasks.put(taskGuid, new int[]{taskId, 3, 100});
		if (dwUserId == 0) {
			post(() -> {
				if (transDataEvent != null) transDataEvent.OnAnyChatTransFile(0, file.getName(), file.getPath(),
						(int) file.length(), 0, 0, taskId);
			});
		}
		return 0;
	}

	public int QueryTransTaskInfoEx(String taskGuid, int infoName, AnyChatOutParam outParam) {
		int[] task = transTasks.get(taskGuid);
		if (task == null) {
			return -1;
		}
		outParam.SetIntValue(task[0]);
		outParam.SetStrValue("{\"status\":" + task[1] + ",\"progress\":" + task[2] + ",\"bitRate\":0}");
		return 0;
	}

	// 任务都已完成，没有可取消的传输
	public int CancelTransTask(int dwUserId, int dwTaskId) {
		return -1;
	}

	// ---------- 文件下载：90 设置保存目录，91 下载控制，92 查询 ----------

	public String SDKControl(int dwCtrlCode, String lpInParam) {
		org.json.JSONObject in;
		try {
			in = new org.json.JSONObject(lpInParam);
		} catch (org.json.JSONException e) {
			return "{\"errorcode\":-1}";
		}
		final String fileId = in.optString("fileid");
		if (dwCtrlCode == 90) {
			downloadDir = in.optString("savepath");
			return "{\"errorcode\":0}";
		}
		if (dwCtrlCode == 91) {
			int ctrl = in.optInt("ctrlcode");
			if (ctrl == 1) {
				final int[] state = {0, 0};// 错误码，进度
				final File file = new File(downloadDir, fileId);
				final String url = in.optString("fileurl");
				downloads.put(fileId, state);
				downloadFiles.put(fileId, file);
				new Thread(() -> download(url, file, state)).start();
				return "{\"errorcode\":0}";
			}
			int[] state = downloads.remove(fileId);
			File file = downloadFiles.remove(fileId);
			if (state == null) {
				return "{\"errorcode\":-1}";
			}
			state[0] = -1;// 取消后下载线程停止
			if (ctrl == 4) {
				file.delete();
			}
			return "{\"errorcode\":0}";
		}
		if (dwCtrlCode == 92) {
			int[] state = downloads.get(fileId);
			if (state == null) {
				return "{\"errorcode\":-1}";
			}
			if (in.optInt("infocode") == 1) {
				return "{\"errorcode\":" + state[0] + ",\"progress\":" + state[1] + "}";
			}
			return "{\"errorcode\":" + state[0] + ",\"fileid\":\"" + fileId + "\",\"filepath\":\""
					+ downloadFiles.get(fileId).getPath() + "\"}";
		}
		return "{\"errorcode\":-1}";
	}

	private void download(String url, File file, int[] state) {
		try {
			file.getParentFile().mkdirs();
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			long length = connection.getContentLengthLong();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			long done = 0;
			int n;
			while (state[0] == 0 && (n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				if (length > 0) {
					state[1] = (int) Math.min(99, done * 100 / length);
				}
			}
			out.close();
			in.close();
			if (state[0] == 0) {
				state[1] = 100;
			}
		} catch (IOException e) {
			e.printStackTrace();
			state[0] = -1;
		}
	}
}
