/*
 * Generated ButterKnife binder for ModifyNotifySettingFragmentSocial: the constructor looks up
 * thirteen views by id in the given root, twelve TextView or LinearLayout fields and one CheckBox,
 * and writes them into the fragment's fields, which must therefore be visible to this package.
 * unbind clears every one of them and can run only once. A missing id or wrong view type makes
 * findRequiredViewAsType throw at bind time, with the field name in the message.
 */
package com.ixrivex.android.activity.main.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class ModifyNotifySettingFragmentSocial_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private ModifyNotifySettingFragmentSocial target;

  public ModifyNotifySettingFragmentSocial_ViewBinding(ModifyNotifySettingFragmentSocial target,
      View source) {
    this.target = target;

    // Each lookup throws immediately if the layout lacks the id or the view is not of the
    // requested class, so a missing view fails here rather than on later use.
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    target.mTvQQState = Utils.findRequiredViewAsType(source, R.id.tv_qq_bindstate, "field 'mTvQQState'", TextView.class);
    target.mTvQQName = Utils.findRequiredViewAsType(source, R.id.tv_qq_name, "field 'mTvQQName'", TextView.class);
    target.mTvBindQQ = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'mTvBindQQ'", TextView.class);
    target.mTvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'mTvWechatState'", TextView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    target.mTvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat_binded, "field 'mTvBindWechat'", TextView.class);
    target.mTvWeiboState = Utils.findRequiredViewAsType(source, R.id.tv_weibo_state, "field 'mTvWeiboState'", TextView.class);
    target.mTvWeiboName = Utils.findRequiredViewAsType(source, R.id.tv_weibo_name, "field 'mTvWeiboName'", TextView.class);
    target.mTvBindWeibo = Utils.findRequiredViewAsType(source, R.id.tv_bind_weibo, "field 'mTvBindWeibo'", TextView.class);
    target.mLlWeiboSynch = Utils.findRequiredViewAsType(source, R.id.ll_weibo_synch, "field 'mLlWeiboSynch'", LinearLayout.class);
    target.shareCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_weibo_synch, "field 'shareCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ModifyNotifySettingFragmentSocial target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so even if clearing a field failed the binder would not keep
    // the fragment alive.
    this.target = null;

    target.mTvPhoneNum = null;
    target.mTvBindPhone = null;
    target.mTvQQState = null;
    target.mTvQQName = null;
    target.mTvBindQQ = null;
    target.mTvWechatState = null;
    target.mTvWechatName = null;
    target.mTvBindWechat = null;
    target.mTvWeiboState = null;
    target.mTvWeiboName = null;
    target.mTvBindWeibo = null;
    target.mLlWeiboSynch = null;
    target.shareCheckBox = null;
  }
}
