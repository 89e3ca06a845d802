/*
 * Drives the loan app's post-loan screens in Robolectric through AppDriver, which signs users in,
 * taps and types into views, settles the main looper and exposes a server whose JSON tables the
 * tests edit beforehand and read afterwards. openGrid walks from sign-in to an item of the
 * business grid, and openCase builds on it to open OverdueManageActivity with the extras its
 * callers pass. tab, row and tapRow reach views inside pagers and lists. Each test changes or
 * reads server records, walks the screens, then checks list rows, toasts and stored records. fix
 * sets up a GPS position and an address property that tearDown clears.
 */
package com.solvilor.loansapp.ui.overdue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.ui.collection.CollectionListActivity;
import com.solvilor.loansapp.ui.collection.RepaymentActivity;
import com.solvilor.loansapp.ui.collection.SubmitCollectionActivity;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.gps.GpsQueryListActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.CustomerInformationActivity;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;

/** Jobs I1-I8: overdue alarms, customer query, door collection and the overdue case's tabs; the case's GPS devices (J2). */
@RunWith(RobolectricTestRunner.class)
public class PostLoanTest {

	/**
	 * Built anew before every test and stopped after it.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		// fix stores the address as a JVM-wide system property, so it is cleared here; otherwise
		// it would carry into later tests run in the same JVM.
		System.clearProperty("stubs.location.address");
		app.stop();
	}

	/** Signs in, skips the gesture setup, opens 业务 and taps the post-loan grid's item. */
	private Activity openGrid(String phone, String item) {
		// Signs in with this phone; the caller's phone decides whose tasks and cases the later
		// screens list.
		app.home(phone);
		app.click(R.id.tv_business);
		app.settle();
		// getChildAt(i) is read as the cell for position i, so the grid must not be scrolled. If
		// no item's name matches, nothing is clicked and the current activity is returned, which
		// the callers' class assertions catch.
		AdapterView<?> grid = app.current().findViewById(R.id.homepage_gridview2);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (((BizLoanTypeVo) grid.getAdapter().getItem(i)).getBizName().equals(item))
				grid.performItemClick(grid.getChildAt(i), i, i);
		return app.settle();
	}

	/** Opens the case as its caller does (extras of OverdueListActivity / CollectionListActivity). */
	private Activity openCase(String orderId, int flag, String tid) {
		// The flag values used below are 0 with a door task's tid, and 1 or 2 with an empty tid.
		HashMap<String, Object> map = new HashMap<>();
		map.put("orderId", orderId);
		map.put("flag", flag);
		map.put("tid", tid);
		map.put("titleName", "逾期管理");
		// Signs in as the collector and opens the overdue list first, so the case opens on top of
		// it as it would from that list.
		openGrid("13800000005", "逾期报警");
		// The map goes in as one Serializable extra under the key "data".
		app.open(new Intent(app.current(), OverdueManageActivity.class).putExtra("data", map));
		return app.settle();
	}

	private void search(String text) {
		EditText et = app.current().findViewById(R.id.et_search);
		et.setText(text);
		app.current().findViewById(R.id.tv_search).performClick();
		app.settle();
	}

	private static String text(View row, int id) {
		// Throws if the view with this id is missing or is not a TextView.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private String text(int id) {
		// Searches the whole window from the decor view, not only the content area.
		return text(app.current().getWindow().getDecorView(), id);
	}

	/** The list's row at this position, scrolled to. */
	private View row(ListView list, int i) {
		// setSelection scrolls the row into view; since a ListView only holds visible rows, the
		// child index is the position minus the first visible one, e.g. position 2 with first
		// visible 1 gives child 1.
		list.setSelection(i);
		app.settle();
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	/** Taps the row's view with this id in a list (ListView or RecyclerView). */
	private Activity tapRow(ViewGroup list, int row, int id) {
		// In a RecyclerView child 0 is passed over, so row 0 is child 1; in a ListView row n is
		// child n.
		list.getChildAt(row + (list instanceof ListView ? 0 : 1)).findViewById(id).performClick();
		return app.settle();
	}

	private <T extends View> T tab(int index, Class<T> type) {
		ViewPager pager = app.current().findViewById(R.id.sumbit_viewpager_1);
		pager.setCurrentItem(index);
		app.settle();
		// The pager's children are searched by type rather than taken by index, so a page is found
		// whatever order they were attached in; if none is of this type the test fails with the
		// type named.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (type.isInstance(pager.getChildAt(i))) return type.cast(pager.getChildAt(i));
		throw new AssertionError(type);
	}

	/** The location stand-in's fix: the device's last known position and its address. */
	private void fix(String address) {
		// The permission is granted first so the app's location request is not refused.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(30.28);
		l.setLongitude(120.13);
		// The fix is stamped with the current time so it is recent.
		l.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The provider is enabled before the location is simulated, which makes it the provider's
		// last known position.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).simulateLocation(l);
		// The address the fix resolves to is read from this property, which tearDown clears.
		System.setProperty("stubs.location.address", address);
	}

	/**
	 * A fixed 360x640 dp screen and native graphics give real widths and line counts, which the
	 * last two assertions check.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
	public void overdueAlarmsListSearchAndOpenTheCase() {
		assertSame(OverdueListActivity.class, openGrid("13800000005", "逾期报警").getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		// Footer views are subtracted so only data rows are counted: two overdue cases before the
		// search.
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
		// Searching by a contract number narrows the list to that one case.
		search("HT20260007");
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("姓名: 客户7", text(list.getChildAt(0), R.id.tv_name));
		assertSame(OverdueManageActivity.class, tapRow(list, 0, R.id.ll_item).getClass());
		OverdueView1 info = tab(0, OverdueView1.class);
		assertEquals("客户7", ((Public_LinearLayout) info.findViewById(R.id.name)).getText_2());
		// the tab's rows span the screen, so the ID number stands on one line
		assertEquals(info.getWidth(), info.getChildAt(0).getWidth());
		// The ID number field's text has to fit on one line at this width.
		assertEquals(1, ((TextView) info.findViewById(R.id.cardnum).findViewById(R.id.public_edittext_1)).getLineCount());
	}

	@Test
	public void caseFiguresFollowTheRepayments() {
		// 客户7 pays its late period; 客户6's eleventh is paid 3000 of 4507.84, its twelfth and 客户3's second are made unpaid
		app.server.find("repayments", "tid", "rp22").addProperty("isRepaid", 1);
		app.server.find("repayments", "tid", "rp15").addProperty("isRepaid", 0);
		app.server.find("repayments", "tid", "rp15").addProperty("repaidAmount", "3000");
		app.server.find("repayments", "tid", "rp16").addProperty("isRepaid", 0);
		app.server.find("repayments", "tid", "rp16").addProperty("repaidAmount", "0");
		app.server.find("repayments", "tid", "rp2").addProperty("isRepaid", 0);
		app.server.find("repayments", "tid", "rp2").addProperty("repaidAmount", "0");
		// The list is opened after the edits, so its figures are computed from the changed
		// repayments.
		openGrid("13800000005", "逾期报警");
		ListView list = app.current().findViewById(R.id.lv_list);
		StringBuilder rows = new StringBuilder();
		// getChildAt is used by position, so every data row must be on screen.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getChildAt(i);
			rows.append(text(row, R.id.tv_name)).append(' ').append(text(row, R.id.tv_curOverduePeriod)).append(' ').append(text(row, R.id.tv_cumulativeOverdues)).append(';');
		}
		// Only two rows remain once rp22 is repaid. For the second, 4507.84 - 3000 = 1507.84 left
		// of the eleventh plus 4507.84 for the twelfth gives 6015.68 over 2 periods.
		assertEquals("姓名: 客户3 3期 11495.01元;姓名: 客户6 2期 6015.68元;", rows.toString());
		tapRow(list, 0, R.id.ll_item);
		OverdueView1 info = tab(0, OverdueView1.class);
		// The first row's case shows its repayment and overdue counts, the overdue count matching
		// the 3 periods in the list.
		assertEquals("1期 3期", ((Public_LinearLayout) info.findViewById(R.id.repay_number2)).getText_2() + " "
				+ ((Public_LinearLayout) info.findViewById(R.id.overdue_number)).getText_2());
	}

	@Test
	public void customerQueryFindsAnyFinancedCustomer() {
		// Five financed customers are listed before any search.
		assertSame(CustomerQueryActivity.class, openGrid("13800000005", "客户查询").getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		assertEquals(5, list.getAdapter().getCount() - list.getFooterViewsCount());
		// 客户3 is found by its order's VIN or plate, and its case shows the order's loan
		JsonObject order = app.server.find("orders", "tid", "o3");
		// The search terms are read from order o3's vehicle on the server, so the test follows the
		// data whatever they are.
		search(order.getAsJsonObject("vehicle").get("vinNo").getAsString());
		assertEquals("客户3", text(list.getChildAt(0), R.id.tv_princName));
		search(order.getAsJsonObject("vehicle").get("carNo").getAsString());
		// Only the plate search also checks that exactly one row is found.
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("客户3", text(list.getChildAt(0), R.id.tv_princName));
		assertSame(OverdueManageActivity.class, tapRow(list, 0, R.id.ll_item).getClass());
		// The case's loan amount must equal the order's loanAmount string.
		assertEquals(order.get("loanAmount").getAsString(), ((Public_LinearLayout) tab(0, OverdueView1.class).findViewById(R.id.loan_price)).getText_2());
		// and lists the two devices GPS查询 has for the order
		android.view.ViewGroup gps = tab(0, OverdueView1.class).findViewById(R.id.add_gps);
		assertEquals("2 GPS0003B", gps.getChildCount() + " " + text(gps.getChildAt(1), R.id.tv_value));
		// opened from the customer query the case is read-only: no new phone record
		assertEquals(View.GONE, tab(1, OverdueView2.class).findViewById(R.id.ll_record).getVisibility());
	}

	@Test
	public void deviceAddedByGpsDataMaintenanceIsCountedAndOnTheCase() {
		// GPS queries are made by a different user (phone ending 4) from the collector (phone
		// ending 5).
		assertSame(GpsQueryListActivity.class, openGrid("13800000004", "GPS查询").getClass());
		ListView orders = app.current().findViewById(R.id.lv_query_list);
		// row is called twice; each call scrolls to position 2 and settles before reading.
		assertEquals("客户7 1", text(row(orders, 2), R.id.tv_loanspeople) + " " + text(row(orders, 2), R.id.tv_gps_count));
		row(orders, 2).findViewById(R.id.tv_data_maintenance).performClick();
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		RecyclerView devices = app.current().findViewById(R.id.lv_gps);
		assertEquals(1, devices.getAdapter().getItemCount());
		// After tapping add, the clock is moved on 900 ms before settling, so work posted with a
		// delay runs.
		app.click(R.id.ll_add_gps);
		app.advance(900);
		app.settle();
		// o7 waits in 赵区域's hands: the form is his to fill and submit
		assertEquals(true, app.current().findViewById(R.id.et_gpsNo).isEnabled() && app.current().findViewById(R.id.tv_submit).isShown());
		app.type(R.id.et_gpsNo, "GPS0007W");
		app.type(R.id.et_gpsSupplier, "途强");
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("提交成功", app.toast());
		// Delivers the form's result back to the maintenance screen, after which its device list
		// holds two.
		app.result();
		assertEquals(2, devices.getAdapter().getItemCount());
		// GPS查询 counts it, and the collector finds the case by it and sees it listed
		orders = openGrid("13800000004", "GPS查询").findViewById(R.id.lv_query_list);
		assertEquals("2", text(row(orders, 2), R.id.tv_gps_count));
		openGrid("13800000005", "客户查询");
		// The collector finds the case by the new device number alone.
		search("GPS0007W");
		ListView list = app.current().findViewById(R.id.lv_list);
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("客户7", text(list.getChildAt(0), R.id.tv_princName));
		tapRow(list, 0, R.id.ll_item);
		android.view.ViewGroup gps = tab(0, OverdueView1.class).findViewById(R.id.add_gps);
		assertEquals("2 GPS0007W", gps.getChildCount() + " " + text(gps.getChildAt(1), R.id.tv_value));
	}

	@Test
	public void doorCollectionTabsListTheCollectorsTasks() {
		assertSame(CollectionListActivity.class, openGrid("13800000005", "上门催收").getClass());
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		// A page limit of 1 keeps both tab pages created; the page whose left edge is at 0 is the
		// visible first tab (to do), the other the done tab.
		pager.setOffscreenPageLimit(1);
		app.settle();
		ListView todo = null, done = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView lv = pager.getChildAt(i).findViewById(R.id.lv_list);
			if (pager.getChildAt(i).getLeft() == 0) todo = lv; else done = lv;
		}
		assertEquals(1, todo.getAdapter().getCount() - todo.getFooterViewsCount());
		assertEquals(1, done.getAdapter().getCount() - done.getFooterViewsCount());
		assertEquals("客户7", text(done.getChildAt(0), R.id.tv_name));
		// The to-do row is opened by an item click on the list, not by tapping a view inside it.
		todo.performItemClick(todo.getChildAt(0), 0, 0);
		assertSame(OverdueManageActivity.class, app.settle().getClass());
		// The bottom button is shown on a case opened from a door task; the next test uses it to
		// hand the case over.
		assertEquals(View.VISIBLE, tab(0, OverdueView1.class).findViewById(R.id.ll_bottom1).getVisibility());
	}

	@Test
	public void caseShowsRepaymentsAndIsHandedToAnotherPerson() {
		// Opened with door task du1, so the task is the one updated below.
		openCase("SN20260003", 0, "du1");
		OverdueView1 info = tab(0, OverdueView1.class);
		// the customer's page is the H5 page of the order
		info.findViewById(R.id.custom_info).performClick();
		assertSame(CustomerInformationActivity.class, app.settle().getClass());
		String page = shadowOf((WebView) app.current().findViewById(R.id.wv_web)).getLastLoadedUrl();
		// The WebView must have loaded the order's H5 page, carrying user u5 and order o3 in its
		// query.
		assertTrue(page, page.startsWith("http://portal.example:8081/app-rest/v2.1/customer_data.html?userId=u5&&series_no=o3&&"));
		// Finishing the pushed screen and going back returns to the same case, so info stays
		// usable.
		app.current().finish();
		app.back();
		info.findViewById(R.id.reloan_info).performClick();
		assertSame(RepaymentActivity.class, app.settle().getClass());
		ListView repayments = app.current().findViewById(R.id.lv_list);
		// getView is called directly, so rows are checked even when not on screen; the first
		// period is repaid and the fourth overdue.
		assertEquals(4, repayments.getAdapter().getCount());
		assertEquals("已还款", text(repayments.getAdapter().getView(0, null, repayments), R.id.tv_status));
		assertEquals("逾期", text(repayments.getAdapter().getView(3, null, repayments), R.id.tv_status));
		app.current().finish();
		app.back();
		// a period made unpaid is overdue (逾期信息) from its date to today
		app.server.find("repayments", "tid", "rp2").addProperty("isRepaid", 0);
		info.findViewById(R.id.overdue_info).performClick();
		ListView overdue = app.settle().findViewById(R.id.lv_list);
		assertEquals(3, overdue.getAdapter().getCount());
		View period = overdue.getAdapter().getView(0, null, overdue);
		// The day count is computed with ChronoUnit at run time, so the expected value follows the
		// day the test runs.
		assertEquals("2/36 " + ChronoUnit.DAYS.between(LocalDate.of(2026, 9, 15), LocalDate.now()), text(period, R.id.tv_num) + " " + text(period, R.id.tv_daynum));
		app.current().finish();
		app.back();
		info.findViewById(R.id.ll_bottom1).performClick();
		assertSame(PeopleListActivity.class, app.settle().getClass());
		ListView people = app.current().findViewById(R.id.lv_list);
		assertEquals("赵区域(杭州分公司)", text(people.getChildAt(0), R.id.tv_text));
		// Choosing the first person returns a result that closes the case and moves task du1 to
		// user u4.
		tapRow(people, 0, R.id.ll_text);
		app.result();
		assertTrue(app.current().isFinishing());
		assertEquals("u4", app.server.find("doorUrges", "tid", "du1").get("userId").getAsString());
	}

	@Test
	public void phoneCollectionCallIsLogged() {
		// Flag 1 with no task tid opens the case for phone collection.
		openCase("o3", 1, "");
		tab(1, OverdueView2.class).findViewById(R.id.ll_record).performClick();
		assertSame(SubmitView1.class, app.settle().getClass());
		// Submitting without a conclusion is refused, and the reason picker stays locked until a
		// conclusion is chosen.
		app.click(R.id.ll_submit);
		assertEquals("请选择电催结论", app.toast());
		app.click(R.id.pl_overdueReason);
		assertEquals("请先选择电催结论", app.toast());
		app.click(R.id.pl_urgeConclusion);
		app.settle();
		// The conclusion at index 1 and the reason at index 0 are the values asserted on the
		// stored record below.
		app.pick(1);
		app.settle();
		app.click(R.id.pl_overdueReason);
		app.pick(0);
		app.settle();
		app.click(R.id.ll_submit);
		app.settle();
		app.result();
		RecyclerView records = tab(1, OverdueView2.class).findViewById(R.id.lv_list);
		// o3 then has two phone records, the new one at index 1.
		assertEquals(2, app.server.filter("urgePhones", java.util.Map.of("orderTid", "o3")).size());
		JsonObject saved = app.server.filter("urgePhones", java.util.Map.of("orderTid", "o3")).get(1).getAsJsonObject();
		assertEquals("拒绝还款", saved.get("urgeConclusion").getAsString());
		assertEquals("恶意拖欠", saved.get("overdueReason").getAsString());
		// One item of the records list is not a record, so it is subtracted.
		assertEquals(2, records.getAdapter().getItemCount() - 1);
	}

	@Test
	public void visitFormsAreSavedThenTheVisitSubmitted() {
		openCase("SN20260003", 0, "du1");
		// Held from before the visit so its count can be checked after the submit.
		RecyclerView visits = tab(2, OverdueView3.class).findViewById(R.id.lv_list);
		tab(2, OverdueView3.class).findViewById(R.id.ll_record).performClick();
		assertSame(ItemDataActivity.class, app.settle().getClass());
		AdapterView<?> grid = app.current().findViewById(R.id.gv_list);
		// Six forms; the one at index 3 opens the task description.
		assertEquals(6, grid.getAdapter().getCount());
		grid.getChildAt(3).findViewById(R.id.ll_item).performClick();
		assertSame(TaskDescriptionActivity.class, app.settle().getClass());
		// Saving without a collection conclusion is refused.
		app.click(R.id.ll_save);
		assertEquals("请选择上门催收结论", app.toast());
		app.click(R.id.pl_conclusionCollection);
		app.settle();
		app.pick(0);
		app.settle();
		app.type(R.id.et_result, "车辆已找到");
		app.click(R.id.ll_save);
		app.settle();
		assertEquals("保存成功", app.toast());
		app.result();
		// Record 2 of o3's visits is the one these forms fill in.
		JsonObject visit = app.server.filter("urgeVisits", java.util.Map.of("orderTid", "o3")).get(2).getAsJsonObject();
		assertEquals("已收车", visit.getAsJsonObject("visitTaskDesc").get("conclusionCollection").getAsString());
		// the lender's and the vehicle's forms list their choices; the one ticked is stored
		for (int item : new int[]{1, 4}) {
			grid.getAdapter().getView(item, null, grid).findViewById(R.id.ll_item).performClick();
			ListView choices = app.settle().findViewById(R.id.lv_list);
			assertEquals(3, choices.getAdapter().getCount());
			choices.getAdapter().getView(1, null, choices).findViewById(R.id.ll_item).performClick();
			// the ticked choice is drawn with the checked box
			ImageView tick = choices.getAdapter().getView(1, null, choices).findViewById(R.id.iv_check);
			// The tick is checked by the drawable's source resource id.
			assertEquals(android.R.drawable.checkbox_on_background, shadowOf(tick.getDrawable().getCurrent()).getCreatedFromResId());
			app.click(R.id.ll_save);
			app.settle();
			app.result();
		}
		assertEquals("经营不善", visit.getAsJsonObject("visitLoanMan").get("lenderOverdueReason").getAsString());
		assertEquals("车辆已停驶", visit.getAsJsonObject("visitCar").get("vehicleCondition").getAsString());
		// the home visit: located address and detail address
		grid.getAdapter().getView(5, null, grid).findViewById(R.id.ll_item).performClick();
		assertSame(VisitPicsActivity.class, app.settle().getClass());
		ListView pics = app.current().findViewById(R.id.lv_list);
		pics.getAdapter().getView(0, null, pics).findViewById(R.id.ll_item).performClick();
		assertSame(SubmitView2.class, app.settle().getClass());
		// The fix is set before tapping locate, which fills the located address.
		fix("浙江省杭州市西湖区文三路100号");
		app.click(R.id.tv_locaddress);
		app.settle();
		app.type(R.id.et_address, "3单元501室");
		app.click(R.id.ll_uploadNow);
		app.settle();
		app.result();
		// The list row shows the detail address once the form's result is delivered.
		assertEquals("3单元501室", text(pics.getAdapter().getView(0, null, pics), R.id.tv_visitAddr));
		// Leaving the address list first delivers its result, so the located address can be read
		// from the visit.
		app.click(R.id.ll_back);
		app.result();
		assertEquals("浙江省杭州市西湖区文三路100号", visit.getAsJsonArray("visitPicList").get(0).getAsJsonObject()
				.getAsJsonObject("visitText").get("gpsAddress").getAsString());
		// Submitting the whole visit sets its state to "1" and brings the list to three visits.
		app.click(R.id.ll_submit);
		app.settle();
		app.result();
		assertEquals("1", visit.get("state").getAsString());
		assertEquals(3, visits.getAdapter().getItemCount() - 1);
	}

	@Test
	public void visitRecordsListedAndAddressHandedToTheMapApp() {
		openCase("o3", 1, "");
		// The title bar's right view opens the visit records list.
		app.click(R.id.tv_right);
		assertSame(VisitPics2Activity.class, app.settle().getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("3单元501室", text(list.getChildAt(0), R.id.tv_visitAddr));
		fix("浙江省杭州市西湖区文二路1号");
		// With activity checks on, starting an intent that no activity resolves fails, so the app
		// falls back to its no-app message.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapRow(list, 0, R.id.ll_navigation);
		// no Baidu Map app on this device: the route is refused with the app's message
		assertEquals("没有安装百度地图客户端", app.toast());
	}

	@Test
	public void doorVisitSubmittedWithLocationAndPhoto() {
		openCase("SN20260003", 0, "du1");
		tab(0, OverdueView1.class).findViewById(R.id.tv_record).performClick();
		assertSame(SubmitCollectionActivity.class, app.settle().getClass());
		// The checks run in order: location first, then detail address.
		app.click(R.id.ll_uploadNow);
		assertEquals("请定位当前地址", app.toast());
		fix("浙江省杭州市西湖区文三路100号");
		app.click(R.id.tv_locaddress);
		app.settle();
		assertEquals("浙江省杭州市西湖区文三路100号", text(R.id.tv_locaddress));
		app.click(R.id.ll_uploadNow);
		assertEquals("请输入详细地址", app.toast());
		app.type(R.id.et_address, "3单元501室");
		// External storage is marked mounted so the photo can be taken.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AdapterView<?> photos = app.current().findViewById(R.id.my_gv);
		// Tapping the first photo cell asks for confirmation; the positive button goes on, and the
		// result delivers the photo.
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.ll_img).performClick();
		app.settle();
		app.click(android.R.id.button1);
		app.result();
		app.click(R.id.ll_uploadNow);
		((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		app.settle();
		JsonObject record = app.server.table("doorUrgeDetails").get(0).getAsJsonObject();
		assertEquals("3单元501室", record.get("address").getAsString());
		// One photo is stored with the record, and task du1 is marked dealt with.
		assertEquals(1, record.getAsJsonArray("visitRecDatas").size());
		assertEquals("1", app.server.find("doorUrges", "tid", "du1").get("isDeal").getAsString());
	}

	@Test
	public void doorVisitOfACaseWithNoTaskIsRefused() {
		// Order o6 with flag 2 and no task tid has no door task to attach a visit to.
		openCase("o6", 2, "");
		tab(0, OverdueView1.class).findViewById(R.id.tv_record).performClick();
		app.settle();
		fix("浙江省杭州市西湖区天目山路8号");
		app.click(R.id.tv_locaddress);
		app.settle();
		app.type(R.id.et_address, "1号楼");
		app.click(R.id.ll_uploadNow);
		((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		app.settle();
		// The upload is refused and no detail record is stored.
		assertEquals("催收任务不存在", app.toast());
		assertEquals(0, app.server.table("doorUrgeDetails").size());
	}
}
