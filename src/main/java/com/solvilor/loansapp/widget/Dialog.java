/*
 * Keeps one static progress dialog, so showing a new one cancels any existing one first. Both
 * calls catch every exception so UI failures never reach callers.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;

import com.solvilor.loansapp.R;

public class Dialog
{
	
	private static MyProgressDialog progressDialog;
	
	/**
	 * 显示进度条
	 */
	public static void showProgeress(Context context)
	{
		try
		{
			if (progressDialog != null)
			{
				progressDialog.cancel();
				progressDialog = null;
			}
			// Created with the given context; a destroyed activity's context can make show()
			// throw, which the catch swallows.
			progressDialog = new MyProgressDialog(context, R.style.CustomDialog);
			progressDialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭进度条
	 */
	public static void closeProgeress()
	{
		try
		{
			if (progressDialog != null)
			{
				progressDialog.cancel();
				progressDialog = null;
			}
		}
		catch (Exception e)
		{
			System.out.println("进度条关闭失败！");
		}
		
	}
}
