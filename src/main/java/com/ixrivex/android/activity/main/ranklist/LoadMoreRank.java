/*
 * Footer view for the list adapter's load-more state, pointing the library at one layout and its
 * loading, failed and finished child views.
 */
package com.ixrivex.android.activity.main.ranklist;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixrivex.android.R;

/**
 * 加载更多--
 */
public class LoadMoreRank extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids returned below must exist inside this layout.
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
