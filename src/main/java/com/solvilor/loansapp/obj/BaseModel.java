package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 接口返回的外层结构：respCode 为 0 时失败，respMsg 为提示信息
 */
public class BaseModel implements Serializable {

    /**
     * Primitive int, so a fresh instance has respCode 0, the failure code, and an unset value
     * reads as failure.
     */
    private int respCode; // 返回码 0:失败
    private String respMsg; // 返回信息

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
