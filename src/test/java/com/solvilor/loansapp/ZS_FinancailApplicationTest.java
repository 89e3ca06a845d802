/*
 * Checks what the application's startup leaves behind under Robolectric. The static instance and
 * functionConfig are set, and the image and cache directories exist. The preferences behind
 * getSharePre store gesture flags per user id, so a fresh SharePrefersl on the same name reads
 * them back.
 */
package com.solvilor.loansapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.util.SharePrefersl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ZS_FinancailApplicationTest {

	@Test
	public void onCreateSetsUpTheSdksDirectoriesAndGesturePreferences() {
		// Robolectric runs the application's onCreate before the test body, so the instance and
		// directories already exist when they are checked.
		ZS_FinancailApplication app = (ZS_FinancailApplication) RuntimeEnvironment.getApplication();
		assertSame(app, ZS_FinancailApplication.getInstance());
		assertNotNull(ZS_FinancailApplication.functionConfig);
		assertTrue(new File(OtherFinals.DIR_IMG).isDirectory());
		assertTrue(new File(OtherFinals.DIR_CACHE).isDirectory());

		app.getSharePre().setIskey("u1", true);
		app.getSharePre().setSwtichButton("u1", true);
		// a second wrapper over the same file sees what the first stored, per user
		SharePrefersl again = new SharePrefersl(app, "gesterure");
		assertTrue(again.getIskey("u1"));
		assertTrue(again.getSwtichButton("u1"));
		// A user id that was never written reads as false, which shows the flags are kept per user
		// and not shared.
		assertFalse(again.getIskey("u2"));
	}
}
