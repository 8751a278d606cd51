/*
 * Supplies the load-more footer for a list: one layout plus the view IDs that the base
 * LoadMoreView shows for its loading, failed and finished states.
 */
package com.ixrivex.android.activity.main.rankdetail;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixrivex.android.R;

public class LoadMoreRankDetail2 extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.load_more_rank_detail_limit;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_load_more;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.ll_load_error;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.rl_load_end;
    }
}
