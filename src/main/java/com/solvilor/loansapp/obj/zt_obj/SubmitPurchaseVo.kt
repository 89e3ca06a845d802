/*
 * Carries a purchase request header with its SubmitPurchaseItemVo lines. totalAmt is stored on its
 * own, not summed from the lines.
 */
package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 * 发起采购
 */
class SubmitPurchaseVo : Serializable {
    var userId // 申请人id
            : String? = null
    var reason //采购理由
            : String? = null
    var totalAmt //采购总价
            : String? = null
    var dtls // 采购下的详单信息
            : ArrayList<SubmitPurchaseItemVo>? = null
}
