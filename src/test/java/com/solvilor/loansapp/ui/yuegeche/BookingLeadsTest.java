/*
 * Exercises the salesman's 约个车 and 约点钱 booking screens; every test starts signed in on the
 * business home, where setUp leaves it. The helpers read the screens. home taps a named 其他 grid
 * item, rows and tap work on list views, and search drives the keyboard search. orders finds the
 * orders-tab list that starts with a given customer. started reads the intent the current screen
 * started without opening that screen. The ID-card OCR results come from system properties, set in
 * the one test that needs them and cleared in tearDown. Several tests finish screens and go back
 * by hand to return to the home they act on.
 */
package com.solvilor.loansapp.ui.yuegeche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.ui.fag.YHomeActivity;
import com.solvilor.loansapp.ui.order.SearchResultActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.ui.ydqfag.YDQHomeActivity;
import com.solvilor.loansapp.ui.yuedianqian.RecordFeedbackActivity;
import com.solvilor.loansapp.ui.yuedianqian.YDQOrderDetailsActivity;
import com.solvilor.loansapp.ui.yuedianqian.YDQSearchActivity;
import com.solvilor.loansapp.ui.yuedianqian.YDQSearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.List;

/** G1–G3: the salesman's 约个车 / 约点钱 bookings, from the business home's 其他 grid. */
@RunWith(RobolectricTestRunner.class)
public class BookingLeadsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
		// Every test therefore begins on the business home as the salesman.
		app.home("13800000003");
		app.click(R.id.tv_business);
		app.settle();
	}

	@After
	public void tearDown() {
		// Both properties are cleared even in tests that never set them.
		System.clearProperty("stubs.ocr.idcard.front");
		System.clearProperty("stubs.ocr.idcard.back");
		app.stop();
	}

	/** Taps the 其他 grid's item of that name. */
	private Activity home(String name) {
		GridView grid = app.current().findViewById(R.id.homepage_gridview3);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (name.equals(((BizLoanTypeVo) grid.getAdapter().getItem(i)).getBizName())) grid.performItemClick(grid.getChildAt(i), i, 0);
		return app.settle();
	}

	private ListView rows(int id) {
		return app.current().findViewById(id);
	}

	private Activity tap(ListView list, int row) {
		// The click passes id 0 whatever the row.
		list.performItemClick(list.getChildAt(row), row, 0);
		return app.settle();
	}

	/** The home's search, by the keyboard: the result screen. */
	private Activity search(String key) {
		app.click(R.id.iv_search);
		EditText field = app.settle().findViewById(R.id.et_search);
		shadowOf(app.current()).setCurrentFocus(field); // the field the user typed in
		field.setText(key);
		// onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, after the text
		// is set.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return app.settle();
	}

	/** The first order row of the search result. */
	private String firstOrder() {
		// Item 0 is cast to OrderObj, so the search result must begin with an order row.
		return ((OrderObj) rows(R.id.lv_list).getAdapter().getItem(0)).getCustomer();
	}

	/** The screen the current one asked for, without opening it. */
	private HashMap<?, ?> started(Class<?> screen) {
		// Robolectric's getNextStartedActivity removes the intent from the shadow's queue and
		// returns null if no screen was started, which fails on getComponent.
		Intent next = shadowOf(app.current()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The "data" extra is read as a HashMap. Its isYueOrder value is "1" from a car booking
		// and "3" from a cash booking.
		return (HashMap<?, ?>) next.getSerializableExtra("data");
	}

	@Test
	public void carBookingsOpenTheirDetailsRecordsAndOrder() {
		assertSame(YHomeActivity.class, home("约个车").getClass());
		ListView customers = rows(R.id.lv_list);
		assertEquals(2, customers.getAdapter().getCount());
		assertSame(YOrderDetailsActivity.class, tap(customers, 0).getClass());
		assertEquals("冯约车", app.text(R.id.tv_name));
		assertEquals("杭州丰田4S店", app.text(R.id.tv_distributor));
		app.click(R.id.tv_create_order);
		// AddCustomerActivity is never opened, so the details screen stays current and tv_right
		// below is tapped on it.
		assertEquals("1", started(AddCustomerActivity.class).get("isYueOrder"));
		app.click(R.id.tv_right);
		assertSame(RecordActivity.class, app.settle().getClass());
		ListView records = rows(R.id.lv_record);
		assertEquals("已电话联系，约周六到店", ((TextView) records.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
	}

	@Test
	public void carBookingOrdersAndSearch() {
		Activity yhome = home("约个车");
		// the orders tab: its to-do count lights the dot, a to-do order opens in the order hub
		app.click(R.id.tv_2);
		assertEquals(View.VISIBLE, yhome.findViewById(R.id.tv_red_point).getVisibility());
		ListView todo = orders("客户8");
		// The first to-do row opens ToSubmit_Activity, whose data carries isYueOrder "1".
		assertSame(ToSubmit_Activity.class, tap(todo, 0).getClass());
		assertEquals("1", ((HashMap<?, ?>) app.current().getIntent().getSerializableExtra("data")).get("isYueOrder"));
		app.current().finish();
		// Finishing the order hub and going back returns to the booking home before its search is
		// used.
		app.back();
		// the orders tab's search finds the booking orders
		assertSame(SearchResultActivity.class, search("客户8").getClass());
		assertEquals("客户8", firstOrder());
		app.current().finish();
		// Finishes the result screen, then the search screen, then returns to the booking home.
		app.back().finish();
		app.back();

		// tv_1 is the customers tab, whose search opens YSearchActivity.
		app.click(R.id.tv_1);
		app.click(R.id.iv_search);
		assertSame(YSearchActivity.class, app.settle().getClass());
		EditText search = app.current().findViewById(R.id.et_search);
		shadowOf(app.current()).setCurrentFocus(search); // the field the user typed in
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Searching with an empty field only raises a toast, so the screen stays on
		// YSearchActivity.
		assertEquals("请输入需要搜索的内容", app.toast());
		search.setText("陈");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertSame(YSearchResultActivity.class, app.settle().getClass());
		// The adapter's count includes footer views, so they are subtracted to leave the one
		// matching customer.
		assertEquals(1, rows(R.id.lv_list).getAdapter().getCount() - rows(R.id.lv_list).getFooterViewsCount());
	}

	/** The orders tab's list whose first row is the customer's order. */
	private ListView orders(String customer) {
		ViewGroup pager = app.current().findViewById(R.id.main_viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pages are scanned in child order, and each page is tried under both list ids.
			for (int id : new int[]{R.id.listview, R.id.lv_list}) {
				ListView list = pager.getChildAt(i).findViewById(id);
				// The null and count checks skip pages that lack either list or have no rows
				// loaded yet.
				if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) instanceof OrderObj
						&& customer.equals(((OrderObj) list.getAdapter().getItem(0)).getCustomer())) return list;
			}
		}
		// Failing with the customer's name shows which orders list was not found.
		throw new AssertionError("no order list starts with " + customer);
	}

	@Test
	public void cashBookingShowsItsDataAndOrdersTab() {
		assertSame(YDQHomeActivity.class, home("约点钱").getClass());
		app.click(R.id.iv_search);
		assertSame(YDQSearchActivity.class, app.settle().getClass());
		EditText search = app.current().findViewById(R.id.et_search);
		shadowOf(app.current()).setCurrentFocus(search);
		search.setText("YDQ20260002");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertSame(YDQSearchResultActivity.class, app.settle().getClass());
		// The name is shown after the label 主贷人：.
		assertEquals("主贷人：蒋已办", ((TextView) rows(R.id.lv_list).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		app.current().finish();
		app.back().finish();
		app.back();

		// The cash booking home lists its customers in lv_list1.
		ListView customers = rows(R.id.lv_list1);
		assertSame(YDQOrderDetailsActivity.class, tap(customers, 0).getClass());
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_bottom_1).getVisibility());
		// On an unhandled cash booking, the bottom bar and the photo block are both shown.
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_imgphoto).getVisibility());
		app.click(R.id.ll_create_order);
		assertEquals("3", started(AddCustomerActivity.class).get("isYueOrder"));
		app.current().finish();
		app.back();
		app.click(R.id.tv_2);
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_red_point).getVisibility());
		// The return value is unused; the call only fails if no orders tab starts with 郑浩.
		orders("郑浩");
		assertSame(SearchResultActivity.class, search("客户10").getClass());
		assertEquals("客户10", firstOrder());
	}

	@Test
	public void closingCashBookingsStopsItsRefreshReceiver() {
		// the business home under it listens for "action.refresh" too, and stays open
		Intent refresh = new Intent("action.refresh");
		// Taken before 约点钱 opens, so it holds the business home's own receivers.
		List<BroadcastReceiver> before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh);
		Activity ydq = home("约点钱");
		assertSame(YDQHomeActivity.class, ydq.getClass());
		app.click(R.id.rl_return);
		// The return tap is followed by back, and only then is the 约点钱 home expected destroyed.
		app.back();
		assertTrue(ydq.isDestroyed());
		// the closed 约点钱 home no longer receives it
		assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh));
	}

	@Test
	public void orderMadeFromACarBookingHandlesIt() {
		// The borrower form's OCR reads the front and back of the ID card from these two
		// properties.
		System.setProperty("stubs.ocr.idcard.front", "{\"姓名\":\"冯约车\",\"性别\":\"男\",\"民族\":\"汉\",\"住址\":\"杭州市\",\"公民身份号码\":\"330106198503151238\"}");
		System.setProperty("stubs.ocr.idcard.back", "{\"签发机关\":\"杭州市公安局\",\"签发日期\":\"20160101\",\"失效日期\":\"20360101\"}");
		home("约个车");
		tap(rows(R.id.lv_list), 0);
		app.click(R.id.tv_create_order);
		app.settle();
		app.click(R.id.ll_lender);
		app.settle();
		app.fillBorrower();
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("订单创建成功", app.toast());
		// The new order's yueTid s1 ties it to the booking it was made from.
		assertEquals("s1", app.server.find("orders", "customer", "冯约车").get("yueTid").getAsString());
		app.result(); // the booking's detail closes with the new order
		app.back();
		// the booking is handled: no 生成订单 offered again
		tap(rows(R.id.lv_list), 0);
		// Once handled, the booking hides its bottom bar, so 生成订单 is not offered again.
		assertEquals(View.GONE, app.current().findViewById(R.id.ll_bottom_1).getVisibility());
	}

	@Test
	public void cashBookingFeedbackNeedsTypeAndContent() {
		home("约点钱");
		tap(rows(R.id.lv_list1), 0);
		app.click(R.id.ll_feedback);
		assertSame(RecordFeedbackActivity.class, app.settle().getClass());
		app.click(R.id.tv_right);
		// The type is checked before the content, so this message comes first.
		assertEquals("请选择反馈类型", app.toast());
		app.click(R.id.tv_rating);
		// tv_sure in the rating dialog confirms a type, after which the row reads 已联系客户.
		ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();
		app.settle();
		assertEquals("已联系客户", app.text(R.id.tv_rating));
		app.click(R.id.tv_right);
		assertEquals("请填写反馈内容", app.toast());
		app.type(R.id.et_content, "客户资料已收齐");
		app.click(R.id.tv_right);
		app.settle();
		assertEquals("反馈成功", app.toast());
		JsonObject saved = app.server.find("subscribeFeedbacks", "subscribeId", "y1");
		// The chosen 已联系客户 is saved as feedbackType "1", and the booking y1 as subscribeId.
		assertEquals("1", saved.get("feedbackType").getAsString());
		assertEquals("客户资料已收齐", saved.get("content").getAsString());
	}
}
