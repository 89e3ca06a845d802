package com.solvilor.loansapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件路径工具。
 */
public class FileUtils {

	/**
	 * 由 Uri 得到文件的绝对路径. A file: Uri, or a bare path parsed as a Uri, gives its path; a
	 * content: Uri is looked up in its provider's "_data" column. Null when the provider has no
	 * such row.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		String scheme = uri.getScheme();
		// A Uri without a scheme comes from parsing a plain path, so its path is the file path
		// itself.
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
			return uri.getPath();
		}
		String path = null;
		// query can return null, and then null is returned.
		Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// Throws IllegalArgumentException when the provider's result has no _data column.
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
			cursor.close();
		}
		return path;
	}
}
