/*
 * Queue parameters. The constructor sets role and priority. isAutoMode stays false, queueType 0
 * and attribute_json null until changed. toStrQueueOpt prints all five fields.
 */
package com.soltetra.anychat.queue;

/**
 * 排队参数
 */
public class AnyChatQueueOpt {
	public int role;// 身份 0:客户 2:坐席
	public int priority;// 优先级
	public boolean isAutoMode;// 是否自动路由
	public int queueType;// 队列类型（自动路由时使用）
	public String attribute_json;// 业务属性，设置后代替队列类型

	public AnyChatQueueOpt(int role, int priority) {
		this.role = role;
		this.priority = priority;
	}

	public void setIsAutoMode(boolean isAutoMode) {
		this.isAutoMode = isAutoMode;
	}

	public String toStrQueueOpt() {
		return "role=" + role + "，priority=" + priority + "，isAutoMode="
				+ isAutoMode + "，queueType=" + queueType + "，attribute_json="
				+ attribute_json;
	}

	/**
	 * 坐席服务控制
	 */
	public enum AnyChatAgentServiceCtrlCode {
		/**
		 * These constants carry no explicit codes, so their ordinal (0 to 3 in this order) is
		 * their only numeric value, and reordering them changes it.
		 */
		BRAC_AGENT_SERVICE_WAITTING, // 等待服务
		BRAC_AGENT_SERVICE_FINISHSERVICE, // 结束服务
		BRAC_AGENT_SERVICE_PAUSED, // 暂停服务
		BRAC_AGENT_SERVICE_FINISHSERVICE_TIMEOUT // 服务超时结束
	}
}
