/*
 * Shows a bottom-anchored date/time picker dialog made of six wheel views (year, month, day, hour,
 * minute, second) and reports the chosen value to the caller's Handler. showDateTimePicker builds
 * the dialog, sets a title from index and handlerIndex, limits the wheels so no date after today
 * can be scrolled to past the current month, and wires change listeners that rebuild the month and
 * day ranges. Each change rewrites the title through getSelectDate, while confirmation formats the
 * result through getDateText. Only one dialog exists at a time; the static fields are shared by
 * every listener of the open dialog.
 */
package com.solvilor.loansapp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.wheelview.NumericWheelAdapter;
import com.solvilor.loansapp.ui.wheelview.OnWheelChangedListener;
import com.solvilor.loansapp.ui.wheelview.WheelView;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.util.DateUtil;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateDialog1 extends Activity
{
	
	/**
	 * The single open dialog; non-null while shown and reset to null by the dismiss listener, so a
	 * call made while it is open does nothing.
	 */
	private static AlertDialog alertDialog;
	/**
	 * month_num is a 1-based month number shared between the year and month listeners and the
	 * day-range cap.
	 */
	private static int year_num, month_num; // 选择的年份和月份
	public static void showDateTimePicker(final Activity context, final int flag, Handler mHandler, final int handlerIndex,final int START_YEAR,int index)
	{

		if (alertDialog == null)
		{
			alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
			// The dialog is shown first; its window layout and content view are set afterwards on
			// the live dialog.
			alertDialog.show();
			final Application application = context.getApplication();
			// Dismisses the dialog when the activity that opened it is destroyed, so the dialog
			// does not outlive its activity.
			final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
			{
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
				@Override
				public void onActivityStarted(Activity activity) {}
				@Override
				public void onActivityResumed(Activity activity) {}
				@Override
				public void onActivityPaused(Activity activity) {}
				@Override
				public void onActivityStopped(Activity activity) {}
				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
				@Override
				public void onActivityDestroyed(Activity activity)
				{
					if (activity == context && alertDialog != null)
					{
						alertDialog.dismiss();
					}
				}
			};
			// Registered on the application for the dialog's lifetime; the dismiss listener
			// unregisters it.
			application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
			alertDialog.setCanceledOnTouchOutside(true);
			// Unregisters the lifecycle callback and clears the static field, which lets the next
			// call build a fresh dialog.
			alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
					alertDialog = null;
				}
			});
			//自定义布局
			Window window = alertDialog.getWindow();
			// Full width, wrapped height, pinned to the bottom of the screen.
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			window.setContentView(R.layout.time_layout);
			View view = window.getDecorView();
			// 获取当前日期
			int year,month,day_num,hour_num,minute_num,second_num;
			
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so May yields 4.
			month = calendar.get(Calendar.MONTH);
			day_num = calendar.get(Calendar.DATE);
			
			hour_num = calendar.get(Calendar.HOUR_OF_DAY);
			minute_num = calendar.get(Calendar.MINUTE);
			second_num = calendar.get(Calendar.SECOND);
			// Month numbers as strings, matched against String.valueOf of a 1-based month to pick
			// 31- or 30-day ranges; any other month is February.
			String[] big =
			{ "1", "3", "5", "7", "8", "10", "12" };
			String[] little =
			{ "4", "6", "9", "11" };
			final List<String> list_big = Arrays.asList(big);
			final List<String> list_little = Arrays.asList(little);
			
			// This view is both the prompt and the live readout: getSelectDate overwrites it on
			// every wheel change.
			final TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
			// 根据调用方传入的索引设置标题
			if (index == 0)
			{
				// Pairs of index and handlerIndex not matched below keep the layout's own title
				// text.
				if (1 == handlerIndex)
				{
					tv_date.setText("请选择开始时间");
				}
				else if (2 == handlerIndex)
				{
					tv_date.setText("请选择结束时间");
				}
			}
			else if (1 == index)
			{
				tv_date.setText("请选择安装日期");
			}else if (2 == index)
			{
				if (1 == handlerIndex)
				{
					tv_date.setText("请选择起始日");
				}
			}
			else
			{
				// Any index other than 0, 1 or 2 lands here; handlerIndex picks one of five
				// prompts, and 12 clears the title.
				if (3 == handlerIndex)
				{
					tv_date.setText("请选择抵押办理日期");
				}
				if (4 == handlerIndex)
				{
					tv_date.setText("请选择抵押资料齐全日期");
				}
				if (5 == handlerIndex)
				{
					tv_date.setText("请选择抵押资料寄出日期");
				}
				if (6 == handlerIndex)
				{
					tv_date.setText("请选择登记证书交送银行日期");
				}
				if (7 == handlerIndex)
				{
					tv_date.setText("请选择设备安装日期");
				}
				if (12 == handlerIndex)
				{
					tv_date.setText("");
				}
			}
			
			final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
			// Years run from START_YEAR to the current year inclusive, e.g. START_YEAR 2000 in
			// 2024 gives 25 items.
			NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(START_YEAR, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")));
			
			wv_year.setAdapter(numericWheelAdapter1);// 设置"年"的显示数据
			wv_year.setCyclic(false);// 不可循环滚动
			wv_year.setLabel("年");// 添加文字
			// Index year - START_YEAR selects the current year; year_num holds this index until
			// the year listener stores a calendar year in it.
			wv_year.setCurrentItem(year_num = year - START_YEAR);// 初始化时显示的数据
			final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
			// Months run from 1 to the current month: in May month is 4, the range is 1..5,
			// month_num becomes 5 and item 4 shows "5".
			wv_month.setAdapter(new NumericWheelAdapter(1, DateDialog1.month_num = month + 1));
			wv_month.setCyclic(false);
			wv_month.setLabel("月");
			wv_month.setCurrentItem(month);
			
			final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
			wv_day.setCyclic(false);
			// 判断大小月及是否闰年,用来确定"日"的数据
			if (list_big.contains(String.valueOf(DateDialog1.month_num)))
			{
				// The opening day range follows month_num; February uses the leap rule below, so
				// 2024 gives 29, 1900 gives 28 and 2000 gives 29.
				wv_day.setAdapter(new NumericWheelAdapter(1, 31));
			}
			else if (list_little.contains(String.valueOf(DateDialog1.month_num)))
			{
				wv_day.setAdapter(new NumericWheelAdapter(1, 30));
			}
			else
			{
				// 闰年
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
					wv_day.setAdapter(new NumericWheelAdapter(1, 29));
				else
					// 平年
					wv_day.setAdapter(new NumericWheelAdapter(1, 28));
			}
			
			wv_day.setLabel("日");
			
			// Day items start at 1, so today's date sits at index day_num - 1.
			wv_day.setCurrentItem(day_num-1);
			
			final WheelView wv_hours = (WheelView) view.findViewById(R.id.hour);
			wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
			// Time wheels wrap around, while the year, month and day wheels stop at the ends of
			// their ranges.
			wv_hours.setCyclic(true);
			wv_hours.setLabel("时");
			wv_hours.setCurrentItem(hour_num);
			
			final WheelView wv_mins = (WheelView) view.findViewById(R.id.mins);
			wv_mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			wv_mins.setCyclic(true);
			wv_mins.setLabel("分");
			wv_mins.setCurrentItem(minute_num);
			
			final WheelView wv_second = (WheelView) view.findViewById(R.id.second);
			wv_second.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			wv_second.setCyclic(true);
			wv_second.setLabel("秒");
			wv_second.setCurrentItem(second_num);

			// Runs after every adapter is set; hidden wheels keep their current values and are
			// still read by getDateText.
			initWheelView(wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag);
			
			final OnWheelChangedListener wheel_listener_year = new OnWheelChangedListener()
			{
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue)
				{
					
					// Converts the wheel index back to a calendar year, e.g. index 24 with
					// START_YEAR 2000 gives 2024.
					year_num = newValue+START_YEAR;
					
					// Earlier years offer all twelve months; the current year offers only months
					// up to today's.
					if (year_num < year)
					{
						wv_month.setAdapter(new NumericWheelAdapter(1, 12));
					}
					else
					{
						wv_month.setAdapter(new NumericWheelAdapter(1, month+1));
					}
					// The day range follows the month wheel's current item after its adapter has
					// just been replaced.
					if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1)))
					{
						wv_day.setAdapter(new NumericWheelAdapter(1, 31));
						
					}
					else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1)))
					{
						wv_day.setAdapter(new NumericWheelAdapter(1, 30));
						
					}
					else
					{
						// 闰年
						if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
							wv_day.setAdapter(new NumericWheelAdapter(1, 29));
						else
							// 平年
							wv_day.setAdapter(new NumericWheelAdapter(1, 28));
					}
					
					// 处理当前日期的月份大于当前时所能修改的日期
					if (year_num >= year && DateDialog1.month_num >= month + 1)
					{
						// Caps days at today's date: on 2024-05-17, year 2024 with month_num 5
						// gives days 1..17.
						wv_day.setAdapter(new NumericWheelAdapter(1, day_num));
					}
					
					getSelectDate(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
				}
			};
			
			OnWheelChangedListener wheel_listener_month;
			wheel_listener_month = new OnWheelChangedListener()
			{
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue)
				{
					// Stored before the day range is chosen, since both the 31/30-day lookup and
					// the cap below read it.
					DateDialog1.month_num = newValue + 1;
					if (list_big.contains(String.valueOf(DateDialog1.month_num)))
					{
						wv_day.setAdapter(new NumericWheelAdapter(1, 31));
					}
					else if (list_little.contains(String.valueOf(DateDialog1.month_num)))
					{
						wv_day.setAdapter(new NumericWheelAdapter(1, 30));
					}
					else
					{
						// 闰年
						if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year.getCurrentItem() + START_YEAR) % 100 != 0)
								|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
							wv_day.setAdapter(new NumericWheelAdapter(1, 29));
						else
							wv_day.setAdapter(new NumericWheelAdapter(1, 28));
					}
					
					// 处理当前日期的月份大于当前时所能修改的日期
					if (year_num >= year && DateDialog1.month_num >= month + 1)
					{
						wv_day.setAdapter(new NumericWheelAdapter(1, day_num));
					}
					// Moves back to day 1 so the selection stays inside a range that may have
					// shrunk, e.g. from day 31 into a 30-day month.
					wv_day.setCurrentItem(0);
					
					getSelectDate(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
				}
			};
			
			OnWheelChangedListener wheel_listener_day;
			wheel_listener_day = new OnWheelChangedListener()
			{
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue)
				{
					// Day and time changes only refresh the title; no range depends on them.
					getSelectDate(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
				}
			};
			
			OnWheelChangedListener wheel_listener_hours;
			wheel_listener_hours = new OnWheelChangedListener()
			{
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue)
				{
					getSelectDate(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
				}
			};
			
			OnWheelChangedListener wheel_listener_mins;
			wheel_listener_mins = new OnWheelChangedListener()
			{
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue)
				{
					getSelectDate(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
				}
			};
			
			OnWheelChangedListener wheel_listener_second;
			wheel_listener_second = new OnWheelChangedListener()
			{
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue)
				{
					getSelectDate(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
				}
			};
			
			wv_year.addChangingListener(wheel_listener_year);
			
			wv_month.addChangingListener(wheel_listener_month);
			
			wv_day.addChangingListener(wheel_listener_day);
			
			wv_hours.addChangingListener(wheel_listener_hours);
			
			wv_mins.addChangingListener(wheel_listener_mins);
			
			wv_second.addChangingListener(wheel_listener_second);
			
			// One dimension resource sets the text size of all six wheels through their public
			// TEXT_SIZE field.
			int textSize = (int) context.getResources().getDimension(R.dimen.dim38);
			wv_day.TEXT_SIZE = textSize;
			wv_hours.TEXT_SIZE = textSize;
			wv_mins.TEXT_SIZE = textSize;
			wv_month.TEXT_SIZE = textSize;
			wv_year.TEXT_SIZE = textSize;
			wv_second.TEXT_SIZE = textSize;
			
			// 确定
			final TextView tv_sure = (TextView) view.findViewById(R.id.btn_datetime_sure);
			
			TextView tv_cancel = (TextView) view.findViewById(R.id.btn_datetime_cancel);
			// 监听确定选择按钮
			tv_sure.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Parses the formatted result with CommonUtils.getDate1 and rejects anything
					// later than now with a toast, leaving the dialog open.
					if (CommonUtils.getDate1(getDateText(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR)).getTime() > System.currentTimeMillis())
					{
						Toast.makeText(context, "选择时间不在范围内", Toast.LENGTH_SHORT).show();
						return;
					}
					
					// Dismissing runs the dismiss listener, which nulls alertDialog; the local
					// wheel references below can still be read.
					alertDialog.dismiss();
					// 发送消息给handler去处理
					Message msg = new Message();
					// what echoes handlerIndex so the caller can tell pickers apart; obj is the
					// text, arg1 the year and arg2 the 1-based month.
					msg.what = handlerIndex;
					msg.obj = getDateText(tv_date, wv_year, wv_month, wv_day, wv_hours, wv_mins, wv_second, flag,START_YEAR);
					msg.arg1 = wv_year.getCurrentItem() + START_YEAR;
					msg.arg2 = wv_month.getCurrentItem()+1;
					mHandler.sendMessage(msg);
				}
			});
			// 取消
			tv_cancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Cancel sends no message.
					alertDialog.dismiss();
				}
			});
			
		}
	}
	
	/**
	 * 初始化WheelView
	 * 
	 * @param wv_year 年
	 * @param wv_month 月
	 * @param wv_day 日
	 * @param wv_hours 小时
	 * @param wv_mins 分钟
	 * @param wv_second 秒
	 * @param flag 设置日期的标志
	 */
	private static void initWheelView(WheelView wv_year, WheelView wv_month, WheelView wv_day, WheelView wv_hours, WheelView wv_mins, WheelView wv_second, int flag)
	{
		
		// Flag values not listed, such as 5, leave all six wheels visible.
		switch (flag)
		{
			
			case 0:
				// 年月日
				wv_hours.setVisibility(View.GONE);
				wv_mins.setVisibility(View.GONE);
				wv_second.setVisibility(View.GONE);
				break;
			
			// Only the minute and second wheels stay visible.
			case 1:
				// 分秒
				wv_year.setVisibility(View.GONE);
				wv_month.setVisibility(View.GONE);
				wv_day.setVisibility(View.GONE);
				wv_hours.setVisibility(View.GONE);
				break;
			
			case 2:
				// 年月
				wv_day.setVisibility(View.GONE);
				wv_hours.setVisibility(View.GONE);
				wv_mins.setVisibility(View.GONE);
				wv_second.setVisibility(View.GONE);
				break;
			
			// Only the hour and minute wheels stay visible.
			case 3:
				// 时分
				wv_year.setVisibility(View.GONE);
				wv_month.setVisibility(View.GONE);
				wv_day.setVisibility(View.GONE);
				wv_second.setVisibility(View.GONE);
				break;
			
			case 4:
				// 年月日
				wv_hours.setVisibility(View.GONE);
				wv_mins.setVisibility(View.GONE);
				wv_second.setVisibility(View.GONE);
				break;
			
		}
	}
	
	/**
	 * 获取选择的日期
	 * 
	 * @param tv_date 标题
	 * @param wv_year 年
	 * @param wv_month 月
	 * @param wv_day 日
	 * @param wv_hours 小时
	 * @param wv_mins 分钟
	 * @param wv_second 秒
	 * @param flag 设置日期的标志
	 */
	private static void getSelectDate(TextView tv_date, WheelView wv_year, WheelView wv_month, WheelView wv_day, WheelView wv_hours, WheelView wv_mins, WheelView wv_second, int flag,int START_YEAR)
	{
		// "00" pads to two digits: 5 becomes "05", 12 stays "12".
		DecimalFormat df = new DecimalFormat("00");
		
		// Flag 0 shows "2024年05月17日", flag 1 "07分09秒", flags 2 and 3 year and month, flag 4
		// "2024-05-17"; other flags leave the title unchanged.
		switch (flag)
		{
			case 0:
				tv_date.setText((wv_year.getCurrentItem() + START_YEAR) + "年" + df.format(wv_month.getCurrentItem() + 1) + "月" + df.format(wv_day.getCurrentItem() + 1) + "日");
				break;
			
			case 1:
				tv_date.setText(df.format(wv_mins.getCurrentItem()) + "分" + df.format(wv_second.getCurrentItem()) + "秒");
				break;
			
			case 2:
				tv_date.setText((wv_year.getCurrentItem() + START_YEAR) + "年" + df.format(wv_month.getCurrentItem() + 1) + "月");
				break;
			
			case 3:
				tv_date.setText((wv_year.getCurrentItem() + START_YEAR) + "年" + df.format(wv_month.getCurrentItem() + 1) + "月");
				break;
			
			case 4:
				tv_date.setText((wv_year.getCurrentItem() + START_YEAR) + "-" + df.format(wv_month.getCurrentItem() + 1) + "-" + df.format(wv_day.getCurrentItem() + 1));
				break;
			
		}
	}
	
	/**
	 * 获取选择的日期
	 * 
	 * @param tv_date 标题
	 * @param wv_year 年
	 * @param wv_month 月
	 * @param wv_day 日
	 * @param wv_hours 小时
	 * @param wv_mins 分钟
	 * @param wv_second 秒
	 * @param flag 设置日期的标志
	 * @return 按标志格式化后的日期文本，未知标志返回空串
	 */
	private static String getDateText(TextView tv_date, WheelView wv_year, WheelView wv_month, WheelView wv_day, WheelView wv_hours, WheelView wv_mins, WheelView wv_second, int flag,int START_YEAR)
	{
		DecimalFormat df = new DecimalFormat("00");
		String dateText = "";
		// The result goes into msg.obj and into the confirm check: flag 2 gives "2024-05", flag 4
		// "2024/05/17", flag 5 "2024-05-17".
		switch (flag)
		{
			case 0:
				dateText = (wv_year.getCurrentItem() + START_YEAR) + "年" + df.format(wv_month.getCurrentItem() + 1) + "月" + df.format(wv_day.getCurrentItem() + 1) + "日";
				break;
			
			case 1:
				dateText = df.format(wv_mins.getCurrentItem()) + "分" + df.format(wv_second.getCurrentItem()) + "秒";
				break;
			
			case 2:
				dateText = (wv_year.getCurrentItem() + START_YEAR) + "-" + df.format(wv_month.getCurrentItem() + 1) ;
				break;
			
			case 3:
				// Hours from 12 upward get "PM" and the hour is not padded: 12 and 30 give
				// "12:30PM", 9 and 5 give "9:05AM".
				if (wv_hours.getCurrentItem() >= 12)
				{
					if(wv_hours.getCurrentItem() == 12) {

						dateText = (wv_hours.getCurrentItem() == 12 ? wv_hours.getCurrentItem(): wv_hours.getCurrentItem()-12) +":"+ df.format(wv_mins.getCurrentItem())+"PM";	
					}else {

						dateText = wv_hours.getCurrentItem()+":"+ df.format(wv_mins.getCurrentItem())+"PM";
					}	
				}
				else
				{
					dateText = wv_hours.getCurrentItem()+":"+ df.format(wv_mins.getCurrentItem())+"AM";	
				}
				break;
			
			case 4:
				dateText = (wv_year.getCurrentItem() + START_YEAR) + "/" + df.format(wv_month.getCurrentItem() + 1) + "/" + df.format(wv_day.getCurrentItem() + 1);
				break;
			case 5:
				dateText = (wv_year.getCurrentItem() + START_YEAR) + "-" + df.format(wv_month.getCurrentItem() + 1) + "-" + df.format(wv_day.getCurrentItem() + 1);
				break;
			
		}
		
		return dateText;
	}
	
}
