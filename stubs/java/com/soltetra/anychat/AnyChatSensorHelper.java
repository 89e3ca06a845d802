/*
 * Stand-in for the AnyChat core SDK's orientation sensor helper (not served by any registry; see
 * AnyChatCoreSDK). The engine used it to rotate captured video; with no capture there is nothing
 * to rotate, so it only keeps the context it is given.
 */
package com.soltetra.anychat;

import android.content.Context;

public class AnyChatSensorHelper {
	private Context mContext;

	public void InitSensor(Context context) {
		mContext = context;
	}
}
