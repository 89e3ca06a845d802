/*
 * Stand-in for the AnyChat core SDK's video render helper (not served by any registry; see
 * AnyChatCoreSDK): binds surfaces to render slots and records which user each slot shows. No frames
 * arrive in the stand-in, so nothing is drawn on them.
 */
package com.soltetra.anychat;

import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

public class AnyChatVideoHelper {
	private final Map<Integer, SurfaceHolder> mSurfaces = new HashMap<Integer, SurfaceHolder>();
	private final Map<Integer, Integer> mUsers = new HashMap<Integer, Integer>();
	private int mNextIndex = 0;

	// 绑定显示界面，返回显示序号
	public int bindVideo(SurfaceHolder holder) {
		int index = mNextIndex++;
		mSurfaces.put(index, holder);
		return index;
	}

	public void SetVideoUser(int index, int userId) {
		mUsers.put(index, userId);
	}

	public void UnBindVideo(int index) {
		mSurfaces.remove(index);
		mUsers.remove(index);
	}
}
