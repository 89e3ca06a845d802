/*
 * One attendance statistics row: the date, its weekday text and the attendance state, all strings
 * exposed through getters only.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 考勤统计
 */
public class StatisticsVo implements Serializable {

    private String date; // 日期
    private String weekDate; // 星期
    private String state; // 状态

    public String getDate() {
        return date;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public String getState() {
        return state;
    }
}
