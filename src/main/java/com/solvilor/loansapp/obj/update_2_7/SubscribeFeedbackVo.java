/*
 * One feedback entry on a car-booking customer: type, content, creator and time. Type and content
 * have setters. Creator and time have getters only, so they cannot be changed through this class.
 */
package com.solvilor.loansapp.obj.update_2_7;

import java.io.Serializable;

/**
 * 约车反馈
 */
public class SubscribeFeedbackVo implements Serializable {

    private String feedbackType; // 反馈类型
    private String content; // 反馈内容
    private String creator; // 反馈人
    private String feedbackTimeStr; // 反馈时间

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreator() {
        return creator;
    }

    public String getFeedbackTimeStr() {
        return feedbackTimeStr;
    }
}
