/*
 * A list adapter that turns StarPlanVideoDetailResponse items into rows, but fully builds only
 * rows whose item type is 0: a video card with a cover image, a title, a play count and divider
 * lines. Tapping the card opens that video's detail screen if the network is up. The caller owns
 * the item list and sets two flags, containFooterView and isBusy. getView reads both flags each
 * time it binds a row, so changes to them take effect on the next bind.
 */
package com.ixrivex.android.activity.main.movie;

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
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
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

public class IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragmentAdapter extends BaseAdapter {
	private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragmentAdapter";
	private Context context;
	private RestHttpUtil restHttpUtil;
	private HttpClient idolNewHttpsClient;
	private ImageManager imageManager;
	private float density;
	private int deviceWidth, deviceHeight;
	/**
	 * The constructor and setVideoItemList store the caller's list reference rather than a copy,
	 * so later changes to that list appear on the next bind. A null list is handled by getCount,
	 * getItem and getItemViewType; getView is only reached when getCount is non-zero.
	 */
	private ArrayList<StarPlanVideoDetailResponse> videoItemList = new ArrayList<StarPlanVideoDetailResponse>();
	/**
	 * Only exposed through the getter and setter; getView uses each row's own id instead.
	 */
	private String _id;
	/**
	 * Read by getView when deciding which divider lines a row shows.
	 */
	private boolean containFooterView;
	/**
	 * Passed to the image loader as its second argument on every cover load.
	 */
	private boolean isBusy; //异步滑动控制
	
	public IdolMoviesDetailActivityAdapterHelperVideoRelatedMoreFragmentAdapter(Context context,
			ArrayList<StarPlanVideoDetailResponse> videoItemList, String _id) {
		super();
		this.context = context;
		this.videoItemList = videoItemList;
		this._id = _id;
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		// The client gets the user-agent string read from IdolUtil just above.
		this.idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent); //初始化带特定UA的HttpClient
		this.imageManager = IdolApplication.getImageLoader();
		
		//获取屏幕分辨率
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	public boolean isContainFooterView() {
		return containFooterView;
	}
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public ArrayList<StarPlanVideoDetailResponse> getVideoItemList() {
		return videoItemList;
	}

	public void setVideoItemList(ArrayList<StarPlanVideoDetailResponse> videoItemList) {
		this.videoItemList = videoItemList;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows and getView is never
		// called.
		int size = 0;
		if(videoItemList != null){
			size = videoItemList.size();
		}else{
			size = 0;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		// A null list yields null. A position past the end throws from ArrayList.get, because only
		// null is checked.
		Object object = null;
		if(videoItemList != null){
			object = videoItemList.get(position);
		}else{
			object = null;
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id is not stable when items are inserted or removed.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// The ListView keeps a recycle pool per type, so every item's getItemType must fall in
		// 0..4.
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions outside the list fall back to BaseAdapter's default type, 0.
		if((videoItemList != null) && (position < videoItemList.size())){
			StarPlanVideoDetailResponse familyDetailResponse = videoItemList.get(position);
			return familyDetailResponse.getItemType();
		}else{
			return super.getItemViewType(position);
		}
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Indexes the list directly, relying on the ListView passing only positions below
		// getCount.
		StarPlanVideoDetailResponse familyDetailResponse = videoItemList.get(position);
		int itemType = familyDetailResponse.getItemType();
		// This local shadows the _id field, and the click listener below captures it, so a tap
		// opens the tapped row's video.
		String _id = familyDetailResponse.get_id();
		String ad_button_url = familyDetailResponse.getAd_button_url();
		String url_page = familyDetailResponse.getUrl_page();
		String web_url = familyDetailResponse.getWeb_page();
		String url_source = familyDetailResponse.getUrl_source();
		String author_name = familyDetailResponse.getAuthor_name();
		String title = familyDetailResponse.getTitle();
		String text = familyDetailResponse.getText();
		String introduction = familyDetailResponse.getIntroduction();
		String mv_introduction = familyDetailResponse.getMv_intro();
		ImgItemwithId[] images = familyDetailResponse.getImages();
		String public_time = familyDetailResponse.getPublic_time();
		String length = familyDetailResponse.getLength();
		Collector collector = familyDetailResponse.getCollector();
		int copyright = familyDetailResponse.getCopyright();
		int comment_num = familyDetailResponse.getComment_num();
		int danmu_num = familyDetailResponse.getDanmu_num();
		int views = familyDetailResponse.getViews();
		String time = familyDetailResponse.getXc_time();
		StarInfoListItem starInfoListItem = familyDetailResponse.getStarinfo();
		String starTag = familyDetailResponse.getStar_tag();
		AdIdol adIdol = familyDetailResponse.getAdIdol();
		Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
		Logger.LOG(TAG, ">>>>>>++++++ad_button_url>>>" + ad_button_url);
		Logger.LOG(TAG, ">>>>>>++++++url_page>>>" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++web_page>>>" + web_url);
		Logger.LOG(TAG, ">>>>>>++++++url_source>>>" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++author_name>>>" + author_name);
		Logger.LOG(TAG, ">>>>>>++++++title>>>" + title);
		Logger.LOG(TAG, ">>>>>>++++++text>>>" + text);
		Logger.LOG(TAG, ">>>>>>++++++introduction>>>" + introduction);
		Logger.LOG(TAG, ">>>>>>++++++mv_introduction>>>" + mv_introduction);
		Logger.LOG(TAG, ">>>>>>++++++images>>>" + images);
		Logger.LOG(TAG, ">>>>>>++++++public_time>>>" + public_time);
		Logger.LOG(TAG, ">>>>>>++++++length>>>" + length);
		Logger.LOG(TAG, ">>>>>>++++++collector>>>" + collector);
		Logger.LOG(TAG, ">>>>>>++++++copyright>>>" + copyright);
		Logger.LOG(TAG, ">>>>>>++++++comment_num>>>" + comment_num);
		Logger.LOG(TAG, ">>>>>>++++++danmu_num>>>" + danmu_num);
		Logger.LOG(TAG, ">>>>>>++++++views>>>" + views);
		Logger.LOG(TAG, ">>>>>>++++++time>>>" + time);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem>>>" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++starTag>>>" + starTag);
		Logger.LOG(TAG, ">>>>>>++++++adIdol>>>" + adIdol);
		
		View itemView = null;
		HomePageVideoViewHolder homePageVideoViewHolder = null;

		// For in-range positions this equals itemType above; the switch uses it so rendering
		// matches the pool the ListView recycles from.
		int viewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + viewType);
		
		switch(viewType){
		case 0:  //视频模块
			// The first bind inflates the row and caches its child views in a holder.
			if (convertView == null) {
				itemView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_related_more_fragment_item, null);
				homePageVideoViewHolder = new HomePageVideoViewHolder();
				homePageVideoViewHolder.rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
				homePageVideoViewHolder.rootViewRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_rootview);
				homePageVideoViewHolder.viewLineTop = itemView.findViewById(R.id.view_line_top);
				homePageVideoViewHolder.viewLineBottom = itemView.findViewById(R.id.view_line_bottom);
				homePageVideoViewHolder.videoPhotoImageView = (ImageView) itemView.findViewById(R.id.imgv_video_photo);
				homePageVideoViewHolder.tagLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
				homePageVideoViewHolder.videoPlaytotalTextView = (TextView) itemView.findViewById(R.id.tv_video_playtotal);
				homePageVideoViewHolder.titleTextView = (TextView) itemView.findViewById(R.id.tv_title);
				
				// Stored as the tag so later binds of a recycled row skip the findViewById
				// lookups.
				itemView.setTag(homePageVideoViewHolder);

			}else{
				itemView = convertView;
				// The ListView only hands back a convertView from the same type's pool, so this
				// tag is the holder set above.
				homePageVideoViewHolder = (HomePageVideoViewHolder) convertView.getTag();
			}

			// The listener is replaced on every bind, so a recycled row opens its current item and
			// not the one it showed before.
			homePageVideoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					// With no network only a toast is shown. An empty id, or the literal text
					// "null" in any case, makes the tap do nothing.
					if(IdolUtil.checkNet(context)){
						if((_id != null) && (!_id.equalsIgnoreCase("")) && (!_id.equalsIgnoreCase("null"))){
							JumpUtil.jumpToNewVideoDetaiAc(context, _id); //跳转到视频详情
						}
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
			// The result is the same with or without the footer flag. The last row shows both
			// lines, and every other row shows only the top line. For example, with 3 items,
			// positions 0 and 1 get the top line only, and position 2 gets top and bottom.
			if(containFooterView == false){ //不含下拉布局
				Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
				if(position == (videoItemList.size() - 1)){
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}else{
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
				if(position == (videoItemList.size() - 1)){
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}else{
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
			}
			
			

			// Only the first image's 480x270 picture is used. Each failed check in this chain
			// falls back to the default drawable.
			if ((images != null)&&(images.length > 0)&&(images[0] != null)&&(images[0].getImg_url() != null)){  //检测动态数组图片是否创建，动态数组图片类型是否为空
				Logger.LOG(TAG, ">>>>>>++++++ images != null>>>>>>");
				ImgItem imgItem = images[0].getImg_url();
				// A URL of "" or "NULL" counts as missing, because the comparison ignores case.
				if((imgItem != null) && (imgItem.getC480x270_pic() != null) && (!imgItem.getC480x270_pic().equalsIgnoreCase("")) && (!imgItem.getC480x270_pic().equalsIgnoreCase("null"))){
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
					String photoUrl = imgItem.getC480x270_pic(); //当前图片Url
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
					if((photoUrl != null) && (!photoUrl.equalsIgnoreCase("")) && (!photoUrl.equalsIgnoreCase("null"))){
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// The tag must be set before load, because the callback reads the URL back
						// through imageView.getTag().
						homePageVideoViewHolder.videoPhotoImageView.setTag(imageTag); //添加图片标签
						imageManager.getLoader().load(homePageVideoViewHolder.videoPhotoImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView,
									int bitmapStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
								ImageTag temp = null;

								temp = (ImageTag) imageView.getTag();

								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + temp.getUrl());
								
								// The statuses 1 to 4 are only logged; this callback changes no
								// view state.
								switch (bitmapStatus) {
								case 1:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									 
									break;
								case 2:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									break;
								case 3:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									break;
								case 4:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									break;
								default:
									break;
								}
								
							}});
							
							
						}else{
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							// Hands the default drawable to the image manager for this ImageView
							// instead of loading a URL. The same call appears in each fallback
							// branch below.
							imageManager.cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
					}
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
				}
			
			
			// The title wins, and text is used only when the title is null, empty or "null". If
			// both are missing the title view is hidden, so the row does not keep a recycled row's
			// old title.
			if(title != null && (!title.equalsIgnoreCase("")) && (!title.equalsIgnoreCase("null"))){
				Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
				homePageVideoViewHolder.titleTextView.setText(title);
				homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
				if(text != null && (!text.equalsIgnoreCase("")) && (!text.equalsIgnoreCase("null"))){
					Logger.LOG(TAG, ">>>>>>++++++text !=null>>>");
					homePageVideoViewHolder.titleTextView.setText(text);
					homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++text ==null>>>");
					homePageVideoViewHolder.titleTextView.setVisibility(View.GONE);
				}
			}
			
			// Zero or negative counts hide the play-count view. A positive count is shown in the
			// form StringUtil.formatNum produces.
			if(views > 0){
				Logger.LOG(TAG, ">>>>>>++++++views >0===");
				try {
					String intShow = StringUtil.formatNum(views);
					homePageVideoViewHolder.videoPlaytotalTextView.setText(intShow);
					homePageVideoViewHolder.videoPlaytotalTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					homePageVideoViewHolder.videoPlaytotalTextView.setVisibility(View.GONE);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++views ==null>>>");
				homePageVideoViewHolder.videoPlaytotalTextView.setVisibility(View.GONE);
			}
			
			break;
		default:
			// Any other type gets no inflation or binding; the recycled view is returned
			// unchanged.
			itemView = convertView;
			break;
		}

		
		return itemView;
	}

	/**
	 * Caches one video row's child views. It is built once per inflated row and reached later
	 * through the row's tag.
	 */
	class HomePageVideoViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		LinearLayout tagLinearLayout;
		ImageView videoPhotoImageView;
		TextView titleTextView;
		TextView videoPlaytotalTextView;
		View viewLineTop;
		View viewLineBottom;
	}

}
