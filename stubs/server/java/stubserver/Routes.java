package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
			return user(u);
		});
		s.route("zs/v1/user/findUserById", r -> user(existing(s, "users", "tid", r.get("tid"), "用户不存在")));
		s.route("zs/v1/user/getValidateCode", r -> {
			if (s.find("users", "telphone", r.get("cellphone")) == null) throw new StubServer.Fail("该手机号未注册");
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
		s.route("zs/order/queryAppOrderMgrTitleVo/v2_3", r -> {
			JsonObject counts = new JsonObject();
			for (JsonElement e : s.filter("orders", fields(r, "userId"))) {
				String state = e.getAsJsonObject().get("state").getAsString();
				counts.addProperty(state, counts.has(state) ? counts.get(state).getAsInt() + 1 : 1);
			}
			return counts;
		});
		s.route("zs/v390/listV39", r -> StubServer.page(s.filter("orders",
				fields(r, "userId", "state", "applyVehType", "loanType", "bizKey")), r));
	}

	/** The user record as the app sees it: everything but the password. */
	private static JsonObject user(JsonObject u) {
		JsonObject out = u.deepCopy();
		out.remove("password");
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
