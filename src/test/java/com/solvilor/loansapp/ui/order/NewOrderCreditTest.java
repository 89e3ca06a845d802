package com.solvilor.loansapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddFillnlnfoActivity;
import com.solvilor.loansapp.widget.MyGridView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The salesman's new order: borrower from the ID card scan, its checks, the order on the server (C1, C2). */
@RunWith(RobolectricTestRunner.class)
public class NewOrderCreditTest {

	private AppDriver app;

	@BeforeClass
	public static void cards() {
		// what the OCR stand-in reads off the two sides of the card
		System.setProperty("stubs.ocr.idcard.front", "{\"姓名\":\"张三\",\"性别\":\"男\",\"民族\":\"汉\",\"住址\":\"浙江省杭州市西湖区文三路1号\",\"公民身份号码\":\"330106198503151238\"}");
		System.setProperty("stubs.ocr.idcard.back", "{\"签发机关\":\"杭州市公安局西湖分局\",\"签发日期\":\"20160101\",\"失效日期\":\"20360101\"}");
	}

	@AfterClass
	public static void noCards() {
		System.clearProperty("stubs.ocr.idcard.front");
		System.clearProperty("stubs.ocr.idcard.back");
	}

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** The salesman signs in and opens 贷款业务's first product, LoanActivity. */
	static Activity openLoans(AppDriver app) {
		app.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		app.logIn("13800000003", "123456");
		app.click(R.id.tv_right);
		app.settle();
		app.click(R.id.tv_business);
		app.settle();
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return app.settle();
	}

	private String text(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	/** Scans one side of the ID card: the picker's 扫描身份证, the camera's 拍照, then OCR and upload. */
	private void scan(int side) {
		app.click(side);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		app.advance(0);
		app.click(android.R.id.button1);
		app.backWithResult();
	}

	/** New order → 主贷人: both card sides scanned, phone, marriage, bank credit and risk package chosen. */
	private void fillBorrower() {
		assertSame(LoanActivity.class, openLoans(app).getClass());
		app.click(R.id.iv_add);
		assertSame(AddCustomerActivity.class, app.settle().getClass());
		app.click(R.id.ll_lender);
		assertSame(AddFillnlnfoActivity.class, app.settle().getClass());
		scan(R.id.iv_cardfront);
		scan(R.id.iv_cardinverse);
		assertEquals("张三", text(R.id.et_name));
		app.type(R.id.et_phone, "13912345678");
		app.click(R.id.ll_marriage);
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_2).performClick();
		app.click(R.id.ll_bankName);
		app.settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
		app.click(R.id.ll_risk);
		ListView packages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.set_product_ls);
		packages.getAdapter().getView(1, null, packages).findViewById(R.id.ll_product).performClick();
		assertEquals("已婚（双签） 工商银行杭州分行 高级套餐", text(R.id.tv_marriage) + " " + text(R.id.tv_bankName) + " " + text(R.id.tv_risk));
	}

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
		app.type(R.id.et_phone, "2391234");
		save();
		assertEquals("请输入正确的手机号", app.toast());
		app.type(R.id.et_phone, "13912345678");
		app.type(R.id.et_cardid, "330106198503151230");
		save();
		assertEquals("身份证号码不正确,请修改或重新扫描", app.toast());
		app.type(R.id.et_cardid, "330106198503151238");
		save();
		assertSame(AddCustomerActivity.class, app.backWithResult().getClass());
		assertEquals("张三", text(R.id.tv_lender));
	}

	@Test
	public void newOrderIsCreatedAndStandsInTheQueue() {
		fillBorrower();
		save();
		app.backWithResult();
		app.click(R.id.tv_submit);
		app.settle();
		assertEquals("订单创建成功", app.toast());
		assertSame(LoanActivity.class, app.backWithResult().getClass());

		JsonObject order = app.server.find("orders", "customer", "张三");
		assertEquals("u3 征信查询中 330106198503151238 13912345678", order.get("userId").getAsString() + " " + order.get("orderState").getAsString()
				+ " " + order.get("loanUserIdCard").getAsString() + " " + order.get("loanUserPhone").getAsString());
		JsonObject borrower = order.getAsJsonArray("lenderInfo").get(0).getAsJsonObject();
		assertEquals("cb1 pkg2 2", borrower.get("creditBankId").getAsString() + " " + borrower.get("curCreditPkg").getAsString() + " " + borrower.get("beMarrage").getAsString());
		// isCreate: the queue shows 我的订单, where the new order stands
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		assertEquals(1, pager.getCurrentItem());
		boolean shown = false;
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListAdapter rows = ((ListView) pager.getChildAt(i).findViewById(R.id.lv_list)).getAdapter();
			for (int j = 0; rows != null && j < rows.getCount(); j++)
				shown |= rows.getItem(j) instanceof OrderObj && "张三".equals(((OrderObj) rows.getItem(j)).getCustomer());
		}
		assertEquals(true, shown);
	}
}
