/*
 * Robolectric tests that walk through GPS alarms, GPS order query with a date-ranged track, GPS
 * fault checks, and insurance policy search and filter. Each test signs in with a fresh AppDriver.
 * Helpers open a business grid item, pass a finished child screen's result back to its parent,
 * count list rows without footers, turn the date wheels, and count map overlays. Assertions read
 * screen texts, toasts, list rows and the records kept by the driver's server.
 */
package com.solvilor.loansapp.ui.gpswarninglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.ui.gps.ExceptionInfoActivity;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.gps.GpsPositioningRecordActivity;
import com.solvilor.loansapp.ui.gps.GpsQueryDateActivity;
import com.solvilor.loansapp.ui.gps.GpsQueryListActivity;
import com.solvilor.loansapp.ui.order.SearchActivity;
import com.solvilor.loansapp.ui.order.SearchResultActivity;
import com.solvilor.loansapp.ui.order.insurance.InsuranceSelectResultActivity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_Info_Activity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_list_Activity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_select_Activity;
import com.solvilor.loansapp.ui.wheelview.WheelView;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Year;
import java.util.Map;

/** Jobs J1-J4: GPS alarms, GPS query and track, GPS troubleshooting, insurance upkeep. */
@RunWith(RobolectricTestRunner.class)
public class GpsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// A new driver per test, so sign-ins and stored data do not carry over between tests.
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** The regional head's 业务 → 贷后管理 grid item. */
	private Activity openGrid(String item) {
		// home signs this user in and ends on the home screen; the business tab then shows the
		// grid.
		app.home("13800000004");
		app.click(R.id.tv_business);
		app.settle();
		AdapterView<?> grid = app.current().findViewById(R.id.homepage_gridview2);
		// Items are matched by business name and the match is clicked. If nothing matches, nothing
		// is clicked and settle returns the current screen, so the caller's class check fails.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (((BizLoanTypeVo) grid.getAdapter().getItem(i)).getBizName().equals(item))
				grid.performItemClick(grid.getChildAt(i), i, i);
		return app.settle();
	}

	private Activity returnResult() {
		Activity child = app.current();
		ShadowActivity shadow = shadowOf(child);
		// back returns the parent screen. receiveResult then hands it the child's result code and
		// intent, as onActivityResult would receive them.
		shadowOf(app.back()).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		return app.settle();
	}

	private static int rows(ListView list) {
		// The adapter's count includes footer views, so they are subtracted: for example, 3
		// entries plus 1 footer counts as 3 rows.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** Turns the open date dialog's wheels to the day (years counted from the dialog's first year) and confirms. */
	private void date(int yearIndex, int month, int day) {
		// The latest dialog is the one that the preceding click opened.
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.year)).setCurrentItem(yearIndex);
		((WheelView) d.findViewById(R.id.month)).setCurrentItem(month - 1);
		((WheelView) d.findViewById(R.id.day)).setCurrentItem(day - 1);
		d.findViewById(R.id.btn_datetime_sure).performClick();
		app.settle();
	}

	/** The map's overlays: what the stand-in draws. */
	private static int overlays(MapView map) throws Exception {
		// Reads the map object's private "overlays" field by reflection, so the class that getMap
		// returns must declare that field.
		java.lang.reflect.Field f = map.getMap().getClass().getDeclaredField("overlays");
		f.setAccessible(true);
		return ((java.util.List<?>) f.get(map.getMap())).size();
	}

	@Test
	public void alarmShownOnTheMapThenItsPositions() throws Exception {
		assertSame(WarningListActivity.class, openGrid("GPS报警").getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		// Two alarms are listed; the click below opens the second one.
		assertEquals(2, rows(list));
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertSame(GPSWarningListActivity.class, app.settle().getClass());
		assertEquals("进入危险区", app.text(R.id.warning_type));
		assertEquals("客户7", ((Public_LinearLayout) app.current().findViewById(R.id.client_name)).getText_2());
		// the danger zone, its centre and the car
		assertEquals(3, overlays(app.current().findViewById(R.id.mp_list)));
		// tv_right opens the list of positions recorded for this alarm.
		app.click(R.id.tv_right);
		assertSame(GpsPositioningRecordActivity.class, app.settle().getClass());
		// the five days up to the alarm
		ListView positions = app.current().findViewById(R.id.lv_gps_list);
		assertEquals(2, rows(positions));
	}

	@Test
	public void orderTrackOverAChosenDateRange() throws Exception {
		assertSame(GpsQueryListActivity.class, openGrid("GPS查询").getClass());
		ListView list = app.current().findViewById(R.id.lv_query_list);
		assertEquals(3, rows(list));
		app.click(R.id.iv_brush);
		assertSame(GPSSearchActivity.class, app.settle().getClass());
		app.click(R.id.search);
		assertEquals("请输入需要搜索的内容", app.toast());
		app.type(R.id.et_search, "浙A10003");
		app.click(R.id.search);
		// The search screen's result filters the list, which shrinks from 3 rows to 1.
		returnResult();
		assertEquals(1, rows(list));
		// 数据维护: the order's GPS material screen
		list.getChildAt(0).findViewById(R.id.tv_data_maintenance).performClick();
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		assertEquals("客户3", app.text(R.id.tv_name));
		// finish and then back return to the filtered list, so its first row can be clicked again.
		app.current().finish();
		app.back();
		list.getChildAt(0).findViewById(R.id.tv_positioning_record).performClick();
		assertSame(GPSRecordActivity.class, app.settle().getClass());
		app.click(R.id.iv_time);
		assertSame(GpsQueryDateActivity.class, app.settle().getClass());
		app.click(R.id.ll_query);
		assertEquals("请选择开始时间", app.toast());
		app.click(R.id.ll_start);
		// The year index is the target year's offset from the wheel's first year, as the
		// subtraction spells out.
		date(2026 - 1970, 12, 5);
		app.click(R.id.ll_end);
		date(2026 - 1970, 12, 1);
		app.click(R.id.ll_query);
		// A start later than the end is refused before any query runs.
		assertEquals("开始时间不能大于结束时间，请重新选择", app.toast());
		app.click(R.id.ll_start);
		date(2026 - 1970, 12, 1);
		app.click(R.id.ll_end);
		date(2026 - 1970, 12, 5);
		app.click(R.id.ll_query);
		returnResult();
		assertEquals("2026/12/01-2026/12/05", app.text(R.id.tv_date));
		// the range's positions are drawn, the first one chosen and shown
		assertEquals(4, overlays(app.current().findViewById(R.id.map)));
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_record).getVisibility());
		assertEquals("浙A10003", app.text(R.id.tv_carnum));
		assertEquals("浙江省杭州市西湖区文三路100号", app.text(R.id.tv_place));
		// no map app here: the point opens in the web map
		app.click(R.id.ll_navigation);
		// With no map app installed, navigation opens the web map marker page built from the
		// chosen point's coordinates.
		assertEquals("http://api.map.baidu.com/marker?location=30.2800,120.1300&title=车辆位置&content=GPS定位&output=html",
				shadowOf(app.current()).getNextStartedActivity().getDataString());
		// the positions listed: the last, tracker removed with ACC off, shows no direction or speed
		app.click(R.id.iv_list);
		ListView positions = app.settle().findViewById(R.id.lv_gps_list);
		assertEquals(4, rows(positions));
		// Scrolling to row 3 makes a view exist for it; that view's child index is its position
		// minus the first visible position.
		positions.setSelection(3);
		app.settle();
		View last = positions.getChildAt(3 - positions.getFirstVisiblePosition());
		assertEquals("拆除", ((TextView) last.findViewById(R.id.tv_gps)).getText().toString());
		assertFalse(last.findViewById(R.id.tv_direction).isShown());
		assertFalse(last.findViewById(R.id.tv_spend).isShown());
	}

	@Test
	public void dataMaintenancePassesTheOrdersGpsItemUnfinished() {
		assertSame(GpsQueryListActivity.class, openGrid("GPS查询").getClass());
		ListView list = app.current().findViewById(R.id.lv_query_list);
		app.click(R.id.iv_brush);
		app.settle();
		app.type(R.id.et_search, "浙A10007");
		app.click(R.id.search);
		returnResult();
		// 客户7's first material item (客户资料) is finished, its GPS item is not
		list.getChildAt(0).findViewById(R.id.tv_data_maintenance).performClick();
		assertSame(GpsDataMaintenanceActivity.class, app.settle().getClass());
		assertEquals("客户7", app.text(R.id.tv_name));
		// The "data" extra passed to the maintenance screen carries the order's GPS item, whose
		// isFinish is "0".
		Map<?, ?> data = (Map<?, ?>) app.current().getIntent().getSerializableExtra("data");
		assertEquals("0", data.get("isFinish"));
	}

	@Test
	public void gpsCheckResultSaved() {
		// This user's home screen lists orders that need a GPS check.
		app.home("13800000002");
		ListView list = app.current().findViewById(R.id.lv_list);
		// found by the number of one of the order's devices, and listing them all
		app.type(R.id.et_search, "GPS0003B");
		app.click(R.id.tv_search);
		app.settle();
		// A search by the second device number still finds the order, and every device is shown
		// joined by commas.
		assertEquals("客户3 GPS0003,GPS0003B", ((TextView) list.getChildAt(0).findViewById(R.id.tv_loanspeople)).getText() + " "
				+ ((TextView) list.getChildAt(0).findViewById(R.id.tv_gpsNo)).getText());
		list.getChildAt(0).findViewById(R.id.tv_exceptionInfo).performClick();
		assertSame(ExceptionInfoActivity.class, app.settle().getClass());
		app.click(R.id.ll_save);
		assertEquals("请填写异常情况", app.toast());
		app.type(R.id.et_exception, "设备离线三天");
		app.type(R.id.et_are, "杭州市西湖区");
		app.type(R.id.et_exceptionDetails, "线路被剪断");
		app.click(R.id.ll_save);
		assertEquals("请选择异常排查处理结果", app.toast());
		app.click(R.id.ll_checkResult);
		// pick(1) chooses the second option of the open picker.
		app.pick(1);
		app.settle();
		app.click(R.id.ll_checkResultType);
		app.pick(1);
		app.settle();
		app.click(R.id.ll_save);
		app.settle();
		assertEquals("保存成功", app.toast());
		// The saved check is looked up in the driver's server by the order's serial number.
		com.google.gson.JsonObject check = app.server.find("gpsChecks", "serialNo", "o3");
		assertEquals("拆除重装", check.get("checkResultDeal").getAsString());
		assertEquals("人为拆除", check.get("checkResultClassify").getAsString());
		assertEquals("线路被剪断", check.get("checkResultDetail").getAsString());
	}

	@Test
	public void insuredOrdersSearchedFilteredAndOpened() {
		assertSame(Insurance_list_Activity.class, openGrid("保险信息维护").getClass());
		ListView list = app.current().findViewById(R.id.lv_insurance_list);
		assertEquals(6, rows(list));
		// the 6th row (seed o19) opens with its policy
		list.performItemClick(null, 5, 5);
		assertSame(Insurance_Info_Activity.class, app.settle().getClass());
		ListView sixth = app.current().findViewById(R.id.lv_insurance_info_list);
		assertEquals("JQ2026050019", ((Public_LinearLayout) sixth.getAdapter().getView(0, null, sixth).findViewById(R.id.tv_ins_policynumber)).getTextView_1().getText().toString());
		app.current().finish();
		app.back();
		// search
		app.click(R.id.iv_collect_1);
		assertSame(SearchActivity.class, app.settle().getClass());
		android.widget.EditText et = app.current().findViewById(R.id.et_search);
		et.setText("330106199001010085"); // 客户6's ID number
		shadowOf(app.current()).setCurrentFocus(et);
		// The search runs from the keyboard's search action, so the field is focused first.
		et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		assertSame(SearchResultActivity.class, app.settle().getClass());
		ListView found = app.current().findViewById(R.id.lv_list);
		assertEquals(1, rows(found));
		found.performItemClick(found.getChildAt(0), 0, 0);
		assertSame(Insurance_Info_Activity.class, app.settle().getClass());
		// the found order opens with its policy
		ListView policies = app.current().findViewById(R.id.lv_insurance_info_list);
		assertEquals(1, policies.getAdapter().getCount());
		assertEquals("JQ2026060006", ((Public_LinearLayout) policies.getAdapter().getView(0, null, policies).findViewById(R.id.tv_ins_policynumber)).getTextView_1().getText().toString());
		// Three finish and back pairs leave the result, the search and the search result screens
		// and return to the list.
		app.current().finish();
		app.back();
		app.current().finish();
		app.back();
		app.current().finish();
		app.back();
		// filter: compulsory policies ending in December
		app.click(R.id.iv_brush_1);
		assertSame(Insurance_select_Activity.class, app.settle().getClass());
		app.click(R.id.tv_submit);
		assertEquals("请选择保险类型", app.toast());
		app.click(R.id.tv_jq);
		// This date dialog's year wheel starts five years before the current year, so the index is
		// worked out from the clock.
		int first = Year.now().getValue() - 5;
		app.click(R.id.tv_start_time);
		date(2026 - first, 12, 1);
		app.click(R.id.tv_end_time);
		date(2026 - first, 12, 31);
		app.click(R.id.tv_submit);
		assertSame(InsuranceSelectResultActivity.class, app.settle().getClass());
		ListView result = app.current().findViewById(R.id.lv_insurance_list);
		// One compulsory policy ends within the chosen December range.
		assertEquals(1, rows(result));
		result.performItemClick(result.getChildAt(0), 0, 0);
		assertSame(Insurance_Info_Activity.class, app.settle().getClass());
	}
}
