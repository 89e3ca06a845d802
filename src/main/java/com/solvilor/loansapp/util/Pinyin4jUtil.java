package com.solvilor.loansapp.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音首字母工具，built on pinyin4j.
 */
public class Pinyin4jUtil {

	/**
	 * 取每个汉字拼音的首字母并转大写，e.g. "北京" gives "BJ" and "重庆" "ZQ" (the first reading
	 * of each character). Other characters are kept as they are, upper-cased.
	 */
	public static String getPinyinFirstToUpperCase(String str) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// A null str throws here. An empty one gives an empty string. Each char is handled alone,
		// so the two halves of a surrogate pair are copied separately.
		for (char c : str.toCharArray()) {
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// UPPERCASE with WITHOUT_TONE is a valid combination
			}
			// A null or empty result means no reading, and the character is kept, upper-cased.
			if (pinyin != null && pinyin.length > 0) {
				// Only the first reading counts. The UPPERCASE format already makes this letter
				// upper case.
				sb.append(pinyin[0].charAt(0));
			} else {
				sb.append(Character.toUpperCase(c));
			}
		}
		return sb.toString();
	}
}
