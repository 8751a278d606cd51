/*
 * Shows one program's episodes for offline caching. The Intent supplies either a detail response
 * or a collection id. With only an id, a worker thread fetches the detail over HTTP. The handler
 * then drives a two-step chain: IDOL_MOVIE_DETAIL_DOWNLOAD_STATE starts a background scan that
 * reads each episode's saved download state, and IDOL_MOVIE_DETAIL_DONE builds the grid adapter
 * and shows the content. Alongside that, the screen lets the user pick a stored definition level,
 * shows and switches the storage volume, and opens a cloud download page with its password copied.
 * It also reacts to broadcasts that open a download dialog or close the screen.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.StorageChangeDialog;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StorageInfo;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailcacheDefinitionParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The field getHotMoviesDetailResponse is the shared state of this class: the click listeners, the
 * handler cases, the network callback and the receiver all read it or replace it. Only the
 * IDOL_MOVIE_DETAIL_DONE handler case rebuilds the grid from it.
 */
public class IdolMoviesDetailActivityNewOnlineDownload extends BaseActivity {

	private static final String TAG = "IdolMoviesDetailActivityNewOnlineDownload";
	/**
	 * Handler code whose bundle carries a response under the key getHotMoviesDetailResponse. Its
	 * case stores that response in the field and calls startInitDownloadstate. It is posted from
	 * onCreate, from the retry click and from a successful detail request.
	 */
	public static final int IDOL_MOVIE_DETAIL_DOWNLOAD_STATE = 100740;
	/**
	 * Handler code posted by the worker thread in startInitDownloadstate after the episode scan.
	 * It is posted even when the sublist was empty, and its case binds the grid, shows the content
	 * panels and clears onDownloadingitemstate.
	 */
	public static final int IDOL_MOVIE_DETAIL_DONE = 100741;
	private LinearLayout transparentLinearLayout;
	private RelativeLayout actionbarOverflowRelativeLayout;
	private LinearLayout clarityAllLinearLayout;
	private LinearLayout clarityAlllowLinearLayout;
	private TextView clarityAlllowTextView;
	private View viewLineTop;
	private LinearLayout clarityAllhdLinearLayout;
	private TextView clarityAllhdTextView;
	private View viewLineBottom;
	private LinearLayout clarityAllsuperLinearLayout;
	private TextView clarityAllsuperTextView;
	private LinearLayout clarityLowHdLinearLayout;
	private LinearLayout clarityLowHdLowLinearLayout;
	private TextView clarityLowHdLowTextView;
	private View viewLineTopLowHd;
	private LinearLayout clarityLowHdHdLinearLayout;
	private TextView clarityLowHdHdTextView;
	/**
	 * The three codes below each hide the title, bottom bar and grid and show the error panel with
	 * its own icon and text. INIT_NO_RESULT is posted by the request failure callback, and
	 * INIT_NETWORK_ERROR by the retry click when the device is offline.
	 */
	private final static int INIT_NO_RESULT = 1007;
	private final static int INIT_NETWORK_ERROR = 1014;
	private final static int INIT_TIMEOUT_ERROR = 1089;
	/**
	 * Guard against running two scans at once. startInitDownloadstate sets it true before starting
	 * its thread, and only the IDOL_MOVIE_DETAIL_DONE case sets it back to false. A DOWNLOAD_STATE
	 * message that arrives while a scan is running is therefore dropped instead of starting a
	 * second thread.
	 */
	private boolean onDownloadingitemstate = false;
	private LinearLayout actionbarReturnLinearLayout;
	private RelativeLayout clarityTypeRelativeLayout;
	private TextView clarityTypeTextView;
	/**
	 * Filled once in onCreate from the default display's metrics.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private LinearLayout downloadcloudLinearLayout;
	private TextView downloadTypeTextView;
	private TextView pwTextView;
	private RelativeLayout pullRefreshlistRelativeLayout;
	private GridViewInScrollView gridViewInScrollView;
	/**
	 * Obtained in onCreate; InitProgramDetailDataTask sends the detail request through it.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Current program detail. onCreate seeds it from the Intent extras, each handler case that
	 * unpacks a bundle overwrites it, and a successful network response also replaces it. It stays
	 * null until one of these supplies a value.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * Built once in onCreate and reused. MainReceiver gives it a new response and episode before
	 * each show.
	 */
	private IdolMoviesDetailActivityNewOnlineDownloadDialog idolMoviesDetailActivityNewOnlineDownloadDialog;
	private TextView refreshTextView;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	private ImageManager imageManager;
	private Context context;
	private LinearLayout cacheTitleLinearLayout;
	private LinearLayout bottomLinearLayout;

	/**
	 * Registered near the end of onCreate and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;
	/**
	 * Created only in the IDOL_MOVIE_DETAIL_DONE case, and only when the response has a cover.
	 * onDestroy asks it to unregister its own receiver.
	 */
	private IdolMoviesDetailActivityNewOnlineDownloadAdapter idolMoviesDetailActivityNewOnlineDownloadAdapter;
	/**
	 * Collection id from the Intent. It is used to fetch the detail when no usable response was
	 * passed in. MainReceiver also matches it against incoming dialog broadcasts.
	 */
	private String tv_collection_id;

    private TextView mTvremainStorage;
    private TextView mDownloadManager ; //下载管理
	/**
	 * Replaced on every refreshStorageState call. Entries whose path matches the saved cache path
	 * are marked checked before the list goes to StorageChangeDialog.
	 */
	private List<StorageInfo> storageList = new ArrayList<>();
    /**
     * Bounds are set once in onCreate, because setCompoundDrawables draws a drawable with the
     * bounds it already has.
     */
    private Drawable drawableOn, drawableOff, drawableSd;
	/**
	 * Created when the field is initialised, so it exists before onCreate posts its first message.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Forwards every message to doHandlerStuff, using the activity reference that its
	 * WeakReferenceHandler base passes to handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineDownload> {
		public myHandler(IdolMoviesDetailActivityNewOnlineDownload reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityNewOnlineDownload reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * The single place that moves the screen between loading, error and content. The error codes
	 * show the error panel. DOWNLOAD_STATE starts the per-episode scan, and DONE binds the grid
	 * and shows the content. Codes not listed fall to default and change nothing.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++INIT_NO_RESULT>>>>");
			// No-result and timeout use the same error drawable; the network error case uses its
			// own.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

			// refreshTextView stands in for the loading indicator, so hiding it ends the loading
			// state.
			refreshTextView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.VISIBLE);

			cacheTitleLinearLayout.setVisibility(View.GONE);
			bottomLinearLayout.setVisibility(View.GONE);
			pullRefreshlistRelativeLayout.setVisibility(View.GONE);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++INIT_NETWORK_ERROR>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

			refreshTextView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.VISIBLE);

			cacheTitleLinearLayout.setVisibility(View.GONE);
			bottomLinearLayout.setVisibility(View.GONE);
			pullRefreshlistRelativeLayout.setVisibility(View.GONE);
			break;
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++INIT_TIMEOUT_ERROR>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView
					.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

			refreshTextView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.VISIBLE);

			cacheTitleLinearLayout.setVisibility(View.GONE);
			bottomLinearLayout.setVisibility(View.GONE);
			pullRefreshlistRelativeLayout.setVisibility(View.GONE);
			break;
		case IDOL_MOVIE_DETAIL_DOWNLOAD_STATE:
			Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_DOWNLOAD_STATE>>>>");
			/* 下载的code ====== bengin */
			Bundle bundleExtra = msg.getData();
			if (null != bundleExtra) {
				Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_DOWNLOAD_STATE bundleExtra != null>>>>");
				getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
				if (null != getHotMoviesDetailResponse) {
					Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_DOWNLOAD_STATE getHotMoviesDetailResponse !=null>>>>>>");
					startInitDownloadstate();
				}
			}
			/* 下载的code ====== end **/
			break;
		case IDOL_MOVIE_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_DONE>>>>");
			// The bundle here carries the copy made in startInitDownloadstate, with each episode's
			// download state already filled in, and that copy becomes the field.
			Bundle bundleExtra1 = msg.getData();

			if (null != bundleExtra1) {
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				/* 页面参数初始化 ====== bengin */
				getHotMoviesDetailResponse = bundleExtra1.getParcelable("getHotMoviesDetailResponse");
				// With no response in the bundle, only the cloud section is hidden. Execution
				// still falls through to show the content panels, and the grid keeps whatever
				// adapter it already had.
				if(getHotMoviesDetailResponse!=null){
					Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse !=null>>>>>>");
					String hotMovieid = getHotMoviesDetailResponse.get_id();
					int copyright = getHotMoviesDetailResponse.getCopyright();
					String add_time = getHotMoviesDetailResponse.getAdd_time();
					int episode_count = getHotMoviesDetailResponse.getEpisode_count();
					String title = getHotMoviesDetailResponse.getTitle();
					// getType() must hold a decimal integer string, because Integer.valueOf throws
					// NumberFormatException on anything else.
					int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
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

					// A value counts as present only if it is non-null, non-empty and not the word
					// null in any letter case. For example, "NULL" counts as absent. The same
					// three-part test is applied to the password, the response id and the
					// collection id across this class.
					if (null != download_desc && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
						downloadcloudLinearLayout.setVisibility(View.VISIBLE);
						downloadTypeTextView.setText(download_desc);
						downloadTypeTextView.setVisibility(View.VISIBLE);
						if (null != download_page_pass && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
							// The password is shown after a fixed label prefix. The same value is
							// copied to the clipboard when the cloud section is tapped.
							pwTextView.setText("密码 : " + download_page_pass);
							pwTextView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
							pwTextView.setVisibility(View.GONE);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++download_desc ==null>>>>>>");
						downloadcloudLinearLayout.setVisibility(View.GONE);
					}

					gridViewInScrollView.setHaveScrollbar(true);
					// A cache colour hint of 0 and a transparent selector keep the grid from
					// drawing its own background tint or pressed highlight over the items.
					gridViewInScrollView.setCacheColorHint(0);
					gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));

					// Copies the episode array into a list in the same order; for example, three
					// episodes give a three-element list. sublist must be non-null at this point,
					// because the loop reads its length.
					ArrayList<TelevisionSublist> showList = new ArrayList<TelevisionSublist>();
					for (int i = 0; i < sublist.length; i++) {
						TelevisionSublist temp = sublist[i];
						showList.add(temp);
					}
		    
					// The adapter is rebuilt only when the response has a cover. Without one, the
					// grid keeps its previous adapter, or none on first load. The activity itself
					// is passed in two argument positions besides context.
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getCover() != null) {
						idolMoviesDetailActivityNewOnlineDownloadAdapter = new IdolMoviesDetailActivityNewOnlineDownloadAdapter(context, this,
								this, getHotMoviesDetailResponse, copyright, showList, transfer_url, transfer_logo, transfer_name);
						gridViewInScrollView.setAdapter(idolMoviesDetailActivityNewOnlineDownloadAdapter);

						idolMoviesDetailActivityNewOnlineDownloadAdapter.setTelevisionsublistVideoArrayList(showList);
						idolMoviesDetailActivityNewOnlineDownloadAdapter.notifyDataSetChanged();
					}
				}else{
					downloadcloudLinearLayout.setVisibility(View.GONE);
				}
			}
			// These lines run in every DONE case, whether or not the bundle held a response. The
			// content is therefore always shown and the guard always cleared, so a later
			// DOWNLOAD_STATE can scan again.
			refreshTextView.setVisibility(View.GONE);
			errorLinearLayout.setVisibility(View.GONE);

			cacheTitleLinearLayout.setVisibility(View.VISIBLE);
			bottomLinearLayout.setVisibility(View.VISIBLE);
			pullRefreshlistRelativeLayout.setVisibility(View.VISIBLE);
			onDownloadingitemstate = false;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// requestWindowFeature has to come before setContentView, or Android throws when the
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Fixes the orientation and ignores the sensor, so rotation does not recreate the activity
		// and restart the data chain.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_movie_detail_activity_cache);
		context = IdolMoviesDetailActivityNewOnlineDownload.this;
		IdolApplicationManager.getInstance().addActivity(IdolMoviesDetailActivityNewOnlineDownload.this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density; // 屏幕密度
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth(); // 获取屏幕分辨率宽度
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		// 获取Intent中的Bundle对象
		Bundle bundleExtra = getIntent().getExtras();
		if (null != bundleExtra) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			tv_collection_id = bundleExtra.getString("tv_collection_id");
			getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
			Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
			Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}

		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		mTvremainStorage = (TextView)findViewById(R.id.tv_remain_storage);
		mDownloadManager = (TextView) findViewById(R.id.tv_download_manager);
			    
		cacheTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_cache_title);

		clarityTypeRelativeLayout = (RelativeLayout) findViewById(R.id.rl_clarity_type);
		clarityTypeTextView = (TextView) findViewById(R.id.tv_clarity_type);
		bottomLinearLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		downloadcloudLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cloud);
		downloadTypeTextView = (TextView) findViewById(R.id.tv_download_type);
		pwTextView = (TextView) findViewById(R.id.tv_pw);
		pullRefreshlistRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		gridViewInScrollView = (GridViewInScrollView) findViewById(R.id.gridview);
		refreshTextView = (TextView) findViewById(R.id.tv_refresh_dark);

		errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);

		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		actionbarOverflowRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_overflow);
		clarityAllLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all);
		clarityAlllowLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_low);
		clarityAlllowTextView = (TextView) findViewById(R.id.tv_clarity_all_low);
		viewLineTop = findViewById(R.id.view_line_top);
		clarityAllhdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_hd);
		clarityAllhdTextView = (TextView) findViewById(R.id.tv_clarity_all_hd);
		viewLineBottom = findViewById(R.id.view_line_bottom);
		clarityAllsuperLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_super);
		clarityAllsuperTextView = (TextView) findViewById(R.id.tv_clarity_all_super);
		clarityLowHdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd);
		clarityLowHdLowLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd_low);
		clarityLowHdLowTextView = (TextView) findViewById(R.id.tv_clarity_low_hd_low);
		viewLineTopLowHd = findViewById(R.id.view_line_top_low_hd);
		clarityLowHdHdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd_hd);
		clarityLowHdHdTextView = (TextView) findViewById(R.id.tv_clarity_low_hd_hd);

		// The dialog receives the activity in two argument positions. It is created once here and
		// only reconfigured later by MainReceiver.
		idolMoviesDetailActivityNewOnlineDownloadDialog = new IdolMoviesDetailActivityNewOnlineDownloadDialog.Builder(
				IdolMoviesDetailActivityNewOnlineDownload.this, IdolMoviesDetailActivityNewOnlineDownload.this).create();

		// Shows the stored definition label before the user opens the picker.
		updateIdolMovieDetailNewcacheTitleDefinition();

		drawableSd = getResources().getDrawable(R.drawable.ic_storage_sd);
		// Each drawable uses its own minimum size as bounds, which setCompoundDrawables in
		// refreshStorageState requires.
		drawableSd.setBounds(0, 0, drawableSd.getMinimumWidth(), drawableSd.getMinimumHeight());
		drawableOn = getResources().getDrawable(R.drawable.ic_storage_state_on);
		drawableOn.setBounds(0, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
		drawableOff = getResources().getDrawable(R.drawable.ic_storage_state_off);
		drawableOff.setBounds(0, 0, drawableOff.getMinimumWidth(), drawableOff.getMinimumHeight());

			    // Runs after the drawables are loaded, because it applies them to
			    // mTvremainStorage.
			    refreshStorageState();
			    mDownloadManager.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    JumpUtil.jumpNonData(context, MyDownloadActivity.class);
				}
			    });
			    // Re-reads storage first so the dialog lists the current volumes. The dialog opens
			    // only when there are two or more; with one or none, a tap just refreshes the
			    // label. The dialog callback refreshes again so the label follows the chosen path.
			    mTvremainStorage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    refreshStorageState();
				    if (storageList != null && storageList.size() > 1) {
					StorageChangeDialog changeDialog = new StorageChangeDialog.Builder(context, storageList).create();
					changeDialog.setClickCallback(new StorageChangeDialog.ClickCallback() {
					    @Override
					    public void onClick() {
						refreshStorageState();
					    }
					});
					changeDialog.show();
				    }
				}
			    });

		// Tapping the overlay closes the definition popup and hides the overlay itself.
		transparentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++transparentLinearLayout onClicked>>>>");
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});

		// Recolours the options from the stored value before showing the popup, so the current
		// choice appears highlighted.
		clarityTypeRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++clarityTypeRelativeLayout onClicked>>>>");
				updateIdolMovieDetailNewcacheDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.VISIBLE);
				setTransparentBgVisibility(View.VISIBLE);
			}
		});
		// Each option writes its definition value (0, 1 or 2) to preferences, updates the title
		// label and closes the popup.
		clarityAlllowLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++clarityAlllowLinearLayout onClicked>>>>");
				// 0: 标清
				IdolMoviesDetailcacheDefinitionParamSharedPreference
						.getInstance()
						.setIdolMovieDetailcacheDefinition(context, 0);

				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});
		clarityAllhdLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++clarityAllhdLinearLayout onClicked>>>>");
				// 1: 高清
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 1);

				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});
		clarityAllsuperLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++clarityAllsuperLinearLayout onClicked>>>>");
				// 2: 超清
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 2);

				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});

		// The options in the two-choice panel write the same values, 0 and 1, as the matching
		// options in the three-choice panel.
		clarityLowHdLowLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++clarityLowHdLowLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference
						.getInstance()
						.setIdolMovieDetailcacheDefinition(context, 0);

				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});

		clarityLowHdHdLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityNewOnlineDownload.this, ">>>>++++++clarityLowHdHdLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 1);

				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});
		/* 进度条 code ====== addview **/
		refreshTextView.setVisibility(View.VISIBLE);
		errorLinearLayout.setVisibility(View.GONE);

		cacheTitleLinearLayout.setVisibility(View.GONE);
		bottomLinearLayout.setVisibility(View.GONE);
		pullRefreshlistRelativeLayout.setVisibility(View.GONE);
		/* 进度条 code ====== end **/

		/* 返回的code ====== bengin */
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		/* 返回的code ====== end **/

		/* 下载的code ====== bengin */
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++errorLinearLayout onClick>>>>>>");
				/* 进度条 code ====== addview **/
				refreshTextView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.GONE);

				cacheTitleLinearLayout.setVisibility(View.GONE);
				bottomLinearLayout.setVisibility(View.GONE);
				pullRefreshlistRelativeLayout.setVisibility(View.GONE);
				/* 进度条 code ====== end **/
				boolean online = IdolUtil.checkNet(IdolApplication.getContext());
				if (online) {
					if (null != getHotMoviesDetailResponse && null != getHotMoviesDetailResponse.get_id()
							&& !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("")
							&& !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
						Message msg = Message.obtain();
						msg.what = IDOL_MOVIE_DETAIL_DOWNLOAD_STATE;
						Bundle bund = new Bundle();
						bund.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
						msg.setData(bund);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
						if (null != tv_collection_id && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
							startInitProgramDetailDataTask(tv_collection_id);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
						}
					}
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// Acts only when download_desc is present. A present password is copied to the clipboard
		// with a toast. Then download_page opens in BrowserActivity and a log action carrying the
		// program id is broadcast. Without a description, it only shows a no-resource toast.
		downloadcloudLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++downloadcloudLinearLayout onClick>>>>>>");
				if (null != getHotMoviesDetailResponse) {
					Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
					// Most of these locals are read only for the log lines; the branch below uses
					// download_desc, download_page_pass, download_page and hotMovieid.
					String hotMovieid = getHotMoviesDetailResponse.get_id();
					String add_time = getHotMoviesDetailResponse.getAdd_time();
					int episode_count = getHotMoviesDetailResponse.getEpisode_count();
					String title = getHotMoviesDetailResponse.getTitle();
					int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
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

					Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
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

					if (null != download_desc && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
						if (null != download_page_pass && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
							// Above API level 11 the ClipData clipboard is used; level 11 and
							// below take the older text clipboard.
							if (Build.VERSION.SDK_INT > 11) {
								ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData clipData = ClipData.newPlainText("download_password", download_page_pass);
								clipboardManager.setPrimaryClip(clipData);
							} else {
								android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context
										.getSystemService(Context.CLIPBOARD_SERVICE);
								clipboardManager.setText(download_page_pass);
							}
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.copy_pw_successfully));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
						}
						Intent intent_download = new Intent();
						intent_download.setClass(context, BrowserActivity.class);
						intent_download.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// The browser receives download_page under the key url. Only download_desc
						// gates this branch; the page value has no presence check of its own.
						intent_download.putExtra("url", download_page);
						context.startActivity(intent_download);

						// The broadcast action carries the program id under the key
						// tv_collection_id.
						Intent intent = new Intent();
						intent.setAction("log_idol_movies_video_download_view");
						Bundle bundle = new Bundle();
						bundle.putString("tv_collection_id", hotMovieid);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					}else{
					    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_download_no_resource));
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
				}
			}
		});
		/* 下载的code ====== end **/
		/* register broadcastReceiver ====== beginning */
		IntentFilter intentFilter = new IntentFilter();
		// MainReceiver matches these two actions by exact string.
		intentFilter.addAction("idol_movies_detail_mobile_download_new_dialog");
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, intentFilter);
		/* register broadcastReceiver ====== end */
		if (null != getHotMoviesDetailResponse && null != getHotMoviesDetailResponse.get_id()
				&& !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
			Message msg = Message.obtain();
			msg.what = IDOL_MOVIE_DETAIL_DOWNLOAD_STATE;
			Bundle bund = new Bundle();
			bund.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
			msg.setData(bund);
			handler.sendMessage(msg);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
			if (null != tv_collection_id && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
				startInitProgramDetailDataTask(tv_collection_id);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
			}
		}

	}

	/**
	 * Rebuilds storageList and redraws the remaining-space label. With zero or one volume, the
	 * label is plain, with the off icon and normal colour, and a single volume's path is saved as
	 * video_cache_path. With two or more, the saved path chooses which volume is checked and
	 * measured, and the label gets the highlight colour and a trailing arrow.
	 */
	private void refreshStorageState() {
		storageList = PublicMethod.listAllStorage(context);
        if(storageList == null || storageList.size() <= 1){
            // An empty list measures phone memory. One volume at path P measures the free space
            // under P.
            long size = storageList.isEmpty() ? PublicMethod.getPhoneMemory() : PublicMethod.getAvaliableStorage4Path(storageList.get(0).getPath());
     	    mTvremainStorage.setCompoundDrawables(drawableOff, null, null, null);
	        mTvremainStorage.setTextColor(getResources().getColor(R.color.idol_normal_text_color));
	        mTvremainStorage.setText("剩余空间" + FileUtil.getInstance().formatFileSize(size, 1000));
	        if (!storageList.isEmpty()) SPUtils.put(context, "video_cache_path", storageList.get(0).getPath());
        }else{
            // The saved path defaults to empty, and an empty value is replaced by the first
            // volume's path and saved.
            String videoCachePath = (String)SPUtils.get(context, "video_cache_path", "");
            if(TextUtils.isEmpty(videoCachePath)){
                videoCachePath = storageList.get(0).getPath();
            SPUtils.put(context, "video_cache_path", videoCachePath);
            }
            for(int index = 0; index < storageList.size(); index++){
                // Matching uses contains. For example, a saved path below a volume root marks that
                // volume. If the saved path matches no volume, none is checked, but its free space
                // is still measured.
                if (videoCachePath.contains(storageList.get(index).getPath())){
                storageList.get(index).setChecked(true);
                }
            }
            long size = PublicMethod.getAvaliableStorage4Path(videoCachePath);
			// The icon depends only on whether the path contains the text emulated: if it does,
			// the on icon is used; otherwise the SD icon.
			Drawable drawableOnoFf = videoCachePath.contains("emulated") ? drawableOn : drawableSd;
            mTvremainStorage.setCompoundDrawables(drawableOnoFf, null, null, null);
            mTvremainStorage.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            mTvremainStorage.setText("剩余空间" + FileUtil.getInstance().formatFileSize(size, 1000) + " >");

        }
	}



	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRestart() {
		// On returning to the screen, broadcasts update_download_item through the application
		// context, then re-reads storage so the label reflects changes made while the activity was
		// stopped.
		Logger.LOG(TAG, ">>>>>>++++++onRestart>>>>>>");
		super.onRestart();
        Intent intent = new Intent();
        intent.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(intent);
        refreshStorageState();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		try {
			if (null != mainReceiver) {
				context.unregisterReceiver(mainReceiver);
			}
			if (null != idolMoviesDetailActivityNewOnlineDownloadAdapter) {
				idolMoviesDetailActivityNewOnlineDownloadAdapter.unregisterReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the per-episode state scan at most once at a time, using onDownloadingitemstate. It
	 * copies the current response field by field into a new object held by a final local. The
	 * worker thread works on that object, so the field can be replaced meanwhile without changing
	 * which top-level object the thread uses.
	 */
	public void startInitDownloadstate() {
		Logger.LOG(TAG, ">>>>>>++++++onDownloadingitemstate>>>>>>");
		if (!onDownloadingitemstate) {
			Logger.LOG(TAG, ">>>>>>++++++++++++startInitDownloadstate onDownloadingitemstate>>>>>>" + onDownloadingitemstate);
			onDownloadingitemstate = true;

			if (null != getHotMoviesDetailResponse) {
				Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse !=null>>>>>>");
				String hotMovieid = getHotMoviesDetailResponse.get_id();
				int copyright = getHotMoviesDetailResponse.getCopyright();
				String add_time = getHotMoviesDetailResponse.getAdd_time();
				int episode_count = getHotMoviesDetailResponse.getEpisode_count();
				String title = getHotMoviesDetailResponse.getTitle();
				// type goes through Integer and back to String, so for example "02" is stored in
				// the copy as "2".
				int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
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
				String isFollow = getHotMoviesDetailResponse.getIsFollow();
				String source = getHotMoviesDetailResponse.getSource();
				String qqvid = getHotMoviesDetailResponse.getQqvid();
				String sohuvid = getHotMoviesDetailResponse.getSohuvid();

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
				Logger.LOG(TAG, ">>>>>>++++++isFollow ==" + isFollow);
				Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
				Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
				Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);

				final GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();
				getHotMoviesDetailResponse.set_id(hotMovieid);
				getHotMoviesDetailResponse.setCopyright(copyright);
				getHotMoviesDetailResponse.setAdd_time(add_time);
				getHotMoviesDetailResponse.setEpisode_count(episode_count);
				getHotMoviesDetailResponse.setTitle(title);
				getHotMoviesDetailResponse.setType(String.valueOf(type));
				getHotMoviesDetailResponse.setDownload_page(download_page);
				getHotMoviesDetailResponse.setDownload_page_pass(download_page_pass);
				getHotMoviesDetailResponse.setDownload_desc(download_desc);
				getHotMoviesDetailResponse.setUpdate_desc(update_desc);
				getHotMoviesDetailResponse.setUpdate_desc_str(update_desc_str);
				getHotMoviesDetailResponse.setFull_desc_str(full_desc_str);
				getHotMoviesDetailResponse.setStarlist(starlist);
				getHotMoviesDetailResponse.setDesc(movie_detail);
				getHotMoviesDetailResponse.setCover(cover);
				getHotMoviesDetailResponse.setScreen_img(screen_img);
				getHotMoviesDetailResponse.setSubcount(subcount);
				getHotMoviesDetailResponse.setSublist(sublist);
				getHotMoviesDetailResponse.setRelate_video_list(relate_video_list);
				getHotMoviesDetailResponse.setLive_obj(televisionLive);
				getHotMoviesDetailResponse.setUrl_download(url_download);
				getHotMoviesDetailResponse.setTransfer_url(transfer_url);
				getHotMoviesDetailResponse.setTransfer_logo(transfer_logo);
				getHotMoviesDetailResponse.setTransfer_name(transfer_name);
				getHotMoviesDetailResponse.setFollow_status(follow_status);
				// isFollow is copied here but is not read in the IDOL_MOVIE_DETAIL_DONE case.
				getHotMoviesDetailResponse.setIsFollow(isFollow);
				getHotMoviesDetailResponse.setSource(source);
				getHotMoviesDetailResponse.setQqvid(qqvid);
				getHotMoviesDetailResponse.setSohuvid(sohuvid);

				// Reads stored download states off the main thread. A null or empty sublist and
				// null episode items are skipped. IDOL_MOVIE_DETAIL_DONE is posted in every case,
				// so the guard is always released.
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (getHotMoviesDetailResponse != null) {
							Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse !=null>>>>>>");
							TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
							Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
							if (null != sublist && sublist.length > 0) {
								Logger.LOG(TAG, ">>>>>>++++++sublist != null++++++>>>>>>");
								for (int index = 0; index < sublist.length; index++) {
									TelevisionSublist item = sublist[index];
									if (null != item) {
										// 查询每一集的下载状态
										DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(
												getHotMoviesDetailResponse.get_id(), item.get_id());
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++downloadState ==" + downloadState);
										item.setDownloadState(downloadState);
									}
								}
							}
						}
						Message msg = Message.obtain();
						msg.what = IDOL_MOVIE_DETAIL_DONE;
						Bundle bund = new Bundle();
						// The copy, now carrying the episode states, goes back to the handler,
						// where the DONE case makes it the current field value.
						bund.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
						msg.setData(bund);
						handler.sendMessage(msg);
						
					}
				}).start();
			}

		}

	}

	private void updateIdolMovieDetailNewcacheTitleDefinition() {
		// Reads the stored definition and sets the title label for 0, 1 or 2; any other value
		// leaves the label unchanged.
		int definitionType = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(
				IdolApplication.getContext());
		if (definitionType == 0) {
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
			clarityTypeTextView.setText("标清");
		} else if (definitionType == 1) {
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
			clarityTypeTextView.setText("高清");
		} else if (definitionType == 2) {
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
			clarityTypeTextView.setText("超清");
		}
	}

	private void updateIdolMovieDetailNewcacheDefinition() {
		// Highlights the stored choice in both option panels, then shows the three-choice panel
		// and hides the two-choice one in every case handled. For example, 2 highlights super in
		// the first panel and the low option in the second.
		int definitionType = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(
				IdolApplication.getContext());
		if (definitionType == 0) {
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
			clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllLinearLayout.setVisibility(View.VISIBLE);
			clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
		} else if (definitionType == 1) {
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
			clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityAllLinearLayout.setVisibility(View.VISIBLE);
			clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
		} else if (definitionType == 2) {
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
			clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllLinearLayout.setVisibility(View.VISIBLE);
			clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 设置actionbar overflow背景
	 * 
	 * @param visibility
	 */
	public void setTransparentBgVisibility(int visibility) {
		// Shown together with the definition popup or the download dialog; tapping the overlay
		// hides it and the popup.
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * 项目详情数据初始化
	 * 
	 * @param tv_collection_id
	 */
	public void startInitProgramDetailDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startInitProgramDetailDataTask>>>>>>>>>>>>>");
		// Each call starts a new thread that sends one detail request.
		new InitProgramDetailDataTask(tv_collection_id).start();
	}

	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_movies_detail_mobile_download_new_dialog")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_NEW_DIALOG>>>>");
				// 获取Intent中的Bundle对象
				Bundle bundleExtra = intent.getExtras();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
					// Both values come from the broadcast extras; the episode may be null and is
					// passed to the dialog as received.
					GetHotMoviesDetailResponse getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
					TelevisionSublist televisionSublist = bundleExtra.getParcelable("televisionSublist");
					Logger.LOG(TAG, ">>>>>>>=====getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
					Logger.LOG(TAG, ">>>>>>>=====televisionSublist ==" + televisionSublist);
					if (null != getHotMoviesDetailResponse && null != getHotMoviesDetailResponse.get_id()
							&& getHotMoviesDetailResponse.get_id().equalsIgnoreCase(tv_collection_id)) {
						// 显示dialog
						idolMoviesDetailActivityNewOnlineDownloadDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
						idolMoviesDetailActivityNewOnlineDownloadDialog.setTelevisionSublist(televisionSublist);
						idolMoviesDetailActivityNewOnlineDownloadDialog.show();
						setTransparentBgVisibility(View.VISIBLE);
					}
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
				finish();
			}
		}
	}

	/** 本线程处理请求Task类 */
	class InitProgramDetailDataTask extends Thread {

		/**
		 * The collection id this fetch requests; it is set by the constructor and read in run.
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

		@Override
		public void run() {
			// A Thread built without a Runnable does nothing in its own run, so this call has no
			// effect before the request code.
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>>++++++IdolUtil.onVpnstate(context) ==" + IdolUtil.onVpnstate(context));
			
			// Builds the path and query for the request. For example, id abc gives
			// "/abc.json?vn=…&unique_id=…&version=…&app_platform=android", with the id inserted as
			// given. The result is stored in HttpUrlParamSharedPreference before the request
			// object is built and sent.
			final StringBuffer sb = new StringBuffer();
			sb.append("/");
			sb.append(tv_collection_id);
			sb.append(".json");
			sb.append("?vn="+IdolUtil.onVpnstate(context));
			sb.append("&unique_id="+IdolUtil.getUniqueId());
			sb.append("&version="+IdolUtil.getVersionCode(context));
			sb.append("&app_platform=android");
			HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolApplication.getContext(), sb.toString());

			// The request is built only from the channel id, the IMEI and the MAC read above.
			GetHotMoviesDetailRequest request = new GetHotMoviesDetailRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailResponse>() {
				@Override
				public void onComplete(GetHotMoviesDetailResponse response) {
					// Only a response with a usable id is stored and passed on. Any other
					// completion posts nothing, so the screen stays in the loading state.
					if (null != response && null != response.get_id() && !response.get_id().equalsIgnoreCase("")
							&& !response.get_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse != null");

						// The field is assigned from the callback, and the same response also
						// travels in the message bundle that the DOWNLOAD_STATE case reads back.
						getHotMoviesDetailResponse = response;

						Message msg = Message.obtain();
						msg.what = IDOL_MOVIE_DETAIL_DOWNLOAD_STATE;
						Bundle bund = new Bundle();
						bund.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
						msg.setData(bund);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Every request failure shows the no-result error panel. Tapping that panel
					// retries through the error click handler.
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					Message msg = Message.obtain();
					msg.what = INIT_NO_RESULT;
					handler.sendMessage(msg);
				}
			});
		}
	}

}
