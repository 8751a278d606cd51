/*
 * Builds the rows of a list of feed sections for a video tab. The main item list sets how many
 * rows there are and which kind each row is, and each kind draws its cells from its own list,
 * handed in by the constructor or the setters. getView picks the layout and view holder from the
 * item type and reuses the holder kept in a recycled view's tag. It then fills a fixed number of
 * cells from the front of the matching list through one of four bind helpers. The banner row is
 * bound only while needRefresh is true; taps open screens, web jumps or broadcast a tab-page
 * change.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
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
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesLibraryActivityNew;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.listener.OnBannerListener;

/**
 * A ListView calls getCount, getItemViewType and getViewTypeCount to plan rows and recycling, and
 * getView for each visible row. Every read goes to the list fields, so a caller that changes a
 * list, or swaps one through a setter, must call notifyDataSetChanged before the rows are drawn
 * again.
 */
public class MainFragmentMainFeedVideoAdapter extends BaseAdapter{
	private static final String TAG = "MainFragmentMainFeedVideoAdapter";
	/**
	 * Used to inflate rows, load images, send broadcasts and start activities; because it may be
	 * any Context, the activities started from it get FLAG_ACTIVITY_NEW_TASK.
	 */
	private Context context = null;
	/**
	 * Only handed to adJump when an idol cell or a plain banner with a link is tapped.
	 */
	private Activity activity;
    private MainFragmentMainFeedVideo mainFragmentMainFeedVideo;
	/**
	 * Passed to each user logo view when a user share cell is bound; a change affects only cells
	 * bound after it.
	 */
	private boolean isBusy = false;
	private HttpClient idolNewHttpsClient;
	private ImageManager imageManager;
	/**
	 * Stored and returned by its accessors only; no binding code in this adapter reads it.
	 */
	private String sysTime;
	/**
	 * Pixel width of the default display, read once in the constructor; bindBanner derives the
	 * carousel height and the ad render size from it.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	/**
	 * Starts true so the first banner row binds its carousel; getView clears it after binding and
	 * sets it again whenever it inflates a new banner row.
	 */
	private boolean needRefresh = true;
    //显示的所有item数据的list
    private ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayList = new ArrayList<HomePageMainFeedVideoMainItem>();
    /**
     * Banner entities for the carousel, plain banners and ads alike; the page and click listeners
     * index this field when they fire, not the list the carousel was given.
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
    /**
     * Live rooms for the live-new section; bindLiveCell reads this field directly rather than
     * taking a list argument.
     */
    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    private ArrayList<StarPlanVideoDetailResponse> idolusershareArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Items of the idol section, bound by bindIdolCell into at most four cells.
     */
    private ArrayList<HomePageMainFeedVideoIdolItem> idolVideoArrayList = new ArrayList<HomePageMainFeedVideoIdolItem>();

    private RestHttpUtil restHttpUtil;

	private ViewPagerIndicator viewPagerIndicator;
	private ViewPager viewPager;

	private int frame_num;

	private TextView typeTextView;
	private TextView textTextView;
	private static final int TIMER_SHEDULE_DELAY = 5800;
	/**
	 * Handed to the carousel as its delay time each time the banner row is bound.
	 */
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
		// The lists are kept as references, not copies, so changes the caller later makes to them
		// show up here at the next getView.
		this.context = context;
		this.activity = activity;
		this.mainFragmentMainFeedVideo = mainFragmentMainFeedVideo;
		this.homePageMainFeedVideoMainArrayList = homePageMainFeedVideoMainArrayList;
		this.quanziHuatiLunbotuArrayList = quanziHuatiLunbotuArrayList;
		this.starPlanVideoDetailResponseVideorecommendArrayList = starPlanVideoDetailResponseVideorecommendArrayList;
		this.starPlanVideoDetailResponseVideomvArrayList = starPlanVideoDetailResponseVideomvArrayList;
		this.starPlanVideoDetailResponseVideoliveArrayList = starPlanVideoDetailResponseVideoliveArrayList;
		this.starPlanVideoDetailResponseVideomovieArrayList = starPlanVideoDetailResponseVideomovieArrayList;
		this.idolLiveArrayList = idolLiveArrayList;
		this.idolusershareArrayList = idolusershareArrayList;
		this.idolVideoArrayList = idolVideoArrayList;
		// The web view user agent is given to the HTTPS client built below and logged.
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
		// The default display is read once here; its size is not read again, so later carousel
		// binds keep using these numbers.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density  = metrics.density;
		// Display.getWidth and getHeight give the size in pixels, not in density-independent
		// units.
		deviceWidth = display.getWidth();
		deviceHeight  = display.getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}
	public boolean isBusy() {
		return isBusy;
	}
	/**
	 * Only cells bound after this call see the new value, since it is read when initViewData is
	 * called on each user logo view.
	 */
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
	/**
	 * A new banner list reaches the carousel only after this is set true and the banner row is
	 * drawn again, because getView skips bindBanner while it is false.
	 */
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
	
	public ArrayList<HomePageMainFeedVideoMainItem> getHomePageMainFeedVideoMainArrayList() {
		return homePageMainFeedVideoMainArrayList;
	}
	/**
	 * Replaces the row list itself, so the row count and the kind of each row change at the next
	 * layout pass.
	 */
	public void setHomePageMainFeedVideoMainArrayList(
            ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayList) {
		this.homePageMainFeedVideoMainArrayList = homePageMainFeedVideoMainArrayList;
	}
	public ArrayList<VideoBannerEntity> getQuanziHuatiLunbotuArrayList() {
		return quanziHuatiLunbotuArrayList;
	}
	/**
	 * The carousel keeps the banners it was given until it is bound again, while its listeners
	 * already look up positions in the list set here; setting needRefresh true rebinds it on the
	 * next draw.
	 */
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
	/**
	 * bindLiveCell reads the field on every bind, so the live-new row shows the new list from its
	 * next getView.
	 */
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
	/**
	 * The idol row reads this list at each bind, so the new entries appear once the row is drawn
	 * again.
	 */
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
	/**
	 * bindMovieCell and the movie row visibility checks both read this field, so they switch to
	 * the new list together.
	 */
	public void setStarPlanVideoDetailResponseVideomovieArrayList(
            ArrayList<GetHotMoviesDetailResponse> starPlanVideoDetailResponseVideomovieArrayList) {
		this.starPlanVideoDetailResponseVideomovieArrayList = starPlanVideoDetailResponseVideomovieArrayList;
	}

	@Override
	public int getCount() {
		// A null main list counts as an empty feed, so the ListView shows no rows.
		if (homePageMainFeedVideoMainArrayList != null) {
			return homePageMainFeedVideoMainArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a position past the end instead of throwing.
		if (homePageMainFeedVideoMainArrayList != null && position < (homePageMainFeedVideoMainArrayList.size())) {
			return homePageMainFeedVideoMainArrayList.get(position);
		} else {
			return null;
		}
	}

	
	@Override
	public int getItemViewType(int position) {
		// Out-of-range positions fall back to the BaseAdapter default type, which is 0.
		if (homePageMainFeedVideoMainArrayList != null && position < (homePageMainFeedVideoMainArrayList.size())) {
			return homePageMainFeedVideoMainArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}


	/**
	 * Builds the row of each feed section. A section row shows the first entries of its own list
	 * (the banner list, the recommended, live, user share, idol, live-room and movie lists).
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Each case inflates its layout only when no recycled view is given; a recycled view comes
		// from a row of the same type, so the tag cast back to that case's holder class matches.
		switch (getItemViewType(position)) {
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_LUNBOTU: {
				QuanziHuatiBannerViewHolder banner;
				// A null view means the ListView has no recycled banner row to offer, so the
				// layout is inflated and its holder stored as the tag.
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_viewpager, null);
					banner = new QuanziHuatiBannerViewHolder();
					banner.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					banner.viewPagerLinearLayout = (LinearLayout) view.findViewById(R.id.ll_viewpager);
					banner.videoBanner = (VideoBanner) view.findViewById(R.id.banner);
					view.setTag(banner);
					// A freshly inflated carousel has no banners yet, so the flag is forced on to
					// bind it below even if an earlier banner row already cleared it.
					needRefresh = true;
				} else {
					banner = (QuanziHuatiBannerViewHolder) view.getTag();
				}
				// the carousel is set up again only when the owner has new banners for it
				if (needRefresh) {
					bindBanner(banner);
					// Cleared so that scrolling the banner row back into view, which calls getView
					// again with its recycled view, does not restart the carousel.
					needRefresh = false;
				}
				break;
			}
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_RECOMMEND: {
				HomePageVideoFeedrecommendViewHolder recommend;
				// The view lookups run once per inflated row; later binds reuse the holder from
				// the tag.
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_list_item_grid, null);
					recommend = new HomePageVideoFeedrecommendViewHolder();
					recommend.videoTitlerecommendRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_title);
					recommend.videoBottomrecommendRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom);
					recommend.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					recommend.videoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_left);
					recommend.videoPhotoTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_left);
					recommend.videoPlaytotalTopLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_left);
					recommend.titleTopLeftTextView = (TextView) view.findViewById(R.id.tv_title_top_left);
					recommend.idolNameTopLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_top_left);
					recommend.videoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_right);
					recommend.videoPhotoTopRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_right);
					recommend.videoPlaytotalTopRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_right);
					recommend.titleTopRightTextView = (TextView) view.findViewById(R.id.tv_title_top_right);
					recommend.idolNameTopRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_top_right);
					recommend.videoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_middle);
					recommend.videoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_middle_left);
					recommend.videoPhotoMiddleLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_middle_left);
					recommend.videoPlaytotalMiddleLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_middle_left);
					recommend.titleMiddleLeftTextView = (TextView) view.findViewById(R.id.tv_title_middle_left);
					recommend.idolNameMiddleLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_middle_left);
					recommend.videoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_middle_right);
					recommend.videoPhotoMiddleRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_middle_right);
					recommend.videoPlaytotalMiddleRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_middle_right);
					recommend.titleMiddleRightTextView = (TextView) view.findViewById(R.id.tv_title_middle_right);
					recommend.idolNameMiddleRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_middle_right);
					recommend.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					recommend.videoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_left);
					recommend.videoPhotoBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_left);
					recommend.videoPlaytotalBottomLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_left);
					recommend.titleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_title_bottom_left);
					recommend.idolNameBottomLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_bottom_left);
					recommend.videoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_right);
					recommend.videoPhotoBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_right);
					recommend.videoPlaytotalBottomRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_right);
					recommend.titleBottomRightTextView = (TextView) view.findViewById(R.id.tv_title_bottom_right);
					recommend.idolNameBottomRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_bottom_right);
					view.setTag(recommend);
				} else {
					recommend = (HomePageVideoFeedrecommendViewHolder) view.getTag();
				}
				// Six cells take indexes 0 to 5 of the recommended list, two per row; a cell
				// without an entry turns INVISIBLE so its neighbour keeps its half of the row.
				bindVideoCell(recommend.videoTopLeftRelativeLayout, recommend.videoPhotoTopLeftImageView, recommend.titleTopLeftTextView, recommend.videoPlaytotalTopLeftTextView, recommend.idolNameTopLeftTextView, null, starPlanVideoDetailResponseVideorecommendArrayList, 0);
				bindVideoCell(recommend.videoTopRightRelativeLayout, recommend.videoPhotoTopRightImageView, recommend.titleTopRightTextView, recommend.videoPlaytotalTopRightTextView, recommend.idolNameTopRightTextView, null, starPlanVideoDetailResponseVideorecommendArrayList, 1);
				// Each row shows only when its first index exists: with 3 entries the top row
				// shows cells 0 and 1, the middle row shows cell 2 with cell 3 invisible, and the
				// bottom row is gone because 3 is not above 4.
				recommend.videoTopLinearLayout.setVisibility(starPlanVideoDetailResponseVideorecommendArrayList.size() > 0 ? View.VISIBLE : View.GONE);
				bindVideoCell(recommend.videoMiddleLeftRelativeLayout, recommend.videoPhotoMiddleLeftImageView, recommend.titleMiddleLeftTextView, recommend.videoPlaytotalMiddleLeftTextView, recommend.idolNameMiddleLeftTextView, null, starPlanVideoDetailResponseVideorecommendArrayList, 2);
				bindVideoCell(recommend.videoMiddleRightRelativeLayout, recommend.videoPhotoMiddleRightImageView, recommend.titleMiddleRightTextView, recommend.videoPlaytotalMiddleRightTextView, recommend.idolNameMiddleRightTextView, null, starPlanVideoDetailResponseVideorecommendArrayList, 3);
				recommend.videoMiddleLinearLayout.setVisibility(starPlanVideoDetailResponseVideorecommendArrayList.size() > 2 ? View.VISIBLE : View.GONE);
				bindVideoCell(recommend.videoBottomLeftRelativeLayout, recommend.videoPhotoBottomLeftImageView, recommend.titleBottomLeftTextView, recommend.videoPlaytotalBottomLeftTextView, recommend.idolNameBottomLeftTextView, null, starPlanVideoDetailResponseVideorecommendArrayList, 4);
				bindVideoCell(recommend.videoBottomRightRelativeLayout, recommend.videoPhotoBottomRightImageView, recommend.titleBottomRightTextView, recommend.videoPlaytotalBottomRightTextView, recommend.idolNameBottomRightTextView, null, starPlanVideoDetailResponseVideorecommendArrayList, 5);
				recommend.videoBottomLinearLayout.setVisibility(starPlanVideoDetailResponseVideorecommendArrayList.size() > 4 ? View.VISIBLE : View.GONE);
				// The bottom bar of the grid layout is hidden on every bind of the recommended
				// row.
				recommend.videoBottomrecommendRelativeLayout.setVisibility(View.GONE);
				break;
			}
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_LIVE: {
				HomePageVideoFeedliveViewHolder live;
				if (view == null) {
					// Reuses the grid layout of the recommended row with only its top and bottom
					// rows, which gives four cells.
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_list_item_grid, null);
					live = new HomePageVideoFeedliveViewHolder();
					live.videoTitleliveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_title);
					live.videoBottomliveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom);
					// Hidden once at inflate time; a recycled view of this type keeps the hidden
					// middle row, so the bind below never touches it.
					view.findViewById(R.id.ll_video_middle).setVisibility(View.GONE);
					live.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					live.videoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_left);
					live.videoPhotoTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_left);
					live.videoPlaytotalTopLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_left);
					live.titleTopLeftTextView = (TextView) view.findViewById(R.id.tv_title_top_left);
					live.videoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_right);
					live.videoPhotoTopRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_right);
					live.videoPlaytotalTopRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_right);
					live.titleTopRightTextView = (TextView) view.findViewById(R.id.tv_title_top_right);
					live.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					live.videoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_left);
					live.videoPhotoBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_left);
					live.videoPlaytotalBottomLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_left);
					live.titleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_title_bottom_left);
					live.videoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_right);
					live.videoPhotoBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_right);
					live.videoPlaytotalBottomRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_right);
					live.titleBottomRightTextView = (TextView) view.findViewById(R.id.tv_title_bottom_right);
					view.setTag(live);
				} else {
					live = (HomePageVideoFeedliveViewHolder) view.getTag();
				}
				// The live grid passes null for the name and logo views, which makes bindVideoCell
				// skip both; indexes 0 and 1 go to the top row and 2 and 3 to the bottom row.
				bindVideoCell(live.videoTopLeftRelativeLayout, live.videoPhotoTopLeftImageView, live.titleTopLeftTextView, live.videoPlaytotalTopLeftTextView, null, null, starPlanVideoDetailResponseVideoliveArrayList, 0);
				bindVideoCell(live.videoTopRightRelativeLayout, live.videoPhotoTopRightImageView, live.titleTopRightTextView, live.videoPlaytotalTopRightTextView, null, null, starPlanVideoDetailResponseVideoliveArrayList, 1);
				live.videoTopLinearLayout.setVisibility(starPlanVideoDetailResponseVideoliveArrayList.size() > 0 ? View.VISIBLE : View.GONE);
				bindVideoCell(live.videoBottomLeftRelativeLayout, live.videoPhotoBottomLeftImageView, live.titleBottomLeftTextView, live.videoPlaytotalBottomLeftTextView, null, null, starPlanVideoDetailResponseVideoliveArrayList, 2);
				bindVideoCell(live.videoBottomRightRelativeLayout, live.videoPhotoBottomRightImageView, live.titleBottomRightTextView, live.videoPlaytotalBottomRightTextView, null, null, starPlanVideoDetailResponseVideoliveArrayList, 3);
				// The bottom row needs at least three entries; with exactly three its right cell
				// stays invisible.
				live.videoBottomLinearLayout.setVisibility(starPlanVideoDetailResponseVideoliveArrayList.size() > 2 ? View.VISIBLE : View.GONE);
				// The bottom bar of this row is hidden on every bind.
				live.videoBottomliveRelativeLayout.setVisibility(View.GONE);
				break;
			}
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_USER_SHARE_NEW: {
				HomePageVideoFeedusershareNewViewHolder usershare;
				if (view == null) {
					// Same grid layout as the recommended row minus the middle row, with a user
					// logo view in each cell.
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_list_item_grid, null);
					usershare = new HomePageVideoFeedusershareNewViewHolder();
					usershare.viewBottomUsershareRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom);
					view.findViewById(R.id.ll_video_middle).setVisibility(View.GONE);
					usershare.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					usershare.videoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_left);
					usershare.videoPhotoTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_left);
					usershare.videoPlaytotalTopleftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_left);
					usershare.titleTopLeftTextView = (TextView) view.findViewById(R.id.tv_title_top_left);
					usershare.idolNameTopLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_top_left);
					usershare.idolUserLogoviewTopLeft = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_top_left);
					usershare.videoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_right);
					usershare.videoPhotoTopRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_right);
					usershare.videoPlaytotalTopRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_right);
					usershare.titleTopRightTextView = (TextView) view.findViewById(R.id.tv_title_top_right);
					usershare.idolNameTopRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_top_right);
					usershare.idolUserLogoviewTopRight = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_top_right);
					usershare.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					usershare.videoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_left);
					usershare.videoPhotoBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_left);
					usershare.videoPlaytotalBottomLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_left);
					usershare.titleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_title_bottom_left);
					usershare.idolNameBottomLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_bottom_left);
					usershare.idolUserLogoviewBottomLeft = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_bottom_left);
					usershare.videoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_right);
					usershare.videoPhotoBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_right);
					usershare.videoPlaytotalBottomRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_right);
					usershare.titleBottomRightTextView = (TextView) view.findViewById(R.id.tv_title_bottom_right);
					usershare.idolNameBottomRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_bottom_right);
					usershare.idolUserLogoviewBottomRight = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_bottom_right);
					view.setTag(usershare);
				} else {
					usershare = (HomePageVideoFeedusershareNewViewHolder) view.getTag();
				}
				// All four cells pass their logo view, so the collector of each shared video is
				// drawn when the entry has one.
				bindVideoCell(usershare.videoTopLeftRelativeLayout, usershare.videoPhotoTopLeftImageView, usershare.titleTopLeftTextView, usershare.videoPlaytotalTopleftTextView, usershare.idolNameTopLeftTextView, usershare.idolUserLogoviewTopLeft, idolusershareArrayList, 0);
				bindVideoCell(usershare.videoTopRightRelativeLayout, usershare.videoPhotoTopRightImageView, usershare.titleTopRightTextView, usershare.videoPlaytotalTopRightTextView, usershare.idolNameTopRightTextView, usershare.idolUserLogoviewTopRight, idolusershareArrayList, 1);
				usershare.videoTopLinearLayout.setVisibility(idolusershareArrayList.size() > 0 ? View.VISIBLE : View.GONE);
				bindVideoCell(usershare.videoBottomLeftRelativeLayout, usershare.videoPhotoBottomLeftImageView, usershare.titleBottomLeftTextView, usershare.videoPlaytotalBottomLeftTextView, usershare.idolNameBottomLeftTextView, usershare.idolUserLogoviewBottomLeft, idolusershareArrayList, 2);
				bindVideoCell(usershare.videoBottomRightRelativeLayout, usershare.videoPhotoBottomRightImageView, usershare.titleBottomRightTextView, usershare.videoPlaytotalBottomRightTextView, usershare.idolNameBottomRightTextView, usershare.idolUserLogoviewBottomRight, idolusershareArrayList, 3);
				usershare.videoBottomLinearLayout.setVisibility(idolusershareArrayList.size() > 2 ? View.VISIBLE : View.GONE);
				// A new listener replaces the old one on each bind; a tap on the bottom bar asks
				// for tab page 2 through showFeedMainPage.
				usershare.viewBottomUsershareRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showFeedMainPage(2);
					}
				});
				break;
			}
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_IDOL: {
				HomePageVideoFeedIdolNewViewHolder idol;
				if (view == null) {
					// The idol grid hides both the bottom bar and the middle row when it is
					// inflated, leaving two rows of two cells.
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_list_item_grid, null);
					idol = new HomePageVideoFeedIdolNewViewHolder();
					idol.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					view.findViewById(R.id.rl_video_bottom).setVisibility(View.GONE);
					view.findViewById(R.id.ll_video_middle).setVisibility(View.GONE);
					idol.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					idol.videoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_left);
					idol.videoPhotoTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_left);
					idol.videoPlaytotalTopleftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_left);
					idol.titleTopLeftTextView = (TextView) view.findViewById(R.id.tv_title_top_left);
					idol.idolNameTopLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_top_left);
					idol.idolUserLogoviewTopLeft = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_top_left);
					idol.videoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_right);
					idol.videoPhotoTopRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_right);
					idol.videoPlaytotalTopRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_top_right);
					idol.titleTopRightTextView = (TextView) view.findViewById(R.id.tv_title_top_right);
					idol.idolNameTopRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_top_right);
					idol.idolUserLogoviewTopRight = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_top_right);
					idol.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					idol.videoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_left);
					idol.videoPhotoBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_left);
					idol.videoPlaytotalBottomLeftTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_left);
					idol.titleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_title_bottom_left);
					idol.idolNameBottomLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_bottom_left);
					idol.idolUserLogoviewBottomLeft = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_bottom_left);
					idol.videoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_right);
					idol.videoPhotoBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_right);
					idol.videoPlaytotalBottomRightTextView = (TextView) view.findViewById(R.id.tv_video_playtotal_bottom_right);
					idol.titleBottomRightTextView = (TextView) view.findViewById(R.id.tv_title_bottom_right);
					idol.idolNameBottomRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_bottom_right);
					idol.idolUserLogoviewBottomRight = (IdolUserLogoview) view.findViewById(R.id.idol_user_logoview_bottom_right);
					view.setTag(idol);
				} else {
					idol = (HomePageVideoFeedIdolNewViewHolder) view.getTag();
				}
				// bindIdolCell sets the name text and the logo visibility without null checks, so
				// every view passed here must exist in the layout.
				bindIdolCell(idol.videoTopLeftRelativeLayout, idol.videoPhotoTopLeftImageView, idol.titleTopLeftTextView, idol.videoPlaytotalTopleftTextView, idol.idolNameTopLeftTextView, idol.idolUserLogoviewTopLeft, idolVideoArrayList, 0);
				bindIdolCell(idol.videoTopRightRelativeLayout, idol.videoPhotoTopRightImageView, idol.titleTopRightTextView, idol.videoPlaytotalTopRightTextView, idol.idolNameTopRightTextView, idol.idolUserLogoviewTopRight, idolVideoArrayList, 1);
				idol.videoTopLinearLayout.setVisibility(idolVideoArrayList.size() > 0 ? View.VISIBLE : View.GONE);
				bindIdolCell(idol.videoBottomLeftRelativeLayout, idol.videoPhotoBottomLeftImageView, idol.titleBottomLeftTextView, idol.videoPlaytotalBottomLeftTextView, idol.idolNameBottomLeftTextView, idol.idolUserLogoviewBottomLeft, idolVideoArrayList, 2);
				bindIdolCell(idol.videoBottomRightRelativeLayout, idol.videoPhotoBottomRightImageView, idol.titleBottomRightTextView, idol.videoPlaytotalBottomRightTextView, idol.idolNameBottomRightTextView, idol.idolUserLogoviewBottomRight, idolVideoArrayList, 3);
				idol.videoBottomLinearLayout.setVisibility(idolVideoArrayList.size() > 2 ? View.VISIBLE : View.GONE);
				break;
			}
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_LIVE_NEW: {
				HomePageVideoFeedliveNewViewHolder liveNew;
				if (view == null) {
					// The live-new row has its own layout whose cells carry state tags and a pay
					// mark in place of a play count.
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_on_live_list_item, null);
					liveNew = new HomePageVideoFeedliveNewViewHolder();
					liveNew.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					liveNew.videoTitleliveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_title_live);
					liveNew.videoBottomliveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_live);
					liveNew.videoBottomliveTextView = (TextView) view.findViewById(R.id.tv_video_bottom_live);
					view.findViewById(R.id.ll_video_middle).setVisibility(View.GONE);
					liveNew.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					liveNew.videoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_left);
					liveNew.videoPhotoTopleftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_left);
					liveNew.titleTopleftTextView = (TextView) view.findViewById(R.id.tv_title_top_left);
					liveNew.tagTopleftOnlineNumTextView = (TextView) view.findViewById(R.id.tv_online_num_tag_top_left);
					liveNew.tagTopleftLiveOnTextView = (TextView) view.findViewById(R.id.tv_tag_top_left_live_on);
					liveNew.tagTopleftLiveTrailerTextView = (TextView) view.findViewById(R.id.tv_tag_top_left_live_trailer);
					liveNew.tagTopleftLivePlaybackTextView = (TextView) view.findViewById(R.id.tv_tag_top_left_live_playback);
					liveNew.tagTopleftLivePayImageView = (ImageView) view.findViewById(R.id.imgv_tag_top_left_live_pay);
					liveNew.videoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_right);
					liveNew.videoPhotoToprightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_top_right);
					liveNew.titleToprightTextView = (TextView) view.findViewById(R.id.tv_title_top_right);
					liveNew.tagToprightOnlineNumTextView = (TextView) view.findViewById(R.id.tv_online_num_tag_top_right);
					liveNew.tagToprightLiveOnTextView = (TextView) view.findViewById(R.id.tv_tag_top_right_live_on);
					liveNew.tagToprightLiveTrailerTextView = (TextView) view.findViewById(R.id.tv_tag_top_right_live_trailer);
					liveNew.tagToprightLivePlaybackTextView = (TextView) view.findViewById(R.id.tv_tag_top_right_live_playback);
					liveNew.tagToprightLivePayImageView = (ImageView) view.findViewById(R.id.imgv_tag_top_right_live_pay);
					liveNew.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					liveNew.videoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_left);
					liveNew.videoPhotoBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_left);
					liveNew.titleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_title_bottom_left);
					liveNew.tagBottomLeftOnlineNumTextView = (TextView) view.findViewById(R.id.tv_online_num_tag_bottom_left);
					liveNew.tagBottomLeftLiveOnTextView = (TextView) view.findViewById(R.id.tv_tag_bottom_left_live_on);
					liveNew.tagBottomLeftLiveTrailerTextView = (TextView) view.findViewById(R.id.tv_tag_bottom_left_live_trailer);
					liveNew.tagBottomLeftLivePlaybackTextView = (TextView) view.findViewById(R.id.tv_tag_bottom_left_live_playback);
					liveNew.tagBottomLeftLivePayImageView = (ImageView) view.findViewById(R.id.imgv_tag_bottom_left_live_pay);
					liveNew.videoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_right);
					liveNew.videoPhotoBottomrightImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_bottom_right);
					liveNew.titleBottomrightTextView = (TextView) view.findViewById(R.id.tv_title_bottom_right);
					liveNew.tagBottomrightOnlineNumTextView = (TextView) view.findViewById(R.id.tv_online_num_tag_bottom_right);
					liveNew.tagBottomrightLiveOnTextView = (TextView) view.findViewById(R.id.tv_tag_bottom_right_live_on);
					liveNew.tagBottomrightLiveTrailerTextView = (TextView) view.findViewById(R.id.tv_tag_bottom_right_live_trailer);
					liveNew.tagBottomrightLivePlaybackTextView = (TextView) view.findViewById(R.id.tv_tag_bottom_right_live_playback);
					liveNew.tagBottomrightLivePayImageView = (ImageView) view.findViewById(R.id.imgv_tag_bottom_right_live_pay);
					view.setTag(liveNew);
				} else {
					liveNew = (HomePageVideoFeedliveNewViewHolder) view.getTag();
				}
				// bindLiveCell takes no list argument; it reads indexes 0 to 3 of
				// idolLiveArrayList.
				bindLiveCell(liveNew.videoTopLeftRelativeLayout, liveNew.videoPhotoTopleftImageView, liveNew.titleTopleftTextView, liveNew.tagTopleftOnlineNumTextView, liveNew.tagTopleftLiveOnTextView, liveNew.tagTopleftLiveTrailerTextView, liveNew.tagTopleftLivePlaybackTextView, liveNew.tagTopleftLivePayImageView, 0);
				bindLiveCell(liveNew.videoTopRightRelativeLayout, liveNew.videoPhotoToprightImageView, liveNew.titleToprightTextView, liveNew.tagToprightOnlineNumTextView, liveNew.tagToprightLiveOnTextView, liveNew.tagToprightLiveTrailerTextView, liveNew.tagToprightLivePlaybackTextView, liveNew.tagToprightLivePayImageView, 1);
				liveNew.videoTopLinearLayout.setVisibility(idolLiveArrayList.size() > 0 ? View.VISIBLE : View.GONE);
				bindLiveCell(liveNew.videoBottomLeftRelativeLayout, liveNew.videoPhotoBottomLeftImageView, liveNew.titleBottomLeftTextView, liveNew.tagBottomLeftOnlineNumTextView, liveNew.tagBottomLeftLiveOnTextView, liveNew.tagBottomLeftLiveTrailerTextView, liveNew.tagBottomLeftLivePlaybackTextView, liveNew.tagBottomLeftLivePayImageView, 2);
				bindLiveCell(liveNew.videoBottomRightRelativeLayout, liveNew.videoPhotoBottomrightImageView, liveNew.titleBottomrightTextView, liveNew.tagBottomrightOnlineNumTextView, liveNew.tagBottomrightLiveOnTextView, liveNew.tagBottomrightLiveTrailerTextView, liveNew.tagBottomrightLivePlaybackTextView, liveNew.tagBottomrightLivePayImageView, 3);
				liveNew.videoBottomLinearLayout.setVisibility(idolLiveArrayList.size() > 2 ? View.VISIBLE : View.GONE);
				// A tap on the bottom bar asks for tab page 1 through showFeedMainPage.
				liveNew.videoBottomliveRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showFeedMainPage(1);
					}
				});
				break;
			}
			case HomePageMainFeedVideoMainItem.ITEM_MAIN_TYPE_MOVIE: {
				HomePageVideoFeedmovieViewHolder movie;
				if (view == null) {
					// The movie row uses a layout with two rows of three cells and its own bottom
					// bar.
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_video_recommend, null);
					movie = new HomePageVideoFeedmovieViewHolder();
					movie.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					movie.videomovieLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_movie);
					movie.videoTitlemovieRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_title_movie);
					movie.videoBottommovieRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_movie);
					movie.videoBottommovieTextView = (TextView) view.findViewById(R.id.tv_video_bottom_movie);
					movie.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					movie.videoTopLeftLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top_left);
					movie.movieTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_movie_top_left);
					movie.movieTitleTopLeftTextView = (TextView) view.findViewById(R.id.tv_movie_title_top_left);
					movie.typeTopLeftTextView = (TextView) view.findViewById(R.id.tv_type_top_left);
					movie.scoreTopLeftTextView = (TextView) view.findViewById(R.id.tv_score_top_left);
					movie.descTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_top_left);
					movie.descTopLeftTextView = (TextView) view.findViewById(R.id.tv_desc_top_left);
					movie.videoTopMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top_middle);
					movie.movieTopMiddleImageView = (ImageView) view.findViewById(R.id.imgv_movie_top_middle);
					movie.movieTitleTopMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_top_middle);
					movie.typeTopMiddleTextView = (TextView) view.findViewById(R.id.tv_type_top_middle);
					movie.scoreTopMiddleTextView = (TextView) view.findViewById(R.id.tv_score_top_middle);
					movie.descTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_top_middle);
					movie.descTopMiddleTextView = (TextView) view.findViewById(R.id.tv_desc_top_middle);
					movie.videoTopRightLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top_right);
					movie.movieTopRightImageView = (ImageView) view.findViewById(R.id.imgv_movie_top_right);
					movie.movieTitleTopRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_top_right);
					movie.typeTopRightTextView = (TextView) view.findViewById(R.id.tv_type_top_right);
					movie.scoreTopRightTextView = (TextView) view.findViewById(R.id.tv_score_top_right);
					movie.descTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_top_right);
					movie.descTopRightTextView = (TextView) view.findViewById(R.id.tv_desc_top_right);
					movie.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					movie.videoBottomLeftLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom_left);
					movie.movieBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_movie_bottom_left);
					movie.movieTitleBottomLeftTextView = (TextView) view.findViewById(R.id.tv_movie_title_bottom_left);
					movie.typeBottomLeftTextView = (TextView) view.findViewById(R.id.tv_type_bottom_left);
					movie.scoreBottomLeftTextView = (TextView) view.findViewById(R.id.tv_score_bottom_left);
					movie.descBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_bottom_left);
					movie.descBottomLeftTextView = (TextView) view.findViewById(R.id.tv_desc_bottom_left);
					movie.videoBottomMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom_middle);
					movie.movieBottomMiddleImageView = (ImageView) view.findViewById(R.id.imgv_movie_bottom_middle);
					movie.movieTitleBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_bottom_middle);
					movie.typeBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_type_bottom_middle);
					movie.scoreBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_score_bottom_middle);
					movie.descBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_bottom_middle);
					movie.descBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_desc_bottom_middle);
					movie.videoBottomRightLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom_right);
					movie.movieBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_movie_bottom_right);
					movie.movieTitleBottomRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_bottom_right);
					movie.typeBottomRightTextView = (TextView) view.findViewById(R.id.tv_type_bottom_right);
					movie.scoreBottomRightTextView = (TextView) view.findViewById(R.id.tv_score_bottom_right);
					movie.descBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_bottom_right);
					movie.descBottomRightTextView = (TextView) view.findViewById(R.id.tv_desc_bottom_right);
					view.setTag(movie);
				} else {
					movie = (HomePageVideoFeedmovieViewHolder) view.getTag();
				}
				// Indexes 0 to 2 fill the top row and 3 to 5 the bottom row; bindMovieCell reads
				// the movie list field itself.
				bindMovieCell(movie.videoTopLeftLinearLayout, movie.movieTopLeftImageView, movie.movieTitleTopLeftTextView, movie.typeTopLeftTextView, movie.scoreTopLeftTextView, movie.descTopLeftRelativeLayout, movie.descTopLeftTextView, 0);
				bindMovieCell(movie.videoTopMiddleLinearLayout, movie.movieTopMiddleImageView, movie.movieTitleTopMiddleTextView, movie.typeTopMiddleTextView, movie.scoreTopMiddleTextView, movie.descTopMiddleRelativeLayout, movie.descTopMiddleTextView, 1);
				bindMovieCell(movie.videoTopRightLinearLayout, movie.movieTopRightImageView, movie.movieTitleTopRightTextView, movie.typeTopRightTextView, movie.scoreTopRightTextView, movie.descTopRightRelativeLayout, movie.descTopRightTextView, 2);
				movie.videoTopLinearLayout.setVisibility(starPlanVideoDetailResponseVideomovieArrayList.size() > 0 ? View.VISIBLE : View.GONE);
				bindMovieCell(movie.videoBottomLeftLinearLayout, movie.movieBottomLeftImageView, movie.movieTitleBottomLeftTextView, movie.typeBottomLeftTextView, movie.scoreBottomLeftTextView, movie.descBottomLeftRelativeLayout, movie.descBottomLeftTextView, 3);
				bindMovieCell(movie.videoBottomMiddleLinearLayout, movie.movieBottomMiddleImageView, movie.movieTitleBottomMiddleTextView, movie.typeBottomMiddleTextView, movie.scoreBottomMiddleTextView, movie.descBottomMiddleRelativeLayout, movie.descBottomMiddleTextView, 4);
				bindMovieCell(movie.videoBottomRightLinearLayout, movie.movieBottomRightImageView, movie.movieTitleBottomRightTextView, movie.typeBottomRightTextView, movie.scoreBottomRightTextView, movie.descBottomRightRelativeLayout, movie.descBottomRightTextView, 5);
				// The bottom row needs a fourth entry: with 4 movies it shows cell 3 and leaves
				// cells 4 and 5 invisible, with 3 movies it is gone.
				movie.videoBottomLinearLayout.setVisibility(starPlanVideoDetailResponseVideomovieArrayList.size() > 3 ? View.VISIBLE : View.GONE);
				// "more" opens the movie library
				movie.videoBottommovieRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// FLAG_ACTIVITY_NEW_TASK is set because context is not known to be an
						// Activity, and starting an activity from a non-Activity context requires
						// that flag.
						Intent intent = new Intent();
						intent.setClass(context, IdolMoviesLibraryActivityNew.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
				break;
			}
			// Any other type leaves the given view untouched, so the returned view is whatever the
			// ListView passed in.
			default:
				break;
		}
		return view;
	}

	/** Sets the carousel up with the current banner list; its height follows the screen width. */
	private void bindBanner(QuanziHuatiBannerViewHolder holder) {
		// Held in finals because the page listener below renders ads at this size long after
		// bindBanner returns.
		final int width = deviceWidth;
		// The cast truncates: a width of 1000 pixels gives 1000 / 2.1818182468414307 = 458.33, so
		// the height is 458.
		final int height = (int) (width / 2.1818182468414307);
		ViewGroup.LayoutParams layoutParams = holder.viewPagerLinearLayout.getLayoutParams();
		// A container without layout params keeps its own size; only present params are resized
		// and set back.
		if (layoutParams != null) {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = height;
			holder.viewPagerLinearLayout.setLayoutParams(layoutParams);
		}
		// A new loader is set on each bind; it loads plain banners through GlideManager and wraps
		// ad views in a container.
		holder.videoBanner.setImageLoader(new GlideImageLoader());
		// The carousel receives the current list object, while the listeners below read the field
		// again whenever they fire.
		holder.videoBanner.setBanners(quanziHuatiLunbotuArrayList);
		holder.videoBanner.setShowAd(true);
		// The gravity and style numbers are passed as they are to VideoBanner, which defines what
		// they mean.
		holder.videoBanner.setIndicatorGravity(5);
		holder.videoBanner.setBannerStyle(4);
		holder.videoBanner.setDelayTime(TIMER_SHEDULE_PERIOD);
		holder.videoBanner.setBannerAnimation(Transformer.Default);
		holder.videoBanner.start();
		holder.videoBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position, View view) {
				// checkNet is called with the application context at tap time; when it returns
				// false only a toast with the network error string appears.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					handleBannerClick(position, view);
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		holder.videoBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Guards against a null list and positions past its end, which can occur if the
				// field was swapped for a shorter list after the carousel was bound.
				if (quanziHuatiLunbotuArrayList == null || position >= quanziHuatiLunbotuArrayList.size()) {
					return;
				}
				VideoBannerEntity videoBannerEntity = quanziHuatiLunbotuArrayList.get(position);
				// Only ad entries whose ad view is an ApiBannerView are rendered and reported;
				// plain banners need nothing when their page is selected.
				if (videoBannerEntity != null && videoBannerEntity.isAd && videoBannerEntity.adView instanceof ApiBannerView) {
					ApiBannerView apiBannerView = (ApiBannerView) videoBannerEntity.adView;
					// Renders at the width and height fixed when the carousel was bound.
					apiBannerView.render(width, height);
					// report the ad only the first time it is shown
					if (videoBannerEntity.hasviewAdDetail == 0) {
						// The flag lives on the entity, so each entity reports at most once
						// however often its page comes back; a fresh list of new entity objects
						// reports again.
						videoBannerEntity.hasviewAdDetail = 1;
						apiBannerView.reportTrack();
						// The position is sent 1-based, so the first page reports 1.
						SensorStatisticsManager.getInstance().adTrack(12, "视频首页轮播图", position + 1);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/** Turns the video tab to one of its pages (1 live, 2 user share). */
	private void showFeedMainPage(int position) {
		// The page number travels under the key position of a broadcast whose action string is
		// shared with its receiver.
		Intent intent = new Intent();
		intent.setAction("feed_main_tab_viewpager_change");
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		// sendBroadcast hands the intent to whatever receivers are registered for the action and
		// returns without waiting for them.
		context.sendBroadcast(intent);
	}

	/** One video cell: cover, title (or text), play count, idol name or sharer; a tap opens the video. */
	private void bindVideoCell(RelativeLayout cell, ImageView photo, TextView title, TextView playtotal, TextView idolName,
			IdolUserLogoview logo, ArrayList<StarPlanVideoDetailResponse> list, int index) {
		// A null list, an index past the end or a null entry hides the cell with INVISIBLE, which
		// keeps its space in the row.
		if (list == null || index >= list.size() || list.get(index) == null) {
			cell.setVisibility(View.INVISIBLE);
			return;
		}
		// Set visible on each bind because a recycled cell may have been hidden by an earlier one.
		cell.setVisibility(View.VISIBLE);
		final StarPlanVideoDetailResponse video = list.get(index);
		ImgItemwithId[] images = video.getImages();
		// Only the first image is used; a null array, an empty array or a null first item leave
		// the picture null.
		ImgItem imgItem = images != null && images.length > 0 && images[0] != null ? images[0].getImg_url() : null;
		// The 480x270 picture of that image is loaded, or null when there is none, with the
		// placeholder drawable passed along.
		GlideManager.loadImgWithPlaceholder(context, imgItem != null ? imgItem.getC480x270_pic() : null, photo, R.drawable.idol_photo_loading_default_black40);
		// The title wins unless it is null, empty or the text null in any letter case; then the
		// entry's text is used, so a title of NULL with a text of hello shows hello.
		String text = video.getTitle() != null && !video.getTitle().equalsIgnoreCase("") && !video.getTitle().equalsIgnoreCase("null") ? video.getTitle() : video.getText();
		// A null or null-text result shows an empty string, so a recycled cell never keeps the
		// previous entry's text.
		title.setText(text != null && !text.equalsIgnoreCase("null") ? text : "");
		// Zero or negative view counts hide the count; positive ones are formatted by
		// StringUtil.formatNum.
		if (video.getViews() > 0) {
			playtotal.setText(StringUtil.formatNum(video.getViews()));
			playtotal.setVisibility(View.VISIBLE);
		} else {
			playtotal.setVisibility(View.GONE);
		}
		// Rows that pass null here have no name field to fill.
		if (idolName != null) {
			String name = video.getStarinfo() != null ? video.getStarinfo().getName() : null;
			// The text is always reset, then the view is removed from layout when the name is
			// empty or null, so a blank name takes no space.
			idolName.setText(name != null && !name.equalsIgnoreCase("null") ? name : "");
			idolName.setVisibility(name != null && !name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null") ? View.VISIBLE : View.GONE);
		}
		// The collector, when present, is drawn with the adapter's busy flag; without one the logo
		// is removed from layout.
		if (logo != null) {
			if (video.getCollector() != null) {
				logo.setVisibility(View.VISIBLE);
				logo.initViewData(context, video.getCollector(), isBusy, 1);
			} else {
				logo.setVisibility(View.GONE);
			}
		}
		// The listener keeps the entry bound now and a rebind replaces it, so on a recycled cell a
		// tap follows what the cell currently shows.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The network is checked when the cell is tapped, not when it is bound.
				if (IdolUtil.checkNet(context)) {
					String _id = video.get_id();
					// An id that is null, empty or the text null makes the tap do nothing.
					if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
						JumpUtil.jumpToNewVideoDetaiAc(context, _id);
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
	}

	/** One cell of the idol section: picture, title and subtitle; a tap opens its page. */
	private void bindIdolCell(RelativeLayout cell, ImageView photo, TextView title, TextView playtotal, TextView idolName,
			IdolUserLogoview logo, ArrayList<HomePageMainFeedVideoIdolItem> list, int index) {
		// Same hiding rule as bindVideoCell: INVISIBLE for a null list, an index past the end or a
		// null entry.
		if (list == null || index >= list.size() || list.get(index) == null) {
			cell.setVisibility(View.INVISIBLE);
			return;
		}
		cell.setVisibility(View.VISIBLE);
		final HomePageMainFeedVideoIdolItem item = list.get(index);
		// The item's image URL is loaded as it is, with the placeholder drawable passed along.
		GlideManager.loadImgWithPlaceholder(context, item.getImage_url(), photo, R.drawable.idol_photo_loading_default_black40);
		title.setText(item.getTitle() != null && !item.getTitle().equalsIgnoreCase("null") ? item.getTitle() : "");
		String subTitle = item.getSubTitle();
		idolName.setText(subTitle != null && !subTitle.equalsIgnoreCase("null") ? subTitle : "");
		// Empty or null-text subtitles remove the name line from layout.
		idolName.setVisibility(subTitle != null && !subTitle.equalsIgnoreCase("") && !subTitle.equalsIgnoreCase("null") ? View.VISIBLE : View.GONE);
		// Idol cells never show a play count or a user logo, so both are hidden on each bind.
		playtotal.setVisibility(View.GONE);
		logo.setVisibility(View.GONE);
		// No network check is made here; the tap only needs a web URL that is not null, empty or
		// the text null, which adJump then handles with the activity.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String webUrl = item.getWeb_url();
				if (webUrl != null && !webUrl.equalsIgnoreCase("") && !webUrl.equalsIgnoreCase("null")) {
					IdolUtil.getInstance(context).adJump(activity, webUrl);
				}
			}
		});
	}

	/** One live-room cell: cover, title, viewers and its state (on air, trailer, playback, paid). */
	private void bindLiveCell(RelativeLayout cell, ImageView photo, TextView title, TextView onlineNum, TextView liveOn,
			TextView liveTrailer, TextView livePlayback, ImageView livePay, int index) {
		// Reads idolLiveArrayList directly and hides the cell with INVISIBLE when the list, the
		// index or the entry is missing.
		if (idolLiveArrayList == null || index >= idolLiveArrayList.size() || idolLiveArrayList.get(index) == null) {
			cell.setVisibility(View.INVISIBLE);
			return;
		}
		cell.setVisibility(View.VISIBLE);
		final IdolLive idolLive = idolLiveArrayList.get(index);
		GlideManager.loadImgWithPlaceholder(context, idolLive.getImg(), photo, R.drawable.idol_photo_loading_default_black40);
		title.setText(idolLive.getTitle() != null && !idolLive.getTitle().equalsIgnoreCase("null") ? idolLive.getTitle() : "");
		// The live status decides which tag shows; each tag is matched against a single status
		// constant.
		int status = idolLive.getLive_status();
		// The count text is set for every state but shown only for a room that is on air.
		onlineNum.setText(StringUtil.formatNum(idolLive.getChatroom_total()));
		// A trailer status hides the count and the on-air tag and shows only the trailer tag; a
		// status matching none of the three constants shows no state tag.
		onlineNum.setVisibility(status == IdolLive.IDOL_LIVE_TYPE_ON ? View.VISIBLE : View.GONE);
		liveOn.setVisibility(status == IdolLive.IDOL_LIVE_TYPE_ON ? View.VISIBLE : View.GONE);
		liveTrailer.setVisibility(status == IdolLive.IDOL_LIVE_TYPE_TRAILER ? View.VISIBLE : View.GONE);
		livePlayback.setVisibility(status == IdolLive.IDOL_LIVE_TYPE_PLAYBACK ? View.VISIBLE : View.GONE);
		// The pay mark depends only on is_pay, so it can appear together with any state tag.
		livePay.setVisibility(idolLive.getIs_pay() == IdolLive.IDOL_LIVE_TYPE_PAY ? View.VISIBLE : View.GONE);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The whole IdolLive entry is handed on, not only an id.
				if (IdolUtil.checkNet(context)) {
					JumpUtil.jumpToIdolLiveNew(context, idolLive);
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
	}

	/** One movie cell: cover, title, rating or update note; a tap opens the movie's page. */
	private void bindMovieCell(LinearLayout cell, ImageView cover, TextView movieTitle, TextView type, TextView score,
			RelativeLayout descRelativeLayout, TextView desc, int index) {
		// Reads the movie list field directly; a null list, an index past the end or a null entry
		// makes the cell INVISIBLE.
		if (starPlanVideoDetailResponseVideomovieArrayList == null || index >= starPlanVideoDetailResponseVideomovieArrayList.size()
				|| starPlanVideoDetailResponseVideomovieArrayList.get(index) == null) {
			cell.setVisibility(View.INVISIBLE);
			return;
		}
		cell.setVisibility(View.VISIBLE);
		final GetHotMoviesDetailResponse movie = starPlanVideoDetailResponseVideomovieArrayList.get(index);
		ImgItem coverItem = movie.getCover();
		// Loads the cover's thumbnail, or passes null when the movie has no cover.
		GlideManager.loadImgWithPlaceholder(context, coverItem != null ? coverItem.getThumbnail_pic() : null, cover, R.drawable.idol_photo_loading_default_black40);
		movieTitle.setText(movie.getTitle() != null && !movie.getTitle().equalsIgnoreCase("null") ? movie.getTitle() : "");
		// The type line is hidden but keeps its space for every movie.
		type.setVisibility(View.INVISIBLE);
		String rating = movie.getRating();
		String update = movie.getUpdate_desc_str();
		// A rating wins over the update note: with a rating of 8.5 and a note both set, only the
		// score shows and the note text view is gone.
		if (rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
			score.setText(rating);
			score.setVisibility(View.VISIBLE);
			desc.setVisibility(View.GONE);
			descRelativeLayout.setVisibility(View.VISIBLE);
		} else if (update != null && !update.equalsIgnoreCase("") && !update.equalsIgnoreCase("null")) {
			desc.setText(update);
			desc.setVisibility(View.VISIBLE);
			score.setVisibility(View.GONE);
			descRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			// With neither value the whole note area turns INVISIBLE; the score and note views
			// inside keep the visibility from their last bind.
			descRelativeLayout.setVisibility(View.INVISIBLE);
		}
		// No network check is made before opening the detail screen.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent detailIntent = new Intent();
				detailIntent.setClass(context, IdolMoviesDetailActivity.class);
				detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				// The movie id goes under the key collectionId, passed as it is even when null.
				bundle.putString("collectionId", movie.get_id());
				detailIntent.putExtras(bundle);
				context.startActivity(detailIntent);
			}
		});
	}

	// Records the click on a non-ad banner and opens its web link, if it has one.
	private void handleBannerClick(int posotion, View view) {
		// The position is used directly as an index, so it must lie within the banner list.
		VideoBannerEntity videoBannerEntity = quanziHuatiLunbotuArrayList.get(posotion);
		// Taps on ad entries are ignored here.
		if (!videoBannerEntity.isAd) {
			// Non-ad entities must carry a HomePageMainFeedVideolunbotuItem in data or this cast
			// throws; null data ends the tap.
			HomePageMainFeedVideolunbotuItem videolunbotuItem = (HomePageMainFeedVideolunbotuItem) videoBannerEntity.data;
			if (videolunbotuItem == null) {
				return;
			}
			String _id = videolunbotuItem.get_id();
			String advid = videolunbotuItem.getAdv_id();
			String jumpUrl = videolunbotuItem.getWeb_url();
			// The click is recorded with a 1-based position before the link check, so a banner
			// without a link is still counted.
			SensorStatisticsManager.getInstance().promoteClickTrack(12, "视频首页轮播图", posotion + 1);
			if (jumpUrl == null || jumpUrl.equalsIgnoreCase("") || jumpUrl.equalsIgnoreCase("null")) {
				return;
			} else {
				// adJump gets the ad id and the banner id along with the link.
				IdolUtil.getInstance(context).adJump(activity, jumpUrl, advid, _id);
			}
		}
	}

	/**
	 * Views of the banner row, looked up once when the row is inflated and kept in its tag.
	 */
	class QuanziHuatiBannerViewHolder {

		LinearLayout viewPagerLinearLayout;

		VideoBanner videoBanner;

		RelativeLayout rootViewRelativeLayout;
	}

	/**
	 * Holder for the live grid row; getView fills only the fields that its live case binds.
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
	 * Holder for the recommended grid row: three rows of two cells, each with a cover, a play
	 * count, a title and an idol name.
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
	 * Holder shaped for a two-by-two grid with a cover, a play count, a title, an idol name and a
	 * text field per cell.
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
	 * Holder for the live-new row; each of its four cells has a cover, a title, a viewer count,
	 * three state tags and a pay mark.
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
	 * Holder for the movie row: six cells in two rows of three, each with a cover, a title, a
	 * type, a score and a note area.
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
	 * Holder for the user share grid; each cell adds a user logo view to the cover, count, title
	 * and name.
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
	 * Holder for the idol grid; bindIdolCell uses the cover, count, title, name and logo of each
	 * cell.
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
		// The position is the id, so ids follow list order and shift whenever rows are inserted or
		// removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Evaluates to 8; a ListView needs every value from getItemViewType to lie between 0 and
		// this count minus one, and keeps one recycled-view pool per type.
		return 0 + 2 + 2 + 2 + 2;
	}

	/**
	 * Tells the carousel how to build and fill each page: plain banners get an ImageView, ads get
	 * their own view inside a container.
	 */
	private class GlideImageLoader implements VideoImageLoaderInterface {

		@Override
		public void displayImage(Context context, VideoBannerEntity videoBannerEntity, int position, View imageView) {
			// Ad pages were already filled in createImageView, so only plain banners load their
			// URL.
			if (!videoBannerEntity.isAd) {
				GlideManager.loadImgWithPlaceholder(context, videoBannerEntity.url, (ImageView) imageView, R.drawable.idol_photo_loading_default_black40);
			}
		}

		@Override
		public View createImageView(Context context, VideoBannerEntity videoBannerEntity) {
			if (videoBannerEntity.isAd) {
				// The wrapper is created with the application context rather than the context
				// given to this method.
				LinearLayout linearLayout = new LinearLayout(IdolApplication.getContext());
				// Detach the ad view from any previous container before reusing it.
				ViewGroup parent = (ViewGroup) videoBannerEntity.adView.getParent();
				// addView throws IllegalStateException for a view that still has a parent, as when
				// the same entity is laid out again after a rebind.
				if (parent != null) {
					parent.removeView(videoBannerEntity.adView);
				}
				linearLayout.addView(videoBannerEntity.adView);
				return linearLayout;
			}
			// FIT_XY stretches the banner picture to the page size without keeping its aspect
			// ratio.
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}
	}

}
