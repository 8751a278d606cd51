/*
 * Feeds an array of UserTagTotal records to an AdapterView and draws each record as a single
 * TextView, using one of three tag layouts picked by the record's item type. getCount, getItem and
 * getItemViewType treat a null array as empty, while getView reads the array directly. Each row
 * reuses a recycled view through a holder kept in the view's tag, and the holder class matches the
 * layout. The constructor reads the display size and density once and logs them.
 */
package com.ixrivex.android.util.tagcloud;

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
import com.ixrivex.android.apis.bean.UserTagTotal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

public class TagBaseAdapter  extends BaseAdapter {
	/**
	 * Log tag passed to every Logger call in this adapter.
	 */
	public static final String TAG = "CurrRewardAdapter";
	private Context context;

	private UserTagTotal[] tagTotalList;
	public UserTagTotal[] getTagTotalList() {
		return tagTotalList;
	}


	/**
	 * Only swaps the array reference; no change notification is sent from here.
	 */
	public void setTagTotalList(UserTagTotal[] tagTotalList) {
		this.tagTotalList = tagTotalList;
	}


	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;

	/**
	 * Caches the shared REST helper and image loader, then reads the default display's density and
	 * pixel width and height into fields.
	 */
	public TagBaseAdapter(Context context, UserTagTotal[] tagTotalList) {
		this.context = context;
		this.tagTotalList = tagTotalList;
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;		
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	@Override
	public int getCount() {
		if(tagTotalList != null){
			return tagTotalList.length;
		}else {
			return 0;
		}
	}
	
	@Override
	public Object getItem(int position) {
		if(tagTotalList != null && position < tagTotalList.length){
			return tagTotalList[position];
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Must be larger than any value getItemType returns, because getItemViewType passes that value
	 * straight to the framework; getView handles 0, 1 and 2.
	 */
	@Override
	public int getViewTypeCount() {
		// red, yellow and purple tag layouts
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// A null array or an out-of-range position falls back to BaseAdapter's default type, which
		// is 0.
		if(tagTotalList != null  && position < tagTotalList.length){
			return tagTotalList[position].getItemType();
		}else{
			return super.getItemViewType(position);
		}
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No null or range check here; the framework asks only for positions below getCount.
		UserTagTotal userTagTotal = tagTotalList[position];
		Logger.LOG(TAG, ">>>>>>++++++tag_value ==" + userTagTotal.getTag_value());
		Logger.LOG(TAG, ">>>>>>++++++tag_color ==" + userTagTotal.getTag_color());

		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		// Type 1 uses the yellow layout, 2 the purple one and 0 the red one. Any other value
		// matches no case, so convertView is returned as it came in.
		switch (itemViewType) {

			case 1:
				final UserTagTotalYellowViewHolder userTagTotalYellowViewHolder;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.tagview_yellow, null);
					userTagTotalYellowViewHolder = new UserTagTotalYellowViewHolder();
					userTagTotalYellowViewHolder.tagTextView = (TextView) convertView.findViewById(R.id.tv_tag);
					// The holder is kept in the tag so a recycled view can skip findViewById on
					// later binds.
					convertView.setTag(userTagTotalYellowViewHolder);
				} else {
					// This cast holds only because the framework recycles a view into a position
					// of the same view type. That is true while getItemViewType and
					// getViewTypeCount agree.
					userTagTotalYellowViewHolder = (UserTagTotalYellowViewHolder) convertView.getTag();
				}

				// A new listener is set on every bind and replaces the earlier one; it only writes
				// a log line.
				userTagTotalYellowViewHolder.tagTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tagTextView onClick>>>>>");
					}
				});

				// The text is set on every bind, so a recycled view shows the current record and
				// not the one it last held.
				userTagTotalYellowViewHolder.tagTextView.setText(userTagTotal.getTag_value());
				break;
			case 2:
				final UserTagTotalPurpleViewHolder userTagTotalPurpleViewHolder;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.tagview_purple, null);
					userTagTotalPurpleViewHolder = new UserTagTotalPurpleViewHolder();
					userTagTotalPurpleViewHolder.tagTextView = (TextView) convertView.findViewById(R.id.tv_tag);
					convertView.setTag(userTagTotalPurpleViewHolder);
				} else {
					userTagTotalPurpleViewHolder = (UserTagTotalPurpleViewHolder) convertView.getTag();
					
				}
				userTagTotalPurpleViewHolder.tagTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tagTextView onClick>>>>>");
					}
				});

				userTagTotalPurpleViewHolder.tagTextView.setText(userTagTotal.getTag_value());
				break;
			case 0:
				final UserTagTotalRedViewHolder userTagTotalRedViewHolder;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.tagview_red, null);
					userTagTotalRedViewHolder = new UserTagTotalRedViewHolder();
					userTagTotalRedViewHolder.tagTextView = (TextView) convertView.findViewById(R.id.tv_tag);
					convertView.setTag(userTagTotalRedViewHolder);
				} else {
					userTagTotalRedViewHolder = (UserTagTotalRedViewHolder) convertView.getTag();
					
				}

				userTagTotalRedViewHolder.tagTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++tagTextView onClick>>>>>");
					}
				});

				userTagTotalRedViewHolder.tagTextView.setText(userTagTotal.getTag_value());
				break;

		}
		return convertView;
	}



	/**
	 * Each holder keeps the one TextView of its layout. There are three separate classes, so each
	 * case's cast matches the kind of layout it inflated.
	 */
	class UserTagTotalYellowViewHolder {
		TextView tagTextView ;

	}

	class UserTagTotalPurpleViewHolder {
		TextView tagTextView ;

	}

	class UserTagTotalRedViewHolder {
		TextView tagTextView ;

	}


}
