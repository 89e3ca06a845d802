/*
 * Summarizes one staff member as name, avatar, team and two loan totals, all exposed through
 * getters only.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 我的员工
 */
public class MyStaffObj implements Serializable {

    private String username; // 姓名
    private String headPhoto; // 头像
    private String teamName; // 团队名称
    /**
     * The count and the amount are strings, so summing or formatting them needs parsing that can
     * fail on empty text.
     */
    private String alreadyLoanCount; // 已放款笔数
    private String completeAdvanceAmount; // 已放款融资额

    public String getUsername() {
        return username;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getAlreadyLoanCount() {
        return alreadyLoanCount;
    }

    public String getCompleteAdvanceAmount() {
        return completeAdvanceAmount;
    }
}
