/*
 * Shows a dialog where the user types a reason for shielding a news item and, on confirm,
 * broadcasts that reason with the item's _id and status, but only if the network check passes. The
 * caller sets _id and status through the setters before calling show, and the broadcast carries
 * whatever values are set at confirm time. Only the three-argument constructor, which
 * Builder.create uses, stores the context and fragment that the confirm handler and dismiss rely
 * on. Every dismissal also hides the owning fragment's transparent background.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsListAuditFragmentAuditShieldDialog extends AlertDialog {
    private static final String TAG = "MainPlanStarEditNewsListAuditFragmentAuditShieldDialog";
    /**
     * Set only by the themed constructor. The network check, the error toast and sendBroadcast all
     * read it.
     */
    private Context context;
    private MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment;
    /**
     * Id of the item being shielded. It is copied into the confirm broadcast under the key "_id",
     * so it must be set before the user confirms.
     */
    private String _id;
    private int status;
    private EditText auditshieldEditText;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MainPlanStarEditNewsListAuditFragmentAuditShieldDialog(Context context) {
        super(context);
    }

    public MainPlanStarEditNewsListAuditFragmentAuditShieldDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainPlanStarEditNewsListAuditFragmentAuditShieldDialog(final Context context, final MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment, int theme) {
        super(context, theme);
        this.context = context;
        this.mainPlanStarEditNewsListAuditFragment = mainPlanStarEditNewsListAuditFragment;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        // The field is cleared after super.show() because Android's first show runs onCreate,
        // which creates the EditText. Later shows reuse the same view, so this removes text left
        // over from the previous item.
        Logger.LOG(this, "=====show====");
        super.show();
        if(auditshieldEditText != null){
            auditshieldEditText.setText("");
        }

    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        // This runs before the real dismiss on every close path. That includes Android's cancel on
        // back press or outside touch, which also ends in dismiss.
        mainPlanStarEditNewsListAuditFragment.setTransparentBgVisibility(View.INVISIBLE);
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

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.main_fragment_tab_plan_edit_news_list_fragment_audit_dialog_shield);


        auditshieldEditText = (EditText) this.findViewById(R.id.edt_audit_shield);
        LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanStarEditNewsListAuditFragmentAuditShieldDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
                dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanStarEditNewsListAuditFragmentAuditShieldDialog.this, ">>>>>>++++++confirmLinearLayout onClicked>>>>");

                // When the network check fails, nothing is broadcast and the dialog stays open
                // with the typed reason kept. Only a toast is shown.
                if (IdolUtil.checkNet(context)) {


                    Intent intent = new Intent();
                    intent.setAction("main_edit_news_audit_shield_confirm");
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", _id);
                    bundle.putInt("status", status);
                    bundle.putString("returnText", auditshieldEditText.getText().toString());
                    // The same constant is sent with every confirm from this dialog.
                    bundle.putInt("from", 14001);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                    dismiss();
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });


    }

    /**
     * Keeps a context and fragment so each create() call builds a new dialog with the
     * R.style.dialog theme. Dialogs built this way share no state with each other.
     */
    public static class Builder {
        private Context context;
        private MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment;

        public Builder(final Context context, final MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment) {
            this.context = context;
            this.mainPlanStarEditNewsListAuditFragment = mainPlanStarEditNewsListAuditFragment;

        }

        public MainPlanStarEditNewsListAuditFragmentAuditShieldDialog create() {
            MainPlanStarEditNewsListAuditFragmentAuditShieldDialog mainPlanStarEditNewsListAuditFragmentAuditShieldDialog = new MainPlanStarEditNewsListAuditFragmentAuditShieldDialog(context, mainPlanStarEditNewsListAuditFragment, R.style.dialog);
            return mainPlanStarEditNewsListAuditFragmentAuditShieldDialog;
        }


    }

}
