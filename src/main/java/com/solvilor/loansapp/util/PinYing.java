/*
 * Converts a string into its possible pinyin spellings. chineseToPinYin gives the readings of one
 * character. chineseToPinYinF and chineseToPinYinS walk the string left to right and grow the set
 * of spellings with combine, which joins every spelling so far with every reading of the next
 * character. The F variant keeps full syllables, the S variant keeps only first letters, and both
 * drop duplicates before returning.
 */
package com.solvilor.loansapp.util;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYing {
	/**
	 * 汉字转拼音
	 */
	public static String[] chineseToPinYin(char c) throws BadHanyuPinyinOutputFormatCombination {
		String[] arrStr = null;// 单字的拼音可以是多个
		HanyuPinyinOutputFormat outputformat = new HanyuPinyinOutputFormat();// 拼音输出格式
		outputformat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// HanyuPinyinToneType.WITHOUT_TONE
																	// 就是没有音标的意思。
		outputformat.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 指定大小写
		outputformat.setVCharType(HanyuPinyinVCharType.WITH_V);// 设置特殊拼音
		// 字母“ü”以 v 输出
		if (c >= 32 && c <= 125)
			// 可见的ASCII字符，原样返回
			arrStr = new String[] { c + "" };
		else
			// 其他字符，用工具类把字符转换成拼音
			arrStr = PinyinHelper.toHanyuPinyinStringArray(c, outputformat);
		return arrStr;
	}

	/**
	 * 汉字转拼音，如果有多个,拼音将互相组合（全拼）
	 */
    public static String[] chineseToPinYinF(String iStr)
			throws BadHanyuPinyinOutputFormatCombination {
		if (TextUtils.isEmpty(iStr))
			return null;
		char[] arrChar = iStr.toCharArray();
		String[] arrSrc = null;
		String[] arrDest = null;
		for (int p = 0; p < arrChar.length; p++) {
			arrDest = chineseToPinYin(arrChar[p]);
			// When the next character has no readings, combine returns the spellings so far
			// unchanged.
			if (arrSrc != null) {
				arrSrc = combine(arrSrc, arrDest, true);
			} else {
				arrSrc = arrDest;
			}
		}

		// Readings that become equal once tones are dropped produce repeated combinations. The set
		// removes them, so the order of the returned array is not defined.
		Set<String> sets =new HashSet<String>();

		for (int i = 0; arrSrc != null && i < arrSrc.length; i++) {
			sets.add(arrSrc[i]);
		}
		return sets.toArray(new String[0]);
	}

	/**
	 * 汉字转拼音，如果有多个,拼音将互相组合。
	 * 它与 chineseToPinYinF 不同在于，它只取每个字拼音的首字母进行组合。
	 */
	public static String[] chineseToPinYinS(String iStr)
			throws BadHanyuPinyinOutputFormatCombination {
		if (TextUtils.isEmpty(iStr))
			return null;
		char[] arrChar = iStr.toCharArray();
		String[] arrSrc = null;
		String[] arrDest = null;
		for (int p = 0; p < arrChar.length; p++) {
			arrDest = chineseToPinYin(arrChar[p]);
			if (arrSrc != null) {
				arrSrc = combine(arrSrc, arrDest, false);
			} else {
				//如果是首字母，则只取其首字母
				for (int i = 0; arrDest != null && i < arrDest.length; i++) {
					// Only the first character is cut here. Later characters are cut to one letter
					// inside combine, which is called with false, so the readings "zhong" and
					// "guo" give "zg".
					arrDest[i] = arrDest[i].substring(0, 1);
				}
				arrSrc = arrDest;
			}
		}

		Set<String> sets =new HashSet<String>();

		for (int i = 0; arrSrc != null && i < arrSrc.length; i++) {
			sets.add(arrSrc[i]);
		}
		return sets.toArray(new String[0]);
	}

	/**
	 * 将两个拼音数组两两组合为一个数组，
	 * paramType 为 true 时拼接全拼，false 时只拼接首字母
	 */
	protected static String[] combine(String[] arrSrc, String[] arrDest, boolean paramType) {
		if (arrDest == null || arrDest.length == 0) {
			return arrSrc;
		}
		// The result holds every pairing, so its size is the product of the two lengths. For 2
		// spellings and 3 readings that is 6, grouped by source spelling.
		int iLen = arrSrc.length * arrDest.length;
		String[] arr = new String[iLen];
		int k = 0;
		for (int i = 0; i < arrSrc.length; i++) {
			for (String anArrDest : arrDest) {
				if (paramType) {
					arr[k] = arrSrc[i] + anArrDest;
				} else {
					arr[k] = arrSrc[i] + anArrDest.substring(0, 1);
				}
				k++;
			}
		}
		return arr;
	}


}
