/*
 * Pairs one abnormal check-in time with its status code, both nullable.
 */
package com.solvilor.loansapp.obj.zt_obj

import java.io.Serializable

/**
 *  签到异常状态类
 */
class ClockStatusVo : Serializable {
    var time: String? = null //异常考勤时间
    var flag //异常状态: 3:没签到,4:未补签到,5:迟到,6:早退,7:迟到且早退,8:未补签退
            : Int? = null
}
