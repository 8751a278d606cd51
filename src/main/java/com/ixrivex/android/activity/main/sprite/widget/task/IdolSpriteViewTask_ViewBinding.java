/*
 * Assigns IdolSpriteViewTask's two icons and its unread dot from the source view, the dot as a
 * plain View with no type check. unbind clears all three fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.ixrivex.android.activity.main.sprite.widget.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewTask_ViewBinding implements Unbinder {
  private IdolSpriteViewTask target;

  public IdolSpriteViewTask_ViewBinding(IdolSpriteViewTask target) {
    this(target, target);
  }

  /**
   * The source is the widget itself when the one-argument constructor is used.
   */
  public IdolSpriteViewTask_ViewBinding(IdolSpriteViewTask target, View source) {
    this.target = target;

    target.taskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'taskIcon'", ImageView.class);
    target.taskIconTip = Utils.findRequiredViewAsType(source, R.id.iv_task_icon_tip, "field 'taskIconTip'", ImageView.class);
    target.unreadDot = Utils.findRequiredView(source, R.id.unread_dot, "field 'unreadDot'");
  }

  @Override
  public void unbind() {
    IdolSpriteViewTask target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskIcon = null;
    target.taskIconTip = null;
    target.unreadDot = null;
  }
}
