/*
 * Mutable holder for one status string, which is null until setStatus is called.
 */
package com.ellezo.sign.entity;

/**
 * des:签约状态 EventBus 消息
 */
public class IcbcStatusMessage {

    private String status;//状态

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
