/*
 * Stand-in for the AnyChat core SDK's Java camera capture helper (not served by any registry; see
 * AnyChatCoreSDK). No camera is driven: it keeps which capture device is selected and whether it
 * is open, so the app's camera calls succeed without a device.
 */
package com.soltetra.anychat;

import android.view.SurfaceHolder;

public class AnyChatCameraHelper implements SurfaceHolder.Callback {
	private int mCameraIndex = -1;

	public void SelectVideoCapture(int index) {
		mCameraIndex = index;
	}

	public void CloseCamera() {
		mCameraIndex = -1;
	}

	// 在前后两个摄像头之间切换
	public void SwitchCamera() {
		if (mCameraIndex != -1) {
			mCameraIndex = 1 - mCameraIndex;
		}
	}

	/**
	 * Empty: no preview, unlike the engine's camera helper.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
