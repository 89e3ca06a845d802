/*
 * Wraps the core SDK's room calls behind a lazily created single instance. enterRoom chooses the
 * numeric or the named entry call and keeps one pending result callback; the first enter-room
 * result or link-close notification that follows consumes that callback and clears it. Room-wide
 * notifications (users entering or leaving, online count changes, text messages) go to every
 * registered AnyChatRoomEvent. The SDK reference is assigned only in enterRoom, so getRoomUsers,
 * sendMsg and leaveRoom must be called after it.
 */
package com.soltetra.anychat.room;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatCallbackEvent;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 房间操作类
 * 
 */
public class AnyChatRoom {
	private static AnyChatRoom mInstance;
	/**
	 * A copy-on-write set lets listeners be added or removed while a notification loop is
	 * iterating, and a listener registered twice is kept once.
	 */
	private CopyOnWriteArraySet<AnyChatRoomEvent> mRoomEventBox;
	private AnyChatCoreSDK mAnyChatCoreSDK;
	/**
	 * Single-use: holds the callback of the latest enterRoom until one enter-room or link-close
	 * notification delivers a result, then is set to null.
	 */
	private AnyChatCallbackEvent mCallbackEvent;

	private AnyChatRoom() {
		mRoomEventBox = new CopyOnWriteArraySet<AnyChatRoomEvent>();
	}

	/**
	 * The class lock is taken only while no instance exists yet; later calls return the stored
	 * instance directly.
	 */
	public static AnyChatRoom getInstance() {
		if (mInstance == null) {
			synchronized (AnyChatRoom.class) {
				if (mInstance == null) {
					mInstance = new AnyChatRoom();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 进入视频房间
	 *            roomName，视频房间名或数字形式的房间ID password，视频房间密码
	 */
	public void enterRoom(String roomName, String password,
			AnyChatCallbackEvent callback) {
		if (roomName == null) {
			AnyChatJournal.error("roomId = " + roomName);
			return;
		}
		// Replaces any callback still pending from an earlier enterRoom call.
		mCallbackEvent = callback;
		mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
		password = password == null ? "" : password;
		// Digit-only names are sent as a room id. For example, "1001" goes to EnterRoom(1001, ""),
		// while "lobby" goes to EnterRoomEx("lobby", ""), with a null password turned into "".
		if (AnyChatConverterUtils.isNumeric(roomName)) {
			mAnyChatCoreSDK.EnterRoom(
					AnyChatConverterUtils.toInt(roomName), password);
		} else
			mAnyChatCoreSDK.EnterRoomEx(roomName, password);
	}

	/**
	 * 注册房间事件通知--- 可注册多个。
	 * 
	 * @param roomEvent
	 */
	public void registerRoomEvent(AnyChatRoomEvent roomEvent) {
		if (roomEvent == null) {
			AnyChatJournal.error("roomEvent = " + roomEvent);
			return;
		}
		mRoomEventBox.add(roomEvent);
	}

	/**
	 * 取消注册房间事件通知
	 * 
	 * @param roomEvent
	 */
	public void unregisterRoomEvent(AnyChatRoomEvent roomEvent) {
		if (roomEvent == null) {
			AnyChatJournal.error("roomEvent = " + roomEvent);
			return;
		}
		mRoomEventBox.remove(roomEvent);
	}

	/**
	 * 获取房间所有用户的uid，返回结果包括传入的当前用户uid
	 * 
	 * @return {@link List} 对象
	 */
	public List<Integer> getRoomUsers(int mUid) {
		List<Integer> roomUsers = new ArrayList<Integer>();
		int[] users = mAnyChatCoreSDK.GetOnlineUser();
		// The caller's uid goes first, then the SDK's online users: mUid 7 with online users {3,
		// 5} gives [7, 3, 5]. If the SDK returns null, the list holds only mUid.
		roomUsers.add(mUid);
		if (users != null) {
			for (int i = 0; i < users.length; i++) {
				roomUsers.add(users[i]);
			}
			return roomUsers;
		} else
			return roomUsers;
	}

	/**
	 * 向房间内的用户发送消息--可以指定发送对象
	 * 
	 * @param msg
	 * @param receiverIds
	 */
	public void sendMsg(String msg, List<Integer> receiverIds) {
		if (msg == null) {
			AnyChatJournal.error("msg = " + msg);
			return;
		}
		// Each listed uid gets its own send, and an empty list sends nothing; only a null list
		// reaches the single send with -1 as target.
		if (receiverIds != null) {
			for (int Uid : receiverIds) {
				mAnyChatCoreSDK.SendTextMessage(Uid, 1, msg);
			}
			return;
		}
		mAnyChatCoreSDK.SendTextMessage(-1, 1, msg);
	}

	/**
	 * 从房间离开
	 */
	public void leaveRoom() {
		// Listeners are dropped before leaving, so they must be registered again after the next
		// enterRoom to receive room events.
		mRoomEventBox.clear();
		mAnyChatCoreSDK.LeaveRoom(-1);
	}

	// 网络断开通知
	public void OnAnyChatLinkCloseMessage(int arg1) {
		try {
			if (mCallbackEvent != null) {
				AnyChatResult mAnyChatResult = new AnyChatResult(arg1,
						AnyChatErrorMsg.getErrorMsg(arg1));
				JSONObject mJsonObject = new JSONObject();
				mCallbackEvent.onCallbackEvent(mAnyChatResult, mJsonObject);
				// Clearing the callback keeps a later enter-room message from reporting to the
				// same caller a second time.
				mCallbackEvent = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 进入房间消息
	public void OnAnyChatEnterRoomMessage(int roomId, int errorCode) {
		try {
			if (mCallbackEvent != null) {
				AnyChatResult mAnyChatResult = new AnyChatResult(errorCode,
						AnyChatErrorMsg.getErrorMsg(errorCode));
				JSONObject mJsonObject = new JSONObject();
				mJsonObject.put("roomId", roomId);
				mCallbackEvent.onCallbackEvent(mAnyChatResult, mJsonObject);
				mCallbackEvent = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 用户进出房间事件通知
	public void OnAnyChatUserAtRoomMessage(int uid, boolean enterOrLeave) {
		// The boolean is passed on as 1 for true and 0 for false.
		for (AnyChatRoomEvent mRoomEvent : mRoomEventBox)
			mRoomEvent.onRoomUserInAndOut(uid, enterOrLeave ? 1 : 0);
	}

	// 当前在线人数变化事件通知
	public void OnAnyChatOnlineUserMessage(int roomId,
			int onlineNum) {
		// The count is passed to listeners as text, so 12 becomes "12".
		for (AnyChatRoomEvent mRoomEvent : mRoomEventBox)
			mRoomEvent.onRoomUserChanged(roomId, onlineNum + "");
	}

	// 接受文字聊天信息的事件 参数： dwFromUserId 消息来源用户id dwToUserId 消息接收者用户id bSecret
	// 消息发送模式是否为私密模式 ,0:公开模式 1:私密模式 lpMsgBuf 消息内容
	public void OnAnyChatTextMessage(int dwFromUserId, int dwToUserId,
			boolean bSecret, String lpMsgBuf) {
		// Only the sender id and message text reach listeners; the receiver id and the secret flag
		// are not passed on.
		for (AnyChatRoomEvent mRoomEvent : mRoomEventBox)
			mRoomEvent.onRoomUserMsgReceived(dwFromUserId, lpMsgBuf);
	}

}
