/*
 * Runs each salesman tool from ToolScreens' sign-in and tool grid, filling its form through
 * AppDriver clicks, picks and typed text. The tests check toasts, computed values on the screen
 * and the records the tool sent to app.server. Sections K1 to K8 cover loan calculation, the
 * web-page increase calculator, vehicle valuation, maintenance queries, dealers, video, cached
 * material uploads and form downloads. Where work runs on other threads or on timed callbacks, the
 * tests advance the driver clock or poll with short sleeps before asserting. System properties set
 * for scan results are cleared after use, so no later test reads them.
 */
package com.solvilor.loansapp.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.BasDistributor;
import com.solvilor.loansapp.obj.gps.OrderGpsVo;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;
import com.solvilor.loansapp.ui.order.uploaddata.UploadDataActivity;
import com.solvilor.loansapp.ui.other.cal.CarMaintenanceLogActivity;
import com.solvilor.loansapp.ui.other.cal.CarPrice_ValuationActivity;
import com.solvilor.loansapp.ui.other.cal.CarPrice_Valuation_ResultActivity;
import com.solvilor.loansapp.ui.other.cal.Car_Loans_CalculateActivity;
import com.solvilor.loansapp.ui.other.cal.Car_Loans_Calculate_ResultActivity;
import com.solvilor.loansapp.ui.other.cal.Cooperation_SalesActivity;
import com.solvilor.loansapp.ui.other.cal.DealerDetailActivity;
import com.solvilor.loansapp.ui.other.cal.Dealer_Activity;
import com.solvilor.loansapp.ui.other.cal.IncreasesCalculateActivity;
import com.solvilor.loansapp.ui.other.cal.ModifyCarPrice_ValuationActivity;
import com.solvilor.loansapp.ui.other.cal.VideoAssistantActivity;
import com.solvilor.loansapp.widget.Car_webview;
import com.solvilor.loansapp.widget.Public_LinearLayout_3;
import com.solvilor.loansapp.zhentianloansapp.tool.VehRecordActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.DocmentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** The salesman's tools (我的 → 工具): each from sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends ToolScreens {

	// ---- K1 ----

	@Test
	public void loanCalculationAddsTheFeesAndShowsThePlan() {
		// Business type row 0 sets 乘用二手车分期; then product type 0 and a price of 100000 let the
		// product popup offer 二手车安心贷.
		assertSame(Car_Loans_CalculateActivity.class, tool("贷款计算").getClass());
		app.click(R.id.carloans_type);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		assertEquals("乘用二手车分期", value(R.id.carloans_type));
		app.click(R.id.product_type);
		app.pick(0);
		((Public_LinearLayout_3) app.current().findViewById(R.id.carloans_prices)).getEditText().setText("100000");
		app.click(R.id.carloans_product);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		assertEquals("二手车安心贷", value(R.id.carloans_product));
		// 服务费 2% = 2000 and GPS费 1500 are financed: 103500
		assertEquals("103500", text(R.id.tv_customerTotal));
		// Term row 0 is 12 期, and the rate field fills with that term's top rate, 12.
		app.click(R.id.carloans_qx);
		app.pick(0);
		// 12 期 at the highest rate 12% against the base 10%: 103500 × (1 + PMT 12%) / (1 + PMT 10%), rounded
		assertEquals("12", ((TextView) app.current().findViewById(R.id.loan_lilv_loans)).getText().toString());
		assertEquals("104598.0", text(R.id.tv_customerTotal2));

		// The result figures check against each other: 12 × 9195.83 = 110349.96 repaid, minus the
		// financed 104598 gives the 5751.96 shown as money_total, and the fees 2000 + 1500 make
		// the 3500.00 of added services.
		app.click(R.id.public_botoom_2_tv);
		assertSame(Car_Loans_Calculate_ResultActivity.class, app.settle().getClass());
		assertEquals("9195.83", text(R.id.monthle_pay));
		assertEquals("110349.96", text(R.id.predict_money));
		assertEquals("5751.96", text(R.id.money_total));
		assertEquals("3500.00", value(R.id.tv_fujiafuwuAmonutZt));
		app.click(R.id.replayment_ll);
		// The plan list has one row per period, 12 here.
		assertEquals(12, ((ListView) app.current().findViewById(R.id.set_payment_tv)).getAdapter().getCount());
	}

	/**
	 * Follows the first test's route with p1's first term set to 6 at the server before the tool
	 * opens; the term shows as 6期 and the total is computed over six periods.
	 */
	@Test
	public void loanCalculationTakesASingleDigitTerm() {
		// 二手车安心贷's first term made 6 期
		app.server.find("products", "tid", "p1").getAsJsonArray("prdLoanlimitsVoList").get(0).getAsJsonObject().addProperty("limits", 6);
		tool("贷款计算");
		app.click(R.id.carloans_type);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		app.click(R.id.product_type);
		app.pick(0);
		((Public_LinearLayout_3) app.current().findViewById(R.id.carloans_prices)).getEditText().setText("100000");
		app.click(R.id.carloans_product);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		app.click(R.id.carloans_qx);
		app.pick(0);
		assertEquals("6期", value(R.id.carloans_qx));
		assertEquals("103500", text(R.id.tv_customerTotal));
		// 103500 × (1 + PMT 12%) / (1 + PMT 10%) over 6 期, rounded
		assertEquals("104095.0", text(R.id.tv_customerTotal2));
	}

	/**
	 * Business type row 1 leads to 新车融, whose principal is not adjusted, so the typed rate 10.5
	 * alone sets the payment.
	 */
	@Test
	public void planOfAProductThatKeepsItsPrincipalUsesTheChosenRate() {
		tool("贷款计算");
		app.click(R.id.carloans_type);
		app.settle();
		tap(popList(), 1, R.id.ll_product);
		app.click(R.id.product_type);
		app.pick(0);
		((Public_LinearLayout_3) app.current().findViewById(R.id.carloans_prices)).getEditText().setText("80000");
		app.click(R.id.carloans_product);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		assertEquals("新车融", value(R.id.carloans_product));
		app.click(R.id.carloans_qx);
		app.pick(0);
		((TextView) app.current().findViewById(R.id.loan_lilv_loans)).setText("10.5");
		app.click(R.id.public_botoom_2_tv);
		app.settle();
		// 83000 (服务费 3000 financed) over 36 期 at 10.5%, not at the base 9% (2639.38)
		assertEquals("2697.7", text(R.id.monthle_pay));
	}

	/**
	 * Opens the calculator straight after sign-in and meets each refusal in turn: no business
	 * type, product list before a product type, no amount, a grade with no product, no term, and a
	 * rate outside the product's range.
	 */
	@Test
	public void loanCalculatorRefusesMissingOrOutOfRangeInput() {
		app.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		app.logIn("13800000003", "123456");
		app.open(new Intent(RuntimeEnvironment.getApplication(), Car_Loans_CalculateActivity.class));
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请选择业务类型", app.toast());
		app.click(R.id.carloans_type);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		app.click(R.id.carloans_product);
		assertEquals("请选择产品类型", app.toast());
		app.click(R.id.product_type);
		// Product type 1 is 续贷产品, whose products here depend on the customer grade picked below.
		app.pick(1);
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请填写标的融资金额", app.toast());
		// 续贷产品 of grade C: none
		app.click(R.id.customer_score);
		app.pick(2);
		((Public_LinearLayout_3) app.current().findViewById(R.id.carloans_prices)).getEditText().setText("100000");
		app.click(R.id.carloans_product);
		app.settle();
		assertEquals("没有对应的产品", app.toast());
		// grade A: 二手车续贷宝, 12 期 allows 5–8%
		app.click(R.id.customer_score);
		app.pick(0);
		app.click(R.id.carloans_product);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请选择贷款期数", app.toast());
		app.click(R.id.carloans_qx);
		app.pick(0);
		((TextView) app.current().findViewById(R.id.loan_lilv_loans)).setText("9");
		assertEquals("此产品的贷款利率在5-8之间", text(R.id.lilv_loan_tv));
		app.click(R.id.public_botoom_2_tv);
		assertEquals("贷款利率不在范围内", app.toast());
	}

	// ---- K2: the page's part played through the screen's JavaScript interface ----

	@Test
	public void increasesCalculatorPageChoosesATerm() throws Exception {
		// The page's JavaScript interface object is reached by the name zsinjs, and its methods
		// are called by reflection, as the page would call them.
		assertSame(IncreasesCalculateActivity.class, tool("增融计算器").getClass());
		WebView web = app.current().findViewById(R.id.product_webview_ww);
		assertEquals("http://app.example:8081/rest/v2.9.1/fusionCalculator.html", shadowOf(web).getLastLoadedUrl());
		Object js = shadowOf(web).getJavascriptInterface("zsinjs");
		call(js, "chooseIterm");
		// Popup row 1 sends showIterm(24) back to the page as a javascript: URL.
		tap(popList(), 1, R.id.ll_product);
		assertEquals("javascript:showIterm(24)", shadowOf(web).getLastLoadedUrl());
		call(js, "changeTitle");
		assertEquals("计算结果", text(R.id.tv_title));
		// appshowToast takes the message, so it is looked up with a String parameter, unlike the
		// no-argument methods that call() handles.
		Method toast = js.getClass().getMethod("appshowToast", String.class);
		toast.setAccessible(true);
		toast.invoke(js, "请输入融资金额");
		ShadowLooper.idleMainLooper();
		assertEquals("请输入融资金额", app.toast());
	}

	/**
	 * Invokes a public no-argument interface method, then idles the main looper so the UI work it
	 * starts is done before the next assert.
	 */
	static void call(Object js, String method) throws Exception {
		Method m = js.getClass().getMethod(method);
		m.setAccessible(true);
		m.invoke(js);
		ShadowLooper.idleMainLooper();
	}

	// ---- K3 ----

	@Test
	public void valuationGoesToTheAssessorAndAssessedRecordsShowThePrice() {
		// Camera and storage permissions are granted up front, so the scan and photo steps run
		// without a prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		assertSame(CarPrice_ValuationActivity.class, tool("车价估值").getClass());
		// the driving licence scanned: its VIN (read as the OCR setting says) finds the model
		System.setProperty("stubs.ocr.vehiclelicense", "{\"车辆识别代号\":\"LSVAM4187C2184847\"}");
		app.click(R.id.iv_scan);
		app.settle();
		app.current().findViewById(android.R.id.button1).performClick();
		app.result();
		System.clearProperty("stubs.ocr.vehiclelicense");
		assertEquals("LSVAM4187C2184847", text(R.id.et_vin));
		// 900 ms of driver time pass before the model found from the VIN appears.
		app.advance(900);
		app.settle();
		assertEquals("大众|朗逸|2018款 1.5L 自动舒适版", text(R.id.tv_cartype));
		app.click(R.id.val_city);
		app.settle();
		app.pick(0);
		// The first submit stops at the missing bank; after the bad-car choice, mileage and colour
		// are filled, the next submit stops at the missing photo.
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请选择进件银行", app.toast());
		app.click(R.id.val_isbadCar);
		app.settle();
		app.pick(1);
		app.type(R.id.val_mleager, "3.5");
		app.type(R.id.val_color, "白色");
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请上传车辆图片", app.toast());
		// a photo from the (stand-in) camera, uploaded
		tap(app.current().findViewById(R.id.gv_img), 0, R.id.iv_img);
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
		app.settle();
		app.current().findViewById(android.R.id.button1).performClick();
		app.result();
		app.click(R.id.public_botoom_2_tv);
		app.settle();
		assertEquals("已提交给评估师进行估值", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
		// Records are filtered by VIN, and the last one is taken as the one just sent; it goes in
		// with approveStatus 0.
		JsonArray all = app.server.filter("vehicleEstimates", Map.of("vinNo", "LSVAM4187C2184847"));
		JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
		assertEquals("朗逸", sent.get("seriasName").getAsString());
		assertEquals("建设银行", sent.get("importBank").getAsString());
		assertEquals(1, sent.getAsJsonArray("imgList").size());
		assertEquals(0, sent.get("approveStatus").getAsInt());

		// The records list also holds an assessed vehicle, whose row opens the result screen with
		// its price and model.
		app.click(R.id.tv_right);
		assertSame(VehRecordActivity.class, app.settle().getClass());
		clickText("车架号：LHGCV1658J8000002");
		assertSame(CarPrice_Valuation_ResultActivity.class, app.settle().getClass());
		assertEquals("12.5万", text(R.id.val_price));
		assertEquals("本田|雅阁|2018款 230TURBO 舒适版", text(R.id.val_intentcar));
	}

	@Test
	public void returnedValuationIsCorrectedAndSentAgain() {
		app.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		app.logIn("13800000003", "123456");
		app.open(new Intent(RuntimeEnvironment.getApplication(), VehRecordActivity.class));
		app.settle();
		// The row with the returned remark opens the edit form. A cleared colour is refused; then
		// 银色 resends ve2, which sets its approveStatus back to 0 and its colour, and the remark is
		// gone from the list afterwards.
		clickText("备注：照片不清晰");
		assertSame(ModifyCarPrice_ValuationActivity.class, app.settle().getClass());
		app.type(R.id.val_color, "");
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请填写车辆颜色", app.toast());
		app.type(R.id.val_color, "银色");
		app.click(R.id.public_botoom_2_tv);
		app.settle();
		assertEquals("已提交给评估师进行估值", app.toast());
		JsonObject record = app.server.find("vehicleEstimates", "tid", "ve2");
		assertEquals(0, record.get("approveStatus").getAsInt());
		assertEquals("银色", record.get("color").getAsString());
		app.result();
		assertTrue(find(app.current().getWindow().getDecorView(), "备注：照片不清晰") == null);
	}

	// ---- K4 ----

	@Test
	public void maintenanceReportOfAScannedVin() {
		// The property is set before the tool opens and cleared in finally, so a failed assert
		// leaves no scan result behind for other tests.
		System.setProperty("stubs.exocr.vecard", "{\"szVIN\":\"LFV2A21K8J3000001\",\"szPlateNo\":\"浙A12345\"}");
		try {
			assertSame(CarMaintenanceLogActivity.class, tool("车辆维保查询").getClass());
			app.advance(100);
			ListView reports = app.current().findViewById(R.id.lv_maintenancelog_list);
			// Report row 1 gives the waiting toast instead of opening a report.
			tap(reports, 1, R.id.ll_cal_maintenancelog);
			assertEquals("查询中,请稍等", app.toast());
			app.click(R.id.cal_iv_scan);
			app.settle();
			// Two confirmations follow the scan, the second accepting the recognised card; two
			// results then carry the VIN back to the form.
			app.current().findViewById(android.R.id.button1).performClick();
			app.settle();
			// the recognised card, checked and confirmed
			app.current().findViewById(android.R.id.button1).performClick();
			app.result();
			app.result();
			assertEquals("LFV2A21K8J3000001", text(R.id.cal_et_vin));
			app.click(R.id.ll_inquiry);
			app.settle();
			assertEquals("查询成功", app.toast());
			// The adapter holds one row beyond the reports, so 3 reports give a count of 4.
			assertEquals(3, reports.getAdapter().getCount() - 1);
			tap(reports, 0, R.id.ll_cal_maintenancelog);
			assertSame(Car_webview.class, app.settle().getClass());
			WebView web = app.current().findViewById(R.id.product_webview_ww);
			// Row 0 opens its report in Car_webview at that report's address.
			assertEquals("http://loan.example/report/cr1", shadowOf(web).getLastLoadedUrl());
		} finally {
			System.clearProperty("stubs.exocr.vecard");
		}
	}

	/**
	 * Three refusals: no VIN, a 9-character VIN, and a full-length VIN that has no records at the
	 * server.
	 */
	@Test
	public void maintenanceQueryRefusesAMissingShortOrUnknownVin() {
		tool("车辆维保查询");
		app.click(R.id.ll_inquiry);
		assertEquals("请填写车架号", app.toast());
		app.type(R.id.cal_et_vin, "LFV2A21K8");
		app.click(R.id.ll_inquiry);
		assertEquals("请填写正确的车架号", app.toast());
		app.type(R.id.cal_et_vin, "LFV2A21K8J3999999");
		app.click(R.id.ll_inquiry);
		app.settle();
		assertEquals("未查询到该车架号的维保记录", app.toast());
	}

	// ---- K5 ----

	@Test
	public void rejectedDealerIsCorrectedAndSentToReviewAgain() {
		// Two dealers are listed; the rejected one shows its rejection remark and opens for
		// editing from the title's right button.
		assertSame(Cooperation_SalesActivity.class, tool("合作经销商").getClass());
		assertEquals(2, ((ListView) app.current().findViewById(R.id.m_listview)).getAdapter().getCount());
		clickText("宁波顺达二手车行");
		assertSame(DealerDetailActivity.class, app.settle().getClass());
		assertEquals("收款账户与经销商不符", text(R.id.opinionremark));
		app.click(R.id.tv_right);
		assertSame(Dealer_Activity.class, app.settle().getClass());
		((com.solvilor.loansapp.widget.Public_LinearLayout_4) app.current().findViewById(R.id.bank_account)).getEditText_4().setText("6217001202000000099");
		// 是否实收: 否 chosen, sent as 0
		app.click(R.id.ll_isReal);
		app.pick(1);
		app.click(R.id.public_botoom_2_tv);
		press(DialogInterface.BUTTON_NEGATIVE);
		app.settle();
		JsonObject d = app.server.find("distributors", "tid", "ds2");
		// Spaces are stripped before the comparison, since the stored number can hold them.
		assertEquals("6217001202000000099", d.get("bankNo").getAsString().replace(" ", ""));
		// The resend sets state 1; two results then return to the dealer list, where row 1 also
		// shows state 1.
		assertEquals(1, d.get("state").getAsInt());
		assertEquals(0, d.get("isActual").getAsInt());
		app.result();
		app.result();
		ListView list = app.current().findViewById(R.id.m_listview);
		assertEquals(Integer.valueOf(1), ((BasDistributor) list.getAdapter().getItem(1)).getState());
	}

	// ---- K6 ----

	@Test
	public void videoAssistantKeepsTheRecordedVideo() {
		// With no videos the empty view shows; the recorder records for 2000 ms of driver time
		// and, when finished, sets the file path as its result.
		assertSame(VideoAssistantActivity.class, tool("视频助手").getClass());
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_nodata).getVisibility());
		app.click(R.id.tv_right);
		assertSame(MediaRecorderActivity.class, app.settle().getClass());
		clickText("录制");
		app.advance(2000);
		clickText("完成");
		// the recorded file's first frame, as the platform's retriever would read it
		String path = shadowOf(app.current()).getResultIntent().getStringExtra(MediaRecorderActivity.VIDEO_URI);
		ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Back on the list, the empty view is gone and the grid holds one video.
		app.result();
		assertEquals(View.GONE, app.current().findViewById(R.id.ll_nodata).getVisibility());
		assertEquals(1, ((AdapterView<?>) app.current().findViewById(R.id.item_gv)).getAdapter().getCount());
	}

	// ---- K7: a file added on an order's material form off Wi-Fi waits in the cache for 订单资料上传 ----

	@Test
	public void materialAddedOnItsFormIsUploadedLater() throws Exception {
		app.launch();
		app.advance(2000);
		app.logIn("13800000003", "123456");
		app.click(R.id.tv_right);
		app.settle();
		// 客户5's first GPS device's form, with the extras its row's 编辑 gives (OrderProcessTest walks there)
		OrderGpsVo device = new OrderGpsVo();
		device.setTid("g51");
		// HashMap gives the extra the Serializable type that putExtra needs, which the Map
		// returned by Map.of lacks; the ten pairs here are Map.of's limit.
		HashMap<String, Object> data = new HashMap<>(Map.of("title", "编辑GPS", "code", "gps", "series_no", "o5", "userId", "u3",
				"name", "客户5", "orderNo", "SN20260005", "isInhand", "1", "isUploadData", "1", "isFinish", "0", "orderGpsVo", device));
		app.open(new Intent(RuntimeEnvironment.getApplication(), AllDataActivity.class).putExtra("data", data));
		app.settle();
		RecyclerView items = app.current().findViewById(R.id.data_recy);
		AdapterView<?> photos = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gv);
		// The grid has one cell at this point; tapping that last cell opens the source dialog,
		// whose item 0 is the camera.
		tap(photos, photos.getAdapter().getCount() - 1, R.id.ll_img);
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 拍照
		ShadowLooper.idleMainLooper();
		// the system camera writes the photo where the picker asked
		app.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Intent camera = shadowOf(app.current()).getNextStartedActivity();
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		shadowOf(app.current().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
		shadowOf(app.current()).receiveResult(camera, Activity.RESULT_OK, null);
		app.back();
		// the picker copies it on a worker thread, then reports on the main thread
		for (int i = 0; i < 250 && photos.getAdapter().getCount() < 2; i++) {
			Thread.sleep(20);
			app.advance(20);
		}
		assertEquals(2, photos.getAdapter().getCount());
		// left without submitting: 订单资料上传 lists and uploads it
		app.current().finish();
		app.back();
		assertSame(UploadDataActivity.class, openTool("订单资料上传").getClass());
		assertEquals("共1个文件待上传", text(R.id.tv_total));
		app.click(R.id.tv_upload);
		press(DialogInterface.BUTTON_NEGATIVE);
		app.settle();
		assertEquals("上传成功", app.toast());
		assertEquals("共0个文件待上传", text(R.id.tv_total));
		// The stored material keeps the form's item id, the type gps and the device tid g51 given
		// in the extras.
		JsonObject stored = app.server.find("orderMaterials", "orderId", "o5");
		assertEquals("bi-gps-1", stored.get("biztemplateItemid").getAsString());
		assertEquals("gps g51", stored.get("type").getAsString() + " " + stored.get("gpsOrInsuranceTid").getAsString());
	}

	// ---- K8 ----

	@Test
	public void commonFormIsDownloaded() throws Exception {
		// The document list loads within 100 ms of driver time, and the download icon sits in the
		// row that holds the file name.
		assertSame(DocmentListActivity.class, tool("常用表格").getClass());
		app.advance(100);
		View row = find(app.current().getWindow().getDecorView(), "个人征信授权书.pdf");
		((View) row.getParent()).findViewById(R.id.iv_download).performClick();
		Intent view = null;
		// Polls up to 500 times at 20 ms, idling the main looper each time, until the download
		// starts a viewer; this is about 10 s at most.
		for (int i = 0; i < 500 && view == null; i++) {
			ShadowLooper.idleMainLooper();
			view = shadowOf(app.current()).getNextStartedActivity();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://loans.example:8081/files/zhengxin.pdf", view.getDataString());
		// the server serves the documents there, as files of their type
		for (String[] doc : new String[][]{{"zhengxin.pdf", "application/pdf", "%PDF-"}, {"fangkuan.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "PK"}}) {
			// Each file is fetched over a real connection, and its content type and leading bytes
			// are checked: %PDF- for the PDF and PK for the zip container of an xlsx.
			java.net.URLConnection c = new java.net.URL("http://loans.example:8081/files/" + doc[0]).openConnection();
			try (java.io.InputStream in = c.getInputStream()) {
				// ISO-8859-1 maps each byte to one char, so the leading bytes compare exactly with
				// the ASCII signature.
				assertEquals(doc[1] + " " + doc[2], c.getContentType() + " " + new String(in.readNBytes(doc[2].length()), "ISO-8859-1"));
			}
		}
	}

	/**
	 * Grade A's 续贷产品 with term row 1 and rate 7.5 gives an interest-first plan: 64000 + 1% (640) +
	 * 500 = 65140 financed, and 65140 × 7.5% / 12 = 407.125, shown as 407.13.
	 */
	@Test
	public void interestFirstPlanChargesTheSameInterestEachPeriod() {
		tool("贷款计算");
		app.click(R.id.carloans_type);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		app.click(R.id.product_type);
		app.pick(1); // 续贷产品, for grade A
		app.click(R.id.customer_score);
		app.pick(0);
		((Public_LinearLayout_3) app.current().findViewById(R.id.carloans_prices)).getEditText().setText("64000");
		app.click(R.id.carloans_product);
		app.settle();
		tap(popList(), 0, R.id.ll_product);
		assertEquals("二手车续贷宝", value(R.id.carloans_product));
		app.click(R.id.carloans_qx);
		app.pick(1);
		((TextView) app.current().findViewById(R.id.loan_lilv_loans)).setText("7.5");
		app.click(R.id.public_botoom_2_tv);
		app.settle();
		app.click(R.id.replayment_ll);
		// 65140 (手续费 1% + 500 financed) at 7.5%: 407.125 interest a month, 407.13 in every period
		ListView plan = app.current().findViewById(R.id.set_payment_tv);
		// Row 0 is interest only; row 23, the last, adds the principal: 65140 + 407.13 = 65547.13.
		assertEquals("407.13(元) 65547.13(元)", ((TextView) plan.getAdapter().getView(0, null, plan).findViewById(R.id.monthly_tv)).getText()
				+ " " + ((TextView) plan.getAdapter().getView(23, null, plan).findViewById(R.id.monthly_tv)).getText());
	}
}
