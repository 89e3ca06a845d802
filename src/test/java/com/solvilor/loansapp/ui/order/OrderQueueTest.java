package com.solvilor.loansapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view1;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view2;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view3;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view4;
import com.solvilor.loansapp.widget.MyGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order queues of a loan product, the order search and the order hub with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueueTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(System.out);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** Signs in (skipping the gesture setup) and opens the first loan product's queue from the business home. */
	private LoanActivity openQueue(String phone) {
		app.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		app.logIn(phone, "123456");
		app.click(R.id.tv_right);
		app.settle();
		app.click(R.id.tv_business);
		app.settle();
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return (LoanActivity) app.settle();
	}

	/** The list of the queue's tab (0 待办, 1 我的, 2 已审批). */
	private ListView tab(int index) {
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		return ((View) ((androidx.viewpager.widget.PagerAdapter) pager.getAdapter()).instantiateItem(pager, index)).findViewById(R.id.lv_list);
	}

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private View tabContent() {
		return ((FrameLayout) app.current().findViewById(R.id.fl_content)).getChildAt(0);
	}

	@Test
	public void orderHubShowsTheOrdersFourTabs() {
		openQueue("13800000003");
		ListView approved = tab(2);
		approved.performItemClick(null, 0, 0);
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals("订单号：SN20260006", text(app.current().getWindow().getDecorView(), R.id.tv_orderno));
		assertEquals("完成审批", text(app.current().getWindow().getDecorView(), R.id.tv_title));
		assertSame(To_submit_view1.class, tabContent().getClass());
		app.click(R.id.tv_tab2);
		assertSame(To_submit_view2.class, tabContent().getClass());
		app.click(R.id.tv_tab3);
		assertSame(To_submit_view3.class, tabContent().getClass());
		app.click(R.id.tv_tab4);
		assertSame(To_submit_view4.class, tabContent().getClass());
		app.print();
	}
}
