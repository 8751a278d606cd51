/*
 * Binds ten views of the task center screen into the activity's fields and clears them again. The
 * one-argument constructor looks views up under the window's decor view, while the two-argument
 * constructor searches any given root. Each lookup throws if its id is missing or the view has
 * another type. unbind may run once per binding, and a second call throws.
 */
package com.ixrivex.android.activity.main.taskcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.MultipleStatusView;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * The decor view is the top of the window, so every id in the activity's content view can be
   * found under it.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when the id is absent or the view
    // cannot be cast to the requested class.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mMultipView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultipView'", MultipleStatusView.class);
    target.mRlCoin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'mRlCoin'", RelativeLayout.class);
    target.mTvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    target.mRlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'mRlCard'", RelativeLayout.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    target.mRlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'mRlStar'", RelativeLayout.class);
    target.mTvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'mTvStarNum'", TextView.class);
    target.mTvGorank = Utils.findRequiredViewAsType(source, R.id.tv_gorank, "field 'mTvGorank'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind sees
    // null and fails instead of clearing twice.
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mRecycler = null;
    target.mMultipView = null;
    target.mRlCoin = null;
    target.mTvCoinNum = null;
    target.mRlCard = null;
    target.mTvCardNum = null;
    target.mRlStar = null;
    target.mTvStarNum = null;
    target.mTvGorank = null;
  }
}
