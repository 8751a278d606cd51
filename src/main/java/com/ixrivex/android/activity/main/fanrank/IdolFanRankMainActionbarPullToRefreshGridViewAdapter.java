/*
 * Adapts a list of star items into grid cells: each item picks its own view type, and only type-0
 * items are built from a layout through a holder kept in the view tag. Binding loads the item's
 * logo through the shared image manager, passing the adapter's busy flag to the loader. It marks
 * the cell whose sid equals currentstarid with a background and an alternate name view. A tap on a
 * cell broadcasts the item's id, name, logo and open value. The list, busy flag and current id are
 * set from outside and read again on each bind.
 */
package com.ixrivex.android.activity.main.fanrank;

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

public class IdolFanRankMainActionbarPullToRefreshGridViewAdapter extends BaseAdapter {
	private static final String TAG = "IdolFanRankMainActionbarPullToRefreshGridViewAdapter";
	private Context context;
	/**
	 * Passed as the second argument to the loader's load call every time a logo is bound; callers
	 * switch it through setBusy.
	 */
	private boolean busy = false;
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	private ImageManager imageManager;
	
	/**
	 * Compared case-insensitively with each item's sid rendered as a decimal string; a match turns
	 * on the highlight background and the alternate name view for that cell.
	 */
	private String currentstarid;
	public IdolFanRankMainActionbarPullToRefreshGridViewAdapter(Context context, ArrayList<StarInfoListItem> starInfoListItemArrayList, String currentstarid) {
		this.context = context;
		this.currentstarid = currentstarid;
		// Only the reference is kept, so changes the caller makes to this list are read by later
		// getCount, getItem and getView calls.
		this.starInfoListItemArrayList = starInfoListItemArrayList;
		this.imageManager = IdolApplication.getImageLoader();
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

	public void setStarInfoListItemArrayList(ArrayList<StarInfoListItem> starInfoListItemArrayList) {
		this.starInfoListItemArrayList = starInfoListItemArrayList;
	}

	
	

	
	@Override
	public int getCount() {
		
		// A null list counts as zero items, so the grid shows nothing instead of failing.
		if(starInfoListItemArrayList != null){
			return starInfoListItemArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public StarInfoListItem getItem(int position) {
		
		if(starInfoListItemArrayList != null){
			return starInfoListItemArrayList.get(position);
		}else{
			return null;
		}	
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	

	@Override
	public int getViewTypeCount() {
		// getItemViewType returns each item's own getItemType, so those values have to stay within
		// 0 to 2 for BaseAdapter's view recycling.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		if(starInfoListItemArrayList != null && position < starInfoListItemArrayList.size())
		{
			return starInfoListItemArrayList.get(position).getItemType();
		}
		
		// A null list or a position past the end falls back to BaseAdapter's default type of 0.
		return super.getItemViewType(position);
	}

	
	/**
	 * Only type-0 items are inflated and filled in here; other types get back convertView as it
	 * was passed, or an empty view when none was passed.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The list is read here without a null or range check, so getView needs a non-null list
		// and a position inside it.
		StarInfoListItem starInfoListItem = starInfoListItemArrayList.get(position);
		
		String dongtai_img = starInfoListItem.getDongtai_img();
		
		String full_img = starInfoListItem.getFull_img();
		
		
		String gif_img = starInfoListItem.getGif_img();
		// Declared final so the click listener created below can capture this item's values.
		final String logo_img = starInfoListItem.getLogo_img();
		
		final int star_open = starInfoListItem.getOpen();
		final String name = starInfoListItem.getName();
		
		String screen_name = starInfoListItem.getScreen_name();
		String weibo_id = starInfoListItem.getWeibo_id();
		int[] module = starInfoListItem.getModule();
		int[] list = starInfoListItem.getList();
		final int sid = starInfoListItem.getSid();
		
		
		
		if(getItemViewType(position) == 0){
			IdolFollowViewHolder idolFollowViewHolder = null;
			// A new cell is inflated once and its holder is stored in the tag; a recycled type-0
			// view carries that holder, so findViewById is skipped on later binds.
			if(convertView == null){
				 
				convertView = LayoutInflater.from(this.context).inflate(R.layout.idol_fan_rank_actionbar_pulltorefresh_gridview_item, null); 
				
				idolFollowViewHolder = new IdolFollowViewHolder();
								
				idolFollowViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				idolFollowViewHolder.userHeadImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead);
				idolFollowViewHolder.userHeadBgImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead_bg);
				idolFollowViewHolder.userNameRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_username);
				idolFollowViewHolder.userNameTextView = (TextView) convertView.findViewById(R.id.tv_username);
				idolFollowViewHolder.userNameOnTextView = (TextView) convertView.findViewById(R.id.tv_username_on);
				
				convertView.setTag(idolFollowViewHolder);
				
				
			}else {
				
				idolFollowViewHolder = (IdolFollowViewHolder) convertView.getTag();
				
			}
			
			// The listener is set again on every bind so that it captures this position's values,
			// not those of the item the recycled view showed before.
			idolFollowViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {			
				
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						
						Intent intent = new Intent();         
				        intent.setAction("idol_fans_rank_change_idol_data_main");
				        Bundle b = new Bundle();
				        // The int sid goes out as a string, e.g. 42 becomes "42", while the open
				        // value stays an int.
				        b.putString("starid", ""+sid);
				        b.putString("starName", name);
				        b.putString("starLogo", logo_img);
				        
				        b.putInt("starOpen", star_open);
				        
				        
				        
				        intent.putExtras(b);
				        context.sendBroadcast(intent);
						
					}
				});

			
			
			// A logo counts as missing when it is null, empty or the literal text "null" in any
			// case; the default drawable is then cached into the view instead.
			if(logo_img != null && !logo_img.equalsIgnoreCase("") && !logo_img.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++logo_img != null>>>>");
				Logger.LOG(TAG, ">>>>>>++++++logo_img =="+logo_img);
				// Placeholder and error image are the same default drawable; the built tag is what
				// the loader reads from the view to fetch the image.
				ImageTagFactory factory = ImageTagFactory.newInstance(this.context, R.drawable.ic_navbar_actionbar_idol_item_default);
		    	factory.setErrorImageId(R.drawable.ic_navbar_actionbar_idol_item_default);
				idolFollowViewHolder.userHeadImageView.setTag(factory.build(logo_img, this.context));
				imageManager.getLoader().load(idolFollowViewHolder.userHeadImageView,this.isBusy()); 	   
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++logo_img == null>>>>");
				
				
				imageManager.cacheResourceImage(new ImageWrapper(idolFollowViewHolder.userHeadImageView), R.drawable.ic_navbar_actionbar_idol_item_default);				
				
		    		    			
			}
			
			// Example: currentstarid "42" with sid 42 matches and shows the background; "042"
			// would not, because the match is a string comparison.
			if(this.currentstarid != null && this.currentstarid.equalsIgnoreCase(""+(sid))){
				Logger.LOG(TAG, ">>>>>>++++++userHeadBgImageView currentstarid != sid++++++");				
				idolFollowViewHolder.userHeadBgImageView.setVisibility(View.VISIBLE);
			
			}else{
				Logger.LOG(TAG, ">>>>>>++++++userHeadBgImageView currentstarid == sid++++++");				
			
				idolFollowViewHolder.userHeadBgImageView.setVisibility(View.INVISIBLE);
			}
			
			// The name is written to both text views, and only one of them is shown: the alternate
			// one for the current star, the plain one otherwise. A missing name hides both.
			if(name != null && !name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null")){
				idolFollowViewHolder.userNameTextView.setText(name);
				idolFollowViewHolder.userNameOnTextView.setText(name);
				if(this.currentstarid != null && this.currentstarid.equalsIgnoreCase(""+(sid))){
					Logger.LOG(TAG, ">>>>>>++++++userNameTextView currentstarid != sid++++++");				
					idolFollowViewHolder.userNameTextView.setVisibility(View.INVISIBLE);
					idolFollowViewHolder.userNameOnTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userNameTextView currentstarid == sid++++++");				
					idolFollowViewHolder.userNameTextView.setVisibility(View.VISIBLE);
					idolFollowViewHolder.userNameOnTextView.setVisibility(View.INVISIBLE);
				}
				
			}else{
				idolFollowViewHolder.userNameTextView.setVisibility(View.INVISIBLE);
				idolFollowViewHolder.userNameOnTextView.setVisibility(View.INVISIBLE);
			}
			
			
		}
		
		// A non-type-0 position with nothing to recycle gets a blank View, so getView never
		// returns null.
		if(convertView == null){
			convertView = new View(this.context);
		}
		
		return convertView;
	}

	
	
	class IdolFollowViewHolder
	{
		LinearLayout rootViewLinearLayout;
		ImageView userHeadImageView;
		ImageView userHeadBgImageView;
		RelativeLayout userNameRelativeLayout;
		TextView userNameTextView;
		TextView userNameOnTextView;
		
	}
	
	
}
