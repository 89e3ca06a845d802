/*
 * Queues send-confirmation nodes and resolves them from one background thread that wakes once a
 * second. notifyResult records success per flag in a map. The worker looks only at the queue head
 * and fires its ResultEvent with true once that flag is marked successful, or with the recorded
 * value (false if none) once timeStamp seconds have passed. startup must run before any node is
 * resolved, and after shutdown the executor and queue are gone, so the instance cannot be
 * restarted.
 */
package com.soltetra.anychat.transfer;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class AnyChatMyTimerTask {

	private LinkedBlockingQueue<Node> msgQueue;
	private ExecutorService executorService;
	private HashMap<String, Boolean> mHashMap;

	private String mflag;
	private Boolean misSuccess;
	private long nowTime;

	private boolean isWorking = false;

	public static class Node {
		long sendTime;
		ResultEvent onResultEvent;
		Object object;
		/**
		 * Lifetime in seconds, compared against sendTime in milliseconds.
		 */
		int timeStamp;
		String flag;
		AnyChatTransBufferReceivedEvent event;
	}

	public interface ResultEvent {
		void handlerMethod(Boolean isSuccess);
	}

	public AnyChatMyTimerTask() {
		executorService = Executors.newSingleThreadExecutor();
		msgQueue = new LinkedBlockingQueue<Node>();
		mHashMap = new HashMap<String, Boolean>();
	}

	public void notifyResult(String flag, Boolean isSuccess) {
		this.misSuccess = isSuccess;
		this.mflag = flag;
		mHashMap.put(flag, isSuccess);
	}

	public void addNode(Node node) {
		msgQueue.add(node);
	}

	public void startup() {
		if (!isWorking) {
			isWorking = true;
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					while (isWorking) {
						//每一秒遍历消息队列一次，超时则回调给用户
						try {
							Thread.sleep(1000);
							// Only the head is examined, so a node behind an unresolved one waits
							// until the head is resolved and removed.
							Node mNode = msgQueue.peek();
							nowTime = System.currentTimeMillis();
							Boolean isSuccess = false;
							if (mNode != null) {
								if (mHashMap.containsKey(mNode.flag)) {
									isSuccess = mHashMap.get(mNode.flag);
								}
								// With sendTime t and timeStamp 5, the node times out on the first
								// tick at or after t + 5000 ms; a timeStamp of 0 times out on the
								// first tick.
								if ((nowTime - mNode.sendTime) >= (mNode.timeStamp * 1000)) {
									mNode.onResultEvent
											.handlerMethod(isSuccess);
									msgQueue.remove(mNode);
								} else {
									if (isSuccess) {
										mNode.onResultEvent
												.handlerMethod(isSuccess);
										msgQueue.remove(mNode);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	public void shutdown() {
		isWorking = false;
		if (executorService != null) {
			executorService.shutdown();
			executorService = null;
		}
		if (msgQueue != null) {
			msgQueue.clear();
			msgQueue = null;
		}
	}
}
