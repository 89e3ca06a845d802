/*
 * Callback interface of the AnyChat core SDK (stand-in, not served by any registry; see
 * AnyChatCoreSDK): hook to encrypt or decrypt outgoing and incoming data.
 */
package com.soltetra.anychat;

public interface AnyChatDataEncDecEvent {
	int OnAnyChatDataEncDec(int dwUserId, int dwFlags, byte[] lpBuf, int dwLen, AnyChatOutParam outparam);
}
