/*
 * Binds the views of the account-cancellation fragment's layout into fields on that fragment, and
 * clears them again. The constructor looks up each view by id in the inflated source view and
 * assigns it to the fragment, so the fragment's fields are usable only after this object is built.
 * unbind() reverses this once, dropping every view reference so the fragment no longer holds its
 * old view tree.
 */
package com.ixrivex.android.activity.main.cancellation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolCancellationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; set to null by unbind() so that a second unbind can
     * be detected.
     */
    private IdolCancellationFragment target;

    /**
     * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent from
     * source or the view is not of the requested class, so a layout change that drops or retypes
     * one of these ids fails here at bind time.
     */
    public IdolCancellationFragment_ViewBinding(IdolCancellationFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.returnLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'returnLinearLayout'", LinearLayout.class);

        // The finished-state container and the verification-state container are bound separately
        // so the fragment can switch between the two states of the screen.
        target.cancellationDoneView = Utils.findRequiredViewAsType(source, R.id.fl_cancellation_done, "field 'cancellationDoneView'", RelativeLayout.class);

        target.cancellationVerifyView = Utils.findRequiredViewAsType(source, R.id.rl_cancellation_verify, "field 'cancellationVerifyView'", RelativeLayout.class);

        target.mTvCountyCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mTvCountyCode'", TextView.class);
        target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);

        target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlTips'", RelativeLayout.class);
        target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
        target.mIvErrorTips = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvErrorTips'", ImageView.class);


        // Phone number and SMS code inputs.
        target.mPhoneNumEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneNumEdt'", EditText.class);
        target.mVcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_sms_num, "field 'mVcodeEdt'", EditText.class);

        // Paired off/on images and paired off/on next-button layouts, bound as separate views for
        // each state.
        target.mReadStateOffIv = Utils.findRequiredViewAsType(source, R.id.iv_read_state_off, "field 'mReadStateOffIv'", ImageView.class);
        target.mReadStateOnIv = Utils.findRequiredViewAsType(source, R.id.iv_read_state_on, "field 'mReadStateOnIv'", ImageView.class);
        target.mNextOffRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_cancellation_off, "field 'mNextOffRelativeLayout'", RelativeLayout.class);
        target.mNextOnRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_cancellation_on, "field 'mNextOnRelativeLayout'", RelativeLayout.class);
        target.privateUrlTextView = Utils.findRequiredViewAsType(source, R.id.tv_private_url, "field 'privateUrlTextView'", TextView.class);

        target.mDoneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_cancellation_done, "field 'mDoneRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are nulled, so
        // a second call finds null and throws instead of running again.
        IdolCancellationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the constructor also
        // needs a matching line in this method.
        target.titleBar = null;
        target.title = null;
        target.returnLinearLayout = null;

        target.cancellationDoneView = null;

        target.cancellationVerifyView = null;

        target.mTvCountyCode = null;
        target.mTvVerifyCode = null;
        target.mRlTips = null;
        target.mTvErrorTips = null;
        target.mIvErrorTips = null;
        target.mPhoneNumEdt = null;
        target.mVcodeEdt = null;

        target.mReadStateOffIv = null;
        target.mReadStateOnIv = null;
        target.mNextOffRelativeLayout = null;
        target.mNextOnRelativeLayout = null;
        target.privateUrlTextView = null;

        target.mDoneRelativeLayout = null;

    }
}
