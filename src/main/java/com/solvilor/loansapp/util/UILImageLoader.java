/*
 * Implements GalleryFinal's image loader by passing each thumbnail request to Glide, which shows
 * the default drawable while loading.
 */
package com.solvilor.loansapp.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal 选图界面的图片加载，用 Glide 按格子大小加载缩略图。
 */
public class UILImageLoader implements ImageLoader {

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
		Glide.with(activity)
				.load(path)
				.placeholder(defaultDrawable)
				.override(width, height)
				.centerCrop()
				.into(imageView);
	}
}
