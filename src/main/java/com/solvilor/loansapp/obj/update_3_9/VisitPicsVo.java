/*
 * Pairs one VisitTextVo with a list of Strings named listPics; both start null, and the getters
 * return the stored objects rather than copies, so edits through them change this instance.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * Pics全集Vo
 */

public class VisitPicsVo implements Serializable {
	
	private VisitTextVo visitText;
	private ArrayList<String> listPics;

	public VisitTextVo getVisitText() {
		return visitText;
	}

	public void setVisitText(VisitTextVo visitText) {
		this.visitText = visitText;
	}

	public ArrayList<String> getListPics() {
		return listPics;
	}

	public void setListPics(ArrayList<String> listPics) {
		this.listPics = listPics;
	}
}
