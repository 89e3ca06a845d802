/*
 * Orders BrandObj entries by getFirst. Empty values come first. Values whose first character lies
 * between 'A' (65) and 'z' (122) come before all others. The rest are ordered by that character's
 * code alone.
 */
package com.solvilor.loansapp.util;

import android.text.TextUtils;

import com.solvilor.loansapp.obj.BrandObj;

import java.util.Comparator;

/**
 * 自定义品牌排序比较器
 * 
 */
public class PinyinComparator implements Comparator<BrandObj> {

	@Override
	public int compare(BrandObj o1, BrandObj o2) {
		if(TextUtils.isEmpty(o1.getFirst())){
			return TextUtils.isEmpty(o2.getFirst()) ? 0 : -1;
		}else if(TextUtils.isEmpty(o2.getFirst())){
			return 1;
		}
		if(!isNormalType(o1)){
			if(isNormalType(o2))
				return 1;
		}else{
			if(!isNormalType(o2))
				return -1;
		}
		// Equal first characters give 0, so no further ordering applies. 'A' against 'a' gives -1,
		// since 65 is less than 97.
		if (o1.getFirst().charAt(0) > o2.getFirst().charAt(0)) {
			return 1;
		} else if (o1.getFirst().charAt(0) < o2.getFirst().charAt(0)) {
			return -1;
		} else {
			return 0;
		}
	}
	/**
	 * 判断是否普通类型
	 * @param o
	 */
	public boolean isNormalType(BrandObj o){
		if(TextUtils.isEmpty(o.getFirst())){
			return true;
		}
		char c=o.getFirst().charAt(0);
		return c <= 122 && c >= 65;
	}
}
