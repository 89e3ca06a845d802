/*
 * Serializable holder pairing an asset tid and name with an activeState code, exposed through
 * plain accessors.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

public class VehUseStatusVo implements Serializable {


    /**
     * tid : 配车资产tid
     * assetDtlName : 配车名称
     * activeState : 2   0 1 2
     */

    private String tid;
    private String assetDtlName;
    /**
     * Boxed Integer, so an unset state reads as null; nothing here restricts it to the values
     * listed above.
     */
    private Integer activeState;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAssetDtlName() {
        return assetDtlName;
    }

    public void setAssetDtlName(String assetDtlName) {
        this.assetDtlName = assetDtlName;
    }

    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }
}
