/*
 * Wraps GPS position records as a List of nested ContentBean entries. Each entry joins vehicle and
 * loan data (plate, phone, id number, amount, term) with one position sample: date, time,
 * coordinates, speed, direction, ACC state, place text and alarm type. Every value is a String
 * read through getters only.
 */
package com.solvilor.loansapp.obj.gps;

import java.io.Serializable;
import java.util.List;

/**
 * GPS定位记录
 */
public class GpsPositioningRecordListObj implements Serializable {

    /**
     * getContent returns this list directly, so callers share it, and it is null when never
     * assigned.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * 定位记录
     */
    public static class ContentBean implements Serializable {

        private String carNo; // 车牌号
        private String cellPhone; // 电话
        private String identityNo; // 身份证号
        private String loanAmount; // 贷款金额
        private String loanLimit; // 贷款期限
        /**
         * The date and time are split into two strings, so a full timestamp must be built by
         * joining and parsing both.
         */
        private String paramOne1Date; // 日期
        private String paramOne2Time; // 时间
        /**
         * Coordinates are strings, so putting a point on a map needs parsing to double and a guard
         * for null or empty text.
         */
        private String paramOne5BaidJd; // 经度
        private String paramOne6BaidWd; // 纬度
        private String paramOne11Speed; // 速度
        private String paramOne12Direction; // 方向
        /**
         * Compare the ACC state with equals on its string value; == on strings tests identity, not
         * content.
         */
        private String paramOne16AccStat; // ACC状态 0:熄火 1:启动
        private String paramOne28LocationInfo; // 位置
        private String alarmType; // 报警类型

        public String getCarNo() {
            return carNo;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public String getLoanLimit() {
            return loanLimit;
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

        public String getParamOne11Speed() {
            return paramOne11Speed;
        }

        public String getParamOne12Direction() {
            return paramOne12Direction;
        }

        public String getParamOne16AccStat() {
            return paramOne16AccStat;
        }

        public String getParamOne28LocationInfo() {
            return paramOne28LocationInfo;
        }

        public String getAlarmType() {
            return alarmType;
        }
    }
}
