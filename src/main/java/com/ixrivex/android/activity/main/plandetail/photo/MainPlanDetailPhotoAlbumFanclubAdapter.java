/*
 * Supplies the rows of an Android list of fan club photos, each showing one image and opening a
 * full gallery when tapped. The adapter holds the list of FanclubMainPhotoItem objects together
 * with paging values (current page, total count, _id, offset); callers read and update these
 * through getters and setters, and getView does not use them. getView inflates a row or reuses
 * one, wires the photo tap to the origin URL, and then loads either the middle or the thumbnail
 * URL through the application's shared ImageManager. When the chosen URL is unusable, it shows a
 * placeholder drawable instead.
 */
package com.ixrivex.android.activity.main.plandetail.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.FanclubMainPhotoItem;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanDetailPhotoAlbumFanclubAdapter extends BaseAdapter {

	private static final String TAG = "MainPlanDetailPhotoAlbumFanclubAdapter";
	
	private Context context;
	
	/**
	 * Passed as the second argument to each loader call in getView; callers flip it through
	 * setBusy.
	 */
	private boolean isBusy;
	
	private int starid;
	private String starName;
	
	/**
	 * The constructor assigns the caller's list reference directly, so this initial empty list is
	 * replaced and later changes to the caller's list show up here.
	 */
	private ArrayList<FanclubMainPhotoItem> photoItemList = new ArrayList<FanclubMainPhotoItem>();

	/**
	 * Paging state kept for the caller; nothing in this adapter changes these values except the
	 * setters.
	 */
	private int currentPage;
	private int allcount;
	
	private String _id;
	private String offset;

	private ImageManager imageManager;

	/**
	 * getView compares mode against these two constants to pick which image URL to load; any other
	 * value falls through to the thumbnail path.
	 */
	private static final int MODE_THUMBNAIL_URL = 100748;
	private static final int MODE_MIDDLE_URL = 100741;

	private int mode = MODE_THUMBNAIL_URL;

	/**
	 * Stores every argument as given, with no copying or null checks, and takes the ImageManager
	 * from IdolApplication so all rows share one loader.
	 */
	public MainPlanDetailPhotoAlbumFanclubAdapter(Context context,int starid,String starName,int allcount,
			int currentPage,String _id,String offset,ArrayList<FanclubMainPhotoItem> photoItemList) {
		super();
		this.context = context;
		this.starid=starid;
		this.starName=starName;
		this.allcount=allcount;
		this.currentPage=currentPage;
		this._id=_id;
		this.offset=offset;
		
		this.photoItemList = photoItemList;
		imageManager = IdolApplication.getImageLoader();
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}
	
	public int getCurrentPage() {
		return currentPage;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	
	
	
	public ArrayList<FanclubMainPhotoItem> getPhotoItemList() {
		return photoItemList;
	}

	public void setPhotoItemList(ArrayList<FanclubMainPhotoItem> photoItemList) {
		this.photoItemList = photoItemList;
	}
	
	@Override
	public int getCount() {
		// Reports zero rows when the list is null, so an adapter built with a null list shows an
		// empty view.
		int count = 0;
		if(null != photoItemList){
			count = photoItemList.size();
		}
		return count;
	}

	@Override
	public FanclubMainPhotoItem getItem(int position) {
		// Returns null for a null list; a position outside the list still throws from
		// ArrayList.get.
		FanclubMainPhotoItem Item = null;
		if(null != photoItemList){
			Item = photoItemList.get(position);
		}
		return Item;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Reads every field of the item first; originUrl is final so the click listener below can
		// capture it.
		final String photoPublish_id =photoItemList.get(position).get_id();
		final String photoPublish_time=photoItemList.get(position).getPublic_time();
		ImgItem photoimu=photoItemList.get(position).getImg_url();
		final String thumbnailUrl =photoimu.getThumbnail_pic() ;
		final String middleUrl =photoimu.getMiddle_pic() ;
		final String originUrl=photoimu.getOrigin_pic() ;
		
		
		Logger.LOG(TAG, ">>>>>++++++_id ==" +photoPublish_id);
		Logger.LOG(TAG, ">>>>>++++++public_time ==" +photoPublish_time);
		Logger.LOG(TAG, ">>>>>++++++thumbnailUrl ==" +thumbnailUrl);
		Logger.LOG(TAG, ">>>>>++++++middleUrl ==" +middleUrl);	
		Logger.LOG(TAG, ">>>>>++++++originUrl ==" +originUrl);	
		// A recycled view is reused only when it carries a tag, which holds the ViewHolder set at
		// inflation time.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			// Inflates with a null parent, so the parent's layout params are applied later by the
			// list itself.
			convertView = View.inflate(context, R.layout.main_fragment_tab_plan_photo_album_fanclub_list_item, null);
			holder.rootViewFrameLayout = (FrameLayout) convertView.findViewById(R.id.root_view);
			holder.photoImageView = (ImageView) convertView.findViewById(R.id.imgv_photo);
			convertView.setTag(holder);
			
		}
		// Set again on every call, because a recycled view would otherwise still open the origin
		// URL of the row it last showed.
		holder.photoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++photoImageView onClick>>>>>>");
				// Opens the gallery only when IdolUtil reports a network connection; otherwise it
				// shows the network error string as a toast.
				if(IdolUtil.checkNet(context)){
					JumpUtil.jumpToImageGallerysingleFanclubuser("",originUrl);
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		if(mode == MODE_MIDDLE_URL){
			Logger.LOG(TAG, ">>>>>>++++++mode_middle_url>>>>>>");
			// A URL counts as usable only if it is non-null, non-empty and not the text "null" in
			// any case; for example "NULL" goes to the placeholder branch.
			if(null != middleUrl && !middleUrl.equalsIgnoreCase("") && !middleUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				// The same drawable serves as both the loading image and the error image.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(middleUrl,context);
				// The tag must be set before load, because the loader works from the view, and the
				// callback reads the same ImageTag back to log its URL.
				holder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.photoImageView, isBusy(),new OnImageLoadedListener() {
					
					@Override
					public void onImageLoaded(ImageView view, int result) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="  + result);
						ImageTag imageTag =  (ImageTag)view.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						// The result code only picks a log line: 1 default, 2 cached, 3 loaded, 4
						// failed, going by the messages; any other value logs just the raw status
						// above.
						if(result == 1){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						}else if(result == 2){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						}else if(result == 3){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						}else if(result == 4){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}

					}
					
				});
			}else{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				// Puts the placeholder drawable on the view through the image manager instead of
				// starting a network load.
				imageManager.cacheResourceImage(new ImageWrapper(holder.photoImageView), R.drawable.idol_photo_loading_default_black60);
			}
			
			
		}else if(mode == MODE_THUMBNAIL_URL){
			Logger.LOG(TAG, ">>>>>>++++++mode_thumbnail_url>>>>>>");
			if(null != thumbnailUrl && !thumbnailUrl.equalsIgnoreCase("") && !thumbnailUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(thumbnailUrl,context);
				holder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.photoImageView, isBusy(),new OnImageLoadedListener() {
					
					@Override
					public void onImageLoaded(ImageView view, int result) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="  + result);
						ImageTag imageTag =  (ImageTag)view.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if(result == 1){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						}else if(result == 2){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						}else if(result == 3){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						}else if(result == 4){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}

					}
					
				});
			}else{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(holder.photoImageView), R.drawable.idol_photo_loading_default_black60);
			}
		}else{
			Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
			if(null != thumbnailUrl && !thumbnailUrl.equalsIgnoreCase("") && !thumbnailUrl.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(thumbnailUrl,context);
				holder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(holder.photoImageView, isBusy(),new OnImageLoadedListener() {
					
					@Override
					public void onImageLoaded(ImageView view, int result) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="  + result);
						ImageTag imageTag =  (ImageTag)view.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if(result == 1){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						}else if(result == 2){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						}else if(result == 3){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						}else if(result == 4){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}

					}
					
				});
			}else{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(holder.photoImageView), R.drawable.idol_photo_loading_default_black60);
			}
		
		}
	
		// Returns the reused or newly inflated view, now bound to this position's photo and click
		// target.
		return convertView;
	}

	/**
	 * Caches the views found by findViewById so recycled rows skip the lookup; it is stored as the
	 * row view's tag.
	 */
	class ViewHolder {
		FrameLayout rootViewFrameLayout;
		ImageView photoImageView;
	}
	
	

}
