/*
 * Collects a URL, an HTTP method and parameters, then turns them into an OkHttp request for
 * CallServer. build chooses the body kind. A JSON object, once set, wins and both maps are
 * ignored. Otherwise any file makes the body multipart with the text fields first, and with no
 * files the params go form-encoded.
 */
package com.ellezo.sign.http;

import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * des:返回字符串的请求。参数以表单提交，有文件时为 multipart；设置了 JSON 请求体时只提交 JSON。
 */
public class StringRequest {

    private final String url;
    private final RequestMethod method;
    /**
     * LinkedHashMap keeps insertion order, so fields go out in the order they were added. Adding a
     * key again replaces its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private JSONObject jsonBody;

    public StringRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /**
     * 值为 null 的参数不提交
     */
    public void add(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public void add(String key, File file) {
        files.put(key, file);
    }

    public void setDefineRequestBodyForJson(JSONObject json) {
        this.jsonBody = json;
    }

    /**
     * Package-private, so CallServer in this package builds the call. Each call of build reads the
     * current maps, so it can run more than once.
     */
    Request build() {
        RequestBody body;
        if (jsonBody != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        } else if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                // The File's own name becomes the part's filename; the contents are read when the
                // body is written.
                builder.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            body = builder.build();
        }
        // A body is always attached, even an empty form, so the method must be one that OkHttp
        // lets carry a body, such as POST.
        return new Request.Builder().url(url).method(method.name(), body).build();
    }
}
