/*
 * Cached video-assistant entry with a video path and a thumbnail path. The thumbnail path has a
 * setter but no getter, so it cannot be read back through this class.
 */
package com.solvilor.loansapp.obj.update_2_9;

import java.io.Serializable;

/**
 * 视频助手缓存
 */
public class VideoAssistantCacheVo implements Serializable {

    private String videoPaths; // 视频路径
    private String zommImgPaths; // 缩略图路径

    public String getVideoPaths() {
        return videoPaths;
    }

    public void setVideoPaths(String videoPaths) {
        this.videoPaths = videoPaths;
    }

    public void setZommImgPaths(String zommImgPaths) {
        this.zommImgPaths = zommImgPaths;
    }
}
