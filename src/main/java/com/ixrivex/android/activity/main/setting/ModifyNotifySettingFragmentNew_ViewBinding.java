/*
 * Generated ButterKnife binder for the settings fragment: the constructor finds each view by id in
 * the given root and stores it in the fragment's matching field, and unbind nulls those fields
 * again. findRequiredViewAsType throws if an id is missing from the layout or the view has another
 * type, naming the field in its message, so a layout change that drops or retypes one of these ids
 * fails at bind time. Until then the fragment's fields stay null.
 */
package com.ixrivex.android.activity.main.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class ModifyNotifySettingFragmentNew_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ModifyNotifySettingFragmentNew target;

  public ModifyNotifySettingFragmentNew_ViewBinding(ModifyNotifySettingFragmentNew target,
      View source) {
    this.target = target;

    target.actionbarreturn = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'actionbarreturn'", LinearLayout.class);
    target.mRlAccountSafe = Utils.findRequiredViewAsType(source, R.id.rl_account_safe, "field 'mRlAccountSafe'", RelativeLayout.class);
    target.clearcacheRl = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'clearcacheRl'", RelativeLayout.class);
    target.feedbackqqGroupRl = Utils.findRequiredViewAsType(source, R.id.rl_feedback_qq_group, "field 'feedbackqqGroupRl'", RelativeLayout.class);
    target.userAddrRl = Utils.findRequiredViewAsType(source, R.id.rl_user_addr, "field 'userAddrRl'", RelativeLayout.class);
    target.userAgreementRl = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'userAgreementRl'", RelativeLayout.class);
    target.likeRl = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'likeRl'", RelativeLayout.class);
    target.exitRl = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'exitRl'", RelativeLayout.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
    target.mRlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private_url, "field 'mRlPrivate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModifyNotifySettingFragmentNew target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer keeps the
    // fragment reachable.
    this.target = null;

    target.actionbarreturn = null;
    target.mRlAccountSafe = null;
    target.clearcacheRl = null;
    target.feedbackqqGroupRl = null;
    target.userAddrRl = null;
    target.userAgreementRl = null;
    target.likeRl = null;
    target.exitRl = null;
    target.versionTv = null;
    target.mRlPrivate = null;
  }
}
