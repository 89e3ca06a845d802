/*
 * Exercises the potential-customer screens of the business home: the lead list and its search, a
 * rated follow-up, an order created from a lead, and closing a lead. setUp signs in as the
 * salesman and opens the business home, so every test starts there. go and lead tap a view or a
 * row and return the screen that settle yields, and list reads the lead list of whatever screen is
 * current. Results are checked against the potentialCustomers and orders records of the driver's
 * server, and tearDown clears the ID-card OCR stubs that are set as system properties.
 */
package com.solvilor.loansapp.ui.latentguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.ui.order.SearchActivity;
import com.solvilor.loansapp.ui.order.SearchResultActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** F1–F3: the salesman's potential customers, from the business home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class LatentTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
		app.home("13800000003");
		app.click(R.id.tv_business);
		app.settle();
	}

	/**
	 * System properties outlive a test, so the OCR stubs set by orderMadeFromTheLeadMarksIt are
	 * cleared here. Otherwise they would still apply to later tests in the same JVM.
	 */
	@After
	public void tearDown() {
		System.clearProperty("stubs.ocr.idcard.front");
		System.clearProperty("stubs.ocr.idcard.back");
		app.stop();
	}

	private Activity go(int id) {
		app.click(id);
		return app.settle();
	}

	private ListView list() {
		return app.current().findViewById(R.id.lv_latent);
	}

	/** Opens the lead in the list's given row. */
	private Activity lead(int row) {
		// The row view comes from getChildAt, so only rows already laid out can be opened this
		// way.
		list().performItemClick(list().getChildAt(row), row, 0);
		return app.settle();
	}

	@Test
	public void leadsAreListedSearchedAndOpened() {
		// the home's dot: the server holds open potential customers for the salesman
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.iv_dot1).getVisibility());
		assertSame(LatentListActivity.class, go(R.id.ll_potential_customer).getClass());
		// The adapter's count includes footer views, so they are subtracted to leave the number of
		// leads. Here that is two open leads.
		assertEquals(2, list().getAdapter().getCount() - list().getFooterViewsCount());
		assertSame(LatentDetailsActivity.class, lead(0).getClass());
		assertEquals("孙潜客", app.text(R.id.tv_title_name));
		assertEquals("13900000101", app.text(R.id.tv_phone));
		// The details screen is finished before back, so the next tap lands on the list's search
		// icon.
		app.current().finish();
		app.back();

		assertSame(SearchActivity.class, go(R.id.iv_search).getClass());
		EditText search = app.current().findViewById(R.id.et_search);
		search.setText("330106198509230076"); // 周意向's ID number
		shadowOf(app.current()).setCurrentFocus(search); // the field the user typed in
		// The search starts from the keyboard's search action rather than a button, so the editor
		// action is sent to the field directly.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertSame(SearchResultActivity.class, app.settle().getClass());
		ListView found = app.current().findViewById(R.id.lv_list);
		// Searching by the ID number matches exactly one lead.
		assertEquals(1, found.getAdapter().getCount() - found.getFooterViewsCount());
		// The click goes to the row's ll_linearlayout child, not to the list item, to open the
		// lead.
		found.getChildAt(0).findViewById(R.id.ll_linearlayout).performClick();
		assertSame(LatentDetailsActivity.class, app.settle().getClass());
		assertEquals("周意向", app.text(R.id.tv_title_name));
	}

	@Test
	public void leadWithoutMaritalStatusIsListed() {
		// Dropping marrystatus from pc1's record checks that a lead missing that field still
		// lists, with an empty marital text.
		app.server.find("potentialCustomers", "pcid", "pc1").remove("marrystatus");
		go(R.id.ll_potential_customer);
		View row = list().getChildAt(0);
		assertEquals("孙潜客", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.tv_marrage)).getText().toString());
	}

	@Test
	public void followUpIsRatedLoggedAndListed() {
		go(R.id.ll_potential_customer);
		lead(0);
		assertSame(TrackingFeedbackActivity.class, go(R.id.ll_tracking_feedback).getClass());
		// Submitting with no rating and then with no text gives two different refusals, checked in
		// that order.
		go(R.id.tv_right);
		assertEquals("请选择跟踪评级", app.toast());
		app.click(R.id.ll_track_rating);
		// The rating dialog is reached through Robolectric's latest AlertDialog. Its first option
		// shows A级 on screen and later stores grade A on the server.
		ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.ll_1).performClick();
		assertEquals("A级", app.text(R.id.tv_rating));
		go(R.id.tv_right);
		assertEquals("请输入反馈信息", app.toast());
		app.type(R.id.et_content, "客户周末到店看车");
		go(R.id.tv_right);
		assertEquals("反馈成功", app.toast());
		assertEquals("A", app.server.find("potentialCustomers", "pcid", "pc1").get("grade").getAsString());

		app.back().finish(); // back on the lead, then on the list
		app.back();
		lead(0);
		assertSame(LatentRecordActivity.class, go(R.id.tv_record).getClass());
		ListView records = app.current().findViewById(R.id.lv_record);
		// The record list's first row shows the feedback just sent.
		assertEquals("客户周末到店看车", ((TextView) records.getChildAt(0).findViewById(R.id.tv_information)).getText().toString());
	}

	@Test
	public void orderMadeFromTheLeadMarksIt() {
		System.setProperty("stubs.ocr.idcard.front", "{\"姓名\":\"孙潜客\",\"性别\":\"男\",\"民族\":\"汉\",\"住址\":\"杭州市\",\"公民身份号码\":\"330106199406120039\"}"); // pc1's card
		System.setProperty("stubs.ocr.idcard.back", "{\"签发机关\":\"杭州市公安局\",\"签发日期\":\"20160101\",\"失效日期\":\"20360101\"}");
		go(R.id.ll_potential_customer);
		lead(0);
		go(R.id.ll_create_order);
		go(R.id.ll_lender);
		app.fillBorrower();
		// The absence of the mismatch toast means the scanned card agreed with the lead's stored
		// details.
		assertFalse(ShadowToast.showedToast("扫描失败:信息不一致"));
		go(R.id.tv_submit);
		app.pick(1); // the product asked for: 二手车抵押贷 of the home's 贷款业务
		app.settle();
		assertEquals("订单创建成功", app.toast());
		// The new order carries the lead's pcid in potentialCustomerOrderid, and the lead's
		// dealState becomes 已创建订单.
		assertEquals("pc1", app.server.find("orders", "customer", "孙潜客").get("potentialCustomerOrderid").getAsString());
		assertEquals("已创建订单", app.server.find("potentialCustomers", "pcid", "pc1").get("dealState").getAsString());
		// listed in that product's 我的订单
		for (int i = 0; i < 2; i++) app.back().finish();
		AdapterView<?> grid = app.back().findViewById(R.id.homepage_gridview);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ViewPager pager = app.settle().findViewById(R.id.main_viewpager);
		// The pager moves to its second page without animation. The page on screen is then the
		// child whose left edge equals the pager's scroll offset, because a child's index need not
		// match its page.
		pager.setCurrentItem(1, false);
		app.settle();
		ListView mine = null;
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) mine = pager.getChildAt(i).findViewById(R.id.lv_list);
		assertEquals("孙潜客", ((OrderObj) mine.getAdapter().getItem(0)).getCustomer());
	}

	@Test
	public void closedLeadLeavesTheList() {
		LatentListActivity leads = (LatentListActivity) go(R.id.ll_potential_customer);
		lead(0);
		// Closing requires a reason, and after a successful submit pc1's dealState is 已关闭.
		assertSame(LatentCloseActivity.class, go(R.id.tv_close).getClass());
		go(R.id.tv_right);
		assertEquals("请填写关闭原因", app.toast());
		app.type(R.id.et_content, "客户已购车");
		go(R.id.tv_right);
		assertEquals("提交成功", app.toast());
		assertEquals("已关闭", app.server.find("potentialCustomers", "pcid", "pc1").get("dealState").getAsString());
		// pulled down, the list reloads without it
		leads.onRefresh();
		app.settle();
		ListView list = leads.findViewById(R.id.lv_latent);
		// The LatentListActivity kept from the start now lists one lead, because the closed one is
		// gone after the refresh.
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
	}
}
