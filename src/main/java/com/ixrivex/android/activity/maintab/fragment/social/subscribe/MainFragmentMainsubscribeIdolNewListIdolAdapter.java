/*
 * Adapter that shows subscription items as rows, each with a square cover image, a title and a
 * follow-state marker, and lets a tap on a row toggle that item's follow state. The constructor
 * turns screen density into one pixel size for the cover, and getView applies that size both
 * directly and from the image loader's callback. A tap changes the row's Idolsubscribe, copies the
 * new state onto the matching entries of the shared IdolsubscribewithIdol list, and sends an
 * app-wide broadcast. The list, the shared container and the ImageManager can each be swapped
 * through setters, and the next getView call uses whatever they then hold.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainsubscribeIdolNewListIdolAdapter extends BaseAdapter {
	
	private static final String TAG = "MainFragmentMainsubscribeIdolNewListIdolAdapter";
	private Context context = null;
	/**
	 * Container whose list is updated on each tap and sent as a parcelable extra in the broadcast;
	 * it may be null, in which case taps still update the row and still broadcast.
	 */
	private IdolsubscribewithIdol idolsubscribewithIdol = null;
	/**
	 * Backing rows for getCount, getItem and getView; the constructor replaces this empty list
	 * with the caller's list, which may be null.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	private ImageManager imageManager;
	/**
	 * Passed to the image loader on every bind.
	 */
	private boolean isBusy;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Cover edge in pixels, fixed once in the constructor; photoHeight equals it so the cover is
	 * square.
	 */
	private int photoWidth;
	private int photoHeight;

	
	public MainFragmentMainsubscribeIdolNewListIdolAdapter(Context context,
			IdolsubscribewithIdol idolsubscribewithIdol,ArrayList<Idolsubscribe> idolsubscribeArrayList) {
		this.context = context;
		this.idolsubscribewithIdol = idolsubscribewithIdol;
		this.idolsubscribeArrayList = idolsubscribeArrayList;
		imageManager = IdolApplication.getImageLoader();	
		
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		
		density  = dm.density;// 屏幕密度（0.75 / 1.0 / 1.5）
		deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）

		
		
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		
		
		
		
		//photoWidth
		int switcherWidth = 300;
		
		// Converts the 300 dp width to pixels, e.g. density 1.5 gives 450.
		switcherWidth = (int) (switcherWidth * density);
		
		int switcherImageHorizontalSpace = 8;
		
		// Five 8 dp gaps, 40 dp, which at density 1.5 becomes 60 px on the next scaling.
		int totalSwitcherImageHorizontalSpace = (switcherImageHorizontalSpace * 5);
		
		totalSwitcherImageHorizontalSpace = (int) (totalSwitcherImageHorizontalSpace * density);
		
		int switcherItemTotalWidth = switcherWidth - totalSwitcherImageHorizontalSpace;
		
		// Integer division splits the rest over four images, e.g. (450 - 60) / 4 = 97 at density
		// 1.5, with the fraction dropped.
		photoWidth = switcherItemTotalWidth / 4;
		
		photoHeight = photoWidth;
		
		Logger.LOG(TAG, ">>>>>++++++photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>++++++photoHeight ==" + photoHeight);
		
		
	}
	
	
	
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Only affects covers bound after the call; rows already bound keep the flag they were given.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}



	public IdolsubscribewithIdol getIdolsubscribewithIdol() {
		return idolsubscribewithIdol;
	}



	/**
	 * Replacing the container changes which object later taps update and broadcast.
	 */
	public void setIdolsubscribewithIdol(IdolsubscribewithIdol idolsubscribewithIdol) {
		this.idolsubscribewithIdol = idolsubscribewithIdol;
	}



	public ArrayList<Idolsubscribe> getIdolsubscribeArrayList() {
		return idolsubscribeArrayList;
	}



	/**
	 * Passing null makes getCount return 0 and getItem return null.
	 */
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
		
		// A null list counts as empty rather than failing.
		if(idolsubscribeArrayList != null)
		{
			return idolsubscribeArrayList.size();
		}
		else
		{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		if(idolsubscribeArrayList != null && position < idolsubscribeArrayList.size())
		{
			return idolsubscribeArrayList.get(position);
		}
		else
		{
			return null;
		}
		
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change when the list is reordered.
		return position;
	}
	
	
	/**
	 * Uses the item's own type value; only type 0 is bound by getView.
	 */
	public int getItemViewType(int position) {
		if(idolsubscribeArrayList != null && position < idolsubscribeArrayList.size())
		{
			return idolsubscribeArrayList.get(position).getItemType();
		}
		else
		{
			return super.getItemViewType(position);
		}
	}

	public int getViewTypeCount() {
		return 1;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Reads the list directly with no null or range check, so it relies on the list agreeing
		// with getCount.
		Idolsubscribe idolsubscribe = idolsubscribeArrayList.get(position);
		
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribe ==" + idolsubscribe);
	
		
		// Captured at bind time and used later as the broadcast's subscribeid.
		String _id = idolsubscribe.get_id();
		idolsubscribe.getStarinfo();
		final String title = idolsubscribe.getTitle();
		final String cover = idolsubscribe.getCover();
		idolsubscribe.getDesc();
		idolsubscribe.getFeedLogstate();
		
		// Snapshot used only to set the marker's initial visibility; the click handler reads the
		// live value instead.
		int follow_state_new_default = idolsubscribe.getFollow_state_new_default();
		
		idolsubscribe.getStatus();
		idolsubscribe.describeContents();
		idolsubscribe.getFollow_num();
		idolsubscribe.getMessage_num();
		
		
		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		
		
		// Rows of any other type get no inflation or binding, and convertView is returned as it
		// came in.
		if(itemViewType == 0)
		{
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MAIN_TYPE_MAIN>>>>>>");
			MainTypeIdolsubscribeDetailViewHolder holder = null;
			
			// A new row is inflated and its child views are looked up once, then stored in the
			// row's tag.
			if (convertView == null)
			{
				convertView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.idol_button_subscribe_default_new_dialog_idol_detail_list_item,
								null);
				
				holder = new MainTypeIdolsubscribeDetailViewHolder();
				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
				holder.subscribeRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_subscribe);
				holder.subscribeLogoRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_subscribe_logo);
				holder.subscribeLogoImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_logo);
				holder.subscribeLogostateImageView = (ImageView)convertView.findViewById(R.id.imgv_subscribe_logo_state);
				holder.subscribeNameTextView = (TextView)convertView.findViewById(R.id.tv_subscribe_name);
				
				convertView.setTag(holder);
			}
			else
			{
				// A recycled row reuses the holder stored in its tag, so no lookups are needed.
				holder = (MainTypeIdolsubscribeDetailViewHolder) convertView.getTag();
			}
			
			
	    	// Held in a final local so the click listener can reach this row's marker.
	    	final ImageView subscribeLogostateImageView = holder.subscribeLogostateImageView;
	    	// A new listener replaces the old one on every bind, so a recycled row always toggles
	    	// the item it now shows.
	    	holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					// State 1 becomes 0 and 0 becomes 1; any other value leaves the item untouched
					// and sends nothing.
					if(idolsubscribe != null && idolsubscribe.getFollow_state_new_default() == 1 )
					{
						idolsubscribe.setFollow_state_new_default(0);
						
						
						subscribeLogostateImageView.setVisibility(View.INVISIBLE);
						
						// Keeps the shared container in step with the row before it is broadcast.
						if(MainFragmentMainsubscribeIdolNewListIdolAdapter.this.idolsubscribewithIdol != null)
						{
							Idolsubscribe[] idolsubscribeList = MainFragmentMainsubscribeIdolNewListIdolAdapter.this.idolsubscribewithIdol.getList();
							 for(int i = 0 ; i< idolsubscribeList.length ; i++)
							 {
								 Idolsubscribe item = idolsubscribeList[i];
	
								 // Matches by id ignoring case, so every entry with that id gets
								 // the new state, including duplicates.
								 if(item != null && item.get_id() != null && idolsubscribe != null && item.get_id().equalsIgnoreCase(idolsubscribe.get_id()))
								 {
									 item.setFollow_state_new_default(0);
								 }
							 }
						}
						
						
						// Cancel broadcast carrying the item id and the updated container, sent
						// through the application context.
						Intent intent = new Intent();
						intent.setAction("idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_single");
						
						Bundle bundle = new Bundle();
						
						bundle.putString("subscribeid", _id);
						bundle.putParcelable("idolsubscribewithIdol", MainFragmentMainsubscribeIdolNewListIdolAdapter.this.idolsubscribewithIdol);
						
						intent.putExtras(bundle);
						IdolApplication.getContext().sendBroadcast(intent);
					}
					else if(idolsubscribe != null && idolsubscribe.getFollow_state_new_default() == 0)
					{
						// Mirror of the branch above: marks the item followed, shows the marker,
						// updates the container and sends the add action.
						idolsubscribe.setFollow_state_new_default(1);
						
						subscribeLogostateImageView.setVisibility(View.VISIBLE);
	
						if(MainFragmentMainsubscribeIdolNewListIdolAdapter.this.idolsubscribewithIdol != null)
						{
							Idolsubscribe[] idolsubscribeList =MainFragmentMainsubscribeIdolNewListIdolAdapter.this.idolsubscribewithIdol.getList();
							 for(int i = 0 ; i< idolsubscribeList.length ; i++)
							 {
								 Idolsubscribe item = idolsubscribeList[i];
								 if(item != null && item.get_id() != null && idolsubscribe != null && item.get_id().equalsIgnoreCase(idolsubscribe.get_id()))
								 {
									 item.setFollow_state_new_default(1);
								 }
							 }
						}
						
						
						Intent intent = new Intent();
						intent.setAction("idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_single");
						
						Bundle bundle = new Bundle();
						
						bundle.putString("subscribeid", _id);
						bundle.putParcelable("idolsubscribewithIdol", MainFragmentMainsubscribeIdolNewListIdolAdapter.this.idolsubscribewithIdol);
						
						intent.putExtras(bundle);
						IdolApplication.getContext().sendBroadcast(intent);
					}
				}
			});
	    	
	    	final ImageView subscribeLogoImageView = holder.subscribeLogoImageView;
	    	
	    	// A null, empty or literal "null" cover, in any letter case, falls through to the
	    	// placeholder image.
	    	if(cover != null && !cover.equalsIgnoreCase("") && !cover.equalsIgnoreCase("null"))
			{
				Logger.LOG(TAG, ">>>>>>++++++cover != null>>>>>>");
				String photoUrl = cover;
				Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
				
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null"))
				{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					// The same placeholder drawable is used while loading and on error.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(
							photoUrl, context);
					// The callback reads this tag back as an ImageTag, so it has to be set before
					// load is called.
					holder.subscribeLogoImageView.setTag(imageTag);
					
					
					// The loader reports back through the listener, which sizes the cover there
					// instead of here.
					imageManager.getLoader().load(
							holder.subscribeLogoImageView, isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									
									Logger.LOG(TAG,
											">>>>>>++++++onImageLoaded status ==" + status);
									
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(
											TAG,
											">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
									
									// 1: default, 2: cached, 3: loaded, 4: load failed
									if(status == 1)
									{
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										
										// Each of the four statuses applies the same square size;
										// a status outside 1 to 4 leaves the size unchanged.
										ViewGroup.LayoutParams layoutParams = subscribeLogoImageView
												.getLayoutParams();

										layoutParams.width = photoWidth;
										layoutParams.height = photoHeight;
										subscribeLogoImageView.setLayoutParams(layoutParams);
	
									}
									else if(status == 2)
									{
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										
										ViewGroup.LayoutParams layoutParams = subscribeLogoImageView
												.getLayoutParams();

										layoutParams.width = photoWidth;
										layoutParams.height = photoHeight;
										subscribeLogoImageView.setLayoutParams(layoutParams);
	
									}
									else if(status == 3)
									{
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										
										ViewGroup.LayoutParams layoutParams = subscribeLogoImageView
												.getLayoutParams();

										layoutParams.width = photoWidth;
										layoutParams.height = photoHeight;
										subscribeLogoImageView.setLayoutParams(layoutParams);
	
									}
									else if(status == 4)
									{
										Logger.LOG(TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
										
										ViewGroup.LayoutParams layoutParams = subscribeLogoImageView
												.getLayoutParams();

										layoutParams.width = photoWidth;
										layoutParams.height = photoHeight;
										subscribeLogoImageView.setLayoutParams(layoutParams);
										
									}
								}

	
							});
					
				}
				else
				{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					
					final ViewGroup.LayoutParams layoutParams = subscribeLogoImageView
							.getLayoutParams();

					layoutParams.width = photoWidth;
					layoutParams.height = photoHeight;
					subscribeLogoImageView.setLayoutParams(layoutParams);
					
					ImageWrapper imageWrapper = new ImageWrapper(holder.subscribeLogoImageView);
					imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				}
				
			}
			else
			{
				// Sizes the view first so the placeholder shows at the same square size as a
				// loaded cover.
				Logger.LOG(TAG, ">>>>>>++++++cover == null>>>>>>");
				
				final ViewGroup.LayoutParams layoutParams = subscribeLogoImageView
						.getLayoutParams();

				layoutParams.width = photoWidth;
				layoutParams.height = photoHeight;
				subscribeLogoImageView.setLayoutParams(layoutParams);
				
				ImageWrapper imageWrapper = new ImageWrapper(holder.subscribeLogoImageView);
				imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
			}
	    	
	    	
	    	
	    	
	    	
	    	
			
			// INVISIBLE keeps the marker's space in the layout, so the row does not shift when it
			// toggles.
			if(follow_state_new_default == 1)
			{
				Logger.LOG(TAG, ">>>>>>++++++followState == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON>>>>>>");
				holder.subscribeLogostateImageView.setVisibility(View.VISIBLE);
				
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++followState == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF>>>>>>");
				holder.subscribeLogostateImageView.setVisibility(View.INVISIBLE);
			}
			
			
			// Same null, empty and "null" test as the cover; a hidden title keeps its space.
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null"))
			{
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
				
				holder.subscribeNameTextView.setText(title);
				holder.subscribeNameTextView.setVisibility(View.VISIBLE);
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				
				holder.subscribeNameTextView.setVisibility(View.INVISIBLE);
			}
		}
		
		
		
		// For type 0 this is the bound row; for other types it is the view passed in, which may be
		// null.
		return convertView;
	}
	
	/**
	 * Caches a row's child views; it is stored as the row's tag and read back when the row is
	 * reused.
	 */
	public static class MainTypeIdolsubscribeDetailViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout subscribeRelativeLayout;
		RelativeLayout subscribeLogoRelativeLayout;
		ImageView subscribeLogoImageView;
		ImageView subscribeLogostateImageView;
		TextView subscribeNameTextView;
		
		
	}

}
