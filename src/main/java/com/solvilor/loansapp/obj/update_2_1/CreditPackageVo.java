/*
 * Describes one big-data risk query package: an id, a name and an int rank. The name and rank can
 * be set; the id is read-only. rank is 0 when never set.
 */
package com.solvilor.loansapp.obj.update_2_1;

import java.io.Serializable;

/**
 * 大数据风控查询套餐
 */
public class CreditPackageVo implements Serializable {

    private String packageTid; // 套餐id
    private String packageName; // 套餐名称
    private int rank; // 等级

    public String getPackageTid() {
        return packageTid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
