package com.soltetra.anychat.transfer;

/**
 * 传输任务状态
 */
public class AnyChatTaskState {
	/**
	 * Downloads use 2, 3 and 4; transfers use 1 and 2 while running and 3 when done.
	 */
	public int status;// 任务状态
	public float process;// 进度（百分比）
	public float bitRate;// 传输码率
}
