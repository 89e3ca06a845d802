/*
 * Stand-in for Baidu OCR's native image-quality helper (not served by any registry). The stand-in
 * camera has no native quality model to load, so init reports no error and release has nothing to
 * free.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
