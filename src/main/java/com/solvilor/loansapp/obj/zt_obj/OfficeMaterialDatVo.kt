/*
 * Bundles an office supplies request: applicant id, reason, and a nullable list of ArticleVo
 * lines.
 */
package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 * 办公用品保存
 */
class OfficeMaterialDatVo : Serializable {
    var userId //申请人id
            : String? = null
    var reason //申请原因
            : String? = null
    var dtls //详细信息
            : ArrayList<ArticleVo>? = null

}
