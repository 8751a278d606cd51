package com.ixrivex.android.activity.main.rankdetail;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixrivex.android.R;

/**
 * Load-more footer for the fans lists of the rank detail while they hold at most 100 entries;
 * past that the fragments switch to LoadMoreRankDetail2. Same footer views as the rank list's.
 */
public class LoadMoreRankDetail extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.load_more_rank;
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
