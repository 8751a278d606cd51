/*
 * Finds the login and register views of IdolLoginRegisterFragment by id under a given root view
 * and stores them in the fragment's fields, then sets every one of those fields back to null in
 * unbind. Each lookup uses Butterknife's findRequiredViewAsType, so the view must exist and be of
 * the given class. Binding has to happen before fragment code reads these fields, and after unbind
 * that code sees null in them.
 */
package com.ixrivex.android.activity.main.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolLoginRegisterFragment_ViewBinding implements Unbinder {
    /**
     * A non-null value means bindings are live; unbind sets it to null to mark them cleared.
     */
    private IdolLoginRegisterFragment target;

    /**
     * There is no one-argument form here, so the caller supplies the view to search, and every id
     * is looked up within that view and its children. All 34 lookups are required: a missing id,
     * or a view that is not of the given class, throws IllegalStateException with the quoted field
     * name in the message.
     */
    public IdolLoginRegisterFragment_ViewBinding(IdolLoginRegisterFragment target, View source) {
        this.target = target;

        // Field names and layout ids differ here and below, for example mRlroot is bound from
        // root_view, so renaming an id in the layout means changing the matching R.id reference on
        // this line as well.
        target.mRlroot = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRlroot'", RelativeLayout.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mTvCountyCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mTvCountyCode'", TextView.class);
        target.mLlUsernameLogin = Utils.findRequiredViewAsType(source, R.id.ll_username_login, "field 'mLlUsernameLogin'", LinearLayout.class);
        target.mLlphoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_register_login, "field 'mLlphoneLogin'", LinearLayout.class);
        target.mRlImgCode = Utils.findRequiredViewAsType(source, R.id.rl_imgcode_verify, "field 'mRlImgCode'", RelativeLayout.class);

        //手机号码
        target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
        //验证码
        target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
        //用户名或手机号
        target.mEdtPhoneOrName = Utils.findRequiredViewAsType(source, R.id.edt_phone_username, "field 'mEdtPhoneOrName'", EditText.class);
        // The password and image-code fields are EditText like the three above, so the layout must
        // declare EditText or a subclass for each of them.
        target.mEdtPw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'mEdtPw'", EditText.class);
        target.mEdtImgCode = Utils.findRequiredViewAsType(source, R.id.edt_img_code, "field 'mEdtImgCode'", EditText.class);
        // These five views must be ImageButton or a subclass; a plain ImageView at one of these
        // ids fails the type check and throws.
        target.mIbtnDelNumber = Utils.findRequiredViewAsType(source, R.id.ibtn_delete_phone, "field 'mIbtnDelNumber'", ImageButton.class);
        target.mIbtnDelCode = Utils.findRequiredViewAsType(source, R.id.ibtn_delete_code, "field 'mIbtnDelCode'", ImageButton.class);
        target.mIbtnDelUsername = Utils.findRequiredViewAsType(source, R.id.ibtn_delete_username, "field 'mIbtnDelUsername'", ImageButton.class);
        target.mIbtnDelPw = Utils.findRequiredViewAsType(source, R.id.ibtn_delete_pw, "field 'mIbtnDelPw'", ImageButton.class);
        target.mIbtnDelImgCode = Utils.findRequiredViewAsType(source, R.id.ibtn_delete_imgcode, "field 'mIbtnDelImgCode'", ImageButton.class);
        target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        // Bound as an ImageView, so any image view subclass in the layout is accepted.
        target.mIvreadState = Utils.findRequiredViewAsType(source, R.id.iv_read_state, "field 'mIvreadState'", ImageView.class);

        target.mTvagreement = Utils.findRequiredViewAsType(source, R.id.tv_idol_agreement, "field 'mTvagreement'", TextView.class);
        target.mTvPrivateUrl = Utils.findRequiredViewAsType(source, R.id.tv_private_url, "field 'mTvPrivateUrl'", TextView.class);
        // These three fields are bound as ImageView, matching their imgv_ ids, whatever their
        // field prefix; code that uses them can rely only on ImageView methods.
        target.mTvLoginWeibo = Utils.findRequiredViewAsType(source, R.id.imgv_login_weibo, "field 'mTvLoginWeibo'", ImageView.class);
        target.mTvLoginQq = Utils.findRequiredViewAsType(source, R.id.imgv_login_qq, "field 'mTvLoginQq'", ImageView.class);
        target.mTvLoginWechat = Utils.findRequiredViewAsType(source, R.id.imgv_login_wechat, "field 'mTvLoginWechat'", ImageView.class);
        target.mTvFindPw = Utils.findRequiredViewAsType(source, R.id.tv_find_pw, "field 'mTvFindPw'", TextView.class);
        target.mIvImgCode = Utils.findRequiredViewAsType(source, R.id.iv_verify_code, "field 'mIvImgCode'", ImageView.class);
        target.mTvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'mTvLoginTips'", TextView.class);
        target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlTips'", RelativeLayout.class);
        target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
        // Takes the first view found with iv_icon under the source view, so if that id appears
        // more than once in the layout, the field gets whichever view the search reaches first.
        target.mIvErrorTips = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvErrorTips'", ImageView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_download_img, "field 'mIvSaveImg'", ImageView.class);
        target.mRlLoginqq = Utils.findRequiredViewAsType(source, R.id.rl_login_qq, "field 'mRlLoginqq'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is cleared first, so a second unbind
        // throws instead of clearing twice.
        IdolLoginRegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null lets the fragment drop its references to the views it bound.
        target.mRlroot = null;
        target.mIvClose = null;
        target.mTvRegister = null;
        target.mTvCountyCode = null;
        target.mLlUsernameLogin = null;
        target.mLlphoneLogin = null;
        target.mRlImgCode = null;

        // The remaining 27 fields are cleared in the same way; a field added to the constructor
        // needs a matching line here.
        target.mEdtPhoneNumber = null;
        target.mEdtVerifyCode = null;
        target.mEdtPhoneOrName = null;
        target.mEdtPw = null;
        target.mEdtImgCode = null;
        target.mIbtnDelNumber = null;
        target.mIbtnDelCode = null;
        target.mIbtnDelUsername = null;
        target.mIbtnDelPw = null;
        target.mIbtnDelImgCode = null;
        target.mTvVerifyCode = null;
        target.mTvLogin = null;
        target.mIvreadState = null;
        target.mTvagreement = null;
        target.mTvPrivateUrl = null;
        target.mTvLoginWeibo = null;
        target.mTvLoginQq = null;
        target.mTvLoginWechat = null;
        target.mTvFindPw = null;
        target.mIvImgCode = null;
        target.mTvLoginTips = null;
        target.mRlTips = null;
        target.mTvErrorTips = null;
        target.mIvErrorTips = null;
        target.mIvBg = null;
        target.mIvSaveImg = null;
        target.mRlLoginqq = null;
    }
}
