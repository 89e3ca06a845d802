/*
 * Holds one violation entry as a time, a reason and a fine, each a String; VioVo keeps a list of
 * these entries.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 违章记录
 */
public class ViolationVo implements Serializable {

    private String violateTimeStr; // 违章时间
    private String violateReason; // 违章原因
    private String count; // 罚款

    public String getViolateTimeStr() {
        return violateTimeStr;
    }

    public String getViolateReason() {
        return violateReason;
    }

    public String getCount() {
        return count;
    }
}
