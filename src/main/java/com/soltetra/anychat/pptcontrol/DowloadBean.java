/*
 * Mutable description of one file to download: its id, source URL, MD5, type and local save path.
 * AnyChatDownloadTask fills it from its constructor arguments, storing the numeric file type as a
 * string, and hands it to AnyChatDownload. The file id is also the key for cancelling and for
 * status lookups.
 */
package com.soltetra.anychat.pptcontrol;

/**
 * 下载文件信息
 */
public class DowloadBean {
	private String fileid;// 文件ID
	private String fileurl;// 文件地址
	private String filemd5;// 文件MD5
	private String filetype;// 文件类型
	private String savepath;// 保存路径

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getFileurl() {
		return fileurl;
	}

	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	public String getFilemd5() {
		return filemd5;
	}

	public void setFilemd5(String filemd5) {
		this.filemd5 = filemd5;
	}

	public String getFiletype() {
		return filetype;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public String getSavepath() {
		return savepath;
	}

	public void setSavepath(String savepath) {
		this.savepath = savepath;
	}
}
