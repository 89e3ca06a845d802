package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's routes: each area's paths, worked on the data file's tables.
 */
final class Routes {

	private Routes() {
	}

	static void register(StubServer s) {
		// ---- users: sign-in, profile, passwords ----
		s.route("zs/v1/user/login", r -> {
			JsonObject u = s.find("users", "telphone", r.get("telephone"));
			if (u == null || !u.get("password").getAsString().equals(r.get("password")))
				throw new StubServer.Fail("用户名或密码错误");
			return user(s, u);
		});
		s.route("zs/v1/user/findUserById", r -> user(s, existing(s, "users", "tid", r.get("tid"), "用户不存在")));
		s.route("zs/v1/user/getValidateCode", r -> {
			if (!"webank".equals(r.get("type")) && s.find("users", "telphone", r.get("cellphone")) == null) throw new StubServer.Fail("该手机号未注册");
			Map<String, String> code = new LinkedHashMap<>();
			code.put("cellphone", r.get("cellphone"));
			code.put("type", r.get("type"));
			code.put("validateCode", String.format("%06d", s.random().nextInt(1000000)));
			s.insert("validateCodes", code);
			return null;
		});
		s.route("zs/v1/user/restPass", r -> {
			JsonObject code = null;
			for (JsonElement e : s.filter("validateCodes", fields(r, "cellphone", "type"))) code = e.getAsJsonObject();
			if (code == null || !code.get("validateCode").getAsString().equals(r.get("validateCode")))
				throw new StubServer.Fail("验证码错误");
			existing(s, "users", "telphone", r.get("cellphone"), "该手机号未注册").addProperty("password", r.get("newPass"));
			s.table("validateCodes").remove(code);
			s.save();
			return null;
		});
		s.route("zs/v1/user/changePwdByOldPassword", r -> {
			JsonObject u = existing(s, "users", "tid", r.get("tid"), "用户不存在");
			if (!u.get("password").getAsString().equals(r.get("oldPwd"))) throw new StubServer.Fail("原密码错误");
			u.addProperty("password", r.get("newPwd"));
			s.save();
			return null;
		});
		// ---- the app's versions ----
		s.route("zs/v1/base/findLatestVersionByDeviceType", r -> {
			JsonArray all = s.filter("versions", fields(r, "deviceType"));
			if (all.size() == 0) throw new StubServer.Fail("暂无版本信息");
			return all.get(all.size() - 1);
		});
		// ---- orders ----
		// the user's loan products, each with its count of to-do orders (the home's badges)
		s.route("zs/order/queryAppOrderMgrTitleVo/v2_3", r ->
				user(s, existing(s, "users", "tid", r.get("userId"), "用户不存在")).get("orderList"));
		// a user's order queue: state is the tab (00 = all the user's orders, 05 = a search through
		// them), name a part of the customer's name or the order number
		s.route("zs/v390/listV39", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : OrderRoutes.queue(s, r.get("userId"), fields(r, r.get("isYueOrder").isEmpty() ? "bizKey" : "isYueOrder"))) {
				JsonObject o = e.getAsJsonObject();
				if (!r.get("state").matches("00|05") && !r.get("state").isEmpty() && !r.get("state").equals(str(o, "state"))) continue;
				if (str(o, "customer").contains(r.get("name")) || str(o, "serialNo").contains(r.get("name"))) out.add(o);
			}
			// newest first, as a queue shows them
			JsonArray newest = new JsonArray();
			for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
			return StubServer.page(newest, r);
		});
		// ---- GPS checks: orders whose GPS device is to be checked, gpsNo the numbers of the order's devices (orderGps) ----
		s.route("zs/v2_4/gps/queryOrderGpsCheckList", r -> {
			if (!r.get("orderId").isEmpty()) {
				JsonObject check = existing(s, "gpsChecks", "serialNo", r.get("orderId"), "订单不存在").deepCopy();
				check.addProperty("gpsNo", String.join(",", PostLoanRoutes.gpsNos(s, r.get("orderId"))));
				check.add("checkResultDealList", names(s.filter("gpsCheckOptions", Map.of("kind", "deal"))));
				check.add("checkResultClassifyList", names(s.filter("gpsCheckOptions", Map.of("kind", "classify"))));
				return check;
			}
			JsonArray out = new JsonArray();
			for (JsonElement e : s.table("gpsChecks")) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				o.addProperty("gpsNo", String.join(",", PostLoanRoutes.gpsNos(s, str(o, "serialNo"))));
				for (String k : new String[]{"custName", "serialNo", "gpsNo", "carNo", "cellPhone"}) {
					if (str(o, k).contains(r.get("queryStr"))) {
						out.add(o);
						break;
					}
				}
			}
			return out;
		});
		s.route("zs/v2_4/gps/saveOrderGpsCheck", r -> {
			JsonObject posted = JsonParser.parseString(r.get("gpsCheckInfo")).getAsJsonObject();
			JsonObject check = existing(s, "gpsChecks", "serialNo", str(posted, "serialNo"), "订单不存在");
			for (Map.Entry<String, JsonElement> f : posted.entrySet())
				if (f.getValue().isJsonPrimitive()) check.add(f.getKey(), f.getValue());
			check.addProperty("checkUserId", r.get("userId"));
			s.save();
			return null;
		});
		OfficeRoutes.register(s);
		AccountRoutes.register(s);
		LeadRoutes.register(s);
		InterviewRoutes.register(s);
		CreditRoutes.register(s);
		OrderRoutes.register(s);
		SignRoutes.register(s);
		PostLoanRoutes.register(s);
		GpsRoutes.register(s);
		ToolRoutes.register(s);
		ProcessRoutes.register(s);
	}

	/**
	 * The user record as the app sees it: everything but the password, each loan product counting
	 * the user's to-do orders (state 01) of that product.
	 */
	private static JsonObject user(StubServer s, JsonObject u) {
		JsonObject out = u.deepCopy();
		out.remove("password");
		AccountRoutes.counts(s, out);
		for (JsonElement e : out.getAsJsonArray("orderList")) {
			JsonObject product = e.getAsJsonObject();
			product.addProperty("titleCount", OrderRoutes.queue(s, str(u, "tid"), Map.of("bizKey", str(product, "bizKey"), "state", "01")).size());
		}
		return out;
	}

	/** A field of a record as text, "" when it is missing or null. */
	static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	/** The name field of each record. */
	private static JsonArray names(JsonArray records) {
		JsonArray out = new JsonArray();
		for (JsonElement e : records) out.add(e.getAsJsonObject().get("name"));
		return out;
	}

	static JsonObject existing(StubServer s, String table, String key, String value, String message) throws StubServer.Fail {
		JsonObject o = s.find(table, key, value);
		if (o == null) throw new StubServer.Fail(message);
		return o;
	}

	/** The request's values of the given fields, to filter a table by. */
	static Map<String, String> fields(StubServer.Request r, String... keys) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String k : keys) m.put(k, r.get(k));
		return m;
	}
}
