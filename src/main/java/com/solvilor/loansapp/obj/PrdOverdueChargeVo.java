package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 产品逾期费用
 */
public class PrdOverdueChargeVo implements Serializable {
}
