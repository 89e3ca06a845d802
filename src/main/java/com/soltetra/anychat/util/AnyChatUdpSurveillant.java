/*
 * Measures UDP link quality by running a timed QOS probe through core SDK options, then reports
 * the sent and received packet counts and a loss percentage as JSON. getConnectState runs one
 * probe at a time. A one-second timer starts the probe on its first tick and stops it once the
 * tick count reaches check_time_S. It then posts the shared Runnable 500 ms later on the Handler,
 * which reads the counters and hands the result to the single pending callback.
 * connectListenerAuto repeats that probe on a second timer every interval seconds and passes each
 * result to all registered listeners. The anyChatUdpState field works as the busy flag: it is set
 * when a probe starts and cleared after delivery or by Destroy.
 */
package com.soltetra.anychat.util;

import android.os.Handler;
import android.os.Message;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * udp监听器
 */
public class AnyChatUdpSurveillant {

    /**
     * Lazily created shared instance; volatile so the double-checked check in getInstance sees a
     * fully built object.
     */
    private static volatile AnyChatUdpSurveillant main;
    /**
     * Repeating timer of connectListenerAuto; while it is non-null a second start is refused with
     * 16.
     */
    private Timer                                timerLong;
    /**
     * Per-probe one-second ticker; it cancels itself and is set to null when the probe ends.
     */
    private Timer                                timerShort;
    /**
     * Callback of the probe in progress; while non-null, getConnectState returns 16 without
     * starting anything.
     */
    private AnyChatUdpState                      anyChatUdpState;
    /**
     * Tick on which the probe is stopped. With the default 6, tick 1 (at 0 s) starts the probe and
     * tick 6 (about 5 s later) stops it.
     */
    public int                                   check_time_S = 6;
    private final  int                           TIME_UPDATE_L = 208;
    private final  int                           TIME_UPDATE_S = 206;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the instance; the result Runnable runs on that thread.
     */
    private final Handler                        myhHandler    = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_UPDATE_S:

                    break;
            }
        }
    };
    private Runnable                             run;
    private CopyOnWriteArraySet<AnyChatUdpEvent> udpEvents;

    public AnyChatUdpSurveillant() {
        // Reads the counters after the probe is switched off. Example: 100 sent and 90 received
        // give lost 10 and rate 10.0. A zero server count, or more received than sent, leaves the
        // rate at 0.
        run = new Runnable() {
            @Override
            public void run() {
                int clientSenderPacket = AnyChatCoreSDK.GetSDKOptionInt(166);//发包
                int receiverGetPacket = AnyChatCoreSDK.GetSDKOptionInt(164);//收包
                int serverReceiverPacket = AnyChatCoreSDK.GetSDKOptionInt(165);//服务器收包
                float lostPacketRate = 0;
                if (serverReceiverPacket != 0) {//初步判断服务器是否收到包,间接判断服务器是否在线
                    int lost = clientSenderPacket - receiverGetPacket;//丢失了多少包
                    if (lost >= 0) {
                        lostPacketRate = ((float) (lost) / clientSenderPacket) * 100;
                    }
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("clientSenderPacket", clientSenderPacket);
                jsonObject.put("receiverGetPacket", receiverGetPacket);
                jsonObject.put("serverReceiverPacket", serverReceiverPacket);
                jsonObject.put("lostPacketRate", lostPacketRate);
                // Delivers the result and then clears the pending callback, which lets the next
                // getConnectState call start a probe.
                anyChatUdpState.onConnectSate(jsonObject);
                anyChatUdpState = null;
            }
        };
        udpEvents = new CopyOnWriteArraySet<>();
    }

    public static AnyChatUdpSurveillant getInstance() {
        if (main == null)
            synchronized (AnyChatUdpSurveillant.class) {
                if (main == null) {
                    main = new AnyChatUdpSurveillant();
                }
            }
        return main;
    }

    /**
     * @param bitrate
     * 码率
     * @param interval
     * 监听间隔秒
     * @return 0 成功，16 定时器未停止
     */
    public int connectListenerAuto(final int bitrate, int interval) {
        // Returns 16 while a previous auto-listen timer is still set; stopConnectListener or
        // Destroy must clear it first.
        if (timerLong != null) {
            //设置的定时器未停止
            return 16;
        }
        timerLong = new Timer();
        timerLong.schedule(new TimerTask() {

            @Override
            public void run() {
                // Each tick starts a probe immediately (delay 0), then every interval seconds. If
                // the previous probe is still pending, getConnectState returns 16 and that tick
                // produces no result.
                getConnectState(bitrate, new AnyChatUdpState() {
                    @Override
                    public void onConnectSate(JSONObject jsonStatus) {
                        // The copy-on-write set is iterated as a snapshot, so registering or
                        // removing listeners during dispatch does not disturb this loop.
                        if (udpEvents!= null && udpEvents.size()>0) {
                            for (AnyChatUdpEvent udpEvent : udpEvents) {
                                udpEvent.onConnectSate(jsonStatus);
                            }
                        }
                    }
                });
            }
        },0,interval*1000);
        return 0;
    }

    /**
     * Adds one because the probe starts on tick 1. For example, setCheckTime(5) stores 6, which
     * gives about 5 seconds of probing.
     */
    public void setCheckTime(int s) {
        check_time_S = s + 1;
    }

    public interface AnyChatUdpState {
        void onConnectSate(JSONObject jsonStatus);
    }

    /**
     * 获取udp 通信状态,同一时间只处理一个请求,上一次请求未完成时直接返回
     * @param bitrate 码率
     * @param anyChatUdpState 结果回调
     */
    public int getConnectState(final int bitrate, AnyChatUdpState anyChatUdpState) {
        if (this.anyChatUdpState != null) {
            return 16;
        }
        this.anyChatUdpState = anyChatUdpState;
        // Ticks every 1000 ms from now; the anonymous task's own time field counts the ticks.
        timerShort = new Timer();
        timerShort.schedule(new TimerTask() {
            int time = 0;

            @Override
            public void run() {
                time++;
                if (time == 1) {
                    AnyChatCoreSDK.SetSDKOptionInt(161, 1000);//设置QOS探测支持UDP时间为1000毫秒
                    // The bitrate is scaled by 1000 before it is set, e.g. 200 becomes 200000.
                    AnyChatCoreSDK.SetSDKOptionInt(162, bitrate * 1000);//设置QOS探测发包码率
                    AnyChatCoreSDK.SetSDKOptionInt(163, 1);//开始QOS探测
                } else if (time >= check_time_S) {
                    AnyChatCoreSDK.SetSDKOptionInt(163, 0);//关闭QOS探测
                    // Counters are read half a second after the probe is turned off, on the
                    // Handler's thread.
                    myhHandler.postDelayed(run, 500);
                    // Cancelling from inside its own task stops any further ticks of this timer.
                    timerShort.cancel();
                    timerShort = null;
                }
            }
        }, 0, 1000);
        return 0;
    }

    /**
     * 取消通信监听
     * @param udpEvent
     */
    public void unregisterAnyChatUdpEvent(AnyChatUdpEvent udpEvent) {
        // Null is logged and ignored.
        if (udpEvent == null) {
            AnyChatJournal.error("unregisterBvcpUdpEvent = "+ udpEvent);
            return;
        }
        if (udpEvents!= null) {
            udpEvents.remove(udpEvent);
        }
    }

    /**
     * 注册udp 通信状态回调
     * @param anyChatUdpEvent
     *            监听器
     */
    public void registerAnyChatUdpEvent(AnyChatUdpEvent anyChatUdpEvent) {
        if (anyChatUdpEvent == null) {
            AnyChatJournal.error("registerQueueChangeEvent = "+ anyChatUdpEvent);
            return;
        }
        // CopyOnWriteArraySet ignores an already registered listener, so each one is notified once
        // per result.
        if (udpEvents!= null) {
            udpEvents.add(anyChatUdpEvent);
        }
    }

    /**
     * 停止通信监听
     */
    public void stopConnectListener(){
        // Stops only the repeating schedule; a probe already started still runs to the end and
        // still notifies listeners.
        if(timerLong!=null){
            timerLong.cancel();
            timerLong = null;
        }
    }
    public void Destroy(){
        // Cancels a probe still ticking and clears its callback, so a new probe can start right
        // away.
        if(timerShort!=null){
            timerShort.cancel();
            timerShort = null;
            anyChatUdpState = null;
        }
        if(timerLong!=null){
            timerLong.cancel();
            timerLong = null;
        }
    }
    /**
     * Listener type used for the repeated results of connectListenerAuto; AnyChatUdpState is the
     * one-shot callback of getConnectState.
     */
    public interface AnyChatUdpEvent {
        void onConnectSate(JSONObject jsonStatus);
    }
}
