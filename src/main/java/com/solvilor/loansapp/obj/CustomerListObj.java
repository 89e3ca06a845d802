/*
 * Groups an order's state with the people on it: borrowers in lenderInfo and guarantors in
 * guaranteeInfo, both as CustomerObj lists.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerListObj implements Serializable {

    private OrderStateObj orderState;

    public OrderStateObj getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderStateObj orderState) {
        this.orderState = orderState;
    }

    /**
     * Declared as ArrayList rather than List, so the setters accept only that implementation.
     * Lists are stored by reference and may be null.
     */
    private ArrayList<CustomerObj> lenderInfo; // 借款人信息

    public ArrayList<CustomerObj> getLenderInfo() {
        return lenderInfo;
    }

    public void setLenderInfo(ArrayList<CustomerObj> lenderInfo) {
        this.lenderInfo = lenderInfo;
    }

    private ArrayList<CustomerObj> guaranteeInfo; // 担保人信息

    public ArrayList<CustomerObj> getGuaranteeInfo() {
        return guaranteeInfo;
    }

    public void setGuaranteeInfo(ArrayList<CustomerObj> guaranteeInfo) {
        this.guaranteeInfo = guaranteeInfo;
    }
}
