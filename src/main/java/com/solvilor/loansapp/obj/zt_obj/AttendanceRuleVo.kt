/*
 * Holds one attendance rule as nullable properties: the check-in point and its radius, the day
 * type, and up to three start and end time pairs kept as strings. Being Serializable, it can be
 * passed whole between components.
 */
package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 * 签到规则实体类
 */
class AttendanceRuleVo : Serializable {
    var attendRange //考勤半径
            : Double? = null
    var location //签到位置名称
            : String? = null
    var longitude //经度
            : Double? = null
    var latitude //纬度
            : Double? = null
    var isHoliday // 是否为节假日(1:正常工作日 2:节假日 3:补班日)
            : Int? = null
    var detailRule // 考勤规则详情
            : String? = null
    /**
     * Kept as the raw string it was given. Comparing it with the rule times requires parsing both
     * first.
     */
    var nowTime // 当前时间(服务器时间)
            : String? = null
    var amStart1 //   规则：上午上班时间
            : String? = null
    var pmEnd1 //   规则：下午下班时间
            : String? = null
    var amStart2 //   规则：中午上班时间
            : String? = null
    var amEnd2 //   规则：中午下班时间
            : String? = null
    var amEnd1 //    规则：上午下班时间
            : String? = null
    var pmStart1 //   规则：下午上班时间
            : String? = null
    var pmStart2 //   规则：晚上上班时间
            : String? = null
    var pmEnd2 //   规则：晚上下班时间
            : String? = null
}
