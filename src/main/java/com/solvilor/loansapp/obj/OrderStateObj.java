package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 订单状态
 */
public class OrderStateObj implements Serializable {
}
