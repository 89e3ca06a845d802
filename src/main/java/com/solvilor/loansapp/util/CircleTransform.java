package com.solvilor.loansapp.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆形图片：centre-crops the picture to a circle that fills the target size.
 */
public class CircleTransform extends BitmapTransformation {
	/**
	 * Glide's caches identify the transformation by this string alone. equals, hashCode and the
	 * disk key all use it, so every instance counts as the same. Changing it stops old disk
	 * entries from matching.
	 */
	private static final String ID = "com.solvilor.loansapp.util.CircleTransform";

	/**
	 * The context is not needed by Glide 4; the callers pass their screen.
	 */
	public CircleTransform(Context context) {
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// The result bitmap is taken from the pool where possible.
		return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CircleTransform;
	}

	@Override
	public int hashCode() {
		return ID.hashCode();
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
	}
}
