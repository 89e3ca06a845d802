/*
 * Checks the update prompt against the first record of the server's versions table. With version
 * 4.6.4, the home shows a dialog with the record's content, and its negative button opens the
 * record's url. With version 4.6.3, the settings check only shows a toast and opens no dialog.
 */
package com.solvilor.loansapp.ui.loginormodify;

import static com.solvilor.loansapp.ui.gesturekey.GestureLockTest.signInAndSkip;
import static com.solvilor.loansapp.ui.gesturekey.GestureLockTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	private final AppDriver app;

	public UpdateCheckTest() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void homeOffersANewerVersionAndSettingsFindsNoneWhenEqual() {
		JsonObject version = app.server.table("versions").get(0).getAsJsonObject();
		// The record is changed before sign-in, so the home's check sees the higher version.
		version.addProperty("versions", "4.6.4");
		version.addProperty("content", "新增电子签约");
		Activity home = signInAndSkip(app, "13800000001");
		app.settle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("新增电子签约", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The negative button is the one that starts the download. Idling the main looper lets its
		// click start the ACTION_VIEW intent before the intent is read.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(version.get("url").getAsString(), download.getDataString());

		version.addProperty("versions", "4.6.3");
		app.click(R.id.ll_set);
		Activity seting = app.settle();
		assertEquals("V4.6.3", text(seting, R.id.set_arrow_4));
		app.click(R.id.set_relative_04);
		assertEquals("没有发现新版本", app.toast());
		// The latest dialog is still the first one, so the settings check opened no second update
		// dialog.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
}
