package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * New orders, their borrowers and guarantors, credit inquiry, impressions and bank face-sign
 * (jobs C1–C7). An order's people are kept on its record: lenderInfo (roles 1, 2) and
 * guaranteeInfo (roles 3, 4).
 */
final class CreditRoutes {

	private CreditRoutes() {
	}

	static void register(StubServer s) {
		// ---- new order ----
		// the main borrower and guarantors in info; the order starts its credit inquiry
		s.route("zs/v390/createV39", r -> {
			JsonArray people = JsonParser.parseString(r.get("info")).getAsJsonArray();
			if (people.size() == 0) throw new StubServer.Fail("请先选择主贷人");
			JsonObject user = existing(s, "users", "tid", r.get("userId"), "用户不存在");
			JsonObject order = new JsonObject();
			order.addProperty("tid", s.newId());
			int n = s.table("orders").size() + 1;
			while (s.find("orders", "serialNo", String.format("SN2026%04d", n)) != null) n++;
			order.addProperty("serialNo", String.format("SN2026%04d", n));
			order.addProperty("userId", str(user, "tid"));
			order.addProperty("state", "01");
			order.addProperty("bizKey", r.get("loanType"));
			order.addProperty("orderState", "征信查询中");
			order.addProperty("loanAmount", "0");
			order.addProperty("loanLimit", "0");
			order.addProperty("createDate", LocalDate.now().toString());
			order.addProperty("applyNO", str(user, "tid"));
			order.addProperty("applyName", str(user, "username"));
			order.addProperty("applyVehType", r.get("applyVehType"));
			order.addProperty("loanType", r.get("loanType"));
			order.addProperty("orgId", r.get("orgId"));
			order.addProperty("beJnjz", r.get("isJnjz"));
			if (!r.get("isYueOrder").isEmpty()) order.addProperty("isYueOrder", Integer.valueOf(r.get("isYueOrder")));
			order.addProperty("interviewState", "0");
			// what the order's detail reads: number, applicant, workflow task, flags, first state
			order.addProperty("orderno", str(order, "serialNo"));
			order.addProperty("applyNo", str(user, "tid"));
			order.addProperty("workflowTaskid", s.newId());
			for (String flag : new String[]{"isShowPICCgrade", "beRiskCredit", "isHrCredit", "isElectronic", "revokeState", "isReplyReject", "isWatingSign", "applySpecflow"}) order.addProperty(flag, 0);
			order.addProperty("isInhand", 1);
			// the approvers of the user's company, in turn, and the materials it asks of an order, none uploaded yet
			JsonObject company = existing(s, "orgnizations", "tid", str(user, "companyId"), "公司不存在");
			order.add("customWorkflowItem", company.get("customWorkflowItem").deepCopy());
			for (JsonElement e : company.getAsJsonArray("materials")) {
				JsonObject item = e.getAsJsonObject().deepCopy();
				item.addProperty("tid", s.newId());
				item.addProperty("orderId", str(order, "tid"));
				item.addProperty("beFinished", 0);
				s.table("materials").add(item);
			}
			JsonObject vehicle = new JsonObject();
			vehicle.addProperty("vtype", r.get("applyVehType"));
			order.add("vehicle", vehicle);
			order.add("outSiderReject", new JsonObject());
			order.add("orderStates", new JsonArray());
			OrderRoutes.step(order, "1", "提交征信", "");
			putPeople(s, order, people);
			// an order made from a booking or a lead is tied to it: the booking is handled, the lead has its order
			for (String f : new String[]{"yueTid", "potentialCustomerOrderid"}) if (!r.get(f).isEmpty()) order.addProperty(f, r.get(f));
			for (String t : new String[]{"subscribes", "yueMoneys"}) {
				JsonObject booking = s.find(t, "tid", r.get("yueTid"));
				if (booking != null) booking.addProperty("status", 1);
			}
			JsonObject lead = s.find("potentialCustomers", "pcid", r.get("potentialCustomerOrderid"));
			if (lead != null) lead.addProperty("dealState", "已创建订单");
			s.table("orders").add(order);
			s.save();
			return null;
		});
		// "0" when no order holds a borrower with this ID card number yet
		s.route("zs/v2/customer/checkCustomerUnique", r -> {
			for (JsonElement e : s.table("orders")) {
				JsonObject o = e.getAsJsonObject();
				if (str(o, "loanUserIdCard").equals(r.get("idendityNo")) || person(o, "identityNo", r.get("idendityNo")) != null)
					return "1";
			}
			return "0";
		});
		// the banks that can run a bank credit inquiry; a guarantor gets only the borrower's bank
		s.route("zs/order/listMortgagecorpBank/v2_2", r -> s.filter("creditBanks", Map.of("tid", r.get("bankTid"))));
		// the big-data risk packages of the user's company
		s.route("zs/rdss/queryPackageList/v2_1", r -> {
			JsonObject out = new JsonObject();
			out.addProperty("explanation", "大数据风控查询按所选套餐查询客户的多头借贷、法院失信等信息，套餐等级越高查询项越多。");
			out.add("item", s.filter("creditPackages", Map.of("mortgageId", r.get("mortgageId"))));
			return out;
		});
		// the face check page of the police ID service, for a name and ID card number
		s.route("zs/jnjzCredit/queryFaceCredit", r -> {
			if (r.get("name").isEmpty() || r.get("idNo").isEmpty()) throw new StubServer.Fail("请输入姓名和身份证号");
			Map<String, String> f = new LinkedHashMap<>();
			f.put("name", r.get("name"));
			f.put("idNo", r.get("idNo"));
			JsonObject check = s.insert("faceCredits", f);
			JsonObject out = new JsonObject();
			out.addProperty("code", 0);
			out.addProperty("txFaceId", str(check, "tid"));
			// No face check runs here: .example is a reserved name that resolves nowhere, so the
			// page at this address cannot load.
			out.addProperty("creditUrl", "https://face.example/h5/faceCheck.html?faceId=" + str(check, "tid"));
			return out;
		});
		// the sesame credit authorisation page of a customer not yet authorised
		s.route("zs/v2/customerCredit/queryCustomerZmxyAccreditGrade", r -> {
			Map<String, String> f = new LinkedHashMap<>();
			f.put("custName", r.get("custName"));
			f.put("idendityNo", r.get("idendityNo"));
			JsonObject grant = s.insert("zmxyAccredits", f);
			JsonObject out = new JsonObject();
			out.addProperty("zmxyAccreditId", str(grant, "tid"));
			out.addProperty("beAuthority", 0);
			// No authorisation takes place either: beAuthority is always 0, and the .example page
			// cannot load.
			out.addProperty("authUrl", "https://zmxy.example/auth.html?id=" + str(grant, "tid"));
			return out;
		});
		// people changed or added on a returned order: their credit inquiry runs again
		s.route("zs/order/queryCustomerCredit/v3", r -> {
			JsonObject order = existing(s, "orders", "tid", r.get("series_no"), "订单不存在");
			OrderRoutes.task(order, r);
			putPeople(s, order, JsonParser.parseString(r.get("info")).getAsJsonArray());
			order.addProperty("orderState", "征信查询中");
			OrderRoutes.step(order, "1", "提交征信", "");
			s.save();
			return null;
		});
		// ---- impression ----
		s.route("zs/v390/customer/updateUserRemarkInfo", r -> {
			JsonObject order = existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonObject p = person(order, "tid", r.get("customTid"));
			if (p == null) throw new StubServer.Fail("客户不存在");
			p.addProperty("userRemark", r.get("userRemark"));
			s.save();
			return null;
		});
		// ---- bank face-sign ----
		s.route("zs/order/interview/interviewBankList/v1", r -> s.table("faceSignBanks"));
		s.route("zs/order/interview/applyAddBankInterview/v1", r -> {
			JsonObject order = existing(s, "orders", "tid", r.get("orderTid"), "订单不存在");
			// booked, the order stays 待面签 ("0") until the bank answers: one booking an order
			if (!str(order, "interviewTid").isEmpty()) throw new StubServer.Fail("该订单已申请面签");
			Map<String, String> f = new LinkedHashMap<>(r.fields);
			f.remove("signature");
			JsonObject interview = s.insert("bankInterviews", f);
			order.addProperty("interviewTid", str(interview, "tid"));
			s.save();
			return null;
		});
		s.route("zs/faceSignMaterial/queryFaceSignMaterialList", r -> s.filter("faceSignMaterials", Map.of("serialNo", r.get("serialNo"))));
		s.route("zs/faceSignMaterial/queryFaceSignMaterialDetail", r -> {
			for (JsonElement e : s.filter("faceSignMaterialDetails", Routes.fields(r, "serialNo", "fcode", "custNo"))) return e;
			throw new StubServer.Fail("面签资料不存在");
		});
		// an order with no interview has no follow-ups (filter would take the empty interviewTid as any)
		s.route("zs/interview/interviewTrackingList/v1", r -> r.get("interviewTid").isEmpty() ? new JsonArray()
				: StubServer.page(s.filter("interviewTracking", Map.of("interviewTid", r.get("interviewTid"))), r));
	}

	/** The order's person whose field key equals value, or null. */
	private static JsonObject person(JsonObject order, String key, String value) {
		for (String list : new String[]{"lenderInfo", "guaranteeInfo"}) {
			if (!order.has(list)) continue;
			for (JsonElement e : order.getAsJsonArray(list)) {
				if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
			}
		}
		return null;
	}

	/**
	 * Stores posted people on the order: one with a known tid replaces that person, a new one is
	 * added (guarantors take part, isJoin 1). The main borrower names the order.
	 */
	private static void putPeople(StubServer s, JsonObject order, JsonArray people) {
		for (String list : new String[]{"lenderInfo", "guaranteeInfo"}) if (!order.has(list)) order.add(list, new JsonArray());
		for (JsonElement e : people) {
			JsonObject p = e.getAsJsonObject();
			JsonObject old = person(order, "tid", str(p, "tid"));
			if (old != null) {
				for (Map.Entry<String, JsonElement> f : p.entrySet()) old.add(f.getKey(), f.getValue());
				p = old;
			} else {
				p.addProperty("tid", s.newId());
				if (!p.has("isJoin")) p.addProperty("isJoin", 1);
				p.add("customerCreditList", new JsonArray());
				p.addProperty("needBankCredit", str(p, "creditBankId").isEmpty() ? 0 : 1);
				boolean lender = "1".equals(str(p, "role")) || "2".equals(str(p, "role"));
				order.getAsJsonArray(lender ? "lenderInfo" : "guaranteeInfo").add(p);
			}
			if ("1".equals(str(p, "role"))) {
				order.addProperty("customer", str(p, "name"));
				order.addProperty("loanUserPhone", str(p, "cellphone"));
				order.addProperty("loanUserIdCard", str(p, "identityNo"));
			}
		}
	}
}
