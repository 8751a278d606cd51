/*
 * Adapter for a list with one row per IdolsubscribewithIdol entry. Each row shows a star's logo
 * and name, an on/off pair of layouts for subscribing to everything of that star, and a nested
 * grid built from the entry's Idolsubscribe array. Tapping the pair writes 1 or 0 into the entry's
 * idolsubscribeallOn and broadcasts the entry, so the list model and any receiver see the same
 * state. The isBusy flag, set by the caller through setBusy, goes to the image loader on every
 * logo load.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class MainFragmentMainsubscribeIdolNewListAdapter extends BaseAdapter {
	
	/**
	 * Tag for every Logger call in this adapter.
	 */
	private static final String TAG = "MainFragmentMainsubscribeIdolNewListAdapter";
	private Context context;
	/**
	 * Screen density and pixel size of the default display, read once in the constructor; the
	 * shown code only logs them.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * The constructor and setter replace this starting empty list with the caller's list, which
	 * may be null; getCount and getItem treat null as no rows.
	 */
	private ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = new ArrayList<IdolsubscribewithIdol>();

	/**
	 * Comes from IdolApplication.getImageLoader() unless setImageManager replaces it; used for
	 * both URL loads and the fallback drawable.
	 */
	private ImageManager imageManager;
	/**
	 * Passed unchanged as the busy argument of each logo load in getView.
	 */
	private boolean isBusy;

	/**
	 * Keeps a reference to the caller's list rather than a copy, so later changes to that list
	 * show up once the list view re-reads this adapter.
	 */
	public MainFragmentMainsubscribeIdolNewListAdapter(Context context,
			ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList) {
		super();
		this.context = context;
		this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
		this.imageManager = IdolApplication.getImageLoader();

		// getWidth and getHeight return the display size in pixels; density is taken from the
		// filled DisplayMetrics.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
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
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<IdolsubscribewithIdol> getIdolsubscribewithIdolArrayList() {
		return idolsubscribewithIdolArrayList;
	}

	public void setIdolsubscribewithIdolArrayList(
			ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList) {
		this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
	}

	public ImageManager getImageManager() {
		return imageManager;
	}

	public void setImageManager(ImageManager imageManager) {
		this.imageManager = imageManager;
	}

	/**
	 * A null list counts as zero rows.
	 */
	@Override
	public int getCount() {
		int count = 0;

		if (idolsubscribewithIdolArrayList != null) {
			count = idolsubscribewithIdolArrayList.size();
		}
		return count;

	}

	/**
	 * Returns null when the list is null or the position is at or past its end, e.g. position 3 of
	 * a 3-entry list.
	 */
	@Override
	public Object getItem(int item) {

		Object obj = null;
		if (idolsubscribewithIdolArrayList != null
				&& item < idolsubscribewithIdolArrayList.size()) {
			obj = idolsubscribewithIdolArrayList.get(item);
		}
		return obj;

	}

	/**
	 * The position serves as the row id.
	 */
	@Override
	public long getItemId(int id) {
		return id;
	}

	/**
	 * Reports a single view type; getView fills a row only when the entry's item type is 0.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * The type comes from the entry's getItemType; without a list entry it stays BaseAdapter's
	 * default of 0.
	 */
	@Override
	public int getItemViewType(int position) {
		int ret = super.getItemViewType(position);
		if (idolsubscribewithIdolArrayList != null
				&& position < idolsubscribewithIdolArrayList.size()) {
			IdolsubscribewithIdol obj = idolsubscribewithIdolArrayList
					.get(position);
			ret = obj.getItemType();
		} else {
			ret = super.getItemViewType(position);
		}
		return ret;
	}

	/**
	 * Holds the views found once per inflated row; it is stored as the row's tag so a recycled row
	 * skips findViewById.
	 */
	public static class MainTypeIdolsubscribeViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout idolRelativeLayout;
		ImageView idolLogoImageView;
		TextView idolLogoTextView;
		LinearLayout gridviewLinearLayout;
		GridViewInScrollView gridViewInScrollView;
		
		RelativeLayout idolstateRelativeLayout;
        RelativeLayout idolstateOnRelativeLayout;
        RelativeLayout idolstateOffRelativeLayout;
	}

	/**
	 * Reads the entry and its star info, subscription array and rebuild flag, then binds them only
	 * for item type 0. For any other type the incoming view, which may be null, is returned
	 * untouched.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {

		final IdolsubscribewithIdol idolsubscribewithIdol = idolsubscribewithIdolArrayList.get(position);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribewithIdol ==" + idolsubscribewithIdol);
		
		int idolsubscribeallOn = idolsubscribewithIdol.getIdolsubscribeallOn();
		int notifyAdapterDatasetChanged = idolsubscribewithIdol.getNeedNotifyAdapterDatasetChanged();
		
		StarInfoListItem starInfoListItem =  idolsubscribewithIdol.getStarinfo();
		
		Idolsubscribe[] idolsubscribeList = idolsubscribewithIdol.getList();
		
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribeallOn ==" + idolsubscribeallOn);
		Logger.LOG(TAG, ">>>>>>++++++notifyAdapterDatasetChanged ==" + notifyAdapterDatasetChanged);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList ==" + idolsubscribeList);

		MainTypeIdolsubscribeViewHolder mainTypeIdolsubscribeViewHolder;
		
		// Goes through getItemViewType, so the entry's own item type picks the branch.
		int itemViewType = this.getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		
		if (itemViewType == 0) {
			Logger.LOG(TAG, ">>>>>>++++++++++++TYPE_MAIN_TYPE>>>>>>");
			// A new row is inflated with no parent and its holder filled; a recycled row brings
			// its holder in its tag.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.idol_button_subscribe_default_new_dialog_idol_list_item, null);
				

				mainTypeIdolsubscribeViewHolder = new MainTypeIdolsubscribeViewHolder();
				mainTypeIdolsubscribeViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_root_view);
				mainTypeIdolsubscribeViewHolder.idolRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_idol);
				mainTypeIdolsubscribeViewHolder.idolLogoImageView = (ImageView) view.findViewById(R.id.imgv_idol_logo);
				mainTypeIdolsubscribeViewHolder.idolLogoTextView = (TextView) view.findViewById(R.id.tv_idol_name);
				mainTypeIdolsubscribeViewHolder.gridviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_gridview);
				mainTypeIdolsubscribeViewHolder.gridViewInScrollView = (GridViewInScrollView) view.findViewById(R.id.gridview);
				
				mainTypeIdolsubscribeViewHolder.idolstateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_state);
				mainTypeIdolsubscribeViewHolder.idolstateOnRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_state_on);
				mainTypeIdolsubscribeViewHolder.idolstateOffRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_state_off);

				
				// Cache the viewHolder on the root view so we can retrieve it
				// later on
				view.setTag(mainTypeIdolsubscribeViewHolder);
			} else {
				mainTypeIdolsubscribeViewHolder = (MainTypeIdolsubscribeViewHolder) view.getTag();
			}
			
			// Final copies let both anonymous click listeners capture the two state layouts.
			final RelativeLayout idolstateOnRelativeLayout = mainTypeIdolsubscribeViewHolder.idolstateOnRelativeLayout;
			final RelativeLayout idolstateOffRelativeLayout = mainTypeIdolsubscribeViewHolder.idolstateOffRelativeLayout;
           
            // Listeners are set again on every bind so they capture this position's entry, not the
            // entry a recycled row showed before.
            mainTypeIdolsubscribeViewHolder.idolstateOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++idolstateOnRelativeLayout onClick>>>>>>");
					idolstateOnRelativeLayout.setVisibility(View.INVISIBLE);
					idolstateOffRelativeLayout.setVisibility(View.VISIBLE);
					// Writing 0 into the list entry makes a later rebind of this row show the off
					// state.
					idolsubscribewithIdol.setIdolsubscribeallOn(0);
					Intent intent = new Intent();
					// The entry travels as a Parcelable under the key idolsubscribewithIdol and is
					// sent through the application context.
					intent.setAction("idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_all");
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolsubscribewithIdol", idolsubscribewithIdol);
				
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);				
				}
            });
            // Mirror of the listener above: shows the on layout, stores 1 and broadcasts the add
            // action.
            mainTypeIdolsubscribeViewHolder.idolstateOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++idolstateOffRelativeLayout onClick>>>>>>");
					idolstateOnRelativeLayout.setVisibility(View.VISIBLE);
					idolstateOffRelativeLayout.setVisibility(View.INVISIBLE);
					idolsubscribewithIdol.setIdolsubscribeallOn(1);
					Intent intent = new Intent();
					intent.setAction("idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_all");
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolsubscribewithIdol", idolsubscribewithIdol);
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);	
				}
            });
            
            // Visibility is set from the model on each bind because a recycled row still shows
            // whatever state its last entry had.
            if(idolsubscribewithIdol != null && idolsubscribewithIdol.getIdolsubscribeallOn() == 1) {
            	Logger.LOG(TAG, ">>>>>>++++++idolsubscribewithIdol.getIdolsubscribeallOn == 1>>>>>>");
				idolstateOnRelativeLayout.setVisibility(View.VISIBLE);
				idolstateOffRelativeLayout.setVisibility(View.INVISIBLE);		
            } else {
            	Logger.LOG(TAG, ">>>>>>++++++idolsubscribewithIdol.getIdolsubscribeallOff == 1>>>>>>");
            	idolstateOnRelativeLayout.setVisibility(View.INVISIBLE);
				idolstateOffRelativeLayout.setVisibility(View.VISIBLE);
            }
            
            //photo
			if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img != null>>>>>>");
				
				String photoUrl = starInfoListItem.getLogo_img();
				Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

					// The same drawable serves as loading and error image.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTagObj = imageTagFactory.build(photoUrl, context);
					// The tag is set before the load so the callback can read the URL back from
					// the view.
					mainTypeIdolsubscribeViewHolder.idolLogoImageView.setTag(imageTagObj);
		    		// The callback only logs the status codes 1 to 4; it does not change the view.
		    		imageManager.getLoader().load(mainTypeIdolsubscribeViewHolder.idolLogoImageView, isBusy(), new OnImageLoadedListener()	{
			            @Override
			            public void onImageLoaded(ImageView imageView, int status) {
			            	Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
		    				ImageTag imageTag = (ImageTag)imageView.getTag();
		    				Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
			            	if(status == 1) {
			        			Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
			        		} else if(status == 2) {
			        			Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
			        		} else if(status == 3) {
			        			Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
			        		} else if(status == 4) {
			        			Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
			        		}
			            }
		        	});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");

					imageManager.cacheResourceImage(new ImageWrapper(mainTypeIdolsubscribeViewHolder.idolLogoImageView), R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img == null>>>>>>");
				
				// Without a usable logo URL the loading drawable goes through cacheResourceImage,
				// so the row is not left to the previous star's logo.
				imageManager.cacheResourceImage(new ImageWrapper(mainTypeIdolsubscribeViewHolder.idolLogoImageView), R.drawable.idol_photo_loading_default_black40);
			}
            
			
			// name
			if (starInfoListItem != null && starInfoListItem.getName() != null
					&& !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getName != null>>>>>>");
				mainTypeIdolsubscribeViewHolder.idolLogoTextView
						.setText(starInfoListItem.getName());
				mainTypeIdolsubscribeViewHolder.idolLogoTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getName == null>>>>>>");
				// INVISIBLE rather than GONE keeps the name's space in the layout.
				mainTypeIdolsubscribeViewHolder.idolLogoTextView.setVisibility(View.INVISIBLE);
			}

			// idolsubscribeList
			// gridview
			if(notifyAdapterDatasetChanged == 0) {
				Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
				idolsubscribewithIdol.setNeedNotifyAdapterDatasetChanged(notifyAdapterDatasetChanged);
				// Transparent cache hint and selector also stop a colored highlight on touched
				// cells.
				mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setCacheColorHint(Color.TRANSPARENT);//去除点击后的黑色背景
				mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				// The array is copied into a fresh list; a null or empty array gives an empty
				// list, so the grid shows no cells.
				ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
				if (idolsubscribeList != null && idolsubscribeList.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList != null>>>>>>");
					for (int i = 0; i < idolsubscribeList.length; i++) {
						idolsubscribeArrayList.add(idolsubscribeList[i]);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList == null>>>>>>");
				}
				
				// A new child adapter is made on every rebuild, given the entry and the copied
				// list, then handed the same list again before the refresh.
				MainFragmentMainsubscribeIdolNewListIdolAdapter mainFragmentMainsubscribeIdolNewListIdolAdapter = new MainFragmentMainsubscribeIdolNewListIdolAdapter(context, idolsubscribewithIdol, idolsubscribeArrayList);
				mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setAdapter(mainFragmentMainsubscribeIdolNewListIdolAdapter);
				mainFragmentMainsubscribeIdolNewListIdolAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
				mainFragmentMainsubscribeIdolNewListIdolAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG(TAG, ">>>>++++++++~notifyAdapterDatasetChanged>>>>>>");
			}
			

		}
		// For type 0 this is the bound row, whether newly inflated or recycled.
		return view;
	}

}
