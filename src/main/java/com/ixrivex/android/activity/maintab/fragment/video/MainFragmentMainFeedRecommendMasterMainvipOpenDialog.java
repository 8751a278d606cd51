/*
 * Shows a dialog that invites the user to open or renew a VIP membership. The panels it shows
 * depend on the VIP status code stored in UserParamSharedPreference. Builder creates it through
 * the theme constructor. The caller sets the tip text with setVipTip and then calls show. onCreate
 * inflates the layout, wires the buttons and sets the first panel state. show re-applies the panel
 * state and tip on every later display, because onCreate runs only once per dialog instance. Each
 * button closes the dialog; the two open buttons first jump to the VIP center or to the VIP
 * payment screen.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainFeedRecommendMasterMainvipOpenDialog extends AlertDialog {
    private final static String TAG = "MainFragmentMainFeedRecommendMasterMainvipOpenDialog";
    /**
     * Only the three-argument constructor sets this, and Builder uses that constructor; the other
     * two leave it null. It is the context passed to getUserIsVip in both show and onCreate.
     */
    private Context context;

    private MainActivity activity;

    private LinearLayout vipOpenLinearLayout;
    private LinearLayout confirmLinearLayout;
    private LinearLayout understandLinearLayout;

    /**
     * Call setVipTip before show to have the text appear. show copies it only when it is non-null,
     * non-empty and not the literal text "null", while onCreate copies it as is.
     */
    private String vipTip;
    private TextView vipTipTextView;

    public String getVipTip() {
        return vipTip;
    }

    public void setVipTip(String vipTip) {
        this.vipTip = vipTip;
    }

    /**
     * Leaves context and activity null.
     */
    public MainFragmentMainFeedRecommendMasterMainvipOpenDialog(Context context) {
        super(context);
    }
    public MainFragmentMainFeedRecommendMasterMainvipOpenDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Used by Builder, and the only constructor that keeps context for the stored status lookup.
     */
    public MainFragmentMainFeedRecommendMasterMainvipOpenDialog(Context context, MainActivity activity, int theme) {
        super(context, theme);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * On the first show, super.show runs onCreate, so the views below already exist. On later
     * shows onCreate does not run again, so this method refreshes the panels from the status and
     * tip as they are now. The null checks skip the refresh if the views were never found.
     */
    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();

        if(null != vipOpenLinearLayout && null != confirmLinearLayout && null != understandLinearLayout
                ) {
            // vip status: 1 = member, 2 = expired member, otherwise non-member
            if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                Logger.LOG(TAG,">>>>>>++++++author == 会员用户>>>>>>");
                // INVISIBLE rather than GONE keeps each hidden panel's space, so the dialog's size
                // is the same for every status. Status 2 and any unknown value get the same layout
                // as a non-member.
                vipOpenLinearLayout.setVisibility(View.INVISIBLE);
                confirmLinearLayout.setVisibility(View.VISIBLE);
                understandLinearLayout.setVisibility(View.VISIBLE);
            }else if(UserParamSharedPreference.getInstance().getUserIsVip(context)  == 2) {
                Logger.LOG(TAG,">>>>>>++++++author == 过期会员用户>>>>>>");
                vipOpenLinearLayout.setVisibility(View.VISIBLE);
                confirmLinearLayout.setVisibility(View.INVISIBLE);
                understandLinearLayout.setVisibility(View.INVISIBLE);
            }else   {
                Logger.LOG(TAG,">>>>>>++++++author == 非会员用户>>>>>>");
                vipOpenLinearLayout.setVisibility(View.VISIBLE);
                confirmLinearLayout.setVisibility(View.INVISIBLE);
                understandLinearLayout.setVisibility(View.INVISIBLE);
            }
        }

        if(null != vipTipTextView) {
            // A blank or "null" tip leaves the text the view already has, for example whatever
            // onCreate set on the first show.
            if(null != vipTip && !vipTip.equalsIgnoreCase("") && !vipTip.equalsIgnoreCase("null")) {
                vipTipTextView.setText(vipTip);
            }
        }
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        super.dismiss();
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and taps outside both cancel the dialog. The cancel listener below only logs,
        // so cancelling just closes the dialog with no other action.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");

            }
        });

        // The content view must be set before the findViewById calls. Every lookup below assumes
        // these ids exist in this layout, and the later setVisibility and setOnClickListener calls
        // use the results without null checks.
        this.setContentView(R.layout.idol_vip_open_dialog);
        ImageView closeImageView = (ImageView) this.findViewById(R.id.imgv_vip_dialog_close);

        vipTipTextView = (TextView) this.findViewById(R.id.tv_vip_tip);

        vipOpenLinearLayout = (LinearLayout) this.findViewById(R.id.ll_vip_open);
        confirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
        understandLinearLayout = (LinearLayout) this.findViewById(R.id.ll_understand);

        LinearLayout vipOpenotherLinearLayout = (LinearLayout) this.findViewById(R.id.ll_vip_open_other);
        LinearLayout vipOpenconfirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_vip_open_confirm);

        // First panel state, read from stored status with the same rule as in show: 1 shows
        // confirm and understand, anything else shows only the open panel.
        if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
            Logger.LOG(TAG,">>>>>>++++++author == 会员用户>>>>>>");
            vipOpenLinearLayout.setVisibility(View.INVISIBLE);
            confirmLinearLayout.setVisibility(View.VISIBLE);
            understandLinearLayout.setVisibility(View.VISIBLE);
        }else if(UserParamSharedPreference.getInstance().getUserIsVip(context)  == 2) {
            Logger.LOG(TAG,">>>>>>++++++author == 过期会员用户>>>>>>");
            vipOpenLinearLayout.setVisibility(View.VISIBLE);
            confirmLinearLayout.setVisibility(View.INVISIBLE);
            understandLinearLayout.setVisibility(View.INVISIBLE);
        }else   {
            Logger.LOG(TAG,">>>>>>++++++author == 非会员用户>>>>>>");
            vipOpenLinearLayout.setVisibility(View.VISIBLE);
            confirmLinearLayout.setVisibility(View.INVISIBLE);
            understandLinearLayout.setVisibility(View.INVISIBLE);
        }

        // Unlike show, this applies the tip without filtering blank or "null" values.
        vipTipTextView.setText(vipTip);

        // The close and understand buttons only dismiss. The two open buttons navigate first and
        // then dismiss.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this, ">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");
                MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this.dismiss();

            }
        });

        understandLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this, ">>>>>>++++++understandLinearLayout onClicked>>>>>>");
                MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this.dismiss();

            }
        });

        vipOpenotherLinearLayout .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this, ">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
                // Goes to the VIP center, then closes the dialog so it is not left over the new
                // screen.
                JumpUtil.jump2VipCenter();
                MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this.dismiss();

            }
        });

        vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this, ">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
                // Goes to the VIP payment screen, then closes the dialog.
                JumpUtil.jumpToVipPayAc();
                MainFragmentMainFeedRecommendMasterMainvipOpenDialog.this.dismiss();
            }
        });
    }
    /**
     * Every dialog it builds comes from the three-argument constructor with R.style.dialog, so
     * context and activity are always set. create makes a new dialog on each call.
     */
    public static class Builder{
        private  Context context;
        private MainActivity activity;

        public Builder(Context context, MainActivity activity) {
            this.context = context;
            this.activity = activity;
        }
        public  MainFragmentMainFeedRecommendMasterMainvipOpenDialog create(){
            MainFragmentMainFeedRecommendMasterMainvipOpenDialog dialog = new MainFragmentMainFeedRecommendMasterMainvipOpenDialog(context, activity, R.style.dialog);
            return dialog;
        }
    }

}
