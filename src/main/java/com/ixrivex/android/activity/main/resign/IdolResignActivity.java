/*
 * Drives the make-up sign-in screen for one star. It loads the user's sign-in summary and one
 * month of calendar days from the server, shows them in a list, and switches a bottom bar between
 * several states: one-tap make-up, restore, offer, limited-card countdown and in-progress. Loading
 * is a chain of worker threads; each one writes shared fields or "Temp" lists and posts a message
 * to a weak-reference handler, whose doHandlerStuff starts the next step or updates the views. A
 * patchntipday count travels in each message Bundle of the chain, so a success toast can appear
 * once the reload finishes. Broadcasts for month change, day sign, payment and finish trigger
 * reloads, status polling or closing the screen.
 */
package com.ixrivex.android.activity.main.resign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendar;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.UserSignInDetailSetRequest;
import com.ixrivex.android.apis.UserSignInDetailSetResponse;
import com.ixrivex.android.apis.UserSignInInfoRequest;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.UsersignInListcalendarRequest;
import com.ixrivex.android.apis.UsersignInListcalendarResponse;
import com.ixrivex.android.apis.bean.IdolMonthYear;
import com.ixrivex.android.apis.bean.RankLimitcard;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.IdolTipParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.CountdownTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * 补签页面
 */
public class IdolResignActivity extends BaseActivity {
	/**
	 * Set true in onDestroy. It is checked before dialogs open and when the delayed REFRESH_DETAIL
	 * and GET_PATCH_N_DEAL_STATUS messages arrive, so those stop reloading and polling once the
	 * screen is gone.
	 */
	public boolean destory = false;
	private Context context;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;

	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionBarReturnLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private TextView loadTextView;
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadTipLinearLayout;
	private TextView progressbarTextView;

	private TextView resignBillboardTextView;
	private LinearLayout resignBottomLinearLayout;
	private RelativeLayout resignstatusRelativeLayout;
	private TextView resignstatusnTv;
	private TextView resignstatusRestoreTv;
	private TextView resignstatusSpecialTv;
	private RelativeLayout resignstatusSpecialcountDownRl;
	private CountdownTextView resignstatusSpecialcountDownTv;
	private RelativeLayout resignstatusLoadRl;
	private ProgressBar resignstatusLoadProgressBar;
	private TextView resignstatusLoadTv;

	private LinearLayout errorLinearLayout;
	private TextView emptyTextView;
	private ImageView emptyImageView;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Star shown on this screen. It comes from the launching intent and is replaced when a day
	 * sign-in response carries a star. It is passed to the adapter, the statistics calls and the
	 * billboard jump.
	 */
	public StarInfoListItem mStarInfoListItem;
	private String userid;
	private int starid;//明星id
	private int from = 0;//JUMP_FROM_SIGNED 或 JUMP_FROM_NEW_SIGN，缺省0

	private View emptyView;
	private ListView listView;
	private IdolResignActivityAdapter adapter;
	/**
	 * REFRESH_DETAIL and GET_PATCH_N_DEAL_STATUS are handler message codes. The matching _DELAYED
	 * values are the delays in milliseconds passed with them to sendMessageDelayed.
	 */
	public static final int REFRESH_DETAIL = 1000;
	public static final int REFRESH_DETAIL_DELAYED = 800;
	public static final int GET_PATCH_N_DEAL_STATUS = 100;
	public static final int GET_PATCH_N_DEAL_STATUS_DELAYED = 5000;
	/**
	 * Compared against from. Only JUMP_FROM_NEW_SIGN makes initResignBottomStatus show the
	 * guard-star tip.
	 */
	public static final int JUMP_FROM_SIGNED = 0;
	public static final int JUMP_FROM_NEW_SIGN = 1;
private String starId;
private String starName;
	//INIT_IN
	private static final int INIT_IDOL_RESIGN_DATA_DONE = 17040;
	/**
	 * Message codes used by the load chain and its failure states. Each only has to differ from
	 * the other codes switched on in doHandlerStuff.
	 */
	private static final int INIT_IDOL_RESIGN_USER_DATA_DONE = 17041;
	private static final int GET_USER_INFO_DONE = 100740;
	private static final int GET_USER_INFO_FAIL = 100741;
	private static final int USER_UN_LOGIN = 17441;
	private static final int INIT_IDOL_RESIGN_DAY_DATA_DONE = 17047;
	private static final int INIT_USER_SIGN_IN_SET_DONE = 17048;
	private static final int INIT_USER_SIGN_IN_SET_FAIL = 17049;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	//INIT_OUT

	//PULL_TO_REFRESH_IN
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	///////////////////////////////////////////////////////
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	//PULL_TO_REFRESH_OUT

	//INIT
	private static final int MODE_INIT_REFRESH = 10;
	/**
	 * Records the mode of the last load started. When the summary step finishes, it decides the
	 * mode of the calendar step.
	 */
	private int loadDataMode = MODE_INIT_REFRESH;

	/**
	 * One IdolMonthYear per month from registration up to the device's current month. The list is
	 * built once, on the first calendar response. monthYearItemIndex points into it and starts at
	 * its last entry.
	 */
	private ArrayList<IdolMonthYear> monthYearItemArrayList = new ArrayList<IdolMonthYear>();
	/**
	 * Both stay 0 until the first calendar response fills them from server time. After that they
	 * change only through the idol_calendar_change_month broadcast.
	 */
	private int currentYear;
	private int currentMonth;
	private int monthYearItemIndex;
	private int userSigncontinuousDay;
	private int userSignallDay;
	private int userResignVipprivilegeNum;
	/**
	 * Millisecond timestamps kept as text from the calendar response. They are parsed with
	 * Long.parseLong wherever they are used.
	 */
	private String sysTime;
	private String registerTime;
	private RankLimitcard limit_card;
	/**
	 * From the summary response. It is either one of the words "activity", "continual" or
	 * "patch_n_dealing", or a non-negative day count as text. Together with limit_card it decides
	 * what the bottom bar shows.
	 */
	private String btn_status;
	private int signincardNum;
	private int userScore;
	private int vote_times ;
	private int vote_times_next;
	/**
	 * Day count from the last renew_order_done broadcast. The idol_buy_vip_pay_done handling reads
	 * it once and then resets it to 0.
	 */
	private int renewOrderdonedays;

	/**
	 * hasinit turns true after the first full view update. hasinitshow limits the automatic
	 * restore dialog to once per screen instance. hasinitshowtip turns true once the user closes
	 * the tip or taps the billboard, and keeps the tip hidden after that.
	 */
	public boolean hasinit = false;
	public boolean hasinitshow = false;
	public boolean hasinitshowtip = false;

	/**
	 * Stays true until the limited-card countdown starts. This lets the countdown start only once
	 * per instance, although initResignBottomStatus runs on every reload.
	 */
	public boolean refresh = true;

	/**
	 * Follows onResume and onPause, so showtip can hold back the success toast while the screen is
	 * not in front.
	 */
	public boolean onpause = false;

	/**
	 * The adapter's row list, refilled only on the handler from userResignArrayListTemp, which
	 * InitUserDataTask writes on its own thread.
	 */
	private ArrayList<IdolCalendar> userResignArrayList = new ArrayList<IdolCalendar>();
	private ArrayList<IdolCalendar> userResignArrayListTemp = new ArrayList<IdolCalendar>();

	/**
	 * The adapter's day list, refilled only on the handler from idolCalendarDayArrayListTemp.
	 * InitUserResignDayListDataTask builds the temp list, including the blank cells before the
	 * first day.
	 */
	private ArrayList<IdolCalendarDay> idolCalendarDayArrayList = new ArrayList<IdolCalendarDay>();
	private ArrayList<IdolCalendarDay> idolCalendarDayArrayListTemp = new ArrayList<IdolCalendarDay>();

	///////////////////////////////////////////////////////
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

	private static final int MONTH_MAX = 12;
	private MainReceiver mainReceiver;
	private RelativeLayout tipRelativeLayout;
	private ImageView tipImageView;
	private TextView tipStarTextView;
	
	/**
	 * Declared static so it holds no implicit reference to the activity. Each message is forwarded
	 * to doHandlerStuff of the activity that WeakReferenceHandler passes in.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolResignActivity> {
		public myHandler(IdolResignActivity idolResignActivity) {
			super(idolResignActivity);
		}

		@Override
		public void handleMessage(IdolResignActivity idolResignActivity, Message msg) {
			idolResignActivity.doHandlerStuff(msg);
		}
	}

	/**
	 * Created at field initialization, so it already exists when onCreate starts the first task.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * 处理handler
	 * @param msg
     */
	public void doHandlerStuff(Message msg) {
		// Runs the handler steps of the load chain and the visible outcome of every request.
		// Worker threads only post here, and each view change in the chain happens inside this
		// switch.
		switch (msg.what) {
		// Final step of a load. The adapter lists are cleared and refilled in place from the temp
		// lists rather than replaced, so the same list objects handed to the adapter constructor
		// and setters stay in use.
		case INIT_IDOL_RESIGN_DATA_DONE:
			if (userResignArrayList != null) {
				if (userResignArrayList.size() != 0) {
					userResignArrayList.clear();
				}
			}
			if(userResignArrayListTemp != null && userResignArrayListTemp.size() > 0){
				for (int i = 0; i < userResignArrayListTemp.size(); i++) {
					IdolCalendar betPlanInfo = userResignArrayListTemp.get(i);
					userResignArrayList.add(betPlanInfo);
				}
			}
			
			if(idolCalendarDayArrayList != null){
				if(idolCalendarDayArrayList.size() != 0){
					idolCalendarDayArrayList.clear();
				}
			}
			if(idolCalendarDayArrayListTemp != null && idolCalendarDayArrayListTemp.size() > 0){
				for (int i = 0; i < idolCalendarDayArrayListTemp.size(); i++) {
					IdolCalendarDay idolCalendarDay = idolCalendarDayArrayListTemp.get(i);
					idolCalendarDayArrayList.add(idolCalendarDay);
				}
			}

			// isEqual is true only when currentMonth, written as text, matches what
			// StringUtil.longToDateFormater10 returns for the device clock. Only then is
			// userregisterTimeThisMonth evaluated; otherwise the adapter gets false.
			String currentDateYearMonth = StringUtil.longToDateFormater10(System.currentTimeMillis());
			String postCurrentDateYearMonth = String.valueOf(currentMonth);
			boolean isEqual = false;
			if(postCurrentDateYearMonth != null && postCurrentDateYearMonth.equalsIgnoreCase(currentDateYearMonth)){
				isEqual = true;
			}
			boolean userregisterTimeThisMonth = false;
			if(isEqual){
				userregisterTimeThisMonth = userregisterTimeThisMonth();
			}
			// Every value the worker threads stored is pushed into the adapter before
			// notifyDataSetChanged. setSelection(0) then scrolls the list back to its top after
			// each reload.
			adapter.setNeedNotifyAdapterDatasetChanged(true);
			adapter.setMonthYearItemIndex(monthYearItemIndex);
			adapter.setMonthYearItemArrayList(monthYearItemArrayList);
			adapter.setUserSigncontinuousDay(userSigncontinuousDay);
			adapter.setUserSignallDay(userSignallDay);
			adapter.setUserResignVipprivilegeNum(userResignVipprivilegeNum);
			adapter.setUserScore(userScore);
			adapter.setVote_times(vote_times);
			adapter.setVote_times_next(vote_times_next);
			adapter.setLimit_card(limit_card);
			adapter.setBtn_status(btn_status);
			adapter.setSignincardNum(signincardNum);
			adapter.setUserResignArrayList(userResignArrayList);
			adapter.setIdolCalendarDayArrayList(idolCalendarDayArrayList);
			adapter.setSysTime(sysTime);
			adapter.setRegisterTime(registerTime);
			adapter.setIdolUserregisterTimecurrentMonth(userregisterTimeThisMonth);
			adapter.setStarInfoListItem(mStarInfoListItem);
			adapter.notifyDataSetChanged();
			listView.setSelection(0);
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			// Marks the first full update. The automatic restore dialog in initResignBottomStatus
			// waits for this flag.
			hasinit = true;

			Bundle data = msg.getData();
			if(data != null){
				// The day count sent by whoever started this chain. It reaches
				// initResignBottomStatus, which passes it to showtip so the toast appears only
				// after the new data is on screen.
				int patchntipday = data.getInt("patchntipday");
				Logs.i(">>++INIT_IDOL_RESIGN_DATA_DONE patchntipday=="+patchntipday);
				initResignBottomStatus(limit_card, btn_status, patchntipday);
			}

			pullToRefreshListView.onRefreshComplete();
			break;
		// The summary is stored, so the next step fetches calendar days for currentYear and
		// currentMonth. Any mode other than pull-down falls back to init mode. On the first load
		// both values are still 0, so they go out as the text "0".
		case INIT_IDOL_RESIGN_USER_DATA_DONE:
			Bundle dataInitUserResignUserData = msg.getData();
			if (dataInitUserResignUserData != null) {
				int patchntipday = dataInitUserResignUserData.getInt("patchntipday");
				Logs.i(">>++INIT_IDOL_RESIGN_USER_DATA_DONE patchntipday=="+patchntipday);
				if (loadDataMode == MODE_INIT_REFRESH) {
					startInitUserResignDayListDataTask(MODE_INIT_REFRESH, userid,"" + currentYear,"" + currentMonth, patchntipday);
				} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
					startInitUserResignDayListDataTask(MODE_PULL_DOWN_REFRESH, userid,"" + currentYear,"" + currentMonth, patchntipday);
				} else {
					startInitUserResignDayListDataTask(MODE_INIT_REFRESH, userid,"" + currentYear,"" + currentMonth, patchntipday);
				}
			}
			break;
		// The calendar days are stored in the temp list, so the next step builds the fixed row
		// placeholders, still carrying patchntipday.
		case INIT_IDOL_RESIGN_DAY_DATA_DONE:
			Bundle data1= msg.getData();
			if (data1 != null) {
				int patchntipday = data1.getInt("patchntipday");
				Logs.i(">>++INIT_IDOL_RESIGN_DAY_DATA_DONE patchntipday=="+patchntipday);
				startInitUserDataTask(patchntipday);
			}

			break;
		// A day sign-in succeeded. refresh() reloads the profile, the summary and the calendar, so
		// counters and day states show the result.
		case INIT_USER_SIGN_IN_SET_DONE:
			refresh();
			break;
		// A day sign-in failed. The list and bottom bar are shown again without any reload, so the
		// calendar stays as it was.
		case INIT_USER_SIGN_IN_SET_FAIL:
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		// Failures during a pull-down or load-more reload. Each ends the refresh indicator and
		// keeps the list and bottom bar visible. The network and timeout cases also toast, and the
		// existing calendar stays on screen.
		case PULL_TO_REFRESH_NO_RESULT:
			pullToRefreshListView.onRefreshComplete();
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		case ON_REFRESH_NETWORK_ERROR:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, IdolApplication.getContext().getResources().getString(R.string.idol_on_refresh_network_error));
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, IdolApplication.getContext().getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		case LOAD_MORE_NO_RESULT:
			pullToRefreshListView.onRefreshComplete();
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		case LOAD_MORE_NETWORK_ERROR:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, IdolApplication.getContext().getResources().getString(R.string.idol_load_more_network_error));
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, IdolApplication.getContext().getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			break;
		// Failures during an init load. Pulling is disabled, the empty view is shown with an error
		// image and text, and the bottom bar is hidden. Tapping the error area in that view starts
		// a fresh init load.
		case INIT_NO_RESULT:
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

			adapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.GONE);
			break;
		case INIT_NETWORK_ERROR:
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

			adapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.GONE);
			break;
		case INIT_TIMEOUT_ERROR:
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

			adapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			resignBottomLinearLayout.setVisibility(View.GONE);
			break;
		// Sent when a request fails with code 10115. It leaves the screen for the login flow.
		case USER_UN_LOGIN:
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// Posted by the idol_buy_vip_pay_done handling. A positive count goes to refresh(int), so
		// the reload ends with the success toast. Zero reloads without a toast, and nothing
		// happens after destroy.
		case REFRESH_DETAIL:

			Bundle data22= msg.getData();
			if (data22 != null) {
				int patchntipday = data22.getInt("patchntipday");
				Logs.i(">>++REFRESH_DETAIL patchntipday=="+patchntipday);
				if (!destory) {
					if(patchntipday > 0){
						refresh(patchntipday);
					}else {
						refresh();
					}
				}
			}

			break;
		// One poll tick while a one-tap make-up is in progress. startGetPatchnDealStatus either
		// schedules the next tick or reloads.
		case GET_PATCH_N_DEAL_STATUS:
			if (!destory) {
				startGetPatchnDealStatus();
			}
			break;
		// The profile fetch finished. Both this case and the failure case below continue into the
		// summary step in pull-down mode, so a failed profile fetch does not stop the calendar
		// from reloading. Without a network, nothing happens.
		case GET_USER_INFO_DONE:
			if(IdolUtil.checkNet(context)){
				loadDataMode = MODE_PULL_DOWN_REFRESH;
				Bundle data2 = msg.getData();
				if (data2 != null) {
					int patchntipday = data2.getInt("patchntipday");
					Logs.i(">>++GET_USER_INFO_DONE patchntipday=="+patchntipday);
					startInitUserResignUserDataTask(MODE_PULL_DOWN_REFRESH, userid,starid, patchntipday);
				}
			}
			break;
		case GET_USER_INFO_FAIL:
			if(IdolUtil.checkNet(context)){
				loadDataMode = MODE_PULL_DOWN_REFRESH;
				Bundle data2 = msg.getData();
				if (data2 != null) {
					int patchntipday = data2.getInt("patchntipday");
					Logs.i(">>++GET_USER_INFO_DONE patchntipday=="+patchntipday);
					startInitUserResignUserDataTask(MODE_PULL_DOWN_REFRESH, userid,starid, patchntipday);
				}
			}
			break;
		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_resign);
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		IdolApplicationManager.getInstance().addActivity(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		
		Bundle bundle = this.getIntent().getExtras();
		// starid falls back to the sid of the parcelable StarInfoListItem when the extras are
		// missing or hold 0.
		if (bundle != null) {
			starid = bundle.getInt("starid");
			from = bundle.getInt("from",0);
		}

        mStarInfoListItem = getIntent().getParcelableExtra("StarInfoListItem");
        if (starid == 0 && mStarInfoListItem !=null){
            starid = mStarInfoListItem.getSid();
        }

		// The user id read once here is used for the summary and calendar requests of this
		// instance. refresh rereads it from preferences only for the profile fetch.
		userid = UserParamSharedPreference.getInstance().getUserId(context);
		//上报
		ReportApi.mtaSigninpage();
		/////////////////////////////////////////////////////////////////////////////
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionBarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadTextView = (TextView) findViewById(R.id.tv_load);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		loadTipLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_tip);
		progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);

		resignBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_resign_bottom);
		resignstatusRelativeLayout = (RelativeLayout) findViewById(R.id.rl_resign_status);
		resignstatusnTv = (TextView) findViewById(R.id.tv_resign_status_n);
		resignstatusRestoreTv = (TextView) findViewById(R.id.tv_resign_status_restore);
		resignstatusSpecialTv = (TextView) findViewById(R.id.tv_resign_status_special);
		resignstatusSpecialcountDownRl = (RelativeLayout) findViewById(R.id.rl_resign_status_special_countdown);
		resignstatusSpecialcountDownTv = (CountdownTextView) findViewById(R.id.tv_resign_status_special_countdown);

		resignstatusLoadRl = (RelativeLayout) findViewById(R.id.rl_resign_status_load);
		resignstatusLoadProgressBar = (ProgressBar) findViewById(R.id.pg_resign_status_load);
		resignstatusLoadTv = (TextView) findViewById(R.id.tv_resign_status_load);
		resignBillboardTextView = (TextView) findViewById(R.id.tv_resign_billboard);
		tipRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tip);
		tipImageView = (ImageView) findViewById(R.id.iv_tip);
		tipStarTextView = (TextView) findViewById(R.id.tv_tip_star);

		// The list stays hidden behind loadTextView until the first handler message either fills
		// it or shows the error view.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		loadTextView.setVisibility(View.VISIBLE);
		// Inflated without a parent. It is attached only as the list's empty view after an init
		// failure.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Retry from the error view. Clearing the temp lists first keeps rows from an earlier
		// attempt from being copied into the adapter. The load then restarts in init mode with a
		// day count of 0.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					if (userResignArrayListTemp != null) {
						if (userResignArrayListTemp.size() > 0) {
							userResignArrayListTemp.clear();
						}
					}
					if(idolCalendarDayArrayListTemp != null){
						if(idolCalendarDayArrayListTemp.size() > 0){
							idolCalendarDayArrayListTemp.clear();
						}
					}
					loadDataMode = MODE_INIT_REFRESH;
					startInitUserResignUserDataTask(MODE_INIT_REFRESH, userid, starid);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		/////////////////////////////////////////////////////////////////////////////
		actionBarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++actionBarReturnLinearLayout onClick++>>");
				IdolResignActivity.this.finish();
			}
		});
		// Setting a click listener makes the overlay clickable, so it takes the taps meant for the
		// list below while the month-change overlay is up.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++transparentLinearLayout onClick++>>");
			}
		});
		// Every bottom-bar button follows the same checks: network first, then login state 1, then
		// destory before opening a dialog. Users who are not logged in go to login, and without a
		// network they get a toast.
		resignstatusnTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++resignstatusnTv onClick++>>");
				//上报
				ReportApi.mtaOnekeypatchclick();
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
						if (!destory) {
							DialogMethod.showRenewPayDg(IdolResignActivity.this, 3, starid);
						}
					} else {
						IdolUtil.jumpTouserLogin();
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(),
							IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		resignstatusRestoreTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++resignstatusRestoreTv onClick++>>");
				//上报
				ReportApi.mtaRecoverySigninclick();
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
						if (!destory) {
							// Storing 1 as the resign tip for this user stops the automatic
							// restore dialog in initResignBottomStatus from showing later.
							IdolTipParamSharedPreference.getInstance().setIdolResignTip(IdolApplication.getContext(), UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), 1);
							DialogMethod.showRenewPayDg(IdolResignActivity.this, 1, starid);
						}
					} else {
						IdolUtil.jumpTouserLogin();
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(),
							IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		resignstatusSpecialTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++resignstatusSpecialTv onClick++>>");
				//上报
				ReportApi.mtaSupplementPreferentialSigninclick();
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
						if (!destory) {
							DialogMethod.showPatchSaleDg(IdolResignActivity.this, 1);
						}
					} else {
						IdolUtil.jumpTouserLogin();
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(),
							IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		resignstatusSpecialcountDownRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++resignstatusSpecialcountDownRl onClick++>>");
				// Reacts only while the limited card has a positive last_time. With num 2 the
				// toast reads "您还有2张限时补签卡，请在有效期内使用"; with 0 it says the cards are used up.
				if (limit_card != null && limit_card.getLast_time() != null && !TextUtils.isEmpty(limit_card.getLast_time()) && Integer.parseInt(limit_card.getLast_time()) > 0) {
					if(limit_card.getNum() > 0){
						UIHelper.ToastMessage(IdolApplication.getContext(), "您还有"+limit_card.getNum()+"张限时补签卡，请在有效期内使用");
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), "您的限时补签卡用完啦");
					}
				}

			}
		});
		// Shown only while a one-tap make-up is in progress, so tapping it just tells the user to
		// wait.
		resignstatusLoadRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++resignstatusLoadRl onClick++>>");
				UIHelper.ToastMessage(IdolApplication.getContext(), "正在为您补签，请稍后操作");
			}
		});
		resignBillboardTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>>+++resignBillboardTextView onClick+++>>>");
				//上报
				ReportApi.mtaSigninpageGuardclick(starid);
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					// The tip is marked as seen and hidden as soon as there is a network. This
					// happens even when the jump itself does not, for example when the user is not
					// logged in or there is no star item.
					hasinitshowtip = true;
					tipRelativeLayout.setVisibility(View.GONE);
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
						if(mStarInfoListItem != null){
							tipRelativeLayout.setVisibility(View.GONE);
							JumpUtil.jump2StarRankDetail(mStarInfoListItem.getSid(),mStarInfoListItem.getName(), null, 0);
						}
					} else {
						IdolUtil.jumpTouserLogin();
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// Takes taps on the tip panel so they don't reach the views below. Only tipImageView
		// closes the panel.
		tipRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++tipRelativeLayout onClick++>>");
			}
		});
		tipImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>>+++tipImageView onClick+++>>>");
				hasinitshowtip = true;
				tipRelativeLayout.setVisibility(View.GONE);
			}
		});
		///////////////////////////////////////////////////////////
		// PULL_TO_REFRESH
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		listView = pullToRefreshListView.getRefreshableView();// 取得ListView对象
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		adapter = new IdolResignActivityAdapter(context,
				userSigncontinuousDay, userSignallDay,
				userResignVipprivilegeNum,userScore,vote_times,vote_times_next,
				limit_card,btn_status,signincardNum,
				monthYearItemIndex, monthYearItemArrayList,
				userResignArrayList, idolCalendarDayArrayList,
				sysTime,registerTime,mStarInfoListItem,this);
		//设置adapter
		listView.setAdapter(adapter);
		// The adapter's busy flag is set while the list is touched or flinging. The idle case
		// clears the flag and re-binds the visible rows.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					adapter.setBusy(true);
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Pulling is disabled and the pull listeners do nothing, so reloads come only from
		// buttons, broadcasts, timers and handler steps.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});


		// Actions this screen reacts to; MainReceiver handles each one.
		mainReceiver = new MainReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_calendar_change_month");
		filter.addAction("idol_calendar_begin_sign");
		filter.addAction("renew_order_done");
		filter.addAction("idol_buy_vip_pay_done");
		filter.addAction("idol_vip_pay_done");
		filter.addAction("activity_finish");
		// RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU) and limits the receiver to
		// broadcasts sent within this app. Older versions get the same through the signature
		// permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}

		///////////////////////////////////////////////////////////
		if(IdolUtil.checkNet(context)){
			loadDataMode = MODE_INIT_REFRESH;
			startInitUserResignUserDataTask(MODE_INIT_REFRESH, userid, starid);
		}else{
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared on resume, so showtip may toast again.
		onpause = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		onpause = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set before unregistering, so handler messages still queued see the screen as gone. A
		// failing unregister is caught so onDestroy can still finish.
		destory = true;
		try{
			if(mainReceiver != null){
				context.unregisterReceiver(mainReceiver);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when btn_status is "continual" or a positive day count. A limited card
	 * with time left, "activity", "patch_n_dealing", "0" and null all return false. For example,
	 * "3" returns true and "0" returns false. It decides whether a finished payment should show
	 * the in-progress bar and carry a success count.
	 */
	public boolean patchntipday(){
		if(limit_card != null && limit_card.getLast_time() != null && !TextUtils.isEmpty(limit_card.getLast_time()) && Integer.parseInt(limit_card.getLast_time()) > 0){
			//限时补签卡
			Logs.i(">>++patchntipday limit_card+++");
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("activity")){
			//活动补签(补充补签优惠)
			Logs.i(">>++patchntipday activity+++");
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("continual")){
			//续费恢复（重新开通）
			Logs.i(">>++patchntipday continual+++");
			return true;
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("patch_n_dealing")){
			//一键补签正在处理中
			Logs.i(">>++patchntipday patch_n_dealing+++");
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && Integer.parseInt(btn_status) >= 0){
			//一键补签n天
			if(Integer.parseInt(btn_status) > 0){
				Logs.i(">>++patchntipday patch_n+++");
				return true;
			}
		}

		return false;
	}

	/**
	 * In-progress layout. The bar shows only the loading area and the billboard while the deal
	 * status is polled.
	 */
	public void initGetpatchndealStatus(){
		resignBottomLinearLayout.setVisibility(View.VISIBLE);
		resignstatusRelativeLayout.setVisibility(View.VISIBLE);
		resignstatusnTv.setVisibility(View.GONE);
		resignstatusRestoreTv.setVisibility(View.GONE);
		resignstatusSpecialTv.setVisibility(View.GONE);
		resignstatusSpecialcountDownRl.setVisibility(View.GONE);
		resignstatusLoadRl.setVisibility(View.VISIBLE);
		resignBillboardTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reload without a success toast.
	 */
	public void refresh(){
		refresh(0);
	}
	/**
	 * Restarts the whole chain at the profile fetch in pull-down mode. Without a network it does
	 * nothing and shows no message.
	 */
	public void refresh(int patchntipday) {
		if (IdolUtil.checkNet(context)) {
			loadDataMode = MODE_PULL_DOWN_REFRESH;
			startLoadUserDetailInfoTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()),patchntipday);
		}
	}

	// 第四步加载UI
	public void initResignBottomStatus(RankLimitcard limit_card, String btn_status, int patchntipday){
		// The guard-star tip appears only when the screen was opened with JUMP_FROM_NEW_SIGN and
		// the user has not closed it yet. With vote_times 5 it reads "您获得5个守护星，快去打榜守护爱豆吧~".
		if(!hasinitshowtip){
			if(from == JUMP_FROM_NEW_SIGN){
				tipRelativeLayout.setVisibility(View.VISIBLE);
				tipStarTextView.setText("您获得"+vote_times+"个守护星，快去打榜守护爱豆吧~");
			}else{
				tipRelativeLayout.setVisibility(View.GONE);
			}
		}else{
			tipRelativeLayout.setVisibility(View.GONE);
		}
		// Limited card branch. It shows the countdown area instead of any button, whatever
		// btn_status holds.
		if(limit_card != null && limit_card.getLast_time() != null && !TextUtils.isEmpty(limit_card.getLast_time()) && Integer.parseInt(limit_card.getLast_time()) > 0){
			//限时补签卡
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.VISIBLE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.GONE);
			resignstatusSpecialTv.setVisibility(View.GONE);
			resignstatusSpecialcountDownRl.setVisibility(View.VISIBLE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
			// The countdown starts once per instance. When it ends, refresh() reloads so the bar
			// moves to whatever state the server reports next.
			if(refresh){
				refresh = false;
				if(limit_card != null && limit_card.getLast_time() != null && !TextUtils.isEmpty(limit_card.getLast_time())){
					resignstatusSpecialcountDownTv.init(null, Integer.parseInt(limit_card.getLast_time()),
					new CountdownTextView.TextViewcountDownListener() {
					@Override
					public void countDownstart() {
						Logs.i(">>++countDownstart++");
					}
					@Override
					public void countDownnext() {
						Logs.i(">>++countDownnext++");
					}
					@Override
					public void countDownend() {
						Logs.i(">>++countDownend++");
						refresh();
					}
				}).start(0);
				}
			}
			showtip(patchntipday);
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("activity")){
			//活动补签(补充补签优惠)
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.VISIBLE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.GONE);
			resignstatusSpecialTv.setVisibility(View.VISIBLE);
			resignstatusSpecialcountDownRl.setVisibility(View.GONE);
			resignstatusLoadRl.setVisibility(View.GONE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
			showtip(patchntipday);
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("continual")){
			//续费恢复（重新开通）
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.VISIBLE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.VISIBLE);
			resignstatusSpecialTv.setVisibility(View.GONE);
			resignstatusSpecialcountDownRl.setVisibility(View.GONE);
			resignstatusLoadRl.setVisibility(View.GONE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
			// The restore dialog opens automatically only when the screen is still alive, after
			// the first full update, once per instance, and only if this user's stored resign tip
			// is still 0.
			if(!destory){
				if(hasinit){
					if(!hasinitshow){
						hasinitshow = true;
						if(IdolTipParamSharedPreference.getInstance().getIdolResignTip(IdolApplication.getContext(), UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext())) == 0){
							DialogMethod.showRenewDg(IdolResignActivity.this,1,userSigncontinuousDay,starid);
						}
					}
				}
			}
			showtip(patchntipday);
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("patch_n_dealing")){
			//一键补签正在处理中
			initGetpatchndealStatus();
			handler.sendEmptyMessageDelayed(GET_PATCH_N_DEAL_STATUS,GET_PATCH_N_DEAL_STATUS_DELAYED);
		}else if(btn_status != null && !TextUtils.isEmpty(btn_status) && Integer.parseInt(btn_status) >= 0){
			// A positive count shows the one-tap button, so "4" becomes "一键补签4天". "0" hides the
			// whole status row but keeps the bar and billboard.
			if(Integer.parseInt(btn_status) > 0){
				//一键补签n天
				resignstatusnTv.setText("一键补签"+btn_status+"天");
				resignBottomLinearLayout.setVisibility(View.VISIBLE);
				resignstatusRelativeLayout.setVisibility(View.VISIBLE);
				resignstatusnTv.setVisibility(View.VISIBLE);
				resignstatusRestoreTv.setVisibility(View.GONE);
				resignstatusSpecialTv.setVisibility(View.GONE);
				resignstatusSpecialcountDownRl.setVisibility(View.GONE);
				resignstatusLoadRl.setVisibility(View.GONE);
				resignBillboardTextView.setVisibility(View.VISIBLE);
			}else{
				resignBottomLinearLayout.setVisibility(View.VISIBLE);
				resignstatusRelativeLayout.setVisibility(View.GONE);
				resignstatusnTv.setVisibility(View.GONE);
				resignstatusRestoreTv.setVisibility(View.GONE);
				resignstatusSpecialTv.setVisibility(View.GONE);
				resignstatusSpecialcountDownRl.setVisibility(View.GONE);
				resignstatusLoadRl.setVisibility(View.GONE);
				resignBillboardTextView.setVisibility(View.VISIBLE);
			}
			showtip(patchntipday);
		}else{
			// 异常
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.GONE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.GONE);
			resignstatusSpecialTv.setVisibility(View.GONE);
			resignstatusSpecialcountDownRl.setVisibility(View.GONE);
			resignstatusLoadRl.setVisibility(View.GONE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
			showtip(patchntipday);
		}
	}

	/**
	 * Toasts, for example "您的补签2天成功啦" for 2. Nothing is shown when the count is 0 or below, or
	 * while the screen is paused.
	 */
	public void showtip(int patchntipday){
		Logs.i(">>++showtip ++");
		Logs.i(">>++showtip onpause=="+onpause);
		Logs.i(">>++showtip patchntipday=="+patchntipday);
		if(!onpause){
			if(patchntipday > 0){
				UIHelper.ToastMessage(IdolApplication.getContext(), "您的补签"+patchntipday+"天成功啦");
			}
		}
	}

	//.用户获取详细信息
	public void startLoadUserDetailInfoTask(String user_id,int patchntipday) {
		String chanel = IdolUtil.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());
		GetUserInfoRequest userInfoRequest = new GetUserInfoRequest.Builder(chanel, imei, mac,user_id,null,0).create();
		restHttpUtil.request(userInfoRequest, new ResponseListener<GetUserInfoResponse>() {
			@Override
			public void onComplete(GetUserInfoResponse response) {
				if (response != null) {
					TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(context, response);
					UserParamSharedPreference.getInstance().setUserPhoneNum(context, response.getPhone());
					UserParamSharedPreference.getInstance().setIsFirst(context,response.getIsfirst());
					UserParamSharedPreference.getInstance().setFromOpen(context,response.getFromopen());
					UserParamSharedPreference.getInstance().setsinaUid(context,response.getSina_uid());
					UserParamSharedPreference.getInstance().setqqOpenid(context,response.getQq_openid());
					UserParamSharedPreference.getInstance().setsinaNickname(context,response.getSina_nickname());
					SharePlatformWeiboParam.getInstance().setScreenname(context,response.getSina_nickname());
					UserParamSharedPreference.getInstance().setqqNickname(context,response.getQq_nickname());
					SharePlatformQQParam.getInstance().setScreenname(context,response.getQq_nickname());
					UserParamSharedPreference.getInstance().setUserinBlackList(context,response.getBlacklist());
					UserParamSharedPreference.getInstance().setVerify(context, response.getVerify());
					UserParamSharedPreference.getInstance().setUserIsVip(context, response.getIs_vip());
					UserParamSharedPreference.getInstance().setUserVipExpireTime(context, response.getVip_expire_time());
					UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, response.getVip_expire_time_str());
					UserParamSharedPreference.getInstance().setUserName(context, response.getNickname());
					UserParamSharedPreference.getInstance().setNickName(context, response.getNickname());
					UserParamSharedPreference.getInstance().setLevelImg(context, response.getLevel_img());
					UserParamSharedPreference.getInstance().setUserIsFc(context, response.getIs_fc());
					UserParamSharedPreference.getInstance().setUserFcExpireTime(context, response.getFc_expire_time());
					UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, response.getFc_expire_time_str());
					UserParamSharedPreference.getInstance().setUserHeadPendant(context, response.getUser_pendant());
					UserParamSharedPreference.getInstance().setIdolNum(context, response.getIdol_num());
					UserParamSharedPreference.getInstance().setPhoneNum(context, response.getPhone());
					UserParamSharedPreference.getInstance().setLastLoginTime(context, response.getLast_login_time());
					UserParamSharedPreference.getInstance().setRegisterTime(context, response.getRegister_time());
					UserEnterParamSharedPreference.getInstance().setEnterstarid(context, response.getStar_id());
					// The head image URLs are stored only when the response has an image, and are
					// left unchanged otherwise.
					if(response.getImage() != null){
						UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, response.getImage().getMiddle_pic());
						UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, response.getImage().getOrigin_pic());
						UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, response.getImage().getThumbnail_pic());
					}
					Message msgGetUserInfoDone = Message.obtain();
					msgGetUserInfoDone.what = GET_USER_INFO_DONE;

					Bundle data2 = new Bundle();
					data2.putInt("patchntipday", patchntipday);
					msgGetUserInfoDone.setData(data2);
					handler.sendMessage(msgGetUserInfoDone);
				} else {
					Message msgGetUserInfoFail = Message.obtain();
					msgGetUserInfoFail.what = GET_USER_INFO_FAIL;
					Bundle data2 = new Bundle();
					data2.putInt("patchntipday", patchntipday);
					msgGetUserInfoFail.setData(data2);
					handler.sendMessage(msgGetUserInfoFail);
				}
			}
			@Override
			public void onRestException(RestException e) {
				Message msgGetUserInfoFail = Message.obtain();
				msgGetUserInfoFail.what = GET_USER_INFO_FAIL;
				Bundle data2 = new Bundle();
				data2.putInt("patchntipday", patchntipday);
				msgGetUserInfoFail.setData(data2);
				handler.sendMessage(msgGetUserInfoFail);
			}
		});
	}

	/**
	 * Scans the shown month and returns true at the first day whose date text equals registerTime
	 * formatted by longToDateFormater19, or whose start in milliseconds is earlier than
	 * registerTime. For example, registering in the middle of the shown month makes its first day
	 * earlier, so the result is true. A day whose date fails to parse is skipped, and an empty
	 * list or null registerTime gives false.
	 */
	public boolean userregisterTimeThisMonth(){
		boolean istrue = false;
		if(idolCalendarDayArrayList != null && idolCalendarDayArrayList.size() > 0){
			for (int i = 0; i < idolCalendarDayArrayList.size(); i++) {
				IdolCalendarDay idolCalendarDay = idolCalendarDayArrayList.get(i);
				String date = idolCalendarDay.getDate();
				String day = idolCalendarDay.getDay();
				String sign_time = idolCalendarDay.getSign_time();
				int day_status = idolCalendarDay.getDay_status();
				int sign_status = idolCalendarDay.getSign_status();
				if(date != null && registerTime != null){
					try {
						long daysystime =  StringUtil.stringToLong(date, "yyyy-MM-dd");
						long registerTimelong =  Long.parseLong(registerTime);
						String registerTimedate = StringUtil.longToDateFormater19(registerTimelong);
						if(registerTimedate != null && registerTimedate.equalsIgnoreCase(date)){
							istrue = true;
							break;
						}
						if(daysystime < registerTimelong){
							istrue = true;
							break;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return istrue;
	}

	/**
	 * Lets callers outside this class show or hide the blocking overlay.
	 */
	public void setTransparentBgVisibility(int state) {
		transparentLinearLayout.setVisibility(state);
	}

	/**
	 * Builds the fixed rows of the list: one IdolCalendar for each item type 0 to 3, in that
	 * order. It clears the temp list first, so repeated loads don't pile up rows. It posts
	 * INIT_IDOL_RESIGN_DATA_DONE with the count it was given.
	 */
	class InitUserDataTask extends Thread {

		private int patchntipday;
		public InitUserDataTask(int mPatchntipday) {
			super();
			patchntipday = mPatchntipday;
		}
		@Override
		public void run() {
			super.run();
			if (userResignArrayListTemp != null) {
				if (userResignArrayListTemp.size() != 0) {
					userResignArrayListTemp.clear();
				}
			}
			IdolCalendar idolCalendar0 = new IdolCalendar();
			idolCalendar0.setItemType(0);
			userResignArrayListTemp.add(idolCalendar0);
			IdolCalendar idolCalendar1 = new IdolCalendar();
			idolCalendar1.setItemType(1);
			userResignArrayListTemp.add(idolCalendar1);
			IdolCalendar idolCalendar2 = new IdolCalendar();
			idolCalendar2.setItemType(2);
			userResignArrayListTemp.add(idolCalendar2);
			IdolCalendar idolCalendar3 = new IdolCalendar();
			idolCalendar3.setItemType(3);
			userResignArrayListTemp.add(idolCalendar3);
			
			Message msgInitIdolResignDataDone = Message.obtain();
			msgInitIdolResignDataDone.what = INIT_IDOL_RESIGN_DATA_DONE;
			Bundle data = new Bundle();
			data.putInt("patchntipday", patchntipday);
			msgInitIdolResignDataDone.setData(data);
			handler.sendMessage(msgInitIdolResignDataDone);
		}
	}

	/**
	 * Signs in a given date for a star. starid arrives as text and goes through Integer.parseInt.
	 * The response counters replace the stored ones, and the handler then reloads or restores the
	 * view.
	 */
	class InitsetUserDataTask extends Thread {
		private String starid;
		private String date;
		public InitsetUserDataTask( String mstarid,String mdate) {
			super();
			starid = mstarid;
			date = mdate;
		}
		@Override
		public void run() {
			super.run();
			String chanel = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			UserSignInDetailSetRequest userInfoRequest = new UserSignInDetailSetRequest.Builder(
					chanel, imei, mac,Integer.parseInt(starid),date).create();
			restHttpUtil.request(userInfoRequest,
					new ResponseListener<UserSignInDetailSetResponse>() {
						@Override
						public void onComplete(
								UserSignInDetailSetResponse response) {
							if (response != null) {
								StarInfoListItem starinfo = response.getStarinfo();
								// These counters are overwritten now but reach the adapter only
								// when the reload triggered by INIT_USER_SIGN_IN_SET_DONE
								// finishes.
								userSigncontinuousDay = response.continual_days;
								userSignallDay = response.alldays;
								userResignVipprivilegeNum = response.signin_card_num;
								userScore = response.total_score;
								signincardNum = response.signin_card_num;
								if (starinfo != null) {
									// The current star is replaced only when the response includes
									// one.
									mStarInfoListItem = starinfo;
								}
								if(mStarInfoListItem != null){
									// Statistics get 0 for a success and 1 for a null response or
									// an exception.
									IdolUtilstatistical.initUpFillsign(mStarInfoListItem,0);
								}
								handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_DONE);
							} else {
								if(mStarInfoListItem != null){
									IdolUtilstatistical.initUpFillsign(mStarInfoListItem,1);
								}
								handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_FAIL);
							}
						}
						@Override
						public void onRestException(RestException e) {
							if(mStarInfoListItem != null){
								IdolUtilstatistical.initUpFillsign(mStarInfoListItem,1);
							}
							handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_FAIL);
						}
					});
        }
	}
	/**
	 * Fetches one month of day records, classifies each day into an adapter item type, and pads
	 * the list so the first day lands in its weekday column. When the response has data it posts
	 * INIT_IDOL_RESIGN_DAY_DATA_DONE; otherwise it posts a no-result or error message that depends
	 * on the mode.
	 */
	class InitUserResignDayListDataTask extends Thread {
		private int mode;
		private String userid;
		private String year;
		private String month;
		private int patchntipday;
		public InitUserResignDayListDataTask(int mode,String userid,String year,String month,int mpatchntipday) {
			super();
			this.mode = mode;
			this.userid = userid;
			this.year = year;
			this.month = month;
			patchntipday = mpatchntipday;
		}
		@Override
		public void run() {
			super.run();
			String chanel = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			UsersignInListcalendarRequest userInfoRequest = null;
			// Year and month go into the request only when both are present and not the text
			// "null". Otherwise both are sent as null.
			if(year != null && !year.equalsIgnoreCase("") && !year.equalsIgnoreCase("null")){
				if(month != null && !month.equalsIgnoreCase("") && !month.equalsIgnoreCase("null")){
					userInfoRequest = new UsersignInListcalendarRequest.Builder(chanel, imei, mac,userid,year,month).create();
				}else{
					userInfoRequest = new UsersignInListcalendarRequest.Builder(chanel, imei, mac,userid,null,null).create();
				}
			}else{
				userInfoRequest = new UsersignInListcalendarRequest.Builder(chanel, imei, mac,userid,null,null).create();
			}
			restHttpUtil.request(userInfoRequest, new ResponseListener<UsersignInListcalendarResponse>() {
				@Override
				public void onComplete(UsersignInListcalendarResponse response) {
					if (response != null) {
						IdolCalendarDay[] list = response.list;
						// Stored before any check, so later steps and the adapter see the newest
						// server and registration times even when the list is empty.
						sysTime = response.sys_time;
						registerTime = response.register_time;
						// Without a usable sysTime the whole response counts as no result, even if
						// it has days.
						if(sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
							String sysyear = StringUtil.longToDateFormater9(Long.parseLong(sysTime));
							String sysmonth = StringUtil.longToDateFormater10(Long.parseLong(sysTime));
							if(sysmonth != null && !sysmonth.equalsIgnoreCase("") && !sysmonth.equalsIgnoreCase("null")){
								// Runs only on the first response, while both values are still 0.
								// It sets the current month from server time and builds the month
								// list once. Later month changes keep that list and move
								// monthYearItemIndex instead.
								if(currentMonth == 0 && currentYear == 0){
									currentMonth = Integer.parseInt(sysmonth);
									currentYear = Integer.parseInt(sysyear);

									if(monthYearItemArrayList != null && monthYearItemArrayList.size() > 0){
										monthYearItemArrayList.clear();
									}

									try {
										// Months run from the registration time to the device
										// clock, both formatted by longToSimpleDateFormater. Each
										// result has the form year-month and is split on "-".
										List<String> betweenMonthList = IdolResignActivity.getMonthBetween(StringUtil.longToSimpleDateFormater(Long.parseLong(registerTime)),StringUtil.longToSimpleDateFormater(Long.parseLong(""+System.currentTimeMillis())));
										if(betweenMonthList!= null && betweenMonthList.size() > 0){
											for (String item : betweenMonthList) {
												String[] itemarray = item.split("-");
												if(itemarray != null && itemarray.length > 0){
													String itemyear = itemarray[0];
													String itemmonth = itemarray[1];
													monthYearItemArrayList.add(new IdolMonthYear(Integer.parseInt(itemyear), Integer.parseInt(itemmonth)));
												}
											}
										}

									} catch (ParseException e) {
										e.printStackTrace();
									}
									// Points at the last month, which is the current one. If the
									// list came out empty, this is -1.
									monthYearItemIndex = monthYearItemArrayList.size()-1;
								}
							}

							// The temp list is cleared before each rebuild, so a month change does
							// not append to the days of the previous month.
							if(idolCalendarDayArrayListTemp != null){
								if(idolCalendarDayArrayListTemp.size() > 0) {
									idolCalendarDayArrayListTemp.clear();
								}
							}
							if(list != null){
								if(list.length > 0){
									List<IdolCalendarDay> serveridolCalendarDayArrayList = new ArrayList<IdolCalendarDay>();
									for (int i = 0; i < list.length; i++) {
										IdolCalendarDay idolCalendarDay = list[i];
										String date = idolCalendarDay.getDate();
										String sign_time = idolCalendarDay.getSign_time();
										int day_status = idolCalendarDay.getDay_status();
										// The date is expected as year-month-day. Month and day go
										// through Integer.parseInt to drop leading zeros, so "07"
										// becomes "7". dateyearStr holds that month value.
										if(date != null && !date.equalsIgnoreCase("") && !date.equalsIgnoreCase("null")){
											String[] dateArray = date.split("-");
											if(dateArray != null && dateArray.length > 0){
												String dateyear = dateArray[0];
												String datetmonth = dateArray[1];
												String datetday = dateArray[2];

												String dateyearStr = String.valueOf(Integer.parseInt(datetmonth));
												String datetdayStr = String.valueOf(Integer.parseInt(datetday));
												String weekStr = StringUtil.dateToWeek(Integer.parseInt(dateyear),Integer.parseInt(datetmonth),Integer.parseInt(datetday));
												idolCalendarDay.setYear(dateyear);
												idolCalendarDay.setMonth(dateyearStr);
												idolCalendarDay.setDay(datetdayStr);
												idolCalendarDay.setWeek(weekStr);
											}
										}

										// The item type comes from day_status and whether
										// sign_time is present. For status -1 it is 1 with a time
										// (sign_status 1) and 2 without one. For status 0 it is 3
										// with a time and 4 without one. Status 1 gives 5. Any
										// other status keeps whatever item type and sign status
										// the record already had.
										if(day_status == -1){
											//没签到 - 缺签
											if(sign_time != null && !sign_time.equalsIgnoreCase("") && !sign_time.equalsIgnoreCase("null")){
												//补签 done
												idolCalendarDay.setItemType(1);
												idolCalendarDay.setSign_status(1);
											}else{
												//补签
												idolCalendarDay.setItemType(2);
												idolCalendarDay.setSign_status(0);
											}
										}else if(day_status == 0){
											//签到
											if(sign_time != null && !sign_time.equalsIgnoreCase("") && !sign_time.equalsIgnoreCase("null")){
												//正常签到 done
												idolCalendarDay.setItemType(3);
												idolCalendarDay.setSign_status(1);
											}else{
												//普通签到
												idolCalendarDay.setItemType(4);
												idolCalendarDay.setSign_status(0);
											}
										}else if(day_status == 1){
											//未开始
											idolCalendarDay.setItemType(5);
											idolCalendarDay.setSign_status(0);
										}
										serveridolCalendarDayArrayList.add(idolCalendarDay);
										idolCalendarDayArrayListTemp.add(idolCalendarDay);
									}

									// The number of blank cells comes from where the first day's
									// weekday sits in StringUtil.WEEK_FORMAT_NEW. Entries 0 to 5
									// give 1 to 6 blanks; entry 6 or an unknown value gives none.
									// For example, a month starting on entry 2 gets three type-0
									// cells at the front.
									if(idolCalendarDayArrayListTemp !=null && idolCalendarDayArrayListTemp.size() > 0){
										IdolCalendarDay idolCalendarDayitem0 = idolCalendarDayArrayListTemp.get(0);
										String week = idolCalendarDayitem0.getWeek();
										int index = 0;
										if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[0])){
											index = 1;
										}else if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[1])){
											index = 2;
										}else if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[2])){
											index = 3;
										}else if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[3])){
											index = 4;
										}else if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[4])){
											index = 5;
										}else if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[5])){
											index = 6;
										}else if(week != null && week.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[6])){
											index = 0;
										}else{
											index = 0;
										}
										// 月初前补空白占位
										for (int i = 0; i < index; i++) {
											IdolCalendarDay idolCalendarDay = new IdolCalendarDay();
											idolCalendarDay.setItemType(0);
											idolCalendarDayArrayListTemp.add(0, idolCalendarDay);
										}
									}
									Message msgInitIdolResignDayDataDone = Message.obtain();
									msgInitIdolResignDayDataDone.what = INIT_IDOL_RESIGN_DAY_DATA_DONE;
									Bundle data0 = new Bundle();
									data0.putInt("patchntipday", patchntipday);
									msgInitIdolResignDayDataDone.setData(data0);
									handler.sendMessage(msgInitIdolResignDayDataDone);
								}else{
									if(mode == MODE_INIT_REFRESH){
										handler.sendEmptyMessage(INIT_NO_RESULT);
									}else if(mode == MODE_PULL_DOWN_REFRESH){
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									}
								}
							}else{
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						}else{
							if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
						}
					}else{
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
					}
				}
				@Override
				public void onRestException(RestException e) {
					// Codes 10094 and 10097 are reported as network errors and 10098 and 10099 as
					// timeouts. 10115 leads to login. 10096 and any other code count as no result.
					// Except for 10115, the init or pull-down variant follows the task's mode.
					int errorcode = e.getCode();
					switch (errorcode) {
	                case 10096:
	                	if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
	                    break;
	                case 10115:
	                	handler.sendEmptyMessage(USER_UN_LOGIN);
	                	break;
	                case 10094:
	                case 10097:
	                	if(mode == MODE_INIT_REFRESH){
	                		handler.sendEmptyMessage(INIT_NETWORK_ERROR);
	    				}else if(mode == MODE_PULL_DOWN_REFRESH){
	    					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
	                	}
	                	break;
	                case 10098:
	                case 10099:
	                	if(mode == MODE_INIT_REFRESH){
	                		handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
	                	}else if(mode == MODE_PULL_DOWN_REFRESH){
	                		handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
	                	}
	                	break;
					default:
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
						break;
					}
				}
			});
		}
	}

	/**
	 * Lists every month from minDate to maxDate inclusive, formatted as "yyyy-M". Both ends are
	 * parsed with that pattern. If both fall in the same year with months 3 and 5, the result
	 * holds three entries, for months 3, 4 and 5. When minDate is after maxDate the list is empty.
	 */
	private static List<String> getMonthBetween(String minDate, String maxDate) throws ParseException {
		ArrayList<String> result = new ArrayList<String>();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M");// 格式化为年月
		
		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();
		
		min.setTime(sdf.parse(minDate));
		// The start is moved to the first day of its month, so each step of the loop lands on the
		// first of the next month.
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
		
		max.setTime(sdf.parse(maxDate));
		// The end is set to day 2 of its month. The first of that month is then still before max,
		// so the last month is included.
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);
		
		Calendar curr = min;
		while (curr.before(max)) {
			result.add(sdf.format(curr.getTime()));
			curr.add(Calendar.MONTH, 1);
		}
		
		return result;
	}


	/**
	 * Fetches the sign-in summary for a user and star: limited card, button status, streak,
	 * totals, cards and vote counts. It posts INIT_IDOL_RESIGN_USER_DATA_DONE so the calendar step
	 * can follow. The current time in milliseconds goes into the request as text.
	 */
	class InitUserResignUserDataTask extends Thread {

		private int mode;
		private String userid;
		private int starid;
		private int patchntipday;
		public  InitUserResignUserDataTask(int mode,String userid,int mstarid,int patchntipday){
			super();
			this.mode = mode;
			this.userid = userid;
			starid = mstarid;
			this.patchntipday = patchntipday;
		}
		@Override
		public void run() {
			super.run();
			String chanel = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			long millis = System.currentTimeMillis();
			UserSignInInfoRequest userInfoRequest = new UserSignInInfoRequest.Builder(
					chanel, imei, mac,userid,starid,""+millis).create();
			restHttpUtil.request(userInfoRequest,
					new ResponseListener<UserSignInInfoResponse>() {
						@Override
						public void onComplete(
								UserSignInInfoResponse response) {
							if (response != null) {
								RankLimitcard limit_card = response.limit_card;
								String btn_status = response.btn_status;
								userSigncontinuousDay = response.continual_days;
								userSignallDay = response.alldays;
								userResignVipprivilegeNum = response.signin_card_num;
								// limit_card and btn_status are locals here, so the activity
								// fields are written through IdolResignActivity.this. These fields
								// are read later on the handler.
								IdolResignActivity.this.vote_times = response.vote_times;
								IdolResignActivity.this.vote_times_next = response.vote_times_next;
								userScore = response.total_score;
								signincardNum = response.signin_card_num;
								IdolResignActivity.this.limit_card = limit_card;
								IdolResignActivity.this.btn_status = btn_status;
								Message msg = Message.obtain();
								msg.what = INIT_IDOL_RESIGN_USER_DATA_DONE;
								Bundle data = new Bundle();
								data.putInt("patchntipday", patchntipday);
								msg.setData(data);
								handler.sendMessage(msg);
							} else {
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						}
						
						@Override
						public void onRestException(RestException e) {
							int errorcode = e.getCode();
							// Same code mapping as the calendar task: network, timeout, login or
							// no result, with the init or pull-down variant chosen by mode.
							switch (errorcode) {
							case 10096:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							case 10115:
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case 10094:
							case 10097:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10098:
							case 10099:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							}
						}
					});
        }
	}

	// 查询一键补签处理状态，处理中则延时再查
	private void startGetPatchnDealStatus() {
		// Posts the user id and type "sign" and reads the status field of the response. Status "1"
		// schedules another check after GET_PATCH_N_DEAL_STATUS_DELAYED milliseconds. Any other
		// status, or a null response, reloads without a success toast.
		Map<String, Object> mapParams = new HashMap<>();
		mapParams.put("userid", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
		mapParams.put("type", "sign");
		Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getPatchNDealstatus("https://data.vipapp.example/api_app_vip_power.php?action=get_patch_n_deal_status",mapParams);
		IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolResignResponse>() {
			@Override
			public void onCompleted() {
				Logs.i("startGetPatchnDealStatus onCompleted");
			}
			@Override
			public void onError(Throwable e) {
				Logs.i("startGetPatchnDealStatus onError=="+e.toString());
				// An error also schedules another check, so polling goes on until a response says
				// the make-up is no longer in progress or the screen is destroyed.
				handler.sendEmptyMessageDelayed(GET_PATCH_N_DEAL_STATUS,GET_PATCH_N_DEAL_STATUS_DELAYED);
			}
			@Override
			public void onNext(IdolResignResponse response) {
				Logs.i("startGetPatchnDealStatus onNext response=="+response);
				if(response != null){
					if(response.status != null && response.status.equalsIgnoreCase("1")){
						handler.sendEmptyMessageDelayed(GET_PATCH_N_DEAL_STATUS,GET_PATCH_N_DEAL_STATUS_DELAYED);
					}else{
						refresh();
					}
				}else{
					refresh();
				}
			}
		});
	}
	/**
	 * Overloads that pass 0 as the day count, so the load they start ends without a success toast.
	 */
	public void startInitUserResignUserDataTask(int mode,String userid,int starid){
		startInitUserResignUserDataTask(mode, userid, starid, 0);
	}
	public void startInitUserResignUserDataTask(int mode,String userid,int starid,int patchntipday){
		// Each call starts a new thread.
		InitUserResignUserDataTask myTask = new InitUserResignUserDataTask(mode,userid, starid,patchntipday);
		myTask.start();
	}

	public void startInitUserResignDayListDataTask(int mode,String userid, String year,String month){
		startInitUserResignDayListDataTask(mode, userid, year, month,0);
	}

	public void startInitUserResignDayListDataTask(int mode,String userid, String year,String month,int patchntipday){
		InitUserResignDayListDataTask myTask = new InitUserResignDayListDataTask(mode,userid, year, month,patchntipday);
		myTask.start();
	}

	public void startInitsetUsersignInDataTask( String mstarid,String mdate) {
		InitsetUserDataTask myTask = new InitsetUserDataTask(mstarid, mdate);
		myTask.start();
	}

	public void startInitUserDataTask() {
		startInitUserDataTask(0);
	}
	public void startInitUserDataTask(int patchntipday) {
		InitUserDataTask myTask = new InitUserDataTask(patchntipday);
		myTask.start();
	}

	//广播
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Month change from the calendar. The new index and month come from the extras, and
			// the overlay blocks the list with a loading text. It also stores 1 as the resign tip,
			// which suppresses the automatic restore dialog. Only the calendar is reloaded, in
			// init mode; the summary is not.
			if (intent.getAction().equals("idol_calendar_change_month")) {
				Bundle data = intent.getExtras();
				if (data != null) {
					IdolMonthYear mIdolMonthYear = data.getParcelable("resignMonthYear");
					int monthYearItemIndex_new = data.getInt("monthYearItemIndex");
					monthYearItemIndex = monthYearItemIndex_new;
					if(mIdolMonthYear != null){
						currentYear = mIdolMonthYear.getYear();
						currentMonth = mIdolMonthYear.getMonth();
						if (IdolUtil.checkNet(IdolResignActivity.this.context)) {
							transparentLinearLayout.setVisibility(View.VISIBLE);
							loadTipLinearLayout.setVisibility(View.VISIBLE);
							progressbarTextView.setText(IdolResignActivity.this.context.getResources().getString(R.string.idol_vip_resign_change_month));
							IdolTipParamSharedPreference.getInstance().setIdolResignTip(IdolApplication.getContext(), UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), 1);
							startInitUserResignDayListDataTask(MODE_INIT_REFRESH, userid,
									"" + currentYear, "" + currentMonth);
						}
					}
				}
			} else if (intent.getAction().equals("idol_calendar_begin_sign")) {
				Bundle data = intent.getExtras();
				if (data != null) {
					// A day was chosen for signing. The date goes to DialogMethod.doPatch with
					// type 0. On success the whole screen reloads through
					// INIT_USER_SIGN_IN_SET_DONE; on failure the current view comes back through
					// INIT_USER_SIGN_IN_SET_FAIL. Statistics get 0 or 1 in the same way.
					String date = data.getString("date");
					if (IdolUtil.checkNet(IdolResignActivity.this.context)) {
						if(!destory){
							DialogMethod.doPatch(IdolResignActivity.this,0,starid,date,new SignGuradTipsDialog.ResultListener() {
								@Override
								public void onSuccess(String info) {
									if(mStarInfoListItem != null){
										IdolUtilstatistical.initUpFillsign(mStarInfoListItem,0);
									}
									handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_DONE);
								}
								@Override
								public void onFail(Throwable t) {
									if(mStarInfoListItem != null){
										IdolUtilstatistical.initUpFillsign(mStarInfoListItem,1);
									}
									handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_FAIL);
								}
							});
						}
					}else{
						UIHelper.ToastMessage(context, IdolResignActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}

			} else if (intent.getAction().equals("renew_order_done")) {
				Logs.i(">>++RENEW_ORDER_DONE ++>>");
				Bundle data = intent.getExtras();
				if (data != null) {
					boolean pay = data.getBoolean("needPay");
					int days = data.getInt("days");
					Logs.i(">>++RENEW_ORDER_DONE pay=="+pay);
					Logs.i(">>++RENEW_ORDER_DONE days=="+days);
					// Only stored here. The idol_buy_vip_pay_done handling reads it later as the
					// count for the success toast.
					renewOrderdonedays = days;
					Logs.i(">>++IDOL_BUY_VIP_PAY_DONE renewOrderdonedays++>>"+renewOrderdonedays);
				}
			} else if (intent.getAction().equals("idol_buy_vip_pay_done")) {
				Logs.i(">>++IDOL_BUY_VIP_PAY_DONE ++>>");
				// Waits 240 ms, then decides from btn_status, which is still the value loaded
				// before the payment. It posts REFRESH_DETAIL after another REFRESH_DETAIL_DELAYED
				// ms. For example, after a renew_order_done with days 5 while btn_status is "5",
				// the bar switches to in-progress and the reload ends with a toast for 5 days.
				listView.postDelayed(new Runnable() {
					@Override
					public void run() {
						boolean needpatchntipday = patchntipday();
						if(needpatchntipday){
							initGetpatchndealStatus();
						}
						Logs.i(">>++>>++IDOL_BUY_VIP_PAY_DONE needpatchntipday++>>"+needpatchntipday);
						Logs.i(">>++>>++IDOL_BUY_VIP_PAY_DONE renewOrderdonedays++>>"+renewOrderdonedays);
						int days = 0;
						if(needpatchntipday){
							if(renewOrderdonedays > 0){
								days = renewOrderdonedays;
							}
						}
						// Reset right away so the count is used for one success toast only, even
						// if the decision above was false.
						renewOrderdonedays = 0;
						Message msgREFRESH_DETAIL= Message.obtain();
						msgREFRESH_DETAIL.what = REFRESH_DETAIL;
						Bundle data22 = new Bundle();
						data22.putInt("patchntipday", days);
						msgREFRESH_DETAIL.setData(data22);
						handler.sendMessageDelayed(msgREFRESH_DETAIL,REFRESH_DETAIL_DELAYED);
					}
				},240L);
			} else if (intent.getAction().equals("idol_vip_pay_done")) {
				Logs.i(">>++IDOL_VIP_PAY_DONE ++>>");
				// Reload without a success toast.
				refresh();
			} else if(intent.getAction().equals("activity_finish")){
				IdolResignActivity.this.finish();
			}
		}
	}
}
