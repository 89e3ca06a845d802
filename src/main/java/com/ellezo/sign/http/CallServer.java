/*
 * Runs string requests asynchronously on one shared OkHttp client and hands their outcome back on
 * the main thread. add builds the call from a StringRequest, can show a loading dialog that may
 * cancel the call, and enqueues it. OkHttp's callback then posts to the main-thread handler, which
 * dismisses the dialog, calls onSucceed or onFailed, and calls onFinish last. The what tag is
 * passed back unchanged, so one listener can serve several requests.
 */
package com.ellezo.sign.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ellezo.sign.dialog.LoadingDialog;
import com.yolanda.nohttp.NoHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * des:请求队列。请求在 NoHttp 配置的 OkHttp 客户端上异步执行，结果在主线程回调。
 */
public class CallServer {

    private static CallServer instance;

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CallServer() {
        NoHttp.Config config = NoHttp.getConfig();
        // Built once from NoHttp's network executor and timeouts, so config changes made after the
        // first getInstance don't reach this client.
        client = config.getNetworkExecutor().client(config.getConnectTimeout(), config.getReadTimeout());
    }

    /**
     * Lazy singleton; synchronized so two threads arriving first can't create two clients.
     */
    public static synchronized CallServer getInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * @param canCancel  取消加载框时是否同时取消请求
     * @param cancelable 加载框能否用返回键取消
     * @param isLoading  是否显示加载框
     * @param loadingMsg 加载框的提示文字
     */
    public void add(Activity activity, final int what, StringRequest request, final SimpleHttpListener<String> listener,
                    final boolean canCancel, boolean cancelable, boolean isLoading, String loadingMsg) {
        final Call call = client.newCall(request.build());
        // With isLoading false no dialog exists, and canCancel and cancelable have no effect.
        final Dialog dialog = isLoading ? LoadingDialog.createLoadingDialog(activity, loadingMsg) : null;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Closing the dialog cancels the call only when canCancel is true; otherwise
                    // the request keeps running and still reports back.
                    if (canCancel) {
                        call.cancel();
                    }
                }
            });
            dialog.show();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        // A cancelled call also arrives as a failure. In that case onFailed is
                        // skipped, but deliver still dismisses the dialog and runs onFinish.
                        if (!call.isCanceled()) {
                            listener.onFailed(what);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Result<String> result;
                try {
                    // HTTP error statuses also go to onSucceed, with succeed false, so the
                    // listener still gets the body of, say, a 500 answer.
                    result = new Result<>(response.isSuccessful(), response.body().string());
                } catch (IOException e) {
                    // A body that can't be read is reported as a network failure instead.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs whether the body was read or the read failed, releasing the connection
                    // in both cases.
                    response.close();
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSucceed(what, result);
                    }
                });
            }

            private void deliver(final Runnable runnable) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before the listener runs, and onFinish always
                        // comes last, after either outcome.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        runnable.run();
                        listener.onFinish(what);
                    }
                });
            }
        });
    }
}
