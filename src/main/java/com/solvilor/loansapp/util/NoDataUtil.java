/*
 * Makes exactly one of the list and the empty-state view visible, chosen by empty.
 */
package com.solvilor.loansapp.util;

import android.view.View;

/**
 * 列表页的空状态：没有数据时显示“暂无数据”（ll_nodata）、隐藏列表，有数据时相反。
 */
public class NoDataUtil {

	public static void show(View list, View nodata, boolean empty) {
		nodata.setVisibility(empty ? View.VISIBLE : View.GONE);
		list.setVisibility(empty ? View.GONE : View.VISIBLE);
	}
}
