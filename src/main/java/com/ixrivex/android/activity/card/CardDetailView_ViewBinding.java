/*
 * Fills the three icon fields of a CardDetailView from views found under a source view, and clears
 * them again in unbind. The one-argument constructor searches the target itself, while
 * CardDetailView binds against its inflated child.
 */
package com.ixrivex.android.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class CardDetailView_ViewBinding implements Unbinder {
  private CardDetailView target;

  @UiThread
  public CardDetailView_ViewBinding(CardDetailView target) {
    this(target, target);
  }

  @UiThread
  public CardDetailView_ViewBinding(CardDetailView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'mIvSave'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailView target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvSave = null;
    target.mIvCover = null;
  }
}
