/*
 * Binds a list of video feed entries to list rows, where each entry's own itemType picks how it is
 * drawn. The constructor keeps the caller's list reference and sets up the shared HTTP client, the
 * image loader and the display metrics. getView handles two entry types. Type 0 inflates or reuses
 * a video row, then fills the cover image, title, label, intro text and counters from a
 * StarPlanVideoDetailResponse. Type 4 moves a prebuilt ad view into a FrameLayout.
 * containFooterView, isBusy and main_part are fields the caller or the class sets, and they change
 * how every row is drawn.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.content.Context;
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
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * A ListView adapter whose rows are keyed by position; the list it reads from can be swapped with
 * setstarPlanVideoDetailResponseVideoArrayList.
 */
public class MainFragmentMainFeedVideoliveAdapter extends BaseAdapter{
	private static final String TAG = "MainFragmentMainFeedVideoliveAdapter";
	private Activity activity;
	private Context context;

	/**
	 * Handed to the image loader on every cover load in getView; change it with setBusy.
	 */
	private boolean isBusy;
	/**
	 * The three display values below are read once in the constructor from the default display,
	 * and are only logged in this class.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	
	/**
	 * Built in the constructor from the WebView user agent string that IdolUtil returns.
	 */
	private HttpClient idolNewHttpsClient = null;
	private ImageManager imageManager = null;
	private RestHttpUtil restHttpUtil;
	
	/**
	 * Decides whether the last row draws its own bottom divider (see getView).
	 */
	private boolean containFooterView;//是否包含加载更多数据的foot view
	/**
	 * Compared case-insensitively in getView; any value other than the three listed falls into the
	 * branch that shows the star name, as "recommend" does.
	 */
	private String main_part = "xc";//xc, mv 或 recommend

	/**
	 * Only read and written through isNeedRefresh and setNeedRefresh here.
	 */
	private boolean needRefresh = true;

	/**
	 * The empty list set here is replaced in the constructor by the caller's list, which may be
	 * null; getCount and getItem allow for null.
	 */
	private ArrayList<StartPlanVideoEntity> starPlanVideoDetailResponseVideoArrayList = new ArrayList<StartPlanVideoEntity>();
	/**
	 * Stores the given list reference itself, so changes the caller makes to that list show up
	 * here after notifyDataSetChanged.
	 */
	public MainFragmentMainFeedVideoliveAdapter(Context context, Activity activity, ArrayList<StartPlanVideoEntity> starPlanVideoDetailResponseVideoArrayList) {

		this.context = context;
		this.activity = activity;
		this.starPlanVideoDetailResponseVideoArrayList = starPlanVideoDetailResponseVideoArrayList;
		
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent =="+webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);

		imageManager =  IdolApplication.getImageLoader();

		
		// The metrics come from the default display of the window service; density is the scale
		// from dp to px, for example 3.0 means 1dp is 3px.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density= metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>>++++++density =="+density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight =="+deviceHeight);
	}
	
	

	public boolean isBusy() {
		return isBusy;
	}



	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}



	public boolean isNeedRefresh() {
		return needRefresh;
	}



	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}



	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}
	
	/**
	 * Returns the live list, not a copy, so edits through it change what the adapter shows.
	 */
	public ArrayList<StartPlanVideoEntity> getstarPlanVideoDetailResponseVideoArrayList() {
		return starPlanVideoDetailResponseVideoArrayList;
	}

	/**
	 * After replacing the list, call notifyDataSetChanged so the ListView asks for the count and
	 * the rows again.
	 */
	public void setstarPlanVideoDetailResponseVideoArrayList(
			ArrayList<StartPlanVideoEntity> starPlanVideoDetailResponseVideoArrayList) {
		this.starPlanVideoDetailResponseVideoArrayList = starPlanVideoDetailResponseVideoArrayList;
	}

	/**
	 * Holds the row's child views so findViewById runs only when a type-0 row is first inflated;
	 * it is stored in the row's tag.
	 */
	class HomePageVideoViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		
		View viewLineTop;
		View viewLineBottom;
		
		ImageView videoPhotoImageView;//图片
		LinearLayout tagLinearLayout;
		TextView idolnameTextView;//明星名字
		
		TextView titleTextView;//标题
		TextView textTextView;
		TextView videoplayTotalTextView;//播放总量
		TextView videodanmuTotalTextView;//弹幕总量
	}


	/**
	 * A null list counts as empty, so the ListView draws no rows.
	 */
	public int getCount() {
		if(starPlanVideoDetailResponseVideoArrayList != null){
			return starPlanVideoDetailResponseVideoArrayList.size();
		}else{
			return 0;
		}
	}

	/**
	 * A position at or past the end gives null instead of throwing.
	 */
	public Object getItem(int position) {
		if(starPlanVideoDetailResponseVideoArrayList != null && position < starPlanVideoDetailResponseVideoArrayList.size()){
			return starPlanVideoDetailResponseVideoArrayList.get(position);
		}else{
			return null;
		}
	}

	/**
	 * The id is the position itself, so ids are not stable when entries are added or removed.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// ListView needs each type to be in the range 0 to getViewTypeCount()-1, so an entry's
		// itemType must be between 0 and 4.
		if(starPlanVideoDetailResponseVideoArrayList != null && position < starPlanVideoDetailResponseVideoArrayList.size()){
			return starPlanVideoDetailResponseVideoArrayList.get(position).itemType;
		}else{
			return super.getItemViewType(position);
		}
	}
	

	@Override
	public int getViewTypeCount() {
		// Five types let ListView keep a separate recycle pool for each itemType, so a recycled ad
		// row is never handed to a video row.
		return 5;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read without a null or bounds check, so the list must be non-null and hold this position
		// when the ListView asks for the row.
		final StartPlanVideoEntity starPlanVideoDetailResponseVideoEntity = starPlanVideoDetailResponseVideoArrayList.get(position);
		int itemType = this.getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType =="+itemType);
		
		// Only types 0 and 4 are drawn; for any other type convertView is returned as it was
		// passed in.
		if(itemType == 0){
			//视频
			StarPlanVideoDetailResponse starPlanVideoDetailResponse = (StarPlanVideoDetailResponse) starPlanVideoDetailResponseVideoEntity.data;
			final int  lay_out = starPlanVideoDetailResponse.getItemType();
			// Declared final so the click listener below can capture this row's own id.
			final String  _id = starPlanVideoDetailResponse.get_id();
			final String  ad_button_url = starPlanVideoDetailResponse.getAd_button_url();
			final String  url_page = starPlanVideoDetailResponse.getUrl_page();
			final String  web_page = starPlanVideoDetailResponse.getWeb_page();
			final String  url_source = starPlanVideoDetailResponse.getUrl_source();
			final String  author_name = starPlanVideoDetailResponse.getAuthor_name();
			final String  title = starPlanVideoDetailResponse.getTitle();
			final String  text = starPlanVideoDetailResponse.getText();
			final String  introduction = starPlanVideoDetailResponse.getIntroduction();
			final String  mv_intro = starPlanVideoDetailResponse.getMv_intro();
			final ImgItemwithId[] images = starPlanVideoDetailResponse.getImages();
			final String  public_time = starPlanVideoDetailResponse.getPublic_time();
			final String  length = starPlanVideoDetailResponse.getLength();
			final Collector  collector = starPlanVideoDetailResponse.getCollector();
			final int  copyright = starPlanVideoDetailResponse.getCopyright();
			final int  comment_num = starPlanVideoDetailResponse.getComment_num();
			final int  danmu_num = starPlanVideoDetailResponse.getDanmu_num();
			final int  views = starPlanVideoDetailResponse.getViews();
			final String  time = starPlanVideoDetailResponse.getXc_time();
			final StarInfoListItem starinfo = starPlanVideoDetailResponse.getStarinfo();
			final String  star_tag = starPlanVideoDetailResponse.getStar_tag();
			final AdIdol adIdol = starPlanVideoDetailResponse.getAdIdol();
			
			HomePageVideoViewHolder holder = null;
			// The row is inflated with no parent, so the ListView attaches it; a recycled row
			// brings its holder back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_homepage_more_list_item, null);
				holder = new HomePageVideoViewHolder();
				
				holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
				
				holder.viewLineTop =   convertView.findViewById(R.id.view_line_top);
				holder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);
				
				holder.videoPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo);
				holder.tagLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tag);
				holder.idolnameTextView = (TextView) convertView.findViewById(R.id.tv_idol_name);
				holder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
				holder.textTextView = (TextView) convertView.findViewById(R.id.tv_text);
				holder.videoplayTotalTextView = (TextView) convertView.findViewById(R.id.tv_video_playtotal);
				holder.videodanmuTotalTextView = (TextView) convertView.findViewById(R.id.tv_video_danmutotal);
				convertView.setTag(holder);
			} else {
				holder = (HomePageVideoViewHolder) convertView.getTag();
			}

			// A new listener is set on every bind so the click opens the video of the current
			// entry, not the one the recycled view showed before. It opens the detail screen only
			// when the network is up and the id is not empty or the text "null"; with no network
			// it shows an error toast.
			holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG,  ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					if(IdolUtil.checkNet(context)){
						 if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
							 
							 JumpUtil.jumpToNewVideoDetaiAc(context, _id);
							 
						 }
					}else{
						  UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
				
			});



			// Divider rules: every row shows its top line. Without a footer, the last row also
			// shows its bottom line to close the list. With a footer the bottom line is always
			// hidden, since the footer follows. For example, with 10 entries and no footer, only
			// position 9 shows both lines.
			if(!containFooterView){
				Logger.LOG(TAG,  ">>>>>>++++++!containFooterView>>>>>>");
				//不包含底部加载更多的view
				if(position == (starPlanVideoDetailResponseVideoArrayList.size() -1)){
					//最后一行
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.VISIBLE);

				}else{
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.GONE);


				}
			}else{
				Logger.LOG(TAG,  ">>>>>>++++++containFooterView>>>>>>");
				//包含底部加载更多的view
				if(position == (starPlanVideoDetailResponseVideoArrayList.size() -1)){
					//最后一行
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.GONE);

				}else{
					holder.viewLineTop.setVisibility(View.VISIBLE);
					holder.viewLineBottom.setVisibility(View.GONE);

				}
			}
			
			
			//图片
			String photoUrl = null;
			 // The cover URL is read from images[0].img_url's 480x270 picture. If any link in that
			 // chain is missing, or the URL is empty or "null", the default drawable is set
			 // instead, so a recycled row never keeps an old cover.
			 if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url()!= null) {  
				 Logger.LOG(TAG,  ">>>>>>++++++ images != null>>>>>>");
				 final ImgItem imgItem = images[0].getImg_url();
				 if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {  
					 Logger.LOG(TAG,  ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
					 photoUrl = imgItem.getC480x270_pic();
					 Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+photoUrl);
					 
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						//load new image
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);	//default image when loading failed
						final ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// The tag has to be set before load, because the listener reads the URL
						// back from the view's tag.
						holder.videoPhotoImageView.setTag(imageTag);
						// isBusy() is passed as the loader's busy flag for this request.
						imageManager.getLoader().load(holder.videoPhotoImageView, isBusy(),new OnImageLoadedListener(){
							
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
								
								// The status codes only pick which log line is written; nothing in
								// the row changes.
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					}else{
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
					}
				 }else{
					 Logger.LOG(TAG,  ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
					 imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
				 }
				 
				
				
			 }else{
				 Logger.LOG(TAG,  ">>>>>>++++++ images == null>>>>>>");
				 imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
				 
			 }


			//标题
			if(title!=null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				Logger.LOG(TAG,  ">>>>>>++++++title !=null>>>");
				holder.titleTextView.setText(title);
				holder.titleTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG,  ">>>>>>++++++title ==null>>>");
				if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
					Logger.LOG(TAG,  ">>>>>>++++++text !=null>>>");
					holder.titleTextView.setText(text);
					holder.titleTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,  ">>>>>>++++++text ==null>>>");
					holder.titleTextView.setVisibility(View.GONE);
				}
			}
			
			// main_part picks the label source. "recommend" uses the star name, "mv" uses the star
			// tag and also shows the MV intro, "xc" uses the time, and any other value uses the
			// star name. In each case the tag layout is shown or hidden together with the label.
			if (main_part != null && main_part.equalsIgnoreCase("recommend")) {
				if (starinfo != null && starinfo.getName() != null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					holder.idolnameTextView.setText(starinfo.getName());
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				}

				holder.textTextView.setVisibility(View.GONE);
			} else if (main_part != null && main_part.equalsIgnoreCase("mv")) {
				if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++starTag !=null>>>");
					holder.idolnameTextView.setText(star_tag);
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++starTag ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				}

				if (mv_intro != null && !mv_intro.equalsIgnoreCase("") && !mv_intro.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++mv_introduction !=null>>>");
					holder.textTextView.setText(mv_intro);
					holder.textTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++mv_introduction ==null>>>");
					holder.textTextView.setVisibility(View.GONE);
				}
			} else if (main_part != null && main_part.equalsIgnoreCase("xc")) {
				if(time!=null && !time.equalsIgnoreCase("") && !time.equalsIgnoreCase("null")){
					Logger.LOG(TAG,  ">>>>>>++++++time !=null>>>");
					holder.idolnameTextView.setText(time);
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,  ">>>>>>++++++time ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				}

				holder.textTextView.setVisibility(View.GONE);
			} else {
				if (starinfo != null && starinfo.getName() != null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					holder.idolnameTextView.setText(starinfo.getName());
					holder.idolnameTextView.setVisibility(View.VISIBLE);
					holder.tagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					holder.idolnameTextView.setVisibility(View.GONE);
					holder.tagLinearLayout.setVisibility(View.GONE);
				}

				holder.textTextView.setVisibility(View.GONE);
			}

		
			
			//播放总量
			if(views>0){
				Logger.LOG(TAG,  ">>>>>>++++++views >0===");
				try {
					holder.videoplayTotalTextView.setText(StringUtil.formatNum(views));
					holder.videoplayTotalTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					holder.videoplayTotalTextView.setVisibility(View.GONE);
				}
			}else{
				Logger.LOG(TAG,  ">>>>>>++++++views ==null>>>");
				holder.videoplayTotalTextView.setVisibility(View.GONE);
			}
			
			//弹幕总量
			if(danmu_num>0){
				Logger.LOG(TAG,  ">>>>>>++++++danmu_num >0===");
				try {
					holder.videodanmuTotalTextView.setText(danmu_num + "条");
					holder.videodanmuTotalTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					holder.videodanmuTotalTextView.setVisibility(View.GONE);
				}
			}else{
				Logger.LOG(TAG,  ">>>>>>++++++danmu_num ==0>>>");
				holder.videodanmuTotalTextView.setVisibility(View.GONE);
			}
			
		}else if(itemType == 4){
			//广告
			MainFragmentMainFeedVideomvAdapterHelperAd.HomePageVideoAdViewHolder adHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_video_live_list_item_ad, null);
				adHolder = new MainFragmentMainFeedVideomvAdapterHelperAd.HomePageVideoAdViewHolder();
				adHolder.adContainer = (FrameLayout) convertView.findViewById(R.id.fl_ad_container);
				convertView.setTag(adHolder);
			} else {
				adHolder = (MainFragmentMainFeedVideomvAdapterHelperAd.HomePageVideoAdViewHolder) convertView.getTag();
			}

			// The container changes only when the entry is flagged as an ad and carries an
			// ApiTemplateView; otherwise the row is returned with whatever the container already
			// holds.
			if (starPlanVideoDetailResponseVideoEntity.isAd && starPlanVideoDetailResponseVideoEntity.adView instanceof ApiTemplateView) {
				ApiTemplateView adView = (ApiTemplateView) starPlanVideoDetailResponseVideoEntity.adView;
				// Clears the recycled container so it holds only this entry's ad.
				if (adHolder.adContainer.getChildCount() > 0) {
					adHolder.adContainer.removeAllViews();
				}
				//广告view只能有一个父容器
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}
				// addView throws IllegalStateException if the child already has a parent, which is
				// why the ad is detached first; the same ad view can move between containers as
				// rows are recycled.
				adHolder.adContainer.addView(adView);
			}
		}
		
		// Type-0 and type-4 rows return the inflated or recycled view; other types return the
		// convertView that was passed in, which may be null.
		return convertView;
	}


}
