/*
 * Binds a list of QuanziNew items to a grid of followed circles, and each item's getItemFollowType
 * value chooses the cell. Type 0 shows the circle's title and photo and opens MainQuanziHuati on
 * tap; type 1 inflates a separate add layout that opens MainFoundcommunityQuanziAll.
 * getViewTypeCount reports two types, so each recycled cell comes back with its matching layout
 * and holder. The list is kept by reference from the caller, and the busy flag set through setBusy
 * is passed to every photo load on the shared ImageManager.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziNewGridViewFollowAdapter extends BaseAdapter {
	private static final String TAG = "MainFragmentMainQuanziNewGridViewFollowAdapter";
	private Context context;
	/**
	 * Overwritten by the constructor, so the adapter reads the caller's own list object.
	 */
	private ArrayList<QuanziNew> quanziNewArrayList = new ArrayList<QuanziNew>();
	private ImageManager imageManager;
	private float density;
	private int deviceWidth, deviceHeight;
	private boolean isBusy;
	
	public MainFragmentMainQuanziNewGridViewFollowAdapter(Context context, ArrayList<QuanziNew> quanziNewArrayList) {
		super();
		this.context = context;
		this.quanziNewArrayList = quanziNewArrayList;
		this.imageManager = IdolApplication.getImageLoader();
		
		// Density and screen size are taken once at construction and only logged.
		Display display = ((WindowManager) context.getSystemService("window"))
				.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<QuanziNew> getQuanziNewArrayList() {
		return quanziNewArrayList;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must refresh the grid after swapping lists.
	 */
	public void setQuanziNewArrayList(
			ArrayList<QuanziNew> quanziNewArrayList) {
		this.quanziNewArrayList = quanziNewArrayList;
	}

	/**
	 * A null list gives zero cells.
	 */
	@Override
	public int getCount() {
		if(quanziNewArrayList != null){
			return quanziNewArrayList.size();
		}
		return 0;
	}

	/**
	 * Only the upper bound is checked; a position past the end returns null.
	 */
	@Override
	public Object getItem(int position) {
		if(quanziNewArrayList != null && (position < quanziNewArrayList.size())){
			return quanziNewArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Holder for type 0 cells, stored with setTag when the follow layout is inflated.
	 */
	class QuanziViewHolder {
	    LinearLayout rootViewLinearLayout;

		LinearLayout quanziLinearLayout;
		ImageView quanziPhotoImageView;
		TextView quanziNameTextView;
	}
	
	/**
	 * Has the same fields as QuanziViewHolder but is a separate class, so the getTag cast in
	 * getView matches the layout. Each type has its own recycling pool, so a type 1 view is never
	 * cast to the type 0 holder.
	 */
	class QuanziAddViewHolder {
	    LinearLayout rootViewLinearLayout;

		LinearLayout quanziLinearLayout;
		ImageView quanziPhotoImageView;
		TextView quanziNameTextView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int pos = position;

		// Values are captured as final so the click listener can still use quanziNew when a tap
		// happens later.
		final QuanziNew quanziNew = quanziNewArrayList.get(pos);
		final String _id = quanziNew.get_id();
		final String title = quanziNew.getTitle();
		final String description = quanziNew.getDesc();
		final String image = quanziNew.getImg();
		final String public_time = quanziNew.getPublic_time();
		final int viewType = quanziNew.getViewType();
		
		Logger.LOG(TAG, ">>>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>>++++++description ==" + description);
		Logger.LOG(TAG, ">>>>>>>++++++image ==" + image);
		Logger.LOG(TAG, ">>>>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>>>++++++viewType ==" + viewType);

		QuanziViewHolder quanziViewHolder;
		QuanziAddViewHolder quanziAddViewHolder;
		
		// 0 means a followed circle and 1 the add entry.
		int itemViewType = getItemViewType(position);// 获得当前的显示模式参数
		Logger.LOG(TAG, ">>>>>++++++itemViewType ==" + itemViewType);

        if (itemViewType == 0) {// 已关注的圈子item
        	if (convertView == null) {
        		convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_quanzi_follow_item, null);
        		quanziViewHolder = new QuanziViewHolder();
				
        		quanziViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.root_view);

				quanziViewHolder.quanziLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi);
				quanziViewHolder.quanziPhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_quanzi_photo);
				quanziViewHolder.quanziNameTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_name);

				convertView.setTag(quanziViewHolder);
			} else {
				quanziViewHolder = (QuanziViewHolder) convertView.getTag();
			}
        	
        	// Reattached on every bind so a recycled cell opens the item it now shows, not the one
        	// it was inflated for.
        	quanziViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
    				Intent intent = new Intent();
    				intent.setClass(context, MainQuanziHuati.class);
    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				Bundle bundle = new Bundle();
					// The item travels as a Parcelable under "quanziNew", with a fixed "from"
					// code.
					bundle.putParcelable("quanziNew", quanziNew);
					bundle.putInt("from", 18001);
					intent.putExtras(bundle);
					context.startActivity(intent);
    			}
            });

			quanziViewHolder.quanziNameTextView.setText(title);
			
			// The URL is skipped when null, empty, or the text "null" in any letter case.
			if (image != null && !image.equalsIgnoreCase("") && !image.equalsIgnoreCase("null")) {
				ImageTagFactory imageTagFactory = ImageTagFactory
						.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(image, context);
				// load receives only the view, so the URL is carried in this tag, which the
				// callback also reads back.
				quanziViewHolder.quanziPhotoImageView.setTag(imageTag);
				// The callback only logs the status and URL and leaves the view unchanged.
				imageManager.getLoader().load(quanziViewHolder.quanziPhotoImageView, isBusy(), new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView imageView, int status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
						ImageTag item = (ImageTag) imageView.getTag();
						
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + item.getUrl());
						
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
				// With no usable URL, the placeholder is handed to the image manager for this
				// view, so a recycled cell does not show a stale photo.
				imageManager.cacheResourceImage(
						new ImageWrapper(quanziViewHolder.quanziPhotoImageView),
						R.drawable.idol_photo_loading_default_black40);
			}
		} else if (itemViewType == 1) {// 添加圈子按钮
        	if (convertView == null) {
        		convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_quanzi_follow_item_add, null);
        		quanziAddViewHolder = new QuanziAddViewHolder();
				
        		quanziAddViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.root_view);

				quanziAddViewHolder.quanziLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi);
				quanziAddViewHolder.quanziPhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_quanzi_photo);
				quanziAddViewHolder.quanziNameTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_name);

				convertView.setTag(quanziAddViewHolder);
			} else {
				quanziAddViewHolder = (QuanziAddViewHolder) convertView.getTag();
			}
        	
        	quanziAddViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
    				Intent intent = new Intent();
    				// No extras are sent, because this screen is opened without a selected item.
    				intent.setClass(context, MainFoundcommunityQuanziAll.class);
    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
    			}
            });
        }
		// For any type other than 0 or 1, convertView is returned unchanged.
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		if(quanziNewArrayList != null && (position < quanziNewArrayList.size())){
			// Uses the follow type, not getItemType, so this grid's cell choice is separate from
			// the other grid's.
			return quanziNewArrayList.get(position).getItemFollowType();
		}
		return super.getItemViewType(position);
	}

	/**
	 * Two pools, one per follow type; getItemViewType must return 0 or 1 for the framework to
	 * accept it.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
}
