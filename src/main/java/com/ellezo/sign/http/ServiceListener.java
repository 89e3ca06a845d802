/*
 * Base listener for the sign service's JSON answers; subclasses implement onData and receive only
 * answers whose code is "0".
 */
package com.ellezo.sign.http;

import com.ellezo.sign.util.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:签约服务应答的回调。HTTP 成功且 code 为 "0" 时交给 onData，其他 code 提示 msg，应答解析不了时提示“数据解析异常”。
 */
public abstract class ServiceListener extends SimpleHttpListener<String> {

    @Override
    public void onSucceed(int what, Result<String> response) {
        try {
            // With a non-success HTTP status nothing is shown or called here; only onFinish
            // follows.
            if (response.isSucceed()) {
                JSONObject obj = new JSONObject(response.getResult());
                if ("0".equals(obj.getString("code"))) {
                    onData(what, obj);
                } else {
                    Toast.custom(obj.getString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.custom("数据解析异常");
        }
    }

    /**
     * May throw JSONException. onSucceed catches it and shows the same parse-error toast as for a
     * malformed answer or a missing code.
     */
    protected abstract void onData(int what, JSONObject obj) throws JSONException;
}
