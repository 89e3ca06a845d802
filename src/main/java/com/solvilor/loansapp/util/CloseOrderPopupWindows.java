package com.solvilor.loansapp.util;

import android.content.Context;

import com.solvilor.loansapp.R;

/**
 * 确认弹窗 (close order, apply for loan). Call initPopView first, then initToastView to show it.
 * The content layout holds the confirm (sure_order) and cancel (cancel_order) buttons; the caller
 * handles their clicks and dismisses the window.
 */
public class CloseOrderPopupWindows extends ConfirmPopupWindows {

	public void initPopView(Context context, int view_id, int content_id) {
		// The argument order is cancel, then confirm. Swapping the ids would swap what
		// getCancel_tv and getYes_tv return.
		initPopView(context, view_id, content_id, R.id.cancel_order, R.id.sure_order);
	}
}
