/*
 * Adapter that turns each IdolsubscribewithIdol into one list row: a star logo and name on top
 * and, below them, a nested grid of that item's Idolsubscribe entries. getView reuses rows through
 * a holder kept in the row view's tag. It loads the logo through the shared ImageManager, passing
 * along the isBusy flag that callers toggle with setBusy. The grid gets a freshly built child
 * adapter only when the item's notify flag is 0. The constructor reads the display's density,
 * width and height, but the shown code only logs them.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public class MainFragmentMainsubscribeIdolDefaultListAdapter extends BaseAdapter {
    private static final String TAG = "MainFragmentMainsubscribeIdolDefaultListAdapter";
	private Context context;
	/**
	 * Starts as an empty list but is replaced by the constructor argument, so it may be null;
	 * getCount, getItem and getItemViewType all check for that.
	 */
	private ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = new ArrayList<IdolsubscribewithIdol>();
	private ImageManager imageManager;
	/**
	 * Read on every getView call and handed to the image loader's load call; it changes only
	 * through setBusy.
	 */
	private boolean isBusy;
	/**
	 * Filled once in the constructor from the default display; no other shown code reads these
	 * three fields.
	 */
	private float density = 0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	
	public MainFragmentMainsubscribeIdolDefaultListAdapter(Context context, ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList){
		super();
		this.context = context;
		this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
		// The loader comes from the application, so every adapter built this way shares the same
		// instance unless setImageManager replaces it.
		imageManager = IdolApplication.getImageLoader();
		Display currentDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		currentDisplay.getMetrics(dm);
		density = dm.density;
		deviceWidth = currentDisplay.getWidth();
		deviceHeight = currentDisplay.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no row views.
		if (idolsubscribewithIdolArrayList != null) {
			return idolsubscribewithIdolArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		
		// Positions at or past the end give null instead of throwing; negative positions are not
		// checked.
		if (idolsubscribewithIdolArrayList != null && position < idolsubscribewithIdolArrayList.size()) {
			return idolsubscribewithIdolArrayList.get(position);
		}
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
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

	/**
	 * Only swaps the reference; getCount reads it directly, so the caller must still call
	 * notifyDataSetChanged for the new rows to show.
	 */
	public void setIdolsubscribewithIdolArrayList(ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList) {
		this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
	}

	public ImageManager getImageManager() {
		return imageManager;
	}

	public void setImageManager(ImageManager imageManager) {
		this.imageManager = imageManager;
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The row type comes from the item's own getItemType value; positions out of range fall
		// back to BaseAdapter's default.
		if (idolsubscribewithIdolArrayList != null && position < idolsubscribewithIdolArrayList.size()) {
			return idolsubscribewithIdolArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		final MainTypeIdolsubscribeViewHolder mainTypeIdolsubscribeViewHolder;
		

		// Unlike getItem, this reads the list without checks, so it needs a non-null list and a
		// position below getCount.
		IdolsubscribewithIdol idolsubscribewithIdol = idolsubscribewithIdolArrayList.get(position);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribewithIdol ==" + idolsubscribewithIdol);
		
		int idolsubscribeallOn = idolsubscribewithIdol.getIdolsubscribeallOn();
		int notifyAdapterDatasetChanged = idolsubscribewithIdol.getNeedNotifyAdapterDatasetChanged();
		StarInfoListItem starInfoListItem = idolsubscribewithIdol.getStarinfo();
		Idolsubscribe[] idolsubscribeList = idolsubscribewithIdol.getList();
		
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribeallOn ==" + idolsubscribeallOn);
		Logger.LOG(TAG, ">>>>>>++++++notifyAdapterDatasetChanged ==" + notifyAdapterDatasetChanged);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList ==" + idolsubscribeList);
		
		int itemType=0;
		// Only type 0 fills in a row; for any other value the switch does nothing and the
		// passed-in convertView is returned unchanged.
		itemType = this.getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemType);

		switch (itemType) {
			// main type item
			case 0:
				
				Logger.LOG(TAG, ">>>>>>++++++++++++TYPE_MAIN_TYPE>>>>>>");
				if (view == null) {
	
					// Inflated without a parent, so the holder below is the only link between the
					// row and its child views.
					view = LayoutInflater.from(context).inflate(R.layout.idol_button_subscribe_default_dialog_idol_list_item, null);
					
					mainTypeIdolsubscribeViewHolder = new MainTypeIdolsubscribeViewHolder();
					
					mainTypeIdolsubscribeViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
					mainTypeIdolsubscribeViewHolder.idolRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol);
					mainTypeIdolsubscribeViewHolder.idolLogoImageView = (ImageView) view.findViewById(R.id.imgv_idol_logo);
					mainTypeIdolsubscribeViewHolder.idolLogoTextView = (TextView) view.findViewById(R.id.tv_idol_name);
					
					mainTypeIdolsubscribeViewHolder.gridviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_gridview);
					mainTypeIdolsubscribeViewHolder.gridViewInScrollView = (GridViewInScrollView) view.findViewById(R.id.gridview);
					
					// The holder rides on the row view, so a recycled convertView skips the
					// findViewById lookups.
					view.setTag(mainTypeIdolsubscribeViewHolder);
					
				}else{
					
					// Assumes every recycled view was built by this adapter and carries a
					// MainTypeIdolsubscribeViewHolder tag.
					mainTypeIdolsubscribeViewHolder = (MainTypeIdolsubscribeViewHolder) view.getTag();
	
				}
		
				// 显示明星logo.
				if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img != null>>>>>>");
					final String photoUrl = starInfoListItem.getLogo_img();
					Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						// The same drawable serves as both the placeholder while loading and the
						// image shown if loading fails.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);			
						ImageTag tag = imageTagFactory.build(photoUrl, context);
						// The ImageTag goes on the ImageView before load, because the loader and
						// the callback below both read the URL back from the view's tag.
						mainTypeIdolsubscribeViewHolder.idolLogoImageView.setTag(tag);
						imageManager.getLoader().load(mainTypeIdolsubscribeViewHolder.idolLogoImageView, isBusy(), new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status); 
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								// Each status branch only logs; the callback does not change the
								// view.
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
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
					// With no usable logo URL, the default drawable is set directly, so a recycled
					// row does not keep showing the previous star's logo.
					imageManager.cacheResourceImage(new ImageWrapper(mainTypeIdolsubscribeViewHolder.idolLogoImageView), R.drawable.idol_photo_loading_default_black40);
				}
				// 显示明星名称.
				if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
					  Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getName != null>>>>>>");
					  mainTypeIdolsubscribeViewHolder.idolLogoTextView.setText(starInfoListItem.getName());
					  mainTypeIdolsubscribeViewHolder.idolLogoTextView.setVisibility(View.VISIBLE);
				} else {
					  Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getName == null>>>>>>");
					  // INVISIBLE rather than GONE keeps the name's space, so rows without a name
					  // keep the same layout.
					  mainTypeIdolsubscribeViewHolder.idolLogoTextView.setVisibility(View.INVISIBLE);
				}
		  
				// The grid is rebuilt only when the flag is 0; for any other value the grid keeps
				// whatever adapter it already has.
				if (notifyAdapterDatasetChanged == 0) {
					Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
					idolsubscribewithIdol.setNeedNotifyAdapterDatasetChanged(notifyAdapterDatasetChanged);
					mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setHaveScrollbar(false);
					// A zero cache color hint and a transparent ColorDrawable selector stop the
					// grid from drawing its own background or a pressed highlight.
					mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setCacheColorHint(0);  		 
					mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(0)); 
		
					// Copies the array into a list for the child adapter; a null or empty array
					// gives an empty list, and therefore an empty grid.
					ArrayList<Idolsubscribe> list = new ArrayList<Idolsubscribe>();
					if (idolsubscribeList!= null && idolsubscribeList.length > 0) {
						Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList != null>>>>>>");
						for (int j = 0; j < idolsubscribeList.length; j++) {
							list.add(idolsubscribeList[j]);
						}
					} else {
						Logger.LOG(TAG,">>>>>>++++++idolsubscribeList == null>>>>>>");
					}	
					
					MainFragmentMainsubscribeIdolDefaultListIdolAdapter idolsubscribeAdapter = new MainFragmentMainsubscribeIdolDefaultListIdolAdapter(context, list);
					mainTypeIdolsubscribeViewHolder.gridViewInScrollView.setAdapter(idolsubscribeAdapter);
					// The same list is set again after construction, then notifyDataSetChanged
					// makes the grid redraw from it.
					idolsubscribeAdapter.setIdolsubscribeArrayList(list);
					idolsubscribeAdapter.notifyDataSetChanged();
					
				}else{
					Logger.LOG(TAG, ">>>>++++++++~notifyAdapterDatasetChanged>>>>>>");
				}		

				break;

				
		}
		
		
		
		
		return view;
	}

	
	
	/**
	 * Holds the row's child views so that getView can find them again from the row's tag; only the
	 * logo image, the name text and the grid are used after setup.
	 */
	public static class MainTypeIdolsubscribeViewHolder {
		// RelativeLayout,Imageview,TextView,LinearLayout
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout idolRelativeLayout;
		ImageView idolLogoImageView;
		TextView idolLogoTextView;
		LinearLayout gridviewLinearLayout;
		GridViewInScrollView gridViewInScrollView;
	}

}
