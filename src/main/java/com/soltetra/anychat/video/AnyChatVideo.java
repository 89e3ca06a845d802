/*
 * Singleton facade for video. It writes an AnyChatVideoOpt into SDK options and reads them back,
 * lists capture devices as AnyChatCamera objects, and binds remote users' video to SurfaceViews.
 * It also issues call requests through VideoCallControl and turns the SDK's call events into JSON
 * callbacks for registered listeners. The Context stored by initSensor is the one handed to
 * cameras and surfaces, so initSensor needs to run before getCameras or getRemoteVideoStream.
 */
package com.soltetra.anychat.video;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 音视频实体，包含摄像头控制，远程视频控制，视频呼叫
 */
public class AnyChatVideo {
    /**
     * Created lazily by getInstance.
     */
    private static AnyChatVideo                               mInstance       = null;
    /**
     * Call event listeners; duplicates are ignored, and dispatch iterates a snapshot.
     */
    private CopyOnWriteArraySet<AnyChatVideoCallEvent>        mVideoCallEventBox  = new CopyOnWriteArraySet<AnyChatVideoCallEvent>();
    private AnyChatCoreSDK                                    mAnyChatCoreSDK;
    private Context                                           mContext;

    /**
     * 创建唯一实例
     *
     * @return
     */
    public static AnyChatVideo getInstance() {
        if (mInstance == null) {
            synchronized (AnyChatVideo.class) {
                if (mInstance == null) {
                    mInstance = new AnyChatVideo();
                }
            }
        }
        return mInstance;
    }


    /**
     * 视频采集控制，含设备信息
     */
    private AnyChatVideo() {
        mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
    }


    /**
     * 设备感应
     */
    public void initSensor(Context context) {
        // A null context is logged and the previously stored one is kept.
        if (context == null) {
            AnyChatJournal.error("context = "+ context);
            return;
        }
        this.mContext = context;
        if (mContext != null) {
            // The sensor helper is given the application context, not the passed one.
            mAnyChatCoreSDK.mSensorHelper.InitSensor(context.getApplicationContext());
        }
        return;
    }

    /**
     * 配置视频参数
     *
     * @param config
     */
    public void setVideoOpt(AnyChatVideoOpt config) {
        // A nonzero bitrate is written to option 30 and quality is left unset; with bitrate 0,
        // quality goes to option 31 instead.
        if (config.bitRate != 0) {
            AnyChatCoreSDK.SetSDKOptionInt(30, config.bitRate);// 视频采集码率
        } else {
            AnyChatCoreSDK.SetSDKOptionInt(31, config.quality.quality);// 视频采集质量
        }
        // The same fps value is written to both the capture and display frame rate options.
        AnyChatCoreSDK.SetSDKOptionInt(33, config.fps);// 视频采集帧率
        AnyChatCoreSDK.SetSDKOptionInt(32, config.fps);// 视频显示帧率
        AnyChatCoreSDK.SetSDKOptionInt(38, config.width);// 视频采集分辨率宽度
        AnyChatCoreSDK.SetSDKOptionInt(39, config.height);// 视频采集分辨率高度
        AnyChatCoreSDK.SetSDKOptionInt(34, config.preset);// 视频数据发送策略
        AnyChatCoreSDK.SetSDKOptionInt(40, config.P2P);// 可否发送P2P的视频数据
        AnyChatCoreSDK.SetSDKOptionInt(92, config.overlay);// 覆盖视频传输中的已有数据
        AnyChatCoreSDK.SetSDKOptionInt(94, config.rotateMode);// 视频旋转模式
        AnyChatCoreSDK.SetSDKOptionInt(96, config.colorDeviation);// 视频增强
        AnyChatCoreSDK.SetSDKOptionInt(84, config.GPURender);// GPU视频渲染
        AnyChatCoreSDK.SetSDKOptionInt(98, config.autoRotation);// AndroidSDK摄像头显示方向智能检测
        AnyChatCoreSDK.SetSDKOptionInt(18, config.HWCodec);//硬件编码
        // Option 35 is written, with BRAC_VIDEO_MODE_LOCAL's value, only when the mode's videoMode
        // is 1; otherwise option 35 is left as it was.
        if (config.mode.videoMode == 1)
            AnyChatCoreSDK.SetSDKOptionInt(35, AnyChatVideoOpt.AnyChatVideoMode.BRAC_VIDEO_MODE_LOCAL.videoMode);//视频数据发送模式
    }

    /**
     * Builds a fresh config from current options; the mode field is not read back.
     */
    public AnyChatVideoOpt getVideoOpt() {
        AnyChatVideoOpt config = new AnyChatVideoOpt();
        config.bitRate = AnyChatCoreSDK.GetSDKOptionInt(30);// 视频采集码率
        config.quality.quality = AnyChatCoreSDK.GetSDKOptionInt(31);// 视频采集质量
        config.fps = AnyChatCoreSDK.GetSDKOptionInt(33);// 视频采集帧率
        // This read overwrites the previous line, so the returned fps is the display rate from
        // option 32.
        config.fps = AnyChatCoreSDK.GetSDKOptionInt(32);// 视频显示帧率
        config.width = AnyChatCoreSDK.GetSDKOptionInt(38);// 视频采集分辨率宽度
        config.height = AnyChatCoreSDK.GetSDKOptionInt(39);// 视频采集分辨率高度
        config.preset = AnyChatCoreSDK.GetSDKOptionInt(34);// 视频数据发送策略
        config.P2P = AnyChatCoreSDK.GetSDKOptionInt(40);// 可否发送P2P的视频数据
        config.overlay = AnyChatCoreSDK.GetSDKOptionInt(92);// 覆盖视频传输中的已有数据
        config.rotateMode = AnyChatCoreSDK.GetSDKOptionInt(94);// 视频旋转模式
        config.colorDeviation = AnyChatCoreSDK.GetSDKOptionInt(96);// 视频增强
        config.GPURender = AnyChatCoreSDK.GetSDKOptionInt(84);// GPU视频渲染
        config.autoRotation = AnyChatCoreSDK.GetSDKOptionInt(98);// AndroidSDK摄像头显示方向智能检测
        config.HWCodec = AnyChatCoreSDK.GetSDKOptionInt(18);//硬件编码
        return config;
    }

    /**
     * 注册音视频呼叫事件监听器
     */
    public void registerVideoCallEvent(AnyChatVideoCallEvent videoCallEvent) {
        if (videoCallEvent == null) {
            AnyChatJournal.error("videoCallEvent = "+ videoCallEvent);
            return;
        }
        mVideoCallEventBox.add(videoCallEvent);
    }

    /**
     * 注销音视频呼叫事件监听器
     */
    public void unregisterVideoCallEvent(AnyChatVideoCallEvent videoCallEvent) {
        if (videoCallEvent == null) {
            AnyChatJournal.error("videoCallEvent = "+ videoCallEvent);
            return;
        }
        mVideoCallEventBox.remove(videoCallEvent);
    }


    /**
     * 搜索所有摄像头
     *
     * @return 设备列表
     */
    public List<AnyChatCamera> getCameras() {
        // A null device list yields one camera named "defaultCamera"; an empty array yields an
        // empty list.
        List<AnyChatCamera> cameraList = new ArrayList<AnyChatCamera>();
        String capList[] = mAnyChatCoreSDK.EnumVideoCapture();//获取所有视频采集设备名称
        if (capList == null) {
            cameraList.add(new AnyChatCamera("defaultCamera", mContext));
            return cameraList;
        }
        for (String s : capList) {
            AnyChatCamera camera_s = new AnyChatCamera(s, mContext);
            cameraList.add(camera_s);
        }
        return cameraList;
    }


    /**
     * 绑定预览视频流
     *
     * @param remoteUserId  对方的ID
     * @param remoteLayout  视频显示界面
     * @param isShowTop     视频是否显示在界面前端
     */
    public int getRemoteVideoStream(int remoteUserId, ViewGroup remoteLayout, boolean isShowTop) {
        // Existing children of the layout are removed, so each call leaves exactly one remote
        // surface in it.
        remoteLayout.removeAllViews();
        SurfaceView s = new SurfaceView(mContext);
        ViewGroup.LayoutParams remoteVideoParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        s.setLayoutParams(remoteVideoParam);
        s.setZOrderOnTop(isShowTop);
        s.setZOrderMediaOverlay(isShowTop);
        remoteLayout.addView(s);
        // The surface is bound first, then the user is assigned to the returned index, and only
        // then is that user's camera requested. The index is returned so it can be passed back to
        // cancelRemoteVideoStream.
        int videoIndex = mAnyChatCoreSDK.mVideoHelper.bindVideo(s.getHolder());
        mAnyChatCoreSDK.mVideoHelper.SetVideoUser(videoIndex, remoteUserId);
        mAnyChatCoreSDK.UserCameraControl(remoteUserId, 1);
        s.setBackgroundColor(Color.TRANSPARENT);
        return videoIndex;
    }

    /**
     * 解除请求视频流
     *
     * @param remoteUserId 对方的ID
     * @param index        视频流的索引
     */
    public void cancelRemoteVideoStream(int remoteUserId, int index) {
        // The index must be the value returned by getRemoteVideoStream for this user.
        mAnyChatCoreSDK.mVideoHelper.UnBindVideo(index);
        mAnyChatCoreSDK.UserCameraControl(remoteUserId, 0);
    }


    /**
     * 请求与对方视频通话
     *
     * @param remoteUserId 对方ID
     * @param strMsg       要传输给对方的文本
     * @return
     */
    public int requestVideoCall(int remoteUserId, String strMsg) {
        // Any nonzero SDK result is collapsed to -2, so callers only learn success (0) or failure.
        int num = mAnyChatCoreSDK.VideoCallControl(
                1,
                remoteUserId, 0, 0, 0, strMsg);
        if (num != 0) {
            num = -2;
        }
        return num;
    }

    /**
     * 接受对方发起的视频请求
     *
     * @param remoteUserId 对方用户ID
     * @return
     */
    public int acceptVideoCall(int remoteUserId) {
        int num = mAnyChatCoreSDK.VideoCallControl(
                2,
                remoteUserId, 0, 0, 0, "");
        if (num != 0) {
            num = -2;
        }
        return num;
    }

    /**
     * 拒绝对方的视频请求
     *
     * @param remoteUserId 对方用户ID
     * @return
     */
    public int rejectVideoCall(int remoteUserId) {
        // Same control code as acceptVideoCall; only the third argument, 100104, differs.
        int num = mAnyChatCoreSDK.VideoCallControl(
                2,
                remoteUserId, 100104,
                0, 0, "");
        if (num != 0) {
            num = -2;
        }
        return num;
    }

    /**
     * 挂断视频请求
     *
     * @param remoteUserId 对方用户ID
     * @return
     */
    public int hungupVideoCall(int remoteUserId) {
        // Any nonzero SDK result becomes -2.
        int num = mAnyChatCoreSDK.VideoCallControl(
                4,
                remoteUserId, 0, 0, 0, "");
        if (num != 0) {
            num = -2;
        }
        return num;
    }

    /**
     * 取消视频请求
     *
     * @param remoteUserId 对方用户ID
     * @return
     */
    public int cancelVideoCall(int remoteUserId) {
        // Uses control code 2 like accept and reject, with 100101 as the third argument.
        int num = mAnyChatCoreSDK.VideoCallControl(
                2,
                remoteUserId, 100101,
                0, 0, "");
        if (num != 0) {
            num = -2;
        }
        return num;
    }


    /**
     * 分发视频呼叫事件
     *
     * @param eventType
     * @param userId
     * @param errorCode
     * @param reserved
     * @param roomId
     * @param streamInfo
     */
    public void OnAnyChatVideoCallEvent(int eventType, int userId, int errorCode, int reserved, int roomId, String streamInfo) {
        // For each listener, the event type is handled first, and then errorCode is checked on its
        // own. Any event whose code is in 100101 to 100106 also fires onReceiveVideoCallError. For
        // example, type 4 with 100104 gives a finish callback and then an error callback.
        Iterator<AnyChatVideoCallEvent> iterator = mVideoCallEventBox.iterator();
        JSONObject jsonObject;
        while (iterator.hasNext()) {
            AnyChatVideoCallEvent videoCallEvent = iterator.next();
            switch (eventType) {
                case 1:// 请求与本地用户视频通话事件
                    // A request is passed on only when errorCode is 0; streamInfo is forwarded
                    // unchanged as userStr.
                    if (errorCode == 0) {
                        jsonObject = new JSONObject();
                        jsonObject.put("userId", userId);
                        jsonObject.put("userStr", streamInfo);
                        AnyChatJournal.info("onReceiveVideoCallRequest=" + jsonObject);
                        videoCallEvent.onReceiveVideoCallRequest(jsonObject);
                    }
                    break;
                // Type 2 reaches listeners only through the error switch below.
                case 2:
                    //错误码在下方统一处理
                    break;
                case 3://视频会议开始事件
                    if (errorCode == 0) {
                        jsonObject = new JSONObject();
                        jsonObject.put("userId", userId);
                        // roomId is sent as a string.
                        jsonObject.put("roomId", String.valueOf(roomId));//房间id
                        String callid = "";
                        // callid is read from streamInfo parsed as JSON. If streamInfo is empty,
                        // null, lacks the key, or fails to parse (a stack trace is printed),
                        // callid stays "".
                        if (streamInfo != null && !"".equals(streamInfo)) {
                            try {
                                JSONObject json = new JSONObject(streamInfo);
                                if (json.has("callid")) {
                                    callid = json.getString("callid");//通话id
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        jsonObject.put("callid", callid);
                        videoCallEvent.onReceiveVideoCallStart(jsonObject);
                        AnyChatJournal.info("onReceiveVideoCallStart=" + jsonObject);
                    }
                    break;
                case 4://本地或对方结束视频会话
                    // A finish is delivered whatever the errorCode is, together with its message
                    // text from AnyChatErrorMsg.
                    jsonObject = new JSONObject();
                    jsonObject.put("errorCode", errorCode);
                    jsonObject.put("errorMsg", AnyChatErrorMsg.getErrorMsg(errorCode));
                    videoCallEvent.onReceiveVideoCallFinish(jsonObject);
                    AnyChatJournal.info("onReceiveVideoCallFinish=" + jsonObject);
                    break;
            }
            // Only these six codes produce an error callback; any other code produces none here.
            switch (errorCode) {
                case 100101:
                case 100102:
                case 100103:
                case 100104:
                case 100105:
                case 100106:
                    jsonObject = new JSONObject();
                    jsonObject.put("errorCode", errorCode);
                    jsonObject.put("errorMsg", AnyChatErrorMsg.getErrorMsg(errorCode));
                    videoCallEvent.onReceiveVideoCallError(jsonObject);
                    AnyChatJournal.info("onReceiveVideoCallError=" + jsonObject);
                    break;
            }
        }
    }

}
