/*
 * Serializable image record for distributor material. The type and path can be read and written,
 * while the id can only be set through this class.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 经销商资料（图片）
 */
public class BasDistributorData implements Serializable {

    private String tid; // id
    private String dtype; // 资料类型
    private String path; // 图片路径

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
