/*
 * Carries a vehicle price answer as three strings: an estimate text, a proposed price and a price
 * link. Each is stored and returned unchanged.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class VehPriceVo implements Serializable {

    /**
     * estimateStr : string
     * proposedPrice : string
     * priceUrl : string
     */

    private String estimateStr;
    /**
     * A String, so it must be parsed before any arithmetic.
     */
    private String proposedPrice;
    private String priceUrl;

    public String getEstimateStr() {
        return estimateStr;
    }

    /**
     * Stored without trimming or checks.
     */
    public void setEstimateStr(String estimateStr) {
        this.estimateStr = estimateStr;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public void setProposedPrice(String proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    public String getPriceUrl() {
        return priceUrl;
    }

    /**
     * Stored raw; null is accepted.
     */
    public void setPriceUrl(String priceUrl) {
        this.priceUrl = priceUrl;
    }
}
