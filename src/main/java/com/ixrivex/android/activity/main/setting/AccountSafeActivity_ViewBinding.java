/*
 * Connects nineteen views of AccountSafeActivity to its fields and releases them again. The
 * constructor finds each view by id under a source view, the window's decor view by default, and
 * casts it to the field's type. unbind sets each of those fields back to null and drops the
 * activity reference. The views are a close button, a go-delete text, a Weibo sync row with its
 * check box, and one group for each binding: phone, QQ, WeChat and Weibo.
 */
package com.ixrivex.android.activity.main.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // The decor view is the root of the whole window, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when a lookup fails.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvGodelete = Utils.findRequiredViewAsType(source, R.id.tv_go_delete, "field 'mTvGodelete'", TextView.class);
        target.mLlWeiboSynch = Utils.findRequiredViewAsType(source, R.id.ll_weibo_synch, "field 'mLlWeiboSynch'", LinearLayout.class);
        // Fields and ids are paired exactly as written here, so renaming either side means
        // changing this line too.
        target.shareCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_weibo_synch, "field 'shareCheckBox'", CheckBox.class);
        target.bindphoneRl = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'bindphoneRl'", RelativeLayout.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
        target.bindqqRl = Utils.findRequiredViewAsType(source, R.id.rl_social_bind_qq, "field 'bindqqRl'", RelativeLayout.class);
        target.mTvQQState = Utils.findRequiredViewAsType(source, R.id.tv_qq_bindstate, "field 'mTvQQState'", TextView.class);
        target.mTvQQName = Utils.findRequiredViewAsType(source, R.id.tv_qq_name, "field 'mTvQQName'", TextView.class);
        target.mTvBindQQ = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'mTvBindQQ'", TextView.class);
        target.bindweixinRl = Utils.findRequiredViewAsType(source, R.id.rl_social_bind_weixin, "field 'bindweixinRl'", RelativeLayout.class);
        target.mTvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'mTvWechatState'", TextView.class);
        target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
        // This field is looked up by tv_wechat_binded, not by the tv_bind_ pattern the phone, QQ
        // and Weibo rows use.
        target.mTvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat_binded, "field 'mTvBindWechat'", TextView.class);
        target.bindweiboRl = Utils.findRequiredViewAsType(source, R.id.rl_social_bind_weibo, "field 'bindweiboRl'", RelativeLayout.class);
        target.mTvWeiboState = Utils.findRequiredViewAsType(source, R.id.tv_weibo_state, "field 'mTvWeiboState'", TextView.class);
        target.mTvWeiboName = Utils.findRequiredViewAsType(source, R.id.tv_weibo_name, "field 'mTvWeiboName'", TextView.class);
        target.mTvBindWeibo = Utils.findRequiredViewAsType(source, R.id.tv_bind_weibo, "field 'mTvBindWeibo'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // The target is cleared just below, so a repeated unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbinding.
        target.mIvClose = null;
        target.mTvGodelete = null;
        target.mLlWeiboSynch = null;
        target.shareCheckBox = null;
        target.bindphoneRl = null;
        target.mTvPhoneNum = null;
        target.mTvBindPhone = null;
        target.bindqqRl = null;
        target.mTvQQState = null;
        target.mTvQQName = null;
        target.mTvBindQQ = null;
        target.bindweixinRl = null;
        target.mTvWechatState = null;
        target.mTvWechatName = null;
        target.mTvBindWechat = null;
        target.bindweiboRl = null;
        target.mTvWeiboState = null;
        target.mTvWeiboName = null;
        target.mTvBindWeibo = null;
    }
}
