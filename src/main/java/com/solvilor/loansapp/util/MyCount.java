package com.solvilor.loansapp.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码倒计时。While it runs the send-code button shows the seconds left and cannot be
 * tapped, and the calling screen's static "iscount" flag is true (set on each tick, cleared when
 * the count ends), which stops the screen from asking for another code meanwhile.
 */
public class MyCount extends CountDownTimer {
	private TextView mTextView;
	/**
	 * type is not kept; the flag is found by reflection on the activity's class.
	 */
	private Activity mActivity;

	public MyCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * @param textView the send-code button
	 * @param activity the screen that owns the countdown; its class declares the public static
	 *                 boolean iscount
	 * @param type     which screen: 1 ModifyActivity, 2 ModifiyBoundPhoneActivity,
	 *                 3 ApprovalPending_Activity (the flag is looked up on activity's class)
	 */
	public void setTextView(TextView textView, Activity activity, int type) {
		mTextView = textView;
		mActivity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// setTextView must be called before start(), or the first tick meets null fields.
		setCounting(true);
		mTextView.setEnabled(false);
		// Seconds are rounded down: 59999 ms left shows 59.
		mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		setCounting(false);
		mTextView.setEnabled(true);
		mTextView.setText("重新获取验证码");
	}

	private void setCounting(boolean counting) {
		try {
			// getField finds public fields only. The field is static, so the target is null. A
			// screen without a public static boolean iscount throws on the first tick.
			mActivity.getClass().getField("iscount").setBoolean(null, counting);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
