/*
 * Prompts the user to renew in one of two modes, FROM_RENEW_SIGN or FROM_RENEW_GURAD, which set
 * the header image, title, description and button text. The caller sets from and starid before the
 * first show, because initView reads from once in onCreate. Close only dismisses. Renew dismisses,
 * opens the renewal payment dialog with the activity, from and starid, and then reports the click.
 * In sign mode either button first stores tip value 1 for the current user id.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolTipParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.DialogMethod;

public class RenewDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Only the Activity constructor sets this; it is what the renew button passes to
     * DialogMethod.showRenewPayDg.
     */
    private Activity activity;

    /**
     * Any value other than FROM_RENEW_SIGN, including the default 0, gets the guard images and
     * strings.
     */
    private int from;
    private int starid;
    private int days;

    public static final int FROM_RENEW_SIGN = 1;
    public static final int FROM_RENEW_GURAD = 2;

    /**
     * Assigned by RenewDialog_ViewBinding during ButterKnife.bind in onCreate.
     */
    ImageView mIvHeader;
    ImageView mIvClose;
    TextView mTvRenew;
    TextView mTvTitle;
    TextView mTvDesc;

    public RenewDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    public RenewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RenewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_renew, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initView() {
        // Each of the four views makes the same two-way choice on from.
        mIvHeader.setImageDrawable(from == FROM_RENEW_SIGN ? getContext().getResources().getDrawable(R.drawable.bg_renew_sign) : getContext().getResources().getDrawable(R.drawable.bg_renew_gurad));
        mTvTitle.setText(from == FROM_RENEW_SIGN ? getContext().getResources().getString(R.string.tips_renew_sign) : getContext().getResources().getString(R.string.tips_renew_gurad));
        mTvDesc.setText(from == FROM_RENEW_SIGN ? getContext().getResources().getString(R.string.desc_renew_sign) : getContext().getResources().getString(R.string.desc_renew_gurad));
        mTvRenew.setText(from == FROM_RENEW_SIGN ? getContext().getResources().getString(R.string.str_renew_sign) : getContext().getResources().getString(R.string.str_renew_gurad));
    }

    private void initClick() {
        mTvRenew.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, because both clicks go to this single listener.
        if (v == mIvClose) {
            if(from ==FROM_RENEW_SIGN)
                IdolTipParamSharedPreference.getInstance().setIdolResignTip(IdolApplication.getContext(), UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), 1);
            dismiss();
        } else if (v == mTvRenew) {
            if(from ==FROM_RENEW_SIGN)
                IdolTipParamSharedPreference.getInstance().setIdolResignTip(IdolApplication.getContext(), UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), 1);

            dismiss();
            // Runs after dismiss, so the payment dialog replaces this one; the report call comes
            // last.
            DialogMethod.showRenewPayDg(activity, from, starid);
            ReportApi.mtaRenewClick(from);
        }
    }

    /**
     * Must be called before the first show, since initView reads from only once, inside onCreate.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }
}
