package com.solvilor.loansapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app from its manifest with the stand-in server up and
 * prints each screen as it opens. With -Daccount=PHONE -Dpassword=PASSWORD it signs in through the
 * login screen (skipping the first sign-in's gesture setup) and shows the home it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppDriver app = new AppDriver(System.out);
		try {
			app.launch();
			// Two seconds of looper time let the launch screen's delayed move to login or home
			// run.
			app.advance(2000);
			String account = System.getProperty("account");
			// Signs in only when the launch reached the login screen; a saved user goes straight
			// home.
			if (account != null && app.current() instanceof com.solvilor.loansapp.ui.loginormodify.LoginActivity) {
				// Without -Dpassword the password is empty, and the sign-in is refused with a
				// toast.
				app.logIn(account, System.getProperty("password", ""));
				if (app.toast() != null) System.out.println("   toast: " + app.toast());
				// a first sign-in asks for a gesture lock: skip it, as 跳过 does, to reach the home
				if (app.current() instanceof com.solvilor.loansapp.ui.gesturekey.GestureEditActivity) {
					app.click(R.id.tv_right);
					app.settle();
				}
			}
		} finally {
			// In finally, so the server stops even when a step throws.
			app.stop();
		}
	}
}
