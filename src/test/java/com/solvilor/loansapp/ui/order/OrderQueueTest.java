/*
 * Drives the order screens through AppDriver: it signs in by phone number, steps from the business
 * home into a loan product's queue, and reads the order lists held on that queue's pager tabs. The
 * package-visible static helpers openQueue, tab and clickRow carry each test from sign-in to a
 * row. Each test then does one of three things: checks the lists against the server data, changes
 * a record through app.server and refreshes, or follows a row to the screen it starts and reads
 * that screen's views. Each test gets a fresh driver in setUp, and tearDown stops it.
 */
package com.solvilor.loansapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.ui.homepage.AuditRemainActivity;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.To_investigationActivity;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view1;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view3;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view4;
import com.solvilor.loansapp.ui.order.fieldspecialist.FieldOrdersActivity;
import com.solvilor.loansapp.widget.MyGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A loan product's order queues, the order search and the order hub with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueueTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** From the business home: the first loan product's queue. */
	static LoanActivity openQueue(AppDriver app, String phone) {
		// Delegates with place 0, so both overloads share one route through the home grid.
		return openQueue(app, phone, 0);
	}

	/** From the business home: the queue of the home's loan product at that place (0 二手车贷, 1 二手车抵押贷). */
	static LoanActivity openQueue(AppDriver app, String phone, int product) {
		app.home(phone);
		// The business tab leads to the product grid, and settle lets the grid lay out before its
		// children are read.
		app.click(R.id.tv_business);
		app.settle();
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview);
		// getChildAt(product) needs the grid's item views in place, which the settle before it
		// provides; the id passed is 0.
		grid.performItemClick(grid.getChildAt(product), product, 0);
		// The cast throws ClassCastException if the tap led anywhere but LoanActivity, so a wrong
		// route fails here.
		return (LoanActivity) app.settle();
	}

	/** Turns the queue's pager to the tab and answers its list. */
	static ListView tab(AppDriver app, int index) {
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		// A limit of 2 keeps every page within two of the current one attached, so for indices 0
		// to 2 all pages up to the one asked for exist as children.
		pager.setOffscreenPageLimit(2);
		pager.setCurrentItem(index, false);
		// Idling the main looper lets the page turn finish before the children are read.
		ShadowLooper.idleMainLooper();
		List<View> pages = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
		// The pager's child order need not match page order, so pages are sorted by left edge;
		// after sorting, list index i is page i, which holds only while pages 0 to index are all
		// attached.
		pages.sort(Comparator.comparingInt(View::getLeft));
		return pages.get(index).findViewById(R.id.lv_list);
	}

	/** Clicks the row of the customer's order in the list. */
	static void clickRow(ListView list, String customer) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof OrderObj && customer.equals(((OrderObj) item).getCustomer())) {
				// The row view is null and the position doubles as the id.
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Fails with the missing customer's name rather than with a later null or index error.
		throw new AssertionError(customer + " not listed");
	}

	/**
	 * Collects customer names in list order, skipping any adapter item that is not an OrderObj.
	 */
	private static List<String> customers(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof OrderObj) out.add(((OrderObj) list.getAdapter().getItem(i)).getCustomer());
		return out;
	}

	private Class<?> nextStarted() {
		// peek leaves the intent queued, so a test that checks two rows in turn must consume the
		// first with getNextStartedActivity.
		Intent next = shadowOf(app.current()).peekNextStartedActivity();
		// Null when nothing was started or when the intent names no component.
		return next == null ? null : next.getComponent() == null ? null : classOf(next);
	}

	private static Class<?> classOf(Intent i) {
		try {
			// Loads the started screen's class by name so it can be compared with assertSame; a
			// name that can't be loaded is rethrown as IllegalStateException.
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The salesman's queue is read on tabs 0, 1 and 2; the middle tab shows ten rows at first, and
	 * the single onLoad adds rows 10 to 13, fourteen in all.
	 */
	@Test
	public void queueTabsLoadMoreRefreshAndRouteRows() {
		LoanActivity queue = openQueue(app, "13800000003");
		assertEquals("[郑浩, 客户5]", customers(tab(app, 0)).toString());
		assertEquals("[客户6]", customers(tab(app, 2)).toString());
		ListView mine = tab(app, 1);
		assertEquals(10, customers(mine).size());
		// newest first, his orders with the head among them; pulling up for more: the 11th to 14th, his oldest last
		assertEquals("胡洁", customers(mine).get(0));
		queue.onLoad();
		app.settle();
		assertEquals("[孙浩, 客户7, 客户6, 客户5]", customers(mine).subList(10, 14).toString());
		// rows open the screen of the order's state
		clickRow(mine, "赵磊");
		assertSame(To_investigationActivity.class, nextStarted());
		// Consumes the intent the first click started, so nextStarted sees the second.
		shadowOf(queue).getNextStartedActivity();
		clickRow(mine, "孙丽");
		assertSame(AuditRemainActivity.class, nextStarted());
		shadowOf(queue).getNextStartedActivity();
		// the to-do order moves on at the server: a refresh of the tab shows it gone
		app.server.find("orders", "tid", "o5").addProperty("state", "02");
		// The tab is turned before each onRefresh, so that the refresh and the check after it
		// concern the same page.
		tab(app, 0);
		queue.onRefresh();
		app.settle();
		assertEquals("[郑浩]", customers(tab(app, 0)).toString());
		tab(app, 2);
		queue.onRefresh();
		app.settle();
		assertEquals("[客户6, 客户5]", customers(tab(app, 2)).toString());
	}

	/**
	 * An empty search is refused with a toast and stays on SearchActivity; searching 陈 lists one
	 * order, and its row opens FieldOrdersActivity for that customer.
	 */
	@Test
	public void searchFindsTheUsersOrdersByName() {
		app.home("13800000001");
		app.click(R.id.iv_search);
		app.settle();
		assertSame(SearchActivity.class, app.current().getClass());
		EditText et = app.current().findViewById(R.id.et_search);
		// Focus is set both on the view and in the shadow activity before the editor action is
		// sent.
		et.requestFocus();
		shadowOf(app.current()).setCurrentFocus(et);
		et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入需要搜索的内容", app.toast());
		et.setText("陈");
		et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertSame(SearchResultActivity.class, app.settle().getClass());
		ListView result = app.current().findViewById(R.id.lv_list);
		assertEquals("[陈静]", customers(result).toString());
		clickRow(result, "陈静");
		assertSame(FieldOrdersActivity.class, app.settle().getClass());
		assertEquals("陈静", ((TextView) app.current().findViewById(R.id.tv_name)).getText().toString());
	}

	/**
	 * The fixed 360×640 dp screen gives the views real sizes, which the height check at the end
	 * needs.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void orderHubShowsTheOrdersFourTabs() {
		openQueue(app, "13800000003");
		clickRow(tab(app, 2), "客户6");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals("订单号：SN20260006", ((TextView) app.current().findViewById(R.id.tv_orderno)).getText().toString());
		assertEquals("完成审批", ((TextView) app.current().findViewById(R.id.tv_title)).getText().toString());
		FrameLayout content = app.current().findViewById(R.id.fl_content);
		// Each tab replaces fl_content's single child, so child 0 is cast to the view class of the
		// tab shown; a wrong tab fails the cast.
		To_submit_view1 credit = (To_submit_view1) content.getChildAt(0);
		assertEquals("客户6", ((TextView) credit.findViewById(R.id.loan_name_tv).findViewById(R.id.public_edittext_1)).getText().toString());
		app.click(R.id.tv_tab3);
		To_submit_view3 materials = (To_submit_view3) content.getChildAt(0);
		assertEquals(5, ((androidx.recyclerview.widget.RecyclerView) materials.findViewById(R.id.gv_recyclerview)).getAdapter().getItemCount());
		app.click(R.id.tv_tab4);
		To_submit_view4 loan = (To_submit_view4) content.getChildAt(0);
		// the loan 142800 at its rate 8.5% a year (its product prd1 adjusts no principal), in 36 equal instalments
		assertEquals(36, loan.getmRepaymentVo().getRepaymentList().size());
		// 36 payments of 4507.84 make 162282.24, which is the principal 142800 plus 19482.24
		// interest.
		assertEquals("162282.24", loan.getmRepaymentVo().getTotalAmount().toPlainString());
		// no price share for this order; the repayment plan shows when the amount is tapped, sharing the screen with the form
		View plan = loan.findViewById(R.id.repayment_play);
		assertFalse(plan.isShown() || loan.findViewById(R.id.ll_zhanbi_precent).isShown());
		loan.findViewById(R.id.loan_jine_1).performClick();
		app.settle();
		// Integer division: once shown, the plan takes half of the tab's height.
		assertEquals(loan.getHeight() / 2, plan.getHeight());
	}

	/**
	 * 客户5's order on tab 0 opens the same hub, but with the fourth tab and the approve button
	 * hidden.
	 */
	@Test
	public void hubOfAnOrderWithoutLoanTermsHasNoLoanTab() {
		openQueue(app, "13800000003");
		clickRow(tab(app, 0), "客户5");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals(View.GONE, app.current().findViewById(R.id.tv_tab4).getVisibility());
		assertEquals(View.GONE, app.current().findViewById(R.id.tv_approve).getVisibility());
	}
}
