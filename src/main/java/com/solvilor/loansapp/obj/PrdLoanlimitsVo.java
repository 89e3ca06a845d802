/*
 * Describes one loan term of a product, with a base rate and a rate range. Non-null strings are
 * trimmed, and the numeric fields are kept exactly as passed.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;

public class PrdLoanlimitsVo implements Serializable {

    /**
     * 主键
     */
    private String tid;

    /**
     * fk:biz_prd_def
     */
    private String productId;

    /**
     * 贷款期限:12,24
     */
    private Integer limits;

    /**
     * 基准利率
     */
    private BigDecimal baseRate;

    /**
     * 利率范围起始：0.05
     */
    private BigDecimal rateBeg;

    /**
     * 利率范围结束：0.15
     */
    private BigDecimal rateEnd;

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

    /**
     * May be null; the term value, such as 12 or 24, is stored without validation.
     */
    public Integer getLimits() {
        return limits;
    }

    public void setLimits(Integer limits) {
        this.limits = limits;
    }

    public BigDecimal getBaseRate() {
        return baseRate;
    }

    /**
     * Nothing here checks that baseRate falls between rateBeg and rateEnd.
     */
    public void setBaseRate(BigDecimal baseRate) {
        this.baseRate = baseRate;
    }

    public BigDecimal getRateBeg() {
        return rateBeg;
    }

    /**
     * Stored as given; the setters never check that rateBeg is at most rateEnd, so a range such as
     * 0.05 to 0.15 only holds if callers keep that order.
     */
    public void setRateBeg(BigDecimal rateBeg) {
        this.rateBeg = rateBeg;
    }

    public BigDecimal getRateEnd() {
        return rateEnd;
    }

    /**
     * The upper bound is stored as given and is not compared with rateBeg.
     */
    public void setRateEnd(BigDecimal rateEnd) {
        this.rateEnd = rateEnd;
    }
}
