/*
 * Supplies the row views for a list of Idolsubscribe entries, each showing a cover image and a
 * title. The constructor reads the display density once and derives a square thumbnail size from a
 * 300dp area split into four columns with five 8dp gaps. getView inflates each row once and caches
 * its child views in a holder stored as the row's tag. It then hands the cover URL to the shared
 * ImageManager's loader together with the busy flag, and every load outcome resizes the image view
 * to that thumbnail size. An empty cover or the text "null" shows a default drawable at once, and
 * only rows whose item type is 0 are bound.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Rows come from the list held in idolsubscribeArrayList, which can be swapped through its setter;
 * the list view must be refreshed by the caller after a swap.
 */
public class MainFragmentMainsubscribeIdolDefaultListIdolAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainsubscribeIdolDefaultListIdolAdapter";


	private Context context;
	/**
	 * The constructor replaces this initial empty list with its argument, so it may become null;
	 * getCount and getItem then treat it as empty.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private int photoWidth;
	private int photoHeight;

	/**
	 * Passed to the loader on every getView call, so a change through setBusy affects only rows
	 * bound afterwards.
	 */
	private boolean isBusy;


	public MainFragmentMainsubscribeIdolDefaultListIdolAdapter(Context context, ArrayList<Idolsubscribe> idolsubscribeArrayList){
		this.context = context;
		this.idolsubscribeArrayList = idolsubscribeArrayList;
		this.imageManager = IdolApplication.getImageLoader();

		WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();

		display.getMetrics( dm );
		this.density = dm.density;
		// These pixel sizes are only logged; the thumbnail size depends on density alone.
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);


		//计算显示图片的尺寸
		int photoAreaWidth = (int)(300 * density);
		float photoPadding = 8*density;
		// With density 2.0, the area is 600px and the padding is 16px, so (600 - 80) / 4 = 130px;
		// with density 1.5, (450 - 60) / 4 = 97px, because integer division drops the .5.
		this.photoWidth = (photoAreaWidth - (int)(photoPadding*5))/4;
		// Thumbnails are square, so the height simply copies the width.
		this.photoHeight = photoWidth;

		Logger.LOG(TAG, ">>>>>++++++photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>++++++photoHeight ==" + photoHeight);

	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<Idolsubscribe> getIdolsubscribeArrayList() {
		return idolsubscribeArrayList;
	}

	public void setIdolsubscribeArrayList(ArrayList<Idolsubscribe> idolsubscribeArrayList) {
		this.idolsubscribeArrayList = idolsubscribeArrayList;
	}

	public ImageManager getImageManager() {
		return imageManager;
	}

	public void setImageManager(ImageManager imageManager) {
		this.imageManager = imageManager;
	}


	@Override
	public int getCount() {
		if(idolsubscribeArrayList != null){
			return this.idolsubscribeArrayList.size();
		}else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		// A position at or past the end yields null instead of an exception.
		if(idolsubscribeArrayList != null &&  position < idolsubscribeArrayList.size() ){
			obj = idolsubscribeArrayList.get(position);
		}

		return obj;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}


	@Override
	public int getViewTypeCount() {
		// One type means the list view keeps a single pool of recycled rows, shared by every item.
		return 1;
	}

	@Override
	public int getItemViewType(int position){

		int currentItemViewType = 0;

		if(idolsubscribeArrayList != null && position < idolsubscribeArrayList.size()){

			Idolsubscribe idolsubscribe = idolsubscribeArrayList.get(position);
			// The type comes from the item itself; getView fills in only type 0.
			currentItemViewType  = idolsubscribe.getItemType();


		}else{
			// Out-of-range positions fall back to BaseAdapter's default type.
			currentItemViewType = super.getItemViewType(position);

		}

		return currentItemViewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainTypeIdolsubscribeDetailViewHolder viewHolder = null;

		// Unlike getItem, this indexes the list directly, so the position must be within a
		// non-null list.
		Idolsubscribe idolsubscribe =  idolsubscribeArrayList.get(position);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribe ==" + idolsubscribe);


		idolsubscribe.get_id();
		idolsubscribe.getStarinfo();
		String title =  idolsubscribe.getTitle();
		String cover =  idolsubscribe.getCover();
		idolsubscribe.getDesc();
		idolsubscribe.getFeedLogstate();
		idolsubscribe.getFollow_state();
		idolsubscribe.getStatus();
		idolsubscribe.describeContents();
		idolsubscribe.getFollow_num();
		idolsubscribe.getMessage_num();

		int itemType = this.getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemType);

		RelativeLayout subscribeRelativeLayout = null;
		ImageView subscribeLogoImageView = null;
		TextView subscribeNameTextView = null;


		// 0: IDOL_MAIN_TYPE_MAIN
		if(itemType == 0){
			// For any other type, the method returns convertView exactly as passed in, without
			// binding anything.
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MAIN_TYPE_MAIN>>>>>>");
			RelativeLayout rootViewRelativeLayout = null;


			// Inflating with a null parent and storing the holder as the row tag lets recycled
			// rows skip the findViewById lookups below.
			if (convertView == null) {
				LayoutInflater layoutInflater = LayoutInflater.from(context);
				convertView = layoutInflater.inflate(R.layout.idol_button_subscribe_default_dialog_idol_detail_list_item, null);


				//根布局RelativeLayout
				rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);


				//订阅项的容器RelativeLayout
				subscribeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_subscribe);
				subscribeLogoImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_logo);
				subscribeNameTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_name);




				viewHolder = new MainTypeIdolsubscribeDetailViewHolder();

				viewHolder.rootViewRelativeLayout=rootViewRelativeLayout;

				viewHolder.subscribeRelativeLayout=subscribeRelativeLayout;
				viewHolder.subscribeLogoImageView=subscribeLogoImageView;
				viewHolder.subscribeNameTextView=subscribeNameTextView;



				convertView.setTag(viewHolder);

			}else{
				// The single view type means every recycled row was built by the branch above and
				// carries this holder.
				viewHolder = (MainTypeIdolsubscribeDetailViewHolder) convertView.getTag();
			}

			//设置图标
			subscribeRelativeLayout = viewHolder.subscribeRelativeLayout;
			subscribeLogoImageView = viewHolder.subscribeLogoImageView;
			subscribeNameTextView = viewHolder.subscribeNameTextView;

			//显示图片
			if (cover != null && !cover.equalsIgnoreCase("") && !cover .equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++cover != null>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + cover);
				if (cover != null && !cover.equalsIgnoreCase("") && !cover .equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

					// The placeholder and the error image use the same drawable, so a failed load
					// looks like one still pending.
					ImageTagFactory subscribeLogoImageViewImageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					subscribeLogoImageViewImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);

					ImageTag subscribeLogoImageViewImageTag = subscribeLogoImageViewImageTagFactory.build(cover, context);

					// The ImageTag sits on the ImageView, separate from the holder on the row, and
					// the loader callback reads the URL back from it.
					subscribeLogoImageView.setTag(subscribeLogoImageViewImageTag);

					//异步加载imageView

					imageManager.getLoader().load(subscribeLogoImageView, this.isBusy(), new OnImageLoadedListener() {
						// All four known statuses apply the same square size; any other status
						// leaves the layout untouched.
						@Override
						public void onImageLoaded(ImageView imageView,int status) {


							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
							// Because rows are recycled, this tag holds whatever cover was last
							// assigned to this ImageView; here it is only logged.
							ImageTag imageTag = (ImageTag) imageView.getTag();
							String fullImage = imageTag.getUrl();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + fullImage);
							// 1: BITMAP_STATUS_DEFAULT, 2: BITMAP_STATUS_CACHED, 3: BITMAP_STATUS_LOADED, 4: BITMAP_STATUS_LOADED_FAIL
							if(status == 1){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

								// For example, at density 2.0 the view becomes 130 by 130 pixels,
								// whatever the decoded bitmap's size.
								ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
								layoutParams.width = photoWidth;
								layoutParams.height = photoHeight;


								imageView.setLayoutParams(layoutParams);

							}else if(status == 2){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");


								ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
								layoutParams.width = photoWidth;
								layoutParams.height = photoHeight;


								imageView.setLayoutParams(layoutParams);


							}else if(status == 3){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");



								ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
								layoutParams.width = photoWidth;
								layoutParams.height = photoHeight;


								imageView.setLayoutParams(layoutParams);
							}else if(status == 4){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
								layoutParams.width = photoWidth;
								layoutParams.height = photoHeight;


								imageView.setLayoutParams(layoutParams);
							}


						}
					});



				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					ViewGroup.LayoutParams layoutParams = subscribeLogoImageView.getLayoutParams();
					layoutParams.width = photoWidth;
					layoutParams.height = photoHeight;


					subscribeLogoImageView.setLayoutParams(layoutParams);

					//取消异步加载等待，立刻显示默认的图片
					imageManager.cacheResourceImage(new ImageWrapper(viewHolder.subscribeLogoImageView), R.drawable.idol_photo_loading_default_black40);
				}
			}else{
				// Reached when the cover is null, empty, or the word "null" in any letter case;
				// the view still gets the thumbnail size so empty rows line up with loaded ones.
				Logger.LOG(TAG, ">>>>>>++++++cover == null>>>>>>");
				ViewGroup.LayoutParams layoutParams = subscribeLogoImageView.getLayoutParams();
				layoutParams.width = photoWidth;
				layoutParams.height = photoHeight;


				subscribeLogoImageView.setLayoutParams(layoutParams);

				//取消异步加载等待，立刻显示默认的图片
				imageManager.cacheResourceImage(new ImageWrapper(viewHolder.subscribeLogoImageView), R.drawable.idol_photo_loading_default_black40);
			}





			//设置名称
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				// Same emptiness test as for the cover; the visibility is reset explicitly because
				// a recycled row may have been hidden earlier.
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");

				subscribeNameTextView.setText(title);
				subscribeNameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				// INVISIBLE keeps the text's space in the layout, so a row without a title keeps
				// the same height.
				subscribeNameTextView.setVisibility(View.INVISIBLE);
			}



		}

		// For type 0 this is the bound row, either freshly inflated or recycled.
		return convertView;
	}


	/*
	 * 订阅项的viewHolder
	 */
	public static class MainTypeIdolsubscribeDetailViewHolder {

		/**
		 * Filled once when a row is inflated; getView later reads back only the logo and name
		 * views to bind each item.
		 */
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout subscribeRelativeLayout;
		ImageView subscribeLogoImageView;
		TextView subscribeNameTextView;


	}

}
