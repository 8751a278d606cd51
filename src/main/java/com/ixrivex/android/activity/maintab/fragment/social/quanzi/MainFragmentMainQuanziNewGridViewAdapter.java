/*
 * Binds a list of QuanziNew items to a grid, one cell per item: each cell shows a title, a photo
 * and border lines, and opens MainQuanziHuati when tapped. The caller passes in the list, which
 * the adapter keeps by reference, and can set the busy flag that is passed to each image load.
 * getView asks getItemViewType for the item's getItemType value and builds a cell only for type 0.
 * Inside that cell, the item's getViewType value decides which of four line views are visible.
 * Photos go through the application-wide ImageManager, which finds them by an ImageTag stored on
 * the ImageView.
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

public class MainFragmentMainQuanziNewGridViewAdapter extends BaseAdapter {
	private static final String TAG = "MainFragmentMainQuanziNewGridViewAdapter";
	private Context context;
	/**
	 * Overwritten by the constructor argument, so the caller and the adapter share one list
	 * object; changes the caller makes are seen by the next getCount or getView call.
	 */
	private ArrayList<QuanziNew> quanziNewArrayList = new ArrayList<QuanziNew>();
	private ImageManager imageManager;
	private float density;
	private int deviceWidth, deviceHeight;
	/**
	 * Read in getView and passed to every image load; only setBusy changes it.
	 */
	private boolean isBusy;
	
	public MainFragmentMainQuanziNewGridViewAdapter(Context context, ArrayList<QuanziNew> quanziNewArrayList) {
		super();
		this.context = context;
		this.quanziNewArrayList = quanziNewArrayList;
		this.imageManager = IdolApplication.getImageLoader();
		
		// Density and screen size are read once here and are only logged in this class.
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
	 * Swaps the list reference but does not call notifyDataSetChanged, so the caller must do that
	 * for the grid to show the new list.
	 */
	public void setQuanziNewArrayList(
			ArrayList<QuanziNew> quanziNewArrayList) {
		this.quanziNewArrayList = quanziNewArrayList;
	}
	
	/**
	 * A null list counts as empty, so the grid shows no cells instead of failing.
	 */
	@Override
	public int getCount() {
		if(quanziNewArrayList != null){
			return quanziNewArrayList.size();
		}
		return 0;
	}

	/**
	 * Checks only the upper bound; a position at or past the end returns null.
	 */
	@Override
	public Object getItem(int position) {
		if(quanziNewArrayList != null && (position < quanziNewArrayList.size())){
			return quanziNewArrayList.get(position);
		}
		return null;
	}

	/**
	 * Ids are positions, so an item's id changes when items before it are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Stored on each inflated cell with setTag, so a recycled convertView skips the findViewById
	 * lookups; getView shows or hides the four line views for each grid slot.
	 */
	class QuanziViewHolder {
	    LinearLayout rootViewLinearLayout;

	    View viewLineTop;
	    View viewLineBottom;
	    View viewLineLeft;
	    View viewLineRight;
	    
		LinearLayout quanziLinearLayout;
		ImageView quanziPhotoImageView;
		TextView quanziNameTextView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int pos = position;
		
		// Values are read up front and kept final so the click listener below can use quanziNew
		// after getView returns.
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
		
		// Only type 0 builds and binds a cell; for any other type the incoming convertView is
		// returned as it came.
		int itemViewType = getItemViewType(position);// 获得当前的显示模式参数
		Logger.LOG(TAG, ">>>>>++++++itemViewType ==" + itemViewType);

        if (itemViewType == 0) {// 普通的圈子item
        	if (convertView == null) {
        		convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_quanzi_item, null);
				quanziViewHolder = new QuanziViewHolder();
				
				quanziViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.root_view);
				
				quanziViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				quanziViewHolder.viewLineLeft = convertView.findViewById(R.id.view_line_left);
				quanziViewHolder.viewLineRight = convertView.findViewById(R.id.view_line_right);
				quanziViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				
				quanziViewHolder.quanziLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi);
				quanziViewHolder.quanziPhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_quanzi_photo);
				quanziViewHolder.quanziNameTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_name);

				convertView.setTag(quanziViewHolder);
			} else {
				quanziViewHolder = (QuanziViewHolder) convertView.getTag();
			}
        	
        	// Set on every bind, not only on inflate, because a recycled cell must open the item
        	// it now shows; the listener keeps this call's quanziNew.
        	quanziViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
    				Intent intent = new Intent();
    				intent.setClass(context, MainQuanziHuati.class);
    				// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
    				// Activity. The whole QuanziNew is passed as a Parcelable under "quanziNew",
    				// together with a fixed "from" code.
    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				Bundle bundle = new Bundle();
					bundle.putParcelable("quanziNew", quanziNew);
					bundle.putInt("from", 18001);
					intent.putExtras(bundle);
					context.startActivity(intent);
    			}
            });
        	
    		// Each slot sets all four lines, because a recycled cell still has the previous item's
    		// visibility. Left is hidden and bottom is shown in all six cases; top shows only for
    		// types 1 to 3, and right is hidden only for 3 and 6. Example: viewType 3 shows top
    		// and bottom and hides left and right, while viewType 5 hides top and left and shows
    		// bottom and right.
    		if (viewType == 1) {// type_quanzi_top_left
    			Logger.LOG(TAG, ">>>>>>++++++viewType type_quanzi_top_left>>>>>>");
				quanziViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineLeft.setVisibility(View.GONE);
				quanziViewHolder.viewLineRight.setVisibility(View.VISIBLE);
			} else if (viewType == 2) {// type_quanzi_top_middle
				Logger.LOG(TAG, ">>>>>>++++++viewType type_quanzi_top_middle>>>>>>");
				quanziViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineLeft.setVisibility(View.GONE);
				quanziViewHolder.viewLineRight.setVisibility(View.VISIBLE);
			} else if (viewType == 3) {// type_quanzi_top_right
				Logger.LOG(TAG, ">>>>>>++++++viewType type_quanzi_top_right>>>>>>");
				quanziViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineLeft.setVisibility(View.GONE);
				quanziViewHolder.viewLineRight.setVisibility(View.GONE);
			} else if (viewType == 4) {// type_quanzi_middle_bottom_left
				Logger.LOG(TAG, ">>>>>>++++++viewType type_quanzi_middle_bottom_left>>>>>>");
				quanziViewHolder.viewLineTop.setVisibility(View.GONE);
				quanziViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineLeft.setVisibility(View.GONE);
				quanziViewHolder.viewLineRight.setVisibility(View.VISIBLE);
			} else if (viewType == 5) {// type_quanzi_middle_bottom_middle
				Logger.LOG(TAG, ">>>>>>++++++viewType type_quanzi_middle_bottom_middle>>>>>>");
				quanziViewHolder.viewLineTop.setVisibility(View.GONE);
				quanziViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineLeft.setVisibility(View.GONE);
				quanziViewHolder.viewLineRight.setVisibility(View.VISIBLE);
			} else if (viewType == 6) {// type_quanzi_middle_bottom_right
				Logger.LOG(TAG, ">>>>>>++++++viewType type_quanzi_middle_bottom_right>>>>>>");
				quanziViewHolder.viewLineTop.setVisibility(View.GONE);
				quanziViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				quanziViewHolder.viewLineLeft.setVisibility(View.GONE);
				quanziViewHolder.viewLineRight.setVisibility(View.GONE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++viewType error>>>>>>");
			}
        	
			quanziViewHolder.quanziNameTextView.setText(title);

			// The photo is loaded only when the URL is not null, not empty and not the literal
			// text "null" in any letter case.
			if (image != null && !image.equalsIgnoreCase("") && !image.equalsIgnoreCase("null")) {
				// One drawable is both the loading placeholder and the error image.
				ImageTagFactory imageTagFactory = ImageTagFactory
						.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(image, context);
				// load receives only the view, so the URL is carried in this tag; the callback
				// below also reads the tag back from the view.
				quanziViewHolder.quanziPhotoImageView.setTag(imageTag);
				// The callback only logs the status number and the tag's URL; it does not change
				// the view.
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
				// With no usable URL, the placeholder drawable is handed to the image manager for
				// this view, so a recycled cell does not keep showing an earlier item's photo.
				imageManager.cacheResourceImage(
						new ImageWrapper(quanziViewHolder.quanziPhotoImageView),
						R.drawable.idol_photo_loading_default_black40);
			}
		}
		
		
		return convertView;
	}

	/**
	 * Returns the item's getItemType value; positions past the end fall back to BaseAdapter's
	 * default of 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if(quanziNewArrayList != null && (position < quanziNewArrayList.size())){
			return quanziNewArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	/**
	 * One recycling pool, so any convertView passed back to getView comes from the same pool.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}
}
