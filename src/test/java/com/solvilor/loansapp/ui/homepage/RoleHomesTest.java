/*
 * Signs in with a seeded phone number through a new AppDriver per test and checks which home
 * screen that role lands on and what it shows. Field staff get a three-tab pager. The pages helper
 * lays its tabs out in on-screen order, and customers reads each tab's order names. The GPS role
 * gets a search screen. The business roles get a mine tab and a business grid whose sections
 * differ by role. One test edits the driver's server data before signing in, then stops and
 * restarts the server to make one load-more fail and the next succeed.
 */
package com.solvilor.loansapp.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Each role signs in and lands on its home, which shows what the server holds for it. */
@RunWith(RobolectricTestRunner.class)
public class RoleHomesTest {

	/**
	 * A new driver is built before each test and stopped after it.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void fieldStaffHomeListsEachTabsOwnOrders() {
		// assertSame on the class fails for a subclass as well as for another screen.
		assertSame(FirstActivity.class, app.home("13800000001").getClass());
		assertEquals("张外勤", app.text(R.id.tv_name));
		// pages also makes all three tabs exist, so customers can read each tab's adapter without
		// swiping to it.
		List<View> pages = pages(app.current());
		// 待签收订单 03 / 待办订单 01 / 已办订单 04, newest first
		assertEquals("[[客户1], [马琳, 何军, 冯雪, 杨帆, 陈静, 刘明, 客户4, 客户2], [客户3]]", customers(pages).toString());
		// Reading the rendered row view checks that the first tab's list is laid out, not only
		// that its adapter holds the order.
		ListView first = pages.get(0).findViewById(R.id.lv_list);
		assertEquals("客户1", ((TextView) first.getChildAt(0).findViewById(R.id.tv_customer)).getText().toString());
	}

	@Test
	public void fieldStaffLoadMoreAfterAFailedOneBringsTheNextPage() throws Exception {
		// three of 王业务's orders are handed to 张外勤 to do: 11 to-do orders, a page and one more
		for (String tid : new String[]{"o11", "o12", "o13"}) {
			// Each order is looked up and edited in place before home() signs in, so the very
			// first load already sees these three as the user's to-do orders.
			app.server.find("orders", "tid", tid).addProperty("userId", "u1");
			app.server.find("orders", "tid", tid).addProperty("state", "01");
		}
		// The cast is needed because onLoad is called on the activity directly below.
		FirstActivity home = (FirstActivity) app.home("13800000001");
		List<View> pages = pages(home);
		((ViewPager) home.findViewById(R.id.main_viewpager)).setCurrentItem(1, false);
		// Ten rows is the first page of the eleven to-do orders.
		assertEquals(10, customers(pages).get(1).size());
		// pulling up for more while the server is unreachable fails; once it is back, the next pull brings the 11th
		app.server.stop();
		home.onLoad();
		app.settle();
		app.server.start();
		home.onLoad();
		app.settle();
		// Eleven names: the eight from the first test plus 周强, 孙丽 and 赵磊. The reassigned orders
		// are placed by the list's ordering rather than appended at the end.
		assertEquals("[马琳, 何军, 冯雪, 周强, 孙丽, 赵磊, 杨帆, 陈静, 刘明, 客户4, 客户2]", customers(pages).get(1).toString());
	}

	/** The home's three order tabs, left to right. */
	private static List<View> pages(Activity home) {
		ViewPager pager = home.findViewById(R.id.main_viewpager);
		// A limit of 2 keeps the current page and both others attached. Idling the main looper
		// then lets the pager create them before its children are read.
		pager.setOffscreenPageLimit(2);
		ShadowLooper.idleMainLooper();
		List<View> pages = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
		// Pager children are not kept in tab order, so sorting by left edge gives the
		// left-to-right order of the tabs.
		pages.sort(Comparator.comparingInt(View::getLeft));
		return pages;
	}

	/**
	 * Returns one list per page, in the order of pages. An empty tab gives an empty list.
	 */
	private static List<List<String>> customers(List<View> pages) {
		List<List<String>> out = new ArrayList<>();
		for (View page : pages) {
			ListView lv = page.findViewById(R.id.lv_list);
			List<String> names = new ArrayList<>();
			// Adapter items that are not OrderObj are skipped, so only order rows count.
			for (int i = 0; i < lv.getAdapter().getCount(); i++)
				if (lv.getAdapter().getItem(i) instanceof OrderObj) names.add(((OrderObj) lv.getAdapter().getItem(i)).getCustomer());
			out.add(names);
		}
		return out;
	}

	@Test
	public void gpsHomeSearchesTheOrdersToCheck() {
		assertSame(GpsQueryHomeActivity.class, app.home("13800000002").getClass());
		assertEquals("李排查", app.text(R.id.tv_name));
		// With the field still empty, searching only raises a toast.
		app.click(R.id.tv_search);
		assertEquals("请输入需要搜索的内容", app.toast());
		app.type(R.id.et_search, "浙A10004");
		app.click(R.id.tv_search);
		app.settle();
		ListView list = app.current().findViewById(R.id.lv_list);
		// The plate matches exactly one order to check.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("客户4", ((TextView) list.getChildAt(0).findViewById(R.id.tv_loanspeople)).getText().toString());
		assertEquals("GPS0004", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gpsNo)).getText().toString());
	}

	@Test
	public void businessRolesGetOfficeMineAndTheirBusinessGrids() {
		// phone, name, 我的员工 shown, sections (loan products, post-loan, other) shown, potential customers in the drawer,
		// to-do orders of the first product
		String[][] roles = {
				{"13800000003", "王业务", "false", "true,false,true", "true", "2"},
				{"13800000004", "赵区域", "true", "true,true,false", "true", "3"},
				{"13800000005", "钱催收", "false", "false,true,false", "false", "0"}};
		// All three roles run on one driver; each home() call signs in the next phone number.
		for (String[] role : roles) {
			assertSame(MainActivity.class, app.home(role[0]).getClass());
			app.click(R.id.tv_mine);
			assertEquals(role[1], app.text(R.id.tv_name));
			// isShown is true only if the row and all its ancestors are visible, so this checks
			// the staff row as the mine tab shows it.
			assertEquals(Boolean.parseBoolean(role[2]), app.current().findViewById(R.id.ll_mystaff).isShown());

			app.click(R.id.tv_business);
			assertSame(HomePageActivity2_3_1.class, app.settle().getClass());
			assertEquals(role[1], app.text(R.id.tv_name));
			String[] sections = role[3].split(",");
			int[] ids = {R.id.ll_isJinjian, R.id.ll_isDaihou, R.id.ll_isOther};
			for (int i = 0; i < 3; i++)
				assertEquals(role[0] + " section " + i, Boolean.parseBoolean(sections[i]), app.current().findViewById(ids[i]).getVisibility() == View.VISIBLE);
			assertEquals(Boolean.parseBoolean(role[4]), app.current().findViewById(R.id.ll_potential_customer).getVisibility() == View.VISIBLE);
			// The grid is checked only when the loan products section shows. For 钱催收 it is hidden,
			// so that role's expected count of 0 is never compared.
			if (Boolean.parseBoolean(sections[0])) {
				// the product's badge counts the user's to-do orders on the server
				BizLoanTypeVo product = (BizLoanTypeVo) ((MyGridView) app.current().findViewById(R.id.homepage_gridview)).getAdapter().getItem(0);
				assertEquals("二手车贷", product.getBizName());
				// For example, 王业务 expects 2 to-do orders on 二手车贷 and 赵区域 expects 3.
				assertEquals(Integer.valueOf(role[5]), product.getTitleCount());
			}
		}
	}
}
