/*
 * Adapts a list of user play records into ListView rows of two kinds. Item type 0 shows a movie or
 * collection entry from GetHotMoviesDetailResponse, and item type 1 shows a TV station entry from
 * GetTvStationUrlResponse. getItemViewType reads each record's own itemType, so the ListView hands
 * getView only recycled rows built by the same switch case, whose tag holds the matching holder.
 * getView inflates or reuses a row, then fills in the image, title, optional subtitle and
 * formatted play time. It also attaches a click handler that checks the network before opening the
 * movie detail screen or the TV station jump. The busy flag is set from outside and forwarded to
 * the image loader on every bind.
 */
package com.ixrivex.android.activity.main.userplayrecord;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundPlayRecordAdapter extends BaseAdapter {
	private static final String TAG = "MainFoundPlayRecordAdapter";
	/**
	 * Used to inflate rows, start the detail activity and show toasts from inside click handlers.
	 */
	private Context context;
	
	private ImageManager imageManager;
	/**
	 * Changed only through setBusy. Every image load in getView passes its current value to the
	 * loader.
	 */
	private boolean isBusy;
	private String sysTime;
	private ArrayList<UserPlayRecord> userPlayRecordArrayList = new ArrayList<UserPlayRecord>();
	
	private RestHttpUtil restHttpUtil;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up here
	 * once the adapter is notified. Passing null gives zero rows, because getCount returns 0 for a
	 * null list.
	 */
	public MainFoundPlayRecordAdapter(Context context,String sysTime,ArrayList<UserPlayRecord> userPlayRecordArrayList){
		this.context=context;
		this.sysTime=sysTime;
		this.userPlayRecordArrayList=userPlayRecordArrayList;
		this.restHttpUtil=RestHttpUtil.getInstance(context);
		this.imageManager= IdolApplication.getImageLoader();
		
		
		// 获取屏幕密度
		DisplayMetrics dm = new DisplayMetrics();
		Display dis = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		dis.getMetrics(dm);
		this.density = dm.density;
		this.deviceWidth=dis.getWidth();
		this.deviceHeight=dis.getHeight();
		Logger.LOG(TAG,
				">>>>>++++++density ==" + this.density);
		Logger.LOG(TAG,
				">>>>>++++++deviceWidth ==" + this.deviceWidth);
		Logger.LOG(TAG,
				">>>>>++++++deviceHeight ==" + this.deviceHeight);
	}

	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public ArrayList<UserPlayRecord> getUserPlayRecordArrayList() {
		return userPlayRecordArrayList;
	}

	/**
	 * Only swaps the reference. The ListView is not told, so the caller must call
	 * notifyDataSetChanged afterwards for the new rows to appear.
	 */
	public void setUserPlayRecordArrayList(
			ArrayList<UserPlayRecord> userPlayRecordArrayList) {
		this.userPlayRecordArrayList = userPlayRecordArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing, so the ListView simply shows nothing.
		if (userPlayRecordArrayList != null) 

			return userPlayRecordArrayList.size();
		else
			return 0;
	}

	
	@Override
	public Object getItem(int position) {
		// Returns null for a null list or a position at or past the end, instead of throwing.
		if (userPlayRecordArrayList != null && position < userPlayRecordArrayList.size()) {
			return userPlayRecordArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id belongs to a slot in the list, not to a
		// particular record. After reordering, the same id points at a different record.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must agree with the values records return from getItemType. ListView requires every
		// getItemViewType result to lie in 0 to 1 here, and getView's switch only handles 0 and 1.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		int itemType;
		if (userPlayRecordArrayList != null && position < userPlayRecordArrayList.size()) {
			itemType=userPlayRecordArrayList.get(position).getItemType();
		} else {
			// BaseAdapter's default returns 0, so a position outside the list falls back to the
			// television layout type.
			itemType=super.getItemViewType(position);
		}
		return itemType;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		// getView indexes the list directly, with none of the null or range guards that getItem
		// and getItemViewType use.
		UserPlayRecord userPlayRecord=userPlayRecordArrayList.get(position);
		final GetHotMoviesDetailResponse getHotMoviesDetailResponse=userPlayRecord.getGetHotMoviesDetailResponse();
		final GetTvStationUrlResponse getTvStationUrlResponse=userPlayRecord.getGetTvStationUrlResponse();
		int type=userPlayRecord.getType();
		String play_time=userPlayRecord.getPlay_time();
		int itemType=userPlayRecord.getItemType();
		Logger.LOG(TAG,
				">>>>>>++++++type ==" + type);
		Logger.LOG(TAG,
				">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
		Logger.LOG(TAG,
				">>>>>>++++++getTvStationUrlResponse ==" + getTvStationUrlResponse);
		Logger.LOG(TAG,
				">>>>>>++++++itemType ==" + itemType);
		
		UserPlayRecordTypeTvViewHolder userPlayRecordTypeTvViewHolder =null;
		UserPlayRecordTypeTelevisionViewHolder userPlayRecordTypeTelevisionViewHolder =null;
		
		// For in-range positions this equals itemType read above. It picks the layout, and with it
		// the holder class that the tag cast below expects.
		int itemViewType= this.getItemViewType(position);
		Logger.LOG(TAG,
				">>>>>>++++++itemViewType ==" + itemViewType);
		
		switch (itemViewType) {
		case 0:
			// A null convertView means no row of this type is available for reuse. The layout is
			// inflated once, and its child views are looked up and cached in a holder on the
			// view's tag.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.idol_main_found_play_record_item_type_television, null);

				userPlayRecordTypeTelevisionViewHolder = new UserPlayRecordTypeTelevisionViewHolder();
				userPlayRecordTypeTelevisionViewHolder.rootViewLinearLayout = (LinearLayout) view
						.findViewById(R.id.ll_root_view);
				userPlayRecordTypeTelevisionViewHolder.rootViewTotalRelativeLayout = (RelativeLayout) view
						.findViewById(R.id.rl_root_view_total);
				
				userPlayRecordTypeTelevisionViewHolder.rootViewRelativeLayout = (RelativeLayout) view
						.findViewById(R.id.rl_root_view);
	
				userPlayRecordTypeTelevisionViewHolder.photoImageView = (ImageView) view
						.findViewById(R.id.imgv_photo);
			
				userPlayRecordTypeTelevisionViewHolder.collectionTitleTextView = (TextView) view
						.findViewById(R.id.tv_collection_title);
				userPlayRecordTypeTelevisionViewHolder.collectionPlayrecordTextView = (TextView) view
						.findViewById(R.id.tv_collection_play_record);
				userPlayRecordTypeTelevisionViewHolder.playTimeTextView = (TextView) view
						.findViewById(R.id.tv_play_time);
				userPlayRecordTypeTelevisionViewHolder.viewLineBottomRelativeLayout = (RelativeLayout) view
						.findViewById(R.id.rl_view_line_bottom);
	    		
				userPlayRecordTypeTelevisionViewHolder.lineBottomView = view
						.findViewById(R.id.view_line_bottom);
				userPlayRecordTypeTelevisionViewHolder.lineBottomleftView = view
						.findViewById(R.id.view_line_bottom_left);
				
				view.setTag(userPlayRecordTypeTelevisionViewHolder);

			} else {
				// A recycled row of type 0 was built in this same branch, so its tag is a
				// television holder. Mixing up the type numbers would make this cast fail.
				userPlayRecordTypeTelevisionViewHolder = (UserPlayRecordTypeTelevisionViewHolder) view.getTag();
			}
			// The last row hides its bottom divider. INVISIBLE keeps the divider's space, so every
			// row keeps the same height. With 3 records, position 2 hides the divider and
			// positions 0 and 1 show it. The else branch is needed because a recycled view may
			// previously have been the last row.
			if(position==(userPlayRecordArrayList.size()-1))
			{
				userPlayRecordTypeTelevisionViewHolder.viewLineBottomRelativeLayout.setVisibility(View.INVISIBLE);
			}
			else
			{
				userPlayRecordTypeTelevisionViewHolder.viewLineBottomRelativeLayout.setVisibility(View.VISIBLE);
			}
			
			// A new listener is set on every bind, replacing the old one. It captures this
			// record's response, so a recycled row opens the entry it now shows, not the one it
			// showed before.
			userPlayRecordTypeTelevisionViewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							Logger.LOG(TAG,
									">>>>>>++++++getHotMoviesDetailResponse ==" + String.valueOf(getHotMoviesDetailResponse));
							boolean isNetConnect=IdolUtil.checkNet(context);
							if (isNetConnect) {
								if(getHotMoviesDetailResponse!=null&&getHotMoviesDetailResponse.get_id() != null)
								{
									// The id must be non-null, non-empty and not the literal text
									// "null" (in any case) before navigation. Otherwise the click
									// does nothing.
									if (getHotMoviesDetailResponse.get_id()!=null&&!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("")&&!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null"))
									{
										Intent intent = new Intent();
										intent.setClass(context, IdolMoviesDetailActivity.class);
										// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the
										// stored context is not an Activity.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										Bundle bundle = new Bundle();
										// The detail screen receives the record's id under the key
										// collectionId.
										bundle.putString("collectionId", getHotMoviesDetailResponse.get_id());
										intent.putExtras(bundle);
										
										context.startActivity(intent);
									}
									
								}
								
							} else {
								// With no network the click only shows the init network error
								// message and navigates nowhere.
								UIHelper.ToastMessage(context,
										context.getResources().getString(
												R.string.idol_init_network_error_msg));
							}
						}

					});
			// A cover middle picture is loaded only when it is present, non-empty and not the text
			// "null". Otherwise the default placeholder is set, so a recycled row never keeps the
			// previous record's image.
			if (getHotMoviesDetailResponse != null
					&& getHotMoviesDetailResponse.getCover() != null
					&& getHotMoviesDetailResponse.getCover().getMiddle_pic() != null
					&& !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("")
					&& !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("null"))
			{
						Logger.LOG(TAG,
								">>>>>>++++++getHotMoviesDetailResponse.getCover.getMiddle_pic != null>>>>>>");
						String mmiddle_pic=null;
						mmiddle_pic=getHotMoviesDetailResponse.getCover().getMiddle_pic();

						// set image url
						if(mmiddle_pic!=null&&!mmiddle_pic.equalsIgnoreCase("")&&!mmiddle_pic.equalsIgnoreCase("null"))
						{
							 ImageTagFactory imageTagFactory = ImageTagFactory
						                .newInstance(context, R.drawable.idol_photo_loading_default_black40);
						        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						        // load is given only the view and the busy flag, so the URL and
						        // the loading and error drawables reach it through the tag set
						        // just before. The tag must be set first.
						        userPlayRecordTypeTelevisionViewHolder.photoImageView.setTag(imageTagFactory.build(mmiddle_pic, context));
						        imageManager.getLoader().load(userPlayRecordTypeTelevisionViewHolder.photoImageView,this.isBusy());
							
						}
						else
						{
							imageManager.cacheResourceImage(new ImageWrapper(userPlayRecordTypeTelevisionViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
						}
			}
			else
			{
				Logger.LOG(TAG,
						">>>>>>++++++userPlayRecordcollection.getCover.getMiddle_pic == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(userPlayRecordTypeTelevisionViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			if (getHotMoviesDetailResponse != null
					&& getHotMoviesDetailResponse.getTitle() != null
					&& !getHotMoviesDetailResponse.getTitle().equalsIgnoreCase("")
					&& !getHotMoviesDetailResponse.getTitle().equalsIgnoreCase("null")) {
				Logger.LOG(TAG,
						">>>>>>++++++getHotMoviesDetailResponse != null>>>>>>");
				
				userPlayRecordTypeTelevisionViewHolder.collectionTitleTextView.setText(getHotMoviesDetailResponse.getTitle());

				
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++userPlayRecordcollection == null>>>>>>");
				
			}
			
			// The subtitle shows only for a usable sub_desc. Otherwise the view is GONE, so the
			// row collapses instead of leaving an empty line.
			if (getHotMoviesDetailResponse != null
					&& getHotMoviesDetailResponse.getSub_desc() != null
					&& !getHotMoviesDetailResponse.getSub_desc().equalsIgnoreCase("")
					&& !getHotMoviesDetailResponse.getSub_desc().equalsIgnoreCase("null")) {
				Logger.LOG(TAG,
						">>>>>>++++++getHotMoviesDetailResponse != null>>>>>>");
				
				userPlayRecordTypeTelevisionViewHolder.collectionPlayrecordTextView.setText(getHotMoviesDetailResponse.getSub_desc());
				userPlayRecordTypeTelevisionViewHolder.collectionPlayrecordTextView.setVisibility(View.VISIBLE);
				
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++getHotMoviesDetailResponse == null>>>>>>");
				userPlayRecordTypeTelevisionViewHolder.collectionPlayrecordTextView.setVisibility(View.GONE);
			}
			
			// play_time is kept as text and must parse as a decimal long before it is formatted by
			// StringUtil.longToDateFormater25. For example, "1400000000000" parses, while "12a"
			// throws NumberFormatException. That exception is only printed, and the time view
			// keeps whatever text it had.
			if(play_time!=null&&!play_time.equalsIgnoreCase("")&&!play_time.equalsIgnoreCase("null"))
			{
				Logger.LOG(TAG,
						">>>>>>++++++play_time != null>>>>>>");
				Logger.LOG(TAG,
						">>>>>>++++++play_time ==" + play_time);

				try
				{
					long lplaytime=Long.parseLong(play_time);
					userPlayRecordTypeTelevisionViewHolder.playTimeTextView.setText(StringUtil.longToDateFormater25(lplaytime));
				}catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
			}
			else
			{
				Logger.LOG(TAG,
						">>>>>>++++++play_time == null>>>>>>");
				
			}

			break;
		// Type 1 row: a TV station entry with a logo, a title and a play time, and no subtitle.
		case 1:
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.idol_main_found_play_record_item_type_tv, null);

				userPlayRecordTypeTvViewHolder = new UserPlayRecordTypeTvViewHolder();
				userPlayRecordTypeTvViewHolder.rootViewLinearLayout = (LinearLayout) view
						.findViewById(R.id.ll_root_view);
				userPlayRecordTypeTvViewHolder.rootViewTotalRelativeLayout = (RelativeLayout) view
						.findViewById(R.id.rl_root_view_total);
				
				userPlayRecordTypeTvViewHolder.rootViewRelativeLayout = (RelativeLayout) view
						.findViewById(R.id.rl_root_view);
	
				userPlayRecordTypeTvViewHolder.photoImageView = (ImageView) view
						.findViewById(R.id.imgv_photo);
			
				userPlayRecordTypeTvViewHolder.titleTextView = (TextView) view
						.findViewById(R.id.tv_title);
				userPlayRecordTypeTvViewHolder.playTimeTextView = (TextView) view
						.findViewById(R.id.tv_play_time);
				userPlayRecordTypeTvViewHolder.viewLineBottomRelativeLayout = (RelativeLayout) view
						.findViewById(R.id.rl_view_line_bottom);
	    		
				userPlayRecordTypeTvViewHolder.lineBottomView = view
						.findViewById(R.id.view_line_bottom);
				userPlayRecordTypeTvViewHolder.lineBottomleftView = view
						.findViewById(R.id.view_line_bottom_left);
				
				view.setTag(userPlayRecordTypeTvViewHolder);

			} else {
				// As in case 0, a recycled row of this type carries a TV holder in its tag.
				userPlayRecordTypeTvViewHolder = (UserPlayRecordTypeTvViewHolder) view.getTag();
			}
			
			// Same last-row divider rule as the television rows.
			if(position==(userPlayRecordArrayList.size()-1))
			{
				userPlayRecordTypeTvViewHolder.viewLineBottomRelativeLayout.setVisibility(View.INVISIBLE);
			}
			else
			{
				userPlayRecordTypeTvViewHolder.viewLineBottomRelativeLayout.setVisibility(View.VISIBLE);
			}
			
			 userPlayRecordTypeTvViewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							Logger.LOG(TAG,
									">>>>>>++++++getTvStationUrlResponse ==" + String.valueOf(getTvStationUrlResponse));
							boolean isNetConnect=IdolUtil.checkNet(context);
							if (isNetConnect) {
								// When online, the captured station response is handed straight to
								// JumpUtil along with the fixed arguments true and 6. This branch
								// builds no intent of its own.
								JumpUtil.jumpToKoreaTvMain(getTvStationUrlResponse, true,6);
							} else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(
												R.string.idol_init_network_error_msg));
							}
						}

					});
			
			// The station logo is treated like the movie cover. A present, non-empty logo that is
			// not the text "null" goes to the loader, and anything else gets the placeholder.
			if (getTvStationUrlResponse != null
					&& getTvStationUrlResponse.logo != null
					&& getTvStationUrlResponse.logo != null
					&& !getTvStationUrlResponse.logo.equalsIgnoreCase("")
					&& !getTvStationUrlResponse.logo.equalsIgnoreCase("null") )
			 {
						Logger.LOG(TAG,
								">>>>>>++++++userPlayRecordLive != null>>>>>>");
						String logo=null;
						logo=getTvStationUrlResponse.logo;

						// set image url
						if(logo!=null&&!logo.equalsIgnoreCase("")&&!logo.equalsIgnoreCase("null"))
						{
							 ImageTagFactory imageTagFactory = ImageTagFactory
						                .newInstance(context, R.drawable.idol_photo_loading_default_black40);
						        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						        userPlayRecordTypeTvViewHolder.photoImageView.setTag(imageTagFactory.build(logo, context));
						        imageManager.getLoader().load(userPlayRecordTypeTvViewHolder.photoImageView,this.isBusy());
							
						}
						else
						{
							imageManager.cacheResourceImage(new ImageWrapper(userPlayRecordTypeTvViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
						}
			} 
			else
			{
				Logger.LOG(TAG,
						">>>>>>++++++userPlayRecordLive == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(userPlayRecordTypeTvViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			
			// The title is set only for a usable value. When it is missing, the text view is not
			// touched.
			if (getTvStationUrlResponse != null
					&& getTvStationUrlResponse.title != null
					&& !getTvStationUrlResponse.title.equalsIgnoreCase("")
					&& !getTvStationUrlResponse.title.equalsIgnoreCase("null")) {
				Logger.LOG(TAG,
						">>>>>>++++++getTvStationUrlResponse != null>>>>>>");
				
				userPlayRecordTypeTvViewHolder.titleTextView.setText(getTvStationUrlResponse.title);

				
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++getTvStationUrlResponse == null>>>>>>");
			}
			
			// Play time is parsed and formatted the same way as in the television branch, and a
			// parse failure is handled the same way.
			if(play_time!=null&&!play_time.equalsIgnoreCase("")&&!play_time.equalsIgnoreCase("null"))
			{
				Logger.LOG(TAG,
						">>>>>>++++++play_time != null>>>>>>");
				Logger.LOG(TAG,
						">>>>>>++++++play_time ==" + play_time);

				try
				{
					long lplaytime=Long.parseLong(play_time);
					userPlayRecordTypeTvViewHolder.playTimeTextView.setText(StringUtil.longToDateFormater25(lplaytime));
				}catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
			}
			else
			{
				Logger.LOG(TAG,
						">>>>>>++++++play_time == null>>>>>>");
				
			}

			break;
		}
		
		// Returns the inflated or reused row, now bound to the record at this position.
		return view;
	}

	


	/**
	 * Caches the views of a type 1 row, looked up once at inflation so later binds of the same row
	 * skip findViewById.
	 */
	class UserPlayRecordTypeTvViewHolder
	{
	
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewTotalRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		ImageView photoImageView;
	
		TextView titleTextView;
		TextView playTimeTextView;
		
		RelativeLayout viewLineBottomRelativeLayout;
		View lineBottomView;
		View lineBottomleftView;
		
	
	}

	
	/**
	 * Caches the views of a type 0 row. It differs from the TV holder by the subtitle view, which
	 * only that layout binds.
	 */
	class UserPlayRecordTypeTelevisionViewHolder
	{
	

		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewTotalRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		ImageView photoImageView;
	
		TextView collectionTitleTextView;
		TextView collectionPlayrecordTextView;
		
		TextView playTimeTextView;
		
		RelativeLayout viewLineBottomRelativeLayout;
		View lineBottomView;
		View lineBottomleftView;
	

	}
}
