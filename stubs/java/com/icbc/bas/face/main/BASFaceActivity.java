/*
 * Stand-in for the ICBC face SDK's liveness screen (com.icbc.bas.face, not served by any
 * registry). There is no camera or liveness engine here: "开始检测" (android.R.id.button1) stores a
 * blank grey photo as a JPEG in the cache dir and hands it to the app's ILiveCheckCallback, whose
 * answer (Result.success/fail) ends the screen; "取消" (android.R.id.button2) finishes with
 * RESULT_CANCELED. Views are built in code.
 */
package com.icbc.bas.face.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.icbc.bas.face.base.Result;
import com.icbc.bas.face.defines.ILiveCheckCallback;
import com.icbc.bas.face.utils.BASFaceHelper;

import java.io.File;

import standin.CaptureScreen;

public class BASFaceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaptureScreen.show(this, "请正对屏幕进行活体检测", CaptureScreen.button(this, android.R.id.button1, "开始检测", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        }));
    }

    private void capture() {
        File out = new File(getCacheDir(), "bas_face_" + System.currentTimeMillis() + ".jpg");
        if (!CaptureScreen.saveJpeg(this, CaptureScreen.blankPhoto(480, 640), out)) {
            return;
        }
        Result result = new Result(this, out.getAbsolutePath());
        ILiveCheckCallback callback = BASFaceHelper.getInstance().getLiveCheckCallback();
        if (callback == null || !callback.onCaptureSuccess(this, result)) {
            result.success();
        }
    }
}
