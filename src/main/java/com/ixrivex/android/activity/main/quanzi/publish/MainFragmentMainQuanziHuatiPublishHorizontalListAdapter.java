/*
 * Turns a list of photo paths into rows of a horizontal list, each showing a thumbnail and a
 * delete button. Thumbnails load through the application image loader at 68dp square. The list is
 * held by reference from the caller. Deleting broadcasts the path with action
 * update_publish_topic_photo, then removes that index from the shared list and refreshes, so the
 * caller's list changes too.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishHorizontalListAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainQuanziHuatiPublishHorizontalListAdapter";

	private ArrayList<String> publishPhotoItemArrayList = new ArrayList<String>();
	private Context context;
	private ImageManager imageManager;
	/**
	 * Passed unchanged to the image loader on each bind.
	 */
	private boolean busy;
	/**
	 * Pixels per dp, used to size thumbnails: a density of 2.0 gives 68 * 2.0 = 136 px per side.
	 */
	private float density;

	public MainFragmentMainQuanziHuatiPublishHorizontalListAdapter(Context context, ArrayList<String> publishPhotoItemArrayList) {
		super();
		this.context = context;
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(metrics);
		this.density = metrics.density;
	}

	/**
	 * @return the busy
	 */
	public boolean isBusy() {
		return busy;
	}

	/**
	 * @param busy
	 *            the busy to set
	 */
	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public void setPublishPhotoItemArrayList(ArrayList<String> publishPhotoItemArrayList) {
		this.publishPhotoItemArrayList = publishPhotoItemArrayList;
	}



	public ArrayList<String> getPublishPhotoItemArrayList() {
		return publishPhotoItemArrayList;
	}

	@Override
	public int getCount() {
		int ret = 0;
		// A null list yields zero rows.
		if(publishPhotoItemArrayList != null){
			ret = publishPhotoItemArrayList.size();
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		String ret = null;
		if(publishPhotoItemArrayList != null && position < publishPhotoItemArrayList.size()){
			ret = publishPhotoItemArrayList.get(position);
		}
		return ret;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Read without a null check; the list view only asks for positions below getCount().
		final String publishPhotoPath = publishPhotoItemArrayList.get(position);

		Logger.LOG(TAG, ">>>>publishPhotoPath =="+publishPhotoPath);
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_quanzi_edit_huati_publish_horizontial_item, null);
			holder = new ViewHolder();
			holder.deletePhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_delete_photo);		
			holder.publishPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_publish_photo);		
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Set again on every bind so the handler captures this row's current position rather than
		// one from an earlier bind of a recycled view.
		holder.deletePhotoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("update_publish_topic_photo");
				// The broadcast goes out before the removal, while the path is still at this
				// index.
				String photo = publishPhotoItemArrayList.get(position);
				intent.putExtra("photo", photo);
				context.sendBroadcast(intent);

				// Removes by index, shifting later paths down by one; the refresh rebinds the rows
				// so their handlers pick up the new positions.
				publishPhotoItemArrayList.remove(position);
				setPublishPhotoItemArrayList(publishPhotoItemArrayList);
                notifyDataSetChanged();
			}
		});

		// The same drawable serves as both the placeholder and the error image.
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int) (density * 68),  (int) (density * 68), R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		// The loader reads the tag set on the view to know what to load and at what size.
		holder.publishPhotoImageView.setTag(imageTagFactory.build(publishPhotoPath,context));
		imageManager.getLoader().load(holder.publishPhotoImageView,this.isBusy());

		return convertView;
	}
	class ViewHolder {

		ImageView deletePhotoImageView;
		ImageView publishPhotoImageView;
	}

}
