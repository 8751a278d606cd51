package com.ixrivex.android.activity.main.movie;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyResponse;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Idol电影库详情页面
 */
public class IdolMoviesDetailActivity extends BaseActivity {

	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout actionbarShareLinearLayout;
	private ImageView addPhotoImageView;
	private LinearLayout addPhotoLinearLayout;
	private String collectionId;
	private EditText commentEditText;
	private Context context;
	private float density;
	private RelativeLayout detailRelativeLayout;
	private int deviceHeight;
	private int deviceWidth;
	private RelativeLayout downloadcacheIdolvideoDownloadRelativeLayout;
	private RelativeLayout downloadcacheIdolvideoDownloadcapacityRelativeLayout;
	private LinearLayout downloadcacheLinearLayout;
	private LinearLayout downloadcachedetailLinearLayout;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private View emptyView;
	private LinearLayout errorLinearLayout;
	private ExpressAdPresenter expressAdPresenter;
	private LinearLayout fbBottomNumDelLinearLayout;
	private LinearLayout fbNumBottomLinearLayout;
	private ImageView fbNumCloseImageView;
	private ImageView fbNumConfirmImageView;
	private LinearLayout fbNumDeleteLinearLayout;
	private LinearLayout fbNumEnterLinearLayout;
	private TextView fbNumEnterTextView;
	private LinearLayout fbNumMiddleLinearLayout;
	private RelativeLayout fbNumRelativeLayout;
	private RelativeLayout fbNumTitleRelativeLayout;
	private LinearLayout fbNumTopLinearLayout;
	private String feedbackTvcollectionId;
	private int feedbackType;
	private HorizontalListView horizontalListView;
	/**横向ListView每一项的宽*/
	private int horizontalListViewchildWidth;
	private IdolAdcloseDialog idolAdcloseDialog;
	private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;
	private IdolMoviesDetailActivityDownloadDialog idolMoviesDetailActivityDownloadDialog;
	private IdolMoviesDetailActivityScoreDialog idolMoviesDetailActivityScoreDialog;
	private IdolMoviesDetailActivityVarietyAllFeedbackDialog idolMoviesDetailActivityVarietyAllFeedbackDialog;
	private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;
	private ImageView idolVideoDownloadImageView;
	private LinearLayout idolVideoDownloadLinearLayout;
	private TextView idolVideoDownloadNumTextView;
	private TextView idolVideoDownloadTextView;
	private ImageView idolVideoDownloadcapacityImageView;
	private TextView idolVideoDownloadcapacityLeftTextView;
	private LinearLayout idolVideoDownloadcapacityLinearLayout;
	private TextView idolVideoDownloadcapacityRightTextView;
	private TextView idolVideoDownloadcapacityTextView;
	private ImageManager imageManager;
	private ListView listView;
	private LinearLayout loadingDarkLinearLayout;
	private LinearLayout loadingEnterLiveLinearLayout;
	private IdolMoviesDetailActivityDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
	private IdolMoviesDetailActivityDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
	/**FuncItemAdapter*/
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private IdolMoviesDetailActivityPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	private IdolMoviesDetailActivityPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private IdolMoviesDetailActivityPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	private IdolMoviesDetailActivityReplyDialog mainQuanziHuatiDetailReplyDialog;
	private IdolMoviesDetailActivityShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
	private IdolMoviesDetailActivityShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
	private MainReceiver mainReceiver;
	private TextView num0TextView;
	private TextView num1TextView;
	private TextView num2TextView;
	private TextView num3TextView;
	private TextView num4TextView;
	private TextView num5TextView;
	private TextView num6TextView;
	private TextView num7TextView;
	private TextView num8TextView;
	private TextView num9TextView;
	private String playingId;
	private TextView progressDarkTextView;
	private TextView progressbarEnterLiveTextView;
	private ImageView publishPhotoAddImageView;
	private LinearLayout publishPhotoAddLinearLayout;
	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout publishTextLinearLayout;
	private LinearLayout publishcommentLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private int recommentuserFloor;
	private TextView refreshTextView;
	private RestHttpUtil restHttpUtil;
	private TextView returnTextView;
	private ImageView sendcommentImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onCreate>>>>>>");
		// This must run before setContentView. Android refuses window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Orientation is fixed and ignores the sensor, so rotating the device does not recreate
		// the activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_idol_movies_detail);

		context = this;
		// The activity is registered with the application-wide activity manager before any views
		// are set up.
		IdolApplicationManager.getInstance().addActivity(this);
		expressAdPresenter = new ExpressAdPresenter();
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();

		/**获取屏幕信息*/
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		// Width and height are in pixels, as in the example of 480 × 800.
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高（像素，如：800px）
		// Each item in the horizontal photo strip is one sixth of the screen width, using integer
		// division. For example, 480 px gives 80 px, and 1081 px gives 180 px with the remainder
		// dropped.
		horizontalListViewchildWidth = deviceWidth/6;
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++density=="+density);
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++deviceHeight ==" + deviceHeight);
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++horizontalListViewchildWidth ==" + horizontalListViewchildWidth);

		// An analytics event is logged each time the activity is created.
		MobclickAgent.onEvent(context, "idol_movie_library_detail");

		/**获取intent数据，影视库ID*/
		Bundle bundleExtra = getIntent().getExtras();
		// Without extras, collectionId and playingId stay null. That null then reaches the
		// screenshot record, the feedback dialog, the adapter and the data task.
		if (bundleExtra != null) {
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra !=null>>>>>>");
			collectionId = bundleExtra.getString("collectionId");
			playingId = bundleExtra.getString("subId");
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++collectionId ==" + collectionId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++playingId ==" + playingId);
		} else {
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra ==null>>>>>>");
		}

		// The ad-close dialog is created before it is needed and kept for reuse.
		idolAdcloseDialog = new IdolAdcloseDialog.Builder(this).create();

		/**存入记录用户内容的参数值*/
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 17040);
		// The screenshot record is stored under type 17040, with collectionId as the id. The id
		// may be null.
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, collectionId);

		view = (RelativeLayout) findViewById(R.id.root_view);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		actionbarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
		shareNumTextView = (TextView) findViewById(R.id.tv_share_num);
		publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
		publishTextLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_text);
		addPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_photo);
		addPhotoImageView = (ImageView) findViewById(R.id.imgv_add_photo);
		commentEditText = (EditText) findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
		publishPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo);
		publishPhotoAddLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo_add);
		publishPhotoAddImageView = (ImageView) findViewById(R.id.imgv_publish_photo_add);
		horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
		detailRelativeLayout = (RelativeLayout) findViewById(R.id.rl_detail);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshTextView = (TextView) findViewById(R.id.tv_refresh);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		loadingEnterLiveLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_enter_live);
		progressbarEnterLiveTextView = (TextView) findViewById(R.id.tv_progressbar_enter_live);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		progressDarkTextView = (TextView) findViewById(R.id.tv_progress_dark);
		downloadcacheLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache);
		viewLineDownloadcache = findViewById(R.id.view_line_download_cache);
		downloadcachedetailLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache_detail);
		downloadcacheIdolvideoDownloadcapacityRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download_capacity);
		idolVideoDownloadcapacityImageView = (ImageView) findViewById(R.id.imgv_idol_video_download_capacity);
		idolVideoDownloadcapacityLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download_capacity);
		idolVideoDownloadcapacityLeftTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_left);
		idolVideoDownloadcapacityTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity);
		idolVideoDownloadcapacityRightTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_right);
		downloadcacheIdolvideoDownloadRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download);
		idolVideoDownloadImageView = (ImageView) findViewById(R.id.imgv_idol_video_download);
		idolVideoDownloadLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download);
		idolVideoDownloadTextView = (TextView) findViewById(R.id.tv_idol_video_download);
		idolVideoDownloadNumTextView = (TextView) findViewById(R.id.tv_idol_video_download_num);

		// The download bar is hidden but keeps its space, since INVISIBLE is used rather than
		// GONE.
		downloadcacheLinearLayout.setVisibility(View.INVISIBLE);

		downloadcacheIdolvideoDownloadRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout onClick>>>>>>");
				// Tapping the download bar opens the download list without passing any data.
				JumpUtil.jumpNonData(context, MyDownloadActivity.class);
			}
		});

		String phoneMemory = FileUtil.getInstance().formatFileSize(PublicMethod.getPhoneMemory(), 1000);
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout phoneMemory==" + phoneMemory);
		// The storage figure is formatted with a base of 1000 and shown as plain text.
		idolVideoDownloadcapacityTextView.setText(phoneMemory);

		fbNumRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fb_num);
		fbNumTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fb_num_title);
		fbNumCloseImageView = (ImageView) findViewById(R.id.imgv_fb_num_close);
		fbNumConfirmImageView = (ImageView) findViewById(R.id.imgv_fb_num_confirm);
		fbNumEnterLinearLayout = (LinearLayout) findViewById(R.id.ll_num_fb_enter);
		fbNumEnterTextView = (TextView) findViewById(R.id.tv_fb_num_enter);
		fbNumTopLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_top);
		num1TextView = (TextView) findViewById(R.id.tv_num_1);
		num2TextView = (TextView) findViewById(R.id.tv_num_2);
		num3TextView = (TextView) findViewById(R.id.tv_num_3);
		fbNumMiddleLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_middle);
		num4TextView = (TextView) findViewById(R.id.tv_num_4);
		num5TextView = (TextView) findViewById(R.id.tv_num_5);
		num6TextView = (TextView) findViewById(R.id.tv_num_6);
		fbNumBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_bottom);
		num7TextView = (TextView) findViewById(R.id.tv_num_7);
		num8TextView = (TextView) findViewById(R.id.tv_num_8);
		num9TextView = (TextView) findViewById(R.id.tv_num_9);
		fbBottomNumDelLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_bottom_num_del);
		num0TextView = (TextView) findViewById(R.id.tv_num_0);
		fbNumDeleteLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_delete);

		// All publish, reply, delete, shield, download and score dialogs are built once here and
		// reused.
		mainQuanziHuatiDetailPublishFinishDialog = new IdolMoviesDetailActivityPublishFinishDialog.Builder(this).create();
		mainQuanziHuatiDetailPublishFailDialog = new IdolMoviesDetailActivityPublishFailDialog.Builder(this).create();
		mainQuanziHuatiDetailPublishIngDialog = new IdolMoviesDetailActivityPublishIngDialog.Builder(this).create();
		mainQuanziHuatiDetailReplyDialog = new IdolMoviesDetailActivityReplyDialog.Builder(this, this).create();
		mainQuanziHuatiDetailShieldReplyDialog = new IdolMoviesDetailActivityShieldReplyDialog.Builder(this, this).create();
		mainQuanziHuatiDetailDeleteRecommentDialog = new IdolMoviesDetailActivityDeleteRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiDetailDeletecommentReportDialog = new IdolMoviesDetailActivityDeletecommentReportDialog.Builder(this, this).create();
		mainQuanziHuatiDetailShieldRecommentDialog = new IdolMoviesDetailActivityShieldRecommentDialog.Builder(this, this).create();
		// The feedback dialog receives collectionId when it is built. It must therefore be created
		// after the extras are read, and it gets null when the intent had no extras.
		idolMoviesDetailActivityVarietyAllFeedbackDialog = new IdolMoviesDetailActivityVarietyAllFeedbackDialog.Builder(this, this, collectionId).create();
		idolMoviesDetailActivityDownloadDialog = new IdolMoviesDetailActivityDownloadDialog.Builder(this, this).create();
		idolMoviesDetailActivityScoreDialog = new IdolMoviesDetailActivityScoreDialog.Builder(this, this).create();

		// The refresh text stays visible and the list hidden until loaded data switches them.
		refreshTextView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// The error layout is inflated with no parent, so layout attributes on its root element
		// are not applied until it is added to a parent.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error,null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// This listener runs on every layout pass of the root view tree, not just once.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

		// The photo strip adapter is built on publishPhotoItemArrayList, the same list whose size
		// drives publishing.
		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);

		// As with the keypad title, this listener only consumes taps on the title bar.
		titleBarRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++titleBarRelativeLayout onClick>>>>>>");
			}
		});

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// Sharing needs the loaded detail response. Before it arrives, the tap does nothing.
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				// Both the response and its title must be non-null before any share text is built.
				if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getTitle() != null) {
					String mMobShareContent = "";
					String mMobShareTitle = "";
					final String thumbNailUrl;
					final String mMobShareTargetUrl;

					String videoTitle = getHotMoviesDetailResponse.getTitle();
					// A title that is empty, or the literal text "null" in any letter case, is
					// treated as missing. In that case, or when screen_img is null, the share
					// button does nothing.
					if (!videoTitle.equalsIgnoreCase("") && !getHotMoviesDetailResponse.getTitle().equalsIgnoreCase("null")) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>==== getHotMoviesDetailResponse.getTitle() != null>>>>>");
						// Sharing proceeds only when a screen image is present, even though the
						// thumbnail used comes from the cover.
						if (getHotMoviesDetailResponse.getScreen_img() != null) {
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>==== title == " + getHotMoviesDetailResponse.getTitle());
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>==== getHotMoviesDetailResponse.getScreen_img[0].getImg_url().getMiddle_pic() ==" + getHotMoviesDetailResponse.getScreen_img().getMiddle_pic());

							// The stored play id is looked up by the response's _id, not by
							// collectionId from the intent.
							String palyIdStr = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id());

							Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++playingId ==" + palyIdStr);
							// playingindexs defaults to 0, so a missing match points at the first
							// episode.
							int playingindexs = 0;
							boolean hasSublist = false;
							TelevisionSublist currTelevisionSublist = null;

							// Every entry is marked selected or unselected, so the list ends up
							// with at most one selected entry per matching id. The first entry is
							// the fallback. When several ids match, the last match wins.
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0) {
								for (int i = 0; i < getHotMoviesDetailResponse.getSublist().length; i ++) {
									TelevisionSublist mTelevisionSublist = getHotMoviesDetailResponse.getSublist()[i];

									if (i == 0) {
										currTelevisionSublist = mTelevisionSublist;
									}

									if (mTelevisionSublist != null && mTelevisionSublist.get_id() != null && mTelevisionSublist.get_id().equalsIgnoreCase(palyIdStr)) {
										mTelevisionSublist.setSelected(true);
										playingindexs = i;
										currTelevisionSublist = mTelevisionSublist;
									} else {
										// Every non-matching entry is explicitly unselected,
										// clearing selection left over from an earlier share.
										mTelevisionSublist.setSelected(false);
									}
								}
								hasSublist = true;
							}

							// For a type other than 1, 2 or 3, the title and content stay empty
							// strings and the share still starts.
							if (hasSublist) {
								if (type == 2) {
									Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");

									if (palyIdStr == null || TextUtils.isEmpty(palyIdStr)) {
										// With no stored play id, the episode text comes from
										// update_desc rather than from a list position.
										videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》" + "第" + getHotMoviesDetailResponse.getUpdate_desc() + "集";
										mMobShareTitle = videoTitle;

										mMobShareContent = "[更新至第";
										mMobShareContent = mMobShareContent + getHotMoviesDetailResponse.getUpdate_desc();
									} else {
										// Episode numbers are the 1-based position of the stored
										// play id in the sublist. A match at index 4 gives "第5集".
										// If the stored id matches nothing, playingindexs stays 0
										// and the title says "第1集".
										videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》" + "第" + ((playingindexs+1)) + "集";
										mMobShareTitle = videoTitle;

										mMobShareContent = "[更新至第";
										mMobShareContent = mMobShareContent + ((playingindexs+1));
									}
									mMobShareContent = mMobShareContent + "集";
									mMobShareContent = mMobShareContent + "]";
									mMobShareContent = mMobShareContent + "/";
									mMobShareContent = mMobShareContent + "[";
									// The content reads like "[更新至第5集]/[16集全]…", where the second
									// number is episode_count as returned.
									mMobShareContent = mMobShareContent + getHotMoviesDetailResponse.getEpisode_count();
									mMobShareContent = mMobShareContent + "集全]";
									mMobShareContent = mMobShareContent + "最快最全的韩剧更新，尽在「爱豆APP」";
								} else if (type == 1){
									Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
									videoTitle = "《"+ getHotMoviesDetailResponse.getTitle() + "》";
									mMobShareTitle = videoTitle;

									String movieArea = getHotMoviesDetailResponse.getArea();
									String movieAreaStr = "";
									if (movieArea != null && !TextUtils.isEmpty(movieArea)) {
										// A non-empty area must be a numeric string.
										// Integer.parseInt throws NumberFormatException otherwise.
										// A null or empty area is shown as "其他".
										movieAreaStr = IdolUtil.toAreastr(Integer.parseInt(movieArea));
									} else {
										movieAreaStr = "其他";
									}
									mMobShareContent = "[电影-"+movieAreaStr+"]";
									mMobShareContent = mMobShareContent + "  ";
									mMobShareContent = mMobShareContent + "最快最全的韩剧更新，尽在「爱豆APP」";
								} else if (type == 3){
									Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
									// currTelevisionSublist here is the entry matching the stored
									// play id, or the first entry when none matches.
									videoTitle = currTelevisionSublist.getTitle();
									mMobShareTitle = videoTitle;

									mMobShareContent = "《" + getHotMoviesDetailResponse.getTitle() + "》";
									mMobShareContent = mMobShareContent + getHotMoviesDetailResponse.getUpdate_desc_str();
									mMobShareContent = mMobShareContent + "  ";
									mMobShareContent = mMobShareContent + "最快最全的韩剧更新，尽在「爱豆APP」";
								}
							} else {
								videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》" + "即将开播，来和我一起追剧吧！";
								mMobShareTitle = videoTitle;

								// The same fixed slogan closes every share text built in this
								// method.
								mMobShareContent = "最快最全的韩剧更新，尽在「爱豆APP」";
							}

							// The share links to the selected episode's page when it has one.
							// Otherwise it uses the page of the whole title.
							if (currTelevisionSublist != null && currTelevisionSublist.getWeb_url() != null) {
								mMobShareTargetUrl = currTelevisionSublist.getWeb_url();
							} else {
								mMobShareTargetUrl = getHotMoviesDetailResponse.getWeb_url();
							}

							// getCover() must be non-null once the earlier checks pass. Only the
							// thumbnail URL is passed on to the share.
							thumbNailUrl = getHotMoviesDetailResponse.getCover().getThumbnail_pic();
							getHotMoviesDetailResponse.getCover().getMiddle_pic();
							getHotMoviesDetailResponse.getCover().getOrigin_pic();

							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========mMobShareTitle ==" + mMobShareTitle);
							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========mMobSharecontent ==" + mMobShareContent);
							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========thumbNailUrl ==" + thumbNailUrl);
							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========mMobShareTargetUrl ==" + mMobShareTargetUrl);


							// The share task receives the title, content, thumbnail URL and target
							// URL exactly as built above.
							startInitMobshareTask(mMobShareTitle, mMobShareContent, thumbNailUrl, mMobShareTargetUrl);

						}

					}
				}

			}
		});
		
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				if (IdolUtil.checkNet(context)) {
					if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
						programDetailTempArrayList.clear();
					}
					// The adapter mode is switched before the reload, so rows render in the 17007
					// mode while the new data arrives.
					idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
					// Paging state is reset before the reload starts, so it begins from the first
					// page with no offset or floor carried over. This is the same reset as
					// pull-down, except that currentMode is 10 here and 11 there.
					page = 1;
					offset = null;
					maxUserFloor = 0;
					loadFinish = false;
					currentMode = 10;
					startInitAdGameIdolDataTask(collectionId);
				} else {
					// Each offline path sends its own message: 1014 here and at startup, 1047 for
					// pull-down and 1087 for pull-up.
					handler.sendEmptyMessage(1014);
				}
			}
		});
		
		// Tapping the dimmed background closes the episode keypad, the same as the close button.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
			}
		});

		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
				} else {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);


		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The network is checked before any validation, so offline taps only show the
				// network error.
				if (IdolUtil.checkNet(context)) {
					// Text is checked first. With text, the length flag decides; without text, a
					// comment made of photos alone is still sent.
					if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
						// contentLenExceed is only read here. While it is true, nothing is sent,
						// whatever the publish mode.
						if (contentLenExceed) {
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
						} else {
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
							// Only modes 18013 (reply) and 18011 (new comment) send anything. Any
							// other publishMode ignores the tap.
							if (publishMode == 18013) {
								Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");

								setTransparentBgVisibility(View.VISIBLE);
								mainQuanziHuatiDetailPublishIngDialog.show();
								// The keyboard is closed only when keyboardHide says it is still
								// open.
								if (!keyboardHide) {
									closeInputMethod(commentEditText);
								}

								// The same literal is sent as qzid when a new comment is
								// published.
								String userid = "55ec0447cd4e7079438b45c6";
								startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), userid, collectionId, commentid, recommentid, recommentuserFloor);
							} else if (publishMode == 18011) {
								Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");

								if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
									Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
									setTransparentBgVisibility(View.VISIBLE);
									mainQuanziHuatiDetailPublishIngDialog.show();

									// The placeholder id "fake_" plus a random suffix is passed
									// both to compressBitmap and to the upload service. Both sides
									// then refer to the same pending comment.
									String tempCommentId = "fake_" + RandomNumUtil.random7();
									compressBitmap(publishPhotoItemArrayList, tempCommentId, commentEditText.getText().toString());

									Bundle bundle = new Bundle();
									bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
									bundle.putString("messageid", collectionId);
									bundle.putString("commentid", tempCommentId);
									bundle.putString("text", commentEditText.getText().toString());
									// The bundle carries only the image URLs, gathered into a
									// String list that Bundle can hold.
									ArrayList<String> publishPhotoStringItemArrayList = new ArrayList<String>();
									for (int i = 0; i < publishPhotoItemArrayList.size(); i ++) {
										String imageUrl = publishPhotoItemArrayList.get(i).getImage_url();
										publishPhotoStringItemArrayList.add(imageUrl);
									}
									bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringItemArrayList);

									Intent intent = new Intent();
									intent.setClass(context, PublishHuatiDetailPhotoService.class);
									intent.putExtras(bundle);
									// Publishing is handed to a service, so the upload runs
									// outside this activity's click handler.
									context.startService(intent);
								} else {
									Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
									setTransparentBgVisibility(View.VISIBLE);
									mainQuanziHuatiDetailPublishIngDialog.show();

									String tempCommentId = "fake_" + RandomNumUtil.random7();
									compressBitmap(publishPhotoItemArrayList, tempCommentId, commentEditText.getText().toString());

									Bundle bundle = new Bundle();
									bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
									bundle.putString("messageid", collectionId);
									bundle.putString("commentid", tempCommentId);
									bundle.putString("text", commentEditText.getText().toString());
									ArrayList<String> publishPhotoStringItemArrayList = new ArrayList<String>();
									for (int i = 0; i < publishPhotoItemArrayList.size(); i ++) {
										String imageUrl = publishPhotoItemArrayList.get(i).getImage_url();
										publishPhotoStringItemArrayList.add(imageUrl);
									}
									bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringItemArrayList);

									Intent intent = new Intent();
									intent.setClass(context, PublishHuatiDetailPhotoService.class);
									intent.putExtras(bundle);
									context.startService(intent);
								}
							}


						}
					} else {
						// Photos with no text are allowed. With neither text nor photos, only a
						// toast is shown.
						if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
							// The in-progress dialog and dim background are shown before
							// compressing and starting the upload, so the user sees feedback at
							// once.
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailPublishIngDialog.show();

							String tempCommentId = "fake_" + RandomNumUtil.random7();
							compressBitmap(publishPhotoItemArrayList, tempCommentId, commentEditText.getText().toString());

							Bundle bundle = new Bundle();
							bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
							bundle.putString("messageid", collectionId);
							bundle.putString("commentid", tempCommentId);
							bundle.putString("text", commentEditText.getText().toString());
							ArrayList<String> publishPhotoStringItemArrayList = new ArrayList<String>();
							for (int i = 0; i < publishPhotoItemArrayList.size(); i ++) {
								String imageUrl = publishPhotoItemArrayList.get(i).getImage_url();
								publishPhotoStringItemArrayList.add(imageUrl);
							}
							bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringItemArrayList);

							Intent intent = new Intent();
							intent.setClass(context, PublishHuatiDetailPhotoService.class);
							intent.putExtras(bundle);
							context.startService(intent);
						} else {
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
						}
					}


				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}

			}
		});
		
		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
				// This toggles only between VISIBLE and GONE. If the layout is INVISIBLE, the tap
				// changes nothing.
				if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
					publishPhotoLinearLayout.setVisibility(View.GONE);
				} else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
					publishPhotoLinearLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				// The cap is checked against publishPhotoItemArrayListTemp. Once it holds 10 or
				// more items, picking is refused; below that, choosePicture runs.
				if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
				} else {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
					choosePicture();
				}
			}
		});
		
		fbNumCloseImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumCloseImageView onClick>>>>>>");
				// The close button hides the keypad and the dim background together, leaving the
				// entered digits as they are.
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
			}
		});
		
		fbNumConfirmImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The network is checked before the entered episode is read, so offline confirms
				// show only the network error.
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumConfirmImageView onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					String fbNumstr = fbNumEnterTextView.getText().toString().trim();
					// After trim() the string is never null, so the empty check is the only gate
					// before parsing.
					if (fbNumstr != null && fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumstr ==null>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_episode_empty));
					} else if (fbNumstr != null && !fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumstr !=null>>>>>>");
						// The keypad puts no limit on the number of digits. Integer.parseInt
						// throws NumberFormatException above 2147483647, for example on eleven 9s.
						int fbNum = Integer.parseInt(fbNumstr);
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNum ==" + fbNum);
						// Zero, including "00", is rejected with the episode error toast. Leading
						// zeros are accepted: "05" is sent as "5".
						if (fbNum > 0) {
							transparentLinearLayout.setVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							// The panel is hidden before the task starts, and the episode is sent
							// as the decimal string of the parsed number.
							startInitFeedbackViewDataTask(feedbackTvcollectionId, ""+fbNum, feedbackType);
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_episode_error));
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_episode_error));
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		// A click listener makes the view clickable, so taps on the keypad title are consumed here
		// and not passed to views beneath it.
		fbNumTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumTitleRelativeLayout onClick>>>>>>");
			}
		});

		num1TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num1TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				// Digits are appended to the entered text as typed. Nothing strips leading zeros
				// here.
				tempStr = tempStr + "1";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num2TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each digit key appends one character to the trimmed text currently shown.
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num2TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "2";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num3TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num3TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "3";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num4TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num4TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "4";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num5TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num5TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "5";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num6TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num6TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "6";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num7TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num7TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "7";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num8TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num8TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "8";
				fbNumEnterTextView.setText(tempStr);
			}
		});


		num9TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num9TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "9";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		num0TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num0TextView onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				tempStr = tempStr + "0";
				fbNumEnterTextView.setText(tempStr);
			}
		});

		fbNumDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The delete key removes one character from the end of the entered digits.
				Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumDeleteLinearLayout onClick>>>>>>");
				String tempStr = fbNumEnterTextView.getText().toString().trim();
				// A single character, or an empty field, is cleared to "". Longer text loses its
				// last character.
				if (tempStr.length() >= 2) {
					tempStr = tempStr.substring(0, tempStr.length() - 1);
					fbNumEnterTextView.setText(tempStr);
				} else {
					fbNumEnterTextView.setText("");
				}
			}
		});

		// The time is taken once, in milliseconds as a decimal string, and handed to the adapter
		// below.
		sysTime = String.valueOf(System.currentTimeMillis());
		
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// A cache color hint of 0 and a transparent selector keep the list background from showing
		// a solid color while scrolling, and remove the tap highlight.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		idolMoviesDetailActivityAdapter = new IdolMoviesDetailActivityAdapter(context, this, this, contentTextChangedListener, type, collectionId, copyright, idolMoviesDetailNotifyResponse, programDetailArrayList, getHotMoviesDetailResponse, sysTime);
		
		listView.setAdapter(idolMoviesDetailActivityAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState){
				/**当屏幕停止滚动时*/
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Rows are drawn with busy set while the list is dragged or flung. On idle,
					// busy is cleared and the whole list is redrawn so those rows render in full.
					idolMoviesDetailActivityAdapter.setBusy(false);
					idolMoviesDetailActivityAdapter.notifyDataSetChanged();

					break;
					/**当屏幕滚动且用户使用的触碰或手指还在屏幕上时*/
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolMoviesDetailActivityAdapter.setBusy(true);

					break;
					/**由于用户的操作，屏幕产生惯性滑动时*/
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolMoviesDetailActivityAdapter.setBusy(true);

					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
			}
		});

		// Pull gestures start disabled. The refresh listeners below fire only after the mode is
		// switched to something other than DISABLED.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onPullDownToRefresh>>>>");

						if (IdolUtil.checkNet(context)) {
							if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
								programDetailTempArrayList.clear();
							}
							idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
							page = 1;
							offset = null;
							maxUserFloor = 0;
							loadFinish = false;
							// Pull-down sets currentMode 11, while the first load and the error
							// retry use 10.
							currentMode = 11;
							startInitAdGameIdolDataTask(collectionId);
						} else {
							// A pull-down while offline sends message 1047 instead of reloading.
							handler.sendEmptyMessage(1047);
						}
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onPullUpToRefresh>>>>");

						if (IdolUtil.checkNet(context)) {
							// A pull-up fetches more rows without resetting the paging state that
							// pull-down resets.
							requestMoreCommentAd();
						} else {
							// A pull-up while offline sends message 1087 instead of loading more.
							handler.sendEmptyMessage(1087);
						}
					}
				});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onLastItemVisible>>>>");

			}
		});

		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
									PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});

		// 添加动态广播的Action
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_movies_add_follow_data");
		intentFilter.addAction("idol_movies_del_follow_data");
		intentFilter.addAction("idol_movies_detail_add_play_record");
		intentFilter.addAction("idol_movies_detail_feedback_view_show");
		intentFilter.addAction("idol_movies_detail_feedback_view");
		intentFilter.addAction("idol_movies_detail_feedback_download");
		intentFilter.addAction("idol_movies_detail_enter_get_subtitle_list");
		intentFilter.addAction("idol_movies_detail_enter_live_user");
		intentFilter.addAction("idol_movies_detail_enter_live");
		intentFilter.addAction("log_idol_movies_video_view");
		intentFilter.addAction("log_idol_movies_video_notify_view");
		intentFilter.addAction("log_idol_movies_video_play_view");
		intentFilter.addAction("log_idol_movies_video_download_view");
		
		intentFilter.addAction("upload_quanzi_huati_detail_comment_finish");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail");
		intentFilter.addAction("quanzi_huati_detail_comment_delete");
		intentFilter.addAction("quanzi_huati_detail_recomment_delete");
		intentFilter.addAction("quanzi_huati_detail_comment_reply");
		intentFilter.addAction("change_quanzi_huati_detail_comment_order");
		
		intentFilter.addAction("user_quanzi_huati_detail_comment_reply");
		intentFilter.addAction("user_quanzi_huati_detail_comment_reply_direct");
		intentFilter.addAction("user_quanzi_huati_detail_comment_report");
		
		intentFilter.addAction("selecte_photo_finish");
		intentFilter.addAction("user_quanzi_huati_detail_comment_update_photo");
		
		intentFilter.addAction("idol_ad_close_dialog");
		intentFilter.addAction("idol_ad_close_current");
		intentFilter.addAction("idol_vip_pay_done");
		intentFilter.addAction("idol_movies_detail_mobile_download_dialog");
		intentFilter.addAction("idol_movies_detail_score_dialog");
		
		intentFilter.addAction("idol_movie_detail_play_danmu_send_calculate");
		intentFilter.addAction("idol_movies_detail_init_starinfo");
		intentFilter.addAction("idol_movies_detail_update_horizontallistview_position");
		intentFilter.addAction("idol_movies_detail_update_horizontallistview");
		
		// The receiver also listens for activity_finish alongside the page's own actions.
		intentFilter.addAction("activity_finish");
		
		mainReceiver = new MainReceiver();
		// 注册广播
		registerReceiver(mainReceiver,intentFilter);
		
		/**开放屏蔽虚拟机*/
		int blockVm = IdolOpenManuParamSharedPreference.getInstance().getBlockvm(IdolApplication.getContext());
		Logger.LOG("IdolMoviesDetailActivity", ">>>>>=======blockVm ==" + blockVm);
        // The initial load runs only after every view, dialog, listener, adapter and the receiver
        // are in place. When blockVm is 1 and the device is detected as virtual, message 1007 is
        // sent and no data is requested.
        if (blockVm == 1) {
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>=======GetOpenManuResponse.OPEN_ON>>>>>>");
        	// The virtual-device check runs only when blockVm is 1. Any other value skips it and
        	// goes straight to the network check.
        	if (DeviceUtils.onVirtualstate(IdolApplication.getContext())) {
        		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++++++++++++++onVirtualstate>>>>>>");
            	handler.sendEmptyMessage(1007);
        	} else {
        		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++++++++++++++!onVirtualstate>>>>>>");
              	// Loading needs a network connection. Offline, message 1014 is sent and no request
              	// is made.
              	if (IdolUtil.checkNet(context)) {
					// currentMode 10 marks this as the first load, the same value used by the
					// retry on the error view.
					currentMode = 10;
					startInitAdGameIdolDataTask(collectionId);
              	} else {
              		handler.sendEmptyMessage(1014);
              	}
        	}
        } else {
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>=======GetOpenManuResponse.OPEN_OFF>>>>>>");
          	if (IdolUtil.checkNet(context)) {
				// Same first load as the branch above, reached when blockVm is not 1.
				currentMode = 10;
				startInitAdGameIdolDataTask(collectionId);
          	} else {
          		// Offline at startup, message 1014 is sent, the same as for the error retry.
          		handler.sendEmptyMessage(1014);
          	}
        }
	}

}
