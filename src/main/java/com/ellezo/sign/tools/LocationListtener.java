/*
 * Keeps the last usable location fix. The constructor sets starting values, and the listener
 * overwrites address, latitude and longitude whenever a fix arrives, also saving the address to
 * the session.
 */
package com.ellezo.sign.tools;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ellezo.sign.util.SessionUtils;

/**
 * des:定位监听。定位成功时记下地址和经纬度，地址存入会话，签名提交时作为签约地点。
 */
public class LocationListtener {

    public String imageAddr;
    public String latitude;
    public String longitude;

    public BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS and network fixes count; any other result type, failures included, leaves
            // the previous values in place.
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                imageAddr = location.getAddrStr();
                // Coordinates are kept as decimal text through String.valueOf, so 39.9 becomes
                // "39.9".
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                SessionUtils.putImageAddr(imageAddr);
            }
        }
    };

    public LocationListtener(String imageAddr, String latitude, String longitude) {
        this.imageAddr = imageAddr;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
