package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 * 发起用章保存
 */
class SubmitSealVo : Serializable {
    var remark //说明
            : String? = null
    var userId //用户id
            : String? = null
    var flowId //附件绑定id
            : String? = null
    var fileName //文件名称
            : String? = null
    var fileAmt //文件份数
            : String? = null
    /**
     * Codes travel as strings, so compare them as "1" or "2", not as integers.
     */
    var fileType //文件形式（1电子版 2纸质版）
            : String? = null
    var sealType //用章类型（合同 2报表 3报告 4 证件 5规章制度）
            : String? = null
}
