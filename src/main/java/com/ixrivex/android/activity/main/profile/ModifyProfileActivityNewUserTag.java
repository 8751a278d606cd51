/*
 * Lets the user review profile tags by showing a list built from two cached tag lists: the user's
 * own tags and the full tag set. It refreshes the full set from the server on a worker thread, and
 * sends the user's tags to the server when the screen is left. onCreate reads both lists from
 * shared-preference stores and marks each entry of the full set with tagOn 1 or 0, depending on
 * whether it is among the user's tags. It then either shows the cache at once and refreshes
 * quietly, or waits for the server; the worker thread saves results to the store and posts
 * INIT_USER_TAG_LIST_DATA_DONE to the weak-reference handler, whose doHandlerStuff copies the
 * staging lists into the adapter's lists on the main thread. The back key, the return button and
 * the done button all return the stored user tags with result code 17001 and start the submit
 * thread before finishing.
 */
package com.ixrivex.android.activity.main.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetUserTagSetRequest;
import com.ixrivex.android.apis.GetUserTagSetResponse;
import com.ixrivex.android.apis.ModifyProfileUserTagListRequest;
import com.ixrivex.android.apis.ModifyProfileUserTagListResponse;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.apis.bean.UserTagMain;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.AllUserTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserTagListParamSharedPreference;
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

public class ModifyProfileActivityNewUserTag extends BaseActivity {
	private static final String TAG = "ModifyProfileActivityNewUserTag";
	private Context context;
	private MainReceiver mainReceiver;
	
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;

	private ImageView refreshImageView;
	
	private LinearLayout transparentLinearLayout;
	private LinearLayout errorLinearLayout;
	
	/**
	 * Chosen per request: a fetch in MODE_INIT_REFRESH posts INIT_USER_TAG_LIST_DATA_DONE so the
	 * list is rebuilt, while MODE_PULL_DOWN_REFRESH only rewrites the stored full tag set. This
	 * field keeps its initial value; each task carries its own mode.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private final static int MODE_INIT_REFRESH = 10;
	private final static int MODE_PULL_DOWN_REFRESH = 11;
	
	private ModifyProfileActivityNewUserTagAdapter modifyProfileActivityNewUserTagAdapter;
	
	/**
	 * Each pair below is a display list and a staging list. The display lists are the same objects
	 * handed to the adapter in onCreate, so they are cleared and refilled in place rather than
	 * replaced. The staging lists are filled first, by onCreate or by the fetch thread.
	 */
	private ArrayList<UserTagMain> userTagMainArrayList = new ArrayList<UserTagMain>();
	private ArrayList<UserTagMain> userTagMainArrayListTemp = new ArrayList<UserTagMain>();
	
	/**
	 * The user's own tags, as read from UserTagListParamSharedPreference.
	 */
	private ArrayList<UserTag> userTagArrayList = new ArrayList<UserTag>();
	/**
	 * Replaced in onCreate by whatever list the store returns, which may be null; every later read
	 * checks for null first.
	 */
	private ArrayList<UserTag> userTagArrayListTemp = new ArrayList<UserTag>();
	
	/**
	 * The full tag set, read from AllUserTagListParamSharedPreference or received from the server;
	 * entries matching one of the user's tags get tagOn 0.
	 */
	private ArrayList<UserTag> userTagListArrayList = new ArrayList<UserTag>();
	/**
	 * Filled only by the fetch thread; onCreate works on a local variable of the same name, so
	 * this field stays empty until a server response with tags arrives.
	 */
	private ArrayList<UserTag> userTagListArrayListTemp = new ArrayList<UserTag>();
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private TextView doneTextView;
	
	private ImageManager imageManager;
	
	private RestHttpUtil restHttpUtil;

	/**
	 * Values of msg.what that doHandlerStuff dispatches on.
	 */
	private static final int USER_UN_LOGIN = 17441;
	private static final int INIT_USER_TAG_LIST_DATA_DONE = 17440;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1007;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	
	/**
	 * Holds the activity weakly and carries both the messages from the fetch thread and the
	 * delayed runnables that lower the adapter's notify flag.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Runs on the main thread through handler, so view changes requested by the fetch thread
	 * happen here. Each case calls onRefreshComplete so the list leaves its refreshing state
	 * whatever the outcome.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_USER_TAG_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化用户标签数据完成>>>>");
			// Rebuilds the top-level rows as exactly two UserTagMain entries, item types 0 then 1.
			// For example, a list holding three old entries ends as [type 0, type 1].
			if(userTagMainArrayList != null && userTagMainArrayList.size() >0){
				userTagMainArrayList.clear();
			}
			
			if(userTagMainArrayListTemp != null && userTagMainArrayListTemp.size() >0){
				userTagMainArrayListTemp.clear();
			}

			UserTagMain userTagMain0 = new UserTagMain();
			userTagMain0.setItemType(0);
			userTagMainArrayListTemp.add(userTagMain0);
			
			UserTagMain userTagMain1 = new UserTagMain();
			userTagMain1.setItemType(1);
			userTagMainArrayListTemp.add(userTagMain1);
			
			for(int i=0; i<userTagMainArrayListTemp.size(); i++){
				userTagMainArrayList.add(userTagMainArrayListTemp.get(i));
			}
			
			// The user's tags come from the field onCreate set from the store; if the store gave
			// null or an empty list, the display list stays empty.
			if(userTagArrayList != null && userTagArrayList.size() >0){
				userTagArrayList.clear();
			}
			
			if(userTagArrayListTemp != null && userTagArrayListTemp.size() >0){
				for(int i=0; i<userTagArrayListTemp.size(); i++){
					userTagArrayList.add(userTagArrayListTemp.get(i));
				}
			}
			
			if(userTagListArrayList != null && userTagListArrayList.size() >0){
				userTagListArrayList.clear();
			}
			
			// After a failed or empty fetch this staging field is still empty, so the full tag
			// list shown becomes empty as well. After a successful fetch it holds the server tags
			// with their tagOn marks.
			for(int i=0; i<userTagListArrayListTemp.size(); i++){
				userTagListArrayList.add(userTagListArrayListTemp.get(i));
			}
			
			// The setters receive the same list objects the adapter was built with;
			// notifyDataSetChanged then redraws the rows.
			modifyProfileActivityNewUserTagAdapter.setUserTagMainArrayList(userTagMainArrayList);
			modifyProfileActivityNewUserTagAdapter.setUserTagItemArrayList(userTagArrayList);
			modifyProfileActivityNewUserTagAdapter.setUserTagListItemArrayList(userTagListArrayList);
			// The flag is raised just for this redraw and lowered 480 ms later by a runnable on
			// the same handler, so it reads true only in that window.
			modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(true);
			modifyProfileActivityNewUserTagAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
		        @Override
		        public void run() {
		        	modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(false);
		        }
		    }, 480L);

			// Replaces the spinning refresh image started in onCreate with the list.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// The three init failure cases share one shape. Each switches the list from the DISABLED
		// mode set in onCreate to PULL_FROM_START and attaches the error view as the empty view.
		// It then sets an image and text matching the failure (data error, timeout or network
		// error) before revealing the list.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(true);
			modifyProfileActivityNewUserTagAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
		        @Override
		        public void run() {
		        	modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(false);
		        }
		    }, 480L);
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(true);
			modifyProfileActivityNewUserTagAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
		        @Override
		        public void run() {
		        	modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(false);
		        }
		    }, 480L);
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(true);
			modifyProfileActivityNewUserTagAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
		        @Override
		        public void run() {
		        	modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(false);
		        }
		    }, 480L);
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// Pull-down and load-more outcomes leave the rows as they are. Apart from closing the
		// refresh state, only the timeout and network-error cases show a toast.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		default:
			break;
		}

	}
	
	/**
	 * The order matters here: the adapter must exist before any list is filled, and the staging
	 * field must be set from the store before the cached branch copies it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_activity_modify_profile_new_user_tag);
		
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		rootviewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		doneTextView = (TextView) findViewById(R.id.tv_done);
		
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);

		// The spinner runs while data loads; the list stays invisible until a handler case or the
		// cached branch below reveals it.
		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated with no parent; it is used only as the list's empty view in the init failure
		// cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
			}
		});

		// The return button, the done button and the back key all run the same sequence. It reads
		// the stored user tags at that moment into the result under userTagList with code 17001,
		// starts the submit thread only when IdolUtil.checkNet reports a connection, and then
		// finishes. The submit thread runs on its own, so leaving does not wait for the server.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent mIntent = new Intent();
				mIntent.putParcelableArrayListExtra("userTagList", UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context));
				setResult(17001, mIntent);
				if(IdolUtil.checkNet(context)){
					startInitModifyProfilesetUserTagList(MODE_INIT_REFRESH);
				}
				finish();
			}
		});

		doneTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++doneTextView onClick>>>>>>");
				
				Intent mIntent = new Intent();
				mIntent.putParcelableArrayListExtra("userTagList", UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context));
				setResult(17001, mIntent);
				if(IdolUtil.checkNet(context)){
					startInitModifyProfilesetUserTagList(MODE_INIT_REFRESH);
				}
				finish();
			}
		});
		// Get the refreshable view of the PullToRefreshListView.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));

		// The adapter gets the three display lists up front; every later update refills these same
		// objects.
		modifyProfileActivityNewUserTagAdapter = new ModifyProfileActivityNewUserTagAdapter(context, userTagMainArrayList, userTagArrayList, userTagListArrayList);
		listView.setAdapter(modifyProfileActivityNewUserTagAdapter);
		
		// The adapter's busy flag is true while the list is touch-scrolled or flinging. On idle
		// the flag is cleared and the list is redrawn, so visible rows are bound again with the
		// flag off.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// The view is not scrolling.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					modifyProfileActivityNewUserTagAdapter.setBusy(false);
					modifyProfileActivityNewUserTagAdapter.notifyDataSetChanged();
					break;
				// The user is scrolling using touch, and their finger is still on the screen.
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					modifyProfileActivityNewUserTagAdapter.setBusy(true);
					break;
				// The user had previously been scrolling using touch and had
				// performed a fling. The animation is now coasting to a
				// stop.
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					modifyProfileActivityNewUserTagAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// Set A Listener To PullToRefreshListView, When this PullToRefreshListView Refresh, This callback(method)
		// will be called
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
			}
		});
		// Add An End-of-List Listener
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});

		// Add An OnPullEventListener To PullToRefreshListView( Listener For Monitoring Pull Gesture )
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		
		// Any activity_finish broadcast closes this screen. The receiver is registered on the
		// activity context and unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");		
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, filter);
		
		// Assigns the field, not a local, so doHandlerStuff later reads this same list.
		userTagArrayListTemp = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
		
		// This local hides the field of the same name. The full set read from the store is edited
		// and written back here, while the field stays empty for the fetch thread to fill.
		ArrayList<UserTag>  userTagListArrayListTemp = AllUserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
		Logger.LOG(TAG, ">>>>>>>===userTagArrayListTemp ==" + userTagArrayListTemp);
		boolean userTagListIsCached = false;

		if(userTagListArrayListTemp != null && userTagListArrayListTemp.size() >0){
			Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayListTemp ==" + userTagListArrayListTemp);
			userTagListIsCached = true;
		}else{
			Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayListTemp == null>>>>>>>");
		}
		
		// Every stored user tag gets tagOn 0 and the list is written back, so the fetch thread's
		// test for tagOn 0 matches all of them.
		if(userTagArrayListTemp != null && userTagArrayListTemp.size() >0){
			Logger.LOG(TAG, ">>>>>>>===userTagArrayListTemp ==" + userTagArrayListTemp);
			for(int j=0;j<userTagArrayListTemp.size();j++){
				UserTag userTagTemp = userTagArrayListTemp.get(j);
				userTagTemp.setTagOn(0);
			}
			UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagArrayListTemp);
		}else{
			Logger.LOG(TAG, ">>>>>>>===userTagArrayListTemp ==null>>>>>>");
		}
		// Marks each entry of the full set by a case-insensitive match against the user's tags: a
		// match gets 0, anything else gets 1. For example, a full set [Rock, Pop, Jazz] with user
		// tags [pop] gives Rock 1, Pop 0, Jazz 1. Null entries, and entries whose tag is null,
		// empty or the text null, are skipped and keep their previous value.
		if(userTagListArrayListTemp != null && userTagListArrayListTemp.size() >0){
			Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayListTemp ==" + userTagListArrayListTemp);
			for(int m=0;m<userTagListArrayListTemp.size();m++){
				UserTag userTagListTemp = userTagListArrayListTemp.get(m);
				
				if(userTagListTemp == null || userTagListTemp.getTag() == null || userTagListTemp.getTag().equalsIgnoreCase("") || userTagListTemp.getTag().equalsIgnoreCase("null")){
					continue;
				}
				boolean tagFlag = false;
				// With no user tags, tagFlag stays false, so every valid entry becomes 1.
				if(userTagArrayListTemp != null && userTagArrayListTemp.size() >0){
					
					for(int j=0;j<userTagArrayListTemp.size();j++){
						UserTag userTagTemp = userTagArrayListTemp.get(j);
						if(userTagTemp == null || userTagTemp.getTag() == null){
							continue;
						}
						if(userTagTemp.getTag().equalsIgnoreCase(userTagListTemp.getTag())){
							tagFlag = true;
						}
					}
					
				}
				if(tagFlag == false){
					userTagListTemp.setTagOn(1);
				}else{
					userTagListTemp.setTagOn(0);
				}
			}
			AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListArrayListTemp);
		}else{
			Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayListTemp ==null>>>>>>");
		}

		// With a cached full set, the list is shown at once from the cache and the fetch runs in
		// MODE_PULL_DOWN_REFRESH, which only rewrites the store. Without one, the spinner stays
		// until the MODE_INIT_REFRESH fetch posts its message.
		if(userTagListIsCached == true){
			Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
			
			if(userTagMainArrayList != null && userTagMainArrayList.size() >0){
				userTagMainArrayList.clear();
			}
			
			if(userTagMainArrayListTemp != null && userTagMainArrayListTemp.size() >0){
				userTagMainArrayListTemp.clear();
			}

			UserTagMain userTagMain0 = new UserTagMain();
			userTagMain0.setItemType(0);
			userTagMainArrayListTemp.add(userTagMain0);
			
			UserTagMain userTagMain1 = new UserTagMain();
			userTagMain1.setItemType(1);
			userTagMainArrayListTemp.add(userTagMain1);
			
			for(int i=0; i<userTagMainArrayListTemp.size(); i++){
				userTagMainArrayList.add(userTagMainArrayListTemp.get(i));
			}
			
			if(userTagArrayList != null && userTagArrayList.size() >0){
				userTagArrayList.clear();
			}
			
			if(userTagArrayListTemp != null && userTagArrayListTemp.size() >0){
				Logger.LOG(TAG, ">>>>>>++++++userTagArrayListTemp !=null>>>>>>");
				for(int i=0; i<userTagArrayListTemp.size(); i++){
					userTagArrayList.add(userTagArrayListTemp.get(i));
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++userTagArrayListTemp ==null>>>>>>");
			}
			
			if(userTagListArrayList != null && userTagListArrayList.size() >0){
				userTagListArrayList.clear();
			}
			
			// This branch copies the local full set read from the store, whereas doHandlerStuff
			// copies the field filled by the fetch thread.
			if(userTagListArrayListTemp != null && userTagListArrayListTemp.size() >0){
				Logger.LOG(TAG, ">>>>>>++++++userTagListItemArrayListTemp !=null>>>>>>");
				for(int i=0; i<userTagListArrayListTemp.size(); i++){
					userTagListArrayList.add(userTagListArrayListTemp.get(i));
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++userTagListItemArrayListTemp ==null>>>>>>");
			}

			modifyProfileActivityNewUserTagAdapter.setUserTagMainArrayList(userTagMainArrayList);
			modifyProfileActivityNewUserTagAdapter.setUserTagItemArrayList(userTagArrayList);
			modifyProfileActivityNewUserTagAdapter.setUserTagListItemArrayList(userTagListArrayList);
			modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(true);
			modifyProfileActivityNewUserTagAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
		        @Override
		        public void run() {
		        	modifyProfileActivityNewUserTagAdapter.setNeedNotifyAdapterDatasetChanged(false);
		        }
		    }, 480L);

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			startInitModifyProfileUserTagList(MODE_PULL_DOWN_REFRESH);
		}else{
			Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
			startInitModifyProfileUserTagList(MODE_INIT_REFRESH);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>>>++++++onStart>>>>");
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}


	@Override
	protected void onStop() {
		super.onStop();
		Logger.LOG(TAG, ">>>>>>++++++onStop>>>>");
	}


	/**
	 * The unregistration is wrapped, so an exception from unregisterReceiver only prints a stack
	 * trace instead of escaping onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>");
		try{
			if( mainReceiver != null ){
				unregisterReceiver(mainReceiver);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Each call starts a new thread carrying mode; its result reaches the views only through
	 * handler.
	 */
	public void startInitModifyProfileUserTagList(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitVideoTagList>>>>>>>>>>>>>");
		InitModifyProfileUserTagListTask getStarTagListTask = new InitModifyProfileUserTagListTask(mode);
		getStarTagListTask.start();
	}
	
	/**
	 * Each call starts a new thread that sends the stored user tags to the server.
	 */
	public void startInitModifyProfilesetUserTagList(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitModifyProfilesetUserTagList>>>>>>>>>>>>>");
		InitModifyProfileUsersetTagListTask getStarTagListTask = new InitModifyProfileUsersetTagListTask(mode);
		getStarTagListTask.start();
	}
	
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	
	
	/**
	 * The back key runs the same result-and-submit sequence as the return button, then still
	 * passes the event on to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent mIntent = new Intent();
			mIntent.putParcelableArrayListExtra("userTagList", UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context));
			setResult(17001, mIntent);
			if(IdolUtil.checkNet(context)){
				startInitModifyProfilesetUserTagList(MODE_INIT_REFRESH);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Finishes the activity when it receives the activity_finish action it was registered for.
	 */
	class MainReceiver extends BroadcastReceiver{
		@Override  
	    public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("activity_finish")){
				finish();
			} 
	    }
	}
	
	/**
	 * 初始化标签列表。
	 */
	class InitModifyProfileUserTagListTask extends Thread {
		/**
		 * Only MODE_INIT_REFRESH makes the outcome reach the handler.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public InitModifyProfileUserTagListTask(int mode) {
			this.mode = mode;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			// The request carries the channel id, IMEI and MAC read above; restHttpUtil reports
			// back through exactly one of the two listener methods.
			ModifyProfileUserTagListRequest ModifyProfileUserTagRequest = new ModifyProfileUserTagListRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(ModifyProfileUserTagRequest, new ResponseListener<ModifyProfileUserTagListResponse>() {
				
				@Override
				public void onComplete(ModifyProfileUserTagListResponse response) {
					// Only a response with at least one tag changes state. The staging field is
					// replaced by the response tags, and each one is set to tagOn 0 when a stored
					// user tag with tagOn 0 matches it ignoring case; other entries keep the tagOn
					// the server sent. For example, response [Rock, Pop] with stored user tag pop
					// at 0 gives Pop 0, with Rock unchanged. The result is then saved as the full
					// set.
					if(response != null){
						UserTag[] tempUserTag = response.list;
						if(tempUserTag != null && tempUserTag.length >0){
							
							// Cleared and refilled here on the fetch thread; doHandlerStuff reads
							// it on the main thread after the message is posted.
							if(userTagListArrayListTemp != null && userTagListArrayListTemp.size() >0){
								userTagListArrayListTemp.clear();
							}
							for(int i=0; i<tempUserTag.length; i++){
								userTagListArrayListTemp.add(tempUserTag[i]);
								Logger.LOG(TAG, ">>>>>>++++++userTag ==" + tempUserTag[i].getTag());
							}
							
							ArrayList<UserTag>  userTagArrayListTempLocal = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
							Logger.LOG(TAG, ">>>>>>++++++userTagArrayList ==" + userTagArrayListTempLocal);
							
							for(int m=0;m<userTagListArrayListTemp.size();m++){
								UserTag userTag = userTagListArrayListTemp.get(m);
								Logger.LOG(TAG, ">>>>>>++++++userTag ==" + userTag);
								if(userTagArrayListTempLocal != null && userTagArrayListTempLocal.size() >0){
									for(int n=0;n<userTagArrayListTempLocal.size();n++){
										UserTag userTagTemp = userTagArrayListTempLocal.get(n);
										Logger.LOG(TAG, ">>>>>>++++++userTagTemp ==" + userTagTemp);
										
										if(userTag != null && userTag.getTag() != null && userTagTemp != null ){
											if(userTag.getTag().equalsIgnoreCase(userTagTemp.getTag()) && userTagTemp.getTagOn() == 0){
												userTag.setTagOn(0);
											}
										}
									}
								}
							}
							
							Logger.LOG(TAG, ">>>>>>++++++userTagListArrayListTemp ==" + userTagListArrayListTemp);
							
							AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListArrayListTemp);
							
							// In MODE_INIT_REFRESH every outcome (tags, no tags, a null response
							// or an exception) posts INIT_USER_TAG_LIST_DATA_DONE, so the spinner
							// is always replaced. In the other mode nothing is posted and the
							// screen keeps the cached rows.
							if (mode == MODE_INIT_REFRESH) {
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							}
						}else{
							if (mode == MODE_INIT_REFRESH) {
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
							}
						}
					}else{
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
						}
					}
				}

				// An error takes the same path as an empty response, leaving the stored full set
				// untouched.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
					if (mode == MODE_INIT_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
						handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
					}
				}
			});
		}
	}
	
	/**
	 * 提交用户选择的标签。
	 */
	class InitModifyProfileUsersetTagListTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public InitModifyProfileUsersetTagListTask(int mode) {
			this.mode = mode;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			// Reads the user tags when the thread runs, which can be after the screen has
			// finished.
			ArrayList<UserTag> userTagArrayListTemp = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
			String personalTag = "";
			if (userTagArrayListTemp != null) {
				Logger.LOG(TAG, ">>>>>>++++++userTagArrayList !=null>>>>>>");
				
				// Joins the tags with commas and no trailing comma, so [Rock, Pop] gives Rock,Pop
				// and a single tag gives just that tag. An empty list leaves the empty string, and
				// a null tag is appended as the text null.
				for(int i=0;i<userTagArrayListTemp.size();i++){
					String userTag = userTagArrayListTemp.get(i).getTag();
					Logger.LOG(TAG, ">>>>>>++++++tag ==" + userTag);
					if(i == userTagArrayListTemp.size() - 1 ){
						personalTag = personalTag + userTag;
					}else{
						personalTag = personalTag + userTag + ",";
					}
				}
				Logger.LOG(TAG, ">>>>>>++++++personalTag ==" + personalTag);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++userTagArrayList ==null>>>>>>");
			}
			
			// An empty result, or one equal to null ignoring case, takes the second branch, which
			// sends an empty tag string. Both branches only log whether the server answered with
			// ok equal to 1 ignoring case.
			if(personalTag != null && !personalTag.equalsIgnoreCase("") && !personalTag.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++personalTag != null>>>>>>");
				GetUserTagSetRequest ModifyProfileUserTagRequest = new GetUserTagSetRequest.Builder(channelId, imei, mac, personalTag).create();
				restHttpUtil.request(ModifyProfileUserTagRequest, new ResponseListener<GetUserTagSetResponse>() {
					
					@Override
					public void onComplete(GetUserTagSetResponse response) {
						if(response != null && response.ok != null && response.ok.equalsIgnoreCase("1")){
							Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
						}else{
							Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
					}
				});
			}else{
				Logger.LOG(TAG, ">>>>>>++++++personalTag == null>>>>>>");
				GetUserTagSetRequest ModifyProfileUserTagRequest = new GetUserTagSetRequest.Builder(channelId, imei, mac, "").create();
				restHttpUtil.request(ModifyProfileUserTagRequest, new ResponseListener<GetUserTagSetResponse>() {
					
					@Override
					public void onComplete(GetUserTagSetResponse response) {
						if(response != null && response.ok != null && response.ok.equalsIgnoreCase("1")){
							Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
						}else{
							Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
					}
				});
				
				
			}

		}
	}
	
	/**
	 * Forwards each message to doHandlerStuff on the activity it was built with, held through
	 * WeakReferenceHandler.
	 */
	private static class myHandler extends
			WeakReferenceHandler<ModifyProfileActivityNewUserTag> {
		public myHandler(ModifyProfileActivityNewUserTag reference) {
			super(reference);
		}
		@Override
		public void handleMessage(ModifyProfileActivityNewUserTag reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
}
