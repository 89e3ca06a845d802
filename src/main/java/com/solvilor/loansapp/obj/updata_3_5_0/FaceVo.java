/*
 * Holds the three results of a face-to-face face match: the comparison photo URL, the returned
 * message and the match serial id. Its field names match the verifaceXxx fields in
 * BizViCustomerVo, so the result can be carried over by property name.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 人脸识别
 *
 * @Title: FaceVo.java
 * @Package com.solvilor.loansapp.obj.updata_3_5_0
 */
public class FaceVo implements Serializable {

    private String verifacePicUrl;// 面对面人脸识别对比照片url
    private String verifaceRst;// 面对面人脸识别对比照片返回信息
    private String verifaceSerialId;// 面对面人脸识别序列号

    public String getVerifaceSerialId() {
        return verifaceSerialId;
    }

    public void setVerifaceSerialId(String verifaceSerialId) {
        this.verifaceSerialId = verifaceSerialId;
    }

    public String getVerifacePicUrl() {
        return verifacePicUrl;
    }

    public void setVerifacePicUrl(String verifacePicUrl) {
        this.verifacePicUrl = verifacePicUrl;
    }

    public String getVerifaceRst() {
        return verifaceRst;
    }

    public void setVerifaceRst(String verifaceRst) {
        this.verifaceRst = verifaceRst;
    }
}
