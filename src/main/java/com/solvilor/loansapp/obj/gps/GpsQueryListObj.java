/*
 * Wraps a list of GPS-related orders as nested ContentBean entries, each holding an order id and
 * number, borrower, phone, id number, plate, loan amount, term and GPS count as strings readable
 * only through getters.
 */
package com.solvilor.loansapp.obj.gps;

import java.io.Serializable;
import java.util.List;

/**
 * GPS查询订单列表
 */
public class GpsQueryListObj implements Serializable {

    /**
     * This list is returned directly, so callers share it and must null-check it before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * GPS订单
     */
    public static class ContentBean implements Serializable {

        private String orderTid; // 订单id
        private String orderno; // 订单号
        private String username; // 借款人
        private String cellphone; // 电话
        private String identityno; // 身份证号
        private String cardno; // 车牌号
        private String loanamount; // 贷款金额
        private String loanlimit; // 贷款期限
        /**
         * The GPS count is text, so parse it before numeric use; as strings, "10" sorts before
         * "9".
         */
        private String gpscount; // GPS数量

        public String getOrderTid() {
            return orderTid;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getUsername() {
            return username;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getIdentityno() {
            return identityno;
        }

        public String getCardno() {
            return cardno;
        }

        public String getLoanamount() {
            return loanamount;
        }

        public String getLoanlimit() {
            return loanlimit;
        }

        public String getGpscount() {
            return gpscount;
        }
    }
}
