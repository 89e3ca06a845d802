package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.fields;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Notifications (read state, unread counts), the user's own profile (avatar, bound phone),
 * feedback, the help centre and a regional head's staff.
 */
final class AccountRoutes {

	private AccountRoutes() {
	}

	static void register(StubServer s) {
		// ---- notifications: a page of the user's messages of one kind; the page shown is then read ----
		s.route("zs/v1/msgNote/findMyMsgNotePage", r -> {
			JsonArray page = StubServer.page(s.filter("messages", fields(r, "userId", "type")), r);
			JsonArray out = page.deepCopy();
			for (JsonElement e : page) e.getAsJsonObject().addProperty("isRead", 1);
			s.save();
			return out;
		});
		// ---- avatar: the picture is stored, its path answered; the profile then points at it ----
		s.route("zs/v1/user/updateUserPhoto", r -> {
			if (r.get("url").isEmpty()) throw new StubServer.Fail("头像地址为空");
			existing(s, "users", "tid", r.get("tid"), "用户不存在").addProperty("headPhoto", r.get("url"));
			s.save();
			return null;
		});
		// ---- bound phone: a code sent to the new number, then number and code together ----
		s.route("zs/v1/user/getBindingValidateCode", r -> {
			if (s.find("users", "telphone", r.get("cellphone")) != null) throw new StubServer.Fail("该手机号已被绑定");
			Map<String, String> code = fields(r, "cellphone", "type");
			// No text message goes out here: the six-digit code (nextInt's 4217 gives "004217") is
			// only kept in validateCodes, where updateUserTelphone looks it up.
			code.put("validateCode", String.format("%06d", s.random().nextInt(1000000)));
			s.insert("validateCodes", code);
			return null;
		});
		s.route("zs/v1/user/updateUserTelphone", r -> {
			JsonObject code = null;
			for (JsonElement e : s.filter("validateCodes", fields(r, "cellphone"))) code = e.getAsJsonObject();
			if (r.get("cellphone").isEmpty() || code == null || !str(code, "validateCode").equals(r.get("validateCode")))
				throw new StubServer.Fail("验证码错误");
			existing(s, "users", "tid", r.get("tid"), "用户不存在").addProperty("telphone", r.get("cellphone"));
			s.table("validateCodes").remove(code);
			s.save();
			return null;
		});
		s.route("zs/v1/user/submitFeedBack", r -> {
			if (r.get("content").trim().isEmpty()) throw new StubServer.Fail("请填写反馈内容");
			Map<String, String> f = new LinkedHashMap<>();
			f.put("userId", r.get("tid"));
			f.put("content", r.get("content"));
			f.put("createDate", now());
			s.insert("feedbacks", f);
			return null;
		});
		s.route("zs/v1/base/findHelpCenterList", r -> s.table("helps"));
		// ---- a regional head's staff: the users who report to them ----
		s.route("zs/v3/teaminfo/findMymember", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("users", Map.of("leaderId", r.get("userId")))) {
				JsonObject u = e.getAsJsonObject(), m = new JsonObject();
				for (String k : new String[]{"username", "headPhoto", "teamName"}) m.addProperty(k, str(u, k));
				// the member's disbursed orders (已放款) and their loan amounts added up
				JsonArray loaned = s.filter("orders", Map.of("applyNo", str(u, "tid"), "orderState", "已放款"));
				BigDecimal amount = BigDecimal.ZERO;
				for (JsonElement o : loaned) amount = amount.add(new BigDecimal(str(o.getAsJsonObject(), "loanAmount")));
				m.addProperty("alreadyLoanCount", String.valueOf(loaned.size()));
				m.addProperty("completeAdvanceAmount", amount.toPlainString());
				out.add(m);
			}
			return out;
		});
	}

	/** The user's counts the homes show: unread messages, open potential customers. */
	static void counts(StubServer s, JsonObject user) {
		String tid = str(user, "tid");
		user.addProperty("notReadCount", s.filter("messages", Map.of("userId", tid, "isRead", "0")).size());
		user.addProperty("potentialCount", LeadRoutes.open(s, tid).size());
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}
}
