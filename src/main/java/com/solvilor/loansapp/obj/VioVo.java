/*
 * Summarizes a violation query as a date, three total strings and an ArrayList of ViolationVo
 * entries, all exposed through getters only.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 违章查询结果
 */
public class VioVo implements Serializable {

    private String date; // 查询日期
    private String time; // 违章次数
    private String count; // 罚款金额
    private String degree; // 扣分
    /**
     * getViolation returns this list itself, so callers share it and can modify it, and it may be
     * null.
     */
    private ArrayList<ViolationVo> violation; // 违章记录

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }

    public String getDegree() {
        return degree;
    }

    public ArrayList<ViolationVo> getViolation() {
        return violation;
    }
}
