package stubserver;

import static stubserver.Routes.existing;
import static stubserver.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * GPS and insurance routes: the financed orders with their GPS devices (gpsOrders, the orders' orderGps), the
 * devices' alarms (gpsAlarms) and reported positions (gpsPositions), and the orders with insurance
 * policies (orderInsurances).
 */
final class GpsRoutes {

	private GpsRoutes() {
	}

	static void register(StubServer s) {
		s.route("zs/v2_4/gps/gpsAlarmList", r -> content(StubServer.page(s.table("gpsAlarms"), r)));
		// orders with GPS, by borrower, order number, plate or phone; gpscount counts their devices
		s.route("zs/v2_4/gps/orderList", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.table("gpsOrders")) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				for (String k : new String[]{"username", "orderno", "cardno", "cellphone"}) {
					if (str(o, k).contains(r.get("search_key"))) {
						o.addProperty("gpscount", String.valueOf(s.filter("orderGps", Map.of("orderId", str(o, "orderTid"))).size()));
						out.add(o);
						break;
					}
				}
			}
			return content(StubServer.page(out, r));
		});
		// an order's positions between start_date and end_date (yyyy-MM-dd); pageFlag 1
		// pages them with the order's data on each row, 0 gives them all
		s.route("zs/v2_4/gps/gpsList/v3_0_1", r -> {
			JsonObject order = existing(s, "gpsOrders", "orderTid", r.get("orderTid"), "订单不存在");
			if (r.get("start_date").compareTo(r.get("end_date")) > 0) throw new StubServer.Fail("开始时间不能大于结束时间");
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("gpsPositions", Map.of("orderTid", r.get("orderTid")))) {
				JsonObject p = e.getAsJsonObject().deepCopy();
				String day = str(p, "paramOne1Date");
				if (day.compareTo(r.get("start_date")) < 0 || day.compareTo(r.get("end_date")) > 0) continue;
				p.addProperty("carNo", str(order, "cardno"));
				p.addProperty("cellPhone", str(order, "cellphone"));
				p.addProperty("identityNo", str(order, "identityno"));
				p.addProperty("loanAmount", str(order, "loanamount"));
				p.addProperty("loanLimit", str(order, "loanlimit"));
				out.add(p);
			}
			return "1".equals(r.get("pageFlag")) ? content(StubServer.page(out, r)) : out;
		});
		// insured orders, by customer, order number, plate, phone or ID number; category 1 (compulsory) or 2
		// (commercial) with start_time/end_time keeps those whose policy ends in that range
		s.route("zs/v2_4/orderinsurance/insuranceList", r -> {
			String ends = "1".equals(r.get("category")) ? "jqTerminateDate" : "2".equals(r.get("category")) ? "syTerminateDate" : null;
			String from = r.get("start_time").replace('/', '-'), to = r.get("end_time").replace('/', '-');
			JsonArray out = new JsonArray();
			for (JsonElement e : s.table("orders")) {
				JsonObject o = insured(s, e.getAsJsonObject());
				if (o == null) continue;
				if (ends != null && (str(o, ends).compareTo(from) < 0 || str(o, ends).compareTo(to) > 0)) continue;
				for (String k : new String[]{"cname", "orderNo", "cardNo", "cphone", "identityNo"}) {
					if (str(o, k).contains(r.get("keywords"))) {
						out.add(o);
						break;
					}
				}
			}
			return content(StubServer.page(out, r));
		});
	}

	/** An order with policies as 保险信息维护 lists it: its customer's fields and its policies' latest compulsory
	 *  (交强险, the *Business fields) and commercial (商业险) end dates, each left out when no policy has one; null for
	 *  an order with none. */
	private static JsonObject insured(StubServer s, JsonObject order) {
		JsonArray policies = s.filter("orderInsurances", Map.of("orderId", str(order, "tid")));
		if (policies.size() == 0) return null;
		JsonObject o = new JsonObject();
		String[][] keys = {{"oid", "tid"}, {"orderNo", "serialNo"}, {"cname", "customer"}, {"cphone", "loanUserPhone"},
				{"identityNo", "loanUserIdCard"}, {"applyName", "applyName"}, {"loanAmount", "loanAmount"}, {"loanLimit", "loanLimit"}};
		for (String[] k : keys) o.addProperty(k[0], str(order, k[1]));
		o.addProperty("cardNo", str(order.getAsJsonObject("vehicle"), "carNo"));
		String jq = "", sy = "";
		for (JsonElement e : policies) {
			JsonObject p = e.getAsJsonObject();
			if (str(p, "terminateDateBusiness").compareTo(jq) > 0) jq = str(p, "terminateDateBusiness");
			for (String k : new String[]{"terminateDate", "terminateDateBusiness2"}) if (str(p, k).compareTo(sy) > 0) sy = str(p, k);
		}
		if (!jq.isEmpty()) o.addProperty("jqTerminateDate", jq);
		if (!sy.isEmpty()) o.addProperty("syTerminateDate", sy);
		return o;
	}

	private static JsonObject content(JsonArray rows) {
		JsonObject o = new JsonObject();
		o.add("content", rows);
		return o;
	}
}
