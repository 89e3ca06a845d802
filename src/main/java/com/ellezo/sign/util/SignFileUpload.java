/*
 * Posts one picture file, with the store type, order number and user id, as a multipart form to
 * the image server URL kept in the session. The answer's code decides the outcome. "0" hands the
 * data text to onUploadSuccess. Any other code shows msg and calls onDownloadFailed, and answers
 * that can't be parsed and network failures also end in onDownloadFailed. A loading dialog stays
 * up while the upload runs.
 */
package com.ellezo.sign.util;

import android.app.Activity;

import com.ellezo.sign.callback.UploadCallback;
import com.ellezo.sign.entity.ElectronSignBean;
import com.ellezo.sign.http.CallServer;
import com.ellezo.sign.http.Result;
import com.ellezo.sign.http.SimpleHttpListener;
import com.ellezo.sign.http.StringRequest;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:签约图片（活体照片、手绘签名）上传到 upload/setting 给出的图片服务器。
 * 成功时回调服务器返回的 data（含 fileName），否则提示并回调 onDownloadFailed。
 */
public class SignFileUpload {

    private Activity activity;
    private UploadCallback callback;

    public SignFileUpload(Activity activity, UploadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void OssUpload(String path, ElectronSignBean bean) {
        // putPicUrl and putstoretype must have run earlier. Unset values come back as empty
        // strings, and an empty store type is still sent.
        StringRequest request = new StringRequest(SessionUtils.getPicUrl(), RequestMethod.POST);
        request.add("storetype", SessionUtils.getstoretype());
        // A null orderNo or userId is left out of the form, as StringRequest.add skips null
        // values.
        request.add("orderNo", bean.getOrderNo());
        request.add("userId", bean.getUserId());
        request.add("file", new File(path));
        // what is 0; canCancel is true but cancelable is false, so the back key can't dismiss the
        // dialog and the upload runs until it gets an answer or fails.
        CallServer.getInstance().add(activity, 0, request, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                try {
                    // The body is parsed whatever the HTTP status; a body that isn't JSON, or has
                    // no code, lands in the catch below.
                    JSONObject obj = new JSONObject(result.getResult());
                    if ("0".equals(obj.getString("code"))) {
                        // If data holds an object or a number, getString returns it as text.
                        callback.onUploadSuccess(obj.getString("data"));
                    } else {
                        Toast.custom(obj.getString("msg"));
                        callback.onDownloadFailed();
                    }
                } catch (JSONException e) {
                    Toast.custom("图片上传失败");
                    callback.onDownloadFailed();
                }
            }

            @Override
            public void onFailed(int what) {
                // super keeps the network-error toast before the caller is told.
                super.onFailed(what);
                callback.onDownloadFailed();
            }
        }, true, false, true, "图片上传中...");
    }
}
