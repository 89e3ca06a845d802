/*
 * Bundles the data for one collection work page: two ids, a list of module descriptors, a list of
 * check entries, four nested section objects and a list of picture entries, each stored as a
 * reference and returned as that same reference.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @title 催收页面内 催收实况模块和描述 对象
 */
public class UrgeWorkInfoVo implements Serializable {

    /**
     * Both ids are strings, and they are not checked against ids held in the nested section
     * objects, such as VisitCarVo's tid.
     */
    private String tid;  //任务编号
    private String orderId;// 订单id
    /**
     * The list keeps exactly the order it was given, since ArrayList keeps insertion order;
     * nothing here sorts it or removes duplicates.
     */
    private ArrayList<UrgeItemVo> modelList;//每个模块的标题，icon，标识
    private ArrayList<VisitLoanManCheckVo> visitLoanManCheck; //是否见到车主

    private VisitCarVo visitCar;//车辆信息
    private VisitLoanManVo visitLoanMan;//借款人信息
    private VisitTaskDescVo visitTaskDesc;//任务描述
    private VisitCaseDescVo visitCaseDesc;//案件描述
    private ArrayList<VisitPicsVo> visitPicList;//任务物品列表

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the live list, so edits made through it change this object, and it returns null
     * until the setter runs.
     */
    public ArrayList<UrgeItemVo> getModelList() {
        return modelList;
    }

    public void setModelList(ArrayList<UrgeItemVo> modelList) {
        this.modelList = modelList;
    }

    public ArrayList<VisitLoanManCheckVo> getVisitLoanManCheck() {
        return visitLoanManCheck;
    }

    public void setVisitLoanManCheck(ArrayList<VisitLoanManCheckVo> visitLoanManCheck) {
        this.visitLoanManCheck = visitLoanManCheck;
    }

    public VisitCarVo getVisitCar() {
        return visitCar;
    }

    public void setVisitCar(VisitCarVo visitCar) {
        this.visitCar = visitCar;
    }

    public VisitLoanManVo getVisitLoanMan() {
        return visitLoanMan;
    }

    public void setVisitLoanMan(VisitLoanManVo visitLoanMan) {
        this.visitLoanMan = visitLoanMan;
    }

    public VisitTaskDescVo getVisitTaskDesc() {
        return visitTaskDesc;
    }

    public void setVisitTaskDesc(VisitTaskDescVo visitTaskDesc) {
        this.visitTaskDesc = visitTaskDesc;
    }

    public VisitCaseDescVo getVisitCaseDesc() {
        return visitCaseDesc;
    }

    public void setVisitCaseDesc(VisitCaseDescVo visitCaseDesc) {
        this.visitCaseDesc = visitCaseDesc;
    }

    public ArrayList<VisitPicsVo> getVisitPicList() {
        return visitPicList;
    }

    public void setVisitPicList(ArrayList<VisitPicsVo> visitPicList) {
        this.visitPicList = visitPicList;
    }
}
