/*
 * Supplies list rows for a star's edited news items, held in an ArrayList of StarPlanEdit. Only
 * items whose item type is 1 get an inflated and bound row; other items get a placeholder view.
 * Each bound row shows the item's formatted time and title, and shows or hides a return-text line
 * depending on the adapter-wide currentType. Tapping a row opens the star news screen with the
 * item id and a code picked from the item's status. Callers can replace the star id, currentType
 * and list through setters, and the changes show only on the next getView.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanEdit;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditFragmentPublishAdapter  extends BaseAdapter {
	
	private static final String TAG = "MainPlanStarEditFragmentPublishAdapter";

	private boolean isBusy;
	
	private int starid;
	/**
	 * Selects the return-text mode of bound rows: 2 shows the return line, and 0 or 1 hides it.
	 * Any other value leaves its visibility as the recycled view had it. The default of 1 is
	 * overwritten by the constructor.
	 */
	private int currentType=1;
	private ArrayList<StarPlanEdit> starPlanEditArrayList = new ArrayList<StarPlanEdit>();
	
	private ImageManager imageManager;
	
	private Context context;
	
	public MainPlanStarEditFragmentPublishAdapter(Context context, int starid, int currentType, ArrayList<StarPlanEdit> starPlanEditArrayList) {
		this.context = context;
		this.starid = starid;
		this.currentType = currentType;
		// The list is stored by reference, so later changes the caller makes to it are seen by
		// getCount and getView.
		this.starPlanEditArrayList = starPlanEditArrayList;
		imageManager = IdolApplication.getImageLoader();
	}

	
	public boolean isBusy() {
		return isBusy;
	}
	
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public int getStarid() {
		return starid;
	}


	public void setStarid(int starid) {
		this.starid = starid;
	}
	

	public int getCurrentType() {
		return currentType;
	}

	public void setCurrentType(int currentType) {
		this.currentType = currentType;
	}

	public ArrayList<StarPlanEdit> getStarPlanEditArrayList() {
		return starPlanEditArrayList;
	}


	public void setStarPlanEditArrayList(
			ArrayList<StarPlanEdit> starPlanEditArrayList) {
		this.starPlanEditArrayList = starPlanEditArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows.
		if(starPlanEditArrayList!=null){
			return starPlanEditArrayList.size();
		}
		return 0;
	}

	@Override
	public StarPlanEdit getItem(int position) {
		if(starPlanEditArrayList!=null){
			return starPlanEditArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// ListView requires every value from getItemViewType to lie from 0 to 1, so StarPlanEdit
		// item types must be 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (starPlanEditArrayList != null && position < starPlanEditArrayList.size()) {
			StarPlanEdit starPlanEdit = starPlanEditArrayList.get(position);
			return starPlanEdit.getItemType();
		}
		// For a null list or an out-of-range position, the BaseAdapter default of 0 is used.
		return super.getItemViewType(position);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Rows are bound only for item type 1; for any other type the recycled view is returned as
		// it is, or an empty view when none is recycled.
		final StarPlanEdit starPlanEdit = starPlanEditArrayList.get(position);
		
		int type = getItemViewType(position);
		
		if (type == 1) {
			EditContentViewHolder editContentViewHolder;
			// A recycled view of type 1 already carries its holder in its tag, since ListView only
			// passes back views of the same item type.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_edit_publish_list_item, null);
				editContentViewHolder = new EditContentViewHolder();
				editContentViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.root_view);
				editContentViewHolder.editPublishTimeTextView = (TextView)convertView.findViewById(R.id.tv_edit_publish_time);
				editContentViewHolder.editTitleLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_edit_title);
				editContentViewHolder.editTitleTextView = (TextView)convertView.findViewById(R.id.tv_edit_title);
				editContentViewHolder.returnTextTextView = (TextView)convertView.findViewById(R.id.tv_return_text);
				

				convertView.setTag(editContentViewHolder);
			} else {
				editContentViewHolder = (EditContentViewHolder) convertView.getTag();
			}
			

			// The listener is reattached on every bind, so a recycled row opens the item now at
			// this position, and starid is read at click time. Statuses 0, 1, 2 and 3 map to codes
			// 10002, 10001, 10003 and 10004, and any other status does nothing on tap.
			editContentViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//根据计划状态，跳转到对应的计划明星新闻页面
					switch(starPlanEdit.getStatus()){
						case 0://未审核
							Logger.LOG(TAG, ">>>>>=====未审核>>>>>>");
							JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid,starPlanEdit.get_id(), 10002);
							break;
						case 1://通过
							Logger.LOG(TAG, ">>>>>=====通过>>>>>>");
							JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid,starPlanEdit.get_id(), 10001);
							break;
						case 2://屏蔽
							Logger.LOG(TAG, ">>>>>=====屏蔽>>>>>>");
							JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid,starPlanEdit.get_id(), 10003);
							break;
						case 3://待修改
							Logger.LOG(TAG, ">>>>>=====待修改>>>>>>");
							JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid,starPlanEdit.get_id(), 10004);
							break;
					}
				}
			});
			
			// When News_time is neither empty nor the text "null", it must parse as a long, or
			// Long.parseLong throws NumberFormatException.
			if(starPlanEdit!=null && starPlanEdit.getNews_time()!=null && !starPlanEdit.getNews_time().equalsIgnoreCase("") && !starPlanEdit.getNews_time().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>starPlanEdit.getNews_time ==" + starPlanEdit.getNews_time());
				editContentViewHolder.editPublishTimeTextView.setText(StringUtil.longToDateFormater15(Long.parseLong(starPlanEdit.getNews_time())));
			}else{
				Logger.LOG(TAG, ">>>>>>starPlanEdit.getNews_time == null>>>>>>>");
			}
			editContentViewHolder.editTitleTextView.setText(starPlanEdit.getTitle());
			
			// Example: with currentType 2 and return text "x", the line reads the fixed prefix
			// followed by "x" and is visible. With empty return text, the line is made visible but
			// keeps the text it was given earlier.
			if(currentType==2){
				Logger.LOG(TAG, ">>>>>>++++++新闻未通过>>>>>>");
				if(starPlanEdit!=null && starPlanEdit.getReturn_text()!=null && !starPlanEdit.getReturn_text().equalsIgnoreCase("") && !starPlanEdit.getReturn_text().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++starPlanEdit !=null>>>>>>");
					editContentViewHolder.returnTextTextView.setText("未通过原因：" + starPlanEdit.getReturn_text());
				}else{
					Logger.LOG(TAG, ">>>>>>++++++starPlanEdit ==null>>>>>>");
				}
				editContentViewHolder.returnTextTextView.setVisibility(View.VISIBLE);
			}else if(currentType==0){
				Logger.LOG(TAG, ">>>>>>++++++新闻待审核>>>>>>");
				// INVISIBLE, not GONE, keeps the line's space in the row layout.
				editContentViewHolder.returnTextTextView.setVisibility(View.INVISIBLE);
			}else if(currentType==1){
				Logger.LOG(TAG, ">>>>>>++++++新闻已发布>>>>>>");
				editContentViewHolder.returnTextTextView.setVisibility(View.INVISIBLE);
			}
		}
		
		// Rows that are not type 1 get a bare View, so getView never returns null.
		if (type != 1 && convertView == null) {
			convertView = new View(context);
		}
		return convertView;
	}
	
	/**
	 * Holds the row's child views, found once at inflation and reused through the view's tag.
	 */
	class EditContentViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView editPublishTimeTextView;
		LinearLayout editTitleLinearLayout;
		TextView editTitleTextView;
		TextView returnTextTextView;
	}
}
