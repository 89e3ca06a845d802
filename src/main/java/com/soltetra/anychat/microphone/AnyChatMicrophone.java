/*
 * Wraps the SDK's audio capture devices as microphone objects. getMicrophones lists the devices,
 * copies the SDK's global audio options into each one, and marks which device is in use, selecting
 * the first device when none is current. setMicrophoneOpt sends each option that is not -1 to the
 * SDK as a global setting, so all instances share one effective configuration. Every instance uses
 * one lazily fetched SDK object, which open, close and getMicrophoneState use to control and query
 * speaking.
 */
package com.soltetra.anychat.microphone;

import com.soltetra.anychat.AnyChatCoreSDK;

import java.util.ArrayList;
import java.util.List;

public class AnyChatMicrophone {

	/**
	 * Shared by all instances and the static methods; whichever constructor or getMicrophones call
	 * runs first fetches it.
	 */
	private static AnyChatCoreSDK anychatCoreSDK;

	public String deviceName;
	/**
	 * Holds the 1-based position that getMicrophones assigns; it stays -1 for objects built by a
	 * constructor alone.
	 */
	private int deviceIndex = -1;
	private boolean isUsed = false;
	private AnyChatAudioOpt microphoneOpt;

	public AnyChatMicrophone() {
		if (anychatCoreSDK == null) {
			anychatCoreSDK = AnyChatCoreSDK.getInstance(null);
		}

		String[] devices = anychatCoreSDK.EnumAudioCapture();
		// Selects the first listed device and applies a new option object; with no devices,
		// nothing is selected and microphoneOpt stays null.
		if (devices != null && devices.length > 0) {
			anychatCoreSDK.SelectAudioCapture(devices[0]);
			setMicrophoneOpt( new AnyChatAudioOpt());
		}
	}

	public AnyChatMicrophone(AnyChatAudioOpt audioOpt) {
		if (anychatCoreSDK == null) {
			anychatCoreSDK = AnyChatCoreSDK.getInstance(null);
		}

		setMicrophoneOpt(audioOpt);
	}

	public void setDeviceIndex(int index) {
		this.deviceIndex = index;
	}

	public int getDeviceIndex() {
		return this.deviceIndex;
	}

	public void setDeviceName(String name) {
		this.deviceName = name;
	}

	public String getDeviceName() {
		return this.deviceName;
	}

	public void setIsUsed(boolean used) {
		this.isUsed = used;
	}

	public boolean getIsUsed() {
		return this.isUsed;
	}

	public AnyChatAudioOpt getMicrophoneOpt() {
		return this.microphoneOpt;
	}

	/**
	 * Options are SDK-wide, not per device. A field of -1 leaves that setting unchanged, and a
	 * null argument changes nothing, keeping the previous microphoneOpt.
	 */
	public void setMicrophoneOpt(AnyChatAudioOpt audioOpt) {

		if (audioOpt != null) {
			if (audioOpt.vadctrl != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(1, audioOpt.vadctrl);
			}
			if (audioOpt.nsctrl != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(2, audioOpt.nsctrl);
			}
			if (audioOpt.echoctrl != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(3, audioOpt.echoctrl);
			}
			if (audioOpt.agcctrl != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(4, audioOpt.agcctrl);
			}
			if (audioOpt.capturemode != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(5,
						audioOpt.capturemode);
			}
			if (audioOpt.micboost.boots != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(6,
						audioOpt.micboost.boots);
			}
			if (audioOpt.autoparam != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(7,
						audioOpt.autoparam);
			}
			if (audioOpt.monobitrate != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(8,
						audioOpt.monobitrate);
			}
			if (audioOpt.stereobitrate != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(9,
						audioOpt.stereobitrate);
			}
			if (audioOpt.playdrvctrl != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(70,
						audioOpt.playdrvctrl);
			}
			if (audioOpt.softvolmode != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(73,
						audioOpt.softvolmode);
			}
			if (audioOpt.recorddrvctrl != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(74,
						audioOpt.recorddrvctrl);
			}
			if (audioOpt.echodelay != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(75,
						audioOpt.echodelay);
			}
			if (audioOpt.nslevel != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(76, audioOpt.nslevel);
			}
			if (audioOpt.recordaudiobr != -1) {
				AnyChatCoreSDK.SetSDKOptionInt(11,
						audioOpt.recordaudiobr);
			}
			// Keeps the caller's object itself, so later edits to it show here but are not sent to
			// the SDK until it is set again.
			this.microphoneOpt = audioOpt;
		}
	}

	/**
	 * Returns null both when no device is marked used and when getMicrophones returns null.
	 */
	public static AnyChatMicrophone getMicrophone() {
		List<AnyChatMicrophone> microphones = getMicrophones();
		if (microphones != null && microphones.size() > 0) {
			// Returns the first used device in listing order.
			for (AnyChatMicrophone microphone : microphones) {
				if (microphone.isUsed) {
					return microphone;
				}
			}
		}
		return null;
	}

	public static List<AnyChatMicrophone> getMicrophones() {
		if (anychatCoreSDK == null) {
			anychatCoreSDK = AnyChatCoreSDK.getInstance(null);
		}

		String[] devices = anychatCoreSDK.EnumAudioCapture();
		if (devices == null || devices.length == 0) {
			return null;
		}

		List<AnyChatMicrophone> micList = new ArrayList<AnyChatMicrophone>();
		boolean flag = false;
		// A null or empty current device leaves flag false, so the loop below selects and marks
		// the first device.
		String curMic = anychatCoreSDK.GetCurAudioCapture();
		if (curMic != null && !curMic.equals("")) {
			flag = true;
		}

		for (int i = 1; i <= devices.length; i++) {
			String deviceName = devices[i - 1];

			AnyChatAudioOpt audioOpt = new AnyChatAudioOpt();
			// Every device gets the same values, because the options are read from global SDK
			// state rather than per device.
			audioOpt.vadctrl = AnyChatCoreSDK.GetSDKOptionInt(1);
			audioOpt.nsctrl = AnyChatCoreSDK.GetSDKOptionInt(2);
			audioOpt.echoctrl = AnyChatCoreSDK.GetSDKOptionInt(3);
			audioOpt.agcctrl = AnyChatCoreSDK.GetSDKOptionInt(4);
			audioOpt.capturemode = AnyChatCoreSDK.GetSDKOptionInt(5);
			audioOpt.micboost.boots = AnyChatCoreSDK.GetSDKOptionInt(6);
			audioOpt.autoparam = AnyChatCoreSDK.GetSDKOptionInt(7);
			audioOpt.monobitrate = AnyChatCoreSDK.GetSDKOptionInt(8);
			audioOpt.stereobitrate = AnyChatCoreSDK.GetSDKOptionInt(9);
			audioOpt.playdrvctrl = AnyChatCoreSDK.GetSDKOptionInt(70);
			audioOpt.softvolmode = AnyChatCoreSDK.GetSDKOptionInt(73);
			audioOpt.recorddrvctrl = AnyChatCoreSDK.GetSDKOptionInt(74);
			audioOpt.echodelay = AnyChatCoreSDK.GetSDKOptionInt(75);
			audioOpt.nslevel = AnyChatCoreSDK.GetSDKOptionInt(76);
			audioOpt.recordaudiobr = AnyChatCoreSDK.GetSDKOptionInt(11);
			// The constructor passes these values to setMicrophoneOpt, which sends each one that
			// is not -1 back to the SDK.
			AnyChatMicrophone mic = new AnyChatMicrophone(audioOpt);
			mic.setDeviceName(deviceName);
			mic.setDeviceIndex(i);

			if (!flag) {
				anychatCoreSDK.SelectAudioCapture(deviceName);
				mic.setIsUsed(true);
				flag = true;
			} else {
				// Matching ignores case. If no name matches curMic, no device is marked used and
				// getMicrophone returns null; if several names match, all are marked.
				if (deviceName.equalsIgnoreCase(curMic)) {
					mic.setIsUsed(true);
				}
			}
			micList.add(mic);
		}

		return micList;
	}

	/**
	 * 打开麦克风
	 */
	public int open() {
		return anychatCoreSDK.UserSpeakControl(-1, 1);
	}

	/**
	 * 关闭麦克风
	 */
	public int close() {
		return anychatCoreSDK.UserSpeakControl(-1, 0);
	}

	/**
	 * 获取麦克风状态
	 */
	public boolean getMicrophoneState(String userid) {
		// Throws NumberFormatException if userid is not a decimal int; a speak state of 1 maps to
		// true and any other value to false.
		int userID = Integer.parseInt(userid);

		return anychatCoreSDK.GetSpeakState(userID) == 1 ? true : false;
	}

}
