/*
 * Builds the cells of a month calendar grid from a list of IdolCalendarDay items, one cell per
 * list entry. getItemViewType reads each item's own item type, and getView uses that type to pick
 * one of six layouts (types 0 to 5). getView caches each layout's views in a matching holder kept
 * as the view tag, then sets visibility, the day text and click handlers. Before picking a layout,
 * getView compares the cell's date with registerTime to mark the registration day and the days
 * before it, and every non-empty layout uses those two flags the same way. Taps on a day cell do
 * one of four things: nothing, show a toast, record a statistic, or broadcast an
 * "idol_calendar_begin_sign" intent that carries the date.
 */
package com.ixrivex.android.activity.main.resign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

import java.text.ParseException;
import java.util.ArrayList;

public class IdolResignActivityMonthAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null;
	 * getCount, getItem and getItemViewType treat a null list as empty.
	 */
	private ArrayList<IdolCalendarDay> idolCalendarDayArrayList = new ArrayList<IdolCalendarDay>();
	private Context context=null;
	private String sysTime;
	/**
	 * A number in text form, parsed with Long.parseLong in getView and compared directly with the
	 * value StringUtil.stringToLong gives for a cell date, so both must be in the same time unit.
	 */
	private String registerTime;
	private int signincardNum;
	private boolean isBusy;
	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Passed to the statistic call when a signed day is tapped; when it is null the statistic is
	 * skipped but the toast still shows.
	 */
	private StarInfoListItem starInfoListItem;
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
	 * list show up here. Screen metrics are read only once, here, so these fields keep their
	 * construction-time values.
	 */
	public IdolResignActivityMonthAdapter(Context context,int signincardNum,ArrayList<IdolCalendarDay> idolCalendarDayArrayList,String sysTime,String registerTime,StarInfoListItem starInfoListItem) {
		super();
		this.context = context;
		this.signincardNum=signincardNum;
		this.idolCalendarDayArrayList=idolCalendarDayArrayList;
		this.sysTime=sysTime;
		this.registerTime=registerTime;
		this.starInfoListItem=starInfoListItem;
		imageManager = IdolApplication.getImageLoader();
		WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Display scale factor from DisplayMetrics, for converting dp to pixels.
		density = dm.density;
		//屏幕宽度（像素）
		deviceWidth = display.getWidth(); 
		//屏幕高度（像素）
		deviceHeight = display.getHeight();
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	public int getSignincardNum() {
		return signincardNum;
	}

	public void setSignincardNum(int signincardNum) {
		this.signincardNum = signincardNum;
	}
	
	public ArrayList<IdolCalendarDay> getIdolCalendarDayArrayList() {
		return idolCalendarDayArrayList;
	}

	public void setIdolCalendarDayArrayList(
			ArrayList<IdolCalendarDay> idolCalendarDayArrayList) {
		this.idolCalendarDayArrayList = idolCalendarDayArrayList;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	/**
	 * A null list gives 0, so the grid shows no cells at all.
	 */
	@Override
	public int getCount() {
		int count=0;
		if(idolCalendarDayArrayList!=null){
			count=idolCalendarDayArrayList.size();
		}
		return count;
	}

	/**
	 * Returns null instead of throwing when the list is null or the position is at or past its
	 * end.
	 */
	@Override
	public Object getItem(int position) {
		IdolCalendarDay idolCalendarDay = null;
		if(idolCalendarDayArrayList!=null){
			if(position<idolCalendarDayArrayList.size()){
				idolCalendarDay = idolCalendarDayArrayList.get(position);
			}
		}
		return idolCalendarDay;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The framework requires every value from getItemViewType to lie in 0 to 7; getView builds
	 * layouts only for types 0 to 5.
	 */
	@Override
	public int getViewTypeCount() {
		return 8;
	}
	
	/**
	 * Each item decides its own layout type. When the list is null or the position is out of
	 * range, this falls back to BaseAdapter's default, type 0.
	 */
	@Override
	public int getItemViewType(int position) {
		int itemViewType = 0;
		if(idolCalendarDayArrayList!=null){
			if(position<idolCalendarDayArrayList.size()){
				itemViewType = idolCalendarDayArrayList.get(position).getItemType();
			}
			else{
				itemViewType = super.getItemViewType(position);
			}
		}
		else{
			itemViewType = super.getItemViewType(position);
		}
		return itemViewType;
	}
	
	/**
	 * Works out the registration flags for the cell first, then inflates or reuses the layout for
	 * the item's type, rebinds its click listeners and sets visibility and text. Only the holder
	 * that matches the type is ever assigned; the other five stay null.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserResignDayMainTypeEmptyViewHolder userCalendarDayMainTypeEmptyViewHolder=null;
		UserResignDayMainTypePresignedViewHolder userCalendarDayMainTypePresignedViewHolder=null;
		UserResignDayMainTypePresignViewHolder userCalendarDayMainTypePresignViewHolder=null;
		UserResignDayMainTypeNowsignedViewHolder userCalendarDayMainTypeNowsignedViewHolder=null;
		UserResignDayMainTypeNowsignViewHolder userCalendarDayMainTypeNowsignViewHolder=null;
		UserResignDayMainTypeAfterViewHolder userCalendarDayMainTypeAfterViewHolder=null;
		IdolCalendarDay idolCalendarDay = idolCalendarDayArrayList.get(position);
		String date =idolCalendarDay.getDate();
		String day =idolCalendarDay.getDay();
		String sign_time =idolCalendarDay.getSign_time();
		String starid=idolCalendarDay.getStarid();
		int day_status=idolCalendarDay.getDay_status();
		int sign_status=idolCalendarDay.getSign_status();
		boolean bRegisterDay=false;
		boolean bJudgeDate=false;
		long intSelectDate=0;
		long intRegisterDate=0;
		// Both flags stay false when either the date or registerTime is null, so the cell draws as
		// an ordinary day.
		if (date != null && registerTime != null) {
			try {
				intSelectDate = StringUtil.stringToLong(date,"yyyy-MM-dd");
				intRegisterDate=Long.parseLong(registerTime);
				// The registration time is formatted back to text and matched against the cell's
				// date string, ignoring case. The flag is set only when the formatter yields
				// exactly the same text as date.
				String intRegisterDayStr=StringUtil.longToDateFormater19(intRegisterDate);
				if(intRegisterDayStr!=null&&intRegisterDayStr.equalsIgnoreCase(date)){
					//注册当天
					bRegisterDay=true;
				}
				else{
					//注册日之前的日期
					if(intSelectDate<intRegisterDate){
						bJudgeDate=true;
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Recycling works by type, so a convertView passed in was built for this same type, and
		// the holder cast in each branch matches its tag.
		int itemViewType=getItemViewType(position);
		switch (itemViewType) {
		// Type 0 is a blank cell: no day text is set and the registration label is always hidden.
		case 0:
			if (convertView == null) {
				// Inflated with a null parent, so the root's own layout parameters are not
				// applied; the grid sizes the cell.
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_day_empty, null);
				userCalendarDayMainTypeEmptyViewHolder = new UserResignDayMainTypeEmptyViewHolder();
				userCalendarDayMainTypeEmptyViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				userCalendarDayMainTypeEmptyViewHolder.dayBgRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day_bg);
				userCalendarDayMainTypeEmptyViewHolder.dayRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day);
				userCalendarDayMainTypeEmptyViewHolder.dayEmptyTextView = (TextView) convertView.findViewById(R.id.tv_day_empty);
				userCalendarDayMainTypeEmptyViewHolder.dayRegisterTextView = (TextView) convertView.findViewById(R.id.tv_register);
				userCalendarDayMainTypeEmptyViewHolder.dayEmptysignedImageView = (ImageView) convertView.findViewById(R.id.imgv_day_empty_signed);
				// The holder stays with the view, so a recycled cell skips the findViewById
				// lookups.
				convertView.setTag(userCalendarDayMainTypeEmptyViewHolder);
			} else {
				userCalendarDayMainTypeEmptyViewHolder = (UserResignDayMainTypeEmptyViewHolder) convertView.getTag();
			}
			// Setting a listener, even one that does nothing, makes the view clickable, so taps on
			// a blank cell are taken and nothing happens.
			userCalendarDayMainTypeEmptyViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeEmptyViewHolder.dayBgRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeEmptyViewHolder.dayRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeEmptyViewHolder.dayRegisterTextView.setVisibility(View.INVISIBLE);
			break;
		// Type 1 uses the pre_signed layout. Tapping the day layer records a statistic with value
		// 1 and shows the already-signed toast.
		case 1:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_day_pre_signed, null);
				userCalendarDayMainTypePresignedViewHolder = new UserResignDayMainTypePresignedViewHolder();
				userCalendarDayMainTypePresignedViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				userCalendarDayMainTypePresignedViewHolder.dayBgRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day_bg);
				userCalendarDayMainTypePresignedViewHolder.dayRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day);
				userCalendarDayMainTypePresignedViewHolder.dayPresignedBgTextView = (TextView) convertView.findViewById(R.id.tv_day_pre_signed_bg);
				userCalendarDayMainTypePresignedViewHolder.dayPresignedTextView = (TextView) convertView.findViewById(R.id.tv_day_pre_signed);
				userCalendarDayMainTypePresignedViewHolder.dayRegisterTextView = (TextView) convertView.findViewById(R.id.tv_register);
				userCalendarDayMainTypePresignedViewHolder.dayPresignedImageView = (ImageView) convertView.findViewById(R.id.imgv_day_pre_signed);
				convertView.setTag(userCalendarDayMainTypePresignedViewHolder);
			} else {
				userCalendarDayMainTypePresignedViewHolder = (UserResignDayMainTypePresignedViewHolder) convertView.getTag();
			}
			// Listeners are set again on every bind, so a recycled view never keeps a handler from
			// the cell it showed before.
			userCalendarDayMainTypePresignedViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypePresignedViewHolder.dayBgRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypePresignedViewHolder.dayRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(starInfoListItem!=null){
						IdolUtilstatistical.initUpFillsign(starInfoListItem, 1);
					}
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_vip_resign_day_has_signed_tip));
				}
			});
			// Days before registration show the background layer and hide the day layer. An
			// invisible view gets no touches, so the day layer's click handler cannot fire for
			// those days.
			if(bJudgeDate==false){
				userCalendarDayMainTypePresignedViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypePresignedViewHolder.dayBgRelativeLayout.setVisibility(View.INVISIBLE);
				userCalendarDayMainTypePresignedViewHolder.dayRelativeLayout.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypePresignedViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypePresignedViewHolder.dayBgRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypePresignedViewHolder.dayRelativeLayout.setVisibility(View.INVISIBLE);
			}
			// The registration label is shown only on the registration day; it must be reset to
			// INVISIBLE on every bind, or a recycled view would keep it.
			if (bRegisterDay) {
				userCalendarDayMainTypePresignedViewHolder.dayRegisterTextView.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypePresignedViewHolder.dayRegisterTextView.setVisibility(View.INVISIBLE);
			}
			// Only the front text view gets the day number; the background text view keeps
			// whatever its layout defines.
			userCalendarDayMainTypePresignedViewHolder.dayPresignedTextView.setText(day);
			break;
		// Type 2 uses the pre_sign layout. Its day layer is the only handler in this adapter that
		// starts a sign action.
		case 2:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_day_pre_sign, null);
				userCalendarDayMainTypePresignViewHolder = new UserResignDayMainTypePresignViewHolder();
				userCalendarDayMainTypePresignViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				userCalendarDayMainTypePresignViewHolder.dayBgRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day_bg);
				userCalendarDayMainTypePresignViewHolder.dayRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day);
				userCalendarDayMainTypePresignViewHolder.dayPresignBgTextView = (TextView) convertView.findViewById(R.id.tv_day_pre_sign_bg);
				userCalendarDayMainTypePresignViewHolder.dayPresignTextView = (TextView) convertView.findViewById(R.id.tv_day_pre_sign);
				userCalendarDayMainTypePresignViewHolder.dayRegisterTextView = (TextView) convertView.findViewById(R.id.tv_register);
				userCalendarDayMainTypePresignViewHolder.dayPresignImageView = (ImageView) convertView.findViewById(R.id.imgv_day_pre_sign);
				convertView.setTag(userCalendarDayMainTypePresignViewHolder);
			} else {
				userCalendarDayMainTypePresignViewHolder = (UserResignDayMainTypePresignViewHolder) convertView.getTag();
			}
			userCalendarDayMainTypePresignViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypePresignViewHolder.dayBgRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			// The listener captures this call's local date, so it has to be rebuilt on every bind;
			// a reused listener would broadcast the date of an earlier cell.
			userCalendarDayMainTypePresignViewHolder.dayRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Sends a broadcast with action "idol_calendar_begin_sign" and the cell's date
					// under the key "date", in the same text form as IdolCalendarDay.getDate.
					// Whatever receives it does the signing, not this adapter.
					Intent localIntent = new Intent();
					localIntent.setAction("idol_calendar_begin_sign");
					Bundle localBundle = new Bundle();
					localBundle.putString("date", date);
					localIntent.putExtras(localBundle);
					context.sendBroadcast(localIntent);
				}
			});
			if(bJudgeDate==false){
				userCalendarDayMainTypePresignViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypePresignViewHolder.dayBgRelativeLayout.setVisibility(View.INVISIBLE);
				userCalendarDayMainTypePresignViewHolder.dayRelativeLayout.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypePresignViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypePresignViewHolder.dayBgRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypePresignViewHolder.dayRelativeLayout.setVisibility(View.INVISIBLE);
			}
			if (bRegisterDay) {
				userCalendarDayMainTypePresignViewHolder.dayRegisterTextView.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypePresignViewHolder.dayRegisterTextView.setVisibility(View.INVISIBLE);
			}
			userCalendarDayMainTypePresignViewHolder.dayPresignTextView.setText(day);
			break;
		// Type 3 uses the now_signed layout and behaves like type 1: a tap on the day layer
		// records the statistic and shows the already-signed toast.
		case 3:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_day_now_signed, null);
				userCalendarDayMainTypeNowsignedViewHolder = new UserResignDayMainTypeNowsignedViewHolder();
				userCalendarDayMainTypeNowsignedViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				userCalendarDayMainTypeNowsignedViewHolder.dayBgRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day_bg);
				userCalendarDayMainTypeNowsignedViewHolder.dayRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day);
				userCalendarDayMainTypeNowsignedViewHolder.dayNowsignedTextView = (TextView) convertView.findViewById(R.id.tv_day_now_signed);
				userCalendarDayMainTypeNowsignedViewHolder.dayRegisterTextView = (TextView) convertView.findViewById(R.id.tv_register);
				userCalendarDayMainTypeNowsignedViewHolder.dayNowsignedImageView = (ImageView) convertView.findViewById(R.id.imgv_day_now_signed);
				convertView.setTag(userCalendarDayMainTypeNowsignedViewHolder);
			} else {
				userCalendarDayMainTypeNowsignedViewHolder = (UserResignDayMainTypeNowsignedViewHolder) convertView.getTag();
			}
			userCalendarDayMainTypeNowsignedViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeNowsignedViewHolder.dayBgRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeNowsignedViewHolder.dayRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(starInfoListItem!=null){
						IdolUtilstatistical.initUpFillsign(starInfoListItem, 1);
					}
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_vip_resign_day_has_signed_tip));
				}
			});
			if(bJudgeDate==false){
				userCalendarDayMainTypeNowsignedViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeNowsignedViewHolder.dayBgRelativeLayout.setVisibility(View.INVISIBLE);
				userCalendarDayMainTypeNowsignedViewHolder.dayRelativeLayout.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypeNowsignedViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeNowsignedViewHolder.dayBgRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeNowsignedViewHolder.dayRelativeLayout.setVisibility(View.INVISIBLE);
			}
			// 如果是注册的当天则显示注册那一栏
			if (bRegisterDay) {
				userCalendarDayMainTypeNowsignedViewHolder.dayRegisterTextView.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypeNowsignedViewHolder.dayRegisterTextView.setVisibility(View.INVISIBLE);
			}
			userCalendarDayMainTypeNowsignedViewHolder.dayNowsignedTextView.setText(day);
			break;
		// Type 4 uses the now_sign layout. All three of its listeners are empty, so tapping this
		// cell does nothing.
		case 4:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_day_now_sign, null);
				userCalendarDayMainTypeNowsignViewHolder = new UserResignDayMainTypeNowsignViewHolder();
				userCalendarDayMainTypeNowsignViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				userCalendarDayMainTypeNowsignViewHolder.dayBgRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day_bg);
				userCalendarDayMainTypeNowsignViewHolder.dayRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day);
				userCalendarDayMainTypeNowsignViewHolder.dayNowsignTextView = (TextView) convertView.findViewById(R.id.tv_day_now_sign);
				userCalendarDayMainTypeNowsignViewHolder.dayRegisterTextView = (TextView) convertView.findViewById(R.id.tv_register);
				userCalendarDayMainTypeNowsignViewHolder.dayNowsignImageView = (ImageView) convertView.findViewById(R.id.imgv_day_now_sign);
				convertView.setTag(userCalendarDayMainTypeNowsignViewHolder);
			} else {
				userCalendarDayMainTypeNowsignViewHolder = (UserResignDayMainTypeNowsignViewHolder) convertView.getTag();
			}
			userCalendarDayMainTypeNowsignViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeNowsignViewHolder.dayBgRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeNowsignViewHolder.dayRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			// The same visibility rule as the other types: days before registration swap the day
			// layer for the background layer.
			if(bJudgeDate==false){
				userCalendarDayMainTypeNowsignViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeNowsignViewHolder.dayBgRelativeLayout.setVisibility(View.INVISIBLE);
				userCalendarDayMainTypeNowsignViewHolder.dayRelativeLayout.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypeNowsignViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeNowsignViewHolder.dayBgRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeNowsignViewHolder.dayRelativeLayout.setVisibility(View.INVISIBLE);
			}
			// 如果是注册的当天则显示注册那一栏
			if (bRegisterDay) {
				userCalendarDayMainTypeNowsignViewHolder.dayRegisterTextView.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypeNowsignViewHolder.dayRegisterTextView.setVisibility(View.INVISIBLE);
			}
			userCalendarDayMainTypeNowsignViewHolder.dayNowsignTextView.setText(day);
			break;
		// Type 5 uses the after layout. Tapping the day layer shows the not-supported toast, and
		// the registration label is always hidden for this type.
		case 5:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_day_after, null);
				userCalendarDayMainTypeAfterViewHolder = new UserResignDayMainTypeAfterViewHolder();
				userCalendarDayMainTypeAfterViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				userCalendarDayMainTypeAfterViewHolder.dayBgRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day_bg);
				userCalendarDayMainTypeAfterViewHolder.dayRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_day);
				userCalendarDayMainTypeAfterViewHolder.dayAfterBgTextView = (TextView) convertView.findViewById(R.id.tv_day_after_bg);
				userCalendarDayMainTypeAfterViewHolder.dayAfterTextView = (TextView) convertView.findViewById(R.id.tv_day_after);
				userCalendarDayMainTypeAfterViewHolder.dayRegisterTextView = (TextView) convertView.findViewById(R.id.tv_register);
				userCalendarDayMainTypeAfterViewHolder.dayAftersignImageView = (ImageView) convertView.findViewById(R.id.imgv_day_after_sign);
				convertView.setTag(userCalendarDayMainTypeAfterViewHolder);
			} else {
				userCalendarDayMainTypeAfterViewHolder = (UserResignDayMainTypeAfterViewHolder) convertView.getTag();
			}
			userCalendarDayMainTypeAfterViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeAfterViewHolder.dayBgRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			userCalendarDayMainTypeAfterViewHolder.dayRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_vip_resign_day_after_not_supported_tip));
					
				}
			});
			// Even for this type, days before registration hide the day layer, which also stops
			// the toast from showing for those cells.
			if(bJudgeDate==false){
				userCalendarDayMainTypeAfterViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeAfterViewHolder.dayBgRelativeLayout.setVisibility(View.INVISIBLE);
				userCalendarDayMainTypeAfterViewHolder.dayRelativeLayout.setVisibility(View.VISIBLE);
			}
			else{
				userCalendarDayMainTypeAfterViewHolder.rootViewRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeAfterViewHolder.dayBgRelativeLayout.setVisibility(View.VISIBLE);
				userCalendarDayMainTypeAfterViewHolder.dayRelativeLayout.setVisibility(View.INVISIBLE);
			}
			userCalendarDayMainTypeAfterViewHolder.dayRegisterTextView.setVisibility(View.INVISIBLE);
			// As in type 1, only the front text view is given the day number.
			userCalendarDayMainTypeAfterViewHolder.dayAfterTextView.setText(day);
			break;
		}
		// For a type outside 0 to 5 no case runs, and the incoming convertView is returned
		// unchanged.
		return convertView;
	}
	
	/**
	 * Each holder caches the views found in one layout so a recycled cell can be rebound without
	 * lookups. All six holders share the root, background and day containers and the registration
	 * label, and add their own day-specific views.
	 */
	class UserResignDayMainTypeEmptyViewHolder {
	    RelativeLayout rootViewRelativeLayout;
		RelativeLayout dayBgRelativeLayout;
		RelativeLayout dayRelativeLayout;
		TextView dayEmptyTextView;
		TextView dayRegisterTextView;
		ImageView dayEmptysignedImageView;
	}
	/**
	 * Holder for the type 1 layout; the background and front text views are separate, and only the
	 * front one is given text.
	 */
	class UserResignDayMainTypePresignedViewHolder {
	    RelativeLayout rootViewRelativeLayout;
		RelativeLayout dayBgRelativeLayout;
		RelativeLayout dayRelativeLayout;
		TextView dayPresignedBgTextView;
		TextView dayPresignedTextView;
		TextView dayRegisterTextView;
		ImageView dayPresignedImageView;
	}
	/**
	 * Holder for the type 2 layout, filled the same way as the type 1 holder.
	 */
	class UserResignDayMainTypePresignViewHolder {
	    RelativeLayout rootViewRelativeLayout;
		RelativeLayout dayBgRelativeLayout;
		RelativeLayout dayRelativeLayout;
		TextView dayPresignBgTextView;
		TextView dayPresignTextView;
		TextView dayRegisterTextView;
		ImageView dayPresignImageView;
	}
	/**
	 * Holder for the type 3 layout; it has a single day text view and no background text view.
	 */
	class UserResignDayMainTypeNowsignedViewHolder {
	    RelativeLayout rootViewRelativeLayout;
		RelativeLayout dayBgRelativeLayout;
		RelativeLayout dayRelativeLayout;
		TextView dayNowsignedTextView;
		TextView dayRegisterTextView;
		ImageView dayNowsignedImageView;
	}
	/**
	 * Holder for the type 4 layout, with the same fields as the type 3 holder.
	 */
	class UserResignDayMainTypeNowsignViewHolder {
	    RelativeLayout rootViewRelativeLayout;
		RelativeLayout dayBgRelativeLayout;
		RelativeLayout dayRelativeLayout;
		TextView dayNowsignTextView;
		TextView dayRegisterTextView;
		ImageView dayNowsignImageView;
	}
	/**
	 * Holder for the type 5 layout; only dayAfterTextView is given the day number.
	 */
	class UserResignDayMainTypeAfterViewHolder {
	    RelativeLayout rootViewRelativeLayout;
		RelativeLayout dayBgRelativeLayout;
		RelativeLayout dayRelativeLayout;
		TextView dayAfterBgTextView;
		TextView dayAfterTextView;
		TextView dayRegisterTextView;
		ImageView dayAftersignImageView;
	}
}
