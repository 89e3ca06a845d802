package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Post-loan routes: overdue cases (postLoanCases, one per financed order), door-collection tasks
 * (doorUrges), phone-collection records (urgePhones), collection visits (urgeVisits, each with its
 * forms and home/work/vehicle photo records) and repayments/overdue periods of the cases.
 */
final class PostLoanRoutes {

	private static final String[] PARTS = {"VisitLoanMan", "VisitCaseDesc", "VisitTaskDesc", "VisitCar"};

	private PostLoanRoutes() {
	}

	static void register(StubServer s) {
		// ---- overdue cases ----
		// overdue alarms: the cases with an overdue period now, searched by customer, contract or phone
		s.route("zs/bizUrge/queryOverdueList/v3_8", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.table("postLoanCases")) {
				JsonObject o = withFigures(s, e.getAsJsonObject(), false);
				if (!"0".equals(str(o, "curOverduePeriod")) && matches(o, r.get("queryStr"), "customer", "contractNo", "customerPhone", "serialNo"))
					out.add(o);
			}
			return StubServer.page(out, r);
		});
		// customer query: every financed customer
		s.route("zs/order/queryCustList", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.table("postLoanCases")) {
				JsonObject o = withFigures(s, e.getAsJsonObject(), true);
				if (matches(o, r.get("queryStr"), "customer", "contractNo", "cellphone", "carNo", "vinNo", "gpsNo")) out.add(o);
			}
			return StubServer.page(out, r);
		});
		s.route("zs/bizUrge/queryOverdueDetail/v3_8", r -> {
			JsonObject c = withFigures(s, caseOf(s, r.get("orderId")), false);
			c.addProperty("orderId", str(c, "orderTid"));
			c.addProperty("userId", r.get("userId"));
			JsonObject urge = openUrge(s, str(c, "orderTid"));
			if (urge != null) c.addProperty("doorUrgeId", str(urge, "tid"));
			return c;
		});
		// feeType as the app reads it: 0 repaid, 1 overdue (unpaid past its date), 2 unpaid
		s.route("zs/postloan/doorUrgeOrderRepayMent/v3_5", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("repayments", Map.of("orderTid", str(caseOf(s, r.get("orderId")), "orderTid")))) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				o.addProperty("feeType", "1".equals(str(o, "isRepaid")) ? "0" : overdue(o) ? "1" : "2");
				out.add(o);
			}
			return out;
		});
		s.route("zs/postloan/doorUrgeOrderOverdue/v3_5", r -> late(s, caseOf(s, r.get("orderId"))));

		// ---- door-collection tasks: listType 0 to do, 1 done; a regional head sees every collector's ----
		s.route("zs/postloan/listDoorUrgeByUser/v3_5", r -> {
			JsonObject u = existing(s, "users", "tid", r.get("userId"), "用户不存在");
			boolean all = "区域负责人".equals(str(u, "roleName"));
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("doorUrges", Map.of("isDeal", r.get("listType")))) {
				JsonObject o = e.getAsJsonObject();
				if ((all || str(o, "userId").equals(r.get("userId"))) && str(o, "custName").contains(r.get("customer"))) out.add(o);
			}
			return StubServer.page(out, r);
		});
		// people a task can be handed to: the other collectors and regional heads
		s.route("zs/bizUrge/urgUserList", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.table("users")) {
				JsonObject u = e.getAsJsonObject();
				if (str(u, "tid").equals(r.get("userId")) || !(str(u, "roleName").equals("贷后催收") || str(u, "roleName").equals("区域负责人")))
					continue;
				JsonObject p = new JsonObject();
				for (String k : new String[]{"userid", "username", "orgnizationId", "orgnizationName"}) p.addProperty(k, str(u, k));
				out.add(p);
			}
			return out;
		});
		// UrgeDrag hands the task to toUserTid; UrgeLawsuit and UrgeDone end it
		s.route("zs/postloan/makeDoorUrgeOperation/v3_5", r -> {
			JsonObject urge = existing(s, "doorUrges", "tid", r.get("doorUrgeId"), "催收任务不存在");
			if (!"0".equals(str(urge, "isDeal"))) throw new StubServer.Fail("该催收任务已处理");
			switch (r.get("operation")) {
				case "UrgeDrag":
					existing(s, "users", "tid", r.get("toUserTid"), "请选择转交人员");
					urge.addProperty("userId", r.get("toUserTid"));
					break;
				case "UrgeLawsuit":
				case "UrgeDone":
					urge.addProperty("isDeal", "1");
					urge.addProperty("finishDealStr", r.get("operation").equals("UrgeDone") ? "已结束催收" : "已转诉讼");
					break;
				default:
					throw new StubServer.Fail("不支持的操作");
			}
			s.save();
			return null;
		});
		// a door visit's record: the task moves to the done tab
		s.route("zs/postloan/submitDoorUrgeDetails/v3_5", r -> {
			JsonObject urge = existing(s, "doorUrges", "tid", r.get("doorUrgeId"), "催收任务不存在");
			JsonObject posted = JsonParser.parseString(r.get("UrgeVisitDtlVoJson")).getAsJsonObject();
			if (str(posted, "gpsAddress").isEmpty()) throw new StubServer.Fail("请定位当前地址");
			posted.addProperty("tid", s.newId());
			posted.addProperty("doorUrgeId", str(urge, "tid"));
			posted.addProperty("orderTid", str(urge, "orderTid"));
			posted.addProperty("urgeRecorder", str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "username"));
			s.table("doorUrgeDetails").add(posted);
			urge.addProperty("isDeal", "1");
			urge.addProperty("finishDealStr", "已上门");
			s.save();
			return null;
		});

		// ---- phone collection ----
		s.route("zs/bizUrge/queryBizPostloanUrgePhoneDtls/v422", r ->
				StubServer.page(s.filter("urgePhones", Map.of("orderTid", str(caseOf(s, r.get("orderId")), "orderTid"))), r));
		s.route("zs/bizUrge/querylCallList/v422", r -> s.table("urgeConclusions"));
		s.route("zs/bizUrge/savePostloanBizUrgePhoneDetail/v4_3", r -> {
			JsonObject c = caseOf(s, r.get("orderId"));
			JsonObject posted = JsonParser.parseString(r.get("bizPostloanUrgePhoneDtlVo")).getAsJsonObject();
			JsonObject conclusion = s.find("urgeConclusions", "urgeConclusionID", str(posted, "urgeConclusion"));
			if (conclusion == null) throw new StubServer.Fail("请选择电催结论");
			posted.addProperty("urgeConclusion", str(conclusion, "urgeConclusionName"));
			for (JsonElement e : conclusion.getAsJsonArray("overdueType"))
				if (str(e.getAsJsonObject(), "overdueReasonID").equals(str(posted, "overdueReason")))
					posted.addProperty("overdueReason", str(e.getAsJsonObject(), "overdueReasonName"));
			posted.addProperty("urgePhoneId", s.newId());
			posted.addProperty("orderTid", str(c, "orderTid"));
			posted.addProperty("urgeRecorder", str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "username"));
			s.table("urgePhones").add(posted);
			s.save();
			return null;
		});

		// ---- collection visits: forms filled one by one (state 2), then submitted (state 1) ----
		s.route("zs/bizUrge/queryUrgeVisitList/v422", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("urgeVisits", Map.of("orderTid", str(caseOf(s, r.get("orderId")), "orderTid")))) {
				JsonObject v = e.getAsJsonObject(), row = new JsonObject();
				for (String k : new String[]{"tid", "createBy", "visitTimesNo", "state"}) row.addProperty(k, str(v, k));
				out.add(row);
			}
			return StubServer.page(out, r);
		});
		s.route("zs/bizUrge/queryUrgeVisitModelList/v422", r -> {
			JsonObject v = s.find("urgeVisits", "tid", r.get("urgeTid"));
			JsonObject out = v == null ? blankVisit("", str(caseOf(s, r.get("orderId")), "orderTid"), "") : v.deepCopy();
			out.addProperty("orderId", r.get("orderId"));
			// the choices of the lender's and the vehicle's forms (dictionaries), ticked as saved
			choices(s, out.getAsJsonObject("visitLoanMan"), "lenderOverdueReason");
			choices(s, out.getAsJsonObject("visitCar"), "vehicleCondition");
			out.add("modelList", s.table("urgeVisitModels"));
			return out;
		});
		s.route("zs/bizUrge/dealUrgeVisitModelWithType/v422", r -> {
			JsonObject v = visit(s, r);
			String type = r.get("modelType");
			if (!Arrays.asList(PARTS).contains(type)) throw new StubServer.Fail("不支持的资料类型");
			JsonObject part = JsonParser.parseString(r.get("modelValue")).getAsJsonObject();
			part.addProperty("tid", str(v, "tid"));
			v.add(Character.toLowerCase(type.charAt(0)) + type.substring(1), part);
			s.save();
			return str(v, "tid");
		});
		s.route("zs/bizUrge/dealVisitLoanManCheck/v422", r -> {
			JsonObject v = visit(s, r);
			JsonObject check = JsonParser.parseString(r.get("loanManValue")).getAsJsonObject();
			check.addProperty("tid", s.newId());
			check.addProperty("visitInfoTid", str(v, "tid"));
			check.addProperty("recordPerson", str(v, "createBy"));
			v.getAsJsonArray("visitLoanManCheck").add(check);
			s.save();
			return str(v, "tid");
		});
		// a home (urgeType 0), work (1) or vehicle (2) photo record of the visit
		s.route("zs/bizUrge/saveBizUrgeVisitRecord/v422", r -> {
			JsonObject v = visit(s, r);
			JsonObject pics = null;
			for (JsonElement e : v.getAsJsonArray("visitPicList")) {
				if (str(e.getAsJsonObject().getAsJsonObject("visitText"), "urgeType").equals(r.get("urgeType"))) pics = e.getAsJsonObject();
			}
			if (pics == null) throw new StubServer.Fail("不支持的访问类型");
			JsonObject text = pics.getAsJsonObject("visitText");
			text.addProperty("tid", str(v, "tid") + "-" + r.get("urgeType"));
			text.addProperty("urgeRecorder", str(v, "createBy"));
			for (String k : new String[]{"gpsAddress", "detailAddress", "longitude", "latitude"}) text.addProperty(k, r.get(k));
			JsonArray list = new JsonArray();
			for (String p : r.get("visitDatas").split(",")) if (!p.isEmpty()) list.add(p);
			pics.add("listPics", list);
			s.save();
			return str(v, "tid");
		});
		s.route("zs/bizUrge/subimtUrgeVisit/v422", r -> {
			JsonObject v = existing(s, "urgeVisits", "tid", r.get("urgeTid"), "请先填写上门催收资料");
			if (!"2".equals(str(v, "state"))) throw new StubServer.Fail("该上门记录已提交");
			v.addProperty("state", "1");
			s.save();
			return null;
		});
		// the home and work visits recorded for the order
		s.route("zs/v1/materials/getVisitListHomeAndWork/v422", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("urgeVisits", Map.of("orderTid", str(caseOf(s, r.get("orderId")), "orderTid")))) {
				for (JsonElement p : e.getAsJsonObject().getAsJsonArray("visitPicList")) {
					JsonObject text = p.getAsJsonObject().getAsJsonObject("visitText");
					String type = str(text, "urgeType");
					if (str(text, "gpsAddress").isEmpty() || type.equals("2")) continue;
					JsonObject row = new JsonObject();
					row.addProperty("type", type.equals("0") ? "home_visit" : "workunit_visit");
					row.addProperty("locateAddress", str(text, "gpsAddress"));
					row.addProperty("detailAddress", str(text, "detailAddress"));
					row.addProperty("picSize", String.valueOf(p.getAsJsonObject().getAsJsonArray("listPics").size()));
					out.add(row);
				}
			}
			return out;
		});
	}

	/** Gives the part its key + "List": the options of that dictionaries category, ticked (ifCheck 1) where the saved text names them. */
	private static void choices(StubServer s, JsonObject part, String key) {
		List<String> ticked = Arrays.asList(str(part, key).split(","));
		JsonArray list = new JsonArray();
		for (JsonElement e : s.filter("dictionaries", Map.of("category", key))) {
			JsonObject c = new JsonObject();
			c.addProperty("name", str(e.getAsJsonObject(), "value"));
			c.addProperty("ifCheck", ticked.contains(str(e.getAsJsonObject(), "value")) ? 1 : 0);
			list.add(c);
		}
		part.add(key + "List", list);
	}

	/** The case's unpaid repayments past their date, each with the term count and its days overdue until today. */
	private static JsonArray late(StubServer s, JsonObject c) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.filter("repayments", Map.of("orderTid", str(c, "orderTid")))) {
			JsonObject o = e.getAsJsonObject().deepCopy();
			if (!overdue(o)) continue;
			o.addProperty("limits", str(c, "loanLimit"));
			o.addProperty("overdueDays", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(str(o, "repayDate")), LocalDate.now())));
			out.add(o);
		}
		return out;
	}

	/** Whether the repayment is unpaid past its date. */
	private static boolean overdue(JsonObject repayment) {
		return !"1".equals(str(repayment, "isRepaid")) && LocalDate.parse(str(repayment, "repayDate")).isBefore(LocalDate.now());
	}

	/**
	 * The case with its figures from its repayments: the late ones' days added up (累计) or the longest (历史最大)
	 * as overdueDaysSum, their count and amount still owed, the periods paid, and 逾期 while one is late, else 正常;
	 * and the numbers of the order's GPS devices (orderGps) as gpsNoList, joined by commas as gpsNo.
	 */
	private static JsonObject withFigures(StubServer s, JsonObject c, boolean longest) {
		long days = 0;
		BigDecimal amount = BigDecimal.ZERO;
		JsonArray late = late(s, c);
		for (JsonElement e : late) {
			long d = e.getAsJsonObject().get("overdueDays").getAsLong();
			days = longest ? Math.max(days, d) : days + d;
			amount = amount.add(e.getAsJsonObject().get("payableAmount").getAsBigDecimal().subtract(e.getAsJsonObject().get("repaidAmount").getAsBigDecimal()));
		}
		JsonObject out = c.deepCopy();
		out.addProperty("overdueDaysSum", String.valueOf(days));
		for (String k : new String[]{"curOverduePeriod", "overduePeriodSum", "overDueLimit"}) out.addProperty(k, String.valueOf(late.size()));
		out.addProperty("cumulativeOverdues", amount.toPlainString());
		out.addProperty("repaidLimit", String.valueOf(s.filter("repayments", Map.of("orderTid", str(c, "orderTid"), "isRepaid", "1")).size()));
		out.addProperty("cstatus", late.size() > 0 ? "逾期" : "正常");
		JsonArray gps = new JsonArray();
		List<String> numbers = gpsNos(s, str(c, "orderTid"));
		for (String n : numbers) gps.add(n);
		out.add("gpsNoList", gps);
		out.addProperty("gpsNo", String.join(",", numbers));
		return out;
	}

	/** The numbers of the order's GPS devices, its orderGps rows. */
	static List<String> gpsNos(StubServer s, String orderTid) {
		List<String> numbers = new ArrayList<>();
		for (JsonElement e : s.filter("orderGps", Map.of("orderId", orderTid))) numbers.add(str(e.getAsJsonObject(), "gpsNo"));
		return numbers;
	}

	private static boolean matches(JsonObject o, String query, String... keys) {
		for (String k : keys) if (str(o, k).contains(query)) return true;
		return false;
	}

	/** The case of an order, by the order's tid or serial number. */
	static JsonObject caseOf(StubServer s, String orderId) throws StubServer.Fail {
		JsonObject c = s.find("postLoanCases", "orderTid", orderId);
		return c != null ? c : existing(s, "postLoanCases", "serialNo", orderId, "订单不存在");
	}

	private static JsonObject openUrge(StubServer s, String orderTid) {
		JsonArray open = s.filter("doorUrges", Map.of("orderTid", orderTid, "isDeal", "0"));
		return open.size() == 0 ? null : open.get(0).getAsJsonObject();
	}

	/** The visit the request names, or a new one for its order when urgeTid is empty. */
	private static JsonObject visit(StubServer s, StubServer.Request r) throws StubServer.Fail {
		if (!r.get("urgeTid").isEmpty()) {
			JsonObject v = existing(s, "urgeVisits", "tid", r.get("urgeTid"), "上门记录不存在");
			if (!"2".equals(str(v, "state"))) throw new StubServer.Fail("该上门记录已提交");
			return v;
		}
		String orderTid = str(caseOf(s, r.get("orderId")), "orderTid");
		String by = str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "username");
		JsonObject v = blankVisit(s.newId(), orderTid, by);
		v.addProperty("visitTimesNo", "第" + (s.filter("urgeVisits", Map.of("orderTid", orderTid)).size() + 1) + "次上门");
		s.table("urgeVisits").add(v);
		return v;
	}

	private static JsonObject blankVisit(String tid, String orderTid, String by) {
		JsonObject v = new JsonObject();
		v.addProperty("tid", tid);
		v.addProperty("orderTid", orderTid);
		v.addProperty("createBy", by);
		v.addProperty("state", "2");
		for (String p : PARTS) v.add(Character.toLowerCase(p.charAt(0)) + p.substring(1), new JsonObject());
		v.add("visitLoanManCheck", new JsonArray());
		JsonArray pics = new JsonArray();
		for (int t = 0; t < 3; t++) {
			JsonObject p = new JsonObject(), text = new JsonObject();
			text.addProperty("urgeType", t);
			p.add("visitText", text);
			p.add("listPics", new JsonArray());
			pics.add(p);
		}
		v.add("visitPicList", pics);
		return v;
	}
}
