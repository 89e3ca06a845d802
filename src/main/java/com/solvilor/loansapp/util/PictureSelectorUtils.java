package com.solvilor.loansapp.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择（PictureSelector）。Both forms answer under PictureConfig.CHOOSE_REQUEST with the
 * chosen pictures (PictureSelector.obtainMultipleResult).
 */
public class PictureSelectorUtils {

	/**
	 * 拍照：one picture, with the camera offered.
	 */
	public static void picSelect(Activity activity) {
		// SINGLE mode still answers with a list, holding one picture.
		PictureSelector.create(activity)
				.openGallery(PictureMimeType.ofImage())
				.selectionMode(PictureConfig.SINGLE)
				.isCamera(true)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	/**
	 * 相册多选。
	 *
	 * @param isCamera     whether the camera is offered too
	 * @param mimeType     PictureMimeType value (1 pictures, 2 videos)
	 * @param minSelectNum fewest items to choose
	 * @param maxSelectNum most items to choose
	 */
	public static void picSelect(Activity activity, boolean isCamera, int mimeType, int minSelectNum, int maxSelectNum) {
		// This uses the same request code as the single form, so a screen using both cannot tell
		// them apart in onActivityResult.
		PictureSelector.create(activity)
				.openGallery(mimeType)
				.selectionMode(PictureConfig.MULTIPLE)
				.isCamera(isCamera)
				.minSelectNum(minSelectNum)
				.maxSelectNum(maxSelectNum)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}
}
