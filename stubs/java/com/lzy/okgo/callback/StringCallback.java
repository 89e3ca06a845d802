/*
 * Stand-in for OkGo 2.x (not served by any registry): delivers the response body as a string,
 * decoded with the response's charset (UTF-8 when none is given).
 */
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
