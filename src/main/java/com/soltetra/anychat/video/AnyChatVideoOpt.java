/*
 * Video capture and sending settings. The defaults are 640×480 at 15 fps, quality 3 and local
 * mode. toStrVideoOpt flattens every field, including the nested quality and mode values, into one
 * loggable line.
 */
package com.soltetra.anychat.video;

/**
 * 视频参数
 */
public class AnyChatVideoOpt {
    public int bitRate = 0;// 视频采集码率，0 表示按质量控制
    public AnyChatVideoQuality quality = new AnyChatVideoQuality();// 视频采集质量
    public int fps = 15;// 视频帧率
    public int width = 640;// 视频采集分辨率宽度
    public int height = 480;// 视频采集分辨率高度
    public int preset = 3;// 视频数据发送策略
    public int P2P = 1;// 可否发送P2P的视频数据
    public int overlay = 0;// 覆盖视频传输中的已有数据
    public int rotateMode = 0;// 视频旋转模式
    public int colorDeviation = 0;// 视频增强
    public int GPURender = 0;// GPU视频渲染
    public int autoRotation = 1;// 摄像头显示方向智能检测
    public int HWCodec = 0;// 硬件编码
    public AnyChatVideoMode mode = AnyChatVideoMode.BRAC_VIDEO_MODE_LOCAL;// 视频数据发送模式

    public String toStrVideoOpt() {
        // With the defaults, this starts with "bitRate=0，quality=3，fps=15，width=640，height=480"
        // and ends with "mode=1".
        return "bitRate=" + bitRate + "，quality=" + quality.quality + "，fps=" + fps
                + "，width=" + width + "，height=" + height + "，preset=" + preset
                + "，P2P=" + P2P + "，overlay=" + overlay + "，rotateMode=" + rotateMode
                + "，colorDeviation=" + colorDeviation + "，GPURender=" + GPURender
                + "，autoRotation=" + autoRotation + "，HWCodec=" + HWCodec
                + "，mode=" + mode.videoMode;
    }

    /**
     * 视频采集质量
     */
    public static class AnyChatVideoQuality {
        public int quality = 3;
    }

    /**
     * 视频数据发送模式
     */
    public enum AnyChatVideoMode {
        /**
         * The only mode. Its videoMode value 1 is what toStrVideoOpt prints.
         */
        BRAC_VIDEO_MODE_LOCAL(1);// 本地模式

        public final int videoMode;

        AnyChatVideoMode(int videoMode) {
            this.videoMode = videoMode;
        }
    }
}
