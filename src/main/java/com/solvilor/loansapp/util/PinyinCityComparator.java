/*
 * Orders ProvincesObj entries in three steps. Empty Chinese names come first. Entries whose
 * getProvName passes isNormalType come before those that fail it. The rest are ordered by the
 * first character of what Pinyin4jUtil.getPinyinFirstToUpperCase returns for getProvNameCn.
 */
package com.solvilor.loansapp.util;

import android.text.TextUtils;

import com.solvilor.loansapp.obj.ProvincesObj;

import java.util.Comparator;

public class PinyinCityComparator implements Comparator<ProvincesObj> {

	@Override
	public int compare(ProvincesObj o1, ProvincesObj o2) {
		// A name that is empty sorts first; when both names are empty the result is 0.
		if(TextUtils.isEmpty(o1.getProvNameCn())){
			return TextUtils.isEmpty(o2.getProvNameCn()) ? 0 : -1;
		}else if(TextUtils.isEmpty(o2.getProvNameCn())){
			return 1;
		}
		if(!isNormalType(o1)){
			if(isNormalType(o2))
				return 1;
		}else{
			if(!isNormalType(o2))
				return -1;
		}
		// Only one character is compared, so names that share it compare as 0. For example, 'B'
		// (66) against 'S' (83) gives -1.
		if (Pinyin4jUtil.getPinyinFirstToUpperCase(o1.getProvNameCn()).substring(0, 1).charAt(0)  > Pinyin4jUtil.getPinyinFirstToUpperCase(o2.getProvNameCn()).substring(0, 1).charAt(0)) {
			return 1;
		} else if (Pinyin4jUtil.getPinyinFirstToUpperCase(o1.getProvNameCn()).substring(0, 1).charAt(0)  < Pinyin4jUtil.getPinyinFirstToUpperCase(o2.getProvNameCn()).substring(0, 1).charAt(0)) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * 判断是否普通类型
	 * 
	 * @param o
	 */
	public boolean isNormalType(ProvincesObj o) {
		if(TextUtils.isEmpty(o.getProvName())){
			return true;
		}
		// A name counts as normal when this character lies between 'A' (65) and 'z' (122). An
		// empty name also counts as normal.
		char c = Pinyin4jUtil.getPinyinFirstToUpperCase(o.getProvName()).substring(0, 1).charAt(0);
		return c <= 122 && c >= 65;
	}
}
