/*
 * Stand-in for the ICBC face SDK's entry point (com.icbc.bas.face, not served by any registry):
 * keeps the capture callback and starts the face screen for a result.
 */
package com.icbc.bas.face.utils;

import android.app.Activity;
import android.content.Intent;

import com.icbc.bas.face.defines.ILiveCheckCallback;
import com.icbc.bas.face.main.BASFaceConfig;

public class BASFaceHelper {

    private static BASFaceHelper instance;

    private ILiveCheckCallback liveCheckCallback;

    public static synchronized BASFaceHelper getInstance() {
        if (instance == null) {
            instance = new BASFaceHelper();
        }
        return instance;
    }

    public void startLiveCheckService(Activity activity, Class<? extends Activity> faceActivity,
                                      BASFaceConfig config, int requestCode, ILiveCheckCallback callback) {
        liveCheckCallback = callback;
        activity.startActivityForResult(new Intent(activity, faceActivity), requestCode);
    }

    public ILiveCheckCallback getLiveCheckCallback() {
        return liveCheckCallback;
    }
}
