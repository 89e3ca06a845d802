package com.solvilor.loansapp.util;

import android.content.Context;
import android.widget.TextView;

import com.solvilor.loansapp.R;

/**
 * 退出账户确认弹窗. Call initPopView first, then initToastView to show it. The content layout
 * holds the title (set_popupwindows_title), the message (set_popupwindows_content) and the
 * confirm (set_popupwindows__yes) and cancel (set_popupwindows_cancel) buttons; the caller
 * handles the clicks and dismisses the window.
 */
public class UnloginPopupWindows extends ConfirmPopupWindows {

	/**
	 * @param view_id    parent layout, used only as the anchor
	 * @param content_id the popup's own layout
	 * @param title      title text
	 * @param content    message text
	 */
	public void initPopView(Context context, int view_id, int content_id, String title, String content) {
		// The two lookups below read contentView, so they come after this call. Cancel is passed
		// before confirm.
		initPopView(context, view_id, content_id, R.id.set_popupwindows_cancel, R.id.set_popupwindows__yes);
		((TextView) contentView.findViewById(R.id.set_popupwindows_title)).setText(title);
		((TextView) contentView.findViewById(R.id.set_popupwindows_content)).setText(content);
	}
}
