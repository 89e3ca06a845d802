package com.solvilor.loansapp.ui.interview.commom;

import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * 视频呼叫业务中心 (one per app): rings while a video call is offered and stops when it starts
 * or the call state is released. mContext is the screen currently handling calls.
 */
public class BussinessCenter {

    /**
     * Static and set from outside; it must hold a live screen before onVideoCallRequest, which
     * uses it for the ringtone.
     */
    public static Activity mContext;

    private static BussinessCenter mBussinessCenter;
    private Ringtone mRingtone;

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized BussinessCenter getBussinessCenter() {
        if (mBussinessCenter == null) {
            mBussinessCenter = new BussinessCenter();
        }
        return mBussinessCenter;
    }

    /**
     * 收到视频呼叫：plays the phone's ringtone until the call starts or is released.
     */
    public void onVideoCallRequest() {
        // Stop any earlier ringtone first so a repeated request never leaves one ringing with no
        // reference.
        stopRing();
        mRingtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // getRingtone can return null; then nothing plays.
        if (mRingtone != null) {
            mRingtone.play();
        }
    }

    /**
     * 视频呼叫开始：stops the ringing.
     */
    public void onVideoCallStart() {
        stopRing();
    }

    /**
     * 释放呼叫状态。
     */
    public void realse() {
        stopRing();
    }

    private void stopRing() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }
}
