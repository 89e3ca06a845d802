package com.solvilor.loansapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.uploaddata.AddVehActivity;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;
import com.solvilor.loansapp.ui.order.uploaddata.WebViewAllDataActivity;
import com.solvilor.loansapp.widget.MyGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The material forms of an order's hub as the user sees and taps them: the web forms' bars, a further vehicle's form. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** As the salesman, opens the customer's order from the loan product's queue and taps the item of its 资料信息 tab. */
	private void material(String customer, String name) {
		app.home("13800000003");
		app.click(R.id.tv_business);
		app.settle();
		String bizKey = app.server.find("orders", "customer", customer).get("bizKey").getAsString();
		MyGridView grid = app.current().findViewById(R.id.homepage_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (bizKey.equals(((BizLoanTypeVo) grid.getAdapter().getItem(i)).getBizKey())) grid.performItemClick(grid.getChildAt(i), i, 0);
		app.settle();
		ViewPager pager = app.current().findViewById(R.id.main_viewpager);
		for (int p = 0; p < pager.getChildCount() && app.current() instanceof LoanActivity; p++) {
			ListView list = pager.getChildAt(p).findViewById(R.id.lv_list);
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				if (list.getAdapter().getItem(i) instanceof OrderObj && customer.equals(((OrderObj) list.getAdapter().getItem(i)).getCustomer())) {
					list.performItemClick(null, i, 0);
					app.settle();
					break;
				}
		}
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		app.click(R.id.tv_tab3);
		RecyclerView items = app.current().findViewById(R.id.gv_recyclerview);
		for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
			RecyclerView.ViewHolder row = items.getAdapter().createViewHolder(items, items.getAdapter().getItemViewType(i));
			items.getAdapter().bindViewHolder(row, i);
			if (name.equals(((TextView) row.itemView.findViewById(R.id.to_info_title)).getText().toString())) {
				row.itemView.findViewById(R.id.gridview_item_ll_bg).performClick();
				app.settle();
				return;
			}
		}
		throw new AssertionError("no material " + name);
	}

	/** A finger's tap on the middle of the view, dispatched to the screen as the touch screen would. */
	private void tap(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View screen = app.current().getWindow().getDecorView();
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void readOnlyHomeVisitHasNoSaveAndGoesBack() {
		// 客户6's order is 完成审批: its 家访 form is read-only
		material("客户6", "家访");
		assertSame(WebViewAllDataActivity.class, app.current().getClass());
		assertFalse(app.current().findViewById(R.id.tv_save).isShown());
		assertFalse(app.current().findViewById(R.id.tv_submit).isShown());
		assertFalse(app.current().findViewById(R.id.tv_contract).isShown());
		app.click(R.id.ll_back);
		assertTrue(app.current().isFinishing());
	}

	@Test
	@Config(qualifiers = "w360dp-h800dp") // a phone's screen, on which the whole form shows
	public void furtherVehiclesProvinceIsPickedByTapping() {
		material("客户5", "客户车产");
		assertSame(AllDataActivity.class, app.current().getClass());
		app.click(R.id.tv_right);
		assertSame(AddVehActivity.class, app.settle().getClass());
		tap(app.current().findViewById(R.id.tv_varea));
		GridView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.gd_are_list);
		provinces.performItemClick(null, 2, 0);
		ShadowLooper.idleMainLooper();
		assertEquals("浙", app.text(R.id.tv_varea));
		app.type(R.id.et_vtype, "本田雅阁");
		app.type(R.id.et_licenseNo, "C33333");
		app.type(R.id.et_monthPay, "1800");
		app.click(R.id.tv_save);
		app.settle();
		assertSame(AllDataActivity.class, app.result().getClass());
		assertEquals("浙", app.server.table("custVehicles").get(2).getAsJsonObject().get("varea").getAsString());
		// the listed vehicle's values stand beside their labels
		RecyclerView vehicles = app.current().findViewById(R.id.veh_recy);
		RecyclerView.ViewHolder row = vehicles.getAdapter().createViewHolder(vehicles, 0);
		vehicles.getAdapter().bindViewHolder(row, 1);
		ViewGroup plate = (ViewGroup) row.itemView.findViewById(R.id.tv_licenseNo).getParent();
		assertEquals("车牌号码：浙C33333", ((TextView) plate.getChildAt(0)).getText() + "" + ((TextView) plate.getChildAt(1)).getText());
	}
}
