/*
 * Holds one vehicle declared in a loan application as nullable String fields with plain accessors,
 * covering a tid, type, area, plate, prices, a mortgage flag, a vno and a monthly payment.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 功能：申请贷款时的车辆信息对象
 */

public class CustomerVehicleVo implements Serializable {
    private String vtype;//车型
    private String varea;
    private String licenseNo;//车牌号
    /**
     * Both prices are strings; nothing here parses or compares them.
     */
    private String price;//购置价格
    private String residualValue;//所购买车当前行情价格
    /**
     * A String flag rather than a Boolean, so callers compare its text, and null means unset.
     */
    private String beMortgage;//是否抵押
    /**
     * Kept as given and independent of licenseNo.
     */
    private String vno;
    /**
     * Same name as monthPay in the estate classes, but it is a separate field on a separate
     * object.
     */
    private String monthPay;
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVarea() {
        return varea;
    }

    public void setVarea(String varea) {
        this.varea = varea;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(String residualValue) {
        this.residualValue = residualValue;
    }

    public String getBeMortgage() {
        return beMortgage;
    }

    public void setBeMortgage(String beMortgage) {
        this.beMortgage = beMortgage;
    }

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }
}
