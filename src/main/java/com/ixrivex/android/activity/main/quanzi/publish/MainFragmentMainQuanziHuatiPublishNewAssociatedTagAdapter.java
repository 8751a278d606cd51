/*
 * Feeds a list of VideoTag entries, one text row per tag. getView binds each row through a view
 * holder cached in the row's tag, and it shows the tag text or hides it when the tag is missing.
 * The list is held by reference and can be replaced with setVideoTagArrayList; rows get no click
 * handling here.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedTagAdapter extends BaseAdapter {

	
	
	private static final String TAG ="MainFragmentMainQuanziHuatiPublishNewAssociatedTagAdapter";
	
	/**
	 * Replaced in the constructor by the caller's list itself, which may be null; the count, item
	 * and type lookups check for that.
	 */
	private ArrayList<VideoTag> videoTagArrayList = new ArrayList<VideoTag>();
	


	private Context context;
	
	private float density;  
    private int deviceWidth;
    private int deviceHeight;

    private boolean isBusy;
	private ImageManager imageManager; 
	

    
  
    
	/**
	 * Keeps the caller's list by reference, not as a copy; the display metrics read here are only
	 * logged.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAssociatedTagAdapter(Context context,
			ArrayList<VideoTag> videoTagArrayList) {
		super();
		this.context = context;
		this.videoTagArrayList = videoTagArrayList;
		
		imageManager = IdolApplication.getImageLoader(); 


	
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      	Display display = wm.getDefaultDisplay();  
          
          
        DisplayMetrics metrics = new DisplayMetrics();  
        display.getMetrics(metrics);
        this.density = metrics.density;
      	
     	this.deviceWidth=display.getWidth();
     	this.deviceHeight=display.getHeight();
     	
     	Logger.LOG(TAG, ">>>>>+++++++density =="+density);
     	Logger.LOG(TAG, ">>>>>+++++++deviceWidth =="+deviceWidth);
     	Logger.LOG(TAG, ">>>>>+++++++deviceHeight =="+deviceHeight);
     	
		
	}

	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public ArrayList<VideoTag> getVideoTagArrayList() {
		return videoTagArrayList;
	}
	public void setVideoTagArrayList(
			ArrayList<VideoTag> videoTagArrayList) {
		this.videoTagArrayList = videoTagArrayList;
	}
    


	/**
	 * Zero for a null list, so the view then shows no rows.
	 */
	@Override
	public int getCount() {
		if(videoTagArrayList!=null)
		{
			return videoTagArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position at or past the end gives null instead of throwing.
		if(videoTagArrayList!=null&&position<videoTagArrayList.size())
		{
			return videoTagArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		
		return 1;
	}
	
	/**
	 * Each item's itemType picks the view type; positions past the end get BaseAdapter's default
	 * of 0.
	 */
	@Override  
	public int getItemViewType(int position) {  
		if(videoTagArrayList!=null&&position<videoTagArrayList.size())
		{
			return videoTagArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);  
	}  
	
	/**
	 * Reads the list without checks, so position must lie within 0..getCount()-1. tagOn and
	 * itemType are only logged. Only view type 0 is bound; other types return convertView
	 * unchanged.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		MainTagViewHolder  mainTagViewHolder;
		
		final VideoTag videoTag=videoTagArrayList.get(position);
		
		final String tag=videoTag.getTag();
		final int tagOn=videoTag.getTagOn();
		final int itemType=videoTag.getItemType();

		Logger.LOG(TAG, ">>>>>>>++++++tag =="+tag);
		Logger.LOG(TAG, ">>>>>>>++++++tagOn =="+tagOn);
		Logger.LOG(TAG, ">>>>>>>++++++itemType =="+itemType);

		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++itemViewType =="+type);
		
		switch (type) {
		
			//tag list item
			case 0:
			{
				// New rows are inflated and their views cached in the tag; recycled rows reuse
				// that holder.
				if (convertView == null) {
					convertView=LayoutInflater.from(context).inflate(R.layout.main_fragment_main_quanzi_huati_publish_new_tag_list_item, null);
					mainTagViewHolder = new MainTagViewHolder();
					mainTagViewHolder.rootviewRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_rootview);
					mainTagViewHolder.tagTextView=(TextView)convertView.findViewById(R.id.tv_tag);
					convertView.setTag(mainTagViewHolder);
				} else {
					mainTagViewHolder = (MainTagViewHolder) convertView.getTag();
				}
						
				// Lets text longer than the view scroll inside it instead of being cut off at its
				// bounds.
				mainTagViewHolder.tagTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
				// A tag counts as missing when it is null, empty, or the word "null" in any case;
				// for example "NULL" hides the text.
				if (tag != null&&!tag.equalsIgnoreCase("")&&!tag.equalsIgnoreCase("null")) {
   	    			mainTagViewHolder.tagTextView.setText(tag);
   	    			mainTagViewHolder.tagTextView.setVisibility(View.VISIBLE);

				}else{
					// INVISIBLE keeps the text view's space in the row; the old text stays but is
					// hidden.
					mainTagViewHolder.tagTextView.setVisibility(View.INVISIBLE);

				}

				
				break;
			}
			

		}
		
		return convertView;
	}

	/**
	 * Row views found once at inflation and reused through the row's tag.
	 */
	class MainTagViewHolder {

		RelativeLayout  rootviewRelativeLayout;
		TextView tagTextView; 

	}
	
	
	
	
	

}
