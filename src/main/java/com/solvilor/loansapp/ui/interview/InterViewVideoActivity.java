/*
 * Places the user in a video-service queue for the current bank's queue id and shows the queue
 * size and position while the user waits. Once the user is enqueued, it registers for video-call
 * events and offers a robot interview, which leaves the queue and opens SingleSelfVideo with the
 * customer passed in. A service notification makes it request a video call to the given agent.
 * When the call starts, VideoActivity opens with the target user id and room id, and a finished or
 * failed call closes this screen. The link-close listener is registered in findView, onStart and
 * onRestart and dropped in onPause and onDestroy; the queue and video-call listeners are dropped
 * only in onDestroy.
 */
package com.solvilor.loansapp.ui.interview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetra.anychat.main.AnyChatLinkCloseEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.queue.AnyChatEnterQueueEvent;
import com.soltetra.anychat.queue.AnyChatQueue;
import com.soltetra.anychat.queue.AnyChatQueueChangeEvent;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatVideoCallEvent;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.ui.interview.commom.BussinessCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterViewVideoActivity extends BaseActivity implements View.OnClickListener, AnyChatVideoCallEvent, AnyChatLinkCloseEvent, AnyChatQueueChangeEvent {


    /**
     * 当前排队人数
     */
    private TextView tv_queueNumber;

    /**
     * 退出
     */
    private ImageView iv_cancle;
    /**
     * dialog
     */
    private AlertDialog alertDialog;


    /**
     * 当前数据
     */
    private BizViCustomerVo mBizViCustomerVo;
    /**
     * 排队列表
     */
    public List<Map<String, Object>> queueList = new ArrayList<>();

    public InterViewVideoActivity() {
        super(R.layout.act_interviewvideo, false);
    }

    @Override
    protected void getData() {
        // The customer is read from the "data" extra; it is used only when the robot interview is
        // started.
        mBizViCustomerVo = (BizViCustomerVo) getIntent().getSerializableExtra("data");


    }

    @Override
    protected void findView() {
        tv_queueNumber = (TextView) findViewById(R.id.tv_queueNumber);
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(this);
        // The link-close and queue-change listeners are registered before initView enters the
        // queue, so events raised during enqueueing have a receiver.
        InitSDK();
        AnyChatSDK.getInstance().registerQueueChangeEvent(this);
        initView();

    }

    /**
     * 进入排队队列
     */
    private void initView() {
        Log.e("tag2", "queueIds" + getMortgageCorpBank().getQueueId());
        AnyChatSDK.getInstance().enterQueue(getMortgageCorpBank().getQueueId(), new AnyChatEnterQueueEvent() {
            @Override
            public void onEnqueueDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
                // The shown position is currentPos + 1, so a currentPos of 2 is displayed as the
                // 3rd place.
                com.solvilor.loansapp.log.Log.e("queueIds123", "当前排队人数" + jsonObject.getInt("userNumInQueue") + "人,您现在排在第 " + (jsonObject.getInt("currentPos") + 1) + " 位");
                tv_queueNumber.setText("当前排队人数" + jsonObject.getInt("userNumInQueue") + "人,您现在排在第 " + (jsonObject.getInt("currentPos") + 1) + " 位");
                // Video-call events are registered only here, after the enqueue completes.
                AnyChatSDK.getInstance().registerVideoCallEvent(InterViewVideoActivity.this);
                // Any user count of zero or more passes this check, so the robot-interview dialog
                // follows every enqueue result whose count is not negative.
                if (jsonObject.getInt("userNumInQueue") >= 0) {
                    androidInterView();
                }


            }

            @Override
            public void onProcessChanged(JSONObject jsonObject) {
                com.solvilor.loansapp.log.Log.e("queueIds321", "当前排队人数" + jsonObject.getInt("userNumInQueue") + "人,您现在排在第 " + (jsonObject.getInt("currentPos") + 1) + " 位");
                // Keeps the count and position up to date while the user waits in the queue.
                tv_queueNumber.setText("当前排队人数" + jsonObject.getInt("userNumInQueue") + "人,您现在排在第 " + (jsonObject.getInt("currentPos") + 1) + " 位");
            }
        });

    }


    @Override
    protected void onRestart() {
        // Registered again on restart, since onPause removes this listener.
        AnyChatSDK.getInstance().registerLinkCloseEvent(this);
        super.onRestart();
    }


    //初始化SDK
    private void InitSDK() {
        //注册排队结束监听事件
        AnyChatSDK.getInstance().registerLinkCloseEvent(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The exit dialog is shown and the key is consumed, so the default back handling
            // does not run.
            alertDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes each of the three listeners this screen registers, and cancels a showing dialog
        // so none stays on a finished screen.
        AnyChatSDK.getInstance().unregisterQueueChangeEvent(this);
        AnyChatSDK.getInstance().unregisterLinkCloseEvent(this);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
        AnyChatSDK.getInstance().unregisterVideoCallEvent(this);

    }

    /**
     * 提示的dialog
     */
    private void alertDialog() {
        // alertDialog is shared by both dialogs; a showing one is cancelled before a new one
        // replaces the reference.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
        AlertDialog.Builder customBuilder = new AlertDialog.Builder(
                this, R.style.CustomDialog);
        customBuilder.setMessage("您确定要退出当前排队吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leaves the queue before closing, so the user no longer waits for an agent.
                AnyChatQueue.getInstance().cancelQueuing(null);
                finish();
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Does nothing more; the dialog closes when the button is pressed.
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        alertDialog = customBuilder.show();
    }


    /**
     * 提示的dialog
     */
    private void androidInterView() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
        AlertDialog.Builder customBuilder = new AlertDialog.Builder(
                this, R.style.CustomDialog);
        // Confirming leaves the queue and starts the robot interview with the current customer.
        customBuilder.setMessage("您需要进行机器人面签吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //这里去进行机器人面签
                AnyChatQueue.getInstance().cancelQueuing(null);
                // The customer read in getData is handed to the robot interview screen.
                startActivity(SingleSelfVideo.class, mBizViCustomerVo);
                finish();
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        alertDialog = customBuilder.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Together with onStart and onRestart, this keeps link-close notifications limited to the
        // time between start and pause.
        AnyChatSDK.getInstance().unregisterLinkCloseEvent(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        AnyChatSDK.getInstance().registerLinkCloseEvent(this);
    }

    @Override
    protected void onResume() {
        // Each time this screen comes to the front, the shared static context in BussinessCenter
        // is set to it before the base class resumes.
        BussinessCenter.mContext = InterViewVideoActivity.this;
        super.onResume();
    }

    @Override
    protected void refreshView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle://退出视频

                alertDialog();
                break;


        }
    }


    @Override
    public void onSuccess(String result, String action) {

    }

    @Override
    public void onLinkCloseStatus(int i, String s) {

        Log.e("queueactivity", "onLinkCloseStatus" + s);
        // The SDK's message text is shown to the user unchanged.
        showToast(s);
    }

    /**
     * When a notification arrives, a video call is requested to the agent whose id it carries; a
     * null notification does nothing.
     */
    @Override
    public void onServiceNotify(JSONObject jsonObject) {
        //获取客服信息
        if (jsonObject != null) {
            //主动发起视频呼叫,呼叫目标为前次监听到的目标客服
            AnyChatSDK.getInstance().requestVideoCall(jsonObject.getInt("agentId"));

        }
    }

    @Override
    public void onAgentServiceInfoNotify(JSONObject jsonObject) {


    }

    @Override
    public void onAgentStatusChanged(JSONObject jsonObject) {


    }

    @Override
    public void onAreaChanged(JSONObject jsonObject) {


    }

    @Override
    public void onReceiveVideoCallRequest(JSONObject jsonObject) {
        //有客户发起视频邀请进行提示和处理
        Log.e("queueactivity", "onReceiveVideoCallRequest");

        // A null request is ignored and is not passed to BussinessCenter.
        if (jsonObject == null)
            return;

        BussinessCenter.getBussinessCenter().onVideoCallRequest();
    }

    @Override
    public void onReceiveVideoCallStart(JSONObject jsonObject) {
        Log.e("queueactivity", "会话开始回调");

        if (jsonObject == null)
            return;
        HashMap<String, Object> params = new HashMap<>();
        // The target user id and room number from the SDK are passed to VideoActivity under the
        // keys dwTargetUserId and roomId.
        params.put("dwTargetUserId", jsonObject.getInt("userId"));//视频对象
        params.put("roomId", jsonObject.getString("roomId"));//房间号
        startActivity(VideoActivity.class, params);
        com.solvilor.loansapp.log.Log.e("tag", "userId" + jsonObject.getInt("userId"));
        com.solvilor.loansapp.log.Log.e("tag", "roomId" + jsonObject.getString("roomId"));
        // BussinessCenter is told the call has started after VideoActivity has been launched.
        BussinessCenter.getBussinessCenter().onVideoCallStart();
    }

    @Override
    public void onReceiveVideoCallFinish(JSONObject jsonObject) {
        // A finished call closes the queue screen.
        finish();
    }

    @Override
    public void onReceiveVideoCallError(JSONObject jsonObject) {
        Log.e("queueactivity", "接收视频呼叫异常");
        Log.e("queueactivity", "1234");
        Log.e("queueactivity", jsonObject.optString("errorMsg"));
        // BussinessCenter is released on every call error before the message is checked.
        BussinessCenter.getBussinessCenter().realse();

        // Only the refusal message gets its own toast; the screen closes for every error either
        // way.
        if ("目标用户拒绝会话".equals(jsonObject.optString("errorMsg"))) {
            showToast("面签发起被拒绝，请稍后重试");
        }
        finish();
    }
}
