/*
 * Read-only record of one customer who booked a car. It holds the customer's contact details, the
 * chosen brand, series and model with a cover image, the dealer, the booking time and a status.
 */
package com.solvilor.loansapp.obj.update_2_7;

import java.io.Serializable;

/**
 * 约车客户
 */
public class SubscribeVo implements Serializable {

    private String tid; // 主键
    private String name; // 姓名
    private String phone; // 电话
    private String vbrand; // 品牌
    private String vserial; // 车系
    private String vmodel; // 车型
    private String coverUrl; // 车型图片
    private String distributor; // 经销商
    private String subscribeDateStr; // 预约时间
    /**
     * This is a primitive int, so it reads 0 when no value is set. Only 1 is given a meaning in
     * the field's note, so 0 is not that state.
     */
    private int status; // 状态，1 已生成订单

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getVbrand() {
        return vbrand;
    }

    public String getVserial() {
        return vserial;
    }

    public String getVmodel() {
        return vmodel;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getSubscribeDateStr() {
        return subscribeDateStr;
    }
}
