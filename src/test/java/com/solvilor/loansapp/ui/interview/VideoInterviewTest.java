/*
 * Drives the salesman's video interview screens with a new AppDriver per test, with camera and
 * storage permissions granted up front. The helpers build on each other. interviewInfo signs in
 * and opens the form from the business home's third grid. reinterviewRejected goes on from there
 * to restart the rejected interview from the done list. leaveRecording seeds a cached recording in
 * the "u3" preference list and taps its upload button. The call path depends on the system
 * property stubs.anychat.agent: unset, the customer is offered the robot interview; set, an agent
 * answers.
 */
package com.solvilor.loansapp.ui.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltetra.anychat.main.AnyChatSDK;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.ui.homepage.HomePageActivity2_3_1;
import com.solvilor.loansapp.ui.order.createorder.IntentionalVehicleActivity;
import com.solvilor.loansapp.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The salesman's remote video interview (视频面签): prepare, queue, call, record, upload; the interviews done. */
@RunWith(RobolectricTestRunner.class)
public class VideoInterviewTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
		// Granting both permissions before any screen opens lets the head photo and video screens
		// pass their permission checks.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@After
	public void tearDown() {
		// A system property outlives the test, so it is cleared here to keep an agent from being
		// on duty in later tests.
		System.clearProperty("stubs.anychat.agent");
		app.stop();
	}

	/** Signs in as the salesman and opens 业务 → 其他业务 → 视频面签. */
	private Activity interviewInfo() {
		app.home("13800000003");
		app.click(R.id.tv_business);
		assertSame(HomePageActivity2_3_1.class, app.settle().getClass());
		// Item 0 of the third grid opens the interview form; the screen in front after settling is
		// returned.
		pick(R.id.homepage_gridview3, 0);
		return app.settle();
	}

	private void pick(int listId, int position) {
		AdapterView<?> list = app.current().findViewById(listId);
		// The row view, its position and an id equal to the position are passed, as a real tap on
		// that row would report them.
		list.performItemClick(list.getChildAt(position), position, position);
		app.settle();
	}

	/** 重新面签 of the rejected interview (冯驳回) from the list of those done: the form it fills. */
	private void reinterviewRejected() {
		interviewInfo();
		app.click(R.id.tv_complete);
		app.settle();
		// Row 1 of the done list is the rejected interview 冯驳回.
		pick(R.id.lv_list, 1);
		app.click(R.id.ll_reinterview);
		app.result();
		app.result();
	}

	private void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.settle();
	}

	@Test
	public void preparesQueuesRecordsAndUploadsTheInterview() {
		Activity info = interviewInfo();
		assertSame(InterviewInfoActivity.class, info.getClass());
		app.click(R.id.ll_interviewbank);
		app.settle();
		assertEquals("工商银行杭州分行", ((TextView) ((AdapterView<?>) app.current().findViewById(R.id.lv_list)).getChildAt(0).findViewById(R.id.tv_bankName)).getText().toString());
		pick(R.id.lv_list, 0);
		assertSame(CustomerActivity.class, app.current().getClass());
		// The second pick happens on CustomerActivity and chooses its first customer.
		pick(R.id.lv_list, 0);
		app.result();
		// The second result returns the very same info instance, so the form is filled in the
		// activity already open, not in a new one.
		assertSame(info, app.result());
		assertEquals("孙面签", app.text(R.id.tv_name));
		assertEquals("13900000043", app.text(R.id.et_phone));
		// the liveness check's photo goes to the server's face comparison
		app.click(R.id.ll_head);
		app.settle();
		// android.R.id.button1 is the platform id of a dialog's positive button.
		app.click(android.R.id.button1);
		app.result();
		app.settle();
		assertEquals("已拍摄", app.text(R.id.tv_head));

		app.click(R.id.ll_voideinterview);
		assertSame(InterViewVideoActivity.class, app.settle().getClass());
		// no agent on duty: the customer waits first in the bank's queue, and takes the robot interview
		assertEquals("当前排队人数1人,您现在排在第 1 位", app.text(R.id.tv_queueNumber));
		confirm();
		assertSame(SingleSelfVideo.class, app.current().getClass());
		// The record button is tapped twice, once to start and once to stop.
		app.click(R.id.singleVideo_Recording);
		app.click(R.id.singleVideo_Recording);
		app.settle();
		JsonObject interview = app.server.find("interviews", "viName", "孙面签");
		assertEquals("-1", interview.get("result").getAsString());
		// The remark joins three values with |, among them the bank's queue 201.
		assertEquals("101|201|g1", interview.get("remark").getAsString());
		assertEquals("大众|朗逸|2019款 1.5L 自动舒适版", interview.get("vbrand").getAsString() + "|" + interview.get("vserial").getAsString() + "|" + interview.get("vmodel").getAsString());
		assertTrue(interview.get("viVideo").getAsString().startsWith("uploads/"));
		// the form is cleared for the next customer and nothing is left to upload
		assertEquals("", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
		// "u3" holds the recordings still to upload, as leaveRecording seeds it. An empty list
		// means nothing is left waiting.
		assertEquals(0, ((ArrayList<?>) PreferencesUtil.getPreferences(info, "u3")).size());
	}

	@Test
	public void searchesTheInterviewsDoneAndRestartsARejectedOneWithAnAgent() {
		interviewInfo();
		app.click(R.id.tv_complete);
		app.settle();
		// The salesman has two interviews done.
		assertEquals(2, ((AdapterView<?>) app.current().findViewById(R.id.lv_list)).getAdapter().getCount());
		app.click(R.id.iv_search);
		app.settle();
		EditText search = app.current().findViewById(R.id.et_search);
		search.setText("冯");
		// the field has the focus, as the host reports it
		shadowOf(app.current()).setCurrentFocus(search);
		// onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		app.settle();
		// Searching 冯 leaves one of the two.
		assertEquals(1, ((AdapterView<?>) app.current().findViewById(R.id.lv_list)).getAdapter().getCount());
		pick(R.id.lv_list, 0);
		assertSame(InterviewDetailsActivity.class, app.current().getClass());
		assertEquals("不通过", app.text(R.id.interview_result));
		assertEquals("视频中客户未本人回答", app.text(R.id.tv_remark));
		app.click(R.id.ll_reinterview);
		// result is called four times before the form is expected in front.
		for (int i = 0; i < 4; i++) app.result();
		assertSame(InterviewInfoActivity.class, app.current().getClass());
		assertEquals("冯驳回", app.text(R.id.tv_name));

		// an agent on duty takes the customer out of the queue and answers the call
		System.setProperty("stubs.anychat.agent", "李坐席");
		app.click(R.id.ll_voideinterview);
		app.settle();
		// The driver is settled twice before VideoActivity is expected in front.
		assertSame(VideoActivity.class, app.settle().getClass());
		app.click(R.id.tv_hangup);
		confirm();
		assertSame(InterviewInfoActivity.class, app.back().getClass());
		// filter matches every key of the map; here only viName is given.
		assertEquals(2, app.server.filter("interviews", java.util.Map.of("viName", "冯驳回")).size());
	}

	@Test
	public void reinterviewTakesTheLoanTypeOfTheInterviewSoTheCarCanBePicked() {
		reinterviewRejected();
		assertEquals("冯驳回", app.text(R.id.tv_name));
		// the bank comes with the interview: the car row opens the vehicle picker, no 请先选择面签银行
		app.click(R.id.ll_car);
		assertSame(IntentionalVehicleActivity.class, app.settle().getClass());
	}

	@Test
	public void leavingTheQueueTakesTheCustomerOutOfIt() {
		reinterviewRejected();
		app.click(R.id.ll_voideinterview);
		assertSame(InterViewVideoActivity.class, app.settle().getClass());
		// the customer waits in the bank's queue (201), declines the robot interview and leaves the queue
		assertEquals(1, AnyChatSDK.getInstance().getQueueLength("201"));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		app.click(R.id.iv_cancle);
		confirm();
		assertSame(InterviewInfoActivity.class, app.back().getClass());
		assertEquals(0, AnyChatSDK.getInstance().getQueueLength("201"));
	}

	/** A recording left in the user's list, as the robot interview leaves it when its upload fails. */
	private void leaveRecording(Activity info, String interviewId, String name) throws Exception {
		// The file sits in the activity's cache dir and is named after the interview id, so for
		// vi1 the server's viVideo is expected to end with vi1.mp4.
		File video = new File(info.getCacheDir(), interviewId + ".mp4");
		// A few bytes are written so the file exists and is not empty.
		Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
		BizViCustomerVo left = new BizViCustomerVo();
		left.setTid(interviewId);
		left.setViName(name);
		left.setTempFilePath(video.getPath());
		ArrayList<BizViCustomerVo> list = new ArrayList<>();
		list.add(left);
		// The new list replaces whatever "u3" held, so this recording is the only one listed.
		PreferencesUtil.setPreferences(info, "u3", list);
		app.click(R.id.tv_notupload);
		app.settle();
		AdapterView<?> rows = app.current().findViewById(R.id.lv_list);
		assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		// The upload button is tapped inside row 0, not the row itself.
		rows.getChildAt(0).findViewById(R.id.uploadVideo).performClick();
		app.settle();
	}

	@Test
	public void uploadsARecordingLeftUnuploaded() throws Exception {
		leaveRecording(interviewInfo(), "vi1", "郑通过");
		// vi1 exists on the server, so the upload is accepted and the row leaves the list.
		assertEquals("上传完成", app.toast());
		assertTrue(app.server.find("interviews", "tid", "vi1").get("viVideo").getAsString().endsWith("vi1.mp4"));
		assertEquals(0, ((AdapterView<?>) app.current().findViewById(R.id.lv_list)).getAdapter().getCount());
	}

	@Test
	public void startNeedsTheFormAndTheServerRefusesAnUnknownInterview() throws Exception {
		Activity info = interviewInfo();
		app.click(R.id.ll_voideinterview);
		// The checks come in order: the bank first, the car only after a bank, and the head photo
		// only with a customer name.
		assertEquals("请选择面签银行", app.toast());
		app.click(R.id.ll_car);
		assertEquals("请先选择面签银行", app.toast());
		app.click(R.id.ll_head);
		assertEquals("客户姓名不能为空", app.toast());
		leaveRecording(info, "vi9", "陈未知");
		// vi9 is unknown to the server, so the upload is refused and the row stays in the list.
		assertEquals("面签记录不存在", app.toast());
		assertEquals(1, ((AdapterView<?>) app.current().findViewById(R.id.lv_list)).getAdapter().getCount());
	}
}
