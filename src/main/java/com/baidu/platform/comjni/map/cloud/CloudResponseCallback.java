/*
 * Moves a cloud-search HTTP reply onto the main thread before handing it to CloudCenterImpl. A
 * success passes the raw result string to handleResponse, and a failure passes status -1 to
 * notifyResult. Both callbacks first ask isMainThread and run directly if it says yes; otherwise
 * they post a Runnable to the impl's mainHandler.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Hands a cloud search reply to CloudCenterImpl on the main thread. A failed request is reported
 * to the listener with status -1.
 */
class CloudResponseCallback extends HttpClient.ProtoResultCallback {

    private final CloudCenterImpl impl;
    /**
     * Goes unchanged into every handleResponse and notifyResult call, so the receiver knows which
     * search the reply belongs to.
     */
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
        if (impl.isMainThread()) {
            impl.notifyResult(-1, searchType);
        } else {
            impl.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    impl.notifyResult(-1, searchType);
                }
            });
        }
    }
}
