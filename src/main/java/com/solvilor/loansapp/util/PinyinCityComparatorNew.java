/*
 * Orders ProvincesVo entries in three steps. Empty getNameCn values come first. Entries whose
 * getName passes isNormalType come before those that fail it. The rest are ordered by the first
 * character of what Pinyin4jUtil.getPinyinFirstToUpperCase returns for getNameCn.
 */
package com.solvilor.loansapp.util;

import android.text.TextUtils;

import com.solvilor.loansapp.obj.ProvincesVo;

import java.util.Comparator;

public class PinyinCityComparatorNew implements Comparator<ProvincesVo> {

	@Override
	public int compare(ProvincesVo o1, ProvincesVo o2) {
		// A name that is empty sorts first; when both names are empty the result is 0.
		if(TextUtils.isEmpty(o1.getNameCn())){
			return TextUtils.isEmpty(o2.getNameCn()) ? 0 : -1;
		}else if(TextUtils.isEmpty(o2.getNameCn())){
			return 1;
		}
		if(!isNormalType(o1)){
			if(isNormalType(o2))
				return 1;
		}else{
			if(!isNormalType(o2))
				return -1;
		}
		// Names that share this one character compare as 0. For example, 'C' (67) against 'H' (72)
		// gives -1.
		if (Pinyin4jUtil.getPinyinFirstToUpperCase(o1.getNameCn()).substring(0, 1).charAt(0)  > Pinyin4jUtil.getPinyinFirstToUpperCase(o2.getNameCn()).substring(0, 1).charAt(0)) {
			return 1;
		} else if (Pinyin4jUtil.getPinyinFirstToUpperCase(o1.getNameCn()).substring(0, 1).charAt(0)  < Pinyin4jUtil.getPinyinFirstToUpperCase(o2.getNameCn()).substring(0, 1).charAt(0)) {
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
	public boolean isNormalType(ProvincesVo o) {
		if(TextUtils.isEmpty(o.getName())){
			return true;
		}
		// Normal means this character lies between 'A' (65) and 'z' (122); an empty name counts as
		// normal.
		char c = Pinyin4jUtil.getPinyinFirstToUpperCase(o.getName()).substring(0, 1).charAt(0);
		return c <= 122 && c >= 65;
	}
}
