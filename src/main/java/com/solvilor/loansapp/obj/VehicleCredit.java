/*
 * Holds four vehicle credential values, airbags and mileage among them, all as plain Strings
 * stored without trimming or parsing.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**车辆资质
 */
public class VehicleCredit implements Serializable {

    private String sd;                  //是否手电同显
    private String ab;                  //气囊是否齐全
    private String ronum;               //有无打开x个点检
    /**
     * Mileage is a String here, whereas Vehicle keeps it as a Float.
     */
    private String mile;                //里程

    public String getSd() {
        return sd;
    }


    public void setSd(String sd) {
        this.sd = sd;
    }


    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }


    public String getRonum() {
        return ronum;
    }


    public void setRonum(String ronum) {
        this.ronum = ronum;
    }


    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }
}
