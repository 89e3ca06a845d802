package com.solvilor.loansapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.baiduocr.FileUtil;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * 拍照、选图与身份证扫描入口。Request codes the screens' onActivityResult switch on:
 * picture picker 1 (6 and 1007 for the second and third slots), ID card front from the album 7,
 * back 88, ID card scan 102, crop 3, video recording 10.
 */
public class PictureUtils {
	/**
	 * GalleryFinal hands results to callback with these codes, not to onActivityResult.
	 */
	private static final int REQUEST_GALLERY_FINAL_CAMERA = 1000;
	private static final int REQUEST_GALLERY_FINAL_ALBUM = 1001;

	/**
	 * Opens the picture picker (camera offered) for one picture. type chooses the request code
	 * the result comes back under: 2 gives 6, 3 gives 1007, any other 1.
	 *
	 * @param crop  unused: callers crop separately with crop()
	 * @param video pick a video instead of a picture
	 */
	public static void doPickPhotoAction(Activity activity, boolean crop, boolean video, int type) {
		// Each picture slot on a screen gets its own code, so onActivityResult knows which slot to
		// fill.
		int requestCode = type == 2 ? 6 : type == 3 ? 1007 : 1;
		PictureSelector.create(activity)
				.openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
				.selectionMode(PictureConfig.SINGLE)
				.isCamera(true)
				.forResult(requestCode);
	}

	/**
	 * 拍照/相册/录像 dialog over GalleryFinal. Photos taken or chosen go to callback; "录制视频"
	 * (offered unless type is "1", photos only) records a video that comes back under request
	 * code 10 with its path in "video_uri".
	 *
	 * @param name     unused by the pickers
	 * @param multiple let the album choose several photos
	 */
	public static void doPickPhotoAction(final Activity activity, String name,
										 final GalleryFinal.OnHanlderResultCallback callback,
										 final boolean multiple, String type) {
		// onClick matches items by position: 0 camera, 1 album, 2 video. Reordering the entries
		// means changing the branches too.
		String[] items = "1".equals(type)
				? new String[]{"拍照", "从相册选择"}
				: new String[]{"拍照", "从相册选择", "录制视频"};
		new AlertDialog.Builder(activity)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// functionConfig is read when the item is tapped, not when the dialog
							// is built.
							GalleryFinal.openCamera(REQUEST_GALLERY_FINAL_CAMERA, ZS_FinancailApplication.functionConfig, callback);
						} else if (which == 1) {
							if (multiple) {
								GalleryFinal.openGalleryMuti(REQUEST_GALLERY_FINAL_ALBUM, ZS_FinancailApplication.functionConfig, callback);
							} else {
								GalleryFinal.openGallerySingle(REQUEST_GALLERY_FINAL_ALBUM, ZS_FinancailApplication.functionConfig, callback);
							}
						} else {
							// Records 360×480 video, from 1.5 s up to 5 minutes (300000 ms), at 20
							// fps and 600000 bps.
							MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
									.fullScreen(false)
									.smallVideoWidth(360)
									.smallVideoHeight(480)
									.recordTimeMax(5 * 60 * 1000)
									.recordTimeMin(1500)
									.maxFrameRate(20)
									.videoBitrate(600000)
									.captureThumbnailsTime(1)
									.build();
							Intent intent = new Intent(activity, MediaRecorderActivity.class);
							intent.putExtra(MediaRecorderActivity.MEDIA_RECORDER_CONFIG_KEY, config);
							// Started from activity, so the result goes to its onActivityResult
							// rather than to callback.
							activity.startActivityForResult(intent, 10);
						}
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 身份证：扫描或从相册选择. side 0 is the front, 1 the back. Scanning opens the OCR camera
	 * (request 102, photo saved to FileUtil.getSaveFile, content type echoed back); the album
	 * answers under 7 (front) or 88 (back). Returns the dialog, already shown.
	 */
	public static AlertDialog choicePictrueOrScan(final Activity activity, final int side) {
		// show() returns the dialog, so the caller can dismiss it later.
		return new AlertDialog.Builder(activity)
				.setTitle(side == 0 ? "身份证正面" : "身份证反面")
				.setItems(new String[]{"扫描身份证", "从相册选择"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// Here side 0 is the front, while scanFailDialog uses 1 for the front.
							scanIdCard(activity, side == 0);
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							// The picker answers with a content: Uri, which getImageAbsolutePath
							// resolves through the _data column.
							activity.startActivityForResult(intent, side == 0 ? 7 : 88);
						}
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 扫描失败提示 for side 1 (front) or 2 (back), offering to scan that side again.
	 */
	public static void scanFailDialog(final Activity activity, final int side) {
		new AlertDialog.Builder(activity)
				.setTitle("扫描失败")
				.setMessage(side == 1 ? "身份证正面识别失败，请重新扫描" : "身份证反面识别失败，请重新扫描")
				.setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// side 1 scans the front; any other value scans the back.
						scanIdCard(activity, side == 1);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	private static void scanIdCard(Activity activity, boolean front) {
		Intent intent = new Intent(activity, CameraActivity.class);
		// The OCR camera saves the photo to this path. The content type tells it which side it is
		// reading.
		intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(activity.getApplicationContext()).getAbsolutePath());
		intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
				front ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
		activity.startActivityForResult(intent, 102);
	}

	/**
	 * 裁剪为正方形头像; the cropped bitmap comes back under request code 3 in the "data" extra.
	 */
	public static void crop(Activity activity, Uri uri) {
		// return-data puts the cropped bitmap in the result Intent. Intent extras have a size
		// limit, so the output stays at 250×250.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 3);
	}

	/**
	 * 由 Uri 得到图片的绝对路径 (see FileUtils.getRealPathFromUri).
	 */
	public static String getImageAbsolutePath(Context context, Uri uri) {
		return FileUtils.getRealPathFromUri(context, uri);
	}

	/**
	 * 存储卡是否可用。
	 */
	public static boolean hasSdcard() {
		// Only MEDIA_MOUNTED counts; a read-only mount gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 相机是否可用 (permission granted and not held by another app): opens and releases it.
	 */
	public static boolean isCameraUseable() {
		try {
			// open() throws when the camera is busy or the permission is missing. It returns null
			// with no back camera, and release() then throws, which also gives false. The camera
			// is released at once so the screen can open it.
			Camera camera = Camera.open();
			camera.release();
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
