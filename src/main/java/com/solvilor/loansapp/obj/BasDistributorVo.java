/*
 * Pairs a BasDistributor record with a list of its BasDistributorDataVo entries; the list is held
 * by reference, not copied, and may be null.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.List;

public class BasDistributorVo extends BasDistributor implements Serializable {

    private List<BasDistributorDataVo> odVoList;

    public List<BasDistributorDataVo> getOdVoList() {
        return odVoList;
    }

    public void setOdVoList(List<BasDistributorDataVo> odVoList) {
        this.odVoList = odVoList;
    }
}
