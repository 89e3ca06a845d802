/*
 * Holds one entry of a customer's credit-use history: a name, a result text and a 0/1 flag. All
 * three are exposed through getters only.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;

/**
 * 历史用信
 */
public class CustomerCreditListVo implements Serializable {

    private String name; // 名称
    private String result; // 结果
    private Integer flag; // 标识 0/1

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public Integer getFlag() {
        return flag;
    }
}
