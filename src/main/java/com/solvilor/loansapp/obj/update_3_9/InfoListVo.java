/*
 * A selectable option: a name and an ifCheck flag where 1 means selected. ifCheck is a boxed
 * Integer, so it may also be null, which is not 1.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 选项
 */
public class InfoListVo implements Serializable {

    private String name; // 名称
    private Integer ifCheck; // 是否选中 1:选中

    public String getName() {
        return name;
    }

    public Integer getIfCheck() {
        return ifCheck;
    }

    public void setIfCheck(Integer ifCheck) {
        this.ifCheck = ifCheck;
    }
}
