package com.ellezo.sign.tools;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu location client shared by the sign screens (created in EllezoSdk.Init). Listeners
 * are registered and removed around start and stop.
 */
public class LocationService {

    private final LocationClient client;

    /**
     * The default option is applied at once, so start() works without setLocationOption.
     */
    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /** A new option only takes effect from the next start, so a running client is stopped. */
    public void setLocationOption(LocationClientOption option) {
        // The client is not restarted after this, so callers must call start again.
        if (client.isStarted()) client.stop();
        client.setLocOption(option);
    }

    /** High accuracy, BD09LL, one fix with address and description. */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's coordinate system, not WGS84. Other maps need a conversion.
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // GPS with high accuracy needs the location permission granted before start.
        option.setOpenGps(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
