/*
 * A multi-type list adapter for pendant follow items that registers five layouts under view types
 * 0 to 4. BaseMultiItemQuickAdapter picks each row's layout from the item's own item type. convert
 * then sends the row to a static binder in MainFoundPendantNewAdapterHelper chosen by that type.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pendant.MainFoundPendantNewAdapterHelper;
import com.ixrivex.android.apis.bean.GetUserInfoPendantFollowListItem;

import java.util.List;

public class MainFoundPendantNewAdapter extends BaseMultiItemQuickAdapter<GetUserInfoPendantFollowListItem, BaseViewHolder> {


    public MainFoundPendantNewAdapter(List<GetUserInfoPendantFollowListItem> data) {
        super(data);
        // These numbers must match the values the items report as their item type, or the row will
        // not get one of these layouts.
        addItemType(0, R.layout.activity_idol_found_pendant_item_follow);
        addItemType(1, R.layout.activity_idol_found_pendant_item_title);
        addItemType(2, R.layout.activity_idol_found_pendant_item_title_type_features);
        addItemType(3, R.layout.activity_idol_found_pendant_item_title_type_common);
        addItemType(4, R.layout.activity_idol_found_pendant_item_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserInfoPendantFollowListItem item) {
        setItemData(helper, item);
    }

    private void setItemData(BaseViewHolder helper, GetUserInfoPendantFollowListItem item) {
        // The view type equals the registered type of the row's item, so this dispatch mirrors the
        // addItemType table above.
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                // Only the content row also receives the adapter itself, alongside the item and
                // the holder.
                MainFoundPendantNewAdapterHelper.convertcontentMainIdol(item, this, helper);
                break;
            case 1:
                MainFoundPendantNewAdapterHelper.convertonlineTitle(helper, item);
                break;
            // Types 2 and 3 inflate different layouts but share one binder. A type outside 0 to 4
            // binds nothing.
            case 2:
            case 3:
                MainFoundPendantNewAdapterHelper.convertonlineType(helper, item);
                break;

            case 4:
                MainFoundPendantNewAdapterHelper.convertonlineBottom(helper, item);
                break;
        }
    }

}
