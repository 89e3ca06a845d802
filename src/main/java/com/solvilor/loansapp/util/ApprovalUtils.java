package com.solvilor.loansapp.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 审批节点详情弹框。
 */
public class ApprovalUtils {

	/**
	 * Shows an approval step: the title, its result, then the opinion under its label, e.g.
	 * "审批结果" with "通过" and "审批意见：资料齐全".
	 *
	 * @param title        dialog title
	 * @param opinionLabel label of the opinion line
	 * @param result       the step's result (changeResult)
	 * @param opinion      the step's first opinion
	 */
	public static void doApprovalAction(Context context, String title, String opinionLabel, String result, String opinion) {
		// The button has no listener and only closes the dialog. A null result or opinion shows as
		// "null".
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(result + "\n" + opinionLabel + "：" + opinion)
				.setPositiveButton("确定", null)
				.show();
	}
}
