package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 经销商审核信息
 */
public class BizDistributorAudit implements Serializable {
}
