/*
 * Drives sign-in and launch through AppDriver, which runs the app against the stub server, and
 * checks the screen reached, toasts, the saved user and server rows. Each test calls launch first,
 * since the driver starts with no activity and every later click goes to the current one. Seed
 * phones 13800000001 to 13800000003 map to users u1 to u3, each with password 123456.
 */
package com.solvilor.loansapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.ui.gesturekey.GestureEditActivity;
import com.solvilor.loansapp.ui.gesturekey.GestureLoginActivity;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.homepage.GpsQueryHomeActivity;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.ui.loginormodify.ModifyActivity;
import com.solvilor.loansapp.ui.loginormodify.SetingActivity;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.widget.public_webview2;
import com.solvilor.loansapp.zhentianloansapp.ui.homefag.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs A1 (launch), A2 (sign in), A3 (forgotten password) and A7 (sign out). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/**
	 * Index i is the home of seed user i + 1, so 13800000002 (u2) lands on GpsQueryHomeActivity.
	 */
	private static final Class<?>[] HOMES = {FirstActivity.class, GpsQueryHomeActivity.class, MainActivity.class};
	private final AppDriver app;

	/**
	 * JUnit builds a new instance for each test, so each test gets its own server with a fresh
	 * data file, and no seed change or code carries over.
	 */
	public SignInTest() throws Exception {
		app = new AppDriver(System.out);
	}

	/**
	 * Runs after each test: lets calls still under way answer before the server goes down.
	 */
	@After
	public void stop() {
		app.stop();
	}

	/**
	 * Null when no user is saved, as after a refused sign-in or a sign-out.
	 */
	private Object savedUser() {
		return PreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "loansapp_user");
	}

	/**
	 * Runs the looper two seconds so the launcher's delayed move to its next screen fires; advance
	 * then opens that screen.
	 */
	private Activity launch() {
		app.launch();
		return app.advance(2000);
	}

	@Test
	public void launchOpensLoginOrTheSavedUsersHomeOrGestureUnlock() {
		assertSame(LoginActivity.class, launch().getClass());
		for (int i = 0; i < HOMES.length; i++) {
			// Saves the seed row as if that user had signed in before, e.g. i = 0 reads the row
			// with telphone 13800000001 (u1).
			UserVo user = new Gson().fromJson(app.server.find("users", "telphone", "1380000000" + (i + 1)), UserVo.class);
			PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "loansapp_user", user);
			assertSame(HOMES[i], launch().getClass());
			app.settle(); // the home refreshes the saved user from the server
		}
		// the saved user (u3) has a gesture key: only with the switch on does the unlock come first
		ZS_FinancailApplication.getInstance().getSharePre().setIskey("u3", true);
		// The key flag alone still goes home.
		assertSame(MainActivity.class, launch().getClass());
		ZS_FinancailApplication.getInstance().getSharePre().setSwtichButton("u3", true);
		assertSame(GestureLoginActivity.class, launch().getClass());
	}

	@Test
	public void firstSignInSetsUpTheGestureThenSkipLeadsToTheRolesHome() {
		launch();
		for (int i = 0; i < HOMES.length; i++) {
			// From the second round on, the last role's home is current: a new login screen is
			// opened over it.
			if (i > 0) app.open(new Intent(app.current(), LoginActivity.class));
			assertSame(GestureEditActivity.class, app.logIn("1380000000" + (i + 1), "123456").getClass());
			assertEquals("设置手势密码", app.text(R.id.tv_title));
			assertEquals("u" + (i + 1), ((UserVo) savedUser()).getTid());
			app.click(R.id.tv_right);
			// advance(0) runs no time, just opens the home that the skip started.
			assertSame(HOMES[i], app.advance(0).getClass());
			app.settle();
		}
		// the next sign-in finds the lock record and goes straight home
		app.open(new Intent(app.current(), LoginActivity.class));
		assertSame(FirstActivity.class, app.logIn("13800000001", "123456").getClass());
	}

	@Test
	public void signInRefusesWithoutPrivacyTickEmptyFieldsOrWrongPassword() {
		launch();
		app.click(R.id.login_btn);
		assertEquals("请阅读并勾选智掌柜APP隐私政策", app.toast());
		app.click(R.id.iv_xieyi);
		app.click(R.id.login_btn);
		assertEquals("用户名不能空", app.toast());
		app.type(R.id.login_phone, "13800000001");
		// Phone alone: the button stays disabled until the password is typed.
		assertFalse(app.current().findViewById(R.id.login_btn).isEnabled());
		app.type(R.id.login_password, "654321");
		app.click(R.id.login_btn);
		assertSame(LoginActivity.class, app.settle().getClass());
		assertEquals("用户名或密码错误", app.toast());
		assertNull(savedUser());
		// the privacy link opens the policy page
		app.click(R.id.ll_xieyi);
		assertSame(public_webview2.class, app.advance(0).getClass());
		assertEquals("智掌柜APP隐私政策", app.text(R.id.tv_title));
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCodeAndThenSignsIn() {
		launch();
		app.click(R.id.login_forget_password);
		assertSame(ModifyActivity.class, app.advance(0).getClass());
		app.type(R.id.et_phone, "13800000003");
		app.click(R.id.tv_sendcode);
		app.settle();
		// The code is read from the server's table, as the SMS would carry it; only one was sent.
		JsonArray codes = app.server.table("validateCodes");
		assertEquals(1, codes.size());
		app.type(R.id.et_code, codes.get(0).getAsJsonObject().get("validateCode").getAsString());
		app.type(R.id.et_newpassword, "abc987");
		app.type(R.id.et_oldpassword, "abc987");
		app.click(R.id.forgetPassword_btn);
		app.settle();
		assertEquals("修改成功", app.toast());
		assertTrue(app.current().isFinishing());
		// back drops the finished reset screen and shows the login under it.
		assertSame(LoginActivity.class, app.back().getClass());
		// The new password works; u3 has no lock record in this run, so gesture setup opens.
		assertSame(GestureEditActivity.class, app.logIn("13800000003", "abc987").getClass());
	}

	@Test
	public void passwordResetChecksItsFields() {
		launch();
		app.click(R.id.login_forget_password);
		app.advance(0);
		// get-code: phone, message
		String[][] steps = {{"", "请输入手机号"}, {"1380000000", "请输入正确的手机号"}};
		// No settle: these checks give their toast before any request.
		for (String[] s : steps) {
			app.type(R.id.et_phone, s[0]);
			app.click(R.id.tv_sendcode);
			assertEquals(s[1], app.toast());
		}
		// submit: phone, code, password, again, message
		String[][] forms = {
				{"", "", "", "", "请输入手机号码"},
				{"1380000000", "", "", "", "手机号码格式不正确"},
				{"13800000003", "", "", "", "请输入验证码"},
				{"13800000003", "123456", "", "", "请输入密码"},
				{"13800000003", "123456", "abc987", "", "请再次输入密码"},
				{"13800000003", "123456", "abc987", "abc986", "两次密码输入不一致"},
				{"13800000003", "123456", "abc98", "abc98", "密码不能小于六位"}};
		// All four fields are typed each row so one row's values never carry into the next.
		for (String[] f : forms) {
			app.type(R.id.et_phone, f[0]);
			app.type(R.id.et_code, f[1]);
			app.type(R.id.et_newpassword, f[2]);
			app.type(R.id.et_oldpassword, f[3]);
			app.click(R.id.forgetPassword_btn);
			assertEquals(f[4], app.toast());
		}
		// no code was asked for: the server refuses (respCode 0) and its message shows
		app.type(R.id.et_newpassword, "abc987");
		app.type(R.id.et_oldpassword, "abc987");
		app.click(R.id.forgetPassword_btn);
		app.settle();
		assertEquals("验证码错误", app.toast());
		// The refused reset leaves the seed password.
		assertEquals("123456", app.server.find("users", "telphone", "13800000003").get("password").getAsString());
	}

	@Test
	public void signOutFromSettingsReturnsToLoginAndForgetsTheUser() {
		launch();
		app.logIn("13800000002", "123456");
		// Skips gesture setup; advance opens the home and settle lets its requests answer.
		app.click(R.id.tv_right);
		app.advance(0);
		app.settle();
		app.click(R.id.ll_set);
		assertSame(SetingActivity.class, app.advance(0).getClass());
		app.click(R.id.set_unlogin);
		// The sign-out confirmation is a popup window, not a dialog, so it is found through the
		// application shadow.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.set_popupwindows__yes).performClick();
		assertSame(LoginActivity.class, app.advance(0).getClass());
		assertNull(savedUser());
	}
}
