/*
 * Gson holder for an authentication reply; DispatchActivity treats busiCode "0" as passed and
 * shows busiMsg otherwise.
 */
package com.ellezo.sign.entity;

/**
 * des:实名认证结果（S072）
 */
public class BankCardSignBean {

    private String busiCode;//业务返回码，"0"为通过
    private String busiMsg;//业务返回信息
    private String sim;//相似度

    public String getBusiCode() {
        return busiCode;
    }

    public String getBusiMsg() {
        return busiMsg;
    }

    public String getSim() {
        return sim;
    }
}
