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

/**
 * Adapter for the main video feed. Each row is one entry of the main item list. The other lists
 * are held here beside it and are reached through their getters.
 */
public class MainFragmentMainFeedVideoAdapter extends BaseAdapter{
	private static final String TAG = "MainFragmentMainFeedVideoAdapter";
	private Context context = null;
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

}
