package com.solvilor.loansapp.util;

import com.solvilor.loansapp.R;

/**
 * 选择贷款期限 popupwindow: the same window as ChoiceProduct_Pop, whose content layout holds the
 * list (set_product_qx_ls) and the cancel button (cancel_product_qx).
 */
public class ChoiceProductQX_Pop extends ChoiceProduct_Pop {

	/**
	 * Only the view ids differ; creating and showing the window come from ChoiceProduct_Pop.
	 */
	public ChoiceProductQX_Pop() {
		super(R.id.set_product_qx_ls, R.id.cancel_product_qx);
	}
}
