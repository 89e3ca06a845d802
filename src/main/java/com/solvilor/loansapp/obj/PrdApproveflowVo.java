/*
 * Maps a product and an amount range to a flow id and a display string. The String setters trim
 * and keep null, while the two BigDecimal bounds are stored exactly as given.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;

public class PrdApproveflowVo implements Serializable
{
    private String tid;

    private String productId;

    /**
     * The bounds are stored independently: the bean neither compares amountBeg with amountEnd nor
     * marks either bound as inclusive, and either may be null.
     */
    private BigDecimal amountBeg;

    private BigDecimal amountEnd;

    private String flowId;

    private String flowShow;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid == null ? null : tid.trim();
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId == null ? null : productId.trim();
    }

    public BigDecimal getAmountBeg() {
        return amountBeg;
    }

    public void setAmountBeg(BigDecimal amountBeg) {
        this.amountBeg = amountBeg;
    }

    public BigDecimal getAmountEnd() {
        return amountEnd;
    }

    public void setAmountEnd(BigDecimal amountEnd) {
        this.amountEnd = amountEnd;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId == null ? null : flowId.trim();
    }

    public String getFlowShow() {
        return flowShow;
    }

    public void setFlowShow(String flowShow) {
        this.flowShow = flowShow == null ? null : flowShow.trim();
    }
}
