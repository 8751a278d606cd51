/*
 * Shows a horizontal strip of photo thumbnails, one per file path in a list shared with the
 * caller. getView inflates or reuses a row, sizes its thumbnail from the screen density and hands
 * the loading to the app's image manager. Tapping a row opens the gallery editor on the whole list
 * at that position. The busy flag is set from outside and read again on every load, and the setter
 * can swap the list the adapter reads.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditNewsPublishHorizontalListAdapter extends BaseAdapter {
	private static final String TAG = "MainPlanStarEditNewsPublishHorizontalListAdapter";

	private Context context;

	/**
	 * Passed as the second argument of every load call in getView; the adapter itself never
	 * changes it.
	 */
	private boolean busy = false;
	private ImageManager imageManager;
	/**
	 * The empty list is replaced by the constructor argument, so the adapter works on the caller's
	 * list, not on a copy of it.
	 */
	private ArrayList<String> publishPhotoItemArrayList = new ArrayList<String>();
	/**
	 * Used to turn the 68 dp thumbnail size into pixels; deviceWidth and deviceHeight below are
	 * only logged.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	public MainPlanStarEditNewsPublishHorizontalListAdapter(Context context,ArrayList<String> publishPhotoItemArrayList) {
		this.context = context;
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
		imageManager = IdolApplication.getImageLoader();

		Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		defaultDisplay.getMetrics(dm);
		density = dm.density;
		deviceWidth = defaultDisplay.getWidth();
		deviceHeight = defaultDisplay.getHeight();
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public ArrayList<String> getPublishPhotoItemArrayList() {
		return publishPhotoItemArrayList;
	}

	public void setPublishPhotoItemArrayList(
			ArrayList<String> publishPhotoItemArrayList) {
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no views.
		if(publishPhotoItemArrayList!=null){
			return publishPhotoItemArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end gives null rather than throwing.
		if(publishPhotoItemArrayList!=null&&position<publishPhotoItemArrayList.size()){
			return publishPhotoItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Unlike getItem, this reads the list directly, so the position must be below getCount().
		String publishPhotoPath = publishPhotoItemArrayList.get(position);
		Logger.LOG(TAG,">>>>publishPhotoPath ==" + publishPhotoPath);
		// A new row is inflated only when no recycled view is offered; otherwise the holder stored
		// as its tag saves the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.main_fragment_tab_plan_edit_news_publish_horizontial_item, null);
			holder = new ViewHolder();
			
			holder.rootViewLinearLayout= (LinearLayout) convertView.findViewById(R.id.root_view);
			holder.publishPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_publish_photo);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		

		// Set again on every call because a recycled row may now show another position; the
		// listener reads the list field when clicked, so a list set later through the setter is
		// the one opened.
		holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToImageGalleryArrEdit(publishPhotoItemArrayList,position);	
			}
		});

		// 68 dp in pixels; at density 1.5 this gives 102.0, cast to 102 below.
		float w= 68*density;
		float h= 68*density;
		// The same drawable is used as the loading placeholder and, through the next line, as the
		// error image.
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int) w,(int) h, R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		// The request built from the path is attached as the view's tag just before load is called
		// with that view.
		holder.publishPhotoImageView.setTag(imageTagFactory.build(publishPhotoPath, context));
		imageManager.getLoader().load(holder.publishPhotoImageView,isBusy());
		return convertView;
	}
	
	/**
	 * Holds the two looked-up child views of one row and is stored as that row's tag.
	 */
	class ViewHolder {
		LinearLayout rootViewLinearLayout;
		ImageView publishPhotoImageView;
	}
}
