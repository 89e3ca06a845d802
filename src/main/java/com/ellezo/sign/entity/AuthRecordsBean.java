/*
 * Read-only Gson holder for one authentication record: the task id, the completion flag, the face
 * photo path and the similarity, each kept as a string.
 */
package com.ellezo.sign.entity;

/**
 * des:认证记录（S074）
 */
public class AuthRecordsBean {

    private String id;//认证任务id
    private String isComplete;//是否完成
    private String facePath;//人脸照片
    private String sim;//相似度

    public String getId() {
        return id;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getSim() {
        return sim;
    }
}
