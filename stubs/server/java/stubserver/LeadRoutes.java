package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.fields;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Leads: potential customers (潜客) assigned to salesmen, and the 约个车 (subscribes) / 约点钱
 * (yueMoneys) bookings with their follow-up records.
 */
final class LeadRoutes {

	private LeadRoutes() {
	}

	static void register(StubServer s) {
		// ---- potential customers: the user's open ones (closed ones leave the list), searched by name or phone ----
		s.route("zs/v2/potentialCustomer/getPotentialCustomerList", r -> {
			JsonObject out = new JsonObject();
			out.add("content", StubServer.page(search(open(s, r.get("userId")), r.get("customInfo"), "name", "phone", "idcard"), r));
			return out;
		});
		// the detail speaks the f-prefixed names of the old customer table, with the follow-ups newest first
		s.route("zs/v2/potentialCustomer/getPotentialCustomerDetail", r -> {
			JsonObject lead = existing(s, "potentialCustomers", "pcid", r.get("potentialCustomerId"), "潜客不存在");
			JsonObject out = lead.deepCopy();
			for (Map.Entry<String, JsonElement> f : lead.entrySet())
				out.add("f" + Character.toUpperCase(f.getKey().charAt(0)) + f.getKey().substring(1), f.getValue());
			out.add("fMaxLoanAmount", lead.get("maxloanamount"));
			out.add("fPlasttimeStr", lead.get("plasttime"));
			out.add("fedBackList", feedbacks(s, lead));
			return out;
		});
		s.route("zs/v2/potentialCustomer/addFedback", r -> {
			JsonObject lead = openLead(s, r.get("customerId"));
			if (r.get("trackingRating").isEmpty()) throw new StubServer.Fail("请选择跟踪评级");
			if (r.get("trackingSituation").isEmpty()) throw new StubServer.Fail("请输入反馈信息");
			JsonObject user = existing(s, "users", "tid", r.get("userId"), "用户不存在");
			Map<String, String> f = fields(r, "trackingRating", "trackingSituation");
			f.put("potentialCustomerId", r.get("customerId"));
			f.put("salesmanId", r.get("userId"));
			f.put("salesmanName", str(user, "username"));
			f.put("teamName", str(user, "teamName"));
			f.put("fedbackTimeStr", AccountRoutes.now());
			lead.addProperty("grade", r.get("trackingRating"));
			lead.addProperty("trackingSituation", r.get("trackingSituation"));
			lead.addProperty("isFedBack", 1);
			s.insert("leadFeedbacks", f);
			return null;
		});
		s.route("zs/v2/potentialCustomer/listFeedback/v2_3_1", r ->
				StubServer.page(feedbacks(s, existing(s, "potentialCustomers", "pcid", r.get("customerId"), "潜客不存在")), r));
		s.route("zs/v2/potentialCustomer/closePotentialCustomerOrder", r -> {
			JsonObject lead = openLead(s, r.get("potentialCustomerId"));
			if (r.get("closeDesc").isEmpty()) throw new StubServer.Fail("请填写关闭原因");
			lead.addProperty("dealState", "已关闭");
			lead.addProperty("closeDesc", r.get("closeDesc"));
			s.save();
			return null;
		});
		// ---- 约个车 / 约点钱 bookings of the user, searched by name or phone ----
		s.route("zs/v2_7/subscribe/querySubscribeListByUserId", r ->
				StubServer.page(search(s.filter("subscribes", fields(r, "userId")), r.get("search"), "name", "phone"), r));
		s.route("zs/v2_7/subscribe/querySubscribeDetail", r -> existing(s, "subscribes", "tid", r.get("subscribeTid"), "预约不存在"));
		s.route("zs/v2_7/subscribe/queryYueMoneyListByUserId", r ->
				StubServer.page(search(s.filter("yueMoneys", fields(r, "userId")), r.get("search"), "name", "phone", "subscribeNo"), r));
		s.route("zs/v2_7/subscribe/queryYueMoneyDetail", r -> existing(s, "yueMoneys", "tid", r.get("subscribeTid"), "预约不存在"));
		s.route("zs/v2_7/subscribe/querySubscribeFeedbackList", r -> {
			JsonArray all = s.filter("subscribeFeedbacks", fields(r, "subscribeId")), out = new JsonArray();
			for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
			return out;
		});
		s.route("zs/v2_7/subscribe/saveSubscribeFeedback", r -> {
			if (s.find("subscribes", "tid", r.get("subscribeId")) == null && s.find("yueMoneys", "tid", r.get("subscribeId")) == null)
				throw new StubServer.Fail("预约不存在");
			JsonObject posted = JsonParser.parseString(r.get("subscribeFeedback")).getAsJsonObject();
			if (str(posted, "feedbackType").isEmpty() || str(posted, "content").isEmpty()) throw new StubServer.Fail("请填写反馈内容");
			Map<String, String> f = fields(r, "subscribeId", "userId");
			f.put("feedbackType", str(posted, "feedbackType"));
			f.put("content", str(posted, "content"));
			f.put("creator", str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "username"));
			f.put("feedbackTimeStr", AccountRoutes.now());
			s.insert("subscribeFeedbacks", f);
			return null;
		});
		// to-do orders made from bookings (yueType 1 约个车, 3 约点钱): the badge of the orders tab
		s.route("zs/order/queryCountYueOrderTodo/v2_6", r -> String.valueOf(
				OrderRoutes.queue(s, r.get("userId"), Map.of("isYueOrder", r.get("yueType"), "state", "01")).size()));
	}

	/** The user's potential customers that are not closed. */
	static JsonArray open(StubServer s, String userId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.filter("potentialCustomers", Map.of("userId", userId)))
			if (!"已关闭".equals(str(e.getAsJsonObject(), "dealState"))) out.add(e);
		return out;
	}

	private static JsonObject openLead(StubServer s, String pcid) throws StubServer.Fail {
		JsonObject lead = existing(s, "potentialCustomers", "pcid", pcid, "潜客不存在");
		if ("已关闭".equals(str(lead, "dealState"))) throw new StubServer.Fail("该潜客已关闭");
		return lead;
	}

	private static JsonArray feedbacks(StubServer s, JsonObject lead) {
		JsonArray all = s.filter("leadFeedbacks", Map.of("potentialCustomerId", str(lead, "pcid"))), out = new JsonArray();
		for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
		return out;
	}

	/** The records one of whose fields holds the key (all of them when the key is empty). */
	private static JsonArray search(JsonArray records, String key, String... keys) {
		JsonArray out = new JsonArray();
		for (JsonElement e : records) {
			for (String k : keys) {
				if (str(e.getAsJsonObject(), k).contains(key)) {
					out.add(e);
					break;
				}
			}
		}
		return out;
	}
}
