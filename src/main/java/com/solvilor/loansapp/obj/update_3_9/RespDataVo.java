/*
 * Selection data for a web page: a target, the available options and the chosen text. selectStr
 * can be set but has no getter. dataList can be read but not replaced, and its getter returns the
 * list itself.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 网页选择数据
 */
public class RespDataVo implements Serializable {

    private String target; // 目标
    private ArrayList<String> dataList; // 选项
    private String selectStr; // 已选

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public ArrayList<String> getDataList() {
        return dataList;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }
}
