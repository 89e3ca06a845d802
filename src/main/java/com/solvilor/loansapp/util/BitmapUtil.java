package com.solvilor.loansapp.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具。
 */
public class BitmapUtil {

	/**
	 * Writes the bitmap to the file at path: PNG when the path ends with ".png", JPEG (quality
	 * 100) otherwise. Returns false when there is no bitmap or the file cannot be written.
	 */
	public static boolean saveBitmap2file(Bitmap bitmap, String path) {
		if (bitmap == null) {
			return false;
		}
		// The extension check ignores case, so ".PNG" also gives PNG.
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		// try-with-resources closes the stream on every path, including a failed compress.
		try (FileOutputStream out = new FileOutputStream(path)) {
			return bitmap.compress(format, 100, out);
		} catch (IOException e) {
			return false;
		}
	}
}
