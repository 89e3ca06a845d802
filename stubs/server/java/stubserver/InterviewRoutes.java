package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Remote video interview (视频面签): the company's interview banks, the customers to interview,
 * the face check, the interviews started, their recordings and results.
 */
final class InterviewRoutes {

	private InterviewRoutes() {
	}

	static void register(StubServer s) {
		s.route("zs/v1/videoInterview/queryInterviewBankList", r -> s.filter("interviewBanks", Map.of("mortgageId", r.get("mortgageId"))));
		// the user's customers whose orders the bank lends on, a part of the name searched
		s.route("zs/v1/videoInterview/queryInterviewCustomerList", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("interviewCustomers", Routes.fields(r, "userId", "bankId")))
				if (Routes.str(e.getAsJsonObject(), "viName").contains(r.get("customerName"))) out.add(e);
			return StubServer.page(out, r);
		});
		// the face photo against the customer's ID card on record
		s.route("zs/v1/videoInterview/personFaceself", r -> {
			if (r.files.isEmpty()) throw new StubServer.Fail("请上传人像照片");
			JsonObject customer = Routes.existing(s, "interviewCustomers", "identityNo", r.get("identityNo"), "客户不存在");
			if (!Routes.str(customer, "viName").equals(r.get("custName"))) throw new StubServer.Fail("姓名与身份证号不符");
			JsonObject face = new JsonObject();
			face.addProperty("verifacePicUrl", "uploads/" + r.files.values().iterator().next().getName());
			// Every photo passes: verifaceRst is always "1", and only the name is checked against
			// the record, never the picture.
			face.addProperty("verifaceRst", "1");
			face.addProperty("verifaceSerialId", s.newId());
			return face;
		});
		// a new interview waiting for its video and the bank's result; answers its id
		s.route("zs/v1/videoInterview/initiateInterviewVideo", r -> {
			JsonObject vi = JsonParser.parseString(r.get("BizViCustomerVo")).getAsJsonObject();
			for (JsonElement e : s.filter("interviews", Map.of("identityNo", Routes.str(vi, "identityNo"), "result", "-1")))
				if (!Routes.str(e.getAsJsonObject(), "viVideo").isEmpty()) throw new StubServer.Fail("该客户已有待审批的面签");
			vi.addProperty("tid", s.newId());
			vi.addProperty("viNo", "MQ" + vi.get("tid").getAsString().substring(0, 8));
			vi.addProperty("result", "-1");
			vi.addProperty("viTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			vi.addProperty("viVideo", "");
			s.table("interviews").add(vi);
			s.save();
			return vi.get("tid").getAsString();
		});
		s.route("zs/v1/videoInterview/uploadInterviewVideo", r -> {
			JsonObject vi = Routes.existing(s, "interviews", "tid", r.get("InterviewId"), "面签记录不存在");
			if (r.files.isEmpty()) throw new StubServer.Fail("请上传面签视频");
			File video = r.files.values().iterator().next();
			vi.addProperty("viVideo", "uploads/" + video.getName());
			vi.addProperty("videoInterviewUrl", "uploads/" + video.getName());
			s.save();
			return null;
		});
		// the user's interviews whose video has come in, a part of the name searched
		s.route("zs/v1/videoInterview/queryCompletedInterviewCustomerList", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.filter("interviews", Map.of("viApplierId", r.get("userId")))) {
				JsonObject o = e.getAsJsonObject();
				if (!Routes.str(o, "viVideo").isEmpty() && Routes.str(o, "viName").contains(r.get("customerName"))) out.add(o);
			}
			return StubServer.page(out, r);
		});
		s.route("zs/v1/videoInterview/queryInterviewDetail", r -> Routes.existing(s, "interviews", "tid", r.get("InterviewId"), "面签记录不存在"));
	}
}
