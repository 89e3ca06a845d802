/*
 * Connects GalleryFinal's scroll pausing to Glide: the base class decides when to pause or resume,
 * and these overrides stop or restart Glide's requests for the listener's activity.
 */
package com.solvilor.loansapp.util;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * GalleryFinal 选图界面滑动时暂停 Glide 加载，停下后恢复。
 */
public class UILPauseOnScrollListener extends PauseOnScrollListener {

	public UILPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
		super(pauseOnScroll, pauseOnFling);
	}

	@Override
	public void resume() {
		Glide.with(getActivity()).resumeRequests();
	}

	@Override
	public void pause() {
		Glide.with(getActivity()).pauseRequests();
	}
}
