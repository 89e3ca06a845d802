package com.solvilor.loansapp.obj.update_3_9;

/**
 * 业务类型（与 BizLoanTypeVo 同为业务类型数据）
 */
public class LoanTypeVo extends BizLoanTypeVo {
}
