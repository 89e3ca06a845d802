/*
 * Read-only department entry: an id and a display name, with no setters.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 部门
 */
public class DepartmentVo implements Serializable {

    private String tid; // 主键
    private String name; // 名称

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }
}
