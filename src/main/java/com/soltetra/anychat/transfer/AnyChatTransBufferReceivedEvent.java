/*
 * Callback that tells whether the other side acknowledged a sent buffer.
 */
package com.soltetra.anychat.transfer;

/**
 * 透传数据是否被对方确认收到
 */
public interface AnyChatTransBufferReceivedEvent {
	void transBufferStatus(boolean isSuccess);
}
