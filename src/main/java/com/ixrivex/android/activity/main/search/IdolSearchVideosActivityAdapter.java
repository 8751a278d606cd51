/*
 * Fills a list of video search results, one row per StarPlanVideo. Each row shows the middle-size
 * picture of the first image, the title with the search key highlighted, the star's name, and a
 * collection flag when the video has more than one combination part. Tapping a row opens the video
 * detail screen by its id when the network check passes, and shows an error toast otherwise. The
 * setters for the key, busy flag and list only store values and redraw nothing. The display
 * density and size are read once in the constructor.
 */
package com.ixrivex.android.activity.main.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

public class IdolSearchVideosActivityAdapter extends BaseAdapter {
	private static final String TAG = "IdolSearchVideosActivityAdapter";
	private Context context;
	/**
	 * Search text passed to StringUtil.highlight for each title; it stays null until setKey is
	 * called.
	 */
	private String key;
	/**
	 * Passed to the image loader on every load call.
	 */
	private boolean isBusy;
	private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
	private ImageManager imageManager;
	/**
	 * Screen density and pixel size of the default display, captured at construction and logged.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * The metrics come from the default display at construction time; getWidth and getHeight give
	 * its size in pixels.
	 */
	public IdolSearchVideosActivityAdapter(Context context, ArrayList<StarPlanVideo> starPlanVideoArrayList) {
		this.context = context;
		this.starPlanVideoArrayList = starPlanVideoArrayList;
		this.imageManager = IdolApplication.getImageLoader();
		
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getMetrics(displayMetrics);
		this.density = displayMetrics.density;
		this.deviceWidth = defaultDisplay.getWidth();
		this.deviceHeight = defaultDisplay.getHeight();
		
		Logger.LOG(TAG, ">>>>>++++++density =="+density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight =="+deviceHeight);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<StarPlanVideo> getStarPlanVideoArrayList() {
		return starPlanVideoArrayList;
	}

	/**
	 * Only swaps the reference; the list needs notifyDataSetChanged to show the new rows.
	 */
	public void setStarPlanVideoArrayList(ArrayList<StarPlanVideo> starPlanVideoArrayList) {
		this.starPlanVideoArrayList = starPlanVideoArrayList;
	}

	@Override
	public int getCount() {
		if (starPlanVideoArrayList != null) {
			return starPlanVideoArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getView, this checks bounds and returns null for a null list or a position past
		// the end.
		if (starPlanVideoArrayList != null && position < starPlanVideoArrayList.size()) {
			return starPlanVideoArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public int getViewTypeCount() {
		// ListView keeps one recycle pool per type, so every getItemType value must be 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (starPlanVideoArrayList != null && position < starPlanVideoArrayList.size()) {
			return starPlanVideoArrayList.get(position).getItemType();
		}
		// Out-of-range positions fall back to BaseAdapter's default type 0.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder viewHolder = null;
		// Read without a null check, so the list must be non-null and the position valid when the
		// list asks for a row.
		StarPlanVideo starPlanVideo = starPlanVideoArrayList.get(position);
		String _id = starPlanVideo.get_id();
		String author_name = starPlanVideo.getAuthor_name();
		String origin_author = starPlanVideo.getOrigin_author();
		ImgItemwithId[] imgItemwithIdArray = starPlanVideo.getImages();
		String public_time = starPlanVideo.getPublic_time();
		String title = starPlanVideo.getText();
		String text = starPlanVideo.getText();
		String url_page = starPlanVideo.getUrl_page();
		String url_source = starPlanVideo.getUrl_source();
		Collector collector = starPlanVideo.getCollector();
		String web_page = starPlanVideo.getWeb_page();
		int allcount = starPlanVideo.getAllcount();
		String xcid = starPlanVideo.getXcid();
		
		String action = starPlanVideo.getAction();
		int views = starPlanVideo.getViews();
		int share_num = starPlanVideo.getShare_num();
		int isattituded = starPlanVideo.getIsattituded();
		int attitude = starPlanVideo.getAttitude();
		int comment_num = starPlanVideo.getComment_num();
		int views1 = starPlanVideo.getViews();
		
		StarInfoListItem starInfoListItem = starPlanVideo.getStarInfoListItem();
		Combination[] combinationArray = starPlanVideo.getCombination_list();
		
		Logger.LOG(TAG, ">>>>++++++++++_id=="+_id);
		Logger.LOG(TAG, ">>>>++++++++++author_name=="+author_name);
		Logger.LOG(TAG, ">>>>++++++++++origin_author=="+origin_author);
		Logger.LOG(TAG, ">>>>++++++++++imgItemwithId=="+imgItemwithIdArray);
		Logger.LOG(TAG, ">>>>++++++++++public_time=="+public_time);
		Logger.LOG(TAG, ">>>>++++++++++title=="+title);
		Logger.LOG(TAG, ">>>>>++++++++++text =="+text);
		Logger.LOG(TAG, ">>>>>++++++++++url_page =="+url_page);
		Logger.LOG(TAG, ">>>>>++++++++++url_source =="+url_source);
		Logger.LOG(TAG, ">>>>>++++++++++collector =="+collector);
		Logger.LOG(TAG, ">>>>>++++++++++web_page =="+web_page);
		Logger.LOG(TAG, ">>>>>++++++++++allcount =="+allcount);
		Logger.LOG(TAG, ">>>>>++++++++++xcid =="+xcid);
		Logger.LOG(TAG, ">>>>>++++++++++action =="+action);
		Logger.LOG(TAG, ">>>>>++++++++++views =="+views);
		Logger.LOG(TAG, ">>>>>++++++++++share_num =="+share_num);
		Logger.LOG(TAG, ">>>>>++++++++++isattituded =="+isattituded);
		Logger.LOG(TAG, ">>>>>++++++++++attitude =="+attitude);
		Logger.LOG(TAG, ">>>>>++++++++++comment_num =="+comment_num);
		Logger.LOG(TAG, ">>>>>++++++++++starInfoListItem =="+starInfoListItem);
		Logger.LOG(TAG, ">>>>>++++++++++combination_list =="+combinationArray);
		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType =="+itemViewType);
		String middle_pic = null;
		String thumbnail_pic = null;
		String origin_pic = null;
		// Only type 0 rows are built here; for other types the incoming convertView is returned as
		// it came.
		switch (itemViewType) {
			case 0:
				// A new row is inflated once and its child views are cached in a VideoViewHolder
				// on the tag; a recycled row reuses them.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.idol_search_videos_main_item, null);
					viewHolder = new VideoViewHolder();
					viewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
					
					viewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
					viewHolder.imageVideoFrameLayout = (RelativeLayout) convertView.findViewById(R.id.fl_imgv_video);
					viewHolder.videocollectionFlagTextView = (TextView)convertView.findViewById(R.id.tv_video_collection_flag);
					viewHolder.videoImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_video);
					
					viewHolder.videoTitleTextView = (TextView)convertView.findViewById(R.id.tv_video_title);
					viewHolder.idolNameTextView = (TextView)convertView.findViewById(R.id.tv_idol_name);
					viewHolder.mTvViews = (TextView)convertView.findViewById(R.id.tv_viewes);
					viewHolder.videoTimeTextView = (TextView)convertView.findViewById(R.id.tv_video_time);
					
					viewHolder.viewLineRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_view_line);
					viewHolder.viewLine =  convertView.findViewById(R.id.view_line);
					viewHolder.viewLineLeft =  convertView.findViewById(R.id.view_line_left);

					convertView.setTag(viewHolder);
				} else {
					viewHolder = (VideoViewHolder) convertView.getTag();
				}
				// more than one part: show the collection flag
				if (combinationArray != null && combinationArray.length >1) {
					Logger.LOG(TAG, ">>>>>>++++++combination_list.length > 1>>>>>>");
					viewHolder.videocollectionFlagTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++combination_list.length <= 1>>>>>>");
					viewHolder.videocollectionFlagTextView.setVisibility(View.INVISIBLE);
				}
				// The anonymous listener needs a final reference. Binding it on every call makes a
				// recycled row open the video it shows now.
				final StarPlanVideo finalStarPlanVideo = starPlanVideo;
				viewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
						// The network check runs first. The id must then be non-null, non-empty
						// and not the literal "null" before the detail screen opens; otherwise the
						// tap does nothing.
						if (IdolUtil.checkNet(context)) {
							if(finalStarPlanVideo != null && finalStarPlanVideo.get_id() != null
									&& !finalStarPlanVideo.get_id().equalsIgnoreCase("") && !finalStarPlanVideo.get_id().equalsIgnoreCase("null")){
								JumpUtil.jumpToNewVideoDetaiAc(context, finalStarPlanVideo.get_id());
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				// Only the first image entry is used. Its three sizes are read, but only
				// middle_pic decides what the row shows.
				if (imgItemwithIdArray != null && imgItemwithIdArray.length > 0) {
					ImgItem imgItem = imgItemwithIdArray[0].getImg_url();
					if (imgItem != null) {
						thumbnail_pic = imgItem.getThumbnail_pic();
						middle_pic = imgItem.getMiddle_pic();
						origin_pic = imgItem.getOrigin_pic();
					}
				}
				Logger.LOG(TAG, ">>>>>++++++++++thumbnail_pic =="+thumbnail_pic);
				Logger.LOG(TAG, ">>>>>++++++++++middle_pic =="+middle_pic);
				Logger.LOG(TAG, ">>>>>++++++++++origin_pic =="+origin_pic);

				// A null or empty URL, or the literal "null", falls back to the default drawable
				// put through the image manager's resource cache.
				if (middle_pic != null && !middle_pic.equalsIgnoreCase("") && !middle_pic.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>>middle_pic != null>>>>>>>");
					// The same drawable serves as the loading placeholder and as the error image.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					viewHolder.videoImageView.setTag(imageTagFactory.build(middle_pic, context));
					imageManager.getLoader().load(viewHolder.videoImageView, isBusy());
			    }else{
			    	Logger.LOG(TAG, ">>>>>>>middle_pic == null>>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(viewHolder.videoImageView), R.drawable.idol_photo_loading_default_black40);
			    }
				
				try {// highlight the search key in the title
					// If highlighting throws for any reason, the catch sets the plain text
					// instead, so the title is still replaced with this row's text.
					SpannableStringBuilder spannableStringBuilder = StringUtil.highlight(text, key);
					viewHolder.videoTitleTextView.setText(spannableStringBuilder);
		        } catch (Exception e) {
		            e.printStackTrace();
		            viewHolder.videoTitleTextView.setText(text);
		        }
				
				// The count is formatted only when it is positive.
				if(views1 > 0){
					viewHolder.mTvViews.setText(StringUtil.formatNum(views1));
					viewHolder.mTvViews.setVisibility(View.GONE);
				}else{
					viewHolder.mTvViews.setVisibility(View.GONE);
				}
				// The name must be non-null, non-empty and not the literal "null". Otherwise the
				// label is hidden with INVISIBLE and keeps its layout space.
				if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
					viewHolder.idolNameTextView.setText(starInfoListItem.getName());
					viewHolder.idolNameTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==null>>>>>>");
					viewHolder.idolNameTextView.setVisibility(View.INVISIBLE);
				}
				
				
				// public_time is expected to be a number held as text. A non-numeric value makes
				// Long.parseLong throw NumberFormatException, which is caught here.
				if(public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
					try {
						long time = Long.parseLong(public_time);
						viewHolder.videoTimeTextView.setText(StringUtil.longToDateFormater19(time));
						viewHolder.videoTimeTextView.setVisibility(View.INVISIBLE);
					}catch (NumberFormatException e) {
						e.printStackTrace();
						viewHolder.videoTimeTextView.setVisibility(View.INVISIBLE);
					}
				}else{
					viewHolder.videoTimeTextView.setVisibility(View.INVISIBLE);
				}
				
				break;

		}

		return convertView;
	}

	/**
	 * Filled once when a row is inflated, then read back from the view's tag each time the row is
	 * rebound.
	 */
	class VideoViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout imageVideoFrameLayout;
		TextView videocollectionFlagTextView;
		RoundedImageView videoImageView;
		
		TextView videoTitleTextView;
		TextView idolNameTextView;
		TextView mTvViews;
		TextView videoTimeTextView;
		
		RelativeLayout viewLineRelativeLayout;
		View viewLine;
		View viewLineLeft;
	}

}
