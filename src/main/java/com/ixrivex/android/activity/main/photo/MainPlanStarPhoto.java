/*
 * Shows the detail page for one photo as a pull-to-refresh list. The list's rows come from a
 * single comment list that mixes made-up rows (a collection title, a message header and a
 * no-comment placeholder) with comments fetched from the server. After its view is built, the
 * fragment sends a broadcast with its messageId. It then loads comments and the favourite status
 * only when an "init_photo_detail_data" broadcast carrying that same messageId arrives. Worker
 * threads make the REST calls and pass back only message codes to handler; doHandlerStuff then
 * reshapes commentItemArrayListTemp, copies it into the adapter's list and redraws. A
 * BroadcastReceiver keeps that list in step with comments posted, confirmed or deleted elsewhere,
 * and runs favourite add and remove requests.
 */
package com.ixrivex.android.activity.main.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanPhotoCommentListRequest;
import com.ixrivex.android.apis.StarPlanPhotoCommentListResponse;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoComment;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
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

/**
 * Each instance is tied to one photo through messageId, which it takes from its arguments. All
 * incoming broadcasts are filtered against that id, compared case-insensitively, so many instances
 * can stay registered at once and each reacts only to events for its own photo.
 */
public class MainPlanStarPhoto extends Fragment{
	private static final String TAG = MainPlanStarPhoto.class.getSimpleName();
	private RestHttpUtil restHttpUtil;
	private Context context;
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * Spinning refresh icon. It is shown with an animation while a first load or retry runs and
	 * hidden once any result or error has been applied.
	 */
	private ImageView refreshImageView; // 刷新图标
	/**
	 * Error layout inflated without a parent. It only becomes visible when an init failure passes
	 * it to pullToRefreshListView.setEmptyView.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	/**
	 * Created when the fragment is constructed and refers to the fragment weakly. The worker
	 * threads never touch views; they only post codes here, and this handler forwards them to
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private ListView listView;
	private MainPlanStarPhotoAdapter mainPlanStarPhotoAdapter;
	private MainReceiver mainReceiver;
	private ImageManager imageManager;
	/**
	 * Filled from the default display's metrics in onViewCreated; this class only logs these three
	 * values.
	 */
	private float density;	
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Public code handled by doHandlerStuff. The posted Message must carry a data Bundle with the
	 * text under "msg_data", which is read without a null check.
	 */
	public static final int TOAST_MESSAGE            	   = 1881; 

	/**
	 * Set to true once any first-load outcome is applied: data, the placeholder rows, or the error
	 * view. The "init_photo_detail_data" branch checks it, so repeated broadcasts for this photo
	 * start no second comment load.
	 */
	private boolean hasInit;
	/**
	 * Records which kind of load was last started. The retry click, pull-down and comment-reply
	 * broadcast set it; each task keeps its own mode copy for choosing result codes.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int MODE_INIT_REFRESH         = 10;
	private static final int MODE_PULL_DOWN_REFRESH    = 11;
	
	/**
	 * Posted 100 ms after view setup. Its handler broadcasts "init_photo_fragment_done" with from,
	 * photoViewpagerPosition and messageId.
	 */
	private static final int INIT_PHOTO_FRAGMENT_DONE                              = 1050;

	/**
	 * Result codes for the first comment load. InitcommentDataTask posts the NO_COMMENT,
	 * COMMENT_TIMEOUT and COMMENT_NETWORK variants. INIT_NETWORK_ERROR is posted directly by the
	 * retry click and by the receiver when there is no connection.
	 */
	private static final int INIT_PHOTO_COMMENT_DATA_DONE                           = 1051;
	private static final int INIT_NO_RESULT                                         = 1077;
	private static final int INIT_NO_COMMENT_RESULT                                 = 10771;
	private static final int INIT_TIMEOUT_ERROR                                     = 1089;
	private static final int INIT_COMMENT_TIMEOUT_ERROR                             = 10891;
	private static final int INIT_NETWORK_ERROR                                     = 1014;
	private static final int INIT_COMMENT_NETWORK_ERROR                             = 10141;
	
	/**
	 * Pull-down results. Among these, doHandlerStuff handles only the no-comment, comment-timeout
	 * and network-error codes, and each of those ends the refresh gesture.
	 */
	private static final int PULL_TO_REFRESH_NO_RESULT                              = 1037;
	private static final int PULL_TO_REFRESH_NO_COMMENT_RESULT                      = 10371;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR                          = 1068;
	private static final int PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR                  = 10681;
	private static final int ON_REFRESH_NETWORK_ERROR                               = 1047;
	private static final int ON_REFRESH_COMMENT_NETWORK_ERROR                       = 10471;
	
	/**
	 * Pull-up (load more) results. The data-done code makes the handler copy the grown working
	 * list into the adapter; the other codes only toast and end the refresh.
	 */
	private static final int LOAD_MORE_PHOTO_COMMENT_DATA_DONE                      = 1054;
	private static final int LOAD_MORE_NO_RESULT                                    = 1008;
	private static final int LOAD_MORE_NO_COMMENT_RESULT                            = 10081;
	private static final int LOAD_MORE_TIMEOUT_ERROR                                = 1069;
	private static final int LOAD_MORE_COMMENT_TIMEOUT_ERROR                        = 10691;
	private static final int LOAD_MORE_NETWORK_ERROR                                = 1087;
	private static final int LOAD_MORE_COMMENT_NETWORK_ERROR                        = 10871;
	
	/**
	 * Posted when the server answers with code 10115; the handler sends the user to the login
	 * screen.
	 */
	private static final int USER_UN_LOGIN                                          = 14;
	/**
	 * Results of the favourite status, add and remove requests. Each success code updates
	 * hasEnshrine and rebroadcasts the outcome with this page's position, starid and messageId.
	 */
	private static final int INIT_PHOTO_ENSHRINE_STATUS_HAS_ENSHRINE                = 147501;
	private static final int INIT_PHOTO_ENSHRINE_STATUS_NOT_ENSHRINE                = 147502;
	
	private static final int INIT_PHOTO_ENSHRINE_ADD_DONE                           = 147503;
	private static final int INIT_PHOTO_ENSHRINE_ADD_FAIL                           = 147504;
	
	private static final int INIT_PHOTO_ENSHRINE_REMOVE_DONE                        = 147505;
	private static final int INIT_PHOTO_ENSHRINE_REMOVE_FAIL                        = 147506;
	/**
	 * Only one of these three beans is set, the one matching from. The comment count shown for the
	 * photo is written back into whichever of them is set.
	 */
	private StarPlanPhotoAlbum starPlanPhotoAlbum;
	private StarPlanPhotoHd starPlanPhotoHd;
	private StarPlanPhotoGen starPlanPhotoGen;
	private Collector collector;
	/**
	 * Id of the photo this page shows, taken from the chosen bean's get_id. It stays null if from
	 * is not one of the three handled values, and then no incoming broadcast can match.
	 */
	private String messageId;
	/**
	 * Selects the argument branch: 10070 album, 10071 high-definition, 10074 standard, per the
	 * comments on those branches. The same value later picks which bean gets setComment_num.
	 */
	private int from;
	private int photoAlbumType;
	private String starName;
	private String _id;
	private String img_id;
	private String action;
	/**
	 * Sent out in every outgoing broadcast. In incoming broadcasts it is only logged; matching
	 * uses messageId alone.
	 */
	private int photoViewpagerPosition;
	/**
	 * Server time from the latest comment-list response, passed to the adapter. The adapter is
	 * built with the initial null and receives later values through setSysTime.
	 */
	private String sysTime;
	/**
	 * Last known favourite state. It starts false and is changed only by the status, add-done and
	 * remove-done handler cases; "init_photo_detail_data" reports it before the status request
	 * runs.
	 */
	private boolean hasEnshrine = false;
	private String come_from;
	private int starid;
	/**
	 * Paging cursor. It is null for a first page and then set to the public_time of the first
	 * comment returned; load-more requests send the same value with a higher page.
	 */
	private String offset = null;
	/**
	 * Page number sent with the next request. Resets to 1 on retry, pull-down and a new local
	 * comment, and is incremented by LoadMorecommentDataTask before it builds its request.
	 */
	private int page = 1;
	/**
	 * Total comment count reported by the last first-page response. Local comment posts add 1 and
	 * deletes subtract 1, never below 0, and the value is copied into the current bean and the
	 * adapter.
	 */
	private int allcount;
	/**
	 * True when the first page already held allcount comments. It is read only after a first-page
	 * load, where it keeps pull-up turned off.
	 */
	private boolean loadFinish;
	/**
	 * When true, a type-0 collection title row is put above the header row each time the working
	 * list is rebuilt.
	 */
	private boolean fromUserEnshrinelist;
	
	private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
	private ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList = new ArrayList<StarPlanPhotoGen>();
	private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();
	/**
	 * The list the adapter shows. It is never edited row by row; every update clears it and copies
	 * commentItemArrayListTemp in order.
	 */
	private ArrayList<StarPlanPhotoComment> commnetItemArrayList = new ArrayList<StarPlanPhotoComment>();
	/**
	 * Working list of rows, each tagged by item type: 0 title, 1 header, 2 placeholder, 3 comment.
	 * Rebuilds keep the order [title?, header, comments... or placeholder]. Fetched pages are
	 * appended here, so callers clear it before a fresh first-page load.
	 */
	private ArrayList<StarPlanPhotoComment> commentItemArrayListTemp = new ArrayList<StarPlanPhotoComment>();
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Standard fragment factory. The bundle must carry the keys read in onViewCreated, including
	 * "from" and the matching bean and "photoItemList".
	 */
	public static MainPlanStarPhoto newInstance(Bundle arguments) {
		final MainPlanStarPhoto f = new MainPlanStarPhoto();
		f.setArguments(arguments);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.idol_star_plan_photo_detail, container, false);
		return view;
	}
	
	/**
	 * Sets up everything in a fixed order. It reads arguments so messageId exists before the
	 * adapter is built and before the delayed INIT_PHOTO_FRAGMENT_DONE message reads it. It
	 * registers the receiver before that message is sent, so a reply to "init_photo_fragment_done"
	 * can be received. No data is requested here; loading waits for an "init_photo_detail_data"
	 * broadcast.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>");
		// The application context is kept because worker threads and the receiver outlive the
		// view. onDestroy must unregister the receiver from this same context object.
		this.context = getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displaysMetrics = new DisplayMetrics();
		display.getMetrics(displaysMetrics);
		
		density = displaysMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
		
		// With no arguments, from stays 0, so no bean is chosen and messageId stays null; the page
		// then ignores every targeted broadcast.
		if(getArguments() != null){
			Logger.LOG(TAG, ">>>>=====getArguments != null>>>>>>>");
			starid = this.getArguments().getInt("starid");
			from = this.getArguments().getInt("from");
			fromUserEnshrinelist = this.getArguments().getBoolean("fromUserEnshrinelist");
			photoAlbumType = this.getArguments().getInt("photoAlbumType");			
			starName = this.getArguments().getString("starName");
			_id = this.getArguments().getString("_id");
			action = this.getArguments().getString("action");
			photoViewpagerPosition = this.getArguments().getInt("photoViewpagerPosition");
			// All three branches read the same "photoItemList" key, but as a different element
			// type. The caller must therefore put the list type that matches the from value,
			// together with the bean under its matching key.
			if(from == 10070){//从图集跳转
				Logger.LOG(TAG, ">>>>=====从图集跳转 ==>>>>>");
				come_from = this.getArguments().getString("come_from");
				starPlanPhotoAlbumArrayList = this.getArguments().getParcelableArrayList("photoItemList");
				starPlanPhotoAlbum = (StarPlanPhotoAlbum) this.getArguments().getParcelable("starPlanPhotoAlbum");
				// The bean is dereferenced without a check, so the bean key for the chosen from
				// value must be present.
				messageId = starPlanPhotoAlbum.get_id();				
				collector = starPlanPhotoAlbum.getCollector();
				Logger.LOG(TAG, ">>>>>++++++starPlanPhotoAlbumArrayList ==" + starPlanPhotoAlbumArrayList);
				Logger.LOG(TAG, ">>>>>++++++starPlanPhotoAlbum ==" + starPlanPhotoAlbum);
				Logger.LOG(TAG, ">>>>>++++++messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>++++++collector ==" + collector);

			}else if(from == 10071){//从高清图跳转
				Logger.LOG(TAG, ">>>>=====从高清图跳转 ==>>>>>");
				come_from = this.getArguments().getString("come_from");
				starPlanPhotoHdArrayList = this.getArguments().getParcelableArrayList("photoItemList");
				starPlanPhotoHd = (StarPlanPhotoHd) this.getArguments().getParcelable("starPlanPhotoHd");				
				messageId = starPlanPhotoHd.get_id();
				collector = starPlanPhotoHd.getCollector();				
				Logger.LOG(TAG, ">>>>>++++++starPlanPhotoHdArrayList ==" + starPlanPhotoHdArrayList);
				Logger.LOG(TAG, ">>>>>++++++starPlanPhotoHd ==" + starPlanPhotoHd);
				Logger.LOG(TAG, ">>>>>++++++messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>++++++collector ==" + collector);
			}else if(from == 10074){//从普清图跳转
				Logger.LOG(TAG, ">>>>=====从普清图跳转 ==>>>>>");
				come_from = this.getArguments().getString("come_from");
				starPlanPhotogenArrayList = this.getArguments().getParcelableArrayList("photoItemList");
				starPlanPhotoGen = (StarPlanPhotoGen)this.getArguments().getParcelable("starPlanPhotoGen");				
				messageId = starPlanPhotoGen.get_id();
				collector = starPlanPhotoGen.getCollector();
				Logger.LOG(TAG, ">>>>>++++++starPlanPhotogenArrayList ==" + starPlanPhotogenArrayList);
				Logger.LOG(TAG, ">>>>>++++++starPlanPhotoGen ==" + starPlanPhotoGen);
				Logger.LOG(TAG, ">>>>>++++++messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>++++++collector ==" + collector);
			}
		}else{
			Logger.LOG(TAG, ">>>>=====getArguments == null>>>>>>>");
		}
		pullToRefreshListView =  (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view .findViewById(R.id.imgv_refresh);
		
		// The spinner starts at once so the page shows progress while it waits for the init
		// broadcast and the first response.
		Animation operatingAnim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
		operatingAnim.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(operatingAnim);
		
		pullToRefreshListView.setVisibility(View.VISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		
		// Inflated once and reused. The two init error cases only swap its image and text before
		// attaching it as the list's empty view.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		
		// The receiver listens for six actions; each branch of MainReceiver.onReceive handles one
		// of them.
		try{
			IntentFilter intentFilter = new IntentFilter();
			intentFilter .addAction("refresh_photo_detail_comment_reply");
			intentFilter .addAction("refresh_photo_detail_comment_real_reply");
			intentFilter .addAction("delete_photo_detail_comment_reply_done");
			intentFilter .addAction("init_photo_detail_data");	
			intentFilter .addAction("init_photo_fragment_enshrine_add");
			intentFilter .addAction("init_photo_fragment_enshrine_remove");

			mainReceiver = new MainReceiver();
			context.registerReceiver(mainReceiver, intentFilter);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Retry from the error view. It has the same effect as a first load: it hides the list,
		// spins the icon, clears the working list and paging state, then starts a
		// MODE_INIT_REFRESH load. Without a connection it shows the network error view again.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation operatingAnim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
				operatingAnim.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(operatingAnim);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				
				// Clearing is required because InitcommentDataTask appends to this list instead of
				// replacing it; otherwise old rows would be duplicated below new ones.
				if(commentItemArrayListTemp != null){
					commentItemArrayListTemp.clear();
				}
				page = 1;
				offset = null;
				loadFinish = false;

				currentMode = MODE_INIT_REFRESH;
				if(IdolUtil.checkNet(context)){
					startInitcommentDataTask(MODE_INIT_REFRESH, messageId);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			
			}
		});
		
		// Turns off dividers, the cache colour hint and the selector highlight so the adapter's
		// own row layouts control appearance.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		
		// The adapter gets the initial lists and beans here. Later changes reach it only through
		// the setters called in doHandlerStuff and the receiver.
		mainPlanStarPhotoAdapter = new MainPlanStarPhotoAdapter(context,photoAlbumType,starid, starName,_id,action,from,starPlanPhotoAlbumArrayList,starPlanPhotoHdArrayList,starPlanPhotogenArrayList,starPlanPhotoAlbum,starPlanPhotoGen,starPlanPhotoHd,sysTime,commnetItemArrayList,come_from);
		
		listView.setAdapter(mainPlanStarPhotoAdapter);
		// Tells the adapter whether the list is moving. Touch-scroll and fling set busy; idle
		// clears it and calls notifyDataSetChanged so visible rows are bound again with busy
		// cleared.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainPlanStarPhotoAdapter.setBusy(false);
					mainPlanStarPhotoAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanStarPhotoAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainPlanStarPhotoAdapter.setBusy(true);
					break;
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		// Only pull-down is allowed until a first-page load succeeds with more comments than it
		// returned; then the handler switches to BOTH to allow pull-up.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// Pull-down reloads from page 1 with a null offset after clearing the working list. In
			// MODE_PULL_DOWN_REFRESH, failures only toast and end the gesture instead of showing
			// the error view.
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					if(commentItemArrayListTemp != null){
						commentItemArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					loadFinish = false;

					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitcommentDataTask(MODE_PULL_DOWN_REFRESH, messageId);
				}else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
				
			}

			// Pull-up asks for the next page. Page and offset are left as they are here; the task
			// itself increments page.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				/**上拉加载更多功能，获取数据*/
				if(IdolUtil.checkNet(context)){
					startLoadMorecommentDataTask(messageId);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}

		});
		// 上拉刷新事件，当滑动到列表底部
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		
		// 设置下拉刷新或者上拉加载时监听事件
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(
					PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				Logger.LOG(TAG, ">>>>onPullEvent>>>>");
			}
		});
		
		// The 100 ms delay posts the ready broadcast after onViewCreated returns rather than
		// during it.
		handler.sendEmptyMessageDelayed(INIT_PHOTO_FRAGMENT_DONE, 100);
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		Logger.LOG(TAG, ">>>>>>++++++onResume>>>>");
	}
	
	@Override
	public void onPause(){
		super.onPause();
		Logger.LOG(TAG, ">>>>>>++++++onPause>>>>");
	}
	
	/**
	 * Unregistering here matches the registration in onViewCreated. The exception is caught
	 * because unregisterReceiver throws if the receiver was never registered, for example when
	 * registration failed.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>");
		try{
			if(mainReceiver != null){
				context.unregisterReceiver(mainReceiver);
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	// comment item types: 0 collection title, 1 message header, 2 no comment placeholder, 3 comment
	public void doHandlerStuff(Message msg) {
		// Runs each result on the handler's thread. Every data case ends by copying
		// commentItemArrayListTemp into commnetItemArrayList, giving it to the adapter, and
		// stopping the spinner or the refresh gesture.
		switch (msg.what) {
		// The first page has already been appended to the working list. This case adds the header
		// and title rows if they are missing, sets the pull mode, and updates the counts.
		case INIT_PHOTO_COMMENT_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化图片评论数据完成>>>>");
			// Inserts a header at position 0 only if no type-1 row exists, so a list of comments
			// alone, [c1, c2], becomes [header, c1, c2].
			if(commentItemArrayListTemp != null&& commentItemArrayListTemp.size() > 0){
				Logger.LOG(TAG, ">>>>++++++commentItemArrayListTemp != null>>>>");
				boolean hasContent = false;
				for(int i = 0;i < commentItemArrayListTemp.size();i++){
					StarPlanPhotoComment commentItem = commentItemArrayListTemp.get(i);
					if(commentItem != null){
						int commentType = commentItem.getItemType();
						if(commentType == 1){
							Logger.LOG(TAG, ">>>>++++++getItemType == type_content_message>>>>");
							hasContent = true;
						}
					}
				}
				if(!hasContent){
					StarPlanPhotoComment commentItem = new StarPlanPhotoComment();
					commentItem.setItemType(1);
					commentItemArrayListTemp.add(0,commentItem);
				}
			}else{
				Logger.LOG(TAG, ">>>>++++++commentItemArrayListTemp == null>>>>");
				StarPlanPhotoComment commentItem = new StarPlanPhotoComment();
				commentItem.setItemType(1);
				commentItemArrayListTemp.add(0,commentItem);
			}
			
			// The title goes in after the header, also at position 0, so it ends up above it. With
			// fromUserEnshrinelist true, [header, c1, c2] becomes [title, header, c1, c2];
			// otherwise the list is left as it was.
			if(commentItemArrayListTemp != null&& commentItemArrayListTemp.size() > 0){
				Logger.LOG(TAG, ">>>>++++++commentItemArrayListTemp != null>>>>");
				boolean hasTitle = false;
				for(int i = 0;i < commentItemArrayListTemp.size();i++){
					StarPlanPhotoComment commentItem = commentItemArrayListTemp.get(i);
					if(commentItem != null){
						int commentType = commentItem.getItemType();
						if(commentType == 0){
							Logger.LOG(TAG, ">>>>++++++getItemType == type_content_photo_collection_title>>>>");
							hasTitle = true;
						}
					}
				}
				if(!hasTitle){
					if(fromUserEnshrinelist){
						Logger.LOG(TAG, ">>>>>>+++++我的收藏跳转>>>>>>");
						StarPlanPhotoComment commentItem = new StarPlanPhotoComment();
						commentItem.setItemType(0);
						commentItemArrayListTemp.add(0,commentItem);
					}else{
						Logger.LOG(TAG, ">>>>>>+++++非我的收藏跳转>>>>>>");
					}
				}
			}else{
				Logger.LOG(TAG, ">>>>++++++commentItemArrayListTemp == null>>>>");
				if(fromUserEnshrinelist){
					Logger.LOG(TAG, ">>>>>>+++++我的收藏跳转>>>>>>");
					StarPlanPhotoComment commentItem = new StarPlanPhotoComment();
					commentItem.setItemType(0);
					commentItemArrayListTemp.add(0,commentItem);
				}else{
					Logger.LOG(TAG, ">>>>>>+++++非我的收藏跳转>>>>>>");
				}
			}
			// Example: allcount 5 with 5 comments returned sets loadFinish, so only pull-down
			// stays. With allcount 25 and 10 returned, BOTH turns on pull-up.
			if(loadFinish){
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}else{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			
			if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
				commnetItemArrayList.clear();
			}
			
			for (int i=0;i<commentItemArrayListTemp.size();i++) {				
				commnetItemArrayList.add(commentItemArrayListTemp.get(i));
			}
			
			// Writes the server total into whichever bean matches from, so the photo object passed
			// back to the adapter carries the current count.
			switch (from) {
			case 10070:
				if(starPlanPhotoAlbum != null){
					starPlanPhotoAlbum.setComment_num(allcount);
				}
				break;
			case 10071:
				if(starPlanPhotoHd != null){
					starPlanPhotoHd.setComment_num(allcount);
				}
				break;
			case 10074:
				if(starPlanPhotoGen != null){
					starPlanPhotoGen.setComment_num(allcount);
				}
				break;
			}
			// The beans, sysTime, list and count are all set again before notifyDataSetChanged,
			// because the adapter was built before any of these were known.
			mainPlanStarPhotoAdapter.setFrom(from);
			mainPlanStarPhotoAdapter.setStarPlanPhotoAlbum(starPlanPhotoAlbum);
			mainPlanStarPhotoAdapter.setStarPlanPhotoGen(starPlanPhotoGen);
			mainPlanStarPhotoAdapter.setStarPlanPhotoHd(starPlanPhotoHd);
			mainPlanStarPhotoAdapter.setSysTime(sysTime);
			mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);
			mainPlanStarPhotoAdapter.setcommnetNum(allcount);
			mainPlanStarPhotoAdapter.notifyDataSetChanged();
			// Marks the page as loaded so later "init_photo_detail_data" broadcasts do not start
			// another first-page load.
			hasInit = true;
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			break;
		// LoadMorecommentDataTask has already appended the new page to the working list, so this
		// case only recopies it and ends the pull-up gesture. Counts and pull mode stay as they
		// are.
		case LOAD_MORE_PHOTO_COMMENT_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多图片评论数据完成>>>>");
			
			if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
				commnetItemArrayList.clear();
			}
			
			for (int i=0;i<commentItemArrayListTemp.size();i++) {				
				commnetItemArrayList.add(commentItemArrayListTemp.get(i));
			}
			mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);
			mainPlanStarPhotoAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();			
			break;
		// Announces that this page is ready, with its messageId, position and from value. The
		// "init_photo_detail_data" branch of the receiver is what then starts the loads.
		case INIT_PHOTO_FRAGMENT_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化Fragment>>>>");	
			Intent initIntent = new Intent();
			initIntent.setAction("init_photo_fragment_done");
			Bundle bundle = new Bundle();
			bundle.putInt("from", from);
			bundle.putInt("photoViewpagerPosition", photoViewpagerPosition);
			bundle.putString("messageId", messageId);
			initIntent.putExtras(bundle);
			context.sendBroadcast(initIntent);
			
			break;
		// The status request answered "1". The flag is stored and rebroadcast so listeners can
		// show the favourite state for this messageId.
		case INIT_PHOTO_ENSHRINE_STATUS_HAS_ENSHRINE:
			Logger.LOG(TAG, ">>>>++++++初始化图片收藏状态 - 已收藏>>>>");
			hasEnshrine = true;
			Intent hasEnshrineIntent = new Intent();
			hasEnshrineIntent.setAction("init_photo_fragment_enshrine_status_has_enshrine");
			Bundle hasEnshrineBundle = new Bundle();
			hasEnshrineBundle.putInt("photoViewpagerPosition", photoViewpagerPosition);
			hasEnshrineBundle.putInt("starid", starid);
			hasEnshrineBundle.putString("messageId", messageId);
			hasEnshrineIntent.putExtras(hasEnshrineBundle);
			context.sendBroadcast(hasEnshrineIntent);
			break;
		// Any other status answer, or a REST exception in the status task, ends here, so the page
		// reports "not favourite".
		case INIT_PHOTO_ENSHRINE_STATUS_NOT_ENSHRINE:
			Logger.LOG(TAG, ">>>>++++++初始化图片收藏状态 - 未收藏>>>>");
			hasEnshrine = false;
			Intent notEnshrineIntent = new Intent();
			notEnshrineIntent.setAction("init_photo_fragment_enshrine_status_not_enshrine");
			Bundle notEnshrineBundle = new Bundle();
			notEnshrineBundle.putInt("photoViewpagerPosition", photoViewpagerPosition);
			notEnshrineBundle.putInt("starid", starid);
			notEnshrineBundle.putString("messageId", messageId);
			notEnshrineIntent.putExtras(notEnshrineBundle);
			context.sendBroadcast(notEnshrineIntent);
			break;
		// Unlike the other outgoing actions, this action string is upper case. A listener must
		// register exactly "INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE" to receive it.
		case INIT_PHOTO_ENSHRINE_ADD_DONE:
			Logger.LOG(TAG, ">>>>++++++添加图片收藏完成>>>>");
			hasEnshrine = true;
			Intent addIntent = new Intent();
			addIntent.setAction("INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE");
			Bundle addBundle = new Bundle();
			addBundle.putInt("photoViewpagerPosition", photoViewpagerPosition);
			addBundle.putInt("starid", starid);
			addBundle.putString("messageId", messageId);
			addIntent.putExtras(addBundle);
			context.sendBroadcast(addIntent);
			break;
		// A failed add only logs; hasEnshrine keeps its previous value and nothing is broadcast.
		case INIT_PHOTO_ENSHRINE_ADD_FAIL:
			Logger.LOG(TAG, ">>>>++++++添加图片收藏失败>>>>");
			break;
		// On a successful remove, the message carries the removed object id under "_id". When that
		// id is usable, an extra "idol_user_main_unenshrine_confirm" broadcast with type 4 is sent
		// before the usual remove-done broadcast.
		case INIT_PHOTO_ENSHRINE_REMOVE_DONE:
			Logger.LOG(TAG, ">>>>++++++取消图片收藏完成>>>>");
			Bundle removeBundle = msg.getData();
			if(removeBundle != null){
				Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
				String _id = removeBundle.getString("_id");
				Logger.LOG(TAG, ">>>>++++++_id ==" + _id);
				// The id must be non-null, non-empty and not the text "null", all compared
				// case-insensitively. Otherwise only the remove-done broadcast is sent.
				if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>++++++_id !=null>>>>>>");
					Intent userCenterUnenshrineConfirmintent = new Intent();
					userCenterUnenshrineConfirmintent.setAction("idol_user_main_unenshrine_confirm");
					Bundle userUnenshrinebundle = new Bundle();
					userUnenshrinebundle.putInt("type",4);
					userUnenshrinebundle.putString("_id", _id);
					userCenterUnenshrineConfirmintent.putExtras(userUnenshrinebundle);
					context.sendBroadcast(userCenterUnenshrineConfirmintent);				
				}else{
					Logger.LOG(TAG, ">>>>++++++_id ==null>>>>>>");
				}
			}else{
				Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
			}
			
			// The remove-done broadcast is sent whether or not the confirm broadcast went out, and
			// hasEnshrine is cleared either way.
			hasEnshrine = false;
			Intent removeIntent = new Intent();
			removeIntent.setAction("init_photo_fragment_enshrine_remove_done");
			Bundle removeBundle1 = new Bundle();
			removeBundle1.putInt("photoViewpagerPosition", photoViewpagerPosition);
			removeBundle1.putInt("starid", starid);
			removeBundle1.putString("messageId", messageId);
			removeIntent.putExtras(removeBundle1);
			context.sendBroadcast(removeIntent);
			break;
		// A failed remove only logs; hasEnshrine and all listeners keep their previous state.
		case INIT_PHOTO_ENSHRINE_REMOVE_FAIL:
			Logger.LOG(TAG, ">>>>++++++取消图片收藏失败>>>>");
			break;
		// Posted by either comment task when the server returns code 10115.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// Only the pull-down gesture is ended here. The adapter keeps its previous rows, even
		// though the working list was cleared before the request.
		case PULL_TO_REFRESH_NO_COMMENT_RESULT:
			Logger.LOG(TAG, ">>>>++++++下拉刷新评论数据时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		// Shows the shared error view with the data-error image and text. hasInit is set so the
		// page does not reload by itself; the user retries by tapping the error layout.
		case INIT_NO_RESULT:			
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_init_data_error_msg));
			mainPlanStarPhotoAdapter.notifyDataSetChanged();
			hasInit = true;
			pullToRefreshListView.onRefreshComplete();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// A first load that returned no comments, or failed with server error or network
		// unavailable, rebuilds the working list as placeholder rows only: [title, header,
		// placeholder] when fromUserEnshrinelist is true, else [header, placeholder]. Pull-up
		// stays off.
		case INIT_NO_COMMENT_RESULT: {
			Logger.LOG(TAG, ">>>>>++++++====初始化评论数据时，没有返回数据>>>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			hasInit = true;
			if(commentItemArrayListTemp != null&& commentItemArrayListTemp.size() != 0){
				commentItemArrayListTemp.clear();
			}
			// Here the rows are appended in display order, whereas the data-done case inserts at
			// position 0; both give the title above the header.
			if(fromUserEnshrinelist){
				Logger.LOG(TAG, ">>>>>>+++++我的收藏跳转>>>>>>");
				StarPlanPhotoComment commentItem = new StarPlanPhotoComment();				
				commentItem.setItemType(0);
				commentItemArrayListTemp.add(commentItem);
			}else{
				Logger.LOG(TAG, ">>>>>>+++++非我的收藏跳转>>>>>>");
			}
			StarPlanPhotoComment commentItem1 = new StarPlanPhotoComment();			
			commentItem1.setItemType(1);
			commentItemArrayListTemp.add(commentItem1);
			
			StarPlanPhotoComment commentItem2 = new StarPlanPhotoComment();			
			commentItem2.setItemType(2);
			commentItemArrayListTemp.add(commentItem2);
			
			if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
				commnetItemArrayList.clear();
			}
			
			for (int i=0;i<commentItemArrayListTemp.size();i++) {				
				commnetItemArrayList.add(commentItemArrayListTemp.get(i));
			}
						
			mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);			
			mainPlanStarPhotoAdapter.notifyDataSetChanged();			
						
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		// A first-load timeout builds the same placeholder rows as the no-comment case instead of
		// the error view, so the photo header still appears.
		case INIT_COMMENT_TIMEOUT_ERROR: {
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			hasInit = true;
			if(commentItemArrayListTemp != null&& commentItemArrayListTemp.size() != 0){
				Logger.LOG(TAG, ">>>>>>>>commentItemArrayListTemp != null>>>>>");
				commentItemArrayListTemp.clear();
			}else{
				Logger.LOG(TAG, ">>>>>>>>commentItemArrayListTemp == null>>>>>");
			}
			if(fromUserEnshrinelist){
				Logger.LOG(TAG, ">>>>>>+++++我的收藏跳转>>>>>>");
				StarPlanPhotoComment commentItem = new StarPlanPhotoComment();				
				commentItem.setItemType(0);
				commentItemArrayListTemp.add(commentItem);
			}else{
				Logger.LOG(TAG, ">>>>>>+++++非我的收藏跳转>>>>>>");
			}
			StarPlanPhotoComment commentItem1 = new StarPlanPhotoComment();			
			commentItem1.setItemType(1);
			commentItemArrayListTemp.add(commentItem1);
			
			StarPlanPhotoComment commentItem2 = new StarPlanPhotoComment();			
			commentItem2.setItemType(2);
			commentItemArrayListTemp.add(commentItem2);
			
			if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
				commnetItemArrayList.clear();
			}
			
			for (int i=0;i<commentItemArrayListTemp.size();i++) {				
				commnetItemArrayList.add(commentItemArrayListTemp.get(i));
			}
			mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);
			
			mainPlanStarPhotoAdapter.notifyDataSetChanged();			
						
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		// Reached from the retry click, from the receiver without a connection, and from
		// network-error or unrecognised REST codes on a first load. It shows the network error
		// image and text as the list's empty view.
		case INIT_NETWORK_ERROR:
		case INIT_COMMENT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化，网络错误>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainPlanStarPhotoAdapter.notifyDataSetChanged();
			hasInit = true;
			pullToRefreshListView.onRefreshComplete();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			break;
		// No new comments came back, or the server returned code 10096. The gesture is ended; page
		// has already been incremented by the task.
		case LOAD_MORE_NO_COMMENT_RESULT:			
			Logger.LOG(TAG, ">>>>++++++加载更多评论数据时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		// Timeouts on load-more and on pull-down share one toast and simply end the gesture,
		// leaving the shown rows untouched.
		case LOAD_MORE_COMMENT_TIMEOUT_ERROR:
		case PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多评论数据时，请求超时>>>>");
			Context loadMoreCommentTimeoutErrorContext = this.context;
			UIHelper.ToastMessage(loadMoreCommentTimeoutErrorContext,context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
			pullToRefreshListView.onRefreshComplete();
			break;
		// Posted by the pull-up listener itself when there is no connection, before any task
		// starts, so page is not incremented.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多，网络异常>>>>");
			Context loadMoreNetworkErrorContext = this.context;
			UIHelper.ToastMessage(loadMoreNetworkErrorContext, context.getResources().getString(R.string.idol_on_refresh_network_error));
			pullToRefreshListView.onRefreshComplete();
			break;
		// A load-more REST failure with a network or unrecognised code. It toasts and ends the
		// gesture; page stays incremented.
		case LOAD_MORE_COMMENT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多评论数据时，网络异常>>>>");
			Context loadMoreCommentNetworkErrorContext = this.context;
			UIHelper.ToastMessage(loadMoreCommentNetworkErrorContext, context.getResources().getString(R.string.idol_load_more_network_error));
			pullToRefreshListView.onRefreshComplete();
			break;
		// A pull-down with no connection, or a pull-down REST network failure. It only toasts and
		// ends the gesture; the error view is kept for first loads.
		case ON_REFRESH_NETWORK_ERROR:
		case ON_REFRESH_COMMENT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			Context onRefreshNetworkErrorContext = this.context;
			UIHelper.ToastMessage(onRefreshNetworkErrorContext, context.getResources().getString(R.string.idol_on_refresh_network_error));
			pullToRefreshListView.onRefreshComplete();
			break;
		// Expects the caller to have attached a data Bundle holding the text under "msg_data".
		case TOAST_MESSAGE:
			String strMessage = null;
			Logger.LOG(TAG, ">>>>++++++提示信息>>>>");
			strMessage = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(context,strMessage);
			break;
		}
	}

	/**
	 * Static so the handler holds no strong reference to the fragment. WeakReferenceHandler passes
	 * the referent to handleMessage, and the code here forwards every message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarPhoto> {
		public myHandler(MainPlanStarPhoto reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanStarPhoto reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Inner (non-static) so it can read and change the fragment's lists and counters directly.
	 * Each branch first compares the broadcast's messageId with this page's messageId, so only the
	 * matching page reacts.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A comment was just posted elsewhere for this photo. It is shown at once: the new
			// comment goes to the top, paging is reset, and allcount goes up by one.
			if(intent.getAction().equals("refresh_photo_detail_comment_reply")){//刷新Adapter前，评论成功
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				StarPlanPhotoComment starPlanPhotocomment = (StarPlanPhotoComment) intent.getExtras().getParcelable("starPlanPhotocomment");
				Logger.LOG(TAG, ">>>>>=====photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.messageId ==" + MainPlanStarPhoto.this.messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.photoViewpagerPosition ==" + MainPlanStarPhoto.this.photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====starPlanPhotocomment ==" + starPlanPhotocomment);
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)){
					Logger.LOG(TAG, ">>>>>=====messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>>>");
					// Paging goes back to the first page, since the new comment changes what the
					// first page holds.
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					
					//更新标题
					for(int i=0;i<commentItemArrayListTemp.size();i++){
						// Title, header and placeholder rows are dropped so that all three can be
						// rebuilt above the new comment, with the placeholder gone now that a
						// comment exists.
						if(commentItemArrayListTemp.get(i).getItemType() == 0){
							commentItemArrayListTemp.remove(i);
						}
					}
					for(int i=0;i<commentItemArrayListTemp.size();i++){
						if(commentItemArrayListTemp.get(i).getItemType() == 1){
							commentItemArrayListTemp.remove(i);
						}
					}
					
					//更新数据
					for(int i=0;i<commentItemArrayListTemp.size();i++){
						if(commentItemArrayListTemp.get(i).getItemType() == 2){
							commentItemArrayListTemp.remove(i);
						}
					}
					
					// Rows are inserted at position 0 in reverse display order: first the comment,
					// then the header before it, then the title. Example: [header, c1] becomes
					// [c1], then [new, c1], then [header, new, c1], and with fromUserEnshrinelist
					// [title, header, new, c1].
					commentItemArrayListTemp.add(0,starPlanPhotocomment);

					StarPlanPhotoComment commentItem1 = new StarPlanPhotoComment();			
					commentItem1.setItemType(1);
					commentItemArrayListTemp.add(0,commentItem1);
					
					if(fromUserEnshrinelist){
						Logger.LOG(TAG, ">>>>>>+++++我的收藏跳转>>>>>>");
						StarPlanPhotoComment commentItem = new StarPlanPhotoComment();					
						commentItem.setItemType(0);
						commentItemArrayListTemp.add(0,commentItem);
					}else{
						Logger.LOG(TAG, ">>>>>>+++++非我的收藏跳转>>>>>>");
					}
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					
					for (int i=0;i<commentItemArrayListTemp.size();i++) {				
						commnetItemArrayList.add(commentItemArrayListTemp.get(i));
					}

					// Example: allcount 3 becomes 4, which is then written into the matching bean
					// and passed to the adapter with setcommnetNum.
					allcount = allcount +1;
					
					switch (from) {
					case 10070:
						if(starPlanPhotoAlbum != null){
							starPlanPhotoAlbum.setComment_num(allcount);
						}
						break;
					case 10071:
						if(starPlanPhotoHd != null){
							starPlanPhotoHd.setComment_num(allcount);
						}
						break;
					case 10074:
						if(starPlanPhotoGen != null){
							starPlanPhotoGen.setComment_num(allcount);
						}
						break;
					}

					mainPlanStarPhotoAdapter.setFrom(from);
					mainPlanStarPhotoAdapter.setStarPlanPhotoAlbum(starPlanPhotoAlbum);
					mainPlanStarPhotoAdapter.setStarPlanPhotoGen(starPlanPhotoGen);
					mainPlanStarPhotoAdapter.setStarPlanPhotoHd(starPlanPhotoHd);
					mainPlanStarPhotoAdapter.setSysTime(sysTime);
					mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);
					mainPlanStarPhotoAdapter.setcommnetNum(allcount);
					mainPlanStarPhotoAdapter.notifyDataSetChanged();
					hasInit = true;
					
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					
				}else{
					Logger.LOG(TAG, ">>>>>=====~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>>>");
				}
				
			}else if(intent.getAction().equals("refresh_photo_detail_comment_real_reply")){//评论成功后，刷新Adapter
				// The server has confirmed a comment that was first shown with a temporary id.
				// Every row whose _id equals commentId, ignoring case, takes commentRealId, so a
				// later delete broadcast can find it by its real id.
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				String commentId = intent.getExtras().getString("commentId");
				String commentRealId = intent.getExtras().getString("commentRealId");
				Logger.LOG(TAG, ">>>>>=====photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.messageId ==" + MainPlanStarPhoto.this.messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.photoViewpagerPosition ==" + MainPlanStarPhoto.this.photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====commentId ==" + commentId);
				Logger.LOG(TAG, ">>>>>=====commentRealId ==" + commentRealId);
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)){
					Logger.LOG(TAG, ">>>>>=====messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>>>");
					if(commentItemArrayListTemp != null){
						for(int i=0;i<commentItemArrayListTemp.size();i++){
							StarPlanPhotoComment commentItem = commentItemArrayListTemp.get(i);
							if(commentItem != null){
								String _id = commentItem.get_id();
								if(_id != null && _id.equalsIgnoreCase(commentId)){//替换id
									commentItem.set_id(commentRealId);
								}
							}
						}	
					}
					
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					
					for (int i=0;i<commentItemArrayListTemp.size();i++) {				
						commnetItemArrayList.add(commentItemArrayListTemp.get(i));
					}
					mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);
					mainPlanStarPhotoAdapter.notifyDataSetChanged();
				}else{
					Logger.LOG(TAG, ">>>>>=====~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>>>");
				}
				
			}else if(intent.getAction().equals("delete_photo_detail_comment_reply_done")){//删除评论后回调
				// A comment of this photo was deleted. The first row whose _id matches commentId,
				// ignoring case, is removed. If no type-3 rows remain, a single placeholder is
				// appended, and allcount goes down without going below 0.
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				String commentid = intent.getExtras().getString("commentId");
				Logger.LOG(TAG, ">>>>>=====photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.messageId ==" + MainPlanStarPhoto.this.messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.photoViewpagerPosition ==" + MainPlanStarPhoto.this.photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====commentid ==" + commentid);
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)){
					Logger.LOG(TAG, ">>>>>=====messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>>>");
					// An empty working list means nothing is loaded yet, so the broadcast is
					// ignored and allcount is not changed.
					if(commentItemArrayListTemp != null&& commentItemArrayListTemp.size() > 0){
						Logger.LOG(TAG, ">>>>>>++++++commentItemArrayListTemp !=null>>>>>>");
						for(int i=0;i<commentItemArrayListTemp.size();i++){
							StarPlanPhotoComment commentItem = commentItemArrayListTemp.get(i);
							if(commentItem != null){
								String _id = commentItem.get_id();
								// The loop stops after the first match, so only one row is removed
								// even if two share the id.
								if(_id != null && _id.equalsIgnoreCase(commentid)){
									Logger.LOG(TAG, ">>>>>>++++++_id equalsIgnoreCase commentid>>>>>>");
									commentItemArrayListTemp.remove(i);
									break;
								}else{
									Logger.LOG(TAG, ">>>>>>++++++_id == commentid>>>>>>");
								}
							}
						}
						
						// After the removal, a single remaining type-3 row is enough to keep the
						// list as it is.
						boolean hasCommentData = false;
						for(int i=0;i<commentItemArrayListTemp.size();i++){
							StarPlanPhotoComment commentItem = commentItemArrayListTemp.get(i);
							if(commentItem != null&& commentItem.getItemType() == 3){
								hasCommentData = true;
							}
						}
						
						if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
							commnetItemArrayList.clear();
						}
						if(hasCommentData){//存在评论数据
							Logger.LOG(TAG, ">>>>>>++++++存在评论数据>>>>>>");
							for (int i=0;i<commentItemArrayListTemp.size();i++) {				
								commnetItemArrayList.add(commentItemArrayListTemp.get(i));
							}
						}else{//不存在评论数据
							Logger.LOG(TAG, ">>>>>>++++++没有存在评论数据>>>>>>");
							// With no comments left, any existing placeholder is dropped and one
							// is added at the end. Example: [header, c1] minus c1 gives [header],
							// then [header, placeholder].
							for(int i=0;i<commentItemArrayListTemp.size();i++){
								if(commentItemArrayListTemp.get(i).getItemType() == 2){
									commentItemArrayListTemp.remove(i);
								}
							}
							
							StarPlanPhotoComment noCommentItem = new StarPlanPhotoComment();			
							noCommentItem.setItemType(2);
							commentItemArrayListTemp.add(noCommentItem);

							
							for (int i=0;i<commentItemArrayListTemp.size();i++) {				
								commnetItemArrayList.add(commentItemArrayListTemp.get(i));
							}
						}
						
						// The count never goes below zero: allcount 1 becomes 0, and allcount 0
						// stays 0.
						allcount = allcount -1 >= 0?allcount -1:0;
						switch (from) {
						case 10070:
							if(starPlanPhotoAlbum != null){
								starPlanPhotoAlbum.setComment_num(allcount);
							}
							break;
						case 10071:
							if(starPlanPhotoHd != null){
								starPlanPhotoHd.setComment_num(allcount);
							}
							break;
						case 10074:
							if(starPlanPhotoGen != null){
								starPlanPhotoGen.setComment_num(allcount);
							}
							break;
						}

						mainPlanStarPhotoAdapter.setFrom(from);
						mainPlanStarPhotoAdapter.setStarPlanPhotoAlbum(starPlanPhotoAlbum);
						mainPlanStarPhotoAdapter.setStarPlanPhotoGen(starPlanPhotoGen);
						mainPlanStarPhotoAdapter.setStarPlanPhotoHd(starPlanPhotoHd);
						mainPlanStarPhotoAdapter.setSysTime(sysTime);
						mainPlanStarPhotoAdapter.setStarPlanPhotocommentArrayList(commnetItemArrayList);
						mainPlanStarPhotoAdapter.setcommnetNum(allcount);
						mainPlanStarPhotoAdapter.notifyDataSetChanged();
					}else{
						Logger.LOG(TAG, ">>>>>>++++++commentItemArrayListTemp ==null>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>=====~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>>>");
				}
				
			}else if(intent.getAction().equals("init_photo_detail_data")){//初始化详情数据
				// Request to load this page. For a matching messageId, the current hasEnshrine is
				// broadcast first; this is the value from any earlier status result, or false
				// before the first. After that, the comment and favourite-status loads start, once
				// only, guarded by hasInit.
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>>=====photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.photoViewpagerPosition ==" + MainPlanStarPhoto.this.photoViewpagerPosition);			
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)){
					Intent notifyUIIntent = new Intent();
					notifyUIIntent.setAction("update_photo_fragment_enshrine_status");
					Bundle bundle = new Bundle();
					bundle.putBoolean("hasEnshrine", hasEnshrine);
					bundle.putString("messageId", messageId);
					notifyUIIntent.putExtras(bundle);
					MainPlanStarPhoto.this.context.sendBroadcast(notifyUIIntent);
				}		
				// The connection check runs before the messageId check in its else branch. So
				// without a connection, every fragment that receives this broadcast posts
				// INIT_NETWORK_ERROR, not only the matching one.
				if(IdolUtil.checkNet(MainPlanStarPhoto.this.context)){
					if(!hasInit && (messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId))){
						startInitcommentDataTask(MODE_INIT_REFRESH,messageId);
						startInitUserEnshrineStatusDataTask(messageId);
					}
					
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
				
			}else if(intent.getAction().equals("init_photo_fragment_enshrine_add")){//收藏图片
				// Add to favourites for this photo. It acts only with a connection and a matching
				// messageId; otherwise nothing is sent and no message is posted.
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>>=====photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.photoViewpagerPosition ==" + MainPlanStarPhoto.this.photoViewpagerPosition);
				if(IdolUtil.checkNet(MainPlanStarPhoto.this.context)){
					if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)){
						Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
						// The favourite request is sent with type 2 and this page's starid.
						startInitUserEnshrineAddDataTask(messageId,2,starid);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
					}
				}
			
			}else if(intent.getAction().equals("init_photo_fragment_enshrine_remove")){//取消收藏图片
				// Remove from favourites for this photo. As with add, nothing happens without a
				// connection or a matching messageId.
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>>=====photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>>=====messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>>=====MainPlanStarPhoto.this.photoViewpagerPosition ==" + MainPlanStarPhoto.this.photoViewpagerPosition);
				if(IdolUtil.checkNet(MainPlanStarPhoto.this.context)){
					if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)){
						Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
						startInitUserEnshrineRemoveDataTask(messageId);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
					}
				}
			}
		}
	}
	
	/**
	 * Each start method creates a new Thread per call, so overlapping calls run overlapping
	 * requests that share the fragment's fields.
	 */
	public void startInitUserEnshrineStatusDataTask(String objid){
		Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineStatusDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineStatusDataTask(objid).start();
	}
	
	public void startInitUserEnshrineAddDataTask(String objid,int type,int starid){
		Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineAddDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineAddDataTask(objid,type,starid).start();
	}
	
	public void startInitUserEnshrineRemoveDataTask(String objid){
		Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineRemoveDataTask(objid).start();
	}
	
	/**
	 * The mode decides which result codes a failure posts, and so whether it shows the error view
	 * and placeholders (init) or only a toast (pull-down).
	 */
	public void startInitcommentDataTask(int mode,String messageId){
		Logger.LOG(TAG, ">>>>>>++++++startInitcommentDataTask>>>>>>>>>>>>>");
		new InitcommentDataTask(mode,messageId).start();
	}
	/**
	 * Page and offset are not passed in; the task reads and changes the shared fields itself.
	 */
	public void startLoadMorecommentDataTask(String messageId){
		Logger.LOG(TAG, ">>>>>>++++++startLoadMorecommentDataTask>>>>>>>>>>>>>");
		new LoadMorecommentDataTask(messageId).start();
	}
		
	/**
	 * Asks the server whether objid is a favourite. Only a response with status "1" posts the
	 * has-favourite code; a null response, any other status, or a REST exception all post
	 * not-favourite.
	 */
	class InitUserEnshrineStatusDataTask extends Thread{
		private String objid;
		public String getObjid() {
			return objid;
		}
		public void setObjid(String objid) {
			this.objid = objid;
		}
		public InitUserEnshrineStatusDataTask(String objid){
			this.objid = objid;
		}
		@Override
		public void run(){
			super.run();
			
			// Channel, IMEI and MAC are read and logged here, but the status request builder is
			// given only objid.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Logger.LOG(TAG, ">>>>>objid ==" + objid);
			
			UserEnshrineStatusRequest request = new UserEnshrineStatusRequest.Builder(objid).create();
			
	        restHttpUtil.request(request, new ResponseListener<UserEnshrineStatusResponse>() {
				@Override
				public void onComplete(UserEnshrineStatusResponse response) {
					UserEnshrineStatusResponse userEnshrineStatusResponse = response;
					
					if(userEnshrineStatusResponse != null&& userEnshrineStatusResponse.status != null&& userEnshrineStatusResponse.status.equalsIgnoreCase("1")){
						Logger.LOG(TAG, ">>>>>>UserEnshrineStatusResponse != null");
						
						handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_STATUS_HAS_ENSHRINE);
					}else{
						Logger.LOG(TAG, ">>>>>>UserEnshrineStatusResponse == null");
						handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_STATUS_NOT_ENSHRINE);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_STATUS_NOT_ENSHRINE);
				}
			});
		}
	}
	
	/**
	 * Adds objid as a favourite with the given type and starid. A response with ok "1" posts
	 * ADD_DONE; a null response, any other ok value, or an exception posts ADD_FAIL.
	 */
	class InitUserEnshrineAddDataTask extends Thread{
		private String objid;
		private int type;
		private int starid;
		public String getObjid() {
			return objid;
		}
		public void setObjid(String objid) {
			this.objid = objid;
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		
		public InitUserEnshrineAddDataTask(String objid,int type,int starid){
			this.objid = objid;
			this.type = type;
			this.starid = starid;
		}
		@Override
		public void run(){
			super.run();
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Logger.LOG(TAG, ">>>>>objid ==" + objid);
			
			// The fourth builder argument is passed as null here.
			UserEnshrineAddRequest request = new UserEnshrineAddRequest.Builder(objid,type,starid,null).create();
			
	        restHttpUtil.request(request, new ResponseListener<UserEnshrineAddResponse>() {
				@Override
				public void onComplete(UserEnshrineAddResponse response) {
					UserEnshrineAddResponse userEnshrineAddResponse = response;
					
					if(userEnshrineAddResponse != null&& userEnshrineAddResponse.ok != null&& userEnshrineAddResponse.ok.equalsIgnoreCase("1")){
						Logger.LOG(TAG, ">>>>>>UserEnshrineAddResponse != null");
						handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_ADD_DONE);
					}else{
						Logger.LOG(TAG, ">>>>>>UserEnshrineAddResponse == null");
						handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_ADD_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_ADD_FAIL);
				}
			});
		}
	}
	
	/**
	 * Removes objid from favourites. On success it posts a Message carrying objid under "_id"
	 * instead of an empty message, so the handler can forward the id in its confirm broadcast.
	 */
	class InitUserEnshrineRemoveDataTask extends Thread{
		private String objid;
		public String getObjid() {
			return objid;
		}
		public void setObjid(String objid) {
			this.objid = objid;
		}
		
		public InitUserEnshrineRemoveDataTask(String objid){
			this.objid = objid;
		}
		@Override
		public void run(){
			super.run();
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Logger.LOG(TAG, ">>>>>objid ==" + objid);
			
			UserEnshrineRemoveRequest request = new UserEnshrineRemoveRequest.Builder(objid).create();
			
	        restHttpUtil.request(request, new ResponseListener<UserEnshrineRemoveResponse>() {
				@Override
				public void onComplete(UserEnshrineRemoveResponse response) {
					UserEnshrineRemoveResponse userEnshrineRemoveResponse = response;
					
					if(userEnshrineRemoveResponse != null&& userEnshrineRemoveResponse.ok != null&& userEnshrineRemoveResponse.ok.equalsIgnoreCase("1")){
						Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse != null");
						
						// Message.obtain reuses a pooled Message. The Bundle is attached with
						// setData because sendEmptyMessage could not carry the id.
						Message votemsg = Message.obtain();
						votemsg.what = MainPlanStarPhoto.INIT_PHOTO_ENSHRINE_REMOVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("_id", objid);
						
						votemsg.setData(bundle);
						handler.sendMessage(votemsg);
					}else{
						Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse == null");
						handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_PHOTO_ENSHRINE_REMOVE_FAIL);
				}
			});
		}
	}
	
	/**
	 * Fetches a first page of comments for messageId. Page, offset and starid are read from the
	 * fragment at run time, so callers reset page and offset before starting it. Results are
	 * appended to the shared working list, and the handler is told which code applies.
	 */
	class InitcommentDataTask extends Thread{
		
		private int mode;
		private String messageId;
		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		
		public InitcommentDataTask(int mode,String messageId){
			this.mode = mode;
			this.messageId = messageId;
		}
		
		@Override
		public void run(){
			super.run();
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Logger.LOG(TAG, ">>>>>messageId ==" + messageId);
			Logger.LOG(TAG, ">>>>>page ==" + page);
			Logger.LOG(TAG, ">>>>>offset ==" + offset);
			
			// On a first load or reset, page is 1 and offset is null. On a retry after data was
			// loaded, offset has been reset to null by the retry click.
			StarPlanPhotoCommentListRequest request = new StarPlanPhotoCommentListRequest.Builder(channelId,imei,mac,starid,messageId,page,offset).create();
						
	        restHttpUtil.request(request, new ResponseListener<StarPlanPhotoCommentListResponse>() {
				@Override
				public void onComplete(StarPlanPhotoCommentListResponse response) {
					StarPlanPhotoCommentListResponse starPlanPhotoCommentListResponse = response;
					
					// A non-null response always refreshes sysTime and allcount, even when its
					// list is empty.
					if(starPlanPhotoCommentListResponse != null){
						Logger.LOG(TAG, ">>>>>>StarPlanPhotoCommentListResponse != null");
						StarPlanPhotoComment[] starPlanPhotocommentArrayListTempArray = starPlanPhotoCommentListResponse.list;
						sysTime = starPlanPhotoCommentListResponse.sys_time;
						allcount = starPlanPhotoCommentListResponse.allcount;
						
						if(starPlanPhotocommentArrayListTempArray != null&& starPlanPhotocommentArrayListTempArray.length > 0){
							// The cursor for later pages is the publish time of the first comment
							// in the returned array.
							offset = starPlanPhotocommentArrayListTempArray[0].getPublic_time();
							// Example: allcount 4 with 4 comments returned marks the list
							// complete. With 10 returned of 25, loadFinish keeps its reset value
							// of false.
							if(starPlanPhotocommentArrayListTempArray.length == allcount){
								loadFinish = true;
							}
						
							// The comments are appended to commentItemArrayListTemp here on the
							// worker thread; the handler adds the header and title when
							// INIT_PHOTO_COMMENT_DATA_DONE arrives.
							ArrayList<StarPlanPhotoComment> starPlanPhotoCommentArrayList = new ArrayList<StarPlanPhotoComment>();
							for(int i = 0;i<starPlanPhotocommentArrayListTempArray.length;i++){
								starPlanPhotoCommentArrayList.add(starPlanPhotocommentArrayListTempArray[i]);
								commentItemArrayListTemp.add(starPlanPhotocommentArrayListTempArray[i]);
							}
							// Every returned comment is tagged type 3; the last-item branch
							// assigns the same type as the others.
							for (int j = 0; j < starPlanPhotocommentArrayListTempArray.length; j++) {
								StarPlanPhotoComment starPlanPhotoComment = starPlanPhotocommentArrayListTempArray[j];
								Logger.LOG(TAG, ">>>>data ==" + starPlanPhotoComment.toString());
								
								if(j == (starPlanPhotocommentArrayListTempArray.length - 1)){//最后一条评论数据
									starPlanPhotoComment.setItemType(3);
								}else{
									starPlanPhotoComment.setItemType(3);
								}
							}
							
							handler.sendEmptyMessage(INIT_PHOTO_COMMENT_DATA_DONE);
						}else{
							// An empty or missing list goes to the no-comment path for a first
							// load (placeholder rows) and to a bare end-of-gesture for pull-down.
							if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
						}
					}else{
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					// Maps REST error codes to result codes. Server error (10096) and network
					// unavailable (10094) act like an empty result. Network error (10097) and any
					// unlisted code show the network error. Both timeouts (10098, 10099) take the
					// timeout path. 10115 asks for login.
					switch(e.getCode()){
					case 10096://服务器错误				
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10094://网络不可用
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;								
					case 10097://网络错误						
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_COMMENT_NETWORK_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(ON_REFRESH_COMMENT_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10098://服务器响应超时
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_COMMENT_TIMEOUT_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10099://服务器请求超时
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_COMMENT_TIMEOUT_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10115://用户没有登陆						
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					default:
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_COMMENT_NETWORK_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(ON_REFRESH_COMMENT_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					}
				}
			});
		}
	
	}
	
	/**
	 * Fetches the next comment page and appends it to the working list. It does not change
	 * allcount, loadFinish or the pull mode, so the count and pull-up state from the first load
	 * stay in place.
	 */
	class LoadMorecommentDataTask extends Thread{
		
		private String messageId;
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public LoadMorecommentDataTask(String messageId){
			this.messageId = messageId;
		}
		
		@Override
		public void run(){
			super.run();
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			
			// The page is raised before the request, on the worker thread, and is not lowered on
			// failure. Example: after a first load at page 1, pull-ups ask for pages 2, 3 and so
			// on, all with the offset from the first page.
			page = page +1;
			Logger.LOG(TAG, ">>>>>messageId ==" + messageId);
			Logger.LOG(TAG, ">>>>>page ==" + page);
			Logger.LOG(TAG, ">>>>>offset ==" + offset);
			
			StarPlanPhotoCommentListRequest request = new StarPlanPhotoCommentListRequest.Builder(channelId,imei,mac,starid,messageId,page,offset).create();
			
	        restHttpUtil.request(request, new ResponseListener<StarPlanPhotoCommentListResponse>() {
				@Override
				public void onComplete(StarPlanPhotoCommentListResponse response) {
					StarPlanPhotoCommentListResponse starPlanPhotoCommentListResponse = response;
					
					if(starPlanPhotoCommentListResponse != null){
						Logger.LOG(TAG, ">>>>>>StarPlanPhotoCommentListResponse != null");
						StarPlanPhotoComment[] starPlanPhotocommentArrayListTempArray = starPlanPhotoCommentListResponse.list;
						sysTime = starPlanPhotoCommentListResponse.sys_time;
						
						if(starPlanPhotocommentArrayListTempArray != null&& starPlanPhotocommentArrayListTempArray.length > 0){
							// Before the new page is appended, the current last row of the working
							// list is tagged type 3. This reads the last element, so the working
							// list must hold at least one row when a page arrives.
							commentItemArrayListTemp.get(commentItemArrayListTemp.size() -1).setItemType(3);
							ArrayList<StarPlanPhotoComment> starPlanPhotoCommentArrayList = new ArrayList<StarPlanPhotoComment>();
							for(int i = 0;i<starPlanPhotocommentArrayListTempArray.length;i++){
								starPlanPhotoCommentArrayList.add(starPlanPhotocommentArrayListTempArray[i]);
								commentItemArrayListTemp.add(starPlanPhotocommentArrayListTempArray[i]);
							}
							for (int j = 0; j < starPlanPhotocommentArrayListTempArray.length; j++) {
								StarPlanPhotoComment starPlanPhotoComment = starPlanPhotocommentArrayListTempArray[j];
								Logger.LOG(TAG, ">>>>data ==" + starPlanPhotoComment.toString());
								
								// A single returned comment, the last one and all others are each
								// tagged type 3, so every appended row becomes a comment row.
								if(starPlanPhotocommentArrayListTempArray.length == 1){
									starPlanPhotoComment.setItemType(3);
								}else if(j == (starPlanPhotocommentArrayListTempArray.length - 1)){//最后一条评论数据									
									starPlanPhotoComment.setItemType(3);
								}else{
									starPlanPhotoComment.setItemType(3);
								}
							}
							
							handler.sendEmptyMessage(LOAD_MORE_PHOTO_COMMENT_DATA_DONE);
						}else{
							handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
						}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					// Load-more mapping: a server error (10096) counts as no more comments;
					// network unavailable, network error and unlisted codes toast a network error;
					// both timeouts toast a timeout; 10115 asks for login.
					switch(e.getCode()){
					case 10096://服务器错误				
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
						break;
					case 10094://网络不可用
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);	
						break;								
					case 10097://网络错误						
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
						break;
					case 10098://服务器响应超时
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_COMMENT_TIMEOUT_ERROR);	
						break;
					case 10099://服务器请求超时
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_COMMENT_TIMEOUT_ERROR);	
						break;
					case 10115://用户没有登陆						
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					default:
						handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);	
						break;
					}
				}
			});
		}
	
	}
}
