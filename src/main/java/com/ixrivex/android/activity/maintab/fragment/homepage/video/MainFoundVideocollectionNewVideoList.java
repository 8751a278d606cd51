/*
 * Shows the videos of one collection in a pull-to-refresh list and mixes a template ad entry into
 * each page that loads. Every load first asks for an ad: initAd calls requestAd, whose callbacks
 * post INIT_IDOL_AD_DONE or INIT_IDOL_AD_FAIL, and either message leads to initVideoData. That
 * method starts a background thread that requests the page named by the page field. The thread
 * fills the shared startPlanVideoEntities list and posts a result code to the handler.
 * doHandlerStuff then inserts the ad entry if one loaded, pushes the list to the adapter and
 * switches between the spinner, the list and the error panel.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.apis.StarPlanVideoCollectionVedioListRequest;
import com.ixrivex.android.apis.StarPlanVideoCollectionVideoListResponse;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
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
import java.util.List;

/**
 * Reads videoCollectionId, title and starid from the launching intent's extras. Without extras
 * these fields keep their defaults: null strings and starid 0.
 */
public class MainFoundVideocollectionNewVideoList extends BaseActivity {
	private static final String TAG = "MainFoundVideocollectionNewVideoList";
	private Context context;
	private RestHttpUtil restHttpUtil;
	private ImageView refreshImageView;
	private LinearLayout errorLinearLayout;
	private TextView errorTipTextView;
	private ImageView errorTipImageView;
	private LinearLayout actionbarReturnLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainFoundVideocollectionNewVideoListAdapter mainFoundVideocollectionNewVideoListAdapter;
	private ImageManager imageManager;
	private TextView collectionTitle;
	private String videoCollectionId;
	private String title;
	private int starid;

	/**
	 * Page number for the next request, starting at 1. Pull-down and retry reset it to 1. Pull-up
	 * raises it before the request, and a failed load-more lowers it again.
	 */
	private int page = 1;
	private boolean loadFinish = false;
	/**
	 * Sent unchanged as the order parameter of every list request.
	 */
	private String orderby = "asc";
	/**
	 * The same list object is given to the adapter at construction and again through setDatas. The
	 * request callbacks add to it, and the handler inserts ad entries into it.
	 */
	private ArrayList<StartPlanVideoEntity> startPlanVideoEntities = new ArrayList<StartPlanVideoEntity>();
	private MainFoundVideocollectionNewVideoList.InitVideoCollectionVideoDataTask initVideoCollectionVideoDataTask;
	private MainFoundVideocollectionNewVideoList.LoadMoreVideoCollectionVideoDataTask loadMoreVideoCollectionVideoDataTask;
	private MainReceiver mainReceiver;
	private ApiTemplateAD apiTemplateAD;
	private List<ApiTemplateView> apiTemplateViews;

	/**
	 * Message what codes handled by doHandlerStuff. Each value is distinct, so the switch can tell
	 * them apart.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int MODE_REFRESH_PULL_DOWN = 1074;
	private static final int INIT_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int MODE_LOAD_MORE = 1089;
	private static final int INIT_IDOL_AD_DONE = 1048;
	private static final int INIT_IDOL_AD_FAIL = 1049;
	/**
	 * Created when the activity is constructed. Both background tasks and the ad callbacks report
	 * through it, so list and view updates happen in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Central dispatcher for result codes. MODE_LOAD_MORE and MODE_REFRESH_PULL_DOWN show the
	 * list, and the INIT_* error codes show the full-screen error panel. The LOAD_MORE and
	 * ON_REFRESH error codes only end the refresh gesture and may show a toast, so rows already
	 * shown stay visible.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case MODE_LOAD_MORE:
			Logger.LOG(TAG, ">>>>++++++查看更多>>>>");
			// Worked example: on page 3, startIndex is (3 - 1) * 11 = 22. Whether the ad goes at
			// index 25 or at the end depends on the check below.
			int startIndex = (page - 1) * 11;
			// the ad goes in as the fourth item of the newly loaded page
			if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
				StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
				startPlanVideoEntity.isAd = true;
				startPlanVideoEntity.itemType = 1;
				startPlanVideoEntity.adView = apiTemplateViews.get(0);
				// With page 2 and startIndex 11, a list of 15 entries gets the ad at index 14. A
				// list of 13 entries fails the size check, so the ad is appended at the end.
				if (startPlanVideoEntities.size() >= startIndex + 4) {
					startPlanVideoEntities.add(startIndex + 3,	startPlanVideoEntity);
				} else {
					startPlanVideoEntities.add(startPlanVideoEntity);
				}
			}
			mainFoundVideocollectionNewVideoListAdapter
					.setDatas(startPlanVideoEntities);
			mainFoundVideocollectionNewVideoListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			pullToRefreshListView.setVisibility(View.VISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(context, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(context, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(
					R.string.idol_load_more_network_error));
			break;
		// Also the success path for the first page, whether it came from onCreate, a pull-down or
		// the error-panel retry. The refresh mode allows pull-up only while loadFinish is false.
		case MODE_REFRESH_PULL_DOWN:
			Logger.LOG(TAG, ">>>>++++++下拉刷新>>>>");
			if (loadFinish) {
				pullToRefreshListView
						.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
				StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
				startPlanVideoEntity.isAd = true;
				startPlanVideoEntity.itemType = 1;
				startPlanVideoEntity.adView = apiTemplateViews.get(0);
				// The first page's ad becomes the fourth row when at least four videos arrived,
				// for example index 3 of 10. Otherwise it goes at the end, so a two-video page
				// ends with the ad.
				if (startPlanVideoEntities.size() >= 4) {
					startPlanVideoEntities.add(3,	startPlanVideoEntity);
				} else {
					startPlanVideoEntities.add(startPlanVideoEntity);
				}
			}
			mainFoundVideocollectionNewVideoListAdapter
					.setDatas(startPlanVideoEntities);
			mainFoundVideocollectionNewVideoListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			pullToRefreshListView.setVisibility(View.VISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(
					R.string.idol_on_refresh_network_error));
			break;
		// The error panel is clickable, and a click retries from page 1.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		// Data loading waits for the ad request either way. On failure apiTemplateViews stays
		// null, because requestAd cleared it, so no ad row is inserted.
		case INIT_IDOL_AD_DONE:
			initVideoData();
			break;
		case INIT_IDOL_AD_FAIL:
			initVideoData();
			break;
		default:
			break;
		}
	}

	private void initAd(){
		requestAd();
	}
	
	/**
	 * Page 1 replaces the list through the init task, and any later page appends through the
	 * load-more task. The page field must already hold the target page when this runs.
	 */
	private void initVideoData() {
		if (page > 1) {
			startLoadMoreVideoCollectionDetailVideoDataTask();
		} else {
			startInitVideoCollectionVideoDataTask();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.main_fragment_tab_found_video_collection_video_list);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
		errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		collectionTitle = (TextView) findViewById(R.id.tv_collection_title);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
		
		// Retry handler for the error panel: it shows the spinning refresh image, then restarts
		// from page 1 through the ad request. Without a network it immediately shows the network
		// error again.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			 	Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				if (IdolUtil.checkNet(context)) {
					page = 1;
					loadFinish = false;
					initAd();
				}else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
					
			}
		});
		// Starts in the loading state, with only the rotating refresh image visible, until the
		// first result message arrives.
		Animation operatingAnim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		refreshImageView.startAnimation(operatingAnim);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		Bundle bundleExtra = null;
		try {
			Intent intent = this.getIntent();
			bundleExtra = intent.getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
			videoCollectionId = bundleExtra.getString("videoCollectionId");
			title = bundleExtra.getString("title");
			starid = bundleExtra.getInt("starid");
			Logger.LOG(TAG, ">>>>>>+++++videoCollectionId ==>"+videoCollectionId);
			Logger.LOG(TAG, ">>>>>>+++++title ==>"+title);
			Logger.LOG(TAG, ">>>>>>+++++starid>>>>>>>" + starid);
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
		}
		collectionTitle.setText(title);
		listView = pullToRefreshListView.getRefreshableView();
		// Removes dividers and uses transparent cache color and selector drawables so no default
		// list highlight is drawn.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mainFoundVideocollectionNewVideoListAdapter = new MainFoundVideocollectionNewVideoListAdapter(context, startPlanVideoEntities);
		listView.setAdapter(mainFoundVideocollectionNewVideoListAdapter);
		mainFoundVideocollectionNewVideoListAdapter.setStarid(starid);
		// Marks the adapter busy while the user drags or the list flings. When scrolling goes idle
		// it clears the flag and calls notifyDataSetChanged so visible rows are redrawn.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_IDLE:
					mainFoundVideocollectionNewVideoListAdapter.setBusy(false);
					mainFoundVideocollectionNewVideoListAdapter.notifyDataSetChanged();
					break;
				case SCROLL_STATE_TOUCH_SCROLL:
					mainFoundVideocollectionNewVideoListAdapter.setBusy(true);
					break;
				case SCROLL_STATE_FLING:
					mainFoundVideocollectionNewVideoListAdapter.setBusy(true);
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
		// Both gestures go through initAd, so each page is preceded by a fresh ad request.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					page = 1;
					loadFinish = false;
					initAd();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Incremented before loading so initVideoData picks the load-more task.
					// LoadMoreVideoCollectionVideoDataTask's failure path decrements it, so the
					// next pull-up asks for the same page.
					page++;
					initAd();
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG(context, ">>>>onLastItemVisible>>>>");
					}
				});
		// Listens for the "activity_finish" broadcast. The receiver is unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);
		if (IdolUtil.checkNet(context)) {
			initAd();
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	/**
	 * Closes the activity when the "activity_finish" action arrives and ignores any other action.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("activity_finish")) {
				finish();
			}
		}
	}

	/**
	 * Creates a new thread object each call, because a Java Thread can be started only once.
	 */
	public void startInitVideoCollectionVideoDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startInitVideoCollectionVideoDataTask>>>>>");
		initVideoCollectionVideoDataTask = new MainFoundVideocollectionNewVideoList.InitVideoCollectionVideoDataTask();
		initVideoCollectionVideoDataTask.start();
	}

	/**
	 * Loads the first page. The existing list is cleared only when the response contains at least
	 * one video, so an empty or failed reply never wipes it here. An empty reply still shows the
	 * INIT_NO_RESULT error panel.
	 */
	class InitVideoCollectionVideoDataTask extends Thread {
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// The request carries the channel id and device identifiers read above, plus the star
			// id, collection id, current page and sort order.
			StarPlanVideoCollectionVedioListRequest request = new StarPlanVideoCollectionVedioListRequest.Builder(
					channelId, imei, mac, starid,
					videoCollectionId, page, orderby).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanVideoCollectionVideoListResponse>() {

				@Override
				public void onComplete(StarPlanVideoCollectionVideoListResponse response) {
					Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoCollectionVideoListResponse ==" + response);
					StarPlanVideo[] startPlanVideoList = response != null ? response.list : null;
					if (startPlanVideoList != null && startPlanVideoList.length > 0) {
						if (startPlanVideoEntities != null && !startPlanVideoEntities.isEmpty()) {
							startPlanVideoEntities.clear();
						}
						StarPlanVideo tempStarPlanVideo = null;
						for (int i = 0; i < startPlanVideoList.length; i++) {
							tempStarPlanVideo = startPlanVideoList[i];
							tempStarPlanVideo.setViews(0);
							tempStarPlanVideo.isAd =  false;
							// First-page entries are forced to item type 0 and non-ad, on both the
							// video bean and its wrapper entity.
							tempStarPlanVideo.setItemType(0);
							StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
							startPlanVideoEntity.isAd = false;
							startPlanVideoEntity.itemType = 0;
							startPlanVideoEntity.data = tempStarPlanVideo;
							startPlanVideoEntities.add(startPlanVideoEntity);
						}
						handler.sendEmptyMessage(MODE_REFRESH_PULL_DOWN);
					} else {
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// An empty list means nothing is on screen yet, so the full error panel is
					// shown. Otherwise the existing rows stay and only a refresh-error toast
					// appears.
					if (startPlanVideoEntities.isEmpty()) {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				}
			});
		}

	}

	public void startLoadMoreVideoCollectionDetailVideoDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreVideoCollectionDetailVideoDataTask>>>>>");
		loadMoreVideoCollectionVideoDataTask = new MainFoundVideocollectionNewVideoList.LoadMoreVideoCollectionVideoDataTask();
		loadMoreVideoCollectionVideoDataTask.start();
	}

	/**
	 * Appends the next page to the existing entries without clearing them. Unlike the init task,
	 * each entry keeps the item type reported by the video bean.
	 */
	class LoadMoreVideoCollectionVideoDataTask extends Thread {
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			StarPlanVideoCollectionVedioListRequest request = new StarPlanVideoCollectionVedioListRequest.Builder(
					channelId, imei, mac, starid, videoCollectionId, page, orderby).create();
			restHttpUtil.request(request,new ResponseListener<StarPlanVideoCollectionVideoListResponse>() {
				@Override
				public void onComplete(StarPlanVideoCollectionVideoListResponse response) {
					// A null response and an empty list are treated alike. Both end the pull-up
					// gesture with LOAD_MORE_NO_RESULT, and page stays advanced.
					if (response != null) {
						StarPlanVideo[] startPlanVideoList = response.list;
						if (startPlanVideoList != null && startPlanVideoList.length > 0) {
							StarPlanVideo tempStarPlanVideo = null;
							for (int i = 0; i < startPlanVideoList.length; i++) {
								tempStarPlanVideo = startPlanVideoList[i];
								tempStarPlanVideo.setViews(0);
								StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
								startPlanVideoEntity.isAd = false;
								startPlanVideoEntity.itemType = tempStarPlanVideo.getItemType();
								startPlanVideoEntity.data = tempStarPlanVideo;
								startPlanVideoEntities.add(startPlanVideoEntity);
							}
							handler.sendEmptyMessage(MODE_LOAD_MORE);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					page--;
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			});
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
	 * Unregisters the finish receiver and destroys the ad loader if one was created. Both steps
	 * share one try block, so an exception from the first skips the second and is only printed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
			if (apiTemplateAD != null) {
				apiTemplateAD.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the previous ad views first, so a request that ends in onApiNoAd leaves no old ad for
	 * doHandlerStuff to insert. Each call replaces apiTemplateAD with a new loader. Only the last
	 * one is destroyed in onDestroy.
	 */
	private void requestAd() {
		apiTemplateViews = null;
		apiTemplateAD = new ApiTemplateAD(MainFoundVideocollectionNewVideoList.this,
				null, null, 29,ExpressViewType.LEFT_IMAGE_NO_CLOSE, 
				new ApiTemplateADListener() {
					@Override
					public void onApiADClicked(ApiTemplateView expressView) {

					}

					@Override
					public void onApiADClosed(ApiTemplateView expressView) {

					}

					@Override
					public void onApiLoaded(List<ApiTemplateView> expressViews) {
						apiTemplateViews = expressViews;
						sendHandlerMsg(INIT_IDOL_AD_DONE, 0, null);
					}

					@Override
					public void onApiNoAd() {
						sendHandlerMsg(INIT_IDOL_AD_FAIL, 0, null);
					}
				});
		apiTemplateAD.loadAd();
	}
	
	/**
	 * Builds a message from the handler's own pool and sends it. The ad callbacks pass arg1 0 and
	 * a null obj, and doHandlerStuff reads only what.
	 */
	private void sendHandlerMsg(int what,int arg1,Object obj){
		Message message = handler.obtainMessage();
		message.what = what;
		message.arg1 = arg1;
		message.obj = obj;
		handler.sendMessage(message);
	}

	/**
	 * A static nested class holds no implicit reference to the activity. It passes each message,
	 * together with the reference it was constructed with, to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundVideocollectionNewVideoList> {

		public myHandler(MainFoundVideocollectionNewVideoList reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundVideocollectionNewVideoList reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
}
