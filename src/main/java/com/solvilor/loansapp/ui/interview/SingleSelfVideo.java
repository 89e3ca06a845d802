/*
 * Runs a self-recorded video interview. It joins an AnyChat room, shows the local camera in a
 * surface and opens the microphone. The user toggles a local recording, which drives an on-screen
 * clock, an animated robot frame and a randomly chosen voice prompt. When the SDK reports the
 * recorded file, it is put at the front of a per-user pending-upload list and uploaded; on upload
 * success that first entry is removed, a completion event is posted on EventBus, and the interview
 * info screen opens. One main-thread Handler takes ticks from two Timers, one for the recording
 * clock and one for a ten-second preview countdown. A lost link, a finished call, a failed or
 * cancelled request, or a nonzero SDK error each end the activity, and onDestroy tears down media,
 * timers, room and SDK.
 */
package com.solvilor.loansapp.ui.interview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetra.anychat.main.AnyChatCallbackEvent;
import com.soltetra.anychat.main.AnyChatLinkCloseEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.record.AnyChatRecordEvent;
import com.soltetra.anychat.record.AnyChatRecordOpt;
import com.soltetra.anychat.record.AnyChatRecordStreamOpt;
import com.soltetra.anychat.record.AnyChatSnapshotEvent;
import com.soltetra.anychat.record.AnyChatSnapshotOpt;
import com.soltetra.anychat.room.AnyChatRoomEvent;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatCamera;
import com.soltetra.anychat.video.AnyChatVideoCallEvent;
import com.soltetra.anychat.video.AnyChatVideoOpt;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.MessageEvent;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.ui.interview.commom.BaseMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with the SDK as listener for link close, room and video call events, and is
 * passed as the callback for recording and snapshots.
 */
public class SingleSelfVideo extends BaseActivity implements AnyChatCallbackEvent, AnyChatLinkCloseEvent,
        AnyChatRoomEvent, AnyChatRecordEvent, AnyChatSnapshotEvent, AnyChatVideoCallEvent {
    // 布局控件
    private LinearLayout mMyView;
    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView imageView;
    private ImageView ImgSwichVideo;// 切换摄像头按钮
    /**
     * Message codes read by mHandler: MSG_LOCALRECORD advances the recording clock and
     * MSG_PREVIEWVIDEO counts down the preview display.
     */
    private final int MSG_LOCALRECORD = 1;
    private final int MSG_PREVIEWVIDEO = 2;



    private ImageView mPreviewPicIV;// 拍照预览控件
    private TextView mVideRecordTimeTV, mPreviewFilePath;// 录像时长控件
    private ImageView mRecordIV, mTakePhotoBtn;// 录像按钮控件

    /**
     * Also used as an index into mArrLocalRecordingImg, so it must stay 0 or 1.
     */
    private int mRecordState;// 录制状态，0为未在录像，1为已经在录像
    /**
     * Both timers post to the same mHandler; once cancelled, a Timer cannot schedule again, so
     * callers null it to force a new one.
     */
    private Timer mVideoRecordTimer, mPreviewPicTimer = null;// 录制视频，计时器
    /**
     * mPreviewPicSec holds the preview seconds left; each done callback sets it to 10 and each
     * MSG_PREVIEWVIDEO tick lowers it.
     */
    private int mRecordTimeSec, mPreviewPicSec = 0;// 录制视频，时间记录s
    private Handler mHandler;// 录制视频，Handler
    /**
     * Shared by both timer initialisers, so it always holds whichever task was created last.
     */
    private TimerTask mTimerTask;// 录制视频，TimerTask
    /**
     * AnyChat参数
     */
    private ZS_FinancailApplication mZS_FinancailApplication;
    private AnyChatSDK anychatSDK;
    private AnyChatCamera camera;
    private AnyChatMicrophone microphone;
    /**
     * Taken from the application object; the same ID names the recording user, the recorded stream
     * and the snapshot user.
     */
    private int mCurRecordUserID;// 录制视频时的用户ID
    private BizViCustomerVo mBizViCustomerVo;
    private final String mStrBasePath = "/AnyChat";

    /**
     * Path of the latest snapshot or recording; tapping the preview image opens it, and it stays
     * empty until a done callback fills it.
     */
    private String mPreviewPicPathStr = "";// 全局预览照片路径
    /**
     * Index 0 is the idle image and index 1 the recording image, matching mRecordState.
     */
    private int[] mArrLocalRecordingImg = new int[]{R.drawable.singlevideorecordoff,
            R.drawable.singlevideorecordon};// 本地录像的背景图片
    private AnimationDrawable animationDrawable;

    public SingleSelfVideo() {
        super(R.layout.singlevideo_session, false);
    }

    /**
     * InitSDK binds the views, so it has to run before anything that touches widgets; mHandler is
     * created afterwards but before any timer can post, since timers start only on a click or a
     * done callback.
     */
    @Override
    protected void getData() {
        Intent intent = getIntent();
        mBizViCustomerVo = (BizViCustomerVo) intent.getSerializableExtra("data");
        mZS_FinancailApplication = (ZS_FinancailApplication) getApplication();
        mCurRecordUserID = mZS_FinancailApplication.getmUserID();
        Log.e("tag2", "mCurRecordUserID---" + mCurRecordUserID);
        InitSDK();
        updateTime();
        anychatSDK.setVideoOpt(new AnyChatVideoOpt());
    }

    @Override
    protected void findView() {

    }

    /**
     * Binds the layout, prepares the first camera into mMyView, then enters the room whose ID
     * comes from getMortgageCorpBank(); the camera and microphone are opened only inside the
     * enterRoom callback.
     */
    private void InitSDK() {
        anychatSDK = AnyChatSDK.getInstance();
        anychatSDK.registerLinkCloseEvent(this);
        anychatSDK.registerVideoCallEvent(this);
        anychatSDK.registerRoomEvent(this);// 房间监听
        anychatSDK.registerVideoCallEvent(this);
        InitLayout();
        // Takes the first camera and the first microphone the SDK returns. getCameras always
        // returns at least one camera; with no capture device getMicrophones returns null and the
        // microphone stays null.
        camera = (AnyChatCamera) anychatSDK.getCameras(this).get(0);
        camera.prepare(mMyView, true);
        List<AnyChatMicrophone> microphones = anychatSDK.getMicrophones();
        microphone = microphones != null ? microphones.get(0) : null;
        // The callback does not inspect the result; it opens the camera and, if one was found, the
        // microphone whenever it is invoked.
        anychatSDK.enterRoom(getMortgageCorpBank().getRoomId(), null, new AnyChatCallbackEvent() {
            @Override
            public void onCallbackEvent(AnyChatResult result, JSONObject callBackObj) {
                camera.open();
                if (microphone != null)
                    microphone.open();
                Log.e("tag2", "enterRoom");
            }
        });
    }

    /**
     * Resets the recording state, titles the screen and hides the photo button, though its click
     * listener is still attached.
     */
    private void InitLayout() {
        mMyView = (LinearLayout) findViewById(R.id.singleVideoSurface);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        imageView = (ImageView) findViewById(R.id.iv_robotframe);
        mPreviewPicIV = (ImageView) findViewById(R.id.singleVideoPreviewImg);
        mVideRecordTimeTV = (TextView) findViewById(R.id.SingleVideoRecordTime);
        mTakePhotoBtn = (ImageView) findViewById(R.id.singleVideo_TakePhoto);
        mPreviewFilePath = (TextView) findViewById(R.id.singleVideoPreviewImgPath);
        mRecordIV = (ImageView) findViewById(R.id.singleVideo_Recording);
        ImgSwichVideo = (ImageView) findViewById(R.id.ImgSwichVideo);
        mRecordState = 0;// 未开始录像
        mRecordTimeSec = 0;// 初始为0
        tv_title.setText("录像");
        mTakePhotoBtn.setVisibility(View.GONE);

        ll_back.setOnClickListener(onClickListener);
        mRecordIV.setOnClickListener(onClickListener);
        mTakePhotoBtn.setOnClickListener(onClickListener);
        mPreviewPicIV.setOnClickListener(onClickListener);
        ImgSwichVideo.setOnClickListener(onClickListener);
        setXml2FrameAnim1();
        Log.e("tag2", "InitLayout");

    }

    /**
     * Loads the frame animation as the image background; the recording toggle starts and stops it.
     */
    private void setXml2FrameAnim1() {
        imageView.setBackgroundResource(R.drawable.robotframe_anim);
        animationDrawable = (AnimationDrawable) imageView.getBackground();
    }

    /**
     * One listener serves every control and dispatches on the view ID.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.singleVideo_Recording:

                    if (mRecordState == 0) {
                        // 录像
                        // 先判断视频预览框
                        if (mPreviewPicIV.getVisibility() == View.VISIBLE) {
                            mPreviewPicSec = 0;
                            mPreviewFilePath.setVisibility(View.GONE);
                            mPreviewPicIV.setVisibility(View.GONE);
                        }

                        // Local-mode recording at 640 by 920 into a folder under external storage,
                        // single-view layout, with one stream list entry for stream 0 of the
                        // current user.
                        AnyChatRecordOpt recordOpt = new AnyChatRecordOpt();
                        recordOpt.setWidth(640);// 宽度像素
                        recordOpt.setHeigh(920); // 高度像素
                        recordOpt.setMode(AnyChatRecordOpt.AnyChatRecordMode.BRAC_RECORD_LOCAL_MODE);// 录像模式
                        recordOpt.setLocalFilePath(Environment.getExternalStorageDirectory() + "/AnyChatF/Recording"); // 录像路径

                        recordOpt.setRecordlayout(
                                AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_SINGLE_VIEW);// 录像布局
                        recordOpt.setRecordClipMode(
                                AnyChatRecordOpt.AnyChatRecordClipMode.BRAC_RECORD_CLIPMODE_UNKNOW);// 录像裁剪模式
                        recordOpt.setUserID(mCurRecordUserID);

                        recordOpt.setContent(AnyChatRecordOpt.AnyChatRecordContent.BRAC_RECORD_DEFAULT_CONTENT);

                        List<AnyChatRecordStreamOpt> streamlist = new ArrayList<AnyChatRecordStreamOpt>();// 指定要录制的用户视频流
                        AnyChatRecordStreamOpt streamOpt = new AnyChatRecordStreamOpt();
                        streamOpt.setUserID(mCurRecordUserID);
                        streamOpt.setStreamindex(0);
                        streamOpt.setRecordindex(0);
                        streamlist.add(streamOpt);

                        recordOpt.setStreamlist(streamlist);

                        // Passes this activity as the callback, which is where onRecordDone is
                        // implemented.
                        anychatSDK.startRecord(recordOpt, SingleSelfVideo.this);// 客户端录像,此处要注意模式，以及指定要录制的用户
                        mRecordState = 1;
                        mRecordTimeSec = 0;
                        mVideRecordTimeTV.setText("00:00:00");
                        mVideRecordTimeTV.setVisibility(View.VISIBLE);
                        // Each tick shows mRecordTimeSec and then increments it: the tick about 10
                        // ms after start passes 0, the one a second later passes 1, and so on.
                        initLocalRecordTimer();
                        playVoice(SingleSelfVideo.this);
                        if (animationDrawable != null && !animationDrawable.isRunning())
                            animationDrawable.start();
                    } else {
                        // 停止录像
                        stopVoice();
                        anychatSDK.completeRecord();
                        mRecordState = 0;
                        mVideRecordTimeTV.setVisibility(View.GONE);
                        mVideoRecordTimer.cancel();
                        mVideoRecordTimer = null;
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                    // Runs after either branch, so the icon always matches the new state.
                    mRecordIV.setImageResource(mArrLocalRecordingImg[mRecordState]);
                    break;
                case R.id.singleVideo_TakePhoto:
                    // 拍照
                    AnyChatSnapshotOpt snapshotOpt = new AnyChatSnapshotOpt();
                    snapshotOpt.setUserId(mCurRecordUserID);
                    snapshotOpt.setStreamIdx(String.valueOf(0));
                    snapshotOpt.setLocalFilePath(Environment.getExternalStorageDirectory() + "/AnyChatF/Photo");

                    anychatSDK.takeSnapShot(snapshotOpt, SingleSelfVideo.this);// 客户端拍照
                    BaseMethod.playSound(SingleSelfVideo.this, 2);// 拍照声音
                    break;
                case R.id.singleVideoPreviewImg:
                    // Opens the last recorded or photographed file with a generic video viewer
                    // intent.
                    Intent intent = BaseMethod.getIntent(mPreviewPicPathStr, "video/*");
                    startActivity(intent);

                    break;
                case R.id.ll_back:
                    // Back on the toolbar goes through the same confirmation as the hardware back
                    // key.
                    exitVideoDialog();
                    break;
                case R.id.ImgSwichVideo:

                    camera.switchCamera();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onSuccess(String response, String url, int requestCode) {
        super.onSuccess(response, url, requestCode);
        int requestType = -1;
        switch (url) {
            case "zs/v1/videoInterview/uploadInterviewVideo":
                requestType = 0;
                break;
        }
        switch (requestType) {
            case 0:
                BaseMethod.showToast("视频面签录制已结束...", this);
                //成功上传了,将待上传列表的第0个删除
                List<BizViCustomerVo> list = getNotUploadSign(getUserData().getTid());
                list.remove(0);
                setNotUploadSign((ArrayList<BizViCustomerVo>) list, getUserData().getTid());

                Intent intent = new Intent();
                intent.putExtra("INTENT", 51);
                // Extra 51 and FLAG_ACTIVITY_CLEAR_TOP return to the interview info screen,
                // clearing activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, InterviewInfoActivity.class);
                EventBus.getDefault().post(new MessageEvent("面签完成"));
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer = null;
        }

        // 关闭房间里的事件
        anychatSDK.unregisterRoomEvent(this);
        if (camera != null)
            camera.close();
        if (microphone != null)
            microphone.close();
        anychatSDK.completeRecord();
        anychatSDK.unregisterLinkCloseEvent(this);
        if (mVideoRecordTimer != null) {
            mVideoRecordTimer.cancel();
            mVideoRecordTimer = null;
        }
        anychatSDK.unregisterVideoCallEvent(this);
        anychatSDK.leaveRoom();
        anychatSDK.release();
        Log.e("tag2", "onDestroy");
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. The dialog is shown and the key is consumed, so the
        // activity only finishes when the user confirms.
        if (keyCode == 4) {
            exitVideoDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出视频对话框
     */
    private void exitVideoDialog() {
        new AlertDialog.Builder(SingleSelfVideo.this).setMessage("你确定要退出吗?").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SingleSelfVideo.this.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * 录像，更新时间
     */
    private void updateTime() {
        // A Handler made with no looper argument binds to the current thread's looper, so
        // timer-thread ticks are turned into UI updates on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_LOCALRECORD:
                        mVideRecordTimeTV.setText(BaseMethod.getTimeShowStr(mRecordTimeSec++));
                        break;
                    case MSG_PREVIEWVIDEO:// 预览录制视频
                        // Worked countdown: after a done callback sets 10, ten ticks lower it to 0
                        // and the eleventh tick cancels the timer and hides the preview, so it
                        // shows for about ten seconds.
                        if (mPreviewPicSec <= 0) {
                            // 取消预览任务
                            if (mPreviewPicTimer != null) {
                                mPreviewPicTimer.cancel();
                                mPreviewPicTimer = null;
                                mPreviewPicIV.setVisibility(View.GONE);
                                mPreviewFilePath.setVisibility(View.GONE);
                            }
                        } else {
                            mPreviewPicSec -= 1;// 秒数自减
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 初始化录制视频计时器，每隔1s执行一次命令，计时
     */
    private void initLocalRecordTimer() {
        // Reuses a live Timer or creates one; the stop branch nulls the cancelled one, so every
        // new recording gets a fresh Timer.
        if (mVideoRecordTimer == null) {
            mVideoRecordTimer = new Timer();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_LOCALRECORD);
            }
        };
        // 10毫秒后开始计时，并且每隔1秒执行一次
        mVideoRecordTimer.schedule(mTimerTask, 10, 1000);
        mVideRecordTimeTV.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化预览任务计时器，每隔1s执行一次
     */
    private void initPreviewVideoTimer() {
        // Same pattern as the recording clock, but it also reveals the preview image and path,
        // which the countdown hides again.
        if (mPreviewPicTimer == null) {
            mPreviewPicTimer = new Timer();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_PREVIEWVIDEO);
            }
        };
        // 10毫秒后开始计时，并且每隔1秒执行一次
        mPreviewPicTimer.schedule(mTimerTask, 10, 1000);
        mPreviewPicIV.setVisibility(View.VISIBLE);
        mPreviewFilePath.setVisibility(View.VISIBLE);
    }


    // 网络断开
    @Override
    public void onLinkCloseStatus(int errorCode, String errorMsg) {
        sendBroadcast(new Intent("NetworkDiscon"));
        this.finish();
    }

    @Override
    public void onFail(BaseModel baseModel, String message) {
        super.onFail(baseModel, message);
        finish();
    }

    @Override
    public void onFail(BaseModel baseModel, String message, int requestCode) {
        super.onFail(baseModel, message, requestCode);
        finish();
    }

    @Override
    public void onCancel(String cancelStr) {
        super.onCancel(cancelStr);
        finish();
    }

    @Override
    public void onSnapshotDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
        // The path is stored before the existence check, so the preview tap uses it even when no
        // file is found and no preview is shown.
        String filePath = jsonObject.optString("filePath");

        Log.d("AnyChatF", "拍照文件文件路径：" + filePath);
        mPreviewPicPathStr = filePath;
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // Scales the image to a 300 by 400 thumbnail for the preview view.
        mPreviewPicIV.setImageBitmap(BaseMethod.getImageThumbnail(filePath, 300, 400));
        mPreviewFilePath.setText(filePath);

        // 取消预览任务，重置10s时间
        if (mPreviewPicTimer != null) {
            mPreviewPicTimer.cancel();
            mPreviewPicTimer = null;

        }
        // 开始预览任务计时
        initPreviewVideoTimer();
        mPreviewPicSec = 10;// 预览剩余时间重置为10s

    }

    @Override
    public void onRecordDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
        // Same preview handling as snapshots, with the file also queued and uploaded.
        String filePath = jsonObject.optString("filePath");
        Log.d("AnyChatF", "录像文件文件路径：" + filePath);
        mPreviewPicPathStr = filePath;
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        /**
         * 将文件加入待上传队列,并开启上传
         */
        ArrayList<BizViCustomerVo> list = getNotUploadSign(getUserData().getTid());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Marks the record with the current interview ID and keeps the local file path so the
        // entry can be uploaded again later.
        mBizViCustomerVo.setTid(mZS_FinancailApplication.getInterviewId());
        mBizViCustomerVo.setTempFilePath(filePath);//将文件路径暂存
        list.add(0, mBizViCustomerVo);//本条记录放到第一位
        setNotUploadSign(list, getUserData().getTid());
        // Request code 0 is passed, but onSuccess matches on the URL rather than the code.
        uploadPhoto(filePath, 0);

        // 取消预览任务，重置10s时间
        if (mPreviewPicTimer != null) {
            mPreviewPicTimer.cancel();
            mPreviewPicTimer = null;

        }
        // 开始预览任务计时
        initPreviewVideoTimer();
        mPreviewPicSec = 10;// 预览剩余时间重置为10s
    }

    /**
     * Errors, requests and start notices from video calls are ignored; only a finish closes the
     * screen.
     */
    @Override
    public void onReceiveVideoCallError(JSONObject jsonObject) {

    }

    @Override
    public void onReceiveVideoCallFinish(JSONObject jsonObject) {
        finish();
    }

    @Override
    public void onReceiveVideoCallRequest(JSONObject jsonObject) {

    }

    @Override
    public void onReceiveVideoCallStart(JSONObject jsonObject) {

    }

    /**
     * Static, so it is shared by every instance; playVoice, stopVoice and onDestroy all reset it.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Without a configured interview URL a random bundled clip plays; otherwise the setting is
     * read as a comma-separated list of sources and one is picked at random.
     */
    public void playVoice(Context context) {
        if (TextUtils.isEmpty(getVideoInterviewUrl())) {
            try {
                Random random = new Random();
                // nextInt(7) yields 0 through 6, one index for each of the seven clips below.
                int index = random.nextInt(7);
                Integer[] arr = new Integer[]{R.raw.robot1, R.raw.robot2, R.raw.robot3,
                        R.raw.robot4, R.raw.robot5, R.raw.robot6, R.raw.robot7};

                mediaPlayer = MediaPlayer.create(context, arr[index]);
                mediaPlayer.start();
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                // For example "a,b,c" gives three entries and an index from 0 to 2.
                String[] arr = getVideoInterviewUrl().split(",");
                Random random = new Random();
                int index = random.nextInt(arr.length);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(arr[index]);
                // Remote sources are prepared asynchronously and playback starts only once
                // preparation finishes.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                });
                // Returning false from onError makes MediaPlayer call the completion listener,
                // which releases the player.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Pauses and stops the current prompt and clears the shared reference.
     */
    public void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer = null;
        }
    }

    @Override
    public void onRoomUserInAndOut(int i, int i1) {
        Log.e("tag2", "onRoomUserInAndOut");

    }

    @Override
    public void onRoomUserChanged(int i, String s) {
        Log.e("tag2", "onRoomUserChanged");

    }

    @Override
    public void onRoomUserMsgReceived(int i, String s) {
        Log.e("tag2", "onRoomUserMsgReceived");

    }

    @Override
    public void onCallbackEvent(AnyChatResult anyChatResult, JSONObject jsonObject) {
        if (anyChatResult.errCode != 0) {
            showToast(anyChatResult.errMsg);
            finish();
        }
    }

    /**
     * Sends the user ID and interview ID as form fields with the single file; the URL must match
     * the case in onSuccess for the success path to run.
     */
    private void uploadPhoto(String photoPaths, int requestCode) {
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("userId", getUserData().getTid());
        signMap.put("InterviewId", mZS_FinancailApplication.getInterviewId());
        File[] files = new File[1];
        files[0] = new File(photoPaths);
        HttpUtil.multiPictureUpload(SingleSelfVideo.this, "zs/v1/videoInterview/uploadInterviewVideo", signMap, files, getUserData().getTid(), true, requestCode);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String message, String s) {

    }

}
