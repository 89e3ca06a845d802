/*
 * Runs a video signing session with a bank agent over the AnyChat SDK. getData reads the agent's
 * user id and the room id from the launching intent's "data" map. findView wires the buttons,
 * registers for link-close and video-call events, prepares the first camera into the local box and
 * enters the room. Only after the room callback succeeds are the local camera and microphone
 * opened and the agent's video and audio pulled into the full-screen box. Every exit path ends in
 * finish, and onDestroy undoes the setup.
 */
package com.solvilor.loansapp.ui.interview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.soltetra.anychat.main.AnyChatCallbackEvent;
import com.soltetra.anychat.main.AnyChatLinkCloseEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatCamera;
import com.soltetra.anychat.video.AnyChatVideoCallEvent;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * 与银行坐席的视频面签：进入坐席的房间，本地画面在小窗，坐席画面全屏
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener, AnyChatLinkCloseEvent, AnyChatVideoCallEvent {

    private AnyChatSDK anychatSDK;
    private AnyChatCamera camera;
    private AnyChatMicrophone microphone;
    /** 坐席的用户 id */
    private int dwTargetUserId;
    private String roomId;
    private LinearLayout ll_remote, ll_local;

    public VideoActivity() {
        super(R.layout.act_videocall, false);
    }

    @Override
    protected void getData() {
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // This is an unboxing cast, so the map must carry an Integer under dwTargetUserId; a
        // missing key throws NullPointerException here.
        dwTargetUserId = (Integer) map.get("dwTargetUserId");
        roomId = (String) map.get("roomId");
    }

    @Override
    protected void findView() {
        ll_remote = (LinearLayout) findViewById(R.id.ll_remote);
        ll_local = (LinearLayout) findViewById(R.id.ll_local);
        findViewById(R.id.tv_switch).setOnClickListener(this);
        findViewById(R.id.tv_hangup).setOnClickListener(this);

        anychatSDK = AnyChatSDK.getInstance();
        anychatSDK.registerLinkCloseEvent(this);
        anychatSDK.registerVideoCallEvent(this);
        // Takes the first camera from the list, and prepare binds its preview to ll_local before
        // the room is entered, so that open in the room callback can start it.
        camera = anychatSDK.getCameras(this).get(0);
        camera.prepare(ll_local, true);
        List<AnyChatMicrophone> microphones = anychatSDK.getMicrophones();
        // A null list leaves microphone null, and both open and close below check for that.
        microphone = microphones != null ? microphones.get(0) : null;
        // 进房成功后打开本地音视频并接收坐席的音视频
        anychatSDK.enterRoom(roomId, null, new AnyChatCallbackEvent() {
            @Override
            public void onCallbackEvent(AnyChatResult result, JSONObject jsonObject) {
                // A non-zero errCode means entering the room failed: the error text is shown and
                // the screen closes without opening any device.
                if (result.errCode != 0) {
                    showToast(result.errMsg);
                    finish();
                    return;
                }
                camera.open();
                if (microphone != null)
                    microphone.open();
                // The agent's stream is drawn into ll_remote, the full-screen box; the same user
                // id is used to cancel both streams in onDestroy.
                anychatSDK.getRemoteVideoStream(VideoActivity.this, dwTargetUserId, ll_remote, true);
                anychatSDK.getRemoteAudioStream(dwTargetUserId);
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                camera.switchCamera();
                break;
            case R.id.tv_hangup:
                hangupDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        hangupDialog();
    }

    /**
     * The hang-up button and Back both lead here, so leaving needs a confirmation; only the
     * positive button hangs up the call and finishes.
     */
    private void hangupDialog() {
        new AlertDialog.Builder(this).setMessage("确定要挂断视频面签吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        anychatSDK.hungupVideoCall(dwTargetUserId);
                        finish();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void onDestroy() {
        // Events are unregistered first, so SDK callbacks stop reaching this closing screen.
        // Remote streams and local devices are released next, and the room is left last before the
        // base cleanup.
        anychatSDK.unregisterLinkCloseEvent(this);
        anychatSDK.unregisterVideoCallEvent(this);
        anychatSDK.cancelRemoteVideoStream(dwTargetUserId, 0);
        anychatSDK.cancelRemoteAudioStream(dwTargetUserId);
        camera.close();
        if (microphone != null)
            microphone.close();
        anychatSDK.leaveRoom();
        super.onDestroy();
    }

    @Override
    public void onLinkCloseStatus(int errorCode, String errorMsg) {
        // A dropped connection shows the SDK's message and closes the screen, which runs the
        // teardown in onDestroy.
        showToast(errorMsg);
        finish();
    }

    @Override
    public void onReceiveVideoCallRequest(JSONObject jsonObject) {

    }

    @Override
    public void onReceiveVideoCallStart(JSONObject jsonObject) {

    }

    /**
     * 坐席结束面签
     */
    @Override
    public void onReceiveVideoCallFinish(JSONObject jsonObject) {
        showToast("视频面签已结束");
        finish();
    }

    @Override
    public void onReceiveVideoCallError(JSONObject jsonObject) {
        showToast(jsonObject.optString("errorMsg"));
        finish();
    }

    @Override
    public void onSuccess(String response, String url) {

    }
}
