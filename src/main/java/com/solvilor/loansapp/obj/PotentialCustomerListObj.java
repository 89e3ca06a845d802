/*
 * Wraps a page of potential customers as an ArrayList of nested ContentBean records. Each
 * ContentBean holds customer, intent and follow-up fields that are only read through getters. Most
 * fields are strings, while the feedback flag is a primitive int. The getter returns the outer
 * list itself, so a caller that changes it changes this object's list.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 潜在客户列表
 */
public class PotentialCustomerListObj implements Serializable {

    /**
     * Stays null if never assigned, so check it before iterating.
     */
    private ArrayList<ContentBean> content;

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    /**
     * 潜在客户
     */
    public static class ContentBean implements Serializable {

        private String pcid; // 客户id
        private String name; // 姓名
        private String sex; // 性别
        private String age; // 年龄
        private String marrystatus; // 婚姻状况
        private String region; // 地区
        private String modelName; // 意向车型
        /**
         * The amount, date and rating fields are strings, so computing or sorting on them needs
         * parsing first.
         */
        private String maxloanamount; // 最高可贷
        private String plasttime; // 到期时间
        private String ratingsamount; // 评级
        private String dealState; // 成交状态
        private String grade; // 反馈等级
        private String trackingSituation; // 跟进情况
        /**
         * A primitive int defaults to 0 when unset, so a missing value cannot be told apart from
         * an explicit 0.
         */
        private int isFedBack; // 是否已反馈 0:否 1:是

        public String getPcid() {
            return pcid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getMarrystatus() {
            return marrystatus;
        }

        public String getRegion() {
            return region;
        }

        public String getModelName() {
            return modelName;
        }

        public String getMaxloanamount() {
            return maxloanamount;
        }

        public String getPlasttime() {
            return plasttime;
        }

        public String getRatingsamount() {
            return ratingsamount;
        }

        public String getDealState() {
            return dealState;
        }

        public String getGrade() {
            return grade;
        }

        public String getTrackingSituation() {
            return trackingSituation;
        }

        public int getIsFedBack() {
            return isFedBack;
        }
    }
}
