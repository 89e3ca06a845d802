package com.ellezo.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellezo.sign.view.DrawingView;
import com.icbc.bas.face.main.BASFaceActivity;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.widget.MyGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** E-signing an order's contract (电子签约) from the order's hub, with the ICBC face check. */
@RunWith(RobolectricTestRunner.class)
public class ESignTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// No log: screens are not printed.
		app = new AppDriver(null);
		// Granted up front, so no permission request stops the camera or storage steps.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** Signs in as the salesman, opens the customer's order in the loan product's queue, then 查看合同 on its hub. */
	private Activity signScreen(String customer) {
		app.home("13800000003");
		app.click(R.id.tv_business);
		app.settle();
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		app.settle();
		// the queue's three tabs loaded side by side
		((ViewPager) app.current().findViewById(R.id.main_viewpager)).setOffscreenPageLimit(2);
		app.settle();
		// A customer that is not found is not reported here; the assertSame below fails instead.
		order(app.current().getWindow().getDecorView(), customer);
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		FrameLayout content = app.current().findViewById(R.id.fl_content);
		// The hub's page is the first child of fl_content.
		content.getChildAt(0).findViewById(R.id.ll_electronic).performClick();
		app.settle();
		return answer();
	}

	/** Clicks the customer's row in whichever queue tab lists it. */
	private static boolean order(View v, String customer) {
		if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				Object item = list.getAdapter().getItem(i);
				// Position and id are both i. No row view is passed.
				if (item instanceof OrderObj && customer.equals(((OrderObj) item).getCustomer())) return list.performItemClick(null, i, i);
			}
		} else if (v instanceof ViewGroup) {
			// Depth first; the search stops at the first list that clicks the customer.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (order(((ViewGroup) v).getChildAt(i), customer)) return true;
		}
		return false;
	}

	/** Lets the e-sign server answer: runs the looper while a request's loading dialog shows. */
	private Activity answer() {
		// At most 300 rounds of a settle plus a 20 ms sleep. Ends early once the latest dialog is
		// gone, hidden, or is not a loading dialog (no tipTextView).
		for (int i = 0; i < 300; i++) {
			app.settle();
			Dialog d = ShadowDialog.getLatestDialog();
			if (d == null || !d.isShowing() || d.findViewById(R.id.tipTextView) == null) break;
			SystemClock.sleep(20);
		}
		return app.current();
	}

	/** Taps the signer of the contract in the sign list. */
	private void signer(int contract, int task) {
		RecyclerView list = app.current().findViewById(R.id.recyclerView);
		// getChildAt() finds rows only after a layout pass, so one is forced at a fixed 480 x
		// 2000.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		// contract and task count laid-out children, not adapter positions.
		RecyclerView tasks = list.getChildAt(contract).findViewById(R.id.recycler_view);
		tasks.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
		tasks.layout(0, 0, 480, 900);
		tasks.getChildAt(task).performClick();
		answer();
	}

	private static void draw(View pad) {
		long t = SystemClock.uptimeMillis();
		// A single stroke from (10,10) to (80,40) over 20 ms, so the pad holds a signature when
		// saved.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 40, 0));
	}

	@Test
	public void borrowerPassesTheFaceCheckAndSignsTheOrdersContracts() {
		// the mortgage contract was signed before: only the loan contract is signed again
		app.server.find("signTasks", "tid", "st2").addProperty("status", "1");
		app.server.find("signTasks", "tid", "st2").addProperty("signPic", "uploads/earlier.png");
		Activity enter = signScreen("客户5");
		assertSame(EnterActivity.class, enter.getClass());
		assertEquals("o5", ((TextView) enter.findViewById(R.id.tv_order)).getText().toString());
		// The first contract's first signer.
		signer(0, 0);
		// the ICBC face check: its photo goes up, then the face and real-name checks pass
		assertSame(BASFaceActivity.class, app.current().getClass());
		app.click(android.R.id.button1);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.settle();
		// Returns from the face check with its result, which the sign screen then acts on.
		app.result();
		assertSame(AuthenticationSignActivity.class, answer().getClass());
		assertEquals("姓名：客户5", ((TextView) app.current().findViewById(R.id.tv_name)).getText().toString());
		app.click(R.id.btn_sign);
		// the confirmation lists only the contract still to be signed
		assertEquals("《个人汽车消费贷款合同》", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confrim).performClick();
		app.settle();
		Dialog sheet = ShadowDialog.getLatestDialog();
		draw(sheet.findViewById(R.id.img_screenshot));
		sheet.findViewById(R.id.tv_save).performClick();
		answer();
		// both contracts signed: the order is signed on the server, the earlier signature kept
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_jump).performClick();
		app.result();
		answer();
		assertSame(ToSubmit_Activity.class, app.result().getClass());
		// the hub reloads the order: its contract is signed
		assertEquals("已签约", ((TextView) app.current().findViewById(R.id.ll_electronic).findViewById(R.id.public_edittext_1)).getText().toString());
		assertEquals("1", app.server.find("signTasks", "tid", "st1").get("status").getAsString());
		assertEquals("1", app.server.find("signTasks", "tid", "st2").get("status").getAsString());
		assertTrue(app.server.find("signTasks", "tid", "st1").get("signPic").getAsString().startsWith("uploads/"));
		assertEquals("uploads/earlier.png", app.server.find("signTasks", "tid", "st2").get("signPic").getAsString());
		assertEquals(1, app.server.find("orders", "tid", "o5").get("isElectronic").getAsInt());
	}

	@Test
	public void theGuarantorWaitsForTheBorrower() {
		signScreen("客户6");
		// Taps the second signer before the first has signed.
		signer(0, 1);
		assertEquals("请先完成主借人签约", app.toast());
		// the sign record (toolbar) shows the contract's signers, none signed
		Toolbar bar = (Toolbar) ((ViewGroup) app.current().findViewById(R.id.swipe_mycollection).getParent().getParent()).getChildAt(0);
		// On this screen, the item with id action_delete opens the sign record.
		bar.getMenu().performIdentifierAction(R.id.action_delete, 0);
		app.settle();
		assertSame(SignICBCRecordActivity.class, answer().getClass());
		RecyclerView records = app.current().findViewById(R.id.recycler_record);
		assertEquals(1, records.getAdapter().getItemCount());
	}
}
