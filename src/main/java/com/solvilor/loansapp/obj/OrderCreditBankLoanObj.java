package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 资方授信结果
 */
public class OrderCreditBankLoanObj implements Serializable {
}
