/*
 * Supplies the rows of a sectioned discovery list and picks one of ten layouts for each row from
 * the item type stored in its MainFoundItem. Section data comes in through setters: banner
 * entries, card groups, rank items and recommended titles. getView then binds each section by
 * passing a cached view holder and precomputed photo sizes to that section's helper convert
 * method. Most sections bind only while their needRefresh flag is true and clear it afterwards, so
 * a caller that stores new section data must set the matching flag back to true before the list
 * redraws. Banner page changes and clicks lead to ad rendering, tracking calls and a jump through
 * IdolUtil.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankKoreaItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankchnItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleItem;
import com.ixrivex.android.apis.bean.MainFoundBook;
import com.ixrivex.android.apis.bean.MainFoundFansPrice;
import com.ixrivex.android.apis.bean.MainFoundGame;
import com.ixrivex.android.apis.bean.MainFoundItem;
import com.ixrivex.android.apis.bean.MainFoundLunbotuItem;
import com.ixrivex.android.apis.bean.MainFoundShop;
import com.ixrivex.android.apis.bean.MainFoundWelfare;
import com.ixrivex.android.apis.bean.MainFoundYingyuan;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.VideoBanner;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.VideoImageLoaderInterface;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.ChildViewPagerFound;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.ViewPagerIndicator;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * List adapter whose state is mostly section payloads plus one-shot refresh flags. It keeps
 * references to the lists it is given, not copies, so a caller's later edits to those lists show
 * up on the next redraw. Card sizes are fixed once in the constructor, so the adapter does not
 * follow a later change of screen width or density.
 */
public class MainFragmentMainFoundNewListAdapter extends BaseAdapter {
	
	private static final String TAG = "MainFragmentMainFoundNewListAdapter";

	private Context context;
	private Activity activity;
	private MainFragmentMainFoundNew mainFragmentMainFoundNew;
	
	//设备分辨率  density dpi
	private float density;
	//设备分辨率  widthPixels
	private int deviceWidth;
	//设备分辨率  heightPixels
	private int deviceHeight;
	

	private static final int UPDATE_VIEWPAGER = 10071;
	
	private static final int TIMER_SHEDULE_DELAY = 5800;
	private static final int TIMER_SHEDULE_PERIOD = 6000;
	
	private ChildViewPagerFound viewPager;
	//ViewPagerIndicator
	private ViewPagerIndicator viewPagerIndicator;
	
	//RestHttpUtil
	private RestHttpUtil restHttpUtil;
	//Apache-HttpClient
	private HttpClient idolNewHttpsClient;
	//imageManager
	private ImageManager imageManager;
	
	//yingyuanPhotowidth
	private int yingyuanPhotowidth;
	//yingyuanPhotoheight
	private int yingyuanPhotoheight;
	
	//welfarePhotowidth
	private int welfarePhotowidth;
	//welfarePhotoheight
	private int welfarePhotoheight;
	
	//bookPhotowidth
	private int bookPhotowidth;
	//bookPhotoheight
	private int bookPhotoheight;
	
	//fansPricePhotowidth
	private int fansPricePhotowidth;
	//fansPricePhotoheight
	private int fansPricePhotoheight;
	
	//gamePhotowidth
	private int gamePhotowidth;
	//gamePhotoheight
	private int gamePhotoheight;
	
	//shopPhotowidth
	private int shopPhotowidth;
	//shopPhotoheight
	private int shopPhotoheight;
		
	
	//yingyuan
	private MainFoundYingyuan yingyuan;
	
	//fansPrice
	private MainFoundFansPrice fansPrice;
	
	//welfare
	private MainFoundWelfare welfare;
	
	//game
	private MainFoundGame game;
	
	//idol book
	private MainFoundBook book;
	
	//shop
	private MainFoundShop shop;
	//discoveryrecommendedRankchnItem
	private DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem;
	//discoveryrecommendedRankKoreaItem
	private DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem;
	
	private int frame_num;
	
	//needRefreshLunbotu
	private boolean needRefreshLunbotu = true;
	//needRefreshYingyuan
	private boolean needRefreshYingyuan = true;
	//needRefreshWelfare
	private boolean needRefreshWelfare = true;
	//needRefreshBook
	private boolean needRefreshBook = true;
	
	//needRefreshFansPrice
	private boolean needRefreshFansPrice = true;
	//needRefreshGame
	private boolean needRefreshGame = true;
	//needRefreshIdolshop
	private boolean needRefreshIdolshop = true;

	/**
	 * Passed unchanged, together with containRanknew, to the sign helper on every bind of a type 2
	 * row. Both default to true.
	 */
	private boolean containRankall = true;
	private boolean containRanknew = true;
	
	/**
	 * One-shot gate for the recommended-title row. While it is true, getView gives the nested list
	 * a fresh adapter and then sets the flag to false.
	 */
	private boolean needNotifyFoundrecommendTitleChanged = true;
	
	private boolean isBusy;
	
	/**
	 * Row source. The initializer creates an empty list, but the constructor replaces it with the
	 * caller's list, which may be null; in that case getCount reports zero rows.
	 */
	private ArrayList<MainFoundItem> mainFoundItemArrayList = new ArrayList<MainFoundItem>();
	
	/**
	 * Recommended-title items handed to the nested adapter in type 8 rows. Replacing this list has
	 * no visible effect until needNotifyFoundrecommendTitleChanged is set to true again.
	 */
	private ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList = new ArrayList<DiscoveryrecommendedTitleItem>();
	
	/**
	 * Banner entries, null until setLunbotu is called. The banner listeners read this field when
	 * an event fires, not when they were attached. A later setLunbotu is therefore seen by clicks
	 * and page changes even when the banner itself has not been rebuilt.
	 */
	private ArrayList<VideoBannerEntity> videoBannerEntities;

	
	/**
	 * Keeps the caller's context, activity and row list by reference and builds an HTTP client
	 * from the WebView user agent. It also computes every card size from the default display, so
	 * the only size arithmetic left in getView is for the banner row.
	 */
	public MainFragmentMainFoundNewListAdapter(Context context,Activity activity, MainFragmentMainFoundNew mainFragmentMainFoundNew, ArrayList<MainFoundItem> mainFoundItemArrayList){
		
		this.context = context;
		this.activity = activity;
		this.mainFoundItemArrayList = mainFoundItemArrayList;
		this.mainFragmentMainFoundNew = mainFragmentMainFoundNew;
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent );
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		//HttpClient with the WebView user-agent
		this.idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		
		// The application-wide image loader is fetched once and kept. The banner's
		// GlideImageLoader does not use this field; it asks IdolApplication again on every image.
		this.imageManager = IdolApplication.getImageLoader();
		
		// Metrics come from the default display of the window service. density turns the fixed dp
		// amounts below into pixels, and the display width is the base every card size is divided
		// from.
		WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wmManager.getDefaultDisplay();   
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		this.density = dm.density;
		//screenWidth
		this.deviceWidth = display.getWidth();
        //screenHeight
		this.deviceHeight = display.getHeight();
		// Two cards per row: 28 dp is turned into pixels, cast to int, subtracted from the width,
		// and the rest is halved. With deviceWidth 1080 and density 3.0 this gives (1080 - 84) / 2
		// = 498 pixels.
		this.yingyuanPhotowidth = (this.deviceWidth - (int)(density * 28.0F)) / 2;
		// Multiplying before dividing keeps integer precision: 498 * 330 = 164340, and dividing by
		// 720 gives 228 after truncation. Dividing first would give 498 / 720 = 0.
		this.yingyuanPhotoheight = yingyuanPhotowidth * 330 / 720;
		
		// Welfare cards use the yingyuan sizing, so at width 1080 and density 3.0 they are also
		// 498 by 228 pixels.
		this.welfarePhotowidth = (this.deviceWidth - (int)(density * 28.0F)) / 2;
		this.welfarePhotoheight = welfarePhotowidth * 330 / 720;
		
		// Four cards per row after subtracting 40 dp: at width 1080 and density 3.0, (1080 - 120)
		// / 4 = 240 pixels.
		this.bookPhotowidth = (this.deviceWidth - (int)(density * 40.0F)) / 4;
		// These cards are taller than wide: 240 * 212 = 50880, and dividing by 162 gives 314.07,
		// truncated to 314.
		this.bookPhotoheight = bookPhotowidth * 212 / 162;

		// Fan-price cards share the book sizing, so in the same example they are 240 by 314
		// pixels.
		this.fansPricePhotowidth = (this.deviceWidth - (int)(40.0F * density)) / 4;
		this.fansPricePhotoheight = this.fansPricePhotowidth * 212 / 162;

		// Game cards repeat the two-column rule of the yingyuan cards: 498 by 228 at width 1080
		// and density 3.0.
		this.gamePhotowidth = (this.deviceWidth - (int)(28.0F * density)) / 2;
		this.gamePhotoheight = gamePhotowidth * 330 / 720;
		
		// Three square cards per row after subtracting 36 dp: (1080 - 108) / 3 = 324, and the
		// height on the next line equals the width.
		this.shopPhotowidth = (this.deviceWidth - (int)(density * 36.0F)) / 3;
		this.shopPhotoheight = shopPhotowidth;
		
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>++++++yingyuanPhotowidth ==" + yingyuanPhotowidth );
		Logger.LOG(TAG, ">>>>>++++++yingyuanPhotoheight ==" + yingyuanPhotoheight );
		Logger.LOG(TAG, ">>>>>++++++gamePhotowidth ==" + gamePhotowidth);
		Logger.LOG(TAG, ">>>>>++++++gamePhotoheight ==" + gamePhotoheight);
		Logger.LOG(TAG, ">>>>>++++++shopPhotowidth ==" + shopPhotowidth);
		Logger.LOG(TAG, ">>>>>++++++shopPhotoheight ==" + shopPhotoheight);
	}


	public boolean isBusy() {
		return isBusy;
	}


	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}


	public ImageManager getImageManager() {
		return imageManager;
	}


	/**
	 * Replaces the stored manager only. Images inside the banner are loaded through
	 * IdolApplication.getImageLoader() directly, so this setter does not change how they load.
	 */
	public void setImageManager(ImageManager imageManager) {
		this.imageManager = imageManager;
	}

	/**
	 * Stores the banner entries by reference. getView passes them to the banner only while
	 * needRefreshLunbotu is true, so after replacing them that flag must be set again for the
	 * banner to show the new entries.
	 */
	public void setLunbotu(
								ArrayList<VideoBannerEntity> videoBannerEntities
									) {
		this.videoBannerEntities = videoBannerEntities;
	}
	
	public MainFoundYingyuan getYingyuan() {
		return yingyuan;
	}

	/**
	 * Only stores the data. The yingyuan row binds it on its next getView only if
	 * needRefreshYingyuan is true at that moment.
	 */
	public void setYingyuan(MainFoundYingyuan yingyuan) {
		this.yingyuan = yingyuan;
	}
	
	public MainFoundFansPrice getFansPrice() {
		return fansPrice;
	}


	/**
	 * Only stores the data. The type 9 row binds it only while needRefreshFansPrice is true.
	 */
	public void setFansPrice(MainFoundFansPrice fansPrice) {
		this.fansPrice = fansPrice;
	}
	
	public MainFoundWelfare getWelfare() {
		return welfare;
	}


	/**
	 * Only stores the data. The welfare row binds it only while needRefreshWelfare is true.
	 */
	public void setWelfare(MainFoundWelfare welfare) {
		this.welfare = welfare;
	}
	
	public MainFoundBook getBook() {
		return book;
	}


	/**
	 * Only stores the data. The book row binds it only while needRefreshBook is true.
	 */
	public void setBook(MainFoundBook book) {
		this.book = book;
	}

	public MainFoundGame getGame() {
		return game;
	}


	/**
	 * Only stores the data. The game row binds it only while needRefreshGame is true.
	 */
	public void setGame(MainFoundGame game) {
		this.game = game;
	}
	public MainFoundShop getShop() {
		return shop;
	}


	/**
	 * Only stores the data. The shop row binds it only while needRefreshIdolshop is true.
	 */
	public void setShop(MainFoundShop shop) {
		this.shop = shop;
	}

	
	public DiscoveryrecommendedRankchnItem getDiscoveryrecommendedRankchnItem() {
		return discoveryrecommendedRankchnItem;
	}


	/**
	 * No refresh flag is involved. The sign row passes this item to its helper on every getView,
	 * so a new value shows on that row's next bind.
	 */
	public void setDiscoveryrecommendedRankchnItem(
			DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem) {
		this.discoveryrecommendedRankchnItem = discoveryrecommendedRankchnItem;
	}

	public DiscoveryrecommendedRankKoreaItem getDiscoveryrecommendedRankKoreaItem() {
		return discoveryrecommendedRankKoreaItem;
	}


	/**
	 * Read, like the chn item, on every bind of the sign row with no flag to set.
	 */
	public void setDiscoveryrecommendedRankKoreaItem(
			DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem) {
		this.discoveryrecommendedRankKoreaItem = discoveryrecommendedRankKoreaItem;
	}

	
	public int getFrame_num() {
		return frame_num;
	}


	public void setFrame_num(int frame_num) {
		this.frame_num = frame_num;
	}
	


	public boolean isNeedRefreshLunbotu() {
		return needRefreshLunbotu;
	}


	/**
	 * Setting true makes the next type 0 getView do the full banner setup again: resize the
	 * container, give the banner a new image loader and the current entries, attach listeners and
	 * call start. getView then sets the flag back to false.
	 */
	public void setNeedRefreshLunbotu(boolean needRefreshLunbotu) {
		this.needRefreshLunbotu = needRefreshLunbotu;
	}

	public boolean isNeedRefreshYingyuan() {
		return needRefreshYingyuan;
	}


	/**
	 * Set true after setYingyuan so the next bind of the yingyuan row calls its helper again;
	 * getView clears it after that one call.
	 */
	public void setNeedRefreshYingyuan(boolean needRefreshYingyuan) {
		this.needRefreshYingyuan = needRefreshYingyuan;
	}
	
	public boolean isNeedRefreshFansPrice() {
		return needRefreshFansPrice;
	}


	/**
	 * Set true after setFansPrice; the type 9 row calls its helper once and clears the flag.
	 */
	public void setNeedRefreshFansPrice(boolean needRefreshFansPrice) {
		this.needRefreshFansPrice = needRefreshFansPrice;
	}
	
	public boolean isNeedRefreshWelfare() {
		return needRefreshWelfare;
	}


	/**
	 * Set true after setWelfare; the welfare row calls its helper once and clears the flag.
	 */
	public void setNeedRefreshWelfare(boolean needRefreshWelfare) {
		this.needRefreshWelfare = needRefreshWelfare;
	}
	
	
	public boolean isNeedRefreshBook() {
		return needRefreshBook;
	}


	/**
	 * Set true after setBook; the book row calls its helper once and clears the flag.
	 */
	public void setNeedRefreshBook(boolean needRefreshBook) {
		this.needRefreshBook = needRefreshBook;
	}

	public boolean isNeedRefreshGame() {
		return needRefreshGame;
	}


	/**
	 * Set true after setGame; the game row calls its helper once and clears the flag.
	 */
	public void setNeedRefreshGame(boolean needRefreshGame) {
		this.needRefreshGame = needRefreshGame;
	}
	public boolean isNeedRefreshIdolshop() {
		return needRefreshIdolshop;
	}


	public void setNeedRefreshIdolshop(boolean needRefreshIdolshop) {
		// Set true after setShop; the shop row calls its helper once and clears the flag.
		this.needRefreshIdolshop = needRefreshIdolshop;
	}

	public boolean isContainRankall() {
		return containRankall;
	}


	/**
	 * Read on every bind of the sign row, so a change shows on that row's next getView without
	 * setting any flag.
	 */
	public void setContainRankall(boolean containRankall) {
		this.containRankall = containRankall;
	}


	public boolean isContainRanknew() {
		return containRanknew;
	}


	/**
	 * Like containRankall, this is read on every sign-row bind with no flag involved.
	 */
	public void setContainRanknew(boolean containRanknew) {
		this.containRanknew = containRanknew;
	}

	public boolean isNeedNotifyFoundrecommendTitleChanged() {
		return needNotifyFoundrecommendTitleChanged;
	}


	/**
	 * Set true after replacing the title list so that the next type 8 getView builds a new nested
	 * adapter around the current list.
	 */
	public void setNeedNotifyFoundrecommendTitleChanged(
			boolean needNotifyFoundrecommendTitleChanged) {
		this.needNotifyFoundrecommendTitleChanged = needNotifyFoundrecommendTitleChanged;
	}


	public ArrayList<MainFoundItem> getMainFoundItemArrayList() {
		return mainFoundItemArrayList;
	}


	/**
	 * Replaces the row source by reference. ListView requires every item type to lie between 0 and
	 * 9, because getViewTypeCount reports 10.
	 */
	public void setMainFoundItemArrayList(
			ArrayList<MainFoundItem> mainFoundItemArrayList) {
		this.mainFoundItemArrayList = mainFoundItemArrayList;
	}


	public ArrayList<DiscoveryrecommendedTitleItem> getDiscoveryrecommendedTitleItemArrayList() {
		return discoveryrecommendedTitleItemArrayList;
	}


	public void setDiscoveryrecommendedTitleItemArrayList(
			ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList) {
		// The type 8 row reads this field only when it rebuilds its nested adapter.
		this.discoveryrecommendedTitleItemArrayList = discoveryrecommendedTitleItemArrayList;
	}


	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		if(mainFoundItemArrayList != null){
			return mainFoundItemArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end of the list returns null instead of throwing.
		if(mainFoundItemArrayList != null && position < mainFoundItemArrayList.size()){
			return mainFoundItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so an id follows the position, not the item, when the
		// list changes.
		return position;
	}

	
	@Override
	public int getViewTypeCount() {
		// Ten layouts, one for each switch case 0 to 9 in getView. ListView keeps a separate
		// recycle pool per type, so a convertView always comes from a row of the same type, and
		// that is what makes the holder casts below succeed.
		return 10;
	}
	
	@Override
	public int getItemViewType(int position) {
		// BaseAdapter's default here is 0, so an out-of-range position falls back to the banner
		// layout.
		int result = super.getItemViewType(position);
		if(mainFoundItemArrayList != null && position < mainFoundItemArrayList.size()){
			// The stored item type chooses the layout. For example, an item whose getItemType
			// returns 5 is drawn as the shop section.
			result = mainFoundItemArrayList.get(position).getItemType();
			return result;
		}
		return result;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// The item itself is only logged. The layout choice goes through getItemViewType below.
		MainFoundItem mainFoundItem = mainFoundItemArrayList.get(position);
		Logger.LOG(TAG, ">>>>>>++++++mainFoundItem ==" + mainFoundItem);
		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + type);
		// Every case follows the same pattern: a null convertView means the layout is inflated and
		// a holder is filled and stored in the view tag; otherwise the holder is read back from
		// the tag. The section is then bound.
		switch (type) {
		
		//lunbotu
		case 0:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_LUNBOTU>>>>>>");
			MainFoundViewPagerViewHolder holder = null;
			// Only a freshly inflated banner view gets its holder here. A recycled view brings its
			// holder in the tag, with the banner already configured by an earlier pass.
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_viewpager, null);
				holder = new MainFoundViewPagerViewHolder();
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				holder.viewPagerLinearLayout = (LinearLayout) view.findViewById(R.id.ll_viewpager);
				// VideoBanner
				holder.videoBanner = (com.ixrivex.android.util.banner.VideoBanner) view.findViewById(R.id.banner);
				view.setTag(holder);
			}else{
				holder = (MainFoundViewPagerViewHolder) view.getTag();
			}
			// The banner height follows the screen width. 1080 / 2.1818182468414307 is just under
			// 495, and the int cast truncates it to 494.
			int[] size = ViewUtil.getScreenSize();
			int width = size[0];
						double hei = width / 2.1818182468414307d;
						int height = (int) hei;
			// Setup runs once per refresh, and later binds of this row leave the running banner
			// alone. The flag lives on the adapter, not on the holder, so only the view being
			// bound while the flag is true gets configured.
			if(needRefreshLunbotu == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshLunbotu ==" + needRefreshLunbotu);
				Logger.LOG(TAG, ">>>>>>++++++childViewPager 需要刷新数据 ==");
				ViewGroup.LayoutParams linearParams = holder.viewPagerLinearLayout.getLayoutParams(); //取控件当前的布局参数
				linearParams.width = -1;// 宽度撑满父控件
				linearParams.height = height;// 高度按屏幕宽度比例计算
				holder.viewPagerLinearLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

				// 設置圖片加載器
				holder.videoBanner.setImageLoader(new GlideImageLoader());
				// 設置圖片集合
				holder.videoBanner.setBanners(videoBannerEntities);
				holder.videoBanner.setShowAd(true);
				/**
				 * 设置指示器显示位置
				 */
				holder.videoBanner.setIndicatorGravity(5);
				// 設置banner樣式
				holder.videoBanner.setBannerStyle(4);
				// 設置輪播間隔時間
				holder.videoBanner.setDelayTime(5000);
				// 设置滚动动画
				holder.videoBanner.setBannerAnimation(Transformer.Default);
				// 開始輪播
				holder.videoBanner.start();
				
				// A click is passed on only when IdolUtil.checkNet reports a connection. Otherwise
				// a network-error toast is shown using the application context, and nothing else
				// happens.
				holder.videoBanner.setOnBannerListener(new OnBannerListener() {


					@Override
					public void OnBannerClick(int position, View view) {
						Logs.i(">>>>++++OnBannerClick position ==+++" + position);
						
						if(IdolUtil.checkNet(IdolApplication.getContext())){
						handleBannerClick(position, view);
						}else {
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				
				
				// Page changes drive ad impressions. Each time an ad entry is selected, its
				// ApiBannerView is rendered at the banner's width and height. The track report and
				// adTrack call fire only the first time, because hasviewAdDetail is changed from 0
				// to 1 on the entity.
				holder.videoBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// The size check skips a selected position beyond the current entry list,
						// for example after setLunbotu has replaced the entries with a shorter
						// list.
						if(videoBannerEntities != null && videoBannerEntities.size() > position){
							VideoBannerEntity bannerEntity = videoBannerEntities.get(position);
							Logger.LOG(TAG, ">>>>>>++++++onPageSelected bannerEntity==" + bannerEntity );
							if(bannerEntity != null){
								if(bannerEntity.isAd == true){
									if(bannerEntity.adView != null && bannerEntity.adView instanceof ApiBannerView ){
										((ApiBannerView)bannerEntity.adView).render(width, height);
									}
									// The guard is stored on the entity, so entries replaced by
									// new objects with hasviewAdDetail 0 are reported again.
									if(bannerEntity.hasviewAdDetail == 0){
										bannerEntity.hasviewAdDetail = 1;
										if(bannerEntity.adView != null && bannerEntity.adView instanceof ApiBannerView ){
											 ((ApiBannerView)bannerEntity.adView).reportTrack();
										}
										// The position is passed one-based, so the first banner
										// page is reported as 1.
										SensorStatisticsManager.getInstance().adTrack(17 , "发现Tab轮播图", position + 1);
									}
								}
							}
						}
						
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});

						// Cleared only after start and both listeners are set, so later binds of
						// this row do not restart the banner each time it scrolls back into view.
						needRefreshLunbotu = false;
					}				
			
			break;
		}
		
		//yingyuan
		case 1:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_YINGYUAN>>>>>>");
			// The holder type comes from the yingyuan helper class. Its fields are filled here and
			// read by that helper's convert.
			MainFragmentMainFoundNewListAdapterHelperWho.MainFoundYingyuanViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_yingyuan, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperWho.MainFoundYingyuanViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				//yingyuan title 
				holder.foundYingyuanTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_yingyuan_title);
				
				holder.foundYingyuanTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_yingyuan_title);
				holder.foundYingyuanTitleTextView = (TextView) view.findViewById(R.id.tv_found_yingyuan_title);
				
				holder.foundYingyuanTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_yingyuan_title_right);
				
				holder.foundYingyuanTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_yingyuan_title_right);
				holder.foundYingyuanTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_yingyuan_title_right);
				
				holder.foundYingyuanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_yingyuan);
				//yingyuan -top
				holder.foundYingyuanTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_yingyuan_top);
				
				holder.foundYingyuanTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_yingyuan_top_left);
				holder.foundYingyuanTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_yingyuan_top_left);
				holder.foundYingyuanTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_yingyuan_top_left);
				
				//right
				holder.foundYingyuanTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_yingyuan_top_right);
				holder.foundYingyuanTopRightImageView = (ImageView) view.findViewById(R.id.imgv_found_yingyuan_top_right);
				holder.foundYingyuanTopRightTextView = (TextView) view.findViewById(R.id.tv_found_yingyuan_top_right);
				
				//bottom
				holder.foundYingyuanBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_yingyuan_bottom);
				//left
				holder.foundYingyuanBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_yingyuan_bottom_left);
				holder.foundYingyuanBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_yingyuan_bottom_left);
				holder.foundYingyuanBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_yingyuan_bottom_left);
				//right
				holder.foundYingyuanBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_yingyuan_bottom_right);
				holder.foundYingyuanBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_found_yingyuan_bottom_right);
				holder.foundYingyuanBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_yingyuan_bottom_right);
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperWho.MainFoundYingyuanViewHolder) view.getTag();
			}
			if(needRefreshYingyuan == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshYingyuan ==" + needRefreshYingyuan);
				Logger.LOG(TAG, ">>>>>>++++++应援模块 需要刷新数据 ==");
								// Receives the device size and the two-column card size from the
								// constructor. With the 1080-pixel example that is 498 by 228.
								MainFragmentMainFoundNewListAdapterHelperWho.convert(IdolApplication.getContext(), yingyuan, deviceWidth, deviceHeight, holder,yingyuanPhotowidth, yingyuanPhotoheight, false);
				// Cleared right after the helper call, so binds that follow, including one into a
				// different recycled view, skip convert until the flag is set again.
				needRefreshYingyuan = false;
			}
			break;
		}
		
		
		//sign
		case 2:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_SIGN>>>>>>");
			// The sign layout holds two rows of three entries, top and bottom; each entry has a
			// head image, a background image, a name and a hot text.
			MainFragmentMainFoundNewListAdapterHelperSign.MainFoundSignViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_sign, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperSign.MainFoundSignViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				
				//sign title
				holder.foundsignTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_sign_title);
				holder.foundsignTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_sign_title);
				holder.foundsignTitleTextView = (TextView) view.findViewById(R.id.tv_found_sign_title);
				
				holder.foundsignTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_sign_title_right);
				holder.foundsignTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_sign_title_right);
				holder.foundsignTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_sign_title_right);
				holder.foundsignLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_sign);
				
				//--top
				holder.foundsignTopTextView = (TextView) view.findViewById(R.id.tv_found_sign_top);
				holder.foundsignTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_sign_top);
				holder.itemLeftLinearLayout = (LinearLayout) view.findViewById(R.id.ll_item_left);
				holder.userHeadLeftFrameLayout = (FrameLayout) view.findViewById(R.id.fl_userhead_left);
				holder.userHeadLeftImageView = (ImageView) view.findViewById(R.id.imgv_userhead_left);
				holder.userheadLeftbgImageView = (ImageView) view.findViewById(R.id.imgv_userhead_left_bg);
				holder.idolNameLeftTextView = (TextView) view.findViewById(R.id.tv_idol_name_left);
				holder.idolHotLeftTextView = (TextView) view.findViewById(R.id.tv_idol_hot_left);
				
				holder.itemMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_item_middle);
				holder.userHeadMiddleFrameLayout = (FrameLayout) view.findViewById(R.id.fl_userhead_middle);
				holder.userHeadMiddleImageView = (ImageView) view.findViewById(R.id.imgv_userhead_middle);
				holder.userHeadMiddlebgImageView = (ImageView) view.findViewById(R.id.imgv_userhead_middle_bg);
				holder.idolNameMiddleTextView = (TextView) view.findViewById(R.id.tv_idol_name_middle);
				holder.idolHotMiddleTextView = (TextView) view.findViewById(R.id.tv_idol_hot_middle);
				
				holder.itemRightLinearLayout = (LinearLayout) view.findViewById(R.id.ll_item_right);
				holder.userHeadrightFrameLayout = (FrameLayout) view.findViewById(R.id.fl_userhead_right);
				holder.userHeadrightImageView = (ImageView) view.findViewById(R.id.imgv_userhead_right);
				holder.userHeadrightbgImageView = (ImageView) view.findViewById(R.id.imgv_userhead_right_bg);
				holder.idolNameRightTextView = (TextView) view.findViewById(R.id.tv_idol_name_right);
				holder.idolHotRightTextView = (TextView) view.findViewById(R.id.tv_idol_hot_right);
				//--bottom
				holder.foundsignBottomTextView = (TextView) view.findViewById(R.id.tv_found_sign_bottom);
				
				
				holder.foundsignBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_sign_bottom);
				holder.itemLeftBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_item_left_bottom);
				holder.userHeadLeftBottomFrameLayout = (FrameLayout) view.findViewById(R.id.fl_userhead_left_bottom);
				holder.userHeadLeftBottomImageView = (ImageView) view.findViewById(R.id.imgv_userhead_left_bottom);
				holder.userHeadLeftBottombgImageView = (ImageView) view.findViewById(R.id.imgv_userhead_left_bottom_bg);
				holder.idolNameLeftBottomTextView = (TextView) view.findViewById(R.id.tv_idol_name_left_bottom);
				holder.idolHotLeftBottomTextView = (TextView) view.findViewById(R.id.tv_idol_hot_left_bottom);
				
				holder.itemMiddleBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_item_middle_bottom);
				holder.userHeadMiddleBottomFrameLayout = (FrameLayout) view.findViewById(R.id.fl_userhead_middle_bottom);
				holder.userHeadMiddleBottomImageView = (ImageView) view.findViewById(R.id.imgv_userhead_middle_bottom);
				holder.userHeadMiddleBottombgImageView = (ImageView) view.findViewById(R.id.imgv_userhead_middle_bottom_bg);
				holder.idolNameMiddleBottomTextView = (TextView) view.findViewById(R.id.tv_idol_name_middle_bottom);
				holder.idolHotMiddleBottomTextView = (TextView) view.findViewById(R.id.tv_idol_hot_middle_bottom);
				
				holder.itemRightBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_item_right_bottom);
				holder.userHeadRightBottomFrameLayout = (FrameLayout) view.findViewById(R.id.fl_userhead_right_bottom);
				holder.userHeadRightBottomImageView = (ImageView) view.findViewById(R.id.imgv_userhead_right_bottom);
				holder.userHeadRightBottombgImageView = (ImageView) view.findViewById(R.id.imgv_userhead_right_bottom_bg);
				holder.idolNameRightBottomTextView = (TextView) view.findViewById(R.id.tv_idol_name_right_bottom);
				holder.idolHotRightBottomTextView = (TextView) view.findViewById(R.id.tv_idol_hot_right_bottom);
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperSign.MainFoundSignViewHolder) view.getTag();
			}
			// Called on every bind, with no refresh flag, using the Korea and chn rank items and
			// both contain flags. The items are passed as they are, even before their setters have
			// been called.
			MainFragmentMainFoundNewListAdapterHelperSign.convert(IdolApplication.getContext(), discoveryrecommendedRankKoreaItem,discoveryrecommendedRankchnItem, deviceWidth, deviceHeight, holder, false,containRankall,containRanknew);
			break;
		}
		
		//fans rank
		case 3:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_FANS_RANK>>>>>>");
			// The fan-rank holder covers only the root and title views.
			MainFragmentMainFoundNewListAdapterHelperFanrank.MainFoundFansRankViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_fans, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperFanrank.MainFoundFansRankViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				//fans --- title
				holder.foundFansrankTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_rank_title);
				holder.foundFansrankTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_rank_title);
				holder.foundFansrankTitleTextView = (TextView) view.findViewById(R.id.tv_found_fans_rank_title);
				holder.foundFansrankTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_rank_title_right);
				holder.foundFansrankTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_rank_title_right);
				holder.foundFansrankTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_rank_title_right);
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperFanrank.MainFoundFansRankViewHolder) view.getTag();
			}
			// Only the context and the holder go to the helper; none of this adapter's section
			// data is involved.
			MainFragmentMainFoundNewListAdapterHelperFanrank.convert(IdolApplication.getContext(),holder);
			break;
		}
		//game
		case 4:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_GAME>>>>>>");
			// The game layout holds two rows of two cards, and each card has an image, a title and
			// a description text.
			MainFragmentMainFoundNewListAdapterHelperGame.MainFoundGameViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_game, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperGame.MainFoundGameViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				
				//title
				holder.foundGameTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_game_title);
				holder.foundGameTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_game_title);
				holder.foundGameTitleTextView = (TextView) view.findViewById(R.id.tv_found_game_title);
				
				holder.foundGameTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_game_title_right);
				
				holder.foundGameTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_game_title_right);
				holder.foundGameTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_game_title_right);
				holder.foundGameLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_game);
				
				//--top
				holder.foundGameTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_game_top);
				holder.foundGameTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_game_top_left);
				holder.foundGameTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_game_top_left);
				holder.foundGameTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_game_top_left);
				holder.foundGameTopLeftDescTextView = (TextView) view.findViewById(R.id.tv_desc_found_game_top_left);
					//right
				holder.foundGameTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_game_top_right);
				holder.foundGameTopRightImageView = (ImageView) view.findViewById(R.id.imgv_found_game_top_right);
				holder.foundGameTopRightTextView = (TextView) view.findViewById(R.id.tv_found_game_top_right);
				holder.foundGameTopRightDescTextView = (TextView) view.findViewById(R.id.tv_desc_found_game_top_right);
				
				
				//bottom
				holder.foundGameBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_game_bottom);
				holder.foundGameBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_game_bottom_left);
				holder.foundGameBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_game_bottom_left);
				holder.foundGameBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_game_bottom_left);
				holder.foundGameBottomLeftDescTextView = (TextView) view.findViewById(R.id.tv_desc_found_game_bottom_left);
				
				//right
				holder.foundGameBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_game_bottom_right);
				holder.foundGameBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_found_game_bottom_right);
				holder.foundGameBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_game_bottom_right);
				holder.foundGameBottomRightDescTextView = (TextView) view.findViewById(R.id.tv_desc_found_game_bottom_right);
				
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperGame.MainFoundGameViewHolder) view.getTag();
			}
			
			if(needRefreshGame == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshGame ==" + needRefreshGame);
				Logger.LOG(TAG, ">>>>>>++++++游戏模块 需要刷新数据 ==");
				// Passes the two-column game size and, unlike the yingyuan and welfare helpers, no
				// device width or height.
				MainFragmentMainFoundNewListAdapterHelperGame.convert(IdolApplication.getContext(), game, holder,gamePhotowidth, gamePhotoheight, false);
				// Cleared after the one convert call, like the other flagged sections.
				needRefreshGame = false;
			}
			break;
		}
		//shop
		case 5:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_SHOP>>>>>>");
			// The shop layout holds two rows of three cards, each with an image and a text.
			MainFragmentMainFoundNewListAdapterHelperShop.MainFoundShopViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_shop, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperShop.MainFoundShopViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				//title
				holder.foundShopTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_title);
				holder.foundShopTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_title);
				holder.foundShopTitleTextView = (TextView) view.findViewById(R.id.tv_found_shop_title);
				
				holder.foundShopTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_title_right);
				
				holder.foundShopTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_shop_title_right);
				holder.foundShopTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_title_right);
				holder.foundShopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_shop);
				
				//--top
				holder.foundShopTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_shop_top);
				
				holder.foundShopTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_top_left);
				holder.foundShopTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_top_left);
				holder.foundShopTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_shop_top_left);
				//middle
				holder.foundShopTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_top_middle);
				holder.foundShopTopMiddleImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_top_middle);
				holder.foundShopTopMiddleTextView = (TextView) view.findViewById(R.id.tv_found_shop_top_middle);
				
				//right
				holder.foundShopTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_top_right);
				holder.foundShopTopRightImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_top_right);
				holder.foundShopTopRightTextView = (TextView) view.findViewById(R.id.tv_found_shop_top_right);
				
				//bottom
				holder.foundShopBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_shop_bottom);
				holder.foundShopBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_bottom_left);
				holder.foundShopBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_bottom_left);
				holder.foundShopBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_shop_bottom_left);
				//middle
				holder.foundShopBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_bottom_middle);
				holder.foundShopBottomMiddleImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_bottom_middle);
				holder.foundShopBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_found_shop_bottom_middle);
				//right
				holder.foundShopBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_shop_bottom_right);
				
				holder.foundShopBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_found_shop_bottom_right);
				holder.foundShopBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_shop_bottom_right);
				
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperShop.MainFoundShopViewHolder) view.getTag();
			}
			
			if(needRefreshIdolshop == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshIdolshop ==" + needRefreshIdolshop);
				Logger.LOG(TAG, ">>>>>>++++++商城模块 需要刷新数据 ==");
				// Unlike the other helpers, the shop helper also receives the activity, together
				// with the square card size, 324 by 324 in the 1080-pixel example.
				MainFragmentMainFoundNewListAdapterHelperShop.convert(IdolApplication.getContext(), activity, holder, shop,shopPhotowidth, shopPhotoheight, false);
				needRefreshIdolshop = false;
			}
			break;
		}
		
		//welfare
		case 6:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_WELFARE>>>>>>");
			// The welfare layout matches the yingyuan one: a title bar plus two rows of two
			// image-and-text cards.
			MainFragmentMainFoundNewListAdapterHelperWelfare.MainFoundWelfareViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_welfare, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperWelfare.MainFoundWelfareViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				//welfare -- title
				holder.foundWelfareTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_welfare_title);
				holder.foundWelfareTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_welfare_title);
				holder.foundWelfareTitleTextView = (TextView) view.findViewById(R.id.tv_found_welfare_title);
				holder.foundWelfareTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_welfare_title_right);
				holder.foundWelfareTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_welfare_title_right);
				holder.foundWelfareTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_welfare_title_right);
				
				holder.foundWelfareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_welfare);
				
				//welfare -top
				holder.foundWelfareTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_welfare_top);
				
				holder.foundWelfareTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_welfare_top_left);
				holder.foundWelfareTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_welfare_top_left);
				holder.foundWelfareTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_welfare_top_left);
				
				//right
				holder.foundWelfareTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_welfare_top_right);
				holder.foundWelfareTopRightImageView = (ImageView) view.findViewById(R.id.imgv_found_welfare_top_right);
				holder.foundWelfareTopRightTextView = (TextView) view.findViewById(R.id.tv_found_welfare_top_right);
				
				//bottom
				holder.foundWelfareBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_welfare_bottom);
				//left
				holder.foundWelfareBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_welfare_bottom_left);
				holder.foundWelfareBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_welfare_bottom_left);
				holder.foundWelfareBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_welfare_bottom_left);
				//right
				holder.foundWelfareBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_welfare_bottom_right);
				holder.foundWelfareBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_found_welfare_bottom_right);
				holder.foundWelfareBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_welfare_bottom_right);
				
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperWelfare.MainFoundWelfareViewHolder) view.getTag();
			}
			if(needRefreshWelfare == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshWelfare ==" + needRefreshWelfare);
				Logger.LOG(TAG, ">>>>>>++++++应援模块 需要刷新数据 ==");
				// Receives the device size and the two-column welfare size, then the flag is
				// cleared.
				MainFragmentMainFoundNewListAdapterHelperWelfare.convert(
						IdolApplication.getContext(), welfare, deviceWidth, deviceHeight, holder,welfarePhotowidth, welfarePhotoheight, false);
				needRefreshWelfare = false;
			}
			break;
		}
		
		//book
		case 7:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_BOOK>>>>>>");
			// The book layout: a title bar plus two rows of two image-and-text cards.
			MainFragmentMainFoundNewListAdapterHelperBook.MainFoundBookViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_book, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperBook.MainFoundBookViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				//title
				holder.foundBookTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_book_title);
				holder.foundBookTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_book_title);
				holder.foundBookTitleTextView = (TextView) view.findViewById(R.id.tv_found_book_title);
				
				holder.foundBookTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_book_title_right);
				
				holder.foundBookTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_book_title_right);
				holder.foundBookTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_book_title_right);
				holder.foundBookLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_book);
				//--top
				holder.foundBookTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_book_top);
				
				holder.foundBookTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_book_top_left);
				holder.foundBookTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_book_top_left);
				holder.foundBookTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_book_top_left);
				
				//right
				holder.foundBookTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_book_top_right);
				holder.foundBookTopRightImageView = (ImageView) view.findViewById(R.id.imgv_found_book_top_right);
				holder.foundBookTopRightTextView = (TextView) view.findViewById(R.id.tv_found_book_top_right);
				
				//--bottom
				holder.foundBookBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_book_bottom);
				
				holder.foundBookBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_book_bottom_left);
				holder.foundBookBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_book_bottom_left);
				holder.foundBookBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_book_bottom_left);
				
				//right
				holder.foundBookBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_book_bottom_right);
				holder.foundBookBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_found_book_bottom_right);
				holder.foundBookBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_book_bottom_right);
				
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperBook.MainFoundBookViewHolder) view.getTag();
			}
			
			if(needRefreshBook == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshBook ==" + needRefreshBook);
				Logger.LOG(TAG, ">>>>>>++++++应援模块 需要刷新数据 ==");
				// Passes the four-column book size, 240 by 314 in the 1080-pixel example, together
				// with the device size.
				MainFragmentMainFoundNewListAdapterHelperBook.convert(IdolApplication.getContext(), book, deviceWidth, deviceHeight, holder,bookPhotowidth, bookPhotoheight, false);
				needRefreshBook = false;
			}
			break;
		}
		
		//recommend title
		case 8:
		{
			
			// Holder for the recommended-title row; its nested list carries its own adapter.
			FoundTyperecommendTitle rankDetailViewPageFoundTitleRecommend = null;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_list_item_recommend_title,null);			
				rankDetailViewPageFoundTitleRecommend = new FoundTyperecommendTitle();
				rankDetailViewPageFoundTitleRecommend.rootViewLinearLayout = (LinearLayout) view
						.findViewById(R.id.ll_root_view);
				rankDetailViewPageFoundTitleRecommend.listViewInScrollView = (ListViewInScrollView) view
						.findViewById(R.id.listview);
				view.setTag(rankDetailViewPageFoundTitleRecommend);
			} else {
				rankDetailViewPageFoundTitleRecommend = (FoundTyperecommendTitle)view.getTag();
				}					
					// A new click listener is set on each bind and replaces the previous one. It
					// only logs.
					rankDetailViewPageFoundTitleRecommend.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>");
						}
					});
					
					// The nested list is set up and given a fresh adapter once per flag. The flag
					// is cleared before that work starts.
					if(needNotifyFoundrecommendTitleChanged == true){
						Logger.LOG(TAG, ">>>>++++++++needNotifyFoundrecommendTitleChanged>>>>>>");
						needNotifyFoundrecommendTitleChanged = false;
							   rankDetailViewPageFoundTitleRecommend.listViewInScrollView.setHaveScrollbar(false);
							   // No divider, a zero cache-colour hint and a transparent
							   // ColorDrawable selector leave the nested rows without list
							   // dividers or a highlight.
							   rankDetailViewPageFoundTitleRecommend.listViewInScrollView.setDivider(null);
							   rankDetailViewPageFoundTitleRecommend.listViewInScrollView.setCacheColorHint(0);
							   rankDetailViewPageFoundTitleRecommend.listViewInScrollView.setSelector(new ColorDrawable(0));
							   // The new adapter receives the title list in its constructor and
							   // again through the setter before notifyDataSetChanged; both pass
							   // the same reference.
							   MainFragmentMainFoundNewwrecommendTitleListAdapter mainFragmentMainFoundNewwrecommendTitleListAdapter = new MainFragmentMainFoundNewwrecommendTitleListAdapter(context,activity, discoveryrecommendedTitleItemArrayList);
							   rankDetailViewPageFoundTitleRecommend.listViewInScrollView.setAdapter(mainFragmentMainFoundNewwrecommendTitleListAdapter);
							   mainFragmentMainFoundNewwrecommendTitleListAdapter.setDiscoveryrecommendedTitleItemArrayList(discoveryrecommendedTitleItemArrayList);
							   mainFragmentMainFoundNewwrecommendTitleListAdapter.notifyDataSetChanged();	
					}else{
						Logger.LOG(TAG, ">>>>++++++++~needNotifyFoundrecommendTitleChanged>>>>>>");
					}
			
			break;
		}
		
		//fanprice
		case 9:
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++MAIN_FOUND_TYPE_FANS_PRICE>>>>>>");
			// The fan-price layout holds two rows of two cards, and each card has an image, a
			// title, a final price text and an original price text.
			MainFragmentMainFoundNewListAdapterHelperFansPrice.MainFoundFansPriceViewHolder holder = null;
			if(view == null){
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_fans_price, null);
				holder = new MainFragmentMainFoundNewListAdapterHelperFansPrice.MainFoundFansPriceViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				//title
				holder.foundFansPriceTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_price_title);
				holder.foundFansPriceTitleImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_price_title);
				holder.foundFansPriceTitleTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_title);
				
				holder.foundFansPriceTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_price_title_right);
				
				holder.foundFansPriceTitleRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_title_right);
				holder.foundFansPriceTitleRightImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_price_title_right);
				
				holder.foundFansPriceLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_fans_price);
				//--top
				holder.foundFansPriceTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_fans_price_top);
				
				holder.foundFansPriceTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_price_top_left);
				holder.foundFansPriceTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_price_top_left);
				holder.foundFansPriceTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_top_left);
				holder.foundFansPriceFinalTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_final_top_left);
				holder.foundFansPriceOriTopLeftTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_ori_top_left);
				
				//right
				holder.foundFansPriceTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_price_top_right);
				holder.foundFansPriceTopRightImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_price_top_right);
				holder.foundFansPriceTopRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_top_right);
				holder.foundFansPriceFinalTopRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_final_top_right);
				holder.foundFansPriceOriTopRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_ori_top_right);
				
				//--bottom
				holder.foundFansPriceBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_found_fans_price_bottom);
				
				holder.foundFansPriceBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_price_bottom_left);
				holder.foundFansPriceBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_price_bottom_left);
				holder.foundFansPriceBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_bottom_left);
				holder.foundFansPriceFinalBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_final_bottom_left);
				holder.foundFansPriceOriBottomLeftTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_ori_bottom_left);
				
				//right
				holder.foundFansPriceBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_found_fans_price_bottom_right);
				holder.foundFansPriceBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_found_fans_price_bottom_right);
				holder.foundFansPriceBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_bottom_right);
				holder.foundFansPriceFinalBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_final_bottom_right);
				holder.foundFansPriceOriBottomRightTextView = (TextView) view.findViewById(R.id.tv_found_fans_price_ori_bottom_right);
				
				
				view.setTag(holder);
			}else{
				holder = (MainFragmentMainFoundNewListAdapterHelperFansPrice.MainFoundFansPriceViewHolder) view.getTag();
			}
			
			if(needRefreshFansPrice == true){
				Logger.LOG(TAG, ">>>>>>++++++needRefreshFansPrice ==" + needRefreshFansPrice);
				Logger.LOG(TAG, ">>>>>>++++++粉丝特价模块 需要刷新数据 ==");
				// Passes the four-column fan-price size, the same as the book size, together with
				// the device size.
				MainFragmentMainFoundNewListAdapterHelperFansPrice.convert(IdolApplication.getContext(), fansPrice, deviceWidth, deviceHeight, holder,fansPricePhotowidth, fansPricePhotoheight, false);
				needRefreshFansPrice = false;
			}
			break;
		}
		
		}
		// A type outside 0 to 9 matches no case, and convertView is returned as it came in.
		return view;
	}
	
	/**
	 * 处理轮播图点击
	 * 
	 * @param position
	 */
	private void handleBannerClick(int position, View view) {
			// position indexes videoBannerEntities directly, so it must lie within the entry list
			// the banner was built from.
			VideoBannerEntity videoBannerEntity = videoBannerEntities.get(position);
			Logs.i(">>>>++++handleBannerClick position ==+++" + position);
			Logs.i(">>>>++++handleBannerClick videoBannerEntity ==+++" + videoBannerEntity);
			// Ad entries are ignored here. Only a non-ad entry, whose data is a
			// MainFoundLunbotuItem, leads to tracking and a jump.
			if(videoBannerEntity.isAd == false){
         		MainFoundLunbotuItem mainFoundLunbotuItem = (MainFoundLunbotuItem)videoBannerEntity.data;
						Logs.i(">>>>++++handleBannerClick mainFoundLunbotuItem ==+++" + mainFoundLunbotuItem);
						if(mainFoundLunbotuItem != null ){
									String actionurl = mainFoundLunbotuItem.getWeb_url();
									
									// The click is tracked before the URL check, so entries
									// without a usable URL are still counted, one-based like the
									// impressions.
									SensorStatisticsManager.getInstance().promoteClickTrack(17,"发现Tab轮播图", position + 1);
									// A null URL, an empty string, and the literal text null in
									// any letter case all skip the jump.
									if (!(actionurl == null || actionurl.equalsIgnoreCase("") || actionurl.equalsIgnoreCase("null"))) {
										IdolUtil.getInstance(context).adJump(activity, actionurl);
									}
						 }
			}
		}

	
	
	/**
	 * Holder stored in the banner row's tag so that recycled banner rows skip the findViewById
	 * lookups.
	 */
	public class MainFoundViewPagerViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout viewPagerLinearLayout;
		VideoBanner videoBanner;
	}
	
	/**
	 * Loader the banner uses to create and fill each page. Ad entries bring their own view; every
	 * other entry gets a stretched ImageView filled from the entity's url.
	 */
	private class GlideImageLoader implements VideoImageLoaderInterface {

		@Override
		public void displayImage(Context context, VideoBannerEntity path, int position,View imageview) {
			// Ad pages need no image work here, because createImageView has already placed the ad
			// view inside the page.
			if (path.isAd){
				
			}else {
				// The same placeholder drawable is also the error image, so a failed load looks
				// the same as a page that is still loading.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				String url = path.url;
				imageview.setTag(imageTagFactory.build(url, context));
				// The cast requires an ImageView, which createImageView returns for every non-ad
				// entry; ad entries never reach this branch.
				IdolApplication.getImageLoader().getLoader().load((ImageView)imageview, false);
			}
		}


		@Override
		public View createImageView(Context context, VideoBannerEntity position) {
			
			// A new LinearLayout wraps the ad view each time a page is created. It is built from
			// the application context, while non-ad pages use the context passed in.
			LinearLayout linearLayout = new LinearLayout(IdolApplication.getContext());
			if (position.isAd){
				// detach the ad view from its previous parent before reuse
				if ((position.adView).getParent() != null)
					((ViewGroup) (position.adView.getParent())).removeView(position.adView);
				// A View can have only one parent, and addView throws IllegalStateException if the
				// child already has one. That is why the ad view is detached from its previous
				// parent first.
				linearLayout.addView(position.adView);
				return linearLayout;
			}else {
				ImageView simpleDraweeView = new ImageView(context);
				// FIT_XY stretches the image to fill the page exactly, ignoring its aspect ratio.
				simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
				return simpleDraweeView;
			}
		}

	}
	
	/**
	 * Holder for the recommended-title row: the root layout and the nested list whose adapter is
	 * replaced whenever needNotifyFoundrecommendTitleChanged is set.
	 */
	class FoundTyperecommendTitle{
		LinearLayout rootViewLinearLayout;
		ListViewInScrollView listViewInScrollView;
	}

}
