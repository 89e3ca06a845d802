/*
 * Describes one line of a purchase request, linked to its header through purchaseId.
 */
package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 *  发起采购单详情
 */
class SubmitPurchaseItemVo : Serializable {
    var tid //主键
            : String? = null
    var purchaseId //对应采购主表编号
            : String? = null
    var materialName //物资名称
            : String? = null
    var specification //规格型号
            : String? = null
    var purchaseAmt // 采购数量
            : String? = null
    var signalPrice //单价
            : String? = null
    /**
     * Stored as given; nothing here checks that it equals quantity times unit price.
     */
    var amt //总价
            : String? = null
}
