/*
 * Supplies a horizontal list with two kinds of tile, chosen by each HorizontalPhoto's item type:
 * type 0 is an "add photo" tile and type 1 shows a photo with a delete button. Each tile layout is
 * inflated once and its child views are cached in a holder through setTag, then reused when the
 * list recycles the view. Clicks are not passed back to a caller object; they go out as broadcast
 * intents sent through the context. The list is held by reference, so changes the caller makes to
 * it show up here once the list view redraws.
 */
package com.ixrivex.android.activity.main.movie;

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

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Its view types come from the items themselves, so every item's getItemType must return 0 or 1 to
 * stay inside the range that getViewTypeCount declares.
 */
public class IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter extends BaseAdapter {

	private static final String TAG = "IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter";
	private ImageManager imageManager;
	private Context context;
	/**
	 * This starting empty list is replaced by the constructor's argument, which may be null;
	 * getCount and getItem allow for null, but getView does not.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	private boolean busy;
	
	
	
	/**
	 * Reads the default display's density and size once, at construction, and logs them; later
	 * display changes are not picked up.
	 */
	public IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter(
			Context context,
			ArrayList<HorizontalPhoto> publishPhotoItemArrayList) {
		super();
		this.context = context;
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
		imageManager = IdolApplication.getImageLoader();
	    Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}
	
	
	public boolean isBusy() {
		return busy;
	}


	public void setBusy(boolean busy) {
		this.busy = busy;
	}


	public ArrayList<HorizontalPhoto> getPublishPhotoItemArrayList() {
		return publishPhotoItemArrayList;
	}


	/**
	 * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
	 * for the list to redraw.
	 */
	public void setPublishPhotoItemArrayList(
			ArrayList<HorizontalPhoto> publishPhotoItemArrayList) {
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
	}


	@Override
	public int getCount() {
		if (publishPhotoItemArrayList != null) {
			return publishPhotoItemArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// An index past the end returns null instead of throwing, but a negative index still
		// reaches ArrayList.get and throws.
		if (publishPhotoItemArrayList != null
				&& position < publishPhotoItemArrayList.size()) {
			return publishPhotoItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (publishPhotoItemArrayList != null
				&& position < publishPhotoItemArrayList.size()) {
			return publishPhotoItemArrayList.get(position).getItemType();
		} else
			return super.getItemViewType(position);
	}
	
	
	@Override
	public int getViewTypeCount() {
		// Must match the number of distinct values getItemType can return, or the list may hand
		// getView a recycled view of the wrong kind and the holder cast will fail.
		return 2;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HorizontalPhotoViewHolder holder = null;
		HorizontalPhotoAddViewHolder addHolder = null;
		// No null or bounds check here: the list must be non-null and the position valid whenever
		// the list view asks for a view.
		HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList.get(position);
		Logger.LOG(TAG, ">>>>++++++horizontalPhoto ==" + horizontalPhoto);
		// Captured as final so the delete listener below sends the path of the item bound on this
		// call, not that of whichever item the view held before.
		final String publishPhotoPath = horizontalPhoto.getImage_url();
		int type = getItemViewType(position);
		switch (type) {
		case 0: {
			if (convertView == null) {
				convertView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.idol_quanzi_huati_detail_horizontal_list_item_add_white,
								null);
				addHolder = new HorizontalPhotoAddViewHolder();
				addHolder.rootViewRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_rootview);
				addHolder.publishPhotoAddLinearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_publish_photo_add);
				addHolder.publishPhotoAddImageView = (ImageView) convertView
						.findViewById(R.id.imgv_publish_photo_add);
				convertView.setTag(addHolder);
			} else {
				addHolder = (HorizontalPhotoAddViewHolder) convertView.getTag();
			}

			// The listener is set again on every bind, not only at inflation, so a recycled tile
			// never keeps an old handler.
			addHolder.rootViewRelativeLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
							// The size counts every item, add tiles included; for example, 9
							// photos plus 1 add tile gives 10, which triggers the limit toast
							// instead of the broadcast.
							if(publishPhotoItemArrayList!=null&&publishPhotoItemArrayList.size()>=10){
								Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayList size>10===>>>>>>");
								UIHelper.ToastMessage(context, context.getResources().getString( R.string.quanzi_huati_publish_comment_photo_num_max ));
							}else{
								Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayList size<10 ==>>>>>>");
								Intent intent = new Intent();
								intent.setAction("user_quanzi_huati_to_image_gallery");
								context.sendBroadcast(intent);
							}
						}
					});
			break;
		}
		case 1: {
			if (convertView == null) {
				convertView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.idol_quanzi_huati_detail_horizontal_list_item_white,
								null);
				holder = new HorizontalPhotoViewHolder();
				holder.rootViewRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.root_view);
				holder.publishPhotoImageView = (ImageView) convertView
						.findViewById(R.id.imgv_publish_photo);
				holder.deletePhotoImageView = (ImageView) convertView
						.findViewById(R.id.imgv_delete_photo);
				convertView.setTag(holder);
			} else {
				holder = (HorizontalPhotoViewHolder) convertView.getTag();
			}

			holder.rootViewRelativeLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
						}
					});
			// Deletion is not done here; the listener only broadcasts the photo path, and the list
			// changes only if a receiver removes the item and refreshes the adapter.
			holder.deletePhotoImageView
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++deletePhotoImageView onClick>>>>>");
							Intent intent = new Intent();
							intent.setAction("user_quanzi_huati_detail_comment_update_photo");
							Bundle bundle = new Bundle();
							bundle.putString("publishPhotoPath", publishPhotoPath);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
					});
			// Runs on every bind, so a recycled photo view is always pointed at the current item's
			// path.
			GlideManager.loadCommonImg(IdolApplication.getContext(), publishPhotoPath,holder.publishPhotoImageView);
			break;
		}
		}

		return convertView;
	}
	
	

	/**
	 * Caches the photo tile's children so findViewById runs only when a tile is first inflated.
	 */
	class HorizontalPhotoViewHolder {
		RelativeLayout rootViewRelativeLayout;
		ImageView publishPhotoImageView;
		ImageView deletePhotoImageView;		
	}

	
	/**
	 * Holds the add tile's views; only the root layout is used after binding.
	 */
	class HorizontalPhotoAddViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout publishPhotoAddLinearLayout;
		ImageView publishPhotoAddImageView;		
	}
	
}
