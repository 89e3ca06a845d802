/*
 * Lists area names as plain strings and marks the one equal to currentAre by setting the text
 * view's selected state.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.List;

public class AreAdapter extends CommonBaseAdapter {

	/**
	 * Starts empty so no row is selected until setCurrentAre; it must stay non-null because
	 * convert calls equals on it.
	 */
	private String currentAre = "";

	public AreAdapter(Context mContext, List mDatas, int layoutId) {
		super(mContext, mDatas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, Object item, int positon) {
		// The selected state is set on every bind, true or false, so reused rows never keep
		// another row's highlight.
		if (currentAre.equals((String)item)){
			holder.getView(R.id.tv_are).setSelected(true);
		}else{
			holder.getView(R.id.tv_are).setSelected(false);
		}
		holder.setText(R.id.tv_are,(String)item);
	}

	public String getCurrentAre() {
		return currentAre;
	}

	public void setCurrentAre(String currentAre) {
		this.currentAre = currentAre;
	}
}
