/*
 * Extends BasDistributorData with file references for display: a picture URL, a file URL, a
 * picture id and agreement image paths, all stored as given without trimming.
 */
package com.solvilor.loansapp.obj;

public class BasDistributorDataVo extends BasDistributorData {

    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    private String LurPaths;  //  合作协议(多张)

    public String getLurPaths() {
        return LurPaths;
    }

    /**
     * Assigns the capitalised field LurPaths directly; the several agreement images share this
     * single String.
     */
    public void setLurPaths(String lurPaths) {
        LurPaths = lurPaths;
    }

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    private String picId;

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }
}
