/*
 * Wraps a GPS alarm list. content holds one ContentBean per alarm, and each bean ties an order and
 * customer to a device, an alarm type and the alarm's coordinates. Each bean also carries a second
 * position with date, time and location text. All members are read-only, with no setters anywhere
 * in the class.
 */
package com.solvilor.loansapp.obj.update_2_3_1;

import java.io.Serializable;
import java.util.List;

/**
 * GPS报警列表
 */
public class GPSWarningListObj implements Serializable {

    /**
     * This is null until something sets it, since there is no setter or initializer, so check it
     * before iterating. The getter returns this list itself.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * 报警信息
     */
    public static class ContentBean implements Serializable {

        /**
         * Read-only nested bean for one alarm. As a static class that implements Serializable, it
         * can be serialized as part of the outer list.
         */
        private String orderTid; // 订单id
        private String custName; // 客户姓名
        private String identityNo; // 身份证号
        private String cellPhone; // 电话
        private String carNo; // 车牌号
        private String equipId; // 设备号
        private String alarmType; // 报警类型
        /**
         * The alarm coordinates are stored apart from paramOne5BaidJd and paramOne6BaidWd below.
         * One entry therefore carries two coordinate pairs that this class never compares or
         * reconciles.
         */
        private String alarmBaidJd; // 报警经度
        private String alarmBaidWd; // 报警纬度
        private String paramOne1Date; // 日期
        private String paramOne2Time; // 时间
        private String paramOne5BaidJd; // 经度
        private String paramOne6BaidWd; // 纬度
        private String paramOne28LocationInfo; // 位置

        public String getOrderTid() {
            return orderTid;
        }

        public String getCustName() {
            return custName;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getAlarmBaidJd() {
            return alarmBaidJd;
        }

        public String getAlarmBaidWd() {
            return alarmBaidWd;
        }

        public String getParamOne1Date() {
            return paramOne1Date;
        }

        public String getParamOne2Time() {
            return paramOne2Time;
        }

        public String getParamOne5BaidJd() {
            return paramOne5BaidJd;
        }

        public String getParamOne6BaidWd() {
            return paramOne6BaidWd;
        }

        public String getParamOne28LocationInfo() {
            return paramOne28LocationInfo;
        }
    }
}
