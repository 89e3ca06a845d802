/*
 * Groups signing items for one borrower role. The isLender string selects the role, and a list of
 * nested OrderBiztempleteFsListBean entries holds each signing position with its code, file order,
 * order and customer ids, image and completion flag. Values are read through getters only.
 */
package com.solvilor.loansapp.obj.banksign;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 面签资料
 */
public class BankSignDataListVo implements Serializable {

    private String isLender; // 0:主贷人 1:主贷人配偶
    private ArrayList<OrderBiztempleteFsListBean> orderBiztempleteFsList; // 签字资料

    public String getIsLender() {
        return isLender;
    }

    public ArrayList<OrderBiztempleteFsListBean> getOrderBiztempleteFsList() {
        return orderBiztempleteFsList;
    }

    /**
     * 签字资料
     */
    public static class OrderBiztempleteFsListBean implements Serializable {

        private String fname; // 签字位置
        private String fcode; // 编码
        /**
         * File order is a String, so sorting by it compares text, where "10" comes before "2".
         */
        private String fileOrder; // 文件序号
        private String serialNo; // 订单id
        private String userId; // 客户id
        private String url; // 图片
        /**
         * A primitive int, so an unset value reads as 0.
         */
        private int beFinished; // 是否完成 1:是

        public String getFname() {
            return fname;
        }

        public String getFcode() {
            return fcode;
        }

        public String getFileOrder() {
            return fileOrder;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getUrl() {
            return url;
        }

        public int getBeFinished() {
            return beFinished;
        }
    }
}
