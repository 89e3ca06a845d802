/*
 * Holds one contract from the contractTasks answer: its template name and the signing tasks under
 * it, one task per signer. Callers only read the fields, except a task's status, which setStatus
 * can overwrite. Both classes implement Serializable, so a bean can go into an Intent or Bundle as
 * long as the list held in taskList is serializable too.
 */
package com.ellezo.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * des:签约名称 实体（S050 contractTasks）
 */
public class SignNameBean implements Serializable {

    private String tempName;//合同名称
    private List<TaskList> taskList;//签约任务

    public String getTempName() {
        return tempName;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }

    /**
     * Static nested, so a task serializes without an enclosing SignNameBean instance and can be
     * passed around alone.
     */
    public static class TaskList implements Serializable {

        private String id;//签约任务id
        private String econtractBatchno;//合同批次号
        private String userId;//用户id
        private String userType;//用户类型 0:主借人
        private String userTypeName;//用户类型名称
        private String userName;//用户名称
        private String name;//姓名
        private String idCard;//身份证号
        private String mobile;//手机号
        private String bankCardNo;//银行卡号
        private String signMethodName;//签约方式
        private String status;//状态 1:已签约
        private String statusName;//状态名称
        private String keepTime;//保全时间

        public String getId() {
            return id;
        }

        public String getEcontractBatchno() {
            return econtractBatchno;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getSignMethodName() {
            return signMethodName;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter in the bean. It lets a caller change a task's status locally, for
         * example to "1" after signing, without querying again; statusName is not updated with it.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getKeepTime() {
            return keepTime;
        }
    }
}
