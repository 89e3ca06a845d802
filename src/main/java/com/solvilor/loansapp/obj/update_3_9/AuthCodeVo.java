/*
 * Holds an authorization response: an Integer code, a link and a face id, all null until set.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 功能：获取授权码
 */

public class AuthCodeVo implements Serializable {
    private Integer code;
    private String creditUrl;//公安身份信息查询认证链接
    private String txFaceId;
    /**
     * Returns null if never set; unboxing that to an int throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getCreditUrl() {
        return creditUrl;
    }

    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }

    public String getTxFaceId() {
        return txFaceId;
    }

    public void setTxFaceId(String txFaceId) {
        this.txFaceId = txFaceId;
    }

}
