package com.solvilor.loansapp.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 说明弹框。
 */
public class ExplainUtils {

	/**
	 * Shows an explanation: a title over its text.
	 */
	public static void doExplainAction(Context context, String title, String content) {
		// The button has no listener and only dismisses the dialog.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(content)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 * Shows two labelled values and then a text, e.g. "审批融资额(元)：100000",
	 * "所需保证金(元)：5000" and the opinion.
	 */
	public static void doExplainAction_2(Context context, String title, String label1, String label2,
										 String value1, String value2, String content) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(label1 + "：" + value1 + "\n" + label2 + "：" + value2 + "\n" + content)
				.setPositiveButton("确定", null)
				.show();
	}
}
