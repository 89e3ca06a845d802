/*
 * Stand-in for OkGo 2.x (not served by any registry): a POST sent over okhttp3. Text params are
 * one form field each (null values are left out); files become multipart parts named by the
 * given key, with the file's name and a MIME type guessed from it. The body is
 * multipart/form-data when isMultipart(true) or files are present, else url-encoded. A request
 * that times out is sent again up to OkGo's retry count.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest {

    private final String url;
    private Object tag;
    private boolean isMultipart;
    private final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    /** isReplace (default true): a key already set gets the new value instead of a second one. */
    public PostRequest params(Map<String, String> map, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        for (Map.Entry<String, String> entry : map.entrySet()) {
            List<String> values = params.get(entry.getKey());
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(entry.getKey(), values);
            }
            if (entry.getValue() != null) values.add(entry.getValue());
        }
        return this;
    }

    public PostRequest params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        return addFileParams(key, files);
    }

    public PostRequest addFileParams(String key, List<File> files) {
        List<File> values = fileParams.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fileParams.put(key, values);
        }
        values.addAll(files);
        return this;
    }

    private RequestBody body() {
        if (!isMultipart && fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value);
        }
        for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
        }
        return multipart.build();
    }

    public void execute(AbsCallback<?> callback) {
        // No onBefore or onAfter calls wrap the request, unlike OkGo 2.x, whose callback also
        // receives those on the main thread.
        send(callback);
    }

    private <T> void send(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        Request request = new Request.Builder().url(url).tag(tag)
                .post(new ProgressBody(body(), callback, delivery)).build();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(final Call call, final IOException e) {
                if (e instanceof SocketTimeoutException && retries < okGo.getRetryCount()) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final T result = callback.convertSuccess(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, call, response);
                        }
                    });
                } catch (final Exception e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Reports upload progress to the callback on the main thread, at most every 100 ms. */
    private static final class ProgressBody extends RequestBody {

        private final RequestBody delegate;
        private final AbsCallback<?> callback;
        private final Handler delivery;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback, Handler delivery) {
            this.delegate = delegate;
            this.callback = callback;
            this.delivery = delivery;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        final long current = written;
                        final long speed = current * 1000 / Math.max(1, now - start);
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.upProgress(current, total, total > 0 ? (float) current / total : 0f, speed);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
