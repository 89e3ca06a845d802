/*
 * Groups the files to upload for one material category. biztemplateCode names the category and can
 * only be set, while list holds the OrderDataListVo entries and can be read or replaced.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 待上传的一类资料
 */
public class UpdataChildVo implements Serializable {

    private String biztemplateCode; // 资料类型编码
    private ArrayList<OrderDataListVo> list; // 文件

    public void setBiztemplateCode(String biztemplateCode) {
        this.biztemplateCode = biztemplateCode;
    }

    public ArrayList<OrderDataListVo> getList() {
        return list;
    }

    public void setList(ArrayList<OrderDataListVo> list) {
        this.list = list;
    }
}
