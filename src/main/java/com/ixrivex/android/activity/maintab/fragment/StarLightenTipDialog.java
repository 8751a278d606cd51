/*
 * Shows a cancelable tip dialog whose text comes from setApplyTip and which closes when the
 * confirm area is tapped; Builder.create builds it with the R.style.dialog theme.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

public class StarLightenTipDialog extends AlertDialog {

    private String applyTip;
    private Context context;

    public String getApplyTip() {
        return applyTip;
    }

    /**
     * Call this before the dialog is first shown. onCreate copies the value into the text view
     * only once, so later calls do not change the displayed text.
     */
    public void setApplyTip(String applyTip) {
        this.applyTip = applyTip;
    }

    public StarLightenTipDialog(Context context) {
        super(context);
    }

    public StarLightenTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public StarLightenTipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private TextView tipTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides the confirm area, the back key and a tap outside the window also cancel the
        // dialog.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.main_fragment_tab_star_personal_home_page_unofficial_apply_dialog);
        // These lookups must come after setContentView, because before it the views do not exist
        // and findViewById returns null.
        tipTextView = (TextView) findViewById(R.id.tv_tip);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        tipTextView.setText(applyTip);
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarLightenTipDialog.this.dismiss();
            }
        });
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a new dialog on each call; the caller still sets the tip and calls show.
         */
        public StarLightenTipDialog create() {
            return new StarLightenTipDialog(context, R.style.dialog);
        }
    }
}
