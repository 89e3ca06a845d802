/*
 * Returns a fixed JPEG path inside the app's private files directory.
 */
package com.solvilor.loansapp.baiduocr;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "loansapp_pic.jpg");
    }

}
