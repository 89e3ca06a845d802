/*
 * Describes a mortgage bank offered for video interviews. It carries an id, bank info, room, queue
 * and tech-group identifiers, and the video-interview address. roomId, queueId and techGroup have
 * setters and can be changed after creation; tid, bankInfo and videoInterviewUrl cannot be changed
 * through this class.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 抵押银行（视频面签）
 */
public class MortgageCorpBankVo implements Serializable {

    private String tid; // 主键
    private String bankInfo; // 银行信息
    private String roomId; // 房间号
    private String queueId; // 队列id
    private String techGroup; // 技术组
    private String videoInterviewUrl; // 视频面签地址

    public String getTid() {
        return tid;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public String getTechGroup() {
        return techGroup;
    }

    public void setTechGroup(String techGroup) {
        this.techGroup = techGroup;
    }

    public String getVideoInterviewUrl() {
        return videoInterviewUrl;
    }
}
