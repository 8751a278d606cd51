/*
 * Builds a list with two kinds of rows, chosen by each item's getItemType(). Type 0 rows host a
 * grid filled by a nested follow adapter over the shared follow list; type 1 rows are titles whose
 * click handler only logs. Row count and row types come from the item list, while the follow list
 * only reaches the grids. Whether a grid gets a fresh nested adapter depends on the one-time flag
 * and on the list reference remembered in its view holder. The setters swap lists without
 * refreshing, so callers refresh afterwards.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolVideoUserFollowItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter extends BaseAdapter{

	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter";

	private boolean isBusy;
	/**
	 * Drives row count and row type; null gives an empty list.
	 */
	private ArrayList<IdolVideoUserFollowItem> idolVideoUserFollowItemArrayList = new ArrayList<IdolVideoUserFollowItem>();
	/**
	 * Handed to every grid adapter and compared by reference to decide when a grid rebuilds.
	 */
	private ArrayList<UserFollow> userFollowItemArrayList = new ArrayList<UserFollow>();

	private Context context;
	/**
	 * Passed to each nested grid adapter when it is created.
	 */
	private int from;

	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Stays true until the first type-0 row builds its grid adapter. After that, a grid builds a new
	 * adapter when it has none or its adapter holds a different follow list than this adapter.
	 */
	private boolean needNotifyAdapterUserFollowDatasetChanged = true;

	/**
	 * Keeps both lists as given; density is read from the default display.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAssociatedIdolAdapter(
			Context context,
			int from,
			ArrayList<IdolVideoUserFollowItem> idolVideoUserFollowItemArrayList,
			ArrayList<UserFollow> userFollowArrayList) {
		super();
		this.context = context;
		this.from = from;
		this.idolVideoUserFollowItemArrayList = idolVideoUserFollowItemArrayList;
		this.userFollowItemArrayList = userFollowArrayList;
		restHttpUtil = RestHttpUtil.getInstance(this.context);
		imageManager = IdolApplication.getImageLoader();
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + this.density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + this.deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + this.deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		this.isBusy = busy;
	}





	/**
	 * @return the idolVideoUserFollowItemArrayList
	 */
	public ArrayList<IdolVideoUserFollowItem> getIdolVideoUserFollowItemArrayList() {
		return idolVideoUserFollowItemArrayList;
	}

	/**
	 * @param idolVideoUserFollowItemArrayList the idolVideoUserFollowItemArrayList to set
	 */
	public void setIdolVideoUserFollowItemArrayList(
			ArrayList<IdolVideoUserFollowItem> idolVideoUserFollowItemArrayList) {
		// Does not refresh; call notifyDataSetChanged() for the new rows to appear.
		this.idolVideoUserFollowItemArrayList = idolVideoUserFollowItemArrayList;
	}


	/**
	 * @return the userFollowItemArrayList
	 */
	public ArrayList<UserFollow> getUserFollowItemArrayList() {
		return userFollowItemArrayList;
	}

	/**
	 * @param userFollowItemArrayList the userFollowItemArrayList to set
	 */
	public void setUserFollowItemArrayList(
			ArrayList<UserFollow> userFollowItemArrayList) {
		// Assigning a new list object makes each grid rebuild its adapter on its next bind, since
		// the holders compare by reference; changing the old list in place does not trigger a
		// rebuild.
		this.userFollowItemArrayList = userFollowItemArrayList;
	}

	/**
	 * @return the from
	 */
	public int getFrom() {
		return from;
	}

	/**
	 * @param from the from to set
	 */
	public void setFrom(int from) {
		// Takes effect only for grids that build a new adapter after this call.
		this.from = from;
	}

	@Override
	public int getCount() {
		int ret = 0;
		// A null item list yields zero rows.
		if (idolVideoUserFollowItemArrayList != null) {
			ret = idolVideoUserFollowItemArrayList.size();
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		Object ret = null;
		if (idolVideoUserFollowItemArrayList != null
				&& position < idolVideoUserFollowItemArrayList.size()) {
			ret = idolVideoUserFollowItemArrayList.get(position);
		}
		return ret;
	}

	@Override
	public int getItemViewType(int position) {
		// BaseAdapter's default of 0 is replaced by the item's own type when the position is in
		// range; that type must be 0 or 1 to fit getViewTypeCount().
		int ret = super.getItemViewType(position);
		if (idolVideoUserFollowItemArrayList != null
				&& position < idolVideoUserFollowItemArrayList.size()) {
			ret = idolVideoUserFollowItemArrayList.get(position).getItemType();

		}
		return ret;
	}

	/**
	 * Item View的种类
	 */
	@Override
	public int getViewTypeCount() {
		// Matches the two row kinds handled in getView.
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		IdolVideoUserFollowViewHolder idolVideoUserFollowViewHolder;
		IdolVideoUserFollowTitleViewHolder idolVideoUserFollowTitleViewHolder;

		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0:
			// Inflated without a parent; later binds reuse the holder stored in the view's tag.
			if (null == view) {
				view = LayoutInflater.from(context).inflate(
						R.layout.activity_idol_video_publish_detail_associated_idol_item, null);
				idolVideoUserFollowViewHolder = new IdolVideoUserFollowViewHolder();
				idolVideoUserFollowViewHolder.idolFollowLinearLayout = (LinearLayout) view.findViewById(R.id.ll_idol_follow);
				idolVideoUserFollowViewHolder.gridViewInScrollView = (GridViewInScrollView) view.findViewById(R.id.gridview);

				view.setTag(idolVideoUserFollowViewHolder);
			} else {
				idolVideoUserFollowViewHolder = (IdolVideoUserFollowViewHolder) view.getTag();
			}
			// A grid keeps the adapter it already has while that adapter holds the current follow list.
			if(needNotifyAdapterUserFollowDatasetChanged
					|| idolVideoUserFollowViewHolder.gridViewInScrollView.getAdapter() == null
					|| idolVideoUserFollowViewHolder.boundUserFollowItemArrayList != userFollowItemArrayList){
				Logger.LOG(TAG, ">>>>++++++++needNotifyAdapterUserFollowDatasetChanged>>>>>>");
				// Cleared after the first rebuild. For example, the first type-0 bind always
				// rebuilds; a recycled row whose grid already holds this list keeps its adapter;
				// after setUserFollowItemArrayList with a new list, each grid rebuilds once on its
				// next bind.
				needNotifyAdapterUserFollowDatasetChanged = false;
				// Records which list this grid now shows, for the comparison on the next bind.
				idolVideoUserFollowViewHolder.boundUserFollowItemArrayList = userFollowItemArrayList;
				idolVideoUserFollowViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				// The new nested adapter gets the current from value and the current follow list.
				MainFragmentMainQuanziHuatiPublishNewAssociatedIdolFollowAdapter adapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedIdolFollowAdapter(context, from, userFollowItemArrayList);
				idolVideoUserFollowViewHolder.gridViewInScrollView.setAdapter(adapter);
				adapter.setUserFollowItemArrayList(userFollowItemArrayList);
				adapter.notifyDataSetChanged();
			}else{
				Logger.LOG(TAG, ">>>>++++++++!needNotifyAdapterUserFollowDatasetChanged>>>>>>");
			}
			break;
		case 1:
			if (null == view) {
				view = LayoutInflater
						.from(context)
						.inflate(
								R.layout.activity_idol_video_publish_detail_associated_idol_title_item,
								null);
				idolVideoUserFollowTitleViewHolder = new IdolVideoUserFollowTitleViewHolder();
				idolVideoUserFollowTitleViewHolder.rootViewRelativeLayout =  (RelativeLayout) view.findViewById(R.id.rl_root_view);
				view.setTag(idolVideoUserFollowTitleViewHolder);
			} else {
				idolVideoUserFollowTitleViewHolder = (IdolVideoUserFollowTitleViewHolder) view.getTag();
			}
			// Set again on every bind; the handler only logs.
			idolVideoUserFollowTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

				}
			});
			break;
		default:
			break;



		}//end of switch(itemViewType)
		return view;
	}

	/**
	 * Holder for type-0 rows; boundUserFollowItemArrayList is the follow list last given to this
	 * row's grid and stays null until the first rebuild.
	 */
	class IdolVideoUserFollowViewHolder {
		LinearLayout idolFollowLinearLayout;
		GridViewInScrollView gridViewInScrollView;
		ArrayList<UserFollow> boundUserFollowItemArrayList;
	}

	class IdolVideoUserFollowTitleViewHolder{
		RelativeLayout rootViewRelativeLayout;
	}
}
