/*
 * Stand-in for GalleryFinal (not served by any registry): opens the stand-in picker
 * (PhotoSelectActivity) from the application context and hands its result to the callback on
 * the main thread. Cancelling the picker reports nothing.
 */
package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    static final int MODE_SINGLE = 0;
    static final int MODE_MUTI = 1;
    static final int MODE_CAMERA = 2;

    private static CoreConfig coreConfig;
    static FunctionConfig functionConfig;
    static int requestCode;
    static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_MUTI, requestCode, config, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_CAMERA, requestCode, config, callback);
    }

    private static void open(int mode, int code, FunctionConfig config, OnHanlderResultCallback cb) {
        functionConfig = config != null ? config : coreConfig.functionConfig;
        requestCode = code;
        callback = cb;
        Intent intent = new Intent(coreConfig.context, PhotoSelectActivity.class)
                .putExtra("mode", mode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }
}
