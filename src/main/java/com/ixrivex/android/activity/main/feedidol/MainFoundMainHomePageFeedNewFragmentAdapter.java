/*
 * Binds feed entries to ListView rows, picking one of five layouts by each entry's item type: news
 * (12), photo set (6), video (13), single-image ad (34) and multi-image ad (35). getItemViewType
 * hands that type to the ListView, so a recycled convertView matches the layout and getView can
 * cast its tag to the right holder. Each bind resets placeholders, visibility and click listeners,
 * then fills in text, counts, relative times and images through the shared image loader. Taps
 * start detail screens that carry starid and entry ids, and ad rows go to two helper classes.
 * sysTime and the busy flag are read fresh on every bind.
 */
package com.ixrivex.android.activity.main.feedidol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrivex.android.activity.main.news.MainPlanStarNews;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhotoAlbum;
import com.ixrivex.android.activity.main.plandetail.video.MainPlanDetailVideo;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * The state of each row lives in holder objects kept as each row view's tag. The adapter itself
 * keeps only the entry list, the reference time, the busy flag and the sizes shared by all rows.
 */
public class MainFoundMainHomePageFeedNewFragmentAdapter extends BaseAdapter {
	
	private static final String TAG = "MainFoundMainHomePageFeedNewFragmentAdapter";
	
	
	/**
	 * Sent as the "starid" extra to the news, photo, photo album and multi-video detail screens
	 * opened from rows.
	 */
	private int starid;
	/**
	 * Server-side reference time as a decimal string, used as "now" when publish times are turned
	 * into relative text. If it is null, empty or the text "null", time labels are hidden.
	 * Otherwise it must parse as a long whenever an entry's publish time also passes the same
	 * checks.
	 */
	private String sysTime = null;
	/**
	 * Used to inflate rows, build image tags and start activities. Every launch adds
	 * FLAG_ACTIVITY_NEW_TASK, which Android requires when this context is not an Activity.
	 */
	private Context context = null;
	private boolean containFooterView = false;
	/**
	 * Backing list, held by reference with whoever passes it in. getCount, getItem and
	 * getItemViewType treat null like an empty list, but getView indexes it directly.
	 */
	private ArrayList<HomePageStarListItem> homePageFeedListItemArrayList = new ArrayList<HomePageStarListItem>();
	
	
	private RestHttpUtil restHttpUtil;
	/**
	 * Created in the constructor with the user agent string and passed to both ad helpers' convert
	 * calls on every ad bind.
	 */
	private HttpClient idolNewHttpsClient;
	
	/**
	 * Application-wide image loader. Each image view first gets a tag built from the URL and size,
	 * and then the loader is asked to fill that view.
	 */
	private ImageManager imageManager = null;
	/**
	 * Passed to every image load and every ad helper call made during a bind.
	 */
	private boolean isBusy = false;
	
	/**
	 * Pixel sizes for the single-image ad, computed once in the constructor and passed to the
	 * single-ad helper on every bind.
	 */
	private int ad_110_77_Width;
	public int ad_110_77_Height;
	private int ad_640_320_Width;
	public int ad_640_320_Height;
	
	/**
	 * Screen density from DisplayMetrics. It scales the 75-unit thumbnail size and the 10-unit
	 * margin used for the wide ad size.
	 */
	private float density = 0.0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	
	/**
	 * getView reads the flag through this getter for each image load and each ad helper call.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * The new value reaches only rows bound after this call, because getView reads the flag at
	 * bind time.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	
	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Read during each bind, so rows already on screen keep their old relative time until they are
	 * bound again.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}


	public boolean isContainFooterView() {
		return containFooterView;
	}




	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}



	


	/**
	 * Returns the live list, so changes made through it show on the next count query or bind.
	 */
	public ArrayList<HomePageStarListItem> getHomePageFeedListItemArrayList() {
		return homePageFeedListItemArrayList;
	}

	/**
	 * Keeps the given list by reference without copying it and without notifying the ListView. The
	 * caller has to call notifyDataSetChanged before rows change.
	 */
	public void setHomePageFeedListItemArrayList(
			ArrayList<HomePageStarListItem> homePageFeedListItemArrayList) {
		this.homePageFeedListItemArrayList = homePageFeedListItemArrayList;
	}



	/**
	 * Stores the arguments, creates the HTTPS client and reads the display size once. Sizes are
	 * not recomputed later if the display changes.
	 */
	public MainFoundMainHomePageFeedNewFragmentAdapter(Context context,int starid, String sysTime,boolean containFooterView,ArrayList<HomePageStarListItem> homePageFeedListItemArrayList) {
		super();
		
		
		this.context = context;
		this.starid = starid;
		this.sysTime = sysTime;
		this.containFooterView = containFooterView;
		this.homePageFeedListItemArrayList = homePageFeedListItemArrayList;
		// The user agent string from IdolUtil is logged and then used to build the HTTPS client
		// for ad rows.
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
			
	
		
		this.imageManager = IdolApplication.getImageLoader();
		
		
		// The default display supplies the density through DisplayMetrics, and the pixel width and
		// height directly.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        
        density = metrics.density;
        deviceWidth = display.getWidth(); 
        deviceHeight = display.getHeight();
        
        // The cast applies to getDimension's pixel value before the doubling, so the fraction is
        // dropped first. For example, a dimension of 110.5 px becomes 110, then 220.
        this.ad_110_77_Width = (int)IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width) * 2;
        this.ad_110_77_Height = (int)IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height) * 2;
        
        
        // Screen width minus a margin of 10 density units on each side, doubled. For a 720-px wide
        // screen at density 2.0 this is (720 - 40) * 2 = 1360. The height uses the same formula,
        // so the two values are equal.
        this.ad_640_320_Width = (deviceWidth - (int)(density * 10 * 2)) * 2;
        this.ad_640_320_Height = (deviceWidth - (int)(density * 10 * 2)) * 2;
        
        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
        Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
        Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);
        
        Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
        Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);
        
        
	}

	
	
	
	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so the ListView asks for no rows to
		// be built.
		if((homePageFeedListItemArrayList == null) ||(homePageFeedListItemArrayList.size()<=0)){
			return 0;
		}else{
			return homePageFeedListItemArrayList.size();
		}
		
		
		
	}
	
	@Override
	public int getViewTypeCount() {
		
		// ListView requires getItemViewType to return a value from 0 up to this count minus one.
		// Every item type in the list must therefore be below 38. The types bound here are 6, 12,
		// 13, 34 and 35.
		return(38);
		
	}
	

	@Override
	public Object getItem(int position) {
		
		
		// A null list, an empty list or a position at or past the end returns null instead of
		// throwing.
		if((homePageFeedListItemArrayList == null) ||(homePageFeedListItemArrayList.size()<=0)){
			return null;
		}else{
			
			if(position < homePageFeedListItemArrayList.size()){
				return homePageFeedListItemArrayList.get(position);
			}else{
				return null;
			}
			
		}
		
	}

	@Override
	public long getItemId(int position) {
		
		
		// The id is just the position, so an entry's id changes when entries are inserted or
		// removed before it.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		// The entry's own item type serves as the view type, so the ListView never recycles a row
		// into a position of a different type. The holder casts in getView depend on this.
		if((homePageFeedListItemArrayList == null) ||(homePageFeedListItemArrayList.size()<=0)){
			
		}else{
			
			if(position < homePageFeedListItemArrayList.size()){
				return homePageFeedListItemArrayList.get(position).getItemType();
			}
			
		}
		
		// When there is no matching entry, BaseAdapter's default view type of 0 is returned.
		return super.getItemViewType(position);
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		
		// convertView is either null or a recycled row of the same view type. When it is null,
		// each case inflates its own layout and stores a new holder as the tag.
		View index_homepage_news_list_item_view = convertView;
		
		HomePageVideoViewHolder homePageVideoViewHolder = null;
		HomePageNewsViewHolder homePageNewsViewHolder = null;
		HomePagePhotoViewHolder homePagePhotoViewHolder = null;
		MainFoundMainHomePageFeedNewFragmentAdapterHelperAd.HomePageIdolAdViewHolder homePageIdolAdViewHolder = null;
		MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti.HomePageIdolAdMultiViewHolder homePageIdolAdMultiViewHolder = null;
		
		
        
        // This assumes a non-null list with an entry at this position. Only the payload that
        // matches the item type is used below. News rows (12) and video rows (13) dereference
        // their payload directly, so it must be non-null. The photo case checks for null.
        final HomePageStarListItem homePageFeedListItem =  homePageFeedListItemArrayList.get(position);
        final StarPlanNews starPlanNews = homePageFeedListItem.getData_news();
		final StarPlanPhoto starPlanPhoto = homePageFeedListItem.getData_image();
		final StarPlanVideo starPlanVideo = homePageFeedListItem.getData_video();
		int itemViewType = homePageFeedListItem.getItemType();
		
		
		
		Logger.LOG(TAG, ">>>>++++++starPlanNews ==" + starPlanNews);
		Logger.LOG(TAG, ">>>>++++++starPlanPhoto ==" + starPlanPhoto);
		Logger.LOG(TAG, ">>>>++++++starPlanVideo ==" + starPlanVideo);
		Logger.LOG(TAG, ">>>>++++++itemViewType ==" + itemViewType);
		
		
		
		
		// Any item type other than the five handled cases falls through to default, and then
		// convertView is returned exactly as it came in.
		switch (itemViewType) {
			// news
			case 12:
			
				
				// Inflation happens only for a fresh row. Every per-entry value below is set on
				// every bind, whether the row is new or recycled.
				if(index_homepage_news_list_item_view == null){
					index_homepage_news_list_item_view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_news, null);
					homePageNewsViewHolder = new HomePageNewsViewHolder();
				
					homePageNewsViewHolder.rootviewRelativeLayout = (RelativeLayout)index_homepage_news_list_item_view.findViewById(R.id.rl_rootview);
					homePageNewsViewHolder.newsTitleTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_news_title);
					homePageNewsViewHolder.newsPhotoImageView = (ImageView) index_homepage_news_list_item_view.findViewById(R.id.imgv_news_photo);
					homePageNewsViewHolder.newsDetailTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_news_detail);
					homePageNewsViewHolder.commentDataLinearLayout = (LinearLayout) index_homepage_news_list_item_view.findViewById(R.id.ll_comment_data);
					homePageNewsViewHolder.userViewsTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_views);
					homePageNewsViewHolder.userViewsCountTextView =(TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_views_count);
					homePageNewsViewHolder.commentDataViewLine = index_homepage_news_list_item_view.findViewById(R.id.view_line_comment_data);
					homePageNewsViewHolder.usercommentsTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_comments);
					homePageNewsViewHolder.usercommentsCountTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_comments_count);
					homePageNewsViewHolder.newsUserNameTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_news_user_name);
					homePageNewsViewHolder.userNameViewLine = index_homepage_news_list_item_view.findViewById(R.id.view_line_user_name);
					homePageNewsViewHolder.newsTimeTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_news_time);
					
					// The holder is stored as the tag, so a recycled row skips all of these
					// findViewById lookups.
					index_homepage_news_list_item_view.setTag(homePageNewsViewHolder);
				}else{
					
					// The cast relies on getItemViewType: a recycled view given for a type-12
					// position was built by this same branch, so its tag is a news holder.
					homePageNewsViewHolder = (HomePageNewsViewHolder) index_homepage_news_list_item_view.getTag();
				}
				
				
				String m_id = starPlanNews.get_id();
				String title = starPlanNews.getTitle();
				ImgItemwithId[] imgItemwithId = starPlanNews.getImages();
				String text  = starPlanNews.getText();
				String web_page = starPlanNews.getWeb_page();
				int comment_num = starPlanNews.getComment_num();
				Collector collector = starPlanNews.getCollector();
				
				String collectorNickname = null;
				int collectorVerify = 0;
				ImgItem collectorImgItem = null;
				
				
				
				// With no collector, the nickname stays null, the verify value stays 0 and the
				// image stays null. Of these, only the nickname is used for the row below.
				if(collector != null){
					
					Logger.LOG(TAG, ">>>>>>>>>>>collector != null>>>>>>>>>");
					
					collectorNickname = collector.getNickname();
					collectorImgItem = collector.getImage();
					collectorVerify = collector.getVerify();
					collector.getLevel_img();	
					
				}else{
					
					Logger.LOG(TAG, ">>>>>>>>>>>collector == null>>>>>>>>>");
				}
				
	
				
				
				
				String author_name = starPlanNews.getAuthor_name();
				
				
				
				
				String public_time = starPlanNews.getPublic_time();
				int views = starPlanNews.getViews();
				int share_num = starPlanNews.getShare_num();
				int isattituded = starPlanNews.getIsattituded();
				int attitude = starPlanNews.getAttitude();
				
				
				
				String html_text = starPlanNews.getHtml_text();
				
		
				Logger.LOG(TAG, ">>>>m_id ==" +m_id);
				Logger.LOG(TAG, ">>>>>>>>>>>>>title ==" +title);
				Logger.LOG(TAG, ">>>>>>>>>>>>>imgItemwithId ==" +imgItemwithId);
				Logger.LOG(TAG, ">>>>>>>>>>>>>text ==" +text);
				Logger.LOG(TAG, ">>>>>>>>>>>>>web_page ==" +web_page);
				Logger.LOG(TAG, ">>>>>>>>>>>>>comment_num ==" +comment_num);
				Logger.LOG(TAG, ">>>>>>>>>>>>>collector ==" +collector);
				Logger.LOG(TAG, ">>>>>>>>>>>>>collectorNickname ==" +collectorNickname);				
				Logger.LOG(TAG, ">>>>>>>>>>>>>collectorImgItem ==" +collectorImgItem);
				Logger.LOG(TAG, ">>>>>>>>>>>>>author_name ==" +author_name);
				Logger.LOG(TAG, ">>>>>>>>>>>>>views ==" +views);
				Logger.LOG(TAG, ">>>>>>>>>>>>>comment_num ==" +comment_num);
				Logger.LOG(TAG, ">>>>>>>>>>>>>share_num ==" +share_num);
				Logger.LOG(TAG, ">>>>>>>>>>>>>isattituded ==" +isattituded);
				Logger.LOG(TAG, ">>>>>>>>>>>>>attitude ==" +attitude);
				Logger.LOG(TAG, ">>>>>>>>>>>>>++++++html_text ==" +html_text);
				Logger.LOG(TAG, ">>>>>>>>>>>>>++++++verify ==" +collectorVerify);
				Logger.LOG(TAG, ">>>>>>>>>>>>>++++++public_time ==" +public_time);
				Logger.LOG(TAG, ">>>>>>>>>>>>>++++++sysTime ==" +sysTime);
				
				// A fresh listener is set on every bind and replaces the one left by the row's
				// previous entry, so a tap opens this entry's news item. It passes starid, the
				// entry id and a "from" value of 10005.
				homePageNewsViewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Logger.LOG(TAG, ">>>>rootviewRelativeLayout onClickListener>>>>");
						Intent intent = new Intent();
						intent.setClass(context, MainPlanStarNews.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle =new Bundle();
						bundle.putInt("starid", starid);
						bundle.putString("_id", m_id);
						bundle.putInt("from", 10005);	
						intent.putExtras(bundle);
						context.startActivity(intent);
						
					}
				});
				

				homePageNewsViewHolder.newsTitleTextView.setText(title);	
				
				// The body text is first shortened by StringUtil.cutLenFooter with a limit of 25.
				homePageNewsViewHolder.newsDetailTextView.setText(StringUtil.cutLenFooter(text,25));
				
				
				// The placeholder goes in first, so a recycled row shows neither the previous
				// entry's picture nor a stale image when no thumbnail loads.
				homePageNewsViewHolder.newsPhotoImageView.setImageResource(R.drawable.idol_photo_loading_default_black40);
				// Only the first image is used, and its img_url must be non-null, because
				// getThumbnail_pic is called on it directly.
				if((imgItemwithId != null) && (imgItemwithId.length > 0)){
					
					Logger.LOG(TAG, ">>>>>>>>>>>>>imgItemwithId != null>>>>>>>>");
					
					
						String img_id = imgItemwithId[0].get_id();
						
						
						ImgItem imgItem = imgItemwithId[0].getImg_url();
						String thumbnail_pic = imgItem.getThumbnail_pic();
						String middle_pic = imgItem.getMiddle_pic();
						String origin_pic = imgItem.getOrigin_pic();
				
						
						Logger.LOG(TAG, ">>>>>>>>>>>>>img_id ==" +img_id);
						Logger.LOG(TAG, ">>>>>>>>>>>>>img_url ==" +imgItem);
						Logger.LOG(TAG, ">>>>>>>>>>>>>thumbnail_pic ==" +thumbnail_pic);
						Logger.LOG(TAG, ">>>>>>>>>>>>>middle_pic ==" +middle_pic);
						Logger.LOG(TAG, ">>>>>>>>>>>>>origin_pic ==" +origin_pic);
						
						
						
						// A thumbnail that is null, empty or the literal "null" is skipped. In
						// that case nothing is loaded and the image view keeps the default
						// drawable.
						if(thumbnail_pic != null && (!thumbnail_pic.equalsIgnoreCase("")) && (!thumbnail_pic.equalsIgnoreCase("null"))){
							
							
							Logger.LOG(TAG, ">>>>>>>>>>>>>thumbnail_pic !=null>>>>>>>");
							
							
							// The tag asks for a square image 75 density units wide, for example
							// 150 px at density 2.0, with the placeholder as both the loading and
							// the error image. The tag must be set before load, because load
							// receives only the view and the busy flag.
							ImageTagFactory ImgeTagFactory = ImageTagFactory.newInstance((int)(density * 75), (int)(density * 75), R.drawable.idol_photo_loading_default_black40);
							ImgeTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
							homePageNewsViewHolder.newsPhotoImageView.setTag(ImgeTagFactory.build(thumbnail_pic, context));
							imageManager.getLoader().load(homePageNewsViewHolder.newsPhotoImageView, isBusy());
							
						}	
					
				}else{
					
					Logger.LOG(TAG, ">>>>>>>>>>>>>imgItemwithId == null>>>>>>>>");
					
				}
				
			
				// the user name stays hidden
				if((collectorNickname != null) && (!collectorNickname.equalsIgnoreCase("")) && (!collectorNickname.equalsIgnoreCase("null"))){
					
					
					Logger.LOG(TAG, ">>>>>>>collectorNickname != null>>>>>");
					homePageNewsViewHolder.newsUserNameTextView.setText(collectorNickname);		
					homePageNewsViewHolder.newsUserNameTextView.setVisibility(View.GONE);
					
					
				}else{
					
					
					Logger.LOG(TAG, ">>>>>>>collectorNickname == null>>>>>");
					homePageNewsViewHolder.newsUserNameTextView.setVisibility(View.GONE);
					
				}
				
				// This listener only logs. Setting it on every bind replaces any listener left
				// from a previous entry.
				homePageNewsViewHolder.newsUserNameTextView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						Logger.LOG(TAG, ">>>>>>++++++newsUserNameTextView onClickListener>>>>");
						
						
					}
				});
					
				
				
				
				
				// The relative time needs both the entry's publish time and sysTime, and each must
				// be non-null, non-empty and not the text "null". Both are then parsed with
				// Long.parseLong, so a non-numeric value throws NumberFormatException out of
				// getView. When the label is hidden it uses INVISIBLE, which keeps its space in
				// the layout, unlike GONE.
				if((public_time != null) && (!public_time.equalsIgnoreCase("")) && (!public_time.equalsIgnoreCase("null"))){
					
					Logger.LOG(TAG, ">>>>>>++++++public_time !=null>>>>>>");

					if((sysTime != null) && (!sysTime.equalsIgnoreCase("")) && (!sysTime.equalsIgnoreCase("null"))){
						
						Logger.LOG(TAG, ">>>>>>++++++sysTime !=null>>>>>>");
						// friendlyTimeBefor receives the publish time first and the reference time
						// second.
						String timeFormatedString = StringUtil.friendlyTimeBefor(Long.parseLong(public_time),Long.parseLong(sysTime));
						homePageNewsViewHolder.newsTimeTextView.setText(timeFormatedString);	
						
						homePageNewsViewHolder.newsTimeTextView.setVisibility(View.VISIBLE);
						
						
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==null>>>>>>");
						homePageNewsViewHolder.newsTimeTextView.setVisibility(View.INVISIBLE);
						
					}

		
				}else{
					
					Logger.LOG(TAG, ">>>>>>++++++public_time ==null>>>>>>");
					
					homePageNewsViewHolder.newsTimeTextView.setVisibility(View.INVISIBLE);
					
					
				}
				
				// Every branch of this nested check sets the name separator to GONE, so the
				// separator is hidden for any mix of nickname, publish time and sysTime.
				if((collectorNickname != null) && (!collectorNickname.equalsIgnoreCase("")) && (!collectorNickname.equalsIgnoreCase("null"))){
					
					
					Logger.LOG(TAG, ">>>>>>>collectorNickname != null>>>>>");
					
					if((public_time != null) && (!public_time.equalsIgnoreCase("")) && (!public_time.equalsIgnoreCase("null"))){
						
						Logger.LOG(TAG, ">>>>>>++++++public_time !=null>>>>>>");

						if((sysTime != null) && (!sysTime.equalsIgnoreCase("")) && (!sysTime.equalsIgnoreCase("null"))){
							
							Logger.LOG(TAG, ">>>>>>++++++sysTime !=null>>>>>>");
							homePageNewsViewHolder.userNameViewLine.setVisibility(View.GONE);
							
						}else{
							
							homePageNewsViewHolder.userNameViewLine.setVisibility(View.GONE);
							
						}

			
					}else{
						
						homePageNewsViewHolder.userNameViewLine.setVisibility(View.GONE);
						
					}
					
				}else{
					
					homePageNewsViewHolder.userNameViewLine.setVisibility(View.GONE);
					
				}
				
				
				
					
				// The count and its label are shown together only when the count is positive; zero
				// or a negative count hides both. The count text is formatted by
				// StringUtil.formatNum4.
				if(starPlanNews.getComment_num() > 0){
					
					int num = comment_num;
					homePageNewsViewHolder.usercommentsCountTextView.setText(StringUtil.formatNum4(num));	
					homePageNewsViewHolder.usercommentsCountTextView.setVisibility(View.VISIBLE);
					homePageNewsViewHolder.usercommentsTextView.setVisibility(View.VISIBLE);
				}else{
					
					homePageNewsViewHolder.usercommentsCountTextView.setVisibility(View.GONE);
					homePageNewsViewHolder.usercommentsTextView.setVisibility(View.GONE);
				}
				
				// View counts follow the same rule as comment counts: both views appear only for a
				// positive count.
				if(starPlanNews.getViews() > 0){
					
					int num = views;
					homePageNewsViewHolder.userViewsCountTextView.setText(StringUtil.formatNum4(num));	
					homePageNewsViewHolder.userViewsCountTextView.setVisibility(View.VISIBLE);
					homePageNewsViewHolder.userViewsTextView.setVisibility(View.VISIBLE);
				}else{
					
					homePageNewsViewHolder.userViewsCountTextView.setVisibility(View.GONE);
					homePageNewsViewHolder.userViewsTextView.setVisibility(View.GONE);
				}		
				
				// The separator between the two counters shows only when both counters are
				// visible. For example, 3 comments and 10 views show it, while 0 comments and 10
				// views hide it.
				if(starPlanNews.getComment_num() > 0){
					
					if(starPlanNews.getViews() > 0){
						
						homePageNewsViewHolder.commentDataViewLine.setVisibility(View.VISIBLE);
						
					}else{
						
						homePageNewsViewHolder.commentDataViewLine.setVisibility(View.GONE);
						
					}
				
				}else{
					
					if(starPlanNews.getViews() > 0){
						
						homePageNewsViewHolder.commentDataViewLine.setVisibility(View.GONE);
						
					}else{
						
						homePageNewsViewHolder.commentDataViewLine.setVisibility(View.GONE);
						
					}
				}	
				
				
				break;
			// photo
			case 6:
				
				
				if(index_homepage_news_list_item_view == null){
					index_homepage_news_list_item_view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_photo, null);
					homePagePhotoViewHolder = new HomePagePhotoViewHolder();
				
					homePagePhotoViewHolder.rootviewRelativeLayout = (RelativeLayout) index_homepage_news_list_item_view.findViewById(R.id.rl_rootview);
					homePagePhotoViewHolder.photoTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_photo);
					homePagePhotoViewHolder.photoLinearLayout = (LinearLayout) index_homepage_news_list_item_view.findViewById(R.id.ll_photo);
					homePagePhotoViewHolder.photoOneRelativeLayout = (RelativeLayout) index_homepage_news_list_item_view.findViewById(R.id.rl_photo_one);
					homePagePhotoViewHolder.photoOneImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_one);
					homePagePhotoViewHolder.photoTwoRelativeLayout = (RelativeLayout) index_homepage_news_list_item_view.findViewById(R.id.rl_photo_two);
					homePagePhotoViewHolder.photoTwoImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_two);
					homePagePhotoViewHolder.photoThreeRelativeLayout = (RelativeLayout) index_homepage_news_list_item_view.findViewById(R.id.rl_photo_three);
					homePagePhotoViewHolder.photoThreeImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_three);
					homePagePhotoViewHolder.photoFourRelativeLayout = (RelativeLayout) index_homepage_news_list_item_view.findViewById(R.id.rl_photo_four);
					homePagePhotoViewHolder.photoFourImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_four);
					
					index_homepage_news_list_item_view.setTag(homePagePhotoViewHolder);
				}else{
					
					// The tag is a photo holder for the same reason as in the news case: only
					// type-6 rows reach this branch.
					homePagePhotoViewHolder = (HomePagePhotoViewHolder) index_homepage_news_list_item_view.getTag();
				}
				
				
				// action and the image array stay null when the entry has no photo payload.
				// setText(null) then shows empty text, and no slot loads.
				String action = null;
				ImgItemwithId[] imgItemwithId1 = null;
				// The listener reads starPlanPhoto at tap time. Type 1 opens the single-photo
				// screen with the id and the action. Type 2 opens the album screen with only the
				// id. Any other type just logs, and a null payload does nothing.
				homePagePhotoViewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Logger.LOG(TAG, ">>>>rootviewRelativeLayout onClickListener>>>>");
						if(starPlanPhoto != null){
							
							if(starPlanPhoto.getType() == 1){
								Intent intent = new Intent();
								intent.setClass(context, MainPlanDetailPhoto.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle =new Bundle();
								bundle.putInt("starid", starid);
								bundle.putString("_id", starPlanPhoto.get_id());
								bundle.putString("action", starPlanPhoto.getAction());
								intent.putExtras(bundle);
								context.startActivity(intent);
							}else if(starPlanPhoto.getType() == 2){
								
								Intent intent = new Intent();
								intent.setClass(context, MainPlanDetailPhotoAlbum.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle =new Bundle();
								bundle.putInt("starid", starid);
								bundle.putString("_id", starPlanPhoto.get_id());
								intent.putExtras(bundle);
								context.startActivity(intent);
								
							}else{
								
								Logger.LOG(TAG, ">>>>==========type error>>>>");
							}
						}
						

					}
				});

				if(starPlanPhoto != null){
					
					Logger.LOG(TAG, ">>>>>>>>>+++++++imgItemwithId != null>>>>>");
					action = starPlanPhoto.getAction();
					imgItemwithId1 = starPlanPhoto.getImages();
					
			
				} 
				
				homePagePhotoViewHolder.photoTextView.setText(action);	
								
				if(imgItemwithId1 == null){
					
					Logger.LOG(TAG, ">>>>>>>>>>>imgItemwithId ==" + imgItemwithId1);
				}else{
					
					Logger.LOG(TAG, ">>>>>>>>>>>imgItemwithId ==" + imgItemwithId1);
					
				}
				
				
				
				// All four slots are cleared first, because a recycled row would otherwise keep
				// pictures from its previous entry in any slot this entry does not fill.
				homePagePhotoViewHolder.photoOneImageView.setImageDrawable(null);
				homePagePhotoViewHolder.photoTwoImageView.setImageDrawable(null);
				homePagePhotoViewHolder.photoThreeImageView.setImageDrawable(null);
				homePagePhotoViewHolder.photoFourImageView.setImageDrawable(null);
				// Without an image array, every slot stays cleared.
				if(imgItemwithId1 != null){
					
					// Thumbnail slots are filled by index, up to four. A slot loads only if the
					// array is long enough and that entry has both an img_url and a thumbnail. For
					// example, with two images, slots one and two load and slots three and four
					// stay cleared.
					if((imgItemwithId1.length > 0) && (imgItemwithId1[0].getImg_url() != null) && (imgItemwithId1[0].getImg_url().getThumbnail_pic() != null)){
						
						
						Logger.LOG(TAG, ">>>>>>>>>>>>+++++++++++++++++++++===imgItemwithId[0].getImg_url().getThumbnail_pic() ==" + imgItemwithId1[0].getImg_url().getThumbnail_pic());
						
						
						ImageTagFactory ImgeTagFactory = ImageTagFactory.newInstance((int)(density * 75), (int)(density * 75), R.drawable.idol_photo_loading_default_black40);
						ImgeTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						homePagePhotoViewHolder.photoOneImageView.setTag(ImgeTagFactory.build(imgItemwithId1[0].getImg_url().getThumbnail_pic(), context));
						imageManager.getLoader().load(homePagePhotoViewHolder.photoOneImageView, isBusy());
						
					}
					
					if((imgItemwithId1.length > 1) && (imgItemwithId1[1].getImg_url() != null) && (imgItemwithId1[1].getImg_url().getThumbnail_pic() != null)){
						
						
						Logger.LOG(TAG, ">>>>>>>>>>>>+++++++++++++++++++++===imgItemwithId[1].getImg_url().getThumbnail_pic() ==" + imgItemwithId1[1].getImg_url().getThumbnail_pic());
						
						
						ImageTagFactory ImgeTagFactory = ImageTagFactory.newInstance((int)(density * 75), (int)(density * 75), R.drawable.idol_photo_loading_default_black40);
						ImgeTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						homePagePhotoViewHolder.photoTwoImageView.setTag(ImgeTagFactory.build(imgItemwithId1[1].getImg_url().getThumbnail_pic(), context));
						
						// Slot two alone passes a completion listener, and that listener only logs
						// the status it receives.
						imageManager.getLoader().load(homePagePhotoViewHolder.photoTwoImageView, isBusy(), new OnImageLoadedListener() {
							
							@Override
							public void onImageLoaded(ImageView container, int status) {
								
								Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
							}
						});
						
						
					}
					if((imgItemwithId1.length > 2) && (imgItemwithId1[2].getImg_url() != null) && (imgItemwithId1[2].getImg_url().getThumbnail_pic() != null)){
						
						
						Logger.LOG(TAG, ">>>>>>>>>>>>+++++++++++++++++++++===imgItemwithId[2].getImg_url().getThumbnail_pic() ==" + imgItemwithId1[2].getImg_url().getThumbnail_pic());
						
						
						ImageTagFactory ImgeTagFactory = ImageTagFactory.newInstance((int)(density * 75), (int)(density * 75), R.drawable.idol_photo_loading_default_black40);
						ImgeTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						homePagePhotoViewHolder.photoThreeImageView.setTag(ImgeTagFactory.build(imgItemwithId1[2].getImg_url().getThumbnail_pic(), context));
						imageManager.getLoader().load(homePagePhotoViewHolder.photoThreeImageView, isBusy());						
					}
					
					if((imgItemwithId1.length > 3) && (imgItemwithId1[3].getImg_url() != null) && (imgItemwithId1[3].getImg_url().getThumbnail_pic() != null)){
						
						
						Logger.LOG(TAG, ">>>>>>>>>>>>+++++++++++++++++++++===imgItemwithId[3].getImg_url().getThumbnail_pic() ==" + imgItemwithId1[3].getImg_url().getThumbnail_pic());
						
						ImageTagFactory ImgeTagFactory = ImageTagFactory.newInstance((int)(density * 75), (int)(density * 75), R.drawable.idol_photo_loading_default_black40);
						ImgeTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						homePagePhotoViewHolder.photoFourImageView.setTag(ImgeTagFactory.build(imgItemwithId1[3].getImg_url().getThumbnail_pic(), context));
						imageManager.getLoader().load(homePagePhotoViewHolder.photoFourImageView, isBusy());						
					}
					
				}
				
				break;
			// video
			case 13:
				
				
				if(index_homepage_news_list_item_view == null){
					index_homepage_news_list_item_view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_video, null);
					homePageVideoViewHolder = new HomePageVideoViewHolder();
				
					homePageVideoViewHolder.rootviewRelativeLayout = (RelativeLayout) index_homepage_news_list_item_view.findViewById(R.id.rl_rootview);
					homePageVideoViewHolder.videoPhotoFrameLayout = (FrameLayout) index_homepage_news_list_item_view.findViewById(R.id.fl_video_photo);
					homePageVideoViewHolder.videoPhotoImageView  = (ImageView) index_homepage_news_list_item_view.findViewById(R.id.imgv_video_photo);
					homePageVideoViewHolder.videoBgLinearLayout = (LinearLayout) index_homepage_news_list_item_view.findViewById(R.id.ll_video_bg);
					homePageVideoViewHolder.videoDetailTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_video_detail);
					homePageVideoViewHolder.commentDataLinearLayout = (LinearLayout) index_homepage_news_list_item_view.findViewById(R.id.ll_comment_data);
					homePageVideoViewHolder.userViewsTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_views);
					homePageVideoViewHolder.userViewsCountTextView =(TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_views_count);
					homePageVideoViewHolder.commentDataViewLine = index_homepage_news_list_item_view.findViewById(R.id.view_line_comment_data);
					homePageVideoViewHolder.usercommentsTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_comments);
					homePageVideoViewHolder.usercommentsCountTextView =(TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_user_comments_count);
					homePageVideoViewHolder.newsUserNameTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_news_user_name);
					homePageVideoViewHolder.userNameViewLine = index_homepage_news_list_item_view.findViewById(R.id.view_line_user_name);
					homePageVideoViewHolder.newsTimeTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_news_time);
					
					index_homepage_news_list_item_view.setTag(homePageVideoViewHolder);
				}else{
					
					// The tag is a video holder, because only type-13 rows reach this branch.
					homePageVideoViewHolder = (HomePageVideoViewHolder) index_homepage_news_list_item_view.getTag();
				}
				
				
				String _id = starPlanVideo.get_id();
				String author_name_video = starPlanVideo.getAuthor_name();
				String origin_author = starPlanVideo.getOrigin_author();
				String public_time_video = starPlanVideo.getPublic_time();			
	
				String text_video = starPlanVideo.getText();
				ImgItemwithId[] imgItemwithId2 = starPlanVideo.getImages();
				int views_video = starPlanVideo.getViews();
				int comment_num_video = starPlanVideo.getComment_num();
				
				Collector collector_video = starPlanVideo.getCollector();
				String collectorNickname_video = null;
				ImgItem collectorImgItem_video = null;
				
				// These three values are final because the click listener below reads them when
				// the row is tapped, not when it is bound.
				final int allcount = starPlanVideo.getAllcount();
				final String xcid = starPlanVideo.getXcid();
				final String action1 =starPlanVideo.getAction();
				
				
				if(collector_video != null){
					
					Logger.LOG(TAG, ">>>>>>>>>>>collector != null>>>>>>>>>");
					
					collectorNickname_video = collector_video.getNickname();
					collectorImgItem_video = collector_video.getImage();
					collector_video.getVerify();
					collector_video.getLevel_img();
					
					
					
				}else{
					
					Logger.LOG(TAG, ">>>>>>>>>>>collector == null>>>>>>>>>");
				}
				
				
				
				
				
				
				String thumbnail_pic_video = null;
				String middle_pic_video= null;
				String origin_pic_video= null;
				
				// The thumbnail comes from the first image only. If there is no array, the array
				// is empty or the first entry has no img_url, the thumbnail stays null and the
				// placeholder is shown.
				if(imgItemwithId2 != null &&(imgItemwithId2.length > 0)){
					
					Logger.LOG(TAG, ">>>>>>>>>>>imgItemWithId != null>>>>>>>>>");
					ImgItem imgItem = imgItemwithId2[0].getImg_url();
					
					if(imgItem != null){
						
						
						Logger.LOG(TAG, ">>>>>>>>>>>imgItem != null>>>>>>>>>");
						thumbnail_pic_video = imgItem.getThumbnail_pic();
						middle_pic_video = imgItem.getMiddle_pic();
						origin_pic_video = imgItem.getOrigin_pic();
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>>>>>>imgItem == null>>>>>>>>>");
					}	
					
				}else{
					
					Logger.LOG(TAG, ">>>>>>>>>>>imgItemWithId == null>>>>>>>>>");
				}
				
				String url_source_video = starPlanVideo.getUrl_source();
				String url_page_video= starPlanVideo.getUrl_page();
		
				Logger.LOG(TAG, ">>>>>_id ==" +_id);
				Logger.LOG(TAG, ">>>>>author_name ==" +author_name_video);
				Logger.LOG(TAG, ">>>>>origin_author ==" +origin_author);
				Logger.LOG(TAG, ">>>>>public_time ==" +public_time_video);
				Logger.LOG(TAG, ">>>>>text ==" +text_video);
				Logger.LOG(TAG, ">>>>>comment_num ==" +comment_num_video);
				
				Logger.LOG(TAG, ">>>>>url_source ==" +url_source_video);
				Logger.LOG(TAG, ">>>>>url_page ==" +url_page_video);
				Logger.LOG(TAG, ">>>>>thumbnail_pic ==" +thumbnail_pic_video);
				Logger.LOG(TAG, ">>>>>middle_pic ==" +middle_pic_video);
				Logger.LOG(TAG, ">>>>>origin_pic ==" +origin_pic_video);
				
				
				Logger.LOG(TAG, ">>>>>collector ==" +collector_video);
				Logger.LOG(TAG, ">>>>>collectorNickname ==" +collectorNickname_video);
				Logger.LOG(TAG, ">>>>>collectorImgItem ==" +collectorImgItem_video);
				Logger.LOG(TAG, ">>>>>allcount ==" +allcount);
				Logger.LOG(TAG, ">>>>>xcid ==" +xcid);
				Logger.LOG(TAG, ">>>>>action ==" +action1);
				Logger.LOG(TAG, ">>>>>>>>>>>>>++++++sysTime ==" +sysTime);
				
				
				
				
				// allcount decides the target. Exactly 1 jumps through JumpUtil to the video's own
				// id, provided that id is non-empty and not "null". Above 1 opens
				// MainPlanDetailVideo with xcid sent as the "_id" extra, together with the action.
				// Zero or a negative value only logs. For example, an allcount of 4 sends xcid,
				// not the video's id.
				homePageVideoViewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					
					@Override
					public void onClick(View arg0) {
						
						Logger.LOG(TAG, ">>>>rootviewRelativeLayout onClickListener>>>>");
						
						Logger.LOG(TAG, ">>>>starPlanVideo ==" + String.valueOf(starPlanVideo));
						
						if(allcount == 1){
							
							Logger.LOG(TAG, ">>>>>>>>>>>>>allcount == 1 >>>>>>>>>");
							if((starPlanVideo != null) && (starPlanVideo.get_id() != null) && (!starPlanVideo.get_id().equalsIgnoreCase("")) && (!starPlanVideo.get_id().equalsIgnoreCase("null"))){
								
								JumpUtil.jumpToNewVideoDetaiAc(context,starPlanVideo.get_id());							

								
							}
							
							
							
						}else if(allcount > 1){
							
							Logger.LOG(TAG, ">>>>>>>>>>>>>allcount > 1 >>>>>>>>>");
							Intent intent = new Intent();
							
							intent.setClass(context, MainPlanDetailVideo.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle =new Bundle();
							bundle.putInt("starid", starid);
							
							bundle.putString("_id", xcid);
							bundle.putString("action", action1);
							
							intent.putExtras(bundle);
							context.startActivity(intent);
							
						}else{
							
							Logger.LOG(TAG, ">>>>>>>>>>>>>allcount error >>>>>>>>>");
						}
						
						
					}
				});

				
	
				homePageVideoViewHolder.videoDetailTextView.setText(text_video);	
				
	
				
				// The placeholder is set first, and a load starts only for a thumbnail that is
				// non-null, non-empty and not "null". A row without one shows the placeholder
				// instead of a recycled picture.
				homePageVideoViewHolder.videoPhotoImageView.setImageResource(R.drawable.idol_photo_loading_default_black40);
				if(thumbnail_pic_video != null && (!thumbnail_pic_video.equalsIgnoreCase("")) && (!thumbnail_pic_video.equalsIgnoreCase("null"))){
					
					
					Logger.LOG(TAG, ">>>>>>>>>=====thumbnail_pic != null>>>>>>>>>");
					
					ImageTagFactory ImgeTagFactory = ImageTagFactory.newInstance((int)(density * 75), (int)(density * 75), R.drawable.idol_photo_loading_default_black40);
					ImgeTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					homePageVideoViewHolder.videoPhotoImageView.setTag(ImgeTagFactory.build(thumbnail_pic_video, context));
					imageManager.getLoader().load(homePageVideoViewHolder.videoPhotoImageView, isBusy());
					
				}
				
				
				// the user name stays hidden
				if((collectorNickname_video != null) && (!collectorNickname_video.equalsIgnoreCase("")) && (!collectorNickname_video.equalsIgnoreCase("null"))){
					
					
					Logger.LOG(TAG, ">>>>>>>collectorNickname != null>>>>>");
					homePageVideoViewHolder.newsUserNameTextView.setText(collectorNickname_video);	
					homePageVideoViewHolder.newsUserNameTextView.setVisibility(View.GONE);
					
					
				}else{
					
					
					Logger.LOG(TAG, ">>>>>>>collectorNickname == null>>>>>");
					homePageVideoViewHolder.newsUserNameTextView.setVisibility(View.GONE);
					
				}
				
				// This listener only logs, and it is reset on every bind.
				homePageVideoViewHolder.newsUserNameTextView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						Logger.LOG(TAG, ">>>>>>++++++newsUserNameTextView onClickListener>>>>");
						
						
					}
				});
				
				// Same publish-time rule as the news row: both strings must pass the checks and
				// then parse as long, or NumberFormatException is thrown.
				if((public_time_video != null) && (!public_time_video.equalsIgnoreCase("")) && (!public_time_video.equalsIgnoreCase("null"))){
					
					Logger.LOG(TAG, ">>>>>>++++++public_time !=null>>>>>>");

					if((sysTime != null) && (!sysTime.equalsIgnoreCase("")) && (!sysTime.equalsIgnoreCase("null"))){
						
						Logger.LOG(TAG, ">>>>>>++++++sysTime !=null>>>>>>");
						String timeFormatedString = StringUtil.friendlyTimeBefor(Long.parseLong(public_time_video),Long.parseLong(sysTime));
						homePageVideoViewHolder.newsTimeTextView.setText(timeFormatedString);		
						
						homePageVideoViewHolder.newsTimeTextView.setVisibility(View.VISIBLE);
						
						
						
					}else{
						
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==null>>>>>>");
						homePageVideoViewHolder.newsTimeTextView.setVisibility(View.INVISIBLE);
						
					}

		
				}else{
					
					Logger.LOG(TAG, ">>>>>>++++++public_time ==null>>>>>>");
					
					homePageVideoViewHolder.newsTimeTextView.setVisibility(View.INVISIBLE);
					
					
				}
				
				
				// As in the news row, every branch hides the name separator.
				if((collectorNickname_video != null) && (!collectorNickname_video.equalsIgnoreCase("")) && (!collectorNickname_video.equalsIgnoreCase("null"))){
					
					
					Logger.LOG(TAG, ">>>>>>>collectorNickname != null>>>>>");
					
					if((public_time_video != null) && (!public_time_video.equalsIgnoreCase("")) && (!public_time_video.equalsIgnoreCase("null"))){
						
						Logger.LOG(TAG, ">>>>>>++++++public_time !=null>>>>>>");

						if((sysTime != null) && (!sysTime.equalsIgnoreCase("")) && (!sysTime.equalsIgnoreCase("null"))){
							
							Logger.LOG(TAG, ">>>>>>++++++sysTime !=null>>>>>>");
							homePageVideoViewHolder.userNameViewLine.setVisibility(View.GONE);

						}else{
							
							homePageVideoViewHolder.userNameViewLine.setVisibility(View.GONE);
							
						}
			
					}else{
						
						homePageVideoViewHolder.userNameViewLine.setVisibility(View.GONE);
						
					}
					
				}else{
					
					homePageVideoViewHolder.userNameViewLine.setVisibility(View.GONE);
					
				}
				
				
				// The counters and their separator follow the same positive-count rules as the
				// news row.
				if(starPlanVideo.getComment_num() > 0){
					
					int num = comment_num_video;
					homePageVideoViewHolder.usercommentsCountTextView.setText(StringUtil.formatNum4(num));	
					homePageVideoViewHolder.usercommentsCountTextView.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.usercommentsTextView.setVisibility(View.VISIBLE);
				}else{
					
					homePageVideoViewHolder.usercommentsCountTextView.setVisibility(View.GONE);
					homePageVideoViewHolder.usercommentsTextView.setVisibility(View.GONE);
				}
				
				if(starPlanVideo.getViews() > 0){
					
					int num = views_video;
					homePageVideoViewHolder.userViewsCountTextView.setText(StringUtil.formatNum4(num));	
					homePageVideoViewHolder.userViewsCountTextView.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.userViewsTextView.setVisibility(View.VISIBLE);
					
				}else{
					
					homePageVideoViewHolder.userViewsCountTextView.setVisibility(View.GONE);
					homePageVideoViewHolder.userViewsTextView.setVisibility(View.GONE);
				}		
				
				if(starPlanVideo.getComment_num() > 0){
					
					if(starPlanVideo.getViews() > 0){
						
						homePageVideoViewHolder.commentDataViewLine.setVisibility(View.VISIBLE);
						
					}else{
						
						homePageVideoViewHolder.commentDataViewLine.setVisibility(View.GONE);
						
					}
				
				}else{
					
					if(starPlanVideo.getViews() > 0){
						
						homePageVideoViewHolder.commentDataViewLine.setVisibility(View.GONE);
						
					}else{
						
						homePageVideoViewHolder.commentDataViewLine.setVisibility(View.GONE);
						
					}
				}	
				
				
				
				
				break;
			// single ad
			case 34:

				if(index_homepage_news_list_item_view == null){
					index_homepage_news_list_item_view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_new_feed, null);
					homePageIdolAdViewHolder = new MainFoundMainHomePageFeedNewFragmentAdapterHelperAd.HomePageIdolAdViewHolder();
					
					homePageIdolAdViewHolder.rootViewRelativeLayout = (RelativeLayout)index_homepage_news_list_item_view.findViewById(R.id.rl_rootview);
					
					homePageIdolAdViewHolder.lineTopView = index_homepage_news_list_item_view.findViewById(R.id.view_line_top);
					homePageIdolAdViewHolder.lineBottomView = index_homepage_news_list_item_view.findViewById(R.id.view_line_bottom);
					homePageIdolAdViewHolder.lineBottomRelativeLayoutView = index_homepage_news_list_item_view.findViewById(R.id.rl_line_bottom);
					
					homePageIdolAdViewHolder.adDatacloseLinearLayout = (LinearLayout)index_homepage_news_list_item_view.findViewById(R.id.ll_ad_data_close);
					homePageIdolAdViewHolder.adDatacloseImageView = (ImageView) index_homepage_news_list_item_view.findViewById(R.id.imgv_idol_ad_close);
					homePageIdolAdViewHolder.adTitleTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_ad_title);
					homePageIdolAdViewHolder.adPhotoImageView = (ImageView) index_homepage_news_list_item_view.findViewById(R.id.imgv_ad_photo);

					index_homepage_news_list_item_view.setTag(homePageIdolAdViewHolder);
				}else{
					
					// The tag is the single-ad helper's holder, because only type-34 rows reach
					// this branch.
					homePageIdolAdViewHolder = (MainFoundMainHomePageFeedNewFragmentAdapterHelperAd.HomePageIdolAdViewHolder) index_homepage_news_list_item_view.getTag();
				}
				
				
				
				// Line visibility is set on every bind, so a recycled ad row is reset: both thin
				// lines are hidden and the bottom block is shown.
				homePageIdolAdViewHolder.lineTopView.setVisibility(View.GONE);
				homePageIdolAdViewHolder.lineBottomView.setVisibility(View.GONE);
				homePageIdolAdViewHolder.lineBottomRelativeLayoutView.setVisibility(View.VISIBLE);
			
				
				// The entry is read again at the same position. Its ad data is passed to the
				// helper's convert together with the doubled sizes from the constructor, the
				// shared HTTPS client, the constant 4 and the current busy flag.
				HomePageStarListItem homePageFeedListItem4 =  homePageFeedListItemArrayList.get(position);
				MainFoundMainHomePageFeedNewFragmentAdapterHelperAd.convert(context,homePageFeedListItem4.getAdIdol(),ad_110_77_Width, ad_110_77_Height, homePageIdolAdViewHolder, idolNewHttpsClient,4,isBusy());
				
				
				
				break;
			// multi-image ad
			case 35:

				if(index_homepage_news_list_item_view == null){
					index_homepage_news_list_item_view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_new_multi, null);
					homePageIdolAdMultiViewHolder = new MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti.HomePageIdolAdMultiViewHolder();
					
					homePageIdolAdMultiViewHolder.rootViewRelativeLayout = (RelativeLayout)index_homepage_news_list_item_view.findViewById(R.id.rl_rootview);
					
					homePageIdolAdMultiViewHolder.lineTopView = index_homepage_news_list_item_view.findViewById(R.id.view_line_top);
					homePageIdolAdMultiViewHolder.lineBottomView = index_homepage_news_list_item_view.findViewById(R.id.view_line_bottom);
					homePageIdolAdMultiViewHolder.lineBottomRelativeLayoutView = index_homepage_news_list_item_view.findViewById(R.id.rl_line_bottom);
					
					homePageIdolAdMultiViewHolder.adTitleRelativeLayout = (RelativeLayout)index_homepage_news_list_item_view.findViewById(R.id.rl_ad_title);
					homePageIdolAdMultiViewHolder.adDatacloseLinearLayout = (LinearLayout)index_homepage_news_list_item_view.findViewById(R.id.ll_ad_data_close);
					homePageIdolAdMultiViewHolder.adIdolcloseImageView = (ImageView) index_homepage_news_list_item_view.findViewById(R.id.imgv_idol_ad_close);
					homePageIdolAdMultiViewHolder.adTitleTextView = (TextView) index_homepage_news_list_item_view.findViewById(R.id.tv_ad_title);
					
					
					homePageIdolAdMultiViewHolder.photoLinearLayout = (LinearLayout)index_homepage_news_list_item_view.findViewById(R.id.ll_photo);
					homePageIdolAdMultiViewHolder.photoLeftImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_left);
					homePageIdolAdMultiViewHolder.photoMiddleImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_middle);
					homePageIdolAdMultiViewHolder.photoRightImageView = (ImageView)index_homepage_news_list_item_view.findViewById(R.id.imgv_photo_right);
					
					index_homepage_news_list_item_view.setTag(homePageIdolAdMultiViewHolder);
				}else{
					
					// The tag is the multi-ad helper's holder, because only type-35 rows reach
					// this branch.
					homePageIdolAdMultiViewHolder = (MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti.HomePageIdolAdMultiViewHolder) index_homepage_news_list_item_view.getTag();
				}
				
				

				// The same line reset as the single-ad row, done on every bind.
				homePageIdolAdMultiViewHolder.lineTopView.setVisibility(View.GONE);
				homePageIdolAdMultiViewHolder.lineBottomView.setVisibility(View.GONE);
				homePageIdolAdMultiViewHolder.lineBottomRelativeLayoutView.setVisibility(View.VISIBLE);
			
				
				HomePageStarListItem homePageFeedListItem5 =  homePageFeedListItemArrayList.get(position);
				
				// Unlike the single-ad call, the multi-image helper receives no size arguments.
				// The context, ad data, holder, client, the constant 4 and the busy flag are
				// passed through.
				MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti.convert(context,homePageFeedListItem5.getAdIdol(),homePageIdolAdMultiViewHolder, idolNewHttpsClient,4,isBusy());
				
				break;
			default:
				break;

		}
		
				
		// For the five handled types this is the freshly inflated or recycled row, with its holder
		// as the tag.
		return index_homepage_news_list_item_view;
	}
	
	/**
	 * Child views of a news row, looked up once when the row is inflated and reused on every later
	 * bind of that row.
	 */
	class HomePageNewsViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		TextView newsTitleTextView;
		ImageView newsPhotoImageView;
		TextView newsDetailTextView;
		LinearLayout commentDataLinearLayout;
		TextView userViewsTextView;
		TextView userViewsCountTextView;
		View commentDataViewLine;
		TextView usercommentsTextView;
		TextView usercommentsCountTextView;
		TextView newsUserNameTextView;
		View userNameViewLine;
		TextView newsTimeTextView;
			
	}
	
	/**
	 * Child views of a photo row. The four image slots are filled in order from the entry's image
	 * array, and any slot the entry does not fill is left cleared.
	 */
	class HomePagePhotoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		TextView photoTextView;
		LinearLayout photoLinearLayout;
		RelativeLayout photoOneRelativeLayout;
		ImageView photoOneImageView;
		RelativeLayout photoTwoRelativeLayout;
		ImageView photoTwoImageView;
		RelativeLayout photoThreeRelativeLayout;
		ImageView photoThreeImageView;
		RelativeLayout photoFourRelativeLayout;
		ImageView photoFourImageView;
	
		
			
	}
	
	/**
	 * Child views of a video row. It shares the counter, time and name fields with the news
	 * holder, but shows a video thumbnail and detail text in place of a title and photo.
	 */
	class HomePageVideoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		FrameLayout videoPhotoFrameLayout;
		ImageView videoPhotoImageView;
		LinearLayout videoBgLinearLayout;
		TextView videoDetailTextView;
		LinearLayout commentDataLinearLayout;
		TextView userViewsTextView;
		TextView userViewsCountTextView;
		View commentDataViewLine;
		TextView usercommentsTextView;
		TextView usercommentsCountTextView;
		TextView newsUserNameTextView;
		View userNameViewLine;
		TextView newsTimeTextView;
			
	}

	
	
}
