package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Cloud search entry points. Each call takes the full request URL and returns false when no
 * request could be sent; results reach the listener.
 */
public interface ICloudCenter {

    /**
     * This listener receives the results of all three request kinds.
     */
    void setCloudListener(CloudListener listener);

    boolean search(String urlString);

    boolean searchDetail(String urlString);

    boolean reverseGeocode(String urlString);
}
