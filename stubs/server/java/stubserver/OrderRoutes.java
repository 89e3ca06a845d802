package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Order routes: an order's detail, its materials and repayment plan, and the approval actions that
 * move an order from one queue to the next.
 */
final class OrderRoutes {

	/** Fields of an order record that the detail answers beside "order" (OrderDetailsVo's own parts). */
	private static final Set<String> DETAIL_PARTS = new HashSet<>(Arrays.asList("orderExtend", "vehicle",
			"lenderInfo", "guaranteeInfo", "orderStates", "preliminary", "orderAuditList", "customWorkflowItem",
			"traffic", "cardBinding", "outSiderReject", "consumePurposeList", "drivingLicenseTypeList", "fundingUsedList"));

	private OrderRoutes() {
	}

	static void register(StubServer s) {
		// the order as OrderDetailsVo: the record's own parts beside "order", every other field in "order"
		s.route("zs/order/detail/v3_0", r -> detail(Routes.existing(s, "orders", "tid", r.get("series_no"), "订单不存在")));
		// the order's material items (beNeed 0 required, 1 optional; beFinished once uploaded)
		s.route("zs/v1/materials/getOrderUploadFileStateV2_4", r -> {
			Routes.existing(s, "orders", "tid", r.get("orderId"), "订单不存在");
			return s.filter("materials", Map.of("orderId", r.get("orderId")));
		});
		// equal instalments of principal and interest: (corpus + ajust_corpus) x (1 + totalRate%) over limit months
		s.route("zs/order/queryOrderRepaymentList/v2_3_1", r -> {
			int limit = r.get("limit").matches("\\d+") ? Integer.parseInt(r.get("limit")) : 0;
			if (limit == 0) throw new StubServer.Fail("请填写贷款期限");
			BigDecimal corpus = number(r.get("corpus")).add(number(r.get("ajust_corpus")));
			BigDecimal total = corpus.multiply(BigDecimal.ONE.add(number(r.get("totalRate")).movePointLeft(2))).setScale(2, RoundingMode.HALF_UP);
			BigDecimal each = total.divide(BigDecimal.valueOf(limit), 2, RoundingMode.HALF_UP);
			JsonObject plan = new JsonObject();
			plan.addProperty("totalAmount", total);
			plan.addProperty("fenqiAmountZt", corpus.toPlainString());
			plan.addProperty("lixiAmountZt", total.subtract(corpus).toPlainString());
			plan.addProperty("totalBenxihejiZt", total.toPlainString());
			JsonArray list = new JsonArray();
			for (int i = 1; i <= limit; i++) {
				JsonObject p = new JsonObject();
				p.addProperty("period", i);
				// the last instalment takes what rounding left over
				p.addProperty("repayAmount", i < limit ? each : total.subtract(each.multiply(BigDecimal.valueOf(limit - 1))));
				list.add(p);
			}
			plan.add("repaymentList", list);
			return plan;
		});
	}

	static JsonObject detail(JsonObject record) {
		JsonObject out = new JsonObject();
		JsonObject order = new JsonObject();
		for (Map.Entry<String, JsonElement> f : record.entrySet())
			(DETAIL_PARTS.contains(f.getKey()) ? out : order).add(f.getKey(), f.getValue());
		out.add("order", order);
		return out;
	}

	private static BigDecimal number(String s) {
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}
}
