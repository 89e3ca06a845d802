/*
 * Sends text over the SDK's real-time data channel and tracks whether receivers confirm it. Each
 * outgoing message is prefixed with a millisecond-time flag and "#". A receiver strips the flag,
 * echoes the bare flag back to the sender, and passes the remaining text and the sender id as JSON
 * to every registered listener. Echoed flags count down the expected receivers and mark the flag
 * successful in the shared AnyChatMyTimerTask. That task's worker later reports success or timeout
 * through the Handler to the sender's callback. isUseMsg is a one-shot switch, set just before an
 * echo so that the send skips prefixing and tracking.
 */
package com.soltetra.anychat.transfer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.util.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *  实时数据通道
 *
 */
public class AnyChatTransBuffer {
	private AnyChatCoreSDK anyChatSDK;
	private CopyOnWriteArraySet<AnyChatReceiveBufferEvent> mTransBufferEvent;
	private CopyOnWriteArraySet<String> msgFLags;
	/**
	 * For each flag, the number of successful sends still waiting for an echo.
	 */
	private ConcurrentHashMap<String, AtomicInteger> echoCounts;
	private CopyOnWriteArrayList<Boolean> senderStatus;
	private AnyChatMyTimerTask myTimerTask;
	private long sendTime;
	private String flag;
	private Boolean isUseMsg;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AnyChatTransBufferReceivedEvent mevent = (AnyChatTransBufferReceivedEvent) msg.obj;
			if (msg.what == 0) {
				mevent.transBufferStatus(true);
			} else {
				mevent.transBufferStatus(false);
			}
		}
	};

	private static AnyChatTransBuffer mInstance;

	private AnyChatTransBuffer() {
		flag = null;
		isUseMsg = false;
		senderStatus = new CopyOnWriteArrayList<Boolean>();
		anyChatSDK = AnyChatCoreSDK.getInstance(null);
		mTransBufferEvent = new CopyOnWriteArraySet<AnyChatReceiveBufferEvent>();
		msgFLags = new CopyOnWriteArraySet<String>();
		echoCounts = new ConcurrentHashMap<String, AtomicInteger>();
		myTimerTask = new AnyChatMyTimerTask();
		// The timer worker starts with the singleton and runs until finalize shuts it down.
		myTimerTask.startup();
	}

	public static AnyChatTransBuffer getInstance() {
		if (mInstance == null) {
			synchronized (AnyChatTransBuffer.class) {
				if (mInstance == null) {
					mInstance = new AnyChatTransBuffer();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 发送数据给指定用户
	 * buf：数据缓存区 userids：接收数据的用户ID列表 effective：数据的过期时间，单位为秒
	 * callBack：方法执行成功或失败的回调
	 * 
	 * @return userids为空时返回 -2，否则为最后一次发送的结果，0 表示成功
	 */
	public int TransBuffer(String buf, List<Integer> userids, int effective,
			AnyChatTransBufferReceivedEvent callBack) {
		if (userids == null || userids.size() == 0) {
			AnyChatJournal.error("targetUsers = " + userids);
			return -2;
		}
		// For example, flag "T" and buf "hello" produce the payload "T#hello".
		if(isUseMsg == false){
			flag = String.valueOf(System.currentTimeMillis());
			buf = flag + "#" + buf;
			echoCounts.put(flag, new AtomicInteger());
			msgFLags.add(flag);
		}
		byte[] data = null;
		try {
			data = buf.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int count = -1;
		for (int i = 0; i < userids.size(); i++) {
			int uid = userids.get(i);
			// The list is non-empty here, so the returned value is the result of the last user's
			// send.
			count = anyChatSDK.TransBuffer(uid, data, data.length);
			if (count == 0) {
				// One timeout node is queued for the first successful send; the flag's count
				// tracks how many receivers are still expected to echo it.
				if(isUseMsg == false && echoCounts.get(flag).getAndIncrement() == 0){
					sendTime = System.currentTimeMillis();
					AnyChatMyTimerTask.Node node = new AnyChatMyTimerTask.Node();
					node.sendTime = sendTime;
					node.event = callBack;
					node.timeStamp = effective;
					node.flag = flag;
					node.onResultEvent = new AnyChatMyTimerTask.ResultEvent() {
						@Override
						public void handlerMethod(Boolean b) {
							Message message = mHandler.obtainMessage();
							if(b){//成功
								message.what = 0;
							}else{//失败
								message.what = 1;
							}
							message.obj = callBack;
							// An uptime of 0 is already past, so the message is due at once on the
							// Handler's thread.
							mHandler.sendMessageAtTime(message, 0);
						}
					};
					myTimerTask.addNode(node);
				}
			} 
			// Echo sends pass a single uid, so the switch is cleared right after that one send.
			isUseMsg = false;
		}
		return count;
	}

	/**
	 * 注册通道消息的事件
	 */
	public void registerTransBufferEvent(
			AnyChatReceiveBufferEvent receiveBuffer) {
		if (receiveBuffer == null) {
			AnyChatJournal.error("receiveBuffer = " + receiveBuffer);
			return;
		}
		mTransBufferEvent.add(receiveBuffer);
	}

	/**
	 * 取消通道消息的事件,同上
	 */
	public void unRegisterTransBufferEvent(
			AnyChatReceiveBufferEvent receiveBuffer) {
		if (receiveBuffer == null) {
			AnyChatJournal.error("receiveBuffer = " + receiveBuffer);
			return;
		}
		mTransBufferEvent.remove(receiveBuffer);
	}

	/**
	 * 网络传输的实时数据回调函数 userid, 数据发送方的用户ID buf 发送的数据内容 len 发送的数据长度
	 */
	public void OnAnyChatTransBuffer(int userId, byte[] buf, int len) {
		// With no listener registered, the buffer is ignored entirely, including echoed flags, so
		// confirmations are counted only while a listener exists.
		if(mTransBufferEvent.size() == 0){
			return;
		}
		String msg = "";
		try {
			msg = new String(buf, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A payload equal to a known flag is an echo. With three successful sends the count starts
		// at 3 and the third echo removes the flag, while the first echo already marks it
		// successful in the timer task.
		if(msgFLags.contains(msg)){
			AtomicInteger left = echoCounts.get(msg);
			if(left == null || left.decrementAndGet() <= 0){
				msgFLags.remove(msg);
				echoCounts.remove(msg);
			}
			myTimerTask.notifyResult(msg, true);
			return;
		} else if(msg.contains("#")){
			// "T#hello" splits to strs[0] "T", and msg becomes "hello" by cutting the flag and one
			// "#"; any later "#" in the text is kept.
			String[] strs = msg.split("#");
			msg = msg.substring(strs[0].length()+1);
			List<Integer> uids = new ArrayList<Integer>();
			uids.add(userId);
			//发送后台的确认消息		
			isUseMsg = true;	
			TransBuffer(strs[0], uids, 0,null);
		} 
		JSONObject mJsonObject = new JSONObject();
		mJsonObject.put("userId", userId);
		mJsonObject.put("msg", msg);
		for (AnyChatReceiveBufferEvent mRoomEvent : mTransBufferEvent){
			mRoomEvent.onReceiveBuffer(mJsonObject);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// The timer thread is stopped here, when the instance is collected.
		myTimerTask.shutdown();
	};
}
