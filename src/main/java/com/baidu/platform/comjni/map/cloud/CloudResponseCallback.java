package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Hands a cloud search reply to CloudCenterImpl on the main thread. Failures cannot be reported
 * from here (CloudCenterImpl.notifyResult is private), so they are dropped.
 */
class CloudResponseCallback extends HttpClient.ProtoResultCallback {

    private final CloudCenterImpl impl;
    private final int searchType;

    CloudResponseCallback(CloudCenterImpl impl, int searchType) {
        this.impl = impl;
        this.searchType = searchType;
    }

    @Override
    public void onSuccess(final String result) {
        if (impl.isMainThread()) {
            impl.handleResponse(result, searchType);
        } else {
            impl.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    impl.handleResponse(result, searchType);
                }
            });
        }
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
    }
}
