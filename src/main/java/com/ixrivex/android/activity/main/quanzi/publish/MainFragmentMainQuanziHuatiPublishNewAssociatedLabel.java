/*
 * Shows a screen for choosing tags to link to a post, keyed by the video_id taken from the
 * launching intent's extras. onCreate loads two cached lists for that id from shared preferences:
 * the chosen tags and the full tag list. It then re-marks each tag's tagOn flag against the chosen
 * list. If the full list was cached, it shows it at once and fetches the server list in the
 * background only to refresh the cache; if not, it waits on the spinner for an init-mode fetch.
 * The worker thread reaches the UI only by posting message codes to the handler, and
 * doHandlerStuff turns them into adapter updates or error views. The done button returns the
 * chosen list as it is saved in preferences when tapped, not the lists held in memory here.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.VideoTagListRequest;
import com.ixrivex.android.apis.VideoTagListResponse;
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.apis.bean.VideoTagMain;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.AllVideoTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.VideoTagListParamSharedPreference;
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

public class MainFragmentMainQuanziHuatiPublishNewAssociatedLabel  extends BaseActivity{

	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedLabel";
	/**
	 * Message codes dispatched by doHandlerStuff. The INIT_ codes replace the list with the error
	 * view and enable pulling, while the PULL_TO_REFRESH_ and LOAD_MORE_ codes only end the
	 * refresh indicator and at most show a toast.
	 */
	private final static int INIT_NO_RESULT = 1007;
	private final static int ON_REFRESH_NETWORK_ERROR = 1047;
	private final static int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private final static int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private final static int PULL_TO_REFRESH_NO_RESULT = 1077;

	private final static int INIT_NETWORK_ERROR = 1014;
	private final static int LOAD_MORE_NO_RESULT = 1078;
	private final static int LOAD_MORE_NETWORK_ERROR = 1087;
	private final static int INIT_TIMEOUT_ERROR = 1089;

	/**
	 * INIT_USER_TAG_LIST_DATA_DONE is posted by the worker thread in init mode whether or not the
	 * server returned any tags; USER_UN_LOGIN hands the user to the login screen.
	 */
	private final static int INIT_USER_TAG_LIST_DATA_DONE = 17440;
	private final static int USER_UN_LOGIN = 17441;

	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * MODE_INIT_REFRESH makes the request task post its outcome to the handler, so the screen is
	 * built from it. MODE_PULL_DOWN_REFRESH only rewrites the cached full list and posts nothing,
	 * which leaves the rows already on screen untouched.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private LinearLayout errorLinearLayout;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private  TextView doneTextView;
	/**
	 * Error layout inflated in onCreate; it becomes the list's empty view only in the INIT_ error
	 * cases.
	 */
	private View emptyView;
	private Context context;
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout transparentLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	private  ListView listView;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	private  MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter;
	/**
	 * Row models for the adapter: each time the screen is populated this list is cleared and
	 * refilled with exactly two entries, of item types 0 and 1.
	 */
	private ArrayList<VideoTagMain> videoTagMainArrayList = new ArrayList<VideoTagMain>();
	/**
	 * Staging list the two row models are built in before being copied into videoTagMainArrayList.
	 */
	private ArrayList<VideoTagMain> videoTagMainArrayListTemp = new ArrayList<VideoTagMain>();
	/**
	 * Chosen tags shown by the adapter, copied from videoTagArrayListTemp. onCreate replaces that
	 * staging field with the list cached in preferences, so it may be null.
	 */
	private ArrayList<VideoTag> videoTagArrayList = new ArrayList<VideoTag>();
	private ArrayList<VideoTag> videoTagArrayListTemp = new ArrayList<VideoTag>();
	/**
	 * Full tag list shown by the adapter, copied from videoTagListArrayListTemp, which the worker
	 * thread fills from the server response. The adapter gets these list objects in its
	 * constructor and again through its setters, so they are always cleared and refilled, never
	 * replaced.
	 */
	private ArrayList<VideoTag> videoTagListArrayList = new ArrayList<VideoTag>();
	private ArrayList<VideoTag> videoTagListArrayListTemp = new ArrayList<VideoTag>();
	private float density; 
	private String video_id;
	private  int deviceWidth;
	private  int deviceHeight;

	/**
	 * Handler built with this activity; myHandler passes that activity to doHandlerStuff for each
	 * message posted from the worker thread. The 480 ms Runnables that reset the adapter's notify
	 * flag are posted on it too.
	 */
	myHandler handler = new myHandler(this);
	@SuppressLint("HandlerLeak")
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedLabel>
	{
		public myHandler(MainFragmentMainQuanziHuatiPublishNewAssociatedLabel reference) {
			super(reference);
		}
		@Override
		public void handleMessage(MainFragmentMainQuanziHuatiPublishNewAssociatedLabel reference, Message msg)
		{
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Applies one fetch outcome to the screen. Every populating or error case ends the list's
	 * refresh state, so a pull indicator never stays spinning after a result arrives.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {

		case INIT_USER_TAG_LIST_DATA_DONE:
			
			Logger.LOG(TAG, ">>>>++++++++++初始化用户标签数据完成>>>>");
		
			// Rebuilds the rows from the staging lists. videoTagArrayListTemp holds the chosen
			// tags read in onCreate. videoTagListArrayListTemp holds whatever the worker thread
			// last stored, which is still empty if the server returned no tags on a first load.
			if(videoTagMainArrayList != null && videoTagMainArrayList.size() > 0){
				videoTagMainArrayList.clear();
			}
			if(videoTagMainArrayListTemp != null &&videoTagMainArrayListTemp.size() > 0){
				videoTagMainArrayListTemp.clear();
			}
			

			// The row list is always just these two entries; the tags themselves reach the adapter
			// through the two separate tag lists set below.
			VideoTagMain videoTagMain0 = new VideoTagMain();
			videoTagMain0.setItemType(0);
			videoTagMainArrayListTemp.add(videoTagMain0);
			
			VideoTagMain videoTagMain1 = new VideoTagMain();
			videoTagMain1.setItemType(1);
			videoTagMainArrayListTemp.add(videoTagMain1);
			
			
			for(int i = 0 ; i < videoTagMainArrayListTemp.size();i++){
				videoTagMainArrayList.add(videoTagMainArrayListTemp.get(i));
			}
			if(videoTagArrayList != null && videoTagArrayList.size() > 0  ){
				videoTagArrayList.clear();
			}
			// The staging list is null when nothing was cached for this video_id, and the chosen
			// list then stays empty.
			if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() > 0  ){
				for(int i = 0 ; i <videoTagArrayListTemp.size();i++){
					videoTagArrayList.add(videoTagArrayListTemp.get(i));
				}
			}

			if(videoTagListArrayList != null && videoTagListArrayList.size() > 0  ){
				videoTagListArrayList.clear();
			}
			for(int i = 0 ; i <videoTagListArrayListTemp.size();i++){
				videoTagListArrayList.add(videoTagListArrayListTemp.get(i));
			}
			
			// The setters pass the same list objects the adapter was built with. The notify flag
			// is raised for this refresh, and a Runnable posted on the handler clears it 480 ms
			// later.
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setVideoTagMainArrayList(videoTagMainArrayList);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setVideoTagItemArrayList(videoTagArrayList);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setVideoTagListItemArrayList(videoTagListArrayList);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(true);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(false);
				}
			}, 480);
			// Swaps the spinning placeholder for the list, clearing the animation before hiding
			// the view so it stops running.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			// Pulling is only for retrying after an error; a pull here would rebuild the rows
			// and drop the tags picked since.
			pullToRefreshListView.setMode(Mode.DISABLED);
			break;
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// The first fetch failed. The error image and text are shown as the list's empty view, and
		// pull from start is enabled; onPullDownToRefresh turns a pull into a new init-mode
		// request.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);	
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);	
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(true);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(false);
				}
			}, 480);
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// Same handling as INIT_NETWORK_ERROR, with the timeout message instead.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);	
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);	
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(true);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(false);
				}
			}, 480);
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// Same layout again, with the data-error image and text.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);	
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(true);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(false);
				}
			}, 480);
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// Refresh and load-more failures keep the current rows. They only end the refresh
		// indicator and show a toast, and the no-result cases skip the toast.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;	
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
	/**
	 * Closes this screen, hiding the keyboard first, when a broadcast with the action
	 * activity_finish arrives. It is registered in onCreate and unregistered in onDestroy.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>");
				closeInputMethod(doneTextView);
				finish();
			}
		}
	}
	private MainReceiver mainReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to run before setContentView, or the platform throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_label);
		context = MainFragmentMainQuanziHuatiPublishNewAssociatedLabel.this;
		IdolApplicationManager.getInstance().addActivity(this);
		//获取设备的分辨率等参数  
		DisplayMetrics dm = new DisplayMetrics();  
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		density  = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader(); 
		rootviewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);

		titleTextView = (TextView) findViewById(R.id.tv_title);	
	     doneTextView = (TextView) findViewById(R.id.tv_done);
		
		
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);

		// video_id stays null when the intent has no extras, yet it is still used as the
		// preferences key and passed to the adapter.
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>>>++++++intent != null>>>>>>");

			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				video_id = bundleExtra.getString("video_id");
		        Logger.LOG(TAG, ">>>>>>++++++video_id ==" + video_id);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}

		}else{
			Logger.LOG(TAG, ">>>>>>++++++intent == null>>>>>>");
		}

		
		// The spinner is shown and the list hidden until the first population or an init error
		// swaps them.
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		operatingAnim.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(operatingAnim);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		// Inflated with no parent, because the list view attaches it later through setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {  
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");

			}
		});
		// Return leaves without setting a result, unlike the done button.
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				closeInputMethod(doneTextView);
				finish();
			}
			
		});
		// Returns the chosen tags saved in preferences for this video_id under the extra
		// videoTagList, with result code 17001. Because it reads preferences rather than these
		// fields, only choices that were saved there are returned.
		doneTextView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++doneTextView onClick>>>>>>");
				Intent intent = new Intent();
				ArrayList<VideoTag> videoTagList = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
				intent.putParcelableArrayListExtra("videoTagList", videoTagList);
				MainFragmentMainQuanziHuatiPublishNewAssociatedLabel.this.setResult(17001,  intent);
				closeInputMethod(doneTextView);
				finish();
			}
			
		});
		
		// Strips the divider, cache colour hint and selector so the adapter's rows draw their own
		// look.
		listView = pullToRefreshListView.getRefreshableView();	
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new  ColorDrawable(Color.TRANSPARENT)); 

	
		mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter = new   MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter(context, video_id, videoTagMainArrayList,videoTagArrayList,videoTagListArrayList);
		listView.setAdapter(mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter);
		// The adapter is marked busy while the list is touched or flung. On idle the flag is
		// cleared and the list redrawn, so rows bound during scrolling are drawn again once it
		// stops.
		listView.setOnScrollListener( new OnScrollListener() {  
			public void onScrollStateChanged(AbsListView view, int scrollState) {  
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setBusy(true);  
					break;
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setBusy(false);														
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setBusy(true); 
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});
		// Pulling starts disabled. Only the INIT_ error cases enable it, and a successful
		// population disables it again.
		pullToRefreshListView.setMode(Mode.DISABLED);
		// A pull down starts a fresh init-mode fetch, whose result rebuilds the whole screen; a
		// pull up only logs.
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {  
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {   
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				startInitVideoTagList(MODE_INIT_REFRESH);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {  	    
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");

			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {  	  	
			@Override
			public void onLastItemVisible() {  
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					State state, Mode direction) {
			}
		});
		// Registered on this activity; onDestroy unregisters it on the same context.
		IntentFilter intentFilter = new IntentFilter();  
        intentFilter.addAction("activity_finish");  
        mainReceiver = new MainReceiver();  
        context.registerReceiver(mainReceiver, intentFilter); 
        // Both caches are read before any fetch, so a repeat visit for the same video_id can show
        // its rows without waiting for the network.
        videoTagArrayListTemp = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
        ArrayList<VideoTag> videoTagListItemArrayListTemp = AllVideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
        Logger.LOG(TAG, ">>>>>>>===videoTagArrayListTemp ==" + videoTagArrayListTemp);
        // Records whether a full list was cached; this decides below between showing the cache at
        // once and waiting on the spinner for init mode.
        boolean videoTagListItemArrayListTempTemp = false;
        if(videoTagListItemArrayListTemp != null && videoTagListItemArrayListTemp.size() > 0){
        	Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayListTemp ==" + videoTagListItemArrayListTemp);
        	videoTagListItemArrayListTempTemp = true;
        }else{
        	Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayListTemp == null>>>>>>>");
        	videoTagListItemArrayListTempTemp = false;
        }
        // Every cached chosen tag is reset to tagOn 0 and written back, so from here on the stored
        // chosen list carries 0 on all its entries.
        if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() > 0){
        	Logger.LOG(TAG, ">>>>>>>===videoTagArrayListTemp ==" + videoTagArrayListTemp);
        	for(int i = 0 ; i < videoTagArrayListTemp.size();i++){
        		VideoTag videoTagTemp = videoTagArrayListTemp.get(i);
        		videoTagTemp.setTagOn(0);
        	}
        	VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagArrayListTemp, video_id);
        }else{
        	Logger.LOG(TAG, ">>>>>>>===videoTagArrayListTemp ==null>>>>>>");
        }
        // Marks each cached full-list tag against the chosen list by case-insensitive name: a
        // match gets tagOn 0 and every other tag gets 1. Example: chosen ["Dance"] and full
        // ["dance", "Music"] give dance 0 and Music 1. Entries whose tag is empty or the text
        // "null" keep their old flag. The re-marked list is then saved back under the same
        // video_id.
        if(videoTagListItemArrayListTemp != null && videoTagListItemArrayListTemp.size() > 0){
        	Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayListTemp ==" + videoTagListItemArrayListTemp);
        	for(int i = 0 ; i < videoTagListItemArrayListTemp.size();i++){
        		VideoTag videoTagTemp = videoTagListItemArrayListTemp.get(i);
        		if(videoTagTemp != null && !videoTagTemp.getTag().equalsIgnoreCase("") && !videoTagTemp.getTag().equalsIgnoreCase("null")){
        			boolean isExist = false;
        			if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() > 0){
        				for(int j = 0 ; j < videoTagArrayListTemp.size();j++){
            				VideoTag videoTagTemp1 = videoTagArrayListTemp.get(j);
            				if(videoTagTemp1 != null && videoTagTemp1.getTag() != null && videoTagTemp1.getTag().equalsIgnoreCase(videoTagTemp.getTag())){
            					isExist = true;
            				}
            			}
        			} 
        			if(!isExist){
        				videoTagTemp.setTagOn(1);
        			}else{
        				videoTagTemp.setTagOn(0);
        			}
        		}
        	}
        	AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayListTemp, video_id);
        }else{
        	Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayListTemp ==null>>>>>>");
        }
        // Cached path: builds the same two rows and tag lists that INIT_USER_TAG_LIST_DATA_DONE
        // builds, but directly on the UI thread. It then fetches in pull-down mode, so the server
        // list only rewrites the cache and appears on a later visit.
        if(videoTagListItemArrayListTempTemp){
        	Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
        	if(videoTagMainArrayList != null && videoTagMainArrayList.size() > 0){
        		videoTagMainArrayList.clear();
        	}
        	if(videoTagMainArrayListTemp != null && videoTagMainArrayListTemp.size() > 0){
        		videoTagMainArrayListTemp.clear();
        	}
        	
        	VideoTagMain videoTagMain0 = new VideoTagMain();
        	videoTagMain0.setItemType(0);
			videoTagMainArrayListTemp.add(videoTagMain0);
			
			
			VideoTagMain videoTagMain1 = new VideoTagMain();
			videoTagMain1.setItemType(1);
			videoTagMainArrayListTemp.add(videoTagMain1);
			
			for(int i = 0 ; i < videoTagMainArrayListTemp.size();i++){
        		videoTagMainArrayList.add(videoTagMainArrayListTemp.get(i));
        	}

			if(videoTagArrayList != null && videoTagArrayList.size() > 0  ){
				videoTagArrayList.clear();
			}
			if(videoTagArrayListTemp != null &&videoTagArrayListTemp.size() > 0){
				Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp !=null>>>>>>");
				for(int i = 0 ; i < videoTagArrayListTemp.size();i++){
					videoTagArrayList.add(videoTagArrayListTemp.get(i));
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp ==null>>>>>>");
			}


			if(videoTagListArrayList != null && videoTagListArrayList.size() > 0  ){
				videoTagListArrayList.clear();
			}
			if(videoTagListItemArrayListTemp != null && videoTagListItemArrayListTemp.size() > 0 ){
				Logger.LOG(TAG, ">>>>>>++++++videoTagListItemArrayListTemp !=null>>>>>>");
				for(int i = 0 ; i < videoTagListItemArrayListTemp.size();i++){
					videoTagListArrayList.add(videoTagListItemArrayListTemp.get(i));
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++videoTagListItemArrayListTemp ==null>>>>>>");
			}
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setVideoTagMainArrayList(videoTagMainArrayList);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setVideoTagItemArrayList(videoTagArrayList);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setVideoTagListItemArrayList(videoTagListArrayList);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(true);
			mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.setNeedNotifyAdapterDatasetChanged(false);
				}
			}, 480);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
        	startInitVideoTagList(MODE_PULL_DOWN_REFRESH);
        }else{
        	Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
    		startInitVideoTagList(MODE_INIT_REFRESH);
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
	 * Unregisters the adapter's receiver and then this activity's own receiver. Both calls share
	 * one try block, so an exception is printed instead of ending teardown with a crash.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>");
		try{
			if(mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter != null){
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter.unregisterReceiver();
			}
			if(mainReceiver != null){
				unregisterReceiver(mainReceiver);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
	/*获取用户标签列表*/
	public void startInitVideoTagList(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitVideoTagList>>>>>>>>>>>>>");
		new InitVideoTagListTask(mode).start();
	}
	class InitVideoTagListTask extends Thread{
		private int mode;
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitVideoTagListTask(int mode){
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
		

			VideoTagListRequest videoTagListRequest = new VideoTagListRequest.Builder(channelId,imei, mac).create();
			restHttpUtil.request(videoTagListRequest, new  ResponseListener<VideoTagListResponse>() {
				@Override
				public void onComplete(VideoTagListResponse response) {
					// In init mode, a null response or an empty tag array still posts DATA_DONE.
					// The screen then shows the two rows with whatever the staging lists hold,
					// instead of staying on the spinner.
					if(response != null){
						VideoTag[] videoTagList = response.list;
						if(videoTagList != null && videoTagList.length > 0){
							// Replaces the staging full list with the server's tags, in the order
							// received.
							if(videoTagListArrayListTemp != null && videoTagListArrayListTemp.size() > 0){
								videoTagListArrayListTemp.clear();
							}
							for(int i = 0 ; i < videoTagList.length;i++){
								videoTagListArrayListTemp.add(videoTagList[i]);
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==" + videoTagList[i].getTag());
							}
							// This local list shadows the field of the same name and leaves that
							// field untouched. A server tag whose name matches a chosen tag with
							// tagOn 0 is set to 0. Every other tag keeps the flag the server sent,
							// since nothing here sets 1.
							ArrayList<VideoTag> videoTagArrayList = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayList ==" + videoTagArrayList);
							for(int i = 0 ; i < videoTagListArrayListTemp.size();i++){
								VideoTag videoTag = videoTagListArrayListTemp.get(i);
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==" + videoTag);
								if(videoTagArrayList != null && videoTagArrayList.size() > 0){
									for(int j = 0 ; j < videoTagArrayList.size();j++){
										VideoTag videoTagTemp = videoTagArrayList.get(j);
										Logger.LOG(TAG, ">>>>>>++++++videoTagTemp ==" + videoTagTemp);
										if(videoTag != null && videoTagTemp != null && videoTag.getTag().equalsIgnoreCase(videoTagTemp.getTag())){
											if(videoTagTemp.getTagOn() == 0){
												videoTag.setTagOn(0);
											}
										}
									}
								}
							}
							Logger.LOG(TAG, ">>>>>>++++++videoTagListArrayListTemp ==" + videoTagListArrayListTemp);
							// The marked list is cached for video_id in both modes; this is how a
							// pull-down-mode fetch reaches the screen on the next visit.
							AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListArrayListTemp, video_id);
							if(mode == MODE_INIT_REFRESH){
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");

							}
						}else{
							if(mode == MODE_INIT_REFRESH){
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
								handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");

							}
						}

					}else{

						if(mode == MODE_INIT_REFRESH){
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_USER_TAG_LIST_DATA_DONE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");

						}
					}


				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
					// A request failure in init mode posts the network error message, so the
					// spinner is dismissed and the error view is shown with pulling enabled.
					if(mode == MODE_INIT_REFRESH){
						Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}else{
						// A failed background refresh is only logged, and the cached rows stay as
						// they are.
						Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");

					}
				}
			});
		}
	}
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	/**
	 * Hides the soft keyboard for the window holding the given view; every exit path here passes
	 * doneTextView.
	 */
	public void closeInputMethod(View cView){
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.hideSoftInputFromWindow(cView.getWindowToken(), 0);
	}
	/**
	 * toggleSoftInput flips the keyboard's state rather than only showing it.
	 */
	public void openInputMethod(){
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);	 	
	}
	/**
	 * Back hides the keyboard and finishes, and the key event is still passed on to the superclass
	 * handler afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeInputMethod(doneTextView);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
}
