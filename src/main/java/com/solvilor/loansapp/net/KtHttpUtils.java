/*
 * Sends form posts, with or without attached files, to one fixed REST base address and reports the
 * outcome back to the calling screen. Each public method follows the same path: it may show a
 * progress dialog, builds an OkGo multipart POST tagged with the caller, then closes the dialog in
 * the callback and routes the reply. An empty body is dropped, a body starting with "<html>" goes
 * to onCancel, a respCode of 0 goes to onFail, and any other reply goes to onSuccess with the raw
 * respData text. Transport errors go to onCancel with the err_net string resource.
 */
package com.solvilor.loansapp.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.widget.Dialog;
import com.solvilor.loansapp.zhentianloansapp.ui.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Has no fields, so each call builds its own request and callback and calls share no state in this
 * class.
 */
public class KtHttpUtils {


    /**
     * Uploads the list under the repeated form field "files" together with the text fields in map.
     * mContext must be a BaseActivity because every callback casts it. blan decides whether a
     * progress dialog is shown now and closed when the reply or error arrives. httpUrl is appended
     * to the base address and is also passed back to the callbacks, so one activity can tell its
     * requests apart.
     */
    public static void postFile(Context mContext, String httpUrl, HashMap<String, String> map, List<File> list, boolean blan) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        // Tagging with the context lets OkGo cancel all requests of this screen by that tag.
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .addFileParams("files", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("response=" + response);
                        // The dialog is closed before the empty-body return, so an empty reply
                        // still removes it.
                        if (blan)
                            Dialog.closeProgeress();
                        // An empty body ends here without calling onSuccess, onFail or onCancel,
                        // so the activity gets no result for such a reply.
                        if (TextUtils.isEmpty(s))
                            return;
                        // A body that begins with "<html>" is treated as an error page rather than
                        // JSON and is reported through onCancel with a fixed message.
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                        } else {
                            // Gson reads only the envelope to get respCode. The payload is read
                            // separately below so it can be handed on as raw text.
                            BaseModel b = new Gson().fromJson(s, BaseModel.class);
                            // respCode 0 means failure and any other value means success. A reply
                            // with respCode 0 reaches onFail with the whole BaseModel, while
                            // respCode 1, 200 or -5 all reach onSuccess.
                            if (b.getRespCode() == 0) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                // fastjson getString returns respData as text. If respData is an
                                // object such as {"id":7}, data holds the JSON text of that
                                // object, and the activity parses it itself.
                                JSONObject json = JSON.parseObject(s);
                                String data = json.getString("respData");
                                Log.e("data=" + data);
                                ((BaseActivity) mContext).onSuccess(data, httpUrl);
                            }
                        }
                    }

                    // Upload progress is ignored here. Only the single-file overload logs it.
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }

                    // Any transport failure ends in onCancel with the localized err_net text, so
                    // the activity gets the same message whatever the exception was.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }
                });

    }

    /**
     * Works like the five-argument postFile, except that a successful reply calls the
     * three-argument onSuccess with uploadFlag, so the activity knows which upload finished.
     * Failures still go to the two-argument onFail, which does not get the flag.
     */
    public static void postFile(Context mContext, String httpUrl, HashMap<String, String> map, List<File> list, boolean blan,int uploadFlag) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .addFileParams("files", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("response=" + response);
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s))
                            return;
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                        } else {
                            BaseModel b = new Gson().fromJson(s, BaseModel.class);
                            if (b.getRespCode() == 0) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                // Same respData extraction as in postFile. Only the onSuccess call
                                // below differs.
                                JSONObject json = JSON.parseObject(s);
                                String data = json.getString("respData");
                                Log.e("data=" + data);
                                ((BaseActivity) mContext).onSuccess(data, httpUrl,uploadFlag);
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }
                });

    }

    /**
     * Sends the files under the field name "multipartFile" instead of "files". Replies are handled
     * the same way as in postFile, using only the two-argument callbacks.
     */
    public static void postFileMult(Context mContext, String httpUrl, HashMap<String, String> map, List<File> list, boolean blan) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .addFileParams("multipartFile", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the OkHttp Response object, not the body text.
                        Log.e("response=" + response);
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s))
                            return;
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                        } else {
                            BaseModel b = new Gson().fromJson(s, BaseModel.class);
                            if (b.getRespCode() == 0) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                JSONObject json = JSON.parseObject(s);
                                String data = json.getString("respData");
                                Log.e("data=" + data);
                                ((BaseActivity) mContext).onSuccess(data, httpUrl);
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }
                });

    }

    /**
     * Sends the files under the field name "file". An imgType of -1 selects the two-argument
     * onFail and onSuccess. Any other value is passed on as a third argument, so one activity can
     * tell apart several image uploads to the same httpUrl.
     */
    public static void postFileMult1(Context mContext, String httpUrl, HashMap<String, String> map, List<File> list, boolean blan, int imgType) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .addFileParams("file", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the body itself, unlike postFile, which logs the Response object.
                        Log.e("response=" + s.toString());
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s.toString()))
                            return;
                        // The html case returns early instead of using an else branch. The outcome
                        // is the same onCancel call.
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                            return;
                        }

                        BaseModel b = new Gson().fromJson(s.toString(), BaseModel.class);
                        if (b.getRespCode() == 0) {
                            // For example, imgType 2 with respCode 0 calls onFail(b, httpUrl, 2),
                            // while imgType -1 with the same reply calls onFail(b, httpUrl).
                            if (imgType == -1) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                ((BaseActivity) mContext).onFail(b, httpUrl, imgType);
                            }

                        } else {
                            JSONObject json = JSON.parseObject(s.toString());
                            String data = json.getString("respData");
                            // Logs the whole body under the respData label, not just the extracted
                            // data.
                            Log.e("respData=" + s);
                            if (imgType == -1) {
                                ((BaseActivity) mContext).onSuccess(data, httpUrl);
                            } else {
                                ((BaseActivity) mContext).onSuccess(data, httpUrl, imgType);
                            }
                        }



                    }

                    // Errors ignore imgType. Every failed transfer reaches the one-argument
                    // onCancel, so this call alone does not tell the activity which image upload
                    // failed.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }
                });

    }

    /**
     * Adds the imgType routing of postFileMult1 to postFileMult while keeping the "multipartFile"
     * field name. Passing -1 gives the same callbacks as the five-argument postFileMult.
     */
    public static void postFileMult(Context mContext, String httpUrl, HashMap<String, String> map, List<File> list, boolean blan, int imgType) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .addFileParams("multipartFile", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("response=" + s.toString());
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s.toString()))
                            return;
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                            return;
                        }

                        BaseModel b = new Gson().fromJson(s.toString(), BaseModel.class);
                        if (b.getRespCode() == 0) {
                            // -1 is the only value that drops imgType. A value of 0 is passed on
                            // like any other.
                            if (imgType == -1) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                ((BaseActivity) mContext).onFail(b, httpUrl, imgType);
                            }

                        } else {
                            JSONObject json = JSON.parseObject(s.toString());
                            String data = json.getString("respData");
                            Log.e("respData=" + s);
                            if (imgType == -1) {
                                ((BaseActivity) mContext).onSuccess(data, httpUrl);
                            } else {
                                ((BaseActivity) mContext).onSuccess(data, httpUrl, imgType);
                            }
                        }



                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }
                });

    }

    /**
     * Uploads one File under the same field name "files" that the list overloads use, with the
     * same reply routing as the list version.
     */
    public static void postFile(Context mContext, String httpUrl, HashMap<String, String> map, File file, boolean blan) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .params("files", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("response=" + response);
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s))
                            return;
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                        } else {
                            BaseModel b = new Gson().fromJson(s, BaseModel.class);
                            if (b.getRespCode() == 0) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                JSONObject json = JSON.parseObject(s);
                                String data = json.getString("respData");
                                Log.e("data=" + data);
                                ((BaseActivity) mContext).onSuccess(data, httpUrl);
                            }
                        }
                    }

                    // The only callback in this class that logs upload progress. It logs each
                    // progress value as OkGo reports it.
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        Log.e("upProgress", "" + progress);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }
                });

    }


    /**
     * Plain form post without files. It is still sent as multipart because isMultipart(true) is
     * set, and the reply routing matches postFile.
     */
    public static void post(Context mContext, String httpUrl, HashMap<String, String> map, boolean blan) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw body on every success callback, before the empty-body
                        // check.
                        Log.e("response=" + s);
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s))
                            return;
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                        } else {
                            BaseModel b = new Gson().fromJson(s, BaseModel.class);
                            if (b.getRespCode() == 0) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                JSONObject json = JSON.parseObject(s);
                                String data = json.getString("respData");
                                Log.e("data=" + data);
                                ((BaseActivity) mContext).onSuccess(data, httpUrl);
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }
                });

    }

    /**
     * Same post as the four-argument version, but a successful reply passes type to onSuccess.
     * Failures and errors use the callbacks without type. The body is logged only on the success
     * branch.
     */
    public static void post(Context mContext, String httpUrl, HashMap<String, String> map, boolean blan, int type) {
        if (blan) {
            Dialog.showProgeress(mContext);
        }
        OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                .tag(mContext)
                .isMultipart(true)
                .params(map, true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (blan)
                            Dialog.closeProgeress();
                        if (TextUtils.isEmpty(s))
                            return;
                        if (s.startsWith("<html>")) {
                            ((BaseActivity) mContext).onCancel("服务器异常");
                        } else {
                            BaseModel b = new Gson().fromJson(s, BaseModel.class);
                            if (b.getRespCode() == 0) {
                                ((BaseActivity) mContext).onFail(b, httpUrl);
                            } else {
                                JSONObject json = JSON.parseObject(s);
                                String data = json.getString("respData");
                                // Logs the whole body under the respData label.
                                Log.e("respData=" + s);
                                ((BaseActivity) mContext).onSuccess(data, httpUrl, type);
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (blan)
                            Dialog.closeProgeress();
                        ((BaseActivity) mContext).onCancel(mContext.getResources().getString(R.string.err_net));
                    }
                });

    }

        /**
         * Fragment version of the typed post. The dialog is shown on the fragment's activity, the
         * request is tagged with the fragment, and the callbacks go to the fragment directly
         * without a cast. Unlike the activity version, onFail here also receives type.
         */
        public static void post(BaseFragment mContext, String httpUrl, HashMap<String, String> map, boolean blan, int type) {
            if (blan) {
                // The dialog needs a Context, so the fragment's host activity is used instead of
                // the fragment.
                Dialog.showProgeress(mContext.getActivity());
            }
            OkGo.post("http://api.example:8081/app-rest/" + httpUrl)
                    .tag(mContext)
                    .isMultipart(true)
                    .params(map, true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("response=" + s);
                            if (blan)
                                Dialog.closeProgeress();
                            if (TextUtils.isEmpty(s))
                                return;
                            if (s.startsWith("<html>")) {
                                mContext.onCancel("服务器异常");
                            } else {
                                BaseModel b = new Gson().fromJson(s, BaseModel.class);
                                if (b.getRespCode() == 0) {
                                    // Both outcomes carry type here. For example, type 3 with
                                    // respCode 0 calls onFail(b, httpUrl, 3), and with respCode 1
                                    // it calls onSuccess(data, httpUrl, 3).
                                    mContext.onFail(b, httpUrl,type);
                                } else {
                                    JSONObject json = JSON.parseObject(s);
                                    String data = json.getString("respData");
                                    Log.e("data=" + data);
                                    mContext.onSuccess(data, httpUrl, type);
                                }
                            }
                        }

                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (blan)
                                Dialog.closeProgeress();
                            // The err_net text is read through the fragment's getResources, and
                            // onCancel goes to the fragment rather than its activity.
                            mContext.onCancel(mContext.getResources().getString(R.string.err_net));
                        }
                    });

        }

    }
