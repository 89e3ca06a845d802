/*
 * Walks the message centre from the business home's bell. Each kind of notice lists its items,
 * opening the order kind marks its messages read on the server, and tapping an item opens the
 * screen it refers to. setUp signs in by phone and opens the business home. open taps the bell,
 * asserts MessageActivity, taps one kind and returns that kind's list.
 */
package com.solvilor.loansapp.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.latentguest.LatentDetailsActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.yuedianqian.YDQOrderDetailsActivity;
import com.solvilor.loansapp.ui.yuegeche.YOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** L1: the salesman reads the notices of each kind from the business home's bell. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
		app.home("13800000003");
		app.click(R.id.tv_business);
		app.settle();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	private ListView open(int kind) {
		app.click(R.id.iv_msg);
		// Every kind is reached through MessageActivity, so a test that backs out to it can tap
		// another kind without reopening the bell.
		assertSame(MessageActivity.class, app.settle().getClass());
		app.click(kind);
		app.settle();
		return app.current().findViewById(R.id.lv_list);
	}

	@Test
	public void orderNoticesAreReadAndOpenTheirQueue() {
		Activity home = app.current();
		assertEquals(View.VISIBLE, home.findViewById(R.id.iv_dot).getVisibility());
		ListView list = open(R.id.ll_order_msg);
		// Footer views are subtracted, so the count is the two order notices alone.
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("订单待提交贷款信息", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msgtitle)).getText().toString());
		// After the order list opens, u3 has no unread message on the server. The home's dot then
		// hides once the action.refresh broadcast has been handled.
		assertEquals(0, app.server.filter("messages", Map.of("userId", "u3", "isRead", "0")).size());

		// the home reloads the user: no unread notice is left
		home.sendBroadcast(new Intent("action.refresh"));
		app.settle();
		assertEquals(View.GONE, home.findViewById(R.id.iv_dot).getVisibility());

		// a notice of a product opens its queue, one of an order the order in the hub
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertSame(LoanActivity.class, app.settle().getClass());
		// A product notice passes the product as a HashMap in the data extra, and its titles entry
		// names the product.
		assertEquals("乘用新车分期", ((HashMap<?, ?>) app.current().getIntent().getSerializableExtra("data")).get("titles"));
		app.current().finish();
		app.back();
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		// An order notice opens ToSubmit_Activity with the order's series_no, o6, in the same kind
		// of extra.
		assertEquals("o6", ((HashMap<?, ?>) app.current().getIntent().getSerializableExtra("data")).get("series_no"));
	}

	@Test
	public void latentNoticeOpensTheLead() {
		ListView list = open(R.id.ll_latent_msg);
		// The latent kind titles its screen 潜客通知, and its first item opens LatentDetailsActivity
		// for the lead.
		assertEquals("潜客通知", ((TextView) app.current().findViewById(R.id.tv_title)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertSame(LatentDetailsActivity.class, app.settle().getClass());
		assertEquals("孙潜客", ((TextView) app.current().findViewById(R.id.tv_title_name)).getText().toString());
	}

	@Test
	public void bookingNoticesOpenTheirBookings() {
		ListView list = open(R.id.ll_yuecar_msg);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertSame(YOrderDetailsActivity.class, app.settle().getClass());
		assertEquals("冯约车", app.text(R.id.tv_name));
		// The booking details and the booking list are both finished, so the next back lands on
		// the message centre.
		app.current().finish();
		app.back().finish();
		// the home's 其他 grid holds 约个车 and 约点钱: the message centre shows both kinds
		assertEquals(View.VISIBLE, app.back().findViewById(R.id.ll_yuecar_msg).getVisibility());
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_yuemoney_msg).getVisibility());
		app.click(R.id.ll_yuemoney_msg);
		list = app.settle().findViewById(R.id.lv_list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertSame(YDQOrderDetailsActivity.class, app.settle().getClass());
		// Unlike the other kinds, the 约点钱 details receive the booking id as a plain string extra,
		// not a map.
		assertEquals("y1", app.current().getIntent().getStringExtra("data"));
	}

	@Test
	public void overdueNoticeOffersTheCallAndAnEmptyKindSaysSo() {
		ListView list = open(R.id.ll_overdue_msg);
		// The overdue notice row shows the phone number to call.
		assertEquals("13900000005", ((TextView) list.getChildAt(0).findViewById(R.id.tv_tell)).getText().toString());
		app.current().finish();
		app.back();
		app.click(R.id.ll_collection_msg);
		app.settle();
		// The collection kind has no notices, so its screen shows the ll_nodata view.
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_nodata).getVisibility());
	}
}
