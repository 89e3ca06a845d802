package com.solvilor.loansapp.ui.interview.commom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaActionSound;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * 视频面签页面的公共方法：提示、声音、计时文字、缩略图与打开文件。
 */
public class BaseMethod {

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Plays a system camera sound: type 2 the shutter click, any other type the start-recording
     * tone.
     */
    public static void playSound(Context context, int type) {
        // Type 2 picks the shutter click; every other value, including unknown ones, picks the
        // recording tone.
        new MediaActionSound().play(type == 2
                ? MediaActionSound.SHUTTER_CLICK : MediaActionSound.START_VIDEO_RECORDING);
    }

    /**
     * 录制时长文字 mm:ss, e.g. 75 gives "01:15".
     */
    public static String getTimeShowStr(int seconds) {
        // Minutes are not capped at 59: 3725 gives "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * An intent that opens the file at path in an app for the given MIME type, e.g. "video/*".
     */
    public static Intent getIntent(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        return intent;
    }

    /**
     * 图片缩略图: the image decoded at a reduced sample size, then centre-cropped to
     * width x height. Null when the file cannot be decoded.
     */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image size, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer division: 4000x3000 to 200x200 gives min(20, 15) = 15, which the decoder may
        // round down to a power of two; a target larger than the image gives 0, raised to 1 below.
        // A width or height of 0 throws.
        int scale = Math.min(options.outWidth / width, options.outHeight / height);
        options.inSampleSize = Math.max(1, scale);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT recycles the decoded bitmap; use only the returned one.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
