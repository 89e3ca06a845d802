/*
 * Robolectric tests of the gesture lock: setting a pattern at first sign-in, switching the lock
 * and changing the pattern in settings, unlocking at launch, the five-try limit with a password
 * fallback, and the verify screen. Each test gets its own AppDriver, which is stopped afterwards.
 * Static helpers sign in, draw patterns as touch events on the 3x3 grid, and read the saved key
 * code and the lock flags stored for user "u1".
 */
package com.solvilor.loansapp.ui.gesturekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.SharePrefersl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

	/**
	 * JUnit builds a new instance for every test, so each test runs against a fresh AppDriver.
	 */
	private final AppDriver app;

	public GestureLockTest() throws Exception {
		app = new AppDriver(null);
	}

	/**
	 * Runs even when an assertion has failed, so the driver is stopped after every test.
	 */
	@After
	public void stop() {
		app.stop();
	}

	/** Draws a pattern (points 1-9, row by row) on the 3x3 grid inside the given container. */
	public static void draw(Activity a, int container, String code) {
		// The gesture view is taken as the first child of the container's first child, so this
		// nesting must match the layout or every draw touches the wrong view.
		View line = ((ViewGroup) ((ViewGroup) a.findViewById(container)).getChildAt(0)).getChildAt(0);
		// The grid is treated as a square of the shorter side split into thirds. Point 5 lies at
		// (1.5 * cell, 1.5 * cell).
		float cell = Math.min(line.getWidth(), line.getHeight()) / 3f;
		for (int i = 0; i < code.length(); i++) {
			// Digits '1' to '9' map to 0 to 8, with column p % 3 and row p / 3. For example, '6'
			// gives p = 5, which is column 2, row 1, touched at (2.5 * cell, 1.5 * cell).
			int p = code.charAt(i) - '1';
			// Only the first point is a press and the rest are moves, so the whole code forms one
			// stroke.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			line.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cell * (p % 3 + 0.5f), cell * (p / 3 + 0.5f), 0));
		}
		// The lift ends the stroke and the app then judges the pattern. Idling the main looper
		// runs the work it posts, so tips and the saved code can be checked right after.
		line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** From the app's start: signs in on the login screen and returns the screen it leads to. */
	public static Activity signIn(AppDriver app, String phone, String password) {
		app.launch();
		// Advancing the clock 2000 ms moves from the launch screen to the login screen, where
		// logIn fills in the form.
		app.advance(2000);
		return app.logIn(phone, password);
	}

	/** First sign-in of 13800000001 (外勤) with the pattern drawn twice; ends on the home. */
	static Activity signInWithLock(AppDriver app, String code) {
		signIn(app, "13800000001", "123456");
		// The first drawing sets the pattern and the same drawing again confirms it. settle then
		// lets the app move on to the home screen.
		draw(app.current(), R.id.gesture_container, code);
		draw(app.current(), R.id.gesture_container, code);
		return app.settle();
	}

	/** First sign-in of the given user with the gesture setup skipped; ends on the home. */
	public static Activity signInAndSkip(AppDriver app, String phone) {
		signIn(app, phone, "123456");
		// tv_right is the skip ("跳过") action of the setup screen.
		app.click(R.id.tv_right);
		return app.advance(0);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static SharePrefersl flags() {
		return ZS_FinancailApplication.getInstance().getSharePre();
	}

	static String keyCode(Activity a) {
		// Null until a pattern has been drawn twice and confirmed.
		return PreferencesUtil.getStringPreferences(a, "u1KeyCode");
	}

	@Test
	public void firstSignInSetsThePatternDrawnTwiceAndLeadsHome() {
		Activity edit = signIn(app, "13800000001", "123456");
		assertTrue(edit instanceof GestureEditActivity);
		assertEquals("设置手势密码", text(edit, R.id.tv_title));
		assertEquals("跳过", text(edit, R.id.tv_right));

		// Three points are below the four-point minimum, so nothing is stored.
		draw(edit, R.id.gesture_container, "123");
		assertEquals("最少链接4个点, 请重新输入", text(edit, R.id.text_tip));
		assertNull(keyCode(edit));
		// Advancing 1300 ms lets the error state clear before the next stroke; every test waits
		// this long after a refused pattern.
		app.advance(1300);
		// A valid first drawing is only held in memory; the key code stays null until it is
		// confirmed.
		draw(edit, R.id.gesture_container, "1235");
		assertNull(keyCode(edit));
		draw(edit, R.id.gesture_container, "1236");
		assertEquals("与上一次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
		assertFalse(flags().getIskey("u1"));
		app.advance(1300);
		// After the mismatch the held first pattern is still "1235", so drawing it again confirms
		// it and no fresh first drawing is needed.
		draw(edit, R.id.gesture_container, "1235");

		assertTrue(app.settle() instanceof FirstActivity);
		assertEquals("1235", keyCode(edit));
		assertTrue(flags().getIskey("u1"));
		assertTrue(flags().getSwtichButton("u1"));
	}

	@Test
	public void settingsSwitchTheLockOffAndOnAndChangeThePattern() {
		signInWithLock(app, "1235");
		app.click(R.id.ll_set);
		app.advance(0);
		app.click(R.id.set_relative_02);
		Activity set = app.advance(0);
		assertTrue(set instanceof Set_Gerturepassword_Activity);
		assertEquals("修改手势密码", text(set, R.id.set_m_password_tv_2));

		// This switch changes the key flag and the switch flag together, off and then on again.
		app.click(R.id.use_focus_open);
		assertFalse(flags().getIskey("u1"));
		assertFalse(flags().getSwtichButton("u1"));
		app.click(R.id.use_focus_open);
		assertTrue(flags().getIskey("u1"));
		assertTrue(flags().getSwtichButton("u1"));

		// a new first pattern left with back before it is confirmed keeps the old one
		app.click(R.id.set_gesture_password_rl_2);
		Activity left = app.advance(0);
		draw(left, R.id.gesture_container, "1478");
		// ll_back closes the edit screen and back returns to the settings screen, with the
		// half-set pattern discarded.
		app.click(R.id.ll_back);
		app.back();
		assertEquals("1235", keyCode(left));

		app.click(R.id.set_gesture_password_rl_2);
		Activity edit = app.advance(0);
		assertEquals("修改手势密码", text(edit, R.id.tv_title));
		// In change mode the skip text is empty, unlike first-time setup.
		assertEquals("", text(edit, R.id.tv_right));
		draw(edit, R.id.gesture_container, "7895");
		draw(edit, R.id.gesture_container, "7895");
		// Once confirmed, the edit screen finishes with RESULT_OK so its caller can react.
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertEquals("7895", keyCode(edit));
	}

	@Test
	public void unlockOnLaunchWithThePattern() {
		signInWithLock(app, "1235");
		app.launch();
		Activity lock = app.advance(2000);
		assertTrue(lock instanceof GestureLoginActivity);
		assertEquals("张外勤", text(lock, R.id.gesture_verify_tv));

		draw(lock, R.id.gesture_login_container, "1478");
		// One wrong pattern leaves 4 tries, so the limit is five in all.
		assertEquals("密码输入错误，您还可以输入4次", text(lock, R.id.getsture_error_tip));
		app.advance(1300);
		draw(lock, R.id.gesture_login_container, "1235");
		assertTrue(app.advance(0) instanceof FirstActivity);
	}

	@Test
	public void afterFiveWrongPatternsThePasswordSignsInAgain() {
		signInWithLock(app, "1235");
		app.launch();
		Activity lock = app.advance(2000);
		// The fifth wrong pattern ends pattern unlocking and opens the password popup.
		for (int i = 0; i < 5; i++) {
			draw(lock, R.id.gesture_login_container, "1478");
			app.advance(1300);
		}
		assertEquals("请使用账号密码登陆", text(lock, R.id.getsture_error_tip));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View form = popup.getContentView();

		form.findViewById(R.id.set_forgetgesture_yes).performClick();
		// An empty password is refused on the device before any request is made.
		assertEquals("输入密码为空", app.toast());
		((TextView) form.findViewById(R.id.perfectinfo_dialog_takefhoto)).setText("654321");
		form.findViewById(R.id.set_forgetgesture_yes).performClick();
		app.settle();
		assertEquals("登录密码错误", app.toast());
		((TextView) form.findViewById(R.id.perfectinfo_dialog_takefhoto)).setText("123456");
		form.findViewById(R.id.set_forgetgesture_yes).performClick();
		Activity edit = app.settle();
		// A correct password leads to the edit screen in change mode, but skip stays offered here.
		assertTrue(edit instanceof GestureEditActivity);
		assertEquals("修改手势密码", text(edit, R.id.tv_title));
		assertEquals("跳过", text(edit, R.id.tv_right));
	}

	@Test
	public void verifyScreenChecksTheOldPatternAndFallsBackToThePassword() {
		signInWithLock(app, "1235");
		// as Set_Gerturepassword_Activity starts it
		Activity verify = app.open(new Intent(app.current(), GestureVerifyActivity.class).putExtra("data", "设置手势密码"));
		assertEquals("设置手势密码", text(verify, R.id.tv_title));
		draw(verify, R.id.gesture_verify_container, "1478");
		assertEquals("密码错误", text(verify, R.id.getsture_error_tip));
		draw(verify, R.id.gesture_verify_container, "1235");
		// A correct old pattern switches the screen to asking for a new one.
		assertEquals("请设置新手势密码", text(verify, R.id.gesture_verify_tv));

		// The reset action opens the same password popup as the lockout does.
		app.click(R.id.gesture_verify_reset);
		View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		form.findViewById(R.id.set_forgetgesture_yes).performClick();
		assertEquals("输入密码为空", app.toast());
		((TextView) form.findViewById(R.id.perfectinfo_dialog_takefhoto)).setText("123456");
		form.findViewById(R.id.set_forgetgesture_yes).performClick();
		Activity edit = app.settle();
		assertEquals("成功", app.toast());
		assertTrue(edit instanceof GestureEditActivity);
		assertEquals("跳过", text(edit, R.id.tv_right));
	}

	@Test
	public void verifyScreenSavesANewPatternDrawnTwiceAfterTheOldOne() {
		signInWithLock(app, "1235");
		Activity verify = app.open(new Intent(app.current(), GestureVerifyActivity.class).putExtra("data", "设置手势密码"));
		draw(verify, R.id.gesture_verify_container, "1235");
		draw(verify, R.id.gesture_verify_container, "7895");
		draw(verify, R.id.gesture_verify_container, "7895");
		assertEquals("7895", keyCode(verify));
		assertTrue(verify.isFinishing());
	}
}
