/*
 * Load-more footer for the sprite detail list. It returns the same layout and view ids as
 * LoadMoreCardDetail, so both lists show an identical footer.
 */
package com.ixrivex.android.activity.main.idolcard;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixrivex.android.R;

public class LoadMoreSpriteDetail extends LoadMoreView {
    /**
     * Reuses the card detail layout, which must keep these three ids.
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
