/*
 * Holds the path of one collection-visit photo. It is the element type of CollectionRecordVo's
 * photo list.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 催收记录照片
 */
public class VisitRecDatasVo implements Serializable {

    private String path; // 路径

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
