/*
 * Snapshot request: target user id, stream index and local save folder. The stream index is a
 * string that AnyChatSnapshot converts with AnyChatConverterUtils.toInt, so a null or non-numeric
 * value becomes stream 0.
 */
package com.soltetra.anychat.record;

/**
 * 拍照参数
 */
public class AnyChatSnapshotOpt
{
	private int userId;// 用户ID
	private String streamIdx;// 流序号
	private String localFilePath;// 照片本地保存路径

	public int getUserId()
	{
		return userId;
	}
	public void setUserId(int userId)
	{
		this.userId = userId;
	}
	public String getStreamIdx()
	{
		return streamIdx;
	}
	public void setStreamIdx(String streamIdx)
	{
		this.streamIdx = streamIdx;
	}
	public String getLocalFilePath()
	{
		return localFilePath;
	}
	public void setLocalFilePath(String localFilePath)
	{
		this.localFilePath = localFilePath;
	}
}
