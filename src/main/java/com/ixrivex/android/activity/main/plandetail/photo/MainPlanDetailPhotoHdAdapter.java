/*
 * Supplies a list or grid with one image cell per StarPlanPhotoHd record and opens
 * StarPhotoFullActivity when a cell is tapped. getView reuses a cached ViewHolder or inflates a
 * new row, then picks the thumbnail or middle URL according to mode and hands the ImageView to the
 * shared ImageManager loader. Before it starts the activity, the click handler puts the whole
 * photo list into the PhotoListManager singleton and packs the star, position and paging values
 * into a Bundle. The paging fields set through the constructor and setters are not used for
 * drawing; they are only forwarded on click.
 */
package com.ixrivex.android.activity.main.plandetail.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanDetailPhotoHdAdapter extends BaseAdapter {
	private static final  String TAG = "MainPlanDetailPhotoHdAdapter";
	/**
	 * Selects which URL getView loads. The two constants are compared only against the mode field.
	 */
	private static final int MODE_MIDDLE_URL = 100741;	
	private static final int MODE_THUMBNAIL_URL = 100748;
	private Context context;
	private int starid;
	private String starName;
	/**
	 * allcount, currentPage, _id, offset, starid and starName are not read while drawing a row.
	 * The click handler copies them into the Bundle as they stand at tap time, so a setter called
	 * after binding still affects the next launch.
	 */
	private int allcount;
	private int currentPage;
	private String _id;
	private String offset;
	private ImageManager imageManager;
	/**
	 * Read through isBusy() and passed to every image load request. Callers toggle it with
	 * setBusy.
	 */
	private boolean isBusy;
    /**
     * Starts as MODE_THUMBNAIL_URL and is not reassigned inside this class, so rows load the
     * thumbnail URL.
     */
    private int mode = MODE_THUMBNAIL_URL;
    private ArrayList<StarPlanPhotoHd> photoItemList = new ArrayList<StarPlanPhotoHd>();
    private String come_from;


	public MainPlanDetailPhotoHdAdapter(Context context, int starid, String starName, int allcount,
			int currentPage, String _id, String offset, ArrayList<StarPlanPhotoHd> photoItemList, String come_from) {
		
		this.context = context;
		this.starid = starid;
		this.starName = starName;
		this.allcount = allcount;
		this.currentPage = currentPage;
		this._id = _id;
		this.offset = offset;
		// The caller's list is kept by reference rather than copied. Later changes to that list
		// show up in rows drawn after the change.
		this.photoItemList = photoItemList;

		// The adapter uses the application-wide loader rather than creating its own.
		imageManager = IdolApplication.getImageLoader();
		this.come_from = come_from;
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
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getcome_from() {
		return come_from;
	}
	public void setcome_from(String come_from) {
		this.come_from = come_from;
	}
	
	public String getOffset() {
		return offset;
	}
	public void setOffset(String offset) {
		this.offset = offset;
	}
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	
	/**
	 * Returns the live list, not a copy. Edits to it change what getCount and getView see.
	 */
	public ArrayList<StarPlanPhotoHd> getPhotoItemList() {
		return photoItemList;
	}


	public void setPhotoItemList(ArrayList<StarPlanPhotoHd> photoItemList) {
		this.photoItemList = photoItemList;
	}


	@Override
	public int getCount() {
		 // A null list counts as empty, so 0 rows are reported.
		 if (photoItemList != null) {
	            return photoItemList.size();
	        }
	        return 0;
	}

	@Override
	public StarPlanPhotoHd getItem(int position) {
		  // Returns null only when the list is null. A position outside 0..size-1 throws
		  // IndexOutOfBoundsException from ArrayList.get.
		  if (photoItemList != null) {
	            return photoItemList.get(position);
	        }
	        return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		// This local _id is the row's own id and shadows the field of the same name. The click
		// handler deliberately reads the field instead.
		String _id = photoItemList.get(position).get_id();
		String author_name = photoItemList.get(position).getAuthor_name();
		String origin_author = photoItemList.get(position).getOrigin_author();
		String public_time = photoItemList.get(position).getPublic_time();
		String text = photoItemList.get(position).getText();
		// Each record must carry a non-null image item, because its URLs are read without a check
		// on the next lines.
		ImgItem img_urlImgItem = photoItemList.get(position).getImg_url();			
		String thumbnailUrl = img_urlImgItem.getThumbnail_pic();
		String middleUrl = img_urlImgItem.getMiddle_pic();
		String originUrl = img_urlImgItem.getOrigin_pic();
		
		Logger.LOG(TAG, ">>>>>++++++_id =="+_id);
		Logger.LOG(TAG, ">>>>>++++++author_name =="+author_name);
		Logger.LOG(TAG, ">>>>>++++++origin_author =="+origin_author);
		Logger.LOG(TAG, ">>>>>++++++public_time =="+public_time);
		Logger.LOG(TAG, ">>>>>++++++text =="+text);
		Logger.LOG(TAG, ">>>>>++++++thumbnailUrl =="+thumbnailUrl);
		Logger.LOG(TAG, ">>>>>++++++middleUrl =="+middleUrl);
		Logger.LOG(TAG, ">>>>>++++++originUrl =="+originUrl);
		
		// A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
		// inflated with no parent and tagged.
		if(convertView!=null&&convertView.getTag()!=null){			
			viewHolder = (ViewHolder) convertView.getTag();
		}else{
			viewHolder= new ViewHolder();
			convertView = View.inflate(context, R.layout.main_fragment_tab_plan_photo_hd_list_item, null);
			viewHolder.rootViewFrameLayout = (FrameLayout)convertView.findViewById(R.id.root_view);
			viewHolder.photoImageView = (ImageView)convertView.findViewById(R.id.imgv_photo);
			convertView.setTag(viewHolder);		
		}
		// The listener is replaced on every bind. A recycled view therefore opens the position it
		// currently shows, not the one it was first created for.
		viewHolder.photoImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The full list goes to the singleton rather than into the Bundle. The Bundle
				// carries only the index and paging values; for example, tapping row 3 sends
				// position 3 alongside that shared list.
				PhotoListManager.getInstance().setStarPlanPhotoHds(photoItemList);
				Intent intent = new Intent();
				intent.setClass(context, StarPhotoFullActivity.class);
				// Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
				// Context that is not an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();					
				bundle.putInt("starid", starid);	
				bundle.putString("starName", starName);	
				bundle.putInt("from", 10071);
				bundle.putInt("position", position);
				bundle.putInt("allcount", allcount);	
				bundle.putInt("currentPage", currentPage);	
				// Uses the adapter's _id field, not the row's local _id read at the top of
				// getView.
				bundle.putString("_id", MainPlanDetailPhotoHdAdapter.this._id);	
				bundle.putString("offset", offset);
				// A null or empty come_from leaves the key out of the Bundle entirely instead of
				// storing an empty value.
				if(!TextUtils.isEmpty(come_from))  bundle.putString("come_from", come_from);	
				
				intent.putExtras(bundle); 
				context.startActivity(intent);		
	        }
	      });	
		if(mode == MODE_MIDDLE_URL){
			Logger.LOG(TAG, ">>>>>>++++++mode_middle_url>>>>>>");
			
			// A URL is rejected when it is null, empty, or the text "null" in any letter case. For
			// example, "NULL" falls through to the placeholder branch.
			if (middleUrl != null 
					&& !middleUrl.equalsIgnoreCase("") 
					&& !middleUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				// The same drawable serves as both the loading image and the error image.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(middleUrl, context);
				// The tag must be set before load. The loader takes its URL from it, and the
				// callback casts getTag() back to ImageTag to log it.
				viewHolder.photoImageView.setTag(imageTag);
				imageManager.getLoader().load(viewHolder.photoImageView, isBusy(), new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView imageView, int status) {
					
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
						
						// The status value only chooses which log line is written; the image view
						// is not changed here.
						if(status == 1){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");	
						}else if(status == 2){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						}else if(status == 3){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						}else if(status == 4){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}
					}				
				});
				
				} else {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				// With no usable URL, the placeholder drawable is put on the view instead of a
				// download.
				imageManager.cacheResourceImage(new ImageWrapper(viewHolder.photoImageView), R.drawable.idol_photo_loading_default_black60);				
				}	
			}else if(mode == MODE_THUMBNAIL_URL){
				Logger.LOG(TAG, ">>>>>>++++++mode_thumbnail_url>>>>>>");
				
				// Same checks as the middle branch, applied to the thumbnail URL.
				if (thumbnailUrl != null 
						&& !thumbnailUrl.equalsIgnoreCase("") 
						&& !thumbnailUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
					ImageTag imageTag = imageTagFactory.build(thumbnailUrl, context);
					viewHolder.photoImageView.setTag(imageTag);
					imageManager.getLoader().load(viewHolder.photoImageView, isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView imageView, int status) {
						
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
							
							if(status == 1){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");	
							}else if(status == 2){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							}else if(status == 3){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							}else if(status == 4){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}				
					});
					
					} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(viewHolder.photoImageView), R.drawable.idol_photo_loading_default_black60);				
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");			
					if (thumbnailUrl != null 
							&& !thumbnailUrl.equalsIgnoreCase("") 
							&& !thumbnailUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
						ImageTag imageTag = imageTagFactory.build(thumbnailUrl, context);
						viewHolder.photoImageView.setTag(imageTag);
						imageManager.getLoader().load(viewHolder.photoImageView, isBusy(), new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
							
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
								
								if(status == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");	
								}else if(status == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(status == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(status == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}				
						});
						
						} else {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(viewHolder.photoImageView), R.drawable.idol_photo_loading_default_black60);				
						}	
				
				}
		// Returns either the recycled view or the newly inflated one, always with its holder tag
		// set.
		return convertView;
	}
	
	/**
	 * Caches the looked-up child views for each inflated row, so findViewById runs once per row
	 * rather than on every bind.
	 */
	class ViewHolder{
		FrameLayout rootViewFrameLayout;
		ImageView photoImageView;
		
	}

}
