/*
 * Carries the signing state between pages as a Serializable intent extra under the key
 * "electronSignBean". Its fields are plain strings, set through setters or parsing, with one
 * contract list. The pages read it for display and copy its ids into request bodies. In S073,
 * productCode is sent as processDefKey, idcard as idCard and phone as mobile, next to userId,
 * userType, orderNo, taskCode, authTaskId, signTaskId and assurerNo.
 */
package com.ellezo.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * des:电子签约 实体，在签约各页面间传递
 */
public class ElectronSignBean implements Serializable {

    private String orderNo;//银行订单号
    private String organOrderNo;//机构订单号
    private String assurerNo;//担保机构编号
    private String bankCode;//银行编码
    private String productCode;//流程定义key
    private String taskCode;//任务编码
    private String sceneCode;//场景编码
    private String signMethod;//签名方式 0:无需手绘 1:手绘
    private String contractBatchNo;//合同批次号
    private String signTaskId;//签约任务id
    private String authTaskId;//认证任务id
    /**
     * Auth type keys joined by commas in one string, such as "realAuth,bodyAuth"; nothing in this
     * class splits it.
     */
    private String authTypes;//认证方式，逗号分隔
    /**
     * AuthenticationSignActivity compares this with each task's userId to find this signer's
     * contracts.
     */
    private String userId;//用户id
    private String userType;//用户类型 0:主借人
    private String name;//姓名
    private String idcard;//身份证号
    private String phone;//手机号
    private String bankCardNo;//银行卡号
    private String frontPic;//身份证正面
    private String backPic;//身份证反面
    private String facePath;//人脸照片
    private String sim;//相似度
    /**
     * AuthenticationSignActivity overwrites this from SessionUtils before showing it as the
     * signing location.
     */
    private String imageAddr;//定位地址
    private List<ResultBean> result;//合同及签约对象

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrganOrderNo(String organOrderNo) {
        this.organOrderNo = organOrderNo;
    }

    public String getAssurerNo() {
        return assurerNo;
    }

    public void setAssurerNo(String assurerNo) {
        this.assurerNo = assurerNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setContractBatchNo(String contractBatchNo) {
        this.contractBatchNo = contractBatchNo;
    }

    public String getSignTaskId() {
        return signTaskId;
    }

    public void setSignTaskId(String signTaskId) {
        this.signTaskId = signTaskId;
    }

    public String getAuthTaskId() {
        return authTaskId;
    }

    public void setAuthTaskId(String authTaskId) {
        this.authTaskId = authTaskId;
    }

    public String getAuthTypes() {
        return authTypes;
    }

    public void setAuthTypes(String authTypes) {
        this.authTypes = authTypes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * ElectronSignBean. Serializing a ResultBean writes that outer bean too, and creating one
     * needs an outer instance, as in bean.new ResultBean().
     */
    public class ResultBean implements Serializable {

        private String contractNo;//合同编号
        private String signObjs;//签约对象

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setSignObjs(String signObjs) {
            this.signObjs = signObjs;
        }
    }
}
