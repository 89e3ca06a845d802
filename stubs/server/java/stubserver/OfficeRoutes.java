package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Office (办公) routes: attendance and its rules, the applications (each stored with the approver it
 * waits for, the applicant's leader), the lists of my applications and of those waiting for me, the
 * approval the H5 page makes, office messages, and the photo upload the forms share.
 */
final class OfficeRoutes {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final String WAITING = "审批中", PASSED = "完成审批", REJECTED = "驳回审批";

	private OfficeRoutes() {
	}

	static void register(StubServer s) {
		// ---- photos: each uploaded file kept under uploads/, its key returned (the app puts its file host before it) ----
		s.route("zs/v1/zimgOpr/upload", r -> {
			if (r.files.isEmpty()) throw new StubServer.Fail("请选择图片");
			JsonObject out = new JsonObject();
			out.addProperty("url", "uploads/" + r.files.values().iterator().next().getName());
			return out;
		});

		// ---- attendance ----
		s.route("zs/office/attendance/attendanceRuleAndInfo", r -> {
			JsonObject out = new JsonObject();
			JsonObject rule = rule(s, user(s, r)).deepCopy();
			rule.addProperty("nowTime", LocalDateTime.now().format(STAMP));
			out.add("attendanceRule", rule);
			out.add("attendanceInfoList", s.filter("attendances", Map.of("userId", r.get("userId"), "desc", LocalDate.now().format(DAY))));
			return out;
		});
		s.route("zs/office/attendance/attendance", r -> clockIn(s, r, false));
		s.route("zs/office/attendance/beyondAttendance", r -> clockIn(s, r, true));
		// the cards of the day that can be mended (1): those the user has not clocked
		s.route("zs/office/attendance/getAttendanceMendInfo", r -> {
			user(s, r);
			JsonArray day = s.filter("attendances", Map.of("userId", r.get("userId"), "desc", r.get("date")));
			JsonObject out = new JsonObject();
			out.addProperty("tid", day.size() > 0 ? str(day.get(0).getAsJsonObject(), "tid") : "");
			out.addProperty("userId", r.get("userId"));
			out.addProperty("amStartFlag", s.filter("attendances", Map.of("userId", r.get("userId"), "desc", r.get("date"), "toOrOff", "1")).size() > 0 ? 0 : 1);
			out.addProperty("amEndFlag", 0);
			out.addProperty("pmStartFlag", 0);
			out.addProperty("pmEndFlag", s.filter("attendances", Map.of("userId", r.get("userId"), "desc", r.get("date"), "toOrOff", "2")).size() > 0 ? 0 : 1);
			return out;
		});
		// hours of leave: the time inside the working hours of the applicant's rule on working days; of overtime (the form says 加班申请): the time outside them
		s.route("zs/office/approvalManagement/countDate", r -> countDate(r.get("userId").isEmpty() ? s.table("attendanceRules").get(0).getAsJsonObject() : rule(s, user(s, r)),
				r.get("startDate"), r.get("endDate"), "加班申请".equals(r.get("flowType"))));

		// ---- applications ----
		String[][] forms = {
				{"zs/office/approvalManagement/askforLeaveApplyV1", "请假申请"},
				{"zs/office/approvalManagement/businessTripApplyV1", "出差申请"},
				{"zs/office/approvalManagement/overtimeApplyV1", "加班申请"},
				{"zs/office/approvalManagement/attendanceMendApplyV1", "补卡申请"},
				{"zs/office/approvalManagement/reimburseApplyV1", "报销申请"},
				{"zs/office/approvalManagement/loanApplyV1", "借款申请"},
				{"zs/office/approvalManagement/regularizationApplyV1", "转正申请"},
				{"zs/office/approvalManagement/transferPosition", "调岗申请"},
				{"zs/office/approvalManagement/dimissionApplyV1", "离职申请"},
				{"zs/v1/official/car/apply", "用车申请"},
				{"zs/material/apply", "物品领用"},
				{"zs/seal/apply", "用章申请"},
				{"zs/purchase/apply", "采购申请"}};
		for (String[] form : forms) s.route(form[0], r -> apply(s, r, form[1]));
		s.route("zs/v1/official/car/getCarInfo", r -> s.table("officialCars"));
		s.route("zs/material/queryAssetList", r -> s.table("assets"));

		// my applications, newest first
		s.route("zs/office/approvalManagement/queryListV1", r ->
				StubServer.page(newestFirst(s.filter("officeApplies", Map.of("userId", r.get("userId")))), r));
		// applications waiting for me (flag 0) or approved by me (flag 1), searched by applicant or type
		s.route("zs/office/approvalManagement/queryOfficeManageListV1", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("officeApplies", Map.of("approverId", r.get("userId")))) {
				JsonObject o = e.getAsJsonObject();
				if (WAITING.equals(str(o, "auditStatus")) != "0".equals(r.get("flag"))) continue;
				if (str(o, "userName").contains(r.get("searchValue")) || str(o, "flowType").contains(r.get("searchValue"))) out.add(o);
			}
			return StubServer.page(newestFirst(out), r);
		});
		// what the approval page (office-rest <url>?userId&flowTid) posts: auditResult 1 passes, else rejects
		s.route("zs/office/approvalManagement/approve", r -> {
			JsonObject a = existing(s, "officeApplies", "tid", r.get("flowTid"), "申请不存在");
			if (!str(a, "approverId").equals(r.get("userId"))) throw new StubServer.Fail("无权审批该申请");
			if (!WAITING.equals(str(a, "auditStatus"))) throw new StubServer.Fail("该申请已审批");
			boolean passed = "1".equals(r.get("auditResult"));
			a.addProperty("auditStatus", passed ? PASSED : REJECTED);
			a.addProperty("opinion", r.get("opinion"));
			a.addProperty("updateDateStr", LocalDateTime.now().format(STAMP));
			if (passed && str(a, "flowType").equals("用车申请"))
				existing(s, "officialCars", "tid", str(a, "carId"), "车辆不存在").addProperty("activeState", 1);
			message(s, str(a, "userId"), "审批结果", "您的" + str(a, "flowType") + (passed ? "已通过审批" : "已被驳回"), str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "username"));
			return null;
		});

		// ---- office messages, newest first ----
		s.route("zs/v1/msgNote/findMyOfficeMsgNotePage", r ->
				StubServer.page(newestFirst(s.filter("officeMessages", Map.of("userId", r.get("userId")))), r));
	}

	private static JsonObject user(StubServer s, StubServer.Request r) throws StubServer.Fail {
		return existing(s, "users", "tid", r.get("userId"), "用户不存在");
	}

	private static JsonObject rule(StubServer s, JsonObject user) throws StubServer.Fail {
		return existing(s, "attendanceRules", "orgnizationId", str(user, "orgnizationId"), "未设置考勤规则");
	}

	/** Stores the application with its approver, the applicant's leader, and tells the approver. */
	private static Object apply(StubServer s, StubServer.Request r, String flowType) throws StubServer.Fail {
		JsonObject u = user(s, r);
		if (str(u, "leaderId").isEmpty()) throw new StubServer.Fail("未设置审批人，请联系管理员");
		if (flowType.equals("用车申请")
				&& existing(s, "officialCars", "tid", r.get("carId"), "车辆不存在").get("activeState").getAsInt() == 1)
			throw new StubServer.Fail("该车辆使用中");
		Map<String, String> a = new LinkedHashMap<>();
		for (Map.Entry<String, String> f : r.fields.entrySet())
			if (!f.getKey().matches("deviceType|edition|signature")) a.put(f.getKey(), f.getValue());
		a.put("userName", str(u, "username"));
		a.put("deptName", str(u, "orgnizationName"));
		a.put("flowType", flowType);
		a.put("approverId", str(u, "leaderId"));
		a.put("auditStatus", WAITING);
		a.put("createDateStr", LocalDateTime.now().format(STAMP));
		a.put("updateDateStr", "");
		a.put("url", "approvalDetail.html");
		s.insert("officeApplies", a);
		message(s, str(u, "leaderId"), "待审批", str(u, "username") + "提交了" + flowType + "，等待您审批", str(u, "username"));
		return null;
	}

	private static void message(StubServer s, String userId, String title, String content, String from) {
		Map<String, String> m = new LinkedHashMap<>();
		m.put("userId", userId);
		m.put("title", title);
		m.put("content", content);
		m.put("createDate", LocalDateTime.now().format(STAMP));
		m.put("createUser", from);
		m.put("type", "11");
		s.insert("officeMessages", m);
	}

	/** Clocks in (toOrOff 1) or out (2); in the rule's range unless beyond, late (5) or early (6) by its hours. */
	private static Object clockIn(StubServer s, StubServer.Request r, boolean beyond) throws StubServer.Fail {
		JsonObject rule = rule(s, user(s, r));
		if (!beyond && distance(rule, Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude"))) > rule.get("attendRange").getAsDouble())
			throw new StubServer.Fail("不在考勤范围内，请使用外勤打卡");
		LocalDateTime now = LocalDateTime.now();
		boolean in = "1".equals(r.get("toOrOff"));
		LocalTime limit = LocalTime.parse(str(rule, in ? "amStart1" : "pmEnd1"));
		boolean off = in ? now.toLocalTime().isAfter(limit) : now.toLocalTime().isBefore(limit);
		Map<String, String> a = new LinkedHashMap<>();
		a.put("userId", r.get("userId"));
		a.put("desc", now.format(DAY));
		a.put("time", now.format(STAMP));
		a.put("timeStr", now.format(DateTimeFormatter.ofPattern("HH:mm")));
		a.put("toOrOff", r.get("toOrOff"));
		a.put("location", r.get("location"));
		a.put("latitude", r.get("latitude"));
		a.put("longitude", r.get("longitude"));
		a.put("isBeyond", beyond ? "1" : "0");
		a.put("flag", off ? (in ? "5" : "6") : "2");
		s.insert("attendances", a);
		return null;
	}

	/** Metres between the rule's place and the given point. */
	private static double distance(JsonObject rule, double lat, double lng) {
		double la1 = Math.toRadians(rule.get("latitude").getAsDouble()), la2 = Math.toRadians(lat);
		double dLa = la2 - la1, dLo = Math.toRadians(lng - rule.get("longitude").getAsDouble());
		double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/** Hours from start to end (yyyy/MM/dd HH:mm) inside the rule's two working periods of each working day (Monday to Friday), or outside them for overtime. */
	static String countDate(JsonObject rule, String start, String end, boolean overtime) throws StubServer.Fail {
		LocalDateTime from, to;
		try {
			from = LocalDateTime.parse(start, MINUTE);
			to = LocalDateTime.parse(end, MINUTE);
		} catch (DateTimeParseException e) {
			throw new StubServer.Fail("请选择开始时间和结束时间");
		}
		if (!to.isAfter(from)) throw new StubServer.Fail("结束时间需晚于开始时间");
		long minutes = 0;
		for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
			if (d.getDayOfWeek().getValue() > 5) continue;
			minutes += overlap(from, to, d.atTime(LocalTime.parse(str(rule, "amStart1"))), d.atTime(LocalTime.parse(str(rule, "amEnd1"))));
			minutes += overlap(from, to, d.atTime(LocalTime.parse(str(rule, "pmStart1"))), d.atTime(LocalTime.parse(str(rule, "pmEnd1"))));
		}
		if (overtime) minutes = Duration.between(from, to).toMinutes() - minutes;
		return BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private static long overlap(LocalDateTime from, LocalDateTime to, LocalDateTime a, LocalDateTime b) {
		LocalDateTime s = from.isAfter(a) ? from : a, e = to.isBefore(b) ? to : b;
		return e.isAfter(s) ? Duration.between(s, e).toMinutes() : 0;
	}

	private static JsonArray newestFirst(JsonArray records) {
		JsonArray out = new JsonArray();
		for (int i = records.size() - 1; i >= 0; i--) out.add(records.get(i));
		return out;
	}
}
