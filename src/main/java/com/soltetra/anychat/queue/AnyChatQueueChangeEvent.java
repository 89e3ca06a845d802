package com.soltetra.anychat.queue;

import com.soltetra.anychat.util.json.JSONObject;

/**
 * 排队状态变化通知
 */
public interface AnyChatQueueChangeEvent {
	// 营业厅坐席数变化
	void onAreaChanged(JSONObject data);

	// 坐席状态变化
	void onAgentStatusChanged(JSONObject data);

	// 坐席服务信息
	void onAgentServiceInfoNotify(JSONObject data);

	// 服务开始，含 queueId、customerId、agentId
	void onServiceNotify(JSONObject data);
}
