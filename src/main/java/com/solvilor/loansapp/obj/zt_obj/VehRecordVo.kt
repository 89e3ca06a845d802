/*
 * Holds one vehicle appraisal record as nullable fields: brand, series and model as id and name
 * pairs, location, prices, approval outcome, applicant, and image references.
 */
package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

class VehRecordVo : Serializable {
    var tid: String? = null
    var vinNo: String? = null
    var modelId: String? = null
    var modelName: String? = null
    var seriasId: String? = null
    var seriasName: String? = null
    var brandId: String? = null
    var brandName: String? = null
    var color: String? = null
    var isAccident: String? = null
    var mileage: String? = null
    var provinceId: String? = null
    var provinceName: String? = null
    var cityId: String? = null
    var cityName: String? = null
    var suggestPrice: String? = null
    var estimatePrice: String? = null
    var approveDate //生效时间
            : String? = null
    /**
     * Only 1 and -1 are named; null or any other value has no stated meaning.
     */
    var approveStatus //审批状态 1.通过 -1.不通过
            : Int? = null
    var estimateRmk //备注
            : String? = null
    var licenseDate //上牌时间
            : String? = null
    var mortgageCropId //抵押类别
            : String? = null
    var importBank //转入银行
            : String? = null
    var approveId //审批人id
            : String? = null
    var approveName //审批人姓名
            : String? = null
    var teamId //所属团队
            : String? = null
    var createDateStr //评估时间
            : String? = null
    var beTeam //所属团队名称
            : String? = null
    var applyId //申请人id
            : String? = null
    var applyName //申请人姓名
            : String? = null
    /**
     * Nullable list, so null and empty are separate states a reader must handle.
     */
    var imgList: ArrayList<String>? = null
    /**
     * Kept apart from approveDate; nothing here keeps the two in step.
     */
    var approveDateStr: String? = null
}
