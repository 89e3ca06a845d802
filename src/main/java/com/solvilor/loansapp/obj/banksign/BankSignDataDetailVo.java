/*
 * Describes bank-signing details as a located address, a written detail address and a list of
 * OrderBiztemplateItemVo records, all exposed only through getters.
 */
package com.solvilor.loansapp.obj.banksign;

import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 面签资料详情
 */
public class BankSignDataDetailVo implements Serializable {

    private String locateAddress; // 定位地址
    private String detailAddress; // 详细地址
    /**
     * The getter hands back this list itself, so changes a caller makes show up here, and the list
     * may be null.
     */
    private ArrayList<OrderBiztemplateItemVo> orderBiztemplateItemFsList; // 资料

    public String getLocateAddress() {
        return locateAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public ArrayList<OrderBiztemplateItemVo> getOrderBiztemplateItemFsList() {
        return orderBiztemplateItemFsList;
    }
}
