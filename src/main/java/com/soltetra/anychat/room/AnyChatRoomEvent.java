package com.soltetra.anychat.room;

/**
 * 房间事件通知
 */
public interface AnyChatRoomEvent {
	// 用户进出房间，1 进入 0 离开
	void onRoomUserInAndOut(int userId, int inOrOut);

	// 在线人数变化
	void onRoomUserChanged(int roomId, String onlineNum);

	// 收到文字消息
	void onRoomUserMsgReceived(int fromUserId, String msg);
}
