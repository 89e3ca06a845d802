/*
 * Robolectric tests drive the app through AppDriver: each signs in with a phone number, taps a
 * tile on the main screen and reads the rows of the lv_list RecyclerView on the screen that opens.
 * Two tests check the order and text of the sponsor and message lists. The third follows one
 * application from the waiting tab to its web page, calls the page's JavaScript bridge and posts
 * the approval to the server. It then pulls both tabs to refresh them and checks the server's
 * records and a search that finds nothing. setUp builds a fresh driver and tearDown stops it, so
 * no state carries between tests.
 */
package com.solvilor.loansapp.zhentianloansapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.ui.other.LookPicActivity;
import com.solvilor.loansapp.widget.public_webview2;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The office lists behind the 办公 tab: my applications, those waiting for me, office messages. */
@RunWith(RobolectricTestRunner.class)
public class OfficeListsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * Checks that sign-in lands on MainActivity before tapping, so a failed login fails here
	 * rather than at a missing view. settle returns the screen the tile opened, which callers read
	 * rows from.
	 */
	private Activity open(String phone, int tile) {
		assertSame(MainActivity.class, app.home(phone).getClass());
		app.click(tile);
		return app.settle();
	}

	/** The given text view of each row shown in the list (the refresh header has none). */
	private static List<String> rows(View root, int id) {
		RecyclerView list = root.findViewById(R.id.lv_list);
		List<String> out = new ArrayList<>();
		// Only rows currently laid out are children, and the header is skipped, so index i here is
		// not the index in the returned list. With child 0 the header, child 2 is entry 1 of the
		// result.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView tv = list.getChildAt(i).findViewById(id);
			if (tv != null) out.add(tv.getText().toString());
		}
		return out;
	}

	@Test
	public void sponsorListShowsMyApplicationsNewestFirst() {
		Activity list = open("13800000003", R.id.ll_sponsorlist);
		assertEquals("[请假申请, 出差申请]", rows(list.getWindow().getDecorView(), R.id.tv_title).toString());
		assertEquals("[审批中, 完成审批]", rows(list.getWindow().getDecorView(), R.id.tv_status).toString());
		assertEquals("审批完成时间：2026-11-20 15:30", rows(list.getWindow().getDecorView(), R.id.tv_completeDate).get(1));
		// a row opens the application's page, where the approver's opinion shows
		((RecyclerView) list.findViewById(R.id.lv_list)).getChildAt(2).findViewById(R.id.ll_item).performClick();
		// Child 2 clicked above is the second row, 出差申请, since child 0 is the refresh header; its
		// flowTid is oa1 in the URL below.
		Activity page = app.settle();
		assertSame(public_webview2.class, page.getClass());
		// The SDK WebView is unwrapped to the platform WebView so Robolectric's shadow can report
		// the URL it last loaded.
		android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.product_webview_ww)).getView();
		assertEquals("http://office.example:8081/office-rest/approvalDetail.html?userId=u3&flowTid=oa1", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void anApprovalDoneOnItsPageLeavesTheList() throws Exception {
		Activity approve = open("13800000004", R.id.ll_approveList);
		// The waiting tab's view is the first child of fl_content; the done tab's view is read as
		// child 1 after tab2 is tapped.
		View waiting = ((android.view.ViewGroup) approve.findViewById(R.id.fl_content)).getChildAt(0);
		assertEquals("[申请人：王业务, 申请人：钱催收]", rows(waiting, R.id.tv_name).toString());
		// With rows present the no-data view stays hidden; the search at the end checks the
		// opposite case.
		assertEquals(View.GONE, waiting.findViewById(R.id.ll_nodata).getVisibility());

		RecyclerView list = waiting.findViewById(R.id.lv_list);
		// Child 1 is the first row, 王业务's application oa3, so once it is approved only 钱催收's row
		// should remain.
		list.getChildAt(1).findViewById(R.id.ll_item).performClick();
		Activity page = app.settle();
		assertSame(public_webview2.class, page.getClass());
		android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.product_webview_ww)).getView();
		assertEquals("http://office.example:8081/office-rest/approvalDetail.html?userId=u4&flowTid=oa3", shadowOf(web).getLastLoadedUrl());

		// the page shows an attached photo big through the app, then posts the approval
		Object zsinjs = shadowOf(web).getJavascriptInterface("zsinjs");
		Method lookBigImg = zsinjs.getClass().getMethod("lookBigImg", String.class, String.class);
		lookBigImg.setAccessible(true);
		// Arguments go in as strings, the way the page script sends them: a JSON array of photo
		// paths, then the index of the photo to show.
		lookBigImg.invoke(zsinjs, "[\"uploads/leave1.jpg\"]", "0");
		assertSame(LookPicActivity.class, app.settle().getClass());
		// Closing the viewer and going back returns to the approval page, which then serves as the
		// Context of the post below.
		app.current().finish();
		app.back();
		HttpUtil.httpPost(page, "zs/office/approvalManagement/approve", new HashMap<>(Map.of("userId", "u4", "flowTid", "oa3", "auditResult", "1", "opinion", "同意")));
		app.settle();
		page.finish();
		app.back();
		// The pull refresh makes the waiting list fetch again, so its rows reflect the approval
		// now stored on the server.
		pull(list);
		app.settle();
		assertEquals("[申请人：钱催收]", rows(waiting, R.id.tv_name).toString());
		app.click(R.id.tv_tab2);
		View done = ((android.view.ViewGroup) approve.findViewById(R.id.fl_content)).getChildAt(1);
		pull(done.findViewById(R.id.lv_list));
		app.settle();
		assertEquals("[请假申请, 出差申请]", rows(done, R.id.tv_title).toString());
		// The server copy of oa3 is checked directly, along with the notice written to the
		// applicant u3 as the third of u3's messages.
		assertEquals("完成审批", app.server.find("officeApplies", "tid", "oa3").get("auditStatus").getAsString());
		assertEquals("您的请假申请已通过审批", app.server.filter("officeMessages", Map.of("userId", "u3")).get(2).getAsJsonObject().get("content").getAsString());

		// a search (typed into the focused box) that finds nobody shows the no-data view
		shadowOf(approve).setCurrentFocus(done.findViewById(R.id.et_search));
		((TextView) done.findViewById(R.id.et_search)).setText("孙无名");
		done.findViewById(R.id.tv_searchBtn).performClick();
		app.settle();
		assertEquals("[]", rows(done, R.id.tv_title).toString());
		assertEquals(View.VISIBLE, done.findViewById(R.id.ll_nodata).getVisibility());
	}

	/** Pulls the list down past its refresh header and lets go. */
	private static void pull(RecyclerView list) {
		// All three events share one timestamp. The drag runs at x 100 from y 0 to y 1000, and the
		// events go straight to onTouchEvent, skipping touch dispatch and interception.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 1000, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
	}

	@Test
	public void officeMessagesNewestFirst() {
		Activity list = open("13800000003", R.id.rl_msg);
		// Newest first puts 放假通知 above 审批结果. In the next check, child 2 is 审批结果's row, because
		// child 0 is the refresh header.
		assertEquals("[放假通知, 审批结果]", rows(list.getWindow().getDecorView(), R.id.tv_msgtitle).toString());
		// a person's message shows the sender's last two characters
		assertEquals("区域", ((TextView) ((RecyclerView) list.findViewById(R.id.lv_list)).getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
	}
}
