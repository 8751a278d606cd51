package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoIdolItem;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideoMainItem;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ViewPagerIndicator;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.util.banner.VideoBanner;
import com.ixrivex.android.util.banner.loader.VideoImageLoaderInterface;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * Adapter for the main video feed. Each row is one entry of the main item list. The other lists
 * are held here beside it and are reached through their getters.
 */
public class MainFragmentMainFeedVideoAdapter extends BaseAdapter{
	private static final String TAG = "MainFragmentMainFeedVideoAdapter";
	private Context context = null;
	/**
	 * Activity passed to IdolUtil.adJump when a banner link is opened.
	 */
	private Activity activity;
    private MainFragmentMainFeedVideo mainFragmentMainFeedVideo;
	private boolean isBusy = false;
	private HttpClient idolNewHttpsClient;
	private ImageManager imageManager;
	private String sysTime;
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	/**
	 * Starts true, so the first load is treated as needing a refresh until a caller clears it.
	 */
	private boolean needRefresh = true;
    //显示的所有item数据的list
    private ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayList = new ArrayList<HomePageMainFeedVideoMainItem>();
    /**
     * Banner entries in display order; click positions index into this list. It starts empty and
     * is never null, so an empty list only means there is nothing to click.
     */
    private ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList = new ArrayList<VideoBannerEntity>();
    //推荐
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorecommendArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    //MV
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideomvArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    //演唱会
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoliveArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    //影视
    private ArrayList<GetHotMoviesDetailResponse> starPlanVideoDetailResponseVideomovieArrayList = new ArrayList<GetHotMoviesDetailResponse>();
    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    private ArrayList<StarPlanVideoDetailResponse> idolusershareArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    private ArrayList<HomePageMainFeedVideoIdolItem> idolVideoArrayList = new ArrayList<HomePageMainFeedVideoIdolItem>();

    private RestHttpUtil restHttpUtil;

	private ViewPagerIndicator viewPagerIndicator;
	private ViewPager viewPager;

	private int frame_num;

	private TextView typeTextView;
	private TextView textTextView;
	/**
	 * The first delay is 200 shorter than the period, so the first tick comes a little before one
	 * full period has passed.
	 */
	private static final int TIMER_SHEDULE_DELAY = 5800;
	private static final int TIMER_SHEDULE_PERIOD = 6000;

	/**
	 * Keeps the given lists, creates the HTTP clients with the web view user agent
	 * and reads the display size and density.
	 */
	public MainFragmentMainFeedVideoAdapter(Context context, Activity activity,
										   MainFragmentMainFeedVideo mainFragmentMainFeedVideo,
							   ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayList,
										   ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList,
							   ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorecommendArrayList,
							   ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideomvArrayList,
							   ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoliveArrayList,
							   ArrayList<GetHotMoviesDetailResponse> starPlanVideoDetailResponseVideomovieArrayList,
							   ArrayList<IdolLive> idolLiveArrayList,
							   ArrayList<StarPlanVideoDetailResponse> idolusershareArrayList,
							   ArrayList<HomePageMainFeedVideoIdolItem> idolVideoArrayList) {
		this.context = context;
		this.activity = activity;
		this.mainFragmentMainFeedVideo = mainFragmentMainFeedVideo;
		// Each list is kept by reference, not copied. Changes the caller makes to these lists are
		// seen here once the adapter redraws.
		this.homePageMainFeedVideoMainArrayList = homePageMainFeedVideoMainArrayList;
		this.quanziHuatiLunbotuArrayList = quanziHuatiLunbotuArrayList;
		this.starPlanVideoDetailResponseVideorecommendArrayList = starPlanVideoDetailResponseVideorecommendArrayList;
		this.starPlanVideoDetailResponseVideomvArrayList = starPlanVideoDetailResponseVideomvArrayList;
		this.starPlanVideoDetailResponseVideoliveArrayList = starPlanVideoDetailResponseVideoliveArrayList;
		this.starPlanVideoDetailResponseVideomovieArrayList = starPlanVideoDetailResponseVideomovieArrayList;
		this.idolLiveArrayList = idolLiveArrayList;
		this.idolusershareArrayList = idolusershareArrayList;
		this.idolVideoArrayList = idolVideoArrayList;
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		// The REST helper is shared through getInstance, while each adapter creates its own HTTPS
		// client with the web view user agent.
		restHttpUtil = RestHttpUtil.getInstance(context);
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Density is the ratio of pixels to dp. For example, at a density of 2.0, a 100 dp size is
		// 200 pixels.
		density  = metrics.density;
		// Width and height are in pixels of the default display, read once here. They are not
		// updated if the display later changes, such as on rotation.
		deviceWidth = display.getWidth();
		deviceHeight  = display.getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean busy) {
		isBusy = busy;
	}
	public String getSysTime() {
		return sysTime;
	}
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	public boolean isNeedRefresh() {
		return needRefresh;
	}
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
	
	public ArrayList<HomePageMainFeedVideoMainItem> getHomePageMainFeedVideoMainArrayList() {
		return homePageMainFeedVideoMainArrayList;
	}
	/**
	 * The setters replace the stored list reference. Callers must still notify the adapter before
	 * the new list is drawn.
	 */
	public void setHomePageMainFeedVideoMainArrayList(
            ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayList) {
		this.homePageMainFeedVideoMainArrayList = homePageMainFeedVideoMainArrayList;
	}
	public ArrayList<VideoBannerEntity> getQuanziHuatiLunbotuArrayList() {
		return quanziHuatiLunbotuArrayList;
	}
	public void setQuanziHuatiLunbotuArrayList(
            ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList) {
		this.quanziHuatiLunbotuArrayList = quanziHuatiLunbotuArrayList;
	}
	public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailResponseVideorecommendArrayList() {
		return starPlanVideoDetailResponseVideorecommendArrayList;
	}
	public void setStarPlanVideoDetailResponseVideorecommendArrayList(
            ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorecommendArrayList) {
		this.starPlanVideoDetailResponseVideorecommendArrayList = starPlanVideoDetailResponseVideorecommendArrayList;
	}
	public ArrayList<IdolLive> getIdolLiveArrayList() {
		return idolLiveArrayList;
	}
	public void setIdolLiveArrayList(
            ArrayList<IdolLive> idolLiveArrayList) {
		this.idolLiveArrayList = idolLiveArrayList;
	}
	public ArrayList<StarPlanVideoDetailResponse> getIdolusershareArrayList() {
		return idolusershareArrayList;
	}
	public void setIdolusershareArrayList(
            ArrayList<StarPlanVideoDetailResponse> idolusershareArrayList) {
		this.idolusershareArrayList = idolusershareArrayList;
	}
	public ArrayList<HomePageMainFeedVideoIdolItem> getIdolVideoArrayList() {
		return idolVideoArrayList;
	}
	public void setIdolVideoArrayList(
            ArrayList<HomePageMainFeedVideoIdolItem> idolVideoArrayList) {
		this.idolVideoArrayList = idolVideoArrayList;
	}

	public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailResponseVideomvArrayList() {
		return starPlanVideoDetailResponseVideomvArrayList;
	}
	public void setStarPlanVideoDetailResponseVideomvArrayList(
            ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideomvArrayList) {
		this.starPlanVideoDetailResponseVideomvArrayList = starPlanVideoDetailResponseVideomvArrayList;
	}
	public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailResponseVideoliveArrayList() {
		return starPlanVideoDetailResponseVideoliveArrayList;
	}
	public void setStarPlanVideoDetailResponseVideoliveArrayList(
            ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoliveArrayList) {
		this.starPlanVideoDetailResponseVideoliveArrayList = starPlanVideoDetailResponseVideoliveArrayList;
	}
	public ArrayList<GetHotMoviesDetailResponse> getStarPlanVideoDetailResponseVideomovieArrayList() {
		return starPlanVideoDetailResponseVideomovieArrayList;
	}
	public void setStarPlanVideoDetailResponseVideomovieArrayList(
            ArrayList<GetHotMoviesDetailResponse> starPlanVideoDetailResponseVideomovieArrayList) {
		this.starPlanVideoDetailResponseVideomovieArrayList = starPlanVideoDetailResponseVideomovieArrayList;
	}

	@Override
	public int getCount() {
		// Only the main item list sets the row count. The other lists never change it, and a null
		// main list shows as an empty feed.
		if (homePageMainFeedVideoMainArrayList != null) {
			return homePageMainFeedVideoMainArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end of the list, or a null list, yields null instead of
		// throwing.
		if (homePageMainFeedVideoMainArrayList != null && position < (homePageMainFeedVideoMainArrayList.size())) {
			return homePageMainFeedVideoMainArrayList.get(position);
		} else {
			return null;
		}
	}

	
	@Override
	public int getItemViewType(int position) {
		// The row type comes from the item itself, so rows reporting the same type share recycled
		// views. A position past the end falls back to the base adapter's type.
		if (homePageMainFeedVideoMainArrayList != null && position < (homePageMainFeedVideoMainArrayList.size())) {
			return homePageMainFeedVideoMainArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}

	// Records the click on a non-ad banner and opens its web link, if it has one.
	private void handleBannerClick(int posotion, View view) {
		// posotion indexes quanziHuatiLunbotuArrayList directly. A position outside 0..size()-1
		// throws IndexOutOfBoundsException, so the banner must be built from this same list.
		VideoBannerEntity videoBannerEntity = quanziHuatiLunbotuArrayList.get(posotion);
		// Ad banners fall through untouched: this method neither tracks nor opens them.
		if (!videoBannerEntity.isAd) {
			// Non-ad entries must carry a HomePageMainFeedVideolunbotuItem in data. Any other type
			// throws ClassCastException here.
			HomePageMainFeedVideolunbotuItem videolunbotuItem = (HomePageMainFeedVideolunbotuItem) videoBannerEntity.data;
			// An entry with no data returns before tracking, so the click is not counted.
			if (videolunbotuItem == null) {
				return;
			}
			String _id = videolunbotuItem.get_id();
			String advid = videolunbotuItem.getAdv_id();
			String jumpUrl = videolunbotuItem.getWeb_url();
			// Tracking runs before the link check, so clicks on banners with no link are still
			// counted. The slot is sent 1-based: the banner at index 0 is reported as 1.
			SensorStatisticsManager.getInstance().promoteClickTrack(12, "视频首页轮播图", posotion + 1);
			// A missing link, an empty link, or the literal text "null" in any letter case all
			// count as no link, and the click opens nothing.
			if (jumpUrl == null || jumpUrl.equalsIgnoreCase("") || jumpUrl.equalsIgnoreCase("null")) {
				return;
			} else {
				// Needs the activity field to be set. The ad id and item id go along with the
				// link.
				IdolUtil.getInstance(context).adJump(activity, jumpUrl, advid, _id);
			}
		}
	}

	/**
	 * Holds the views of the banner row so they are looked up once per inflated row rather than on
	 * every bind.
	 */
	class QuanziHuatiBannerViewHolder {

		LinearLayout viewPagerLinearLayout;

		VideoBanner videoBanner;

		RelativeLayout rootViewRelativeLayout;
	}

	/**
	 * View references for the live layout: four cells named top/bottom × left/right. Each cell has
	 * a cover, time, play count, title, tag row and divider.
	 */
	class HomePageVideoFeedliveViewHolder {

		LinearLayout videoliveLinearLayout;

		LinearLayout videoTopLinearLayout;

		LinearLayout videoBottomLinearLayout;

		TextView timeTopLeftTextView;

		TextView timeTopRightTextView;

		TextView timeBottomLeftTextView;

		TextView timeBottomRightTextView;

		RelativeLayout videoTopLeftRelativeLayout;

		RelativeLayout videoBottomLeftRelativeLayout;

		RelativeLayout videoTopRightRelativeLayout;

		RelativeLayout videoBottomRightRelativeLayout;

		ImageView videoPhotoTopLeftImageView;

		ImageView videoPhotoTopRightImageView;

		ImageView videoPhotoBottomLeftImageView;

		ImageView videoPhotoBottomRightImageView;

		ImageView videoPlaytotalTopLeftImageView;

		TextView videoPlaytotalTopLeftTextView;

		ImageView videoPlaytotalTopRightImageView;

		TextView videoPlaytotalTopRightTextView;

		ImageView videoPlaytotalBottomLeftImageView;

		TextView videoPlaytotalBottomLeftTextView;

		ImageView videoPlaytotalBottomRightImageView;

		TextView videoPlaytotalBottomRightTextView;

		RelativeLayout videoBottomliveRelativeLayout;

		TextView videoBottomliveTextView;

		ImageView videoTitleliveImageView;

		RelativeLayout videoTitleliveRelativeLayout;

		TextView titleTopLeftTextView;

		TextView titleTopRightTextView;

		TextView titleBottomLeftTextView;

		TextView titleBottomRightTextView;

		LinearLayout tagTopLeftLinearLayout;

		LinearLayout tagTopRightLinearLayout;

		LinearLayout tagBottomLeftLinearLayout;

		LinearLayout tagBottomRightLinearLayout;

		View viewLinecenterTopLeft;

		View viewLinecenterTopRight;

		View viewLinecenterBottomLeft;

		View viewLinecenterBottomRight;

		RelativeLayout rootViewRelativeLayout;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * View references for the recommend layout: six cells in three rows (top, middle, bottom) of
	 * left and right. Each cell has a cover, play count, title, idol name, tag row and divider.
	 */
	class HomePageVideoFeedrecommendViewHolder {

		LinearLayout videorecommendLinearLayout;

		LinearLayout videoTopLinearLayout;

		RelativeLayout videoTopLeftRelativeLayout;

		RelativeLayout videoTopRightRelativeLayout;

		ImageView videoPhotoTopLeftImageView;

		ImageView videoPhotoTopRightImageView;

		TextView videoPlaytotalTopLeftTextView;

		TextView videoPlaytotalTopRightTextView;

		ImageView videoPlaytotalTopLeftImageView;

		ImageView videoPlaytotalTopRightImageView;

		LinearLayout videoMiddleLinearLayout;

		RelativeLayout videoMiddleLeftRelativeLayout;

		RelativeLayout videoMiddleRightRelativeLayout;

		ImageView videoPhotoMiddleLeftImageView;

		ImageView videoPhotoMiddleRightImageView;

		TextView videoPlaytotalMiddleLeftTextView;

		TextView videoPlaytotalMiddleRightTextView;

		ImageView videoPlaytotalMiddleLeftImageView;

		ImageView videoPlaytotalMiddleRightImageView;

		LinearLayout videoBottomLinearLayout;

		RelativeLayout videoBottomLeftRelativeLayout;

		RelativeLayout videoBottomRightRelativeLayout;

		ImageView videoPhotoBottomLeftImageView;

		ImageView videoPhotoBottomRightImageView;

		TextView videoPlaytotalBottomLeftTextView;

		TextView videoPlaytotalBottomRightTextView;

		ImageView videoPlaytotalBottomLeftImageView;

		ImageView videoPlaytotalBottomRightImageView;

		ImageView videoTitlerecommendImageView;

		RelativeLayout videoTitlerecommendRelativeLayout;

		TextView videoBottomrecommendTextView;

		RelativeLayout videoBottomrecommendRelativeLayout;

		TextView titleTopLeftTextView;

		TextView titleTopRightTextView;

		TextView titleMiddleLeftTextView;

		TextView titleMiddleRightTextView;

		TextView titleBottomLeftTextView;

		TextView titleBottomRightTextView;

		TextView idolNameTopLeftTextView;

		TextView idolNameTopRightTextView;

		TextView idolNameMiddleLeftTextView;

		TextView idolNameMiddleRightTextView;

		TextView idolNameBottomLeftTextView;

		TextView idolNameBottomRightTextView;

		LinearLayout tagTopLeftLinearLayout;

		LinearLayout tagTopRightLinearLayout;

		LinearLayout tagMiddleLeftLinearLayout;

		LinearLayout tagMiddleRightLinearLayout;

		LinearLayout tagBottomLeftLinearLayout;

		LinearLayout tagBottomRightLinearLayout;

		View viewLinecenterTopLeft;

		View viewLinecenterTopRight;

		View viewLinecenterMiddleLeft;

		View viewLinecenterMiddleRight;

		View viewLinecenterBottomLeft;

		View viewLinecenterBottomRight;

		RelativeLayout rootViewRelativeLayout;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * View references for the mv layout: four cells named top/bottom × left/right. Each cell has a
	 * cover, play count, title, idol name, text, tag row and divider.
	 */
	class HomePageVideoFeedmvViewHolder {

		LinearLayout videomvLinearLayout;

		LinearLayout videoTopLinearLayout;

		RelativeLayout videoTopLeftRelativeLayout;

		RelativeLayout videoTopRightRelativeLayout;

		ImageView videoPhotoTopLeftImageView;

		ImageView videoPhotoTopRightImageView;

		TextView videoPlaytotalTopLeftTextView;

		ImageView videoPlaytotalTopLeftImageView;

		TextView videoPlaytotalTopRightTextView;

		ImageView videoPlaytotalTopRightImageView;

		LinearLayout videoBottomLinearLayout;

		RelativeLayout videoBottomLeftRelativeLayout;

		RelativeLayout videoBottomRightRelativeLayout;

		ImageView videoPhotoBottomLeftImageView;

		ImageView videoPhotoBottomRightImageView;

		TextView videoPlaytotalBottomLeftTextView;

		ImageView videoPlaytotalBottomLeftImageView;

		TextView videoPlaytotalBottomRightTextView;

		ImageView videoPlaytotalBottomRightImageView;

		ImageView videoTitlemvImageView;

		RelativeLayout videoTitlemvRelativeLayout;

		RelativeLayout videoBottommvRelativeLayout;

		TextView videoBottommvTextView;

		TextView titleTopLeftTextView;

		TextView titleTopRightTextView;

		TextView titleBottomLeftTextView;

		TextView titleBottomRightTextView;

		TextView idolNameTopLeftTextView;

		TextView idolNameTopRightTextView;

		TextView idolNameBottomLeftTextView;

		TextView idolNameBottomRightTextView;

		TextView textTopLeftTextView;

		TextView textTopRightTextView;

		TextView textBottomLeftTextView;

		TextView textBottomRightTextView;

		LinearLayout tagTopLeftLinearLayout;

		LinearLayout tagTopRightLinearLayout;

		LinearLayout tagBottomLeftLinearLayout;

		LinearLayout tagBottomRightLinearLayout;

		View viewLinecenterTopLeft;

		View viewLinecenterTopRight;

		View viewLinecenterBottomLeft;

		View viewLinecenterBottomRight;

		RelativeLayout rootViewRelativeLayout;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * View references for the newer live layout. Each of its four cells has its own online count,
	 * live-state labels, pay icon, trailer and playback labels, beside the cover and title.
	 */
	class HomePageVideoFeedliveNewViewHolder {

		LinearLayout videoLiveLinearLayout;

		LinearLayout videoTopLinearLayout;

		LinearLayout videoBottomLinearLayout;

		RelativeLayout videoTopLeftRelativeLayout;

		RelativeLayout tagTypeTopleftRelativeLayout;

		ImageView videoPhotoTopleftImageView;

		TextView tagTopleftOnlineNumTextView;

		TextView tagTopleftLiveOnTextView;

		TextView tagTopleftLiveLastTextView;

		ImageView tagTopleftLivePayImageView;

		TextView tagTopleftTextView;

		TextView titleTopleftTextView;

		LinearLayout tagTopleftLinearLayout;

		View tagTopleftViewLine;

		TextView tagTopleftLiveTrailerTextView;

		TextView tagTopleftLivePlaybackTextView;

		RelativeLayout videoTopRightRelativeLayout;

		RelativeLayout tagTypeToprightRelativeLayout;

		ImageView videoPhotoToprightImageView;

		TextView tagToprightOnlineNumTextView;

		TextView tagToprightLiveOnTextView;

		TextView tagToprightLiveLastTextView;

		ImageView tagToprightLivePayImageView;

		TextView tagToprightTextView;

		TextView titleToprightTextView;

		LinearLayout tagToprightLinearLayout;

		View tagToprightViewLine;

		TextView tagToprightLiveTrailerTextView;

		TextView tagToprightLivePlaybackTextView;

		RelativeLayout videoBottomLeftRelativeLayout;

		RelativeLayout tagTypeBottomLeftRelativeLayout;

		ImageView videoPhotoBottomLeftImageView;

		TextView tagBottomLeftOnlineNumTextView;

		TextView tagBottomLeftLiveOnTextView;

		TextView tagBottomLeftLiveLastTextView;

		ImageView tagBottomLeftLivePayImageView;

		TextView tagBottomLeftTextView;

		TextView titleBottomLeftTextView;

		LinearLayout tagBottomLeftLinearLayout;

		View tagBottomLeftViewLine;

		TextView tagBottomLeftLiveTrailerTextView;

		TextView tagBottomLeftLivePlaybackTextView;

		RelativeLayout videoBottomRightRelativeLayout;

		RelativeLayout tagTypeBottomrightRelativeLayout;

		ImageView videoPhotoBottomrightImageView;

		TextView tagBottomrightOnlineNumTextView;

		TextView tagBottomrightLiveOnTextView;

		TextView tagBottomrightLiveLastTextView;

		ImageView tagBottomrightLivePayImageView;

		TextView tagBottomrightTextView;

		TextView titleBottomrightTextView;

		LinearLayout tagBottomrightLinearLayout;

		View tagBottomrightViewLine;

		TextView tagBottomrightLiveTrailerTextView;

		TextView tagBottomrightLivePlaybackTextView;

		RelativeLayout videoBottomliveRelativeLayout;

		TextView videoBottomliveTextView;

		ImageView videoTitleliveImageView;

		RelativeLayout videoTitleliveRelativeLayout;

		RelativeLayout rootViewRelativeLayout;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * View references for the movie layout: two rows (top, bottom) of three columns (left, middle,
	 * right). Each column has a poster, title, type, score and description.
	 */
	class HomePageVideoFeedmovieViewHolder {

		LinearLayout videomovieLinearLayout;

		LinearLayout videoTopLinearLayout;

		LinearLayout videoTopLeftLinearLayout;

		LinearLayout videoTopMiddleLinearLayout;

		LinearLayout videoTopRightLinearLayout;

		ImageView movieTopLeftImageView;

		ImageView movieTopMiddleImageView;

		ImageView movieTopRightImageView;

		TextView movieTitleTopLeftTextView;

		TextView movieTitleTopMiddleTextView;

		TextView movieTitleTopRightTextView;

		TextView typeTopLeftTextView;

		TextView typeTopMiddleTextView;

		TextView typeTopRightTextView;

		TextView scoreTopLeftTextView;

		TextView scoreTopMiddleTextView;

		TextView scoreTopRightTextView;

		RelativeLayout descTopLeftRelativeLayout;

		RelativeLayout descTopMiddleRelativeLayout;

		RelativeLayout descTopRightRelativeLayout;

		TextView descTopLeftTextView;

		TextView descTopMiddleTextView;

		TextView descTopRightTextView;

		LinearLayout videoBottomLinearLayout;

		LinearLayout videoBottomLeftLinearLayout;

		LinearLayout videoBottomMiddleLinearLayout;

		LinearLayout videoBottomRightLinearLayout;

		ImageView movieBottomLeftImageView;

		ImageView movieBottomMiddleImageView;

		ImageView movieBottomRightImageView;

		TextView movieTitleBottomLeftTextView;

		TextView movieTitleBottomMiddleTextView;

		TextView movieTitleBottomRightTextView;

		TextView typeBottomLeftTextView;

		TextView typeBottomMiddleTextView;

		TextView typeBottomRightTextView;

		TextView scoreBottomLeftTextView;

		TextView scoreBottomMiddleTextView;

		TextView scoreBottomRightTextView;

		RelativeLayout descBottomLeftRelativeLayout;

		RelativeLayout descBottomMiddleRelativeLayout;

		RelativeLayout descBottomRightRelativeLayout;

		TextView descBottomLeftTextView;

		TextView descBottomMiddleTextView;

		TextView descBottomRightTextView;

		ImageView videoTitlemovieImageView;

		RelativeLayout videoTitlemovieRelativeLayout;

		RelativeLayout videoBottommovieRelativeLayout;

		TextView videoBottommovieTextView;

		RelativeLayout rootViewRelativeLayout;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * View references for the newer user-share layout: four cells, each with a user logo view and
	 * an idol name, plus shared top, center and bottom divider lines.
	 */
	class HomePageVideoFeedusershareNewViewHolder {

		LinearLayout videoTopLinearLayout;

		RelativeLayout videoTopLeftRelativeLayout;

		RelativeLayout videoTopRightRelativeLayout;

		ImageView videoPhotoTopLeftImageView;

		ImageView videoPhotoTopRightImageView;

		TextView videoPlaytotalTopleftTextView;

		ImageView videoPlaytotalTopleftImageView;

		TextView videoPlaytotalTopRightTextView;

		ImageView videoPlaytotalTopRightImageView;

		LinearLayout videoBottomLinearLayout;

		RelativeLayout videoBottomLeftRelativeLayout;

		RelativeLayout videoBottomRightRelativeLayout;

		ImageView videoPhotoBottomLeftImageView;

		ImageView videoPhotoBottomRightImageView;

		TextView videoPlaytotalBottomLeftTextView;

		ImageView videoPlaytotalBottomLeftImageView;

		TextView videoPlaytotalBottomRightTextView;

		ImageView videoPlaytotalBottomRightImageView;

		TextView titleTopLeftTextView;

		TextView titleTopRightTextView;

		TextView titleBottomLeftTextView;

		TextView titleBottomRightTextView;

		TextView idolNameTopLeftTextView;

		TextView idolNameTopRightTextView;

		TextView idolNameBottomLeftTextView;

		TextView idolNameBottomRightTextView;

		LinearLayout tagTopLeftLinearLayout;

		LinearLayout tagTopRightLinearLayout;

		LinearLayout tagBottomLeftLinearLayout;

		LinearLayout tagBottomRightLinearLayout;

		View viewLinecenter;

		View viewLineTop;

		View viewLineBottom;

		View linecenterTopLeftView;

		View linecenterTopRightView;

		View linecenterBottomLeftView;

		View linecenterBottomRightView;

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout viewBottomUsershareRelativeLayout;

		IdolUserLogoview idolUserLogoviewTopLeft;

		IdolUserLogoview idolUserLogoviewTopRight;

		IdolUserLogoview idolUserLogoviewBottomLeft;

		IdolUserLogoview idolUserLogoviewBottomRight;
	}

	/**
	 * View references for the newer idol layout: four cells, each with a cover, play count, title,
	 * tag row, user logo view and idol name.
	 */
	class HomePageVideoFeedIdolNewViewHolder {

		LinearLayout videoTopLinearLayout;

		LinearLayout videoBottomLinearLayout;

		RelativeLayout videoTopLeftRelativeLayout;

		RelativeLayout videoTopRightRelativeLayout;

		RelativeLayout videoBottomLeftRelativeLayout;

		RelativeLayout videoBottomRightRelativeLayout;

		ImageView videoPhotoTopLeftImageView;

		ImageView videoPhotoTopRightImageView;

		ImageView videoPhotoBottomLeftImageView;

		ImageView videoPhotoBottomRightImageView;

		ImageView videoPlaytotalTopRightImageView;

		ImageView videoPlaytotalTopleftImageView;

		ImageView videoPlaytotalBottomRightImageView;

		ImageView videoPlaytotalBottomLeftImageView;

		TextView videoPlaytotalTopRightTextView;

		TextView videoPlaytotalTopleftTextView;

		TextView videoPlaytotalBottomRightTextView;

		TextView videoPlaytotalBottomLeftTextView;

		TextView titleTopLeftTextView;

		TextView titleTopRightTextView;

		TextView titleBottomLeftTextView;

		TextView titleBottomRightTextView;

		LinearLayout tagTopLeftLinearLayout;

		LinearLayout tagTopRightLinearLayout;

		LinearLayout tagBottomLeftLinearLayout;

		LinearLayout tagBottomRightLinearLayout;

		View viewLinecenter;

		View viewLineTop;

		View viewLineBottom;

		View linecenterTopLeftView;

		View linecenterTopRightView;

		View linecenterBottomLeftView;

		View linecenterBottomRightView;

		RelativeLayout rootViewRelativeLayout;

		IdolUserLogoview idolUserLogoviewTopLeft;

		IdolUserLogoview idolUserLogoviewTopRight;

		IdolUserLogoview idolUserLogoviewBottomLeft;

		IdolUserLogoview idolUserLogoviewBottomRight;

		TextView idolNameTopLeftTextView;

		TextView idolNameTopRightTextView;

		TextView idolNameBottomLeftTextView;

		TextView idolNameBottomRightTextView;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are stable only as long as the item order does not
		// change.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Totals 8. BaseAdapter requires getItemViewType to return values from 0 to 7 only. A
		// value outside that range breaks view recycling.
		return 0 + 2 + 2 + 2 + 2;
	}

	private class GlideImageLoader implements VideoImageLoaderInterface {

		/**
		 * Loads pictures into banner slots built by createImageView below.
		 */
		@Override
		public void displayImage(Context context, VideoBannerEntity videoBannerEntity, int position, View imageView) {
			// Ad entries are skipped because their slot is a LinearLayout wrapping the ad view,
			// not an ImageView. The cast below would throw ClassCastException for them.
			if (!videoBannerEntity.isAd) {
				// The placeholder drawable shows until the image at url has loaded.
				GlideManager.loadImgWithPlaceholder(context, videoBannerEntity.url, (ImageView) imageView, R.drawable.idol_photo_loading_default_black40);
			}
		}

		/**
		 * Builds one banner slot: a wrapper around the entry's own ad view for ads, and an empty
		 * ImageView for everything else.
		 */
		@Override
		public View createImageView(Context context, VideoBannerEntity videoBannerEntity) {
			if (videoBannerEntity.isAd) {
				// The wrapper is built from the application context, not the passed one, so it
				// holds no reference to an activity.
				LinearLayout linearLayout = new LinearLayout(IdolApplication.getContext());
				// Detach the ad view from any previous container before reusing it.
				ViewGroup parent = (ViewGroup) videoBannerEntity.adView.getParent();
				// A View can have only one parent. Without this removal, addView below would throw
				// IllegalStateException when the same ad view is placed again.
				if (parent != null) {
					parent.removeView(videoBannerEntity.adView);
				}
				linearLayout.addView(videoBannerEntity.adView);
				return linearLayout;
			}
			ImageView imageView = new ImageView(context);
			// FIT_XY stretches the picture to fill the slot and ignores its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}
	}

}
