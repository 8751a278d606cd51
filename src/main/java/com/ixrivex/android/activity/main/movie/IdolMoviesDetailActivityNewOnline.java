/*
 * Shows the online episode grid and related-video list for one movie or TV collection, with a
 * spinning loading indicator and a tappable error panel. Data comes either as a parcelable
 * response in the launching intent or from a network request that a worker thread makes by
 * collection id. Every path, including the initial load, a retry and the network callbacks, ends
 * in a message to the handler, and doHandlerStuff is the only place that switches the layout
 * between loading, error and content. The activity also closes itself when an "activity_finish"
 * broadcast arrives, through a receiver registered in onCreate and unregistered in onDestroy.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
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
import com.ixrivex.android.apis.GetHotMoviesDetailRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.ListViewInScrollView;

import java.util.ArrayList;

/**
 * The activity keeps the current response and collection id in fields that onCreate, the retry
 * click listener and the worker thread all read or write.
 */
public class IdolMoviesDetailActivityNewOnline extends BaseActivity {
	
	private static final String TAG = "IdolMoviesDetailActivityNewOnline";
	private Context context;
	
	private int deviceWidth;	//手机屏幕宽度
	private int deviceHeight;	//手机屏幕高度
	private float density;
	
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout onlineTitleRelativeLayout;
	private LinearLayout onlineTitleLinearLayout;

	private LinearLayout pullRefreshListLinearLayout;
	private LinearLayout gridViewLinearLayout;
	private GridViewInScrollView gridViewInScrollView;
	private View viewlineGridview;
	private ListViewInScrollView listViewInScrollView;
	private ImageView refreshImageView; // 刷新圆圈
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	private TextView onlineTitleTextView;
	
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	/**
	 * Message codes for the three error layouts; each selects a different image or text in
	 * doHandlerStuff.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	/**
	 * The worker thread's callbacks reach the views only by posting messages here, and each
	 * message is passed to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnline> {

		public myHandler(IdolMoviesDetailActivityNewOnline reference) {super(reference);}
		@Override
		public void handleMessage(IdolMoviesDetailActivityNewOnline reference, Message msg) {reference.doHandlerStuff(msg);}

	}
	/**
	 * The detail being shown; it is set from the intent, from each posted bundle, and from a
	 * successful network reply.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	private MainReceiver mainReceiver;
	/**
	 * Collection id used for fetching; when the intent has only a response, onCreate takes the id
	 * from that response.
	 */
	private String tv_collection_id;
	
	/**
	 * Public code for a finished detail load; the message must carry the response in its data
	 * bundle under "getHotMoviesDetailResponse".
	 */
	public static final int IDOL_MOVIE_DETAIL_DONE = 100740;
	
	/**
	 * Applies one UI state per message code. Each error case stops and hides the spinner, shows
	 * the error panel and hides the title strip and content; the done case fills both adapters and
	 * then reveals the content. Unknown codes fall through the switch with no change.
	 */
	public void doHandlerStuff(Message msg) {
		Bundle bundle;
		switch (msg.what) {
		// Failed request: the generic data-error image and text are shown on the error panel,
		// which the user can tap to retry.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++INIT_NO_RESULT>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			onlineTitleLinearLayout.setVisibility(View.GONE);
			pullRefreshListLinearLayout.setVisibility(View.GONE);
			break;
		// Posted by the retry listener when IdolUtil.checkNet reports no connection.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++INIT_NETWORK_ERROR>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			onlineTitleLinearLayout.setVisibility(View.GONE);
			pullRefreshListLinearLayout.setVisibility(View.GONE);
			break;
		// Same layout as the data-error case, with a timeout text that asks the user to tap to
		// retry.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++INIT_TIMEOUT_ERROR>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			onlineTitleLinearLayout.setVisibility(View.GONE);
			pullRefreshListLinearLayout.setVisibility(View.GONE);
			break;
		case IDOL_MOVIE_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_DONE>>>>");
			// The bundle is read back instead of the field, so whichever response was posted is
			// the one rendered and stored.
			bundle = msg.getData();
			if(bundle != null){
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				getHotMoviesDetailResponse = bundle.getParcelable("getHotMoviesDetailResponse");
				if(getHotMoviesDetailResponse != null){
					Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse !=null>>>>>>");
					String hotMovieid = getHotMoviesDetailResponse.get_id();
					int copyright = getHotMoviesDetailResponse.getCopyright();
					String add_time = getHotMoviesDetailResponse.getAdd_time();
					int episode_count = getHotMoviesDetailResponse.getEpisode_count();
					String title = getHotMoviesDetailResponse.getTitle();
					String type_str = getHotMoviesDetailResponse.getType();
					// The type string is parsed to an int for the log line below it.
					int type = Integer.valueOf(type_str);
					String download_page = getHotMoviesDetailResponse.getDownload_page();
					String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
					String download_desc = getHotMoviesDetailResponse.getDownload_desc();
					String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
					String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
					String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
					StarInfoListItem[] starlist = getHotMoviesDetailResponse.getStarlist();
					String movie_detail = getHotMoviesDetailResponse.getDesc();
					ImgItem cover = getHotMoviesDetailResponse.getCover();
					ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
					int subcount = getHotMoviesDetailResponse.getSubcount();
					TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
					TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
					TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
					String url_download = getHotMoviesDetailResponse.getUrl_download();
					String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
					String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
					String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
					int follow_status = getHotMoviesDetailResponse.getFollow_status();
					String source = getHotMoviesDetailResponse.getSource();
					String qqvid = getHotMoviesDetailResponse.getQqvid();
					String sohuvid = getHotMoviesDetailResponse.getSohuvid();
					String notify_text = getHotMoviesDetailResponse.getNotify_text();
					String updateText = getHotMoviesDetailResponse.getUpdate_text();
					Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
					Logger.LOG(TAG, ">>>>>>++++++copyright ==" + copyright);
					Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
					Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
					Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
					Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
					Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
					Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
					Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
					Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
					Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
					Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
					Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
					Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
					Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
					Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
					Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
					Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
					Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
					Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
					Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
					Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
					Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
					Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
					Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
					Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
					Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
					Logger.LOG(TAG, ">>>>>>++++++update_text ==" + updateText);
					// The update text strip shows only for a real value; for example "" or the
					// literal string "null" (in any case) hides it, while "Updated to episode 5"
					// is shown.
					if((updateText != null) && (!updateText.equalsIgnoreCase("")) && (!updateText.equalsIgnoreCase("null"))){
						onlineTitleTextView.setText(updateText);
						onlineTitleLinearLayout.setVisibility(View.VISIBLE);
					}else{
						onlineTitleLinearLayout.setVisibility(View.GONE);
					}
					// A cache hint of 0 and a ColorDrawable(0) selector make the list background
					// and press highlight transparent.
					gridViewInScrollView.setHaveScrollbar(true);
					gridViewInScrollView.setCacheColorHint(0);
					gridViewInScrollView.setSelector(new ColorDrawable(0));
					// The array is copied into a list for the adapter; a null sublist gives an
					// empty list, so the grid still gets an adapter with no items.
					ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>();
					if(sublist != null){
						for(int i=0; i< sublist.length; i++){
							televisionsublistArrayList.add(sublist[i]);
						}
					}
					IdolMoviesDetailActivityNewOnlineAdapter idolMoviesDetailActivityNewOnlineAdapter = new IdolMoviesDetailActivityNewOnlineAdapter(context, IdolMoviesDetailActivityNewOnline.this, copyright, hotMovieid, televisionsublistArrayList, 
							getHotMoviesDetailResponse, transfer_url, transfer_logo, transfer_name); 
					gridViewInScrollView.setAdapter(idolMoviesDetailActivityNewOnlineAdapter);
					// The adapter receives the list in its constructor and again through this
					// setter before it is told to refresh.
					idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVideoArrayList(televisionsublistArrayList);
					idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
					// The related list and its divider line show only when there is at least one
					// related video; a null or zero-length array hides both and leaves the grid
					// alone.
					if((relate_video_list != null) && (relate_video_list.length > 0)){
						gridViewLinearLayout.setVisibility(View.VISIBLE);
						gridViewInScrollView.setVisibility(View.VISIBLE);
						viewlineGridview.setVisibility(View.VISIBLE);
						listViewInScrollView.setVisibility(View.VISIBLE);
						// Scrollbar off, no divider and a transparent cache hint and selector for
						// the related list, matching the grid styling above.
						listViewInScrollView.setHaveScrollbar(false);
						listViewInScrollView.setDivider(null);
						listViewInScrollView.setCacheColorHint(0);
						listViewInScrollView.setSelector(new ColorDrawable(0));
						ArrayList<TelevisionRelateVideo> televisionReleateVideoArrayList = new ArrayList<TelevisionRelateVideo>();
						for(int i=0; i< relate_video_list.length; i++){
							televisionReleateVideoArrayList.add(relate_video_list[i]);
						}
						IdolMoviesDetailActivityNewOnlineRelatedAdapter idolMoviesDetailActivityNewOnlineRelatedAdapter = new IdolMoviesDetailActivityNewOnlineRelatedAdapter(context, IdolMoviesDetailActivityNewOnline.this, copyright, hotMovieid, 
								getHotMoviesDetailResponse, televisionReleateVideoArrayList, transfer_url, transfer_logo,	transfer_name); 
						listViewInScrollView.setAdapter(idolMoviesDetailActivityNewOnlineRelatedAdapter);
						idolMoviesDetailActivityNewOnlineRelatedAdapter.setTelevisionRelateVideoArrayList(televisionReleateVideoArrayList);
						idolMoviesDetailActivityNewOnlineRelatedAdapter.notifyDataSetChanged();
					}else{
						// With no related videos the grid stays visible but the separator line and
						// list are removed from layout with GONE.
						gridViewLinearLayout.setVisibility(View.VISIBLE);
						gridViewInScrollView.setVisibility(View.VISIBLE);
						viewlineGridview.setVisibility(View.GONE);
						listViewInScrollView.setVisibility(View.GONE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==null>>>>>>");
				}
			}else{
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra == null>>>>");
			}
			// This runs even when the bundle or the response is null, so the spinner stops and the
			// content area becomes visible, possibly with nothing in it.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.GONE);
			pullRefreshListLinearLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Sets up the layout and the loading state, reads the intent extras, wires the back and retry
	 * clicks, registers the finish receiver and then starts the first load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// The no-title feature has to be requested before setContentView; Android rejects window
		// features requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_movie_detail_activity_online);
		context = IdolMoviesDetailActivityNewOnline.this;
		// The activity registers itself with the application's activity manager as soon as it is
		// created.
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		// Density and pixel width and height of the default display are stored in fields.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Extras may hold a collection id, a ready response, both or neither; with neither, the
		// load below does nothing and the spinner keeps running.
		Bundle bundleExtra = getIntent().getExtras();
		if(bundleExtra != null){
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			tv_collection_id = bundleExtra.getString("tv_collection_id");
			getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
			Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
			Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
			// When only a response was passed, its id serves as the collection id so that a later
			// retry can still fetch by id.
			if(tv_collection_id == null && getHotMoviesDetailResponse != null){
				tv_collection_id = getHotMoviesDetailResponse.get_id();
			}
		}else{
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		onlineTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_online_title);
		onlineTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_online_title);
		onlineTitleTextView = (TextView) findViewById(R.id.tv_online_title);
		pullRefreshListLinearLayout = (LinearLayout)findViewById(R.id.ll_pull_refresh_list); 
		gridViewLinearLayout = (LinearLayout)findViewById(R.id.ll_gridview);
		gridViewInScrollView = (GridViewInScrollView)findViewById(R.id.gridview);
		viewlineGridview = findViewById(R.id.view_line_gridview);
		listViewInScrollView = (ListViewInScrollView)findViewById(R.id.listview); 
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh_dark);
        errorLinearLayout = (LinearLayout)findViewById(R.id.ll_error);
        errorTipImageView = (ImageView)findViewById(R.id.imgv_error_tip);
		errorTipTextView = (TextView)findViewById(R.id.tv_error_tip);
        // The refresh animation uses a linear interpolator so it runs at an even rate; it starts
        // with only the spinner visible and the error panel, title strip and content hidden.
        Animation mImplicitAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		mImplicitAnimation.setInterpolator(lin);
		refreshImageView.startAnimation(mImplicitAnimation);
		refreshImageView.setVisibility(View.VISIBLE);
        errorLinearLayout.setVisibility(View.GONE);
		onlineTitleLinearLayout.setVisibility(View.GONE);
        pullRefreshListLinearLayout.setVisibility(View.GONE);
		// The back area in the title bar simply finishes the activity.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++actionbarReturnLinearLayout onClick>>>>>>");
				IdolMoviesDetailActivityNewOnline.this.finish();
			}
		});
		// A tap on the error panel returns to the loading state and then repeats the same load
		// choice as onCreate, after first checking the network.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++errorLinearLayout onClick>>>>>>");
				Animation tempAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator tempLinear = new LinearInterpolator();
				tempAnimation.setInterpolator(tempLinear);
		        refreshImageView.startAnimation(tempAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
		        errorLinearLayout.setVisibility(View.GONE);
				onlineTitleLinearLayout.setVisibility(View.GONE);
		        pullRefreshListLinearLayout.setVisibility(View.GONE);
		        // Without a connection, INIT_NETWORK_ERROR is posted at once and no load is tried.
		        if(IdolUtil.checkNet(IdolApplication.getContext())){
		        	// A held response with a usable id is re-posted for rendering with no request;
		        	// a null, empty or "null" id falls through to fetching by collection id.
		        	if((getHotMoviesDetailResponse != null) && (getHotMoviesDetailResponse.get_id() != null) && (!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("")) && (!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null"))){
		        		Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
			        	Message gethotmoviesdetailMessage = Message.obtain();
			        	gethotmoviesdetailMessage.what = IDOL_MOVIE_DETAIL_DONE;
						Bundle gethotmoviesdetailBundle = new Bundle();
						gethotmoviesdetailBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
						gethotmoviesdetailMessage.setData(gethotmoviesdetailBundle);
						handler.sendMessage(gethotmoviesdetailMessage);
		        	}else{
		        		Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
			        	// The fetch starts only for a collection id that is not null, empty or the
			        	// string "null"; otherwise nothing is posted and the spinner keeps
			        	// running.
			        	if((tv_collection_id != null) && (!tv_collection_id.equalsIgnoreCase("")) && (!tv_collection_id.equalsIgnoreCase("null"))){
			        		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
			        		startInitProgramDetailDataTask(tv_collection_id);
			        	}else{
			        		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
			        	}
		        	}
			        
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// The receiver is registered on this activity's context for the "activity_finish" action,
		// so any sender of that broadcast closes this screen.
		IntentFilter itFilter = new IntentFilter();
		itFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, itFilter);
		// The first load uses the same check as the retry path: a usable passed-in response is
		// rendered through the handler, and otherwise the collection id is fetched if it is valid.
		// Unlike a retry, this path does not check the network first.
		if((getHotMoviesDetailResponse != null) && (getHotMoviesDetailResponse.get_id() != null) && (!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("")) && (!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null"))){
			Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
        	Message gethotmoviesdetailMessage = Message.obtain();
        	gethotmoviesdetailMessage.what = IDOL_MOVIE_DETAIL_DONE;
			Bundle gethotmoviesdetailBundle = new Bundle();
			gethotmoviesdetailBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
			gethotmoviesdetailMessage.setData(gethotmoviesdetailBundle);
			handler.sendMessage(gethotmoviesdetailMessage);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
        	if((tv_collection_id != null) && (!tv_collection_id.equalsIgnoreCase("")) && (!tv_collection_id.equalsIgnoreCase("null"))){
        		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
        		startInitProgramDetailDataTask(tv_collection_id);
        	}else{
        		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
        	}
		}
	}

	// 开始数据初始化异步任务
	public void startInitProgramDetailDataTask(String tv_collection_id) {
		// Each call starts a new worker thread; nothing here stops a second fetch from running at
		// the same time as an earlier one.
		Logger.LOG(TAG, ">>>>++++++startInitProgramDetailDataTask>>>>>>>>>>>>>");
		InitProgramDetailDataTask initDiscoverDataTask = new InitProgramDetailDataTask(tv_collection_id);
		initDiscoverDataTask.start();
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
	 * The receiver registered in onCreate is released here; any exception from unregistering is
	 * printed and not rethrown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		try{  
		    if(mainReceiver != null){  
		    	context.unregisterReceiver(mainReceiver);
		    }  
		}catch (Exception e){  
		    e.printStackTrace();  
		}
	}
	
	/**
	 * Inner receiver tied to this activity instance; only the "activity_finish" action leads to
	 * finish().
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action string is the receiver of equals, so a broadcast with a null action would
			// throw here.
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
				IdolMoviesDetailActivityNewOnline.this.finish();
			}
		}

	}

	/**
	 * 开始初始化数据异步任务
	 * @ClassName: InitProgramDetailDataTask 
	 */
	class InitProgramDetailDataTask extends Thread {
		/**
		 * Collection id captured at construction; the run method reads it to build the request
		 * path.
		 */
		private String tv_collection_id;

		public String gettv_collection_id() {
			return tv_collection_id;
		}

		public void settv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public InitProgramDetailDataTask(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		/**
		 * Runs off the main thread: gathers device identifiers, stores the request path in shared
		 * preferences, sends the detail request and posts the result or failure to the handler.
		 */
		@Override
		public void run() {
			super.run();
			// Channel id, IMEI and MAC come from the application context; they are logged and
			// passed to the request builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>>++++++IdolUtil.onVpnstate(context) ==" + IdolUtil.onVpnstate(context));
			// Relative path plus query. For id "abc" it reads "/abc.json?vn=" + VPN state +
			// "&unique_id=" + unique id + "&version=" + version code + "&app_platform=android".
			String httpUrlParamString = "/" + tv_collection_id + ".json"
					+ "?vn=" + IdolUtil.onVpnstate(context) + "&unique_id" + "=" + IdolUtil.getUniqueId() + "&version" + "=" + IdolUtil.getVersionCode(context) + "&app_platform=android";
			// The path is saved to shared preferences before the request is built; the builder
			// below gets only channel, IMEI and MAC, so the collection id travels only in this
			// stored string.
			HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolApplication.getContext(), httpUrlParamString);
			GetHotMoviesDetailRequest getHotMoviesDetailRequest = new GetHotMoviesDetailRequest.Builder(channelId, imei, mac).create();
			// Callbacks from restHttpUtil do not touch views; each outcome is turned into a
			// handler message.
			restHttpUtil.request(getHotMoviesDetailRequest, new ResponseListener<GetHotMoviesDetailResponse>() {
				@Override
				public void onComplete(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
					// Only a reply with a usable id (not null, empty or "null") is stored and
					// posted; any other reply posts nothing, so the screen stays in its loading
					// state.
					if((getHotMoviesDetailResponse != null) && (getHotMoviesDetailResponse.get_id() != null) && (!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("")) && (!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null"))){
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse != null");
						// The reply is stored on the activity before posting, so a later tap on
						// the error panel can re-render it without another request.
						IdolMoviesDetailActivityNewOnline.this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
			        	Message gethotmoviesdetailMessage = Message.obtain();
			        	gethotmoviesdetailMessage.what = IDOL_MOVIE_DETAIL_DONE;
						Bundle gethotmoviesdetailBundle = new Bundle();
						gethotmoviesdetailBundle.putParcelable("getHotMoviesDetailResponse", IdolMoviesDetailActivityNewOnline.this.getHotMoviesDetailResponse);
						gethotmoviesdetailMessage.setData(gethotmoviesdetailBundle);
						handler.sendMessage(gethotmoviesdetailMessage);
					}
				}
				
				// Any RestException is logged and reported as INIT_NO_RESULT, which shows the
				// data-error panel for a retry.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					Message msg = Message.obtain();
					msg.what = INIT_NO_RESULT;
					handler.sendMessage(msg);
				}
			});
		}
	};
	
}
