/*
 * Covers the personal pages reached from the business home. These are the profile and avatar,
 * changing the bound phone with an SMS code, feedback, help topics, a regional head's staff list
 * and statistics page, and the about page. Each test builds a new AppDriver and signs in through
 * home with the phone of the role it needs. go taps a view and returns the settled screen.
 * Outcomes are read from toasts, view text and the server's users, validateCodes and feedbacks
 * tables.
 */
package com.solvilor.loansapp.ui.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.mystaff.MystaffActivity;
import com.solvilor.loansapp.ui.mystaff.StatisticsActivity;
import com.solvilor.loansapp.ui.other.AboutUsActivity;
import com.solvilor.loansapp.ui.other.FeedBackActivity;
import com.solvilor.loansapp.ui.other.HelpActivity;
import com.solvilor.loansapp.ui.other.LicenseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Method;

/** M1–M6: the profile, bound phone, feedback, help, staff and about pages from the business home. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** Signs in, skips the gesture setup and opens the business home. */
	private void home(String phone) {
		app.home(phone);
		app.click(R.id.tv_business);
		app.settle();
	}

	private Activity go(int id) {
		app.click(id);
		return app.settle();
	}

	@Test
	public void profileShowsAndTheAvatarIsReplaced() {
		home("13800000003");
		Activity info = go(R.id.iv_head);
		assertSame(MyInfoActivity.class, info.getClass());
		assertEquals("13800000003", app.text(R.id.tv_phonenumber));
		assertEquals("赵区域", app.text(R.id.tv_leader));
		// External storage is reported as mounted from here on, before the picker opens and its
		// camera option, button1, is chosen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity picker = go(R.id.iv_head);
		app.click(android.R.id.button1); // 拍照
		app.back();
		// Robolectric launches no real screen for a result, so the picker's own result intent is
		// handed back to the profile screen by hand.
		shadowOf(info).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		app.settle();
		// After the upload, user u3's headPhoto holds a path under uploads/.
		assertTrue(app.server.find("users", "tid", "u3").get("headPhoto").getAsString().startsWith("uploads/"));
	}

	@Test
	public void boundPhoneChangesWithTheSmsCode() {
		home("13800000003");
		go(R.id.iv_head);
		assertSame(BoundPhoneActivity.class, go(R.id.tv_phonenumber).getClass());
		assertSame(ModifiyBoundPhoneActivity.class, go(R.id.tv_save).getClass());
		app.type(R.id.et_phone, "13800000009");
		go(R.id.tv_sendcode);
		JsonArray codes = app.server.table("validateCodes");
		// The code typed is the last one in validateCodes, the one that tv_sendcode just had sent.
		app.type(R.id.et_code, codes.get(codes.size() - 1).getAsJsonObject().get("validateCode").getAsString());
		go(R.id.tv_save);
		assertEquals("提交成功", app.toast());
		assertEquals("13800000009", app.server.find("users", "tid", "u3").get("telphone").getAsString());
		app.back(); // the finished screen stops its countdown
	}

	@Test
	public void boundPhoneRefusesTheSameABoundOrAWrongCode() {
		home("13800000003");
		go(R.id.iv_head);
		go(R.id.tv_phonenumber);
		go(R.id.tv_save);
		// This test checks three refusals in order: the phone already bound, a phone bound to
		// another user, and a wrong code. None of them changes u3's telphone.
		app.type(R.id.et_phone, "13800000003");
		go(R.id.tv_sendcode);
		assertEquals("该手机号与当前绑定手机号相同", app.toast());
		app.type(R.id.et_phone, "13800000004");
		go(R.id.tv_sendcode);
		assertEquals("该手机号已被绑定", app.toast());
		app.type(R.id.et_code, "000000");
		go(R.id.tv_save);
		assertEquals("验证码错误", app.toast());
		assertEquals("13800000003", app.server.find("users", "tid", "u3").get("telphone").getAsString());
	}

	@Test
	public void feedbackIsSentAndAnEmptyOneRefused() {
		home("13800000003");
		assertSame(FeedBackActivity.class, go(R.id.ll_feedback).getClass());
		go(R.id.tv_right);
		assertEquals("请填写反馈内容", app.toast());
		app.type(R.id.et_feedback, "希望增加夜间模式");
		go(R.id.tv_right);
		assertEquals("提交成功", app.toast());
		assertEquals("希望增加夜间模式", app.server.find("feedbacks", "userId", "u3").get("content").getAsString());
	}

	@Test
	public void helpTopicOpensItsPage() {
		home("13800000003");
		assertSame(HelpActivity.class, go(R.id.ll_help).getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		// The list has three help topics. Tapping the second one's ll_text opens LicenseActivity,
		// whose web view URL carries type 2 and that topic's tid.
		assertEquals(3, list.getAdapter().getCount());
		list.getChildAt(1).findViewById(R.id.ll_text).performClick();
		assertSame(LicenseActivity.class, app.settle().getClass());
		assertEquals("帮助中心", app.text(R.id.tv_title));
		assertEquals("http://api.example:8081/rest/space.html?type=2&tid=h2",
				((com.tencent.smtt.sdk.WebView) app.current().findViewById(R.id.product_webview_ww)).getUrl());
	}

	@Test
	public void regionalHeadSeesStaffAndStatistics() throws Exception {
		home("13800000004");
		assertSame(MystaffActivity.class, go(R.id.ll_mystaff).getClass());
		ListView list = app.current().findViewById(R.id.lv_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("王业务", ((TextView) list.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
		// The first staff row sums the salesman's disbursed orders as a count and a financed
		// amount in yuan.
		assertEquals("已放款 3 笔订单;已放款融资额 492660 元;", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
		assertEquals("贷后组", ((TextView) list.getChildAt(1).findViewById(R.id.tv_a_z)).getText().toString());
		Activity statistics = go(R.id.tv_right);
		assertSame(StatisticsActivity.class, statistics.getClass());
		WebView web = statistics.findViewById(R.id.wv_web);
		// The statistics page loads business_list with the signed-in head's user id, u4.
		assertEquals("http://api.example:8081/rest/v2.9.1/business_list.html?userId=u4", shadowOf(web).getLastLoadedUrl());
		// the page's back button
		Object page = shadowOf(web).getJavascriptInterface("zsinjs");
		// The bridge object registered as zsinjs is looked up, and its finishJavaScript is called
		// by reflection, as the page's script would call it. setAccessible allows the call even if
		// the bridge class is not public. After settle, the statistics screen is finishing.
		Method finish = page.getClass().getMethod("finishJavaScript");
		finish.setAccessible(true);
		finish.invoke(page);
		app.settle();
		assertTrue(statistics.isFinishing());
	}

	@Test
	public void aboutUsShowsTheVersion() {
		home("13800000003");
		go(R.id.ll_set);
		assertSame(AboutUsActivity.class, go(R.id.set_relative_03).getClass());
		// Only the prefix is checked, so the test does not depend on the build's version name.
		assertTrue(app.text(R.id.tv_version).startsWith("版本号：V"));
	}
}
