/*
 * Shows one of three status tabs of a star's edited posts and loads each tab's rows from the
 * server on background threads. The tabs are pending review (type 0), published (type 1) and
 * failed (type 2). Each tab keeps its own cached list and total count, and the adapter's list is
 * rebuilt from the cache of whichever tab `currentType` selects. Tab clicks, pulls, the retry area
 * and a broadcast each start a request task. The task fills a cache or picks an outcome code, then
 * sends a message that `myHandler` passes to `doHandlerStuff`, which redraws the list, the empty
 * view and the status line. The request tasks share the `page` and `offset` fields, and the whole
 * tab state lives in fields of the fragment.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanEditListRequest;
import com.ixrivex.android.apis.StarPlanEditListResponse;
import com.ixrivex.android.apis.bean.StarPlanEdit;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditFragmentPublish extends Fragment {

	private static final String TAG = "MainPlanStarEditFragmentPublish";
	
	/**
	 * Sent after an initial or pull-down load has filled a tab cache, and also when a tab that
	 * already has cached rows is selected, so the list can be redrawn without a network call.
	 */
	private static final int INIT_EDIT_LIST_DATA_DONE = 1008;
	

	/**
	 * Each outcome code below is handled by `doHandlerStuff`. The init codes redraw the empty
	 * view, and the pull and load-more codes only stop the refresh indicator, sometimes with a
	 * toast.
	 */
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;

	private static final int LOAD_MORE_EDIT_LIST_DATA_DONE = 1046;

	/**
	 * `doHandlerStuff` reads the toast text for this code from the message's data Bundle under the
	 * key "msg_data".
	 */
	public static final int TOAST_MESSAGE = 1881;

	/**
	 * Both request tasks send this when the server answers with code 10115, whatever the request
	 * mode.
	 */
	private static final int USER_UN_LOGIN = 14;// 用户未登陆！
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;

	/**
	 * Sent when the reply is null or has an empty list. The init variant also answers exception
	 * code 10096 on an initial load.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	
	/**
	 * These modes are passed to `InitStarEditListDataTask` so its reply handling knows whether a
	 * failure should fill the empty view (init) or only stop the pull indicator (pull-down).
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * The pull list supplies the inner `ListView`. Its mode decides whether pulling up, and with
	 * it load-more, is offered.
	 */
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainPlanStarEditFragmentPublishAdapter mainPlanStarEditFragmentPublishAdapter;

	private ImageManager imageManager;

	/**
	 * This holds the application context and not the activity. The code uses it for resources,
	 * toasts, requests and the receiver registration.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	
	private LinearLayout errorLinearLayout;
	
	
	private int deviceWidth;
	private int deviceHeight;

	private RelativeLayout titleRelativeLayout;
	
	//编辑列表模块
	private LinearLayout editModuleLinearLayout;
	private TextView editPublishedNormalTextView;
	private TextView editPublishedPressedTextView;
	private TextView editToPublishNormalTextView;
	private TextView editToPublishPressedTextView;
	private TextView editPublishFailNormalTextView;
	private TextView editPublishFailPressedTextView;

	
	private TextView editPublishstateTextView;
	
	
	
	private float density;
	

	/**
	 * This full-screen spinner image is shown while the list is hidden during an initial load.
	 * Every final handler branch clears its animation and hides it again.
	 */
	private ImageView refreshImageView;
	
	/**
	 * This also serves as the request type and the adapter's type. Handler branches read it when
	 * the message arrives, not when the request was sent.
	 */
	private int currentType = 1;// 发布列表类型，0 待审核 1 已发布 2 未通过
	
	private MainFragmentReceiver mainFragmentReceiver;
	
	/**
	 * Each total is replaced only by a successful initial or pull-down reply for its tab.
	 * Load-more replies never change them, and they feed the status line text.
	 */
	private int allcountPublished = 0;
	private int allcountToPublish = 0;
	private int allcountPublishFail = 0;

	/**
	 * The `page` field is shared by every tab and both task types. An initial load resets it to 1,
	 * load-more adds one before its request and takes one back on an exception.
	 */
	private int page = 1;
	
	
	private int starid;

	/**
	 * This is private and is only ever set to null in this class, so every request is built with a
	 * null offset.
	 */
	private String offset;


	/**
	 * The adapter receives this same list object both at creation and on each redraw. The handler
	 * clears it and copies the current tab's cache into it, rather than replacing it.
	 */
	private ArrayList<StarPlanEdit> starPlanEditArrayList = new ArrayList<StarPlanEdit>();
	
	/**
	 * Each tab cache has a flag that shows whether its tab has already asked for data. This flag
	 * starts true because `onViewCreated` already shows the spinner and loads the published tab.
	 */
	private ArrayList<StarPlanEdit> starPlanEditPublishedArrayListTemp = new ArrayList<StarPlanEdit>();//已发布
	private boolean initPublished = true;
	
	/**
	 * This flag starts false, so the first empty-cache visit to this tab restarts the spinner.
	 * After that, a visit with an empty cache requests data without the spinner.
	 */
	private ArrayList<StarPlanEdit> starPlanEditToPublishArrayListTemp = new ArrayList<StarPlanEdit>();//审核中
	private boolean initToPublish = false;
	
	
	private ArrayList<StarPlanEdit> starPlanEditPublishFailArrayListTemp = new ArrayList<StarPlanEdit>();//未通过
	private boolean initPublishFail = false;
	
	/**
	 * This is created with the fragment instance. Worker threads use it to hand outcome codes back
	 * to `doHandlerStuff`.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Applies one request outcome to the UI, based on `msg.what`. Codes that are not listed fall
	 * through to the empty default.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		
		
		
		case USER_UN_LOGIN://未登陆
			IdolUtil.jumpTouserMainWelLogin();//跳转到未登陆引导页
			break;
		
		// Every tab case follows the same steps: choose the pull mode, copy that tab's cache into
		// the displayed list, refresh the adapter, scroll to the top, set the status line and swap
		// the spinner for the list.
		case INIT_EDIT_LIST_DATA_DONE: {
			Logger.LOG(TAG, ">>>>==========加载编辑列表数据完成>>>>");
			switch (currentType) {
			case 0:// 审核中
				Logger.LOG(TAG, ">>>>==========审核中>>>>");
				// A cache of fewer than 10 rows counts as a complete list, so only pull-down is
				// allowed. For example, 7 cached rows gives PULL_FROM_START, while 10 or 23 rows
				// gives BOTH and lets a pull-up start load-more.
				if (starPlanEditToPublishArrayListTemp != null && starPlanEditToPublishArrayListTemp.size() < 10) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				
				// Clearing first keeps rows from being doubled, because the copy loop below
				// appends the whole cache each time.
				if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
					starPlanEditArrayList.clear();
				}
				
				for(int i = 0 ; i< starPlanEditToPublishArrayListTemp.size() ; i++){
					starPlanEditArrayList.add(starPlanEditToPublishArrayListTemp.get(i));
				}
				
				// The type is set before the list and the notify, so rows are rebuilt with the
				// layout for the current tab.
				mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
				mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
			
				// An initial redraw jumps the list back to the first row.
				listView.setSelection(0);
				
				// The count comes from the last successful first-page reply for this tab, not from
				// the number of cached rows.
				editPublishstateTextView.setText(allcountToPublish+"篇正在审核");
				
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);

				pullToRefreshListView.setVisibility(View.VISIBLE);
				// Stopping the pull indicator is needed here because a pull-down refresh also ends
				// in this message.
				pullToRefreshListView.onRefreshComplete();// 停止下拉刷新
				
				break;
			case 1:// 已发布
				Logger.LOG(TAG, ">>>>==========已发布>>>>");
				if (starPlanEditPublishedArrayListTemp != null && starPlanEditPublishedArrayListTemp.size() < 10) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				
				if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
					starPlanEditArrayList.clear();
				}
				
				for(int i = 0 ; i< starPlanEditPublishedArrayListTemp.size() ; i++){
					starPlanEditArrayList.add(starPlanEditPublishedArrayListTemp.get(i));
				}
				
				mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
				mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
			
				listView.setSelection(0);
				
				editPublishstateTextView.setText("已发布"+allcountPublished+"篇");

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();// 停止下拉刷新
				
				
				break;
			case 2:// 未通过
				Logger.LOG(TAG, ">>>>==========未通过>>>>");
				if (starPlanEditPublishFailArrayListTemp != null && starPlanEditPublishFailArrayListTemp.size() < 10) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				
				if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
					starPlanEditArrayList.clear();
				}
				
				for(int i = 0 ; i< starPlanEditPublishFailArrayListTemp.size() ; i++){
					starPlanEditArrayList.add(starPlanEditPublishFailArrayListTemp.get(i));
				}
				
				mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
				mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
			
				listView.setSelection(0);
				
				editPublishstateTextView.setText(allcountPublishFail+"篇未通过");
				
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);

				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();// 停止下拉刷新
				break;
			default:
				break;
			}
			
		}
			break;
		// After a page is appended, pull-up stays on in every tab. Only a LOAD_MORE_NO_RESULT or
		// an error ends a further pull without changing rows.
		case LOAD_MORE_EDIT_LIST_DATA_DONE: {
			Logger.LOG(TAG, ">>>>=========加载更多编辑列表数据>>>>");
			switch (currentType) {
			case 0:// 审核中
				Logger.LOG(TAG, ">>>>==========审核中>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				
				// The whole cache, including the newly appended page, is copied again into the
				// displayed list. For example, 10 cached rows plus a 10-row page gives 20
				// displayed rows.
				if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
					starPlanEditArrayList.clear();
				}
				
				for(int i = 0 ; i< starPlanEditToPublishArrayListTemp.size() ; i++){
					starPlanEditArrayList.add(starPlanEditToPublishArrayListTemp.get(i));
				}
				
				
				mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
				mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
			
				// Restoring the first visible position keeps the reader where they were, since the
				// adapter has been given a fully rebuilt list.
				listView.setSelection(listView.getFirstVisiblePosition());
				
				// The status line is left alone because load-more replies do not update the
				// totals.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();// 停止下拉刷新
				break;
			case 1:// 已发布
				Logger.LOG(TAG, ">>>>==========已发布>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				
				if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
					starPlanEditArrayList.clear();
				}
				
				for(int i = 0 ; i< starPlanEditPublishedArrayListTemp.size() ; i++){
					starPlanEditArrayList.add(starPlanEditPublishedArrayListTemp.get(i));
				}
				
				mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
				mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
				
				listView.setSelection(listView.getFirstVisiblePosition());
				
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();// 停止下拉刷新
				break;
			case 2:// 未通过
				Logger.LOG(TAG, ">>>>==========未通过>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				
				if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
					starPlanEditArrayList.clear();
				}
				
				for(int i = 0 ; i< starPlanEditPublishFailArrayListTemp.size() ; i++){
					starPlanEditArrayList.add(starPlanEditPublishFailArrayListTemp.get(i));
				}
				
				mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
				mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
				mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
				
				listView.setSelection(listView.getFirstVisiblePosition());
				
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();// 停止下拉刷新
				break;
			default:
				break;
			}
		}
			break;
		// Only the indicator is stopped, so whatever rows the adapter holds stay on screen.
		case PULL_TO_REFRESH_NO_RESULT: {
			Logger.LOG(context, ">>>>下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
		}
			break;
		// An empty or failed page after load-more leaves both the list and the tab cache as they
		// were.
		case LOAD_MORE_NO_RESULT: {
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
		}
			break;
		// Shows the empty view for the current tab. The displayed list is emptied, pull-up is
		// turned off and the tab's empty message is filled in.
		case INIT_NO_RESULT: {
			Logger.LOG(context, ">>>>初始化时，没有返回数据>>>>");
			if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
				starPlanEditArrayList.clear();
			}
			mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
			mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			
			// The empty view is attached only on these init failure paths, and it appears whenever
			// the adapter has no rows.
			pullToRefreshListView.setEmptyView(emptyView);

			// The same error image is used for every tab, while the message text below varies by
			// tab.
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			
			switch (currentType) {
			case 0:// 审核中
				Logger.LOG(TAG, ">>>>==========审核中>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.edit_profile_topublish_empty));
				// The count shown is whatever the tab last received. It stays 0 if the tab has
				// never loaded successfully.
				editPublishstateTextView.setText(allcountToPublish+"篇正在审核");
				break;
			case 1:// 已发布
				Logger.LOG(TAG, ">>>>==========已发布>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.edit_profile_published_empty));
				editPublishstateTextView.setText("已发布"+allcountPublished+"篇");
				break;
			case 2:// 未通过
				Logger.LOG(TAG, ">>>>==========未通过>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.edit_profile_publishfail_empty));
				editPublishstateTextView.setText(allcountPublishFail+"篇未通过");
				break;
			default:
				break;
			}
			
			mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
			break;
		// Pull-down failures only show a toast, and the rows already displayed stay visible.
		case ON_REFRESH_NETWORK_ERROR: {
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,
					context.getResources().getString(R.string.idol_on_refresh_network_error));
		}
			break;
		case LOAD_MORE_NETWORK_ERROR: {
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,
					context.getResources().getString(R.string.idol_load_more_network_error));
		}
			break;
		// This builds the same empty state as INIT_NO_RESULT. The differences are the network
		// image and one network message shared by all three tabs.
		case INIT_NETWORK_ERROR: {
			Logger.LOG(context, ">>>>初始化时，网络异常>>>>");
			
			if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
				starPlanEditArrayList.clear();
			}
			mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
			mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			
			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
		
			switch (currentType) {
			case 0:// 审核中
				Logger.LOG(TAG, ">>>>==========审核中>>>>");
				emptyTextView.setText(context.getResources().getString(
						R.string.idol_on_network_error));
				editPublishstateTextView.setText(allcountToPublish+"篇正在审核");
				break;
			case 1:// 已发布
				Logger.LOG(TAG, ">>>>==========已发布>>>>");
				emptyTextView.setText(context.getResources().getString(
						R.string.idol_on_network_error));
				editPublishstateTextView.setText("已发布"+allcountPublished+"篇");
				break;
			case 2:// 未通过
				Logger.LOG(TAG, ">>>>==========未通过>>>>");
				emptyTextView.setText(context.getResources().getString(
						R.string.idol_on_network_error));
				editPublishstateTextView.setText(allcountPublishFail+"篇未通过");
				break;
			default:
				break;
			}
			
			mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
			
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
			break;
		// The text travels in the message's Bundle, unlike the other codes, which carry no data.
		case TOAST_MESSAGE: {
			String msgData = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(context, msgData);
		}
			break;
		// An initial-load timeout gets the same network image and network message as
		// INIT_NETWORK_ERROR, not a timeout-specific text.
		case INIT_TIMEOUT_ERROR: {
			Logger.LOG(context, ">>>>初始化时，请求超时>>>>");
			if(starPlanEditArrayList != null && starPlanEditArrayList.size() != 0){
				starPlanEditArrayList.clear();
			}
			mainPlanStarEditFragmentPublishAdapter.setCurrentType(currentType);
			mainPlanStarEditFragmentPublishAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			
			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			
			switch (currentType) {
			case 0:// 第一种；待审核的
				Logger.LOG(TAG, ">>>>==========审核中>>>>");
				emptyTextView.setText(context.getResources().getString(
						R.string.idol_on_network_error));
				editPublishstateTextView.setText(allcountToPublish+"篇正在审核");
				break;
			case 1:// 已发布的
				Logger.LOG(TAG, ">>>>==========已发布>>>>");
				emptyTextView.setText(context.getResources().getString(
						R.string.idol_on_network_error));
				editPublishstateTextView.setText("已发布"+allcountPublished+"篇");
				break;
			case 2:// 未通过的
				Logger.LOG(TAG, ">>>>==========未通过>>>>");
				emptyTextView.setText(context.getResources().getString(
						R.string.idol_on_network_error));
				editPublishstateTextView.setText(allcountPublishFail+"篇未通过");
				break;
			default:
				break;
			}
			mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
			break;
		// Pull-down and load-more timeouts share one "retry later" toast, and the list is left as
		// it is.
		case PULL_TO_REFRESH_TIMEOUT_ERROR: {
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,
					context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
		}
			break;
		case LOAD_MORE_TIMEOUT_ERROR: {
			Logger.LOG(context, ">>>>加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,
					context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
		}
			break;
		default:
			break;
	
		}
	}
	
	/**
	 * The Bundle is stored as the fragment arguments. `onViewCreated` reads the int "starid" from
	 * it, and `getInt` yields 0 when the key is absent.
	 */
	public static MainPlanStarEditFragmentPublish newInstance(Bundle bundle) {
		MainPlanStarEditFragmentPublish mainplanStarEditFragmentPublish = new MainPlanStarEditFragmentPublish();
		mainplanStarEditFragmentPublish.setArguments(bundle);
		return mainplanStarEditFragmentPublish;
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>======onCreate>>>>>>>>>");
	}

	/**
	 * Only inflates the layout. Every view lookup and listener is done in `onViewCreated`, once
	 * the view hierarchy exists.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>>>======onCreateView>>>>>>>>>");
		return inflater.inflate(R.layout.main_fragment_tab_plan_edit_fragment_publish,
				container, false);
	}

	/**
	 * Wiring happens in a fixed order: context and helpers, arguments, view lookups, spinner,
	 * empty view, receiver, listeners, then adapter and scroll handling. The initial load for the
	 * published tab starts last, after every view it touches has been assigned.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>======onViewCreated>>>>>>>>>");
		Logger.LOG(TAG, ">>>>onViewCreated>>>>");
		
		// The application context is used so the request helper and the receiver registration do
		// not hold on to the activity.
		context = getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// 得到设备的像素密度
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		density = metric.density;
		
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		
		
		imageManager = IdolApplication.getImageLoader();

		// Without arguments, `starid` stays 0 and is still sent with every request.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() != null>>>>>>");
			starid = getArguments().getInt("starid");
		}else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() == null>>>>>>");
		}
		
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);// 上拉下拉刷新列表
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);// 主处刷新显示图

		titleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
		
		//编辑列表模块
		editModuleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_edit_module);
		editPublishedNormalTextView = (TextView) view.findViewById(R.id.tv_edit_published_n);
		editPublishedPressedTextView = (TextView) view.findViewById(R.id.tv_edit_published_p);
		editToPublishNormalTextView = (TextView) view.findViewById(R.id.tv_edit_topublish_n);
		editToPublishPressedTextView = (TextView) view.findViewById(R.id.tv_edit_topublish_p);
		editPublishFailNormalTextView = (TextView) view.findViewById(R.id.tv_edit_publishfail_n);
		editPublishFailPressedTextView = (TextView) view.findViewById(R.id.tv_edit_publishfail_p);
		
		editPublishstateTextView = (TextView) view.findViewById(R.id.tv_edit_publish_state);
	
		
		// 主页面refresh动画
		Animation refreshAnimation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator refreshLin = new LinearInterpolator();
		refreshAnimation.setInterpolator(refreshLin);
		refreshImageView.startAnimation(refreshAnimation);

		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		// -----加载空视图

		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);// 错误提示文本
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);// 错误提示图片
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);// 错误提示布局
		
		// The receiver is registered on the application context, so it must be unregistered
		// explicitly. `onDestroyView` and `onDestroy` do this.
		IntentFilter main_fragment_intentFilter = new IntentFilter();
		main_fragment_intentFilter
				.addAction("main_plan_star_edit_news_home_tobe_publish");
		mainFragmentReceiver = new MainFragmentReceiver();
		context.registerReceiver(mainFragmentReceiver, main_fragment_intentFilter);
		
		// Clicks on the module container are only logged.
		editModuleLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>editModuleLinearLayout onClick>>>>");
			}
		});
		
		// Selecting the published tab sets `currentType` to 1 before deciding whether to reuse the
		// cache or ask the server. The handler message and the request both read that new value.
		editPublishedNormalTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>editPublishedNormalTextView onClick>>>>");
				editPublishedNormalTextView.setVisibility(View.INVISIBLE);
				editPublishedPressedTextView.setVisibility(View.VISIBLE);
				editToPublishNormalTextView.setVisibility(View.VISIBLE);
				editToPublishPressedTextView.setVisibility(View.INVISIBLE);
				editPublishFailNormalTextView.setVisibility(View.VISIBLE);
				editPublishFailPressedTextView.setVisibility(View.INVISIBLE);
				
				currentType = 1;
				//如果已发布的列表不为空的话，那么直接加载本地的缓存
				if(starPlanEditPublishedArrayListTemp != null && starPlanEditPublishedArrayListTemp.size() > 0){
					handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
				}else {//已发布列表为空，重新请求
					// The spinner is restarted only on the first empty-cache visit. Later empty
					// visits load in the background with the current list still shown.
					if(!initPublished){
						// 主处刷新
						Animation refreshAnimation = AnimationUtils.loadAnimation(context,
								R.anim.refresh_anim);
						LinearInterpolator refreshLin = new LinearInterpolator();
						refreshAnimation.setInterpolator(refreshLin);
						refreshImageView.startAnimation(refreshAnimation);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
					}
					initPublished = true;
					// Unlike the pull and retry paths, this path does not check connectivity
					// first. Being offline is reported through the request's exception callback.
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
				}
			}
		});
		
		
		// Tapping the already selected tab runs the same logic as the normal view. It either
		// redraws from the cache or requests again if the cache is empty.
		editPublishedPressedTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>editPublishedPressedTextView onClick>>>>");
				editPublishedNormalTextView.setVisibility(View.INVISIBLE);
				editPublishedPressedTextView.setVisibility(View.VISIBLE);
				editToPublishNormalTextView.setVisibility(View.VISIBLE);
				editToPublishPressedTextView.setVisibility(View.INVISIBLE);
				editPublishFailNormalTextView.setVisibility(View.VISIBLE);
				editPublishFailPressedTextView.setVisibility(View.INVISIBLE);
				
				currentType = 1;
				
				//如果已发布的列表不为空的话，那么直接加载本地的缓存
				if(starPlanEditPublishedArrayListTemp != null && starPlanEditPublishedArrayListTemp.size() > 0){
					handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
				}else {//已发布列表为空，重新请求
					if(!initPublished){
						// 主处刷新
						Animation refreshAnimation = AnimationUtils.loadAnimation(context,
								R.anim.refresh_anim);
						LinearInterpolator refreshLin = new LinearInterpolator();
						refreshAnimation.setInterpolator(refreshLin);
						refreshImageView.startAnimation(refreshAnimation);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
					}
					initPublished = true;
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
				}
			}
		});
		
		// The pending-review tab works like the published tab but uses type 0, its own cache and
		// the `initToPublish` flag.
		editToPublishNormalTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>editToPublishNormalTextView onClick>>>>");
				editPublishedNormalTextView.setVisibility(View.VISIBLE);
				editPublishedPressedTextView.setVisibility(View.INVISIBLE);
				editToPublishNormalTextView.setVisibility(View.INVISIBLE);
				editToPublishPressedTextView.setVisibility(View.VISIBLE);
				editPublishFailNormalTextView.setVisibility(View.VISIBLE);
				editPublishFailPressedTextView.setVisibility(View.INVISIBLE);
				
				currentType = 0;
				
				//如果审核中的列表不为空的话，那么直接加载本地的缓存
				if(starPlanEditToPublishArrayListTemp != null && starPlanEditToPublishArrayListTemp.size() > 0){
					handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
				}else {//审核中列表为空，重新请求
					if(!initToPublish){
						// 主处刷新
						Animation refreshAnimation = AnimationUtils.loadAnimation(context,
								R.anim.refresh_anim);
						LinearInterpolator refreshLin = new LinearInterpolator();
						refreshAnimation.setInterpolator(refreshLin);
						refreshImageView.startAnimation(refreshAnimation);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
					}
					initToPublish = true;
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
				}
				
			}
		});
		
		// Reselecting pending review repeats the logic of its normal view.
		editToPublishPressedTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>editToPublishPressedTextView onClick>>>>");
				editPublishedNormalTextView.setVisibility(View.VISIBLE);
				editPublishedPressedTextView.setVisibility(View.INVISIBLE);
				editToPublishNormalTextView.setVisibility(View.INVISIBLE);
				editToPublishPressedTextView.setVisibility(View.VISIBLE);
				editPublishFailNormalTextView.setVisibility(View.VISIBLE);
			
				
				editPublishFailPressedTextView.setVisibility(View.INVISIBLE);
				
				currentType = 0;
				
				//如果审核中的列表不为空的话，那么直接加载本地的缓存
				if(starPlanEditToPublishArrayListTemp != null && starPlanEditToPublishArrayListTemp.size() > 0){
					handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
				}else {//审核中列表为空，重新请求
					if(!initToPublish){
						// 主处刷新
						Animation refreshAnimation = AnimationUtils.loadAnimation(context,
								R.anim.refresh_anim);
						LinearInterpolator refreshLin = new LinearInterpolator();
						refreshAnimation.setInterpolator(refreshLin);
						refreshImageView.startAnimation(refreshAnimation);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
					}
					initToPublish = true;
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
				}
				
			}
		});
		
		// The failed tab uses type 2 with its own cache and the `initPublishFail` flag.
		editPublishFailNormalTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>editPublishFailNormalTextView onClick>>>>");
				editPublishedNormalTextView.setVisibility(View.VISIBLE);
				editPublishedPressedTextView.setVisibility(View.INVISIBLE);
				editToPublishNormalTextView.setVisibility(View.VISIBLE);
				editToPublishPressedTextView.setVisibility(View.INVISIBLE);
				editPublishFailNormalTextView.setVisibility(View.INVISIBLE);
				editPublishFailPressedTextView.setVisibility(View.VISIBLE);
				
				currentType = 2;
				//如果未通过的列表不为空的话，那么直接加载本地的缓存
				if(starPlanEditPublishFailArrayListTemp != null && starPlanEditPublishFailArrayListTemp.size() > 0){
					handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
				}else {//未通过列表为空，重新请求
					if(!initPublishFail){
						// 主处刷新
						Animation refreshAnimation = AnimationUtils.loadAnimation(context,
								R.anim.refresh_anim);
						LinearInterpolator refreshLin = new LinearInterpolator();
						refreshAnimation.setInterpolator(refreshLin);
						refreshImageView.startAnimation(refreshAnimation);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
					}
					initPublishFail = true;
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
				}
				
			}
		});
		
		// Reselecting the failed tab repeats the logic of its normal view.
		editPublishFailPressedTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>++++++editPublishFailPressedTextView onClick>>>>");
				editPublishedNormalTextView.setVisibility(View.VISIBLE);
				editPublishedPressedTextView.setVisibility(View.INVISIBLE);
				editToPublishNormalTextView.setVisibility(View.VISIBLE);
				editToPublishPressedTextView.setVisibility(View.INVISIBLE);
				editPublishFailNormalTextView.setVisibility(View.INVISIBLE);
				editPublishFailPressedTextView.setVisibility(View.VISIBLE);
				
				currentType = 2;
				//如果未通过的列表不为空的话，那么直接加载本地的缓存
				if(starPlanEditPublishFailArrayListTemp != null && starPlanEditPublishFailArrayListTemp.size() > 0){
					handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
				}else {//未通过列表为空，重新请求
					if(!initPublishFail){
						// 主处刷新
						Animation refreshAnimation = AnimationUtils.loadAnimation(context,
								R.anim.refresh_anim);
						LinearInterpolator refreshLin = new LinearInterpolator();
						refreshAnimation.setInterpolator(refreshLin);
						refreshImageView.startAnimation(refreshAnimation);
						
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						refreshImageView.setVisibility(View.VISIBLE);
					}
					initPublishFail = true;
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
				}
			}
		});
		
		
		// 若刷新失败，点击重新刷新
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation refreshAnimation = AnimationUtils.loadAnimation(
						context, R.anim.refresh_anim);
				LinearInterpolator refreshLin = new LinearInterpolator();
				refreshAnimation.setInterpolator(refreshLin);
				refreshImageView.startAnimation(refreshAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				switch (currentType) {
				case 0:// 第一种；待审核的
					Logger.LOG(TAG, ">>>>==========审核中>>>>");
					if(starPlanEditToPublishArrayListTemp != null && starPlanEditToPublishArrayListTemp.size() > 0){
						starPlanEditToPublishArrayListTemp.clear();
					}
					break;
				case 1:// 已发布的
					Logger.LOG(TAG, ">>>>==========已发布>>>>");
					if(starPlanEditPublishedArrayListTemp != null && starPlanEditPublishedArrayListTemp.size() > 0){
						starPlanEditPublishedArrayListTemp.clear();
					}
					break;
				case 2:// 未通过的
					Logger.LOG(TAG, ">>>>==========未通过>>>>");
					if(starPlanEditPublishFailArrayListTemp != null && starPlanEditPublishFailArrayListTemp.size() > 0){
						starPlanEditPublishFailArrayListTemp.clear();
					}
					break;
				default:
					break;
				}
				
				// Resetting these fields keeps the retry on the first page. The init task also
				// sets `page` to 1 itself.
				page = 1;
				offset = null;
				// When offline, the retry fails at once with the network-error empty state and
				// sends no request.
				if (IdolUtil.checkNet(context)) {
					startInitEditListDataTask(MODE_INIT_REFRESH,currentType);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);// 网络没网
				}
			}
		});

		// Removes dividers and makes the cache colour hint and the selector transparent, so the
		// rows draw their own backgrounds.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
	
		// The adapter keeps the same list object that the handler later clears and refills, so
		// only `notifyDataSetChanged` is needed to show new rows.
		mainPlanStarEditFragmentPublishAdapter = new MainPlanStarEditFragmentPublishAdapter(context,starid,currentType,starPlanEditArrayList);
		listView.setAdapter(mainPlanStarEditFragmentPublishAdapter);
		
		
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// The adapter is marked busy while the user touches or flings the list. When
				// scrolling goes idle, the flag is cleared and the adapter is notified so that
				// visible rows are bound again.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanStarEditFragmentPublishAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainPlanStarEditFragmentPublishAdapter.setBusy(false);
					mainPlanStarEditFragmentPublishAdapter.notifyDataSetChanged();
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
			}
		});

		// Before any data arrives, only pull-down is allowed. The data handlers switch to BOTH
		// once a tab shows 10 or more rows.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					switch (currentType) {
					case 0:// 第一种；待审核的
						Logger.LOG(TAG, ">>>>==========审核中>>>>");
						if(starPlanEditToPublishArrayListTemp != null && starPlanEditToPublishArrayListTemp.size() > 0){
							starPlanEditToPublishArrayListTemp.clear();
						}
						break;
					case 1:// 已发布的
						Logger.LOG(TAG, ">>>>==========已发布>>>>");
						if(starPlanEditPublishedArrayListTemp != null && starPlanEditPublishedArrayListTemp.size() > 0){
							starPlanEditPublishedArrayListTemp.clear();
						}
						break;
					case 2:// 未通过的
						Logger.LOG(TAG, ">>>>==========未通过>>>>");
						if(starPlanEditPublishFailArrayListTemp != null && starPlanEditPublishFailArrayListTemp.size() > 0){
							starPlanEditPublishFailArrayListTemp.clear();
						}
						break;
					default:
						break;
					}
					page = 1;
					offset = null;
					// Pull-down mode means an empty or failed reply only stops the indicator,
					// instead of showing the empty view.
					startInitEditListDataTask(MODE_PULL_DOWN_REFRESH,currentType);// 初始化
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreEditListDataTask(currentType);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			
			}
		});
		
		// The last-item callback only logs, so reaching the end starts nothing unless the user
		// pulls up.
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");
					}

				});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>(){
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				
			}
		});
	
		
		// The first load is for the published tab, because `currentType` starts at 1. When
		// offline, the network-error empty view is shown straight away.
		if (IdolUtil.checkNet(context)) {
			startInitEditListDataTask(MODE_INIT_REFRESH,currentType);// 加载新闻列表
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}
	
	

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The field is set to null after unregistering, so `onDestroy` will not unregister the same
	 * receiver again. The catch absorbs the `IllegalArgumentException` that `unregisterReceiver`
	 * throws for a receiver that is not registered.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		Logger.LOG(TAG, ">>>>>>>>======onDestroyView>>>>>>>>>");
		try {
			if (mainFragmentReceiver != null) {
				context.unregisterReceiver(mainFragmentReceiver);
				mainFragmentReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * This runs only when `onDestroyView` did not already clear the field.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>>>======onDestroy>>>>>>>>>");
		try {
			
			if (mainFragmentReceiver != null) {
				context.unregisterReceiver(mainFragmentReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * This broadcast forces a switch to the pending-review tab. It shows the tab's pressed state
	 * and the spinner, then reloads in init mode whether or not that tab has cached rows.
	 */
	class MainFragmentReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("main_plan_star_edit_news_home_tobe_publish")){
				Logger.LOG(TAG, ">>>>>>>=====main_plan_star_edit_news_home_tobe_publish>>>>>>");
				editPublishedNormalTextView.setVisibility(View.VISIBLE);
				editPublishedPressedTextView.setVisibility(View.INVISIBLE);
				editToPublishNormalTextView.setVisibility(View.INVISIBLE);
				editToPublishPressedTextView.setVisibility(View.VISIBLE);
				editPublishFailNormalTextView.setVisibility(View.VISIBLE);
				editPublishFailPressedTextView.setVisibility(View.INVISIBLE);
				
				// 主处刷新
				Animation refreshAnimation = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				LinearInterpolator refreshLin = new LinearInterpolator();
				refreshAnimation.setInterpolator(refreshLin);
				refreshImageView.startAnimation(refreshAnimation);
				
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				
				// The cache is not cleared here, and `initToPublish` is not set either. A
				// successful reply replaces the cache, while a failure leaves the old rows in it.
				currentType = 0;
				startInitEditListDataTask(MODE_INIT_REFRESH,currentType);//初始化
			}
		}	
	}
	

	/**
	 * Each call starts a new thread. The mode and type are fixed when the task is built, so later
	 * tab changes do not change what this request asks for.
	 */
	public void startInitEditListDataTask(int mode,int type) {
		Logger.LOG(TAG, ">>>>startInitEditListDataTask>>>>>>>>>>>>>");
		InitStarEditListDataTask initStarEditListDataTask = new InitStarEditListDataTask(mode,type);
		initStarEditListDataTask.start();
	}
	
	
	/**
	 * Fetches the first page of one tab. On success it replaces that tab's cache and total.
	 * Otherwise it maps the result to an outcome code chosen by its mode.
	 */
	class InitStarEditListDataTask extends Thread {
		
		private int mode;
		private int type;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public int getType() {
			return type;
		}
		
		public void setType(int type) {
			this.type = type;
		}
		
		public InitStarEditListDataTask(int mode,int type) {
			this.mode = mode;
			this.type = type;
		}

		@Override
		public void run() {
			super.run();

			// Every initial or pull-down request asks for page 1, so the first load-more after it
			// asks for page 2.
			page = 1;
			// The channel id, IMEI and MAC address are read on the worker thread and sent in the
			// request, together with the star id, the stored user id, the tab type, the page and
			// the offset.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			// 记录IMEI,MAC地址
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
		
			StarPlanEditListRequest request = new StarPlanEditListRequest.Builder(
					channelId, 
					imei, 
					mac, 
					starid,
					UserParamSharedPreference.getInstance().getUserId(context),
					type, 
					page,
					offset).create();
			

			restHttpUtil.request(request,new ResponseListener<StarPlanEditListResponse>() {
				@Override
				public void onComplete(StarPlanEditListResponse response) {
					// A null reply and a reply with an empty list are handled the same way.
					// Initial mode gets INIT_NO_RESULT, pull-down gets PULL_TO_REFRESH_NO_RESULT,
					// and any other mode is only logged.
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>StarPlanEditListResponse != null");
						if (response.list != null && response.list.length > 0) {
							// The reply is filed under the tab it was requested for.
							// It replaces that tab's cache and updates that tab's total, which
							// feeds the status line.
							switch (type) {
							case 0://第一种
								Logger.LOG(TAG, ">>>>==========+++++审核中>>>>");
								if(starPlanEditToPublishArrayListTemp != null && starPlanEditToPublishArrayListTemp.size() > 0){
									starPlanEditToPublishArrayListTemp.clear();
								}
								
								for (int i = 0; i < response.list.length; i++) {
									StarPlanEdit starPlanEditSys = response.list[i];
									starPlanEditToPublishArrayListTemp.add(starPlanEditSys);
								}
								
								allcountToPublish = response.allcount;
								Logger.LOG(TAG, ">>>>==========+++++allcountToPublish =="+allcountToPublish);
								break;
								
							case 1://第二种
								Logger.LOG(TAG, ">>>>==========+++++已发布>>>>");
								if(starPlanEditPublishedArrayListTemp != null && starPlanEditPublishedArrayListTemp.size() > 0){
									starPlanEditPublishedArrayListTemp.clear();
								}
								
								for (int i = 0; i < response.list.length; i++) {
									StarPlanEdit starPlanEditUser = response.list[i];
									starPlanEditPublishedArrayListTemp.add(starPlanEditUser);
								}
								allcountPublished = response.allcount;
								Logger.LOG(TAG, ">>>>==========+++++allcountPublished =="+allcountPublished);
								break;
							case 2://第三种
								Logger.LOG(TAG, ">>>>==========+++++未通过>>>>");
								if(starPlanEditPublishFailArrayListTemp != null && starPlanEditPublishFailArrayListTemp.size() > 0){
									starPlanEditPublishFailArrayListTemp.clear();
								}
								for (int i = 0; i < response.list.length; i++) {
									StarPlanEdit starPlanEditMine = response.list[i];
									starPlanEditPublishFailArrayListTemp.add(starPlanEditMine);
								}
								allcountPublishFail = response.allcount;
								Logger.LOG(TAG, ">>>>==========+++++allcountPublishFail =="+allcountPublishFail);
								break;
							default:
								break;
							}
							
							// The message carries no type, so the handler redraws whichever tab
							// `currentType` names when the message arrives.
							handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);

						} else {
							if (mode == MODE_INIT_REFRESH) {// 初始化刷新
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
						}
					} else {
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}

					}

				}

				@Override
				public void onRestException(
						com.ixrivex.android.framework.core.exception.RestException e) {
					switch (e.getCode()) {
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					// 10115 goes to the login page in every mode, without touching the list or the
					// spinner.
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					default:
						if (mode == MODE_INIT_REFRESH) {// 初始化刷新
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {// 下拉刷新
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					}

				}
			});

		}
	}
	
	/**
	 * Starts one thread that asks for the next page of the given tab and appends it to that tab's
	 * cache.
	 */
	public void startLoadMoreEditListDataTask(int type) {
		Logger.LOG(TAG, ">>>>startLoadMoreEditListDataTask>>>>>>>>>>>>>");
		LoadMoreStarEditListDataTask loadMoreStarEditListDataTask = new LoadMoreStarEditListDataTask(type);
		loadMoreStarEditListDataTask.start();
	}
	
	
	/**
	 * Unlike the init task, this task has no mode. Each of its outcomes maps to a LOAD_MORE
	 * message or to the login redirect.
	 */
	class LoadMoreStarEditListDataTask extends Thread {
		
		private int type;
		
		public int getType() {
			return type;
		}
		
		public void setType(int type) {
			this.type = type;
		}
		
		public LoadMoreStarEditListDataTask(int type) {
			this.type = type;
		}
		
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			// 记录IMEI,MAC地址
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			
			// The page is advanced before the request is built. For example, after an initial load
			// `page` is 1, so this asks for page 2.
			page++;
			StarPlanEditListRequest request = new StarPlanEditListRequest.Builder(
					channelId, 
					imei, 
					mac,
					starid,
					UserParamSharedPreference.getInstance().getUserId(context),
					type, 
					page,
					offset).create();
			
			restHttpUtil.request(request,
					new ResponseListener<StarPlanEditListResponse>() {

						@Override
						public void onComplete(StarPlanEditListResponse response) {
							if (response != null) {
								Logger.LOG(TAG, ">>>>>>StarPlanEditListResponse != null");

								// The rows are appended to the tab cache rather than replacing it.
								// The tab's total stays as the first-page reply set it.
								if (response.list != null	&& response.list.length > 0) {
									switch (type) {
									case 0://第一种
										Logger.LOG(TAG, ">>>>==========+++++审核中>>>>");
										for (int i = 0; i < response.list.length; i++) {
											StarPlanEdit starPlanEditSys = response.list[i];
											starPlanEditToPublishArrayListTemp.add(starPlanEditSys);
										}
										break;
									case 1://第二种
										Logger.LOG(TAG, ">>>>==========+++++已发布>>>>");
										for (int i = 0; i < response.list.length; i++) {
											StarPlanEdit starPlanEditUser = response.list[i];
											starPlanEditPublishedArrayListTemp.add(starPlanEditUser);
										}
										break;
									case 2://第三种
										Logger.LOG(TAG, ">>>>==========+++++未通过>>>>");
										for (int i = 0; i < response.list.length; i++) {
											StarPlanEdit starPlanEditMine = response.list[i];
											starPlanEditPublishFailArrayListTemp.add(starPlanEditMine);
										}
										break;
									default:
										break;
									}
									
									handler.sendEmptyMessage(LOAD_MORE_EDIT_LIST_DATA_DONE);
								} else {
									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								}
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						}

						@Override
						public void onRestException(
								com.ixrivex.android.framework.core.exception.RestException e) {
							// Taking the page back means the next pull-up asks for the same page
							// again. For example, a failed page 2 sets `page` back to 1, and the
							// retry asks for 2.
							page--;
							// Maps server error codes the same way as the init task, but onto the
							// LOAD_MORE variants. 10096 counts as no result, 10097, 10094 and
							// unlisted codes as network errors, and 10098 and 10099 as timeouts.
							switch (e.getCode()) {
							case 10096:
								Logger.LOG(TAG,
										">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10097:
								Logger.LOG(TAG,
										">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10094:
								Logger.LOG(TAG,
										">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10098:
								Logger.LOG(TAG,
										">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10099:
								Logger.LOG(TAG,
										">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10115:
								Logger.LOG(TAG,
										">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							}

						}
					});
	
		}
	}
	

	/**
	 * A static nested class that holds the fragment through `WeakReferenceHandler`. It forwards
	 * each message, along with the fragment it names, to `doHandlerStuff`.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainPlanStarEditFragmentPublish> {
		public myHandler(MainPlanStarEditFragmentPublish reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanStarEditFragmentPublish reference,	Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	
}
