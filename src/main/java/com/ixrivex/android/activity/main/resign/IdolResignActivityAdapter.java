/*
 * Feeds a ListView with the four row kinds of a sign-in and re-sign screen: a summary header with
 * streak, totals and vote bonuses; a month header with the limited-card countdown, card count and
 * month arrows; a grid of day cells; and a tip row. Each row's kind comes from
 * IdolCalendar.getItemType() on userResignArrayList, and getView picks the matching layout and
 * ViewHolder for it. The month arrows move monthYearItemIndex through monthYearItemArrayList and
 * broadcast "idol_calendar_change_month" so a receiver can react to the new month. The grid row
 * hands the day list to an IdolResignActivityMonthAdapter. Two one-shot flags, refresh and
 * needNotifyAdapterDatasetChanged, stop the countdown and the grid adapter from being rebuilt on
 * every redraw until a caller re-arms them.
 */
package com.ixrivex.android.activity.main.resign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendar;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.apis.bean.IdolMonthYear;
import com.ixrivex.android.apis.bean.RankLimitcard;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.CountdownTextView;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class IdolResignActivityAdapter extends BaseAdapter {

	private Context context;
	
	/**
	 * Image loader and screen metrics, filled once in the constructor; width and height are in
	 * pixels as reported by Display, density is the DisplayMetrics scale factor.
	 */
	private ImageManager imageManager = null;
	private float density = 0.0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	
	private boolean isBusy = false;

	/**
	 * Counters shown as plain numbers in the summary header (type 0) and the month header (type
	 * 1); changing them through the setters has no visible effect until the list redraws, for
	 * example via notifyDataSetChanged.
	 */
	private int userSigncontinuousDay = 0;
	private int userSignallDay = 0;
	private int userResignVipprivilegeNum = 0;
	private int userScore = 0;
	private int vote_times = 0;
	private int vote_times_next = 0;
	/**
	 * Limited re-sign card; the month header shows its block only when getLast_time() parses to a
	 * positive integer.
	 */
	private RankLimitcard limit_card = null;
	private String btn_status = null;
	/**
	 * Not drawn here; it is forwarded to the IdolResignActivityMonthAdapter when the grid row
	 * builds its adapter.
	 */
	private int signincardNum = 0;
	
	/**
	 * Position of the displayed month in monthYearItemArrayList. The arrow click listeners change
	 * it in place, so getMonthYearItemIndex reflects the user's navigation, not only the
	 * constructor value.
	 */
	private int monthYearItemIndex = 0;
	private ArrayList<IdolMonthYear> monthYearItemArrayList = new ArrayList<IdolMonthYear>();
	
	/**
	 * One entry per list row; each entry's getItemType() selects which of the four layouts getView
	 * inflates.
	 */
	private ArrayList<IdolCalendar> userResignArrayList = new ArrayList<IdolCalendar>();
	/**
	 * Day cells for the month grid, passed by reference to the grid adapter when that adapter is
	 * built.
	 */
	private ArrayList<IdolCalendarDay> idolCalendarDayArrayList = new ArrayList<IdolCalendarDay>();
	
	/**
	 * Asked by the month header, through userregisterTimeThisMonth(), whether the registration
	 * time falls in the current month; this decides the starting arrow state.
	 */
	private IdolResignActivity idolResignActivity = null;
	
	/**
	 * Both strings are forwarded unchanged to IdolResignActivityMonthAdapter; this class does not
	 * parse them.
	 */
	private String sysTime = null;

	private String registerTime = null;
	
	/**
	 * One-shot flag. The first type-2 row drawn while it is true builds a new grid adapter and
	 * clears it. Later redraws keep the existing grid until a caller sets it back to true.
	 */
	private boolean needNotifyAdapterDatasetChanged = true;
	/**
	 * When true, the month header skips asking the activity and uses only the size of
	 * monthYearItemArrayList to choose the arrow state.
	 */
	private boolean idolUserregisterTimecurrentMonth = false;
	
	/**
	 * Read when the billboard text is clicked, not when the listener is attached, so a later
	 * setStarInfoListItem is seen by existing listeners.
	 */
	private StarInfoListItem starInfoListItem = null;
	
	/**
	 * One-shot flag for the countdown view in the month header. It is cleared the first time the
	 * countdown starts, so a recycled or redrawn header does not restart it; setRefresh(true)
	 * re-arms it.
	 */
	private boolean refresh = true;
	
	/**
	 * Stores every argument as given; the three lists are kept as the caller's own objects, so
	 * later changes the caller makes to them are visible here.
	 */
	public IdolResignActivityAdapter(Context context, int userSigncontinuousDay, int userSignallDay, int userResignVipprivilegeNum, int userScore, int vote_times, int vote_times_next, RankLimitcard limit_card, String btn_status, int signincardNum, int monthYearItemIndex, ArrayList<IdolMonthYear> monthYearItemArrayList, ArrayList<IdolCalendar> userResignArrayList, ArrayList<IdolCalendarDay> idolCalendarDayArrayList, String sysTime, String registerTime, StarInfoListItem starInfoListItem, IdolResignActivity idolResignActivity) {
		this.context = context;
		this.userSigncontinuousDay = userSigncontinuousDay;
		this.userSignallDay = userSignallDay;
		this.userResignVipprivilegeNum = userResignVipprivilegeNum;
		this.userScore = userScore;
		this.vote_times = vote_times;
		this.vote_times_next = vote_times_next;
		this.limit_card = limit_card;
		this.btn_status = btn_status;
		this.signincardNum = signincardNum;
		this.monthYearItemIndex = monthYearItemIndex;
		this.monthYearItemArrayList = monthYearItemArrayList;
		this.userResignArrayList = userResignArrayList;
		this.idolCalendarDayArrayList = idolCalendarDayArrayList;
		this.sysTime = sysTime;
		this.registerTime = registerTime;
		this.idolResignActivity = idolResignActivity;
		
		this.starInfoListItem = starInfoListItem;
		
		imageManager = IdolApplication.getImageLoader();
				
		// Reads the default display once. The metrics are not refreshed when the screen rotates or
		// resizes.
		final WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
	}	
	
	
	public boolean isBusy() {
		return isBusy;
	}


	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}


	public int getUserSigncontinuousDay() {
		return userSigncontinuousDay;
	}


	public void setUserSigncontinuousDay(int userSigncontinuousDay) {
		this.userSigncontinuousDay = userSigncontinuousDay;
	}


	public int getUserSignallDay() {
		return userSignallDay;
	}


	public void setUserSignallDay(int userSignallDay) {
		this.userSignallDay = userSignallDay;
	}
	
	
	public int getUserResignVipprivilegeNum() {
		return userResignVipprivilegeNum;
	}


	public void setUserResignVipprivilegeNum(int userResignVipprivilegeNum) {
		this.userResignVipprivilegeNum = userResignVipprivilegeNum;
	}
	

	public int getUserScore() {
		return userScore;
	}


	public void setUserScore(int userScore) {
		this.userScore = userScore;
	}

	
	public int getVote_times() {
		return vote_times;
	}

	public void setVote_times(int vote_times) {
		this.vote_times = vote_times;
	}


	public int getVote_times_next() {
		return vote_times_next;
	}

	public void setVote_times_next(int vote_times_next) {
		this.vote_times_next = vote_times_next;
	}


	public RankLimitcard getLimit_card() {
		return limit_card;
	}

	public void setLimit_card(RankLimitcard limit_card) {
		this.limit_card = limit_card;
	}

	
	public String getBtn_status() {
		return btn_status;
	}

	public void setBtn_status(String btn_status) {
		this.btn_status = btn_status;
	}

	
	public int getSignincardNum() {
		return signincardNum;
	}

	public void setSignincardNum(int signincardNum) {
		this.signincardNum = signincardNum;
	}


	public int getMonthYearItemIndex() {
		return monthYearItemIndex;
	}

	/**
	 * Only stores the index. The header text is set in getView only when the index lies within
	 * 0..size-1, so an out-of-range value leaves whatever text the reused view already had.
	 */
	public void setMonthYearItemIndex(int monthYearItemIndex) {
		this.monthYearItemIndex = monthYearItemIndex;
	}
	
	
	public ArrayList<IdolMonthYear> getMonthYearItemArrayList() {
		return monthYearItemArrayList;
	}

	/**
	 * Replaces the month list the arrows walk through. The arrow listeners read this field at
	 * click time, so they use the new list at once, even on an already drawn header.
	 */
	public void setMonthYearItemArrayList(
			ArrayList<IdolMonthYear> monthYearItemArrayList) {
		this.monthYearItemArrayList = monthYearItemArrayList;
	}


	public ArrayList<IdolCalendar> getUserResignArrayList() {
		return userResignArrayList;
	}

	/**
	 * Replaces the row source; getCount, getItem and getItemViewType all read this field, so
	 * notifyDataSetChanged must follow for the ListView to pick up the new rows.
	 */
	public void setUserResignArrayList(ArrayList<IdolCalendar> userResignArrayList) {
		this.userResignArrayList = userResignArrayList;
	}
	
	
	public ArrayList<IdolCalendarDay> getIdolCalendarDayArrayList() {
		return idolCalendarDayArrayList;
	}

	/**
	 * Takes effect only when a new grid adapter is built, which happens when
	 * needNotifyAdapterDatasetChanged is true during a type-2 getView.
	 */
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

	


	public IdolResignActivity getIdolResignActivity() {
		return idolResignActivity;
	}


	public void setIdolResignActivity(IdolResignActivity idolResignActivity) {
		this.idolResignActivity = idolResignActivity;
	}

	
	
	public boolean isNeedNotifyAdapterDatasetChanged() {
		return needNotifyAdapterDatasetChanged;
	}


	/**
	 * Set to true before notifyDataSetChanged to make the next drawn grid row build a fresh
	 * IdolResignActivityMonthAdapter from the current day list and settings.
	 */
	public void setNeedNotifyAdapterDatasetChanged(
			boolean needNotifyAdapterDatasetChanged) {
		this.needNotifyAdapterDatasetChanged = needNotifyAdapterDatasetChanged;
	}

	
	
	public boolean isIdolUserregisterTimecurrentMonth() {
		return idolUserregisterTimecurrentMonth;
	}


	public void setIdolUserregisterTimecurrentMonth(
			boolean idolUserregisterTimecurrentMonth) {
		this.idolUserregisterTimecurrentMonth = idolUserregisterTimecurrentMonth;
	}
	

	public StarInfoListItem getStarInfoListItem() {
		return starInfoListItem;
	}


	public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
		this.starInfoListItem = starInfoListItem;
	}


	
	/**
	 * Passing true lets the next drawn month header restart the countdown from limit_card's
	 * current last_time.
	 */
	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}


	/**
	 * A null row list counts as zero rows, so the ListView shows nothing instead of failing.
	 */
	@Override
	public int getCount() {
		if (userResignArrayList != null ) {
			return userResignArrayList.size();
		}
		return 0;
	}

	/**
	 * Returns null for any position at or past the end, and when the list is null.
	 */
	@Override
	public Object getItem(int position) {
		if (userResignArrayList != null && position < userResignArrayList.size()) {
			return userResignArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ListView requires each getItemViewType result to fall in 0..getViewTypeCount()-1, so item
	 * types must stay within 0 to 3 to match the switch in getView.
	 */
	@Override
	public int getViewTypeCount() {
		// 本地View 有4个类型
		return 4;
	}

	/**
	 * Falls back to BaseAdapter's default type for positions outside the list.
	 */
	@Override
	public int getItemViewType(int position) {
		if (userResignArrayList != null && position < userResignArrayList.size()) {
			return userResignArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	/**
	 * Builds or reuses the view for one row by its item type. For each type, a new view is
	 * inflated only when convertView is null; otherwise the holder saved by setTag is read back.
	 * Because the ListView recycles views by type, all listeners and texts are reapplied on every
	 * call, so a reused view never keeps stale data. A type outside 0 to 3 returns convertView
	 * untouched.
	 */
	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		int itemViewType;
		
		// Reading the row list without a null check means getView assumes getCount already
		// reported a non-null list.
		final IdolCalendar idolCalendar = userResignArrayList.get(position);
		itemViewType = getItemViewType(position);
		
		UserResignMainTypeTitleViewHolder userResignMainTypeTitleViewHolder = null;
		UserResignMainTypeMonthTitleViewHolder userResignMainTypeMonthTitleViewHolder = null;
		UserResignMainTypeMonthViewHolder userResignMainTypeMonthViewHolder = null;
		UserResignMainTypeTipViewHolder userResignMainTypeTipViewHolder = null;
		switch (itemViewType) {
		// 连续签到
		case 0:
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_title, null);
				userResignMainTypeTitleViewHolder = new UserResignMainTypeTitleViewHolder();
				userResignMainTypeTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				
				userResignMainTypeTitleViewHolder.titlecontinuousDayTextView = (TextView) view.findViewById(R.id.tv_title_continuous_day);
				userResignMainTypeTitleViewHolder.titlecontinuousDayAllTextView = (TextView) view.findViewById(R.id.tv_title_all_day);
				
				userResignMainTypeTitleViewHolder.resignStarTextView = (TextView) view.findViewById(R.id.tv_resign_star);
				userResignMainTypeTitleViewHolder.resignStarTomorrowTextView = (TextView) view.findViewById(R.id.tv_resign_star_tomorrow);
				userResignMainTypeTitleViewHolder.resignBillboardTextView = (TextView) view.findViewById(R.id.tv_resign_billboard);
				
				userResignMainTypeTitleViewHolder.resignVipRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_resign_vip);
				userResignMainTypeTitleViewHolder.resignVipTextView = (TextView) view.findViewById(R.id.tv_resign_vip);
				
				view.setTag(userResignMainTypeTitleViewHolder);
			} else {
				view = convertView;
				userResignMainTypeTitleViewHolder = (UserResignMainTypeTitleViewHolder) view.getTag();
			}
			
			// Registering an empty listener makes the root clickable, so a tap on the row body is
			// absorbed and does nothing instead of reaching the ListView's item click handling.
			userResignMainTypeTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    return;
                }
            });
			
			// Opens the star ranking detail with the sid and name of the current starInfoListItem;
			// when no star item is set, the tap does nothing.
			userResignMainTypeTitleViewHolder.resignBillboardTextView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	if (starInfoListItem != null) {
						JumpUtil.jump2StarRankDetail(starInfoListItem.getSid(), starInfoListItem.getName(), null, 0);
					}
                }
            });
			
			userResignMainTypeTitleViewHolder.resignVipRelativeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	JumpUtil.jump2VipCenter();
                }
            });
			
			// Appending "" turns each int into its decimal text, for example 7 becomes "7".
			userResignMainTypeTitleViewHolder.titlecontinuousDayTextView.setText(userSigncontinuousDay + "");
			userResignMainTypeTitleViewHolder.titlecontinuousDayAllTextView.setText(userSignallDay + "");
			
			// Vote bonuses are shown with a leading plus, so vote_times 5 and vote_times_next 6
			// display as "+5" and "+6".
			userResignMainTypeTitleViewHolder.resignStarTextView.setText("+" + vote_times);
			userResignMainTypeTitleViewHolder.resignStarTomorrowTextView.setText("+" + vote_times_next);
			
			// A stored VIP value of exactly 1 selects the already-doubled, renew-membership text.
			// Any other value, including 0, selects the open-membership text.
			if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
				userResignMainTypeTitleViewHolder.resignVipTextView.setText("已获得会员双倍奖励 , 续费会员");
			}else{
				userResignMainTypeTitleViewHolder.resignVipTextView.setText("开通会员获得双倍奖励，立即开通");
			}
			
			break;
		// 月份标题
		case 1:
			// The month header view holder also holds the seven weekday labels and the card-count
			// views; only some of them are written below, and the rest keep their layout values.
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month_title, null);
				userResignMainTypeMonthTitleViewHolder = new UserResignMainTypeMonthTitleViewHolder();
				userResignMainTypeMonthTitleViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
				
				userResignMainTypeMonthTitleViewHolder.timeResigncardLinearLayout = (LinearLayout) view.findViewById(R.id.ll_time_resign_card);
				userResignMainTypeMonthTitleViewHolder.timeResigncardnumTextView = (TextView) view.findViewById(R.id.tv_time_resign_card_num);
				userResignMainTypeMonthTitleViewHolder.timeResigncardnumcountDownTextView = (CountdownTextView) view.findViewById(R.id.tv_time_resign_card_num_countdown);
				
				userResignMainTypeMonthTitleViewHolder.monthRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_month);
				userResignMainTypeMonthTitleViewHolder.monthLinearLayout = (LinearLayout) view.findViewById(R.id.ll_month);
				userResignMainTypeMonthTitleViewHolder.monthLastRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_month_last);
				userResignMainTypeMonthTitleViewHolder.monthLastOnImageView = (ImageView) view.findViewById(R.id.imgv_month_last_on);
				userResignMainTypeMonthTitleViewHolder.monthLastOffImageView = (ImageView) view.findViewById(R.id.imgv_month_last_off);
				userResignMainTypeMonthTitleViewHolder.monthTextView = (TextView) view.findViewById(R.id.tv_month);
				userResignMainTypeMonthTitleViewHolder.monthNextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_month_next);
				userResignMainTypeMonthTitleViewHolder.monthNextOnImageView = (ImageView) view.findViewById(R.id.imgv_month_next_on);
				userResignMainTypeMonthTitleViewHolder.monthNextOffImageView = (ImageView) view.findViewById(R.id.imgv_month_next_off);

				userResignMainTypeMonthTitleViewHolder.resignCardTextView = (TextView) view.findViewById(R.id.tv_resign_card_num);
				userResignMainTypeMonthTitleViewHolder.resignCardBuyTextView = (TextView) view.findViewById(R.id.tv_resign_card_buy);
				
				userResignMainTypeMonthTitleViewHolder.weekLinearLayout = (LinearLayout) view.findViewById(R.id.ll_week);
				userResignMainTypeMonthTitleViewHolder.daysundayTextView = (TextView) view.findViewById(R.id.tv_day_sunday);
				userResignMainTypeMonthTitleViewHolder.daymondayTextView = (TextView) view.findViewById(R.id.tv_day_monday);
				userResignMainTypeMonthTitleViewHolder.daytuesdayTextView = (TextView) view.findViewById(R.id.tv_day_tuesday);
				userResignMainTypeMonthTitleViewHolder.daywednesdayTextView = (TextView) view.findViewById(R.id.tv_day_wednesday);
				userResignMainTypeMonthTitleViewHolder.daythursdayTextView = (TextView) view.findViewById(R.id.tv_day_thursday);
				userResignMainTypeMonthTitleViewHolder.dayfridayTextView = (TextView) view.findViewById(R.id.tv_day_friday);
				userResignMainTypeMonthTitleViewHolder.daysaturdayTextView = (TextView) view.findViewById(R.id.tv_day_saturday);
				
				view.setTag(userResignMainTypeMonthTitleViewHolder);
			} else {
				view = convertView;
				userResignMainTypeMonthTitleViewHolder = (UserResignMainTypeMonthTitleViewHolder) view.getTag();
			}
			
			userResignMainTypeMonthTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    return;
                }
            });
			
			// last_time must hold a decimal integer string: null and empty are rejected before
			// parsing, but any other non-numeric text makes Integer.parseInt throw. A value of "0"
			// or below hides the whole limited-card block.
			if(limit_card != null && limit_card.getLast_time() != null && !TextUtils.isEmpty(limit_card.getLast_time()) && Integer.parseInt(limit_card.getLast_time()) > 0){
				userResignMainTypeMonthTitleViewHolder.timeResigncardnumTextView.setText(limit_card.getNum() + "" );
				
				// The countdown starts from the parsed last_time only on the first qualifying
				// draw. The card count text above is still refreshed every time.
				if (refresh) {
					refresh = false;
					userResignMainTypeMonthTitleViewHolder.timeResigncardnumcountDownTextView.init(null, Integer.parseInt(limit_card.getLast_time())).start(0);
				}
				
				userResignMainTypeMonthTitleViewHolder.timeResigncardLinearLayout.setVisibility(View.VISIBLE);
				
			}else{
				userResignMainTypeMonthTitleViewHolder.timeResigncardLinearLayout.setVisibility(View.GONE);
			}
			
			// Zero and negative counts both display as "0", so the text never shows a negative
			// number.
			if (userResignVipprivilegeNum > 0) {
				userResignMainTypeMonthTitleViewHolder.resignCardTextView.setText(userResignVipprivilegeNum + "");
			} else {
				userResignMainTypeMonthTitleViewHolder.resignCardTextView.setText("0");
			}
			
			// Both the summary header and this buy button open the VIP center; this one passes 5,
			// while the header uses the no-argument call.
			userResignMainTypeMonthTitleViewHolder.resignCardBuyTextView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	JumpUtil.jump2VipCenter(5);
                }
            });
			
			// The title joins year, the character 年, month and 月; year Y and month M give "Y年M月".
			// It is skipped when the index is out of range, for example when the list is empty.
			if (monthYearItemIndex >= 0 && monthYearItemIndex <= monthYearItemArrayList.size() - 1) {
				userResignMainTypeMonthTitleViewHolder.monthTextView.setText(monthYearItemArrayList.get(monthYearItemIndex).getYear()
						+ "年" + monthYearItemArrayList.get(monthYearItemIndex).getMonth() + "月");	
			}
			
			Logs.i("idolUserregisterTimecurrentMonth ==" + idolUserregisterTimecurrentMonth);
			Logs.i("monthYearItemIndex ==" + monthYearItemIndex);
			Logs.i("monthYearItemArrayList.size ==" + monthYearItemArrayList.size());
			// Chooses the first arrow state. Each arrow has an "on" and an "off" image in the same
			// spot; only the "on" images get click listeners below, and an INVISIBLE view receives
			// no taps. So showing "off" in place of "on" turns that direction off.
			if (!idolUserregisterTimecurrentMonth) {
				boolean idolUserregisterTimeThisMonth = idolResignActivity.userregisterTimeThisMonth();
				Logs.i("idolUserregisterTimeThisMonth ==" + idolUserregisterTimeThisMonth);
				// When registration is in this month, navigation starts at the first entry:
				// previous is off, and next is on only if there are at least two months. With one
				// month, both are off.
				if (idolUserregisterTimeThisMonth) {
					if (monthYearItemArrayList != null && monthYearItemArrayList.size() > 1) {
						userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.INVISIBLE);
					} else {
						userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.VISIBLE);
					}
				} else {
					// Otherwise the state follows the index. With size 3: index 2 gives previous
					// on and next off; index 0 gives previous off and next on; index 1 gives both
					// on. With a single month, index 0 equals size-1, so the first branch wins and
					// shows previous on.
					if (monthYearItemIndex == monthYearItemArrayList.size() - 1) {
						userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.VISIBLE);
					} else if (monthYearItemIndex == 0) {
						userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.INVISIBLE);							
					} else {
						userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.INVISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.VISIBLE);
						userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.INVISIBLE);
					}
				}
			} else {
				// Same rule as the this-month case above: next is available only when at least two
				// months exist, and previous always starts off.
				if (monthYearItemArrayList != null && monthYearItemArrayList.size() > 1) {
					userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.INVISIBLE);
					userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.VISIBLE);
					userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.VISIBLE);
					userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.INVISIBLE);
				} else {
					userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setVisibility(View.INVISIBLE);
					userResignMainTypeMonthTitleViewHolder.monthLastOffImageView.setVisibility(View.VISIBLE);
					userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setVisibility(View.INVISIBLE);
					userResignMainTypeMonthTitleViewHolder.monthNextOffImageView.setVisibility(View.VISIBLE);
				}
			}
			
			// Final copies let the anonymous listeners update this header's views, which are the
			// views of the holder that was current when the listeners were attached.
			final TextView monthTextView = userResignMainTypeMonthTitleViewHolder.monthTextView;
			final ImageView monthLastOnImageView = userResignMainTypeMonthTitleViewHolder.monthLastOnImageView;
			final ImageView monthLastOffImageView = userResignMainTypeMonthTitleViewHolder.monthLastOffImageView;
			final ImageView monthNextOnImageView = userResignMainTypeMonthTitleViewHolder.monthNextOnImageView;
			final ImageView monthNextOffImageView = userResignMainTypeMonthTitleViewHolder.monthNextOffImageView;
			
			// Steps one month back, clamped at 0. With size 3 and index 1, a tap gives index 0,
			// sets the title, broadcasts, and then shows previous off and next on. Tapping at
			// index 0 stays at 0 and broadcasts the same month again.
			userResignMainTypeMonthTitleViewHolder.monthLastOnImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	monthYearItemIndex -= 1;
                	if (monthYearItemIndex <= 0) {
						monthYearItemIndex = 0;
					}
                	
                	if (monthYearItemIndex >= 0 && monthYearItemIndex <= monthYearItemArrayList.size() - 1) {
                		monthTextView.setText(monthYearItemArrayList.get(monthYearItemIndex).getYear()
        						+ "年" + monthYearItemArrayList.get(monthYearItemIndex).getMonth() + "月");
                		// The broadcast carries the chosen IdolMonthYear as the Parcelable
                		// "resignMonthYear" and its position as "monthYearItemIndex". It is sent
                		// with the adapter's context, so any registered receiver for that action
                		// gets it.
                		final Intent intent = new Intent();
            			intent.setAction("idol_calendar_change_month");
            			final Bundle bundle = new Bundle();
            			bundle.putParcelable("resignMonthYear", monthYearItemArrayList.get(monthYearItemIndex));
            			bundle.putInt("monthYearItemIndex", monthYearItemIndex);
            			intent.putExtras(bundle);
            			context.sendBroadcast(intent);
                	}
                	
                	// Arrow state uses the same index rule as the initial setup; the size-1 test
                	// comes first, so a one-month list shows previous on after a tap.
                	if (monthYearItemIndex == monthYearItemArrayList.size() - 1) {
						monthLastOnImageView.setVisibility(View.VISIBLE);
						monthLastOffImageView.setVisibility(View.INVISIBLE);
						monthNextOnImageView.setVisibility(View.INVISIBLE);
						monthNextOffImageView.setVisibility(View.VISIBLE);
					} else if (monthYearItemIndex == 0) {
						monthLastOnImageView.setVisibility(View.INVISIBLE);
						monthLastOffImageView.setVisibility(View.VISIBLE);
						monthNextOnImageView.setVisibility(View.VISIBLE);
						monthNextOffImageView.setVisibility(View.INVISIBLE);							
					} else {
						monthLastOnImageView.setVisibility(View.VISIBLE);
						monthLastOffImageView.setVisibility(View.INVISIBLE);
						monthNextOnImageView.setVisibility(View.VISIBLE);
						monthNextOffImageView.setVisibility(View.INVISIBLE);
					}
                }
            });
			
			// Steps one month forward, clamped to size-1. With size 3 and index 1, a tap gives
			// index 2, sets the title, broadcasts, and then shows previous on and next off. With
			// an empty list the index becomes -1 and no broadcast is sent.
			userResignMainTypeMonthTitleViewHolder.monthNextOnImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	monthYearItemIndex += 1;
                	if (monthYearItemIndex >= monthYearItemArrayList.size() - 1) {
						monthYearItemIndex = monthYearItemArrayList.size() - 1;
					}
                	
                	if (monthYearItemIndex >= 0 && monthYearItemIndex <= monthYearItemArrayList.size() - 1) {
                		monthTextView.setText(monthYearItemArrayList.get(monthYearItemIndex).getYear()
        						+ "年" + monthYearItemArrayList.get(monthYearItemIndex).getMonth() + "月");                		
                		final Intent intent = new Intent();
            			intent.setAction("idol_calendar_change_month");
            			final Bundle bundle = new Bundle();
            			bundle.putParcelable("resignMonthYear", monthYearItemArrayList.get(monthYearItemIndex));
            			bundle.putInt("monthYearItemIndex", monthYearItemIndex);
            			intent.putExtras(bundle);
            			context.sendBroadcast(intent);
                	}
                	
                	// Same three-way arrow update as the previous-month listener, kept in the same
                	// order so both buttons leave the header in matching states.
                	if (monthYearItemIndex == monthYearItemArrayList.size() - 1) {
						monthLastOnImageView.setVisibility(View.VISIBLE);
						monthLastOffImageView.setVisibility(View.INVISIBLE);
						monthNextOnImageView.setVisibility(View.INVISIBLE);
						monthNextOffImageView.setVisibility(View.VISIBLE);
					} else if (monthYearItemIndex == 0) {
						monthLastOnImageView.setVisibility(View.INVISIBLE);
						monthLastOffImageView.setVisibility(View.VISIBLE);
						monthNextOnImageView.setVisibility(View.VISIBLE);
						monthNextOffImageView.setVisibility(View.INVISIBLE);							
					} else {
						monthLastOnImageView.setVisibility(View.VISIBLE);
						monthLastOffImageView.setVisibility(View.INVISIBLE);
						monthNextOnImageView.setVisibility(View.VISIBLE);
						monthNextOffImageView.setVisibility(View.INVISIBLE);
					}
                }
            });
			
			break;
		// 月份
		case 2:
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_month, null);
				userResignMainTypeMonthViewHolder = new UserResignMainTypeMonthViewHolder();
				userResignMainTypeMonthViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				userResignMainTypeMonthViewHolder.gridviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_gridview);
				userResignMainTypeMonthViewHolder.gridViewInScrollView = (GridViewInScrollView) view.findViewById(R.id.gridview);
				view.setTag(userResignMainTypeMonthViewHolder);
			} else {
				view = convertView;
				userResignMainTypeMonthViewHolder = (UserResignMainTypeMonthViewHolder) view.getTag();
			}
			
			userResignMainTypeMonthViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    return;
                }
            });
			
			// Clearing the flag first means only the first type-2 draw after it is set builds an
			// adapter. Redraws caused by scrolling or notifyDataSetChanged keep the existing grid
			// instead of recreating it.
			if (needNotifyAdapterDatasetChanged) {
				needNotifyAdapterDatasetChanged = false;
				
				userResignMainTypeMonthViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				
				// The new grid adapter gets the card count, day list, both time strings and star
				// item as they are at this moment; later changes to these fields here reach the
				// grid only through another rebuild.
				IdolResignActivityMonthAdapter idolResignActivityMonthAdapter = new IdolResignActivityMonthAdapter(context, signincardNum, idolCalendarDayArrayList, sysTime, registerTime, starInfoListItem);
				userResignMainTypeMonthViewHolder.gridViewInScrollView.setAdapter(idolResignActivityMonthAdapter);
				
				// Hands over the same list the constructor already received, then asks the grid to
				// redraw from it.
				idolResignActivityMonthAdapter.setIdolCalendarDayArrayList(idolCalendarDayArrayList);
				idolResignActivityMonthAdapter.notifyDataSetChanged();
			}
			
			break;
		// 小提示
		case 3:
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.idol_resign_item_tip, null);
				userResignMainTypeTipViewHolder = new UserResignMainTypeTipViewHolder();
				userResignMainTypeTipViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				view.setTag(userResignMainTypeTipViewHolder);
			} else {
				view = convertView;
				userResignMainTypeTipViewHolder = (UserResignMainTypeTipViewHolder) view.getTag();
			}
			
			userResignMainTypeTipViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	return;
                }
            });
			
			break;
		default:
			// An item type with no case gets the recycled view back unchanged, which is null when
			// the ListView has none to reuse.
			view = convertView;
			break;
		}
		

		return view;
	}
	
    /**
     * Caches the summary header's views so a recycled row skips findViewById; it is stored with
     * setTag on the inflated root.
     */
    class UserResignMainTypeTitleViewHolder{
    	RelativeLayout rootViewRelativeLayout;
    	TextView titlecontinuousDayTextView;
    	TextView titlecontinuousDayAllTextView;
    	TextView resignStarTextView;
    	TextView resignStarTomorrowTextView;
    	TextView resignBillboardTextView;
    	RelativeLayout resignVipRelativeLayout;
    	TextView resignVipTextView;
    }
    
    /**
     * Caches the month header's views, including both on and off images for each arrow, whose
     * visibilities getView and the arrow listeners keep opposite.
     */
    class UserResignMainTypeMonthTitleViewHolder{
		LinearLayout rootViewLinearLayout;
		
		LinearLayout timeResigncardLinearLayout;
		TextView timeResigncardnumTextView;
		CountdownTextView timeResigncardnumcountDownTextView;
		
		RelativeLayout monthRelativeLayout;
		LinearLayout monthLinearLayout;
		
		RelativeLayout monthLastRelativeLayout;
		ImageView monthLastOnImageView;
		ImageView monthLastOffImageView;
		TextView monthTextView;
		RelativeLayout monthNextRelativeLayout;
		ImageView monthNextOnImageView;
		ImageView monthNextOffImageView;
		TextView resignCardTextView;
		TextView resignCardBuyTextView;
		LinearLayout weekLinearLayout;
		TextView daysundayTextView;
		TextView daymondayTextView;
		TextView daytuesdayTextView;
		TextView daywednesdayTextView;
		TextView daythursdayTextView;
		TextView dayfridayTextView;
		TextView daysaturdayTextView;
	}
    
    /**
     * Caches the grid row's views; the GridViewInScrollView inside keeps its adapter across
     * recycling, and that adapter is replaced only when the rebuild flag is set.
     */
    class UserResignMainTypeMonthViewHolder{
		RelativeLayout rootViewRelativeLayout;
		LinearLayout gridviewLinearLayout;
		GridViewInScrollView gridViewInScrollView;
	}
	
	/**
	 * Holds only the tip row's root, which gets an empty click listener on each draw.
	 */
	class UserResignMainTypeTipViewHolder{
		RelativeLayout rootViewRelativeLayout;
	}
}
