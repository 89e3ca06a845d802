/*
 * Drives the loan app's order screens under Robolectric through an AppDriver, which also holds a
 * server object whose JSON records the tests read and edit directly. The class setup puts the OCR
 * result for both ID card sides into system properties before the first test and clears them after
 * the last. Each test gets a fresh driver and stops it afterwards. fillBorrower, fillPerson, save
 * and submitOrder build and send a new order as the salesman. openOrder finds a customer's row in
 * any queue tab and opens its hub, and approve opens the to-do hub for another user by phone, so
 * tests can hand one order from user to user.
 */
package com.solvilor.loansapp.ui.order;

import static com.solvilor.loansapp.ui.order.ApprovalTest.choose;
import static com.solvilor.loansapp.ui.order.ApprovalTest.clickIn;
import static com.solvilor.loansapp.ui.order.ApprovalTest.field;
import static com.solvilor.loansapp.ui.order.OrderQueueTest.clickRow;
import static com.solvilor.loansapp.ui.order.OrderQueueTest.openQueue;
import static com.solvilor.loansapp.ui.order.OrderQueueTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddFillnlnfoActivity;
import com.solvilor.loansapp.ui.banksign.BankSignDetailsInfoActivity;
import com.solvilor.loansapp.ui.banksign.BankSignRecordActivity;
import com.solvilor.loansapp.ui.banksign.BankSignatureDataActivity;
import com.solvilor.loansapp.ui.banksign.EntryBankSignInfoActivity;
import com.solvilor.loansapp.ui.map.PoiSearchDemo;
import com.solvilor.loansapp.ui.order.container.approve.BankCreditDetatilActivity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Accommodating_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.ApprovalPending_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.ReplyOrder_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.CarInfoActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ImpressActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.SetLoanInfosActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.To_investigationActivity;
import com.solvilor.loansapp.ui.order.createorder.ProvincesCitysDistrictsActivity;
import com.solvilor.loansapp.ui.order.generateorder.AuthWebviewActivity;
import com.solvilor.loansapp.ui.order.generateorder.ModifyCustomerActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The salesman's new order: borrower from the ID card scan, its checks, the order on the server (C1, C2). */
@RunWith(RobolectricTestRunner.class)
public class NewOrderCreditTest {

	/**
	 * Rebuilt for every test, so records edited on app.server and the Activity stack never carry
	 * over; settle and result return the screen then in front, which the tests check by class.
	 */
	private AppDriver app;

	/**
	 * Runs once before all tests; system properties are process-wide, so every card scan in every
	 * test reads the same two sides.
	 */
	@BeforeClass
	public static void cards() {
		// what the OCR stand-in reads off the two sides of the card
		System.setProperty("stubs.ocr.idcard.front", "{\"姓名\":\"张三\",\"性别\":\"男\",\"民族\":\"汉\",\"住址\":\"浙江省杭州市西湖区文三路1号\",\"公民身份号码\":\"330106198503151238\"}");
		// The front's 18-character ID number is the one the borrower check accepts later; the back
		// gives the issuing office and the start and end of validity as yyyyMMdd.
		System.setProperty("stubs.ocr.idcard.back", "{\"签发机关\":\"杭州市公安局西湖分局\",\"签发日期\":\"20160101\",\"失效日期\":\"20360101\"}");
	}

	@AfterClass
	public static void noCards() {
		// Cleared after the class so other test classes in the same JVM do not read this card.
		System.clearProperty("stubs.ocr.idcard.front");
		System.clearProperty("stubs.ocr.idcard.back");
	}

	@Before
	public void setUp() throws Exception {
		// A new driver per test keeps seeded orders unchanged at each test's start, which the
		// tests that look up o6, o11 or oc9 rely on.
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		// JUnit runs @After even when the test fails, so the driver is always stopped.
		app.stop();
	}

	/** Scans one side of the ID card: the picker's 扫描身份证, the camera's 拍照, then OCR and upload. */
	/** New order → 主贷人, filled in. */
	private void fillBorrower() {
		// The queue must be LoanActivity before iv_add is clicked; a different class here means
		// the user's queue did not open.
		assertSame(LoanActivity.class, openQueue(app, "13800000003").getClass());
		app.click(R.id.iv_add);
		assertSame(AddCustomerActivity.class, app.settle().getClass());
		// The borrower entry leads to the person form, which fillPerson checks before filling.
		app.click(R.id.ll_lender);
		fillPerson();
	}

	/** On AddFillnlnfoActivity: both card sides scanned, phone, marriage, bank credit and risk package chosen. */
	private void fillPerson() {
		// Shared by the borrower and the guarantor, since both entries open the same form; both
		// therefore get the same card, name and phone.
		assertSame(AddFillnlnfoActivity.class, app.settle().getClass());
		app.fillPerson();
		// The name comes only from the front-side OCR, so this proves the scan was read into the
		// form.
		assertEquals("张三", app.text(R.id.et_name));
		app.type(R.id.et_phone, "13912345678");
		// Joined into one string so a failure shows marriage, bank and package together.
		assertEquals("已婚（双签） 工商银行杭州分行 高级套餐", app.text(R.id.tv_marriage) + " " + app.text(R.id.tv_bankName) + " " + app.text(R.id.tv_risk));
	}

	/**
	 * Leaves reading the result to the caller: a refused save stays on the form for its toast, an
	 * accepted one finishes it for app.result().
	 */
	private void save() {
		app.click(R.id.tv_save);
		app.settle();
	}

	@Test
	public void borrowerChecksThenReturnsToTheNewOrder() {
		fillBorrower();
		app.type(R.id.et_name, "");
		save();
		assertEquals("请填写客户姓名", app.toast());
		app.type(R.id.et_name, "张三");
		// Seven digits, too short for a mobile number, so the phone check refuses it.
		app.type(R.id.et_phone, "2391234");
		save();
		assertEquals("请输入正确的手机号", app.toast());
		app.type(R.id.et_phone, "13912345678");
		// Differs from the scanned number only in its last character, and the form refuses it.
		app.type(R.id.et_cardid, "330106198503151230");
		save();
		assertEquals("身份证号码不正确,请修改或重新扫描", app.toast());
		app.type(R.id.et_cardid, "330106198503151238");
		save();
		// An accepted save finishes the form, and result returns the new-order screen, whose
		// borrower row now shows the scanned name.
		assertSame(AddCustomerActivity.class, app.result().getClass());
		assertEquals("张三", app.text(R.id.tv_lender));
	}

	/** The borrower filled in and saved, the new order submitted. */
	private void submitOrder() {
		fillBorrower();
		save();
		// Returns from the finished form to the new-order screen, where tv_submit is.
		app.result();
		app.click(R.id.tv_submit);
		app.settle();
	}

	@Test
	public void newOrderIsCreatedAndStandsInTheQueue() {
		submitOrder();
		assertEquals("订单创建成功", app.toast());
		assertSame(LoanActivity.class, app.result().getClass());

		// find returns the first order whose customer field matches; the fields checked all come
		// from the form or the submitting user.
		JsonObject order = app.server.find("orders", "customer", "张三");
		assertEquals("u3 征信查询中 330106198503151238 13912345678", order.get("userId").getAsString() + " " + order.get("orderState").getAsString()
				+ " " + order.get("loanUserIdCard").getAsString() + " " + order.get("loanUserPhone").getAsString());
		JsonObject borrower = order.getAsJsonArray("lenderInfo").get(0).getAsJsonObject();
		// The bank and package ids and the marriage value come from the choices fillPerson made.
		assertEquals("cb1 pkg2 2", borrower.get("creditBankId").getAsString() + " " + borrower.get("curCreditPkg").getAsString() + " " + borrower.get("beMarrage").getAsString());
		// isCreate: the queue shows 我的订单, where the new order stands first, and opens
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		// After creation the pager lands on page 1, 我的订单, not on the to-do page 0.
		assertEquals(1, pager.getCurrentItem());
		ListView mine = tab(app, 1);
		assertEquals("张三", ((OrderObj) mine.getAdapter().getItem(0)).getCustomer());
		// getView with a null convertView builds a fresh row, so the state label is read as the
		// adapter renders it.
		assertEquals("待面签", ((TextView) mine.getAdapter().getView(0, null, mine).findViewById(R.id.tv_interviewState)).getText().toString());
		open(mine, 0);
		assertSame(ToSubmit_Activity.class, app.current().getClass());
		// The hub's title shows the order state stored on the server.
		assertEquals("征信查询中", app.text(R.id.tv_title));
	}

	@Test
	public void newOrderRunsThroughItsApproversToTheApplicant() {
		submitOrder();
		// its credit came back and its car was entered meanwhile: the salesman gives its loan terms
		JsonObject order = app.server.find("orders", "customer", "张三");
		// The edits change the record object that find returned; the next screen that loads the
		// order reads them, skipping the credit and car steps.
		order.addProperty("orderState", "待提交贷款信息");
		order.getAsJsonObject("vehicle").addProperty("dealPrice", "150000");
		openOrder("13800000003", "张三");
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		app.type(R.id.loan_jine, "100000");
		app.click(R.id.loan_product_name);
		app.settle();
		// popup reads the list of the newest popup window; index 0 picks the first product.
		clickIn(popup(R.id.set_product_ls), 0, R.id.ll_product);
		app.click(R.id.loan_qixian);
		clickIn(popup(R.id.set_product_qx_ls), 0, R.id.choice_qixian_tv_01);
		app.type(R.id.loan_lilv, "9");
		// The other fees are computed before saving the terms.
		app.click(R.id.caclu_otherFee);
		app.settle();
		app.click(R.id.ll_save);
		app.settle();
		// its company's five materials, uploaded meanwhile: the field staff signs for it, its loan amount (with the added consumer loan) shown, then approves it on to the regional head
		for (com.google.gson.JsonElement m : app.server.filter("materials", java.util.Map.of("orderId", order.get("tid").getAsString())))
			m.getAsJsonObject().addProperty("beFinished", 1);
		// The field staff opens the order; its title and amount are read from the signing screen.
		field(app, 0, "张三");
		// 103000 is the 100000 typed on the loan terms plus 3000 added.
		assertEquals("待签收订单 103000", app.text(R.id.tv_title) + " " + app.text(R.id.tv_loan_mongey));
		app.click(R.id.tv_bottom_button);
		// The signing asks for confirmation; the positive button confirms it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.settle();
		// Back to the field staff's queue, then the order from tab 1 and its 审批, which sends it
		// on.
		app.result();
		clickRow(tab(app, 1), "张三");
		app.settle();
		app.click(R.id.tv_approval);
		app.settle();
		// the head asks the salesman, who answers from his hub
		approve("13800000004", ApprovalPending_Activity.class);
		app.click(R.id.rl_choice);
		choose(3);
		app.click(R.id.rl_inquiry);
		app.settle();
		clickIn(app.current().findViewById(R.id.inquiry_lv_list), 0, R.id.linear_ll);
		app.result();
		app.type(R.id.tv_detailides, "请说明客户收入");
		app.click(R.id.ll_approve);
		app.settle();
		// The salesman's 审批 now opens the reply screen instead of an approval screen.
		approve("13800000003", ReplyOrder_Activity.class);
		app.type(R.id.et_reply, "客户月收入两万");
		app.click(R.id.ll_reply);
		app.settle();
		assertEquals("回复成功", app.toast());
		// the head has acted on it: the field staff can only ask him to reject it
		field(app, 2, "张三");
		app.click(R.id.tv_reback);
		app.settle();
		assertEquals("确认要当前审批人驳回订单，撤回重审吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// the head asks the field staff, then the salesman, for special approval: each in turn, then back to him
		approve("13800000004", ApprovalPending_Activity.class);
		app.click(R.id.rl_choice);
		choose(2);
		// Each pass adds one person: the accommodation screen, its add button, a search by name,
		// the first hit; two results close the picker and the list. The order added is the order
		// they approve in.
		for (String name : new String[]{"张外勤", "王业务"}) {
			app.click(R.id.ll_accommodation);
			app.settle();
			app.click(R.id.right_tv);
			app.settle();
			app.type(R.id.et_search, name);
			app.settle();
			clickIn(app.current().findViewById(R.id.lv_select_inofrmation), 0, R.id.ll_layout);
			app.result();
			app.result();
		}
		app.type(R.id.tv_detailides, "额度超标，申请通融");
		app.click(R.id.ll_approve);
		app.settle();
		// The field staff's 审批 now opens the accommodation screen, where choice 1 is his answer.
		field(app, 1, "张三");
		app.click(R.id.tv_approval);
		assertSame(Accommodating_Activity.class, app.settle().getClass());
		app.click(R.id.rl_choice);
		choose(1);
		app.click(R.id.ll_approve);
		app.settle();
		// Then the salesman answers the same way, after which the order returns to the head.
		approve("13800000003", Accommodating_Activity.class);
		app.click(R.id.rl_choice);
		choose(1);
		app.click(R.id.ll_approve);
		app.settle();
		// the head approves last: the applicant applies for the loan
		approve("13800000004", ApprovalPending_Activity.class);
		app.click(R.id.rl_choice);
		// Choice 0 with the remark 同意 is the final approval.
		choose(0);
		app.type(R.id.tv_detailides, "同意");
		app.click(R.id.ll_approve);
		app.settle();
		openQueue(app, "13800000003");
		clickRow(tab(app, 0), "张三");
		app.settle();
		// View.GONE is the int 8, so the string ends in "8": the hub offers 申请放款 and no longer
		// shows tv_approve.
		assertEquals("待申请放款 申请放款 " + View.GONE, app.text(R.id.tv_title) + " " + app.text(R.id.tv_right) + " " + app.current().findViewById(R.id.tv_approve).getVisibility());
	}

	@Test
	public void carIsAddedToTheNewOrderAndTheLoanTermsReadItsPrice() {
		submitOrder();
		openOrder("13800000003", "张三");
		app.click(R.id.tv_tab2);
		// Before a car exists the car panel is hidden and only 加车 shows.
		assertEquals("false true", app.current().findViewById(R.id.sv_yCar).isShown() + " " + app.current().findViewById(R.id.tv_addCar).isShown());
		app.click(R.id.tv_addCar);
		assertSame(CarInfoActivity.class, app.settle().getClass());
		app.click(R.id.tv_car);
		app.settle();
		// The car picker goes list item 2, the first entry of the drawer list, then list item 1;
		// two results close the model and brand screens.
		clickIn(app.current().findViewById(R.id.lv_list), 2, R.id.tv_text);
		app.settle();
		clickIn(app.current().findViewById(R.id.lv_drawerlist), 0, R.id.tv_text);
		app.settle();
		clickIn(app.current().findViewById(R.id.lv_list), 1, R.id.ll_item);
		app.result();
		app.result();
		app.type(R.id.et_dealPrice, "150000");
		app.type(R.id.et_vinNo, "LSVAA4182E2000099");
		app.type(R.id.et_carNo, "浙A20099");
		app.type(R.id.et_mileage, "3.5");
		app.click(R.id.tv_licenseDate);
		// The date dialog's confirm button takes its default date.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_datetime_sure).performClick();
		app.settle();
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("提交成功", app.toast());
		assertSame(ToSubmit_Activity.class, app.result().getClass());
		// Read after the submit so vmodel holds the model the picker stored.
		JsonObject order = app.server.find("orders", "customer", "张三");
		// its queue row shows the car and its 成交价, and its hub lists it and offers no more 加车
		openOrder("13800000003", "张三");
		// row is the queue row openOrder just rendered for this customer, so it shows the car and
		// price as the list sees them.
		assertEquals("大众|" + order.get("vmodel").getAsString() + " 150000元", ((TextView) row.findViewById(R.id.tv_car_style)).getText() + " " + ((TextView) row.findViewById(R.id.tv_dealPrice)).getText());
		app.click(R.id.tv_tab2);
		// a new car with no violation query: no 汽车鉴定 or 违章 rows
		assertEquals("true false false false", app.current().findViewById(R.id.sv_yCar).isShown() + " " + app.current().findViewById(R.id.tv_addCar).isShown()
				+ " " + app.current().findViewById(R.id.sd).isShown() + " " + app.current().findViewById(R.id.vio_Num).isShown());
		// its credit came back meanwhile: the loan terms take the down payment from the car's price
		order.addProperty("orderState", "待提交贷款信息");
		// Reopening after the state edit makes the hub show tv_right for the loan terms.
		openOrder("13800000003", "张三");
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		app.type(R.id.loan_jine, "100000");
		// The down payment is 150000 deal price minus the 100000 loan, 50000, about a third of the
		// price, shown as 33.34%.
		assertEquals("50000/33.34%", ((com.solvilor.loansapp.widget.L_text_text_arrow) app.current().findViewById(R.id.loan_first_money)).getL1_Tv_02().getText().toString());
	}

	/** The user's to-do tab: the new order's hub, whose 审批 opens the given screen. */
	private void approve(String phone, Class<?> screen) {
		openQueue(app, phone);
		clickRow(tab(app, 0), "张三");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		app.click(R.id.tv_tab3);
		assertEquals(5, ((RecyclerView) app.current().findViewById(R.id.gv_recyclerview)).getAdapter().getItemCount());
		app.click(R.id.tv_approve);
		assertSame(screen, app.settle().getClass());
	}

	/** The list of the popup the screen just showed. */
	private static ListView popup(int id) {
		// Reads the application's newest popup window, so it must be called right after the click
		// that showed it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	/** The queue row of the order openOrder opened last. */
	private View row;

	/** Opens the order of the given customer from the user's queue. */
	private Activity openOrder(String phone, String customer) {
		// The offscreen limit of 2 makes the pager build further pages as children, so the scan
		// below sees them.
		openQueue(app, phone);
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		pager.setOffscreenPageLimit(2);
		app.settle();
		// Pages are searched in child order and the first matching OrderObj wins; rows of other
		// types are skipped, and an assertion fails if no page has the customer.
		for (int p = 0; p < pager.getChildCount(); p++) {
			ListView rows = pager.getChildAt(p).findViewById(R.id.lv_list);
			for (int i = 0; i < rows.getAdapter().getCount(); i++)
				if (rows.getAdapter().getItem(i) instanceof OrderObj && customer.equals(((OrderObj) rows.getAdapter().getItem(i)).getCustomer())) {
					// Kept in the field before the click so checks after reopening can read this
					// row.
					row = rows.getAdapter().getView(i, null, rows);
					return open(rows, i);
				}
		}
		throw new AssertionError(customer + " not in the queue");
	}

	private Activity open(ListView rows, int i) {
		// Clicks the item with a null view and id 0; the list's click listener opens the hub, and
		// settle returns it.
		rows.performItemClick(null, i, 0);
		return app.settle();
	}

	/** The right-hand text of a Public_LinearLayout row. */
	private String row(int id) {
		// Reads the inner public_edittext_1 text of the row with that id on the current screen.
		return ((TextView) app.current().findViewById(id).findViewById(R.id.public_edittext_1)).getText().toString();
	}

	/**
	 * Searches the borrowers first, then the guarantors, of the order with that tid, and returns
	 * the first person whose tid matches, or null.
	 */
	private JsonObject person(String order, String tid) {
		for (String list : new String[]{"lenderInfo", "guaranteeInfo"})
			for (com.google.gson.JsonElement e : app.server.find("orders", "tid", order).getAsJsonArray(list))
				if (tid.equals(e.getAsJsonObject().get("tid").getAsString())) return e.getAsJsonObject();
		return null;
	}

	@Test
	public void creditResultsOfTheOrdersPeople() {
		assertSame(ToSubmit_Activity.class, openOrder("13800000003", "客户6").getClass());
		// The seeded order's credit result: borrower, bank status, bank, portrait check and score,
		// each read from its row's right-hand text.
		assertEquals("客户6 正常 工商银行 一致 712", row(R.id.loan_name_tv) + " " + row(R.id.tv_bank1) + " " + row(R.id.tv_checkbank)
				+ " " + row(R.id.ll_portrait) + " " + row(R.id.ll_acCredit));
		assertEquals("近两年无逾期，信用卡使用率30% 建议通过", app.text(R.id.tv_remark) + " " + app.text(R.id.tv_proposal));
		assertEquals(2, ((android.view.ViewGroup) app.current().findViewById(R.id.add_credit)).getChildCount());
		app.click(R.id.bankcredit);
		assertSame(BankCreditDetatilActivity.class, app.settle().getClass());
		WebView page = app.current().findViewById(R.id.product_webview_ww);
		// The detail screen loads a fixed page and does not pass the customer in the URL.
		assertEquals("http://portal.example:8081/loans-rest/finance2.2/bankDetail.html", shadowOf(page).getLastLoadedUrl());
		// the page loaded: the screen hands it the customer's bank credit
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		// After onPageFinished the screen loads a javascript: URL calling getBankDetail, whose
		// data includes the bank status 正常.
		assertEquals(true, shadowOf(page).getLastLoadedUrl().startsWith("javascript:getBankDetail(") && shadowOf(page).getLastLoadedUrl().contains("正常"));
	}

	@Test
	public void faceCheckOnTheIdentityPageThenResubmit() {
		assertSame(ToSubmit_Activity.class, openOrder("13800000004", "孙浩").getClass());
		app.click(R.id.loan_info);
		assertSame(AddFillnlnfoActivity.class, app.settle().getClass());
		app.click(R.id.ll_head);
		assertSame(AuthWebviewActivity.class, app.settle().getClass());
		String faceId = app.server.find("faceCredits", "idNo", "330106199201017898").get("tid").getAsString();
		// The screen's view wraps a platform WebView; getView gives that inner view, which
		// shadowOf can read.
		WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) app.current().findViewById(R.id.product_webview_ww)).getView();
		assertEquals("https://face.example/h5/faceCheck.html?faceId=" + faceId, shadowOf(page).getLastLoadedUrl());
		// the page reports the passed face check through the screen's zsinjs interface
		Object js = shadowOf(page).getJavascriptInterface("zsinjs");
		// The interface object's class is not visible to the test, so its callback is found by
		// name and made accessible before the call.
		try {
			Method done = js.getClass().getMethod("getJNJZData", String.class);
			done.setAccessible(true);
			done.invoke(js, "{\"code\":1}");
		} catch (ReflectiveOperationException e) {
			// Reflection failures become assertion failures, so the test needs no checked
			// exceptions.
			throw new AssertionError(e);
		}
		app.settle();
		assertSame(AddFillnlnfoActivity.class, app.result().getClass());
		assertEquals("已拍摄", app.text(R.id.tv_head));
		save();
		assertSame(ToSubmit_Activity.class, app.result().getClass());
		// The face id is saved on person cc9 of order oc9, and the resubmission sets its state
		// back to 征信查询中.
		assertEquals(faceId, person("oc9", "cc9").get("faceUuid").getAsString());
		assertEquals("征信查询中", app.server.find("orders", "tid", "oc9").get("orderState").getAsString());
	}

	@Test
	public void resubmitByTheSalesmanWhoseTaskIsNotInHisHandsIsRefused() {
		LoanActivity queue = openQueue(app, "13800000003");
		ListView mine = tab(app, 1);
		// The mine tab is taken before onLoad runs, and settle lets the load finish before the row
		// is clicked.
		queue.onLoad();
		app.settle();
		clickRow(mine, "孙浩");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		app.click(R.id.loan_info);
		assertSame(AddFillnlnfoActivity.class, app.settle().getClass());
		save();
		// The server refuses the save, and the order's state is unchanged.
		assertEquals("该订单已处理", app.toast());
		assertEquals("征信初审中", app.server.find("orders", "tid", "oc9").get("orderState").getAsString());
	}

	@Test
	public void impressionIsSavedOnTheOrder() {
		openOrder("13800000003", "客户6");
		// On this order loan_info opens the impression screen, while on oc9 the same id opens the
		// person form.
		app.click(R.id.loan_info);
		assertSame(ImpressActivity.class, app.settle().getClass());
		app.type(R.id.et_impress, "客户6 本地人，工作稳定，已购房");
		app.click(R.id.tv_right);
		app.settle();
		assertEquals("提交成功", app.toast());
		assertSame(ToSubmit_Activity.class, app.result().getClass());
		// Stored on the borrower c6 of order o6, and shown on the hub once result returns there.
		assertEquals("客户6 本地人，工作稳定，已购房", person("o6", "c6").get("userRemark").getAsString());
		assertEquals("客户6 本地人，工作稳定，已购房", app.text(R.id.tv_impress));
	}

	@Test
	public void returnedOrderGetsAGuarantorAndIsResubmitted() {
		assertSame(To_investigationActivity.class, openOrder("13800000003", "赵磊").getClass());
		assertEquals("征信已退回 近半年征信查询次数较多，请补充担保人", app.text(R.id.tv_title) + " " + app.text(R.id.tv_result));
		app.click(R.id.bankcredit);
		assertSame(BankCreditDetatilActivity.class, app.settle().getClass());
		// The detail screen is finished by hand, then back returns to the returned-order screen
		// for tv_modifyorder.
		app.current().finish();
		app.back();
		app.click(R.id.tv_modifyorder);
		assertSame(ModifyCustomerActivity.class, app.settle().getClass());
		// the seed borrower saves as he stands: his card photos and ID number pass
		app.click(R.id.ll_lender);
		assertSame(AddFillnlnfoActivity.class, app.settle().getClass());
		save();
		// The save is checked as finishing before result, since result reads the screen behind it.
		assertEquals(true, app.current().isFinishing());
		assertSame(ModifyCustomerActivity.class, app.result().getClass());
		assertEquals("赵磊", app.text(R.id.tv_lender));
		app.click(R.id.ll_guarantor_spouse1);
		// The guarantor's spouse is refused until a guarantor is chosen.
		assertEquals("请先选择担保人", app.toast());
		app.click(R.id.ll_guarantor1);
		fillPerson();
		save();
		assertSame(ModifyCustomerActivity.class, app.result().getClass());
		assertEquals("张三", app.text(R.id.tv_guarantor1));
		app.click(R.id.ll_submit);
		app.settle();
		// Two results: the submit closes the modify screen to the returned-order screen, and that
		// closes to the queue.
		assertSame(To_investigationActivity.class, app.result().getClass());
		assertSame(LoanActivity.class, app.result().getClass());
		JsonObject order = app.server.find("orders", "tid", "o11");
		assertEquals("征信查询中", order.get("orderState").getAsString());
		JsonObject guarantor = order.getAsJsonArray("guaranteeInfo").get(0).getAsJsonObject();
		// The guarantor keeps the card and number of the scanned borrower.
		assertEquals("张三 3 330106198503151238", guarantor.get("name").getAsString() + " " + guarantor.get("role").getAsString() + " " + guarantor.get("identityNo").getAsString());
		// his newest step is the resubmission, and his car is still to be added
		assertEquals("提交征信", order.getAsJsonArray("orderStates").get(0).getAsJsonObject().get("changeResult").getAsString());
		// Once resubmitted the order opens in the hub rather than the returned-order screen.
		assertSame(ToSubmit_Activity.class, openOrder("13800000003", "赵磊").getClass());
		app.click(R.id.tv_tab2);
		assertEquals("false true", app.current().findViewById(R.id.sv_yCar).isShown() + " " + app.current().findViewById(R.id.tv_addCar).isShown());
	}

	/** The device's geocoder: finds the typed place in 杭州市西湖区. */
	@Implements(Geocoder.class)
	public static class PlacesGeocoder {
		@Implementation
		protected static boolean isPresent() {
			// Reporting the geocoder as present makes the app use it for place search.
			return true;
		}

		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			Address a = new Address(Locale.CHINA);
			a.setFeatureName(name);
			a.setLocality("杭州市");
			a.setSubLocality("西湖区");
			a.setAddressLine(0, "浙江省杭州市西湖区" + name);
			// Fixed coordinates, so every result lands at the same point.
			a.setLatitude(30.2741);
			a.setLongitude(120.1305);
			return Collections.singletonList(a);
		}
	}

	/**
	 * The geocoder shadow applies to this test only.
	 */
	@Test
	@Config(shadows = PlacesGeocoder.class)
	public void bankFaceSignIsBooked() {
		openOrder("13800000003", "赵磊");
		app.click(R.id.ll_banksign);
		assertSame(EntryBankSignInfoActivity.class, app.settle().getClass());
		app.click(R.id.tv_submit);
		// Submitting with nothing filled is refused at the first check, the address.
		assertEquals("请填写面签地址", app.toast());
		fillFaceSign();
		assertEquals("申请成功", app.toast());
		JsonObject booking = app.server.find("bankInterviews", "orderTid", "o11");
		// The area comes from the picker's first province, city and district, while the location
		// comes from the geocoder, so the two need not match.
		assertEquals("江苏省南京市玄武区 西湖区 文三路100号 工商银行西湖支行 ib1", booking.get("provincialAreas").getAsString() + " "
				+ booking.get("locateAddress").getAsString() + " " + booking.get("interviewBank").getAsString() + " " + booking.get("interviewBankTid").getAsString());
		// the order stays 待面签 until the bank answers, and is booked once
		assertSame(To_investigationActivity.class, app.result().getClass());
		// A second booking for the same order is refused.
		app.click(R.id.ll_banksign);
		app.settle();
		fillFaceSign();
		assertEquals("该订单已申请面签", app.toast());
		// its credit resubmitted meanwhile: the hub's 材料 tab shows the booking
		app.server.find("orders", "tid", "o11").addProperty("orderState", "征信查询中");
		// With the state edited the order opens in the hub again.
		assertSame(ToSubmit_Activity.class, openOrder("13800000003", "赵磊").getClass());
		app.click(R.id.tv_tab3);
		android.view.ViewGroup sign = app.current().findViewById(R.id.ll_bank_sign);
		assertEquals(View.VISIBLE, sign.getVisibility());
		assertEquals("银行面签 待面签", ((TextView) sign.getChildAt(0)).getText() + " " + app.text(R.id.tv_sign_state));
	}

	/** On EntryBankSignInfoActivity: the address, the place, the bank and the detail address, then 提交. */
	private void fillFaceSign() {
		// Provinces react to item clicks, but cities and districts to clicks on the text view of a
		// freshly built row; result after the district closes the picker.
		app.click(R.id.ll_address);
		assertSame(ProvincesCitysDistrictsActivity.class, app.settle().getClass());
		ListView provinces = app.current().findViewById(R.id.provinces_listview);
		provinces.performItemClick(null, 0, 0);
		app.settle();
		ListView citys = app.current().findViewById(R.id.citys_listview);
		citys.getAdapter().getView(0, null, citys).findViewById(R.id.provinces_tv).performClick();
		app.settle();
		ListView districts = app.current().findViewById(R.id.qu_listview);
		districts.getAdapter().getView(0, null, districts).findViewById(R.id.provinces_tv).performClick();
		app.result();
		assertEquals("江苏省 南京市 玄武区", app.text(R.id.tv_city));
		app.click(R.id.ll_location);
		assertSame(PoiSearchDemo.class, app.settle().getClass());
		app.type(R.id.et_search, "文三路100号");
		app.click(R.id.tv_search);
		app.settle();
		app.click(R.id.tv_right);
		app.result();
		// The location shows the geocoder's sub-locality and the typed place.
		assertEquals("西湖区 文三路100号", app.text(R.id.tv_location));
		app.click(R.id.ll_bank);
		app.settle();
		// The bank dialog's confirm takes its default bank.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
		app.settle();
		app.type(R.id.et_address, "文三路100号二楼");
		app.click(R.id.tv_submit);
		app.settle();
	}

	@Test
	public void faceSignMaterialsAndRecords() {
		openOrder("13800000003", "客户6");
		app.click(R.id.tv_tab3);
		// The seeded order 客户6 is already signed, with its signer named on the materials tab.
		assertEquals("已面签 李经理", app.text(R.id.tv_sign_state) + " " + app.text(R.id.tv_signName));
		app.click(R.id.ll_bank_sign);
		assertSame(BankSignatureDataActivity.class, app.settle().getClass());
		RecyclerView groups = app.current().findViewById(R.id.rv_list);
		assertEquals(1, groups.getAdapter().getItemCount());
		View borrower = groups.findViewHolderForAdapterPosition(0).itemView;
		assertEquals("主贷人面签资料", ((TextView) borrower.findViewById(R.id.tv_title)).getText().toString());
		RecyclerView files = borrower.findViewById(R.id.rv_list);
		// The file list is nested in the first group's row; its first file opens the detail.
		files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout).performClick();
		assertSame(BankSignDetailsInfoActivity.class, app.settle().getClass());
		assertEquals("借款合同签字 杭州市西湖区 工商银行西湖支行 文三路100号二楼", app.text(R.id.tv_title) + " "
				+ app.text(R.id.tv_right1) + " " + app.text(R.id.tv_right2));
		assertEquals(1, ((RecyclerView) app.current().findViewById(R.id.data_recy)).getAdapter().getItemCount());
		app.current().finish();
		// Finishing the detail and pressing back returns to the bank-sign materials screen for
		// ll_record.
		app.back();
		app.click(R.id.ll_record);
		assertSame(BankSignRecordActivity.class, app.settle().getClass());
		RecyclerView records = app.current().findViewById(R.id.lv_list);
		// The seeded records hold at least two entries.
		assertEquals(true, records.getAdapter().getItemCount() >= 2);
	}
}
