/*
 * Robolectric tests that drive the loans app through one AppDriver per test, tapping real screens
 * and then checking both what the screens show and the records held by the driver's server. Most
 * tests start from hub(), which signs in as the salesman, picks the loan-product grid cell
 * matching the customer's order, and opens that order's row from the product's queue. From the
 * hub, tests go to the loan-terms, disbursement and card screens, or through material() to one
 * item of the materials tab. Small helpers fill popups, confirm dialogs, play calls from the web
 * page's script object, fake the camera and dispatch real touches. Some tests change server
 * records mid-flow or sign in as other users to move an order between steps.
 */
package com.solvilor.loansapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.PayeeObj;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.update_2_9.GuideVo;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.obj.update_3_9.CustInfoListVo;
import com.solvilor.loansapp.ui.bindbank.BindBankActivity;
import com.solvilor.loansapp.ui.bindbank.SMSVerificationActivity;
import com.solvilor.loansapp.ui.bindbank.UntieActivity;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.order.container.calculator.Apply_loan_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Person_list_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.SetLoanInfosActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.Submit_Success_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_Info_Activity;
import com.solvilor.loansapp.ui.order.uploaddata.AddVehActivity;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;
import com.solvilor.loansapp.ui.order.uploaddata.AuthActivity;
import com.solvilor.loansapp.ui.order.uploaddata.CarPhotosActivity;
import com.solvilor.loansapp.ui.order.uploaddata.ContractAuthListActivity;
import com.solvilor.loansapp.ui.order.uploaddata.EditEmergencyContactActivity;
import com.solvilor.loansapp.ui.order.uploaddata.EmergencyContactActivity;
import com.solvilor.loansapp.ui.order.uploaddata.InsuranceDetailsActivity;
import com.solvilor.loansapp.ui.order.uploaddata.LoanDataList2Activity;
import com.solvilor.loansapp.ui.order.uploaddata.LoanDataView1;
import com.solvilor.loansapp.ui.order.uploaddata.WebViewAllDataActivity;
import com.solvilor.loansapp.widget.Car_webview;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.PdfViewPager;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.public_webview2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Order processing after credit, from the salesman's order hub: loan terms, disbursement, card binding, materials. */
@RunWith(RobolectricTestRunner.class)
public class OrderProcessTest {

	/**
	 * Built in setUp and stopped in tearDown; every helper and test acts through it, and tests
	 * read and sometimes edit the order, material and binding records through its server.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// A fresh driver is built before each test, so each test starts from its own driver and
		// sign-in.
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		// System properties are global to the JVM, so the bank-card value that the card-binding
		// test sets has to be cleared here, or it would still be set in later tests.
		System.clearProperty("stubs.exocr.bankcard");
		// Stopped after the property is cleared, so the property is removed even though the driver
		// shuts down last.
		app.stop();
	}

	private void signIn(String phone) {
		app.home(phone);
	}

	/** The queue row of the order hub opened last. */
	private View row;

	/** Signs in as the salesman and opens the customer's order from a tab of the loan product's queue. */
	private Activity hub(String customer) {
		// Signs in again on every call, so hub() can be used after another user has acted on the
		// order, as the tests do after special().
		signIn("13800000003");
		// Opens the business tab; settle lets the product grid fill before it is searched.
		app.click(R.id.tv_business);
		app.settle();
		// the loan product of the customer's order
		String bizKey = app.server.find("orders", "customer", customer).get("bizKey").getAsString();
		// The grid lists the loan products; each cell whose bizKey equals the order's bizKey is
		// clicked, and that opens the product's queue screen.
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (bizKey.equals(((BizLoanTypeVo) grid.getAdapter().getItem(i)).getBizKey())) grid.performItemClick(grid.getChildAt(i), i, 0);
		app.settle();
		// With an offscreen limit of 2, the pages next to the current one stay created as pager
		// children, so more than one tab's list can be searched without swiping.
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		pager.setOffscreenPageLimit(2);
		// The loop also stops once a click has left LoanActivity, so only the first matching row
		// is opened, even when a later page would match too.
		for (int p = 0; p < pager.getChildCount() && app.current() instanceof LoanActivity; p++) {
			ListView list = pager.getChildAt(p).findViewById(R.id.lv_list);
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				if (list.getAdapter().getItem(i) instanceof OrderObj && customer.equals(((OrderObj) list.getAdapter().getItem(i)).getCustomer())) {
					// Builds the row's view from the adapter with no recycled view and keeps it in
					// the row field, so the used-car test can check the queue row's texts later.
					row = list.getAdapter().getView(i, null, list);
					// A null view is enough for the item-click listener, which works from the
					// position; break ends only the inner loop, and the outer loop's LoanActivity
					// check ends the rest.
					list.performItemClick(null, i, 0);
					app.settle();
					break;
				}
		}
		// If no row matched, the queue screen is still current and this check fails, which shows
		// that the customer's order was not in any searched tab.
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		return app.current();
	}

	/** In the order hub of 客户5, taps the material item of the 资料信息 tab. */
	private void material(String name) {
		// Most material tests use the default customer, whose order is o5.
		material("客户5", name);
	}

	private void material(String customer, String name) {
		hub(customer);
		// The third tab holds the material items.
		app.click(R.id.tv_tab3);
		// item() returns null for an unknown title, so a wrong name fails here with a
		// NullPointerException instead of a tap.
		item(name).findViewById(R.id.gridview_item_ll_bg).performClick();
	}

	/** The hub's row of the material item of the 资料信息 tab. */
	private View item(String name) {
		// A view holder is created and bound for each position, so items that are not on screen,
		// or not laid out yet, can still be found by their title.
		RecyclerView grid = app.current().findViewById(R.id.gv_recyclerview);
		RecyclerView.Adapter items = grid.getAdapter();
		for (int i = 0; i < items.getItemCount(); i++) {
			RecyclerView.ViewHolder row = items.createViewHolder(grid, items.getItemViewType(i));
			items.bindViewHolder(row, i);
			// The title must match exactly; the holder's whole item view is returned, so the
			// caller can look up the tap target or the done icon inside it.
			if (name.equals(((TextView) row.itemView.findViewById(R.id.to_info_title)).getText().toString())) return row.itemView;
		}
		return null;
	}

	/** The material form's web page, whose part the test plays through the screen's zsinjs object. */
	private WebView page() {
		// The screen's web view is the Tencent wrapper; its inner view is a platform WebView,
		// which is what Robolectric's shadow can read loaded URLs and script objects from.
		return (WebView) ((com.tencent.smtt.sdk.WebView) app.current().findViewById(R.id.web_view)).getView();
	}

	private void pageCalls(String method, String... args) {
		// Gets the object the screen registered under the name zsinjs, whose methods the page's
		// script would call.
		Object js = shadowOf(page()).getJavascriptInterface("zsinjs");
		try {
			// Every parameter type is String, so the method found must take exactly as many String
			// arguments as are given; with no arguments, the no-argument method is found.
			Class<?>[] types = new Class<?>[args.length];
			java.util.Arrays.fill(types, String.class);
			java.lang.reflect.Method m = js.getClass().getMethod(method, types);
			// Allows the call even when the interface's class itself is not public.
			m.setAccessible(true);
			m.invoke(js, (Object[]) args);
		} catch (ReflectiveOperationException e) {
			// Wraps a missing method or a failed call in an AssertionError, so the test fails with
			// the cause instead of ending with a checked exception.
			throw new AssertionError(e);
		}
		// Runs the main-looper work that the interface method posted, so its effects can be seen
		// when pageCalls returns.
		ShadowLooper.idleMainLooper();
	}

	/** Clicks the view of a list row, as a tap on it. */
	private void tapRow(ListView list, int row, int id) {
		// A fresh row view from the adapter carries the listeners that getView bound to that
		// position, so clicking its child acts on that row's data without the list being laid out.
		list.getAdapter().getView(row, null, list).findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** On the loan-terms screen: picks the product and the term by their rows, types the rate and asks for the additional consumption. */
	private void terms(int product, int term, String rate) {
		// The product popup is filled from the amount already typed, which is why loan_jine is
		// typed before terms() in every test.
		app.click(R.id.loan_product_name);
		app.settle();
		// The most recent popup window is the product chooser that was just opened.
		View products = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The product is picked by row index, and its ll_product child is clicked.
		tapRow(products.findViewById(R.id.set_product_ls), product, R.id.ll_product);
		app.click(R.id.loan_qixian);
		// The term popup is read right after the click with no settle, so it must open at once.
		View terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tapRow(terms.findViewById(R.id.set_product_qx_ls), term, R.id.choice_qixian_tv_01);
		app.type(R.id.loan_lilv, rate);
		// Asks for the additional consumption; after settle, tv_otherFee holds the result that the
		// tests assert.
		app.click(R.id.caclu_otherFee);
		app.settle();
	}

	/** 确定 on the screen's confirm dialog (its negative button). */
	private void confirm() {
		((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work that the button's click posted, so what the confirm triggers has started
		// before the caller continues.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loanTermsWithASpecialApproverGoToApproval() {
		hub("客户5");
		// While the order waits for loan terms, the hub's right-hand action reads 填写贷款信息.
		assertEquals("填写贷款信息", app.text(R.id.tv_right));
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		// The amount comes first; loanTermsNeedTheAmountBeforeAProduct shows that the product
		// cannot be picked without it.
		app.type(R.id.loan_jine, "100000");
		// the company's products of this business line for 100000: 新车融, 二手车按揭36期
		terms(0, 0, "9");
		// The fee from the first product, first term row and a 9% rate.
		assertEquals("4500.00", app.text(R.id.tv_otherFee));
		// A second call to terms() replaces the product and term with row 1 of each and the rate
		// with 10, and the fee is recalculated.
		terms(1, 1, "10");
		// The hint gives the chosen product's rate range; the 10 typed falls inside it.
		assertEquals("此产品年化利率在7%-15%之间", app.text(R.id.lilv_toast_tv));
		assertEquals("3600.00", app.text(R.id.tv_otherFee));

		// Asks the approver for 通融 and submits the terms, ending on the success screen.
		askSpecial();
		JsonObject order = app.server.find("orders", "tid", "o5");
		assertEquals("通融审批中", order.get("orderState").getAsString());
		// prd1 is the product picked at row 1 of the product popup.
		assertEquals("prd1", order.get("productId").getAsString());
		assertEquals("u4", order.getAsJsonArray("specials").get(0).getAsJsonObject().get("approId").getAsString());
		// The success screen's guide lists two steps for the order.
		ListView guide = app.current().findViewById(R.id.to_infos_listview);
		assertEquals(2, guide.getAdapter().getCount());
		// tv_success leaves the success screen; the second result lands on the order hub, as the
		// assertion checks.
		app.click(R.id.tv_success);
		app.result();
		assertSame(ToSubmit_Activity.class, app.result().getClass());
		assertEquals("通融审批中", app.text(R.id.tv_title));
		// 赵区域 refuses the 通融: the order is back in 王业务's hands for new loan terms, the refusal its newest step
		special(0, "利率过低");
		// Signs in as the salesman again and reopens the order to see where the refusal left it.
		hub("客户5");
		assertEquals("待提交贷款信息", app.text(R.id.tv_title));
		assertEquals("填写贷款信息", app.text(R.id.tv_right));
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_right).getVisibility());
		// The approve action is hidden again, so only the terms action is offered.
		assertEquals(View.GONE, app.current().findViewById(R.id.tv_approve).getVisibility());
		// Index 0 of orderStates is the newest step, so this checks that the refusal was recorded
		// last.
		assertEquals("通融拒绝", app.server.find("orders", "tid", "o5").getAsJsonArray("orderStates").get(0).getAsJsonObject().get("changeResult").getAsString());
		// the terms again, its product preselected, now without 通融: on to the workflow's approver after him, 张外勤, to sign
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		// The amount saved before is shown again in the form.
		assertEquals("100000", app.text(R.id.loan_jine));
		// The fee is recalculated from the preselected product, with no popup picks, before
		// saving.
		app.click(R.id.caclu_otherFee);
		app.settle();
		app.click(R.id.ll_save);
		assertSame(Submit_Success_Activity.class, app.settle().getClass());
		// This time there is no 通融 approver, so the order moves straight to the field step.
		assertEquals("待外勤处理", app.server.find("orders", "tid", "o5").get("orderState").getAsString());
		// Opens the field user's queue on tab 0 and the customer's order in it; that user's bottom
		// action is to sign for the order.
		ApprovalTest.field(app, 0, "客户5");
		assertEquals("签收订单", app.text(R.id.tv_bottom_button));
	}

	@Test
	public void agreedOwnSpecialApprovalGoesToTheNextApprover() {
		hub("客户5");
		app.click(R.id.tv_right);
		app.settle();
		app.type(R.id.loan_jine, "100000");
		// Same product, term and rate as the refused case, so the two tests differ only in the
		// approver's answer.
		terms(1, 1, "10");
		askSpecial();
		// 赵区域 agrees: on to the workflow's approver after 王业务, 张外勤, to sign, not back to 王业务 to approve
		special(1, "同意");
		// After agreement the order goes to the field step, just as it does after terms saved
		// without 通融.
		assertEquals("待外勤处理", app.server.find("orders", "tid", "o5").get("orderState").getAsString());
		ApprovalTest.field(app, 0, "客户5");
		assertEquals("签收订单", app.text(R.id.tv_bottom_button));
	}

	/** On the loan-terms screen: 通融 of 赵区域, found by name in the organisation's people, and the terms submitted. */
	private void askSpecial() {
		// Turning the 通融 switch on shows the row of approver slots.
		app.click(R.id.use_focus_open);
		android.widget.AdapterView<?> approvers = app.current().findViewById(R.id.horizon_listview);
		// Clicks the first approver slot by position, which opens the people picker.
		approvers.performItemClick(null, 0, 0);
		assertSame(Person_list_Activity.class, app.settle().getClass());
		// Opens the search in the picker, so the approver can be found by name.
		app.click(R.id.iv_brush);
		app.settle();
		app.type(R.id.et_search, "赵区域");
		app.settle();
		// The first search result is the person wanted, so its row is tapped.
		tapRow(app.current().findViewById(R.id.lv_select_inofrmation), 0, R.id.ll_layout);
		// The second result must bring the terms screen back, with the approver filled in, ready
		// to save.
		app.result();
		assertSame(SetLoanInfosActivity.class, app.result().getClass());
		app.click(R.id.ll_save);
		assertSame(Submit_Success_Activity.class, app.settle().getClass());
	}

	/** 赵区域's 通融 opinion on 客户5 from his to-do queue: the option's row (0 refuses, 1 agrees) and the opinion. */
	private void special(int option, String opinion) {
		// Signs in as the regional approver and opens that user's order queue.
		OrderQueueTest.openQueue(app, "13800000004");
		// The customer's order row is opened from tab 0.
		OrderQueueTest.clickRow(OrderQueueTest.tab(app, 0), "客户5");
		app.settle();
		app.click(R.id.tv_approve);
		app.settle();
		// Opens the choice of opinion; ApprovalTest.choose picks the option row passed in.
		app.click(R.id.rl_choice);
		ApprovalTest.choose(option);
		app.type(R.id.tv_detail, opinion);
		// Submits the opinion, and settle lets the server's state change finish before the caller
		// checks it.
		app.click(R.id.ll_approve);
		app.settle();
	}

	@Test
	public void loanTermsOfAMortgageOrderLeadToItsDisbursement() {
		hub("客户8");
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		// the terms of 客户9 (oy2), whose car has the same price: 36 期 at 11%, GPS费 not added to the loan
		app.type(R.id.loan_jine, "133000");
		// Product row 0, term row 2 and an 11% rate; the test's comment says these match the seed
		// order oy2.
		terms(0, 2, "11");
		assertEquals("3990.00", app.text(R.id.tv_otherFee));
		((ViewGroup) app.current().findViewById(R.id.ll_view)).getChildAt(1).findViewById(R.id.iv_jiarong).performClick();
		// Saves the terms, after the GPS fee of the second ll_view row was toggled out of the
		// loan.
		app.click(R.id.ll_save);
		assertSame(Submit_Success_Activity.class, app.settle().getClass());
		JsonObject order = app.server.find("orders", "tid", "oy1");
		assertEquals("p1", order.get("productId").getAsString());
		// The rate typed is stored as the order's finalRate.
		assertEquals(11, order.get("finalRate").getAsDouble(), 0);
		// the figures saved are those the seed holds
		JsonObject seed = app.server.find("orders", "tid", "oy2");
		// compareTo is used, not equals, so values that differ only in BigDecimal scale, such as
		// 3990 and 3990.00, still count as equal; the key names the field that failed.
		for (String k : new String[]{"objectLoanAmount", "loanAmount", "finalAmount", "ajustLoanAmount", "downpaymentCost", "orderDownpaymentRate", "totalCost", "loanBaseRate", "additionalConsumptionAmount"})
			assertEquals(k, 0, seed.get(k).getAsBigDecimal().compareTo(order.get(k).getAsBigDecimal()));
		// handed to the workflow's next approver, 张外勤
		assertEquals("u1", order.getAsJsonArray("tasks").get(0).getAsJsonObject().get("userId").getAsString());
		// approved meanwhile: the order waits for its disbursement, back in his hands
		order.addProperty("orderState", "待申请放款");
		// Together with the state set just above, this makes the reopened hub offer 申请放款 to the
		// salesman again, as checked below.
		order.addProperty("isInhand", 1);
		app.click(R.id.tv_success);
		// The second result comes back to the hub, which now shows the disbursement action.
		app.result();
		app.result();
		assertEquals("申请放款", app.text(R.id.tv_right));
		app.click(R.id.tv_right);
		assertSame(Apply_loan_Activity.class, app.settle().getClass());
		// The disbursement screen shows the 11% rate saved with the terms.
		assertEquals("11", ((Public_LinearLayout) app.current().findViewById(R.id.l_productlilv)).getText_2());
		// 张外勤 opens it from his 待签收 tab
		ApprovalTest.field(app, 0, "客户8");
		assertEquals("签收订单", app.text(R.id.tv_bottom_button));
	}

	@Test
	public void seedPastItsLoanTermsShowsThemOnTheHub() {
		hub("客户11");
		// The fourth tab shows the saved loan terms. With a price of 190000 and a loan of 133000,
		// the down payment is 190000 − 133000 = 57000, and 57000 / 190000 = 30%.
		app.click(R.id.tv_tab4);
		// the 首付 the 成交价 190000 leaves beside the loan of 133000, its share of the price
		assertEquals("57000/30%", ((Public_LinearLayout) app.current().findViewById(R.id.loan_first_money_1)).getTextView_1().getText().toString());
	}

	@Test
	public void loanTermsNeedTheAmountBeforeAProduct() {
		hub("客户5");
		app.click(R.id.tv_right);
		app.settle();
		// With no amount typed, opening the product popup is refused with a toast.
		app.click(R.id.loan_product_name);
		assertEquals("请填写标的融资金额", app.toast());
		// Saving is refused with the same toast, so the amount is checked before any other field.
		app.click(R.id.ll_save);
		assertEquals("请填写标的融资金额", app.toast());
	}

	@Test
	public void disbursementIsAppliedFor() {
		hub("郑浩");
		// This customer's order is ready for disbursement, so the hub's action reads 申请放款.
		assertEquals("申请放款", app.text(R.id.tv_right));
		app.click(R.id.tv_right);
		assertSame(Apply_loan_Activity.class, app.settle().getClass());
		// The disbursement screen shows the order's saved rate.
		assertEquals("8.5", ((Public_LinearLayout) app.current().findViewById(R.id.l_productlilv)).getText_2());
		// the fees are read-only: submitted as shown, 服务费 at its least, 2% of the loan; 首付总额 the down payment and GPS费, 放款金额 the loan and 服务费
		assertEquals("88500 207060", ((Public_LinearLayout) app.current().findViewById(R.id.l_firstallmoney)).getText_2() + " " + ((Public_LinearLayout) app.current().findViewById(R.id.tv_customerTotal)).getText_2());
		// Submits the disbursement as shown; the fees cannot be edited.
		app.click(R.id.public_botoom_2_tv);
		app.settle();
		// result() comes back to the hub, whose title now shows the disbursement under review.
		assertSame(ToSubmit_Activity.class, app.result().getClass());
		assertEquals("放款审核中", app.text(R.id.tv_title));
		JsonObject order = app.server.find("orders", "tid", "o15");
		// Loan 203000 plus a 2% service fee of 4060 gives 207060 as loanAmount; isInhand 0 means
		// the order has left the salesman.
		assertEquals("放款审核中 203000 207060 0", order.get("orderState").getAsString() + " " + order.get("amountMoney").getAsString() + " " + order.get("loanAmount").getAsString() + " " + order.get("isInhand"));
		// The second bizfee is the service fee: 203000 × 0.02 = 4060.
		assertEquals(4060, order.getAsJsonArray("bizfees").get(1).getAsJsonObject().get("feeVal").getAsInt());
	}

	@Test
	public void repaymentCardIsBoundWithTheSmsCode() {
		// The JSON under this property holds the card number and bank name; the number appears
		// again as the bound card in the check at the end.
		System.setProperty("stubs.exocr.bankcard", "{\"strNumbers\":\"6222020200001234567\",\"strCardName\":\"工商银行\"}");
		hub("客户6");
		// The order has no bound card yet, so the hub offers 绑卡.
		assertEquals("绑卡", app.text(R.id.tv_right));
		app.click(R.id.tv_right);
		assertSame(BindBankActivity.class, app.settle().getClass());
		// The holder's name is filled in from the customer.
		assertEquals("客户6", app.text(R.id.et_name));
		app.click(R.id.ll_next);
		// Next is refused until a card type is picked.
		assertEquals("请选择银行卡类型", app.toast());
		app.click(R.id.ll_bankType);
		app.pick(1);
		// Scans the card, then button1 confirms the dialog that the scan shows.
		app.click(R.id.iv_scan);
		app.settle();
		app.click(android.R.id.button1);
		assertSame(BindBankActivity.class, app.result().getClass());
		// With the card type and number set, Next moves to the SMS screen and a code is sent.
		app.click(R.id.ll_next);
		assertSame(SMSVerificationActivity.class, app.settle().getClass());
		assertEquals("验证码已发送到手机号，请注意查收", app.toast());
		app.click(R.id.ll_submit);
		// An empty code is refused on the screen, with no server call.
		assertEquals("请输入验证码", app.toast());
		// A wrong code reaches the server and is rejected there.
		app.type(R.id.et_code, "000000x");
		app.click(R.id.ll_submit);
		app.settle();
		assertEquals("验证码错误", app.toast());
		// Types the code that the server recorded on its first card-binding row, which is the one
		// the right code must match.
		app.type(R.id.et_code, app.server.table("cardBindings").get(0).getAsJsonObject().get("vercode").getAsString());
		app.click(R.id.ll_submit);
		app.settle();
		assertEquals("绑定成功", app.toast());
		// The scanned number is stored as the order's bound card.
		assertEquals("6222020200001234567", app.server.find("orders", "tid", "o6").getAsJsonObject("cardBinding").get("bindingBankcard").getAsString());
		app.result();
		app.result();
		// Back on the hub, the action turns into 解绑 now that a card is bound.
		assertEquals("解绑", app.text(R.id.tv_right));
	}

	@Test
	public void repaymentCardIsUnbound() {
		hub("林解绑");
		app.click(R.id.tv_right);
		assertSame(UntieActivity.class, app.settle().getClass());
		assertEquals("林解绑", app.text(R.id.tv_name));
		// The unbind screen shows the card that the seed order has bound.
		assertEquals("6222020200000000008", app.text(R.id.tv_bankno));
		app.click(R.id.tv_right);
		// Unbinding waits for the confirm dialog; the server is called only after it is confirmed.
		confirm();
		app.settle();
		assertEquals("成功解除绑定", app.toast());
		// Gson's get returns null for a member that is absent, so this checks that the binding was
		// removed from the order.
		assertNull(app.server.find("orders", "tid", "op2").get("cardBinding"));
	}

	@Test
	public void furtherVehicleIsAdded() {
		material("客户车产");
		assertSame(AllDataActivity.class, app.settle().getClass());
		// The GPS section of the shared materials form is hidden for the vehicle item.
		assertEquals(View.GONE, app.current().findViewById(R.id.ll_gps).getVisibility());
		RecyclerView vehicles = app.current().findViewById(R.id.veh_recy);
		assertEquals(1, vehicles.getAdapter().getItemCount());
		app.click(R.id.tv_right);
		assertSame(AddVehActivity.class, app.settle().getClass());
		// Saving an empty form is refused, starting with the vehicle model.
		app.click(R.id.tv_save);
		assertEquals("请输入车辆型号", app.toast());
		app.type(R.id.et_vtype, "本田雅阁");
		app.type(R.id.et_licenseNo, "C33333");
		app.type(R.id.et_monthPay, "1800");
		app.click(R.id.pl_vno);
		// Picks row 1 of the vehicle-number choices, which is stored as 第2辆.
		app.pick(1);
		app.click(R.id.tv_save);
		app.settle();
		assertSame(AllDataActivity.class, app.result().getClass());
		// Index 2 is the third row of the whole table, so two vehicle rows exist before this one
		// is added.
		JsonObject added = app.server.table("custVehicles").get(2).getAsJsonObject();
		assertEquals("o5", added.get("orderId").getAsString());
		assertEquals("第2辆", added.get("vno").getAsString());

		// the further vehicle is listed; its row opens it for editing
		assertEquals(2, vehicles.getAdapter().getItemCount());
		// Every row is taken to use view type 0; the holder is bound to position 1, the vehicle
		// just added.
		RecyclerView.ViewHolder row = vehicles.getAdapter().createViewHolder(vehicles, 0);
		vehicles.getAdapter().bindViewHolder(row, 1);
		assertEquals("本田雅阁", ((TextView) row.itemView.findViewById(R.id.tv_vtype)).getText().toString());
		// Tapping the row opens the same add form, filled with that vehicle's values.
		row.itemView.findViewById(R.id.ll_item).performClick();
		assertSame(AddVehActivity.class, app.settle().getClass());
		assertEquals("C33333", app.text(R.id.et_licenseNo));
		app.type(R.id.et_monthPay, "1600");
		app.click(R.id.tv_save);
		app.settle();
		app.result();
		// The tid is unchanged, so the edit updated the same record and did not add a new one.
		assertEquals("1600", app.server.find("custVehicles", "tid", added.get("tid").getAsString()).get("monthPay").getAsString());
	}

	@Test
	public void emergencyContactIsAddedAndDeleted() {
		material("紧急联系人");
		assertSame(EmergencyContactActivity.class, app.settle().getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		// The seed order has two contacts.
		assertEquals(2, list.getAdapter().getCount());
		app.click(R.id.iv_brush);
		assertSame(EditEmergencyContactActivity.class, app.settle().getClass());
		app.click(R.id.ll_uploadNow);
		assertEquals("请填写紧急联系人姓名", app.toast());
		app.type(R.id.et_name, "周新");
		app.click(R.id.ll_relation);
		// Picks relation row 5, which is stored as 公司同事, as checked below.
		app.pick(5);
		app.type(R.id.et_phone, "13922223333");
		app.type(R.id.et_cardNo, "123");
		app.click(R.id.ll_uploadNow);
		// An ID number that is filled in but malformed is refused.
		assertEquals("联系人身份证号不正确", app.toast());
		// Clearing the ID number lets the form submit, so the number is optional.
		app.type(R.id.et_cardNo, "");
		app.click(R.id.ll_uploadNow);
		app.settle();
		assertEquals("添加成功", app.toast());
		app.result();
		// The list read before the edit screen opened now shows three rows, so the list screen
		// reloaded when it came back.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("公司同事", app.server.table("emergencyContacts").get(2).getAsJsonObject().get("relation").getAsString());

		// Deletes the first contact with its row's delete icon, then confirms.
		tapRow(list, 0, R.id.iv_del);
		confirm();
		app.settle();
		// Checks the table's whole JSON text, so any field anywhere containing ec1 would also fail
		// this check.
		assertFalse(app.server.table("emergencyContacts").toString().contains("ec1"));
	}

	@Test
	public void contractIsDrawnUpAndSigned() {
		material("合同签约");
		assertSame(ContractAuthListActivity.class, app.settle().getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		assertEquals("未签署", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_contractStatus)).getText().toString());
		// The first row's action opens the signing screen.
		tapRow(list, 0, R.id.tv_do);
		assertSame(AuthActivity.class, app.settle().getClass());
		assertEquals("签署合同", app.text(R.id.tv_submit));
		ViewGroup pdf = app.current().findViewById(R.id.remote_pdf_root);
		// Advances the clock 50 ms at a time, up to 100 times (5 seconds in all), until the PDF
		// view has been added.
		for (int i = 0; i < 100 && pdf.getChildCount() == 0; i++) app.advance(50);
		assertTrue(pdf.getChildAt(0) instanceof PdfViewPager);
		// Signs the contract and returns to the list.
		app.click(R.id.tv_submit);
		app.settle();
		assertSame(ContractAuthListActivity.class, app.result().getClass());
		// The same list shows the row as signed after coming back.
		assertEquals("已签署", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_contractStatus)).getText().toString());
		assertEquals(2, app.server.find("contracts", "tid", "ct1").get("status").getAsInt());
		// the last of 客户5's contracts signed: its 合同签约 item is done
		assertEquals(1, app.server.find("materials", "tid", "m53").get("beFinished").getAsInt());
		// 查看合同 opens the contract just signed
		tapRow(list, 0, R.id.tv_do);
		assertSame(public_webview2.class, app.settle().getClass());
		WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) app.current().findViewById(R.id.product_webview_ww)).getView();
		// The viewer loads the contract's stored PDF URL.
		assertEquals(app.server.find("contracts", "tid", "ct1").get("pdfUrl").getAsString(), shadowOf(page).getLastLoadedUrl());
		// back on the hub, which reloads: its 合同签约 item shows done
		app.result();
		// Back from the contract list to the hub; item() looks the entry up again because the hub
		// reloaded its items.
		app.current().onBackPressed();
		app.result();
		// The icon on the item is visible once the item is done.
		assertEquals(View.VISIBLE, item("合同签约").findViewById(R.id.iv_icon).getVisibility());
	}

	@Test
	public void gpsDeviceIsAdded() {
		material("GPS安装");
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		RecyclerView list = app.current().findViewById(R.id.lv_gps);
		// The seed order has two GPS devices.
		assertEquals(2, list.getAdapter().getItemCount());
		app.click(R.id.ll_add_gps);
		// The new device's form opens only after 900 ms of clock time.
		assertSame(AllDataActivity.class, app.advance(900).getClass());
		app.settle();
		app.click(R.id.tv_submit);
		// Submitting is refused without a GPS number.
		assertEquals("请填写GPS编号", app.toast());
		app.type(R.id.et_gpsNo, "GPS0053");
		app.type(R.id.et_gpsSupplier, "途强");
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("提交成功", app.toast());
		app.result();
		// The list read before the form opened now shows three devices after coming back.
		assertEquals(3, list.getAdapter().getItemCount());
		assertEquals("途强", app.server.find("orderGps", "gpsNo", "GPS0053").get("gpsSupplier").getAsString());
	}

	@Test
	public void insurancePolicyIsAdded() {
		// Uses the mortgage order, whose insurance list starts empty.
		material("客户8", "保险信息");
		assertSame(Insurance_Info_Activity.class, app.settle().getClass());
		ListView list = app.current().findViewById(R.id.lv_insurance_info_list);
		assertEquals(0, list.getAdapter().getCount());
		app.click(R.id.ll_addinsurance);
		assertSame(AllDataActivity.class, app.settle().getClass());
		app.click(R.id.tv_submit);
		// Submitting is refused until the insurance details are filled in.
		assertEquals("请填写保险明细", app.toast());
		app.click(R.id.ll_insurance);
		assertSame(InsuranceDetailsActivity.class, app.settle().getClass());
		app.type(R.id.et_carDisplacement, "1.5T");
		app.type(R.id.et_carRiskAmount, "190000");
		// Saves the details, then result() goes back to the policy form, which can now be
		// submitted.
		app.click(R.id.tv_save);
		app.result();
		app.click(R.id.tv_submit);
		app.settle();
		app.result();
		assertEquals(1, list.getAdapter().getCount());
		// The policy is stored under the order oy1.
		assertEquals("oy1", app.server.find("orderInsurances", "carDisplacement", "1.5T").get("orderId").getAsString());
		// the added policy reopens with 修改
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_ins_title).performClick();
		// Tapping the saved policy's title reopens the form with the details kept.
		assertSame(AllDataActivity.class, app.settle().getClass());
		app.click(R.id.ll_insurance);
		assertSame(InsuranceDetailsActivity.class, app.settle().getClass());
		assertEquals("190000", app.text(R.id.et_carRiskAmount));
		// the head's 保险信息维护 row shows no 到期 for the end dates the form has not
		signIn("13800000004");
		// Signs in as the regional head and opens the business tab, whose second grid includes
		// 保险信息维护.
		app.click(R.id.tv_business);
		app.settle();
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview2);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if ("保险信息维护".equals(((BizLoanTypeVo) grid.getAdapter().getItem(i)).getBizName())) grid.performItemClick(null, i, i);
		// settle returns the insurance-list screen that the grid click opened.
		ListView rows = app.settle().findViewById(R.id.lv_insurance_list);
		// Row index 4, the fifth row, is this customer's policy.
		View row = rows.getAdapter().getView(4, null, rows);
		assertEquals("客户8", ((TextView) row.findViewById(R.id.tv_001)).getText().toString());
		// Both end-date texts are empty, since no end dates were given in the form.
		assertEquals("", ((TextView) row.findViewById(R.id.tv_time_1)).getText() + "" + ((TextView) row.findViewById(R.id.tv_time_2)).getText());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void usedCarPhotosAndOnlineValuationAreShown() {
		// hub() keeps the queue row it clicked, so the row's car and price texts can be checked
		// here.
		hub("黄二手");
		// the used car's queue row shows its car and the price line of a used car
		assertEquals("丰田|凯美瑞 2020款 保底处置价(tob): - -", ((TextView) row.findViewById(R.id.tv_car_style)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tv_pricetext)).getText() + " " + ((TextView) row.findViewById(R.id.tv_guidePrice)).getText());
		// Opens the car tab of the hub.
		app.click(R.id.tv_tab2);
		// the car tab's content spans the screen
		ViewGroup tab = (ViewGroup) ((ViewGroup) app.current().findViewById(R.id.fl_content)).getChildAt(0);
		// The @Config qualifier gives a screen 360dp wide; a width of 360 shows that the tab's
		// content fills that width.
		assertEquals(360, tab.getChildAt(0).getWidth());
		app.current().findViewById(R.id.car_title).performClick();
		// The car title opens the car's photos.
		assertSame(CarPhotosActivity.class, app.settle().getClass());
		android.widget.AdapterView<?> photos = app.current().findViewById(R.id.gv_list);
		assertEquals(2, photos.getAdapter().getCount());
		// With photos present, the no-data text is not shown.
		assertFalse(app.current().findViewById(R.id.tv_nodata).isShown());
		app.current().onBackPressed();
		// Back from the photos to the car tab, where the appraisal rows are read.
		app.back();
		// the appraisal rows, and its result page
		assertEquals("正常 无事故 2 7.5万公里", row(R.id.sd) + " " + row(R.id.ab) + " " + row(R.id.ronum) + " " + row(R.id.mile));
		// The appraisal link opens a web screen titled 车辆鉴定结果 that loads the report URL.
		app.click(R.id.car_authe_tiaozhuan);
		assertSame(Car_webview.class, app.settle().getClass());
		assertEquals("车辆鉴定结果", app.text(R.id.tv_title));
		assertEquals("http://loan.example/report/vop3", shadowOf((WebView) app.current().findViewById(R.id.product_webview_ww)).getLastLoadedUrl());
		// Finishing the web screen and going back returns to the car tab for the valuation link.
		app.current().finish();
		app.back();
		app.click(R.id.tv_bycarprice);
		assertSame(public_webview2.class, app.settle().getClass());
		// The valuation link opens a web screen with its own title.
		assertEquals("线上评估价(toc)", app.text(R.id.tv_title));
	}

	/** The right-hand text of a Public_LinearLayout row of the current screen. */
	private String row(int id) {
		// Works only for Public_LinearLayout rows; any other view type would throw a
		// ClassCastException.
		return ((Public_LinearLayout) app.current().findViewById(id)).getText_2();
	}

	@Test
	public void homeVisitFormIsSubmittedFromItsPage() {
		material("家访");
		assertSame(WebViewAllDataActivity.class, app.settle().getClass());
		// The form URL includes the user, the order and the form type.
		assertEquals("http://h5.loans.example:8081/loans-rest/v2.6/homeVisit.html?userId=u3&orderId=o5&type=home_visit", shadowOf(page()).getLastLoadedUrl());
		app.click(R.id.tv_submit);
		// Submitting loads javascript:readData(), which asks the page for its form data and does
		// not send anything yet.
		assertEquals("javascript:readData()", shadowOf(page()).getLastLoadedUrl());
		// Plays the page's answer: the form's JSON goes back through getWebJson, and that triggers
		// the upload.
		pageCalls("getWebJson", "{\"visitAddress\":\"杭州市西湖区文三路1号\",\"visitor\":\"王业务\"}");
		app.settle();
		assertEquals("提交成功", app.toast());
		// The form's fields are stored under the order.
		assertEquals("杭州市西湖区文三路1号", app.server.filter("materialForms", java.util.Map.of("orderId", "o5")).get(0).getAsJsonObject().get("visitAddress").getAsString());
		// The material item m52 is marked as finished.
		assertEquals(1, app.server.find("materials", "tid", "m52").get("beFinished").getAsInt());
	}

	@Test
	public void payeeIsChosenForThePayeeForm() {
		material("收款信息");
		assertSame(WebViewAllDataActivity.class, app.settle().getClass());
		// the page, once loaded, hands over its photo items, then asks for the payee
		pageCalls("getDataList", "[{\"biztemplateItemName\":\"收款账户照片\",\"biztemplateItemid\":\"i1\",\"orderDataList\":[]}]");
		// Called with no arguments, so the interface's no-argument selectAgency method is used.
		pageCalls("selectAgency");
		// The payee picker screen is in this package, so no import is needed.
		assertSame(SelectChequesActivity.class, app.settle().getClass());
		// the approved dealer, then the payee who is no dealer (shown 区域负责人); the rejected 宁波顺达 is not offered
		ListView list = app.current().findViewById(R.id.lv_list);
		// getCount on the wrapped adapter leaves out header rows; getItem and performItemClick
		// below use the outer adapter's positions, headers included.
		assertEquals(2, ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		assertEquals("周个人", ((PayeeObj) list.getAdapter().getItem(1)).getName());
		app.click(R.id.tv_sure);
		// Confirming with nothing selected is refused.
		assertEquals("请选择收款人", app.toast());
		list.performItemClick(null, 1, 0);
		app.click(R.id.tv_sure);
		// The choice takes effect only after the confirm dialog.
		confirm();
		assertSame(WebViewAllDataActivity.class, app.result().getClass());
		String url = shadowOf(page()).getLastLoadedUrl();
		// The chosen payee is sent back to the page as a getAgency call whose JSON starts with its
		// tid, py3.
		assertTrue(url, url.startsWith("javascript:getAgency({\"tid\":\"py3\""));
		// its details come back (no 经销商不存在), with no photos
		assertEquals("请选择收款人", app.toast());
	}

	@Test
	public void loanBasicDataShowsTheOrdersPeople() {
		material("贷款基础信息");
		assertSame(LoanDataList2Activity.class, app.settle().getClass());
		ViewPager tabs = app.current().findViewById(R.id.sumbit_viewpager_1);
		// Looks through the created tab pages for the first basic-data view and checks its first
		// person.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (!(tabs.getChildAt(i) instanceof LoanDataView1)) continue;
			ListView people = tabs.getChildAt(i).findViewById(R.id.lv_list);
			assertEquals("客户5", ((CustInfoListVo) people.getAdapter().getItem(0)).getName());
			return;
		}
		// Reached only when no created page is a LoanDataView1.
		throw new AssertionError("no basic data tab");
	}

	@Test
	public void loanTermsKeepTheThreePickedChoicesAndTheGuideNamesTheNextNode() {
		hub("客户5");
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		app.type(R.id.loan_jine, "100000");
		terms(1, 1, "10");
		// Each of these three choices is picked by row from a picker.
		app.click(R.id.ll_drivingLicenseType);
		app.pick(1);
		app.click(R.id.ll_consumePurpose);
		app.pick(2);
		app.click(R.id.ll_fundingUsed);
		app.pick(1);
		// Picker row 2 is shown as 营运.
		assertEquals("营运", app.text(R.id.tv_consumePurpose));
		app.click(R.id.ll_save);
		assertSame(Submit_Success_Activity.class, app.settle().getClass());
		JsonObject order = app.server.find("orders", "tid", "o5");
		// All three picks are stored on the order as their texts.
		assertEquals("配偶有驾驶证", order.get("drivingLicenseType").getAsString());
		assertEquals("营运", order.get("consumePurpose").getAsString());
		assertEquals("经营周转", order.get("fundingUsed").getAsString());
		// after 待审批: the order's own workflow node after the salesman's
		ListView guide = app.current().findViewById(R.id.to_infos_listview);
		// Guide row 1 names the next node and its user.
		assertEquals("外勤 张外勤", ((GuideVo) guide.getAdapter().getItem(1)).getCreator());
	}

	/** Opens the GPS device of the list's row; answers the photos of its form's first item. */
	private android.widget.AdapterView<?> device(RecyclerView devices, int index) {
		// Every row is taken to use view type 0; binding a fresh holder lets a device that is not
		// on screen be opened.
		RecyclerView.ViewHolder row = devices.getAdapter().createViewHolder(devices, 0);
		devices.getAdapter().bindViewHolder(row, index);
		// The row's modify action opens the device's materials form.
		row.itemView.findViewById(R.id.ll_modify).performClick();
		assertSame(AllDataActivity.class, app.settle().getClass());
		return photos();
	}

	/** The photos of the open form's first item. */
	private android.widget.AdapterView<?> photos() {
		// findViewHolderForAdapterPosition returns null until the form's list is laid out, so this
		// is called only after settle.
		return ((RecyclerView) app.current().findViewById(R.id.data_recy)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gv);
	}

	/** Takes a photo into the form's item with the system camera. */
	private void takePhoto(android.widget.AdapterView<?> photos) throws InterruptedException {
		// Taps the first photo cell; the dialog it shows lists 拍照 first.
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.ll_img).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 拍照
		// Runs the click's posted work, so the photo picker has been started.
		ShadowLooper.idleMainLooper();
		// the system camera writes the photo where the picker asked
		app.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The picker screen itself starts the camera; EXTRA_OUTPUT gives the URI where the photo
		// should be written.
		android.content.Intent camera = shadowOf(app.current()).getNextStartedActivity();
		android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		// Registers three bytes at that URI, so reading it through the content resolver returns a
		// small file.
		shadowOf(app.current().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
		// With EXTRA_OUTPUT the picture is at the URI, so the result carries no data.
		shadowOf(app.current()).receiveResult(camera, Activity.RESULT_OK, null);
		app.back();
		// Up to 250 rounds (about 5 seconds), each a real 20 ms sleep plus 20 ms of looper time,
		// until a second cell appears; if it never does, the loop just ends and the caller's
		// checks report it.
		for (int i = 0; i < 250 && photos.getAdapter().getCount() < 2; i++) {
			Thread.sleep(20);
			app.advance(20);
		}
	}

	@Test
	public void gpsPhotoUploadedShowsOnReopeningTheDevice() throws Exception {
		material("GPS安装");
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		RecyclerView devices = app.current().findViewById(R.id.lv_gps);
		// Takes a photo into the first device's form.
		takePhoto(device(devices, 0));
		// 提交 uploads the cached photo with the device's tid (off Wi-Fi: 继续上传)
		app.click(R.id.tv_submit);
		app.settle();
		// Confirms the dialog shown off Wi-Fi, so the upload goes ahead.
		confirm();
		app.settle();
		assertEquals("提交成功", app.toast());
		app.result();
		// Reopens the same device; the count of 2 includes the uploaded photo.
		android.widget.AdapterView<?> photos = device(devices, 0);
		assertEquals(2, photos.getAdapter().getCount());
		OrderDataListVo shown = (OrderDataListVo) photos.getAdapter().getItem(0);
		// The shown item has imageType 1 and the URL stored for device g51.
		assertEquals(1, shown.getImageType().intValue());
		assertEquals(app.server.find("orderMaterials", "gpsOrInsuranceTid", "g51").get("url").getAsString(), shown.getUrl());
	}

	@Test
	public void gpsPhotoLeftUnsentStaysOnItsDevice() throws Exception {
		material("GPS安装");
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		RecyclerView devices = app.current().findViewById(R.id.lv_gps);
		takePhoto(device(devices, 0));
		// Leaves the form without saving or submitting.
		app.current().finish();
		app.back();
		// the other device's form does not show it, and its 暂存 keeps it on the first
		assertEquals(1, device(devices, 1).getAdapter().getCount());
		// 暂存 on the second device's form; afterwards the first device still shows its own photo.
		app.click(R.id.tv_save);
		app.settle();
		app.result();
		assertEquals(2, device(devices, 0).getAdapter().getCount());
		app.current().finish();
		app.back();
		// a photo left on an abandoned new device's form does not show on the next new one
		app.click(R.id.ll_add_gps);
		// The new device form opens after 900 ms.
		app.advance(900);
		app.settle();
		takePhoto(photos());
		// Leaves the new form without saving, then opens another new one.
		app.current().finish();
		app.back();
		app.click(R.id.ll_add_gps);
		assertSame(AllDataActivity.class, app.advance(900).getClass());
		app.settle();
		// One cell only: the photo from the form that was left is not carried over.
		assertEquals(1, photos().getAdapter().getCount());
	}

	@Test
	public void gpsPhotoDeletedIsRemovedFromTheServerOnSaveForLater() {
		// Adds a stored photo to device g51 before the screens load; the record that comes back
		// has the tid that is checked at the end.
		JsonObject file = app.server.insert("orderMaterials", java.util.Map.of("orderId", "o5", "biztemplateItemid", "bi-gps-1", "type", "gps",
				"gpsOrInsuranceTid", "g51", "url", "http://loans.example:8081/files/g51.jpg", "dataType", ".jpg"));
		material("GPS安装");
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		android.widget.AdapterView<?> photos = device(app.current().findViewById(R.id.lv_gps), 0);
		// The two cells include the stored photo.
		assertEquals(2, photos.getAdapter().getCount());
		// Marks the first photo for deletion in the form.
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.delete_markView).performClick();
		ShadowLooper.idleMainLooper();
		// 暂存 deletes the server's file too
		app.click(R.id.tv_save);
		app.settle();
		// After 暂存 the stored record is gone from the server.
		assertNull(app.server.find("orderMaterials", "tid", file.get("tid").getAsString()));
	}

	/** A finger's tap on the middle of the view, dispatched to the screen as the touch screen would. */
	private void tap(View v) {
		// Location in the window plus half the size gives the view's center in the decor view's
		// coordinates.
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View screen = app.current().getWindow().getDecorView();
		// Dispatching through the decor view lets hit-testing choose the target, unlike
		// performClick, so the view must be laid out and reachable at that point.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event comes 50 ms after the down event at the same point, which makes a tap.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void readOnlyHomeVisitHasNoSaveAndGoesBack() {
		// 客户6's order is 完成审批: its 家访 form is read-only
		material("客户6", "家访");
		// This order has finished approval, so the form opens read-only.
		app.settle();
		assertSame(WebViewAllDataActivity.class, app.current().getClass());
		// isShown is false when the view or any parent is not visible, so none of the three
		// actions can be seen.
		assertFalse(app.current().findViewById(R.id.tv_save).isShown());
		assertFalse(app.current().findViewById(R.id.tv_submit).isShown());
		assertFalse(app.current().findViewById(R.id.tv_contract).isShown());
		app.click(R.id.ll_back);
		// The back control finishes the screen.
		assertTrue(app.current().isFinishing());
	}

	@Test
	@Config(qualifiers = "w360dp-h800dp") // a phone's screen, on which the province row shows
	public void furtherVehiclesProvinceIsPickedByTapping() {
		material("客户车产");
		app.settle();
		assertSame(AllDataActivity.class, app.current().getClass());
		app.click(R.id.tv_right);
		assertSame(AddVehActivity.class, app.settle().getClass());
		// A real touch is used in place of a click, so the province row has to be laid out and
		// reachable on this screen size.
		tap(app.current().findViewById(R.id.tv_varea));
		GridView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.gd_are_list);
		// Province cell 2 is 浙, as the check below shows.
		provinces.performItemClick(null, 2, 0);
		ShadowLooper.idleMainLooper();
		assertEquals("浙", app.text(R.id.tv_varea));
		app.type(R.id.et_vtype, "本田雅阁");
		app.type(R.id.et_licenseNo, "C33333");
		app.type(R.id.et_monthPay, "1800");
		app.click(R.id.tv_save);
		app.settle();
		assertSame(AllDataActivity.class, app.result().getClass());
		// The third row of the table is the vehicle just added, with its province.
		assertEquals("浙", app.server.table("custVehicles").get(2).getAsJsonObject().get("varea").getAsString());
		// the listed vehicle's values stand beside their labels
		RecyclerView vehicles = app.current().findViewById(R.id.veh_recy);
		RecyclerView.ViewHolder row = vehicles.getAdapter().createViewHolder(vehicles, 0);
		vehicles.getAdapter().bindViewHolder(row, 1);
		// The label and the value are the first two children of the plate text's parent, read in
		// that order.
		ViewGroup plate = (ViewGroup) row.itemView.findViewById(R.id.tv_licenseNo).getParent();
		assertEquals("车牌号码：浙C33333", ((TextView) plate.getChildAt(0)).getText() + "" + ((TextView) plate.getChildAt(1)).getText());
	}
}
