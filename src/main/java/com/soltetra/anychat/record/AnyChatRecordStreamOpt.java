/*
 * Identifies one stream to record: the user, that user's stream index and a recording index. All
 * three are plain ints that stay 0 until set.
 */
package com.soltetra.anychat.record;

/**
 * 录制的视频流
 */
public class AnyChatRecordStreamOpt
{
	private int userID;// 用户ID
	private int streamindex;// 流序号
	private int recordindex;// 录制序号

	public int getUserID()
	{
		return userID;
	}
	public void setUserID(int userID)
	{
		this.userID = userID;
	}
	public int getStreamindex()
	{
		return streamindex;
	}
	public void setStreamindex(int streamindex)
	{
		this.streamindex = streamindex;
	}
	public int getRecordindex()
	{
		return recordindex;
	}
	public void setRecordindex(int recordindex)
	{
		this.recordindex = recordindex;
	}
}
