/*
 * A BaseAdapter that renders StarInfoListItem rows in three layouts, chosen by each item's
 * getItemType. Each row shows the item's name, coloured to mark the item whose sid equals
 * currentstarid. Tapping a row's drop-menu area broadcasts "switch_weibo_idol_data" carrying the
 * sid and the item as a Parcelable. Both the list and currentstarid are set from outside, and rows
 * only redraw after the caller invokes notifyDataSetChanged. Recycling works because
 * getViewTypeCount reports three types, so a convertView always arrives with the holder class of
 * its own type.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter extends BaseAdapter {
	private static final String TAG = "MainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter";
	/**
	 * The constructor replaces this initial list with its argument, which may be null. getCount
	 * then reports 0, so ListView never reaches getView for a null list.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	/**
	 * Holds the sid of the highlighted item and defaults to 0. Until it is set, an item with sid 0
	 * is drawn in tab_current_color.
	 */
	private int currentstarid;
	private Context context;
	
	public MainFoundWeiboOnlineActionbarPullToRefreshListViewAdapter(Context context,ArrayList<StarInfoListItem> starInfoListItemArrayList) {
		this.context = context;
		this.starInfoListItemArrayList = starInfoListItemArrayList;
	}
	
	
	public int getCurrentstarid() {
		return currentstarid;
	}


	/**
	 * Rows already on screen keep their old colours until notifyDataSetChanged runs.
	 */
	public void setCurrentstarid(int currentstarid) {
		this.currentstarid = currentstarid;
	}


	public ArrayList<StarInfoListItem> getStarInfoListItemArrayList() {
		return starInfoListItemArrayList;
	}


	public void setStarInfoListItemArrayList(
			ArrayList<StarInfoListItem> starInfoListItemArrayList) {
		this.starInfoListItemArrayList = starInfoListItemArrayList;
	}

	

	@Override
	public int getCount() {
		return starInfoListItemArrayList != null ? starInfoListItemArrayList.size() : 0;
	}

	@Override
	public StarInfoListItem getItem(int position) {
		// A null list gives null here. A position past the end throws IndexOutOfBoundsException
		// from ArrayList.
		return starInfoListItemArrayList != null ? starInfoListItemArrayList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
  
	/**
	 * ListView needs getItemViewType to stay within 0..getViewTypeCount()-1. Item types must
	 * therefore be 0, 1 or 2, matching the three switch cases in getView.
	 */
	@Override
	public int getViewTypeCount() {  
	    return 3;  
	}  
	@Override
	public int getItemViewType(int position) {
		 // Positions outside the list fall back to BaseAdapter's default type, which is 0 (the
		 // header layout).
		 if(starInfoListItemArrayList != null && position < starInfoListItemArrayList.size()){
		     return starInfoListItemArrayList.get(position).getItemType();  
		 }else{
		     return super.getItemViewType(position);  
		 }
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StarInfoListItem starInfoListItem = starInfoListItemArrayList.get(position);
		String dongtai_img =  starInfoListItem.getDongtai_img();
		String full_img =  starInfoListItem.getFull_img();
		String gif_img =  starInfoListItem.getGif_img();
		String logo_img =  starInfoListItem.getLogo_img();
		String name =  starInfoListItem.getName();
		String screen_name =  starInfoListItem.getScreen_name();
		String weibo_id =  starInfoListItem.getWeibo_id();
		int[] module =  starInfoListItem.getModule();
		int[] list =  starInfoListItem.getList();
		// Declared final because the drop-menu click listener captures it.
		final int sid =  starInfoListItem.getSid();
		
		// The type picks both the layout and the holder class. The same value keys ListView
		// recycling, so the getTag casts below always see their own holder.
		int type = getItemViewType(position);
		// 0: header, 1: middle, 2: bottom
		switch (type) {
		// Header rows inflate the _item_header layout. The binding below is the same in all three
		// cases.
		case 0:
		/* inflate()方法的第二个参数是inflater解析布局layout后的父类节点，也可以为null; */
			ViewHolderHeader holder;
			/* 这里的view实际上是LayoutInflater.inflate()的一个返回值，
			 * 这个方法第一个参数是布局的ID。
			 */
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_online_actionbar_pulltorefresh_listview_item_header, null);
				holder = new ViewHolderHeader();
				holder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
				holder.dropMenuRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_dropmenu);
				holder.dropMenuLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_dropmenu);
				holder.idolNameTextView = (TextView)convertView.findViewById(R.id.tv_idol_name);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolderHeader)convertView.getTag();
			}
			// Text and colour are set on every bind because a recycled view still shows the
			// previous item's values. Example: with currentstarid 5, the row whose sid is 5 gets
			// tab_current_color and every other row gets tab_not_current_color.
			holder.idolNameTextView.setText(name);
			if(currentstarid == sid){
				holder.idolNameTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
			}else{
				holder.idolNameTextView.setTextColor(context.getResources().getColor(R.color.tab_not_current_color));
			}
			// Listeners are replaced on each bind so that a recycled view does not act for its
			// former item. This one only logs.
			holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>holder.rootViewIdolAdLinearLayout onClick>>>>");
				}
			});
			// Any receiver registered for "switch_weibo_idol_data" gets the tapped item's sid
			// under "starid" and the item under "starInfoListItem".
			holder.dropMenuRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>holder.dropMenuRelativeLayout onClick>>>>");
					Intent dropMenuItemIntent = new Intent();
					dropMenuItemIntent.setAction("switch_weibo_idol_data");
					Bundle bundle = new Bundle();
					bundle.putInt("starid", sid);
					// The list is read at click time, not at bind time. If the list was replaced
					// in between, position indexes the new list. The cast succeeds only if
					// StarInfoListItem is Parcelable.
					bundle.putParcelable("starInfoListItem", (Parcelable) starInfoListItemArrayList.get(position));
					dropMenuItemIntent.putExtras(bundle);
					context.sendBroadcast(dropMenuItemIntent);
				}
			});
			break;
		// Middle rows inflate the plain _item layout. Their binding and broadcast are the same as
		// the header's.
		case 1:
			ViewHolderMiddle holderMiddle;
			/* 这里的view实际上是LayoutInflater.inflate()的一个返回值，
			 * 这个方法第一个参数是布局的ID。
			 */
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_online_actionbar_pulltorefresh_listview_item, null);
				holderMiddle = new ViewHolderMiddle();
				holderMiddle.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
				holderMiddle.dropMenuRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_dropmenu);
				holderMiddle.dropMenuLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_dropmenu);
				holderMiddle.idolNameTextView = (TextView)convertView.findViewById(R.id.tv_idol_name);
				convertView.setTag(holderMiddle);
			}else{
				holderMiddle = (ViewHolderMiddle)convertView.getTag();
			}
			holderMiddle.idolNameTextView.setText(name);
			
			if(currentstarid == sid){
				holderMiddle.idolNameTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
			}else{
				holderMiddle.idolNameTextView.setTextColor(context.getResources().getColor(R.color.tab_not_current_color));
			}
			
			
			holderMiddle.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>holder.rootViewIdolAdLinearLayout onClick>>>>");
				}
			});
			holderMiddle.dropMenuRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>holder.dropMenuRelativeLayout onClick>>>>");
					Intent dropMenuItemIntent = new Intent();
					dropMenuItemIntent.setAction("switch_weibo_idol_data");
					Bundle bundle = new Bundle();
					bundle.putInt("starid", sid);
					bundle.putParcelable("starInfoListItem", (Parcelable) starInfoListItemArrayList.get(position));
					dropMenuItemIntent.putExtras(bundle);
					context.sendBroadcast(dropMenuItemIntent);
				}
			});
			break;
		// Bottom rows inflate the _item_bottom layout, with the same binding and broadcast.
		case 2:
			ViewHolderBottom holderBottom;
			/* 这里的view实际上是LayoutInflater.inflate()的一个返回值，
			 * 这个方法第一个参数是布局的ID。
			 */
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_online_actionbar_pulltorefresh_listview_item_bottom, null);
				holderBottom = new ViewHolderBottom();
				holderBottom.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
				holderBottom.dropMenuRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_dropmenu);
				holderBottom.dropMenuLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_dropmenu);
				holderBottom.idolNameTextView = (TextView)convertView.findViewById(R.id.tv_idol_name);
				convertView.setTag(holderBottom);
			}else{
				holderBottom = (ViewHolderBottom)convertView.getTag();
			}
			holderBottom.idolNameTextView.setText(name);
			
			if(currentstarid == sid){
				holderBottom.idolNameTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
			}else{
				holderBottom.idolNameTextView.setTextColor(context.getResources().getColor(R.color.tab_not_current_color));
			}
			
			
			holderBottom.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>holder.rootViewIdolAdLinearLayout onClick>>>>");
				}
			});
			holderBottom.dropMenuRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>holder.dropMenuRelativeLayout onClick>>>>");
					Intent dropMenuItemIntent = new Intent();
					dropMenuItemIntent.setAction("switch_weibo_idol_data");
					Bundle bundle = new Bundle();
					bundle.putInt("starid", sid);
					bundle.putParcelable("starInfoListItem", (Parcelable) starInfoListItemArrayList.get(position));
					dropMenuItemIntent.putExtras(bundle);
					context.sendBroadcast(dropMenuItemIntent);
				}
			});
			break;
		// Types other than 0–2 bind nothing, and convertView is returned as it was passed in.
		default:
			break;
		}
		return convertView;
	}

	/**
	 * The three holder classes have identical fields. Each one is still kept distinct so the
	 * getTag cast matches the layout that type inflated.
	 */
	class ViewHolderHeader {
		LinearLayout rootViewLinearLayout;
		RelativeLayout dropMenuRelativeLayout;
		LinearLayout dropMenuLinearLayout;
		TextView idolNameTextView;
	}
	class ViewHolderMiddle {
		LinearLayout rootViewLinearLayout;
		RelativeLayout dropMenuRelativeLayout;
		LinearLayout dropMenuLinearLayout;
		TextView idolNameTextView;
	}
	class ViewHolderBottom {
		LinearLayout rootViewLinearLayout;
		RelativeLayout dropMenuRelativeLayout;
		LinearLayout dropMenuLinearLayout;
		TextView idolNameTextView;
	}

	

}
