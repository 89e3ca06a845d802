/*
 * Describes one organization in the contact book: its name plus a list of member entries. Each
 * member holds a name, a role name and a phone number as strings, and every field is read through
 * getters only.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;
import java.util.List;

/**
 * 组织（通讯录）
 */
public class OrgnizationVO implements Serializable {

    private String name; // 名称
    /**
     * Stays null until something fills it, so callers iterating the members should check for null
     * first.
     */
    private List<UsersBean> users; // 成员

    public String getName() {
        return name;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * 成员
     */
    public static class UsersBean implements Serializable {

        private String name; // 姓名
        private String roleName; // 角色
        private String telephone; // 电话

        public String getName() {
            return name;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
