/*
 * Shows one star's schedule as month tabs over a pager of month pages, with a header card for one
 * highlighted plan, and loads it through three chained REST calls. onCreate shows a spinning
 * refresh image and starts the month task. Each reply posts a code to the handler, which starts
 * the next step: month timestamps and server time, then the plans of one chosen month, then the
 * current plan. The last code builds one MainFoundPlanMonth fragment per month, fills the header,
 * opens the computed page and broadcasts the page and list positions. Worker threads and the
 * handler share the month lists, sysTime, both positions and currentStarPlanMonthListItem; error
 * codes swap the content for a tappable error view whose click clears that state and restarts the
 * chain.
 */
package com.ixrivex.android.activity.main.plan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanMonthListRequest;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.StarPlanMonthNowRequest;
import com.ixrivex.android.apis.StarPlanMonthNowResponse;
import com.ixrivex.android.apis.StarPlanMonthRequest;
import com.ixrivex.android.apis.StarPlanMonthResponse;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingTabsAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Registers itself with the app-wide activity manager and a broadcast receiver in onCreate; the
 * receiver is unregistered in onDestroy.
 */
public class MainFoundPlan extends BaseActivity {

	private static final String TAG = "MainFoundPlan";

	/**
	 * Posted by the now task in every outcome, including a failed request, so the pages are built
	 * whenever the chain gets that far.
	 */
	private static final int INIT_PLAN_MONTH_NOW_FINISH = 1067; // 初始化当月爱豆的工作数据完成
	/**
	 * Posted when the month or month-list request throws a RestException; the handler reacts
	 * differently depending on whether pages already exist.
	 */
	private static final int INIT_TIMEOUT_ERROR = 1088;//超时
	/**
	 * Posted by the month-list reply in every non-exception branch, including an empty or null
	 * list, and moves the chain on to the now request.
	 */
	private static final int INIT_MONTH_LIST_DATA_DONE = 1476;//加载月行程列表完成
	/**
	 * Posted only after at least one month arrived and both month lists were filled.
	 */
	private static final int INIT_MONTH_DATA_DONE = 1089;//加载月份完成
	/**
	 * Posted when the month reply or its list is empty, when no months exist for the month-list
	 * task, or when its blocking lookup fails.
	 */
	private static final int INIT_NO_RESULT = 1077;//没有返回结果
	/**
	 * Posted from onCreate and the retry click when IdolUtil.checkNet reports no network, before
	 * any request is made.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;//网络不给力
	
	/**
	 * Values are in dp and are multiplied by the display density before setPadding; with density
	 * 3.0 the countdown badge gets 12 px left and right and 6 px top and bottom.
	 */
	private final static int COUNT_TEXTVIEW_TOP_BOTTOM_PADDING = 2;//行程倒计时文本上下padding
	private final static int COUNT_TEXTVIEW_LEFT_RIGTH_PADDING = 4;//行程倒计时文本左右padding

	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private LinearLayout planNextLinearLayout;//下个行程父容器
	private RelativeLayout planNextRelativeLayout;//下个行程子容器
	private TextView planNextTextView;
	private TextView planTimeTextView;
	private TextView planTimecountTextView;
	private TextView planTitleTextView;
	private ImageView timeXdateImageView;//图片
	private TextView timeXdateTextView;//具体行程时间
	private ImageView planLocateImageView;
	private TextView planLocateTextView;//行程地点
	private View planLocateLineView;
	private TextView planTypeTextView;
	private ScrollableTabView scrollableTabView;
	private ViewPager viewPager;
	private ImageView refreshImageView;
	private LinearLayout locateLinearLayout;
	private ImageView locateImageView;
	private LinearLayout errorLinearLayout;
	private TextView errorTipTextView;
	private ImageView errorTipImageView;
	/**
	 * Set true when the chain starts and false once the pages have been built.
	 */
	private boolean planDataOnRefreshing = false;

	private ImageManager imageManager;
	
	/**
	 * Id of the plan shown in the header; it is passed with starid to the plan detail screen when
	 * the header is tapped.
	 */
	private String _id;
	/**
	 * True once a plan is fixed as the header candidate: first a live item (islving 1), else the
	 * first plan later than server time. Reset by the retry click.
	 */
	private boolean hasFoundNextplanLocation = false;
	private StarPlanMonthListItem currentStarPlanMonthListItem;
	/**
	 * Index into starPlanMonthArrayList of the month page opened after loading and by the locate
	 * button.
	 */
	private int currentViewPagerPosition;
	/**
	 * Index, inside the requested month's plan list, of its first plan with planType 2, 3 or 4;
	 * keeps its old value when there is none.
	 */
	private int currentListViewPosition;
	private int starid;
	/**
	 * Server time as a numeric string from the month reply; the now reply overwrites it, while
	 * sysTimeLon keeps the month reply's value.
	 */
	private String sysTime;
	private Long sysTimeLon;
	/**
	 * Month timestamps as strings in server order; the month task appends, so a reload must clear
	 * it first or pages would repeat.
	 */
	private ArrayList<String> starPlanMonthArrayList = new ArrayList<String>();
	/**
	 * Tab labels formatted from starPlanMonthArrayList, index for index.
	 */
	private ArrayList<String> scrollBarMonthArrayList = new ArrayList<String>();
	/**
	 * Carries every result code from the worker threads and REST callbacks to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private RestHttpUtil restHttpUtil;

	private InitPlanMonthDataTask initPlanMonthDataTask;
	private InitPlanMonthListDataTask initPlanMonthListDataTask;
	private InitPlanMonthNowTask initPlanMonthNowTask;
	
	private TabPlanPagerChangeListener tabPlanPagerChangeListener;
	private MainReceiver mainReceiver;
	/**
	 * Only flipped by the receiver, on the first update broadcast that carries a star item.
	 */
	private boolean hasInitGrowingIO = false;
	private Context context;
	private ScrollingTabsAdapter scrollingTabsAdapter;
	private RelativeLayout titlebarRelativeLayout;
	
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Display scale used to turn the countdown padding constants into pixels.
	 */
	private float density;

	/**
	 * The stored listener is handed to the pager adapter when pages are built, so it only takes
	 * effect if set before INIT_PLAN_MONTH_NOW_FINISH is handled.
	 */
	public void setPagerChangeListener(TabPlanPagerChangeListener tabPlanPagerChangeListener) {
		this.tabPlanPagerChangeListener = tabPlanPagerChangeListener;
	}
	
	/**
	 * Runs each result code on the handler's thread and drives the load chain: month data done
	 * starts the month-list task, month-list done starts the now task, now finish builds the UI,
	 * and the three error codes show the error view. Unknown codes are ignored.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_MONTH_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++加载月份数据完成>>>>");
			this.startInitPlanMonthNowTask();
			break;
		case INIT_MONTH_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++加载月份列表完成>>>>");
			startInitPlanMonthListDataTask();
			break;
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++初始化时，没有返回数据>>>>");
			// Empty data: show the access-error image and text, stop the spinner and hide every
			// content view so only the tappable error block is left.
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			planNextLinearLayout.setVisibility(View.INVISIBLE);
			planNextTextView.setVisibility(View.INVISIBLE);
			planTimeTextView.setVisibility(View.INVISIBLE);
			planTimecountTextView.setVisibility(View.INVISIBLE);
			planTitleTextView.setVisibility(View.INVISIBLE);
			timeXdateImageView.setVisibility(View.INVISIBLE);
			timeXdateTextView.setVisibility(View.INVISIBLE);
			planLocateImageView.setVisibility(View.INVISIBLE);
			planLocateTextView.setVisibility(View.INVISIBLE);
			planTypeTextView.setVisibility(View.INVISIBLE);
			scrollableTabView.setVisibility(View.INVISIBLE);
			viewPager.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			locateLinearLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			errorTipTextView.setVisibility(View.VISIBLE); 
			break;
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++++初始化时，请求超时>>>>");
			// A timeout after the pages were built keeps the current pages on screen and only shows
			// a toast. Without pages, it falls back to the full error view.
			if(viewPager.getAdapter() != null){
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
			}else{
				imageManager.cacheResourceImage(new ImageWrapper(
						errorTipImageView), R.drawable.idol_network_error);
				errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				refreshImageView.clearAnimation();
				planNextLinearLayout.setVisibility(View.INVISIBLE);
				planNextTextView.setVisibility(View.INVISIBLE);
				planTimeTextView.setVisibility(View.INVISIBLE);
				planTimecountTextView.setVisibility(View.INVISIBLE);
				planTitleTextView.setVisibility(View.INVISIBLE);
				timeXdateImageView.setVisibility(View.INVISIBLE);
				timeXdateTextView.setVisibility(View.INVISIBLE);
				planLocateImageView.setVisibility(View.INVISIBLE);
				planLocateTextView.setVisibility(View.INVISIBLE);
				planTypeTextView.setVisibility(View.INVISIBLE);
				scrollableTabView.setVisibility(View.INVISIBLE);
				viewPager.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				locateLinearLayout.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.VISIBLE);
				errorTipTextView.setVisibility(View.VISIBLE);
			}
			break;
		case INIT_PLAN_MONTH_NOW_FINISH:
			Logger.LOG(TAG, ">>>>++++++++加载下一个行程数据完成>>>>");
			// One page per month in the same order as the tabs; each fragment gets its index, the
			// star id, the server time string and its month timestamp.
			ArrayList<Fragment> list = new ArrayList<Fragment>();
			for (int i = 0; i < starPlanMonthArrayList.size(); i++) {
				MainFoundPlanMonth fragment_plan_month = null;
				Bundle bundle = new Bundle();
				bundle.putInt("com.ixrivex.android.POSITION", i);
				bundle.putInt("starid", starid);
				bundle.putString("sysTime", sysTime);
				bundle.putString("starPlanMonth", starPlanMonthArrayList.get(i));
				fragment_plan_month = MainFoundPlanMonth.newInstance(bundle);
				list.add(fragment_plan_month);
			}
			// Keeps every month page alive, so none is recreated while swiping; with 12 months the
			// limit is 12.
			viewPager.setOffscreenPageLimit(starPlanMonthArrayList.size());
			// The adapter receives the pager, the tab view and the external page listener; the
			// extra listener set below only logs.
			MainFoundPlanViewPagerAdapter mainFoundPlanViewPagerAdapter = new MainFoundPlanViewPagerAdapter(context,
					getSupportFragmentManager(), viewPager, tabPlanPagerChangeListener, scrollableTabView, list);
			mainFoundPlanViewPagerAdapter.setOnExtraPageChangeListener(new MainFoundPlanViewPagerAdapter.OnExtraPageChangeListener() {
				@Override
				public void onExtraPageSelected(int i) {
					Logger.LOG(TAG, ">>>>++++++++onExtraPageSelected ==" + i);
				}
			});
			// Labels come from scrollBarMonthArrayList, built in step with the month list, so tab
			// i and page i show the same month.
			initScrollableTabs(viewPager, scrollBarMonthArrayList);
			// A header item without an id is handled like no item: the else branch hides the card
			// and shows only tabs and pages.
			if (currentStarPlanMonthListItem != null && currentStarPlanMonthListItem.get_id() != null) {
				_id = currentStarPlanMonthListItem.get_id();
				int islving = currentStarPlanMonthListItem.getIslving();
				if (islving == 1) {
					Logger.LOG(TAG, ">>>>>>++++++++=====正在直播>>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++=====非正在直播>>>>>>");
				}
				// xdate and xbegintime are numeric time strings; Long.parseLong throws on anything
				// else, so xdate must always hold digits, and xbegintime too unless it is null,
				// empty or the text null.
				String xdate = currentStarPlanMonthListItem.getXdate();
				String currentXdateFormat = StringUtil.longToDateFormater(Long.parseLong(xdate));
				// The header time uses the start time when present, else the plan's date; the
				// literal text null counts as absent.
				String planTime = null;
				String xbegintime = currentStarPlanMonthListItem.getXbegintime();
				if(xbegintime == null || xbegintime.equalsIgnoreCase("") || xbegintime.equalsIgnoreCase("null")){
					planTime = StringUtil.longToDateFormater18(Long.parseLong(xdate));
				}else{
					planTime = StringUtil.longToDateFormater18(Long.parseLong(xbegintime));
				}
				
				// Types 0 (past) and 1 (the plan just before the first upcoming one) get no
				// countdown badge.
				int planType = currentStarPlanMonthListItem.getPlanType();
				if(planType == 0 || planType == 1){
					planTimecountTextView.setVisibility(View.INVISIBLE);
				}else{
					// The countdown text runs from the plan time to the server time string. When
					// it equals the localized today text the badge always uses rrec_secondary; on
					// other days only a live plan does, and a non-live one gets rrec_white87. A
					// live plan replaces the text with the on-living label in both cases.
					String friendlyTimeAfter = null;
					if(xbegintime == null || xbegintime.equalsIgnoreCase("") || xbegintime.equalsIgnoreCase("null")){
						friendlyTimeAfter = StringUtil.friendlyTimeAfter3(Long.parseLong(xdate), Long.parseLong(sysTime));
					}else{
						friendlyTimeAfter = StringUtil.friendlyTimeAfter3(Long.parseLong(xbegintime), Long.parseLong(sysTime));
					}
					Logger.LOG(TAG, ">>>>currentXdateFormat ==" + currentXdateFormat);
					Logger.LOG(TAG, ">>>>friendlyTimeAfter ==" + friendlyTimeAfter);
					planTimecountTextView.setText(friendlyTimeAfter);
					if(friendlyTimeAfter.equalsIgnoreCase(context.getResources().getString(R.string.idol_time_today))){
						if (islving == 1) {
							Logger.LOG(TAG, ">>>>>>>>>>=====正在直播>>>>>>");
							planTimecountTextView.setText(context.getResources().getString(R.string.next_plan_on_living));
							planTimecountTextView.setBackgroundResource(R.drawable.rrec_secondary);
							planTimecountTextView.setPadding((int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density), (int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density));
						} else {
							Logger.LOG(TAG, ">>>>>>>>>>=====非正在直播>>>>>>");
							planTimecountTextView.setBackgroundResource(R.drawable.rrec_secondary);
							planTimecountTextView.setPadding((int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density), (int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density));
						}
					}else{
						if (islving == 1) {
							Logger.LOG(TAG, ">>>>>>>>>>=====正在直播>>>>>>");
							planTimecountTextView.setText(context.getResources().getString(R.string.next_plan_on_living));
							planTimecountTextView.setBackgroundResource(R.drawable.rrec_secondary);
							planTimecountTextView.setPadding((int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density), (int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density));
						} else {
							Logger.LOG(TAG, ">>>>>>>>>>=====非正在直播>>>>>>");
							planTimecountTextView.setBackgroundResource(R.drawable.rrec_white87);
							planTimecountTextView.setPadding((int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density), (int)(COUNT_TEXTVIEW_LEFT_RIGTH_PADDING * density), (int)(COUNT_TEXTVIEW_TOP_BOTTOM_PADDING * density));
						}
					}
				}
				
				// The exact start time line exists only with a real begin time; otherwise its icon
				// and text are GONE, so the placeholder text set there is not visible.
				String xdate2 = null;
				if(xbegintime != null && !xbegintime.equalsIgnoreCase("null") && !xbegintime.equalsIgnoreCase("")){
					xdate2 = StringUtil.longToDateFormater11(Long.parseLong(xbegintime));
				}
				String city = currentStarPlanMonthListItem.getCity();
				String area = currentStarPlanMonthListItem.getArea();
				String public_station = currentStarPlanMonthListItem.getPublic_station();
				planTimeTextView.setText(planTime);
				String action = currentStarPlanMonthListItem.getAction();
				planTitleTextView.setText(action);
				if (xdate2 != null) {
					timeXdateTextView.setText(xdate2);
					timeXdateImageView.setVisibility(View.VISIBLE);
					timeXdateTextView.setVisibility(View.VISIBLE);
				} else {
					timeXdateTextView.setText(context.getResources().getString(R.string.plan_xbegintime_non));
					timeXdateImageView.setVisibility(View.GONE);
					timeXdateTextView.setVisibility(View.GONE);
				}
				// Location order: public_station, then city-area, then city alone; with none of
				// them the icon, text and divider are GONE. For example, city X with area Y and no
				// station shows X-Y.
				if ((public_station != null) && !public_station.equalsIgnoreCase("null") && !public_station.equalsIgnoreCase("")) {
					planLocateTextView.setText(public_station);
					planLocateImageView.setVisibility(View.VISIBLE);
					planLocateTextView.setVisibility(View.VISIBLE);
					planLocateLineView.setVisibility(View.VISIBLE);
				} else{
					if((city != null) && !city.equalsIgnoreCase("null") && !city.equalsIgnoreCase("")){
						if((area != null) && !area.equalsIgnoreCase("null") && !area.equalsIgnoreCase("")){
							planLocateTextView.setText(city+"-"+area);
							planLocateImageView.setVisibility(View.VISIBLE);
							planLocateTextView.setVisibility(View.VISIBLE);
							planLocateLineView.setVisibility(View.VISIBLE);
						}else{
							planLocateTextView.setText(city);
							planLocateImageView.setVisibility(View.VISIBLE);
							planLocateTextView.setVisibility(View.VISIBLE);
							planLocateLineView.setVisibility(View.VISIBLE);
						}
					}else{
						planLocateTextView.setText(context.getResources().getString(R.string.plan_location_non));
						planLocateImageView.setVisibility(View.GONE);
						planLocateTextView.setVisibility(View.GONE);
						planLocateLineView.setVisibility(View.GONE);
					}
				}
				String type_cn = currentStarPlanMonthListItem.getType_cn();
				planTypeTextView.setText(type_cn);
				planNextLinearLayout.setVisibility(View.VISIBLE);
				planNextTextView.setVisibility(View.VISIBLE);
				planTimeTextView.setVisibility(View.VISIBLE);
				// Repeats the badge rule above so the badge's visibility matches the text that was
				// set.
				if(planType == 0 || planType == 1){
					planTimecountTextView.setVisibility(View.INVISIBLE);
				}else{
					planTimecountTextView.setVisibility(View.VISIBLE);
				}
				// Success state: stop and hide the spinner, show card, tabs, pager and locate
				// button, hide the error block.
				refreshImageView.clearAnimation();
				planNextLinearLayout.setVisibility(View.VISIBLE);
				planTitleTextView.setVisibility(View.VISIBLE);
				planTypeTextView.setVisibility(View.VISIBLE);
				scrollableTabView.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				locateLinearLayout.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				errorTipTextView.setVisibility(View.INVISIBLE);
			} else {
				// No header plan: the card is GONE, but tabs, pages and the locate button still
				// show.
				refreshImageView.clearAnimation();
				planNextLinearLayout.setVisibility(View.GONE);
				scrollableTabView.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				locateLinearLayout.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				errorTipTextView.setVisibility(View.INVISIBLE);
			}
			planDataOnRefreshing = false;
			// Opens the month chosen by the month-list task; a retry resets it to 0 before
			// reloading.
			viewPager.setCurrentItem(currentViewPagerPosition);
			// Tab selection is delayed 480 ms on the handler; the runnable reads
			// currentViewPagerPosition when it runs, not when it is posted.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollableTabView.selectTab(currentViewPagerPosition);
				}
			}, 480);
			// Broadcasts both positions under this action after the pager has been set, for any
			// receiver registered for it.
			Intent intent = new Intent();
			intent.setAction("init_main_fragment_plan_month_and_locate");
			Bundle bundle = new Bundle();
			bundle.putInt("currentViewPagerPosition", currentViewPagerPosition);
			bundle.putInt("currentListViewPosition", currentListViewPosition);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++初始化时，网络异常>>>>");
			// Same error view as for empty data, with the network image and text.
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			planNextLinearLayout.setVisibility(View.INVISIBLE);
			planNextTextView.setVisibility(View.INVISIBLE);
			planTimeTextView.setVisibility(View.INVISIBLE);
			planTimecountTextView.setVisibility(View.INVISIBLE);
			planTitleTextView.setVisibility(View.INVISIBLE);
			timeXdateImageView.setVisibility(View.INVISIBLE);
			timeXdateTextView.setVisibility(View.INVISIBLE);
			planLocateImageView.setVisibility(View.INVISIBLE);
			planLocateTextView.setVisibility(View.INVISIBLE);
			planTypeTextView.setVisibility(View.INVISIBLE);
			scrollableTabView.setVisibility(View.INVISIBLE);
			viewPager.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			locateLinearLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			errorTipTextView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_plan);
		// context is this activity; worker threads, listeners and the receiver use it for
		// resources, broadcasts and device ids.
		this.context = this;
		IdolApplicationManager.getInstance().addActivity(MainFoundPlan.this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.density = dm.density;
		this.deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		this.deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		// The plan-list view is counted only when online; the MobclickAgent event below is sent
		// either way.
		if(IdolUtil.checkNet(context)){
			PublicMethod.commonCount("view_xingcheng_list", null, null);//行程列表访问统计
		}
		MobclickAgent.onEvent(context, "idol_plan_main");
		this.imageManager = IdolApplication.getImageLoader();

		this.titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		this.actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		this.titleTextView = (TextView) findViewById(R.id.tv_title);
		this.planNextLinearLayout = (LinearLayout) findViewById(R.id.ll_plan_next);
		this.planNextRelativeLayout = (RelativeLayout) findViewById(R.id.rl_plan_next);
		this.planNextTextView = (TextView) findViewById(R.id.tv_plan_next);
		this.planTimeTextView = (TextView) findViewById(R.id.tv_plan_time);
		this.planTimecountTextView = (TextView) findViewById(R.id.tv_plan_time_count);
		this.planTitleTextView = (TextView) findViewById(R.id.tv_plan_title);
		this.timeXdateImageView = (ImageView) findViewById(R.id.imgv_time_xdate);
		this.timeXdateTextView = (TextView) findViewById(R.id.tv_time_xdate);
		this.planLocateImageView = (ImageView) findViewById(R.id.imgv_plan_locate);
		this.planLocateTextView = (TextView) findViewById(R.id.tv_plan_locate);
		this.planLocateLineView =  findViewById(R.id.view_plan_locate);
		this.planTypeTextView = (TextView) findViewById(R.id.tv_plan_type);
		this.scrollableTabView = (ScrollableTabView) findViewById(R.id.scrollabletabview);
		this.viewPager = (ViewPager) findViewById(R.id.viewpager);
		this.refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		this.locateLinearLayout = (LinearLayout) findViewById(R.id.ll_locate);
		this.locateImageView = (ImageView) findViewById(R.id.imgv_locate);
		this.errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
		this.errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
		this.errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		// Retry: returns the screen to the loading state, then restarts from the month request if
		// online, or shows the network error again.
		this.errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				rotateAnimation.setInterpolator(lin);
				refreshImageView.startAnimation(rotateAnimation);
				planNextLinearLayout.setVisibility(View.INVISIBLE);
				planNextTextView.setVisibility(View.INVISIBLE);
				planTimeTextView.setVisibility(View.INVISIBLE);
				planTimecountTextView.setVisibility(View.INVISIBLE);
				planTitleTextView.setVisibility(View.INVISIBLE);
				timeXdateImageView.setVisibility(View.INVISIBLE);
				timeXdateTextView.setVisibility(View.INVISIBLE);
				planLocateImageView.setVisibility(View.INVISIBLE);
				planLocateTextView.setVisibility(View.INVISIBLE);
				planTypeTextView.setVisibility(View.INVISIBLE);
				scrollableTabView.setVisibility(View.INVISIBLE);
				viewPager.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				locateLinearLayout.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				errorTipTextView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					// Both lists are appended to by the month task, so without this clear a reload
					// would duplicate months and tabs; the positions and header state go back to
					// their start values too.
					starPlanMonthArrayList.clear();
					scrollBarMonthArrayList.clear();
					currentViewPagerPosition = 0;
					currentListViewPosition = 0;
					currentStarPlanMonthListItem = null;
					hasFoundNextplanLocation = false;
					startInitPlanMonthDataTask();
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
				
			}
		});
		// Only logs; the jump to plan details is bound to the inner planNextRelativeLayout below.
		this.planNextLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>planNextLinearLayout onClickListener");
			}
		});
		this.planNextRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>planNextRelativeLayout onClickListener");
				// Uses _id, which is set only when the header is filled from a plan with an id.
				JumpUtil.jump2MainPlanDetailV2(starid,_id, 1);
			}
		});
		// Initial loading state: the spinner is visible and rotating, and every content and error
		// view stays hidden until a result code arrives.
		Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
		refreshImageView.startAnimation(rotateAnimation);
		planNextLinearLayout.setVisibility(View.INVISIBLE);
		planNextTextView.setVisibility(View.INVISIBLE);
		planTimeTextView.setVisibility(View.INVISIBLE);
		planTimecountTextView.setVisibility(View.INVISIBLE);
		planTitleTextView.setVisibility(View.INVISIBLE);
		timeXdateImageView.setVisibility(View.INVISIBLE);
		timeXdateTextView.setVisibility(View.INVISIBLE);
		planLocateImageView.setVisibility(View.INVISIBLE);
		planLocateTextView.setVisibility(View.INVISIBLE);
		planTypeTextView.setVisibility(View.INVISIBLE);
		scrollableTabView.setVisibility(View.INVISIBLE);
		viewPager.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		locateLinearLayout.setVisibility(View.INVISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		errorTipTextView.setVisibility(View.INVISIBLE);
		Bundle bundleExtra = null;
		try{
			bundleExtra = getIntent().getExtras();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(bundleExtra != null){
			Logger.LOG(TAG, ">>>>>>>>++++++bundleExtra != null>>>>>>");
			this.starid = bundleExtra.getInt("starid");
		}else{
			Logger.LOG(TAG, ">>>>>>>>++++++bundleExtra == null>>>>>>");
		}
		// The shared REST client must exist before any task starts further down.
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		// Locate: jumps back to the computed month page and broadcasts both positions under
		// plan_listview_scrollto_location.
		this.locateLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(currentViewPagerPosition);
				Intent intent = new Intent();
				intent.setAction("plan_listview_scrollto_location");
				Bundle bundle = new Bundle();
				bundle.putInt("currentViewPagerPosition", currentViewPagerPosition);
				bundle.putInt("currentListViewPosition", currentListViewPosition);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
		});
		
		this.actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Only these two actions pass the filter, so getAction in onReceive is never null; the
		// receiver stays registered until onDestroy.
		IntentFilter filterMemento = new IntentFilter();
		filterMemento.addAction("main_found_plan_update_growingio");
		filterMemento.addAction("activity_finish");
		this.mainReceiver = new MainReceiver();
		registerReceiver(this.mainReceiver, filterMemento);
		// Without network no request is made and the network error view shows at once.
		if(IdolUtil.checkNet(context)){
			startInitPlanMonthDataTask();
		}else{
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}
	
	public void onResume(){
		super.onResume();
	}
	
	public void onPause(){
		super.onPause();
	}

	/**
	 * The catch covers the IllegalArgumentException Android throws when the receiver is not
	 * registered.
	 */
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>onDestroy>>>>");
		try{
			if(this.mainReceiver != null){
				unregisterReceiver(this.mainReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Start of the chain: month task, INIT_MONTH_DATA_DONE, month-list task,
	 * INIT_MONTH_LIST_DATA_DONE, now task, INIT_PLAN_MONTH_NOW_FINISH. Each start makes a new
	 * thread.
	 */
	public void startInitPlanMonthDataTask(){
		Logger.LOG(context, ">>>>startInitPlanMonthDataTask>>>>>>>>>>>>>");
		planDataOnRefreshing = true;
		this.initPlanMonthDataTask = new InitPlanMonthDataTask();
		this.initPlanMonthDataTask.start();
	}
	
	public void startInitPlanMonthListDataTask(){
		Logger.LOG(context, ">>>>startInitPlanMonthListDataTask>>>>>>>>>>>>>");
		this.initPlanMonthListDataTask = new InitPlanMonthListDataTask();
		this.initPlanMonthListDataTask.start();
	}
	
	public void startInitPlanMonthNowTask(){
		Logger.LOG(context, ">>>>startInitPlanMonthNowTask>>>>>>>>>>>>>");
		this.initPlanMonthNowTask = new InitPlanMonthNowTask();
		this.initPlanMonthNowTask.start();
	}
	
	/**
	 * Picks the month page and the month to fetch, then loads that month's plans and sets the list
	 * position and header candidate. It reads starPlanMonthArrayList and sysTime written by the
	 * month task, so it must run after INIT_MONTH_DATA_DONE.
	 */
	class InitPlanMonthListDataTask extends Thread {
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			String nextPlanYear, nextPlanMonth;
			if ((starPlanMonthArrayList != null) && (starPlanMonthArrayList.size() > 0)) {
				Long currentTime = Long.parseLong(sysTime);
				// 请求的月份：不晚于当前时间的最后一个月份
				Long nextPlanTime = Long.parseLong(starPlanMonthArrayList.get(0));
				// Walks the months in order, keeping the last one not after server time. For
				// example, with Jan, Feb, Mar and server time in Feb, Jan and Feb match (position
				// 1) and Mar is later, so Feb is fetched with a blocking call; if Feb has no live
				// plan and its last plan lies before server time, position becomes 2 and Mar is
				// used instead. If no month is later, the last month is kept and no blocking call
				// is made.
				for (int i = 0; i < starPlanMonthArrayList.size(); i++) {
					Long nextPlanTimeTemp = Long.parseLong(starPlanMonthArrayList.get(i));
					if (nextPlanTimeTemp <= currentTime) {
						nextPlanTime = nextPlanTimeTemp;
						currentViewPagerPosition = i;
					} else {
						nextPlanYear = StringUtil.longToDateFormater9(nextPlanTime);
						nextPlanMonth = StringUtil.longToDateFormater10(nextPlanTime);
						Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestYear ==" + nextPlanYear);
						Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestMonth ==" + nextPlanMonth);
						// Year and month come back as formatted strings and are parsed to int for
						// the request.
						StarPlanMonthListRequest request = new StarPlanMonthListRequest.Builder(channelId, imei, mac, starid,
								Integer.parseInt(String.valueOf(nextPlanYear)), Integer.parseInt(String.valueOf(nextPlanMonth))).create();
						StarPlanMonthListResponse starPlanMonthListResponse;
						try{
							starPlanMonthListResponse = restHttpUtil.request(request);
							Logger.LOG(TAG, ">>>>>>++++++starPlanMonthListResponse ==>>>>>>" + starPlanMonthListResponse);
							if(starPlanMonthListResponse != null){
								Logger.LOG(TAG, ">>>>>>++++++starPlanMonthListResponse !=null>>>>>>");
								StarPlanMonthListItem[] starPlanMonthListItemList = starPlanMonthListResponse.list;
								if (starPlanMonthListItemList != null && starPlanMonthListItemList.length > 0) {
									// A live plan in this month becomes the header candidate; with
									// several, the last live one in the array stays.
									if (!hasFoundNextplanLocation) {
										for (int j = 0; j < starPlanMonthListItemList.length; j++) {
											int islving = starPlanMonthListItemList[j].getIslving();
											if (islving == 1) {
												currentStarPlanMonthListItem = starPlanMonthListItemList[j];
												hasFoundNextplanLocation = true;
											}
										}
									}
									// 当月行程已全部结束时，改为请求下一个月份
									if (!hasFoundNextplanLocation) {
										StarPlanMonthListItem item = starPlanMonthListItemList[starPlanMonthListItemList.length - 1];
										String xdate = item.getXdate();
										String xbegintime = item.getXbegintime();
										Long starPlanMonthListItemListItemTime = null;
										if(xbegintime != null && !xbegintime.equalsIgnoreCase("") && !xbegintime.equalsIgnoreCase("null")){
											starPlanMonthListItemListItemTime = Long.parseLong(xbegintime);
										}else{
											starPlanMonthListItemListItemTime = Long.parseLong(xdate);
										}
										// Only a strictly earlier time moves on to the next month;
										// a last plan exactly at server time keeps this one.
										if (starPlanMonthListItemListItemTime < currentTime) {
											currentViewPagerPosition = i;
											nextPlanTime = nextPlanTimeTemp;
										}
									}
									
								}else{
									Logger.LOG(TAG, ">>>>error starPlanMonthListItemList == null>>>>");
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++starPlanMonthListResponse ==null>>>>>>");
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						}catch (RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++error == " + e.toString());
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
						// Stops at the first month later than server time, so at most one blocking
						// request is made.
						break;
					}
				}
				// Fetches the chosen month asynchronously; the listener posts the next code.
				nextPlanYear = StringUtil.longToDateFormater9(nextPlanTime);
				nextPlanMonth = StringUtil.longToDateFormater10(nextPlanTime);
				Logger.LOG(TAG, ">>>>>>>>>++++++nextPlanRequestYear ==" + nextPlanYear);
				Logger.LOG(TAG, ">>>>>>>>>++++++nextPlanRequestMonth ==" + nextPlanMonth);
				StarPlanMonthListRequest request = new StarPlanMonthListRequest.Builder(channelId, imei, mac, starid,
						Integer.parseInt(String.valueOf(nextPlanYear)), Integer.parseInt(String.valueOf(nextPlanMonth))).create();
				restHttpUtil.request(request, new ResponseListener<StarPlanMonthListResponse>() {
					@Override
					public void onComplete(StarPlanMonthListResponse response) {
						Logger.LOG(TAG, ">>>>>>++++++onComplete StarPlanMonthListResponse++++==" + response);
						if (response != null) {
							StarPlanMonthListItem[] starPlanMonthListItemList = response.list;
							if (starPlanMonthListItemList != null && starPlanMonthListItemList.length > 0) {
								Logger.LOG(TAG, ">>>>>>++++++ starPlanMonthListItemList.length > 0 ++++==");
								ArrayList<StarPlanMonthListItem> starPlanMonthListItemArrayList = new ArrayList<StarPlanMonthListItem>();
								for (int i = 0; i < starPlanMonthListItemList.length; i++) {
									starPlanMonthListItemArrayList.add(starPlanMonthListItemList[i]);
								}
								for (int i = 0; i < starPlanMonthListItemList.length; i++) {
									String _id = starPlanMonthListItemList[i].get_id();
									String xdate = starPlanMonthListItemList[i].getXdate();
									String xbegintime = starPlanMonthListItemList[i].getXbegintime();
									String action = starPlanMonthListItemList[i].getAction();
									int islving = starPlanMonthListItemList[i].getIslving();
									String public_station = starPlanMonthListItemList[i].getPublic_station();
									String city = starPlanMonthListItemList[i].getCity();
									String area = starPlanMonthListItemList[i].getArea();
									LiveItem[] live = starPlanMonthListItemList[i].getLive();
									int type = starPlanMonthListItemList[i].getType();
									String type_cn = starPlanMonthListItemList[i].getType_cn();
									String desc = starPlanMonthListItemList[i].getDesc();
									String img = starPlanMonthListItemList[i].getImg();
									Logger.LOG(TAG, ">>>_id ==" + _id);
									Logger.LOG(TAG, ">>>xdate ==" + xdate);
									Logger.LOG(TAG, ">>>xbegintime ==" + xbegintime);
									Logger.LOG(TAG, ">>>action ==" + action);
									Logger.LOG(TAG, ">>>islving ==" + islving);
									Logger.LOG(TAG, ">>>public_station ==" + public_station);
									Logger.LOG(TAG, ">>>city ==" + city);
									Logger.LOG(TAG, ">>>area ==" + area);
									Logger.LOG(TAG, ">>>live ==" + Arrays.toString(live));
									Logger.LOG(TAG, ">>>type ==" + type);
									Logger.LOG(TAG, ">>>type_cn ==" + type_cn);
									Logger.LOG(TAG, ">>>desc ==" + desc);
									Logger.LOG(TAG, ">>>img ==" + img);
								}
								// 按开始时间（无则用日期）与服务器时间比较，标记行程类型
								for (int i = 0; i < starPlanMonthListItemList.length; i++) {
									StarPlanMonthListItem item = starPlanMonthListItemList[i];
									// Uses sysTimeLon from the month reply, not the now reply's
									// time.
									setNowPlanType(item, sysTimeLon);
								}
								// Same live-plan rule as the blocking lookup, for when that lookup
								// did not run or found none.
								if (!hasFoundNextplanLocation) {
									for (int i = 0; i < starPlanMonthListItemList.length; i++) {
										if (starPlanMonthListItemList[i].getIslving() == 1) {
											currentStarPlanMonthListItem = starPlanMonthListItemList[i];
											hasFoundNextplanLocation = true;
										}
									}
								}
								// One pass in array order: until a header is fixed, past plans
								// (type 0) become the tentative header. The first plan of type 2,
								// 3 or 4 sets currentListViewPosition and marks the plan before it
								// as type 1 (none when it is first). The first type 3 or 4 fixes
								// the header and ends the loop; type 2 plans stay tentative. For
								// types [0,0,2,4]: list position 2, item 1 becomes type 1, item 3
								// is the header.
								boolean hasSetListViewPosition = false;
								boolean hasMarkedPreviousPlan = false;
								for (int i = 0; i < starPlanMonthListItemList.length; i++) {
									int planType = starPlanMonthListItemList[i].getPlanType();
									if (planType != 2 && planType != 3 && planType != 4) {
										if (!hasFoundNextplanLocation) {
											currentStarPlanMonthListItem = starPlanMonthListItemList[i];
											hasFoundNextplanLocation = false;
										}
									} else {
										if (!hasSetListViewPosition) {
											currentListViewPosition = i;
											hasSetListViewPosition = true;
										}
										if (!hasMarkedPreviousPlan) {
											int previousPosition = i - 1;
											if (previousPosition >= 0 && previousPosition < starPlanMonthListItemList.length) {
												starPlanMonthListItemList[previousPosition].setPlanType(1);
												hasMarkedPreviousPlan = true;
											}
										}
										if (!hasFoundNextplanLocation) {
											if (planType == 3 || planType == 4) {
												currentStarPlanMonthListItem = starPlanMonthListItemList[i];
												hasFoundNextplanLocation = true;
												break;
											}
											currentStarPlanMonthListItem = starPlanMonthListItemList[i];
											hasFoundNextplanLocation = false;
										}
									}
								}
								// Every reply, even an empty or null one, moves on to the now
								// request.
								handler.sendEmptyMessage(INIT_MONTH_LIST_DATA_DONE);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++ starPlanMonthListItemList.length == 0 ++++==");
								handler.sendEmptyMessage(INIT_MONTH_LIST_DATA_DONE);
							}
						} else {
							handler.sendEmptyMessage(INIT_MONTH_LIST_DATA_DONE);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>++++++IdolException ==" + e.toString());
						// Any REST failure here is shown as a timeout. Months are already loaded
						// here, but no pages yet, so it shows the full error view.
						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
					}
				});
				
			}else{
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
		}
	}

	/**
	 * Fetches the star's current plan and server time. Every outcome, including a REST failure,
	 * posts INIT_PLAN_MONTH_NOW_FINISH, so the pages are built either way.
	 */
	class InitPlanMonthNowTask extends Thread {
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			StarPlanMonthNowRequest request = new StarPlanMonthNowRequest.Builder(channelId, imei, mac,starid).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanMonthNowResponse>() {
				@Override
				public void onComplete(StarPlanMonthNowResponse response) {
					if (response != null) {
						StarPlanMonthListItem[] starPlanMonthNowItem = response.list;
						if (starPlanMonthNowItem != null && starPlanMonthNowItem.length > 0) {
							// Sets currentStarPlanMonthListItem to the first item, replacing the
							// month-list task's choice, and sysTime takes this reply's time, which
							// the pages then receive.
							currentStarPlanMonthListItem = starPlanMonthNowItem[0];
							sysTime = response.sys_time;
							setNowPlanType(currentStarPlanMonthListItem, Long.parseLong(sysTime));
							handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
						} else {
							// An empty or missing reply or a failure sets the header to null,
							// which hides the card.
							currentStarPlanMonthListItem = null;
							handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
						}
					} else {
						currentStarPlanMonthListItem = null;
						handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
					}
				}
				@Override
				public void onRestException(RestException e) {
					currentStarPlanMonthListItem = null;
					handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
				}
			});
		}
	}

	/**
	 * Fetches the star's month timestamps and server time and fills both month lists for the later
	 * steps.
	 */
	class InitPlanMonthDataTask extends Thread {
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			StarPlanMonthRequest request = new StarPlanMonthRequest.Builder(channelId, imei, mac, starid).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanMonthResponse>() {

				@Override
				public void onComplete(StarPlanMonthResponse response) {
					Logger.LOG(TAG, ">>>>>StarPlanMonthRequest onComplete==" + response);
					if (response != null) {
						String[] list = response.list;
						String sys_time = response.sys_time;
						if ((list != null) && (list.length > 0)) {
							// Server time is stored only when months exist; the month-list task
							// parses it.
							sysTime = sys_time;
							sysTimeLon = Long.parseLong(sysTime);
							Logger.LOG(TAG, ">>>>sysTime ==" + sysTime);
							// Appends to the shared lists; the retry click clears them before a
							// reload.
							for (int i = 0; i < list.length; i++) {
								starPlanMonthArrayList.add(list[i]);
							}
							for (int j = 0; j < list.length; j++) {
								String xdate = list[j];
								// One tab label per month, at the same index as its timestamp.
								String xdateFormat = StringUtil.longToDateFormater7(Long.parseLong(xdate));
								scrollBarMonthArrayList.add(xdateFormat);
								Logger.LOG(TAG, ">>>>xdate ==" + xdate);
								Logger.LOG(TAG, ">>>>xdateFormat ==" + xdateFormat);
							}
							handler.sendEmptyMessage(INIT_MONTH_DATA_DONE);
						}else{
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());
					handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
				}
			});
		}
	}

	/**
	 * Sets the item's planType by comparing its start time, or its date when the start time is
	 * null, empty or the text null, with the given server time.
	 */
	private void setNowPlanType(StarPlanMonthListItem item, long sysTimeLon) {
		String xdate = item.getXdate();
		String xbegintime = item.getXbegintime();
		// Meaning of the planType values: 4 is later on another day, 3 is later today, 2 is already
		// started today with a start time, and 0 is past. Type 1 is set by the month list for the
		// item just before the first upcoming one. sysTimeLon is the server time of the reply.
		if (xbegintime != null && !xbegintime.equalsIgnoreCase("") && !xbegintime.equalsIgnoreCase("null")) {
			Long itemTime = Long.parseLong(xbegintime);
			// A negative difference means the plan is still ahead; an equal time counts as already
			// started.
			if (sysTimeLon - itemTime < 0L) {
				if (StringUtil.isToday(itemTime, sysTimeLon)) {
					item.setPlanType(3);
				} else {
					item.setPlanType(4);
				}
			} else if (StringUtil.isToday(itemTime, sysTimeLon)) {
				item.setPlanType(2);
			} else {
				item.setPlanType(0);
			}
		} else {
			// Without a start time, a plan dated today is type 3 even when it is not after server
			// time, so it never becomes 2. A date equal to server time gives 3 here, while a start
			// time equal to server time gives 2 above.
			Long itemTime = Long.parseLong(xdate);
			if (sysTimeLon - itemTime < 0L) {
				if (StringUtil.isToday(itemTime, sysTimeLon)) {
					item.setPlanType(3);
				} else {
					item.setPlanType(4);
				}
			} else if (StringUtil.isToday(itemTime, sysTimeLon)) {
				item.setPlanType(3);
			} else {
				item.setPlanType(0);
			}
		}
	}

	/**
	 * Binds the month labels to the tab view and hands it the pager.
	 */
	private void initScrollableTabs(ViewPager viewPager, ArrayList<String> list) {
		this.scrollingTabsAdapter = new ScrollingTabsAdapter(this, list);
		this.scrollableTabView.setAdapter(this.scrollingTabsAdapter);
		this.scrollableTabView.setViewPage(viewPager);
	}
	
	/**
	 * True when the pager shows the first month; false only when the list or pager is null. With
	 * no months the pager still reports item 0, so this returns true.
	 */
	public boolean pagerItemFirst(){
		if ((starPlanMonthArrayList != null) && (viewPager != null)) {
			Logger.LOG(TAG, ">>>>pagerItemFirst: " + viewPager.getCurrentItem() + ", starPlanMonthArrayList " + starPlanMonthArrayList.size());
			if(viewPager.getCurrentItem() == 0){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * True on the last month, e.g. item 4 of 5. With no months size-1 is -1, so this returns
	 * false.
	 */
	public boolean pagerItemEnd(){
		if ((starPlanMonthArrayList != null) && (viewPager != null)) {
			Logger.LOG(TAG, ">>>>pagerItemEnd: " + viewPager.getCurrentItem() + ", monthArrayList " + starPlanMonthArrayList.size());
			if(viewPager.getCurrentItem() == (starPlanMonthArrayList.size()-1)){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * The update action only records, once, that a star item arrived; the finish action closes
	 * this screen.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("main_found_plan_update_growingio")) {
				Logger.LOG(TAG, ">>>>>>++++++MainReceiver MAIN_FOUND_PLAN_UPDATE_GROWINGIO>>>>>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					StarInfoListItem starInfoListItem = bundle.getParcelable("starInfoListItem");
					Logger.LOG(TAG, ">>>>>>++++++MainReceiver MAIN_FOUND_PLAN_UPDATE_GROWINGIO starInfoListItem==" + starInfoListItem);
					if (starInfoListItem != null) {
						if (!hasInitGrowingIO) {
							Logger.LOG(TAG, ">>>>>>++++++MainReceiver MAIN_FOUND_PLAN_UPDATE_GROWINGIO !hasInitGrowingIO>>>>>>");
							hasInitGrowingIO = true;
						} else {
							Logger.LOG(TAG, ">>>>>>++++++MainReceiver MAIN_FOUND_PLAN_UPDATE_GROWINGIO hasInitGrowingIO>>>>>>");
						}
					}
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++MainReceiver ACTIVITY_FINISH>>>>>>");
				finish();
			}
		}
	}
	
	/**
	 * Callback handed to the pager adapter; the instance comes from setPagerChangeListener.
	 */
	public interface TabPlanPagerChangeListener {
		void onTabPlanPageSelected(int i);
	}

	/**
	 * Static, so it holds no implicit reference to the activity; the activity is passed to the
	 * base constructor and comes back as t in handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundPlan> {
		public myHandler(MainFoundPlan t) {
			super(t);
		}

		@Override
		public void handleMessage(MainFoundPlan t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}
}
