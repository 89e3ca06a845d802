package com.solvilor.loansapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilor.loansapp.net.HttpUtils;
import com.solvilor.loansapp.ui.gesturekey.GestureEditActivity;
import com.solvilor.loansapp.ui.gesturekey.GestureLoginActivity;
import com.solvilor.loansapp.ui.homepage.FirstActivity;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.util.MD5;
import com.solvilor.loansapp.util.PMT;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.VerifyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

/** The rules the jobs rest on: request signature, loan fee rate, input checks, gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void signedRequestsAreAcceptedAndAlteredOnesRefused() throws Exception {
		// the documented rule: every field but signature and null ones, sorted, key=value joined by &
		HashMap<String, String> m = new HashMap<>();
		m.put("b", "2");
		m.put("a", "1");
		m.put("name", "张三");
		m.put("skip", null);
		m.put("signature", "old");
		assertEquals(md5("a=1&b=2&name=张三"), MD5.generatorValidateCode(m));

		AppDriver app = new AppDriver(null);
		try {
			app.launch();
			assertTrue(app.advance(2000) instanceof LoginActivity);
			// a field changed after signing: the server refuses it and the screen shows why
			HashMap<String, String> altered = new HashMap<>();
			altered.put("telephone", "13800000001");
			altered.put("password", "000000");
			altered.put("signature", MD5.generatorValidateCode(altered));
			altered.put("password", "123456");
			HttpUtils.post(app.current(), "zs/v1/user/login", altered, false);
			assertTrue(app.settle() instanceof LoginActivity);
			assertEquals("签名错误", app.toast());
			// the login screen's own request, signed by HttpUtil, is accepted
			assertTrue(app.logIn("13800000001", "123456") instanceof GestureEditActivity);
		} finally {
			app.stop();
		}
	}

	@Test
	public void pmtGivesTheAnnuityFeeRateAndZeroForNoInterest() {
		// standard annuity: monthly payment P * r / (1 - (1 + r)^-n)
		double r = 0.072 / 12;
		double payment = 120000 * r / (1 - Math.pow(1 + r, -36));
		assertEquals(payment * 36, 120000 * (1 + PMT.calculateRate(0.072, 36d)), 0.005);
		assertEquals(106618.55, 100000 * (1 + PMT.calculateRate(0.12, 12d)), 0.005);
		// a base rate of 0 leaves the calculator's total as it is (no NaN from 0 / 0)
		assertEquals(0, PMT.calculateRate(0, 24d), 0);
	}

	@Test
	public void idCardNeedsRegionBirthDateAndCheckDigit() {
		String body = "11010519491231002";
		String id = body + checkDigit(body);
		assertEquals("11010519491231002X", id);
		assertTrue(VerifyUtil.IDCardValidate(id));
		assertTrue(VerifyUtil.IDCardValidate(id.toLowerCase()));
		String body2 = "44030419900307151";
		assertTrue(VerifyUtil.IDCardValidate(body2 + checkDigit(body2)));
		assertTrue(VerifyUtil.IDCardValidate("110105491231002"));
		assertFalse(VerifyUtil.IDCardValidate("110105194912310021")); // wrong check digit
		String noRegion = "99010519491231002";
		assertFalse(VerifyUtil.IDCardValidate(noRegion + checkDigit(noRegion)));
		String noDate = "11010519490230002"; // 30 February
		assertFalse(VerifyUtil.IDCardValidate(noDate + checkDigit(noDate)));
		assertFalse(VerifyUtil.IDCardValidate("1101051949123100"));
		assertFalse(VerifyUtil.IDCardValidate(""));
	}

	@Test
	public void bankCardPassesLuhnAndPasswordIsEightToSixteenLettersOrDigits() {
		assertTrue(VerifyUtil.checkBankCard("4111111111111111"));
		assertTrue(VerifyUtil.checkBankCard("378282246310005"));
		assertFalse(VerifyUtil.checkBankCard("4111111111111121"));
		assertFalse(VerifyUtil.checkBankCard("41111111111")); // too short
		assertFalse(VerifyUtil.checkBankCard("4111 1111 1111 1111"));

		assertTrue(VerifyUtil.Password("abc12345"));
		assertTrue(VerifyUtil.Password("ABCdef1234567890"));
		assertFalse(VerifyUtil.Password("abc1234"));
		assertFalse(VerifyUtil.Password("ABCdef12345678901"));
		assertFalse(VerifyUtil.Password("abc_12345"));
	}

	@Test
	public void gestureNeedsFourPointsAndUnlocksOnlyWithTheSetPattern() throws Exception {
		AppDriver app = new AppDriver(null);
		try {
			app.launch();
			app.advance(2000);
			Activity edit = app.logIn("13800000001", "123456");
			// 1 to 3 joins the 2 it passes over: three points are refused
			draw(edit, R.id.gesture_container, 1, 3);
			assertEquals("最少链接4个点, 请重新输入", text(edit, R.id.text_tip));
			app.advance(1300);
			// 1, 3, 9 joins 1-2-3-6-9, which confirms it and is kept as the key code
			draw(edit, R.id.gesture_container, 1, 3, 9);
			draw(edit, R.id.gesture_container, 1, 2, 3, 6, 9);
			assertTrue(app.advance(0) instanceof FirstActivity);
			assertEquals("12369", PreferencesUtil.getStringPreferences(edit, "u1KeyCode"));

			// next start asks for the pattern: a wrong one is counted, the set one opens the home
			app.launch();
			Activity login = app.advance(2000);
			assertTrue(login instanceof GestureLoginActivity);
			draw(login, R.id.gesture_login_container, 7, 5, 3);
			assertEquals("密码输入错误，您还可以输入4次", text(login, R.id.getsture_error_tip));
			app.advance(1300);
			draw(login, R.id.gesture_login_container, 1, 3, 9);
			assertEquals("密码正确", text(login, R.id.getsture_error_tip));
			assertTrue(app.advance(0) instanceof FirstActivity);
		} finally {
			app.stop();
		}
	}

	/** Touches the 3x3 points (numbered 1-9) of the gesture view in the container, then lifts. */
	private static void draw(Activity a, int container, int... points) {
		shadowOf(Looper.getMainLooper()).idle();
		View line = ((ViewGroup) ((ViewGroup) a.findViewById(container)).getChildAt(0)).getChildAt(0);
		float cell = Math.min(line.getWidth(), line.getHeight()) / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= points.length; i++) {
			int p = points[Math.min(i, points.length - 1)] - 1;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			line.dispatchTouchEvent(MotionEvent.obtain(t, t, action, cell * (p % 3 + 0.5f), cell * (p / 3 + 0.5f), 0));
		}
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String md5(String s) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, d));
	}

	/** ISO 7064 MOD 11-2 check character of the first 17 digits. */
	private static char checkDigit(String body) {
		int sum = 0;
		for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * ((1 << (17 - i)) % 11);
		int c = (12 - sum % 11) % 11;
		return c == 10 ? 'X' : (char) ('0' + c);
	}
}
