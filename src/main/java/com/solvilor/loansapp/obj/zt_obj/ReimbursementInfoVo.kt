package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
发起报销保存
 */
class ReimbursementInfoVo : Serializable {
    /**
     * The uploaded images' keys joined by commas; piclist holds the same keys as the list the row
     * shows.
     */
    var photos //费用附件 图片绑定dataId
            : String? = null
    var reimburseRmk  // 费用说明
            : String? = null
    /**
     * Count and fee are held as strings, so parse them before doing arithmetic.
     */
    var billsQty // 单据张数
            : String? = null
    var reimburseFee //  报销费用
            : String? = null
    var occurDate  // 使用日期
            : String? = null
    var reimbuseReason //  报销理由
            : String? = null

    var piclist: ArrayList<String>? = null //上传后的图片集合
}
