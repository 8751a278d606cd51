/*
 * Drives a ListView of game promotions. A row of item type 0 holds an auto-advancing image
 * carousel built from one list, and rows of type 1 each show one promotion from a second list,
 * with a logo, title, text and a download or launch button. The constructor measures the screen,
 * registers a receiver for three package actions and starts a Timer whose task posts a message to
 * a Handler that advances the carousel pager. getView stores the carousel's pager and indicator in
 * fields that the Handler reads, and needRefresh decides whether the carousel pages are rebuilt.
 * The receiver changes install flags on matching promotions and calls notifyDataSetChanged, so
 * rows swap their download and launch buttons; the timer and receiver stay active until
 * destoryTimer and unregisterReceiver are called.
 */
package com.ixrivex.android.activity.main.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.FoundGamePromotion;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ChildViewPagerFoundGame;
import com.ixrivex.android.util.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainFoundGamePromotionAdapter extends BaseAdapter {
	public static final String TAG = "MainFoundGamePromotionAdapter";
	
	//控制首页发现-游戏推广轮播图轮播
	private static final int UPDATE_VIEWPAGER = 10071; //更新轮播图请求码;
	/**
	 * The first advance comes 5800 ms after construction and then one every 6000 ms, both in the
	 * milliseconds that Timer.schedule expects.
	 */
	private static final int TIMER_SHEDULE_DELAY = 5800; //首次轮播延迟
	private static final int TIMER_SHEDULE_PERIOD = 6000; //首页轮播时间间隔
	
	/**
	 * The same context registers and later unregisters the receiver, inflates every row and page,
	 * and starts every activity opened from these rows.
	 */
	private Context context;
	/**
	 * Passed as-is to every image load call in getView; only setBusy changes it.
	 */
	private boolean isBusy;
	private ImageManager imageManager;
	/**
	 * True until the carousel is built. getView clears it before building and sets it again
	 * whenever a new carousel row is inflated, so later binds of the same row reuse the existing
	 * pages.
	 */
	private boolean needRefresh = true;//刷新轮播图判断器
	
	/**
	 * Source of the carousel pages; each element supplies a carousel image URL and a download URL
	 * for its page.
	 */
	private ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayList = new ArrayList<FoundGamePromotion>();
	/**
	 * Backs getCount, getItem and the promotion rows; the receiver edits install flags on its
	 * elements in place.
	 */
	private ArrayList<FoundGamePromotion> foundGamePromotionArrayList = new ArrayList<FoundGamePromotion>();
	/**
	 * Pager and indicator from the last carousel build in getView; both stay null until then,
	 * which is why the Handler checks them before use.
	 */
	private ViewPager viewPager;
	private ViewpagerAdapter viewPgerAdapter;
	private ViewPagerIndicator viewPagerIndicator;
	
	/**
	 * One timer per adapter, started in the constructor; once destoryTimer cancels it, it cannot
	 * schedule any task again.
	 */
	private Timer timer = new Timer(); 

	/**
	 * density and deviceHeight are only logged; every height and image size here is derived from
	 * deviceWidth.
	 */
	private float density;
	private int deviceWidth, deviceHeight;
	private FoundGameMainPackageReceiver foundGameMainPackageReceiver;
	
	/**
	 * Both lists are kept by reference, so later changes the caller makes to them are seen here
	 * once the list view rebinds.
	 */
	public MainFoundGamePromotionAdapter(Context context,
			ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayList,
			ArrayList<FoundGamePromotion> foundGamePromotionArrayList) {
		this.context = context;
		this.foundGamePromotionLunbotuArrayList = foundGamePromotionLunbotuArrayList;
		this.foundGamePromotionArrayList = foundGamePromotionArrayList;
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density  = metrics.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		// Display.getWidth gives pixels; this width sets the carousel height and the requested
		// size of each carousel image.
		deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		
		// The receiver listens for three app-defined action strings, not the system package
		// broadcasts, so whatever sends them must put the package name in the "packageName" extra.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_action_package_added");
		intentFilter.addAction("idol_action_package_replaced");
		intentFilter.addAction("idol_action_package_removed");
		foundGameMainPackageReceiver = new FoundGameMainPackageReceiver();
		// Registered without a Handler, so onReceive runs on the main thread, the same thread that
		// runs getView. The timer scheduled right after uses timerTask and handler, which already
		// exist because field initialisers run before the constructor body.
		this.context.registerReceiver(foundGameMainPackageReceiver, intentFilter);
		
		//轮播图
		timer.schedule(timerTask, TIMER_SHEDULE_DELAY, TIMER_SHEDULE_PERIOD);  
	}
	
	/**
	 * Stops further advance messages; it does not remove a message already queued on the Handler
	 * and does not unregister the receiver.
	 */
	public void destoryTimer() {
		timer.cancel();  
	}
	
	/**
	 * Runs on the Timer's own background thread, so it only posts a message and leaves all pager
	 * work to the Handler's thread. A TimerTask can be scheduled only once, so this instance
	 * cannot be handed to a new Timer.
	 */
	TimerTask timerTask = new TimerTask() {  
	    @Override  
	    public void run() {  
	        Message message = new Message();  
	        message.what = UPDATE_VIEWPAGER;
	        handler.sendMessage(message);  
	    }  
	};  

	/**
	 * Built with no Looper argument, so it handles messages on the Looper of the thread that
	 * creates the adapter, which is where the view calls below run.
	 */
	private Handler handler = new Handler() {  
	    public void handleMessage(Message msg) {  
	        // Advances only when there are at least two carousel items; with zero or one the
	        // indicator is hidden and the page stays. With three items and so five pages, page 3
	        // steps to (3 + 1) % 5 = 4, the copy of the first item, and the pager's idle callback
	        // then jumps to page 1.
	        if (msg.what ==  UPDATE_VIEWPAGER) {  
	            //显示轮播图指示器
        		if (foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() > 1) {
        			if (viewPagerIndicator != null) {
        				viewPagerIndicator.setVisibility(View.VISIBLE);	
        			}
        			// The pager has no adapter until a carousel is built from a non-empty list,
        			// and its getCount is the padded page count, not the item count.
        			if (viewPager != null && viewPager.getAdapter() != null) {
        				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % (viewPager.getAdapter().getCount()));
        			}
        		}else {
        			if (viewPagerIndicator != null) {
        				viewPagerIndicator.setVisibility(View.INVISIBLE);
        			}
        		}
	        }    
	    }  
	};
	
	/**
	 * Setting this true makes the next bind of a recycled carousel row rebuild its pages from the
	 * current carousel list.
	 */
	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
	
	/**
	 * Read on each image load in getView, so a change affects only loads started afterwards.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<FoundGamePromotion> getFoundGamePromotionLunbotuArrayList() {
		return foundGamePromotionLunbotuArrayList;
	}

	/**
	 * Replacing the list does not rebuild the carousel; its pages stay as built until needRefresh
	 * is true at the next bind of the carousel row.
	 */
	public void setFoundGamePromotionLunbotuArrayList(
			ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayList) {
		this.foundGamePromotionLunbotuArrayList = foundGamePromotionLunbotuArrayList;
	}

	public ArrayList<FoundGamePromotion> getFoundGamePromotionArrayList() {
		return foundGamePromotionArrayList;
	}

	/**
	 * getView, getCount and the receiver read the field at call time, so a list set here is the
	 * one they use next.
	 */
	public void setFoundGamePromotionArrayList(
			ArrayList<FoundGamePromotion> foundGamePromotionArrayList) {
		this.foundGamePromotionArrayList = foundGamePromotionArrayList;
	}
	
	/**
	 * Unregistering a receiver that is not registered throws IllegalArgumentException; the catch
	 * makes a second call only print a stack trace.
	 */
	public void unregisterReceiver(){
		try {
			if(foundGameMainPackageReceiver != null){
				context.unregisterReceiver(foundGameMainPackageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	@Override
	public int getCount() {
		// A null promotion list yields zero rows.
		return foundGamePromotionArrayList != null ? foundGamePromotionArrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing for positions past the end or when the list is null.
		if (foundGamePromotionArrayList != null && position < foundGamePromotionArrayList.size()) {
			return foundGamePromotionArrayList.get(position);
		}else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an item's id changes if it moves in the list.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The item's own type picks the row layout, 0 for the carousel and 1 for a promotion
		// entry; out-of-range positions fall back to BaseAdapter's default of 0.
		if (foundGamePromotionArrayList != null && position < foundGamePromotionArrayList.size()) {
			return foundGamePromotionArrayList.get(position).getItemType();
		}else {
			return super.getItemViewType(position);
		}
	}
	
	/**
	 * 
	 * @description 返回不同类型的item个数
	 */
	@Override
	public int getViewTypeCount() {
		// Two recycling pools, one per layout, so as long as item types stay 0 or 1 a convertView
		// passed in came from a row of the same type.
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// Reads the row's promotion with no range check, relying on the list view asking only for
		// positions below getCount. Each field is copied into a final local so the click listeners
		// below capture this item's values.
		final FoundGamePromotion foundGamePromotion = foundGamePromotionArrayList.get(position);
		final String title = foundGamePromotion.getTitle();
		final String text = foundGamePromotion.getText();
		final String logo_url = foundGamePromotion.getLogo_url();
		final String download_url = foundGamePromotion.getDownload_url();
		final String images[] = foundGamePromotion.getImages();
		final String package_name = foundGamePromotion.getPackage_name();
		final String version_code = foundGamePromotion.getVersion_code();
		final int install = foundGamePromotion.getInstall();
		Logger.LOG(TAG, ">>>>>>++++++title == " + title);
		Logger.LOG(TAG, ">>>>>>++++++text == " + text);
		Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
		Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
		Logger.LOG(TAG, ">>>>>>++++++images == " + images);
		Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
		Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
		Logger.LOG(TAG, ">>>>>>++++++install == " + install);
		
		//不同的item,不同的view
		int itemViewType = getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		
		FoundGameViewPagerViewHolder foundGameViewPagerViewHolder;
		FoundGameViewHolder foundGameViewHolder;
		switch (itemViewType) {
		//轮播图
		case 0:
			// A recycled carousel row keeps its holder; needRefresh decides whether its pages are
			// rebuilt, and a new row always sets it.
			if(convertView == null)
	        {
	        	LayoutInflater inflater = LayoutInflater.from(context);
	        	view = inflater.inflate(R.layout.main_fragment_tab_found_game_promotion_item_viewpager, null);
	    		//没有回收view就创建一个view的holder
	        	foundGameViewPagerViewHolder = new FoundGameViewPagerViewHolder();
	        	foundGameViewPagerViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
	        	foundGameViewPagerViewHolder.viewPagerLinearLayout = (LinearLayout)view.findViewById(R.id.ll_viewpager);
	        	foundGameViewPagerViewHolder.childViewPager = (ChildViewPagerFoundGame)view.findViewById(R.id.viewPager);
	        	foundGameViewPagerViewHolder.viewPagerIndicator = (ViewPagerIndicator)view.findViewById(R.id.circlePageIndicator);
	        	view.setTag(foundGameViewPagerViewHolder); //绑定ViewHolder对象
	        	// a new row has an empty carousel, so it is set up whatever the flag says
	        	needRefresh = true;
	        }else
	        {     	
	        	view = convertView;
	        	foundGameViewPagerViewHolder = (FoundGameViewPagerViewHolder)view.getTag(); //取出ViewHolder对象 
	        }
			if (needRefresh) {
				Logger.LOG(TAG, ">>>>>>++++++needRefresh ==" + needRefresh);
				Logger.LOG(TAG, ">>>>>>++++++childViewPager 需要刷新数据 ==");
				// Cleared before building, so later binds of this row, such as those the
				// receiver's notifyDataSetChanged causes, keep the current pages and position
				// instead of rebuilding and jumping back to the first item.
				setNeedRefresh(false);
				//进行动态viewpager的高度控制
				ViewGroup.LayoutParams linearLayoutParam = null;
				// Keeps a 720:330 width-to-height ratio; multiplying first keeps more precision in
				// integer division. For example 1080 px wide gives 1080 * 330 / 720 = 495 px, and
				// 480 px gives 220 px.
				int layoutViewpagerParamHeight = (deviceWidth * 330 / 720);
				
				Logger.LOG(TAG, ">>>>>++++++layoutViewpagerParamHeight == " + layoutViewpagerParamHeight);
				linearLayoutParam = foundGameViewPagerViewHolder.viewPagerLinearLayout.getLayoutParams();
				linearLayoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
				linearLayoutParam.height = layoutViewpagerParamHeight;
				foundGameViewPagerViewHolder.viewPagerLinearLayout.setLayoutParams(linearLayoutParam);
				Logger.LOG(TAG, ">>>>>++++++layoutTransparentBgParamHeight == " + (deviceWidth * 330 / 720));

				foundGameViewPagerViewHolder.childViewPager.setDataArrayList(foundGamePromotionLunbotuArrayList);
				foundGameViewPagerViewHolder.childViewPager.setContext(context);
				
				// Publishing this row's pager and indicator lets the Handler advance them; a
				// carousel row built later replaces both.
				viewPager = foundGameViewPagerViewHolder.childViewPager;
				viewPagerIndicator = foundGameViewPagerViewHolder.viewPagerIndicator;
				
				// The indicator is shown only when there are two or more items to page between,
				// the same test the Handler uses.
				if (foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() > 1) {
					viewPagerIndicator.setVisibility(View.VISIBLE);
				}else {
					viewPagerIndicator.setVisibility(View.INVISIBLE);
				}
				
				// An empty or null carousel list builds no pages and leaves the pager's adapter as
				// it was.
				if (foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() > 0) {
					int totalCounts = foundGamePromotionLunbotuArrayList.size();
					// 首尾各多加一页，用于循环滚动
					int pageCount = totalCounts + 2;
					int beginPos = 0;
					// With three items endPos is 2 and the five pages hold items 2, 0, 1, 2, 0:
					// page 0 copies the last item, page 4 copies the first, and each page i in
					// between shows item i - 1.
					int endPos = beginPos + totalCounts- 1;
					
					// Final so the page-change listener can read its size, which is the item count
					// plus two.
					final ArrayList<View> mViewList = new ArrayList<View>();
					for(int i = 0; i < pageCount; ++i) {
						FoundGamePromotion scrollItemData = null;
						String lunbotu_url = null;
						// Final and declared per iteration, so each page's click listener captures
						// that page's own download URL.
						final String download_Url;
						View view_ = null;
						ImageView imageView = null;
						LinearLayout linearLayout_ = null;
						//第一张
						if(i == 0) {
							//第一张取最后一个轮播图
							scrollItemData = foundGamePromotionLunbotuArrayList.get(endPos);
							// The three branches differ only in which item they read; the page
							// setup after this is the same in each.
							lunbotu_url = scrollItemData.getLunbotu_url();
							download_Url = scrollItemData.getDownload_url();
							
							view_ = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_game_promotion_item_viewpager_image, null);
							// The page root is tagged with its image URL, while the ImageView gets
							// the ImageTag separately.
							view_.setTag(lunbotu_url);
							
							imageView = (ImageView)view_.findViewById(R.id.imgv_viewpager);
							linearLayout_ = (LinearLayout)view_.findViewById(R.id.linearlayout);
							
							// Same height as the carousel container set above, for example 330 px
							// on a 720 px wide screen.
							int linearLayoutParamHeight = (deviceWidth * 330 / 720);
							
							Logger.LOG(TAG, ">>>>>viewPagerImageLayoutParamHeight == " + linearLayoutParamHeight);
							linearLayoutParam = linearLayout_.getLayoutParams();
							
							// When the inner layout has no LayoutParams this is only logged and
							// the page keeps its inflated size.
							if (linearLayoutParam != null) {
								linearLayoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
								linearLayoutParam.height = linearLayoutParamHeight;
								linearLayout_.setLayoutParams(linearLayoutParam);
							}
							else {
								Logger.LOG(TAG, ">>>>>linearLayoutParam == null>>>>");
							}
							
							// The image is requested as a square whose side is the screen width,
							// larger than the 330/720 box it is shown in.
							int imageWitdhHeight = deviceWidth;
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageWitdhHeight, imageWitdhHeight, R.drawable.idol_photo_loading_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default);
							imageTagFactory.setImageScaleType(10084);
							ImageTag imageTag = imageTagFactory.build(lunbotu_url, context);
							// Set before load so the load callback can read the same tag back from
							// the view.
							imageView.setTag(imageTag);
							imageManager.getLoader().load(imageView, isBusy(),
									new OnImageLoadedListener() {
										@Override
										public void onImageLoaded(ImageView imageView, int status) {

											Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
												
											final ImageTag imageTag = (ImageTag) imageView.getTag();
											Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

											// Statuses 1 to 4 are only logged; no branch changes
											// the view.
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
							
							imageView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Logger.LOG(TAG, ">>>>>>>>+++++imageView onClick>>>>>>");
									// Opens the browser screen only for a URL that is non-null,
									// non-empty and not the literal text "null" in any case;
									// otherwise the tap only logs.
									if (download_Url != null && !download_Url.equalsIgnoreCase("") && !download_Url.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>>>+++++downloadUrl != null>>>>>>");
										Intent intent = new Intent();
										intent.setClass(context,BrowserActivity.class);
										// FLAG_ACTIVITY_NEW_TASK lets startActivity work when
										// context is not an Activity.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("url", download_Url);
										context.startActivity(intent);
									} else {
										Logger.LOG(TAG, ">>>>>>>>+++++downloadUrl == null>>>>>>");
									}
								}
							});
							//最后一张
						}else if (i == pageCount - 1) {
							//最后一张取第一个轮播图
							scrollItemData = foundGamePromotionLunbotuArrayList.get(beginPos);
							lunbotu_url = scrollItemData.getLunbotu_url();
							download_Url = scrollItemData.getDownload_url();
							
							view_ = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_game_promotion_item_viewpager_image, null);
							view_.setTag(lunbotu_url);
							
							imageView = (ImageView)view_.findViewById(R.id.imgv_viewpager);
							linearLayout_ = (LinearLayout)view_.findViewById(R.id.linearlayout);
							
							int linearLayoutParamHeight = deviceWidth * 330 / 720;
							
							Logger.LOG(TAG, ">>>>>viewPagerImageLayoutParamHeight == " + linearLayoutParamHeight);
							
							linearLayoutParam = linearLayout_.getLayoutParams();
							if (linearLayoutParam != null) {
								linearLayoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
								linearLayoutParam.height = linearLayoutParamHeight;
								linearLayout_.setLayoutParams(linearLayoutParam);
							}
							else {
								Logger.LOG(TAG, ">>>>>linearLayoutParam == null>>>>");
							}
							
							int imageWitdhHeight = deviceWidth;
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageWitdhHeight, imageWitdhHeight, R.drawable.idol_photo_loading_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default);
							imageTagFactory.setImageScaleType(10084);
							ImageTag imageTag = imageTagFactory.build(lunbotu_url, context);
							imageView.setTag(imageTag);
							// Same load and logging as the leading page, here for the first item's
							// image.
							imageManager.getLoader().load(imageView, isBusy(),
									new OnImageLoadedListener() {
										@Override
										public void onImageLoaded(ImageView imageView, int status) {

											Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
												
											final ImageTag imageTag = (ImageTag) imageView.getTag();
											Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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
							
							imageView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Logger.LOG(TAG, ">>>>>>>>+++++imageView onClick>>>>>>");
									if (download_Url != null && !download_Url.equalsIgnoreCase("") && !download_Url.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>>>+++++downloadUrl != null>>>>>>");
										Intent intent = new Intent();
										intent.setClass(context,BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("url", download_Url);
										context.startActivity(intent);
									} else {
										Logger.LOG(TAG, ">>>>>>>>+++++downloadUrl == null>>>>>>");
									}
								}
							});
							//处理其他轮播图
						}else {
							
							//取正常对应的轮播图
							scrollItemData = foundGamePromotionLunbotuArrayList.get(i - 1);
							// Real pages: page i shows item i - 1, so pages 1 through totalCounts
							// cover the list once in order.
							lunbotu_url = scrollItemData.getLunbotu_url();
							download_Url = scrollItemData.getDownload_url();
							
							view_ = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_game_promotion_item_viewpager_image, null);
							view_.setTag(lunbotu_url);
							
							imageView = (ImageView)view_.findViewById(R.id.imgv_viewpager);
							linearLayout_ = (LinearLayout)view_.findViewById(R.id.linearlayout);

							int linearLayoutParamHeight = (deviceWidth * 330 / 720);
							
							Logger.LOG(TAG, ">>>>>viewPagerImageLayoutParamHeight == " + linearLayoutParamHeight);
							
							linearLayoutParam = linearLayout_.getLayoutParams();
							if (linearLayoutParam != null) {
								linearLayoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
								linearLayoutParam.height = linearLayoutParamHeight;
								linearLayout_.setLayoutParams(linearLayoutParam);
							}
							else {
								Logger.LOG(TAG, ">>>>>linearLayoutParam == null>>>>");
							}
							
							int imageWitdhHeight = deviceWidth;
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageWitdhHeight, imageWitdhHeight, R.drawable.idol_photo_loading_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default);
							imageTagFactory.setImageScaleType(10084);
							ImageTag imageTag = imageTagFactory.build(lunbotu_url, context);
							imageView.setTag(imageTag);
							imageManager.getLoader().load(imageView, isBusy(),
									new OnImageLoadedListener() {
										@Override
										public void onImageLoaded(ImageView imageView, int status) {

											Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
												
											final ImageTag imageTag = (ImageTag) imageView.getTag();
											Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

							imageView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Logger.LOG(TAG, ">>>>>>>>+++++imageView onClick>>>>>>");
									if (download_Url != null && !download_Url.equalsIgnoreCase("") && !download_Url.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>>>+++++downloadUrl != null>>>>>>");
										Intent intent = new Intent();
										intent.setClass(context,BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("url", download_Url);
										context.startActivity(intent);
									} else {
										Logger.LOG(TAG, ">>>>>>>>+++++downloadUrl == null>>>>>>");
									}
								}
							});
						}
						
						// One view per page, in page order; the pager adapter later adds and
						// removes these same View objects instead of inflating new ones.
						mViewList.add(view_);
					}
					
					// The dot count is the real item count, so the two padding pages map onto
					// existing dots through onPageSelected.
					viewPagerIndicator.setCount(foundGamePromotionLunbotuArrayList.size());
					viewPagerIndicator.initViews();
					
					// A fresh adapter per rebuild replaces the pager's old page set.
					viewPgerAdapter = new ViewpagerAdapter(mViewList);
			        viewPager.setAdapter(viewPgerAdapter);
			        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			            /**
			             * This method will be invoked when a new page becomes selected.
			             * position: Position index of the new selected page.
			             */
			            @Override
			            public void onPageSelected(int position) {
			                // Maps a padded page index to a dot: with three items realCount is 3,
			                // page 0 gives (0 - 1 + 3) % 3 = 2, page 1 gives 0, and page 4 gives 3
			                // % 3 = 0, so each padding page lights the dot of the item it copies.
			                int realCount = mViewList.size() - 2;
			                int newPosition = (position - 1 + realCount) % realCount;
			                viewPagerIndicator.setCurrentPosition(newPosition);
			            }

			            @Override
			            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			            }

			            /**
			             * Called when the scroll state changes. 
			             * Useful for discovering when the user begins dragging, when the pager is automatically settling to the current page, 
			             * or when it is fully stopped/idle.
			             * state: The new scroll state.	
					        0.SCROLL_STATE_IDLE; //完全停止
				        	1.SCROLL_STATE_DRAGGING; //正在被拖动
					        2.SCROLL_STATE_SETTLING; //拖动后自然沉降	
			             */
			            @Override
			            public void onPageScrollStateChanged(int state) {
			                // Jumps only once scrolling has fully stopped, and without animation,
			                // so the swap from a padding page to its real twin is not seen. With
			                // five pages bottom is 3: resting on page 0 moves to page 3, and
			                // resting on page 4 moves to page 1.
			                if (state == 0) {
			                    int curentIndex = (viewPager.getCurrentItem());
			                    int bottom = viewPager.getAdapter().getCount() - 2;
			                    
			                    if (curentIndex == 0) {
				                    viewPager.setCurrentItem(bottom, false);
				                } else if (curentIndex > bottom) {
				                    viewPager.setCurrentItem(1, false);
				                }
			                }
			            }
			        });
			        
			        // Starts on page 1, the first real item, so a backward swipe has the leading
			        // padding page to land on.
			        viewPager.setCurrentItem(1);
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++childViewPager 不需要刷新数据 ==");
				
			}
			break;
		case 1:
			if(convertView == null)
	        {
	        	LayoutInflater inflater = LayoutInflater.from(context);
	    		view = inflater.inflate(R.layout.main_fragment_tab_found_game_promotion_item, null);
	        	foundGameViewHolder = new FoundGameViewHolder();
	        	foundGameViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_root_view);
	        	foundGameViewHolder.foundGameLogoImageView = (ImageView)view.findViewById(R.id.imgv_found_game_logo);
	        	foundGameViewHolder.foundGameTitleLinearLayout = (LinearLayout)view.findViewById(R.id.ll_found_game_title);
	        	foundGameViewHolder.foundGameTitleTextView = (TextView)view.findViewById(R.id.tv_found_game_title);
	        	foundGameViewHolder.foundGameTitleDetailTextView = (TextView)view.findViewById(R.id.tv_found_game_title_detail);
	        	foundGameViewHolder.foundGamestatusRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_found_game_status);
	        	foundGameViewHolder.foundGamestatusDownloadTextView = (TextView)view.findViewById(R.id.tv_found_game_status_download);
	        	foundGameViewHolder.foundGamestatusLaunchTextView = (TextView)view.findViewById(R.id.tv_found_game_status_launch);
	        	foundGameViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
	        	view.setTag(foundGameViewHolder); //绑定ViewHolder对象
	        }else
	        {     	
	        	view = convertView;
	        	foundGameViewHolder = (FoundGameViewHolder)view.getTag(); //取出ViewHolder对象 
	        }

			// The last row hides its bottom divider; INVISIBLE keeps that row the same height as
			// the others.
			if (position == foundGamePromotionArrayList.size() - 1) {
				foundGameViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
			}else {
				foundGameViewHolder.lineBottomView.setVisibility(View.VISIBLE);
			}
			
			// Listeners are set on every bind, so a recycled row acts on the promotion captured
			// for this position and not on the one it showed before.
			foundGameViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					Intent businessDetailActivityIntent = new Intent();
					businessDetailActivityIntent.setClass(context,MainFoundGamePromotionDetail.class);
					Bundle bundle = new Bundle();
					// Passes the whole promotion as a Parcelable under the key
					// "foundGamePromotion".
					bundle.putParcelable("foundGamePromotion", foundGamePromotion );
					businessDetailActivityIntent.putExtras(bundle);
					context.startActivity(businessDetailActivityIntent);	
				}
			});
			
			foundGameViewHolder.foundGamestatusDownloadTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++foundGamestatusDownloadTextView onClick>>>>>>");
					// With no network, a toast shows the network error string and nothing is
					// opened; the link check inside uses the same non-empty, not-"null" test as
					// the carousel pages.
					if(IdolUtil.checkNet(context)){
						//判断下载链接是否为空
						if (download_url != null && !download_url.equalsIgnoreCase("") && !download_url.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++download_url != null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++download_url ==" + download_url);
							Intent browser = new Intent();
							browser.setClass(context,BrowserActivity.class);
							browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							browser.putExtra("url", download_url);
						    context.startActivity(browser);		
						}else {
							Logger.LOG(TAG, ">>>>>>++++++download_url == null>>>>>>");
						}
					}else {
						UIHelper.ToastMessage(context,
								context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
			foundGameViewHolder.foundGamestatusLaunchTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The launch button acts only with a usable package name, which it hands to
					// IdolAppUtil.launchApp.
					Logger.LOG(TAG, ">>>>>>++++++foundGamestatusLaunchTextView onClick>>>>>>");
					//判断包名是否为空
					if (package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++package_name ==" + package_name);
						IdolAppUtil.launchApp(context, package_name);
					}else {
						Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
					}
				}
			});
			
			
			//判断包名是否为空
			if (package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
				
				// install 1 shows the launch button, while 0 or any other value shows download, as
				// does a missing package name in the else branch below. Both buttons are set on
				// every bind, so a recycled row never keeps the previous item's button state.
				if (install == 1) {
					Logger.LOG(TAG, ">>>>>>++++++package_name ==" + package_name);
					Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_INSTALL>>>>>>");

					foundGameViewHolder.foundGamestatusDownloadTextView.setVisibility(View.INVISIBLE);
					foundGameViewHolder.foundGamestatusLaunchTextView.setVisibility(View.VISIBLE);
				}else if (install == 0) {
					Logger.LOG(TAG, ">>>>>>++++++package_name ==" + package_name);
					Logger.LOG(TAG, ">>>>>>++++++install == FoundGamePromotion.APP_STATUS_NOT_INSTALL>>>>>>");

					foundGameViewHolder.foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
					foundGameViewHolder.foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
				}else {
					Logger.LOG(TAG, ">>>>>>++++++package_name ==" + package_name);
					Logger.LOG(TAG, ">>>>>>++++++install == error>>>>>>");

					foundGameViewHolder.foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
					foundGameViewHolder.foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");
				
				foundGameViewHolder.foundGamestatusDownloadTextView.setVisibility(View.VISIBLE);
				foundGameViewHolder.foundGamestatusLaunchTextView.setVisibility(View.INVISIBLE);
			}
			
			//对标题进行判断处理
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				// An empty or "null" title or text is hidden with GONE, so the remaining text
				// moves up instead of leaving a gap.
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
				foundGameViewHolder.foundGameTitleTextView.setText(title);
				foundGameViewHolder.foundGameTitleTextView.setVisibility(View.VISIBLE);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				foundGameViewHolder.foundGameTitleTextView.setVisibility(View.GONE);
			}
			
			//对详情文字进行判断处理
			if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++text != null>>>>>>");
				foundGameViewHolder.foundGameTitleDetailTextView.setText(text);
				foundGameViewHolder.foundGameTitleDetailTextView.setVisibility(View.VISIBLE);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++text == null>>>>>>");
				foundGameViewHolder.foundGameTitleDetailTextView.setVisibility(View.GONE);
			}
			
			//对图标进行加载或者默认显示
			if (logo_url != null && !logo_url.equalsIgnoreCase("") && !logo_url.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++logo_url != null>>>>>>");				
				Logger.LOG(TAG, ">>>>>>++++++logo_url ==" + logo_url);
				
				// The logo uses a different placeholder and error drawable from the carousel, and
				// sets no explicit size or scale type.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(logo_url, context);
				
				foundGameViewHolder.foundGameLogoImageView.setTag(imageTag);
				imageManager.getLoader().load(foundGameViewHolder.foundGameLogoImageView, isBusy(),
						new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {

								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									
								final ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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
			}else {
				// With no logo URL, the placeholder drawable is given to the image manager for the
				// logo view instead of starting a load.
				Logger.LOG(TAG, ">>>>>>++++++logo_url == null>>>>>>");
				
				imageManager.cacheResourceImage(new ImageWrapper(foundGameViewHolder.foundGameLogoImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			break;
		default:
			// Unknown types do no binding and return the recycled view as given.
			view = convertView;
			break;
		}		
		
		return view;
		
	}
	
	/**
	 * Serves pages that were all built in advance: instantiateItem adds a stored view to the pager
	 * and returns it as the page key, destroyItem removes it, and isViewFromObject matches them by
	 * identity.
	 */
	class ViewpagerAdapter extends PagerAdapter {

		private ArrayList<View> mViewList = new ArrayList<View>();
		
		public ViewpagerAdapter( ArrayList<View> mViewList) {	
			this.mViewList = mViewList;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			// getCount equals the list size, so positions are always below it and the modulo
			// leaves them unchanged.
			int realPosition = position % mViewList.size();
		    View view = mViewList.get(realPosition);
		    ((ViewPager) container).removeView(view);
		}
		
	  	@Override
		public Object instantiateItem(View container, int position) {
	        int realPosition = position % mViewList.size();
		    View view = mViewList.get(realPosition);
		    ((ViewPager) container).addView(view);
		    return view;
		}
	  	
		@Override
		public int getCount() {
	        // The padded count, item count plus two, which the Handler and the idle jump both rely
	        // on.
	        return mViewList.size();
	    }

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	/**
	 * 应用安装、替换、卸载时相应广播的接收者
	 */
	class FoundGameMainPackageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Added and replaced both mark matching promotions as installed (1), and removed marks
			// them not installed (0). A promotion matches when its non-empty package name equals
			// the "packageName" extra ignoring case; a missing extra never matches, since
			// equalsIgnoreCase(null) is false.
			if(intent.getAction().equals("idol_action_package_added")){
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver idol_action_package_added>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					String packageName = bundleExtra.getString("packageName");
					Logger.LOG(TAG, ">>>>++++++packageName ==" + packageName);
					
					// Each element is checked, so duplicate entries for one package all change,
					// and notifyDataSetChanged runs even when none matched.
					if (foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() > 0) {
						Logger.LOG(MainFoundGamePromotionAdapter.this, ">>>>foundGamePromotionArrayList != null ==>>>>");
						
						for (int i = 0; i < foundGamePromotionArrayList.size(); i++) {
							FoundGamePromotion foundGamePromotion2 = foundGamePromotionArrayList.get(i);
							final String title = foundGamePromotion2.getTitle();
							final String text = foundGamePromotion2.getText();
							final String logo_url = foundGamePromotion2.getLogo_url();
							final String download_url = foundGamePromotion2.getDownload_url();
							final String images[] = foundGamePromotion2.getImages();
							final String package_name = foundGamePromotion2.getPackage_name();
							final String version_code = foundGamePromotion2.getVersion_code();
							final int install = foundGamePromotion2.getInstall();
							Logger.LOG(TAG, ">>>>>>++++++title == " + title);
							Logger.LOG(TAG, ">>>>>>++++++text == " + text);
							Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
							Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
							Logger.LOG(TAG, ">>>>>>++++++images == " + images);
							Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
							Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
							Logger.LOG(TAG, ">>>>>>++++++install == " + install);
							
							if (package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null") && package_name.equalsIgnoreCase(packageName)) {
								
								Logger.LOG(TAG, ">>>>>>++++++package_name.equalsIgnoreCase(packageName) == ");
								Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
								Logger.LOG(TAG, ">>>>>>++++++packageName == " + packageName);
								// Changing install in place and then calling notifyDataSetChanged
								// makes getView swap the row to the launch button, while the
								// carousel row keeps its pages because needRefresh is false.
								foundGamePromotion2.setInstall(1);
								
							}else {
								Logger.LOG(TAG, ">>>>>>++++++package_name == null == ");
							}
						}
						
						
						notifyDataSetChanged();
						
					}else {
						Logger.LOG(MainFoundGamePromotionAdapter.this, ">>>>foundGamePromotionArrayList == null ==>>>>");
					}
				}else {
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				}
				
			}else if(intent.getAction().equals("idol_action_package_replaced")){
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver idol_action_package_replaced>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					String packageName = bundleExtra.getString("packageName");
					Logger.LOG(TAG, ">>>>++++++packageName ==" + packageName);
					
					if (foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() > 0) {
						Logger.LOG(MainFoundGamePromotionAdapter.this, ">>>>foundGamePromotionArrayList != null ==>>>>");
						
						for (int i = 0; i < foundGamePromotionArrayList.size(); i++) {
							FoundGamePromotion foundGamePromotion2 = foundGamePromotionArrayList.get(i);
							final String title = foundGamePromotion2.getTitle();
							final String text = foundGamePromotion2.getText();
							final String logo_url = foundGamePromotion2.getLogo_url();
							final String download_url = foundGamePromotion2.getDownload_url();
							final String images[] = foundGamePromotion2.getImages();
							final String package_name = foundGamePromotion2.getPackage_name();
							final String version_code = foundGamePromotion2.getVersion_code();
							final int install = foundGamePromotion2.getInstall();
							Logger.LOG(TAG, ">>>>>>++++++title == " + title);
							Logger.LOG(TAG, ">>>>>>++++++text == " + text);
							Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
							Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
							Logger.LOG(TAG, ">>>>>>++++++images == " + images);
							Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
							Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
							Logger.LOG(TAG, ">>>>>>++++++install == " + install);
							
							if (package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null") && package_name.equalsIgnoreCase(packageName)) {
								
								Logger.LOG(TAG, ">>>>>>++++++package_name.equalsIgnoreCase(packageName) == ");
								Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
								Logger.LOG(TAG, ">>>>>>++++++packageName == " + packageName);
								// A replaced package is treated the same as a newly added one and
								// its rows show the launch button.
								foundGamePromotion2.setInstall(1);
								
							}else {
								Logger.LOG(TAG, ">>>>>>++++++package_name == null == ");
							}
						}
						
						
						notifyDataSetChanged();
						
					}else {
						Logger.LOG(MainFoundGamePromotionAdapter.this, ">>>>foundGamePromotionArrayList == null ==>>>>");
					}
				}else {
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				}
				
			}else if(intent.getAction().equals("idol_action_package_removed")){
				// Same walk as the other two actions, but matching promotions go back to 0, which
				// getView shows as the download button.
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver idol_action_package_removed>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					String packageName = bundleExtra.getString("packageName");
					Logger.LOG(TAG, ">>>>++++++packageName ==" + packageName);
					
					if (foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() > 0) {
						Logger.LOG(MainFoundGamePromotionAdapter.this, ">>>>foundGamePromotionArrayList != null ==>>>>");
						
						for (int i = 0; i < foundGamePromotionArrayList.size(); i++) {
							FoundGamePromotion foundGamePromotion2 = foundGamePromotionArrayList.get(i);
							final String title = foundGamePromotion2.getTitle();
							final String text = foundGamePromotion2.getText();
							final String logo_url = foundGamePromotion2.getLogo_url();
							final String download_url = foundGamePromotion2.getDownload_url();
							final String images[] = foundGamePromotion2.getImages();
							final String package_name = foundGamePromotion2.getPackage_name();
							final String version_code = foundGamePromotion2.getVersion_code();
							final int install = foundGamePromotion2.getInstall();
							Logger.LOG(TAG, ">>>>>>++++++title == " + title);
							Logger.LOG(TAG, ">>>>>>++++++text == " + text);
							Logger.LOG(TAG, ">>>>>>++++++logo_url == " + logo_url);
							Logger.LOG(TAG, ">>>>>>++++++download_url == " + download_url);
							Logger.LOG(TAG, ">>>>>>++++++images == " + images);
							Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
							Logger.LOG(TAG, ">>>>>>++++++version_code == " + version_code);
							Logger.LOG(TAG, ">>>>>>++++++install == " + install);
							
							if (package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null") && package_name.equalsIgnoreCase(packageName)) {
								
								Logger.LOG(TAG, ">>>>>>++++++package_name.equalsIgnoreCase(packageName) == ");
								Logger.LOG(TAG, ">>>>>>++++++package_name == " + package_name);
								Logger.LOG(TAG, ">>>>>>++++++packageName == " + packageName);
								// Resetting to 0 makes the next bind of this row show the download
								// button and hide launch.
								foundGamePromotion2.setInstall(0);
								
							}else {
								Logger.LOG(TAG, ">>>>>>++++++package_name == null == ");
							}
						}
						
						
						notifyDataSetChanged();
						
					}else {
						Logger.LOG(MainFoundGamePromotionAdapter.this, ">>>>foundGamePromotionArrayList == null ==>>>>");
					}
				}else {
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				}
			}
		}
	}
	
	/**
	 * 轮播图item的控件持有者
	 */
	class FoundGameViewPagerViewHolder{
		/**
		 * Views looked up once per inflated carousel row and stored as the row's tag, so recycled
		 * rows skip findViewById.
		 */
		RelativeLayout rootViewRelativeLayout;
		LinearLayout viewPagerLinearLayout;
		ChildViewPagerFoundGame childViewPager;
		ViewPagerIndicator viewPagerIndicator;
	}
	
	/**
	 * 游戏推广item的控件持有者
	 */
	class FoundGameViewHolder{
		/**
		 * Views looked up once per inflated promotion row and stored as the row's tag; getView
		 * resets every listener and visibility on them at each bind.
		 */
		LinearLayout rootViewLinearLayout;
		ImageView foundGameLogoImageView;
        LinearLayout foundGameTitleLinearLayout;
        TextView foundGameTitleTextView;
        TextView foundGameTitleDetailTextView;
        RelativeLayout foundGamestatusRelativeLayout;
        TextView foundGamestatusDownloadTextView;
        TextView foundGamestatusLaunchTextView;
        View lineBottomView;
	}
}
