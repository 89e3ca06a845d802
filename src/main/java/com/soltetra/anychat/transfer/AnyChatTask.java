/*
 * Common contract for transfer tasks. AnyChatDownloadTask implements it for downloads.
 */
package com.soltetra.anychat.transfer;

/**
 * 传输任务：上传、传输、下载
 */
public abstract class AnyChatTask {

	public abstract void start();

	public abstract void cancel();

	public abstract AnyChatTaskState getStatus();
}
