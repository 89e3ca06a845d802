/*
 * Callback that reports the camera-opening status as an int code.
 */
package com.soltetra.anychat.video;

/**
 * 打开摄像头状态事件
 */
public interface OpenCameraEvent {
	void status(int status);
}
