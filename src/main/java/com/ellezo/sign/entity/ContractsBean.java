/*
 * Read-only Gson holder for a contract's batch number and signer types, both strings.
 */
package com.ellezo.sign.entity;

/**
 * des:合同（S035 contracts）
 */
public class ContractsBean {

    private String econtractBatchNo;//合同批次号
    private String userTypes;//签约对象类型

    public String getEcontractBatchNo() {
        return econtractBatchNo;
    }

    public String getUserTypes() {
        return userTypes;
    }
}
