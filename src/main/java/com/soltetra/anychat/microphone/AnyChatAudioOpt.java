package com.soltetra.anychat.microphone;

/**
 * 音频参数：取值 -1 表示不修改 SDK 当前设置
 */
public class AnyChatAudioOpt {
	/**
	 * Every field starts at -1, which leaves that SDK setting unchanged; set only the values that
	 * must change.
	 */
	public int vadctrl = -1;// 静音检测
	public int nsctrl = -1;// 噪音抑制
	public int echoctrl = -1;// 回音消除
	public int agcctrl = -1;// 自动增益
	public int capturemode = -1;// 音频采集模式
	public AnyChatMicBoost micboost = new AnyChatMicBoost();// 音频采集Mic增强
	public int autoparam = -1;// 根据音频采集模式自动选择参数
	public int monobitrate = -1;// 单声道模式下音频编码码率
	public int stereobitrate = -1;// 双声道模式下音频编码码率
	public int playdrvctrl = -1;// 音频播放驱动
	public int softvolmode = -1;// 软件音量模式
	public int recorddrvctrl = -1;// 音频采集驱动
	public int echodelay = -1;// 回音消除延迟
	public int nslevel = -1;// 噪音抑制等级
	public int recordaudiobr = -1;// 录像音频码率

	/**
	 * Mic增强
	 */
	public static class AnyChatMicBoost {
		/**
		 * -1 here also keeps the current Mic boost setting.
		 */
		public int boots = -1;
	}
}
