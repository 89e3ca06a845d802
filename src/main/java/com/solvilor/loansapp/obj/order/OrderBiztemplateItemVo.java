/*
 * Groups one business template item's id and name with its list of OrderDataListVo entries as a
 * serializable bean, and DataInfoVo holds a list of these. The setters store arguments as given,
 * so the list is shared with the caller and null stays null.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderBiztemplateItemVo implements Serializable{

	private String biztemplateItemName;
    private String biztemplateItemid;
    private ArrayList<OrderDataListVo> orderDataList;

    public String getBiztemplateItemid() {
		return biztemplateItemid;
	}

	public void setBiztemplateItemid(String biztemplateItemid) {
		this.biztemplateItemid = biztemplateItemid;
	}

	public String getBiztemplateItemName() {
        return biztemplateItemName;
    }

    public void setBiztemplateItemName(String biztemplateItemName) {
        this.biztemplateItemName = biztemplateItemName;
    }

    public ArrayList<OrderDataListVo> getOrderDataList() {
        return orderDataList;
    }

    public void setOrderDataList(ArrayList<OrderDataListVo> orderDataList) {
        this.orderDataList = orderDataList;
    }
}
