/*
 * Binds the dialog's four view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the dialog window's decor view as that root,
 * so setContentView must already have run. Each lookup goes through ButterKnife's required-view
 * helper, which fails when an id is missing or the view has the wrong type. unbind nulls the
 * target first, so a second call throws instead of clearing twice.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolPropNotEngoughCoinDialog_ViewBinding implements Unbinder {
  private IdolPropNotEngoughCoinDialog target;

  public IdolPropNotEngoughCoinDialog_ViewBinding(IdolPropNotEngoughCoinDialog target) {
    // getWindow().getDecorView() creates the decor if needed, but the ids only resolve once the
    // content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public IdolPropNotEngoughCoinDialog_ViewBinding(IdolPropNotEngoughCoinDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.userCoinTv = Utils.findRequiredViewAsType(source, R.id.tv_user_coin, "field 'userCoinTv'", TextView.class);
    target.doTv = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'doTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdolPropNotEngoughCoinDialog target = this.target;
    // Clearing the target reference before the fields makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.userCoinTv = null;
    target.doTv = null;
    target.closeIv = null;
  }
}
