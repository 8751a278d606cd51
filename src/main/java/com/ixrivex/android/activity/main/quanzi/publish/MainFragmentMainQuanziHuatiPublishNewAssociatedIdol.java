/*
 * Shows the idols the user follows, read from shared preferences, in a list that cannot be pulled,
 * with a search entry, a back button and an error view that retries the load. onCreate builds the
 * views and the adapter, fills two staging lists (two fixed items of types 1 and 0, plus the
 * followed idols) and then queues either INIT_IDOL_VIDEO_PUBLISH_DETAIL_DONE or INIT_NETWORK_ERROR
 * to the handler, depending on IdolUtil.checkNet. doHandlerStuff copies the staging lists into the
 * lists the adapter was built with, refreshes the adapter and swaps the spinning refresh image for
 * the list. A null or empty follow list is sent on to INIT_NO_RESULT. Broadcasts with either of
 * two finish actions close the activity.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.IdolVideoUserFollowItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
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
 * 全部idolstar页
 * @ClassName: MainFragmentMainQuanziHuatiPublishNewAssociatedIdol
 * 
 */
public class MainFragmentMainQuanziHuatiPublishNewAssociatedIdol extends BaseActivity{
	public static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedIdol";
	/**
	 * Registered on the application context in onCreate and unregistered through that same context
	 * in onDestroy; unregistering through a different Context would not find it.
	 */
	private MainPageReceiver mainPageReceiver;

	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter;
	private int currentMode = MODE_INIT_REFRESH;
	

	/**
	 * Caller codes read from the "from" extra and passed on to the adapter and to the search
	 * activity; FROM_IDOL_VIDEO is the default kept when the intent carries no extras.
	 */
	public static final int FROM_IDOL_VIDEO = 17001;
	public static final int FROM_IDOL_VIDEO_LIVE_NEW = 17004;
	public static final int FROM_IDOL_VIDEO_LIVE_TRAILER = 17007;
	private int from = FROM_IDOL_VIDEO;
	
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message codes for doHandlerStuff; each one picks which branch of the switch resets or
	 * refreshes the list and the refresh image.
	 */
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1089;

	
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout searchRelativeLayout;

	private RelativeLayout idolRelativeLayout;
	private RelativeLayout pullRefreshlistRelativeLayout;
	private ImageView  refreshImageView;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	/**
	 * List object handed to the adapter in onCreate; it is refilled in place from
	 * idolVideoUserFollowItemArrayListTemp, so the adapter keeps pointing at the same object.
	 */
	private ArrayList<IdolVideoUserFollowItem> idolVideoUserFollowItemArrayList = new ArrayList<IdolVideoUserFollowItem>();
	/**
	 * Staging list built in onCreate and in the retry click; it holds exactly two items, of type 1
	 * and then type 0, before the handler copies it into the displayed list.
	 */
	private ArrayList<IdolVideoUserFollowItem> idolVideoUserFollowItemArrayListTemp = new ArrayList<IdolVideoUserFollowItem>();
	
	/**
	 * Displayed follow list shared with the adapter; like the idol list, it is cleared and
	 * refilled in place rather than replaced.
	 */
	private ArrayList<UserFollow> userFollowItemArrayList = new ArrayList<UserFollow>();
	/**
	 * Replaced wholesale by the list that UserFollowParamSharedPreference returns, so it may be
	 * null; the handler treats null the same as empty.
	 */
	private ArrayList<UserFollow> userFollowItemArrayListTemp = new ArrayList<UserFollow>();
	
	/**
	 * Handled by sending the user to the login screen through IdolUtil.jumpTouserMainWelLogin.
	 */
	private static final int USER_UN_LOGIN = 17441;
	/**
	 * Signals that both staging lists are ready; the handler then either shows them or, when the
	 * follow list is empty, falls back to INIT_NO_RESULT.
	 */
	private static final int INIT_IDOL_VIDEO_PUBLISH_DETAIL_DONE  = 100741;
	

	 /**
	  * Handler that forwards every message to doHandlerStuff on the activity it was constructed
	  * with, so all list and view updates go through one switch.
	  */
	 private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedIdol>{
	        public myHandler(MainFragmentMainQuanziHuatiPublishNewAssociatedIdol reference){
	            super(reference);
	        }

	        @Override
	        public void handleMessage(MainFragmentMainQuanziHuatiPublishNewAssociatedIdol reference, Message msg) {
	    		reference.doHandlerStuff(msg);
	    	}
	 }
	 /**
	  * Created when the activity instance is built, with this activity as its reference.
	  */
	 myHandler handler = new myHandler(this);
	
	/**
	 * Applies one load outcome to the views. The three INIT_ branches clear both idol lists, show
	 * the empty view with an icon and a tip, stop the refresh image and reveal the list. The
	 * pull-refresh and load-more branches only end the refresh, some with a toast. The DONE branch
	 * copies the staging data in.
	 */
	public void doHandlerStuff(Message msg) {
		 switch (msg.what) {
			// Mode.DISABLED is set again here because this branch can also be reached from the
			// DONE branch, after the list was shown.
			case INIT_NO_RESULT://初始化时，没有返回数据
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");	
				pullToRefreshListView.setMode(Mode.DISABLED);		 
				if (idolVideoUserFollowItemArrayListTemp != null
						&& idolVideoUserFollowItemArrayListTemp.size() != 0) {
					idolVideoUserFollowItemArrayListTemp.clear();
				}
				if (idolVideoUserFollowItemArrayList != null
						&& idolVideoUserFollowItemArrayList.size() != 0) {
					idolVideoUserFollowItemArrayList.clear();
				}
				// The adapter is given the now-empty list and redrawn, so rows from an earlier
				// successful load do not stay visible behind the empty view.
				mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setIdolVideoUserFollowItemArrayList(idolVideoUserFollowItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.notifyDataSetChanged();
				
				// emptyView was inflated in onCreate without a parent; it is attached only here,
				// when a load ends with nothing to show.
				pullToRefreshListView.setEmptyView(emptyView);
				
				imageManager.cacheResourceImage(new ImageWrapper(
						emptyImageView), R.drawable.ic_search_idol_empty);
				String noresultstring = context.getResources().getString(
						R.string.idol_follow_star_empty_tip_weibo_instagram);
				emptyTextView.setText(noresultstring);
				
				// Ending the refresh, clearing the rotate animation and hiding refreshImageView
				// undoes the loading state set up in onCreate or in the retry click.
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				break;

			// Uses the same reset steps as INIT_NO_RESULT; only the icon and the tip text differ,
			// and those tell the user that the network is unavailable.
			case INIT_NETWORK_ERROR://初始化时，网络异常
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);			
				if (idolVideoUserFollowItemArrayListTemp != null
						&& idolVideoUserFollowItemArrayListTemp.size() != 0) {
					idolVideoUserFollowItemArrayListTemp.clear();
				}
				if (idolVideoUserFollowItemArrayList != null
						&& idolVideoUserFollowItemArrayList.size() != 0) {
					idolVideoUserFollowItemArrayList.clear();
				}
				mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setIdolVideoUserFollowItemArrayList(idolVideoUserFollowItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.notifyDataSetChanged();
				
				pullToRefreshListView.setEmptyView(emptyView);
				
				imageManager.cacheResourceImage(new ImageWrapper(
						emptyImageView), R.drawable.idol_access_data_error);
				String networkerrorstring = context.getResources().getString(
						R.string.idol_on_network_error);
				emptyTextView.setText(networkerrorstring);
				
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);				
	
				break;
				
			// Same reset as the other INIT_ branches, with a tip text that asks the user to tap to
			// retry; the tap is handled by errorLinearLayout's click listener.
			case INIT_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");	
				pullToRefreshListView.setMode(Mode.DISABLED);			
				if (idolVideoUserFollowItemArrayListTemp != null
						&& idolVideoUserFollowItemArrayListTemp.size() != 0) {
					idolVideoUserFollowItemArrayListTemp.clear();
				}
				if (idolVideoUserFollowItemArrayList != null
						&& idolVideoUserFollowItemArrayList.size() != 0) {
					idolVideoUserFollowItemArrayList.clear();
				}
				mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setIdolVideoUserFollowItemArrayList(idolVideoUserFollowItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.notifyDataSetChanged();
				
				pullToRefreshListView.setEmptyView(emptyView);
				
				imageManager.cacheResourceImage(new ImageWrapper(
						emptyImageView), R.drawable.idol_access_data_error);
				String timeouterrorstring = context.getResources().getString(
						R.string.idol_on_network_timeout_error_click_to_retry);
				emptyTextView.setText(timeouterrorstring);			
				
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				break;
				
			// Unlike the INIT_ branches, the list contents are kept here; only the pull gesture is
			// ended and a toast is shown.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				String onrefreshnetworkerror = context.getResources().getString(
						R.string.idol_on_refresh_network_error);
				UIHelper.ToastMessage(context, onrefreshnetworkerror);
				break;
				
			// Only ends the pull gesture; the list and the empty view are left untouched.
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();				
				break;
				
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				String onLoadmorenetworktimeouterrorstring_one = context.getResources().getString(
						R.string.idol_on_network_timeout_error_retry_later);
				UIHelper.ToastMessage(context, onLoadmorenetworktimeouterrorstring_one);				
				break;
				
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			case LOAD_MORE_NO_RESULT:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
				
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				String onLoadmorenetworktimeouterrorstring = context.getResources().getString(
						R.string.idol_on_network_timeout_error_retry_later);
				UIHelper.ToastMessage(context, onLoadmorenetworktimeouterrorstring);	
				break;
				
			// Reached only through this message code; no other state is changed before the jump.
			case USER_UN_LOGIN:
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
				
			// Both staging lists were filled just before this message was sent, by onCreate or by
			// the retry click.
			case INIT_IDOL_VIDEO_PUBLISH_DETAIL_DONE:
				Logger.LOG(TAG, ">>>>++++++init_idol_video_publish_detail_done>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				
				// The follow list decides the outcome: with a non-null, non-empty follow list both
				// lists are shown; otherwise control is sent on to INIT_NO_RESULT.
				if (userFollowItemArrayListTemp != null
						&& userFollowItemArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userFollowItemArrayListTemp.size >0 >>>>>>");						
					
					// Clear, then copy each item across; the list objects the adapter holds stay
					// the same ones. Example: staging holds [type 1, type 0] and preferences
					// return 3 follows, so the adapter ends with 2 idol items and 3 follow items.
					if (idolVideoUserFollowItemArrayList != null
							&& idolVideoUserFollowItemArrayList.size() != 0) {
						idolVideoUserFollowItemArrayList.clear();
					}
					if (idolVideoUserFollowItemArrayListTemp != null
							&& idolVideoUserFollowItemArrayListTemp.size() >0) {
						for (int i = 0; i < idolVideoUserFollowItemArrayListTemp.size(); i++) {
							IdolVideoUserFollowItem idolVideoUserFollowItem = idolVideoUserFollowItemArrayListTemp.get(i);
							idolVideoUserFollowItemArrayList.add(idolVideoUserFollowItem);
						}
					}
					
					// The follow items are copied into the adapter's own list instead of pointing
					// the field at the staging list, which is replaced on every load.
					if (userFollowItemArrayList != null
							&& userFollowItemArrayList.size() != 0) {
						userFollowItemArrayList.clear();
					}						
					for (int i = 0; i < userFollowItemArrayListTemp.size(); i++) {
						UserFollow userFollowItem = userFollowItemArrayListTemp.get(i);
						userFollowItemArrayList.add(userFollowItem);							
					}
					// Both setters are called before notifyDataSetChanged, so the redraw sees the
					// follow list and the idol list together.
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setUserFollowItemArrayList(userFollowItemArrayList);
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setIdolVideoUserFollowItemArrayList(idolVideoUserFollowItemArrayList);
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.notifyDataSetChanged();
					
					pullToRefreshListView.onRefreshComplete();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);	
				}else{
					   // The empty case is queued as a new message and not handled inline;
					   // INIT_NO_RESULT then clears the lists and shows the empty view.
					   Logger.LOG(TAG, ">>>>>>++++++userFollowItemArrayListTemp.size ==0 >>>>>>");							
					   handler.sendEmptyMessage(INIT_NO_RESULT);					
				}								
				
				break;
				
			default:
				break;
			}
	}
	
	
	/**
	 * Builds the screen, wires its listeners and starts the first load; the load result always
	 * arrives through the handler, never inline.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");		
		// requestWindowFeature has to run before setContentView, or the framework throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_idol);
		// The application context is used for resources, inflation, preferences, the receiver and
		// starting the search activity.
		context = getApplicationContext();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		// Adds this activity to IdolApplicationManager's activity registry.
		IdolApplicationManager.getInstance().addActivity(this);
		
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);	
		actionbarReturnLinearLayout= (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)this.findViewById(R.id.tv_return);
		titleTextView = (TextView)this.findViewById(R.id.tv_title);	
		searchRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_search);	

		idolRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_idol);	
		pullRefreshlistRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_pull_refresh_list);	
		
		pullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);	
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
	
		// While the first load is pending, a linearly rotating refresh image is shown and the list
		// is hidden; every INIT_ branch of doHandlerStuff reverses this.
		Animation rotateAnimation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
		refreshImageView.startAnimation(rotateAnimation);
		refreshImageView.setVisibility(View.VISIBLE);// 显示刷新gif
		pullToRefreshListView.setVisibility(View.INVISIBLE);// 隐藏listview
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with a null parent, so it is not on screen until setEmptyView attaches it in
		// one of the INIT_ branches.
		emptyView = inflater.inflate(R.layout.idol_error_white, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout= (LinearLayout) emptyView.findViewById(R.id.ll_error);	
		
		// Bundle.getInt returns 0 for a missing key. Extras without "from" therefore set from to
		// 0, while no extras at all leave it at FROM_IDOL_VIDEO (17001).
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG(TAG,">>>>>>++++++intent != null>>>>>>");			
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG,">>>>>>++++++bundleExtra != null>>>>>>");				
				from = bundleExtra.getInt("from");
				Logger.LOG(TAG,">>>>>>++++++from ==" + from);				
			} else {
				Logger.LOG(TAG,">>>>>>++++++bundleExtra == null>>>>>>");				
			}
			
		} else {
			Logger.LOG(TAG,">>>>>>++++++intent == null>>>>>>");			
		}
		
		// Retry from the error view: it shows the spinner again, rebuilds the same two staging
		// lists as onCreate and re-queues the same handler messages.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++errorLinearLayout onClick>>>>>>");						
				
				Animation rotateAnimation = AnimationUtils.loadAnimation(
						context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				rotateAnimation.setInterpolator(lin);
				refreshImageView.startAnimation(rotateAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				// The network check gates the whole result, even though the follow data comes from
				// local preferences.
				if (IdolUtil.checkNet(context)) {	
					if (idolVideoUserFollowItemArrayListTemp != null
							&& idolVideoUserFollowItemArrayListTemp.size() != 0) {
						idolVideoUserFollowItemArrayListTemp.clear();
					}
					
					// Same two fixed items as in onCreate, type 1 first and then type 0; the order
					// is kept because the list is copied into the adapter as it stands.
					IdolVideoUserFollowItem idolVideoUserFollowItem_one = new IdolVideoUserFollowItem();
					idolVideoUserFollowItem_one.setItemType(1);
					idolVideoUserFollowItemArrayListTemp.add(idolVideoUserFollowItem_one);
					
					IdolVideoUserFollowItem idolVideoUserFollowItem_two = new IdolVideoUserFollowItem();
					idolVideoUserFollowItem_two.setItemType(0);
					idolVideoUserFollowItemArrayListTemp.add(idolVideoUserFollowItem_two);
					
					
					if (userFollowItemArrayListTemp != null
							&& userFollowItemArrayListTemp.size() != 0) {
						userFollowItemArrayListTemp.clear();
					}
				
					// The old staging list is emptied above and the field then points at whatever
					// the preferences return, possibly null.
					userFollowItemArrayListTemp = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(context);
												
					handler.sendEmptyMessage(INIT_IDOL_VIDEO_PUBLISH_DETAIL_DONE);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);				
				}
			}

		});
		
		// Opens the search screen, passing the caller code and a fresh copy of the followed idols
		// read from preferences.
		searchRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++searchRelativeLayout onClick>>>>>>");				
				
				Intent intent = new Intent();
				// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
				// application context, not from an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdolsearchActivity.class);
				
				Bundle bundle = new Bundle();	
				bundle.putInt("from", from);
				// Read again at click time instead of reusing userFollowItemArrayList, so the
				// search screen gets whatever the preferences hold at that moment.
				ArrayList<UserFollow> userFollowItemArrayListFollow = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(context);
				bundle.putParcelableArrayList("userFollowedList", userFollowItemArrayListFollow);
				intent.putExtras(bundle);
				context.startActivity(intent);				
			}
		});		
						
		// The back button only finishes this activity; no result is set.
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {			   
			    Logger.LOG(TAG, ">>>>actionbarReturnLinearLayout onClick>>>>");			    
			    finish();
			}
			
		});
		
		// The list inside the pull-to-refresh wrapper: no divider, a transparent cache colour and
		// a selector drawable built from color 0.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT); // 让背景透明
		listView.setSelector(new ColorDrawable(0)); // 去掉默认的highlight
														
		// The adapter is built with the same two list objects that doHandlerStuff later refills,
		// and with the caller code already read from the intent.
		mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter(
				context,from, idolVideoUserFollowItemArrayList,userFollowItemArrayList);
		listView.setAdapter(mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter);
		// Marks the adapter busy while the list is dragged or flung and clears the flag when
		// scrolling stops.
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {				

				switch (scrollState) { 
				// Only the idle transition redraws the rows, so rows are bound again with busy
				// cleared once motion ends.
				case OnScrollListener.SCROLL_STATE_IDLE:
					
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setBusy(false);
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.notifyDataSetChanged();
					break;
				// Touch scrolling and fling set the same flag and do not redraw.
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					
					mainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter.setBusy(true);
					break;
				default:
					break;
				}
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		
		// Pulling is disabled from the start, and every handler branch that shows data sets
		// DISABLED again.
		pullToRefreshListView.setMode(Mode.DISABLED);
		
		// The pull listeners only log, so a refresh started anywhere else would not reload data.
		pullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						
						Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");						

					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {						
						Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");						
					}
				});

		// Reaching the last row only logs; no more data is loaded.
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener(){

			@Override
			public void onLastItemVisible() {				
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");				
				
			}
		});
		
		pullToRefreshListView
		.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(
					PullToRefreshBase<ListView> refreshView,
					State state, Mode direction) {

			}
		});
		
		// Either action closes this screen; MainPageReceiver tells them apart only to log which
		// one arrived.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_main_quanzi_video_associated_idol_activity_finish");
		intentFilter.addAction("activity_finish");
		mainPageReceiver = new MainPageReceiver();
		// Registered before the first load is queued, so a finish broadcast also closes the screen
		// while it still shows the spinner.
		context.registerReceiver(mainPageReceiver, intentFilter);
		
		// Clearing first keeps the staging list at exactly the two items added below.
		if (idolVideoUserFollowItemArrayListTemp != null
				&& idolVideoUserFollowItemArrayListTemp.size() != 0) {
			idolVideoUserFollowItemArrayListTemp.clear();
		}		
		// Both items carry only an item type; type 1 goes first and type 0 second.
		IdolVideoUserFollowItem idolVideoUserFollowItem_one = new IdolVideoUserFollowItem();
		idolVideoUserFollowItem_one.setItemType(1);
		idolVideoUserFollowItemArrayListTemp.add(idolVideoUserFollowItem_one);
		
		IdolVideoUserFollowItem idolVideoUserFollowItem_two = new IdolVideoUserFollowItem();
		idolVideoUserFollowItem_two.setItemType(0);
		idolVideoUserFollowItemArrayListTemp.add(idolVideoUserFollowItem_two);
	
		Logger.LOG(TAG, ">>>>>>++++++idolVideoUserFollowItemArrayListTemp ==" + idolVideoUserFollowItemArrayListTemp);	
		
		
		if (userFollowItemArrayListTemp != null
				&& userFollowItemArrayListTemp.size() != 0) {
			userFollowItemArrayListTemp.clear();
		}
	
		// The followed idols come only from local preferences; no request is made through
		// restHttpUtil here.
		userFollowItemArrayListTemp = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(context);
		Logger.LOG(TAG, ">>>>>>++++++userFollowItemArrayListTemp ==" + userFollowItemArrayListTemp);	
		
					
		// Without a network the list is never filled, even if follow data exists locally; the
		// error view's retry repeats this check.
		if (IdolUtil.checkNet(context)) {
			handler.sendEmptyMessage(INIT_IDOL_VIDEO_PUBLISH_DETAIL_DONE);
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
		
		
	}
	
	/**
	 * Only logs; no data is reloaded on resume, so changes to the followed idols while paused stay
	 * unseen until the retry or a restart.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");		
	
	}
	@Override
	public void onPause() {		
		super.onPause();	
		Logger.LOG(TAG,">>>>++++++onPause>>>>");		
		
	}

	/**
	 * Unregisters the receiver; any exception from that call is printed and ignored.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");	

		// Registration and unregistration both use the application context held in the context
		// field.
		try {
			if (mainPageReceiver != null)
				context.unregisterReceiver(mainPageReceiver);		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	
	/**
	 * Inner receiver that finishes the activity on either of the two registered actions and
	 * ignores every other action.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Both branches have the same effect, finish(); they differ only in the logged text.
			if (intent.getAction().equals("idol_main_quanzi_video_associated_idol_activity_finish")) {
				Logger.LOG(TAG,">>>>>>>>>>=====MainPageReceiver idol_main_quanzi_video_associated_idol_activity_finish>>>>>>");
				finish();
			}else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG,">>>>>>>>>>=====MainPageReceiver activity_finish>>>>>>");
				finish();
			}

		}
	}

	
}
