package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class InfoObj implements Serializable {


	/**
	 * Paging data shared by subclasses through protected access; null until setPage is called.
	 */
	protected PageObj page;

	public PageObj getPage() {
		return page;
	}

	public void setPage(PageObj page) {
		this.page = page;
	}
}
