/*
 * Stand-in for the Baidu Map SDK (not served by any registry): the reply to a cloud reverse geocoding
 * request; status is the reply's "status" field (0 = success).
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {

    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
