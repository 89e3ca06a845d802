/*
 * Sends multipart form POSTs to the app's REST server through OkGo and hands each reply back to
 * the screen that started it. Every method builds the URL by appending the caller's endpoint name
 * to one fixed base address, optionally shows a progress dialog, and runs the request
 * asynchronously with a StringCallback. Each reply follows the same path: the dialog is closed, an
 * empty body is dropped, a body starting with <html> becomes onCancel, a respCode of 0 becomes
 * onFail, and anything else has its respData passed to onSuccess. The overloads differ only in the
 * file field name, whether an index or type is forwarded, and whether the receiver is an activity
 * or a fragment.
 */
package com.solvilor.loansapp.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.widget.Dialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Static helpers with no fields of their own; the only state they share is the progress dialog
 * that Dialog shows and closes.
 */
public class HttpUtils {


    /**
     * Uploads the list under the form field "files" and reports to the activity's two-argument
     * onSuccess and onFail. mContext must be a BaseActivity, because every callback result is cast
     * to it, and it also supplies the error text resource.
     */
    public static void postFile(Context mContext, String httpUrl, HashMap<String, String> map, List<File> files, boolean showProgress) {
        // The dialog opened here is closed in whichever callback finishes the request: onSuccess
        // or onError.
        if (showProgress) Dialog.showProgeress(mContext);
        // The endpoint name is appended unchanged, so httpUrl must not start with a slash. The
        // same httpUrl is passed back to the callbacks so one activity can tell its requests
        // apart.
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(map, true)
                .addFileParams("files", files);
        // Execution is asynchronous; this method returns at once and the result arrives later
        // through the callbacks below.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the Response object itself, not the body text.
                Log.e("response=" + response);
                // Closing comes before the empty check, so an empty body still clears the dialog
                // even though no callback on the activity is then made.
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;

                // Only a body whose first six characters are exactly <html> takes this path; the
                // caller gets onCancel with a fixed message instead of a parse.
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                // Gson reads only the envelope fields that BaseModel declares, here used to decide
                // failure or success.
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                // A respCode of 0 means failure and every other value means success; for example
                // {"respCode":0} goes to onFail, while {"respCode":1,"respData":{"id":5}} goes to
                // onSuccess.
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    // The body is parsed a second time with fastjson so respData can be taken out
                    // as raw text without a Java type for it.
                    JSONObject ob = JSON.parseObject(s);
                    // When respData is an object or array, getString returns its JSON text. With
                    // the example above, data becomes {"id":5}; it is null when the key is
                    // missing.
                    String data = ob.getString("respData");
                    Log.e("data=" + data);
                    ((BaseActivity) mContext).onSuccess(data, httpUrl);
                }

            }

            // Upload progress is ignored here; the dialog only shows that work is in progress.
            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // onError covers transport failures and other errors that OkGo reports here. Every
                // such failure becomes onCancel with the err_net string.
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Same as the list upload above, but the caller's index is forwarded to the three-argument
     * onSuccess. A failure still goes to the two-argument onFail, so the index is lost on that
     * path.
     */
    public static void postFile(Context mContext, String httpUrl, HashMap<String, String> map, List<File> files, boolean showProgress, int index) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(map, true)
                .addFileParams("files", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("response=" + response);
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;

                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    // The index is captured from the enclosing call, so each in-flight upload
                    // reports its own position.
                    Log.e("data=" + data);
                    ((BaseActivity) mContext).onSuccess(data, httpUrl, index);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Same flow as the first postFile, but the files are sent under the field name
     * "multipartFile".
     */
    public static void postFileMult(Context mContext, String httpUrl, HashMap<String, String> map, List<File> files, boolean showProgress) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(map, true)
                .addFileParams("multipartFile", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("response=" + response);
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    Log.e("data=" + data);
                    ((BaseActivity) mContext).onSuccess(data, httpUrl);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Uploads under the field name "file". An imgType of -1 acts as a marker to use the
     * two-argument onFail and onSuccess; any other value, for example 2, is forwarded so the
     * activity can tell which image slot the reply belongs to.
     */
    public static void postFileMult1(Context mContext, String httpUrl, HashMap<String, String> map, List<File> files, boolean showProgress, int imgType) {
        //展示进度条
        if (showProgress) Dialog.showProgeress(mContext);
        //通过网络接口请求json数据
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl).tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(map, true).addFileParams("file", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Unlike the first overloads, this logs the body text rather than the Response
                // object.
                Log.e("response=" + s.toString());
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s.toString())) return;
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                //把Json数据转换成对象
                BaseModel baseModel = new Gson().fromJson(s.toString(), BaseModel.class);
                //如果返回数据保存状态为0，则提示错误状态
                if (baseModel.getRespCode() == 0) {
                    //根据imgType判断是否是图片标识
                    if (imgType == -1)
                        ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                    else
                        ((BaseActivity) mContext).onFail(baseModel, httpUrl, imgType);
                } else {
                    //解析Json数据
                    JSONObject ob = JSON.parseObject(s.toString());
                    //通过关键字\respData\获取data数据
                    String data = ob.getString("respData");
                    // Logs the whole body, not only the extracted respData.
                    Log.e("respData=" + s);
                    //根据imgType判断是否是图片标识
                    if (imgType == -1)
                        ((BaseActivity) mContext).onSuccess(data, httpUrl);
                    else
                        ((BaseActivity) mContext).onSuccess(data, httpUrl, imgType);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Combines the "multipartFile" field name with the same -1 marker rule for imgType as
     * postFileMult1.
     */
    public static void postFileMult(Context mContext, String httpUrl, HashMap<String, String> map, List<File> files, boolean showProgress, int imgType) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(map, true)
                .addFileParams("multipartFile", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("response=" + s.toString());
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s.toString())) return;
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s.toString(), BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    // With imgType -1 the failure looks the same to the activity as one from the
                    // plain postFileMult.
                    if (imgType == -1)
                        ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                    else
                        ((BaseActivity) mContext).onFail(baseModel, httpUrl, imgType);
                } else {
                    JSONObject ob = JSON.parseObject(s.toString());
                    String data = ob.getString("respData");
                    Log.e("respData=" + s);
                    // Success branches on the same marker, so one activity can receive both tagged
                    // and untagged replies.
                    if (imgType == -1)
                        ((BaseActivity) mContext).onSuccess(data, httpUrl);
                    else
                        ((BaseActivity) mContext).onSuccess(data, httpUrl, imgType);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Uploads a single File, still under the field name "files", through params(key, file) instead
     * of addFileParams.
     */
    public static void postFile(Context mContext, String httpUrl, HashMap<String, String> map, File file, boolean showProgress) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(map, true)
                .params("files", file);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("response=" + response);
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;

                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    Log.e("data=" + data);
                    ((BaseActivity) mContext).onSuccess(data, httpUrl);
                }

            }

            // This is the only upload method that logs progress; the value comes from OkGo as a
            // fraction of totalSize.
            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                Log.e("upProgress", progress + "");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Sends only text fields; isMultipart(true) is still set, so the fields are encoded as
     * multipart form data rather than URL-encoded.
     */
    public static void post(Context mContext, String httpUrl, HashMap<String, String> params, boolean showProgress) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(params, true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the raw body before any check, so empty and HTML replies also show up in
                // the log.
                Log.e("response=" + s);
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    Log.e("data=" + data);
                    ((BaseActivity) mContext).onSuccess(data, httpUrl);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Same request as post, but on success the whole parsed JSONObject is passed to onSuccess
     * instead of only respData. The activity can then read respData and any other top-level keys
     * itself.
     */
    public static void post_fee(Context mContext, String httpUrl, HashMap<String, String> params, boolean showProgress) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(params, true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("response=" + s);
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    // The data string here is used only for the log line below; the activity
                    // receives ob.
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    ob.getString("respMap");
                    Log.e("data=" + data);
                    ((BaseActivity) mContext).onSuccess(ob, httpUrl);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }


    /**
     * Forwards type only on success; a respCode of 0 calls the two-argument onFail without it.
     */
    public static void post(Context mContext, String httpUrl, HashMap<String, String> params, boolean showProgress, int type) {
        if (showProgress) Dialog.showProgeress(mContext);
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(params, true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // This overload does not log the body before the checks.
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;
                if (s.startsWith("<html>")) {
                    ((BaseActivity) mContext).onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    ((BaseActivity) mContext).onFail(baseModel, httpUrl);
                } else {
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    Log.e("respData=" + s);
                    ((BaseActivity) mContext).onSuccess(data, httpUrl, type);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }

    /**
     * Fragment version: the fragment receives onCancel, onFail and onSuccess directly, and type is
     * forwarded on both the failure and the success paths. The parameters are final so the
     * anonymous callback can capture them.
     */
    public static void post(final BaseFragment mContext, final String httpUrl, HashMap<String, String> params, final boolean showProgress, final int type) {
        // The dialog needs an activity context, so it is taken from the fragment. That requires
        // the fragment to be attached when this is called.
        if (showProgress) Dialog.showProgeress(mContext.getActivity());
        // The request is tagged with the fragment rather than an activity, so it is grouped under
        // the fragment in OkGo.
        PostRequest request = OkGo.post("http://loans.example:8081/rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)       //强制使用multipart/form-data表单上传
                .params(params, true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("response=" + s);
                if (showProgress) Dialog.closeProgeress();
                if (TextUtils.isEmpty(s)) return;
                if (s.startsWith("<html>")) {
                    // No cast is needed here; the fragment's own onCancel receives the message.
                    mContext.onCancel("服务器异常");
                    return;
                }
                BaseModel baseModel = new Gson().fromJson(s, BaseModel.class);
                if (baseModel.getRespCode() == 0) {
                    // Unlike the activity overloads, the failure callback also carries type. This
                    // lets the fragment tell apart several failed requests to the same endpoint.
                    mContext.onFail(baseModel, httpUrl, type);
                } else {
                    JSONObject ob = JSON.parseObject(s);
                    String data = ob.getString("respData");
                    Log.e("data=" + data);
                    mContext.onSuccess(data, httpUrl, type);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (showProgress) Dialog.closeProgeress();
                // The error text comes from the fragment's resources, so the fragment must still
                // be attached when the request fails.
                mContext.onCancel(mContext.getResources().getString(R.string.err_net));
            }

        });
    }
}
