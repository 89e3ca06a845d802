/*
 * Read-only serializable person record: id, name, organisation id and organisation name. All four
 * are strings with getters but no setters.
 */
package com.solvilor.loansapp.adapter;

import java.io.Serializable;

/**
 * 人员
 */
public class PeopleVo implements Serializable {

    private String userid; // 人员id
    private String username; // 姓名
    private String orgnizationId; // 机构id
    private String orgnizationName; // 机构名称

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getOrgnizationId() {
        return orgnizationId;
    }

    public String getOrgnizationName() {
        return orgnizationName;
    }
}
