/*
 * Adapter for a movie-library screen that draws five kinds of rows, picking the layout from each
 * item's own type. The kinds are a followed-movies list with expand and collapse toggles, a
 * hot-movie grid, and three ad layouts: single image, three images and banner. Each nested list or
 * grid gets its own adapter, built while its row is bound and guarded by a needNotify flag. Taps
 * on any of the three ad layouts and the first bind of an ad report click and impression URLs from
 * one shared AdIdol through AdvertisementManager, using one HTTPS client made in the constructor.
 * The constructor also reads the display metrics to size the banner image, and a Handler sends a
 * delayed second refresh to the followed list.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.ListViewInScrollView;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class IdolMoviesLibraryActivityAdapter extends BaseAdapter{
	private static final String TAG = "IdolMoviesLibraryActivityAdapter";
	private ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItems = new ArrayList<IdolMovieLibraryListItem>();
	private Context context;
	/**
	 * Toggle views of the most recently bound followed-movies row. The expand and collapse click
	 * handlers change visibility through these fields rather than through the holder.
	 */
	private LinearLayout closeLinearLayout;
	private LinearLayout openLinearLayout;
	/**
	 * Whether the followed list is expanded. The toggle clicks set it, and a rebind reads it to
	 * choose between the first three movies and all of them.
	 */
	private boolean isOpen = false;
	/**
	 * When true, the next bind of the followed row rebuilds its nested adapter and listeners. That
	 * bind sets it false first and true again at its end, and each toggle click also sets it true.
	 */
	private boolean needNotifyFollowedChanged = true;
	/**
	 * When true, the next bind of the hot-movie row rebuilds the grid adapter. The bind clears it
	 * and nothing in this class sets it back, so a caller must set it true to rebuild the grid.
	 */
	private boolean needNotifyHotChanged = true;
	private ArrayList<Movie> hotMovies;
	/**
	 * Window width in pixels supplied by the caller, used only to size the hot-movie grid cells.
	 */
	private int windowsWight;
	private IdolMoviesLibraryHotMoviedAdapter adapter;
	private IdolMoviesLibraryUserFollowedAdapter adapterFollowed;
	private ArrayList<Movie> followedMovies;
	private AdIdol adIdol;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Banner image size in pixels, computed once in the constructor.
	 */
	private int adWidth;
	private int adHeight;
	/**
	 * One client shared by every ad click and impression tracking call.
	 */
	private HttpClient idolNewHttpsClient;
	private final AdvertisementManager mAdvertisementManager;
	/**
	 * Message code for the delayed refresh of the followed list, handled by mHandler.
	 */
	private static final int REFRESH_DATA = 0x2711;
	/**
	 * Keeps the passed lists and ad by reference, so later changes to those same objects appear at
	 * the next notify. The setters below swap the references without notifying.
	 */
	public IdolMoviesLibraryActivityAdapter(Context context,ArrayList<Movie> hotMovies,ArrayList<Movie> followedMovies,AdIdol adIdol,ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItems,int windowsWight) {
		this.context = context;
		this.hotMovies = hotMovies;
		this.followedMovies = followedMovies;
		this.adIdol = adIdol;
		this.idolMovieLibraryListItems = idolMovieLibraryListItems;
		this.windowsWight = windowsWight;
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        Display display = wm.getDefaultDisplay();  
        DisplayMetrics metrics = new DisplayMetrics();  
        display.getMetrics(metrics);
	    density = metrics.density;
	    
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
	    Logger.LOG(TAG, ">>>>>>++++++density =="+density);
	    Logger.LOG(TAG, ">>>>>>++++++deviceWidth =="+deviceWidth);
	    Logger.LOG(TAG, ">>>>>>++++++deviceHeight =="+deviceHeight);
	    // Leaves a margin of ten density units on each side. For example, a 1080 px display at
	    // density 3 gives 1080 - 30*2 = 1020 px.
	    adWidth = deviceWidth - ((int)(10*density))*2;
	    // Keeps a 640:100 ratio with integer division: 1020*100/640 = 159.
	    adHeight = (adWidth*100/640);
	    Logger.LOG(TAG, ">>>>>>++++++adWidth =="+adWidth);
	    Logger.LOG(TAG, ">>>>>>++++++adHeight =="+adHeight);
	    idolNewHttpsClient = IdolHttpsClient.newHttpsClient(IdolUtil.getwebViewuserAgent());
		
		mAdvertisementManager = AdvertisementManager.getInstance();
	}
	public ArrayList<Movie> getHotMovies() {
		return hotMovies;
	}
	public void setHotMovies(ArrayList<Movie> hotMovies) {
		this.hotMovies = hotMovies;
	}
	
	public AdIdol getAdIdol() {
		return adIdol;
	}
	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}
	public ArrayList<Movie> getFollowedMovies() {
		return followedMovies;
	}
	public void setFollowedMovies(ArrayList<Movie> followedMovies) {
		this.followedMovies = followedMovies;
	}
	public ArrayList<IdolMovieLibraryListItem> getIdolMovieLibraryListItems() {
		return idolMovieLibraryListItems;
	}
	public void setIdolMovieLibraryListItems(ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItems) {
		this.idolMovieLibraryListItems = idolMovieLibraryListItems;
	}
	public boolean isNeedNotifyFollowedChanged() {
		return needNotifyFollowedChanged;
	}
	public void setNeedNotifyFollowedChanged(boolean needNotifyFollowedChanged) {
		this.needNotifyFollowedChanged = needNotifyFollowedChanged;
	}
	public boolean isNeedNotifyHotChanged() {
		return needNotifyHotChanged;
	}
	public void setNeedNotifyHotChanged(boolean needNotifyHotChanged) {
		this.needNotifyHotChanged = needNotifyHotChanged;
	}
	public boolean isOpen() {
		return isOpen;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	@Override
	public int getCount() {
		// A null item list yields zero rows instead of an exception.
		if (idolMovieLibraryListItems != null) {
			return idolMovieLibraryListItems.size();
		}else {
			return 0;
		}
		
	}

	@Override
	public Object getItem(int position) {
		
		if (idolMovieLibraryListItems != null && position < idolMovieLibraryListItems.size()) {
			return idolMovieLibraryListItems.get(position);
		}else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getViewTypeCount() {
		return 5;
	}
	/**
	 * The item's own type picks the layout and must lie in 0..4 to match getViewTypeCount, which
	 * ListView needs for recycling. Positions past the end fall back to BaseAdapter's type 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if (idolMovieLibraryListItems != null && position < idolMovieLibraryListItems.size()) {
			return idolMovieLibraryListItems.get(position).getItemType();
		}else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Holders cache each row type's child views in the row's tag, so recycled rows skip
	 * findViewById.
	 */
	class MyAttentionHolder{
		LinearLayout rootLinearLayout;
		ListViewInScrollView listview;
		LinearLayout closeLinearLayout;
		LinearLayout openLinearLayout;
	}
	class HotMovieHolder{
		GridViewInScrollView gridview;
	}
	class AdHolder{
		RelativeLayout mRootView;
		ImageView adPhotoImageView;
		TextView adTitleTextView;
	}
	class MultiAdHolder{
		RelativeLayout mRootView;
		ImageView  photoLeftImageView;
		LinearLayout photoLinearLayout;
		ImageView  photoMiddleImageView;
		ImageView  photoRightImageView;
		TextView adTitleTextView;
	}
	class BannerAdHolder{
		RelativeLayout rootViewRelativeLayout;
		ImageView adPhotoImageView;
		TextView adTitleTextView;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// The list only hands back a convertView made for the same view type, so each case below
		// can cast the tag to its own holder.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType =="+itemViewType);
		final MyAttentionHolder myAttentionHolder;
		final HotMovieHolder hotMovieHolder;
		final AdHolder adHolder;
		final MultiAdHolder multiAdHolder;
		final BannerAdHolder bannerAdHolder;
		switch (itemViewType) {
			case 0: // my attention
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_library_my_attention, null);
					myAttentionHolder = new MyAttentionHolder();
					myAttentionHolder.closeLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_close);
					myAttentionHolder.openLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_open);
					myAttentionHolder.rootLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root);
					myAttentionHolder.listview = (ListViewInScrollView) convertView.findViewById(R.id.listview);
					convertView.setTag(myAttentionHolder);
				}else {
	
					myAttentionHolder = (MyAttentionHolder) convertView.getTag();
				}
				
				// These fields are overwritten on every bind, so the click handlers act on the
				// toggles of whichever followed row was bound last.
				closeLinearLayout = myAttentionHolder.closeLinearLayout;
				openLinearLayout = myAttentionHolder.openLinearLayout;
				if (needNotifyFollowedChanged) {
					setNeedNotifyFollowedChanged(false);
					
					// Strips the divider, scrollbar, cache colour and selector from the nested
					// list.
					myAttentionHolder.listview.setDivider(null);
					myAttentionHolder.listview.setHaveScrollbar(false);
 					myAttentionHolder.listview.setCacheColorHint(0);
 					myAttentionHolder.listview.setSelector(new ColorDrawable(0)); // 透明颜色
 					adapterFollowed = new IdolMoviesLibraryUserFollowedAdapter(context, followedMovies, R.layout.activity_idol_movies_library_my_attention_list_item);
					myAttentionHolder.listview.setAdapter(adapterFollowed);
					myAttentionHolder.listview.setOnScrollListener(new OnScrollListener() {
						
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {
							// The nested adapter is marked busy while the list is dragged or
							// flung. At rest it is cleared and refreshed, so rows bound during the
							// scroll are bound again.
							switch (scrollState) {
							case OnScrollListener.SCROLL_STATE_IDLE://滚动停止
								adapterFollowed.setBusy(false);//此方法写在notifyDataSetChanged()之前  
								adapterFollowed.notifyDataSetChanged();
								break;
							case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://手指触摸移动
								adapterFollowed.setBusy(true);
								break;
							case OnScrollListener.SCROLL_STATE_FLING://正在滚动
								adapterFollowed.setBusy(true);
								break;
							}
						}
						
						@Override
						public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
							Logger.LOG(TAG, ">>>>onScroll>>>>");
						}
					});
					
					myAttentionHolder.closeLinearLayout.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Collapse reads indexes 0 to 2. It relies on this toggle being
							// visible only after a bind found more than three followed movies.
							ArrayList<Movie> tmp = new ArrayList<Movie>();
							for (int i = 0; i < 3; i++) {
								tmp.add(followedMovies.get(i));
							}
							isOpen = false;
							adapterFollowed.setmDatas(tmp);
							// Setting the flag true makes the next bind of this row rebuild it and
							// pick its slice from isOpen.
							setNeedNotifyFollowedChanged(true);
							adapterFollowed.notifyDataSetChanged();
							closeLinearLayout.setVisibility(View.INVISIBLE);
							openLinearLayout.setVisibility(View.VISIBLE);
						}
					});
					
					myAttentionHolder.openLinearLayout.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ArrayList<Movie> tmp = new ArrayList<Movie>();
							// Expand copies every followed movie into a new list handed to the
							// nested adapter.
							for (int i = 0; i < followedMovies.size(); i++) {
								tmp.add(followedMovies.get(i));
							}
							isOpen = true;
							adapterFollowed.setmDatas(tmp);
							setNeedNotifyFollowedChanged(true);
							adapterFollowed.notifyDataSetChanged();
							closeLinearLayout.setVisibility(View.VISIBLE);
							openLinearLayout.setVisibility(View.INVISIBLE);
						}
					});
					
					ArrayList<Movie> tmp = new ArrayList<Movie>();
					// With five movies and collapsed, three rows show with the expand toggle. With
					// five and expanded, all five show with the collapse toggle. With two, both
					// show and both toggles hide.
					if (followedMovies.size() > 3 && !isOpen) {
						myAttentionHolder.closeLinearLayout.setVisibility(View.INVISIBLE);
						myAttentionHolder.openLinearLayout.setVisibility(View.VISIBLE);
						for (int i = 0; i < 3; i++) {
							tmp.add(followedMovies.get(i));
						}
					}else if(followedMovies.size() > 3 && isOpen){
						myAttentionHolder.closeLinearLayout.setVisibility(View.VISIBLE);
						myAttentionHolder.openLinearLayout.setVisibility(View.INVISIBLE);
						for (int i = 0; i < followedMovies.size(); i++) {
							tmp.add(followedMovies.get(i));
						}
					}else {
						myAttentionHolder.closeLinearLayout.setVisibility(View.INVISIBLE);
						myAttentionHolder.openLinearLayout.setVisibility(View.INVISIBLE);
						for (int i = 0; i < followedMovies.size(); i++) {
							tmp.add(followedMovies.get(i));
						}
					}

					// The flag is set back to true after the rebuild, so every later bind of this
					// row builds a new nested adapter again.
					adapterFollowed.setmDatas(tmp);
					setNeedNotifyFollowedChanged(true);
					adapterFollowed.notifyDataSetChanged();
					
					// Schedules one more refresh of the followed adapter half a second after this
					// bind, through mHandler.
					Message msg = Message.obtain();  
		            msg.what = REFRESH_DATA;  
		            mHandler.sendMessageDelayed(msg, 500);
				}
				break;
			case 1: // hot movie
				if (convertView == null) {

					convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_library_hot_movie, null);
					hotMovieHolder = new HotMovieHolder();
					hotMovieHolder.gridview = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
					convertView.setTag(hotMovieHolder);
					
				}else {
	
					hotMovieHolder = (HotMovieHolder) convertView.getTag();
				}
				if (needNotifyHotChanged) {
					setNeedNotifyHotChanged(false);
					// Splits the window width, less 20 units, into three cell widths with a 1.3
					// height ratio. At 1080 px and density 3: px2dip gives 360, (360 - 20)/3 =
					// 113, height (int)146.9 = 146, and in pixels 339 by 438.
					int width = ((px2dip(context,windowsWight)-20)/3);
					int height = (int) (width * 1.3);
					int iWidth = dp2px(context,width);
					int iHeight = dp2px(context,height);
					Logger.LOG(TAG, "设备宽px，每张图宽、高dp："+windowsWight+"---"+width+"/"+height);
					hotMovieHolder.gridview.setHaveScrollbar(false);
					// 第一步：声明一个适配器对象
					adapter = new IdolMoviesLibraryHotMoviedAdapter(context, hotMovies, R.layout.activity_idol_movies_library_hot_movie_list_item);
					// 给gridView设置适配器
					hotMovieHolder.gridview.setAdapter(adapter);
					
					adapter.setHeight(iHeight);
					adapter.setWidth(iWidth);
					hotMovieHolder.gridview.setOnScrollListener(new OnScrollListener() {
						
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {
							// Same busy handling as the followed list, applied to the grid
							// adapter.
							switch (scrollState) {
							case OnScrollListener.SCROLL_STATE_IDLE://滚动停止
								adapter.setBusy(false);//此方法写在notifyDataSetChanged()之前  
								adapter.notifyDataSetChanged();
								break;
							case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://手指触摸移动
								adapter.setBusy(true);
								break;
							case OnScrollListener.SCROLL_STATE_FLING://正在滚动
								adapter.setBusy(true);
								break;
							}
						}
						
						@Override
						public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
							
						}
					});
				}
				
				break;
				
			case 2: // single ad
				if (convertView == null) {

					convertView = LayoutInflater.from(context).inflate(R.layout.movies_libraray_ad, null);
					adHolder = new AdHolder();
					adHolder.mRootView = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
					adHolder.adPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_ad_photo);
					adHolder.adTitleTextView = (TextView) convertView.findViewById(R.id.tv_ad_title);

					convertView.setTag(adHolder);
				}else {
	
					adHolder = (AdHolder) convertView.getTag();
				}

				// Ad content is refilled on every bind, not only on inflation, so a recycled row
				// shows the current adIdol.
				setAdData(adHolder.adPhotoImageView, adHolder.adTitleTextView);
				
				// A new listener is attached on each bind and replaces the previous one.
				adHolder.mRootView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						adClick();
					}
				});
				// Runs on every bind of an ad row. showCount itself limits impressions through the
				// ad's track_impr_on flag.
				showCount();
				
				break;
				
			case 3: // multi-image ad
				if (convertView == null) {

					convertView = LayoutInflater.from(context).inflate(R.layout.movies_libraray_ad_multi, null);
					multiAdHolder = new MultiAdHolder();
					multiAdHolder.mRootView = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
					multiAdHolder.adTitleTextView = (TextView) convertView.findViewById(R.id.tv_ad_title);
					multiAdHolder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
					multiAdHolder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
					multiAdHolder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
					multiAdHolder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);

					convertView.setTag(multiAdHolder);
				}else {
	
					multiAdHolder = (MultiAdHolder) convertView.getTag();
				}
				
				setMulitAdData(multiAdHolder.adTitleTextView, multiAdHolder.photoLeftImageView, multiAdHolder.photoMiddleImageView, multiAdHolder.photoRightImageView);
				
				multiAdHolder.mRootView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						adClick();
					}
				});
				showCount();
				
				break;
			case 4: // banner ad
				if (convertView == null) {

					convertView = LayoutInflater.from(context).inflate(R.layout.movies_libraray_ad_banner, null);
					bannerAdHolder = new BannerAdHolder();
					bannerAdHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
					bannerAdHolder.adTitleTextView = (TextView) convertView.findViewById(R.id.tv_ad_title);
					bannerAdHolder.adPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_ad_photo);

					convertView.setTag(bannerAdHolder);
				}else {
	
					bannerAdHolder = (BannerAdHolder) convertView.getTag();
				}
				// The banner image is forced to the size computed in the constructor each time the
				// row is bound.
				ViewGroup.LayoutParams bannerLayoutParams = bannerAdHolder.adPhotoImageView.getLayoutParams();
				bannerLayoutParams.width = adWidth;
				bannerLayoutParams.height = adHeight;
				bannerAdHolder.adPhotoImageView.setLayoutParams(bannerLayoutParams);
				setAdData(bannerAdHolder.adPhotoImageView, bannerAdHolder.adTitleTextView);
				
				bannerAdHolder.rootViewRelativeLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						adClick();
					}
				});
				showCount();
				
				break;
			default:
				break;
		}
		return convertView;
	}
	/**
	 * A Handler made with no argument uses the looper of the thread that constructs the adapter,
	 * so the delayed refresh runs on that thread.
	 */
	private Handler mHandler = new Handler(){  
        public void handleMessage(android.os.Message msg) {  
            switch (msg.what) {  
            case REFRESH_DATA:  
                adapterFollowed.notifyDataSetChanged();
                break;  

            } 
        }  
    };
	/**
	 * Adds 0.5 before truncating, so positive values round to the nearest pixel: 113 units at
	 * density 3 gives 339.
	 */
	public static int dp2px(Context context,float dipValue) {  
		float m = context.getResources().getDisplayMetrics().density;  
		return (int) (dipValue * m + 0.5f);  
	}  
	/**
	 * Rounds the same way in reverse: 1080 px at density 3 gives 360.
	 */
	public static int px2dip(Context context,float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;  
		return (int) (pxValue / scale + 0.5f);
	}
	
	/**
	 * Hands the ad's click-tracking URLs, landing page, cpa value as the jump flag, the shared
	 * client and -1 to the manager. It does nothing when no ad is set.
	 */
	private void adClick(){
		if (adIdol == null) {
			return;
		}
		String [] track_click = adIdol.getTrack_click();
		int isJump = adIdol.getAd_cpa();
		String url = adIdol.getAd_landingpage();
		mAdvertisementManager.nativeADDataRefIsNull(adIdol, url, track_click, isJump, idolNewHttpsClient,-1);
		
	}
	
	/**
	 * The title shows only when the description is non-empty and not the literal text "null" in
	 * any case, otherwise it is hidden. The image is loaded under the same rule, and when there is
	 * none the view keeps whatever it showed before.
	 */
	private void setAdData(ImageView imageView,TextView titleTextView){
		if (adIdol == null) {
			return;
		}
		if (!TextUtils.isEmpty(adIdol.getAd_description()) && !(adIdol.getAd_description().equalsIgnoreCase("null"))) {
			titleTextView.setText(adIdol.getAd_description());
			titleTextView.setVisibility(View.VISIBLE);
		}else {
			titleTextView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(adIdol.getAd_img()) && !(adIdol.getAd_img().equalsIgnoreCase("null"))) {
			PublicMethod.setUserHeadImg(context, imageView, adIdol.getAd_img(), false);
		}else {
			Logger.LOG(TAG, "adIdol.getAd_img() == null");
		}
	}
	private void setMulitAdData(TextView titleTextView,ImageView left,ImageView middle,ImageView right ){
		if (adIdol == null) {
			return;
		}
		// Fills the title first, so a multi-image ad with no image array still shows its text.
		String [] urlArr = adIdol.getAd_img_arr();
		String adTitle = adIdol.getAd_description();
		if (!TextUtils.isEmpty(adTitle) && !adTitle.equalsIgnoreCase("null")) {
			titleTextView.setText(adTitle);
			titleTextView.setVisibility(View.VISIBLE);
		}else {
			titleTextView.setVisibility(View.GONE);
		}
		if (urlArr == null) {
			return;
		}
		// One to three URLs fill the slots from the left and leave the unused ones invisible so
		// spacing is kept. Any other length leaves all three image views unchanged.
		if (urlArr.length == 1) {
			PublicMethod.setUserHeadImg(context, left, urlArr[0], false);
			left.setVisibility(View.VISIBLE);
			middle.setVisibility(View.INVISIBLE);
			right.setVisibility(View.INVISIBLE);
		}else if (urlArr.length == 2) {
			PublicMethod.setUserHeadImg(context, left, urlArr[0], false);
			PublicMethod.setUserHeadImg(context, middle, urlArr[1], false);
			left.setVisibility(View.VISIBLE);
			middle.setVisibility(View.VISIBLE);
			right.setVisibility(View.INVISIBLE);
		}else if (urlArr.length == 3) {
			PublicMethod.setUserHeadImg(context, left, urlArr[0], false);
			PublicMethod.setUserHeadImg(context, middle, urlArr[1], false);
			PublicMethod.setUserHeadImg(context, right, urlArr[2], false);
			left.setVisibility(View.VISIBLE);
			middle.setVisibility(View.VISIBLE);
			right.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Sends each pre-impression URL and then each impression URL as separate tracking tasks, but
	 * only when track_impr_on is 1.
	 */
	private void showCount(){
		if (adIdol == null) {
			return;
		}
		String [] track_impr_pre = adIdol.getTrack_impr_pre();
		String [] track_impr = adIdol.getTrack_impr();
		if (adIdol.getTrack_impr_on() == 1) {
			Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
			// The flag is cleared before sending, so binding any ad row again, or another ad row,
			// does not repeat impressions for this AdIdol unless something sets the flag back to
			// 1.
			adIdol.setTrack_impr_on(0);
			if (track_impr_pre != null && track_impr_pre.length > 0){
				Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length =="+track_impr_pre.length);
				for (int i = 0; i < track_impr_pre.length; i++) {
					Logger.LOG(TAG, ">>>>>>++++++track_impr_pre =="+track_impr_pre[i]);
					mAdvertisementManager.startInitIdolAdTrackDataTask(track_impr_pre[i], idolNewHttpsClient);
				}
			}
			if (track_impr != null && track_impr.length > 0) {
				Logger.LOG(TAG, ">>>>>>++++++track_impr.length =="+track_impr.length);
				for (int i = 0; i < track_impr.length; i++) {
					Logger.LOG(TAG, ">>>>>>++++++track_impr =="+track_impr[i]);
					mAdvertisementManager.startInitIdolAdTrackDataTask(track_impr[i], idolNewHttpsClient);
				}
			}
			
			
		} 
	}

}
