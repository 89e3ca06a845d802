/*
 * Robolectric tests fill each office form as the salesman, signed in with 13800000003 and stored
 * on the server as u3, and read the resulting application back from the driver's server. Helpers
 * open a tile, turn the NumberPicker columns of a date-time dialog and confirm choice dialogs on
 * their first item. Another helper attaches a photo through the grid, camera dialog and picker
 * activity. submit taps the button, then returns the newest matching record after checking that it
 * waits for u4. Picked dates fall in next year, and working-hour counts are anchored on the first
 * Friday of March. The clock-in test swaps the Geocoder for the Street shadow and plants a GPS
 * fix.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The salesman fills each office form from the 办公 tab; the application waits for the regional head. */
@RunWith(RobolectricTestRunner.class)
public class OfficeFormsTest {

	/**
	 * Next year, so every picked date lies after today whenever the tests run. FRIDAY falls on
	 * March 1 to 7, for example March 3 when March 1 is a Wednesday. Its Monday (day + 3)
	 * therefore stays in March, and the leave start date has one digit.
	 */
	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;
	/** The first Friday of March next year. */
	private static final LocalDate FRIDAY = LocalDate.of(YEAR, 3, 1).with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY));
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** Signs in, skips the gesture setup and opens the form behind the office tile. */
	private Activity open(String phone, int tile) {
		// Fails at once if sign-in does not land on MainActivity; settle returns the form the tile
		// opened.
		assertSame(MainActivity.class, app.home(phone).getClass());
		app.click(tile);
		return app.settle();
	}

	/** Opens the time picker of the field, turns its columns (year, month, day[, hour, minute]) and confirms. */
	private void pick(int id, int... values) {
		// Tapping the field opens its picker dialog, taken here as the latest dialog shown.
		app.click(id);
		Dialog d = ShadowDialog.getLatestDialog();
		List<NumberPicker> columns = new ArrayList<>();
		// Columns are collected in layout order, so values[i] goes to the i-th picker. Passing
		// fewer values, as the date-only fields do, leaves the remaining columns as they are.
		pickers(d.getWindow().getDecorView(), columns);
		for (int i = 0; i < values.length; i++) {
			// setValue does not notify the listener, so the listener is called by hand with an old
			// value of 0. This lets the dialog record the choice before button1, its positive
			// button, confirms it.
			columns.get(i).setValue(values[i]);
			shadowOf(columns.get(i)).getOnValueChangeListener().onValueChange(columns.get(i), 0, values[i]);
		}
		d.findViewById(android.R.id.button1).performClick();
		app.settle();
	}

	private static void pickers(View v, List<NumberPicker> out) {
		// Depth first, parents before children, so pickers come out in the order they sit in the
		// view tree.
		if (v instanceof NumberPicker) out.add((NumberPicker) v);
		else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
	}

	/** Adds a photo from the (stand-in) camera through the form's photo grid; the form uploads it. */
	private void attachPhoto(Activity form) {
		GridView grid = form.findViewById(R.id.gv_img);
		// The last grid cell is the add cell; its image opens the source dialog whose camera entry
		// is tapped next.
		grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
		app.settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
		Activity picker = app.settle();
		// The picker is confirmed, and its result is handed to the form by hand, matched to the
		// request the form started. Robolectric does not pass results between activities on its
		// own.
		picker.findViewById(android.R.id.button1).performClick();
		shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// Back and settle return to the form once the result is in.
		app.back();
		app.settle();
	}

	/** Confirms the choice dialog (SeleteDialog) on its first item. */
	private void chooseFirst(int id) {
		// Confirming at once takes the item the dialog opens on: 事假 for the leave type, 上午上班卡 for
		// the mend type.
		app.click(id);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
		app.settle();
	}

	private void clickRow(int listId, int position) {
		// Rows are found by adapter position, not child index. A row that is not laid out gives a
		// null holder, and the click throws.
		RecyclerView rv = app.current().findViewById(listId);
		rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item).performClick();
	}

	/** Submits; the form closes and the salesman's newest application, waiting for the regional head, is returned. */
	private JsonObject submit(String flowType) {
		// The form is held before the tap so its finishing state can be checked after it closes.
		Activity form = app.current();
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("申请成功，等待审批", app.toast());
		assertTrue(form.isFinishing());
		// The last record of the filter is taken as the newest, which holds if the server appends
		// new applications. u4 is the regional head, the expected approver.
		JsonArray mine = app.server.filter("officeApplies", Map.of("userId", "u3", "flowType", flowType));
		JsonObject a = mine.get(mine.size() - 1).getAsJsonObject();
		assertEquals("u4", a.get("approverId").getAsString());
		assertEquals("审批中", a.get("auditStatus").getAsString());
		return a;
	}

	private static String s(JsonObject o, String key) {
		// A missing key makes get return null and this call throw, failing the test.
		return o.get(key).getAsString();
	}

	@Test
	public void leaveCountsItsHoursAndAttachesAPhoto() {
		// The permissions are granted up front so the camera path in attachPhoto runs without a
		// permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		Activity form = open("13800000003", R.id.ll_askforleave);
		chooseFirst(R.id.tv_leaveType);
		app.type(R.id.et_leaveReason, "看病");
		pick(R.id.tv_startDatetime, YEAR, 3, FRIDAY.getDayOfMonth(), 9, 0);
		// Friday counts 3 + 4.5 = 7.5 working hours and Monday the same, 15 in all.
		pick(R.id.tv_endDatetime, YEAR, 3, FRIDAY.getDayOfMonth() + 3, 18, 0);
		// 09:00-12:00 and 13:30-18:00 on Friday and on Monday; the weekend is no working day
		assertEquals("15", app.text(R.id.tv_duration));
		app.type(R.id.et_proxyUserName, "赵区域");

		attachPhoto(form);

		JsonObject a = submit("请假申请");
		assertEquals("事假", s(a, "leaveType"));
		// Date-times are stored with slashes; the 0 pad is right because FRIDAY's day is 1 to 7.
		assertEquals(YEAR + "/03/0" + FRIDAY.getDayOfMonth() + " 09:00", s(a, "startDatetime"));
		assertEquals("15", s(a, "duration"));
		// Only the uploads/ prefix of the stored photo path is checked.
		assertTrue(s(a, "photos").startsWith("uploads/"));
	}

	@Test
	@Config(shadows = Street.class)
	public void clockInAtTheOfficeThenOutInTheField() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		// The fix and the street are set before the screen opens, and the screen then shows that
		// street as its location.
		locateAt(30.2745, 120.1555, "杭州市西湖区文三路100号");
		open("13800000003", R.id.ll_clock);
		assertTrue(app.text(R.id.tv_rule).contains("上班时间：09:00"));
		assertEquals("杭州市西湖区文三路100号", app.text(R.id.tv_location));
		app.click(R.id.tv_clock);
		app.settle();
		assertEquals("打卡成功", app.toast());
		assertTrue(app.text(R.id.tv_records).startsWith("上班签到 "));

		// out of the office's 500 m: the field clock-in
		app.current().finish();
		app.back();
		// Ningbo lies about 140 km from the first fix, far past 500 m, so this punch should count
		// as in the field.
		locateAt(29.8683, 121.544, "宁波市鄞州区天童路200号");
		app.click(R.id.ll_clock);
		app.settle();
		app.click(R.id.tv_clock);
		app.settle();
		// Today's records are those whose desc equals today's date in CommonUtils.YYYYMMDD format.
		JsonArray today = app.server.filter("attendances", Map.of("userId", "u3", "desc", CommonUtils.getStrDate(System.currentTimeMillis(), CommonUtils.YYYYMMDD)));
		assertEquals(2, today.size());
		// The office punch is within range (isBeyond 0); the field punch is beyond it (1) and
		// carries toOrOff 2.
		assertEquals("0", s(today.get(0).getAsJsonObject(), "isBeyond"));
		assertEquals("1", s(today.get(1).getAsJsonObject(), "isBeyond"));
		assertEquals("2", s(today.get(1).getAsJsonObject(), "toOrOff"));
	}

	private static void locateAt(double lat, double lng, String street) {
		// Sets the GPS provider's last known fix and enables the provider. It also gives Street
		// the address its lookups return, so the coordinates reach only the location manager.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Street.address = new Address(Locale.CHINA);
		Street.address.setAddressLine(0, street);
	}

	/** The device's geocoder: the street of the place the test stands at. */
	@Implements(Geocoder.class)
	public static class Street {
		/**
		 * Static, so one address serves every Geocoder until locateAt replaces it; if it is never
		 * set, lookups return a list holding null.
		 */
		static Address address;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return Collections.singletonList(address);
		}
	}

	@Test
	public void businessTrip() {
		open("13800000003", R.id.ll_businessTripApply);
		app.type(R.id.et_tripPlace, "宁波");
		app.type(R.id.et_tripReason, "拜访车商");
		pick(R.id.tv_startDatetime, YEAR, 4, 1, 9, 0);
		pick(R.id.tv_endDatetime, YEAR, 4, 2, 18, 0);
		JsonObject a = submit("出差申请");
		assertEquals("宁波", s(a, "tripPlace"));
		// The end is stored with slashes, as in the leave test.
		assertEquals(YEAR + "/04/02 18:00", s(a, "endDatetime"));
	}

	@Test
	public void overtimeCountsItsHoursOutsideWorkingTime() {
		open("13800000003", R.id.ll_overtimeApply);
		// Friday 17:00-20:00: the hour to 18:00 is working time
		pick(R.id.tv_startDatetime, YEAR, 3, FRIDAY.getDayOfMonth(), 17, 0);
		pick(R.id.tv_endDatetime, YEAR, 3, FRIDAY.getDayOfMonth(), 20, 0);
		assertEquals("2", app.text(R.id.tv_duration));
		// Saturday 10:00-16:00: no working day, all of it counts
		pick(R.id.tv_endDatetime, YEAR, 3, FRIDAY.getDayOfMonth() + 1, 16, 0);
		// The end is moved first so it stays after the start at each step. Moving the start to
		// Saturday 10:00 first would put it after the Friday 20:00 end.
		pick(R.id.tv_startDatetime, YEAR, 3, FRIDAY.getDayOfMonth() + 1, 10, 0);
		assertEquals("6", app.text(R.id.tv_duration));
		app.type(R.id.et_overtimeReason, "月底放款");
		// The stored duration matches the shown one, 10:00 to 16:00 being 6 hours.
		assertEquals("6", s(submit("加班申请"), "duration"));
	}

	@Test
	public void attendanceMendOffersTodaysMissingCards() {
		open("13800000003", R.id.ll_attendanceMendApply);
		String today = CommonUtils.getStrDate(System.currentTimeMillis(), CommonUtils.YYYYMMDD);
		// The mend date starts filled in with today.
		assertEquals(today, app.text(R.id.tv_mendDate));
		chooseFirst(R.id.tv_mendType);
		assertEquals("上午上班卡", app.text(R.id.tv_mendType));
		app.type(R.id.et_mendReason, "忘记打卡");
		JsonObject a = submit("补卡申请");
		assertEquals(today, s(a, "mendDate"));
		assertEquals("上午上班卡", s(a, "mendType"));
	}

	@Test
	public void reimbursementAddsItsItemsWithTheirReceipts() {
		Activity form = open("13800000003", R.id.ll_reimburseApply);
		// Each item gets its receipt photo first, then its fields, and tv_add moves it into the
		// list: 120.5 + 80 = 200.5 in all.
		for (String fee : new String[]{"120.5", "80"}) {
			attachPhoto(form);
			pick(R.id.tv_occurDate, YEAR, 1, 5);
			app.type(R.id.et_reimbuseReason, "交通费");
			app.type(R.id.et_billsQty, "1");
			app.type(R.id.et_reimburseFee, fee);
			app.click(R.id.tv_add);
		}
		assertEquals("200.5", app.text(R.id.tv_totalFee));
		JsonObject a = submit("报销申请");
		assertEquals("200.5", s(a, "totalFee"));
		// The first item's photos path, which contains no comma, comes before its fee of 120.5 in
		// the dtls string.
		assertTrue(s(a, "dtls").matches(".*\"photos\":\"uploads/[^,]*\".*\"reimburseFee\":\"120.5\".*"));
	}

	@Test
	public void reimbursementRefusesAFeeThatIsNoNumber() {
		open("13800000003", R.id.ll_reimburseApply);
		pick(R.id.tv_occurDate, YEAR, 1, 5);
		app.type(R.id.et_reimbuseReason, "交通费");
		app.type(R.id.et_billsQty, "1");
		app.type(R.id.et_reimburseFee, ".");
		app.click(R.id.tv_add);
		assertEquals("请填写正确的报销金额", app.toast());
		// A lone dot is refused, so the item list stays empty.
		assertEquals(0, ((RecyclerView) app.current().findViewById(R.id.rv_list)).getAdapter().getItemCount());
	}

	@Test
	public void loan() {
		open("13800000003", R.id.ll_loanApply);
		app.type(R.id.et_loanAmt, "5000");
		app.type(R.id.et_loanReason, "备用金");
		pick(R.id.tv_repayDate, YEAR, 6, 30);
		JsonObject a = submit("借款申请");
		assertEquals("5000", s(a, "loanAmt"));
		// Date-only fields are stored with dashes, unlike the date-times.
		assertEquals(YEAR + "-06-30", s(a, "repayDate"));
	}

	@Test
	public void regularisation() {
		open("13800000003", R.id.ll_regularizationApply);
		pick(R.id.tv_entryDate, YEAR, 1, 4);
		pick(R.id.tv_regularDate, YEAR, 4, 4);
		app.type(R.id.et_workSummary, "试用期完成放款20单");
		assertEquals(YEAR + "-04-04", s(submit("转正申请"), "regularDate"));
	}

	@Test
	public void transfer() {
		open("13800000003", R.id.ll_transferPosition);
		app.type(R.id.et_newPosition, "贷后专员");
		pick(R.id.tv_transferDate, YEAR, 5, 1);
		app.type(R.id.et_transferReason, "个人发展");
		assertEquals("贷后专员", s(submit("调岗申请"), "newPosition"));
	}

	@Test
	public void resignation() {
		open("13800000003", R.id.ll_dimissionApply);
		pick(R.id.tv_dimissionDate, YEAR, 2, 28);
		app.type(R.id.et_dimissionReason, "回老家");
		app.type(R.id.et_handoverUserName, "钱催收");
		assertEquals("钱催收", s(submit("离职申请"), "handoverUserName"));
	}

	@Test
	public void vehicleUseTakesAFreeCar() {
		open("13800000003", R.id.ll_vehicleUse);
		// Row 1's car is in use and is refused; row 0, car1, is free and taken.
		clickRow(R.id.rv_car, 1);
		assertEquals("该车辆使用中", app.toast());
		clickRow(R.id.rv_car, 0);
		app.type(R.id.et_useReason, "外访客户");
		app.type(R.id.et_destination, "萧山");
		pick(R.id.tv_startDatetime, YEAR, 3, 3, 9, 0);
		pick(R.id.tv_endDatetime, YEAR, 3, 3, 17, 0);
		assertEquals("car1", s(submit("用车申请"), "carId"));
	}

	@Test
	public void articlesUseListsTheChosenArticles() {
		open("13800000003", R.id.ll_articlesUse);
		// Row 1 is A4打印纸; an amount of 2 is added as a line of the dtls list.
		clickRow(R.id.rv_article, 1);
		app.type(R.id.et_assetAmt, "2");
		app.click(R.id.tv_add);
		app.type(R.id.et_reason, "打印合同");
		assertTrue(s(submit("物品领用"), "dtls").contains("\"assetName\":\"A4打印纸\",\"assetAmt\":\"2\""));
	}

	@Test
	public void sealSendsTheChosenCodes() {
		open("13800000003", R.id.ll_seal);
		app.type(R.id.et_fileName, "车商合作协议");
		app.type(R.id.et_fileAmt, "2");
		chooseFirst(R.id.tv_fileType);
		chooseFirst(R.id.tv_sealType);
		// The label 合同 is shown, while the code 1 is what gets stored, as with the file type.
		assertEquals("合同", app.text(R.id.tv_sealType));
		JsonObject a = submit("用章申请");
		assertEquals("1", s(a, "fileType"));
		assertEquals("1", s(a, "sealType"));
	}

	@Test
	public void purchaseTotalsItsItems() {
		open("13800000003", R.id.ll_purchase);
		app.type(R.id.et_materialName, "文件夹");
		app.type(R.id.et_specification, "A4");
		app.type(R.id.et_purchaseAmt, "3");
		app.type(R.id.et_signalPrice, "2.5");
		app.click(R.id.tv_add);
		// 3 × 2.5 gives 7.50, shown and stored with two decimals, unlike the reimbursement total.
		assertEquals("7.50", app.text(R.id.tv_totalAmt));
		app.type(R.id.et_reason, "归档用");
		assertEquals("7.50", s(submit("采购申请"), "totalAmt"));
	}

	@Test
	public void checksStopAtTheFirstEmptyField() {
		open("13800000003", R.id.ll_askforleave);
		// Each submit names the first empty field in order: the leave type, then, once type and
		// reason are filled, the start time.
		app.click(R.id.tv_submit);
		assertEquals("请选择请假类型", app.toast());
		chooseFirst(R.id.tv_leaveType);
		app.type(R.id.et_leaveReason, "看病");
		app.click(R.id.tv_submit);
		assertEquals("请选择开始时间", app.toast());
		app.current().finish();
		app.back();
		app.click(R.id.ll_businessTripApply);
		app.settle();
		app.type(R.id.et_tripPlace, "宁波");
		app.click(R.id.tv_submit);
		assertEquals("请填写出差事由", app.toast());
		// u3 still has two applications on the server, so none of the three refused submits was
		// stored.
		assertEquals(2, app.server.filter("officeApplies", Map.of("userId", "u3")).size());
	}

	@Test
	public void anEndBeforeTheStartIsRefusedAndCleared() {
		open("13800000003", R.id.ll_askforleave);
		pick(R.id.tv_startDatetime, YEAR, 3, 2, 9, 0);
		// An end a day before the start is refused, and both the end and the duration are left
		// empty.
		pick(R.id.tv_endDatetime, YEAR, 3, 1, 9, 0);
		assertEquals("结束时间需晚于开始时间", app.toast());
		assertEquals("", app.text(R.id.tv_endDatetime));
		assertEquals("", app.text(R.id.tv_duration));
	}

	@Test
	public void anApplicantWithNoApproverIsRefused() {
		// the regional head has no leader on the server
		Activity form = open("13800000004", R.id.ll_loanApply);
		// The signed-in user here is u4, for whom the server finds no approver, so the refusal
		// comes from the server and the form stays open.
		app.type(R.id.et_loanAmt, "5000");
		app.type(R.id.et_loanReason, "备用金");
		pick(R.id.tv_repayDate, YEAR, 6, 30);
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("未设置审批人，请联系管理员", app.toast());
		assertFalse(form.isFinishing());
	}
}
