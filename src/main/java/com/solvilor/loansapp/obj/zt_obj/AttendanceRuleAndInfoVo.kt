package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 * 签到规则+签到信息实体类
 */
class AttendanceRuleAndInfoVo : Serializable {
    //    考勤规则信息
    var attendanceRule: AttendanceRuleVo? = null
    //    今日签到信息
    var attendanceInfoList: ArrayList<AttendanceInfoVo>? = null

}
