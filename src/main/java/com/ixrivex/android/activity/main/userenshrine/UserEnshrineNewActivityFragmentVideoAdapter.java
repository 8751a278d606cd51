/*
 * Adapter that feeds a list of a user's saved videos into an Android list view, one row per saved
 * item. The caller supplies the list and can later swap it or flip the busy flag. Each getView
 * call binds the row from the item's star info, publish time and video. Rows that cached their
 * child views in a holder are reused when the list view passes them back. Row taps, long presses
 * and avatar taps lead to the video detail screen, a delete dialog or the star's page, while
 * avatar and thumbnail images come from the shared application image loader.
 */
package com.ixrivex.android.activity.main.userenshrine;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MyCollectionDeleteNewDialog;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.apis.bean.UserEnshrineVideo;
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

public class UserEnshrineNewActivityFragmentVideoAdapter extends BaseAdapter
{

	/**
	 * Tag used for every log line written by this adapter.
	 */
	private static final String TAG = "UserEnshrineNewActivityFragmentVideoAdapter";
	private Context context;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Handed to the image loader on each load call so it can decide how to treat requests while
	 * the list is scrolling; the adapter only stores what setBusy last set.
	 */
	private boolean isBusy;
	private boolean containFooterView;
	private String sysTime;
	/**
	 * Backing list shared with the caller by reference: the constructor and setter keep the given
	 * list as is, so changes the caller makes show up on the next notify or redraw.
	 */
	private ArrayList<UserEnshrineVideo> enshrineItemList = new ArrayList<UserEnshrineVideo>();
	
	private ImageManager imageManager;
	//屏幕密度
	private float density;
	
	/**
	 * Stores the list and the application-wide image loader, then reads the default display's
	 * density and pixel size into the fields below.
	 */
	public UserEnshrineNewActivityFragmentVideoAdapter(Context context, ArrayList<UserEnshrineVideo> enshrineItemList)
	{
		super();
		this.context = context;
		this.enshrineItemList = enshrineItemList;
		
		this.imageManager = IdolApplication.getImageLoader();
		
		// "window" is the value of Context.WINDOW_SERVICE, so this yields the WindowManager whose
		// default display supplies the metrics.
		Display currentDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		currentDisplay.getMetrics(dm);
		density = dm.density;
		deviceWidth = currentDisplay.getWidth();
		deviceHeight = currentDisplay.getHeight();
		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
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
	
	
	public ArrayList<UserEnshrineVideo> getEnshrineItemList() {
		return enshrineItemList;
	}

	/**
	 * Only replaces the reference; the list view redraws with the new data once the adapter is
	 * notified of the change.
	 */
	public void setEnshrineItemList(ArrayList<UserEnshrineVideo> enshrineItemList) {
		this.enshrineItemList = enshrineItemList;
	}

	/**
	 * A null list counts as zero rows, so the list view never calls getView and the unchecked get
	 * in getView is not reached.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (this.enshrineItemList != null) {
			count = this.enshrineItemList.size();
		}
		return count;
	}

	/**
	 * Returns null for a null list; a position past the end throws from ArrayList.get rather than
	 * returning null.
	 */
	@Override
	public Object getItem(int position) {
		Object obj = null;
		if (this.enshrineItemList != null) {
			obj = this.enshrineItemList.get(position);
		}
		return obj;
	}

	/**
	 * The row position doubles as the id, so ids are not stable when items are removed or
	 * reordered.
	 */
	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Takes the row type from the item itself; when the list is null or the position is past its
	 * end it falls back to BaseAdapter's default type.
	 */
	@Override
	public int getItemViewType(int position) 
	{
		if (this.enshrineItemList != null) {
			if (position < this.enshrineItemList.size()) {
				UserEnshrineVideo item = this.enshrineItemList.get(position);
				return item.getItemType();
			}
		}
		return super.getItemViewType(position);
	}

	/**
	 * Binds one row: only cell type 0 is inflated and filled, and any other type falls through to
	 * the default branch, returning the passed convertView unchanged.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		// No null or range check here; this relies on the list view asking only for positions
		// below getCount.
		final UserEnshrineVideo userEnshrineData = enshrineItemList.get(position);
		int itemType = userEnshrineData.getItemType();
		final StarInfoListItem starInfoListItem = userEnshrineData.getStarinfo();
		final StarPlanVideo starPlanVideo = userEnshrineData.getVideo();
		final StarPlanVideoCollection starPlanVideoCollection = userEnshrineData.getVc();
		String addTime = userEnshrineData.getPublic_time();
		
		Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem>>>" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideo>>>" + starPlanVideo);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoCollection>>>" + starPlanVideoCollection);
		Logger.LOG(TAG, ">>>>>>++++++addTime>>>" + addTime);
		
		
		// Looks the type up again through getItemViewType, which reads the same item field as
		// itemType above.
		int cellType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + cellType);
		switch(cellType) 
		{
			case 0:
				// A fresh row looks up all child views once and parks them in a holder on the root
				// view's tag, so recycled rows skip findViewById.
				if (view == null) {
					view = LayoutInflater.from(this.context).inflate(R.layout.activity_my_collection_new_fragment_video_list_item, null);
					UserEnshrineDataViewHolder holder = new UserEnshrineDataViewHolder();
					holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					
					holder.titleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
					holder.userHeadImageView = (ImageView) view.findViewById(R.id.imgv_userhead);
					holder.timeTextView = (TextView) view.findViewById(R.id.tv_time);
					holder.timeTitleTextView = (TextView) view.findViewById(R.id.tv_time_title);
					holder.starNameTextView = (TextView) view.findViewById(R.id.tv_star_name);
					holder.starNameTitleTextView = (TextView) view.findViewById(R.id.tv_star_name_title);
					
					holder.videoFrameLayout = (FrameLayout) view.findViewById(R.id.fl_video);
					holder.videoImageView = (ImageView) view.findViewById(R.id.imgv_video);
					holder.videoTitleTextView = (TextView) view.findViewById(R.id.tv_video_title);
					
					view.setTag(holder);
				}
				else 
				{
					view = convertView;
				}
				// Both new and recycled rows read the holder back from the tag, so every view
				// below is reached through it.
				UserEnshrineDataViewHolder holder = (UserEnshrineDataViewHolder)view.getTag();
				// Listeners are set again on every bind because a recycled row still carries
				// listeners from its previous item; each new one captures this position's final
				// item, so presses act on the item now shown.
				holder.rootViewRelativeLayout.setOnLongClickListener(new View.OnLongClickListener()
				{

					@Override
					public boolean onLongClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
						// The delete dialog opens only for an id that is non-null, non-empty and
						// not the literal text "null" in any letter case; otherwise the press is
						// still consumed but nothing opens.
						if (userEnshrineData != null && userEnshrineData.getVideo() != null && userEnshrineData.getVideo().get_id() != null && !userEnshrineData.getVideo().get_id().equalsIgnoreCase("") && !userEnshrineData.getVideo().get_id().equalsIgnoreCase("null")) {
							
							MyCollectionDeleteNewDialog.Builder builder = new MyCollectionDeleteNewDialog.Builder(context);
							final MyCollectionDeleteNewDialog dialog = builder.create();
							dialog.setType(1);
							dialog.set_id(userEnshrineData.getVideo().get_id());
							dialog.show();
							
						}	
						// Returning true consumes the long press, so lifting the finger does not
						// also deliver the click handler below and open the video detail.
						return true;
					}
					
				});
				
				holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
						// Without a network connection a tap shows the error toast instead of
						// opening the detail screen.
						if (IdolUtil.checkNet(context)) {
							if (userEnshrineData != null) {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineData != null>>>>>>>");
								StarInfoListItem starInfoListItem = userEnshrineData.getStarinfo();
								StarPlanVideo starPlanVideo = userEnshrineData.getVideo();
								StarPlanVideoCollection starPlanVideoCollection = userEnshrineData.getVc();
								// Uses the same id rules as the long press: null, empty or "null"
								// ids make the tap do nothing.
								if (starPlanVideo != null && starPlanVideo.get_id() != null && !starPlanVideo.get_id().equalsIgnoreCase("") && !starPlanVideo.get_id().equalsIgnoreCase("null")) {
									JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
								}
							} else {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineData == null>>>>>>>");
							}
						}
						else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				holder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>>>>>>>>>userHeadImageView != null>>>>>>>");
						if (IdolUtil.checkNet(context)) {
							if (userEnshrineData != null) {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineData != null>>>>>>>");
								StarInfoListItem starInfoListItem = userEnshrineData.getStarinfo();
								StarPlanVideo starPlanVideo = userEnshrineData.getVideo();
								StarPlanVideoCollection starPlanVideoCollection = userEnshrineData.getVc();
								// The star info is passed as read, even when it is null, and the
								// jump uses the application context rather than the adapter's
								// context.
								JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
							} else {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineData == null>>>>>>>");
							}
						}
						else {

							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					
					}
					
				});
				
				// The avatar is loaded only when the star info and its logo URL exist; every other
				// path paints the default avatar so a recycled row never keeps the previous star's
				// picture.
				if (starInfoListItem != null && starInfoListItem.getLogo_img() != null) {
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
					String userHeadUrl = starInfoListItem.getLogo_img();
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
					if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
						
						
						// The factory's loading image and error image are both the default avatar,
						// so a failed download looks the same as a missing URL.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						ImageTag tag = imageTagFactory.build(userHeadUrl, context);
						// The tag must be set before load: the loader reads the ImageTag from the
						// view, and the callback below reads it back to log its URL.
						holder.userHeadImageView.setTag(tag);
						//加载图片
						imageManager.getLoader().load(holder.userHeadImageView, isBusy(), new OnImageLoadedListener()
						{

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG,	">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								if (status == 1) 
								{
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}
								else if (status == 2) 
								{
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}
								else if (status == 3) 
								{
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}
								else if (status == 4) 
								{
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					
					}
					else {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				}
				else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				
				// The title block is hidden in both branches; without a star the name is set
				// INVISIBLE, not GONE, so the row keeps its layout height.
				if (starInfoListItem != null) {
					holder.starNameTextView.setText(starInfoListItem.getName());
					holder.titleRelativeLayout.setVisibility(View.GONE);
					holder.starNameTextView.setVisibility(View.VISIBLE);
				}
				else 
				{
					holder.titleRelativeLayout.setVisibility(View.GONE);
					holder.starNameTextView.setVisibility(View.INVISIBLE);
				}
				
				if (starInfoListItem != null) {
					holder.starNameTitleTextView.setText(starInfoListItem.getName());
					holder.starNameTitleTextView.setVisibility(View.VISIBLE);
				}
				else {
					holder.starNameTitleTextView.setVisibility(View.INVISIBLE);
				}
				
				
				// The publish time is expected as a number of milliseconds in text form. For
				// example "abc" or "12.5" throws NumberFormatException from Long.parseLong, and
				// both time views are then hidden rather than showing stale text.
				if (addTime != null) {
					try {
						String timeStr = StringUtil.longToDateFormater19(Long.parseLong(addTime));	
						holder.timeTextView.setText(timeStr);
						holder.timeTitleTextView.setText(timeStr);
						holder.timeTextView.setVisibility(View.VISIBLE);
						holder.timeTitleTextView.setVisibility(View.VISIBLE);
					} catch (NumberFormatException e) {
						e.printStackTrace();
						holder.timeTextView.setVisibility(View.INVISIBLE);
						holder.timeTitleTextView.setVisibility(View.INVISIBLE);
					}
							
				}
				else {
					holder.timeTextView.setVisibility(View.INVISIBLE);
					holder.timeTitleTextView.setVisibility(View.INVISIBLE);
				}
				
				// With no video the title is hidden, but its old text from a recycled row stays in
				// the TextView.
				if (starPlanVideo != null){
					holder.videoTitleTextView.setText(starPlanVideo.getText());
					holder.videoTitleTextView.setVisibility(View.VISIBLE);;
				}
				else {
					holder.videoTitleTextView.setVisibility(View.INVISIBLE);
				}
				
				
				// The length check keeps an empty image array from failing at index 0; only the
				// first image's thumbnail URL is used for the row.
				if (starPlanVideo != null && starPlanVideo.getImages() != null && starPlanVideo.getImages().length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++starPlanVideo.getImages != null>>>>>>");
		
					ImgItem imgItem = starPlanVideo.getImages()[0].getImg_url();
					if (imgItem != null) {
						Logger.LOG(TAG, ">>>>>>++++++imgItem != null>>>>>>");
						String photoUrl = imgItem.getThumbnail_pic();
						Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);

						
						// Same URL rules as the avatar: null, empty or "null" falls back to the
						// dark loading placeholder.
						if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							// The placeholder doubles as the error image, so a failed thumbnail
							// load leaves the placeholder in place.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
							ImageTag tag = imageTagFactory.build(photoUrl, context);
							holder.videoImageView.setTag(tag);
							//加载图片
							imageManager.getLoader().load(holder.videoImageView, isBusy(), new OnImageLoadedListener()
							{

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG,	">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
									if (status == 1) 
									{
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if (status == 2) 
									{
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}
									else if (status == 3) 
									{
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}
									else if (status == 4) 
									{
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						}	
						else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							// Every branch without a usable thumbnail paints the placeholder, so a
							// recycled row never shows the previous item's thumbnail.
							imageManager.cacheResourceImage(new ImageWrapper(holder.videoImageView), R.drawable.idol_photo_loading_default_black40);
						}	
					}
					else {
						Logger.LOG(TAG, ">>>>>>++++++imgItem == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(holder.videoImageView), R.drawable.idol_photo_loading_default_black40);
					}
				}
				else {
					Logger.LOG(TAG, ">>>>>>++++++starPlanVideo.getImages == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(holder.videoImageView), R.drawable.idol_photo_loading_default_black40);
				}	
				break;
			default:
				break;
		}
		return view;
	}
	
	
	/**
	 * Child views of one row, kept on the row's tag when the row is first inflated and read back
	 * on every later bind of that row.
	 */
	class UserEnshrineDataViewHolder
	{
		/**
		 * Root of the row; carries both the tap and long-press listeners.
		 */
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout titleRelativeLayout;
		ImageView userHeadImageView;
		TextView timeTextView;
		TextView timeTitleTextView;
		TextView starNameTextView;
		TextView starNameTitleTextView;
		
		/**
		 * Looked up when the row is inflated; getView sets nothing on it.
		 */
		FrameLayout videoFrameLayout;
		ImageView videoImageView;
		TextView videoTitleTextView;
		
	}

}
