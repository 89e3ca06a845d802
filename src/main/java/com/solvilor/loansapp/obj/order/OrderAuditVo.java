/*
 * Read-only code and name pair for one approval-result option. Neither field has a setter.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;

/**
 * 审批结果选项
 */
public class OrderAuditVo implements Serializable {

    private String code; // 编码
    private String name; // 名称

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
