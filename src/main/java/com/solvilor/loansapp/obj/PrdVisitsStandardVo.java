package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 产品家访标准
 */
public class PrdVisitsStandardVo implements Serializable {
}
