/*
 * Read-only manufacturer entry holding its number and a date already formatted as a string.
 */
package com.solvilor.loansapp.obj.update_2_9;

import java.io.Serializable;

/**
 * 厂商
 */
public class FactoryVo implements Serializable {

    private String factoryNo; // 厂商编号
    private String dateStr; // 日期

    public String getFactoryNo() {
        return factoryNo;
    }

    public String getDateStr() {
        return dateStr;
    }
}
