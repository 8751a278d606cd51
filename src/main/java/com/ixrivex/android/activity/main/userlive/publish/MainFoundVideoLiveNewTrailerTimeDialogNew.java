/*
 * Lets the user pick a year, month, day, hour and minute on five wheels. On confirm, if the choice
 * is not earlier than the current minute, it broadcasts the choice as a "year-month-day  HH:MM"
 * string; otherwise it shows a toast and stays open. onCreate seeds the selection from the clock
 * shifted ten minutes ahead. setDate loads each wheel's labels and stores the selection in the m*
 * fields, then a posted handler message moves the wheels to those positions. Wheel listeners write
 * each finished selection back into the same fields, and a month change posts a second message
 * that rebuilds the day wheel for that month's length. The confirm handler reads only those fields
 * and closes through dismiss, which also hides the owner's background.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainFoundVideoLiveNewTrailerTimeDialogNew extends AlertDialog {
	private static final String TAG = "MainFoundVideoLiveNewTrailerTimeDialogNew";
	/**
	 * Set only by the three-argument constructor; the confirm handler needs it for toasts and for
	 * sendBroadcast.
	 */
	private Context context;

	/**
	 * The screen that opened the dialog; dismiss calls back into it, so it must be set before the
	 * dialog is closed.
	 */
	private MainFoundVideoLiveNewTrailer mainFoundVideoLiveNew;
	/**
	 * Message code that makes doHandlerStuff move all five wheels to the stored m* values.
	 */
	private static final int UPDATE_WHEEL = 0x111;
	/**
	 * Posted by the month listener so the day wheel is rebuilt after the month index has already
	 * been stored in mMonth.
	 */
	private static final int UPDATE_UpdateDay_MSG = 0x114;// 更新每月的天数消息
	/**
	 * Full year value, such as the start year or the one after it; the year wheel index is mYear
	 * minus mcurrentstartYear, so it is 0 or 1.
	 */
	private int mYear;
	/**
	 * Zero-based like Calendar.MONTH, so 0..11 matches the month wheel index directly; it is shown
	 * and compared as mMonth + 1.
	 */
	private int mMonth;
	/**
	 * One-based day of month; the day wheel index is mDay - 1.
	 */
	private int mDay;
	/**
	 * 0..23, equal to the hour wheel index because the hour labels start at "00".
	 */
	private int mHour;
	private int mMinute;
	/**
	 * Index updateDay falls back to when the stored day does not exist in the new month; 0 selects
	 * the first day, so mDay becomes 1.
	 */
	private int mDefaultDayWhellIndex = 0;

	/**
	 * Built by setDate from the passed time; setDate also uses it to count that month's days for
	 * the initial day wheel.
	 */
	private Calendar mCalendar;

	private WheelView mWheelYear;
	private WheelView mWheelMonth;
	private WheelView mWheelDay;
	private WheelView mWheelHour;
	private WheelView mWheelMin;
	private TextView confirmTextView;

	/**
	 * First entry of the year wheel. mcurrentendYear is one more, so the year wheel offers exactly
	 * two years.
	 */
	private int mcurrentstartYear;
	private int mcurrentendYear;

	/**
	 * Leaves context and the owner unset, although dismiss and the confirm handler read both;
	 * Builder uses the three-argument constructor instead.
	 */
	public MainFoundVideoLiveNewTrailerTimeDialogNew(Context context) {
		super(context);
	}

	/**
	 * Like the one-argument constructor, this also leaves context and the owner unset.
	 */
	public MainFoundVideoLiveNewTrailerTimeDialogNew(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the owner and context; Builder.create calls it with the
	 * R.style.dialog theme.
	 */
	public MainFoundVideoLiveNewTrailerTimeDialogNew(
			MainFoundVideoLiveNewTrailer mainFoundVideoLiveNew,
			Context context, int theme) {
		super(context, theme);
		this.mainFoundVideoLiveNew = mainFoundVideoLiveNew;
		this.context = context;

	}

	/**
	 * One handler per dialog; setDate and the month listener post to it instead of updating the
	 * wheels directly.
	 */
	myHandler mHandler = new myHandler(this);

	/**
	 * The base class is handed the dialog at construction and passes it back into handleMessage,
	 * which forwards every message to doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainFoundVideoLiveNewTrailerTimeDialogNew> {

		public myHandler(MainFoundVideoLiveNewTrailerTimeDialogNew reference) {
            super(reference);
        }

		@Override
		public void handleMessage(MainFoundVideoLiveNewTrailerTimeDialogNew reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	};

	/**
	 * Dispatches on the two message codes; any other code is ignored.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case UPDATE_WHEEL:
			Logger.LOG(this, "=====UPDATE_WHEEL====");
			updateWheel();
			break;
		case UPDATE_UpdateDay_MSG:
			Logger.LOG(this, "=====UPDATE_UpdateDay_MSG====");
			// Uses the mMonth that the month listener stored just before posting this message.
			updateDay(mMonth);
			break;
		}

	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean canCancel) {
		super.setCanceledOnTouchOutside(canCancel);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Hides the owner's background before the dialog closes. Because the confirm handler also
		// closes through this method, the background is reset on every confirmed choice.
		mainFoundVideoLiveNew.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");

		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Back and touches outside the dialog both cancel it without sending any time.
		setCancelable(true);

		setCanceledOnTouchOutside(true);
		// The layout must contain the five wheel ids and tv_confirm; the findViewById casts below
		// depend on them.
		setContentView(R.layout.main_fragment_tab_found_video_live_new_main_dialog_time_new);

		mWheelYear = (WheelView) findViewById(R.id.wheel_year);
		mWheelMonth = (WheelView) findViewById(R.id.wheel_month);
		mWheelDay = (WheelView) findViewById(R.id.wheel_day);
		mWheelHour = (WheelView) findViewById(R.id.wheel_hour);
		mWheelMin = (WheelView) findViewById(R.id.wheel_min);
		
		confirmTextView = (TextView) findViewById(R.id.tv_confirm);

		// set current time
		Date date = new Date();
		// Milliseconds since the epoch from the device clock.
		long currentTime = date.getTime();
		Logger.LOG(TAG, ">>>>>>++++++currentTime ==" + currentTime);
		// Adds 10*60*1000 = 600000 ms, so the default hour and minute are ten minutes ahead; the L
		// suffix keeps the arithmetic in long.
		currentTime = currentTime + 10*60*1000L;
		Logger.LOG(TAG, ">>>>>>++++++>>>>>>currentTime ==" + currentTime);
		
		
		// Each StringUtil formatter turns the shifted time into one field as text. Long.parseLong
		// below throws NumberFormatException if any of them returns something other than plain
		// digits.
		String initYear = StringUtil.longToDateFormater9(currentTime);
		String initMonth = StringUtil.longToDateFormater10(currentTime);
		String initDay = StringUtil.longToDateFormater26(currentTime);
		String initHour = StringUtil.longToDateFormater28(currentTime);
		String initMin = StringUtil.longToDateFormater29(currentTime);
		
		long currentYearLon = Long.parseLong(initYear);
		long currentMonthLon = Long.parseLong(initMonth);
		long currentDayLon = Long.parseLong(initDay);
		long currentHourLon = Long.parseLong(initHour);
		long currentMinLon = Long.parseLong(initMin);

		Logger.LOG(TAG, ">>>>>>++++++currentYearLon ==" + currentYearLon);
		Logger.LOG(TAG, ">>>>>>++++++currentMonthLon ==" + currentMonthLon);
		Logger.LOG(TAG, ">>>>>>++++++currentDayLon ==" + currentDayLon);
		Logger.LOG(TAG, ">>>>>>++++++currentHourLon ==" + currentHourLon);
		Logger.LOG(TAG, ">>>>>>++++++currentMinLon ==" + currentMinLon);

		// The year wheel starts at the year of the shifted time and ends one year later.
		mcurrentstartYear = (int) currentYearLon;
		mcurrentendYear = mcurrentstartYear + 1;

		// year
		mWheelYear.setOnSelectListener(mYearListener);

		// month
		mWheelMonth.setOnSelectListener(mMonthListener);

		// day
		mWheelDay.setOnSelectListener(mDayListener);

		// hour
		mWheelHour.setOnSelectListener(mHourListener);

		// minute
		mWheelMin.setOnSelectListener(mMinuteListener);
		// Passes the unshifted time, from which setDate takes year, month and day. The hour and
		// minute come from the shifted values, so the default time is ten minutes after now.
		setDate(new Date().getTime(), mcurrentstartYear, (int) currentMonthLon,
				(int) currentDayLon, (int) currentHourLon, (int) currentMinLon);
		
		
		confirmTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Reads the clock again at click time without the ten-minute shift, so the check
				// is made against the actual current minute rather than the default shown.
				long currentTime = new Date().getTime();
				String newInitYear = StringUtil.longToDateFormater9(currentTime);
				String newInitMonth = StringUtil.longToDateFormater10(currentTime);
				String newInitDay = StringUtil.longToDateFormater26(currentTime);
				String newInitHour = StringUtil.longToDateFormater28(currentTime);
				String newInitMin = StringUtil.longToDateFormater29(currentTime);
				
				long newCurrentYearLon = Long.parseLong(newInitYear);
				long newCurrentMonthLon = Long.parseLong(newInitMonth);
				long newCurrentDayLon = Long.parseLong(newInitDay);
				long newCurrentHourLon = Long.parseLong(newInitHour);
				long newCurrentMinLon = Long.parseLong(newInitMin);

				Logger.LOG(TAG, ">>>>>>++++++currentYearLon ==" + newCurrentYearLon);
				Logger.LOG(TAG, ">>>>>>++++++currentMonthLon ==" + newCurrentMonthLon);
				Logger.LOG(TAG, ">>>>>>++++++currentDayLon ==" + newCurrentDayLon);
				Logger.LOG(TAG, ">>>>>>++++++currentHourLon ==" + newCurrentHourLon);
				Logger.LOG(TAG, ">>>>>>++++++currentMinLon ==" + newCurrentMinLon);
                
				
				// Fields are compared in order, from year down to minute. At each level a smaller
				// value shows the toast and keeps the dialog open, an equal value moves on to the
				// next field, and a larger value accepts the choice. For example, at 14:30 a
				// same-day choice of 14:29 is rejected, while 14:30 and 15:00 are accepted.
				if(mYear < newCurrentYearLon){
					Logger.LOG(TAG, ">>>>>>++++++year <= currentYearLon++++++");
					// The toast text asks the user to pick a time after the current time and shows
					// that time, formatted by longToDateFormater27, in brackets.
					UIHelper.ToastMessage(context, "请选择当前时间" + " [" + StringUtil.longToDateFormater27(currentTime) + "]" + " 后的时间");
				}else{
				if(mYear == newCurrentYearLon){
					Logger.LOG(TAG, ">>>>>>++++++year == currentYearLon++++++");
					// mMonth is zero-based, so it is shifted by one before being compared with the
					// parsed month field.
					if(mMonth + 1 < newCurrentMonthLon){
						Logger.LOG(TAG, ">>>>>>++++++month ＜ currentMonthLon++++++");
						UIHelper.ToastMessage(context, "请选择当前时间" + " [" + StringUtil.longToDateFormater27(currentTime) + "]" + " 后的时间");
					}else{
						if(mMonth + 1 == newCurrentMonthLon){
							Logger.LOG(TAG, ">>>>>>++++++month == currentMonthLon++++++");
							// Reached only when year and month match the current ones.
							if(mDay < newCurrentDayLon){
								Logger.LOG(TAG, ">>>>>>++++++day <= currentDayLon++++++");
								UIHelper.ToastMessage(context, "请选择当前时间" + " [" + StringUtil.longToDateFormater27(currentTime) + "]" + " 后的时间");
							}else{
							 if(mDay == newCurrentDayLon){
								 Logger.LOG(TAG, ">>>>>>++++++day == currentDayLon++++++");
								 // Reached only when the date matches today.
								 if(mHour < newCurrentHourLon){
									 Logger.LOG(TAG, ">>>>>>++++++hour <= currentHourLon++++++");
									 UIHelper.ToastMessage(context, "请选择当前时间" + " [" + StringUtil.longToDateFormater27(currentTime) + "]" + " 后的时间");
									 
								 }else{
									if(mHour == newCurrentHourLon){
										 Logger.LOG(TAG, ">>>>>>++++++hour == currentHourLon++++++");
										 // Reached only when the hour also matches; the minute
										 // alone now decides the result.
										 if(mMinute < newCurrentMinLon){
											 Logger.LOG(TAG, ">>>>>>++++++minute <= currentMinLon++++++");
											 UIHelper.ToastMessage(context, "请选择当前时间" + " [" + StringUtil.longToDateFormater27(currentTime) + "]" + " 后的时间");
										 }else{
											 // Choosing exactly the current minute is accepted,
											 // not rejected.
											 if(mMinute == newCurrentMinLon){
												 Logger.LOG(TAG, ">>>>>>++++++minute == currentMinLon++++++");
												 // The result has the form year-month-day, two
												 // spaces, then HH:MM. Hour and minute are
												 // zero-padded and month and day are not, so month
												 // index 2, day 7, hour 9 and minute 5 give "...-3-7
												 // 09:05".
												 String birthDay = "";
												 if (mHour < 10) {
														if (mMinute < 10) { // hour
																			// <
																			// 10
																			// &&
																			// minute
																			// <
																			// 10
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ "0" + mHour + ":0"
																	+ mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														} else { // hour < 10 &&
																	// minute
																	// >= 10
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ "0" + mHour + ":"
																	+ mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														}
													} else { // hour >= 10
														if (mMinute < 10) { // hour
																			// >=
																			// 10
																			// &&
																			// minute
																			// <
																			// 10
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ mHour + ":0" + mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														} else {
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ mHour + ":" + mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														}
													}
												 // The string built above always has characters by
												 // this point, so the broadcast is sent on each
												 // accepted path.
												 if (birthDay != null
															&& !birthDay.equalsIgnoreCase("")
															&& !birthDay.equalsIgnoreCase("null")) {

														Intent intent = new Intent();
														// Receivers registered for this action get the
														// formatted time under the extra key liveTime.
														intent.setAction("modify_idol_live_new_trailer_update_time");
														Bundle data = new Bundle();
														data.putString("liveTime", birthDay);
														intent.putExtras(data);
														context.sendBroadcast(intent);

													}
												
												 // Closes only after the broadcast has been sent;
												 // dismiss also hides the owner's background.
												 MainFoundVideoLiveNewTrailerTimeDialogNew.this.dismiss();
												 
											 }else{//mMinute > newCurrentMinLon
												 // Builds the same string as the equal-minute branch;
												 // a later minute in the current hour is also
												 // accepted.
												 Logger.LOG(TAG, ">>>>>>++++++minute > currentMinLon++++++");
												 String birthDay = "";
												 if (mHour < 10) {
														if (mMinute < 10) { // hour
																			// <
																			// 10
																			// &&
																			// minute
																			// <
																			// 10
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ "0" + mHour + ":0"
																	+ mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														} else { // hour < 10 &&
																	// minute
																	// >= 10
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ "0" + mHour + ":"
																	+ mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														}
													} else { // hour >= 10
														if (mMinute < 10) { // hour
																			// >=
																			// 10
																			// &&
																			// minute
																			// <
																			// 10
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ mHour + ":0" + mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														} else {
															birthDay = mYear + "-"
																	+ (mMonth + 1)
																	+ "-" + mDay + "  "
																	+ mHour + ":" + mMinute;
															Logger.LOG(TAG,
																	">>>>>>++++++year ==" + mYear);
															Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
															Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
															Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
															Logger.LOG(TAG,
																	">>>>>>++++++minute ==" + mMinute);
															Logger.LOG(TAG,
																	">>>>>>++++++birthDay ==" + birthDay);
														}
													}
												 if (birthDay != null
															&& !birthDay.equalsIgnoreCase("")
															&& !birthDay.equalsIgnoreCase("null")) {

														Intent intent = new Intent();
														intent.setAction("modify_idol_live_new_trailer_update_time");
														Bundle data = new Bundle();
														data.putString("liveTime", birthDay);
														intent.putExtras(data);
														context.sendBroadcast(intent);

													}
												
												 MainFoundVideoLiveNewTrailerTimeDialogNew.this.dismiss();
											 }
										 }
									   
								  }else{//mHour > newCurrentHourLon
									  // A later hour today is accepted whatever the minute, even
									  // if the minute is smaller than the current one.
									  Logger.LOG(TAG, ">>>>>>++++++hour > currentHourLon++++++");
									  String birthDay = "";
										 if (mHour < 10) {
												if (mMinute < 10) { // hour
																	// <
																	// 10
																	// &&
																	// minute
																	// <
																	// 10
													birthDay = mYear + "-"
															+ (mMonth + 1)
															+ "-" + mDay + "  "
															+ "0" + mHour + ":0"
															+ mMinute;
													Logger.LOG(TAG,
															">>>>>>++++++year ==" + mYear);
													Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
													Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
													Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
													Logger.LOG(TAG,
															">>>>>>++++++minute ==" + mMinute);
													Logger.LOG(TAG,
															">>>>>>++++++birthDay ==" + birthDay);
												} else { // hour < 10 &&
															// minute
															// >= 10
													birthDay = mYear + "-"
															+ (mMonth + 1)
															+ "-" + mDay + "  "
															+ "0" + mHour + ":"
															+ mMinute;
													Logger.LOG(TAG,
															">>>>>>++++++year ==" + mYear);
													Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
													Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
													Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
													Logger.LOG(TAG,
															">>>>>>++++++minute ==" + mMinute);
													Logger.LOG(TAG,
															">>>>>>++++++birthDay ==" + birthDay);
												}
											} else { // hour >= 10
												if (mMinute < 10) { // hour
																	// >=
																	// 10
																	// &&
																	// minute
																	// <
																	// 10
													birthDay = mYear + "-"
															+ (mMonth + 1)
															+ "-" + mDay + "  "
															+ mHour + ":0" + mMinute;
													Logger.LOG(TAG,
															">>>>>>++++++year ==" + mYear);
													Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
													Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
													Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
													Logger.LOG(TAG,
															">>>>>>++++++minute ==" + mMinute);
													Logger.LOG(TAG,
															">>>>>>++++++birthDay ==" + birthDay);
												} else {
													birthDay = mYear + "-"
															+ (mMonth + 1)
															+ "-" + mDay + "  "
															+ mHour + ":" + mMinute;
													Logger.LOG(TAG,
															">>>>>>++++++year ==" + mYear);
													Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
													Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
													Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
													Logger.LOG(TAG,
															">>>>>>++++++minute ==" + mMinute);
													Logger.LOG(TAG,
															">>>>>>++++++birthDay ==" + birthDay);
												}
											}
										 if (birthDay != null
													&& !birthDay.equalsIgnoreCase("")
													&& !birthDay.equalsIgnoreCase("null")) {

												Intent intent = new Intent();
												intent.setAction("modify_idol_live_new_trailer_update_time");
												Bundle data = new Bundle();
												data.putString("liveTime", birthDay);
												intent.putExtras(data);
												context.sendBroadcast(intent);

											}
										
										 MainFoundVideoLiveNewTrailerTimeDialogNew.this.dismiss();
								  }
								}
							}else{//mDay > newCurrentDayLon
								// A later day in the current month is accepted without looking at
								// hour or minute.
								Logger.LOG(TAG, ">>>>>>++++++day > currentDayLon++++++");
								 String birthDay = "";
								 if (mHour < 10) {
										if (mMinute < 10) { // hour
															// <
															// 10
															// &&
															// minute
															// <
															// 10
											birthDay = mYear + "-"
													+ (mMonth + 1)
													+ "-" + mDay + "  "
													+ "0" + mHour + ":0"
													+ mMinute;
											Logger.LOG(TAG,
													">>>>>>++++++year ==" + mYear);
											Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
											Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
											Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
											Logger.LOG(TAG,
													">>>>>>++++++minute ==" + mMinute);
											Logger.LOG(TAG,
													">>>>>>++++++birthDay ==" + birthDay);
										} else { // hour < 10 &&
													// minute
													// >= 10
											birthDay = mYear + "-"
													+ (mMonth + 1)
													+ "-" + mDay + "  "
													+ "0" + mHour + ":"
													+ mMinute;
											Logger.LOG(TAG,
													">>>>>>++++++year ==" + mYear);
											Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
											Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
											Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
											Logger.LOG(TAG,
													">>>>>>++++++minute ==" + mMinute);
											Logger.LOG(TAG,
													">>>>>>++++++birthDay ==" + birthDay);
										}
									} else { // hour >= 10
										if (mMinute < 10) { // hour
															// >=
															// 10
															// &&
															// minute
															// <
															// 10
											birthDay = mYear + "-"
													+ (mMonth + 1)
													+ "-" + mDay + "  "
													+ mHour + ":0" + mMinute;
											Logger.LOG(TAG,
													">>>>>>++++++year ==" + mYear);
											Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
											Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
											Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
											Logger.LOG(TAG,
													">>>>>>++++++minute ==" + mMinute);
											Logger.LOG(TAG,
													">>>>>>++++++birthDay ==" + birthDay);
										} else {
											birthDay = mYear + "-"
													+ (mMonth + 1)
													+ "-" + mDay + "  "
													+ mHour + ":" + mMinute;
											Logger.LOG(TAG,
													">>>>>>++++++year ==" + mYear);
											Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
											Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
											Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
											Logger.LOG(TAG,
													">>>>>>++++++minute ==" + mMinute);
											Logger.LOG(TAG,
													">>>>>>++++++birthDay ==" + birthDay);
										}
									}
								 if (birthDay != null
											&& !birthDay.equalsIgnoreCase("")
											&& !birthDay.equalsIgnoreCase("null")) {

										Intent intent = new Intent();
										intent.setAction("modify_idol_live_new_trailer_update_time");
										Bundle data = new Bundle();
										data.putString("liveTime", birthDay);
										intent.putExtras(data);
										context.sendBroadcast(intent);

									}
								
								 MainFoundVideoLiveNewTrailerTimeDialogNew.this.dismiss();
							}
						}
					}else{//mMonth + 1> newCurrentMonthLon
						// A later month in the current year is accepted without looking at day,
						// hour or minute.
						Logger.LOG(TAG, ">>>>>>++++++month > currentMonthLon++++++");
						 String birthDay = "";
						 if (mHour < 10) {
								if (mMinute < 10) { // hour
													// <
													// 10
													// &&
													// minute
													// <
													// 10
									birthDay = mYear + "-"
											+ (mMonth + 1)
											+ "-" + mDay + "  "
											+ "0" + mHour + ":0"
											+ mMinute;
									Logger.LOG(TAG,
											">>>>>>++++++year ==" + mYear);
									Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
									Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
									Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
									Logger.LOG(TAG,
											">>>>>>++++++minute ==" + mMinute);
									Logger.LOG(TAG,
											">>>>>>++++++birthDay ==" + birthDay);
								} else { // hour < 10 &&
											// minute
											// >= 10
									birthDay = mYear + "-"
											+ (mMonth + 1)
											+ "-" + mDay + "  "
											+ "0" + mHour + ":"
											+ mMinute;
									Logger.LOG(TAG,
											">>>>>>++++++year ==" + mYear);
									Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
									Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
									Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
									Logger.LOG(TAG,
											">>>>>>++++++minute ==" + mMinute);
									Logger.LOG(TAG,
											">>>>>>++++++birthDay ==" + birthDay);
								}
							} else { // hour >= 10
								if (mMinute < 10) { // hour
													// >=
													// 10
													// &&
													// minute
													// <
													// 10
									birthDay = mYear + "-"
											+ (mMonth + 1)
											+ "-" + mDay + "  "
											+ mHour + ":0" + mMinute;
									Logger.LOG(TAG,
											">>>>>>++++++year ==" + mYear);
									Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
									Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
									Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
									Logger.LOG(TAG,
											">>>>>>++++++minute ==" + mMinute);
									Logger.LOG(TAG,
											">>>>>>++++++birthDay ==" + birthDay);
								} else {
									birthDay = mYear + "-"
											+ (mMonth + 1)
											+ "-" + mDay + "  "
											+ mHour + ":" + mMinute;
									Logger.LOG(TAG,
											">>>>>>++++++year ==" + mYear);
									Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
									Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
									Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
									Logger.LOG(TAG,
											">>>>>>++++++minute ==" + mMinute);
									Logger.LOG(TAG,
											">>>>>>++++++birthDay ==" + birthDay);
								}
							}
						 if (birthDay != null
									&& !birthDay.equalsIgnoreCase("")
									&& !birthDay.equalsIgnoreCase("null")) {

								Intent intent = new Intent();
								intent.setAction("modify_idol_live_new_trailer_update_time");
								Bundle data = new Bundle();
								data.putString("liveTime", birthDay);
								intent.putExtras(data);
								context.sendBroadcast(intent);

							}
						
						 MainFoundVideoLiveNewTrailerTimeDialogNew.this.dismiss();
					  }
					}
				}else{//year>currentYearLon
					// With two years on the wheel, this branch is reached when the second year is
					// chosen while the clock still shows the first one.
					Logger.LOG(TAG, ">>>>>>++++++year >currentYearLon++++++");
					String birthDay = "";
					 if (mHour < 10) {
							if (mMinute < 10) { // hour
												// <
												// 10
												// &&
												// minute
												// <
												// 10
								birthDay = mYear + "-"
										+ (mMonth + 1)
										+ "-" + mDay + "  "
										+ "0" + mHour + ":0"
										+ mMinute;
								Logger.LOG(TAG,
										">>>>>>++++++year ==" + mYear);
								Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
								Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
								Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
								Logger.LOG(TAG,
										">>>>>>++++++minute ==" + mMinute);
								Logger.LOG(TAG,
										">>>>>>++++++birthDay ==" + birthDay);
							} else { // hour < 10 &&
										// minute
										// >= 10
								birthDay = mYear + "-"
										+ (mMonth + 1)
										+ "-" + mDay + "  "
										+ "0" + mHour + ":"
										+ mMinute;
								Logger.LOG(TAG,
										">>>>>>++++++year ==" + mYear);
								Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
								Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
								Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
								Logger.LOG(TAG,
										">>>>>>++++++minute ==" + mMinute);
								Logger.LOG(TAG,
										">>>>>>++++++birthDay ==" + birthDay);
							}
						} else { // hour >= 10
							if (mMinute < 10) { // hour
												// >=
												// 10
												// &&
												// minute
												// <
												// 10
								birthDay = mYear + "-"
										+ (mMonth + 1)
										+ "-" + mDay + "  "
										+ mHour + ":0" + mMinute;
								Logger.LOG(TAG,
										">>>>>>++++++year ==" + mYear);
								Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
								Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
								Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
								Logger.LOG(TAG,
										">>>>>>++++++minute ==" + mMinute);
								Logger.LOG(TAG,
										">>>>>>++++++birthDay ==" + birthDay);
							} else {
								birthDay = mYear + "-"
										+ (mMonth + 1)
										+ "-" + mDay + "  "
										+ mHour + ":" + mMinute;
								Logger.LOG(TAG,
										">>>>>>++++++year ==" + mYear);
								Logger.LOG(TAG, ">>>>>>++++++month ==" + (mMonth + 1));
								Logger.LOG(TAG, ">>>>>>++++++day ==" + mDay);
								Logger.LOG(TAG, ">>>>>>++++++hour ==" + mHour);
								Logger.LOG(TAG,
										">>>>>>++++++minute ==" + mMinute);
								Logger.LOG(TAG,
										">>>>>>++++++birthDay ==" + birthDay);
							}
						}
					 if (birthDay != null
								&& !birthDay.equalsIgnoreCase("")
								&& !birthDay.equalsIgnoreCase("null")) {

							Intent intent = new Intent();
							intent.setAction("modify_idol_live_new_trailer_update_time");
							Bundle data = new Bundle();
							data.putString("liveTime", birthDay);
							intent.putExtras(data);
							context.sendBroadcast(intent);

						}
					
					 MainFoundVideoLiveNewTrailerTimeDialogNew.this.dismiss();
				}
			}
		}});

	}

	/**
	 * 更新天
	 * 
	 * @param month
	 */
	private void updateDay(int month) {

		// A fresh Calendar holds the current date, so the day count is taken for the given month
		// of the current year.
		Calendar cal = Calendar.getInstance();
		// Setting the day to 1 before the month stops a lenient Calendar from rolling over; on the
		// 31st, setting month index 1 directly would spill into the following month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, month);
		// DATE is the day of month, so for month index 3 this gives 30 and the wheel lists "1" to
		// "30".
		int dayNum = cal.getActualMaximum(Calendar.DATE);
		mWheelDay.resetData(getDayData(dayNum));
		// Clamps the selection when the stored day does not exist in the new month. For example,
		// day 31 with month index 3 resets mDay to 1; otherwise the same day stays selected.
		if (mDay > dayNum) {
			mWheelDay.setDefault(mDefaultDayWhellIndex);
			mDay = mDefaultDayWhellIndex + 1;
		} else {
			mWheelDay.setDefault(mDay - 1);
		}
	}

	/**
	 * Set the current date
	 * 
	 * @param time
	 */
	public void setDate(long time, int startYear, int currentMonthlon,
			int currentDaylon, int currentHourlon, int currentMinlon) {
		// The Calendar uses the default time zone; year, month and day of the selection are read
		// from it.
		mCalendar = Calendar.getInstance(Locale.CHINA);
		mCalendar.setTimeInMillis(time);
		mYear = mCalendar.get(Calendar.YEAR);
		mMonth = mCalendar.get(Calendar.MONTH);
		mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
		// Hour and minute come from the arguments rather than the calendar, so the caller decides
		// the default time of day.
		mHour = currentHourlon;
		mMinute = currentMinlon;

		// year
		mWheelYear.setData(getYearData());

		// month
		mWheelMonth.setData(getMonthData());

		// day
		mWheelDay.setData(getDayData(mCalendar
				.getActualMaximum(Calendar.DATE)));

		mWheelHour.setData(getHourData());

		// minute
		mWheelMin.setData(getMinuteData());

		// Positions are applied in a later handler pass, after all five wheels have received their
		// data.
		mHandler.sendEmptyMessage(UPDATE_WHEEL);
	}

	private void updateWheel() {
		// Maps stored values to wheel indexes. The year index is 0 or 1, month and hour are used
		// as they are, and the day is shifted down by one.
		mWheelYear.setDefault(mYear - mcurrentstartYear);
		mWheelMonth.setDefault(mMonth);
		mWheelDay.setDefault(mDay - 1);
		mWheelHour.setDefault(mHour);
		mWheelMin.setDefault(mMinute);

	}

	private WheelView.OnSelectListener mYearListener = new WheelView.OnSelectListener() {

		@Override
		public void endSelect(int id, String text) {
			// id is 0 or 1, so mYear becomes the start year or the year after it.
			mYear = mcurrentstartYear + id;
		}

		@Override
		public void selecting(int id, String text) {
		}
	};

	private WheelView.OnSelectListener mMonthListener = new WheelView.OnSelectListener() {

		@Override
		public void endSelect(int id, String text) {
			// Must know every months days
			mMonth = id;
			mHandler.sendEmptyMessage(UPDATE_UpdateDay_MSG);
		}

		@Override
		public void selecting(int id, String text) {

		}
	};

	private WheelView.OnSelectListener mDayListener = new WheelView.OnSelectListener() {

		@Override
		public void endSelect(int id, String text) {
			// Day labels start at "1", so index 0 is day 1.
			mDay = id + 1;
		}

		@Override
		public void selecting(int id, String text) {

		}
	};

	private WheelView.OnSelectListener mHourListener = new WheelView.OnSelectListener() {

		@Override
		public void endSelect(int id, String text) {
			// Hour labels start at "00", so the index is the hour itself.
			mHour = id;
		}

		@Override
		public void selecting(int id, String text) {
		}
	};

	private WheelView.OnSelectListener mMinuteListener = new WheelView.OnSelectListener() {

		@Override
		public void endSelect(int id, String text) {
			// Minute labels start at "00", so the index is the minute itself.
			mMinute = id;
		}

		@Override
		public void selecting(int id, String text) {
		}
	};

	private ArrayList<String> getYearData() {
		ArrayList<String> year = new ArrayList<String>();
		// Inclusive bounds give exactly two labels: the start year and the year after it.
		for (int i = mcurrentstartYear; i <= mcurrentendYear; i++) {
			year.add("" + i);
		}
		return year;
	}

	private ArrayList<String> getMonthData() {
		ArrayList<String> month = new ArrayList<String>();
		// Labels "1" to "12" without padding; label i sits at index i - 1, which matches the
		// zero-based mMonth.
		for (int i = 1; i <= 12; i++) {
			month.add("" + i);
		}
		return month;
	}

	private ArrayList<String> getDayData(int dayNum) {
		ArrayList<String> day = new ArrayList<String>();
		// One label per day from "1" to dayNum; a dayNum of 0 gives an empty list.
		for (int i = 1; i <= dayNum; i++) {
			day.add("" + i);
		}
		return day;
	}

	private ArrayList<String> getHourData() {
		ArrayList<String> hour = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {
			// Pads single digits, so index 9 shows "09" and index 10 shows "10".
			if (i < 10) {
				hour.add("0" + i);
			} else {
				hour.add("" + i);
			}
		}
		return hour;
	}

	private ArrayList<String> getMinuteData() {
		ArrayList<String> minute = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			// Same padding as the hour labels, giving 60 labels from "00" to "59".
			if (i < 10) {
				minute.add("0" + i);
			} else {
				minute.add("" + i);
			}
		}
		return minute;
	}

	/**
	 * Holds the owner and context until create, so the dialog always gets both along with the
	 * R.style.dialog theme.
	 */
	public static class Builder {

		private Context context;
		private MainFoundVideoLiveNewTrailer mainFoundVideoLiveNew;

		public Builder(MainFoundVideoLiveNewTrailer mainFoundVideoLiveNew,
				Context context) {
			this.mainFoundVideoLiveNew = mainFoundVideoLiveNew;
			this.context = context;

		}

		/**
		 * Only builds the dialog; the caller still has to call show, which runs onCreate and fills
		 * the wheels.
		 */
		public MainFoundVideoLiveNewTrailerTimeDialogNew create() {
			MainFoundVideoLiveNewTrailerTimeDialogNew dialog = new MainFoundVideoLiveNewTrailerTimeDialogNew(
					mainFoundVideoLiveNew, context, R.style.dialog);

			return dialog;
		}
	}
}
