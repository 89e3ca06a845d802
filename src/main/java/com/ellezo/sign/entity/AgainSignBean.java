/*
 * Gson holder for one S051 record item: the contract name, its signers with status name and sign
 * time, and a selection flag. The check flag stays false after parsing unless the reply carries
 * it. setCheck stores a selection, and SignICBCRecordActivity reads isCheck to build the H022
 * names.
 */
package com.ellezo.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * des:重签合同 实体
 */
public class AgainSignBean implements Serializable {

    private String tempName;//合同名称
    private List<SignListBean> signList;//签约对象
    private boolean check;//是否选中

    public String getTempName() {
        return tempName;
    }

    public List<SignListBean> getSignList() {
        return signList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * One signer row under a contract, read-only after parsing.
     */
    public static class SignListBean implements Serializable {

        private String userTypeName;//用户类型名称
        private String statusName;//状态名称
        private String signTime;//签约时间

        public String getUserTypeName() {
            return userTypeName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSignTime() {
            return signTime;
        }
    }
}
