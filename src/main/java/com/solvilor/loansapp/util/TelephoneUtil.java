package com.solvilor.loansapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话。
 */
public class TelephoneUtil {

	/**
	 * Asks whether to call the number; "呼叫" opens the dialer with it filled in.
	 */
	public static void showeDialog(final String phone, final Context context) {
		// context must be able to show a dialog, which means an Activity.
		new AlertDialog.Builder(context)
				.setTitle("拨打电话")
				.setMessage(phone)
				.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only fills in the dialer and needs no call permission. The
						// user still places the call.
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
