/*
 * Shows a paged list of edited news items awaiting audit for one star id, fetched from a REST API
 * on worker threads, and lets the user approve or shield an item through dialogs. Worker tasks
 * append fetched items to starPlanNewsItemArrayListTemp and post a message code to handler;
 * doHandlerStuff then copies Temp into starPlanNewsItemArrayList, which the adapter holds, and
 * updates the pull-to-refresh view, spinner and empty view. The fields page and sysTime are shared
 * by the tasks, and page is advanced or reset depending on whether a load-more, pull-down or retry
 * ran. A broadcast receiver opens the approve or shield dialog, and on a confirm action removes
 * the item locally before starting a status-change request. Views, the adapter and the receiver
 * must be set up before the first load starts at the end of onViewCreated.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanEditNewsAuditListRequest;
import com.ixrivex.android.apis.StarPlanEditNewsAuditListResponse;
import com.ixrivex.android.apis.StarPlanEditNewsChangeStatusRequest;
import com.ixrivex.android.apis.StarPlanEditNewsChangeStatusResponse;
import com.ixrivex.android.apis.bean.StarPlanEditNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 发布新闻审核列表Fragment
 */
public class MainPlanStarEditNewsListAuditFragment extends Fragment {

	/**
	 * TAG
	 */
	private static final String TAG = "MainPlanStarEditNewsListAuditFragment";
	
	/**
	 * context
	 */
	private Context context;

	/**
	 * 屏幕宽度
	 */
	private int deviceWidth;

	/**
	 * 屏幕高度
	 */
	private int deviceHeight;

	/**
	 * 屏幕像素密度
	 */
	private float density;
	
	/**
	 * ImageLoader
	 */
	private ImageManager imageManager;
		
	/**
	 * 参数来源
	 */
	private int from = FROM_MAIN_PLAN_STAR_EDITNEWSLIST_AUDITFRAGMENT;//标识来自哪个activity，或者fragement
	
	/**
	 * 从哪个Fragment过来
	 */
	public static final int FROM_MAIN_PLAN_STAR_EDITNEWSLIST_AUDITFRAGMENT = 14001;//自己
	
	/**
	 * Value of the "from" extra in confirm broadcasts for which the receiver still removes the
	 * item from the local list but starts no status-change request.
	 */
	public static final int FROM_MAIN_PLAN_STAR_NEWS = 14008;//新闻
	

	/**
	 * 用户未登陆
	 */
	private static final int USER_UN_LOGIN = 14;
	
	
	/**
	 * 状态模式-审核通过
	 */
	public static final int NEWS_STATUS_MODE_AUDIT_APPROVE = 100840;
	
	/**
	 * 状态模式-审核屏蔽
	 */
	public static final int NEWS_STATUS_MODE_AUDIT_SHIELD = 100841;
	
	/**
	 * Set by the approve or shield confirm branch of MainReceiver just before a status-change task
	 * starts; the task copies it into statusMode to decide which done or fail message to post.
	 */
	private int newsStatusMode = NEWS_STATUS_MODE_AUDIT_SHIELD;
	
	/**
	 * 要获取的页数，默认值是1
	 */
	private int page = 1;
	
	/**
	 * 每页显示的新闻条数，默认是10条
	 */
	private int count = 10;
		
	/**
	 * 当前模式
	 */
	private int currentMode = 10;
	
	/**
	 * 初始化模式-刷新
	 */
	private static final int MODE_INIT_REFRESH = 10;
	
	/**
	 * 下拉刷新模式-刷新
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * 星球ID
	 */
	private int starid;
	
	
	/**
	 * Server time from the most recent init or pull-down response, stored even when that response
	 * has no items; it is still null when the adapter is built, and reaches the adapter later
	 * through setSysTime.
	 */
	private String sysTime;
	
	/**
	 * PullToRefreshListView
	 */
	private PullToRefreshListView pullToRefreshListView;
	
	/**
	 * ListView
	 */
	private ListView listView;
	
	/**
	 * MainPlanStarEditNewsListAuditFragmentListAdapter
	 */
	private MainPlanStarEditNewsListAuditFragmentListAdapter mainPlanStarEditNewsListAuditFragmentListAdapter;
	
	/**
	 * starPlanNewsItemArrayList
	 */
	private ArrayList<StarPlanEditNews> starPlanNewsItemArrayList = new ArrayList<StarPlanEditNews>();
	
	/**
	 * starPlanNewsItemArrayListTemp
	 */
	private ArrayList<StarPlanEditNews> starPlanNewsItemArrayListTemp = new ArrayList<StarPlanEditNews>();
			
	/**
	 * MainPlanStarEditNewsListAuditFragmentAuditApproveDialog
	 */
	private MainPlanStarEditNewsListAuditFragmentAuditApproveDialog mainPlanStarEditNewsListAuditFragmentAuditApproveDialog;
	
	/**
	 * MainPlanStarEditNewsListAuditFragmentAuditShieldDialog
	 */
	private MainPlanStarEditNewsListAuditFragmentAuditShieldDialog mainPlanStarEditNewsListAuditFragmentAuditShieldDialog;

	
	/**
	 * MainReceiver
	 */
	private MainReceiver mainReceiver;
	
	
	/**
	 * RestHttpUtil
	 */
	private RestHttpUtil restHttpUtil;
	
	/**
	 * emptyView
	 */
	private View emptyView;
	
	/**
	 * emptyImageView
	 */
	private ImageView emptyImageView;
	
	/**
	 * emptyTextView
	 */
	private TextView emptyTextView;
	
	/**
	 * errorLinearLayout
	 */
	private LinearLayout errorLinearLayout;
	
	/**
	 * refreshImageView
	 */
	private ImageView refreshImageView;
	
	/**
	 * transparentLinearLayout
	 */
	private LinearLayout transparentLinearLayout;
	
	/**
	 * A message with this code must carry a data Bundle whose "msg_data" string is shown as a
	 * toast.
	 */
	public static final int TOAST_MESSAGE = 1881;
	
	/**
	 * Outcome codes for MODE_INIT_REFRESH requests; INIT_NETWORK_ERROR is also posted directly by
	 * onViewCreated and by the error-layout retry when IdolUtil.checkNet reports no network.
	 */
	private static final int INIT_NEWS_LIST_DATA_DONE = 170041;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NO_RESULT = 1077;

	
	/**
	 * Posted for pull-down requests that fail with server response or request timeout codes 10098
	 * or 10099.
	 */
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	
	
	/**
	 * Outcome codes posted by LoadMoreNewsListDataTask; LOAD_MORE_NETWORK_ERROR is also posted by
	 * onPullUpToRefresh when there is no network, in which case page was never advanced.
	 */
	private static final int LOAD_MORE_NEWS_LIST_DATA_DONE = 170048;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	
	/**
	 * Pull-down outcomes for an empty or null response or server error, and for network failures.
	 */
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	

	/**
	 * 状态修改显示结果类型 -成功
	 */
	private static final int NEWS_STATUS_CHANGE_APPROVE_DONE = 140071;
	
	/**
	 * 状态修改显示结果类型 -通过-失败
	 */
	private static final int NEWS_STATUS_CHANGE_APPROVE_FAIL = 140074;
	
	/**
	 * 状态修改显示结果类型 -屏蔽-成功
	 */
	private static final int NEWS_STATUS_CHANGE_SHIELD_DONE = 140078;
	
	/**
	 * 状态修改显示结果类型 -屏蔽-失败
	 */
	private static final int NEWS_STATUS_CHANGE_SHIELD_FAIL = 140079;

	
	/**
	 * Static nested class, so it keeps no implicit reference to the fragment; the fragment is
	 * handed in through the constructor and given back to handleMessage by the base class.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarEditNewsListAuditFragment> {  
        public myHandler(MainPlanStarEditNewsListAuditFragment fragment) {
        	super(fragment);  
        } 
  
        @Override
        public void handleMessage(MainPlanStarEditNewsListAuditFragment fragment, Message msg) {  
        	// All message handling is delegated so the switch can read and change the fragment's
        	// fields directly.
        	fragment.doHandlerStuff(msg);
        }  
	}  
	
	/**
	 * Created with the fragment instance and shared by every worker task, the receiver and
	 * onViewCreated; all view updates caused by network results go through it.
	 */
	myHandler handler = new myHandler(this);  
	
	/**
	 * Dispatches on msg.what; every branch that ends a pull calls onRefreshComplete so the
	 * pull-to-refresh header or footer stops showing progress. Unknown codes fall to default and
	 * are ignored.
	 */
	public void doHandlerStuff(Message msg){
		
		switch (msg.what) {
		

		case TOAST_MESSAGE:
		{
			Logger.LOG(TAG, ">>>>==========提示信息>>>>");
			Bundle msgDataBundle = msg.getData();
			// The bundle is read under the "msg_data" key; senders must use that key for the toast
			// to show text.
			String msgData = msgDataBundle.getString("msg_data");
			
			UIHelper.ToastMessage(context, msgData);	
		}
		break;
		
		
		/**分割线***/
		case USER_UN_LOGIN:
		{
			Logger.LOG(TAG, ">>>>==========用户未登录>>>>");
			
			// Both list tasks post this for error code 10115, whichever mode was running.
			IdolUtil.jumpTouserMainWelLogin();	
		}
		break;
			
			/***分割线**********************/
			//初始化时
		case INIT_NEWS_LIST_DATA_DONE:
		{
			Logger.LOG(TAG, ">>>>==========加载新闻列表数据>>>>");
			
			// A first page shorter than 10 items means nothing more can be loaded, so only
			// pull-down is allowed; for example 7 items gives PULL_FROM_START, while 10 items
			// gives BOTH and enables pull-up. The 10 matches the default count per page.
			if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() < 10){
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);	
			}else{
				pullToRefreshListView.setMode(Mode.BOTH);	
			}
			
			// The adapter holds this same list object, so it is cleared and refilled from Temp
			// rather than replaced, keeping the two lists identical in content.
			if(null != starPlanNewsItemArrayList && starPlanNewsItemArrayList.size() != 0){
				starPlanNewsItemArrayList.clear();
			}	
			
			
			if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
				for(int index = 0;index < starPlanNewsItemArrayListTemp.size(); index++){
					StarPlanEditNews mStarPlanEditNews = starPlanNewsItemArrayListTemp.get(index);
					starPlanNewsItemArrayList.add(mStarPlanEditNews);	
				}
			}	
							
			// sysTime was written by the response callback before this message was posted, so the
			// adapter receives the value from the same response as the items.
			mainPlanStarEditNewsListAuditFragmentListAdapter.setSysTime(sysTime);
			mainPlanStarEditNewsListAuditFragmentListAdapter.setStarPlanNewsItemArrayList(starPlanNewsItemArrayList);
			mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
			
			// Jump back to the first row so a refreshed list does not stay scrolled at an old
			// position.
			listView.setSelection(0);
			
			//刷新图标动画
			refreshImageView.clearAnimation();
			// The spinner started in onViewCreated or by the retry click is stopped and the list
			// shown only once a result arrives.
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			// Call onRefreshComplete when the list has been refreshed.
			pullToRefreshListView.onRefreshComplete();			
		}
		break;
		// Shows the error empty view with only pull-down enabled; tapping errorLinearLayout inside
		// it restarts an init request.
		case INIT_NETWORK_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);	
			pullToRefreshListView.setEmptyView(emptyView);
    		
    		imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
    		emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			
    		// The adapter is refreshed so an empty list lets the pull-to-refresh view show the
    		// attached empty view.
    		mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
			// Call onRefreshComplete when the list has been refreshed.
			pullToRefreshListView.onRefreshComplete();
			//刷新图标动画
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
		break;
		// If items are already on screen they are kept and only a toast is shown; with an empty
		// list the same error view as INIT_NETWORK_ERROR is used.
		case INIT_TIMEOUT_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			
			if(null != starPlanNewsItemArrayList && starPlanNewsItemArrayList.size() > 0){
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
			}else{
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);	
				pullToRefreshListView.setEmptyView(emptyView);
        		
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				
				mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
				// Call onRefreshComplete when the list has been refreshed.
				pullToRefreshListView.onRefreshComplete();
				//刷新图标动画
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			}
			
		}
		break;
		// Used for an empty or null response and for server error 10096 during init; the empty
		// view shows the "nothing to audit" text instead of the network error text.
		case INIT_NO_RESULT:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，没有返回数据>>>>");
			
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);	
			pullToRefreshListView.setEmptyView(emptyView);
    		// A different image from the network error case, so the user can tell an empty result
    		// from a failed request.
    		imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
    		emptyTextView.setText(context.getResources().getString(R.string.edit_profile_publish_news_audit_empty));
    		
    		mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
            
			
			// Call onRefreshComplete when the list has been refreshed.
			pullToRefreshListView.onRefreshComplete();
			//刷新图标动画
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
		break;
		
			/***分割线**********************/
			//下拉刷新
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
		}
		break;
		// An empty pull-down result keeps the items already shown; Temp is only cleared when the
		// returned array has at least one item.
		case PULL_TO_REFRESH_NO_RESULT:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			

		}
		break;
		// Posted when checkNet fails before a pull-down or when its request fails with a
		// network-type code.
		case ON_REFRESH_NETWORK_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
		}
		break;

			/***分割线**********************/
			//加载更多
		case LOAD_MORE_NEWS_LIST_DATA_DONE:
		{
			Logger.LOG(TAG, ">>>>=========更多新闻列表数据>>>>");
			
			// A load-more that returned items keeps pull-up enabled, whatever the size of the
			// page.
			pullToRefreshListView.setMode(Mode.BOTH);	
			
			if(null != starPlanNewsItemArrayList && starPlanNewsItemArrayList.size() != 0){
				starPlanNewsItemArrayList.clear();
			}	
			
			
			if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
				for(int index = 0;index < starPlanNewsItemArrayListTemp.size(); index++){
					StarPlanEditNews mStarPlanEditNews = starPlanNewsItemArrayListTemp.get(index);
					starPlanNewsItemArrayList.add(mStarPlanEditNews);	
				}
			}	
							
			
			mainPlanStarEditNewsListAuditFragmentListAdapter.setStarPlanNewsItemArrayList(starPlanNewsItemArrayList);
			mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
					
			
			//刷新图标动画
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			// Call onRefreshComplete when the list has been refreshed.
			pullToRefreshListView.onRefreshComplete();			
		}
		break;
		// Only ends the pull and toasts; the list is left as it was.
		case LOAD_MORE_NETWORK_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
		}
		break;
		// Posted for codes 10098 and 10099 during load-more; page has already been given back in
		// onRestException.
		case LOAD_MORE_TIMEOUT_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
		}
		break;
		// The pull just ends; pull-up stays enabled.
		case LOAD_MORE_NO_RESULT:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			
			pullToRefreshListView.onRefreshComplete();
		}
		break;
		
			/***分割线*********/
		case NEWS_STATUS_CHANGE_APPROVE_DONE:
		{
			Logger.LOG(TAG, ">>>>==========news_status_change_approve_done>>>>");
			
		}
		break;
		
		case NEWS_STATUS_CHANGE_APPROVE_FAIL:
		{
			Logger.LOG(TAG, ">>>>==========news_status_change_approve_fail>>>>");
			
			// Only a toast is shown; the item removed by the receiver is not put back into the
			// list.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_news_audit_approve_fail));
		}
		break;
		
		// Like the approve case, the shielded item was already removed locally before the request
		// ran.
		case NEWS_STATUS_CHANGE_SHIELD_DONE:
		{
			Logger.LOG(TAG, ">>>>==========news_status_change_shield_done>>>>");
			
		}
		break;
		
		case NEWS_STATUS_CHANGE_SHIELD_FAIL:
		{
			Logger.LOG(TAG, ">>>>==========news_status_change_shield_fail>>>>");
			
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_news_audit_shield_fail));
		}
		break;
		
		default:
			break;
		}
	
		
	}
	
	/**
	 * newInstance constructor for creating fragment with arguments
	 */
	public static MainPlanStarEditNewsListAuditFragment newInstance() {
		// Without arguments starid keeps its default of 0, which is then used in every request.
		MainPlanStarEditNewsListAuditFragment fragment = new MainPlanStarEditNewsListAuditFragment();
		return fragment;
	}
	
	/**
	 * newInstance constructor for creating fragment with arguments
	 */
	public static MainPlanStarEditNewsListAuditFragment newInstance(Bundle fragementArgs) {
		// The bundle is read in onViewCreated under the key "starid".
		MainPlanStarEditNewsListAuditFragment fragment = new MainPlanStarEditNewsListAuditFragment();
		fragment.setArguments(fragementArgs);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching to container; the fragment manager adds the returned view
		// itself.
		return inflater.inflate(R.layout.main_fragment_tab_plan_edit_news_list_fragment_audit, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);	
		
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>");
		
		
		// The application context is used to register the receiver. onDestroyView must unregister
		// with this same context.
		this.context = getActivity().getApplicationContext();
		
		// Density and screen size are only read here and passed to the adapter's constructor.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;	
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();//屏幕的宽度
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();//屏幕的高度		
		
		imageManager = IdolApplication.getImageLoader();
		
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		
		if(getArguments() != null){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() != null>>>>>>");
			// Bundle.getInt returns 0 when the key is missing.
			starid = getArguments().getInt("starid");
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() == null>>>>>>");
		}

		pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_transparent);

		// Both dialogs are built once and reused; the receiver sets _id and status on the right
		// dialog before each show.
		mainPlanStarEditNewsListAuditFragmentAuditApproveDialog = new MainPlanStarEditNewsListAuditFragmentAuditApproveDialog.Builder(getActivity(), this).create();
		mainPlanStarEditNewsListAuditFragmentAuditShieldDialog = new MainPlanStarEditNewsListAuditFragmentAuditShieldDialog.Builder(getActivity(), this).create();

		
		
		// The spinner runs and the list stays hidden until the first handler message for the init
		// request is processed.
		Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator refreshlin = new LinearInterpolator();
		refreshAnimation.setInterpolator(refreshlin);
		refreshImageView.startAnimation(refreshAnimation);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		

		
		
		/**
		 * 设置EmptyView
		 */
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		// emptyView is inflated with no parent; it is only attached to the list by setEmptyView in
		// the init error and no-result cases.
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);	
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Retry from the error layout: restarts the spinner, hides the list and runs a fresh init
		// from page 1.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
	    		LinearInterpolator refreshlin = new LinearInterpolator();
	    		refreshAnimation.setInterpolator(refreshlin);
	    		refreshImageView.startAnimation(refreshAnimation);
	    		refreshImageView.setVisibility(View.VISIBLE);
	    		pullToRefreshListView.setVisibility(View.INVISIBLE);
	    		
	    		if(IdolUtil.checkNet(context)){
									
					
					// Temp is cleared before the request so the init result replaces the old items
					// instead of being appended; the visible list is cleared later by the handler
					// when data arrives.
					if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
						starPlanNewsItemArrayListTemp.clear();
					}
					
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					
					startInitNewsListDataTask(MODE_INIT_REFRESH);
				}else{
					// Without network the error view is shown again right away, with the spinner
					// stopped by the handler branch.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);	
				}				
				
			}
		});
		
		// The inner ListView is configured directly because divider, cache color and selector
		// belong to ListView, not the pull-to-refresh wrapper.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0x00000000); 	//设置拖动列表的时候防止出现黑色背影
		listView.setSelector(new ColorDrawable(0x00000000)); //去除ListView被选中时的边框  
		
		
		// The adapter receives the same list object the handler later clears and refills; sysTime
		// is still null here because no request has run yet.
		mainPlanStarEditNewsListAuditFragmentListAdapter = new MainPlanStarEditNewsListAuditFragmentListAdapter(context, starid, sysTime, starPlanNewsItemArrayList, density, deviceWidth, deviceHeight);
		listView.setAdapter(mainPlanStarEditNewsListAuditFragmentListAdapter);
		

		
		
		// Only pull-down is allowed until a full first page arrives and the handler switches the
		// mode to BOTH.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
			
				// When the network check fails no request is made and the handler only ends the
				// pull and toasts.
				if(IdolUtil.checkNet(context)){
				
					// Temp is cleared and page reset to 1 only when page 1 arrives, so a failed
					// refresh keeps the items already loaded.
					currentMode = MODE_PULL_DOWN_REFRESH;
					
					startInitNewsListDataTask(MODE_PULL_DOWN_REFRESH);
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);	
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				
				// page is advanced inside LoadMoreNewsListDataTask, not here, so a failed network
				// check leaves it unchanged.
				if(IdolUtil.checkNet(context)){				
											
					startLoadMoreNewsListDataTask();
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);	
				}
			}
		});
		
		// Only logs; loading more happens through the pull-up callback, not when the last row
		// becomes visible.
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
			
		
		// Only logs pull events; state and direction are not used.
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
				Logger.LOG(TAG, ">>>>onPullEvent>>>>");
			}
		});	
		
	
		
		//注册广播接收器
		IntentFilter mIntentFilter = new IntentFilter();
		// The "ask" actions open a dialog and the "confirm" actions update the list and start the
		// status change; all four are handled by MainReceiver.
		mIntentFilter.addAction("main_edit_news_audit_approve");//审核通过-询问弹出框
		mIntentFilter.addAction("main_edit_news_audit_approve_confirm");//审核通过-确认
		
		mIntentFilter.addAction("main_edit_news_audit_shield");//审核屏蔽-询问弹出框
		mIntentFilter.addAction("main_edit_news_audit_shield_confirm");//审核屏蔽-确认
		
		mainReceiver = new MainReceiver();
		// From API 33 the RECEIVER_NOT_EXPORTED flag stops other apps from sending these actions;
		// on older versions a permission from IdolBroadcastConfig is required of senders instead,
		// and the null scheduler runs onReceive on the main thread.
		if(Build.VERSION.SDK_INT >= 33){
			this.context.registerReceiver(mainReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
		}else{
			this.context.registerReceiver(mainReceiver, mIntentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		
		
		// The first load starts only after the receiver is registered and all views exist.
		if(IdolUtil.checkNet(context)){
			startInitNewsListDataTask(MODE_INIT_REFRESH);
		}else{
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
	 * Unregisters from the same application context used to register, and nulls the field so
	 * onDestroy does not unregister a second time.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		try{
			if(mainReceiver != null){
				this.context.unregisterReceiver(mainReceiver);
				mainReceiver = null;
			}
		}catch(Exception e){
			// Unregistering a receiver that is not registered throws, which is caught here instead
			// of crashing the fragment teardown.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		try{
			
			// Only reached with a non-null receiver when onDestroyView did not clear it, for
			// example when its unregister threw before the field was nulled.
			if(mainReceiver != null){
				this.context.unregisterReceiver(mainReceiver);	
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	
	/**
	 * 设置半透明背景可见性
	 * @param visibility 可见性
	 */
	public void setTransparentBgVisibility(int visibility){
		// The receiver shows this overlay before opening either dialog.
		transparentLinearLayout.setVisibility(visibility);
	}
	
	/**
	 * 初始化新闻数据任务
	 * @param mode 模式
	 */
	public void startInitNewsListDataTask(int mode){
		Logger.LOG(TAG, ">>>>>>++++++startInitNewsListDataTask>>>>>>>>>>>>>");
		new InitNewsListDataTask(mode).start();
	}
	
	/**
	 * 加载更多新闻数据任务
	 */
	public void startLoadMoreNewsListDataTask(){
		// Each call starts a new thread that advances page before building its request.
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreNewsListDataTask>>>>>>>>>>>>>");
		new LoadMoreNewsListDataTask().start();
	}
	
	/**
	 * 状态修改（审核通过、屏蔽）数据任务
	 * @param statusMode 状态类型
	 * @param starid 星球id
	 * @param _id 文章_id
	 * @param status 状态
	 * @param returnText 屏蔽原因
	 */
	public void startInitNewsChangeStatusDataTask(int statusMode, int starid, String _id, int status, String returnText){
		Logger.LOG(TAG, ">>>>>>++++++startInitNewsChangeStatusDataTask>>>>>>>>>>>>>");
		// statusMode only selects which done or fail message is posted; the server request uses
		// starid, _id, status and returnText.
		new InitNewsChangeStatusDataTask(statusMode, starid, _id, status, returnText).start();
	}


	/**
	 * 关闭软键盘
	 * @param view view
	 */
    public void closeInputMethod(View view){
    	
        // Hides the keyboard for the window that the given view is attached to.
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);  
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    /**
     * 打开软键盘
     */
    public void openInputMethod(){
    	InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);  
    	// Toggles the keyboard rather than forcing it open; called after the shield dialog is
    	// shown with its focus flags cleared.
    	inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
	
	/**
	 * MainReceiver
	 */
	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context contex, Intent intent) {
			
			// Ask step for approval: shows the overlay and the approve dialog for the given _id
			// and status, with no list change or request yet.
			if(intent.getAction().equals("main_edit_news_audit_approve")){//审核通过-询问弹出框
				Logger.LOG(TAG, ">>>>>>>=====main_edit_news_audit_approve>>>>>>");
									
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundle.getString("_id");
				    int status = bundle.getInt("status");
				    
				    Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					Logger.LOG(TAG, ">>>>>>++++++status ==" +  status);
				    
				    setTransparentBgVisibility(View.VISIBLE);
				    mainPlanStarEditNewsListAuditFragmentAuditApproveDialog.set_id(_id);
				    mainPlanStarEditNewsListAuditFragmentAuditApproveDialog.setStatus(status);
				    mainPlanStarEditNewsListAuditFragmentAuditApproveDialog.show();	
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}		
					
			}else if(intent.getAction().equals("main_edit_news_audit_approve_confirm")){//审核通过-确认
				Logger.LOG(TAG, ">>>>>>>=====main_edit_news_audit_approve_confirm>>>>>>");
				
				
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundle.getString("_id");
				    int status = bundle.getInt("status");
				    int from = bundle.getInt("from");
				    
				    Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					Logger.LOG(TAG, ">>>>>>++++++status ==" +  status);
					Logger.LOG(TAG, ">>>>>>++++++from ==" +  from);
					
					newsStatusMode = NEWS_STATUS_MODE_AUDIT_APPROVE;
					
					// Matches by _id ignoring case and removes by index, skipping entries whose
					// _id is null.
					if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
						for(int index = 0;index < starPlanNewsItemArrayListTemp.size(); index++){
							StarPlanEditNews mStarPlanEditNews = starPlanNewsItemArrayListTemp.get(index);
							if(null != mStarPlanEditNews && null != mStarPlanEditNews.get_id()
									&& mStarPlanEditNews.get_id().equalsIgnoreCase(_id)){
								starPlanNewsItemArrayListTemp.remove(index);
							}
							
						}
					}
					
					// The visible list is rebuilt from Temp so the removed item disappears from
					// the adapter at once.
					if(null != starPlanNewsItemArrayList && starPlanNewsItemArrayList.size() > 0){
						starPlanNewsItemArrayList.clear();
					}	
					
					if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
						for(int index = 0;index < starPlanNewsItemArrayListTemp.size(); index++){
							StarPlanEditNews mStarPlanEditNews = starPlanNewsItemArrayListTemp.get(index);
							starPlanNewsItemArrayList.add(mStarPlanEditNews);	
						}
					}
					
					mainPlanStarEditNewsListAuditFragmentListAdapter.setSysTime(sysTime);
					mainPlanStarEditNewsListAuditFragmentListAdapter.setStarPlanNewsItemArrayList(starPlanNewsItemArrayList);
					mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
								
					//刷新图标动画
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					// Call onRefreshComplete when the list has been refreshed.
					pullToRefreshListView.onRefreshComplete();	
										
					// A missing "from" extra reads as 0 and goes to the last branch, which only
					// logs; if checkNet fails no request is sent and no message follows.
					if(from == FROM_MAIN_PLAN_STAR_EDITNEWSLIST_AUDITFRAGMENT){
						Logger.LOG(TAG, ">>>>>>++++++from == from_main_plan_star_editnewslist_auditfragment>>>>>>");
									
						if(IdolUtil.checkNet(context)){
							// Approval sends no reason text, so returnText is null.
							startInitNewsChangeStatusDataTask(newsStatusMode, starid, _id, status, null);
						}
					}else if( from == FROM_MAIN_PLAN_STAR_NEWS ){//新闻
						Logger.LOG(TAG, ">>>>>>++++++from == from_main_plan_star_news>>>>>>");
						
					}else{
						Logger.LOG(TAG, ">>>>>>++++++from == error>>>>>>");
					}			
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				
			}else if(intent.getAction().equals("main_edit_news_audit_shield")){//审核屏蔽-询问弹出框
				Logger.LOG(TAG, ">>>>>>>=====main_edit_news_audit_shield>>>>>>");
				
	
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundle.getString("_id");
				    int status = bundle.getInt("status");			       		  
				    
				    Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					Logger.LOG(TAG, ">>>>>>++++++status ==" +  status);
				    
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarEditNewsListAuditFragmentAuditShieldDialog.set_id(_id);
					mainPlanStarEditNewsListAuditFragmentAuditShieldDialog.setStatus(status);
					mainPlanStarEditNewsListAuditFragmentAuditShieldDialog.show();
					
					// Clearing these flags after show lets the dialog window take focus and
					// interact with the input method.
					mainPlanStarEditNewsListAuditFragmentAuditShieldDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					// Asks for the keyboard to be visible and the dialog window to resize around
					// it.
					mainPlanStarEditNewsListAuditFragmentAuditShieldDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);					

				    openInputMethod();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}			
			}else if(intent.getAction().equals("main_edit_news_audit_shield_confirm")){//审核屏蔽-确认
				Logger.LOG(TAG, ">>>>>>>=====main_edit_news_audit_shield_confirm>>>>>>");
				
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundle.getString("_id");
				    int status = bundle.getInt("status");
				    // The shield reason, passed on unchanged; null if the extra is missing.
				    String returnText = bundle.getString("returnText");
				    int from = bundle.getInt("from");
				    
				    Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					Logger.LOG(TAG, ">>>>>>++++++status ==" +  status);
					Logger.LOG(TAG, ">>>>>>++++++returnText ==" +  returnText);
					Logger.LOG(TAG, ">>>>>>++++++from ==" +  from);
					
					newsStatusMode = NEWS_STATUS_MODE_AUDIT_SHIELD;
					
					if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
						for(int index = 0;index < starPlanNewsItemArrayListTemp.size(); index++){
							StarPlanEditNews mStarPlanEditNews = starPlanNewsItemArrayListTemp.get(index);
							if(null != mStarPlanEditNews && null != mStarPlanEditNews.get_id()
									&& mStarPlanEditNews.get_id().equalsIgnoreCase(_id)){
								starPlanNewsItemArrayListTemp.remove(index);
							}
							
						}
					}
					
					if(null != starPlanNewsItemArrayList && starPlanNewsItemArrayList.size() > 0){
						starPlanNewsItemArrayList.clear();
					}	
					
					if(null != starPlanNewsItemArrayListTemp && starPlanNewsItemArrayListTemp.size() > 0){
						for(int index = 0;index < starPlanNewsItemArrayListTemp.size(); index++){
							StarPlanEditNews mStarPlanEditNews = starPlanNewsItemArrayListTemp.get(index);
							starPlanNewsItemArrayList.add(mStarPlanEditNews);	
						}
					}
					
					
					mainPlanStarEditNewsListAuditFragmentListAdapter.setSysTime(sysTime);
					mainPlanStarEditNewsListAuditFragmentListAdapter.setStarPlanNewsItemArrayList(starPlanNewsItemArrayList);
					mainPlanStarEditNewsListAuditFragmentListAdapter.notifyDataSetChanged();
								
					//刷新图标动画
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					// Call onRefreshComplete when the list has been refreshed.
					pullToRefreshListView.onRefreshComplete();	
										
					if(from == FROM_MAIN_PLAN_STAR_EDITNEWSLIST_AUDITFRAGMENT){
						Logger.LOG(TAG, ">>>>>>++++++from == from_main_plan_star_editnewslist_auditfragment>>>>>>");
									
						if(IdolUtil.checkNet(context)){
							startInitNewsChangeStatusDataTask(newsStatusMode, starid, _id, status, returnText);
						}
					}else if( from == FROM_MAIN_PLAN_STAR_NEWS ){//新闻
						Logger.LOG(TAG, ">>>>>>++++++from == from_main_plan_star_news>>>>>>");
						
					}else{
						Logger.LOG(TAG, ">>>>>>++++++from == error>>>>>>");
					}			
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}	
			}
			
		}
		
		
	}
	
	
	/**
	 * InitNewsListDataTask
	 */
	class InitNewsListDataTask extends Thread{
		
		private int mode;
		
		public InitNewsListDataTask(int mode) {
			this.mode = mode;
		}
		
		/**
		 * super.run() does nothing here because the thread was created without a Runnable.
		 */
		public void run() {
			super.run();
			
			
			// Channel id, IMEI and MAC are sent with every request built in this file.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);					
			// Callers set page to 1 before an init. A pull-down refresh asks for page 1 and resets
			// page only when it succeeds.
			Logger.LOG(TAG, ">>>>>page ==" + page);
			
			// Pull-down always asks for page 1 whatever page holds; for example after two
			// load-mores page is 3, a pull-down requests page 1, and page becomes 1 only if items
			// come back.
			StarPlanEditNewsAuditListRequest starPlanEditNewsAuditListRequest = new StarPlanEditNewsAuditListRequest
					.Builder(channelId, imei, mac, starid, mode == MODE_PULL_DOWN_REFRESH ? 1 : page, count)
					.create();
			
			restHttpUtil.request(starPlanEditNewsAuditListRequest, new ResponseListener<StarPlanEditNewsAuditListResponse>() {

				@Override
				public void onComplete(StarPlanEditNewsAuditListResponse response) {
					
					if(response != null){
						StarPlanEditNews[] starPlanNewsItemArray = response.list;
						// Stored before the item check, so an empty response still updates
						// sysTime.
						sysTime = response.sys_time;
						
				    	if(starPlanNewsItemArray != null && starPlanNewsItemArray.length > 0){

				    		// A non-empty pull-down result replaces all loaded pages: Temp is
				    		// cleared and page set back to 1 before the new items are appended.
				    		if(mode == MODE_PULL_DOWN_REFRESH){
				    			starPlanNewsItemArrayListTemp.clear();
				    			page = 1;
				    		}
				    		
				    		ArrayList<StarPlanEditNews> starPlanNewsItemArrayList = new ArrayList<StarPlanEditNews>();
				    		
				    		for(int i=0; i<starPlanNewsItemArray.length; i++){	
				    			starPlanNewsItemArrayList.add(starPlanNewsItemArray[i]);
				    			// Items are appended to Temp; for an init, Temp is empty at this
				    			// point when the retry click cleared it or nothing was loaded
				    			// before.
				    			starPlanNewsItemArrayListTemp.add(starPlanNewsItemArray[i]);
				    			
				    		}
							
				    		handler.sendEmptyMessage(INIT_NEWS_LIST_DATA_DONE);
				    		
				    	}else{
	    					// An empty or null item array is reported as no result for the current
	    					// mode; any other mode value is only logged and no message is sent.
	    					if(mode == MODE_INIT_REFRESH){
	    						handler.sendEmptyMessage(INIT_NO_RESULT);		
	    					}else if(mode == MODE_PULL_DOWN_REFRESH){
	    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);	
	    					}else{
	    						Logger.LOG(TAG, ">>>>mode error>>>>");
	    					}
				    	}
					}else{
						
						// A null response is treated the same as an empty list.
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_NO_RESULT);		
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					
					
				}

				@Override
				public void onRestException(RestException e) {

					int statusCode = e.getCode();//获取状态码
					// Codes 10094, 10097 and any unlisted code map to network error; 10096 maps to
					// no result; 10098 and 10099 map to timeout; 10115 sends the user to login.
					switch (statusCode) {
					case 10094://网络不可用
					{
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_NETWORK_ERROR);	
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					break;
					case 10115://用户没有登陆
					{
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						
						// Not-logged-in ignores mode, so neither the spinner nor the pull state is
						// reset by this branch.
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
					break;
					case 10096://服务器错误
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_NO_RESULT);		
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					break;
					case 10097://网络错误
					{
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_NETWORK_ERROR);	
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					break;
					case 10098://服务器响应超时
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);	
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					break;
					case 10099://服务器请求超时
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);	
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					break;
					default:
					{
						if(mode == MODE_INIT_REFRESH){
    						handler.sendEmptyMessage(INIT_NETWORK_ERROR);	
    					}else if(mode == MODE_PULL_DOWN_REFRESH){
    						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);	
    					}else{
    						Logger.LOG(TAG, ">>>>mode error>>>>");
    					}
					}
					break;
					}

				}
			});
			
		}
	};
	
	/**
	 * LoadMoreNewsListDataTask
	 */
	class LoadMoreNewsListDataTask extends Thread{
		
		public LoadMoreNewsListDataTask() {
		}
		
		public void run() {
			super.run();
			
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
		
			// Each load-more asks for the page after the last one requested; a request that fails
			// gives its page back in onRestException. For example, after an
			// init (page 1) the first pull-up requests page 2 with count 10. Pull-down and the
			// error-layout retry set page back to 1.
			page = page + 1;
			
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);					
			Logger.LOG(TAG, ">>>>>page ==" + page);
			
			StarPlanEditNewsAuditListRequest starPlanEditNewsAuditListRequest = new StarPlanEditNewsAuditListRequest
					.Builder(channelId, imei, mac, starid, page, count)
					.create();
			
			restHttpUtil.request(starPlanEditNewsAuditListRequest, new ResponseListener<StarPlanEditNewsAuditListResponse>() {

				@Override
				public void onComplete(StarPlanEditNewsAuditListResponse response) {
					if(response != null){
						StarPlanEditNews[] starPlanNewsItemArray = response.list;
						
				    	// New items are added to Temp in server order after the existing ones, so
				    	// the handler shows all pages in load order.
				    	if(starPlanNewsItemArray != null && starPlanNewsItemArray.length > 0){

				    		ArrayList<StarPlanEditNews> starPlanNewsItemArrayList = new ArrayList<StarPlanEditNews>();
				    		
				    		for(int i=0; i<starPlanNewsItemArray.length; i++){	
				    			starPlanNewsItemArrayList.add(starPlanNewsItemArray[i]);
				    			starPlanNewsItemArrayListTemp.add(starPlanNewsItemArray[i]);
				    		}
							
				    		handler.sendEmptyMessage(LOAD_MORE_NEWS_LIST_DATA_DONE);
				    		
				    	}else{
	    					// Empty and null responses both post LOAD_MORE_NO_RESULT; page is not
	    					// given back in these cases.
	    					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);		
				    	}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);	
					}
					
					
				}

				@Override
				public void onRestException(RestException e) {

					Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());
					// For example, a failed request for page 3 leaves page at 2, so the next
					// pull-up asks for page 3 again.
					page = page - 1;
					
					int statusCode = e.getCode();//获取状态码
					// Same code groups as the init task, mapped to the load-more messages; 10096
					// is reported as no result.
					switch (statusCode) {
					case 10094://网络不可用
					{
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);	
					}
					break;
					case 10115://用户没有登陆
					{
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
					break;
					case 10096://服务器错误
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);	
					}
					break;
					case 10097://网络错误
					{
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);	
					}
					break;
					case 10098://服务器响应超时
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);	
					}
					break;
					case 10099://服务器请求超时
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);	
					}
					break;
					default:
					{
												
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
					}
					break;
					}

				}
			});
			
		}
	};


	/**
	 * InitNewsChangeStatusDataTask-变更状态
	 */
	class InitNewsChangeStatusDataTask extends Thread{
		
		private int statusMode;
		/**
		 * A copy of the star id taken when the task is created; it is the value sent in the
		 * request.
		 */
		private int starid;
		private String _id;
		private int status;
		private String returnText;
		
		
		public int getStatusMode() {
			return statusMode;
		}

		public void setStatusMode(int statusMode) {
			this.statusMode = statusMode;
		}

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}


		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getReturnText() {
			return returnText;
		}

		public void setReturnText(String returnText) {
			this.returnText = returnText;
		}

		public InitNewsChangeStatusDataTask(int statusMode, int starid, String _id, int status, String returnText) {
			this.statusMode = statusMode;
			this.starid =  starid;
			this._id = _id;
			this.status =  status;
			this.returnText = returnText;
		}
		
		public void run() {
			super.run();
			
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
										
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);							
						

			
			// returnText is null for approval and the shield reason for shielding.
			StarPlanEditNewsChangeStatusRequest starPlanEditNewsChangeStatusRequest = new StarPlanEditNewsChangeStatusRequest
					.Builder(channelId, imei, mac, starid, _id, status, returnText)
					.create();
			
			restHttpUtil.request(starPlanEditNewsChangeStatusRequest, new ResponseListener<StarPlanEditNewsChangeStatusResponse>() {

				@Override
				public void onComplete(StarPlanEditNewsChangeStatusResponse response) {
					
					// Any non-null response counts as success; the response content is not
					// examined.
					if(response != null){
						Logger.LOG(TAG, ">>>>+++++response !=null>>>>");
						if(statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE){
							Logger.LOG(TAG, ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
							
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_APPROVE_DONE);
						}else if(statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD){
							Logger.LOG(TAG, ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
							
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_SHIELD_DONE);
						}else{
							Logger.LOG(TAG, ">>>>+++++statusMode == error>>>>");
						}
						
					}else{
						Logger.LOG(TAG, ">>>>+++++response ==null>>>>");
						if(statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE){
							Logger.LOG(TAG, ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
							
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_APPROVE_FAIL);
						}else if(statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD){
							Logger.LOG(TAG, ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
							
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_SHIELD_FAIL);
						}else{
							Logger.LOG(TAG, ">>>>+++++statusMode == error>>>>");
						}
					}
					
				}

				@Override
				public void onRestException(RestException e) {

					// Every exception counts as failure for the current statusMode; unlike the
					// list tasks, code 10115 does not lead to the login screen.
					Logger.LOG(TAG, e.toString());
					if(statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE){
						Logger.LOG(TAG, ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
						
						handler.sendEmptyMessage(NEWS_STATUS_CHANGE_APPROVE_FAIL);
					}else if(statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD){
						Logger.LOG(TAG, ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
						
						handler.sendEmptyMessage(NEWS_STATUS_CHANGE_SHIELD_FAIL);
					}else{
						Logger.LOG(TAG, ">>>>+++++statusMode == error>>>>");
					}

				}
			});
			
		}
	};

}
