/*
 * Read-only holder for a single document name string.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 文档
 */
public class DocmentVo implements Serializable {

    private String docName; // 文档名称

    public String getDocName() {
        return docName;
    }
}
