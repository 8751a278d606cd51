/*
 * Backs a list of saved entries, each drawn as one of two row layouts: a video row (type 0) or a
 * photo row (type 1), chosen by the entry's own item type. getView inflates a row or reuses a
 * recycled one, keeps its child views in a holder stored as the row's tag, and then binds the star
 * name, logo, saved time, title and thumbnail. It also sets the click handlers again on every
 * bind. Every image load and placeholder goes through the shared image manager, and each load
 * request is passed the adapter's busy flag. A long press opens a delete dialog that is given only
 * the row position. A tap on the row or the logo checks the network first and then opens the video
 * page, the full photo viewer or the star page.
 */
package com.ixrivex.android.activity.main.userenshrine;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MyCollectionDeleteDialog;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.apis.bean.UserEnshrinePhoto;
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

/**
 * Type ids from getItemViewType must be 0 or 1 to match getViewTypeCount, and the switch in
 * getView binds only those two values.
 */
public class UserEnshrineActivityAdapter extends BaseAdapter {
	private final static String TAG = "UserEnshrineActivityAdapter";
	/**
	 * This empty list is replaced by the constructor's argument, so after construction the field
	 * holds whatever the caller passed, null included.
	 */
	private ArrayList<UserEnshrine> userEnshrineArrayList = new ArrayList<UserEnshrine>();

	private Context context;
	private ImageManager imageManager;
	/**
	 * Read once per image request in getView, so changing it affects only loads started
	 * afterwards, not rows already bound.
	 */
	private boolean isBusy;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Keeps the caller's list by reference, so edits made to that list show up on the next
	 * refresh. The display's density and size are read here from the window manager and logged.
	 */
	public UserEnshrineActivityAdapter(Context context,
			 ArrayList<UserEnshrine> userEnshrineArrayList) {
		this.context = context;
		this.userEnshrineArrayList = userEnshrineArrayList;
		// Every image load and placeholder in getView goes through this one manager.
		imageManager= IdolApplication.getImageLoader();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
	}

	/**
	 * Returns the flag that getView passes as the second argument of every loader call.
	 */
	public boolean isBusy() {
		return isBusy;
	}
	
	/**
	 * Only later getView calls see the new value; rows already on screen keep the requests they
	 * have started.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	/**
	 * Returns the very list the adapter draws from, so edits made through it change the rows once
	 * the list view refreshes.
	 */
	public ArrayList<UserEnshrine> getUserEnshrineArrayList() {
		return userEnshrineArrayList;
	}
	/**
	 * Swaps only the reference; the list view redraws from the new list after notifyDataSetChanged
	 * is called. Passing null makes getCount return 0.
	 */
	public void setUserEnshrineArrayList(ArrayList<UserEnshrine> userEnshrineArrayList) {
		this.userEnshrineArrayList = userEnshrineArrayList;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		if (userEnshrineArrayList != null && userEnshrineArrayList.size() > 0) {
			return userEnshrineArrayList.size();
		} else {
			return 0;
		}
	}
	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of an exception; for example, position 5
		// on a 5-item list returns null.
		if (userEnshrineArrayList != null && position < userEnshrineArrayList.size()) {
			return userEnshrineArrayList.get(position);
		} else {
			return null;
		}
	}
	@Override
	public int getItemViewType(int position) {

		// The entry's own item type picks the layout: 0 binds a video row and 1 binds a photo row
		// in getView. Positions out of range fall back to BaseAdapter's default type.
		if (userEnshrineArrayList != null && position < userEnshrineArrayList.size()) {
			return userEnshrineArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}
	@Override
	public int getViewTypeCount() {
		// Must be one more than the largest type id returned by getItemViewType, because the list
		// view keeps a separate pool of recycled views for each type id.
		return 2;
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when an earlier entry is removed.
		return position;
	}
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		// The list is read directly, so position must be below its size; getCount keeps the list
		// view inside that range.
		final UserEnshrine userEnshrine = userEnshrineArrayList.get(position);
		UserEnshrineVideo userEnshrineVideo = null;
		UserEnshrinePhoto userEnshrinePhoto = null;
		String publicTime = null;
		// A null entry still yields a row: every later lookup is guarded, so the row is drawn with
		// placeholders and hidden texts. publicTime is read here once and used by both row types.
		if (userEnshrine != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
			userEnshrineVideo = userEnshrine.getData_video();
			userEnshrinePhoto = userEnshrine.getData_image();
			publicTime = userEnshrine.getPublic_time();
			Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineVideo ==" + userEnshrineVideo);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrinePhoto ==" + userEnshrinePhoto);
			Logger.LOG(TAG, "收藏时间：" + publicTime);

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine == null>>>>>>>");
		}
		// The holder cast in each case depends on the list view handing back only a convertView
		// built for the same type id.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>=================itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0: // video item
			UserEnshrineVideoViewHolder userenshrinevideoviewholder = null;
			// A new row is inflated and its child views are looked up once. Recycled rows reuse
			// the holder stored as their tag, which skips the findViewById calls.
			if (v == null) {
				v = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_video_list_item, null);
				userenshrinevideoviewholder = new UserEnshrineVideoViewHolder();
				userenshrinevideoviewholder.rootViewRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_root_view);
				userenshrinevideoviewholder.titleRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_title);
				userenshrinevideoviewholder.userHeadImageView = (ImageView) v.findViewById(R.id.imgv_userhead);
				userenshrinevideoviewholder.timeTextView = (TextView) v.findViewById(R.id.tv_time);
				userenshrinevideoviewholder.timeTitleTextView = (TextView) v.findViewById(R.id.tv_time_title);
				userenshrinevideoviewholder.starNameTextView = (TextView) v.findViewById(R.id.tv_star_name);
				userenshrinevideoviewholder.starNameTitleTextView = (TextView) v.findViewById(R.id.tv_star_name_title);
				userenshrinevideoviewholder.videoFrameLayout = (FrameLayout) v.findViewById(R.id.fl_video);
				userenshrinevideoviewholder.videoImageView = (ImageView) v.findViewById(R.id.imgv_video);
				userenshrinevideoviewholder.videoTitleTextView = (TextView) v.findViewById(R.id.tv_video_title);
				v.setTag(userenshrinevideoviewholder);
			} else {
				userenshrinevideoviewholder = (UserEnshrineVideoViewHolder) v.getTag();
			}
			StarPlanVideo starPlanVideo = null;
			StarInfoListItem starInfoListItem = null;
			// Star info and the video are read again from the entry here, so the bindings below
			// see null whenever the entry or its video part is missing.
			if (userEnshrine != null) {
				Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
				userEnshrineVideo = userEnshrine.getData_video();
				if (userEnshrineVideo != null) {
					starInfoListItem = userEnshrineVideo.getStarinfo();
					starPlanVideo = userEnshrineVideo.getVideo();
					userEnshrineVideo.getVc();
				}
			}
			// Listeners are set on every bind, not only at inflation, so a recycled row acts on
			// the entry and position it shows now rather than the ones it was built for.
			userenshrinevideoviewholder.rootViewRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++当前长按item：" + position);
					MyCollectionDeleteDialog myCollectionDeleteDialog = new MyCollectionDeleteDialog.Builder(context).create();
					myCollectionDeleteDialog.setPosition(position);
					myCollectionDeleteDialog.show();
					// Returning true consumes the long press, so the click listener's action is
					// not also delivered when the finger lifts. The dialog gets
					// only the row position, so it must be used before the list changes.
					return true;
				}
			});
			userenshrinevideoviewholder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					// The network is checked before any jump; with no connection, only a toast is
					// shown and nothing is opened.
					if (IdolUtil.checkNet(context)) {
						if (userEnshrine != null) {
							Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
							UserEnshrineVideo userEnshrineVideo = userEnshrine.getData_video();
							if (userEnshrineVideo != null) {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineVideo != null>>>>>>>");
								userEnshrineVideo.getStarinfo();
								StarPlanVideo starPlanVideo = userEnshrineVideo.getVideo();
								userEnshrineVideo.getVc();
								// The id must be non-null, non-empty and not the text "null" in
								// any letter case; an id of "NULL", for example, opens nothing.
								if (starPlanVideo != null && starPlanVideo.get_id() != null && !starPlanVideo.get_id().equalsIgnoreCase("") && !starPlanVideo.get_id().equalsIgnoreCase("null")) {
									JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
								}
							} else {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineVideo == null>>>>>>>");
							}
						} else {
							Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine == null>>>>>>>");
						}

					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
			});

			// Tapping the logo opens the star's page from the entry's star info, read at click
			// time; the application context is passed here rather than the adapter's context.
			userenshrinevideoviewholder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>>>>>>>>>userHeadImageView != null>>>>>>>");
					if (IdolUtil.checkNet(context)) {
						if (userEnshrine != null) {
							Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
							UserEnshrineVideo userEnshrineVideo = userEnshrine.getData_video();
							if (userEnshrineVideo != null) {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineVideo != null>>>>>>>");
								StarInfoListItem starInfoListItem = userEnshrineVideo.getStarinfo();
								userEnshrineVideo.getVideo();
								userEnshrineVideo.getVc();
								JumpUtil.jumpToIdolPage(IdolApplication.getContext(),starInfoListItem);
							} else {
								Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrineVideo == null>>>>>>>");
							}
						} else {
							Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine == null>>>>>>>");
						}

					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});

			// The logo URL is checked for null on the star info, then for empty text or the text
			// "null". Each failing case hands the view to the manager with the default avatar
			// instead of starting a load.
			if (starInfoListItem != null && starInfoListItem.getLogo_img() != null) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
				String userHeadUrl = starInfoListItem.getLogo_img();
				Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
				if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
					
					// The default avatar is both the loading image and the error image, so a
					// failed download still leaves an avatar in place.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(userHeadUrl, context);
					// The tag is set before load, and the callback below casts it back to ImageTag
					// to read the URL.
					userenshrinevideoviewholder.userHeadImageView.setTag(imageTag);
					// The callback only logs: statuses 1 to 4 each get their own log line, and any
					// other value is logged by number only.
					imageManager.getLoader().load(userenshrinevideoviewholder.userHeadImageView, isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView userHeadImageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							  
							ImageTag bindImageTag = (ImageTag) userHeadImageView.getTag();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + bindImageTag.getUrl());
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
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
					// Reached when the star info has a logo field but it is empty or the text
					// "null".
					imageManager.cacheResourceImage(new ImageWrapper(userenshrinevideoviewholder.userHeadImageView),R.drawable.idol_userinfo_avatar_default);
				

				}
				
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(userenshrinevideoviewholder.userHeadImageView),R.drawable.idol_userinfo_avatar_default);
			}
			// The title bar is hidden in both branches, so only the inline name and time show.
			// With no star info, the name turns invisible but keeps its space.
			if (starInfoListItem != null) {
				userenshrinevideoviewholder.starNameTextView.setText(starInfoListItem.getName());
				userenshrinevideoviewholder.titleRelativeLayout.setVisibility(View.GONE);
				userenshrinevideoviewholder.starNameTextView.setVisibility(View.VISIBLE);
			}else {
				userenshrinevideoviewholder.titleRelativeLayout.setVisibility(View.GONE);
				userenshrinevideoviewholder.starNameTextView.setVisibility(View.INVISIBLE);
			}
			if (starInfoListItem!=null) {
				userenshrinevideoviewholder.starNameTitleTextView.setText(starInfoListItem.getName());
				userenshrinevideoviewholder.starNameTitleTextView.setVisibility(View.VISIBLE);
			}else {
				userenshrinevideoviewholder.starNameTitleTextView.setVisibility(View.INVISIBLE);
			}
			
			// The saved time is parsed as a long and then formatted. Text that is not a number,
			// such as "abc", is caught and hides both time views instead of failing the row; a
			// null time hides them as well.
			if (publicTime != null) {
				String date = null;
				try {
					date = StringUtil.longToDateFormater19(Long.parseLong(publicTime));
					userenshrinevideoviewholder.timeTextView.setText(date);
					userenshrinevideoviewholder.timeTitleTextView.setText(date);
					userenshrinevideoviewholder.timeTextView.setVisibility(View.VISIBLE);
					userenshrinevideoviewholder.timeTitleTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					userenshrinevideoviewholder.timeTextView.setVisibility(View.INVISIBLE);
					userenshrinevideoviewholder.timeTitleTextView.setVisibility(View.INVISIBLE);
				}
			}else {
				userenshrinevideoviewholder.timeTextView.setVisibility(View.INVISIBLE);
				userenshrinevideoviewholder.timeTitleTextView.setVisibility(View.INVISIBLE);
			}
			// The title shows the video's text; without a video, the title turns invisible and
			// keeps its space.
			if (starPlanVideo != null) {
				userenshrinevideoviewholder.videoTitleTextView.setText(starPlanVideo.getText());
				userenshrinevideoviewholder.videoTitleTextView.setVisibility(View.VISIBLE);
			}else {
				userenshrinevideoviewholder.videoTitleTextView.setVisibility(View.INVISIBLE);
			}
			// Only the thumbnail of the video's first image is used. A missing video, an empty
			// image array, a null image item or an unusable URL each fall back to the dark loading
			// placeholder.
			if (starPlanVideo != null && starPlanVideo.getImages() != null && starPlanVideo.getImages().length>0) {
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideo.getImages != null>>>>>>");
				ImgItem imgItem = starPlanVideo.getImages()[0].getImg_url();
				if (imgItem!= null) {
					Logger.LOG(TAG, ">>>>>>++++++imgItem != null>>>>>>");
					String photoUrl = imgItem.getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						ImageTagFactory photoImageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
						photoImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = photoImageTagFactory.build(photoUrl,context);
						// Same tag-then-load order as the avatar: the tag carries the URL, and the
						// callback reads it back.
						userenshrinevideoviewholder.videoImageView.setTag(imageTag);
						imageManager.getLoader().load(userenshrinevideoviewholder.videoImageView, isBusy(),new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView photoImageVie,int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								 
								ImageTag bindImageTag = (ImageTag) photoImageVie.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + bindImageTag.getUrl());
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
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(userenshrinevideoviewholder.videoImageView),R.drawable.idol_photo_loading_default_black40);
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++imgItem == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(userenshrinevideoviewholder.videoImageView),R.drawable.idol_photo_loading_default_black40);
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideo.getImages == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(userenshrinevideoviewholder.videoImageView),R.drawable.idol_photo_loading_default_black40);
			}
			
			break;
		// The photo row follows the same binding steps as the video row, with an album thumbnail
		// and an album title in place of the video parts.
		case 1: // photo item
			UserEnshrinePhotoViewHolder userenshrinephotoviewholder = null;
			if (v == null) {
				v = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_photo_list_item, null);
				userenshrinephotoviewholder = new UserEnshrinePhotoViewHolder();
				userenshrinephotoviewholder.rootViewRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_root_view);
				userenshrinephotoviewholder.titleRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_title);
				userenshrinephotoviewholder.userHeadImageView = (ImageView) v.findViewById(R.id.imgv_userhead);
				userenshrinephotoviewholder.timeTextView = (TextView) v.findViewById(R.id.tv_time);
				userenshrinephotoviewholder.timeTitleTextView = (TextView) v.findViewById(R.id.tv_time_title);
				userenshrinephotoviewholder.starNameTextView = (TextView) v.findViewById(R.id.tv_star_name);
				userenshrinephotoviewholder.starNameTitleTextView = (TextView) v.findViewById(R.id.tv_star_name_title);
				userenshrinephotoviewholder.albumImageView = (ImageView) v.findViewById(R.id.imgv_album);
				userenshrinephotoviewholder.albumTitleTextView = (TextView) v.findViewById(R.id.tv_album_title);
				v.setTag(userenshrinephotoviewholder);
			} else {
				userenshrinephotoviewholder = (UserEnshrinePhotoViewHolder) v.getTag();
			}
			// The photo part carries an album plus two optional records, xingcheng and tuji; which
			// of them has an action decides the album title and what a tap opens.
			StarInfoListItem starInfoListItem2 = null;
			StarPlanPhotoAlbum starPlanPhotoAlbum = null;
			StarPlanSingleResponse xingcheng=null;
			StarPlanPhoto tuji=null;
			if (userEnshrine != null) {
				Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
				userEnshrinePhoto = userEnshrine.getData_image();
				if (userEnshrinePhoto != null) {
					starInfoListItem2 = userEnshrinePhoto.getStarinfo();
					starPlanPhotoAlbum = userEnshrinePhoto.getImage();
					xingcheng = userEnshrinePhoto.getXingcheng();
					 tuji = userEnshrinePhoto.getTuji();
				}
			}
			userenshrinephotoviewholder.rootViewRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++当前长按item：" + position);
					MyCollectionDeleteDialog myCollectionDeleteDialog = new MyCollectionDeleteDialog.Builder(context).create();
					myCollectionDeleteDialog.setPosition(position);
					myCollectionDeleteDialog.show();
					// Same as the video row: the position is handed on, and the long press is
					// consumed.
					return true;
				}
			});
			userenshrinephotoviewholder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					if (IdolUtil.checkNet(context)) {

						if (userEnshrine != null) {
							Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
							UserEnshrinePhoto userEnshrinePhoto = userEnshrine.getData_image();
							// A tap does nothing unless the photo part, its star info and its
							// album are all present, because the bundle below reads from both the
							// star info and the album.
							if (userEnshrinePhoto != null && userEnshrinePhoto.getStarinfo() != null && userEnshrinePhoto.getImage() != null) {
								StarInfoListItem starInfoListItem = userEnshrinePhoto.getStarinfo();
								StarPlanPhotoAlbum starPlanPhotoAlbum = userEnshrinePhoto.getImage();
								StarPlanSingleResponse xingcheng = userEnshrinePhoto.getXingcheng();
								StarPlanPhoto tuji = userEnshrinePhoto.getTuji();
								// xingcheng wins when both records have an action. tuji is tried
								// only when xingcheng has none, and with neither the tap only
								// logs.
								if (xingcheng != null && xingcheng.getAction() != null) {
									Logger.LOG(TAG, ">>>>>>++++++行程数据 ==" + xingcheng.toString());
									// The viewer gets its album through the shared
									// PhotoListManager rather than through the intent, so the list
									// is stored before the activity starts. The list holds just
									// this one album, which is why position is 0 and allcount and
									// currentPage are 1.
									ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbums = new ArrayList<StarPlanPhotoAlbum>();
									starPlanPhotoAlbums.add(starPlanPhotoAlbum);
									PhotoListManager.getInstance().setStarPlanPhotoAlbums(starPlanPhotoAlbums);
									Intent intent = new Intent();
									intent.setClass(context, StarPhotoFullActivity.class);
									// This flag lets startActivity work even when the context is
									// not an Activity.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									// Both branches build the same bundle except for _id,
									// photoAlbumType and action, which come from the chosen
									// record.
									Bundle bundle = new Bundle();
									bundle.putInt("from", 10068);
									bundle.putInt("starid", starInfoListItem.getSid());
									bundle.putString("starName", starInfoListItem.getName());
									bundle.putInt("position", 0);
									bundle.putInt("allcount", 1);
									bundle.putInt("currentPage", 1);
									bundle.putString("_id", xingcheng.get_id());
									// offset is the album's own public time, not the entry's saved
									// time read at the top of getView.
									bundle.putString("offset", starPlanPhotoAlbum.getPublic_time());
									bundle.putInt("photoAlbumType", 1);// 行程
									bundle.putString("action", xingcheng.getAction());

									intent.putExtras(bundle);
									context.startActivity(intent);

								} else if (tuji != null && tuji.getAction() != null) {
									Logger.LOG(TAG, ">>>>>>++++++图集数据 ==" + tuji.toString());
									
									ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbums = new ArrayList<StarPlanPhotoAlbum>();
									starPlanPhotoAlbums.add(starPlanPhotoAlbum);
									PhotoListManager.getInstance().setStarPlanPhotoAlbums(starPlanPhotoAlbums);
									Intent intent = new Intent();
									intent.setClass(context, StarPhotoFullActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									bundle.putInt("from", 10068);
									bundle.putInt("starid", starInfoListItem.getSid());
									bundle.putString("starName", starInfoListItem.getName());
									bundle.putInt("position", 0);
									bundle.putInt("allcount", 1);
									bundle.putInt("currentPage", 1);
									bundle.putString("_id", tuji.get_id());
									bundle.putString("offset", starPlanPhotoAlbum.getPublic_time());
									bundle.putInt("photoAlbumType", 2);// 图集
									bundle.putString("action", tuji.getAction());

									intent.putExtras(bundle);
									context.startActivity(intent);
								
								}else {
									Logger.LOG(TAG, ">>>>>>++++++other ==");
								}
							}
							
						}
					}else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});

			// As in the video row, the logo opens the star page with star info read at click time.
			// Unlike the row tap, it needs only the photo part, not its album.
			userenshrinephotoviewholder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>>>>>>>>>userHeadImageView != null>>>>>>>");
					if (IdolUtil.checkNet(context)) {

						if (userEnshrine != null) {
							Logger.LOG(TAG, ">>>>>>>>>>>>>>userEnshrine != null>>>>>>>");
							UserEnshrinePhoto userEnshrinePhoto = userEnshrine.getData_image();
							if (userEnshrinePhoto != null) {
								StarInfoListItem starInfoListItem = userEnshrinePhoto.getStarinfo();
								userEnshrinePhoto.getImage();
								userEnshrinePhoto.getXingcheng();
								userEnshrinePhoto.getTuji();
								JumpUtil.jumpToIdolPage(IdolApplication.getContext(),starInfoListItem);
								

							}
						}
					}else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});

			// Same avatar rules as the video row: null star info, or a null, empty or "null" URL,
			// each give the default avatar.
			if (starInfoListItem2 != null && starInfoListItem2.getLogo_img() != null) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
				String userHeadUrl = starInfoListItem2.getLogo_img();
				Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
				if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
					
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(userHeadUrl, context);
					userenshrinephotoviewholder.userHeadImageView.setTag(imageTag);
					imageManager.getLoader().load(userenshrinephotoviewholder.userHeadImageView, isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView userHeadImageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							 
							ImageTag bindImageTag = (ImageTag) userHeadImageView.getTag();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + bindImageTag.getUrl());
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
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(userenshrinephotoviewholder.userHeadImageView),R.drawable.idol_userinfo_avatar_default);
				

				}
				
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(userenshrinephotoviewholder.userHeadImageView),R.drawable.idol_userinfo_avatar_default);
			}
			if (starInfoListItem2 != null) {
				userenshrinephotoviewholder.starNameTextView.setText(starInfoListItem2.getName());
				userenshrinephotoviewholder.titleRelativeLayout.setVisibility(View.GONE);
				userenshrinephotoviewholder.starNameTextView.setVisibility(View.VISIBLE);
			}else {
				userenshrinephotoviewholder.titleRelativeLayout.setVisibility(View.GONE);
				userenshrinephotoviewholder.starNameTextView.setVisibility(View.INVISIBLE);
			}
			if (starInfoListItem2!=null) {
				userenshrinephotoviewholder.starNameTitleTextView.setText(starInfoListItem2.getName());
				userenshrinephotoviewholder.starNameTitleTextView.setVisibility(View.VISIBLE);
			}else {
				userenshrinephotoviewholder.starNameTitleTextView.setVisibility(View.INVISIBLE);
			}
			
			// The time is parsed separately for each of the two time views, and each view hides
			// itself on its own parse failure. With the same input, both views end up visible or
			// both hidden.
			if (publicTime != null) {
				String date = null;
				try {
					date = StringUtil.longToDateFormater19(Long.parseLong(publicTime));
					userenshrinephotoviewholder.timeTextView.setText(date);
					userenshrinephotoviewholder.timeTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					userenshrinephotoviewholder.timeTextView.setVisibility(View.INVISIBLE);
				}
			}else {
				userenshrinephotoviewholder.timeTextView.setVisibility(View.INVISIBLE);
			}
			if (publicTime != null) {
				String date = null;
				try {
					date = StringUtil.longToDateFormater19(Long.parseLong(publicTime));
					userenshrinephotoviewholder.timeTitleTextView.setText(date);
					userenshrinephotoviewholder.timeTitleTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					userenshrinephotoviewholder.timeTitleTextView.setVisibility(View.INVISIBLE);
				}
			}else {
				userenshrinephotoviewholder.timeTitleTextView.setVisibility(View.INVISIBLE);
			}
			// The title follows the same order as a tap: xingcheng's action first, then tuji's.
			// With neither, the title is GONE and takes no space, unlike the other hidden fields
			// here.
			if (xingcheng != null&&xingcheng.getAction()!=null
					) {
				Logger.LOG(TAG, ">>>>>>++++++行程数据 ==" + xingcheng.toString());
				userenshrinephotoviewholder.albumTitleTextView.setText(xingcheng.getAction());
				userenshrinephotoviewholder.albumTitleTextView.setVisibility(View.VISIBLE);
			}else if (tuji != null&&tuji.getAction()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++图集数据 ==" + tuji.toString());
				userenshrinephotoviewholder.albumTitleTextView.setText(tuji.getAction());
				userenshrinephotoviewholder.albumTitleTextView.setVisibility(View.VISIBLE);
			}else {
				userenshrinephotoviewholder.albumTitleTextView.setVisibility(View.GONE);
			}
			// The album thumbnail uses the dark loading placeholder as both its loading and error
			// image. A missing album, a missing image item or an unusable URL gives the
			// placeholder directly.
			if (starPlanPhotoAlbum != null && starPlanPhotoAlbum.getImg_url() != null) {
				Logger.LOG(TAG, ">>>>>>++++++starPlanPhotoAlbum.getImg_url != null>>>>>>");
				ImgItem imgItem = starPlanPhotoAlbum.getImg_url();
				if (imgItem!= null) {
					Logger.LOG(TAG, ">>>>>>++++++imgItem != null>>>>>>");
					String photoUrl = imgItem.getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						ImageTagFactory photoImageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
						photoImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = photoImageTagFactory.build(photoUrl,context);
						userenshrinephotoviewholder.albumImageView.setTag(imageTag);
						// As in the other three image loads, the callback only logs the status.
						imageManager.getLoader().load(userenshrinephotoviewholder.albumImageView, isBusy(),new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView photoImageVie,int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								 
								ImageTag bindImageTag = (ImageTag) photoImageVie.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + bindImageTag.getUrl());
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
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(userenshrinephotoviewholder.albumImageView),R.drawable.idol_photo_loading_default_black40);
					

					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++imgItem == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(userenshrinephotoviewholder.albumImageView),R.drawable.idol_photo_loading_default_black40);
				}
				
			}else {
				Logger.LOG(TAG, ">>>>>>++++++starPlanPhotoAlbum.getImg_url == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(userenshrinephotoviewholder.albumImageView),R.drawable.idol_photo_loading_default_black40);
			}
			break;

		// A type other than 0 or 1 binds nothing, and the view passed in is returned as is, null
		// if there was none.
		default:
			break;
		}
		return v;
	}

	/**
	 * Holds the photo layout's child views, found once at inflation; it is stored as the row's tag
	 * and cast back only for rows of type 1.
	 */
	class UserEnshrinePhotoViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout titleRelativeLayout;
		ImageView userHeadImageView;
		TextView timeTextView;
		TextView timeTitleTextView;
		TextView starNameTextView;
		TextView starNameTitleTextView;	
		ImageView albumImageView;
		TextView albumTitleTextView;	
	}
	/**
	 * Video counterpart of the photo holder, stored as the row's tag and cast back only for rows
	 * of type 0.
	 */
	class UserEnshrineVideoViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout titleRelativeLayout;
		ImageView userHeadImageView;
		TextView timeTextView;
		TextView timeTitleTextView;
		TextView starNameTextView;
		TextView starNameTitleTextView;	
		FrameLayout videoFrameLayout;
		ImageView videoImageView;
		TextView videoTitleTextView;	
	}
}
