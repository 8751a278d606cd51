/*
 * Drives the rows of a movie or series detail list: each ProgramDetail entry supplies an item
 * type, and getView inflates a matching layout, reuses its view holder and binds it from one
 * shared GetHotMoviesDetailResponse. Nested sections such as episode grids, related videos, idol
 * tabs and recommendations are filled by inner adapters or helper converters, guarded by one-shot
 * needNotify flags so they are rebuilt only when the flag is true. User actions mostly leave the
 * adapter as broadcasts, activity starts or preference writes. The constructor registers a
 * download-event receiver on the application context, which stays registered until
 * unregisterReceiver is called.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTab;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesFollowedListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.HashMap;
import java.util.Map;
import android.content.BroadcastReceiver;

/**
 * The row count and each row's layout come only from programDetailArrayList; the other lists and
 * the response object feed the content drawn inside those rows. getViewTypeCount and
 * getItemViewType must agree, so every item type placed in that list has to fall in the range this
 * adapter declares.
 */
public class IdolMoviesDetailActivityAdapter extends BaseAdapter  
{

	/**
	 * getView declares its own local TAG with the same text, so log lines from inside getView and
	 * its listeners use that local copy.
	 */
	private final static String TAG = "IdolMoviesDetailActivityAdapter";

	private Context context;
	private Activity activity;
	private IdolMoviesDetailActivity idolMoviesDetailActivity;
	private TextWatcher contentTextChangedListener;
	/**
	 * Starts at 2 and is replaced by the constructor argument. getView declares its own local type
	 * parsed from the response, so the rows and their listeners read that local value, not this
	 * field.
	 */
	private int type = 2;
	/**
	 * Passed on unchanged to the nested related, download, variety and program adapters created in
	 * getView; the photo click listener uses a local copy read from the response instead.
	 */
	private int copyright = 0;
	/**
	 * Key for the saved play progress lookup and the id carried in most broadcasts and helper
	 * calls; the setter changes it for later binds and clicks only.
	 */
	private String tv_collection_id;

	/**
	 * Points at the comment label of the most recently bound title row; stays null until a type 0
	 * row is drawn, and performIdolVideocommentNumUpdate skips it while null.
	 */
	private TextView idolVideocommentTextView;

	/**
	 * Set together with idolVideocommentTextView on each title row bind, so both refer to the same
	 * row.
	 */
	private RelativeLayout commentRelativeLayout;

	/**
	 * Reassigned from the online-episodes row (type 27) on every bind of that row, so the getter
	 * returns the tab strip of the last bound instance, or null before one is drawn.
	 */
	private ScrollableTab scrollabletabview;
	

	/**
	 * Captured from the title row on each bind; movieAdded writes to it without a null check, so
	 * movieAdded can run only after a type 0 row has been bound.
	 */
	private TextView tvAddMovie;

	/**
	 * Shares the lifecycle of tvAddMovie; both title row bind and the follow listeners set its
	 * text through movieAdded.
	 */
	private TextView tvUnvailable;

	/**
	 * Holds the dialog from the latest mobile-data live click; a new dialog is built on each such
	 * click and the field is overwritten.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

	/**
	 * The adapter's backing list. The constructor and setProgramDetailArrayList replace the
	 * reference, so the caller owns the list and must call notifyDataSetChanged after changing it;
	 * a null list gives a count of zero.
	 */
	private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
	
	/**
	 * Read and written only through the accessors named getQuanziHuatiMessagecommentArrayList and
	 * setQuanziHuatiMessagecommentArrayList, whose names differ from this field's.
	 */
	private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
	/**
	 * Given to the related-video converter for type 25 rows, but only on a bind where
	 * needNotifyAdapterVideoRelatedChanged is true; replacing it alone does not redraw that row.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	//影视库今日推荐
	private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();
	
	/**
	 * The detail object every row reads. getView calls its getters before choosing a layout, so it
	 * must be set and non-null before the list draws any row.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;


	// ----------
	private QuanziHuatiMessage quanziHuatiMessage;

	//idol game class
	private IdolGame idolGame;

	/**
	 * Shown after the label in the comment title row (type 15); a new value appears on the next
	 * bind of that row.
	 */
	private int quanziHuatiMessageAllcount;


	private IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter idolMoviesDetailActivityAdapterDetailHorizontalListAdapter;

	/**
	 * Created in getView for a type 17 row when the cover is present, and exposed so the screen
	 * can refresh the episode grid; null until then.
	 */
	private IdolMoviesDetailActivityOnlineDownloadAdapter idolMoviesDetailActivityOnlineDownloadAdapter;

	/**
	 * Created for a type 18 row; the list it shows may end with an extra description placeholder
	 * entry.
	 */
	private IdolMoviesDetailActivityOnlineVarietyDownloadAdapter idolMoviesDetailActivityOnlineVarietyDownloadAdapter;

	/**
	 * Created for a type 19 row under the same rules as the variety adapter, using the program
	 * item type instead.
	 */
	private IdolMoviesDetailActivityOnlineProgramDownloadAdapter idolMoviesDetailActivityOnlineProgramDownloadAdapter;


	/**
	 * Stored from the constructor and exposed through the accessors; no row binding reads it.
	 */
	private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;
	
  /**
   * Server time as a decimal millisecond string. Live rows parse it with Long.parseLong for the
   * countdown text, and it is forwarded to the comment converter; null, empty or the text null
   * hide the time views instead.
   */
  private String sysTime;

	/**
	 * Download switch read once in the constructor and passed to the game converter. The title row
	 * reads the switch again on each bind, so the two can differ if the preference changes
	 * meanwhile.
	 */
	private int download;

	/**
	 * Lets the screen reach the episode grid adapter built by getView; returns null until a type
	 * 17 row has been bound with a cover present.
	 */
	public IdolMoviesDetailActivityOnlineDownloadAdapter getIdolMoviesDetailActivityOnlineDownloadAdapter() {
		return idolMoviesDetailActivityOnlineDownloadAdapter;
	}

	public void setIdolMoviesDetailActivityOnlineDownloadAdapter(
			IdolMoviesDetailActivityOnlineDownloadAdapter idolMoviesDetailActivityOnlineDownloadAdapter) {
		this.idolMoviesDetailActivityOnlineDownloadAdapter = idolMoviesDetailActivityOnlineDownloadAdapter;
	}

	public IdolMoviesDetailActivityOnlineVarietyDownloadAdapter getIdolMoviesDetailActivityOnlineVarietyDownloadAdapter() {
		return idolMoviesDetailActivityOnlineVarietyDownloadAdapter;
	}

	public void setIdolMoviesDetailActivityOnlineVarietyDownloadAdapter(
			IdolMoviesDetailActivityOnlineVarietyDownloadAdapter idolMoviesDetailActivityOnlineVarietyDownloadAdapter) {
		this.idolMoviesDetailActivityOnlineVarietyDownloadAdapter = idolMoviesDetailActivityOnlineVarietyDownloadAdapter;
	}

	public IdolMoviesDetailActivityOnlineProgramDownloadAdapter getIdolMoviesDetailActivityOnlineProgramDownloadAdapter() {
		return idolMoviesDetailActivityOnlineProgramDownloadAdapter;
	}

	public void setIdolMoviesDetailActivityOnlineProgramDownloadAdapter(
			IdolMoviesDetailActivityOnlineProgramDownloadAdapter idolMoviesDetailActivityOnlineProgramDownloadAdapter) {
		this.idolMoviesDetailActivityOnlineProgramDownloadAdapter = idolMoviesDetailActivityOnlineProgramDownloadAdapter;
	}



	/**
	 * Passed as the busy argument to every image load in getView and to the game and comment
	 * converters, so callers can flip it to change how later loads are requested.
	 */
	private boolean isBusy;

	/**
	 * @return the isBusy
	 */
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * @param isBusy
	 *            the isBusy to set
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	
	/**
	 * Plain accessor pair for the notify response handed in by the constructor.
	 */
	public IdolMoviesDetailNotifyResponse getIdolMoviesDetailNotifyResponse() {
		return idolMoviesDetailNotifyResponse;
	}

	public void setIdolMoviesDetailNotifyResponse(
			IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse) {
		this.idolMoviesDetailNotifyResponse = idolMoviesDetailNotifyResponse;
	}

	
	/**
	 * Returns the field, which getView shadows with the type parsed from the response.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The comment converter receives this message on every bind of a type 16 row.
	 */
	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	/**
	 * The game converter reads this object on every bind of a type 29 row, so setting it and
	 * refreshing the list updates that row.
	 */
	public IdolGame getIdolGame() {
		return idolGame;
	}

	public void setIdolGame(IdolGame Game) {
		this.idolGame = Game;
	}


	/**
	 * Count displayed in the comment title row; changes show after the next bind.
	 */
	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	/**
	 * Exposes movieCommentEntityArrayList under a different name; the setter replaces the list
	 * reference.
	 */
	public ArrayList<MovieCommentEntity> getQuanziHuatiMessagecommentArrayList() {
		return movieCommentEntityArrayList;
	}

	public void setQuanziHuatiMessagecommentArrayList(
			ArrayList<MovieCommentEntity> quanziHuatiMessagecommentArrayList) {
		this.movieCommentEntityArrayList = quanziHuatiMessagecommentArrayList;
	}

	/**
	 * Replacing the list takes effect in the type 25 row only when
	 * needNotifyAdapterVideoRelatedChanged is also set to true.
	 */
	public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailResponseVideorelatedArrayList() {
		return starPlanVideoDetailResponseVideorelatedArrayList;
	}

	public void setStarPlanVideoDetailResponseVideorelatedArrayList(
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList) {
		this.starPlanVideoDetailResponseVideorelatedArrayList = starPlanVideoDetailResponseVideorelatedArrayList;
	}

	/**
	 * Same rule as the related list: the type 26 row reads it only while
	 * needNotifyAdapterVideoRecommendChanged is true.
	 */
	public ArrayList<GetHotMoviesDetailResponse> getHotMoviesDetailResponserecommendArrayList() {
		return hotMoviesDetailResponserecommendArrayList;
	}

	public void setHotMoviesDetailResponserecommendArrayList(
			ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList) {
		this.hotMoviesDetailResponserecommendArrayList = hotMoviesDetailResponserecommendArrayList;
	}

	/**
	 * One of the one-shot rebuild flags. It is read and written only through its accessors; no row
	 * in getView checks it.
	 */
	private boolean needNotifyOnlineChanged = true;

	/**
	 * Gates the related-video row (type 6): when true, the next bind rebuilds the nested list and
	 * clears the flag; setting it true again forces another rebuild.
	 */
	private boolean needNotityOnlineRelatedChanged = true;

	/**
	 * Shared by the type 17, 18 and 19 episode rows. Whichever of them binds first while it is
	 * true rebuilds its nested adapter and clears it, so the others skip until it is set again.
	 */
	private boolean needNotityDownloadChanged = true;

	/**
	 * Gates the idol tab row (type 24); cleared after the bind even when the star list is empty.
	 */
	private boolean needNotifyAdapterVideoIdolChanged = true;

	/**
	 * Gates the related-video converter for type 25; cleared right after the converter runs.
	 */
	private boolean needNotifyAdapterVideoRelatedChanged = true;

	/**
	 * Gates the recommendation converter for type 26; cleared right after the converter runs.
	 */
	private boolean needNotifyAdapterVideoRecommendChanged = true;

	/**
	 * Gates the online-episodes converter for type 27; while true, the bind also resets the
	 * screen's horizontal-position flag before converting.
	 */
	private boolean needNotifyAdapterVideoOnlineNewChanged = true;


	/**
	 * @return the needNotifyOnlineChanged
	 */
	public boolean isNeedNotifyOnlineChanged() {
		return needNotifyOnlineChanged;
	}

	/**
	 * @param needNotifyOnlineChanged the needNotifyOnlineChanged to set
	 */
	public void setNeedNotifyOnlineChanged(boolean needNotifyOnlineChanged) {
		this.needNotifyOnlineChanged = needNotifyOnlineChanged;
	}
	
	/**
	 * @return the needNotityOnlineRelatedChanged
	 */
	public boolean isNeedNotityOnlineRelatedChanged() {
		return needNotityOnlineRelatedChanged;
	}

	/**
	 * @param needNotityOnlineRelatedChanged the needNotityOnlineRelatedChanged to set
	 */
	public void setNeedNotityOnlineRelatedChanged(
			boolean needNotityOnlineRelatedChanged) {
		this.needNotityOnlineRelatedChanged = needNotityOnlineRelatedChanged;
	}
	
	/**
	 * @return the needNotityDownloadChanged
	 */
	public boolean isNeedNotityDownloadChanged() {
		return needNotityDownloadChanged;
	}

	/**
	 * @param needNotityDownloadChanged the needNotityDownloadChanged to set
	 */
	public void setNeedNotityDownloadChanged(boolean needNotityDownloadChanged) {
		this.needNotityDownloadChanged = needNotityDownloadChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoIdolChanged
	 */
	public boolean isNeedNotifyAdapterVideoIdolChanged() {
		return needNotifyAdapterVideoIdolChanged;
	}

	/**
	 * @param needNotifyAdapterVideoIdolChanged the needNotifyAdapterVideoIdolChanged to set
	 */
	public void setNeedNotifyAdapterVideoIdolChanged(boolean needNotifyAdapterVideoIdolChanged) {
		this.needNotifyAdapterVideoIdolChanged = needNotifyAdapterVideoIdolChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoRelatedChanged
	 */
	public boolean isNeedNotifyAdapterVideoRelatedChanged() {
		return needNotifyAdapterVideoRelatedChanged;
	}

	/**
	 * @param needNotifyAdapterVideoRelatedChanged the needNotifyAdapterVideoRelatedChanged to set
	 */
	public void setNeedNotifyAdapterVideoRelatedChanged(boolean needNotifyAdapterVideoRelatedChanged) {
		this.needNotifyAdapterVideoRelatedChanged = needNotifyAdapterVideoRelatedChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoRecommendChanged
	 */
	public boolean isNeedNotifyAdapterVideoRecommendChanged() {
		return needNotifyAdapterVideoRecommendChanged;
	}

	/**
	 * @param needNotifyAdapterVideoRecommendChanged the needNotifyAdapterVideoRecommendChanged to set
	 */
	public void setNeedNotifyAdapterVideoRecommendChanged(boolean needNotifyAdapterVideoRecommendChanged) {
		this.needNotifyAdapterVideoRecommendChanged = needNotifyAdapterVideoRecommendChanged;
	}
	
	/**
	 * @return the needNotifyAdapterVideoOnlineNewChanged
	 */
	public boolean isNeedNotifyAdapterVideoOnlineNewChanged() {
		return needNotifyAdapterVideoOnlineNewChanged;
	}

	/**
	 * @param needNotifyAdapterVideoOnlineNewChanged the needNotifyAdapterVideoOnlineNewChanged to set
	 */
	public void setNeedNotifyAdapterVideoOnlineNewChanged(boolean needNotifyAdapterVideoOnlineNewChanged) {
		this.needNotifyAdapterVideoOnlineNewChanged = needNotifyAdapterVideoOnlineNewChanged;
	}

	/**
	 * Remembers whether the description block is expanded. The introduction clicks change it, and
	 * the title row reads it on every bind, so expansion survives redraws; getView compares it
	 * with the literals 17004 and 17007, which equal the two constants below.
	 */
	private int currentModeMovieDetail = IdolMoviesDetailActivityAdapter.MODE_MOVIES_DETAIL_OFF;


	/**
	 * With MODE_MOVIES_DETAIL_OFF, the only values the title row handles; any other value logs an
	 * error and leaves the description views unchanged.
	 */
	public static final int MODE_MOVIES_DETAIL_ON = 17004;
	public static final int MODE_MOVIES_DETAIL_OFF = 17007;

	/**
	 * @return the currentModeMovieDetail
	 */
	public int getCurrentModeMovieDetail() {
		return currentModeMovieDetail;
	}

	/**
	 * @param currentModeMovieDetail the currentModeMovieDetail to set
	 */
	public void setCurrentModeMovieDetail(int currentModeMovieDetail) {
		this.currentModeMovieDetail = currentModeMovieDetail;
	}

	
	/**
	 * Comment sort key. The comment title row recognises time, hot and time_rev; its click
	 * listeners set hot and time_rev here before broadcasting the change.
	 */
	private String order;
	
	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
	
	/**
	 * Server time used for the live countdown; see the sysTime field for the parse rule.
	 */
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	/**
	 * The setter changes the id used by later binds and clicks only; views already bound keep
	 * listeners that read the field when clicked, which sees the new value.
	 */
	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}
	

	/**
	 * Shared HTTP helper passed to the comment converter on each comment row bind.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * HTTP client built in the constructor with the web view user agent and passed to the comment
	 * converter.
	 */
	private HttpClient idolNewHttpsClient;
	/**
	 * Application-wide image loader used for avatars, covers and download-state icons.
	 */
	private ImageManager imageManager;
	/**
	 * Receiver registered in the constructor; unregisterReceiver releases it.
	 */
	private MainDetailReceiver mainDetailReceiver;

	/**
	 * Stores the arguments, reads the download switch, builds the HTTP client, measures the
	 * display to size ad slots, and finally registers the download receiver. The receiver is
	 * registered last, after every field it touches through notifyDataSetChanged has been set.
	 */
	public IdolMoviesDetailActivityAdapter(Context context, Activity activity,
			IdolMoviesDetailActivity idolMoviesDetailActivity,
			TextWatcher contentTextChangedListener, int type,
			String tv_collection_id,
			int copyright, 
			IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse,
			ArrayList<ProgramDetail> programDetailArrayList,  GetHotMoviesDetailResponse getHotMoviesDetailResponse,
			String sysTime) {
		this.context = context;
		this.activity = activity;
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		this.contentTextChangedListener = contentTextChangedListener;
		this.type = type;
		this.tv_collection_id = tv_collection_id;
		this.copyright = copyright;
		this.idolMoviesDetailNotifyResponse = idolMoviesDetailNotifyResponse;
		this.programDetailArrayList = programDetailArrayList;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.sysTime = sysTime;
		
		
		// The user agent of the app's web view is fetched so the new HTTPS client identifies
		// itself the same way.
		final String webViewUserAgent = IdolUtil.getwebViewuserAgent();

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>++++++webViewuserAgent ==" + webViewUserAgent);

		// Read once here; the title row rereads the same preference when deciding whether to show
		// the download entry.
		this.download = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());

		// Obtained through getInstance with the passed context and handed to the comment
		// converter.
		this.restHttpUtil = RestHttpUtil
				.getInstance(context);

		// A client dedicated to this adapter, created per adapter instance.
		this.idolNewHttpsClient = IdolHttpsClient
		.newHttpsClient(webViewUserAgent);

		// Taken from the application so every row shares one loader and its caches.
		this.imageManager = IdolApplication.getImageLoader();
		
		
		int deviceWidth = 0;
		int deviceHeight = 0;
		
		// Reads the default display of the window manager to get density and pixel size; the ad
		// sizes below derive from these.
		Display mDisplay = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		mDisplay.getMetrics(dm);
		// Density scales the dp margins below; for example a density of 3 turns 10 dp into 30
		// pixels.
		this.density = dm.density;
		deviceWidth = mDisplay.getWidth();
		deviceHeight = mDisplay.getHeight();

		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;


		// The cast applies to getDimension before doubling, so the fraction is dropped first: a
		// dimension of 110.6 px becomes 110 and then 220.
		this.ad_110_77_Width = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width) * 2;
		this.ad_110_77_Height = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height) * 2;


		// Full width minus 10 dp on each side, height half the width; for a 1080 px wide screen at
		// density 3 that is 1080 - 60 = 1020 wide and 510 high.
		this.ad_640_320_Width = deviceWidth - (int) (density * 10 * 2);
		this.ad_640_320_Height = ad_640_320_Width / 2;


		// Comment ads use the same formula as the top ad, so both slots share the 2:1 shape.
		this.ad_comment_640_320_Width= deviceWidth - (int) (density * 10 * 2);
		this.ad_comment_640_320_Height = ad_comment_640_320_Width / 2;



		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);


		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);



		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_comment_640_320_Width ==" + ad_comment_640_320_Width);
		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>+++++++ad_comment_640_320_Height ==" + ad_comment_640_320_Height);



		// The three download actions the receiver handles: an item finished, an item was deleted,
		// and an item's progress changed.
		IntentFilter filter = new IntentFilter();
		filter.addAction("downloading_item_done");
		filter.addAction("downloading_item_delete");
		filter.addAction("update_download_item");
		mainDetailReceiver = new MainDetailReceiver();
		// Registered on the application context, so it outlives the screen; the owner must call
		// unregisterReceiver when done or the adapter stays reachable from the receiver.
		IdolApplication.getContext().registerReceiver(mainDetailReceiver, filter);
	}

	/**
	 * handler are defined.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	/**
	 * Message code that makes doHandlerStuff show a toast taken from the message bundle; the other
	 * code forces a redraw.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;

	/**
	 * Created with the adapter itself; messages sent to it end in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Forwards each message, together with the adapter it was built with, to doHandlerStuff,
	 * keeping the switch on message codes in one place.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapter> {

		public myHandler(IdolMoviesDetailActivityAdapter adapter) {
			super(adapter);
		}

		/**
		 * Receives the adapter from the base handler and delegates without other logic.
		 */
		@Override
		public void handleMessage(IdolMoviesDetailActivityAdapter adapter, Message message) {
			adapter.doHandlerStuff(message);
		}
	}
	
	/**
	 * Screen density taken in the constructor; also passed to the online-episodes and comment
	 * converters.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * 110*77广告.
	 */
	private int ad_110_77_Width;
	/**
	 * Twice the configured ad height dimension, fraction dropped before doubling.
	 */
	public int ad_110_77_Height;
	/**
	 * 640*320广告，一般在顶部，宽为屏幕宽度-2*dp10，高为宽度\2.
	 */
	private int ad_640_320_Width;
	/**
	 * Half of ad_640_320_Width, rounded down by integer division; for 1021 px wide it is 510.
	 */
	public int ad_640_320_Height;
	/**
	 * 640*320广告，一般在评论里，宽为屏幕宽度-2*dp10，高为宽度\2.
	 */
	private int ad_comment_640_320_Width;
	/**
	 * Half of ad_comment_640_320_Width; passed with the width to the comment converter.
	 */
	public int ad_comment_640_320_Height;

	/**
	 * Handles the two message codes defined above; unknown codes are ignored.
	 */
	public void doHandlerStuff(Message msg) {


		// The download-state case has no break and runs into default, which only breaks, so
		// nothing more happens after the toast.
		switch (msg.what) {
			case IdolMoviesDetailActivityAdapter.UPDATE_IDOL_MOVIE_DETAIL_ADAPTER: {
				Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");

				notifyDataSetChanged();

				break;
			}
			// Shows the text stored under the key tipdata in the message bundle.
			case IdolMoviesDetailActivityAdapter.UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
				Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
				
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>++++++++++bundleExtra != null>>>>");
					String tipData = bundleExtra.getString("tipdata");
					UIHelper.ToastMessage(IdolApplication.getContext(), tipData);
				}
				

				
			default:
				break;
		}
	}


	/**
	 * Call it once when the screen is finished. The field is not cleared after unregistering, and
	 * the platform throws IllegalArgumentException when asked to unregister a receiver that is no
	 * longer registered.
	 */
	public void unregisterReceiver() {
		if (mainDetailReceiver != null) {
			IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
		}
	}

	/**
	 * A null backing list reports zero rows rather than failing.
	 */
	@Override
	public int getCount() {
		if (programDetailArrayList != null) {
			return programDetailArrayList.size();
		}
		return 0;
	}

	/**
	 * Positions at or past the end return null instead of throwing.
	 */
	@Override
	public Object getItem(int position) {
		if (programDetailArrayList != null && position < programDetailArrayList.size()) {
			return programDetailArrayList.get(position);
		}

		return null;
	}

	/**
	 * Each ProgramDetail supplies its own layout type; ListView requires it to be below
	 * getViewTypeCount, which is 31, so valid types are 0 to 30.
	 */
	@Override
	public int getItemViewType(int position) {

		if (programDetailArrayList != null && position < programDetailArrayList.size()) {
			return programDetailArrayList.get(position).getItemType();// 有几种条目
		}

		// BaseAdapter's default returns 0, so an out-of-range position is treated like the title
		// row type.
		return super.getItemViewType(position);
	}


	/**
	 * Scans the whole list and keeps the index of the last entry whose type is 28, the type
	 * getView draws as the comment entry row. For types [0, 27, 28, 15, 16] it returns 2; with no
	 * such entry it returns 0, the first row.
	 */
	public int getcommentEnterIndex() {

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>>++++++++++++getcommentEnterIndex>>>>>>");

		// Zero doubles as the result for an empty or null list, so callers cannot tell a missing
		// entry from one at the top.
		int commentEnterIndex = 0;
		if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
			// The loop does not stop at a match, so a later type 28 entry overrides an earlier
			// one.
			for(int i = 0; i < programDetailArrayList.size(); i++) {
				ProgramDetail pd = programDetailArrayList.get(i);

				// 28 is the item type of the comment title row
				if(pd != null && pd.getItemType() == 28) {
					commentEnterIndex = i;  ///发现帖子回复内容标题
				}
			}
		}

		Logger.LOG(IdolMoviesDetailActivityAdapter.TAG, ">>>>>>++++++++++++commentEnterIndex ==" + commentEnterIndex);

		return commentEnterIndex;
	}


	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	

	/**
	 * Returns the tab strip captured from the last bound type 27 row, or null.
	 */
	public ScrollableTab getScrollabletabview() {
		return scrollabletabview;
	}

	public void setScrollabletabview(ScrollableTab scrollabletabview) {
		this.scrollabletabview = scrollabletabview;
	}



	/**
	 * The setter swaps the backing list reference; call notifyDataSetChanged afterwards so the
	 * list view rereads count and types.
	 */
	public ArrayList<ProgramDetail> getProgramDetailArrayList() {
		return programDetailArrayList;
	}

	public void setProgramDetailArrayList(ArrayList<ProgramDetail> programDetailArrayList) {
		this.programDetailArrayList = programDetailArrayList;
	}


	
	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	/**
	 * Replacing the response affects only rows bound afterwards, plus listeners that read the
	 * field at click time.
	 */
	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}


	/**
	 * Shows the comment tab title, with the comment count when it is positive.
	 *
	 * @param commentNum
	 */
	public void performIdolVideocommentNumUpdate(int commentNum) {

		// When no title row has been bound yet, both views are null and the call changes nothing.
		if(idolVideocommentTextView != null) {

			// A positive count is appended to the fixed label, so 12 shows the label followed by
			// 12; zero or a negative count shows the label alone. The label is made visible in
			// both cases.
			if(commentNum > 0){

				idolVideocommentTextView.setText("\u8bc4\u8bba" + commentNum);
				idolVideocommentTextView.setVisibility(View.VISIBLE);

			} else {

				idolVideocommentTextView.setText("\u8bc4\u8bba");
				idolVideocommentTextView.setVisibility(View.VISIBLE);

			}

		}

		// The comment area is always made visible here, whatever the count.
		if(commentRelativeLayout != null) {

			commentRelativeLayout.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Views of the comment title row (type 15). The latest and hot labels each have an on and an
	 * off text view, shown in pairs to mark the selected sort order.
	 */
	class ProgramDetailcommentTitleViewHolder {

		RelativeLayout rootViewRelativeLayout;

		LinearLayout rootViewLinearLayout;

		View lineTopView;

		TextView quanziHuaticommentNumTextView;

		LinearLayout quanziHuaticommentTypeLinearLayout;

		RelativeLayout commentLatestRelativeLayout;

		TextView commentLatestOnTextView;

		TextView commentLatestOffTextView;

		RelativeLayout commentHotRelativeLayout;

		TextView commentHotOnTextView;

		TextView commentHotOffTextView;

		RelativeLayout lineBottomRelativeLayout;

		View lineBottomView;

		View lineBottomLeftView;
	}

	/**
	 * Views of the comment loading row (type 12); only the click listener is bound, the rest keep
	 * their layout state.
	 */
	class ProgramDetailcommentLoadViewHolder {

		LinearLayout loadingLinearLayout;

		ImageView refreshImageView;

		TextView loadingTextView;
	}

	/**
	 * Views of the empty-comments row (type 14); getView only sets the top line visible and a
	 * click listener.
	 */
	class ProgramDetailcommentEmptyViewHolder {

		LinearLayout rootViewLinearLayout;

		View lineTopView;

		ImageView quanziHuatishafaImageView;

		TextView quanziHuatishafaTextView;
	}

	/**
	 * Views of the no-download-resource row (type 9); a tap shows a toast.
	 */
	class ProgramDetailOnlineDownloadNoresViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ImageView downloadTipImageView;

		TextView downloadTipTextView;
	}

	/**
	 * Views of the program episodes row (type 19), whose nested list is filled once per
	 * needNotityDownloadChanged cycle.
	 */
	class ProgramDetailOnlineDownloadNewProgramViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ListViewInScrollView listViewInScrollView;
	}

	/**
	 * Views of the variety episodes row (type 18), built like the program row.
	 */
	class ProgramDetailOnlineDownloadNewVarietyViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ListViewInScrollView listViewInScrollView;
	}

	/**
	 * Views of the online episodes grid row (type 17).
	 */
	class ProgramDetailOnlineDownloadNewOnlineViewHolder {

		RelativeLayout rootViewRelativeLayout;

		GridViewInScrollView gridViewInScrollView;
	}

	/**
	 * Holder for the feedback footer row (type 20); getView looks up only the root view, the other
	 * fields stay null.
	 */
	class ProgramDetailOnlineFeedbackOnlineViewHolder {

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout programDetailFeedbackRelativeLayout;

		TextView programDetailFromTextView;

		TextView programDetailFeedbackTextView;
	}

	/**
	 * Views of the download feedback row (type 11), whose inner layout sends a feedback broadcast
	 * when tapped.
	 */
	class ProgramDetailOnlineFeedbackDownloadViewHolder {

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout programDetailFeedbackRelativeLayout;

		TextView programDetailFeedbackTextView;
	}

	/**
	 * Views of the related-videos row (type 6), which hosts a nested non-scrolling list.
	 */
	class ProgramDetailOnlineRelatedViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ListViewInScrollView listViewInScrollView;
	}

	/**
	 * Binds one row. The convertView passed back by ListView was created for the same item type,
	 * so its tag is the holder that case built; a case with no convertView inflates a new view and
	 * stores its holder as the tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Local copy of the log tag, visible to the anonymous listeners created below.
		final String TAG = "IdolMoviesDetailActivityAdapter";
		View view = null;
		// Every detail field is read before the type switch, so the response must be non-null for
		// any row, including rows that use none of these values.
		String hotMovieid = getHotMoviesDetailResponse.get_id();
		String add_time = getHotMoviesDetailResponse.getAdd_time();
		int episode_count = getHotMoviesDetailResponse.getEpisode_count();
		String title = getHotMoviesDetailResponse.getTitle();
		// getType must hold a decimal integer or Integer.valueOf throws NumberFormatException for
		// every row. This local shadows the type field, and the listeners and jumps below capture
		// this value.
		int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
		String download_page = getHotMoviesDetailResponse.getDownload_page();
		String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
		String download_desc = getHotMoviesDetailResponse.getDownload_desc();
		String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
		String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
		String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
		StarInfoListItem[] starlistarr = getHotMoviesDetailResponse.getStarlist();
		String movie_detail = getHotMoviesDetailResponse.getDesc();
		ImgItem cover = getHotMoviesDetailResponse.getCover();
		ImgItem imgItem = getHotMoviesDetailResponse.getScreen_img();
		int subcount = getHotMoviesDetailResponse.getSubcount();
		TelevisionSublist[] televisionSublistarr = getHotMoviesDetailResponse.getSublist();
		TelevisionRelateVideo[] relate_videoarr = getHotMoviesDetailResponse.getRelate_video_list();
		TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
		String url_download = getHotMoviesDetailResponse.getUrl_download();
		String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
		String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
		String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
		int follow_status = getHotMoviesDetailResponse.getFollow_status();
		String source = getHotMoviesDetailResponse.getSource();
		String qqvid = getHotMoviesDetailResponse.getQqvid();
		String sohuvid = getHotMoviesDetailResponse.getSohuvid();
		String rating = getHotMoviesDetailResponse.getRating();
		String notify_text = getHotMoviesDetailResponse.getNotify_text();
		String update_text = getHotMoviesDetailResponse.getUpdate_text();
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
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlistarr);
		Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
		Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
		Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + imgItem);
		Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
		Logger.LOG(TAG, ">>>>>>++++++sublist ==" + televisionSublistarr);
		Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_videoarr);
		Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
		Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
		Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
		Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
		Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
		Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
		Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);
		Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
		Logger.LOG(TAG, ">>>>>>++++++update_text ==" + update_text);
		// The view type chooses the case; a type with no case returns convertView unchanged.
		int itemViewType = this.getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		// Case labels are the item types 0 to 30 set on ProgramDetail entries; the comment before
		// each number names the row.
		switch(itemViewType) {
			case //标题
			0:
				ProgramTitleViewHolder programTitleViewHolder = null;
				// A fresh view inflates the title layout and looks up every child once; a recycled
				// view reuses the holder stored in its tag.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_title, null);
					programTitleViewHolder = new ProgramTitleViewHolder();
					programTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programTitleViewHolder.programPhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_photo);
					programTitleViewHolder.programPhotoImageView = (ImageView) view.findViewById(R.id.imgv_program_photo);
					programTitleViewHolder.programPhotoplayImageView = (ImageView) view.findViewById(R.id.imgv_program_photo_play);
					programTitleViewHolder.notificationLinearLayout = (LinearLayout) view.findViewById(R.id.ll_notification);
					programTitleViewHolder.videoNotificationTextView = (TextView) view.findViewById(R.id.tv_notification);
					programTitleViewHolder.programTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_title);
					programTitleViewHolder.programTitlescoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_title_score);
					programTitleViewHolder.programTitlescorePreTextView = (TextView) view.findViewById(R.id.tv_program_title_score_pre);
					programTitleViewHolder.programTitlescoreTextView = (TextView) view.findViewById(R.id.tv_program_title_score);
					programTitleViewHolder.programTitleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_program_title);
					programTitleViewHolder.programTitleTextView = (TextView) view.findViewById(R.id.tv_program_title);
					programTitleViewHolder.programStatusTextView = (TextView) view.findViewById(R.id.tv_program_status);
					programTitleViewHolder.programRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program);
					programTitleViewHolder.programIntroductionMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_introduction_more);
					programTitleViewHolder.programDetailMoreTextView = (TextView) view.findViewById(R.id.tv_program_detail_more);
					programTitleViewHolder.programDetailMoreLinearLayout = (LinearLayout) view.findViewById(R.id.ll_program_detail_more);
					programTitleViewHolder.programMoreImageView = (ImageView) view.findViewById(R.id.imgv_program_more);
					programTitleViewHolder.programIntroductionUpRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_introduction_up);
					programTitleViewHolder.programDetailUpTextView = (TextView) view.findViewById(R.id.tv_program_detail_up);
					programTitleViewHolder.programDetailmoreUpLinearLayout = (LinearLayout) view.findViewById(R.id.ll_program_detail_more_up);
					programTitleViewHolder.programDetailmoreUpImageView = (ImageView) view.findViewById(R.id.imgv_program_more_up);
					programTitleViewHolder.stateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_state);
					programTitleViewHolder.commentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);
					programTitleViewHolder.idolVideocommentImageView = (ImageView) view.findViewById(R.id.imgv_idol_video_comment);
					programTitleViewHolder.idolVideocommentTextView = (TextView) view.findViewById(R.id.tv_idol_video_comment);
					programTitleViewHolder.stateRightLinearLayout = (LinearLayout) view.findViewById(R.id.ll_state_right);
					programTitleViewHolder.idolVideodownloadstateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_video_download_state);
					programTitleViewHolder.idolVideodownloadstateImageView = (ImageView) view.findViewById(R.id.imgv_idol_video_download_state);
					programTitleViewHolder.idolVideodownloadstateTextView = (TextView) view.findViewById(R.id.tv_idol_video_download_state);
					programTitleViewHolder.idolVideoscoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_video_score);
					programTitleViewHolder.idolVideoscoreImageView = (ImageView) view.findViewById(R.id.imgv_idol_video_score);
					programTitleViewHolder.idolVideoscoreTextView = (TextView) view.findViewById(R.id.tv_idol_video_score);
					programTitleViewHolder.userheadRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_userhead);
					programTitleViewHolder.programUnfollowTextView = (TextView) view.findViewById(R.id.tv_program_unfollow);
					programTitleViewHolder.programFollowTextView = (TextView) view.findViewById(R.id.tv_program_follow);
					programTitleViewHolder.userheadImageView = (ImageView) view.findViewById(R.id.imgv_userhead);
					programTitleViewHolder.usernameTextView = (TextView) view.findViewById(R.id.tv_username);
					programTitleViewHolder.followTipTextView = (TextView) view.findViewById(R.id.tv_follow_tip);
					programTitleViewHolder.lineBottomTitleView = view.findViewById(R.id.view_line_bottom_title);
					programTitleViewHolder.mRlunvailable = (RelativeLayout) view.findViewById(R.id.rl_unavailable_movie);
					programTitleViewHolder.mTvaddMovie = (TextView) view.findViewById(R.id.tv_add_movie);
					programTitleViewHolder.mTvunavailable = (TextView) view.findViewById(R.id.tv_unavailable);
					// Storing the holder in the tag is what lets later binds skip the findViewById
					// lookups.
					view.setTag(programTitleViewHolder);
				} else {
					// The recycled view already carries a ProgramTitleViewHolder because this type
					// only ever receives views made by this case.
					view = convertView;
					programTitleViewHolder = (ProgramTitleViewHolder) convertView.getTag();
				}
				//点播：暂无可播内容和暂不支持播放
				tvAddMovie = programTitleViewHolder.mTvaddMovie;
				tvUnvailable = programTitleViewHolder.mTvunavailable;
				// Captured for performIdolVideocommentNumUpdate, which the screen calls after
				// comment counts arrive.
				idolVideocommentTextView = programTitleViewHolder.idolVideocommentTextView;
				commentRelativeLayout = programTitleViewHolder.commentRelativeLayout;
				// Final copies let the anonymous click listeners change follow state on the same
				// row they were bound with.
				final TextView programFollowTextView = programTitleViewHolder.programFollowTextView;
				final TextView programUnfollowTextView = programTitleViewHolder.programUnfollowTextView;
				final TextView followTipTextView = programTitleViewHolder.followTipTextView;
				//点播：影视可播集数不为空时
				if (televisionSublistarr != null && televisionSublistarr.length > 0) {
					programTitleViewHolder.mRlunvailable.setVisibility(View.GONE);
					programTitleViewHolder.programPhotoplayImageView.setVisibility(View.VISIBLE);
				} else {
					//影视可播集数为空时
					// With no playable episodes, the unavailable overlay replaces the play icon
					// and shows the added-tips text.
					programTitleViewHolder.mRlunvailable.setVisibility(View.VISIBLE);
					programTitleViewHolder.programPhotoplayImageView.setVisibility(View.GONE);
					tvUnvailable.setText(R.string.movie_added_tips);
				}
				// Giving the root a listener makes it clickable, so taps on it are consumed there
				// and only logged.
				programTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
					}
				});
				//点播：暂无可播内容
				programTitleViewHolder.mTvaddMovie.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						//设置临时提示内容
						tvAddMovie.setVisibility(View.GONE);
						tvUnvailable.setText(R.string.movie_added_tips);
						// The add-movie link performs the follow flow: report, swap buttons, mark
						// followed, merge into the saved followed list, save, then broadcast. It
						// differs from the follow button in not incrementing the saved favorite
						// counter.
						if (getHotMoviesDetailResponse != null) {
							Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse != null>>>>");
							try {
								// The report carries the movie id, title and subscribe set to 1;
								// any exception from building or sending it is printed and the
								// follow flow continues.
								final Map<String, String> params = new HashMap<>();
								if (getHotMoviesDetailResponse != null) {
									params.put("movie_id", getHotMoviesDetailResponse.get_id());
								} else {
									params.put("movie_id", "");
								}
								if (getHotMoviesDetailResponse != null) {
									params.put("movie_title", getHotMoviesDetailResponse.getTitle());
								} else {
									params.put("movie_title", "");
								}
								// subscribe is 1 for following and 0 for unfollowing, matching the
								// two report calls below.
								params.put("subscribe", "1");
								ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_subscribe");
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse == null>>>>");
						}
						// Follow and unfollow buttons swap visibility, and movieAdded switches the
						// overlay text and hides the add link.
						programFollowTextView.setVisibility(View.INVISIBLE);
						programUnfollowTextView.setVisibility(View.VISIBLE);
						// Uses the shared tvAddMovie and tvUnvailable fields, which point at this
						// row when it is the last title row bound.
						movieAdded(true);
						followTipTextView.setText(context.getResources().getString(R.string.idol_television_tv_follow_tip_not_need));
						//已关注
						getHotMoviesDetailResponse.setFollow_status(100741);
						//存储关注视频id
						ArrayList<Movie> hotMoviesFollowedListArrayList = null;
						// Reads the saved followed list; null and empty lists both fall to the
						// branch that creates a new list.
						hotMoviesFollowedListArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
						if (hotMoviesFollowedListArrayList != null && hotMoviesFollowedListArrayList.size() > 0) {
							Logger.LOG(TAG, ">>>>>>++++++hotMoviesFollowedArrayList !=null>>>>>>");
							// Marks whether this movie is already saved, comparing ids
							// case-insensitively; a null stored id is skipped and the scan runs to
							// the end of the list.
							boolean checkResult = false;
							//check 是否已存在数据
							if (hotMoviesFollowedListArrayList != null && hotMoviesFollowedListArrayList.size() > 0) {
								// Always entered when reached, since the outer condition already
								// checked the same non-empty list.
								for (int i = 0; i < hotMoviesFollowedListArrayList.size(); i++) {
									Movie hotMovie = hotMoviesFollowedListArrayList.get(i);
									// equalsIgnoreCase returns false for a null argument, so a
									// response id of null never counts as a match.
									if (hotMovie != null && hotMovie.get_id() != null && getHotMoviesDetailResponse != null && hotMovie.get_id().equalsIgnoreCase(getHotMoviesDetailResponse.get_id())) {
										checkResult = true;
									}
								}
							} else {
								checkResult = false;
							}
							if (checkResult) {
								//影视库我的关注中已存在该数据
								Logger.LOG(TAG, ">>>>>>++++++已存在关注视频数据>>>>>>");
							} else {
								//影视库我的关注中不存在该数据，需手动添加
								Logger.LOG(TAG, ">>>>>>++++++没有存在关注视频数据>>>>>>");
								//添加关注到影视库
								if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null) {
									// Builds the saved entry from the detail fields; the type
									// string was already parsed at the top of getView, so parseInt
									// succeeds here for the same value.
									Movie addfavoriteMovie = new Movie();
									//set id
									addfavoriteMovie.set_id(getHotMoviesDetailResponse.get_id());
									//set title
									addfavoriteMovie.setTitle(getHotMoviesDetailResponse.getTitle());
									//set updateMsg
									addfavoriteMovie.setUpdate_desc(getHotMoviesDetailResponse.getUpdate_desc());
									// Both the raw update description and its display string are
									// copied so lists reading either form can show it.
									addfavoriteMovie.setUpdate_desc_str(getHotMoviesDetailResponse.getUpdate_desc_str());
									//set type
									addfavoriteMovie.setType(Integer.parseInt(getHotMoviesDetailResponse.getType()));
									//set time
									addfavoriteMovie.setAdd_time(getHotMoviesDetailResponse.getAdd_time());
									//set download_page
									addfavoriteMovie.setDownload_page(getHotMoviesDetailResponse.getDownload_page());
									//set episode_count
									addfavoriteMovie.setEpisode_count(getHotMoviesDetailResponse.getEpisode_count());
									//set phase_str
									addfavoriteMovie.setPhase(getHotMoviesDetailResponse.getPhase());
									//set cover
									addfavoriteMovie.setCover(getHotMoviesDetailResponse.getCover());
									//set imgItem
									addfavoriteMovie.setScreen_img(getHotMoviesDetailResponse.getScreen_img());
									// Inserted at index 0, so the followed list keeps the most
									// recent follow first.
									hotMoviesFollowedListArrayList.add(0, addfavoriteMovie);
									//通知最新关注追加一条数据
									Bundle bdupdate = new Bundle();
									// The new Movie travels as a Parcelable so listeners of the
									// attention-update action can insert it without reloading the
									// list.
									bdupdate.putParcelable("movie", addfavoriteMovie);
									Intent intentupdate = new Intent();
									intentupdate.setAction("update_idol_movies_library_my_attention");
									intentupdate.putExtras(bdupdate);
									// Sent on the adapter's context; any receiver of this action
									// in the app gets the added entry.
									context.sendBroadcast(intentupdate);
								}
							}
						} else {
							//还从来没有存过我的关注数据
							Logger.LOG(TAG, ">>>>>>++++++hotMoviesFollowedArrayList ==null>>>>>>");
							// A brand new list holds only this movie; it is saved below together
							// with the other cases.
							hotMoviesFollowedListArrayList = new ArrayList<Movie>();
							//添加关注到影视库
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null) {
								Movie addfavoriteMovie = new Movie();
								//set id
								addfavoriteMovie.set_id(getHotMoviesDetailResponse.get_id());
								//set title
								addfavoriteMovie.setTitle(getHotMoviesDetailResponse.getTitle());
								//set updateMsg
								addfavoriteMovie.setUpdate_desc(getHotMoviesDetailResponse.getUpdate_desc());
								addfavoriteMovie.setUpdate_desc_str(getHotMoviesDetailResponse.getUpdate_desc_str());
								//set type
								addfavoriteMovie.setType(Integer.parseInt(getHotMoviesDetailResponse.getType()));
								//set time
								addfavoriteMovie.setAdd_time(getHotMoviesDetailResponse.getAdd_time());
								//set download_page
								addfavoriteMovie.setDownload_page(getHotMoviesDetailResponse.getDownload_page());
								//set episode_count
								addfavoriteMovie.setEpisode_count(getHotMoviesDetailResponse.getEpisode_count());
								//set phase_str
								addfavoriteMovie.setPhase(getHotMoviesDetailResponse.getPhase());
								//set cover
								addfavoriteMovie.setCover(getHotMoviesDetailResponse.getCover());
								//set imgItem
								addfavoriteMovie.setScreen_img(getHotMoviesDetailResponse.getScreen_img());
								hotMoviesFollowedListArrayList.add(0, addfavoriteMovie);
								//通知最新关注追加一条数据
								Bundle bdupdate = new Bundle();
								bdupdate.putParcelable("movie", addfavoriteMovie);
								Intent intentupdate = new Intent();
								intentupdate.setAction("update_idol_movies_library_my_attention");
								intentupdate.putExtras(bdupdate);
								context.sendBroadcast(intentupdate);
							}
						}
						//保存我的关注数据
						HotMoviesFollowedListParamSharedPreference.getInstance().setHotMoviesFollowedListArrayList(context, hotMoviesFollowedListArrayList);
						//通知关注成功
						Intent idolmoviesaddfollowIntent = new Intent();
						// Announces the follow with the id read when the row was bound, not the
						// current response id.
						idolmoviesaddfollowIntent.setAction("idol_movies_add_follow_data");
						Bundle idolmoviesaddfollowBundle = new Bundle();
						idolmoviesaddfollowBundle.putString("collectionId", hotMovieid);
						idolmoviesaddfollowIntent.putExtras(idolmoviesaddfollowBundle);
						context.sendBroadcast(idolmoviesaddfollowIntent);
						//观看更新提醒观察者
						Intent idolvideonotifyviewIntent = new Intent();
						// A second broadcast records that the update reminder was viewed for this
						// collection.
						idolvideonotifyviewIntent.setAction("log_idol_movies_video_notify_view");
						Bundle idolvideopreviewBundle = new Bundle();
						idolvideopreviewBundle.putString("tv_collection_id", hotMovieid);
						idolvideonotifyviewIntent.putExtras(idolvideopreviewBundle);
						context.sendBroadcast(idolvideonotifyviewIntent);
					}
				});
				//评论
				programTitleViewHolder.commentRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++commentRelativeLayout onClick>>>>>");
						if (idolMoviesDetailActivity != null) {
							// Scrolls the screen's list to the last comment entry row, or to the
							// top when there is none.
							int commentEnterIndex = getcommentEnterIndex();
							// The adapter does not scroll itself; positioning is delegated to the
							// owning screen.
							idolMoviesDetailActivity.setListViewPosition(commentEnterIndex);
						}
					}
				});
				programTitleViewHolder.idolVideoscoreRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoscoreRelativeLayout onClick>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
						// Requires an id that is non-null, non-empty and not the text null, so
						// placeholder ids never open the score dialog.
						if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
							String _id = getHotMoviesDetailResponse.get_id();
							//传递影视库详情id
							Intent idolmoviesdetailscoredialogIntent = new Intent();
							idolmoviesdetailscoredialogIntent.setAction("idol_movies_detail_score_dialog");
							Bundle idolmoviesdetailscoredialogBundle = new Bundle();
							idolmoviesdetailscoredialogBundle.putString("_id", _id);
							idolmoviesdetailscoredialogIntent.putExtras(idolmoviesdetailscoredialogBundle);
							// The score dialog itself is shown by whoever receives this action;
							// the adapter only passes the id.
							IdolApplication.getContext().sendBroadcast(idolmoviesdetailscoredialogIntent);
						}
					}
				});
				// Missing ratings hide the score with INVISIBLE, which keeps its space so the
				// title layout does not shift.
				if (rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
					programTitleViewHolder.programTitlescoreTextView.setText(rating);
					programTitleViewHolder.programTitlescoreTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++rating ==null>>>>>>");
					// INVISIBLE rather than GONE preserves the layout width of the score slot.
					programTitleViewHolder.programTitlescoreTextView.setVisibility(View.INVISIBLE);
				}
				// The notification strip shows the server's notify text and collapses with GONE
				// when there is none.
				if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getNotify_text() != null && !getHotMoviesDetailResponse.getNotify_text().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getNotify_text().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getNotify_text !=null>>>>>>");
					programTitleViewHolder.videoNotificationTextView.setText(getHotMoviesDetailResponse.getNotify_text());
					programTitleViewHolder.notificationLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getNotify_text ==null>>>>>>");
					programTitleViewHolder.notificationLinearLayout.setVisibility(View.GONE);
				}
				// Movie details get a download-state badge on the title row; other types get a
				// button that opens a per-type download screen.
				if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
					//电影
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					programTitleViewHolder.lineBottomTitleView.setVisibility(View.VISIBLE);
					//下载可用状态，0为不可下载
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getDownload_type() == 0) {
						programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
					} else if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0) {
						//渠道标识，渠道下载开关
						if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
							// The channel id is read twice for the null check and the compare; the
							// result decides whether the preference switch applies.
							Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>");
							//取出下载开关
							int downloadSwitch = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
							Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadSwitch);
							// Any switch value other than 1 hides the download entry for that
							// channel.
							if (downloadSwitch == 1) {
								programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.VISIBLE);
							} else {
								programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
							}
						} else {
							Logger.LOG(TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
							// Channels other than S00101 show the entry whenever episodes exist
							// and the download type is not 0.
							programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.VISIBLE);
						}
					} else {
						programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
					}
					//可用剧集不为空
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0) {
						Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist !=null >>>>>");
						// A movie's single download is keyed by the detail id and the first
						// episode's id.
						DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), getHotMoviesDetailResponse.getSublist()[0].get_id());
						// NORMAL, meaning not queued, shows the normal badge if the first episode
						// has a download URL and the not-supported badge if it does not.
						if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
							//编辑状态
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.NORMAL ==>>>>>");
							//是否存在下载地址
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist()[0] != null && getHotMoviesDetailResponse.getSublist()[0].getUrl_download() != null && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist[0].getUrl_download ==>>>>>" + getHotMoviesDetailResponse.getSublist()[0].getUrl_download());
								//2.修改状态
								imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_normal);
								programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_normal));
								programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
							} else {
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE getHotMoviesDetailResponse.getSublist[0].getUrl_download == null>>>>>");
								//2.修改状态
								imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_not_support);
								programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
								programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
							}
						} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
							//等待状态
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PREPARED ==>>>>>");
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_on);
							// Prepared, started, paused and stopped share the same in-progress
							// icon and red text, so the badge does not tell these four apart.
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
						} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
							//下载状态
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STARTED ==>>>>>");
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_on);
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
						} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
							//暂停状态
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PAUSED ==>>>>>");
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_on);
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
						} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
							//停止状态
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STOPED ==>>>>>");
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_on);
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
						} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
							//下载失败
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.FAILED ==>>>>>");
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_failed);
							// A failed download shows the failed icon in normal text color;
							// tapping it later opens the downloads screen.
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_failed));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
						} else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH) {
							//内存不够,状态重置
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
							// When storage ran out, the badge falls back to the NORMAL display
							// rules so the user can try again.
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist()[0] != null && getHotMoviesDetailResponse.getSublist()[0].getUrl_download() != null && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist[0].getUrl_download ==>>>>>" + getHotMoviesDetailResponse.getSublist()[0].getUrl_download());
								//2.修改状态
								imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_normal);
								programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_normal));
								programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
							} else {
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE getHotMoviesDetailResponse.getSublist[0].getUrl_download == null>>>>>");
								//2.修改状态
								imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_not_support);
								programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
								programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
							}
						} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
							//下载完成
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_done);
							// A completed download shows the done badge; a tap opens the downloads
							// screen when the stored record is found.
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_done));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
						} else {
							//2.修改状态
							imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_not_support);
							programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
							programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist ==null >>>>>");
						//2.修改状态
						imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.idolVideodownloadstateImageView), R.drawable.idol_video_download_state_not_support);
						programTitleViewHolder.idolVideodownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
						programTitleViewHolder.idolVideodownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
					}
					//下载状态
					programTitleViewHolder.idolVideodownloadstateRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout onClick>>>>>");
							// The click re-queries the state instead of using the one shown, so it
							// acts on the current state even if the badge is stale.
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0) {
								Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist !=null >>>>>");
								// Same key as the bind: detail id plus first episode id.
								DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), getHotMoviesDetailResponse.getSublist()[0].get_id());
								// Only NORMAL can start a new download; the in-progress and failed
								// states open the downloads screen instead.
								if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
									//编辑状态
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.NORMAL ==>>>>>");
									//是否存在下载地址
									if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0 && getHotMoviesDetailResponse.getSublist()[0] != null && getHotMoviesDetailResponse.getSublist()[0].getUrl_download() != null && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("null")) {
										// With a URL, the network is checked first; without one, a
										// not-supported toast appears.
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout getHotMoviesDetailResponse.getSublist[0].getUrl_download ==>>>>>" + getHotMoviesDetailResponse.getSublist()[0].getUrl_download());
										//如果存在，添加到下载等待队列
										boolean networkStatus = IdolUtil.checkNet(IdolApplication.getContext());
										// No network at all shows the network error toast and
										// queues nothing.
										if (networkStatus) {
											//有网络
											//是否是wifi网络
											boolean bwifiNetworkStatus = NetworkUtil.isWifiActive(context);
											// On mobile data the adapter asks the screen, by
											// broadcast, to confirm before downloading, passing
											// the detail and first episode.
											if (!bwifiNetworkStatus) {
												//是否是wifi网络
												Intent idolmoviesdetailmobiledownloaddialogIntent = new Intent();
												// The receiver of this action decides whether to
												// start the download after the confirmation.
												idolmoviesdetailmobiledownloaddialogIntent.setAction("idol_movies_detail_mobile_download_dialog");
												Bundle idolmoviesdetailmobiledownloaddialogBundle = new Bundle();
												idolmoviesdetailmobiledownloaddialogBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
												idolmoviesdetailmobiledownloaddialogBundle.putParcelable("televisionSublist", getHotMoviesDetailResponse.getSublist()[0]);
												idolmoviesdetailmobiledownloaddialogIntent.putExtras(idolmoviesdetailmobiledownloaddialogBundle);
												// Uses the application context so the broadcast does
												// not depend on the adapter's context.
												IdolApplication.getContext().sendBroadcast(idolmoviesdetailmobiledownloaddialogIntent);
											} else {
												//2.修改状态
												DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, getHotMoviesDetailResponse.getSublist()[0]);
												// Redraws the list so the badge reflects the newly
												// queued download.
												IdolMoviesDetailActivityAdapter.this.notifyDataSetChanged();
											}
										} else {
											//无网络，toast提醒
											//toast提醒
											UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
										}
									} else {
										// A missing URL means this title cannot be downloaded
										// here.
										Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist[0].getUrl_download == null>>>>>");
										//toast提醒
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
									}
								} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
									//等待状态
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.PREPARED ==>>>>>");
									// Queued or running downloads are managed on the downloads
									// screen rather than from this badge.
									JumpUtil.jumpNonData(context, MyDownloadActivity.class);
								} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
									//下载状态
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.STARTED ==>>>>>");
									JumpUtil.jumpNonData(context, MyDownloadActivity.class);
								} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
									//暂停状态
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.PAUSED ==>>>>>");
									JumpUtil.jumpNonData(context, MyDownloadActivity.class);
								} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
									//停止状态
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.STOPED ==>>>>>");
									JumpUtil.jumpNonData(context, MyDownloadActivity.class);
								} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
									//下载失败
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.FAILED ==>>>>>");
									JumpUtil.jumpNonData(context, MyDownloadActivity.class);
								} else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH) {
									//内存不够,状态重置
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
									// Storage-full with a URL shows the low-memory tip; without a
									// URL the not-supported tip.
									if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0 && getHotMoviesDetailResponse.getSublist()[0] != null && getHotMoviesDetailResponse.getSublist()[0].getUrl_download() != null && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getSublist()[0].getUrl_download().equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout getHotMoviesDetailResponse.getSublist[0].getUrl_download ==>>>>>" + getHotMoviesDetailResponse.getSublist()[0].getUrl_download());
										//toast提醒
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_memory_not_enough_tip));
									} else {
										//toast提醒
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
									}
								} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
									//下载完成
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");
									// Completed downloads need their stored record; when it is
									// missing the tap does nothing.
									DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), getHotMoviesDetailResponse.getSublist()[0].get_id());
									if (downloadBean != null) {
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
										Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
										// Started from the application context, so
										// FLAG_ACTIVITY_NEW_TASK is required by the platform.
										Intent intent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
										// defaultpage 0 is passed to the downloads screen in its
										// bundle.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										Bundle bundle = new Bundle();
										bundle.putInt("defaultpage", 0);
										intent.putExtras(bundle);
										IdolApplication.getContext().startActivity(intent);
									}
								} else {
									//toast提醒
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
								}
							}
						}
					});
				} else {
					//影视库详情列表
					Logger.LOG(TAG, ">>>>>>++++++TYPE != GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					// Non-movie titles hide the bottom line and use the same visibility rule for
					// the download button as movies.
					programTitleViewHolder.lineBottomTitleView.setVisibility(View.GONE);
					//下载可用状态，0为不可下载
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getDownload_type() == 0) {
						programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
					} else if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0) {
						//渠道标识，渠道下载开关
						if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
							Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>");
							//取出下载开关
							int downloadSwitch = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
							Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadSwitch);
							if (downloadSwitch == 1) {
								programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.VISIBLE);
							} else {
								programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
							}
						} else {
							Logger.LOG(TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
							programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.VISIBLE);
						}
					} else {
						programTitleViewHolder.idolVideodownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
					}
					//下载状态
					programTitleViewHolder.idolVideodownloadstateRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout onClick>>>>>");
							// Uses the type captured at bind time. A movie only logs; TV plays,
							// varieties and programs each open their own download screen with the
							// detail and its id.
							if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
								//电影
								Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>>");
							} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY) {
								//电视剧
								Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>>");
								// The TV-play download screen receives the collection id and the
								// full detail as a Parcelable.
								Intent idolmoviesdetailonlinedownloadIntent = new Intent();
								// NEW_TASK is needed because the application context, not an
								// activity, starts the screen.
								idolmoviesdetailonlinedownloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								idolmoviesdetailonlinedownloadIntent.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityNewOnlineDownload.class);
								Bundle idolmoviesdetailonlinedownloadBundle = new Bundle();
								idolmoviesdetailonlinedownloadBundle.putString("tv_collection_id", getHotMoviesDetailResponse.get_id());
								idolmoviesdetailonlinedownloadBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
								idolmoviesdetailonlinedownloadIntent.putExtras(idolmoviesdetailonlinedownloadBundle);
								IdolApplication.getContext().startActivity(idolmoviesdetailonlinedownloadIntent);
							} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY) {
								//总艺综
								Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>>");
								Intent idolmoviesdetailvarietyonlinedownloadIntent = new Intent();
								idolmoviesdetailvarietyonlinedownloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								idolmoviesdetailvarietyonlinedownloadIntent.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityNewOnlineVarietyDownload.class);
								Bundle idolmoviesdetailonlinedownloadBundle = new Bundle();
								idolmoviesdetailonlinedownloadBundle.putString("tv_collection_id", getHotMoviesDetailResponse.get_id());
								idolmoviesdetailonlinedownloadBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
								idolmoviesdetailvarietyonlinedownloadIntent.putExtras(idolmoviesdetailonlinedownloadBundle);
								IdolApplication.getContext().startActivity(idolmoviesdetailvarietyonlinedownloadIntent);
							} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM) {
								//综艺*
								Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_PROGRAM>>>>>>");
								Intent idolmoviesdetailprogramonlinedownloadIntent = new Intent();
								idolmoviesdetailprogramonlinedownloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								idolmoviesdetailprogramonlinedownloadIntent.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityNewOnlineProgramDownload.class);
								Bundle idolmoviesdetailonlinedownloadBundle = new Bundle();
								idolmoviesdetailonlinedownloadBundle.putString("tv_collection_id", getHotMoviesDetailResponse.get_id());
								idolmoviesdetailonlinedownloadBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
								idolmoviesdetailprogramonlinedownloadIntent.putExtras(idolmoviesdetailonlinedownloadBundle);
								IdolApplication.getContext().startActivity(idolmoviesdetailprogramonlinedownloadIntent);
							}
						}
					});
				}
				// Score views appear only for movies and TV plays; varieties, programs and unknown
				// types hide both the title score and the score entry.
				if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
					//电影
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					if (rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
						programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++rating ==null>>>>>>");
						programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.INVISIBLE);
					}
					// The score entry is shown for movies whether or not a rating exists, so a
					// title with no rating can still be rated.
					programTitleViewHolder.idolVideoscoreRelativeLayout.setVisibility(View.VISIBLE);
				} else if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY) {
					//电视剧
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>");
					if (rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
						programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++rating ==null>>>>>>");
						programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.INVISIBLE);
					}
					programTitleViewHolder.idolVideoscoreRelativeLayout.setVisibility(View.VISIBLE);
				} else if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY) {
					//总艺综
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>");
					programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.INVISIBLE);
					// GONE removes the score entry's space for types that do not take ratings.
					programTitleViewHolder.idolVideoscoreRelativeLayout.setVisibility(View.GONE);
				} else if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM) {
					//综艺*
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM>>>>>");
					programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.INVISIBLE);
					programTitleViewHolder.idolVideoscoreRelativeLayout.setVisibility(View.GONE);
				} else {
					programTitleViewHolder.programTitlescoreRelativeLayout.setVisibility(View.INVISIBLE);
					programTitleViewHolder.idolVideoscoreRelativeLayout.setVisibility(View.GONE);
				}
				// Tapping the cover starts playback: movies always open the first episode, series
				// types resume from the saved episode.
				programTitleViewHolder.programPhotoImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programPhotoImageView onClick>>>>>");
						//影视
						if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
							//电影
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
							// These locals shadow the fields with the response's current values
							// read at click time.
							int copyright = getHotMoviesDetailResponse.getCopyright();
							String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
							String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
							String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
							TelevisionSublist[] televisionSublistarr = getHotMoviesDetailResponse.getSublist();
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE copyright==" + copyright);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_url==" + transfer_url);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_logo==" + transfer_logo);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_name==" + transfer_name);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr==" + televisionSublistarr);
							// An empty episode list ends the click without navigating.
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length <= 0) {
								Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist <=0 >>>>>");
								return;
							}
							//电影中，复用televisionSublistarr[0]
							Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist >0 >>>>>");
							// For a movie every download state leads to the same jump with episode
							// 0; COMPLETED additionally requires the stored download record, and
							// without one nothing happens.
							DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), getHotMoviesDetailResponse.getSublist()[0].get_id());
							// The state is checked only to choose among branches that all open the
							// same episode.
							if (downloadState != null && downloadState.getState() == DownloadState.NORMAL) {
								//编辑状态
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.NORMAL ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									// The arguments pass both the selected episode and the whole
									// list, plus the episode id as the play key.
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED) {
								//等待状态
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PREPARED ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.STARTED) {
								//下载状态
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STARTED ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED) {
								//暂停状态
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PAUSED ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.STOPED) {
								//停止状态
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STOPED ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.FAILED) {
								//下载失败
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.FAILED ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH) {
								//内存不够,状态重置
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							} else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED) {
								//下载完成
								Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.COMPLETED ==>>>>>");
								//本地播放数据
								DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), getHotMoviesDetailResponse.getSublist()[0].get_id());
								// A missing record for a completed download silently skips
								// playback.
								if (downloadBean != null) {
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
									Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
									if (televisionSublistarr != null && televisionSublistarr.length > 0) {
										Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
										int currentepisodePosition = 0;
										// Completed downloads open the same episode screen; the
										// stored record is only logged here.
										JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
									}
								}
							} else {
								if (televisionSublistarr != null && televisionSublistarr.length > 0) {
									Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr[0]==" + televisionSublistarr[0]);
									int currentepisodePosition = 0;
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, televisionSublistarr[currentepisodePosition].get_id(), getHotMoviesDetailResponse);
								}
							}
						} else if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY) {
							//电视剧
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>");
							//1.先获取当前播放key
							String currentPlayKey = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, tv_collection_id);
							// Series start from the episode saved for this collection; the saved
							// key is read just before.
							int copyright = getHotMoviesDetailResponse.getCopyright();
							String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
							String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
							String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
							TelevisionSublist[] televisionSublistarr = getHotMoviesDetailResponse.getSublist();
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE copyright==" + copyright);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_url==" + transfer_url);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_logo==" + transfer_logo);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_name==" + transfer_name);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr==" + televisionSublistarr);
							// Finds the episode whose id matches the saved key, keeping the last
							// match. Ids [a, b, c] with key b give index 1; no match leaves index
							// 0.
							if (televisionSublistarr != null && televisionSublistarr.length > 0) {
								int currentepisodePosition = 0;
								// A null saved key matches nothing, because equalsIgnoreCase with
								// null returns false, so playback starts at the first episode.
								for (int i = 0; i < televisionSublistarr.length; i++) {
									TelevisionSublist televisionSublist = televisionSublistarr[i];
									if (televisionSublist != null && televisionSublist.get_id() != null) {
										if (televisionSublist.get_id().equalsIgnoreCase(currentPlayKey)) {
											currentepisodePosition = i;
										}
									}
								}
								// The saved key itself is passed as the play key, even when no
								// episode matched it.
								JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, currentPlayKey, getHotMoviesDetailResponse);
							}
						} else if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY) {
							//综艺
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>");
							//1.先获取当前播放key
							String currentPlayKey = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, tv_collection_id);
							// Varieties resume the same way as TV plays.
							int copyright = getHotMoviesDetailResponse.getCopyright();
							String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
							String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
							String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
							TelevisionSublist[] televisionSublistarr = getHotMoviesDetailResponse.getSublist();
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE copyright==" + copyright);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_url==" + transfer_url);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_logo==" + transfer_logo);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_name==" + transfer_name);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr==" + televisionSublistarr);
							if (televisionSublistarr != null && televisionSublistarr.length > 0) {
								int currentepisodePosition = 0;
								for (int i = 0; i < televisionSublistarr.length; i++) {
									TelevisionSublist televisionSublist = televisionSublistarr[i];
									if (televisionSublist != null && televisionSublist.get_id() != null) {
										if (televisionSublist.get_id().equalsIgnoreCase(currentPlayKey)) {
											currentepisodePosition = i;
										}
									}
								}
								JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, currentPlayKey, getHotMoviesDetailResponse);
							}
						} else if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM) {
							//综艺*
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM>>>>>");
							//1.先获取当前播放key
							String currentPlayKey = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, tv_collection_id);
							// Programs use the same resume rule as TV plays and varieties.
							int copyright = getHotMoviesDetailResponse.getCopyright();
							String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
							String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
							String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
							TelevisionSublist[] televisionSublistarr = getHotMoviesDetailResponse.getSublist();
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE copyright==" + copyright);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_url==" + transfer_url);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_logo==" + transfer_logo);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE transfer_name==" + transfer_name);
							Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE televisionSublistarr==" + televisionSublistarr);
							if (televisionSublistarr != null && televisionSublistarr.length > 0) {
								int currentepisodePosition = 0;
								for (int i = 0; i < televisionSublistarr.length; i++) {
									TelevisionSublist televisionSublist = televisionSublistarr[i];
									if (televisionSublist != null && televisionSublist.get_id() != null) {
										if (televisionSublist.get_id().equalsIgnoreCase(currentPlayKey)) {
											currentepisodePosition = i;
										}
									}
								}
								JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, type, televisionSublistarr[currentepisodePosition], televisionSublistarr, currentPlayKey, getHotMoviesDetailResponse);
							}
						}
					}
				});
				// Movies hide the user head block; other types leave its visibility from the
				// layout and only log the user id.
				if (getHotMoviesDetailResponse != null && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
					//电影
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					programTitleViewHolder.userheadRelativeLayout.setVisibility(View.GONE);
				} else {
					//影视库详情列表
					Logger.LOG(TAG, ">>>>>>++++++TYPE != GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++userId ==" + UserParamSharedPreference.getInstance().getUserId(context));
				}
				// The signed-in nickname fills the title row; empty, null or the text null hide
				// it.
				String nickname = UserParamSharedPreference.getInstance().getNickName(context);
				Logger.LOG(TAG, ">>>>>>++++++nickName ==" + nickname);
				if (nickname != null && !nickname.equalsIgnoreCase("") && !nickname.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++nickName != null>>>>>>");
					programTitleViewHolder.usernameTextView.setText(nickname);
					programTitleViewHolder.usernameTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++nickName ==null>>>>>>");
					programTitleViewHolder.usernameTextView.setVisibility(View.GONE);
				}
				// The thumbnail URL of the user's avatar; empty, null or the text null fall back
				// to the default avatar.
				String userheadurl = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
				Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userheadurl);
				if (userheadurl != null && !userheadurl.equalsIgnoreCase("") && !userheadurl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
					// The default avatar serves both as the loading image and the error image.
					final int loadingImage = R.drawable.idol_userinfo_avatar_default;
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, loadingImage);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(userheadurl, context);
					// The tag built from the URL is set on the view before load, and the listener
					// reads it back to log the URL.
					programTitleViewHolder.userheadImageView.setTag(imageTag);
					// isBusy is forwarded so loads during busy periods are requested with that
					// flag.
					imageManager.getLoader().load(programTitleViewHolder.userheadImageView, isBusy(), new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
							// Status 1 to 4 are only logged with the names given in the log text;
							// nothing else depends on them.
							if (status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (status == 2) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (status == 3) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (status == 4) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
					// Without a URL the default avatar is set directly from resources.
					imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.userheadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				// Follow button: increments the saved favorite counter, reports subscribe 1, then
				// runs the same save-and-broadcast flow as the add-movie link.
				programTitleViewHolder.programFollowTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programFollowTextView onClick>>>>>>");
						//关注次数+1
						int num = UserParamSharedPreference.getInstance().getUserFavoriteMovie(IdolApplication.getContext());
						// The counter is read, increased by one and written back; it is not
						// checked against the followed list.
						num++;
						UserParamSharedPreference.getInstance().setUserFavoriteMovie(IdolApplication.getContext(), num);
						if (getHotMoviesDetailResponse != null) {
							Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse != null>>>>");
							try {
								final Map<String, String> params = new HashMap<>();
								if (getHotMoviesDetailResponse != null) {
									params.put("movie_id", getHotMoviesDetailResponse.get_id());
								} else {
									params.put("movie_id", "");
								}
								if (getHotMoviesDetailResponse != null) {
									params.put("movie_title", getHotMoviesDetailResponse.getTitle());
								} else {
									params.put("movie_title", "");
								}
								params.put("subscribe", "1");
								ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_subscribe");
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse == null>>>>");
						}
						// Button swap and overlay update happen before the preference write, so
						// the UI changes even if saving is slow.
						programFollowTextView.setVisibility(View.INVISIBLE);
						programUnfollowTextView.setVisibility(View.VISIBLE);
						movieAdded(true);
						followTipTextView.setText(context.getResources().getString(R.string.idol_television_tv_follow_tip_not_need));
						//已关注
						getHotMoviesDetailResponse.setFollow_status(100741);
						//存储关注视频id
						ArrayList<Movie> hotMoviesFollowedListArrayList = null;
						hotMoviesFollowedListArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
						// Null and empty saved lists are both treated as never saved and start a
						// new list.
						if (hotMoviesFollowedListArrayList != null && hotMoviesFollowedListArrayList.size() > 0) {
							Logger.LOG(TAG, ">>>>>>++++++hotMoviesFollowedArrayList !=null>>>>>>");
							boolean checkResult = false;
							//check 是否已存在数据
							if (hotMoviesFollowedListArrayList != null && hotMoviesFollowedListArrayList.size() > 0) {
								for (int i = 0; i < hotMoviesFollowedListArrayList.size(); i++) {
									Movie hotMovie = hotMoviesFollowedListArrayList.get(i);
									if (hotMovie != null && hotMovie.get_id() != null && getHotMoviesDetailResponse != null && hotMovie.get_id().equalsIgnoreCase(getHotMoviesDetailResponse.get_id())) {
										checkResult = true;
									}
								}
							} else {
								checkResult = false;
							}
							if (checkResult) {
								//影视库我的关注中已存在该数据
								Logger.LOG(TAG, ">>>>>>++++++已存在关注视频数据>>>>>>");
							} else {
								//影视库我的关注中不存在该数据，需手动添加
								Logger.LOG(TAG, ">>>>>>++++++没有存在关注视频数据>>>>>>");
								//添加关注到影视库
								if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null) {
									Movie addfavoriteMovie = new Movie();
									//set id
									addfavoriteMovie.set_id(getHotMoviesDetailResponse.get_id());
									//set title
									addfavoriteMovie.setTitle(getHotMoviesDetailResponse.getTitle());
									//set updateMsg
									addfavoriteMovie.setUpdate_desc(getHotMoviesDetailResponse.getUpdate_desc());
									addfavoriteMovie.setUpdate_desc_str(getHotMoviesDetailResponse.getUpdate_desc_str());
									//set type
									addfavoriteMovie.setType(Integer.parseInt(getHotMoviesDetailResponse.getType()));
									//set time
									addfavoriteMovie.setAdd_time(getHotMoviesDetailResponse.getAdd_time());
									//set download_page
									addfavoriteMovie.setDownload_page(getHotMoviesDetailResponse.getDownload_page());
									//set episode_count
									addfavoriteMovie.setEpisode_count(getHotMoviesDetailResponse.getEpisode_count());
									//set phase_str
									addfavoriteMovie.setPhase(getHotMoviesDetailResponse.getPhase());
									//set cover
									addfavoriteMovie.setCover(getHotMoviesDetailResponse.getCover());
									//set imgItem
									addfavoriteMovie.setScreen_img(getHotMoviesDetailResponse.getScreen_img());
									// Newest follow first, as in the add-movie flow.
									hotMoviesFollowedListArrayList.add(0, addfavoriteMovie);
									//通知最新关注追加一条数据
									Bundle bdupdate = new Bundle();
									bdupdate.putParcelable("movie", addfavoriteMovie);
									Intent intentupdate = new Intent();
									intentupdate.setAction("update_idol_movies_library_my_attention");
									intentupdate.putExtras(bdupdate);
									context.sendBroadcast(intentupdate);
								}
							}
						} else {
							//还从来没有存过我的关注数据
							Logger.LOG(TAG, ">>>>>>++++++hotMoviesFollowedArrayList ==null>>>>>>");
							// The list is recreated here, which also replaces an empty saved list.
							hotMoviesFollowedListArrayList = new ArrayList<Movie>();
							//添加关注到影视库
							if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null) {
								Movie addfavoriteMovie = new Movie();
								//set id
								addfavoriteMovie.set_id(getHotMoviesDetailResponse.get_id());
								//set title
								addfavoriteMovie.setTitle(getHotMoviesDetailResponse.getTitle());
								//set updateMsg
								addfavoriteMovie.setUpdate_desc(getHotMoviesDetailResponse.getUpdate_desc());
								addfavoriteMovie.setUpdate_desc_str(getHotMoviesDetailResponse.getUpdate_desc_str());
								//set type
								addfavoriteMovie.setType(Integer.parseInt(getHotMoviesDetailResponse.getType()));
								//set time
								addfavoriteMovie.setAdd_time(getHotMoviesDetailResponse.getAdd_time());
								//set download_page
								addfavoriteMovie.setDownload_page(getHotMoviesDetailResponse.getDownload_page());
								//set episode_count
								addfavoriteMovie.setEpisode_count(getHotMoviesDetailResponse.getEpisode_count());
								//set phase_str
								addfavoriteMovie.setPhase(getHotMoviesDetailResponse.getPhase());
								//set cover
								addfavoriteMovie.setCover(getHotMoviesDetailResponse.getCover());
								//set imgItem
								addfavoriteMovie.setScreen_img(getHotMoviesDetailResponse.getScreen_img());
								hotMoviesFollowedListArrayList.add(0, addfavoriteMovie);
								//通知最新关注追加一条数据
								Bundle bdupdate = new Bundle();
								bdupdate.putParcelable("movie", addfavoriteMovie);
								Intent intentupdate = new Intent();
								intentupdate.setAction("update_idol_movies_library_my_attention");
								intentupdate.putExtras(bdupdate);
								context.sendBroadcast(intentupdate);
							}
						}
						//保存我的关注数据
						HotMoviesFollowedListParamSharedPreference.getInstance().setHotMoviesFollowedListArrayList(context, hotMoviesFollowedListArrayList);
						//通知关注成功
						Intent idolmoviesaddfollowIntent = new Intent();
						idolmoviesaddfollowIntent.setAction("idol_movies_add_follow_data");
						Bundle idolmoviesaddfollowBundle = new Bundle();
						// Id captured at bind time, so it matches the row that was tapped.
						idolmoviesaddfollowBundle.putString("collectionId", hotMovieid);
						idolmoviesaddfollowIntent.putExtras(idolmoviesaddfollowBundle);
						context.sendBroadcast(idolmoviesaddfollowIntent);
						//观看更新提醒观察者
						Intent idolvideonotifyviewIntent = new Intent();
						idolvideonotifyviewIntent.setAction("log_idol_movies_video_notify_view");
						Bundle idolvideopreviewBundle = new Bundle();
						idolvideopreviewBundle.putString("tv_collection_id", hotMovieid);
						idolvideonotifyviewIntent.putExtras(idolvideopreviewBundle);
						context.sendBroadcast(idolvideonotifyviewIntent);
					}
				});
				// Unfollow button: decrements the favorite counter, reports subscribe 0, marks the
				// detail unfollowed, removes the saved entry and broadcasts the removal.
				programTitleViewHolder.programUnfollowTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programUnfollowTextView onClick>>>>>>");
						//关注次数-1
						int num = UserParamSharedPreference.getInstance().getUserFavoriteMovie(IdolApplication.getContext());
						// The counter is reduced by one on each tap, with no lower bound applied
						// here.
						num--;
						UserParamSharedPreference.getInstance().setUserFavoriteMovie(IdolApplication.getContext(), num);
						if (getHotMoviesDetailResponse != null) {
							Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse != null>>>>");
							try {
								final Map<String, String> params = new HashMap<>();
								if (getHotMoviesDetailResponse != null) {
									params.put("movie_id", getHotMoviesDetailResponse.get_id());
								} else {
									params.put("movie_id", "");
								}
								if (getHotMoviesDetailResponse != null) {
									params.put("movie_title", getHotMoviesDetailResponse.getTitle());
								} else {
									params.put("movie_title", "");
								}
								// subscribe 0 marks an unfollow in the same report event used for
								// following.
								params.put("subscribe", "0");
								ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_subscribe");
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse == null>>>>");
						}
						// Buttons swap back and the overlay shows the unavailable text with the
						// add link.
						programFollowTextView.setVisibility(View.VISIBLE);
						programUnfollowTextView.setVisibility(View.INVISIBLE);
						movieAdded(false);
						followTipTextView.setText(context.getResources().getString(R.string.idol_television_tv_follow_tip_need));
						//未关注
						getHotMoviesDetailResponse.setFollow_status(100747);
						//存储关注视频id
						ArrayList<Movie> hotMoviesFollowedListArrayList = null;
						hotMoviesFollowedListArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
						// With no saved list there is nothing to remove; the save below still
						// runs, writing the value it read.
						if (hotMoviesFollowedListArrayList != null && hotMoviesFollowedListArrayList.size() > 0) {
							Logger.LOG(TAG, ">>>>>>++++++hotMoviesFollowedArrayList !=null>>>>>>");
							boolean checkResult = false;
							//check 是否已存在数据
							if (hotMoviesFollowedListArrayList != null && hotMoviesFollowedListArrayList.size() > 0) {
								for (int i = 0; i < hotMoviesFollowedListArrayList.size(); i++) {
									Movie hotMovie = hotMoviesFollowedListArrayList.get(i);
									if (hotMovie != null && hotMovie.get_id() != null && getHotMoviesDetailResponse != null && hotMovie.get_id().equalsIgnoreCase(getHotMoviesDetailResponse.get_id())) {
										checkResult = true;
									}
								}
							} else {
								checkResult = false;
							}
							// Removal happens only when the scan above found this id.
							if (checkResult) {
								//影视库我的关注中已存在该数据
								Logger.LOG(TAG, ">>>>>>++++++已存在关注视频数据>>>>>>");
								//从我的关注中删除该数据
								for (int i = 0; i < hotMoviesFollowedListArrayList.size(); i++) {
									// Scans again to find the index of the first matching entry.
									Movie hotMovie = hotMoviesFollowedListArrayList.get(i);
									if (hotMovie != null && hotMovie.get_id() != null && getHotMoviesDetailResponse != null && hotMovie.get_id().equalsIgnoreCase(getHotMoviesDetailResponse.get_id())) {
										// The broadcast carries the stored Movie that was removed,
										// so listeners can drop the same entry.
										hotMoviesFollowedListArrayList.remove(i);
										//通知最新关注去掉一条数据
										Bundle bdupdate = new Bundle();
										bdupdate.putParcelable("movie", hotMovie);
										Intent intentupdate = new Intent();
										intentupdate.setAction("update_idol_movies_library_my_attention");
										intentupdate.putExtras(bdupdate);
										context.sendBroadcast(intentupdate);
										// Stops after the first match, so any duplicate entries
										// with the same id stay in the list.
										break;
									}
								}
							} else {
								//影视库我的关注中不存在该数据
								Logger.LOG(TAG, ">>>>>>++++++没有存在关注视频数据>>>>>>");
							}
						} else {
							//还从来没有存过我的关注数据
							Logger.LOG(TAG, ">>>>>>++++++hotMoviesFollowedArrayList ==null>>>>>>");
						}
						//保存我的关注数据
						HotMoviesFollowedListParamSharedPreference.getInstance().setHotMoviesFollowedListArrayList(context, hotMoviesFollowedListArrayList);
						// Announces the unfollow with the id captured at bind time.
						Intent idolmoviesdelfollowIntent = new Intent();
						idolmoviesdelfollowIntent.setAction("idol_movies_del_follow_data");
						Bundle idolmoviesdelfollowBundle = new Bundle();
						idolmoviesdelfollowBundle.putString("collectionId", hotMovieid);
						idolmoviesdelfollowIntent.putExtras(idolmoviesdelfollowBundle);
						context.sendBroadcast(idolmoviesdelfollowIntent);
					}
				});
				// Only status 100741 counts as followed; any other value shows the follow button.
				// This runs after the overlay text set earlier in the bind, so movieAdded here
				// decides the final overlay text.
				if (getHotMoviesDetailResponse.getFollow_status() == 100741) {
					//已关注
					Logger.LOG(TAG, ">>>>>>++++++已关注视频>>>>>>");
					programFollowTextView.setVisibility(View.INVISIBLE);
					programUnfollowTextView.setVisibility(View.VISIBLE);
					programTitleViewHolder.followTipTextView.setText(context.getResources().getString(R.string.idol_television_tv_follow_tip_not_need));
					movieAdded(true);
				} else {
					//没有关注
					Logger.LOG(TAG, ">>>>>>++++++没有关注视频>>>>>>");
					// Unfollowed titles show the follow button and the add link.
					programFollowTextView.setVisibility(View.VISIBLE);
					programUnfollowTextView.setVisibility(View.INVISIBLE);
					movieAdded(false);
					programTitleViewHolder.followTipTextView.setText(context.getResources().getString(R.string.idol_television_tv_follow_tip_need));
				}
				//封面图
				if (imgItem != null && imgItem.getOrigin_pic() != null && !imgItem.getOrigin_pic().equalsIgnoreCase("") && !imgItem.getOrigin_pic().equalsIgnoreCase("null")) {
					// Uses the screen image's origin picture as the cover; missing or the text
					// null falls back to a placeholder.
					Logger.LOG(TAG, ">>>>>>++++++imgItem !=null>>>>>>");
					//origin_pic
					String photoUrl = imgItem.getOrigin_pic();
					// Repeats the check above on the same value.
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						final int loadingImage = R.drawable.idol_photo_loading_default_black40;
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, loadingImage);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						programTitleViewHolder.programPhotoImageView.setTag(imageTag);
						imageManager.getLoader().load(programTitleViewHolder.programPhotoImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						// Placeholder used when the URL check fails.
						imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.programPhotoImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItem ==null>>>>>>");
					// Placeholder used when the screen image or its origin picture is missing.
					imageManager.cacheResourceImage(new ImageWrapper(programTitleViewHolder.programPhotoImageView), R.drawable.idol_photo_loading_default_black40);
				}
				// Missing titles collapse the title text with GONE.
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					programTitleViewHolder.programTitleTextView.setText(title);
					programTitleViewHolder.programTitleTextView.setVisibility(View.VISIBLE);
				} else {
					programTitleViewHolder.programTitleTextView.setVisibility(View.GONE);
				}
				//影视库
				if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY) {
					//电视剧： 第10集/更新至30集
					// The status is the update text, a slash, then the full text. For example
					// "第10集" and "更新至30集" give "第10集/更新至30集".
					String statusText = update_desc_str + "/" + full_desc_str;
					// An empty or null result hides the status line.
					if (statusText != null && !statusText.equalsIgnoreCase("") && !statusText.equalsIgnoreCase("null")) {
						programTitleViewHolder.programStatusTextView.setText(statusText);
						programTitleViewHolder.programStatusTextView.setVisibility(View.VISIBLE);
					} else {
						programTitleViewHolder.programStatusTextView.setVisibility(View.GONE);
					}
				} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY) {
					//总艺综 ：最近：XXXXXX 04期
					// Variety items show only the latest-update text, with no slash.
					String statusText = update_desc_str;
					// Variety status uses only the update text.
					if (statusText != null && !statusText.equalsIgnoreCase("") && !statusText.equalsIgnoreCase("null")) {
						programTitleViewHolder.programStatusTextView.setText(statusText);
						programTitleViewHolder.programStatusTextView.setVisibility(View.VISIBLE);
					} else {
						programTitleViewHolder.programStatusTextView.setVisibility(View.GONE);
					}
				} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM) {
					//综艺*：隐藏Status
					// Program and movie items never show a status line.
					programTitleViewHolder.programStatusTextView.setVisibility(View.GONE);
				} else if (type == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
					//影视剧：隐藏
					programTitleViewHolder.programStatusTextView.setVisibility(View.GONE);
				} else {
					// Unknown types fall back to the TV-play format of update text, slash, full
					// text.
					String statusText = update_desc_str + "/" + full_desc_str;
					if (statusText != null && !statusText.equalsIgnoreCase("") && !statusText.equalsIgnoreCase("null")) {
						programTitleViewHolder.programStatusTextView.setText(statusText);
						programTitleViewHolder.programStatusTextView.setVisibility(View.VISIBLE);
					} else {
						programTitleViewHolder.programStatusTextView.setVisibility(View.GONE);
					}
				}
				// Final copies let the expand and collapse listeners switch the same row's
				// description blocks.
				final TextView programDetailMoreTextView = programTitleViewHolder.programDetailMoreTextView;
				final TextView programDetailUpTextView = programTitleViewHolder.programDetailUpTextView;
				final LinearLayout programDetailMoreLinearLayout = programTitleViewHolder.programDetailMoreLinearLayout;
				final LinearLayout programDetailmoreUpLinearLayout = programTitleViewHolder.programDetailmoreUpLinearLayout;
				final RelativeLayout programIntroductionMoreRelativeLayout = programTitleViewHolder.programIntroductionMoreRelativeLayout;
				final RelativeLayout programIntroductionUpRelativeLayout = programTitleViewHolder.programIntroductionUpRelativeLayout;
				// Expanded mode shows the description in the Up block and hides More; collapsed
				// mode does the reverse. An empty description hides both blocks in either mode.
				if (currentModeMovieDetail == 17004) {
					Logger.LOG(TAG, ">>>>>>++++++mode_movies_detail_on>>>>>>");
					String programer = "";
					if (starlistarr == null || starlistarr.length <= 0) {
						Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
					} else {
						Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
						for (int i = 0; i < starlistarr.length; i++) {
							StarInfoListItem starInfoListItem = starlistarr[i];
							if (starlistarr.length == 1) {
								programer = programer + starInfoListItem.getName();
							} else if (starlistarr.length > 1) {
								if (i == starlistarr.length - 1) {
									programer = programer + starInfoListItem.getName();
								} else {
									programer = programer + starInfoListItem.getName() + " " + "," + " ";
								}
							}
						}
					}
					// A description counts only when non-null, non-empty and not the text null.
					if (movie_detail != null && !movie_detail.equalsIgnoreCase("") && !movie_detail.equalsIgnoreCase("null")) {
						programDetailUpTextView.setText(movie_detail);
						programDetailUpTextView.setVisibility(View.VISIBLE);
						programIntroductionMoreRelativeLayout.setVisibility(View.GONE);
						programIntroductionUpRelativeLayout.setVisibility(View.VISIBLE);
					} else {
						programDetailUpTextView.setVisibility(View.GONE);
						programIntroductionMoreRelativeLayout.setVisibility(View.GONE);
						programIntroductionUpRelativeLayout.setVisibility(View.GONE);
					}
				} else if (currentModeMovieDetail == 17007) {
					// Collapsed mode is the default, set by the field initialiser.
					Logger.LOG(TAG, ">>>>>>++++++mode_movies_detail_off>>>>>>");
					String programer = "";
					if (starlistarr == null || starlistarr.length <= 0) {
						Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
					} else {
						Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
						for (int i = 0; i < starlistarr.length; i++) {
							StarInfoListItem starInfoListItem = starlistarr[i];
							if (starlistarr.length == 1) {
								programer = programer + starInfoListItem.getName();
							} else if (starlistarr.length > 1) {
								if (i == starlistarr.length - 1) {
									programer = programer + starInfoListItem.getName();
								} else {
									programer = programer + starInfoListItem.getName() + " " + "," + " ";
								}
							}
						}
					}
					// The collapsed More block carries the same description text, so toggling does
					// not need to reload it.
					if (movie_detail != null && !movie_detail.equalsIgnoreCase("") && !movie_detail.equalsIgnoreCase("null")) {
						programDetailMoreTextView.setText(movie_detail);
						programDetailMoreTextView.setVisibility(View.VISIBLE);
						programIntroductionMoreRelativeLayout.setVisibility(View.VISIBLE);
						programIntroductionUpRelativeLayout.setVisibility(View.GONE);
					} else {
						programDetailMoreTextView.setVisibility(View.GONE);
						programIntroductionMoreRelativeLayout.setVisibility(View.GONE);
						programIntroductionUpRelativeLayout.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
				}
				// The expand listener is attached only when a description exists; a collapsed row
				// with no description has no More block to tap.
				if (movie_detail != null && !movie_detail.equalsIgnoreCase("") && !movie_detail.equalsIgnoreCase("null")) {
					programIntroductionMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++programIntroductionMoreRelativeLayout onClick>>>>>>");
							// Switching the mode field keeps the row expanded on later redraws,
							// because the bind reads it.
							currentModeMovieDetail = 17004;
							programIntroductionMoreRelativeLayout.setVisibility(View.GONE);
							//Up
							programIntroductionUpRelativeLayout.setVisibility(View.VISIBLE);
							String programer = "";
							if (starlistarr == null || starlistarr.length <= 0) {
								Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
							} else {
								Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
								for (int i = 0; i < starlistarr.length; i++) {
									StarInfoListItem starInfoListItem = starlistarr[i];
									if (starlistarr.length == 1) {
										programer = programer + starInfoListItem.getName();
									} else if (starlistarr.length > 1) {
										if (i == starlistarr.length - 1) {
											programer = programer + starInfoListItem.getName();
										} else {
											programer = programer + starInfoListItem.getName() + " " + "," + " ";
										}
									}
								}
							}
							if (movie_detail != null && !movie_detail.equalsIgnoreCase("") && !movie_detail.equalsIgnoreCase("null")) {
								programDetailUpTextView.setText(movie_detail);
								programDetailUpTextView.setVisibility(View.VISIBLE);
							} else {
								programDetailUpTextView.setVisibility(View.GONE);
							}
						}
					});
				}
				// The collapse listener is always attached, since the Up block can be visible only
				// when a description was shown.
				programTitleViewHolder.programIntroductionUpRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programIntroductionUpRelativeLayout onClick>>>>>>");
						// Collapsing sets the mode back to the off value so redraws keep the row
						// collapsed.
						currentModeMovieDetail = 17007;
						//More
						programIntroductionMoreRelativeLayout.setVisibility(View.VISIBLE);
						programIntroductionUpRelativeLayout.setVisibility(View.GONE);
						String programer = "";
						if (starlistarr == null || starlistarr.length <= 0) {
							Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
						} else {
							Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
							for (int i = 0; i < starlistarr.length; i++) {
								StarInfoListItem starInfoListItem = starlistarr[i];
								if (starlistarr.length == 1) {
									programer = programer + starInfoListItem.getName();
								} else if (starlistarr.length > 1) {
									if (i == starlistarr.length - 1) {
										programer = programer + starInfoListItem.getName();
									} else {
										programer = programer + starInfoListItem.getName() + " " + "," + " ";
									}
								}
							}
						}
						if (movie_detail != null && !movie_detail.equalsIgnoreCase("") && !movie_detail.equalsIgnoreCase("null")) {
							programDetailMoreTextView.setText(movie_detail);
							programDetailMoreTextView.setVisibility(View.VISIBLE);
						} else {
							programDetailMoreTextView.setVisibility(View.GONE);
						}
					}
				});
				break;
			case //直播
			1:
				ProgramLiveViewHolder programLiveViewHolder = null;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_live, null);
					programLiveViewHolder = new ProgramLiveViewHolder();
					programLiveViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programLiveViewHolder.programLiveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_live);
					programLiveViewHolder.programLiveTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_live_title);
					programLiveViewHolder.lineLiveView = view.findViewById(R.id.view_line_live);
					programLiveViewHolder.programLiveTvTimeTextView = (TextView) view.findViewById(R.id.tv_program_live_tv_time);
					programLiveViewHolder.programLiveTvstationTextView = (TextView) view.findViewById(R.id.tv_program_live_tv_station);
					programLiveViewHolder.liveProgramTitleTextView = (TextView) view.findViewById(R.id.tv_live_program_title);
					programLiveViewHolder.liveProgramLiveView = view.findViewById(R.id.view_line_program_live);
					programLiveViewHolder.programLiveTypeOnRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_live_type_on);
					programLiveViewHolder.programLiveTypeOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_program_live_type_on);
					programLiveViewHolder.programLiveTypeOnImageView = (ImageView) view.findViewById(R.id.imgv_program_live_type_on);
					programLiveViewHolder.programLiveTypeOnTextView = (TextView) view.findViewById(R.id.tv_program_live_type_on);
					programLiveViewHolder.programLiveTypePreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_live_type_pre);
					programLiveViewHolder.programLiveTypeArrowrightPreImageView = (ImageView) view.findViewById(R.id.imgv_program_live_type_arrow_right_pre);
					programLiveViewHolder.programLiveTypePreTextView = (TextView) view.findViewById(R.id.tv_program_live_type_pre);
					programLiveViewHolder.programLiveTypeTimePreTextView = (TextView) view.findViewById(R.id.tv_program_live_type_time_pre);
					view.setTag(programLiveViewHolder);
				} else {
					view = convertView;
					programLiveViewHolder = (ProgramLiveViewHolder) convertView.getTag();
				}
				//0:直播前 1:正在直播 2:直播已结束
				final int isliving = televisionLive.getIsliving();
				// This block reads the paid-live id only to log; the id is read again inside the
				// click listeners.
				if (televisionLive != null && televisionLive.getIdolLive() != null) {
					Logger.LOG(TAG, ">>>>>>++++++++++++televisionLive.getIdolLive != null>>>>>>");
					televisionLive.getIdolLive().get_id();
				}
				// Finals captured by both click listeners below.
				final String live_station = televisionLive.getLive_station();
				final String live_time = televisionLive.getLive_time();
				final String live_title = televisionLive.getLive_title();
				final String tvid = televisionLive.getTvid();
				final String live_url = televisionLive.getLive_url();
				final String live_page = televisionLive.getLive_page();
				Logger.LOG(TAG, ">>>>>>++++++isliving == " + isliving);
				Logger.LOG(TAG, ">>>>>>++++++live_station == " + live_station);
				Logger.LOG(TAG, ">>>>>>++++++live_time == " + live_time);
				Logger.LOG(TAG, ">>>>>>++++++live_title == " + live_title);
				Logger.LOG(TAG, ">>>>>>++++++tvid == " + tvid);
				Logger.LOG(TAG, ">>>>>>++++++live_url == " + live_url);
				Logger.LOG(TAG, ">>>>>>++++++live_page == " + live_page);
				// Before and after the broadcast a tap only shows a toast; during it, playback
				// starts through the source chosen below.
				programLiveViewHolder.programLiveRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programLiveRelativeLayout onClick>>>>>>");
						// Any isliving value other than 0, 1 or 2 makes the tap do nothing.
						if (isliving == 0) {
							Logger.LOG(TAG, ">>>>>>++++++直播前>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_tab_live_detail_video_living_pre));
						} else if (isliving == 1) {
							Logger.LOG(TAG, ">>>>>>++++++正在直播>>>>>>");
							// No network shows the error toast. On mobile data with the reminder
							// switch on, a confirmation dialog receives every possible source;
							// otherwise the first available source wins: paid live id, then
							// station id, then stream URL, then page URL.
							if (IdolUtil.checkNet(context)) {
								//有网络
								if (!NetworkUtil.isWifiActive(context)) {
									//非wifi网络
									// This switch controls the mobile-data confirm dialog. When it
									// is off, a live stream starts on mobile data without asking.
									if (IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)) {
										// Built with the activity, because a dialog needs an
										// activity window.
										makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
										makeSureWatchLiveNotWifiDialog.setFrom(10015);
										makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
										makeSureWatchLiveNotWifiDialog.setUrl_source(live_url);
										makeSureWatchLiveNotWifiDialog.setUrl_page(live_page);
										makeSureWatchLiveNotWifiDialog.setTitle(live_title);
										makeSureWatchLiveNotWifiDialog.setTvid(tvid);
										makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
										makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
										// The dialog also gets the whole detail so it can start
										// whichever source applies after confirmation.
										makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
										if (televisionLive != null && televisionLive.getIdolLive() != null) {
											Logger.LOG(TAG, ">>>>>>++++++++++++televisionLive.getIdolLive != null>>>>>>");
											makeSureWatchLiveNotWifiDialog.setPayLiveId(televisionLive.getIdolLive().get_id());
										}
										// The dialog is shown and the click ends; playback starts
										// only from the dialog.
										makeSureWatchLiveNotWifiDialog.show();
									} else {
										// A paid live id takes priority and is handed to the
										// screen by broadcast.
										if (televisionLive != null && televisionLive.getIdolLive() != null && televisionLive.getIdolLive().get_id() != null && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("") && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id !=null>>>>>>");
											Intent idolmoviesdetailenterliveuserIntent = new Intent();
											idolmoviesdetailenterliveuserIntent.setAction("idol_movies_detail_enter_live_user");
											Bundle idolmoviesdetailenterliveuserBundle = new Bundle();
											idolmoviesdetailenterliveuserBundle.putString("tv_collection_id", tv_collection_id);
											idolmoviesdetailenterliveuserBundle.putString("payliveId", televisionLive.getIdolLive().get_id());
											idolmoviesdetailenterliveuserIntent.putExtras(idolmoviesdetailenterliveuserBundle);
											context.sendBroadcast(idolmoviesdetailenterliveuserIntent);
										} else {
											Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id ==null>>>>>>");
											// A station id is the second choice and is also sent
											// by broadcast.
											if (tvid != null && !tvid.equalsIgnoreCase("") && !tvid.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++tvid !=null>>>>>>");
												Intent idolmoviesdetailenterliveIntent = new Intent();
												idolmoviesdetailenterliveIntent.setAction("idol_movies_detail_enter_live");
												Bundle idolmoviesdetailenterliveBundle = new Bundle();
												idolmoviesdetailenterliveBundle.putString("tv_collection_id", tv_collection_id);
												idolmoviesdetailenterliveBundle.putString("tvstationId", tvid);
												idolmoviesdetailenterliveIntent.putExtras(idolmoviesdetailenterliveBundle);
												context.sendBroadcast(idolmoviesdetailenterliveIntent);
											} else {
												Logger.LOG(TAG, ">>>>>>++++++tvid ==null>>>>>>");
												// A direct stream URL opens the player with a
												// pre-roll flag; with none, a page URL opens the
												// browser, and with neither nothing happens.
												if (live_url != null && !live_url.equalsIgnoreCase("") && !live_url.equalsIgnoreCase("null")) {
													Intent intent = new Intent();
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													Bundle bundle = new Bundle();
													// from 1 is passed to the player in the bundle;
													// showAdPre asks it for the pre-roll ad.
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													bundle.putString("videoUrl", live_url);
													bundle.putString("videoName", live_title);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid", sohuvid);
													intent.putExtras(bundle);
													// Started from the adapter's context with NEW_TASK,
													// so it works even when that context is not an
													// activity.
													context.startActivity(intent);
												} else if (live_page != null && !live_page.equalsIgnoreCase("") && !live_page.equalsIgnoreCase("null")) {
													//跳转到Browser
													Intent intent = new Intent();
													// The browser gets the page plus the stream URL and
													// title in case it can play them.
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", live_page);
													intent.putExtra("videoUrl", live_url);
													intent.putExtra("videoName", live_title);
													context.startActivity(intent);
												}
											}
										}
									}
								} else {
									//wifi网络
									// On Wi-Fi no dialog is shown, and the same four-step choice
									// of source applies.
									if (televisionLive != null && televisionLive.getIdolLive() != null && televisionLive.getIdolLive().get_id() != null && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("") && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("null")) {
										// Same priority order as the mobile-data path without the
										// dialog.
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id !=null>>>>>>");
										Intent idolmoviesdetailenterliveuserIntent = new Intent();
										idolmoviesdetailenterliveuserIntent.setAction("idol_movies_detail_enter_live_user");
										Bundle idolmoviesdetailenterliveuserBundle = new Bundle();
										idolmoviesdetailenterliveuserBundle.putString("tv_collection_id", tv_collection_id);
										idolmoviesdetailenterliveuserBundle.putString("payliveId", televisionLive.getIdolLive().get_id());
										idolmoviesdetailenterliveuserIntent.putExtras(idolmoviesdetailenterliveuserBundle);
										context.sendBroadcast(idolmoviesdetailenterliveuserIntent);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id ==null>>>>>>");
										if (tvid != null && !tvid.equalsIgnoreCase("") && !tvid.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++tvid !=null>>>>>>");
											Intent idolmoviesdetailenterliveIntent = new Intent();
											idolmoviesdetailenterliveIntent.setAction("idol_movies_detail_enter_live");
											Bundle idolmoviesdetailenterliveBundle = new Bundle();
											idolmoviesdetailenterliveBundle.putString("tv_collection_id", tv_collection_id);
											idolmoviesdetailenterliveBundle.putString("tvstationId", tvid);
											idolmoviesdetailenterliveIntent.putExtras(idolmoviesdetailenterliveBundle);
											context.sendBroadcast(idolmoviesdetailenterliveIntent);
										} else {
											Logger.LOG(TAG, ">>>>>>++++++tvid ==null>>>>>>");
											if (live_url != null && !live_url.equalsIgnoreCase("") && !live_url.equalsIgnoreCase("null")) {
												Intent intent = new Intent();
												intent.setClass(context, IdolPlayerActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												Bundle bundle = new Bundle();
												bundle.putInt("from", 1);
												bundle.putBoolean("showAdPre", true);
												bundle.putString("videoUrl", live_url);
												bundle.putString("videoName", live_title);
												bundle.putString("qqvid", qqvid);
												bundle.putString("sohuvid", sohuvid);
												// On Wi-Fi the detail is also saved through the
												// large-data preference before the player starts, a
												// step the mobile-data path above does not take.
												if (getHotMoviesDetailResponse != null) {
													IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
												}
												intent.putExtras(bundle);
												context.startActivity(intent);
											} else if (live_page != null && !live_page.equalsIgnoreCase("") && !live_page.equalsIgnoreCase("null")) {
												//跳转到Browser
												Intent intent = new Intent();
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra("url", live_page);
												intent.putExtra("videoUrl", live_url);
												intent.putExtra("videoName", live_title);
												context.startActivity(intent);
											}
										}
									}
								}
							} else {
								//无网络，toast提醒
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						} else if (isliving == 2) {
							Logger.LOG(TAG, ">>>>>>++++++直播已结束>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_tab_live_detail_video_living_after));
						}
					}
				});
				// The live-now badge repeats the whole row's click behavior, so either area starts
				// playback.
				programLiveViewHolder.programLiveTypeOnRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programLiveTypeOnRelativeLayout onClick>>>>>>");
						if (isliving == 0) {
							Logger.LOG(TAG, ">>>>>>++++++直播前>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_tab_live_detail_video_living_pre));
						} else if (isliving == 1) {
							Logger.LOG(TAG, ">>>>>>++++++正在直播>>>>>>");
							if (IdolUtil.checkNet(context)) {
								//有网络
								if (!NetworkUtil.isWifiActive(context)) {
									//非wifi网络
									if (IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)) {
										makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
										makeSureWatchLiveNotWifiDialog.setFrom(10015);
										makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
										makeSureWatchLiveNotWifiDialog.setUrl_source(live_url);
										makeSureWatchLiveNotWifiDialog.setUrl_page(live_page);
										makeSureWatchLiveNotWifiDialog.setTitle(live_title);
										makeSureWatchLiveNotWifiDialog.setTvid(tvid);
										makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
										makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
										makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
										if (televisionLive != null && televisionLive.getIdolLive() != null) {
											Logger.LOG(TAG, ">>>>>>++++++++++++televisionLive.getIdolLive != null>>>>>>");
											makeSureWatchLiveNotWifiDialog.setPayLiveId(televisionLive.getIdolLive().get_id());
										}
										makeSureWatchLiveNotWifiDialog.show();
									} else {
										if (televisionLive != null && televisionLive.getIdolLive() != null && televisionLive.getIdolLive().get_id() != null && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("") && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id !=null>>>>>>");
											Intent idolmoviesdetailenterliveuserIntent = new Intent();
											idolmoviesdetailenterliveuserIntent.setAction("idol_movies_detail_enter_live_user");
											Bundle idolmoviesdetailenterliveuserBundle = new Bundle();
											idolmoviesdetailenterliveuserBundle.putString("tv_collection_id", tv_collection_id);
											idolmoviesdetailenterliveuserBundle.putString("payliveId", televisionLive.getIdolLive().get_id());
											idolmoviesdetailenterliveuserIntent.putExtras(idolmoviesdetailenterliveuserBundle);
											context.sendBroadcast(idolmoviesdetailenterliveuserIntent);
										} else {
											Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id ==null>>>>>>");
											if (tvid != null && !tvid.equalsIgnoreCase("") && !tvid.equalsIgnoreCase("null")) {
												Logger.LOG(TAG, ">>>>>>++++++tvid !=null>>>>>>");
												Intent idolmoviesdetailenterliveIntent = new Intent();
												idolmoviesdetailenterliveIntent.setAction("idol_movies_detail_enter_live");
												Bundle idolmoviesdetailenterliveBundle = new Bundle();
												idolmoviesdetailenterliveBundle.putString("tv_collection_id", tv_collection_id);
												idolmoviesdetailenterliveBundle.putString("tvstationId", tvid);
												idolmoviesdetailenterliveIntent.putExtras(idolmoviesdetailenterliveBundle);
												context.sendBroadcast(idolmoviesdetailenterliveIntent);
											} else {
												Logger.LOG(TAG, ">>>>>>++++++tvid ==null>>>>>>");
												if (live_url != null && !live_url.equalsIgnoreCase("") && !live_url.equalsIgnoreCase("null")) {
													Intent intent = new Intent();
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													Bundle bundle = new Bundle();
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													bundle.putString("videoUrl", live_url);
													bundle.putString("videoName", live_title);
													bundle.putString("qqvid", qqvid);
													bundle.putString("sohuvid", sohuvid);
													intent.putExtras(bundle);
													context.startActivity(intent);
												} else if (live_page != null && !live_page.equalsIgnoreCase("") && !live_page.equalsIgnoreCase("null")) {
													//跳转到Browser
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", live_page);
													intent.putExtra("videoUrl", live_url);
													intent.putExtra("videoName", live_title);
													context.startActivity(intent);
												}
											}
										}
									}
								} else {
									//wifi网络
									if (televisionLive != null && televisionLive.getIdolLive() != null && televisionLive.getIdolLive().get_id() != null && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("") && !televisionLive.getIdolLive().get_id().equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id !=null>>>>>>");
										Intent idolmoviesdetailenterliveuserIntent = new Intent();
										idolmoviesdetailenterliveuserIntent.setAction("idol_movies_detail_enter_live_user");
										Bundle idolmoviesdetailenterliveuserBundle = new Bundle();
										idolmoviesdetailenterliveuserBundle.putString("tv_collection_id", tv_collection_id);
										idolmoviesdetailenterliveuserBundle.putString("payliveId", televisionLive.getIdolLive().get_id());
										idolmoviesdetailenterliveuserIntent.putExtras(idolmoviesdetailenterliveuserBundle);
										context.sendBroadcast(idolmoviesdetailenterliveuserIntent);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++televisionLive.getIdolLive().get_id ==null>>>>>>");
										if (tvid != null && !tvid.equalsIgnoreCase("") && !tvid.equalsIgnoreCase("null")) {
											Logger.LOG(TAG, ">>>>>>++++++tvid !=null>>>>>>");
											Intent idolmoviesdetailenterliveIntent = new Intent();
											idolmoviesdetailenterliveIntent.setAction("idol_movies_detail_enter_live");
											Bundle idolmoviesdetailenterliveBundle = new Bundle();
											idolmoviesdetailenterliveBundle.putString("tv_collection_id", tv_collection_id);
											idolmoviesdetailenterliveBundle.putString("tvstationId", tvid);
											idolmoviesdetailenterliveIntent.putExtras(idolmoviesdetailenterliveBundle);
											context.sendBroadcast(idolmoviesdetailenterliveIntent);
										} else {
											Logger.LOG(TAG, ">>>>>>++++++tvid ==null>>>>>>");
											if (live_url != null && !live_url.equalsIgnoreCase("") && !live_url.equalsIgnoreCase("null")) {
												Intent intent = new Intent();
												intent.setClass(context, IdolPlayerActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												Bundle bundle = new Bundle();
												bundle.putInt("from", 1);
												bundle.putBoolean("showAdPre", true);
												bundle.putString("videoUrl", live_url);
												bundle.putString("videoName", live_title);
												bundle.putString("qqvid", qqvid);
												bundle.putString("sohuvid", sohuvid);
												if (getHotMoviesDetailResponse != null) {
													IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
												}
												intent.putExtras(bundle);
												context.startActivity(intent);
											} else if (live_page != null && !live_page.equalsIgnoreCase("") && !live_page.equalsIgnoreCase("null")) {
												//跳转到Browser
												Intent intent = new Intent();
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra("url", live_page);
												intent.putExtra("videoUrl", live_url);
												intent.putExtra("videoName", live_title);
												context.startActivity(intent);
											}
										}
									}
								}
							} else {
								//无网络，toast提醒
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						} else if (isliving == 2) {
							Logger.LOG(TAG, ">>>>>>++++++直播已结束>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_tab_live_detail_video_living_after));
						}
					}
				});
				// Before the broadcast: the upcoming layout is shown with a relative time such as
				// time-until-start, computed from live_time and the server time; both must parse
				// as millisecond numbers.
				if (isliving == 0) {
					Logger.LOG(TAG, ">>>>>>++++++直播前>>>>>>");
					programLiveViewHolder.programLiveTypeOnRelativeLayout.setVisibility(View.GONE);
					programLiveViewHolder.programLiveTypePreRelativeLayout.setVisibility(View.VISIBLE);
					String liveTimeFormat;
					String friendlyTimeAfter;
					// Long.parseLong throws NumberFormatException for non-numeric live_time, so a
					// value that passes this check must be digits.
					if (live_time != null && !live_time.equalsIgnoreCase("") && !live_time.equalsIgnoreCase("null")) {
						// The long date format is computed and logged; the views below use the
						// relative text and the short time format.
						liveTimeFormat = StringUtil.longToDateFormater17(Long.parseLong(live_time));
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>");
							// Without server time there is no reference point, so the relative
							// text stays null and its view is hidden.
							friendlyTimeAfter = StringUtil.friendlyTimeAfter(Long.parseLong(live_time), Long.parseLong(sysTime));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>");
							friendlyTimeAfter = null;
						}
					} else {
						liveTimeFormat = null;
						friendlyTimeAfter = null;
					}
					Logger.LOG(TAG, ">>>>>>++++++liveTimeFormat ==" + liveTimeFormat);
					Logger.LOG(TAG, ">>>>>>++++++friendlyTimeAfter ==" + friendlyTimeAfter);
					// The relative text appears after a separator; when missing, the time view is
					// collapsed.
					if (friendlyTimeAfter != null && !friendlyTimeAfter.equalsIgnoreCase("") && !friendlyTimeAfter.equalsIgnoreCase("null")) {
						// For example, a relative text of 2 hours shows as " : 2 hours".
						programLiveViewHolder.programLiveTvTimeTextView.setText(" : " + friendlyTimeAfter);
						programLiveViewHolder.programLiveTvTimeTextView.setVisibility(View.VISIBLE);
					} else {
						programLiveViewHolder.programLiveTvTimeTextView.setVisibility(View.GONE);
					}
					if (live_time != null && !live_time.equalsIgnoreCase("") && !live_time.equalsIgnoreCase("null")) {
						// The short start time is shown only when both times exist; otherwise the
						// view stays INVISIBLE to keep its space.
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>");
							String liveTimePre = StringUtil.longToDateFormater13(Long.parseLong(live_time));
							programLiveViewHolder.programLiveTypeTimePreTextView.setText(liveTimePre);
							programLiveViewHolder.programLiveTypeTimePreTextView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>");
							programLiveViewHolder.programLiveTypeTimePreTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						programLiveViewHolder.programLiveTypeTimePreTextView.setVisibility(View.INVISIBLE);
					}
				} else if (isliving == 1) {
					// Live now: the live badge replaces the upcoming layout and the time view
					// shows the live-now text.
					Logger.LOG(TAG, ">>>>>>++++++正在直播>>>>>>");
					programLiveViewHolder.programLiveTypeOnRelativeLayout.setVisibility(View.VISIBLE);
					programLiveViewHolder.programLiveTypePreRelativeLayout.setVisibility(View.GONE);
					// The same separator prefix is used so the three states line up.
					programLiveViewHolder.programLiveTvTimeTextView.setText(" : " + context.getResources().getString(R.string.idol_television_live_detail_video_living_on));
					programLiveViewHolder.programLiveTvTimeTextView.setVisibility(View.VISIBLE);
				} else if (isliving == 2) {
					// Ended broadcasts reuse the upcoming layout with the ended text and, when
					// times exist, the start time.
					Logger.LOG(TAG, ">>>>>>++++++直播已结束>>>>>>");
					programLiveViewHolder.programLiveTypeOnRelativeLayout.setVisibility(View.GONE);
					programLiveViewHolder.programLiveTypePreRelativeLayout.setVisibility(View.VISIBLE);
					programLiveViewHolder.programLiveTvTimeTextView.setText(" : " + context.getResources().getString(R.string.idol_television_live_detail_video_living_after));
					programLiveViewHolder.programLiveTvTimeTextView.setVisibility(View.VISIBLE);
					// Same rule as before the broadcast: start time shown only when both times are
					// present.
					if (live_time != null && !live_time.equalsIgnoreCase("") && !live_time.equalsIgnoreCase("null")) {
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>");
							String liveTimePre = StringUtil.longToDateFormater13(Long.parseLong(live_time));
							programLiveViewHolder.programLiveTypeTimePreTextView.setText(liveTimePre);
							programLiveViewHolder.programLiveTypeTimePreTextView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>");
							programLiveViewHolder.programLiveTypeTimePreTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						programLiveViewHolder.programLiveTypeTimePreTextView.setVisibility(View.INVISIBLE);
					}
				}
				// The station text is hidden for every live state.
				programLiveViewHolder.programLiveTvstationTextView.setVisibility(View.INVISIBLE);
				// The live title is shown when present; INVISIBLE keeps its space otherwise.
				if (live_title != null && !live_title.equalsIgnoreCase("") && !live_title.equalsIgnoreCase("null")) {
					programLiveViewHolder.liveProgramTitleTextView.setText(live_title);
					programLiveViewHolder.liveProgramTitleTextView.setVisibility(View.VISIBLE);
				} else {
					programLiveViewHolder.liveProgramTitleTextView.setVisibility(View.INVISIBLE);
				}
				break;
			case //评论入口
			28:
				ProgramDetailcommentEnterViewHolder programDetailcommentEnterViewHolder = null;
				// Comment entry row (type 28), the row getcommentEnterIndex scrolls to.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_comment_enter, null);
					programDetailcommentEnterViewHolder = new ProgramDetailcommentEnterViewHolder();
					programDetailcommentEnterViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
					programDetailcommentEnterViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					programDetailcommentEnterViewHolder.publishcommentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_comment);
					programDetailcommentEnterViewHolder.userHeadImageView = (ImageView) view.findViewById(R.id.imgv_userhead);
					programDetailcommentEnterViewHolder.publishcommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_comment);
					programDetailcommentEnterViewHolder.publishcommentTextView = (TextView) view.findViewById(R.id.tv_publish_comment);
					view.setTag(programDetailcommentEnterViewHolder);
				} else {
					view = convertView;
					programDetailcommentEnterViewHolder = (ProgramDetailcommentEnterViewHolder) convertView.getTag();
				}
				// A tap publishes a comment only for a signed-in user who does not need phone
				// binding; others are sent to binding or login first.
				programDetailcommentEnterViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>+++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						// A login state of 1 means signed in; any other value is treated as signed
						// out.
						boolean userloginstatus = UserParamSharedPreference.getInstance().getUserLoginState(context) == 1 ? true : false;
						if (userloginstatus) {
							Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
							// Users who must bind a phone go to the binding screen instead of the
							// composer.
							boolean needBindphone = IdolUtil.getNeedbindPhone();
							Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
							if (!needBindphone) {
								Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
								// The composer belongs to the screen, so the adapter calls into
								// the activity.
								idolMoviesDetailActivity.performIdolMovieDetailPublishPhotocommentTextViewclick();
							} else {
								Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
								// 1004 is the request code passed to the binding screen.
								JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
							}
						} else {
							Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
							// 2 is the login origin passed to the login helper.
							IdolUtil.jumpTouserLogin(2);
						}
					}
				});
				//head
				String photoUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(IdolApplication.getContext());
				// The medium-size avatar URL is used here, unlike the thumbnail in the title row.
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					final int loadingImage = R.drawable.idol_userinfo_avatar_default;
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, loadingImage);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(photoUrl, context);
					programDetailcommentEnterViewHolder.userHeadImageView.setTag(imageTag);
					imageManager.getLoader().load(programDetailcommentEnterViewHolder.userHeadImageView, isBusy(), new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
							if (status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (status == 2) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (status == 3) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (status == 4) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					// Falls back to the default avatar when the URL is missing.
					imageManager.cacheResourceImage(new ImageWrapper(programDetailcommentEnterViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				break;
			case //评论标题
			15:
				ProgramDetailcommentTitleViewHolder programDetailcommentTitleViewHolder = null;
				// Comment title row (type 15) with the count label and the two sort toggles.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_comment_title, null);
					programDetailcommentTitleViewHolder = new ProgramDetailcommentTitleViewHolder();
					programDetailcommentTitleViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
					programDetailcommentTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailcommentTitleViewHolder.lineTopView = view.findViewById(R.id.view_line_top);
					programDetailcommentTitleViewHolder.quanziHuaticommentNumTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_comment_num);
					programDetailcommentTitleViewHolder.quanziHuaticommentTypeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_quanzi_huati_comment_type);
					programDetailcommentTitleViewHolder.commentLatestRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment_latest);
					programDetailcommentTitleViewHolder.commentLatestOnTextView = (TextView) view.findViewById(R.id.tv_comment_latest_on);
					programDetailcommentTitleViewHolder.commentLatestOffTextView = (TextView) view.findViewById(R.id.tv_comment_latest_off);
					programDetailcommentTitleViewHolder.commentHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment_hot);
					programDetailcommentTitleViewHolder.commentHotOnTextView = (TextView) view.findViewById(R.id.tv_comment_hot_on);
					programDetailcommentTitleViewHolder.commentHotOffTextView = (TextView) view.findViewById(R.id.tv_comment_hot_off);
					programDetailcommentTitleViewHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					programDetailcommentTitleViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					programDetailcommentTitleViewHolder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);
					view.setTag(programDetailcommentTitleViewHolder);
				} else {
					view = convertView;
					programDetailcommentTitleViewHolder = (ProgramDetailcommentTitleViewHolder) convertView.getTag();
				}
				programDetailcommentTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				// Both branches make the top line visible, so the type check does not change the
				// result.
				if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getType() != null && !getHotMoviesDetailResponse.getType().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getType().equalsIgnoreCase("null") && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
					//电影
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					programDetailcommentTitleViewHolder.lineTopView.setVisibility(View.VISIBLE);
				} else {
					//影视库详情列表
					Logger.LOG(TAG, ">>>>>>++++++TYPE != GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					programDetailcommentTitleViewHolder.lineTopView.setVisibility(View.VISIBLE);
				}
				// Final copies let the sort listeners switch this row's four labels together.
				final TextView commentLatestOnTextViewCOM = programDetailcommentTitleViewHolder.commentLatestOnTextView;
				final TextView commentLatestOffTextViewCOM = programDetailcommentTitleViewHolder.commentLatestOffTextView;
				final TextView commentHotOnTextViewCOM = programDetailcommentTitleViewHolder.commentHotOnTextView;
				final TextView commentHotOffTextViewCOM = programDetailcommentTitleViewHolder.commentHotOffTextView;
				// Order time leaves the four labels as the layout or the last bind set them; hot
				// and time_rev select their pair; anything else only logs.
				if (this.order != null && this.order.equalsIgnoreCase("time")) {
					Logger.LOG(TAG, ">>>>>>++++++order ==TIME>>>>>>>");
				} else if (this.order != null && this.order.equalsIgnoreCase("hot")) {
					Logger.LOG(TAG, ">>>>>>++++++order ==HOT>>>>>>>");
					// Hot selected: latest shows its off label and hot its on label.
					programDetailcommentTitleViewHolder.commentLatestOnTextView.setVisibility(View.INVISIBLE);
					programDetailcommentTitleViewHolder.commentLatestOffTextView.setVisibility(View.VISIBLE);
					programDetailcommentTitleViewHolder.commentHotOnTextView.setVisibility(View.VISIBLE);
					programDetailcommentTitleViewHolder.commentHotOffTextView.setVisibility(View.INVISIBLE);
				} else if (this.order != null && this.order.equalsIgnoreCase("time_rev")) {
					Logger.LOG(TAG, ">>>>>>++++++order ==TIME_REV>>>>>>>");
					// time_rev selected: latest on, hot off.
					programDetailcommentTitleViewHolder.commentLatestOnTextView.setVisibility(View.VISIBLE);
					programDetailcommentTitleViewHolder.commentLatestOffTextView.setVisibility(View.INVISIBLE);
					programDetailcommentTitleViewHolder.commentHotOnTextView.setVisibility(View.INVISIBLE);
					programDetailcommentTitleViewHolder.commentHotOffTextView.setVisibility(View.VISIBLE);
				} else {
					// A null or unknown order leaves the labels unchanged.
					Logger.LOG(TAG, ">>>>>>>+++====type error+++++>>>>>>>>");
				}
				// The count follows the label directly, so 12 comments show as 评论12.
				programDetailcommentTitleViewHolder.quanziHuaticommentNumTextView.setText("评论" + quanziHuatiMessageAllcount);
				// Tapping an already selected label only logs.
				programDetailcommentTitleViewHolder.commentLatestOnTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++commentLatestOnTextView onClick>>>>>>");
					}
				});
				// Choosing latest sets order to time_rev, flips the labels at once and broadcasts
				// the new order so the comment list can reload.
				programDetailcommentTitleViewHolder.commentLatestOffTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++commentLatestOnTextView onClick>>>>>>");
						// The field is updated before the broadcast so a redraw triggered by the
						// reload keeps the new selection.
						order = "time_rev";
						commentLatestOnTextViewCOM.setVisibility(View.VISIBLE);
						commentLatestOffTextViewCOM.setVisibility(View.INVISIBLE);
						commentHotOnTextViewCOM.setVisibility(View.INVISIBLE);
						commentHotOffTextViewCOM.setVisibility(View.VISIBLE);
						// The order travels in the bundle under the key order.
						Intent idolquanzihuatidetailintent = new Intent();
						idolquanzihuatidetailintent.setAction("change_quanzi_huati_detail_comment_order");
						Bundle idolquanzihuatidetailBundle = new Bundle();
						idolquanzihuatidetailBundle.putString("order", "time_rev");
						idolquanzihuatidetailintent.putExtras(idolquanzihuatidetailBundle);
						context.sendBroadcast(idolquanzihuatidetailintent);
					}
				});
				programDetailcommentTitleViewHolder.commentHotOnTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++commentHotOnTextView onClick>>>>>>");
					}
				});
				// Choosing hot mirrors the latest listener with order hot.
				programDetailcommentTitleViewHolder.commentHotOffTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++commentHotOffTextView onClick>>>>>>");
						// Updated first so later binds show hot as selected.
						order = "hot";
						commentLatestOnTextViewCOM.setVisibility(View.INVISIBLE);
						commentLatestOffTextViewCOM.setVisibility(View.VISIBLE);
						commentHotOnTextViewCOM.setVisibility(View.VISIBLE);
						commentHotOffTextViewCOM.setVisibility(View.INVISIBLE);
						Intent idolquanzihuatidetailintent = new Intent();
						idolquanzihuatidetailintent.setAction("change_quanzi_huati_detail_comment_order");
						Bundle idolquanzihuatidetailBundle = new Bundle();
						idolquanzihuatidetailBundle.putString("order", "hot");
						idolquanzihuatidetailintent.putExtras(idolquanzihuatidetailBundle);
						context.sendBroadcast(idolquanzihuatidetailintent);
					}
				});
				break;
			case //评论加载
			12:
				ProgramDetailcommentLoadViewHolder programDetailcommentLoadViewHolder = null;
				// Comment loading row (type 12); its tap only logs.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_comment_load, null);
					programDetailcommentLoadViewHolder = new ProgramDetailcommentLoadViewHolder();
					programDetailcommentLoadViewHolder.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
					programDetailcommentLoadViewHolder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
					programDetailcommentLoadViewHolder.loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
					view.setTag(programDetailcommentLoadViewHolder);
				} else {
					view = convertView;
					programDetailcommentLoadViewHolder = (ProgramDetailcommentLoadViewHolder) convertView.getTag();
				}
				// The listener consumes taps on the loading area so they do not trigger list item
				// clicks.
				programDetailcommentLoadViewHolder.loadingLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++loadingLinearLayout onClick>>>>>>");
					}
				});
				break;
			case //评论为空
			14:
				ProgramDetailcommentEmptyViewHolder programDetailcommentEmptyViewHolder = null;
				// Empty-comments row (type 14); the top line is made visible on every bind.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_comment_empty, null);
					programDetailcommentEmptyViewHolder = new ProgramDetailcommentEmptyViewHolder();
					programDetailcommentEmptyViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					programDetailcommentEmptyViewHolder.lineTopView = view.findViewById(R.id.view_line_top);
					programDetailcommentEmptyViewHolder.quanziHuatishafaImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_shafa);
					programDetailcommentEmptyViewHolder.quanziHuatishafaTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_shafa);
					view.setTag(programDetailcommentEmptyViewHolder);
				} else {
					view = convertView;
					programDetailcommentEmptyViewHolder = (ProgramDetailcommentEmptyViewHolder) convertView.getTag();
				}
				programDetailcommentEmptyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
					}
				});
				// Both branches show the top line, so the result is the same for every type.
				if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getType() != null && !getHotMoviesDetailResponse.getType().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getType().equalsIgnoreCase("null") && Integer.valueOf(getHotMoviesDetailResponse.getType()) == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE) {
					//电影
					Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					programDetailcommentEmptyViewHolder.lineTopView.setVisibility(View.VISIBLE);
				} else {
					//影视库详情列表
					Logger.LOG(TAG, ">>>>>>++++++TYPE != GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					programDetailcommentEmptyViewHolder.lineTopView.setVisibility(View.VISIBLE);
				}
				break;
			case //相关视频
			6:
				ProgramDetailOnlineRelatedViewHolder programDetailOnlineRelatedViewHolder = null;
				// Related videos row (type 6) hosting a nested list that is built once per flag
				// cycle.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_related, null);
					programDetailOnlineRelatedViewHolder = new ProgramDetailOnlineRelatedViewHolder();
					programDetailOnlineRelatedViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineRelatedViewHolder.listViewInScrollView = (ListViewInScrollView) view.findViewById(R.id.listview);
					view.setTag(programDetailOnlineRelatedViewHolder);
				} else {
					view = convertView;
					programDetailOnlineRelatedViewHolder = (ProgramDetailOnlineRelatedViewHolder) convertView.getTag();
				}
				programDetailOnlineRelatedViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				// The nested list is rebuilt only while the flag is true, and the flag is cleared
				// before building, so a recycled row keeps its existing nested adapter.
				if (needNotityOnlineRelatedChanged) {
					Logger.LOG(TAG, ">>>>++++++++detail_online_related needNotityOnlineRelatedChanged>>>>>>");
					// Clearing first means a failure while building still leaves the flag false.
					this.needNotityOnlineRelatedChanged = false;
					// The nested list gets no scrollbar, no divider, a transparent cache hint and
					// a transparent selector so it blends into the outer row.
					programDetailOnlineRelatedViewHolder.listViewInScrollView.setHaveScrollbar(false);
					//分割线（none）
					programDetailOnlineRelatedViewHolder.listViewInScrollView.setDivider(null);
					programDetailOnlineRelatedViewHolder.listViewInScrollView.setCacheColorHint(0);
					programDetailOnlineRelatedViewHolder.listViewInScrollView.setSelector(new ColorDrawable(0));
					// The related array is copied into a list; it must be non-null when this row
					// is rebuilt, since its length is read.
					ArrayList<TelevisionRelateVideo> arrayList = new ArrayList<TelevisionRelateVideo>();
					//data
					for (int i = 0; i < relate_videoarr.length; i++) {
						arrayList.add(relate_videoarr[i]);
					}
					IdolMoviesDetailActivityOnlineRelatedAdapter milkAdapter = new IdolMoviesDetailActivityOnlineRelatedAdapter(context, activity, copyright, tv_collection_id, getHotMoviesDetailResponse, arrayList, transfer_url, transfer_logo, transfer_name);
					programDetailOnlineRelatedViewHolder.listViewInScrollView.setAdapter(milkAdapter);
					// The list is set again after setAdapter and then refreshed, so the nested
					// adapter draws the same list the constructor received.
					milkAdapter.setTelevisionRelateVideoArrayList(arrayList);
					milkAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG(TAG, ">>>>++++++++~detail_online_related needNotityOnlineRelatedChanged>>>>>>");
				}
				break;
			case //下载
			8:
				ProgramDetailOnlineDownloadViewHolder programDetailOnlineDownloadViewHolder = null;
				// Download link row (type 8).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_download, null);
					programDetailOnlineDownloadViewHolder = new ProgramDetailOnlineDownloadViewHolder();
					programDetailOnlineDownloadViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineDownloadViewHolder.downloadErrorRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_download_error);
					programDetailOnlineDownloadViewHolder.downloadErrorTipImageView = (ImageView) view.findViewById(R.id.imgv_download_error_tip);
					programDetailOnlineDownloadViewHolder.downloadErrorTipTextView = (TextView) view.findViewById(R.id.tv_download_error_tip);
					programDetailOnlineDownloadViewHolder.downloadTypeTextView = (TextView) view.findViewById(R.id.tv_download_type);
					programDetailOnlineDownloadViewHolder.pwTextView = (TextView) view.findViewById(R.id.tv_pw);
					view.setTag(programDetailOnlineDownloadViewHolder);
				} else {
					view = convertView;
					programDetailOnlineDownloadViewHolder = (ProgramDetailOnlineDownloadViewHolder) convertView.getTag();
				}
				// A tap with a download description copies the password when one exists, opens the
				// download page in the browser and logs the visit; without a description it shows
				// a no-resource toast.
				programDetailOnlineDownloadViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
						// Non-null, non-empty and not the text null, the same rule used throughout
						// this adapter.
						if (download_desc != null && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
							// The password is copied so the user can paste it on the download
							// page.
							if (download_page_pass != null && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
								String downloadPassword = download_page_pass;
								// Above SDK 11 the content clipboard with ClipData is used; older
								// versions fall back to the text-only clipboard.
								if (Build.VERSION.SDK_INT > 11) {
									ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
									// The clip label download_password names the copied text for
									// the system.
									cmb.setPrimaryClip(ClipData.newPlainText("download_password", downloadPassword));
								} else {
									// The legacy clipboard accepts only plain text.
									android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
									cmb.setText(downloadPassword);
								}
								// The toast confirms the copy before the browser opens.
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.copy_pw_successfully));
							} else {
								Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
							}
							//跳转到Browser
							Intent intent = new Intent();
							// The browser opens even when there was no password to copy.
							intent.setClass(context, BrowserActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("url", download_page);
							context.startActivity(intent);
							//记录下载页面查看
							Intent idolvideonotifyviewIntent = new Intent();
							// Records that the download page was viewed for this collection.
							idolvideonotifyviewIntent.setAction("log_idol_movies_video_download_view");
							Bundle idolvideopreviewBundle = new Bundle();
							idolvideopreviewBundle.putString("tv_collection_id", tv_collection_id);
							idolvideonotifyviewIntent.putExtras(idolvideopreviewBundle);
							context.sendBroadcast(idolvideonotifyviewIntent);
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_download_no_resource));
						}
					}
				});
				// The row shows the description and, when present, the password; a missing
				// description shows the error block instead.
				if (download_desc != null && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
					programDetailOnlineDownloadViewHolder.downloadTypeTextView.setText(download_desc);
					programDetailOnlineDownloadViewHolder.downloadTypeTextView.setVisibility(View.VISIBLE);
					if (download_page_pass != null && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
						// For password ab12 the label reads 密码 : ab12.
						programDetailOnlineDownloadViewHolder.pwTextView.setText("密码" + " : " + download_page_pass);
						programDetailOnlineDownloadViewHolder.pwTextView.setVisibility(View.VISIBLE);
						programDetailOnlineDownloadViewHolder.downloadErrorRelativeLayout.setVisibility(View.GONE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
						// Without a password only the description remains; the error block stays
						// hidden.
						programDetailOnlineDownloadViewHolder.pwTextView.setVisibility(View.GONE);
						programDetailOnlineDownloadViewHolder.downloadErrorRelativeLayout.setVisibility(View.GONE);
					}
				} else {
					// No description hides both texts and shows the error block.
					Logger.LOG(TAG, ">>>>>>++++++download_desc ==null>>>>>>");
					programDetailOnlineDownloadViewHolder.downloadTypeTextView.setVisibility(View.GONE);
					programDetailOnlineDownloadViewHolder.pwTextView.setVisibility(View.GONE);
					programDetailOnlineDownloadViewHolder.downloadErrorRelativeLayout.setVisibility(View.VISIBLE);
				}
				break;
			case //下载无资源
			9:
				ProgramDetailOnlineDownloadNoresViewHolder programDetailOnlineDownloadNoresViewHolder = null;
				// No-resource row (type 9); its tap repeats the no-resource toast.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_download_no_res, null);
					programDetailOnlineDownloadNoresViewHolder = new ProgramDetailOnlineDownloadNoresViewHolder();
					programDetailOnlineDownloadNoresViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineDownloadNoresViewHolder.downloadTipImageView = (ImageView) view.findViewById(R.id.imgv_download_tip);
					programDetailOnlineDownloadNoresViewHolder.downloadTipTextView = (TextView) view.findViewById(R.id.tv_download_tip);
					view.setTag(programDetailOnlineDownloadNoresViewHolder);
				} else {
					view = convertView;
					programDetailOnlineDownloadNoresViewHolder = (ProgramDetailOnlineDownloadNoresViewHolder) convertView.getTag();
				}
				// The whole row is the tap target.
				programDetailOnlineDownloadNoresViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_download_no_resource));
					}
				});
				break;
			case //在线剧集
			17:
				ProgramDetailOnlineDownloadNewOnlineViewHolder programDetailOnlineDownloadNewOnlineViewHolder = null;
				// Online episodes grid (type 17), built once per needNotityDownloadChanged cycle.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_download_new_online, null);
					programDetailOnlineDownloadNewOnlineViewHolder = new ProgramDetailOnlineDownloadNewOnlineViewHolder();
					programDetailOnlineDownloadNewOnlineViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineDownloadNewOnlineViewHolder.gridViewInScrollView = (GridViewInScrollView) view.findViewById(R.id.gridview);
					view.setTag(programDetailOnlineDownloadNewOnlineViewHolder);
				} else {
					view = convertView;
					programDetailOnlineDownloadNewOnlineViewHolder = (ProgramDetailOnlineDownloadNewOnlineViewHolder) convertView.getTag();
				}
				programDetailOnlineDownloadNewOnlineViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				// Shares the download flag with types 18 and 19; the flag is cleared even if the
				// cover is missing and no adapter is created.
				if (needNotityDownloadChanged) {
					Logger.LOG(TAG, ">>>>++++++++detail_online needNotityDownloadChanged>>>>>>");
					// Cleared before building, so a second bind of any episode row skips until the
					// screen sets the flag again.
					this.needNotityDownloadChanged = false;
					programDetailOnlineDownloadNewOnlineViewHolder.gridViewInScrollView.setHaveScrollbar(false);
					programDetailOnlineDownloadNewOnlineViewHolder.gridViewInScrollView.setCacheColorHint(0);
					programDetailOnlineDownloadNewOnlineViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(0));
					// The episode array must be non-null here because its length is read.
					ArrayList<TelevisionSublist> arrayList = new ArrayList<TelevisionSublist>();
					//data
					for (int i = 0; i < televisionSublistarr.length; i++) {
						arrayList.add(televisionSublistarr[i]);
					}
					// The nested adapter is created only when the detail has a cover; otherwise
					// the grid stays empty until the flag is set again.
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getCover() != null) {
						idolMoviesDetailActivityOnlineDownloadAdapter = new IdolMoviesDetailActivityOnlineDownloadAdapter(context, activity, getHotMoviesDetailResponse, copyright, arrayList, transfer_url, transfer_logo, transfer_name);
						programDetailOnlineDownloadNewOnlineViewHolder.gridViewInScrollView.setAdapter(idolMoviesDetailActivityOnlineDownloadAdapter);
						idolMoviesDetailActivityOnlineDownloadAdapter.setTelevisionsublistVideoArrayList(arrayList);
						idolMoviesDetailActivityOnlineDownloadAdapter.notifyDataSetChanged();
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++~detail_online needNotityDownloadChanged>>>>>>");
				}
				break;
			case //综艺剧集
			18:
				Logger.LOG(TAG, ">>>>++++++++PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_DOWNLOAD_NEW_VARIETY>>>>>>");
				ProgramDetailOnlineDownloadNewVarietyViewHolder programDetailOnlineDownloadNewVarietyViewHolder = null;
				// Variety episodes list (type 18).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_download_new_variety, null);
					programDetailOnlineDownloadNewVarietyViewHolder = new ProgramDetailOnlineDownloadNewVarietyViewHolder();
					programDetailOnlineDownloadNewVarietyViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineDownloadNewVarietyViewHolder.listViewInScrollView = (ListViewInScrollView) view.findViewById(R.id.listview);
					view.setTag(programDetailOnlineDownloadNewVarietyViewHolder);
				} else {
					view = convertView;
					programDetailOnlineDownloadNewVarietyViewHolder = (ProgramDetailOnlineDownloadNewVarietyViewHolder) convertView.getTag();
				}
				programDetailOnlineDownloadNewVarietyViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				// Same shared flag as types 17 and 19.
				if (needNotityDownloadChanged) {
					Logger.LOG(TAG, ">>>>++++++++detail_download_new needNotityDownloadChanged>>>>>>");
					this.needNotityDownloadChanged = false;
					programDetailOnlineDownloadNewVarietyViewHolder.listViewInScrollView.setHaveScrollbar(false);
					//分割线（none）
					programDetailOnlineDownloadNewVarietyViewHolder.listViewInScrollView.setDivider(null);
					programDetailOnlineDownloadNewVarietyViewHolder.listViewInScrollView.setCacheColorHint(0);
					programDetailOnlineDownloadNewVarietyViewHolder.listViewInScrollView.setSelector(new ColorDrawable(0));
					// Tells the nested adapter whether the last entry is the description
					// placeholder.
					boolean havedescription = false;
					ArrayList<TelevisionSublist> arrayList = new ArrayList<TelevisionSublist>();
					//data
					if (televisionSublistarr != null) {
						// With more than 4 episodes a placeholder entry marked 1 is appended after
						// the real ones, which are marked 0. For subcount 6 with 6 entries the
						// list holds 7; for subcount 4 it holds the 4 entries only.
						Logger.LOG(TAG, ">>>>++++++++sublist != null>>>>>>");
						//判断 description部分
						if (subcount > 4) {
							// The marks are set on the response's own episode objects, so they
							// persist on the detail after this bind.
							Logger.LOG(TAG, ">>>>++++++++subcount>4>>>>>>");
							for (int i = 0; i < televisionSublistarr.length; i++) {
								TelevisionSublist televisionSublist = televisionSublistarr[i];
								// 0 marks a normal episode entry for the nested adapter.
								televisionSublist.setItemVarietyType(0);
								arrayList.add(televisionSublist);
							}
							//末尾追加description项
							TelevisionSublist televisionSublisttemp = new TelevisionSublist();
							// An empty TelevisionSublist marked 1 stands for the description row
							// at the end.
							televisionSublisttemp.setItemVarietyType(1);
							arrayList.add(televisionSublisttemp);
							havedescription = true;
						} else {
							// Four or fewer episodes get no description row.
							Logger.LOG(TAG, ">>>>++++++++subcount<=4>>>>>>");
							for (int i = 0; i < televisionSublistarr.length; i++) {
								TelevisionSublist televisionSublist = televisionSublistarr[i];
								televisionSublist.setItemVarietyType(0);
								arrayList.add(televisionSublist);
							}
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++sublist == null>>>>>>");
					}
					// As with the grid, no cover means no adapter, while the flag is already
					// cleared.
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getCover() != null) {
						idolMoviesDetailActivityOnlineVarietyDownloadAdapter = new IdolMoviesDetailActivityOnlineVarietyDownloadAdapter(context, activity, getHotMoviesDetailResponse, havedescription, arrayList, type, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name);
						programDetailOnlineDownloadNewVarietyViewHolder.listViewInScrollView.setAdapter(idolMoviesDetailActivityOnlineVarietyDownloadAdapter);
						idolMoviesDetailActivityOnlineVarietyDownloadAdapter.setTelevisionsublistVarietyVideoArrayList(arrayList);
						idolMoviesDetailActivityOnlineVarietyDownloadAdapter.notifyDataSetChanged();
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++~detail_download_new needNotifyOnlineChanged>>>>>>");
				}
				break;
			case //节目剧集
			19:
				ProgramDetailOnlineDownloadNewProgramViewHolder programDetailOnlineDownloadNewProgramViewHolder = null;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_download_new_program, null);
					programDetailOnlineDownloadNewProgramViewHolder = new ProgramDetailOnlineDownloadNewProgramViewHolder();
					programDetailOnlineDownloadNewProgramViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineDownloadNewProgramViewHolder.listViewInScrollView = (ListViewInScrollView) view.findViewById(R.id.listview);
					view.setTag(programDetailOnlineDownloadNewProgramViewHolder);
				} else {
					view = convertView;
					programDetailOnlineDownloadNewProgramViewHolder = (ProgramDetailOnlineDownloadNewProgramViewHolder) convertView.getTag();
				}
				programDetailOnlineDownloadNewProgramViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				// Program episodes list (type 19), same rules as the variety list using the
				// program mark instead.
				if (needNotityDownloadChanged) {
					Logger.LOG(TAG, ">>>>++++++++detail_download_new needNotityDownloadChanged>>>>>>");
					this.needNotityDownloadChanged = false;
					programDetailOnlineDownloadNewProgramViewHolder.listViewInScrollView.setHaveScrollbar(false);
					//分割线（none）
					programDetailOnlineDownloadNewProgramViewHolder.listViewInScrollView.setDivider(null);
					programDetailOnlineDownloadNewProgramViewHolder.listViewInScrollView.setCacheColorHint(0);
					programDetailOnlineDownloadNewProgramViewHolder.listViewInScrollView.setSelector(new ColorDrawable(0));
					ArrayList<TelevisionSublist> arrayList = new ArrayList<TelevisionSublist>();
					boolean havedescription = false;
					// A null episode array leaves the list empty and havedescription false.
					if (televisionSublistarr != null) {
						Logger.LOG(TAG, ">>>>++++++++sublist != null>>>>>>");
						//判断 description部分
						if (subcount > 4) {
							// More than 4 episodes append the placeholder marked 1.
							Logger.LOG(TAG, ">>>>++++++++subcount>4>>>>>>");
							for (int i = 0; i < televisionSublistarr.length; i++) {
								TelevisionSublist televisionSublist = televisionSublistarr[i];
								televisionSublist.setItemProgramType(0);
								arrayList.add(televisionSublist);
							}
							//末尾追加description项
							TelevisionSublist televisionSublisttemp = new TelevisionSublist();
							// 1 marks the description row in the program list.
							televisionSublisttemp.setItemProgramType(1);
							arrayList.add(televisionSublisttemp);
							havedescription = true;
						} else {
							Logger.LOG(TAG, ">>>>++++++++subcount<=4>>>>>>");
							for (int i = 0; i < televisionSublistarr.length; i++) {
								TelevisionSublist televisionSublist = televisionSublistarr[i];
								televisionSublist.setItemProgramType(0);
								arrayList.add(televisionSublist);
							}
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++sublist == null>>>>>>");
					}
					// No cover means no nested adapter.
					if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getCover() != null) {
						idolMoviesDetailActivityOnlineProgramDownloadAdapter = new IdolMoviesDetailActivityOnlineProgramDownloadAdapter(context, activity, getHotMoviesDetailResponse, havedescription, arrayList, type, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name);
						programDetailOnlineDownloadNewProgramViewHolder.listViewInScrollView.setAdapter(idolMoviesDetailActivityOnlineProgramDownloadAdapter);
						idolMoviesDetailActivityOnlineProgramDownloadAdapter.setTelevisionsublistProgramVideoArrayList(arrayList);
						idolMoviesDetailActivityOnlineProgramDownloadAdapter.notifyDataSetChanged();
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++~detail_download_new needNotifyOnlineChanged>>>>>>");
				}
				break;
			case //下载反馈
			11:
				ProgramDetailOnlineFeedbackDownloadViewHolder programDetailOnlineFeedbackDownloadViewHolder = null;
				// Download feedback row (type 11).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_feedback_download, null);
					programDetailOnlineFeedbackDownloadViewHolder = new ProgramDetailOnlineFeedbackDownloadViewHolder();
					programDetailOnlineFeedbackDownloadViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					programDetailOnlineFeedbackDownloadViewHolder.programDetailFeedbackRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_program_detail_feedback);
					programDetailOnlineFeedbackDownloadViewHolder.programDetailFeedbackTextView = (TextView) view.findViewById(R.id.tv_program_detail_feedback);
					view.setTag(programDetailOnlineFeedbackDownloadViewHolder);
				} else {
					view = convertView;
					programDetailOnlineFeedbackDownloadViewHolder = (ProgramDetailOnlineFeedbackDownloadViewHolder) convertView.getTag();
				}
				programDetailOnlineFeedbackDownloadViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				// The inner feedback area, not the root, sends the feedback request.
				programDetailOnlineFeedbackDownloadViewHolder.programDetailFeedbackRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++programDetailFeedbackRelativeLayout onClick>>>>>>");
						// The screen handles the feedback action; the adapter only supplies the
						// id.
						Intent idolmoviesdetailfeedbackIntent = new Intent();
						idolmoviesdetailfeedbackIntent.setAction("idol_movies_detail_feedback_download");
						Bundle idolmoviesdetailfeedbackBundle = new Bundle();
						// Uses the id read at bind time under the key tv_collection_id.
						idolmoviesdetailfeedbackBundle.putString("tv_collection_id", hotMovieid);
						idolmoviesdetailfeedbackIntent.putExtras(idolmoviesdetailfeedbackBundle);
						context.sendBroadcast(idolmoviesdetailfeedbackIntent);
					}
				});
				break;
			case //反馈底部
			20:
				ProgramDetailOnlineFeedbackOnlineViewHolder programDetailOnlineFeedbackOnlineViewHolder = null;
				// Feedback footer row (type 20); only its root is bound and taps only log.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_feedback_download_bottom, null);
					programDetailOnlineFeedbackOnlineViewHolder = new ProgramDetailOnlineFeedbackOnlineViewHolder();
					programDetailOnlineFeedbackOnlineViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					view.setTag(programDetailOnlineFeedbackOnlineViewHolder);
				} else {
					view = convertView;
					programDetailOnlineFeedbackOnlineViewHolder = (ProgramDetailOnlineFeedbackOnlineViewHolder) convertView.getTag();
				}
				programDetailOnlineFeedbackOnlineViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});
				break;
			case //广告
			21:
				IdolMoviesDetailActivityAdapterHelperAd.HomePageIdolAdViewHolder homePageidolAdViewHolder = null;
				// API ad row (type 21) sized for the small ad slot.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_ad_110_77, null);
					homePageidolAdViewHolder = new IdolMoviesDetailActivityAdapterHelperAd.HomePageIdolAdViewHolder();
					homePageidolAdViewHolder.lineTopView = view.findViewById(R.id.view_line_top);
					homePageidolAdViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					homePageidolAdViewHolder.adContainer = (FrameLayout) view.findViewById(R.id.fl_ad_container);
					view.setTag(homePageidolAdViewHolder);
				} else {
					view = convertView;
					homePageidolAdViewHolder = (IdolMoviesDetailActivityAdapterHelperAd.HomePageIdolAdViewHolder) convertView.getTag();
				}
				// Top line shown, bottom line hidden, on every bind.
				homePageidolAdViewHolder.lineTopView.setVisibility(View.VISIBLE);
				homePageidolAdViewHolder.lineBottomView.setVisibility(View.GONE);
				// The ad view lives on the ProgramDetail entry, so the same view moves into
				// whatever container shows this position.
				final ProgramDetail programDetail = programDetailArrayList.get(position);
				// Only entries flagged as ads with an ApiTemplateView are drawn; other entries
				// leave the container as it was.
				if (programDetail.isAd && programDetail.adView instanceof ApiTemplateView) {
					ApiTemplateView apiTemplateView = (ApiTemplateView) programDetail.adView;
					// Clears the container so a recycled row does not show another entry's ad.
					if (homePageidolAdViewHolder.adContainer.getChildCount() > 0) {
						homePageidolAdViewHolder.adContainer.removeAllViews();
					}
					// A view can have only one parent; addView throws IllegalStateException
					// otherwise, so the ad is detached from its previous container first.
					if (apiTemplateView != null && apiTemplateView.getParent() != null) {
						((ViewGroup) apiTemplateView.getParent()).removeView(apiTemplateView);
					}
					// Added on every bind, after the container was cleared and the ad detached.
					homePageidolAdViewHolder.adContainer.addView(apiTemplateView);
					// hasviewAdDetail turns 1 after the first display, so the track report and ad
					// statistic are sent once per entry.
					if (programDetail.hasviewAdDetail == 0) {
						programDetail.hasviewAdDetail = 1;
						// The impression is reported by the ad view itself.
						apiTemplateView.reportTrack();
						// 6 is the ad slot code passed to the statistics manager, with the screen
						// name label.
						SensorStatisticsManager.getInstance().adTrack(6, "影视库详情");
					}
				}
				break;
			case //SDK广告
			22:
				IdolMoviesDetailActivityAdapterHelperAd.HomePageIdolAdViewHolder homePageidolAdSDKNativeViewHolder = null;
				// SDK ad row (type 22) sized for the wide slot.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_ad_640_320, null);
					homePageidolAdSDKNativeViewHolder = new IdolMoviesDetailActivityAdapterHelperAd.HomePageIdolAdViewHolder();
					homePageidolAdSDKNativeViewHolder.lineTopView = view.findViewById(R.id.view_line_top);
					homePageidolAdSDKNativeViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					homePageidolAdSDKNativeViewHolder.adSdkContainer = (FrameLayout) view.findViewById(R.id.fl_sdk_ad_container);
					view.setTag(homePageidolAdSDKNativeViewHolder);
				} else {
					view = convertView;
					homePageidolAdSDKNativeViewHolder = (IdolMoviesDetailActivityAdapterHelperAd.HomePageIdolAdViewHolder) convertView.getTag();
				}
				homePageidolAdSDKNativeViewHolder.lineTopView.setVisibility(View.VISIBLE);
				homePageidolAdSDKNativeViewHolder.lineBottomView.setVisibility(View.GONE);
				final ProgramDetail sdkProgramDetail = programDetailArrayList.get(position);
				// Drawn only for ad entries holding a NativeExpressADView and only while
				// third-party ads are enabled in the global config.
				if (sdkProgramDetail.isAd && sdkProgramDetail.adView instanceof NativeExpressADView && IdolGlobalConfig.THIRD_AD_OPEN) {
					NativeExpressADView nativeExpressADView = (NativeExpressADView) sdkProgramDetail.adView;
					// If the container already shows this exact ad first, the bind ends here
					// without re-rendering.
					if (homePageidolAdSDKNativeViewHolder.adSdkContainer.getChildCount() > 0 && homePageidolAdSDKNativeViewHolder.adSdkContainer.getChildAt(0) == nativeExpressADView) {
						break;
					}
					// Otherwise old content is removed before attaching this entry's ad.
					if (homePageidolAdSDKNativeViewHolder.adSdkContainer.getChildCount() > 0) {
						homePageidolAdSDKNativeViewHolder.adSdkContainer.removeAllViews();
					}
					// Detached first because a view may have only one parent.
					if (nativeExpressADView != null && nativeExpressADView.getParent() != null) {
						((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
					}
					// The ad is attached before render is called.
					homePageidolAdSDKNativeViewHolder.adSdkContainer.addView(nativeExpressADView);
					// Called after the ad view is attached, on every bind that reaches this line.
					nativeExpressADView.render();
					// The statistic is sent once per entry, using the same flag as the API ad row.
					if (sdkProgramDetail.hasviewAdDetail == 0) {
						sdkProgramDetail.hasviewAdDetail = 1;
						SensorStatisticsManager.getInstance().adTrack(6, "影视库详情");
					}
				}
				break;
			case //点播详情：爱豆页面
			24:
				Logger.LOG(TAG, ">>>>++++++++PROGRAM_DETAIL_TYPE_PROGRAM_VIDEO_IDOL>>>>>>");
				IdolMoviesDetailActivityAdapterHelperVideoIdol.HomePageVideoIdolViewHolder homePageVideoIdolViewHolder = null;
				// Idol tab row (type 24).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_video_idol, null);
					homePageVideoIdolViewHolder = new IdolMoviesDetailActivityAdapterHelperVideoIdol.HomePageVideoIdolViewHolder();
					homePageVideoIdolViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					homePageVideoIdolViewHolder.scrollabletabviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_scrollabletabview);
					homePageVideoIdolViewHolder.scrollabletabview = (ScrollableTab) view.findViewById(R.id.scrollabletabview);
					view.setTag(homePageVideoIdolViewHolder);
				} else {
					view = convertView;
					homePageVideoIdolViewHolder = (IdolMoviesDetailActivityAdapterHelperVideoIdol.HomePageVideoIdolViewHolder) convertView.getTag();
				}
				// Built only while the flag is true; the flag is cleared whether or not stars
				// exist.
				if (this.needNotifyAdapterVideoIdolChanged) {
					Logger.LOG(TAG, ">>>>++++++++needNotifyAdapterVideoIdolChanged>>>>>>");
					// An empty or null star list leaves the tab strip as the layout created it.
					if (starlistarr != null && starlistarr.length > 0) {
						Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
						ArrayList<StarInfoListItem> arrayList = new ArrayList<StarInfoListItem>();
						//data
						for (int i = 0; i < starlistarr.length; i++) {
							arrayList.add(starlistarr[i]);
						}
						// The converter receives a copy of the stars as a list, plus the
						// collection id.
						IdolMoviesDetailActivityAdapterHelperVideoIdol.convert(IdolApplication.getContext(), tv_collection_id, arrayList, homePageVideoIdolViewHolder, false);
					}
					// Cleared after building so scrolling back does not rebuild the tabs.
					this.needNotifyAdapterVideoIdolChanged = false;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++!needNotifyAdapterVideoIdolChanged>>>>>>");
				}
				break;
			case //点播详情：相关视频
			25:
				IdolMoviesDetailActivityAdapterHelperVideoRelated.HomePageVideoRelatedViewHolder homePageVideoRelatedViewHolder = null;
				// Related-video row (type 25) with three fixed item slots and a more link.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_video_related, null);
					homePageVideoRelatedViewHolder = new IdolMoviesDetailActivityAdapterHelperVideoRelated.HomePageVideoRelatedViewHolder();
					homePageVideoRelatedViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					homePageVideoRelatedViewHolder.videoRelatedTextView = (TextView) view.findViewById(R.id.tv_video_related);
					homePageVideoRelatedViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					homePageVideoRelatedViewHolder.rootViewTopRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview_top);
					homePageVideoRelatedViewHolder.videoPhotoTopImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top);
					homePageVideoRelatedViewHolder.tagTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_tag_top);
					homePageVideoRelatedViewHolder.videoPlayTotalTopTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top);
					homePageVideoRelatedViewHolder.linearLayoutTop = (LinearLayout) view.findViewById(R.id.linearLayout_top);
					homePageVideoRelatedViewHolder.titleTopTextView = (TextView) view.findViewById(R.id.tv_title_top);
					homePageVideoRelatedViewHolder.viewLineMiddleTop = view.findViewById(R.id.view_line_middle_top);
					homePageVideoRelatedViewHolder.rootViewMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview_middle);
					homePageVideoRelatedViewHolder.videoPhotoMiddleImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_middle);
					homePageVideoRelatedViewHolder.tagMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_tag_middle);
					homePageVideoRelatedViewHolder.videoPlayTotalMiddleTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_middle);
					homePageVideoRelatedViewHolder.middleLinearLayout = (LinearLayout) view.findViewById(R.id.linearLayout_middle);
					homePageVideoRelatedViewHolder.titleMiddleTextView = (TextView) view.findViewById(R.id.tv_title_middle);
					homePageVideoRelatedViewHolder.viewLineMiddleBottom = view.findViewById(R.id.view_line_middle_bottom);
					homePageVideoRelatedViewHolder.rootViewBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview_bottom);
					homePageVideoRelatedViewHolder.videoPhotoBottomImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom);
					homePageVideoRelatedViewHolder.tagBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_tag_bottom);
					homePageVideoRelatedViewHolder.videoPlayTotalBottomTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom);
					homePageVideoRelatedViewHolder.linearLayoutBottom = (LinearLayout) view.findViewById(R.id.linearLayout_bottom);
					homePageVideoRelatedViewHolder.titleBottomTextView = (TextView) view.findViewById(R.id.tv_title_bottom);
					homePageVideoRelatedViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					homePageVideoRelatedViewHolder.viewLineBottomDiver = view.findViewById(R.id.view_line_bottom_divider);
					homePageVideoRelatedViewHolder.videoRelatedMoreTextView = (TextView) view.findViewById(R.id.tv_video_related_more);
					view.setTag(homePageVideoRelatedViewHolder);
				} else {
					view = convertView;
					homePageVideoRelatedViewHolder = (IdolMoviesDetailActivityAdapterHelperVideoRelated.HomePageVideoRelatedViewHolder) convertView.getTag();
				}
				// Rebuilt only while the flag is true; replacing the list alone does not redraw
				// it.
				if (this.needNotifyAdapterVideoRelatedChanged) {
					Logger.LOG(TAG, ">>>>++++++++needNotifyAdapterVideoRelatedChanged>>>>>>");
					// Passes the current related list; false is the last converter argument.
					IdolMoviesDetailActivityAdapterHelperVideoRelated.convert(IdolApplication.getContext(), tv_collection_id, starPlanVideoDetailResponseVideorelatedArrayList, homePageVideoRelatedViewHolder, false);
					this.needNotifyAdapterVideoRelatedChanged = false;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++!needNotifyAdapterVideoRelatedChanged>>>>>>");
				}
				break;
			case //点播详情：今日推荐
			26:
				IdolMoviesDetailActivityAdapterHelperVideoRecommend.HomePageVideoRecommendViewHolder homePageVideoRecommendViewHolder = null;
				// Recommendation row (type 26) with a two-by-three grid of slots.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_video_recommend, null);
					homePageVideoRecommendViewHolder = new IdolMoviesDetailActivityAdapterHelperVideoRecommend.HomePageVideoRecommendViewHolder();
					homePageVideoRecommendViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					homePageVideoRecommendViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					homePageVideoRecommendViewHolder.videoTitlemovieRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_title_movie);
					homePageVideoRecommendViewHolder.videoTitlemovieTextView = (TextView) view.findViewById(R.id.tv_video_title_movie);
					homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_movie);
					homePageVideoRecommendViewHolder.videoBottommovieTextView = (TextView) view.findViewById(R.id.tv_video_bottom_movie);
					homePageVideoRecommendViewHolder.videomovieLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_movie);
					homePageVideoRecommendViewHolder.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					homePageVideoRecommendViewHolder.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					//top left
					homePageVideoRecommendViewHolder.videoTopLeftLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top_left);
					homePageVideoRecommendViewHolder.movieTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_movie_top_left);
					homePageVideoRecommendViewHolder.descTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_top_left);
					homePageVideoRecommendViewHolder.descTopLeftTextView = (TextView) view.findViewById(R.id.tv_desc_top_left);
					homePageVideoRecommendViewHolder.typeTopLeftTextView = (TextView) view.findViewById(R.id.tv_type_top_left);
					homePageVideoRecommendViewHolder.scoreTopLeftTextView = (TextView) view.findViewById(R.id.tv_score_top_left);
					homePageVideoRecommendViewHolder.movieTitleTopLeftTextView = (TextView) view.findViewById(R.id.tv_movie_title_top_left);
					//top middle
					homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top_middle);
					homePageVideoRecommendViewHolder.movieTopMiddleImageView = (ImageView) view.findViewById(R.id.imgv_movie_top_middle);
					homePageVideoRecommendViewHolder.descTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_top_middle);
					homePageVideoRecommendViewHolder.descTopMiddleTextView = (TextView) view.findViewById(R.id.tv_desc_top_middle);
					homePageVideoRecommendViewHolder.typeTopMiddleTextView = (TextView) view.findViewById(R.id.tv_type_top_middle);
					homePageVideoRecommendViewHolder.scoreTopMiddleTextView = (TextView) view.findViewById(R.id.tv_score_top_middle);
					homePageVideoRecommendViewHolder.movieTitleTopMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_top_middle);
					//top right
					homePageVideoRecommendViewHolder.videoTopRightLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top_right);
					homePageVideoRecommendViewHolder.movieTopRightImageView = (ImageView) view.findViewById(R.id.imgv_movie_top_right);
					homePageVideoRecommendViewHolder.descTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_top_right);
					homePageVideoRecommendViewHolder.descTopRightTextView = (TextView) view.findViewById(R.id.tv_desc_top_right);
					homePageVideoRecommendViewHolder.typeTopRightTextView = (TextView) view.findViewById(R.id.tv_type_top_right);
					homePageVideoRecommendViewHolder.scoreTopRightTextView = (TextView) view.findViewById(R.id.tv_score_top_right);
					homePageVideoRecommendViewHolder.movieTitleTopRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_top_right);
					//bottom left
					homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom_left);
					homePageVideoRecommendViewHolder.movieBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_movie_bottom_left);
					homePageVideoRecommendViewHolder.descBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_bottom_left);
					homePageVideoRecommendViewHolder.descBottomLeftTextView = (TextView) view.findViewById(R.id.tv_desc_bottom_left);
					homePageVideoRecommendViewHolder.typeBottomLeftTextView = (TextView) view.findViewById(R.id.tv_type_bottom_left);
					homePageVideoRecommendViewHolder.scoreBottomLeftTextView = (TextView) view.findViewById(R.id.tv_score_bottom_left);
					homePageVideoRecommendViewHolder.movieTitleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_movie_title_bottom_left);
					//bottom middle
					homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom_middle);
					homePageVideoRecommendViewHolder.movieBottomMiddleImageView = (ImageView) view.findViewById(R.id.imgv_movie_bottom_middle);
					homePageVideoRecommendViewHolder.descBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_bottom_middle);
					homePageVideoRecommendViewHolder.descBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_desc_bottom_middle);
					homePageVideoRecommendViewHolder.typeBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_type_bottom_middle);
					homePageVideoRecommendViewHolder.scoreBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_score_bottom_middle);
					homePageVideoRecommendViewHolder.movieTitleBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_bottom_middle);
					//bottom right
					homePageVideoRecommendViewHolder.videoBottomRightLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom_right);
					homePageVideoRecommendViewHolder.movieBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_movie_bottom_right);
					homePageVideoRecommendViewHolder.descBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_bottom_right);
					homePageVideoRecommendViewHolder.descBottomRightTextView = (TextView) view.findViewById(R.id.tv_desc_bottom_right);
					homePageVideoRecommendViewHolder.typeBottomRightTextView = (TextView) view.findViewById(R.id.tv_type_bottom_right);
					homePageVideoRecommendViewHolder.scoreBottomRightTextView = (TextView) view.findViewById(R.id.tv_score_bottom_right);
					homePageVideoRecommendViewHolder.movieTitleBottomRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_bottom_right);
					view.setTag(homePageVideoRecommendViewHolder);
				} else {
					view = convertView;
					homePageVideoRecommendViewHolder = (IdolMoviesDetailActivityAdapterHelperVideoRecommend.HomePageVideoRecommendViewHolder) convertView.getTag();
				}
				// Same one-shot rule as the related row.
				if (this.needNotifyAdapterVideoRecommendChanged) {
					Logger.LOG(TAG, ">>>>++++++++needNotifyAdapterVideoRecommendChanged>>>>>>");
					// The recommendation list is read at bind time, so it must be filled before
					// the flag is set.
					IdolMoviesDetailActivityAdapterHelperVideoRecommend.convert(IdolApplication.getContext(), tv_collection_id, hotMoviesDetailResponserecommendArrayList, homePageVideoRecommendViewHolder, false);
					this.needNotifyAdapterVideoRecommendChanged = false;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++!needNotifyAdapterVideoRecommendChanged>>>>>>");
				}
				break;
			case //点播详情：在线剧集
			27:
				Logger.LOG(TAG, ">>>>>>++++++PROGRAM_DETAIL_TYPE_PROGRAM_DETAIL_ONLINE_NEW>>>>>>");
				IdolMoviesDetailActivityAdapterHelperVideoOnlineNew.HomePageVideoOnlineNewViewHolder homePageVideoOnlineNewViewHolder = null;
				// Online-episodes tab row (type 27).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_video_online_new, null);
					homePageVideoOnlineNewViewHolder = new IdolMoviesDetailActivityAdapterHelperVideoOnlineNew.HomePageVideoOnlineNewViewHolder();
					homePageVideoOnlineNewViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					homePageVideoOnlineNewViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					homePageVideoOnlineNewViewHolder.videoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video);
					homePageVideoOnlineNewViewHolder.videoTitleTextView = (TextView) view.findViewById(R.id.tv_video_title);
					homePageVideoOnlineNewViewHolder.videoTitlestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_title_state);
					homePageVideoOnlineNewViewHolder.videoTitlestateTextView = (TextView) view.findViewById(R.id.tv_video_title_state);
					homePageVideoOnlineNewViewHolder.videoTitlestateImageView = (ImageView) view.findViewById(R.id.imgv_video_title_state);
					homePageVideoOnlineNewViewHolder.videoOnlineLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_online);
					homePageVideoOnlineNewViewHolder.scrollabletabview = (ScrollableTab) view.findViewById(R.id.scrollabletabview);
					homePageVideoOnlineNewViewHolder.videoUpdatestaetTextView = (TextView) view.findViewById(R.id.tv_video_update_state);
					homePageVideoOnlineNewViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					view.setTag(homePageVideoOnlineNewViewHolder);
				} else {
					view = convertView;
					homePageVideoOnlineNewViewHolder = (IdolMoviesDetailActivityAdapterHelperVideoOnlineNew.HomePageVideoOnlineNewViewHolder) convertView.getTag();
				}
				// Captured on every bind so the screen can reach the current tab strip.
				scrollabletabview = homePageVideoOnlineNewViewHolder.scrollabletabview;
				homePageVideoOnlineNewViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				homePageVideoOnlineNewViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
				// While the flag is true the screen's horizontal-position flag is reset before
				// converting, so the screen can scroll the tabs again after a rebuild.
				if (this.needNotifyAdapterVideoOnlineNewChanged) {
					Logger.LOG(TAG, ">>>>++++++++needNotifyAdapterVideoOnlineNewChanged>>>>>>");
					// Must run before convert, which takes the activity and may update that state.
					idolMoviesDetailActivity.setHasUpdateHorizontalListViewPosition(false);
					// The converter receives both the activity and the screen, the whole detail
					// and the density for sizing.
					IdolMoviesDetailActivityAdapterHelperVideoOnlineNew.convert(IdolApplication.getContext(), activity, idolMoviesDetailActivity, getHotMoviesDetailResponse, density, homePageVideoOnlineNewViewHolder, false);
					this.needNotifyAdapterVideoOnlineNewChanged = false;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++!needNotifyAdapterVideoOnlineNewChanged>>>>>>");
				}
				break;
			case //游戏广告NEW
			29:
				Logger.LOG(TAG, ">>>>>>++++++PROGRAM_DETAIL_TYPE_GAME_AD_NEW>>>>>>");
				IdolMoviesDetailActivityAdapterGame.ProgramAdGameViewHolder programAdGameViewHolder = null;
				// Game promotion row (type 29).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_ad_game_new, null);
					programAdGameViewHolder = new IdolMoviesDetailActivityAdapterGame.ProgramAdGameViewHolder();
					programAdGameViewHolder.rootViewAdGameRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view_ad_game);
					programAdGameViewHolder.gameListLinearLayout = (LinearLayout) view.findViewById(R.id.ll_game_list);
					programAdGameViewHolder.gameListImageView = (ImageView) view.findViewById(R.id.imgv_game_list);
					programAdGameViewHolder.gameListNameTextView = (TextView) view.findViewById(R.id.tv_game_list_name);
					programAdGameViewHolder.gameListDescTextView = (TextView) view.findViewById(R.id.tv_game_list_desc);
					programAdGameViewHolder.statusRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_status);
					programAdGameViewHolder.statusTextView = (TextView) view.findViewById(R.id.tv_status);
					view.setTag(programAdGameViewHolder);
				} else {
					view = convertView;
					programAdGameViewHolder = (IdolMoviesDetailActivityAdapterGame.ProgramAdGameViewHolder) convertView.getTag();
				}
				// Converted on every bind, with no flag; uses the download switch read in the
				// constructor.
				IdolMoviesDetailActivityAdapterGame.convert(IdolApplication.getContext(), idolGame, download, programAdGameViewHolder, this.isBusy());
				break;
			case //评论：广告
			30:
				IdolMoviesDetailActivityAdapterHelpercomment.QuanziHuaticommentAdHolder quanziHuaticommentAdHolder = null;
				// Ad slot inside the comments (type 30).
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_comment_new, null);
					quanziHuaticommentAdHolder = new IdolMoviesDetailActivityAdapterHelpercomment.QuanziHuaticommentAdHolder();
					quanziHuaticommentAdHolder.adContainer = (FrameLayout) view.findViewById(R.id.fl_ad_container);
					view.setTag(quanziHuaticommentAdHolder);
				} else {
					view = convertView;
					quanziHuaticommentAdHolder = (IdolMoviesDetailActivityAdapterHelpercomment.QuanziHuaticommentAdHolder) convertView.getTag();
				}
				// Same container rule as type 21, without the one-time tracking.
				final ProgramDetail programDetailcomment = programDetailArrayList.get(position);
				// Only ad entries with an ApiTemplateView are attached.
				if (programDetailcomment.isAd && programDetailcomment.adView instanceof ApiTemplateView) {
					ApiTemplateView apiTemplateView = (ApiTemplateView) programDetailcomment.adView;
					if (quanziHuaticommentAdHolder.adContainer.getChildCount() > 0) {
						quanziHuaticommentAdHolder.adContainer.removeAllViews();
					}
					// Detached from its previous parent first because a view may have only one
					// parent.
					if (apiTemplateView.getParent() != null) {
						((ViewGroup) apiTemplateView.getParent()).removeView(apiTemplateView);
					}
					quanziHuaticommentAdHolder.adContainer.addView(apiTemplateView);
				}
				break;
			case //圈子话题评论Latest
			16:
				final IdolMoviesDetailActivityAdapterHelpercomment.QuanziHuaticommentViewHolder viewHolder;
				// Comment row (type 16); the holder collects the user block, praise, replies and
				// up to ten photos.
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_adapter_item_comment, null);
					viewHolder = new IdolMoviesDetailActivityAdapterHelpercomment.QuanziHuaticommentViewHolder();
					viewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					viewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					viewHolder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
					viewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
					viewHolder.praiseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_praise);
					viewHolder.praiseImageView = (ImageView) view.findViewById(R.id.imgv_praise);
					viewHolder.praiseTextView = (TextView) view.findViewById(R.id.tv_praise);
					viewHolder.quanziHuatiDescriptionTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_description);
					viewHolder.recommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment);
					viewHolder.recomment1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_1);
					viewHolder.recomment1TextView = (TextView) view.findViewById(R.id.tv_recomment_1);
					viewHolder.recomment2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_2);
					viewHolder.recomment2TextView = (TextView) view.findViewById(R.id.tv_recomment_2);
					viewHolder.recommentMoreTextView = (TextView) view.findViewById(R.id.tv_recomment_more);
					viewHolder.quanziHuatiPhoto1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_1);
					viewHolder.quanziHuatiPhoto1PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1_pre);
					viewHolder.quanziHuatiPhoto1ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1);
					viewHolder.quanziHuatiPhoto2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_2);
					viewHolder.quanziHuatiPhoto2PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2_pre);
					viewHolder.quanziHuatiPhoto2ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2);
					viewHolder.quanziHuatiPhoto3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_3);
					viewHolder.quanziHuatiPhoto3PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3_pre);
					viewHolder.quanziHuatiPhoto3ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3);
					viewHolder.quanziHuatiPhoto4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_4);
					viewHolder.quanziHuatiPhoto4PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4_pre);
					viewHolder.quanziHuatiPhoto4ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4);
					viewHolder.quanziHuatiPhoto5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_5);
					viewHolder.quanziHuatiPhoto5PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5_pre);
					viewHolder.quanziHuatiPhoto5ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5);
					viewHolder.quanziHuatiPhoto6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_6);
					viewHolder.quanziHuatiPhoto6PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6_pre);
					viewHolder.quanziHuatiPhoto6ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6);
					viewHolder.quanziHuatiPhoto7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_7);
					viewHolder.quanziHuatiPhoto7PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7_pre);
					viewHolder.quanziHuatiPhoto7ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7);
					viewHolder.quanziHuatiPhoto8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_8);
					viewHolder.quanziHuatiPhoto8PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8_pre);
					viewHolder.quanziHuatiPhoto8ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8);
					viewHolder.quanziHuatiPhoto9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_9);
					viewHolder.quanziHuatiPhoto9PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9_pre);
					viewHolder.quanziHuatiPhoto9ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9);
					viewHolder.quanziHuatiPhoto10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_10);
					viewHolder.quanziHuatiPhoto10PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10_pre);
					viewHolder.quanziHuatiPhoto10ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10);
					viewHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					viewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					viewHolder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);
					viewHolder.photoAdLinearLayout = (LinearLayout) view.findViewById(R.id.ll_photo_ad);
					viewHolder.photoAdRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_photo_ad);
					viewHolder.lineBottomAdRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom_ad);
					viewHolder.lineBottomAdView = view.findViewById(R.id.view_line_bottom_ad);
					viewHolder.lineBottomLeftAdView = view.findViewById(R.id.view_line_bottom_left_ad);
					view.setTag(viewHolder);
				} else {
					view = convertView;
					viewHolder = (IdolMoviesDetailActivityAdapterHelpercomment.QuanziHuaticommentViewHolder) convertView.getTag();
				}
				//convert
				IdolMoviesDetailActivityAdapterHelpercomment.convert(context, sysTime, density, deviceWidth, deviceHeight, ad_comment_640_320_Width, ad_comment_640_320_Height, imageManager, restHttpUtil, position, tv_collection_id, getHotMoviesDetailResponse, quanziHuatiMessage, programDetailArrayList, idolNewHttpsClient, viewHolder, this.isBusy());
				break;
			// Types with no case return convertView unchanged.
			default:
				view = convertView;
				break;
		}
		// Each handled case assigns view, either newly inflated or the recycled one.
		return view;
	}

	/**
	 * Both target views come from the last bound title row and must be set, so this runs only
	 * after a type 0 bind.
	 */
	public void movieAdded(boolean added) {
		// Added shows the added text; not added shows the unavailable text.
		tvUnvailable.setText(added ? R.string.movie_added_tips : R.string.movie_unavailable_tips);
		// The add link is hidden once the title is followed and shown while it is not.
		tvAddMovie.setVisibility(added ? View.GONE : View.VISIBLE);
	}

	/**
	 * Ids are positions, so they change when rows are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Types 0 to 30 are allowed; an item type of 31 or more would break view recycling in
	 * ListView.
	 */
	@Override
	public int getViewTypeCount() {
		return 31;
	}

	/**
	 * Redraws the list when downloads finish, are deleted, or change, so the movie badge stays
	 * current.
	 */
	class MainDetailReceiver extends BroadcastReceiver {

		/**
		 * Registered without a handler, so onReceive runs on the main thread and can call
		 * notifyDataSetChanged directly.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finished and deleted downloads redraw for any detail type.
			if (intent.getAction().equals("downloading_item_done")) {
				Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
				notifyDataSetChanged();
			} else if (intent.getAction().equals("downloading_item_delete")) {
				Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
				notifyDataSetChanged();
			} else if (intent.getAction().equals("update_download_item")) {
				Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM>>>>>>");
				// only movie-type details show download progress
				if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getType() != null && !getHotMoviesDetailResponse.getType().equalsIgnoreCase("") && !getHotMoviesDetailResponse.getType().equalsIgnoreCase("null") && Integer.valueOf(getHotMoviesDetailResponse.getType()) == 1) {
					// Progress updates redraw only when the detail type parses to 1; other types
					// skip the redraw.
					Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Views of the title row (type 0): cover, score, follow controls, download badge, description
	 * blocks and the unavailable overlay.
	 */
	class ProgramTitleViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ImageView programMoreImageView;

		RelativeLayout programPhotoRelativeLayout;

		ImageView programPhotoImageView;

		TextView programTitleTextView;

		ImageView programPhotoplayImageView;

		RelativeLayout programRelativeLayout;

		LinearLayout programTitleLinearLayout;

		LinearLayout programDetailmoreUpLinearLayout;

		RelativeLayout programIntroductionUpRelativeLayout;

		TextView programDetailUpTextView;

		ImageView programDetailmoreUpImageView;

		RelativeLayout programIntroductionMoreRelativeLayout;

		LinearLayout programDetailMoreLinearLayout;

		TextView programDetailMoreTextView;

		RelativeLayout programTitleRelativeLayout;

		LinearLayout stateRightLinearLayout;

		RelativeLayout stateRelativeLayout;

		RelativeLayout programTitlescoreRelativeLayout;

		TextView programTitlescoreTextView;

		TextView programTitlescorePreTextView;

		TextView programStatusTextView;

		ImageView idolVideoscoreImageView;

		TextView programFollowTextView;

		RelativeLayout userheadRelativeLayout;

		ImageView userheadImageView;

		RelativeLayout idolVideoscoreRelativeLayout;

		TextView idolVideoscoreTextView;

		TextView usernameTextView;

		TextView idolVideocommentTextView;

		ImageView idolVideocommentImageView;

		LinearLayout notificationLinearLayout;

		TextView followTipTextView;

		TextView videoNotificationTextView;

		TextView programUnfollowTextView;

		TextView idolVideodownloadstateTextView;

		RelativeLayout idolVideodownloadstateRelativeLayout;

		ImageView idolVideodownloadstateImageView;

		RelativeLayout commentRelativeLayout;

		View lineBottomTitleView;

		RelativeLayout mRlunvailable;

		TextView mTvunavailable;

		TextView mTvaddMovie;
	}

	/**
	 * Views of the live row (type 1), with separate layouts for the upcoming and live-now states.
	 */
	class ProgramLiveViewHolder {

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout programLiveRelativeLayout;

		RelativeLayout programLiveTypePreRelativeLayout;

		TextView programLiveTypeTimePreTextView;

		TextView programLiveTypePreTextView;

		RelativeLayout programLiveTypeOnRelativeLayout;

		LinearLayout programLiveTypeOnLinearLayout;

		ImageView programLiveTypeOnImageView;

		TextView programLiveTypeOnTextView;

		ImageView programLiveTypeArrowrightPreImageView;

		RelativeLayout programLiveTitleRelativeLayout;

		TextView liveProgramTitleTextView;

		TextView programLiveTvstationTextView;

		TextView programLiveTvTimeTextView;

		View liveProgramLiveView;

		View lineLiveView;
	}

	/**
	 * Views of the comment entry row (type 28) with the user's avatar and the publish prompt.
	 */
	class ProgramDetailcommentEnterViewHolder {

		LinearLayout rootViewLinearLayout;

		View viewLineTop;

		RelativeLayout publishcommentRelativeLayout;

		ImageView userHeadImageView;

		TextView publishcommentTextView;

		LinearLayout publishcommentLinearLayout;
	}

	/**
	 * Holder for a navigator with three tabs, each with an icon, a label and an underline.
	 */
	class ProgramDetailTitleViewHolder {

		RelativeLayout rootViewRelativeLayout;

		LinearLayout navigatorLinearLayout;

		RelativeLayout tabNavigatorOnlineRelativeLayout;

		ImageView navigatorOnlineImageView;

		TextView navigatorOnlineTextView;

		View navigatorOnlineLineView;

		RelativeLayout tabNavigatorDownloadRelativeLayout;

		ImageView navigatorDownloadImageView;

		TextView navigatorDownloadTextView;

		View navigatorDownloadLineView;

		RelativeLayout tabNavigatorcommentRelativeLayout;

		ImageView navigatorcommentImageView;

		TextView navigatorcommentTextView;

		View navigatorcommentLineView;
	}

	/**
	 * Holder pairing a root layout with a non-scrolling grid.
	 */
	class ProgramDetailOnlineViewHolder {

		RelativeLayout rootViewRelativeLayout;

		GridViewInScrollView gridViewInScrollView;
	}

	/**
	 * Holder for a tip row with an icon and a text.
	 */
	class ProgramDetailOnlineNoresViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ImageView downloadTipImageView;

		TextView downloadTipTextView;
	}

	/**
	 * Views of the download link row (type 8): description, password and error block.
	 */
	class ProgramDetailOnlineDownloadViewHolder {

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout downloadErrorRelativeLayout;

		ImageView downloadErrorTipImageView;

		TextView downloadErrorTipTextView;

		TextView downloadTypeTextView;

		TextView pwTextView;
	}

	/**
	 * Holder pairing a root layout with a non-scrolling list.
	 */
	class ProgramDetailVarietyOnlineViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ListViewInScrollView listViewInScrollView;
	}

	/**
	 * Same shape as the variety holder above.
	 */
	class ProgramDetailProgramOnlineViewHolder {

		RelativeLayout rootViewRelativeLayout;

		ListViewInScrollView listViewInScrollView;
	}

}
