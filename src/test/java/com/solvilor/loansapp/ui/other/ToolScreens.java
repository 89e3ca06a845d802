package com.solvilor.loansapp.ui.other;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_2_9.ToolHomeobj;
import com.solvilor.loansapp.ui.other.cal.Tool_Activity;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What ToolsTest and PickersTest do on the tool screens: open a tool, tap rows, answer dialogs, return results. */
abstract class ToolScreens {

	AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** Signs in as the salesman, opens 我的 → 工具 and the tool of that title. */
	Activity tool(String title) {
		app.home("13800000003");
		return openTool(title);
	}

	/** From the salesman's home: 我的 → 工具 and the tool of that title. */
	Activity openTool(String title) {
		app.click(R.id.tv_mine);
		app.click(R.id.ll_tool);
		assertSame(Tool_Activity.class, app.settle().getClass());
		AdapterView<?> grid = app.current().findViewById(R.id.tool_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (title.equals(((ToolHomeobj) grid.getAdapter().getItem(i)).getTitles())) tap(grid, i, R.id.rl_relativelayout);
		return app.settle();
	}

	/** Taps the view of that id in the row the list's adapter makes for the position. */
	static void tap(AdapterView<?> list, int position, int id) {
		// The adapter builds a fresh row that is never attached, so this works only for listeners
		// the adapter sets inside getView.
		list.getAdapter().getView(position, null, list).findViewById(id).performClick();
		// Runs the work the click posted, such as starting a screen.
		ShadowLooper.idleMainLooper();
	}

	/** The list of the popup window shown last. */
	static ListView popList() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.set_product_ls);
	}

	/** Presses a button of the alert dialog shown last. */
	static void press(int which) {
		Dialog d = ShadowDialog.getLatestDialog();
		(d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
				: ((android.app.AlertDialog) d).getButton(which)).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Clicks the nearest clickable view around the text shown on the current screen. */
	void clickText(String text) {
		View v = find(app.current().getWindow().getDecorView(), text);
		while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		if (v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			list.performItemClick(v, list.getPositionForView(v), 0);
		} else {
			v.performClick();
		}
		ShadowLooper.idleMainLooper();
	}

	static View find(View v, String text) {
		// Hidden subtrees are skipped, so text in a GONE or INVISIBLE view is never matched.
		if (v.getVisibility() != View.VISIBLE) return null;
		// A match is by substring, and the first hit in depth-first child order wins.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}

	String text(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	String value(int id) {
		// Reads the value shown in a Public_LinearLayout row.
		return ((Public_LinearLayout) app.current().findViewById(id)).getTextView_1().getText().toString();
	}
}
