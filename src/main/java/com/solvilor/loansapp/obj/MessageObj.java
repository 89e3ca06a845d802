/*
 * Represents one message with its id, title, body, time, sender, type and related order fields,
 * all strings exposed only through getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageObj implements Serializable {

    private String tid; // 消息id
    private String title; // 标题
    private String content; // 内容
    /**
     * Time is kept as plain text rather than a date type, so sorting or comparing messages by it
     * needs parsing, and this class fixes no format.
     */
    private String createDate; // 时间
    private String createUser; // 发送人
    private String type; // 消息类型
    private String bizKey; // 业务类型
    private String serialNo; // 订单id
    private String telephone; // 电话

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getType() {
        return type;
    }

    public String getBizKey() {
        return bizKey;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTelephone() {
        return telephone;
    }
}
