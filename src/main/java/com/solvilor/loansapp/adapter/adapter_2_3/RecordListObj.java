package com.solvilor.loansapp.adapter.adapter_2_3;

import com.solvilor.loansapp.obj.PotentialCustomerDetailObj;

/**
 * 潜在客户反馈记录（与客户详情里的反馈记录同一结构）
 */
public class RecordListObj extends PotentialCustomerDetailObj.FedBackListBean {
}
