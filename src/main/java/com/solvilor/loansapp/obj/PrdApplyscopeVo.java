/*
 * Links a product to a mortgage corporation and an organization through four string ids. Every
 * setter trims its argument and keeps null as null, so ids come back without outer whitespace; for
 * example, setProductId(" P1 ") stores "P1".
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class PrdApplyscopeVo implements Serializable
{
    private String tid;

    private String productId;

    private String mortgagecorpTid;

    private String orgnizationTid;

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

    public String getMortgagecorpTid() {
        return mortgagecorpTid;
    }

    public void setMortgagecorpTid(String mortgagecorpTid) {
        this.mortgagecorpTid = mortgagecorpTid == null ? null : mortgagecorpTid.trim();
    }

    public String getOrgnizationTid() {
        return orgnizationTid;
    }

    public void setOrgnizationTid(String orgnizationTid) {
        this.orgnizationTid = orgnizationTid == null ? null : orgnizationTid.trim();
    }
}
