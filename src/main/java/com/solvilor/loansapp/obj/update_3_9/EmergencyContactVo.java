/*
 * Emergency contact of a customer: id, name, relation, phone, ID number and remark. Every field
 * except tid has a setter, so the contact's details can be edited in place. The id cannot be
 * changed through this class.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 紧急联系人
 */
public class EmergencyContactVo implements Serializable {

    /**
     * There is no setter, so a contact created with new keeps a null tid.
     */
    private String tid; // 主键
    private String name; // 姓名
    private String relation; // 关系
    private String cellphone; // 电话
    private String identityNo; // 身份证号
    private String remark; // 备注

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
