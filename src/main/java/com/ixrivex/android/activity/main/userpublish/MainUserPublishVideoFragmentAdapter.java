/*
 * Adapter that feeds a ListView with rows built from StarPlanVideoDetailResponse records, one row
 * per element of the list it holds. The caller passes the list in and can swap it with
 * setVideoItemList, toggle setBusy while scrolling and set the footer flag; getView reads all
 * three on each bind. Only rows of view type 0 are bound: getView inflates or reuses the row
 * through a HomePageVideoViewHolder, wires a click that opens the video detail screen by id, and
 * loads the cover through the shared ImageManager or puts back a placeholder. It then fills title,
 * star name, play, danmu and comment counts and the publish time, hiding each view whose value is
 * empty. Rows of types 1 to 4 pass convertView back unchanged.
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
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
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

public class MainUserPublishVideoFragmentAdapter extends BaseAdapter{
	private static final String TAG = "MainUserPublishVideoFragmentAdapter";
	private Context context;

	/**
	 * The constructor stores the caller's list reference here without copying it, so changes the
	 * caller makes to that list show up in this adapter; the ListView only redraws after
	 * notifyDataSetChanged.
	 */
	private ArrayList<StarPlanVideoDetailResponse> videoItemList = new ArrayList<StarPlanVideoDetailResponse>();
	/**
	 * Image loader shared across the application, taken from IdolApplication in the constructor;
	 * getView uses it both for network loads and for setting the placeholder drawable.
	 */
	private ImageManager imageManager;
	/**
	 * Screen density and size are read once in the constructor and are only logged within this
	 * class.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Passed as-is to each image load started in getView, so a change only affects rows bound
	 * after it; loads already started are not touched.
	 */
	private boolean isBusy;
	/**
	 * Read by getView when setting row dividers, but both values of the flag give the same result:
	 * the last row shows both lines and every other row only the top one.
	 */
	private boolean containFooterView;
	
	/**
	 * Builds the adapter and reads the default display's metrics through WindowManager, so the
	 * context must be able to supply the window service.
	 */
	public MainUserPublishVideoFragmentAdapter(Context context, 
			ArrayList<StarPlanVideoDetailResponse> videoItemList) {
		super();
		this.context = context;
		this.videoItemList = videoItemList;
		imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		d.getMetrics(dm);
		density = dm.density;
		deviceWidth = d.getWidth();
		deviceHeight = d.getHeight();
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
	
	/**
	 * A null list counts as zero rows, so the ListView draws nothing and never calls getView in
	 * that case.
	 */
	@Override
	public int getCount() {
		if(videoItemList != null){
			return videoItemList.size();
		}else{
			return 0;
		}
	}

	/**
	 * Returns null for a null list; an index past the end throws from ArrayList.get.
	 */
	@Override
	public Object getItem(int position) {
		if(videoItemList != null){
			return videoItemList.get(position);
		}else{
			return null;
		}
	}

	/**
	 * The id is the position itself, so ids shift whenever items are inserted into or removed from
	 * the list.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * ListView keeps one recycle pool per type, so each itemType from the data must lie in 0 to 4;
	 * a value outside that range breaks view recycling.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
    }

	/**
	 * Out of range or with no list it falls back to BaseAdapter's default type 0; otherwise the
	 * type comes straight from the data item.
	 */
	@Override
	public int getItemViewType(int position) {
		 if ((videoItemList == null) || position >= videoItemList.size()) {
            return super.getItemViewType(position);
        }
        return videoItemList.get(position).getItemType();
	}

	/**
	 * 每条视频item view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the list with no null check, so this relies on getCount having returned a positive
		// size; every field is read up front and logged before the type switch.
		final StarPlanVideoDetailResponse starPlanVideoResponseItem = videoItemList.get(position);
		int itemType = starPlanVideoResponseItem.getItemType();
		final String _id = starPlanVideoResponseItem.get_id();
		final String ad_button_url = starPlanVideoResponseItem.getAd_button_url();
		final String url_page = starPlanVideoResponseItem.getUrl_page();
		final String web_page = starPlanVideoResponseItem.getWeb_page();
		String url_source = starPlanVideoResponseItem.getUrl_source();
		String author_name = starPlanVideoResponseItem.getAuthor_name();
		String title = starPlanVideoResponseItem.getTitle();
		String text = starPlanVideoResponseItem.getText();
		String introduction = starPlanVideoResponseItem.getIntroduction();
		String mv_introduction = starPlanVideoResponseItem.getMv_intro();
		ImgItemwithId images[] = starPlanVideoResponseItem.getImages();
		String public_time = starPlanVideoResponseItem.getPublic_time();
		String length = starPlanVideoResponseItem.getLength();
		Collector collector = starPlanVideoResponseItem.getCollector();
		int copyright = starPlanVideoResponseItem.getCopyright();
		int comment_num = starPlanVideoResponseItem.getComment_num();
		int danmu_num = starPlanVideoResponseItem.getDanmu_num();
		int views = starPlanVideoResponseItem.getViews();
		final String time = starPlanVideoResponseItem.getXc_time();
		final StarInfoListItem starInfoListItem = starPlanVideoResponseItem.getStarinfo();
		String starTag = starPlanVideoResponseItem.getStar_tag();
		Logger.LOG(TAG, ">>>>>>++++++"+"itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++"+"_id>>>" + _id);
		Logger.LOG(TAG, ">>>>>>++++++"+"ad_button_url>>>" + ad_button_url);
		Logger.LOG(TAG, ">>>>>>++++++"+"url_page>>>" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++"+"web_page>>>" + web_page);
		Logger.LOG(TAG, ">>>>>>++++++"+"url_source>>>" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++"+"author_name>>>" + author_name);
		Logger.LOG(TAG, ">>>>>>++++++"+"title>>>" + title);
		Logger.LOG(TAG, ">>>>>>++++++"+"text>>>" + text);
		Logger.LOG(TAG, ">>>>>>++++++"+"introduction>>>" + introduction);
		Logger.LOG(TAG, ">>>>>>++++++"+"mv_introduction>>>" + mv_introduction);
		Logger.LOG(TAG, ">>>>>>++++++"+"images>>>" + images);
		Logger.LOG(TAG, ">>>>>>++++++"+"public_time>>>" + public_time);
		Logger.LOG(TAG, ">>>>>>++++++"+"length>>>" + length);
		Logger.LOG(TAG, ">>>>>>++++++"+"collector>>>" + collector);
		Logger.LOG(TAG, ">>>>>>++++++"+"copyright>>>" + copyright);
		Logger.LOG(TAG, ">>>>>>++++++"+"comment_num>>>" + comment_num);
		Logger.LOG(TAG, ">>>>>>++++++"+"danmu_num>>>" + danmu_num);
		Logger.LOG(TAG, ">>>>>>++++++"+"views>>>" + views);
		Logger.LOG(TAG, ">>>>>>++++++"+"time>>>" + time);
		Logger.LOG(TAG, ">>>>>>++++++"+"starInfoListItem>>>" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++"+"starTag>>>" + starTag);
		HomePageVideoViewHolder homePageVideoViewHolder = null;
		ImageTagFactory imageTagFactory = null;
		ImageTag imageTag = null;
		
		// For any position the ListView asks about, this equals itemType read above, since the
		// position is inside the list.
		final int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
        switch (itemViewType) {
        case 0:
            //inflate new layout and set them to convertView
        	if (convertView == null) {
    			convertView = LayoutInflater.from(context).inflate(
    					R.layout.idol_main_user_publish_all_fragment_video_list_item, null);
    			homePageVideoViewHolder = new HomePageVideoViewHolder();
    			// 最外层根布局
    			homePageVideoViewHolder.rootViewLinearLayout = (LinearLayout) convertView
    					.findViewById(R.id.ll_rootview);
    			// 最外层根布局
    			homePageVideoViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView
    					.findViewById(R.id.rl_rootview);
    			homePageVideoViewHolder.viewLineTop = convertView
    					.findViewById(R.id.view_line_top);
    			homePageVideoViewHolder.viewLineBottom = convertView
    					.findViewById(R.id.view_line_bottom);
    			homePageVideoViewHolder.videoPhotoImageView = (ImageView) convertView
    					.findViewById(R.id.imgv_video_photo);
    			homePageVideoViewHolder.tagLinearLayout = (LinearLayout) convertView
    					.findViewById(R.id.ll_tag);
    			homePageVideoViewHolder.idolnameTextView = (TextView) convertView
    					.findViewById(R.id.tv_idol_name);
    			homePageVideoViewHolder.titleTextView = (TextView) convertView
    					.findViewById(R.id.tv_title);
    			homePageVideoViewHolder.textTextView = (TextView) convertView
    					.findViewById(R.id.tv_text);
    			homePageVideoViewHolder.videoplayTotalTextView = (TextView) convertView
    					.findViewById(R.id.tv_video_playtotal);
    			homePageVideoViewHolder.videodanmuTotalTextView = (TextView) convertView
    					.findViewById(R.id.tv_video_danmutotal);
    			homePageVideoViewHolder.videocommentTotalTextView = (TextView) convertView
    					.findViewById(R.id.tv_video_comtotal);
    			homePageVideoViewHolder.timeTextView = (TextView) convertView
    					.findViewById(R.id.tv_time);
    			convertView.setTag(homePageVideoViewHolder); // 设置ViewHolder对象
    		} else {
    			// 取出ViewHolder对象
    			homePageVideoViewHolder = (HomePageVideoViewHolder) convertView.getTag();
    		}
        	// A new listener is set on every bind because the holder is reused across positions;
        	// the listener captures this row's final _id. With no network it only shows a toast,
        	// and an empty id or the literal text "null" means no navigation.
        	homePageVideoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++"+"rootViewIdolAdLinearLayout onClick>>>>>>");
					if (IdolUtil.checkNet(context) == false) {
						UIHelper.ToastMessage(context, context
								.getResources().getString(
										R.string.idol_init_network_error_msg));
						return;
					}
					if(_id!=null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
						//跳转详情页
						JumpUtil.jumpToNewVideoDetaiAc(context,_id);
					}
				}
			});
        	// Every row shows the top divider; only the last row in the list also shows the bottom
        	// one, which closes the list visually.
        	if (!containFooterView) {
    			Logger.LOG(TAG, ">>>>>>++++++"+"!containFooterView>>>>>>");
    			if (position == (videoItemList.size() - 1)) {
    				// 最后一个item
    	 			homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
    				homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
    			} else {
    				homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
    				homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
    			}
    		} else {
    			Logger.LOG(TAG, ">>>>>>++++++"+"containFooterView>>>>>>");
    			if (position == (videoItemList.size() - 1)) {
    				// 最后一个item
    				homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
    				homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
    			} else {

    				homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
    				homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
    			}
    		}
			// The cover comes only from the first image's img_url entry. Each fallback branch
			// below writes the placeholder so a recycled row never keeps the cover of the item it
			// showed before.
			if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url() != null) {
				Logger.LOG(TAG, ">>>>>>++++++"+" images != null>>>>>>");
				ImgItem imgItem = images[0].getImg_url();
				// Empty text and the literal text "null" are both treated as no URL, the same test
				// used for every text field in this method.
				if (imgItem != null && imgItem.getC480x270_pic() != null
						&& !imgItem.getC480x270_pic().equalsIgnoreCase("")
						&& !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"+" imgItem.getC480x270_pic != null>>>>>>");
					String photoUrl = imgItem.getC480x270_pic();
					Logger.LOG(TAG, ">>>>>>++++++"+" photoUrl ==" + photoUrl);
					if (photoUrl != null && photoUrl.equalsIgnoreCase("") == false &&
							photoUrl.equalsIgnoreCase("null") == false) {
						Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl != null>>>>>>");
						// The same drawable serves as the loading image and the error image, so a
						// failed load looks the same as one still in progress.
						imageTagFactory = ImageTagFactory.newInstance(context,
								R.drawable.idol_photo_loading_default_black40);
						imageTagFactory
								.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						imageTag = imageTagFactory.build(photoUrl, context);
						// The tag must be set before load, because the callback reads it back from
						// the ImageView to log which URL finished.
						homePageVideoViewHolder.videoPhotoImageView.setTag(imageTag);
						imageManager.getLoader().load(homePageVideoViewHolder.videoPhotoImageView,
								isBusy(), new OnImageLoadedListener() {

									@Override
									public void onImageLoaded(ImageView imageView, int status) {
										Logger.LOG(TAG, ">>>>>>++++++"+"onImageLoaded status ==" + status);
										ImageTag imageTag = (ImageTag) imageView.getTag();
										Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
										// The status values are only logged; the log labels name
										// them default, cached, loaded and load failed, and no
										// branch changes the view.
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
					} else {
						Logger.LOG(TAG, ">>>>>>++++++"+"photoUrl == null>>>>>>");
						// Writes the placeholder directly when the 480x270 URL is empty, replacing
						// any bitmap left from reuse.
						imageManager.cacheResourceImage(
								new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView),
								R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"+" imgItem.getC480x270_pic == null>>>>>>");
					imageManager.cacheResourceImage(
							new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++"+" images == null>>>>>>");
				imageManager.cacheResourceImage(
						new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView),
						R.drawable.idol_photo_loading_default_black40);
			}
			

			
			// The title wins; if it is empty the body text is shown in the title view instead,
			// e.g. title "null" with text "abc" shows "abc". With neither, the title view is
			// hidden.
			if(title!=null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++"+"title !=null>>>");
				homePageVideoViewHolder.titleTextView.setText(title);
				homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++"+"title ==null>>>");
		    	if(text!=null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++"+"text !=null>>>");
					homePageVideoViewHolder.titleTextView.setText(text);
					homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++"+"text ==null>>>");
					homePageVideoViewHolder.titleTextView.setVisibility(View.GONE);
				}
		    }
			//纯文本暂不显示
			homePageVideoViewHolder.textTextView.setVisibility(View.GONE);
			// The star name decides the visibility of both the name view and its tag container, so
			// both appear or vanish together.
			if(starInfoListItem!=null && starInfoListItem.getName()!=null && 
					!starInfoListItem.getName().equalsIgnoreCase("") && 
					!starInfoListItem.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++"+"title !=null>>>");
				homePageVideoViewHolder.idolnameTextView.setText(starInfoListItem.getName());
				homePageVideoViewHolder.idolnameTextView.setVisibility(View.VISIBLE);
				homePageVideoViewHolder.tagLinearLayout.setVisibility(View.VISIBLE);
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++"+"title ==null>>>");
		    	homePageVideoViewHolder.idolnameTextView.setVisibility(View.GONE);
		    	homePageVideoViewHolder.tagLinearLayout.setVisibility(View.GONE);
		    }
			
			// Zero or negative view counts hide the view; positive ones go through
			// StringUtil.formatNum, and a NumberFormatException from it hides the view rather than
			// showing a wrong number.
			if(views > 0){
	    		Logger.LOG(TAG, ">>>>>>++++++"+"views >0===");
				try{
		    		homePageVideoViewHolder.videoplayTotalTextView.setText(StringUtil.formatNum(views));
		    		
		    		homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.VISIBLE);
	    		}catch(NumberFormatException e){
	    			e.printStackTrace();
	    			//隐藏or显示未知数
	    			homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
	    		}
	    	}else{
	    		Logger.LOG(TAG, ">>>>>>++++++"+"views ==null>>>");
	    		homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
	    	}
			// Positive counts are shown as the number followed by 条, e.g. 12 becomes "12条"; zero
			// hides the view. The comment count below follows the same rule.
			if(danmu_num > 0){
	    		Logger.LOG(TAG, ">>>>>>++++++"+"danmu_num >0===");
				try{
					homePageVideoViewHolder.videodanmuTotalTextView.setText(danmu_num+"条");
	    		
					homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.VISIBLE);
	    		}catch(NumberFormatException e){
	    			e.printStackTrace();
	    			//隐藏or显示未知数
	    			homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.GONE);
	    		}
	    	}else{
	    		Logger.LOG(TAG, ">>>>>>++++++"+"danmu_num ==0>>>");
	    		homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.GONE);
	    	}
			if(comment_num > 0){
	    		Logger.LOG(TAG, ">>>>>>++++++"+"comment_num >0===");
				try{
					homePageVideoViewHolder.videocommentTotalTextView.setText(comment_num+"条");
	    		
					homePageVideoViewHolder.videocommentTotalTextView.setVisibility(View.VISIBLE);
	    		}catch(NumberFormatException e){
	    			e.printStackTrace();
	    			//隐藏or显示未知数
	    			homePageVideoViewHolder.videocommentTotalTextView.setVisibility(View.GONE);
	    		}
	    	}else{
	    		Logger.LOG(TAG, ">>>>>>++++++"+"comment_num ==0>>>");
	    		homePageVideoViewHolder.videocommentTotalTextView.setVisibility(View.GONE);
	    	}

			// public_time must be a whole number of milliseconds in text form; Long.parseLong on
			// anything else, such as "abc", throws and the catch hides the view.
			if(public_time!=null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
	    		Logger.LOG(TAG, ">>>>>>++++++"+"public_time >0===");
	    		try{
		    		homePageVideoViewHolder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(public_time)));
					
		    		homePageVideoViewHolder.timeTextView.setVisibility(View.VISIBLE);
		    		}catch(Exception e){
		    			e.printStackTrace();
		    			//隐藏or显示未知数
		    			homePageVideoViewHolder.timeTextView.setVisibility(View.INVISIBLE);
		    		}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++"+"public_time ==0>>>");
				// An empty or "null" time is handled the same way as one that fails to parse: the
				// view stays INVISIBLE.
				homePageVideoViewHolder.timeTextView.setVisibility(View.INVISIBLE);
			}
			break;
        // Types 1 to 4 do no binding here; whatever convertView the ListView passed in is returned
        // as it is.
        case 1:
        	break;
        case 2:
        	break;
        case 3:
        	break;
        case 4:
        	break;

        }
        return convertView;
	}
	
	/**
	 * Holds the row's child views so that findViewById runs once per inflated row; it is stored as
	 * the view tag and read back when the ListView reuses the row.
	 */
	class HomePageVideoViewHolder {
		LinearLayout rootViewLinearLayout; //根布局
		RelativeLayout rootViewRelativeLayout; //根布局
		View viewLineTop;
		View viewLineBottom;
		ImageView videoPhotoImageView;//视频icon
		LinearLayout tagLinearLayout;
		/**
		 * Filled from the item's star info name; its visibility is tied to tagLinearLayout.
		 */
		TextView idolnameTextView;//明星名字
		TextView titleTextView;//标题
		TextView textTextView;//正文
		/**
		 * The count fields below show plays, danmu and comments, and each is hidden when its count
		 * is zero.
		 */
		TextView videoplayTotalTextView;//视频观看总数
		TextView videodanmuTotalTextView;//视频弹幕总数
		TextView videocommentTotalTextView;//视频评论总数
		TextView timeTextView;//时间
		
	}
}
