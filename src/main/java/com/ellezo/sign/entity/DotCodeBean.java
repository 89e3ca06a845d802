/*
 * Read-only Gson holder for branch data. Account, area code, branch code, bank code and bank order
 * number are all strings with getters only, so their values come only from parsing.
 */
package com.ellezo.sign.entity;

/**
 * des:网点信息（loanOrder/getDotCode）
 */
public class DotCodeBean {

    private String account;//统一认证号
    private String areaCode;//地区号
    private String dotCode;//网点号
    private String bankCode;//银行编码
    private String bankOrderNo;//银行订单号

    public String getAccount() {
        return account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getDotCode() {
        return dotCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankOrderNo() {
        return bankOrderNo;
    }
}
