package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 产品银行流水标准
 */
public class PrdBankWaterStandardVo implements Serializable {
}
