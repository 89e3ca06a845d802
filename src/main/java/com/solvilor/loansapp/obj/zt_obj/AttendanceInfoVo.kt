package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 * 签到信息实体类
 */
class AttendanceInfoVo : Serializable {
    // 签到时间(时分)
    var timeStr: String? = null
    //    日期
    var desc: String? = null
    //    时间
    var time: String? = null
    //     上班签到(1)/下班签到(2)
    var toOrOff: Int? = null
    //     签到位置
    var location: String? = null
    //     是否超出考勤范围
    var isBeyond: Int? = null
    //       异常状态: 1:未定义规则,2:正常,3:没签到,4:未补签到,5:迟到,6:早退,7:迟到且早退,8:未补签退
    var flag: Int? = null
}
