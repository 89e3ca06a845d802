/*
 * Tests the shared pickers and the picture viewer through screens opened straight by Intent after
 * signing in as the salesman. The class extends ToolScreens for its per-test AppDriver and its
 * tap, press, clickText and text helpers. Picking flows chain screens whose results travel back
 * one screen per app.result() call. The tests then read the picked value on the calling screen and
 * the record saved through app.server.
 */
package com.solvilor.loansapp.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.ui.order.createorder.AddCarTypeActivity;
import com.solvilor.loansapp.ui.order.createorder.CarTypeRecordActivity;
import com.solvilor.loansapp.ui.order.createorder.IntentionalVehicleActivity;
import com.solvilor.loansapp.ui.order.createorder.ModelActivity;
import com.solvilor.loansapp.ui.order.createorder.ProvincesCitysActivity;
import com.solvilor.loansapp.ui.other.cal.AddDealer_Activity;
import com.solvilor.loansapp.ui.other.cal.CarPrice_ValuationActivity;
import com.solvilor.loansapp.ui.other.cal.DealerDetailActivity;
import com.solvilor.loansapp.widget.L_text_edit;
import com.solvilor.loansapp.widget.Public_LinearLayout_4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The shared pickers and viewers, each through a tool screen that uses it (ToolsTest walks the way
 * to those screens): vehicle (P1) and region (P2) pickers, the picture viewer (P3); the small
 * dialogs (P4) run inside the tools' jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends ToolScreens {

	/** Signs in as the salesman and opens the screen with the "data" extra its caller gives. */
	void openAsSalesman(Class<?> screen, java.io.Serializable data) {
		// Login runs first, so the screen opened after it has a signed-in user; the data extra is
		// null for the valuation screen.
		app.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		app.logIn("13800000003", "123456");
		app.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", data));
		app.settle();
	}

	/**
	 * Picks brand row 2, the drawer's first series, then model row 1; two results carry the choice
	 * back through ModelActivity and the brand screen, and the valuation screen joins brand,
	 * series and model with |.
	 */
	@Test
	public void vehicleIsPickedByBrandSeriesAndModelOrEnteredByHand() {
		openAsSalesman(CarPrice_ValuationActivity.class, null);
		app.click(R.id.ll_cartype);
		assertSame(IntentionalVehicleActivity.class, app.settle().getClass());
		// brands by their first letter: 奥迪, 本田, 大众
		ListView brands = app.current().findViewById(R.id.lv_list);
		tap(brands, 2, R.id.tv_text);
		app.settle();
		tap(app.current().findViewById(R.id.lv_drawerlist), 0, R.id.tv_text);
		assertSame(ModelActivity.class, app.settle().getClass());
		tap(app.current().findViewById(R.id.lv_list), 1, R.id.ll_item);
		// One app.result() call for each screen the choice passes back through.
		app.result();
		app.result();
		assertEquals("大众|朗逸|2019款 1.5L 自动风尚版", text(R.id.tv_cartype));

		// by hand, from an earlier manual entry
		app.click(R.id.ll_cartype);
		app.settle();
		app.click(R.id.tv_addcartype);
		assertSame(AddCarTypeActivity.class, app.settle().getClass());
		// Asking with no brand is refused before the record list is used.
		app.click(R.id.ll_inquiry);
		assertEquals("请填写车辆品牌", app.toast());
		app.click(R.id.tv_right);
		assertSame(CarTypeRecordActivity.class, app.settle().getClass());
		// Picking an earlier entry fills the brand and series, so only the model is typed.
		clickText("英朗");
		app.result();
		((L_text_edit) app.current().findViewById(R.id.ed_carmodel)).getL2_Ed_01().setText("2019款 18T 自动豪华型");
		app.click(R.id.ll_inquiry);
		app.settle();
		// After the submit, two results return through AddCarTypeActivity and the vehicle picker,
		// and carModelRecords then holds the new model under series 英朗.
		app.result();
		app.result();
		assertEquals("别克|英朗|2019款 18T 自动豪华型", text(R.id.tv_cartype));
		assertEquals("英朗", app.server.find("carModelRecords", "vmodel", "2019款 18T 自动豪华型").get("vserial").getAsString());
	}

	@Test
	public void dealerGetsItsCityFromTheRegionPicker() {
		// The u3 extra comes back as the saved dealer's createBy.
		openAsSalesman(AddDealer_Activity.class, "u3");
		app.click(R.id.ll_city);
		assertSame(ProvincesCitysActivity.class, app.settle().getClass());
		// provinces by pinyin: 安徽, 江苏, 浙江
		ListView provinces = app.current().findViewById(R.id.provinces_listview);
		// Province row 2 loads its cities into citys_listview, and city row 0 returns to the form.
		provinces.performItemClick(provinces, 2, 0);
		app.settle();
		tap(app.current().findViewById(R.id.citys_listview), 0, R.id.provinces_tv);
		app.result();
		assertEquals("杭州", text(R.id.tv_city));
		// the city chosen is offered first next time
		app.click(R.id.ll_city);
		app.settle();
		// The reopened picker shows ll_pcity with the last city; finishing it by hand and going
		// back returns to the form with no new choice.
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_pcity).getVisibility());
		app.current().finish();
		app.back();

		// The checks run one at a time: the missing name is reported first, then the seven-digit
		// phone, and only the full form is sent.
		app.click(R.id.public_botoom_2_tv);
		assertEquals("请填写经销商名称", app.toast());
		((Public_LinearLayout_4) app.current().findViewById(R.id.sales_name)).getEditText_4().setText("杭州新达汽车");
		((Public_LinearLayout_4) app.current().findViewById(R.id.charger_phone)).getEditText_4().setText("1390000");
		app.click(R.id.public_botoom_2_tv);
		assertEquals("负责人手机号码不正确", app.toast());
		((Public_LinearLayout_4) app.current().findViewById(R.id.charger_phone)).getEditText_4().setText("13900000041");
		((Public_LinearLayout_4) app.current().findViewById(R.id.linkman_name)).getEditText_4().setText("周联系");
		((Public_LinearLayout_4) app.current().findViewById(R.id.linkman_tel)).getEditText_4().setText("13900000042");
		app.click(R.id.public_botoom_2_tv);
		// The submit asks in an alert, and pressing its negative button here leads to the save
		// checked below.
		press(DialogInterface.BUTTON_NEGATIVE);
		app.settle();
		JsonObject dealer = app.server.find("distributors", "name", "杭州新达汽车");
		assertEquals("杭州", dealer.get("cityName").getAsString());
		assertEquals("u3", dealer.get("createBy").getAsString());
		assertEquals("周联系", dealer.get("contactor").getAsString());
		assertEquals("13900000042", dealer.get("contactorPhone").getAsString());
		assertEquals(1, dealer.get("state").getAsInt());
		// The form sets result code -1, which is Activity.RESULT_OK.
		assertEquals(-1, shadowOf(app.current()).getResultCode());
	}

	@Test
	public void dealerPictureOpensInTheViewer() {
		// flag 0 and vtid ds1 are the extras passed for dealer ds1.
		HashMap<String, Object> data = new HashMap<>();
		data.put("flag", 0);
		data.put("vtid", "ds1");
		openAsSalesman(DealerDetailActivity.class, data);
		tap(app.current().findViewById(R.id.photos_first), 0, R.id.ll_img);
		assertSame(LookPicturesActivity.class, app.settle().getClass());
		ViewPager pager = app.current().findViewById(R.id.bp_Pic);
		// The dealer's single picture gives the viewer one page, opened at index 0.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
	}
}
