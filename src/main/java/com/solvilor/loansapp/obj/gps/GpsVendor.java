/*
 * Pairs a vendor record id with its name as a serializable two-field bean; both values are stored
 * as given, untrimmed.
 */
package com.solvilor.loansapp.obj.gps;

import java.io.Serializable;

/**
 *  gps 供应商
 */
public class GpsVendor implements Serializable {
    private String tid;
    private String vendor;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
