/*
 * Stand-in for the ICBC face SDK's capture callback (com.icbc.bas.face, not served by any
 * registry): called on the main thread, with the face screen as context, once a face photo is
 * taken. The receiver ends the check with result.success() or result.fail(); returning false
 * accepts the photo at once.
 */
package com.icbc.bas.face.defines;

import android.content.Context;

import com.icbc.bas.face.base.Result;

public interface ILiveCheckCallback {

    boolean onCaptureSuccess(Context context, Result result);
}
