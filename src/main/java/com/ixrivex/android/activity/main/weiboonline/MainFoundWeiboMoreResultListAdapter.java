/*
 * Feeds a ListView from a list of StarWeiboOnline entries and takes each row's view type from the
 * entry's own item type. Rows of type 5 are the only ones built here. getView inflates or recycles
 * such a row, keeps its text views in a holder stored as the view's tag, and fills in the start
 * time, the end time and the getWeiboOnlineTime text. An end time of "现在" (now) is shown as text
 * in red. Any other end time is a timestamp, formatted like the start and shown in the normal
 * color.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarWeiboOnline;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundWeiboMoreResultListAdapter extends BaseAdapter {
	private static final String TAG = "MainFoundWeiboMoreResultListAdapter";
	private ArrayList<StarWeiboOnline> starWeiboOnlineList = new ArrayList<StarWeiboOnline>();
	private ImageManager imageManager;
	/**
	 * Holds the views of the row currently being bound. It is overwritten on every getView call,
	 * so it is only meaningful within one call.
	 */
	private ViewHolderOnLineDetail viewHolderOnLineDetail;
	private Context context;
	private boolean isBusy = false;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	
	class ViewHolderOnLineDetail {
		TextView onlineFromTextView;
		TextView onlineToTextView;
		TextView delimiterTextView;
		TextView onlineTextView;
	}
	
	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list show up once
	 * the ListView refreshes. It also reads the screen density and the pixel size from the default
	 * display and logs them.
	 */
	public MainFoundWeiboMoreResultListAdapter(Context context,ArrayList<StarWeiboOnline> starWeiboOnlineList) {
		this.context = context;
		this.starWeiboOnlineList = starWeiboOnlineList;
		imageManager = IdolApplication.getImageLoader();
		
		Display abstractDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		abstractDisplay.getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = abstractDisplay.getWidth(); // 获取屏幕显示分辨率宽值，Note：以像素作单位
		deviceHeight = abstractDisplay.getHeight(); // 获取屏幕显示分辨率高值，Note：以像素作单位
		Logger.LOG(TAG, ">>>>>density =="+density);
		Logger.LOG(TAG, ">>>>>deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight =="+deviceHeight);

	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<StarWeiboOnline> getStarWeiboOnlineList() {
		return starWeiboOnlineList;
	}

	/**
	 * Swaps the backing list. The ListView redraws only after notifyDataSetChanged is called.
	 */
	public void setStarWeiboOnlineList(ArrayList<StarWeiboOnline> starWeiboOnlineList) {
		this.starWeiboOnlineList = starWeiboOnlineList;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		if (starWeiboOnlineList != null && starWeiboOnlineList.size()> 0) {
			int size = starWeiboOnlineList.size();
			return size;
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position at or past the end gives null rather than an exception.
		if (starWeiboOnlineList != null && position < starWeiboOnlineList.size()) {
			return starWeiboOnlineList.get(position);
		} else {
			return null;
		}		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
    @Override
    public int getViewTypeCount() {

        // ListView keeps recycled views per type, so every getItemType value must stay within 0 to
        // 5 for this count of 6.
        return 6;
    }
 
    @Override
    public int getItemViewType(int position) {
    	if (starWeiboOnlineList != null && position < starWeiboOnlineList.size()) {
    		return starWeiboOnlineList.get(position).getItemType();
    	}else{
    		// Falls back to BaseAdapter's default type, which is 0.
    		return super.getItemViewType(position);
    	}
    	
    }
 

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		// Only type 5 rows are bound below, and for any other type the convertView passed in is
		// returned unchanged. get(position) expects position to be within the list.
		StarWeiboOnline starWeiboOnline = starWeiboOnlineList.get(position);
		// item type 5: online time detail row
		if(getItemViewType(position)==5){
			// A recycled type 5 row already carries its holder as its tag, so the findViewById
			// lookups run only when a row is inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_weibo_pulltorefresh_listview_item_online_detail, null);
				viewHolderOnLineDetail = new ViewHolderOnLineDetail();
				
				viewHolderOnLineDetail.onlineFromTextView = (TextView) convertView.findViewById(R.id.tv_online_from);
				viewHolderOnLineDetail.onlineToTextView = (TextView) convertView.findViewById(R.id.tv_online_to);
				viewHolderOnLineDetail.delimiterTextView = (TextView) convertView.findViewById(R.id.tv_delimiter);
				viewHolderOnLineDetail.onlineTextView = (TextView) convertView.findViewById(R.id.tv_online);
				
				convertView.setTag(viewHolderOnLineDetail);
			} else {
				viewHolderOnLineDetail = (ViewHolderOnLineDetail) convertView.getTag();
			}
			
			String begin_time = starWeiboOnline.getBegin_time();
			String end_time = starWeiboOnline.getEnd_time();
			String weiboOnlineTime = starWeiboOnline.getWeiboOnlineTime();
			// The match ignores case. end_time must be non-null, and begin_time must be a decimal
			// number string, or Long.parseLong throws NumberFormatException.
			if(end_time.equalsIgnoreCase("现在")){
				viewHolderOnLineDetail.onlineFromTextView.setText(StringUtil.longToDateFormater11(Long.parseLong(begin_time)));
				viewHolderOnLineDetail.onlineToTextView.setText(end_time);
				
				// Colors are set in both branches because a recycled row keeps whatever color its
				// last binding gave it. For example, a red open-period row reused for a closed
				// period must be reset.
				viewHolderOnLineDetail.onlineFromTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				viewHolderOnLineDetail.delimiterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				viewHolderOnLineDetail.onlineToTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				
				
			}else{
				viewHolderOnLineDetail.onlineFromTextView.setText(StringUtil.longToDateFormater11(Long.parseLong(begin_time)));
				// Both ends are numeric timestamps here, each formatted by
				// StringUtil.longToDateFormater11.
				viewHolderOnLineDetail.onlineToTextView.setText(StringUtil.longToDateFormater11(Long.parseLong(end_time)));
				
				viewHolderOnLineDetail.onlineFromTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_85));
				viewHolderOnLineDetail.delimiterTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_85));
				viewHolderOnLineDetail.onlineToTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_85));
				
			}
			viewHolderOnLineDetail.onlineTextView.setText(weiboOnlineTime);
		}
		return convertView;
	}
	
}
