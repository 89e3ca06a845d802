package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Order routes: an order's detail, its materials and repayment plan, and the approval actions that
 * move an order from one queue to the next.
 */
final class OrderRoutes {

	/** Fields of an order record that the detail answers beside "order" (OrderDetailsVo's own parts). */
	private static final Set<String> DETAIL_PARTS = new HashSet<>(Arrays.asList("orderExtend", "vehicle",
			"lenderInfo", "guaranteeInfo", "orderStates", "preliminary", "orderAuditList", "customWorkflowItem",
			"traffic", "cardBinding", "outSiderReject"));

	/** OrderDetailsVo's choice lists, answered with the detail from the dictionaries of the list's category (its name without "List"). */
	private static final String[] DETAIL_LISTS = {"consumePurposeList", "drivingLicenseTypeList", "fundingUsedList"};

	/**
	 * Fields of an order record that are a handler's task on it (whose queue, which tab, in his hands, under which
	 * workflow task, in which flow, from whom; the options he approves with; the task he handed it on as, in which state).
	 */
	private static final String[] TASK_FIELDS = {"userId", "state", "isInhand", "workflowTaskid", "activeFlow", "fromUserId",
			"orderAuditList", "nextTaskid", "handledState"};

	/** The field staff's (外勤) role id. */
	private static final String FIELD_ROLE = "e4615067c10511e68f8b141877660a90";

	private OrderRoutes() {
	}

	static void register(StubServer s) {
		// the order as OrderDetailsVo: the record's own parts beside "order", every other field in "order"; an order
		// that names a product carries its 可贷范围 (the product's amoutBegin/amoutEnd) as amountBegin/amountEnd
		s.route("zs/order/detail/v3_0", r -> {
			JsonObject out = detail(view(Routes.existing(s, "orders", "tid", r.get("series_no"), "订单不存在"), r.get("userId")));
			JsonObject order = out.getAsJsonObject("order"), product = s.find("products", "tid", Routes.str(order, "productId"));
			if (product != null) {
				order.add("amountBegin", product.get("amoutBegin"));
				order.add("amountEnd", product.get("amoutEnd"));
			}
			for (String list : DETAIL_LISTS) {
				JsonArray values = new JsonArray();
				for (JsonElement e : s.filter("dictionaries", Map.of("category", list.replace("List", "")))) values.add(e.getAsJsonObject().get("value"));
				out.add(list, values);
			}
			return out;
		});
		// the order's material items (beNeed 0 required, 1 optional; beFinished once uploaded)
		s.route("zs/v1/materials/getOrderUploadFileStateV2_4", r -> {
			Routes.existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			return s.filter("materials", Map.of("orderId", r.get("orderId")));
		});
		// WeBank's loan trial for an order it lends on: the customer, the car and the terms, with the hub's repayment plan and its due dates
		s.route("zs/webank/loanTrial", r -> {
			JsonObject o = Routes.existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			if (!"微众银行".equals(Routes.str(o, "capitalSmlCategory"))) throw new StubServer.Fail("该订单不是微众银行放款订单");
			JsonObject lender = o.getAsJsonArray("lenderInfo").get(0).getAsJsonObject();
			JsonObject trial = new JsonObject();
			trial.addProperty("name", Routes.str(lender, "name"));
			trial.addProperty("idNo", Routes.str(lender, "identityNo"));
			trial.addProperty("residentAddress", Routes.str(lender, "addressNow"));
			trial.addProperty("brand", Routes.str(o, "vbrand"));
			trial.addProperty("model", Routes.str(o, "vmodel"));
			trial.addProperty("lender", "微众银行");
			trial.addProperty("rateYear", Routes.str(o, "loanInterestRate"));
			int limit = Integer.parseInt(Routes.str(o, "loanLimit"));
			trial.addProperty("initTerm", limit);
			trial.addProperty("datas", Routes.str(o, "createDate"));
			trial.addProperty("loanInitPrin", Routes.str(o, "loanAmount"));
			trial.addProperty("objectAmount", Routes.str(o, "objectLoanAmount"));
			trial.addProperty("ajustAmount", Routes.str(o, "ajustLoanAmount"));
			for (JsonElement e : o.getAsJsonArray("bizfees"))
				if ("GPS费".equals(Routes.str(e.getAsJsonObject(), "feeName"))) trial.addProperty("gpsAmount", Routes.str(e.getAsJsonObject(), "feeVal"));
			trial.addProperty("paymentCardNo", Routes.str(lender, "bankCardno"));
			trial.addProperty("bankCardReservePhone", Routes.str(lender, "cellphone"));
			StubServer.Request q = new StubServer.Request("zs/order/queryOrderRepaymentList/v2_3_1");
			String[] asked = {"payType", "payType", "productId", "productId", "objectLoanAmount", "objectLoanAmount", "corpus", "loanAmount",
					"ajust_corpus", "ajustLoanAmount", "totalRate", "loanInterestRate", "baseRate", "loanBaseRate", "limit", "loanLimit"};
			for (int i = 0; i < asked.length; i += 2) q.fields.put(asked[i], Routes.str(o, asked[i + 1]));
			JsonArray plan = new JsonArray();
			LocalDate start = LocalDate.parse(Routes.str(o, "createDate"));
			for (JsonElement e : ((JsonObject) s.route(q.path).handle(q)).getAsJsonArray("repaymentList")) {
				JsonObject p = new JsonObject();
				p.addProperty("pmtDueAmt", e.getAsJsonObject().get("repayAmount").getAsString());
				p.addProperty("pmtDueDate", start.plusMonths(plan.size() + 1).toString());
				plan.add(p);
			}
			trial.addProperty("monthlySupply", Routes.str(plan.get(0).getAsJsonObject(), "pmtDueAmt"));
			trial.add("loanTrialRepaymentPlanVo", plan);
			return trial;
		});
		// ---- dictionaries: the options of a category (auditRemain, auditClose, ...) ----
		s.route("zs/v1/base/dictionaries/query", r -> s.filter("dictionaries", Routes.fields(r, "category")));
		// ---- approvals ----
		// whether the order may be approved now: 0 yes, 1 no (the notice says why), 2 yes after the notice
		s.route("zs/order/checkOrderRevokeState/v2_9", r -> {
			JsonObject o = order(s, r);
			task(o, r);
			JsonObject out = new JsonObject();
			out.addProperty("rState", o.get("revokeState").getAsInt());
			out.addProperty("rNotice", Routes.str(o, "revokeNotice"));
			return out;
		});
		// the approver's opinion: the order leaves the approver's to-do queue for the approved/done one
		s.route("zs/order/auditOrder/v2_1", r -> {
			JsonObject o = order(s, r), t = task(o, r);
			// WeBank's order: the code sent to the phone the approval gives
			if ("微众银行".equals(Routes.str(o, "capitalSmlCategory"))) {
				JsonObject code = null;
				for (JsonElement e : s.filter("validateCodes", Map.of("cellphone", r.get("cellphone"), "type", "webank"))) code = e.getAsJsonObject();
				if (r.get("cellphone").isEmpty() || code == null || !Routes.str(code, "validateCode").equals(r.get("validateCode")))
					throw new StubServer.Fail("验证码错误");
			}
			String result = r.get("result");
			String next;
			String handler = "";
			int flow = 0;
			switch (result) {
				case "agree":
					// on to the workflow's next approver; after the last, back to the applicant to apply for the loan
					handler = nextApprover(o, r.get("userId"));
					next = handler.isEmpty() ? "待申请放款" : "待审批";
					if (handler.isEmpty()) handler = Routes.str(o, "applyNo");
					break;
				case "reject":
					JsonObject node = null;
					for (JsonElement e : o.getAsJsonArray("customWorkflowItem"))
						if (e.getAsJsonObject().get("tid").getAsString().equals(r.get("rejectId"))) node = e.getAsJsonObject();
					if (node == null) throw new StubServer.Fail("请选择驳回意见");
					// to the applicant's own node: back in his hands for new loan terms
					handler = Routes.str(node, "approverId");
					next = handler.equals(Routes.str(o, "applyNo")) ? "待提交贷款信息" : "已驳回至" + Routes.str(node, "nodeName");
					break;
				case "special":
					if (r.get("SpecialVoInfo").isEmpty()) throw new StubServer.Fail("请选择通融人员");
					o.add("specialApprovers", com.google.gson.JsonParser.parseString(r.get("SpecialVoInfo")));
					handler = Routes.str(o.getAsJsonArray("specialApprovers").get(0).getAsJsonObject(), "approId");
					next = "待通融";
					flow = 1;
					asked(o, r);
					break;
				case "enquiry":
					if (r.get("usertid").isEmpty()) throw new StubServer.Fail("请选择询问对象");
					o.addProperty("enquiryUserId", r.get("usertid"));
					handler = r.get("usertid");
					next = "待询问";
					flow = 3;
					asked(o, r);
					break;
				case "closed":
					if (r.get("opinion").isEmpty()) throw new StubServer.Fail("请选择订单关闭原因");
					next = "订单已关闭";
					break;
				default:
					throw new StubServer.Fail("请选择审批意见");
			}
			String name = Routes.str(s.filter("dictionaries", Map.of("category", "orderAudit", "code", result)).get(0).getAsJsonObject(), "name");
			move(s, o, t, r, next, flow, result.equals("closed") ? "4" : "1", name, r.get("opinion"), handler);
			// asked or sent back, the field staff reads why on his order (风控意见): the option's name and the opinion; his
			// 记录 (isReplyReject 1) opens the order's record
			if (result.matches("reject|enquiry") && !handler.isEmpty() && isField(s, handler)) {
				JsonObject why = new JsonObject();
				why.addProperty("titile", name);
				why.addProperty("opinion", r.get("opinion"));
				o.add("outSiderReject", why);
				o.addProperty("isReplyReject", 1);
				s.save();
			}
			return null;
		});
		// the special approver's (通融) opinion: agreed, on to the next special approver; after the last, or refused,
		// back to the one who asked, in the state it was in when he asked; the applicant's own (asked with his loan
		// terms, to go on 待审批), refused, is back with him for new loan terms, and agreed by the last goes on as his
		// terms do without 通融, to the workflow's approver after him
		s.route("zs/order/auditSpecial/v3", r -> {
			JsonObject o = order(s, r), t = task(o, r);
			if (t.get("activeFlow").getAsInt() != 1) throw new StubServer.Fail("订单不在通融中");
			boolean agree = "agree".equals(r.get("result"));
			boolean own = Routes.str(o, "askedBy").equals(Routes.str(o, "applyNo")) && "待审批".equals(Routes.str(o, "askedState"));
			String handler = agree ? Routes.str(after(o.getAsJsonArray("specialApprovers"), "approId", r.get("userId")), "approId") : "";
			boolean special = !handler.isEmpty();
			if (!special) handler = agree && own ? nextApprover(o, Routes.str(o, "askedBy")) : Routes.str(o, "askedBy");
			move(s, o, t, r, !agree ? own ? "待提交贷款信息" : "通融未通过" : special ? "待通融" : Routes.str(o, "askedState"), special ? 1 : 0, "2",
					agree ? "通融通过" : "通融拒绝", r.get("opinion"), handler);
			return null;
		});
		// the answer to an approver's inquiry: back to him in the state it was in when he asked
		s.route("zs/order/auditReplyEnquiry/v2_1", r -> {
			JsonObject o = order(s, r), t = task(o, r);
			if (t.get("activeFlow").getAsInt() != 3) throw new StubServer.Fail("订单不在询问中");
			if (r.get("opinion").trim().isEmpty()) throw new StubServer.Fail("请输入回复内容");
			move(s, o, t, r, Routes.str(o, "askedState"), 0, "6", "回复询问", r.get("opinion"), Routes.str(o, "askedBy"));
			return null;
		});
		// the field staff takes an order waiting for signing into the to-do queue
		s.route("zs/order/signOrder/v2_1", r -> {
			JsonObject o = order(s, r), t = task(o, r);
			if (!"03".equals(Routes.str(t, "state"))) throw new StubServer.Fail("订单已签收");
			t.addProperty("state", "01");
			o.addProperty("isWatingSign", 0);
			o.addProperty("orderState", "待外勤处理");
			s.save();
			return null;
		});
		// "1" once the next handler has acted on the order: then withdrawing needs the approver to reject it
		s.route("zs/order/checkOrderIsSigned/v2_9", r -> {
			JsonObject o = order(s, r);
			return new com.google.gson.JsonPrimitive(acted(o, own(o, r)) ? "1" : "0");
		});
		// operation 1 takes the handled order back into the to-do queue in the state it had, out of the next handler's
		// while he has not acted on it; 0 asks the current approver to reject it (a notice naming the asker's role). Refused
		// when the task handed the order on to nobody
		s.route("zs/order/doRevokeOrder/v2_9", r -> {
			JsonObject o = order(s, r), t = own(o, r);
			if (!"04".equals(Routes.str(t, "state")) && !"02".equals(Routes.str(t, "state")) || Routes.str(t, "nextTaskid").isEmpty())
				throw new StubServer.Fail("订单不能撤回");
			if ("1".equals(r.get("operation"))) {
				if (acted(o, t)) throw new StubServer.Fail("下一处理人已处理，请等待当前审批人驳回");
				JsonObject next = handed(o, t);
				t.addProperty("state", "01");
				if (!Routes.str(t, "handledState").isEmpty()) o.addProperty("orderState", Routes.str(t, "handledState"));
				t.addProperty("isInhand", 1);
				o.addProperty("isWatingSign", 0);
				if (next != null && next != o) o.getAsJsonArray("tasks").remove(next);
				else if (next != null) {
					next.addProperty("state", "00");
					next.addProperty("isInhand", 0);
				}
			} else {
				o.addProperty("revokeState", 2);
				o.addProperty("revokeNotice", Routes.str(Routes.existing(s, "users", "tid", r.get("userId"), "用户不存在"), "roleName") + "已申请撤回重审，请驳回订单");
			}
			s.save();
			return null;
		});
		// the people who handled the order, to ask
		s.route("zs/order/enquiryList/v2_1", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : Routes.existing(s, "orders", "tid", r.get("series_no"), "订单不存在").getAsJsonArray("customWorkflowItem")) {
				JsonObject node = e.getAsJsonObject();
				if (Routes.str(node, "approverId").equals(r.get("userId"))) continue;
				JsonObject u = Routes.existing(s, "users", "tid", Routes.str(node, "approverId"), "用户不存在");
				JsonObject p = new JsonObject();
				p.addProperty("tid", Routes.str(u, "tid"));
				p.addProperty("username", Routes.str(u, "username"));
				p.addProperty("headPhoto", Routes.str(u, "headPhoto"));
				p.addProperty("nodeName", Routes.str(node, "nodeName"));
				out.add(p);
			}
			return out;
		});
		// the company's organisation tree (with its people when hasPeople is 1)
		s.route("zs/orgnization/tree", r -> tree(s, Routes.existing(s, "orgnizations", "tid", r.get("mortgageCorpId"), "公司不存在"), "1".equals(r.get("hasPeople"))));
		// the company's people whose name or role holds the text
		s.route("zs/orgnization/query/v1", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("users", Map.of("companyId", r.get("mortgageCorpId")))) {
				JsonObject u = e.getAsJsonObject().deepCopy();
				if (!Routes.str(u, "username").contains(r.get("nameOrRole")) && !Routes.str(u, "roleName").contains(r.get("nameOrRole"))) continue;
				u.remove("password");
				out.add(u);
			}
			return out;
		});
		// the reason an order is held up: saved, the order is no longer flagged
		s.route("zs/v390/saveAuditRemainRemark", r -> {
			JsonObject o = Routes.existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			if (r.get("auditRemainRemark").trim().isEmpty()) throw new StubServer.Fail("请选择订单停留原因");
			o.addProperty("auditRemainRemark", r.get("auditRemainRemark"));
			o.addProperty("beAuditRemain", 0);
			s.save();
			return null;
		});
	}

	static JsonObject detail(JsonObject record) {
		JsonObject out = new JsonObject();
		JsonObject order = new JsonObject();
		for (Map.Entry<String, JsonElement> f : record.entrySet())
			(DETAIL_PARTS.contains(f.getKey()) ? out : order).add(f.getKey(), f.getValue());
		out.add("order", order);
		return out;
	}

	/** The order's handlers' tasks: the record's own fields are its first handler's, the later ones' stand in its "tasks". */
	static List<JsonObject> tasks(JsonObject o) {
		List<JsonObject> out = new ArrayList<>();
		out.add(o);
		if (o.has("tasks")) for (JsonElement e : o.getAsJsonArray("tasks")) out.add(e.getAsJsonObject());
		return out;
	}

	/** The user's task on the order, null when he has none. */
	static JsonObject taskOf(JsonObject o, String userId) {
		for (JsonObject t : tasks(o)) if (Routes.str(t, "userId").equals(userId)) return t;
		return null;
	}

	/** The order as the user sees it: his task laid over the record (the record as it is when he has none). */
	static JsonObject view(JsonObject o, String userId) {
		JsonObject t = taskOf(o, userId), out = o.deepCopy();
		out.remove("tasks");
		if (t == null || t == o) return out;
		for (String k : TASK_FIELDS) out.remove(k);
		for (Map.Entry<String, JsonElement> f : t.entrySet()) out.add(f.getKey(), f.getValue().deepCopy());
		return out;
	}

	/** The orders the user has a task on, as he sees them, whose fields hold the values matched ("" matches any). */
	static JsonArray queue(StubServer s, String userId, Map<String, String> match) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.table("orders")) {
			if (taskOf(e.getAsJsonObject(), userId) == null) continue;
			JsonObject o = view(e.getAsJsonObject(), userId);
			boolean ok = true;
			for (Map.Entry<String, String> m : match.entrySet()) ok &= m.getValue().isEmpty() || m.getValue().equals(Routes.str(o, m.getKey()));
			if (ok) out.add(o);
		}
		return out;
	}

	private static JsonObject order(StubServer s, StubServer.Request r) throws StubServer.Fail {
		return Routes.existing(s, "orders", "tid", r.get("series_no"), "订单不存在");
	}

	/** The user's task on the order, which must be in his hands under the same workflow task, not yet handled. */
	static JsonObject task(JsonObject o, StubServer.Request r) throws StubServer.Fail {
		JsonObject t = own(o, r);
		if (!Routes.str(t, "workflowTaskid").equals(r.get("workflowTaskid"))) throw new StubServer.Fail("审批任务已变更，请刷新订单");
		if ("0".equals(Routes.str(t, "isInhand"))) throw new StubServer.Fail("该订单已处理");
		return t;
	}

	/** The user's task on the order, refused when he has none. */
	static JsonObject own(JsonObject o, StubServer.Request r) throws StubServer.Fail {
		JsonObject t = taskOf(o, r.get("userId"));
		if (t == null) throw new StubServer.Fail("您不是该订单的当前处理人");
		return t;
	}

	/** The next handler's task the user's task handed the order on as, null when none was or it has moved on. */
	private static JsonObject handed(JsonObject o, JsonObject t) {
		for (JsonObject n : tasks(o))
			if (!Routes.str(t, "nextTaskid").isEmpty() && Routes.str(n, "workflowTaskid").equals(Routes.str(t, "nextTaskid"))) return n;
		return null;
	}

	/** Whether the one the task handed the order on to has acted on it (his task has moved on or is out of his hands). */
	private static boolean acted(JsonObject o, JsonObject t) {
		JsonObject next = handed(o, t);
		return !Routes.str(t, "nextTaskid").isEmpty() && (next == null || "0".equals(Routes.str(next, "isInhand")));
	}

	/** Whether the user is field staff (外勤). */
	private static boolean isField(StubServer s, String userId) {
		return FIELD_ROLE.equals(Routes.str(s.find("users", "tid", userId), "roleId"));
	}

	/** The asker of a special approval or an inquiry and the state the order is in, to hand it back in. */
	private static void asked(JsonObject o, StubServer.Request r) {
		o.addProperty("askedBy", r.get("userId"));
		o.addProperty("askedState", Routes.str(o, "orderState"));
	}

	/**
	 * The handler has acted: the order goes to the handler's done queue (04 for the field staff,
	 * 02 for the others), out of his hands, in its next state, and the step joins its approval
	 * history; the next handler, if any, gets it in his to-do queue.
	 */
	private static void move(StubServer s, JsonObject o, JsonObject t, StubServer.Request r, String next, int flow, String nodeType, String result, String opinion, String handler) {
		t.addProperty("state", FIELD_ROLE.equals(r.get("roleId")) ? "04" : "02");
		t.addProperty("isInhand", 0);
		t.addProperty("handledState", Routes.str(o, "orderState"));
		o.addProperty("orderState", next);
		o.addProperty("revokeState", 0);
		step(o, nodeType, result, opinion);
		if (!handler.isEmpty()) t.add("nextTaskid", hand(s, o, handler, r.get("userId"), flow, !next.matches("待申请放款|待提交贷款信息")).get("workflowTaskid"));
		s.save();
	}

	/** The step joins the order's approval history as its newest, first (the hub reads orderStates' first as the newest). */
	static void step(JsonObject o, String nodeType, String result, String opinion) {
		JsonObject step = new JsonObject();
		step.addProperty("nodeType", nodeType);
		step.addProperty("changeResult", result);
		JsonArray opinions = new JsonArray();
		opinions.add(opinion);
		step.add("opinions", opinions);
		step.addProperty("createDateStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		step.addProperty("nowTakesTime", "");
		JsonArray states = new JsonArray();
		states.add(step);
		states.addAll(o.getAsJsonArray("orderStates"));
		o.add("orderStates", states);
	}

	/**
	 * The order goes into the handler's to-do queue (a field staff's step of the workflow into his queue to sign, the order
	 * 待外勤处理), in his hands under a new workflow task (his task on it renewed if he has one), in the given flow, from
	 * the user; an approver's task has the approval options the hub offers. The field staff's order shows no 风控意见 (outSiderReject).
	 */
	static JsonObject hand(StubServer s, JsonObject o, String handler, String from, int flow, boolean approver) {
		JsonObject t = taskOf(o, handler);
		if (t == null) {
			t = new JsonObject();
			t.addProperty("userId", handler);
			if (!o.has("tasks")) o.add("tasks", new JsonArray());
			o.getAsJsonArray("tasks").add(t);
		}
		boolean sign = flow == 0 && "待审批".equals(Routes.str(o, "orderState")) && isField(s, handler);
		t.addProperty("state", sign ? "03" : "01");
		if (sign) {
			o.addProperty("orderState", "待外勤处理");
			o.addProperty("isWatingSign", 1);
		}
		if (isField(s, handler)) o.add("outSiderReject", new JsonObject());
		t.addProperty("isInhand", 1);
		t.addProperty("workflowTaskid", s.newId());
		t.addProperty("activeFlow", flow);
		t.addProperty("fromUserId", from);
		t.remove("nextTaskid");
		if (approver) t.add("orderAuditList", s.filter("dictionaries", Map.of("category", "orderAudit")).deepCopy());
		else t.remove("orderAuditList");
		return t;
	}

	/** The approver of the workflow's node after the user's, "" when the user's is the last. */
	static String nextApprover(JsonObject o, String userId) {
		return Routes.str(nextNode(o, userId), "approverId");
	}

	/** The workflow's node after the user's, an empty one when the user's is the last. */
	static JsonObject nextNode(JsonObject o, String userId) {
		return after(o.has("customWorkflowItem") ? o.getAsJsonArray("customWorkflowItem") : new JsonArray(), "approverId", userId);
	}

	/** The element after the one whose key is the user's, an empty one when his is the last or none is. */
	private static JsonObject after(JsonArray list, String key, String userId) {
		for (int i = 0; list != null && i < list.size() - 1; i++)
			if (Routes.str(list.get(i).getAsJsonObject(), key).equals(userId)) return list.get(i + 1).getAsJsonObject();
		return new JsonObject();
	}

	/** An organisation node with its sub-organisations and, if asked, its people. */
	private static JsonObject tree(StubServer s, JsonObject org, boolean people) {
		JsonObject node = new JsonObject();
		node.addProperty("id", Routes.str(org, "tid"));
		node.addProperty("text", Routes.str(org, "name"));
		node.addProperty("icon", "");
		node.addProperty("isPeople", "0");
		JsonObject props = new JsonObject();
		props.addProperty("levelName", Routes.str(org, "levelName"));
		node.add("properties", props);
		JsonArray children = new JsonArray();
		for (JsonElement e : s.filter("orgnizations", Map.of("parentId", Routes.str(org, "tid"))))
			children.add(tree(s, e.getAsJsonObject(), people));
		if (people) {
			for (JsonElement e : s.filter("users", Map.of("orgnizationId", Routes.str(org, "tid")))) {
				JsonObject u = e.getAsJsonObject();
				JsonObject p = new JsonObject();
				p.addProperty("id", Routes.str(u, "tid"));
				p.addProperty("text", Routes.str(u, "username"));
				p.addProperty("icon", Routes.str(u, "headPhoto"));
				p.addProperty("isPeople", "1");
				JsonObject role = new JsonObject();
				role.addProperty("levelName", Routes.str(u, "roleName"));
				p.add("properties", role);
				p.add("children", new JsonArray());
				children.add(p);
			}
		}
		node.add("children", children);
		return node;
	}
}
