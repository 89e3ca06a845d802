/*
 * Stand-in for the ICBC face SDK's capture result (com.icbc.bas.face, not served by any registry):
 * the photo taken, and the two ways to end the check. Both finish the face screen with RESULT_OK;
 * success() passes "bas_result_success"=true, "result_image_path" and "result_video_data" (empty:
 * the stand-in records no video); fail() passes "bas_result_success"=false with
 * "bas_result_error_code" and "bas_result_error_message".
 */
package com.icbc.bas.face.base;

import android.app.Activity;
import android.content.Intent;

public class Result {

    private static final int ERROR_NOT_CONFIRMED = 1001;

    private final Activity activity;
    private final String imagePath;

    public Result(Activity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void success() {
        Intent data = new Intent();
        data.putExtra("bas_result_success", true);
        data.putExtra("result_image_path", imagePath);
        data.putExtra("result_video_data", "");
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void fail() {
        Intent data = new Intent();
        data.putExtra("bas_result_success", false);
        data.putExtra("bas_result_error_code", ERROR_NOT_CONFIRMED);
        data.putExtra("bas_result_error_message", "采集结果未通过确认");
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
