/*
 * Holds every setting AnyChatRecord reads when it starts or stops a recording, with defaults for
 * all but the user ID, the stream list and the optional file name and watermark content. The
 * stream list has no default and must hold at least one entry, or startRecord returns -2.
 * setPicWatermark and setTextWatermark turn their arguments into the JSON objects that
 * AnyChatRecord places under watermark and textoverlay, and AnyChatRecord passes the stored fields
 * in. The nested enums name the choices for layout, mode, content, file type and clip mode. In
 * AnyChatRecord only the file type and clip mode numbers reach the SDK; the others are mapped to
 * flags by its switches.
 */
package com.soltetra.anychat.record;

import android.os.Environment;

import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.List;

public class AnyChatRecordOpt
{
	/*
	 * 录制参数声明
	 * 	userID 				录制的用户ID
	 * 	recordlayout 		录制布局
	 * 	streamlist 		录制的流列表
	 *  width  			录制视频的宽
	 *  heigh  			录制视频的高
	 *  mode  				录制方式
	 *  content 			录制内容
	 *  filename 			录制文件名称
	 *  localFilePath 		录像本地保存路径
	 *  recordClipMode 		裁剪模式
	 */
	private int userID;
	/**
	 * Defaults to single view, which AnyChatRecord turns into flag 2048 and recordlayout 1.
	 */
	private AnyChatRecordLayoutType recordlayout = AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_SINGLE_VIEW;
	/**
	 * AnyChatRecord reads each entry's user ID, stream index and record index.
	 */
	private List<AnyChatRecordStreamOpt> streamlist;
	/**
	 * Sent as the recording width option; together with heigh the default output is 640 by 480.
	 */
	private int width = 640;
	private int heigh = 480;
	
	/**
	 * Local mode adds nothing to AnyChatRecord's flag sum.
	 */
	private AnyChatRecordMode mode = AnyChatRecordMode.BRAC_RECORD_LOCAL_MODE;
	private AnyChatRecordContent content = AnyChatRecordContent.BRAC_RECORD_DEFAULT_CONTENT;
	/**
	 * AnyChatRecord sends this type's number minus one, so the MP4 default sends 0.
	 */
	private AnyChatRecordFileType fileType = AnyChatRecordFileType.BRAC_RECORD_FILE_TYPE_MP4;
	/**
	 * Null unless set; AnyChatRecord adds a filename key only when it is non-null.
	 */
	private String fileName;
	/**
	 * Built once per instance from the external storage directory plus /AnyChat/Recording, and
	 * sent as the recording directory option.
	 */
	private String localFilePath = Environment.getExternalStorageDirectory()+ "/AnyChat/Recording";
	/**
	 * AUTO passes 2 as the clip mode option.
	 */
	private AnyChatRecordClipMode recordClipMode = AnyChatRecordClipMode.BRAC_RECORD_CLIPMODE_AUTO;
	/*
	 * 图片水印信息参数说明：
	 * 		json的水印信息格式为：{"watermark": {alpha:水印透明度, posx:水印X位置, posy:水印Y位置,
	 * 											overlayimgwidth:水印图片宽,
	 * 											overlayimgheight:水印图片高,
	 * 											imagepath:水印图片路径
	 *								}
	 * 						}
	 */
	private int picAlpha = 100;
	/**
	 * Position and size defaults for the image watermark; they reach the SDK only when imagepath
	 * is non-empty.
	 */
	private int picPosx = 5;  
	private int picPosy = 5;
	private int overlayimgwidth = 75;
	private int overlayimgheight = 35;
	/**
	 * Decides whether an image watermark is sent, because AnyChatRecord checks its string for
	 * non-zero length.
	 */
	private String imagepath;
	/*
	 * 文字水印信息参数说明：
	 * 		json的文字信息格式为：{"textoverlay":{fontcolor:字体颜色, alpha:水印透明度,
	 * 												posx:水印X位置, posy:水印Y位置, 
	 * 												fontsize:字体大小,	text:文字内容
	 * 					}
	 *					}
	 */
	private String fontcolor = "0xffffff";
	/**
	 * The text watermark settings follow the same rule as the image ones: they are sent only when
	 * text is non-empty.
	 */
	private int textAlpha = 100;
	private int textPosx = 5;
	private int textPosy = 5;
	private int fontsize = 23;
	/**
	 * The string whose length decides whether a textoverlay object is sent at all.
	 */
	private String text;
	
	public AnyChatRecordOpt()
	{
		super();
	}
	public int getUserID()
	{
		return userID;
	}
	public void setUserID(int userID)
	{
		this.userID = userID;
	}
	
	public AnyChatRecordLayoutType getRecordlayout()
	{
		return recordlayout;
	}
	public void setRecordlayout(AnyChatRecordLayoutType recordlayout)
	{
		this.recordlayout = recordlayout;
	}
	public int getWidth()
	{
		return width;
	}
	public void setWidth(int width)
	{
		this.width = width;
	}
	public int getHeigh()
	{
		return heigh;
	}
	public void setHeigh(int heigh)
	{
		this.heigh = heigh;
	}
	public AnyChatRecordMode getMode()
	{
		return mode;
	}
	public void setMode(AnyChatRecordMode mode)
	{
		this.mode = mode;
	}
	public AnyChatRecordContent getContent()
	{
		return content;
	}
	public void setContent(AnyChatRecordContent content)
	{
		this.content = content;
	}
	public AnyChatRecordFileType getFileType()
	{
		return fileType;
	}
	public void setFileType(AnyChatRecordFileType fileType)
	{
		this.fileType = fileType;
	}
	public String getFileName()
	{
		return fileName;
	}
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
	public String getLocalFilePath()
	{
		return localFilePath;
	}
	public void setLocalFilePath(String localFilePath)
	{
		this.localFilePath = localFilePath;
	}
	public AnyChatRecordClipMode getRecordClipMode()
	{
		return recordClipMode;
	}
	public void setRecordClipMode(AnyChatRecordClipMode recordClipMode)
	{
		this.recordClipMode = recordClipMode;
	}	
	public int getPicAlpha()
	{
		return picAlpha;
	}
	public void setPicAlpha(int picAlpha)
	{
		this.picAlpha = picAlpha;
	}
	public int getPicPosx()
	{
		return picPosx;
	}
	public void setPicPosx(int picPosx)
	{
		this.picPosx = picPosx;
	}
	public int getPicPosy()
	{
		return picPosy;
	}
	public void setPicPosy(int picPosy)
	{
		this.picPosy = picPosy;
	}
	public int getOverlayimgwidth()
	{
		return overlayimgwidth;
	}
	public void setOverlayimgwidth(int overlayimgwidth)
	{
		this.overlayimgwidth = overlayimgwidth;
	}
	public int getOverlayimgheight()
	{
		return overlayimgheight;
	}
	public void setOverlayimgheight(int overlayimgheight)
	{
		this.overlayimgheight = overlayimgheight;
	}
	public String getImagepath()
	{
		return imagepath;
	}
	public void setImagepath(String imagepath)
	{
		this.imagepath = imagepath;
	}
	public String getFontcolor()
	{
		return fontcolor;
	}
	public void setFontcolor(String fontcolor)
	{
		this.fontcolor = fontcolor;
	}
	public int getTextAlpha()
	{
		return textAlpha;
	}
	public void setTextAlpha(int textAlpha)
	{
		this.textAlpha = textAlpha;
	}
	public int getTextPosx()
	{
		return textPosx;
	}
	public void setTextPosx(int textPosx)
	{
		this.textPosx = textPosx;
	}
	public int getTextPosy()
	{
		return textPosy;
	}
	public void setTextPosy(int textPosy)
	{
		this.textPosy = textPosy;
	}
	public int getFontsize()
	{
		return fontsize;
	}
	public void setFontsize(int fontsize)
	{
		this.fontsize = fontsize;
	}	
	public String getText()
	{
		return text;
	}
	public void setText(String text)
	{
		this.text = text;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it after setting it are seen by
	 * the next startRecord.
	 */
	public List<AnyChatRecordStreamOpt> getStreamlist()
	{
		return streamlist;
	}
	public void setStreamlist(List<AnyChatRecordStreamOpt> streamlist)
	{
		this.streamlist = streamlist;
	}

	/**
	 * Builds a new object from the arguments only and leaves the fields unchanged; a JSONException
	 * is printed and the partly filled object is still returned.
	 */
	public JSONObject setPicWatermark( int alpha, int posx, int posy,int overlayimgwidth,int overlayimgheight,String imagepath)
	{
		JSONObject watermarkObject = new JSONObject();
		try {
			watermarkObject.put("alpha", alpha);
			watermarkObject.put("posx", posx);
			watermarkObject.put("posy", posy);
			watermarkObject.put("overlayimgwidth", overlayimgwidth);
			watermarkObject.put("overlayimgheight", overlayimgheight);
			watermarkObject.put("imagepath", imagepath);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return watermarkObject;
	}
	
	/**
	 * Same pattern for the text overlay, with keys put in the order fontcolor, alpha, posx, posy,
	 * fontsize, text, so a failed put leaves the later keys out.
	 */
	public JSONObject setTextWatermark( String fontcolor, int alpha, int posx, int posy, int fontsize, String text)
	{
		JSONObject textoverlayObject = new JSONObject();
		try {
			textoverlayObject.put("fontcolor", fontcolor);
			textoverlayObject.put("alpha", alpha);
			textoverlayObject.put("posx", posx);	
			textoverlayObject.put("posy", posy);
			textoverlayObject.put("fontsize", fontsize);
			textoverlayObject.put("text", text);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return textoverlayObject;
		
	}	
	
	@Override
	public String toString()
	{			
		// Reads the stream list's size, so it expects streamlist to be set; the watermark fields
		// are not included.
		return new StringBuffer()
		.append("userID=" + this.getUserID())
		.append("，recordlayout=" + this.getRecordlayout())
		.append("，streamlist=" + this.getStreamlist().size())
		.append("，width=" + this.getWidth())
		.append("，heigh=" + this.getHeigh())
		.append("，mode=" + this.getMode())
		.append("，content=" + this.getContent())
		.append("，fileType=" + this.getFileType())
		.append("，fileName=" + this.getFileName())
		.append("，localFilePath=" + this.getLocalFilePath())	
		.toString();
	}	
	/*
	 * 	录像裁剪模式定义,枚举
	 */
	public enum AnyChatRecordClipMode
	{	
		BRAC_RECORD_CLIPMODE_UNKNOW(1),
		BRAC_RECORD_CLIPMODE_AUTO(2),
		BRAC_RECORD_CLIPMODE_OVERLAP(3),
		BRAC_RECORD_CLIPMODE_SHRINK(4),
		BRAC_RECORD_CLIPMODE_STRETCH(5),
		BRAC_RECORD_CLIPMODE_DYNAMIC(6);
	    
		/**
		 * Passed straight to the SDK clip option, so UNKNOW sends 1 and DYNAMIC sends 6.
		 */
		protected int clipMode;
		private AnyChatRecordClipMode(int clipMode) 
		{	
			this.clipMode = clipMode;
		}
	}
	/*
	 * 	录制内容类型定义,枚举
	 */
	public enum AnyChatRecordContent
	{	
	    BRAC_RECORD_DEFAULT_CONTENT(1),	//默认音视频混合录制
		BRAC_RECORD_AUDIO(2),		// 仅录制音频数据
		BRAC_RECORD_VIDEO(3);		// 仅录制视频数据
	    
		/**
		 * Not read by AnyChatRecord, whose switch maps DEFAULT to 3, AUDIO to 2 and VIDEO to 1.
		 */
		protected int recordContent;
		private AnyChatRecordContent(int recordContent) 
		{	
			this.recordContent = recordContent;
		}
	}	
	/*
	 * 	录制文件类型定义,枚举
	 */	
	public enum AnyChatRecordFileType
	{	
	    BRAC_RECORD_FILE_TYPE_MP4(1),	//MP4
		BRAC_RECORD_FILE_TYPE_WMV(2),	//WMV
		BRAC_RECORD_FILE_TYPE_FLV(3),	//FLV
		BRAC_RECORD_FILE_TYPE_MP3(4);	//MP3
		
		/**
		 * Subtracting one in AnyChatRecord gives SDK values 0 to 3 for MP4 through MP3.
		 */
		protected int type;
		private AnyChatRecordFileType(int type) 
		{	
			this.type = type;
		}
	}
	/*
	 * 	录制方式类型定义,枚举
	 */
	public enum AnyChatRecordMode
	{	
	    BRAC_RECORD_LOCAL_MODE(1),	// 本地混音录制
		BRAC_RECORD_SERVER_MODE(2),	// 服务器混音录制
		BRAC_RECORD_STREAM_MODE(3);	// 多流（分离）录制
		
		/**
		 * AnyChatRecord's switch ignores this number and adds 0, 4 or 32768 for local, server and
		 * stream.
		 */
		protected int mode;
		private AnyChatRecordMode(int mode) 
		{	
			this.mode = mode;
		}
	}
	/*
	 * 	录制布局类型定义,枚举
	 */
	public enum AnyChatRecordLayoutType			
	{
		BRAC_RECORD_LAYOUT_SINGLE_VIEW(1),
		BRAC_RECORD_LAYOUT_DOUBLE_VIEW(2),
		BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW(3),
		BRAC_RECORD_LAYOUT_THREE_VIEW(4),
		BRAC_RECORD_LAYOUT_THREE_VIEW_AND_PIP_VIEW(5),
		BRAC_RECORD_LAYOUT_FOUR_VIEW(6),
		BRAC_RECORD_LAYOUT_NINE_VIEW(7);
		
		/**
		 * Not read by AnyChatRecord, which chooses flags and the recordlayout count by switching
		 * on the constant; FOUR_VIEW, for example, gives flags 6960 and recordlayout 4.
		 */
		private int layoutId;
		private AnyChatRecordLayoutType(int id) 
		{
			this.layoutId = id;
		}

	}
	
}
