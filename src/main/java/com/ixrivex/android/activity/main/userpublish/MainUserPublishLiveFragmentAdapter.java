/*
 * Binds a list of live-stream records to rows of a ListView and routes taps on those rows to
 * detail screens. The owning fragment passes in the list and itself, and then keeps the adapter's
 * busy flag, footer flag and server time up to date through setters. getView inflates one row
 * layout, caches its child views in a holder, and on every bind resets the cover image, status
 * tags, pay badge, title, time, star tag, author avatar, name colour and badges from the item.
 * Images go through the application's shared ImageManager. Click listeners are attached on every
 * bind, so a recycled row always acts on the item it now shows.
 */
package com.ixrivex.android.activity.main.userpublish;

import android.content.Context;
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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Holds no per-row state of its own: everything a row shows is read from the IdolLive at its
 * position during getView, so the list and the flags set through the setters are the only state
 * shared between binds.
 */
public class MainUserPublishLiveFragmentAdapter extends BaseAdapter{

	private static final String TAG = "MainUserPublishLiveFragmentAdapter";
	/**
	 * Owning fragment; the row click calls back into it for items that are not in playback status,
	 * and that call is skipped when this is null.
	 */
	private MainUserPublishLiveFragment mainUserPublishLiveFragment;
	private Context context;
	/**
	 * Replaced by the constructor's argument, so the adapter works on the caller's list object
	 * itself and sees any later changes the caller makes to it.
	 */
	private ArrayList<IdolLive> videoItemList = new ArrayList<IdolLive>();
	private ImageManager imageManager;
	/**
	 * Passed to the image loader with every load request made in getView; it takes effect only for
	 * rows bound after setBusy changes it.
	 */
	private boolean isBusy;
	/**
	 * Read in getView to pick a branch for the divider lines, but every branch there shows both
	 * lines.
	 */
	private boolean containFooterView;
	/**
	 * Display width in pixels, used as both requested dimensions of the user level image.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	/**
	 * Server time as a decimal string of a long, parsed with Long.parseLong; a blank value or the
	 * literal text "null" makes getView skip the relative-time text.
	 */
	private String sysTime;
	
	/**
	 * Reads the display metrics once, so the stored width and height do not follow later rotation
	 * or resizing. The list argument may be null, in which case getCount reports zero rows.
	 */
	public MainUserPublishLiveFragmentAdapter(Context context,MainUserPublishLiveFragment mainUserPublishLiveFragment,ArrayList<IdolLive> videoItemList){
		this.context = context;
		this.mainUserPublishLiveFragment = mainUserPublishLiveFragment;
		this.videoItemList = videoItemList;
		imageManager = IdolApplication.getImageLoader();
		// "window" is the value of Context.WINDOW_SERVICE, so this cast to WindowManager matches
		// what getSystemService returns for that key.
		Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}
	
	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Set this before the rows are bound; a row already on screen keeps its old text until it is
	 * bound again.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * The flag is read again on each getView, so a row already on screen is not reloaded when this
	 * changes.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}
	
	public ArrayList<IdolLive> getVideoItemList() {
		return videoItemList;
	}

	/**
	 * Swaps the list reference only; nothing here notifies the ListView, so the caller must call
	 * notifyDataSetChanged for the rows to redraw.
	 */
	public void setVideoItemList(ArrayList<IdolLive> videoItemList) {
		this.videoItemList = videoItemList;
	}

	@Override
	public int getCount() {
		if(videoItemList != null ){
			return videoItemList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(videoItemList != null ){
			return videoItemList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() { 
		return 1;
	}
	
	@Override
	public int getItemViewType(int position) {	
		if(videoItemList != null && position < videoItemList.size()){
			return videoItemList.get(position).getItemMainType();
		}
		return super.getItemViewType(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A position outside the list throws here, before any view work, because the list is
		// indexed without a bounds check.
		IdolLive currentIdolLive = videoItemList.get(position);
		int itemType = currentIdolLive.getItemLiveType();
		String _id = currentIdolLive.get_id();
		String title = currentIdolLive.getTitle();
		int likeNum = currentIdolLive.getLike_num();
		int viewNum = currentIdolLive.getView_num();
		String commentNum = currentIdolLive.getComment_num();
		int onlineNum = currentIdolLive.getOnline_num();
		int isPay = currentIdolLive.getIs_pay();
		int liveStatus = currentIdolLive.getLive_status();
		String start_time = currentIdolLive.getStart_time();
		String endTime = currentIdolLive.getEnd_time();
		String price = currentIdolLive.getPrice();
		String img = currentIdolLive.getImg();
		String shareUrl = currentIdolLive.getShare_url();
		String introduction_url = currentIdolLive.getIntroduction_url();
		String html_text = currentIdolLive.getHtml_text();
		String video_length = currentIdolLive.getVideo_length();
		StarInfoListItem starInfoListItem = currentIdolLive.getStar();
		String star_tag = currentIdolLive.getStar_tag();
		UserInfo author = currentIdolLive.getAuthor();
		int live_type = currentIdolLive.getLive_type();
		String videoid = currentIdolLive.getVideoid();
		String start_time_str = currentIdolLive.getStart_time_str();
		String page_url = currentIdolLive.getPage_url();

		Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>+++++like_num ==" + likeNum);
		Logger.LOG(TAG, ">>>>>>+++++view_num ==" + viewNum);
		Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>+++++online_num ==" + onlineNum);
		Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + isPay);
		Logger.LOG(TAG, ">>>>>>+++++live_status ==" + liveStatus);
		Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
		Logger.LOG(TAG, ">>>>>>+++++end_time ==" + endTime);
		Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
		Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
		Logger.LOG(TAG, ">>>>>>+++++share_url ==" + shareUrl);
		Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
		Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
		Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
		Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
		Logger.LOG(TAG, ">>>>>>+++++author ==" + author);
		Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
		Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
		Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
		Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);

		
		// Only type 0 is inflated and bound; any other type leaves the switch with convertView
		// exactly as the ListView passed it in.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
		switch(itemViewType){
			case 0:
				// A view is inflated only when the ListView has none to recycle. Each child view
				// is looked up once and kept in a holder, so later binds avoid findViewById.
				if(convertView == null){
					convertView = LayoutInflater.from(context).inflate(R.layout.idol_main_user_publish_all_fragment_live_list_item, null);
					HomePageLiveViewHolder holder = new HomePageLiveViewHolder();
					holder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
					holder.viewLineTop = convertView.findViewById(R.id.view_line_top);
					holder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
					holder.videoLiveRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_video_live);
					holder.videoLivePhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_video_live_photo);
					holder.videoLiveTagTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_tag_type_video_live);
					holder.videoLiveTagTrailerTextView = (TextView)convertView.findViewById(R.id.tv_tag_video_live_trailer);
					holder.videoLiveTagOnTextView = (TextView)convertView.findViewById(R.id.tv_tag_video_live_on);
					holder.videoLiveTagLastTextView = (TextView)convertView.findViewById(R.id.tv_tag_video_live_last);
					holder.videoLiveTagPlaybackTextView = (TextView)convertView.findViewById(R.id.tv_tag_video_live_playback);
					holder.videoLivePayTagImageView = (ImageView)convertView.findViewById(R.id.imgv_tag_video_live_pay);
					holder.videoLiveTagLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_tag_video_live);
					holder.videoLiveTagTextView = (TextView)convertView.findViewById(R.id.tv_tag_video_live);
					holder.videoLiveDetailRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_video_live_detail);
					holder.titleTextView = (TextView)convertView.findViewById(R.id.tv_title);
					holder.idolTextView = (TextView)convertView.findViewById(R.id.tv_idol);
					holder.userDetailRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_user_detail);
					holder.userDetailHeadImageView = (ImageView)convertView.findViewById(R.id.imgv_user_detail_head);
					holder.userDetailNameTextView = (TextView)convertView.findViewById(R.id.tv_user_detail_name);
					holder.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
					holder.userFcImageView = (ImageView)convertView.findViewById(R.id.imgv_user_fc);
					holder.userVipImageView = (ImageView)convertView.findViewById(R.id.imgv_user_vip);
					holder.userVerifyImageView = (ImageView)convertView.findViewById(R.id.imgv_user_verify);
					holder.timeTextView = (TextView)convertView.findViewById(R.id.tv_time);
					holder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
					
					// The holder rides on the view's tag; the getTag cast below relies on every
					// recycled view having been built by this branch.
					convertView.setTag(holder);
				}
				// From here on every visibility is set explicitly in both outcomes of each check,
				// because a recycled view still carries the previous item's state.
				HomePageLiveViewHolder holder = (HomePageLiveViewHolder) convertView.getTag();
				
				// Both branches and all three positions (first, last, middle) show the top and
				// bottom divider lines.
				if(!containFooterView){
					Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
					if(position == 0){
						holder.viewLineTop.setVisibility(View.VISIBLE);
						holder.viewLineBottom.setVisibility(View.VISIBLE);
					}else if(position == videoItemList.size() - 1){
						holder.viewLineTop.setVisibility(View.VISIBLE);
						holder.viewLineBottom.setVisibility(View.VISIBLE);
					}else{
						holder.viewLineTop.setVisibility(View.VISIBLE);
						holder.viewLineBottom.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
					if(position == 0){
						holder.viewLineTop.setVisibility(View.VISIBLE);
						holder.viewLineBottom.setVisibility(View.VISIBLE);
					}else if(position == videoItemList.size() - 1){
						holder.viewLineTop.setVisibility(View.VISIBLE);
						holder.viewLineBottom.setVisibility(View.VISIBLE);
					}else{
						holder.viewLineTop.setVisibility(View.VISIBLE);
						holder.viewLineBottom.setVisibility(View.VISIBLE);
					}
				}
				
				
				// A fresh listener is set on every bind, so a recycled row never opens the item it
				// showed before.
				holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						// Offline taps only show a toast; nothing is opened and the fragment is
						// not called.
						boolean isCheckNet = IdolUtil.checkNet(context);
						
						if(isCheckNet){//有网络
							// Status 3 opens the video detail screen by videoid. Every other
							// status hands the item's _id to the fragment instead.
							if(currentIdolLive != null && currentIdolLive.getLive_status() == 3){
								Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
								int is_pay = currentIdolLive.getIs_pay();
								// Paid and free playback items take the same path: each opens the
								// detail screen when the videoid is usable and only logs
								// otherwise.
								if(is_pay == 1){
									Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
									// A videoid is usable only if it is non-null, not empty and
									// not the text "null" in any letter case.
									if(currentIdolLive != null && currentIdolLive.getVideoid() != null 
											&& !currentIdolLive.getVideoid().equalsIgnoreCase("")
											&& !currentIdolLive.getVideoid().equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++_id ==" + currentIdolLive.getVideoid());
										JumpUtil.jumpToNewVideoDetaiAc(context, currentIdolLive.getVideoid());
									}else{
										Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
									}
								}else{
									Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
									if(currentIdolLive != null && currentIdolLive.getVideoid() != null 
											&& !currentIdolLive.getVideoid().equalsIgnoreCase("")
											&& !currentIdolLive.getVideoid().equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++_id ==" + currentIdolLive.getVideoid());
										JumpUtil.jumpToNewVideoDetaiAc(context, currentIdolLive.getVideoid());
									}else{
										Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
									}
								}
							}else{
								// Non-playback items are started through the fragment with the
								// item's _id captured at bind time, not the videoid.
								if(mainUserPublishLiveFragment != null){
									mainUserPublishLiveFragment.startInitIdolLive(_id);
								}
							}
						}else{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
					
				});
			
				
				// The cover is loaded from the network only for a real URL. A null, empty or
				// "null" string sets the default cover drawable from resources instead.
				if(img != null && !img.equalsIgnoreCase("") && !img.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
					String photoUrl = img;
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
					if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && 
							!photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						// The same default drawable serves as the placeholder and as the error
						// image, so a failed load looks the same as a missing URL.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// The tag must be on the view before load is called: the loader takes the
						// URL from it, and the callback reads it back from the view.
						holder.videoLivePhotoImageView.setTag(imageTag);
						// The listener only logs the status codes 1 to 4; it does not change the
						// view.
						imageManager.getLoader().load(holder.videoLivePhotoImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView view, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) view.getTag();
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
					}else{
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(holder.videoLivePhotoImageView),  R.drawable.idol_photo_loading_default_black40);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
					// Setting the default drawable here also clears a cover left on a recycled row
					// by a previous item.
					imageManager.cacheResourceImage(new ImageWrapper(holder.videoLivePhotoImageView),  R.drawable.idol_photo_loading_default_black40);
				}
				
				//IdolLive.IDOL_LIVE_TYPE_TRAILER,//预告直播_2
				//IdolLive.IDOL_LIVE_TYPE_ON,//直播中_1
				//IdolLive.IDOL_LIVE_TYPE_END,//直播结束_4
				//IdolLive.IDOL_LIVE_TYPE_PLAYBACK,//直播回看_3
				//IdolLive.IDOL_LIVE_TYPE_CONNECTING,//排片预告_5
				if(currentIdolLive != null && currentIdolLive.getLive_status() == 2){
					// Each status branch sets all four tag views, showing one and hiding the
					// others with INVISIBLE so the tag area keeps its size.
					Logger.LOG(TAG, ">>>>>>+++++++++++++++IdolLive live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
					holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
					holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
					
					// In trailer status the trailer tag shows start_time_str as its text; with no
					// usable string that tag is hidden too, and no status tag shows.
					if(start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
						holder.videoLiveTagTrailerTextView.setText(start_time_str);
						holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
						holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
					}
				}else if(currentIdolLive != null && currentIdolLive.getLive_status() == 5){
					// Status 5 shows the same "on" tag as status 1 and computes the relative start
					// time the same way.
					Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
					holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
					holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
					
					if(start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
						
						Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
						Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
						if(sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							// Both strings are parsed as longs; a non-numeric start_time or
							// sysTime makes Long.parseLong throw NumberFormatException. This text
							// is replaced later in getView whenever start_time is usable.
							holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time),  Long.parseLong(sysTime)));
							holder.timeTextView.setVisibility(View.VISIBLE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
							holder.timeTextView.setVisibility(View.GONE);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
						holder.timeTextView.setVisibility(View.GONE);
					}
					
				}else if(currentIdolLive != null && currentIdolLive.getLive_status() == 1){
					// Live status: the "on" tag is shown and a relative start time is computed
					// against the server time.
					Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
					holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
					holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
					
					if(start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
						
						Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
						Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
						if(sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time),  Long.parseLong(sysTime)));
							holder.timeTextView.setVisibility(View.VISIBLE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
							holder.timeTextView.setVisibility(View.GONE);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
						holder.timeTextView.setVisibility(View.GONE);
					}
					
				}else if(currentIdolLive != null && currentIdolLive.getLive_status() == 4){
					// Ended status shows the "last" tag and computes the same relative time as the
					// live branch.
					Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
					holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
					holder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
					
					if(start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
						
						Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
						Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
						if(sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time),  Long.parseLong(sysTime)));
							holder.timeTextView.setVisibility(View.VISIBLE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
							holder.timeTextView.setVisibility(View.GONE);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
						holder.timeTextView.setVisibility(View.GONE);
					}
				}else if(currentIdolLive != null && currentIdolLive.getLive_status() == 3){
					// Playback status only switches the tags; it does not touch the time text.
					Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
					holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
					holder.videoLiveTagPlaybackTextView.setVisibility(View.VISIBLE);
				}else{
					// Any other status value changes none of the four tags, so the row shows
					// whichever tags the view had before.
					Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status error>>>>>>");
				}
				
				// Only is_pay 1 shows the pay badge; any other value hides it with INVISIBLE.
				if(isPay == 1){
					Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
					holder.videoLivePayTagImageView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
					holder.videoLivePayTagImageView.setVisibility(View.INVISIBLE);
				}
				
				// A missing title hides the title view with GONE. Otherwise live_type 1 and
				// unknown types show the bare title, and type 2 shows it after a fixed prefix.
				if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					if(live_type == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						holder.titleTextView.setText(title);
						holder.titleTextView.setVisibility(View.VISIBLE);
					}else if(live_type == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						holder.titleTextView.setText("[饭拍] " + title);
						holder.titleTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						holder.titleTextView.setText(title);
						holder.titleTextView.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					holder.titleTextView.setVisibility(View.GONE);
				}
				
				// Runs after the status branches and sets the time text in every case, so its
				// absolute date, or GONE, is what the row finally shows. An example: with
				// start_time "1500000000000" the row shows that long formatted by
				// longToDateFormater27, not the relative text set above.
				if(start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
					// start_time must be a decimal long string; any other text makes
					// Long.parseLong throw.
					holder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
					holder.timeTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
					holder.timeTextView.setVisibility(View.GONE);
				}
				
				// star_tag fills the overlay tag. With no usable tag the text view goes GONE but
				// its container stays INVISIBLE, so the layout keeps room for it.
				if(star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
					holder.videoLiveTagTextView.setText(star_tag);
					holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
					holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
					holder.videoLiveTagTextView.setVisibility(View.GONE);
					holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
				}
				
				// The same star_tag also fills the separate idol line under the title, which is
				// hidden with GONE when the tag is missing.
				if(star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
					holder.idolTextView.setText(star_tag);
					holder.idolTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
					holder.idolTextView.setVisibility(View.GONE);
				}
				
				// The avatar is loaded only if there is an author, an image item and a usable
				// thumbnail URL; each missing link falls back to the default avatar drawable.
				if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getImage() != null){
					Logger.LOG(TAG, ">>>>>>++++++idolLive != null>>>>>>");
					ImgItem imgItem = currentIdolLive.getAuthor().getImage();
					if(imgItem != null && imgItem.getThumbnail_pic() != null && 
				    		!imgItem.getThumbnail_pic().equalsIgnoreCase("") && 
				    		!imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getThumbnail_pic != null>>>>>>");
						String photoUrl = imgItem.getThumbnail_pic();
						Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
						if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && 
								!photoUrl.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							// The default avatar is both the placeholder and the error image, so
							// failed avatar loads look the same as a missing one.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
							ImageTag imageTag = imageTagFactory.build(photoUrl, context);
							holder.userDetailHeadImageView.setTag(imageTag);
							imageManager.getLoader().load(holder.userDetailHeadImageView, isBusy(), new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView view, int status) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									ImageTag imageTag = (ImageTag) view.getTag();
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
						}else{
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							imageManager.cacheResourceImage(new ImageWrapper(holder.userDetailHeadImageView),  R.drawable.idol_userinfo_avatar_default);
						}
				    }else{
				    	Logger.LOG(TAG, ">>>>>>++++++ imgItem.getThumbnail_pic == null>>>>>>");
				    	imageManager.cacheResourceImage(new ImageWrapper(holder.userDetailHeadImageView),  R.drawable.idol_userinfo_avatar_default);
				    }
				}else{
					Logger.LOG(TAG, ">>>>>>++++++idolLive == null>>>>>>");
					// Setting the default explicitly matters for recycled rows, which would
					// otherwise keep the previous author's avatar.
					imageManager.cacheResourceImage(new ImageWrapper(holder.userDetailHeadImageView),  R.drawable.idol_userinfo_avatar_default);
				}
				
				// A missing nickname hides the name with INVISIBLE, so the badges beside it do not
				// shift.
				if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getNickname() != null 
						&& !currentIdolLive.getAuthor().getNickname().equalsIgnoreCase("") && !currentIdolLive.getAuthor().getNickname().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>=====idolLive != null>>>>>>");
					holder.userDetailNameTextView.setText(currentIdolLive.getAuthor().getNickname());
					holder.userDetailNameTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>=====idolLive == null>>>>>>");
					holder.userDetailNameTextView.setVisibility(View.INVISIBLE);
				}
				
				// The name colour comes from is_vip alone and is set on every bind, so a recycled
				// row does not keep the VIP colour.
				if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getIs_vip() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					holder.userDetailNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					holder.userDetailNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
				}
				
				// Only is_fc 1 shows the fc badge; a missing author or any other value hides it
				// with GONE.
				if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getIs_fc() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
					holder.userFcImageView.setVisibility(View.VISIBLE);
				}else{
					holder.userFcImageView.setVisibility(View.GONE);
				}
				
				// Sets all three badges in every case. VIP shows the vip badge; verify 1 or 2 adds
				// the verify badge; the level image shows only for a non-VIP, unverified author
				// with a usable level URL, and otherwise stays INVISIBLE.
				if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getIs_vip() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getVerify() == 1){
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						holder.userVipImageView.setVisibility(View.VISIBLE);
						holder.userVerifyImageView.setVisibility(View.VISIBLE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}else if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getVerify() == 2){//VERIFY_USER_MASTER
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						holder.userVipImageView.setVisibility(View.VISIBLE);
						holder.userVerifyImageView.setVisibility(View.VISIBLE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
						holder.userVipImageView.setVisibility(View.VISIBLE);
						holder.userVerifyImageView.setVisibility(View.GONE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getVerify() == 1){
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						holder.userVipImageView.setVisibility(View.GONE);
						holder.userVerifyImageView.setVisibility(View.VISIBLE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}else if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getVerify() == 2){
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						holder.userVipImageView.setVisibility(View.GONE);
						holder.userVerifyImageView.setVisibility(View.VISIBLE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
						// A null level URL and an empty or "null" one end the same way: vip and
						// verify badges GONE, level badge INVISIBLE.
						if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().getLevel_img() != null){
							String photoUrl =  currentIdolLive.getAuthor().getLevel_img();
							if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
								holder.userVipImageView.setVisibility(View.GONE);
								holder.userVerifyImageView.setVisibility(View.GONE);
								holder.userLevelImageView.setVisibility(View.VISIBLE);
								// The requested size comes from the display width, both sides; on
								// a display 1080 pixels wide it asks for 1080 by 1080.
								ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
								imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								ImageTag imageTag = imageTagFactory.build(photoUrl, context);
								holder.userLevelImageView.setTag(imageTag);
								// The level image is loaded without a callback; the tag set just
								// above supplies its URL to the loader.
								imageManager.getLoader().load(holder.userLevelImageView, isBusy());
							}else{
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
								holder.userVipImageView.setVisibility(View.GONE);
								holder.userVerifyImageView.setVisibility(View.GONE);
								holder.userLevelImageView.setVisibility(View.INVISIBLE);
							}
						}else{
							holder.userVipImageView.setVisibility(View.GONE);
							holder.userVerifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.INVISIBLE);
						}
					}
				}
				
				// Tapping the avatar opens the author's personal center; with no author or no
				// usable author id the tap does nothing.
				holder.userDetailHeadImageView.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().get_id() != null 
								&& !currentIdolLive.getAuthor().get_id().equalsIgnoreCase("") && !currentIdolLive.getAuthor().get_id().equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++ idolLive.getAuthor.get_id != null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, currentIdolLive.getAuthor().get_id());
						}
					}
					
				});
				
				// The name gets the same action as the avatar, with the same checks on the author
				// id.
				holder.userDetailNameTextView.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						if(currentIdolLive != null && currentIdolLive.getAuthor() != null && currentIdolLive.getAuthor().get_id() != null 
								&& !currentIdolLive.getAuthor().get_id().equalsIgnoreCase("") && !currentIdolLive.getAuthor().get_id().equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++ idolLive.getAuthor.get_id != null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, currentIdolLive.getAuthor().get_id());
						}
					}
					
				});
				
				break;
			// Types other than 0 get no binding, and the view comes back untouched.
			default:
				break;
		}
		return convertView;
	}
	
	/**
	 * Inner (non-static) class holding the child views found at inflation. It is stored as the row
	 * view's tag and reused on every later bind of that view.
	 */
	class HomePageLiveViewHolder{
		
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		RelativeLayout rootviewRelativeLayout;
		
		RelativeLayout videoLiveRelativeLayout;
		ImageView videoLivePhotoImageView;
		RelativeLayout videoLiveTagTypeRelativeLayout;
		TextView videoLiveTagTrailerTextView;//预告直播_2
		TextView videoLiveTagOnTextView;//直播中_1
		TextView videoLiveTagLastTextView;//直播结束_4
		TextView videoLiveTagPlaybackTextView;//直播回看_3
		ImageView videoLivePayTagImageView;
		LinearLayout videoLiveTagLinearLayout;
		TextView videoLiveTagTextView;
		RelativeLayout videoLiveDetailRelativeLayout;
		TextView titleTextView;
		TextView idolTextView;
		RelativeLayout userDetailRelativeLayout;
		ImageView userDetailHeadImageView;
		TextView userDetailNameTextView;
		ImageView userLevelImageView;
		ImageView userFcImageView;
		ImageView userVipImageView;
		ImageView userVerifyImageView;
		TextView timeTextView;
		
		/**
		 * Paired with viewLineTop; both are set to VISIBLE on every bind of a type 0 row.
		 */
		View viewLineBottom;
	}
	
	
}
