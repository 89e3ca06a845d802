/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): transparent buffers and received files.
 */
package com.soltetra.anychat;

public interface AnyChatTransDataEvent {
	void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen);

	void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen);

	void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf, int dwLen, int wParam, int lParam, int dwTaskId);

	void OnAnyChatTransFile(int dwUserid, String FileName, String TempFilePath, int dwFileLength, int wParam,
			int lParam, int dwTaskId);
}
