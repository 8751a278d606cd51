/*
 * Multi-type list adapter for member stars. It maps view type 0 and view type 1 to two item
 * layouts. Each row is bound through the static helpers in
 * HomepagesocialAdapterHelperWeiboOnlineTopAdapterHelper, with the combined star item passed along
 * for click navigation.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;

import java.util.List;

public class HomepagesocialAdapterHelperWeiboOnlineTopAdapter extends BaseMultiItemQuickAdapter<StarInfoListItem, BaseViewHolder> {
	private StarcombinationInfoResponse starcombinationInforesponse;
	private StarInfoListItem totalStarItem;

	/**
	 * BaseMultiItemQuickAdapter takes each row's layout from the item's own type, so every item in
	 * membersList has to report type 0 or 1 to get one of the layouts registered here.
	 */
	public HomepagesocialAdapterHelperWeiboOnlineTopAdapter(StarInfoListItem totalStarItem, List<StarInfoListItem> membersList) {
		super(membersList);
		this.totalStarItem = totalStarItem;
		addItemType(0, R.layout.main_fragment_tab_star_personal_home_page_list_item_weibo_new_online_top_item);
		addItemType(1, R.layout.main_fragment_tab_star_personal_home_page_list_item_weibo_new_online_top_item_multi);

	}

	@Override
	protected void convert(BaseViewHolder holder, StarInfoListItem entity) {

		setItemData(holder, entity);
	}


	private void setItemData(final BaseViewHolder holder, final StarInfoListItem entity) {
		// Binding follows the holder's view type. A type with no case here gets no binding at all.
		switch (holder.getItemViewType()) {
			case 0:
				HomepagesocialAdapterHelperWeiboOnlineTopAdapterHelper.convertonline(holder, this.totalStarItem, entity);
				break;
			case 1: {
				HomepagesocialAdapterHelperWeiboOnlineTopAdapterHelper.convertonlineMulti(holder, this.totalStarItem, entity);
			}
			break;
		}

	}


}
