/*
 * Sets a GridView's height to the summed height of its rows so the whole grid can be laid out
 * without scrolling. The code assumes four columns and adds a margin of 10 on every side.
 */
package com.solvilor.loansapp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 
 * <p>
 * Description: 根据GridView子项的大小重新设置GridView的高度(每行4列)
 * </p>
 */
public class ListViewHeightBasedOnChildren {

	public static void setListViewHeightBasedOnChildren(GridView gridview) {
		ListAdapter listAdapter = gridview.getAdapter();
		if (listAdapter == null) {
			return;
		}
		
		int totalHeight = 0;
		// The loop steps by four, measuring the first item of each row. For example, 10 items
		// measure items 0, 4 and 8, so three row heights are summed.
		for (int i = 0; i < listAdapter.getCount(); i+=4) {
			View itemView = listAdapter.getView(i,null,gridview);
			// measure(0, 0) passes UNSPECIFIED for width and height, so each item reports its
			// natural size.
			itemView.measure(0, 0);
			totalHeight += itemView.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = gridview.getLayoutParams();
		params.height = totalHeight;
		((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
		gridview.setLayoutParams(params);
	}
}
