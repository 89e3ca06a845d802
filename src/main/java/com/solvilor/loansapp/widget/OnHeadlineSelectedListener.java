/*
 * Callback that reports a selected position as an int.
 */
package com.solvilor.loansapp.widget;

public interface OnHeadlineSelectedListener {

	public void onArticleSelected(int position);
}
