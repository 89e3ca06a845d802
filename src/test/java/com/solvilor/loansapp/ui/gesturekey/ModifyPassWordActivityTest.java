/*
 * Drives the change-password screen, reached from the home's settings, through AppDriver. Results
 * are checked in two ways: in the users table of the driver's server and by signing in again.
 * openModify must run first in each test, and submit fills the three fields and taps the title
 * bar's right button. password reads user u1's record, so the tests treat u1 as the account of the
 * phone they sign in with.
 */
package com.solvilor.loansapp.ui.gesturekey;

import static com.solvilor.loansapp.ui.gesturekey.GestureLockTest.signInAndSkip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPassWordActivityTest {

	private final AppDriver app;

	/**
	 * JUnit builds a new instance for each test, so every test gets its own driver, and stop
	 * closes it after the test.
	 */
	public ModifyPassWordActivityTest() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Home → 设置 → 修改登录密码. */
	private Activity openModify() {
		signInAndSkip(app, "13800000001");
		app.click(R.id.ll_set);
		app.advance(0);
		app.click(R.id.set_relative_01);
		return app.advance(0);
	}

	private void submit(String oldPwd, String newPwd, String again) {
		app.type(R.id.set_m_password_et_1, oldPwd);
		app.type(R.id.set_m_password_et_2, newPwd);
		app.type(R.id.set_m_password_et_3, again);
		app.click(R.id.tv_right);
	}

	private String password() {
		return app.server.find("users", "tid", "u1").get("password").getAsString();
	}

	@Test
	public void changeThePasswordThenSignInWithTheNewOne() {
		Activity modify = openModify();
		assertTrue(modify instanceof ModifyPassWordActivity);
		submit("123456", "abcd1234", "abcd1234");
		// The toast, the finishing screen and the stored password are read only after settle.
		app.settle();
		assertEquals("修改成功", app.toast());
		assertTrue(modify.isFinishing());
		assertEquals("abcd1234", password());

		app.open(new Intent(modify, LoginActivity.class));
		// The old password must now fail with the wrong-credentials toast, and the new one must
		// land on FirstActivity.
		app.logIn("13800000001", "123456");
		assertEquals("用户名或密码错误", app.toast());
		assertTrue(app.logIn("13800000001", "abcd1234") instanceof FirstActivity);
	}

	@Test
	public void refusesMissingMismatchedOrInvalidPasswords() {
		openModify();
		// Each row is the old password, the new one, the repeat and the expected toast. The rows
		// run in order on the same open screen. The last two rows cover a 6-character password and
		// one with an underscore, and both break the 8–16 letters-or-digits rule.
		String[][] cases = {
				{"", "abcd1234", "abcd1234", "请输入旧密码"},
				{"123456", "", "abcd1234", "请输入新密码"},
				{"123456", "123456", "123456", "新密码与旧密码相同"},
				{"123456", "abcd1234", "", "请再次输入密码"},
				{"123456", "abcd1234", "abcd4321", "两次输入密码不一致"},
				{"123456", "abc123", "abc123", "密码不能小于8位|大于16位,且只能是字母或数字!"},
				{"123456", "abcd_1234", "abcd_1234", "密码不能小于8位|大于16位,且只能是字母或数字!"},
		};
		for (String[] c : cases) {
			submit(c[0], c[1], c[2]);
			assertEquals(c[3], app.toast());
		}
		// These values pass every field check but give a wrong old password. The refusal arrives
		// only after settle, and the stored password keeps its seeded value.
		submit("654321", "abcd1234", "abcd1234");
		app.settle();
		assertEquals("原密码错误", app.toast());
		assertEquals("123456", password());
	}
}
