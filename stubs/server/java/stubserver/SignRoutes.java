package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The e-sign server (com.ellezo.sign.util.Urls HOST and SIGNHOST): an order's bank sign data, its
 * contracts and each signer's task, the signer's authentication (ID pictures, face, real name) and
 * the signature, which marks the signer's tasks signed and, once all are, the order.
 */
final class SignRoutes {

	private SignRoutes() {
	}

	static void register(StubServer s) {
		s.route("esign/loanOrder/getDotCode", r -> {
			JsonObject order = Routes.existing(s, "signOrders", "orderNo", r.get("orderNo"), "该订单无电子签约");
			if (!Routes.str(order, "assurerNo").equals(r.get("assurerNo"))) throw new StubServer.Fail("担保机构与订单不符");
			return order;
		});
		s.route("esign/upload/setting", r -> s.table("signSettings").get(0));
		s.route("esign/upload/file", r -> {
			if (r.files.isEmpty()) throw new StubServer.Fail("请选择图片");
			JsonObject file = new JsonObject();
			file.addProperty("fileName", "uploads/" + r.files.values().iterator().next().getName());
			return file;
		});
		s.route("esign/creditMaterials/getSfzPic", r -> {
			JsonObject task = task(s, r);
			JsonArray pics = new JsonArray();
			pics.add(material("sfzzm", Routes.str(task, "frontIdCard")));
			pics.add(material("sfzfm", Routes.str(task, "backIdCard")));
			JsonObject out = new JsonObject();
			out.add("creditMaterials", pics);
			return out;
		});
		// S035: the order's process and its contracts with the kinds of signer each needs
		s.route("esign/service/S035", r -> {
			JsonObject order = Routes.existing(s, "signOrders", "orderNo", r.get("orderNo"), "该订单无电子签约");
			Map<String, JsonObject> contracts = new LinkedHashMap<>();
			for (JsonElement e : s.filter("signTasks", Map.of("bankOrderNo", Routes.str(order, "bankOrderNo")))) {
				JsonObject t = e.getAsJsonObject();
				JsonObject c = contracts.computeIfAbsent(Routes.str(t, "econtractBatchno"), k -> new JsonObject());
				c.addProperty("econtractBatchNo", Routes.str(t, "econtractBatchno"));
				c.addProperty("userTypes", (c.has("userTypes") ? c.get("userTypes").getAsString() + "," : "") + Routes.str(t, "userType"));
			}
			JsonObject out = new JsonObject();
			out.addProperty("processDefKey", Routes.str(order, "processDefKey"));
			out.addProperty("taskCode", Routes.str(order, "taskCode"));
			out.addProperty("sceneCode", Routes.str(order, "sceneCode"));
			JsonArray list = new JsonArray();
			contracts.values().forEach(list::add);
			out.add("contracts", list);
			return out;
		});
		// S050: the contracts, each with its signers' tasks
		s.route("esign/service/S050", r -> {
			JsonObject order = Routes.existing(s, "signOrders", "bankOrderNo", r.get("orderNo"), "该订单无电子签约");
			Map<String, JsonObject> contracts = new LinkedHashMap<>();
			for (JsonElement e : s.filter("signTasks", Map.of("bankOrderNo", r.get("orderNo")))) {
				JsonObject t = e.getAsJsonObject().deepCopy();
				t.addProperty("id", Routes.str(t, "tid"));
				JsonObject c = contracts.computeIfAbsent(Routes.str(t, "tempName"), k -> new JsonObject());
				c.addProperty("tempName", Routes.str(t, "tempName"));
				if (!c.has("taskList")) c.add("taskList", new JsonArray());
				c.getAsJsonArray("taskList").add(t);
			}
			JsonObject out = new JsonObject();
			out.addProperty("signMethod", Routes.str(order, "signMethod"));
			out.addProperty("istimeOut", Routes.str(order, "istimeOut"));
			JsonArray list = new JsonArray();
			contracts.values().forEach(list::add);
			out.add("contractTasks", list);
			return out;
		});
		// S051: the sign record, each contract with its signers' state and time
		s.route("esign/service/S051", r -> {
			Map<String, JsonObject> contracts = new LinkedHashMap<>();
			for (JsonElement e : s.filter("signTasks", Map.of("bankOrderNo", r.get("orderNo")))) {
				JsonObject t = e.getAsJsonObject();
				JsonObject c = contracts.computeIfAbsent(Routes.str(t, "tempName"), k -> new JsonObject());
				c.addProperty("tempName", Routes.str(t, "tempName"));
				if (!c.has("signList")) c.add("signList", new JsonArray());
				JsonObject sign = new JsonObject();
				for (String k : new String[]{"userTypeName", "statusName", "signTime"}) sign.addProperty(k, Routes.str(t, k));
				c.getAsJsonArray("signList").add(sign);
			}
			JsonArray out = new JsonArray();
			contracts.values().forEach(out::add);
			return out;
		});
		// H022: the chosen contracts to be signed again, so the order is no longer signed
		s.route("esign/service/H022", r -> {
			for (JsonElement e : s.filter("signTasks", Map.of("bankOrderNo", r.get("orderNo")))) {
				JsonObject t = e.getAsJsonObject();
				if (!java.util.Arrays.asList(r.get("tempNames").split(",")).contains(Routes.str(t, "tempName"))) continue;
				t.addProperty("status", "0");
				t.addProperty("statusName", "未签约");
				t.addProperty("signTime", "");
				JsonObject order = s.find("orders", "tid", Routes.str(s.find("signOrders", "bankOrderNo", r.get("orderNo")), "orderNo"));
				if (order != null) order.addProperty("isElectronic", 0);
			}
			s.save();
			return null;
		});
		// H021: the authentications the signer's task asks for
		s.route("esign/service/H021", r -> Routes.str(Routes.existing(s, "signTasks", "tid", r.get("signTaskId"), "签约任务不存在"), "authTypes"));
		// S074: a new authentication record for the signer
		s.route("esign/service/S074", r -> {
			task(s, r);
			JsonObject auth = s.insert("signAuths", Routes.fields(r, "userId", "orderNo", "name", "idCard", "authTypes", "authCount"));
			JsonObject out = new JsonObject();
			out.addProperty("id", Routes.str(auth, "tid"));
			out.addProperty("isComplete", "0");
			out.addProperty("facePath", "");
			out.addProperty("sim", "");
			return out;
		});
		// S014: the face check passed on the device, with the face photo uploaded
		s.route("esign/service/S014", r -> {
			JsonObject auth = Routes.existing(s, "signAuths", "tid", r.get("authTaskId"), "认证记录不存在");
			auth.addProperty("bodyImage", r.get("htImagePath"));
			auth.addProperty("bodyResult", r.get("result"));
			s.save();
			return null;
		});
		// S072: the real name against the signer on record, after the face check where it is asked
		s.route("esign/service/S072", r -> {
			JsonObject auth = Routes.existing(s, "signAuths", "tid", r.get("authTaskId"), "认证记录不存在");
			JsonObject task = task(s, r);
			JsonObject out = new JsonObject();
			if (!Routes.str(task, "name").equals(r.get("name")) || !Routes.str(task, "idCard").equals(r.get("idCard"))) {
				out.addProperty("busiCode", "1");
				out.addProperty("busiMsg", "姓名与身份证号不一致");
			} else if (Routes.str(auth, "authTypes").contains("bodyAuth") && !"0".equals(Routes.str(auth, "bodyResult"))) {
				out.addProperty("busiCode", "1");
				out.addProperty("busiMsg", "请先完成活体认证");
			} else {
				auth.addProperty("realName", "1");
				s.save();
				out.addProperty("busiCode", "0");
				out.addProperty("busiMsg", "认证成功");
			}
			out.addProperty("sim", "");
			return out;
		});
		// H019: the signature; the signer's tasks not yet signed are signed, and the order once all tasks are
		s.route("esign/service/H019", r -> {
			JsonObject auth = Routes.existing(s, "signAuths", "tid", r.get("authTaskId"), "请先完成身份认证");
			if (Routes.str(auth, "authTypes").contains("realAuth") && !"1".equals(Routes.str(auth, "realName")))
				throw new StubServer.Fail("请先完成身份认证");
			if ("1".equals(r.get("signMethod")) && r.get("signPic").isEmpty()) throw new StubServer.Fail("请上传手写签名");
			boolean all = true;
			for (JsonElement e : s.filter("signTasks", Map.of("bankOrderNo", r.get("orderNo")))) {
				JsonObject t = e.getAsJsonObject();
				if (Routes.str(t, "userId").equals(r.get("userId")) && !"1".equals(Routes.str(t, "status"))) {
					t.addProperty("status", "1");
					t.addProperty("statusName", "已签约");
					t.addProperty("signPic", r.get("signPic"));
					t.addProperty("location", r.get("location"));
					t.addProperty("signTime", String.valueOf(System.currentTimeMillis()));
				}
				all &= "1".equals(Routes.str(t, "status"));
			}
			if (all) {
				JsonObject order = s.find("orders", "tid", Routes.str(s.find("signOrders", "bankOrderNo", r.get("orderNo")), "orderNo"));
				if (order != null) order.addProperty("isElectronic", 1);
			}
			s.save();
			return r.get("signPic");
		});
	}

	/** The signer's task on the order (the bank's order number). */
	private static JsonObject task(StubServer s, StubServer.Request r) throws StubServer.Fail {
		for (JsonElement e : s.filter("signTasks", Map.of("bankOrderNo", r.get("orderNo"), "userId", r.get("userId")))) return e.getAsJsonObject();
		throw new StubServer.Fail("签约对象不存在");
	}

	private static JsonObject material(String code, String pic) {
		JsonObject m = new JsonObject();
		m.addProperty("materialsCode", code);
		m.addProperty("materialsPic", pic);
		return m;
	}
}
