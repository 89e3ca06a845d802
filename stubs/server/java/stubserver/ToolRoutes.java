package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static stubserver.Routes.existing;
import static stubserver.Routes.fields;
import static stubserver.Routes.str;

/**
 * Tools (工具) and the shared pickers: loan products and their repayment plan, used-car valuations,
 * maintenance reports, partner dealers, common documents, the base data (brands, series, models,
 * regions, dictionaries) and picture uploads.
 */
final class ToolRoutes {

	private ToolRoutes() {
	}

	static void register(StubServer s) {
		// ---- loan calculator: business types, products with their terms and fees, the plan ----
		s.route("zs/v2_5/company/businessTypeQuery", r -> s.filter("businessTypes", fields(r, "mortgageCorpId")));
		// products of the company and business type; type 1 (续贷) only for the grades it lists;
		// the amount (expensive) within the product's range
		s.route("zs/v390/product/query", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("products", Map.of("mortgagecorpTid", r.get("mortgageCorpId"), "bizKey", r.get("bizKey"), "type", r.get("type")))) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("type").getAsString().equals("1") && !("," + str(p, "grades") + ",").contains("," + r.get("grade") + ",")) continue;
				if (!r.get("expensive").isEmpty()) {
					BigDecimal amount = new BigDecimal(r.get("expensive"));
					if (amount.compareTo(p.get("amoutBegin").getAsBigDecimal()) < 0 || amount.compareTo(p.get("amoutEnd").getAsBigDecimal()) > 0) continue;
				}
				out.add(p);
			}
			return out;
		});
		// the repayment plan of ajust_corpus over limit months at the chosen rate (totalRate), or at the base rate
		// on products that adjust the principal (their adjusted amount already carries the spread to the chosen
		// rate): 等额本息, or 先息后本
		s.route("zs/order/queryOrderRepaymentList/v2_3_1", r -> {
			JsonObject product = existing(s, "products", "tid", r.get("productId"), "没有对应的产品");
			String rateField = product.get("ajustMethod").getAsInt() == 0 && product.get("beAdjust").getAsInt() == 1 ? "baseRate" : "totalRate";
			if (r.get("limit").isEmpty() || r.get("ajust_corpus").isEmpty() || r.get(rateField).equals("null"))
				throw new StubServer.Fail("请选择贷款期数");
			int n = Integer.parseInt(r.get("limit"));
			double principal = Double.parseDouble(r.get("ajust_corpus"));
			double rate = Double.parseDouble(r.get(rateField)) / 100 / 12;
			boolean interestFirst = r.get("payType").equals("先息后本");
			double payment = rate == 0 ? principal / n : principal * rate * Math.pow(1 + rate, n) / (Math.pow(1 + rate, n) - 1);
			JsonArray plan = new JsonArray();
			double total = 0;
			for (int i = 1; i <= n; i++) {
				double amount = interestFirst ? principal * rate + (i == n ? principal : 0) : payment;
				JsonObject period = new JsonObject();
				period.addProperty("period", i);
				period.addProperty("repayAmount", money(amount));
				plan.add(period);
				total += money(amount).doubleValue();
			}
			JsonObject vo = new JsonObject();
			vo.addProperty("totalAmount", money(total));
			vo.addProperty("fenqiAmountZt", money(principal).toPlainString());
			vo.addProperty("lixiAmountZt", money(total - principal).toPlainString());
			vo.addProperty("totalBenxihejiZt", money(total).toPlainString());
			vo.addProperty("fujiafuwuAmonutZt", money(Double.parseDouble(r.get("corpus")) - Double.parseDouble(r.get("objectLoanAmount"))).toPlainString());
			vo.add("repaymentList", plan);
			return vo;
		});

		// ---- base data: regions, vehicles, dictionaries ----
		s.route("zs/v1/base/che300Provinces", r -> s.table("che300Provinces"));
		s.route("zs/v1/base/che300Citys", r -> s.filter("che300Citys", Map.of("provId", r.get("provID"))));
		s.route("zs/v1/base/provinces", r -> s.table("provinces"));
		s.route("zs/v1/base/citys", r -> s.filter("citys", Map.of("provinceId", r.get("provinceID"))));
		s.route("zs/v1/base/districts", r -> s.filter("districts", Map.of("cityId", r.get("cityID"))));
		s.route("zs/v1/base/brand/get", r -> s.table("brands"));
		s.route("zs/v1/base/series/get", r -> s.filter("series", Map.of("brandId", r.get("brandId"))));
		s.route("zs/v1/base/model/get", r -> s.filter("models", Map.of("seriesId", r.get("seriesId"))));
		// the models a VIN may be, keyed "1"; an unknown VIN answers under "0"
		s.route("zs/v2/vehicle/getVehicleByVin", r -> {
			JsonArray models = new JsonArray();
			for (JsonElement e : s.filter("vinCodes", Map.of("vin", r.get("vin").toUpperCase()))) models.add(vinModel(s, str(e.getAsJsonObject(), "modelId")));
			JsonObject out = new JsonObject();
			if (models.size() > 0) out.add("1", models);
			else out.addProperty("0", "未查询到车辆信息");
			return out;
		});
		// the user's manually entered models (tid is the user's)
		s.route("zs/v2/vehicle/insertCarModelRecord", r -> {
			if (r.get("vbrand").isEmpty() || r.get("vserial").isEmpty() || r.get("vmodel").isEmpty())
				throw new StubServer.Fail("请填写完整的车辆信息");
			s.insert("carModelRecords", Map.of("userId", r.get("tid"), "vbrand", r.get("vbrand"), "vserial", r.get("vserial"),
					"vmodel", r.get("vmodel"), "createDateStr", now()));
			return null;
		});
		s.route("zs/v2/vehicle/getCarModelRecordsListByTid", r -> StubServer.page(s.filter("carModelRecords", Map.of("userId", r.get("tid"))), r));
		s.route("zs/v2/vehicle/deleteCarModelRecordsListByTid", r -> {
			for (JsonElement e : s.filter("carModelRecords", Map.of("userId", r.get("tid")))) s.table("carModelRecords").remove(e);
			s.save();
			return null;
		});

		// ---- used-car valuation: sent to an assessor, listed with its state (0 待评估, -2 已退回, 1 已评估) ----
		s.route("zs/v2/vehicle/offlineVehicleEstimate", r -> {
			if (r.get("vmodelName").isEmpty()) throw new StubServer.Fail("请选择车辆型号");
			JsonObject o = r.get("tid").isEmpty() ? null : existing(s, "vehicleEstimates", "tid", r.get("tid"), "估值记录不存在");
			if (o == null) {
				JsonObject user = existing(s, "users", "tid", r.get("userId"), "用户不存在");
				o = s.insert("vehicleEstimates", Map.of("applyId", r.get("userId"), "applyName", str(user, "username"), "createDateStr", now()));
			}
			String[][] names = {{"vinNo", "vinNo"}, {"vbrandId", "brandId"}, {"vbrandName", "brandName"}, {"vseriasId", "seriasId"},
					{"vseriasName", "seriasName"}, {"vmodelId", "modelId"}, {"vmodelName", "modelName"}, {"provinceId", "provinceId"},
					{"provinceName", "provinceName"}, {"cityId", "cityId"}, {"cityName", "cityName"}, {"licenseDate", "licenseDate"},
					{"mileage", "mileage"}, {"color", "color"}, {"importBank", "importBank"}, {"isAccdient", "isAccident"}, {"teamId", "teamId"}};
			for (String[] n : names) if (r.fields.containsKey(n[0])) o.addProperty(n[1], r.get(n[0]));
			JsonArray imgs = new JsonArray();
			for (String img : r.get("imgs").split(",")) if (!img.isEmpty()) imgs.add(img);
			o.add("imgList", imgs);
			o.addProperty("approveStatus", 0);
			o.addProperty("estimateRmk", "");
			s.save();
			return null;
		});
		s.route("zs/v2/vehicle/getVehicleOfflineList", r -> StubServer.page(s.filter("vehicleEstimates", Map.of("applyId", r.get("userId"))), r));

		// ---- maintenance reports by VIN: a known VIN's report is ready at once ("0" = accepted) ----
		s.route("zs/v2/vehicle/getCarReport", r -> {
			JsonObject out = new JsonObject();
			JsonObject code = s.find("vinCodes", "vin", r.get("vin").toUpperCase());
			if (code == null) {
				out.addProperty("1", "未查询到该车架号的维保记录");
				return out;
			}
			JsonObject m = vinModel(s, str(code, "modelId"));
			JsonObject report = s.insert("carReports", Map.of("userId", r.get("userId"), "vinNo", r.get("vin").toUpperCase(),
					"vmodel", str(m, "brand_name") + str(m, "series_name") + " " + str(m, "model_name"), "createDateStr", now(), "remark", "查询完成"));
			report.addProperty("appriaiseStatus", 1);
			report.addProperty("appriaisePhoneInfo", "report/" + str(report, "tid"));
			s.save();
			out.addProperty("0", "查询成功");
			return out;
		});
		s.route("zs/v2/vehicle/getCarReportListByUserId", r -> StubServer.page(s.filter("carReports", fields(r, "userId")), r));

		// ---- partner dealers (state 1 审核中, 2 通过, -1 驳回) ----
		s.route("zs/v3/distributor/listDistributorById", r -> s.filter("distributors", Map.of("createBy", r.get("userId"))));
		// a dealer, or a payee who is no dealer: its name and account, with no photos
		s.route("zs/v3/distributor/findDistributorDetailsById", r -> {
			JsonObject d = s.find("distributors", "tid", r.get("distributorTId"));
			if (d != null) return d;
			JsonObject p = existing(s, "payees", "tid", r.get("distributorTId"), "经销商不存在").deepCopy();
			p.add("odVoList", new JsonArray());
			return p;
		});
		// a new dealer, or an edit of one (distributorInfo carries its tid): back to review, with the
		// uploaded pictures added and those in deleteSrc removed
		s.route("zs/v3/distributor/addDistributor", r -> {
			JsonObject info = JsonParser.parseString(r.get("distributorInfo")).getAsJsonObject();
			if (str(info, "name").isEmpty()) throw new StubServer.Fail("请填写经销商名称");
			JsonObject d = str(info, "tid").isEmpty() ? null : existing(s, "distributors", "tid", str(info, "tid"), "经销商不存在");
			if (d == null) {
				JsonObject user = existing(s, "users", "tid", r.get("userId"), "用户不存在");
				d = s.insert("distributors", Map.of("createBy", r.get("userId"), "create_name", str(user, "username"),
						"companyId", str(user, "companyId"), "teamId", str(user, "orgnizationId"), "createDateString", now().substring(0, 10)));
				d.add("odVoList", new JsonArray());
			}
			for (Map.Entry<String, JsonElement> f : info.entrySet())
				if (f.getValue().isJsonPrimitive() && !f.getKey().equals("tid")) d.add(f.getKey(), f.getValue());
			d.addProperty("state", 1);
			JsonArray pics = d.getAsJsonArray("odVoList");
			for (String id : r.get("deleteSrc").split(","))
				for (int i = pics.size() - 1; i >= 0; i--) if (str(pics.get(i).getAsJsonObject(), "picId").equals(id)) pics.remove(i);
			for (File f : r.files.values()) {
				JsonObject pic = new JsonObject();
				pic.addProperty("picId", s.newId());
				pic.addProperty("pictureUrl", "zimg/" + f.getName());
				pic.addProperty("fileUrl", "zimg/" + f.getName());
				pics.add(pic);
			}
			s.save();
			return null;
		});

		// ---- common documents (常用表格) of the user's company ----
		s.route("zs/commonDocument/list", r -> StubServer.page(s.filter("commonDocuments",
				Map.of("companyId", str(existing(s, "users", "tid", r.get("userId"), "用户不存在"), "companyId"))), r));
		s.route("zs/commonDocument/download", r -> new JsonPrimitive(str(existing(s, "commonDocuments", "docName", r.get("docName"), "文档不存在"), "url")));

		// ---- an order's material files (订单资料上传 sends those cached offline), stored as the order's materials,
		// each with its GPS device's or policy's tid; flag "del" removes the files of delPhoneList ----
		s.route("zs/v1/materials/saveUpdateMaterialPhoneV2_4", r -> {
			if (s.find("orders", "tid", r.get("orderId")) == null && s.find("orders", "serialNo", r.get("orderId")) == null)
				throw new StubServer.Fail("订单不存在");
			if ("del".equals(r.get("flag"))) {
				for (JsonElement e : JsonParser.parseString(r.get("delPhoneList")).getAsJsonArray())
					s.table("orderMaterials").remove(s.find("orderMaterials", "tid", e.getAsString()));
				s.save();
				return null;
			}
			if (r.files.isEmpty()) throw new StubServer.Fail("请选择文件");
			for (File f : r.files.values())
				s.insert("orderMaterials", Map.of("orderId", r.get("orderId"), "biztemplateItemid", r.get("biztemplateItemid"),
						"type", r.get("type"), "userId", r.get("userId"), "gpsOrInsuranceTid", r.get("gpsOrInsuranceTid"),
						"url", "http://loans.example:8081/files/" + f.getName(), "dataType", f.getName().replaceAll("^.*?(\\.[^.]*)?$", "$1")));
			return null;
		});
	}

	/** A model as the VIN look-up answers it (Che300ModelVo). */
	private static JsonObject vinModel(StubServer s, String modelId) {
		JsonObject m = s.find("models", "modelId", modelId);
		JsonObject series = s.find("series", "seriesId", str(m, "seriesId"));
		JsonObject brand = s.find("brands", "tid", str(series, "brandId"));
		JsonObject out = new JsonObject();
		out.addProperty("brand_id", str(brand, "tid"));
		out.addProperty("brand_name", str(brand, "name"));
		out.addProperty("series_id", str(series, "seriesId"));
		out.addProperty("series_name", str(series, "seriesName"));
		out.addProperty("model_id", str(m, "modelId"));
		out.addProperty("model_name", str(m, "modelName"));
		out.addProperty("min_reg_year", Integer.parseInt(str(m, "minRegYear")));
		return out;
	}

	/** The decimal a double stands for (its binary error dropped at 8 places), rounded to the fen. */
	private static BigDecimal money(double v) {
		return BigDecimal.valueOf(v).setScale(8, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
