/*
 * Feeds a grid of star tiles, one per StarInfoListItem, each showing a logo image and a name. The
 * tile whose sid matches currentstarid shows its background image and the alternate name label.
 * Every other tile shows the plain name. Tapping any tile sends a broadcast with that tile's sid
 * and name. The setters only store values, so a caller must call notifyDataSetChanged afterwards
 * for the tiles to redraw.
 */
package com.ixrivex.android.activity.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolSearchVideosActivityActionbarGridViewAdapter extends BaseAdapter {

	private static final String TAG = "IdolSearchVideosActivityActionbarGridViewAdapter";
	private Context context;
	/**
	 * Id of the selected star, compared case-insensitively with each item's sid in text form; null
	 * means no tile is marked.
	 */
	private String currentstarid= null;
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	private ImageManager imageManager;
	/**
	 * Starts false and changes only through setBusy; its value is passed to the image loader on
	 * every load call.
	 */
	private boolean busy = false;
	public IdolSearchVideosActivityActionbarGridViewAdapter(Context context, ArrayList<StarInfoListItem> starInfoListItemArrayList, String currentstarid){
		this.context = context;
		this.currentstarid = currentstarid;
		this.starInfoListItemArrayList = starInfoListItemArrayList;
		// The application's shared image loader, reused for every tile.
		imageManager = IdolApplication.getImageLoader();
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}


	public String getCurrentstarid() {
		return currentstarid;
	}

	public void setCurrentstarid(String currentstarid) {
		this.currentstarid = currentstarid;
	}

	
	public ArrayList<StarInfoListItem> getStarInfoListItemArrayList() {
		return starInfoListItemArrayList;
	}

	/**
	 * Only swaps the reference; the grid keeps showing the old rows until notifyDataSetChanged is
	 * called.
	 */
	public void setStarInfoListItemArrayList(ArrayList<StarInfoListItem> starInfoListItemArrayList) {
		this.starInfoListItemArrayList = starInfoListItemArrayList;
	}

	@Override
	public int getCount() {
		// A null list yields an empty grid.
		if(starInfoListItemArrayList != null){
			return starInfoListItemArrayList.size();
		}
		
		return 0;
	}

	@Override
	public StarInfoListItem getItem(int position) {
		// Only a null list gives null; an out-of-range position throws from ArrayList.get.
		if(starInfoListItemArrayList != null){
			return starInfoListItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public int getViewTypeCount() {
		// ListView keeps one recycle pool per type, so every item's getItemType must fall in 0..2.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Positions past the end fall back to BaseAdapter's default type 0.
		if (starInfoListItemArrayList!= null && position < starInfoListItemArrayList.size()) {
			return starInfoListItemArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdolFollowViewHolder holder = null;
		// Read without a null check, so the list must be non-null whenever the grid asks for a
		// view.
		StarInfoListItem starInfoListItem = starInfoListItemArrayList.get(position);
		starInfoListItem.getDongtai_img();
		starInfoListItem.getFull_img();
		starInfoListItem.getGif_img();
		String logo_img = starInfoListItem.getLogo_img();
		final String name = starInfoListItem.getName();
		starInfoListItem.getScreen_name();
		starInfoListItem.getWeibo_id();
		starInfoListItem.getModule();
		starInfoListItem.getList();
		final int sid = starInfoListItem.getSid();
	
		int itemViewType  = getItemViewType(position);
		 // Only type 0 tiles are built; for any other type the incoming convertView is returned as
		 // it came.
		 switch(itemViewType){
		 		case 0:
		 			// A new tile is inflated once and its child views are cached in a holder on
		 			// the tag; a recycled tile reuses that holder.
		 			if(convertView == null){
						convertView  = LayoutInflater.from(context).inflate(R.layout.idol_search_videos_main_pulltorefresh_gridview_item, null);
						holder = new IdolFollowViewHolder();
						holder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
						holder.userHeadImageView = (ImageView)convertView.findViewById(R.id.imgv_userhead);
						holder.userHeadBgImageView = (ImageView)convertView.findViewById(R.id.imgv_userhead_bg);
						holder.userNameRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_username);
						holder.userNameTextView = (TextView)convertView.findViewById(R.id.tv_username);
						holder.userNameOnTextView = (TextView)convertView.findViewById(R.id.tv_username_on);

						convertView.setTag(holder);
					}else{
						holder = (IdolFollowViewHolder) convertView.getTag();	
					}

					// Rebound on every call so that a recycled tile broadcasts its current row's
					// sid and name, not those of the row it last showed.
					holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							Intent intent = new Intent();
							intent.setAction("idol_search_video_change_idol");
							Bundle bundle = new Bundle();
							// The int sid is sent as text, so sid 12 becomes "12".
							bundle.putString("starid", ""+sid);
							bundle.putString("starName", name);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
					});
					
					// A null or empty logo, or the literal "null" in any case, takes the
					// default-drawable branch.
					if(logo_img != null && !logo_img.equalsIgnoreCase("") && !logo_img.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++logo_img != null>>>>");
						Logger.LOG(TAG, ">>>>>>++++++logo_img =="+logo_img);
						// The same drawable serves as the loading placeholder and as the error
						// image.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.ic_navbar_actionbar_idol_item_default);
						imageTagFactory.setErrorImageId(R.drawable.ic_navbar_actionbar_idol_item_default);
						holder.userHeadImageView.setTag(imageTagFactory.build(logo_img, context));
						imageManager.getLoader().load(holder.userHeadImageView, isBusy());
					}else{
						Logger.LOG(TAG, ">>>>>>++++++logo_img == null>>>>");
						// With no usable logo URL, the default drawable goes through the image
						// manager's resource cache instead.
						imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.ic_navbar_actionbar_idol_item_default);
					}
					// For example, currentstarid "12" and sid 12 match, so this tile's background
					// image becomes visible.
					if(currentstarid != null && currentstarid.equalsIgnoreCase(""+sid)){
						Logger.LOG(TAG, ">>>>>>++++++userHeadBgImageView currentstarid != sid++++++");
						holder.userHeadBgImageView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++userHeadBgImageView currentstarid == sid++++++");
						holder.userHeadBgImageView.setVisibility(View.INVISIBLE);
					}
					// Both labels get the same text, and the selection test picks which one shows.
					// An unusable name hides both labels.
					if(name != null && !name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null")){
						holder.userNameTextView.setText(name);
			            holder.userNameOnTextView.setText(name);	
			            
			            if(currentstarid != null && currentstarid.equalsIgnoreCase(""+sid)){
							Logger.LOG(TAG, ">>>>>>++++++userNameTextView currentstarid != sid++++++");
			            	holder.userNameTextView.setVisibility(View.INVISIBLE);
							holder.userNameOnTextView.setVisibility(View.VISIBLE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userNameTextView currentstarid == sid++++++");
							holder.userNameTextView.setVisibility(View.VISIBLE);
				            holder.userNameOnTextView.setVisibility(View.INVISIBLE);
						}
			            
					}else{
						holder.userNameTextView.setVisibility(View.INVISIBLE);
						holder.userNameOnTextView.setVisibility(View.INVISIBLE);
					}
		 	}
		
		 
		 
		return convertView;
	}

	class IdolFollowViewHolder {
		LinearLayout rootViewLinearLayout;
		ImageView userHeadImageView;
		ImageView userHeadBgImageView;
		RelativeLayout userNameRelativeLayout;
		TextView userNameTextView;
		TextView userNameOnTextView;

	}
	
}
