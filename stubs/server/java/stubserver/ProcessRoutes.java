package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.fields;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;

/**
 * Order processing after credit: loan terms and products, special approvers, disbursement,
 * repayment card binding (allinPay), the customer's other vehicles, emergency contacts and
 * contracts, all kept on the order's records.
 */
final class ProcessRoutes {

	private ProcessRoutes() {
	}

	static void register(StubServer s) {
		// ---- loan terms (贷款信息) ----
		// the product's additional consumption: its share of the amount per year of the term
		s.route("zs/v390/calcAdditionalConsumptionAmount", r -> {
			JsonObject p = existing(s, "products", "tid", r.get("productId"), "请选择金融产品");
			return num(r.get("loanAmount")).multiply(p.get("additionalRate").getAsBigDecimal())
					.multiply(num(r.get("loanLimit"))).divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP).toPlainString();
		});
		s.route("zs/order/checkOrder", r -> {
			JsonObject o = existing(s, "orders", "tid", r.get("series_no"), "订单不存在");
			existing(s, "products", "tid", r.get("prdId"), "请选择金融产品");
			JsonObject out = new JsonObject();
			boolean open = "待提交贷款信息".equals(str(o, "orderState"));
			out.addProperty("restStatus", open ? 0 : 1);
			out.addProperty("restMsg", open ? "" : "订单当前状态为" + str(o, "orderState") + "，不能提交贷款信息");
			out.addProperty("tips", 0);
			out.addProperty("tips2", 0);
			return out;
		});
		// the applicant's loan terms go on the order (the rate chosen is its final rate, of the product's rate type), which moves on to approval:
		// to the workflow's approver after the user, or to the first special approver asked (通融审批, back to the user after the last; refused, back to him for new terms)
		s.route("zs/order/addLoanInfo/v3", r -> {
			JsonObject o = open(s, r.get("series_no"), "待提交贷款信息"), t = applicant(o, r);
			JsonObject loan = JsonParser.parseString(r.get("loanInfo")).getAsJsonObject();
			copy(loan, o);
			o.add("finalRate", loan.get("loanInterestRate"));
			o.add("finalAmount", loan.get("loanAmount"));
			o.add("rateCalType", existing(s, "products", "tid", str(loan, "productId"), "请选择金融产品").get("rateCalType"));
			o.add("bizfees", loan.has("bizfees") ? loan.get("bizfees") : new JsonArray());
			boolean special = "1".equals(r.get("isMakeSpecial"));
			if (special) {
				o.add("specials", JsonParser.parseString(r.get("SpecialVoInfo")));
				o.add("specialApprovers", o.get("specials").deepCopy());
				o.addProperty("askedBy", r.get("userId"));
				o.addProperty("askedState", "待审批");
			} else o.remove("specials");
			o.addProperty("orderState", special ? "通融审批中" : "待审批");
			OrderRoutes.step(o, "1", "提交贷款信息", "");
			t.addProperty("state", "00");
			t.addProperty("isInhand", 0);
			String handler = special ? str(o.getAsJsonArray("specials").get(0).getAsJsonObject(), "approId") : OrderRoutes.nextApprover(o, r.get("userId"));
			if (!handler.isEmpty()) t.add("nextTaskid", OrderRoutes.hand(s, o, handler, r.get("userId"), special ? 1 : 0, true).get("workflowTaskid"));
			s.save();
			return null;
		});
		// the steps the order has been through and the one it waits at
		s.route("zs/workflow/workflowGuideV3_0", r -> {
			JsonObject o = existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonArray out = new JsonArray();
			out.add(step("提交贷款信息", str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "username"), "0"));
			StringBuilder approvers = new StringBuilder();
			if (o.has("specials")) {
				for (JsonElement e : o.getAsJsonArray("specials")) approvers.append(approvers.length() > 0 ? "、" : "").append(str(e.getAsJsonObject(), "approName"));
			}
			// else the order's own workflow node after the user's
			JsonObject node = OrderRoutes.nextNode(o, r.get("userId"));
			if (approvers.length() == 0 && node.size() > 0) approvers.append(str(node, "nodeName")).append(" ").append(str(node, "approver"));
			out.add(step(str(o, "orderState"), approvers.toString(), "1"));
			return out;
		});
		// ---- disbursement (申请放款), the applicant's: the order leaves his hands ----
		s.route("zs/order/applyLoan/v2_5", r -> {
			JsonObject o = open(s, r.get("series_no"), "待申请放款"), t = applicant(o, r);
			if (r.get("amountMoney").isEmpty() || num(r.get("amountMoney")).signum() <= 0) throw new StubServer.Fail("请填写实际融资额");
			o.addProperty("amountMoney", r.get("amountMoney"));
			o.addProperty("loanAmount", r.get("loanAmount"));
			o.add("bizfees", JsonParser.parseString(r.get("orderBizfees")));
			o.addProperty("orderState", "放款审核中");
			OrderRoutes.step(o, "1", "申请放款", "");
			t.addProperty("state", "00");
			t.addProperty("isInhand", 0);
			s.save();
			return null;
		});
		// ---- repayment card (通联) ----
		// sends an SMS code for the card; the request's serial number links the bind to it
		s.route("zs/v3_7/allInPay/preBindBankCard", r -> {
			for (String k : new String[]{"accountName", "idCard", "telephone", "accountNo"})
				if (r.get(k).isEmpty()) throw new StubServer.Fail("绑卡信息不完整");
			Map<String, String> pre = fields(r, "companyId", "accountType", "accountName", "telephone", "idCard", "accountNo");
			pre.put("vercode", String.format("%06d", s.random().nextInt(1000000)));
			return str(s.insert("cardBindings", pre), "tid");
		});
		s.route("zs/v3_7/allInPay/bindBankCard", r -> {
			JsonObject pre = existing(s, "cardBindings", "tid", r.get("srcreqsn"), "请重新获取验证码");
			if (!str(pre, "vercode").equals(r.get("vercode")) || !str(pre, "accountNo").equals(r.get("accountNo")))
				throw new StubServer.Fail("验证码错误");
			JsonObject card = new JsonObject();
			card.addProperty("bindingName", str(pre, "accountName"));
			card.addProperty("bindingIdcard", str(pre, "idCard"));
			card.addProperty("bindingBankcard", str(pre, "accountNo"));
			card.addProperty("bindingPhone", str(pre, "telephone"));
			existing(s, "orders", "tid", r.get("serialNo"), "订单不存在").add("cardBinding", card);
			s.table("cardBindings").remove(pre);
			s.save();
			return null;
		});
		s.route("zs/v3_7/allInPay/cancelBindBankCard", r -> {
			JsonObject o = existing(s, "orders", "tid", r.get("serialNo"), "订单不存在");
			if (o.remove("cardBinding") == null) throw new StubServer.Fail("该订单未绑定银行卡");
			s.save();
			return null;
		});
		// ---- GPS devices and insurance policies of the order, and the material forms ----
		s.route("zs/v1/materials/getOrderGpsMaterialV2_4", r -> withFiles(s, s.filter("orderGps", fields(r, "orderId"))));
		// each policy with its order's state, on which its 修改 depends
		s.route("zs/v2_4/orderinsurance/querylAssuranceInfo", r -> {
			JsonArray out = withFiles(s, s.filter("orderInsurances", Map.of("orderId", r.get("serialNo"))));
			String state = out.size() == 0 ? "" : str(existing(s, "orders", "tid", r.get("serialNo"), "订单不存在"), "orderState");
			for (JsonElement e : out) e.getAsJsonObject().addProperty("orderState", state);
			return out;
		});
		// a form saved: a GPS device or a policy goes to its own table (its tid answered), other forms by their code;
		// the order's material item counts as done
		s.route("zs/v1/materials/saveUpdateMaterialV2_4", r -> {
			existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonObject posted = JsonParser.parseString(r.get("AppOrderMaterial")).getAsJsonObject();
			String table = "gps".equals(r.get("type")) ? "orderGps" : "insurance".equals(r.get("type")) ? "orderInsurances" : "materialForms";
			JsonObject rec = str(posted, "tid").isEmpty() ? null : s.find(table, "tid", str(posted, "tid"));
			if (rec == null) {
				rec = new JsonObject();
				rec.addProperty("tid", s.newId());
				rec.addProperty("orderId", r.get("orderId"));
				rec.addProperty("type", r.get("type"));
				rec.add("orderBiztemplateItemList", s.filter("materialItems", fields(r, "type")));
				s.table(table).add(rec);
			}
			posted.remove("tid");
			copy(posted, rec);
			finish(s, r.get("orderId"), r.get("type"));
			s.save();
			return str(rec, "tid");
		});
		// the material item's own finished mark, as the form's page set it
		s.route("zs/v1/materials/recordMaterialLog", r -> {
			JsonArray items = s.filter("materials", Map.of("orderId", r.get("orderId"), "biztemplateCode", r.get("type")));
			if (items.size() == 0) throw new StubServer.Fail("资料不存在");
			items.get(0).getAsJsonObject().addProperty("isFinish", r.get("flag"));
			s.save();
			return null;
		});
		// the payees (收款人) whose name holds the text: the approved dealers (state 2) with their own account,
		// then the payees who are no dealer
		s.route("zs/v3/distributor/listPayeeById", r -> {
			JsonArray all = new JsonArray(), out = new JsonArray();
			for (JsonElement e : s.filter("distributors", Map.of("state", "2"))) {
				JsonObject p = new JsonObject();
				for (String k : new String[]{"tid", "name", "bankNo"}) p.addProperty(k, str(e.getAsJsonObject(), k));
				p.addProperty("isDistributor", "1");
				all.add(p);
			}
			all.addAll(s.table("payees"));
			for (JsonElement e : all) if (str(e.getAsJsonObject(), "name").contains(r.get("name"))) out.add(e);
			return StubServer.page(out, r);
		});
		// ---- a material item of the order: its template's photo groups, and for 客户车产 the customer's vehicles ----
		s.route("zs/v1/materials/getOrderUploadFileV2_4", r -> {
			existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonObject out = new JsonObject();
			out.add("orderBiztemplateItemList", files(s, s.filter("materialItems", fields(r, "type")), r.get("orderId"), ""));
			JsonArray vehicles = s.filter("custVehicles", fields(r, "orderId"));
			JsonArray vno = new JsonArray();
			for (int i = 1; i <= vehicles.size() + 1; i++) vno.add("第" + i + "辆");
			out.add("customerVehicleList", vehicles);
			out.add("vnoList", vno);
			return out;
		});
		// ---- the order's car (加车): the form's vehicle goes on the order, which the hub's 车辆信息 and the loan terms read ----
		s.route("zs/v2/vehicle/addVehicle", r -> {
			JsonObject o = existing(s, "orders", "tid", r.get("series_no"), "订单不存在"), v = o.getAsJsonObject("vehicle");
			copy(JsonParser.parseString(r.get("vehicle")).getAsJsonObject(), v);
			if (str(v, "tid").isEmpty()) v.addProperty("tid", s.newId());
			// the queue row reads the car and its prices from the order, as on the seeds
			for (String k : new String[]{"vtype", "vbrand", "vmodel", "dealPrice", "guidePrice"}) o.addProperty(k, str(v, k));
			s.save();
			return null;
		});
		// ---- the customer's other vehicles: opt 1 adds, 2 updates, 3 deletes ----
		s.route("zs/v1/materials/updataCustVehicle", r -> {
			existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonObject info = JsonParser.parseString(r.get("info")).getAsJsonObject();
			if ("1".equals(r.get("opt"))) {
				info.addProperty("tid", s.newId());
				info.addProperty("orderId", r.get("orderId"));
				s.table("custVehicles").add(info);
			} else {
				JsonObject v = existing(s, "custVehicles", "tid", str(info, "tid"), "车辆不存在");
				if ("3".equals(r.get("opt"))) s.table("custVehicles").remove(v);
				else copy(info, v);
			}
			s.save();
			return null;
		});
		// ---- contracts (合同签约): status 1 to sign, 2 signed; type 0 draws the PDF up, 1 signs it, 2 generates it ----
		s.route("zs/v1/materials/getOrderSignContract", r -> s.filter("contracts", Map.of("serialNo", r.get("orderId"), "tempCode", r.get("tempCode"))));
		s.route("zs/v1/materials/signContract", r -> {
			existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonArray found = s.filter("contracts", Map.of("serialNo", r.get("orderId"), "code", r.get("code")));
			if (r.get("code").isEmpty() || found.size() == 0) throw new StubServer.Fail("合同不存在");
			JsonObject c = found.get(0).getAsJsonObject();
			if ("0".equals(r.get("type"))) {
				String name = str(c, "tid") + ".pdf";
				try {
					Files.write(new File(s.uploads(), name).toPath(), pdf(str(c, "code") + " " + r.get("orderId")));
				} catch (IOException e) {
					throw new StubServer.Fail("合同生成失败");
				}
				c.addProperty("pdfUrl", "http://loans.example:8081/files/" + name);
				c.addProperty("contractBak", str(c, "code") + "-" + r.get("orderId"));
			} else {
				if (str(c, "pdfUrl").isEmpty()) throw new StubServer.Fail("请先生成合同");
				c.addProperty("status", 2);
				c.addProperty("signDate", LocalDate.now().toString());
				// 查看合同 opens the signed contract's own file
				c.addProperty("sceneUrl", str(c, "pdfUrl"));
				// the last of the order's contracts of its template signed finishes the order's material item of that code
				boolean left = false;
				for (JsonElement e : s.filter("contracts", Map.of("serialNo", r.get("orderId"), "tempCode", str(c, "tempCode"))))
					left |= e.getAsJsonObject().get("status").getAsInt() != 2;
				if (!left) finish(s, r.get("orderId"), str(c, "tempCode"));
			}
			s.save();
			return c;
		});
		// ---- emergency contacts ----
		s.route("zs/v1/materials/queryEmergencyContactList", r -> s.filter("emergencyContacts", fields(r, "orderId")));
		// the order's people (borrowers, then guarantors) for its basic loan data
		s.route("zs/v1/materials/getCustInfoMaterialInfoCommon", r -> {
			JsonObject o = existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonArray people = new JsonArray();
			// releation: 1 the borrower, 3 a guarantor
			for (String part : new String[]{"lenderInfo", "guaranteeInfo"}) {
				if (!o.has(part)) continue;
				for (JsonElement e : o.getAsJsonArray(part)) {
					JsonObject person = e.getAsJsonObject().deepCopy();
					person.addProperty("releation", "lenderInfo".equals(part) ? 1 : 3);
					people.add(person);
				}
			}
			JsonObject out = new JsonObject();
			out.add("custInfoList", people);
			return out;
		});
		s.route("zs/v1/materials/addOrUpdateEmergencyContact", r -> {
			existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			JsonObject c = JsonParser.parseString(r.get("CustomerContact")).getAsJsonObject();
			JsonObject old = str(c, "tid").isEmpty() ? null : s.find("emergencyContacts", "tid", str(c, "tid"));
			if (old == null) {
				c.addProperty("tid", s.newId());
				c.addProperty("orderId", r.get("orderId"));
				s.table("emergencyContacts").add(c);
			} else copy(c, old);
			s.save();
			return null;
		});
		s.route("zs/v1/materials/deleteEmergencyContactByTid", r -> {
			s.table("emergencyContacts").remove(existing(s, "emergencyContacts", "tid", r.get("contactTid"), "联系人不存在"));
			s.save();
			return null;
		});
	}

	/** The order, refused unless it waits at the given state. */
	private static JsonObject open(StubServer s, String tid, String state) throws StubServer.Fail {
		JsonObject o = existing(s, "orders", "tid", tid, "订单不存在");
		if (!state.equals(str(o, "orderState"))) throw new StubServer.Fail("订单当前状态为" + str(o, "orderState") + "，不能办理");
		return o;
	}

	/** The applicant's task on the order, refused unless the user is its applicant and it is in his hands. */
	private static JsonObject applicant(JsonObject o, StubServer.Request r) throws StubServer.Fail {
		JsonObject t = OrderRoutes.own(o, r);
		if (!str(o, "applyNo").equals(r.get("userId")) || "0".equals(str(t, "isInhand"))) throw new StubServer.Fail("您不是该订单的当前处理人");
		return t;
	}

	/** The order's material item of the code counts as done (beFinished 1). */
	private static void finish(StubServer s, String orderId, String code) {
		for (JsonElement e : s.filter("materials", Map.of("orderId", orderId, "biztemplateCode", code)))
			e.getAsJsonObject().addProperty("beFinished", 1);
	}

	/** Copies the plain fields of a posted object onto a record. */
	private static void copy(JsonObject from, JsonObject to) {
		for (Map.Entry<String, JsonElement> f : from.entrySet())
			if (f.getValue().isJsonPrimitive()) to.add(f.getKey(), f.getValue());
	}

	private static BigDecimal num(String s) throws StubServer.Fail {
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			throw new StubServer.Fail("金额格式错误");
		}
	}

	/** A one-page PDF showing the line of text. */
	private static byte[] pdf(String text) {
		String content = "BT /F1 18 Tf 72 760 Td (" + text + ") Tj ET";
		String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		StringBuilder b = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", b.length()));
			b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = b.length();
		b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
		return b.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** GPS devices or policies, each photo group with the files uploaded for that record. */
	private static JsonArray withFiles(StubServer s, JsonArray records) {
		JsonArray out = new JsonArray();
		for (JsonElement e : records) {
			JsonObject rec = e.getAsJsonObject().deepCopy();
			rec.add("orderBiztemplateItemList", files(s, rec.getAsJsonArray("orderBiztemplateItemList"), str(rec, "orderId"), str(rec, "tid")));
			out.add(rec);
		}
		return out;
	}

	/** The photo groups, each with its orderDataList: the order's files uploaded for the group under that GPS/policy tid ("" for the order's own form). */
	private static JsonArray files(StubServer s, JsonArray items, String orderId, String owner) {
		JsonArray out = new JsonArray();
		for (JsonElement e : items) {
			JsonObject item = e.getAsJsonObject().deepCopy();
			JsonArray list = new JsonArray();
			for (JsonElement f : s.filter("orderMaterials", Map.of("orderId", orderId, "biztemplateItemid", str(item, "biztemplateItemid"))))
				if (str(f.getAsJsonObject(), "gpsOrInsuranceTid").equals(owner)) list.add(f);
			item.add("orderDataList", list);
			out.add(item);
		}
		return out;
	}

	private static JsonObject step(String state, String creator, String present) {
		JsonObject o = new JsonObject();
		o.addProperty("orderState", state);
		o.addProperty("creator", creator);
		o.addProperty("isPresent", present);
		return o;
	}
}
