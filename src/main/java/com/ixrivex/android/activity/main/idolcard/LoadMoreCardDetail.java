/*
 * Footer for a BaseRecyclerViewAdapterHelper list. It names the layout and the three views the
 * adapter switches between for loading, load failure and end of data.
 */
package com.ixrivex.android.activity.main.idolcard;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixrivex.android.R;

public class LoadMoreCardDetail extends LoadMoreView {
    /**
     * The load-more view inflates this layout as the list footer.
     */
    @Override  public int getLayoutId() {
        return R.layout.load_more_card_detail;
    }

    @Override  protected int getLoadingViewId() {
        return R.id.ll_load_more;
    }

    @Override  protected int getLoadFailViewId() {
        return R.id.rl_load_error;
    }

    @Override  protected int getLoadEndViewId() {
        return R.id.rl_load_end;
    }
}
