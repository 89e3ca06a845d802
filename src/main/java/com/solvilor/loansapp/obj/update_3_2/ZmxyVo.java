/*
 * Serializable bean with three private fields, each read and written directly by its getter and
 * setter with no validation. Instances share no state.
 */
package com.solvilor.loansapp.obj.update_3_2;

import java.io.Serializable;

public class ZmxyVo implements Serializable {
    private String zmxyAccreditId;//主键
    /**
     * Boxed Integer, so it is null until set, and callers must check for null before unboxing it.
     */
    private Integer beAuthority;//是否授权
    private String authUrl;//授权地址

    public ZmxyVo() {
    }

    public String getZmxyAccreditId() {
        return zmxyAccreditId;
    }

    public void setZmxyAccreditId(String zmxyAccreditId) {
        this.zmxyAccreditId = zmxyAccreditId;
    }

    public Integer getBeAuthority() {
        return beAuthority;
    }

    public void setBeAuthority(Integer beAuthority) {
        this.beAuthority = beAuthority;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }
}
