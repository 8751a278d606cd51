/*
 * Binds Weibo star rows through BaseQuickAdapter, using the layout passed to the constructor. Each
 * holder gets its row's FollowStarEntity and the adapter's click listener.
 */
package com.ixrivex.android.follow.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.holder.WeiBoStarViewHolder;

/**
 * 功能描述：Weibo Adapter
 */

public class WeiboStarAdapter extends BaseQuickAdapter<FollowStarEntity, WeiBoStarViewHolder>{
    private OnItemClickListener onItemClickListener;
    public WeiboStarAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(WeiBoStarViewHolder helper, FollowStarEntity item) {
        helper.setData(item);
        // The listener is captured when the row binds, so rows bound earlier keep the previous
        // value until they rebind.
        helper.setClickListener(onItemClickListener);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void followStatusClick(FollowStarEntity followStarEntity);
    }
}
