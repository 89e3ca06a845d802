package com.solvilor.loansapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.solvilor.loansapp.ui.loginormodify.LoginActivity;
import com.solvilor.loansapp.ui.wheelview.WheelView2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the app as the host would under Robolectric: the stand-in server up, the launcher activity
 * from the manifest, each activity that the current one starts opened in turn, the main looper run
 * while the server answers. Shared by the start command (AppStart) and the tests.
 */
public class AppDriver {

	public final StubServer server;
	private Activity current;
	/**
	 * The activities opened so far, the top one last, like the back stack.
	 */
	private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
	private PrintStream log;

	public AppDriver(PrintStream log) throws Exception {
		this.log = log;
		// A fresh folder per driver (by nanoTime), so tests never share server data.
		File data = new File("target/server/" + System.nanoTime() + "/data.json");
		server = new StubServer(data).start();
	}

	/** Lets the requests still under way answer within this run, then stops the server. */
	public void stop() {
		drain();
		server.stop();
	}

	public Activity current() {
		return current;
	}

	/** Starts the launcher activity, as the manifest names it. */
	public Activity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return open(launcher);
	}

	public Activity open(Intent intent) {
		ActivityController<? extends Activity> c;
		try {
			// The intent must name its component. An implicit intent has none and throws here.
			c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		current = c.setup().get();
		opened.add(c);
		print();
		return current;
	}

	/** After the current activity has finished: destroys the finished ones on top and shows the one under them again. */
	public Activity back() {
		// Precondition: the bottom activity is not finishing. If every one is, the list empties
		// and get(-1) throws.
		while (opened.get(opened.size() - 1).get().isFinishing()) {
			opened.remove(opened.size() - 1).pause().stop().destroy();
		}
		current = opened.get(opened.size() - 1).get();
		print();
		return current;
	}

	/** Runs the main looper for the given time, then opens the activity the current one started, if any. */
	public Activity advance(long millis) {
		// idleFor moves the looper clock, so posts delayed up to millis run too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return follow();
	}

	/** Lets the server answer: runs the main looper until the pending requests have called back. */
	public Activity settle() {
		drain();
		Activity before = current;
		follow();
		// the screen it opened sends its own requests: let them answer too
		if (current != before) drain();
		return current;
	}

	/** Runs the main looper until no request is under way and the looper has stayed quiet a while. */
	private void drain() {
		okhttp3.Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
		// Gives up after 30 s of wall time even if calls are still running.
		long end = System.currentTimeMillis() + 30000;
		// Needs 10 rounds in a row (about 200 ms) with no running or queued OkHttp call; any call
		// resets the count. Each round idles the looper, because response callbacks are posted to
		// the main thread.
		for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = requests.runningCallsCount() + requests.queuedCallsCount() == 0 ? quiet + 1 : 0;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		// Runs what was posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Activity follow() {
		// getNextStartedActivity() consumes the intent, so each start is opened at most once.
		Intent next = shadowOf(current).getNextStartedActivity();
		// An intent without a component is dropped and the current screen stays.
		if (next != null && next.getComponent() != null) open(next);
		return current;
	}

	public void type(int id, String text) {
		((EditText) current.findViewById(id)).setText(text);
	}

	public void click(int id) {
		current.findViewById(id).performClick();
		// Runs only what the click posted; a started activity is opened later by advance() or
		// settle().
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** On the login screen: ticks the privacy box, types the account, submits and lets the server answer. */
	public Activity logIn(String phone, String password) {
		// The box toggles, so it is clicked only when not yet ticked.
		if (!current.findViewById(R.id.iv_xieyi).isSelected()) click(R.id.iv_xieyi);
		type(R.id.login_phone, phone);
		type(R.id.login_password, password);
		click(R.id.login_btn);
		return settle();
	}

	/** Signs in as a seed user (password 123456) and skips the first sign-in's gesture setup, as 跳过 does: the user's home. */
	public Activity home(String phone) {
		open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// a later sign-in of the same user goes straight home
		if (logIn(phone, "123456") instanceof com.solvilor.loansapp.ui.gesturekey.GestureEditActivity) click(R.id.tv_right);
		return settle();
	}

	/** The text of a text view on the current screen. */
	public String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}

	/** Picks an item of the bottom wheel dialog and confirms it. */
	public void pick(int index) {
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView2) dialog.findViewById(R.id.wv_sex)).setCenterItem(index);
		dialog.findViewById(R.id.tv_sure).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** On AddFillnlnfoActivity: filled as fillPerson does, saved: back on the new order. */
	public Activity fillBorrower() {
		fillPerson();
		click(R.id.tv_save);
		settle();
		return result();
	}

	/**
	 * On AddFillnlnfoActivity: both sides of the ID card scanned (as the OCR stand-in's settings
	 * read them), 已婚, the bank credit and the second risk package chosen.
	 */
	public void fillPerson() {
		for (int side : new int[]{R.id.iv_cardfront, R.id.iv_cardinverse}) {
			click(side);
			// Item 0 of the chooser. advance(0) opens the camera screen, button1 takes the
			// picture, and result() hands it back.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 扫描身份证
			advance(0);
			click(android.R.id.button1); // the camera's 拍照
			result();
		}
		click(R.id.ll_marriage);
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_2).performClick();
		click(R.id.ll_bankName);
		settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
		click(R.id.ll_risk);
		ListView packages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.set_product_ls);
		// getView() builds a new row for item 1. The click goes to that row's listener, not to a
		// row shown in the popup.
		packages.getAdapter().getView(1, null, packages).findViewById(R.id.ll_product).performClick();
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Prints the screen: the activity's class and the texts it shows. */
	public void print() {
		if (log == null) return;
		StringBuilder sb = new StringBuilder();
		texts(current.getWindow().getDecorView(), sb);
		log.println("== " + current.getClass().getName() + "\n   " + sb.toString().trim());
	}

	private static void texts(View v, StringBuilder sb) {
		// A hidden view is skipped with its children.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			// An empty EditText shows its hint instead.
			if (t.length() == 0 && v instanceof EditText) t = ((EditText) v).getHint();
			if (t != null && t.length() > 0) sb.append(" [").append(t).append(']');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
		}
	}

	/** After the current activity has finished: gives its result to the one under it, as the system does, and shows that one. */
	public Activity result() {
		// The top entry is removed whether or not it finished. At least two must be open.
		ActivityController<? extends Activity> done = opened.remove(opened.size() - 1);
		current = opened.get(opened.size() - 1).get();
		// Passing the finished activity's own intent lets Robolectric find the request code it was
		// started with.
		shadowOf(current).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
		done.pause().stop().destroy();
		print();
		// Lets the requests the result sets off answer.
		return settle();
	}
}
