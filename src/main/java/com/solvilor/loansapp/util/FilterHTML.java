/*
 * Removes HTML tags from a string by deleting each run from < up to the next >.
 */
package com.solvilor.loansapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterHTML {
	private static final String TAG = "FilterHTML";

	public static String html2Text(String inputString){
		String htmlStr = inputString;
		String textStr = "";
		Pattern p_html;
		Matcher m_html;
		try {
			//定义HTML标签的正则表达式
			String regEx_html = "<([^>]*)>";
			p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
			m_html = p_html.matcher(htmlStr);
			htmlStr = m_html.replaceAll("");
			textStr = htmlStr;
		}
		catch (Exception e)  {
			
		}
		// Stays empty when matching throws, so null input yields an empty string.
		return textStr;
		}
}
