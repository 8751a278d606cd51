/*
 * Binds ThePrizeDrawDetailActivity's four view fields by id and clears them on unbind, following
 * the ButterKnife binding pattern. A missing id or a wrong view type makes construction fail.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class ThePrizeDrawDetailActivity_ViewBinding implements Unbinder {
  private ThePrizeDrawDetailActivity target;

  @UiThread
  public ThePrizeDrawDetailActivity_ViewBinding(ThePrizeDrawDetailActivity target) {
    // Lookups start from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThePrizeDrawDetailActivity_ViewBinding(ThePrizeDrawDetailActivity target, View source) {
    this.target = target;

    // iv_finish is the same id the announcement screen uses, but each lookup is scoped to this
    // activity's own view tree.
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mListViewHead = Utils.findRequiredViewAsType(source, R.id.iv_listview_head, "field 'mListViewHead'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.iv_listview, "field 'mListView'", ListView.class);
    target.mListViewBlank = Utils.findRequiredViewAsType(source, R.id.iv_listview_blank, "field 'mListViewBlank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThePrizeDrawDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mListViewHead = null;
    target.mListView = null;
    target.mListViewBlank = null;
  }
}
