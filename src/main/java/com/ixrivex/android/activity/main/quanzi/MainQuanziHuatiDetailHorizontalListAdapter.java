/*
 * Feeds a list view of photos picked for a topic comment, mixing two row kinds chosen by each
 * item's getItemType: 0 is an add tile and 1 is a photo with a delete mark. Rows are recycled
 * through per-type view holders stored as the view tag. Taps never change the list here; they send
 * broadcasts (open the gallery, or drop a photo by path) for a receiver that updates the list and
 * refreshes the adapter. The constructor also reads the default display's density and size.
 */
package com.ixrivex.android.activity.main.quanzi;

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

public class MainQuanziHuatiDetailHorizontalListAdapter extends BaseAdapter {
	private final static String TAG = "MainQuanziHuatiDetailHorizontalListAdapter";
	private Context context;
	private ImageManager imageManager;
	/**
	 * Only read and written through isBusy and setBusy; nothing else in this class checks it.
	 */
	private boolean busy = false;
	/**
	 * Holds whatever list the constructor or setter is given, not a copy, so outside changes show
	 * up here once the adapter is notified.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	public MainQuanziHuatiDetailHorizontalListAdapter(Context context, ArrayList<HorizontalPhoto> publishPhotoItemArrayList) {
		this.context = context;
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		// Display metrics are read once at construction and only logged in this class.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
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

	public void setPublishPhotoItemArrayList(ArrayList<HorizontalPhoto> publishPhotoItemArrayList) {
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		if (publishPhotoItemArrayList != null) {
			return publishPhotoItemArrayList.size();
		}
		return 0;

	}

	@Override
	public Object getItem(int position) {
		// A null list or a position past the end returns null, not an exception.
		if (publishPhotoItemArrayList != null && position < publishPhotoItemArrayList.size()) {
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
		// Out-of-range positions fall back to BaseAdapter's default type. Item types must stay
		// within 0 and 1 to match getViewTypeCount.
		if (publishPhotoItemArrayList != null && position < publishPhotoItemArrayList.size()) {
			return publishPhotoItemArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// Two view types let the list recycle add tiles and photo rows separately, so a recycled
		// view always holds the holder class for its branch.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HorizontalPhotoAddViewHolder publishPhotoAddViewHolder = null;
		HorizontalPhotoViewHolder publishPhotoViewHolder = null;
		// The list is indexed directly, so it must not be null and position must be within range
		// whenever a row is bound.
		HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList.get(position);
		Logger.LOG(TAG, ">>>>++++++horizontalPhoto ==" + horizontalPhoto);
		// Declared final so the delete listener below keeps the path of this row's photo.
		final String publishPhotoPath = horizontalPhoto.getImage_url();
		int type = getItemViewType(position);
		switch (type) {
		case 0:
			// Inflation and findViewById run only for a fresh view. A recycled view brings its
			// holder back through the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_horizontal_list_item_add, null);
				publishPhotoAddViewHolder = new HorizontalPhotoAddViewHolder();
				publishPhotoAddViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
				publishPhotoAddViewHolder.publishPhotoAddLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_publish_photo_add);
				publishPhotoAddViewHolder.publishPhotoAddImageView = (ImageView) convertView.findViewById(R.id.imgv_publish_photo_add);
				convertView.setTag(publishPhotoAddViewHolder);
			} else {
				publishPhotoAddViewHolder = (HorizontalPhotoAddViewHolder) convertView.getTag();
			}
			// A new listener is set on every bind, so a recycled tile never keeps a handler from
			// an earlier position.
			publishPhotoAddViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++" + "rootViewRelativeLayout" + " onClick>>>>>");
					// The limit counts every entry in the list: with 10 entries the tap only shows
					// a toast, and with 9 it broadcasts a request to open the gallery.
					if (publishPhotoItemArrayList != null&&publishPhotoItemArrayList.size()>=10) {
						Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayList size>10===>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
						
					}else{
						Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayList size<10 ==>>>>>>");
						Intent intent = new Intent();
						intent.setAction("user_quanzi_huati_to_image_gallery");
						context.sendBroadcast(intent);
					}
					
				}
			});
			break;
		case 1:
			// Photo rows use a separate layout and holder with the image and the delete mark.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_detail_horizontal_list_item, null);
				publishPhotoViewHolder = new HorizontalPhotoViewHolder();
				publishPhotoViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
				publishPhotoViewHolder.publishPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_publish_photo);
				publishPhotoViewHolder.deletePhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_delete_photo);
				
				convertView.setTag(publishPhotoViewHolder);
			} else {
				publishPhotoViewHolder = (HorizontalPhotoViewHolder) convertView.getTag();
			}
			publishPhotoViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++" + "rootViewRelativeLayout" + " onClick>>>>>");
					
					
				}
			});
			// Set on every bind so a recycled row's delete always sends the path of the photo it
			// now shows.
			publishPhotoViewHolder.deletePhotoImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++" + "deletePhotoImageView" + " onClick>>>>>");
					Intent intent = new Intent();
					// The broadcast names the photo by path only, so a receiver has to match on
					// path; two entries with the same path cannot be told apart.
					intent.setAction("user_quanzi_huati_detail_comment_update_photo");
					Bundle b = new Bundle();
					b.putString("publishPhotoPath",publishPhotoPath );
					intent.putExtras(b);
					context.sendBroadcast(intent);
					
				}
			});
			// The image loads through GlideManager with the application context rather than the
			// adapter's context.
			GlideManager.loadCommonImg(IdolApplication.getContext(),
					publishPhotoPath,
					publishPhotoViewHolder.publishPhotoImageView);
			break;
		default:
			break;
		}

		return convertView;
	}

	/**
	 * Holds the photo row's views so rebinding skips the findViewById lookups.
	 */
	class HorizontalPhotoViewHolder {
		RelativeLayout rootViewRelativeLayout;
		ImageView publishPhotoImageView;
		ImageView deletePhotoImageView;
	}

	/**
	 * Holds the add tile's views; only the root layout is given a listener.
	 */
	class HorizontalPhotoAddViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout publishPhotoAddLinearLayout;
		ImageView publishPhotoAddImageView;
	}

	
	
}
