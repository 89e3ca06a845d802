/*
 * Drives a stream recording through the AnyChat core SDK using settings held in an
 * AnyChatRecordOpt. startRecord first sets global SDK options. It then builds a JSON parameter
 * string in szUserStr (file name, watermarks, stream list, layout) and starts recording with a
 * summed flag value. completeRecord sends the same flag sum and JSON to stop, so it must follow a
 * successful startRecord on the same instance. Both store a local timestamp on success, and
 * OnAnyChatRecordEvent later passes the file path, elapsed value and those timestamps to
 * onRecordDone.
 */
package com.soltetra.anychat.record;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONArray;
import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AnyChatRecord
{
	/**
	 * Source of every recording setting; it is read again on stop, so mode or content changed
	 * between start and stop alter the stop flags.
	 */
	private AnyChatRecordOpt recordOpt;
	//录制事件回调
	private AnyChatRecordEvent recordEvent;
	private AnyChatCoreSDK anyChatCoreSDK;
	/**
	 * Layout flags computed by startRecord and reused by completeRecord; they stay 0 if stop is
	 * called without a start.
	 */
	private int flags;
	/**
	 * JSON parameters built by startRecord and sent unchanged on stop; keys are only added or
	 * overwritten, so a key set by an earlier start (such as watermark or layoutstyle) stays in
	 * later strings.
	 */
	private JSONObject  szUserStr;
	/**
	 * Local time of the last successful start, formatted yyyy-MM-dd HH:mm:ss; null until then.
	 */
	private String startTime;
	private String endTime;
	
	public AnyChatRecord()
	{
		
	}
	
	/**
	 * The only constructor that sets the options, the callback and the JSON holder that the other
	 * methods read.
	 */
	public AnyChatRecord(AnyChatRecordOpt recordOpt,AnyChatRecordEvent recordEvent)
	{
		this.recordOpt = recordOpt;
		this.recordEvent = recordEvent;
		szUserStr = new JSONObject();
	}

	/**
	 * Returns the SDK result of the start call (0 leads to the success branch), or -2 when the
	 * stream list is empty; the global options set at the top are applied even in the -2 case.
	 */
	public int startRecord() throws JSONException
	{		
		/* 
		 *  设置录制目录
		 */	           
		AnyChatCoreSDK.SetSDKOptionString(12,recordOpt.getLocalFilePath());
		//设置默认录制格式
		AnyChatCoreSDK.SetSDKOptionInt(140,recordOpt.getFileType().type-1);
		//启用摄像机片段记录模式	
		AnyChatCoreSDK.SetSDKOptionString(73,"1");
		//设置录屏的裁剪模式
		AnyChatCoreSDK.SetSDKOptionInt(144,recordOpt.getRecordClipMode().clipMode);
		//设置录制视频的高
		AnyChatCoreSDK.SetSDKOptionInt(142,recordOpt.getHeigh());
		//设置录制视频的宽
		AnyChatCoreSDK.SetSDKOptionInt(141,recordOpt.getWidth());
			
		anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);	
		
		//设置录像文件的文件名
		if(recordOpt.getFileName()!=null)
		{
			szUserStr.put("filename",recordOpt.getFileName());
		}
		/*
		 *  设置水印录像
		 */
		JSONObject watermarkObject = recordOpt.setPicWatermark(recordOpt.getPicAlpha(), recordOpt.getPicPosx(), recordOpt.getPicPosy(), recordOpt.getOverlayimgwidth(), recordOpt.getOverlayimgheight(), recordOpt.getImagepath());
		JSONObject textoverlayObject =	recordOpt.setTextWatermark(recordOpt.getFontcolor(), recordOpt.getTextAlpha(), recordOpt.getTextPosx(), recordOpt.getTextPosy(), recordOpt.getFontsize(), recordOpt.getText());
		// A watermark part is added only when its image path or text string is non-empty, so the
		// default positions and sizes alone never produce one.
		if(watermarkObject.optString("imagepath").length()>0&&textoverlayObject.optString("text").length()>0)
		{
			//同时设置图片水印和文字水印
			szUserStr.put("watermark", watermarkObject);
			szUserStr.put("textoverlay",textoverlayObject);
		}
		else if(watermarkObject.optString("imagepath").length()>0)
		{
			//仅设置图片水印
			szUserStr.put("watermark", watermarkObject);
		}
		else if(textoverlayObject.optString("text").length()>0)
		{
			//仅设置文字水印
			szUserStr.put("textoverlay",textoverlayObject);
		}
		/*
		 *  设置录制的流列表
		 */
		JSONArray streamlistArray = new JSONArray(); 
		// Each entry becomes {userid, streamindex, recordindex}, in list order.
		if(recordOpt.getStreamlist().size()>0)
		{
			for(int i=0;i<recordOpt.getStreamlist().size();i++)
			{
				JSONObject streamlistObject = new JSONObject();
				streamlistObject.put("userid",recordOpt.getStreamlist().get(i).getUserID());
				streamlistObject.put("streamindex",recordOpt.getStreamlist().get(i).getStreamindex());
				streamlistObject.put("recordindex", recordOpt.getStreamlist().get(i).getRecordindex());
				streamlistArray.put(streamlistObject);
			}
			szUserStr.put("streamlist", streamlistArray);
		}
		else
		{
			AnyChatJournal.error("streamlist = "+recordOpt.getStreamlist());
			streamlistArray.put(recordOpt.getStreamlist());
			// An empty list stops here before any recording call, leaving szUserStr holding the
			// file name and watermarks already put.
			return -2;
		}
		/*
		 * 设置视频录像的布局
		 */	
		flags = setRecordlayoutMode(recordOpt.getRecordlayout());
		// Flag sum example: server mode (4), default content (3) and single view (2048) give
		// 8192+4+3+2048 = 10247; the second argument is 1 here and 0 in completeRecord.
		int retval = anyChatCoreSDK.StreamRecordCtrlEx(
				recordOpt.getUserID(),
				1,
				8192
				+ setModeFlag(recordOpt.getMode())
				+ setRecordContent(recordOpt.getContent())
				+ flags,
				0,					
				szUserStr.toString());

	
		
		if(retval==0)
		{//获取开始录制时时间
			  Date date= new Date();
			  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			  startTime = sdf.format(date);

		}
		else
		{
			AnyChatJournal.error("录制失败");
		}
		AnyChatJournal.info("===开始录制："+retval+"===");
		return retval;	
	}

	/**
	 * Sends the stop call with the layout flags and JSON saved by startRecord, while mode and
	 * content are read again from the options.
	 */
	public int completeRecord()
	{
		anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);	
		
		int retVal = anyChatCoreSDK.StreamRecordCtrlEx(
				recordOpt.getUserID(),
				0,
				8192
				+ setModeFlag(recordOpt.getMode())
				+ setRecordContent(recordOpt.getContent())
				+ flags,							
				0,
				szUserStr.toString());
		if(retVal==0)
		{//获取结束录制时时间
			  Date date=new Date();
			  SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			  endTime = sdf.format(date);
		}
		else
		{
			AnyChatJournal.error("录制失败");
		}
		AnyChatJournal.info("===结束录制："+retVal+"===");
		return retVal;
	}

	/**
	 * Builds the result from the error code and its message, then gives filePath, elapse and the
	 * stored start and end times to onRecordDone; if building the JSON throws, the callback is
	 * skipped but the log line still runs.
	 */
	public void OnAnyChatRecordEvent( final int streamId, final int errorCode,final String filePath, final int elapse, final int flags, final int param, final String userStr)
	{	
		AnyChatResult result = new AnyChatResult(errorCode, AnyChatErrorMsg.getErrorMsg(errorCode));
		JSONObject JSONObject = new JSONObject();
		try {
			JSONObject.put("filePath",filePath);
			JSONObject.put("elapse",elapse);
			JSONObject.put("startTime",startTime);
			JSONObject.put("endTime",endTime);
			recordEvent.onRecordDone(result, JSONObject);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}		
		AnyChatJournal.info("onRecordDoneresult:"+result.toString()+"JSONObject:"+JSONObject.toString());
	}

	/**
	 * The index goes under the recordindex key and the path under filename, the object is sent as
	 * option 146, and the SDK's return value is passed back.
	 */
	public int insertFileDuringRecord(int streamindex,String filePath)
	{
		if(String.valueOf(streamindex)==null)
		{			
			AnyChatJournal.error("recordindex="+streamindex);
		}
		JSONObject object = new JSONObject();
		try {
			object.put("recordindex", streamindex);
			object.put("filename", filePath);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		int retVal = AnyChatCoreSDK.SetSDKOptionString(146,object.toString());
		AnyChatJournal.info("==="+ retVal+"===");
		return retVal;
	}

	/**
	 * Maps the mode to its flag: local 0, server 4, stream 32768; a null mode throws
	 * NullPointerException at the switch.
	 */
	public int setModeFlag(AnyChatRecordOpt.AnyChatRecordMode mode)
	{
		int modeFlag = 0;
		switch (mode) {
		case BRAC_RECORD_LOCAL_MODE:
			break;
		case BRAC_RECORD_SERVER_MODE:
			modeFlag = 4; 
			break;
		case BRAC_RECORD_STREAM_MODE:
			modeFlag = 32768;
			break;

		}
		return modeFlag;
	}
	
	/**
	 * The value comes from this switch, not from the enum's own number: default content 3, audio
	 * 2, video 1.
	 */
	public int setRecordContent(AnyChatRecordOpt.AnyChatRecordContent content)
	{
		int recordContent = 0;
		switch (content) {
		case BRAC_RECORD_DEFAULT_CONTENT:
			recordContent = 3;
			break;
		case BRAC_RECORD_AUDIO:
			recordContent = 2; 
			break;
		case BRAC_RECORD_VIDEO:
			recordContent = 1;
			break;
		}
		return recordContent;
	}	
	
	/*
	 * 录像布局设置：写入recordlayout参数并返回对应的录制标志
	 */
	public int setRecordlayoutMode(AnyChatRecordOpt.AnyChatRecordLayoutType recordlayout)
	{
		// Besides returning the flags, each case writes recordlayout into szUserStr; double and
		// double-PIP both write 2 but return different flags, while the three, three-with-PIP,
		// four and nine views share 6960.
		int flags = 0;
		switch(recordlayout)
		{
			case BRAC_RECORD_LAYOUT_SINGLE_VIEW:			
				flags = 2048;			
				szUserStr.put("recordlayout", 1);						
				break;
			case BRAC_RECORD_LAYOUT_DOUBLE_VIEW:
				flags = 2864;
				szUserStr.put("recordlayout", 2);
				break;
			case BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW:
				flags = 6704;			
				szUserStr.put("recordlayout", 2);
				break;
			case BRAC_RECORD_LAYOUT_THREE_VIEW:			
				flags = 6960;
				szUserStr.put("recordlayout", 3);
				break;
			case BRAC_RECORD_LAYOUT_THREE_VIEW_AND_PIP_VIEW:			
				flags = 6960;
				szUserStr.put("layoutstyle", 1);
				szUserStr.put("recordlayout", 3);
				break;
			case BRAC_RECORD_LAYOUT_FOUR_VIEW:
				flags = 6960;
				szUserStr.put("recordlayout", 4);
				break;
			case BRAC_RECORD_LAYOUT_NINE_VIEW:
				flags = 6960;
				szUserStr.put("recordlayout", 9);
				break;
		}	
		return flags;	
	}
	
}
