/*
 * Supplies the load-more footer for the photo list: one layout whose loading, failure and
 * end-of-list child views the adapter's load-more view switches between by these ids.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixrivex.android.R;

public class LoadMorePhoto extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more_photo;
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
