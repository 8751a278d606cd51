/*
 * Shows a tip dialog with a confirm button, linked to a MainFoundVideoLiveNewTrailer screen.
 * Builder.create makes the dialog with the R.style.dialog theme and the owning screen. The first
 * show triggers onCreate, which sets the layout, makes the dialog cancelable by back press or an
 * outside tap, and wires the confirm button to dismiss. The overridden dismiss hides the owner's
 * transparent background before closing, so the dim layer goes away however the dialog ends.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoLiveNewTrailerTipDialog extends AlertDialog {
    private final static String TAG = "MainFoundVideoLiveNewTrailerTipDialog";

    private Context context;

    /**
     * Only the three-argument constructor, the one Builder uses, sets this field, and dismiss
     * reads it.
     */
    private MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer;

    private TextView liveTipTextView;
    private TextView confirmTextView;

    public MainFoundVideoLiveNewTrailerTipDialog(MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer,
                                       Context context, int theme) {
        super(context, theme);
        this.mainFoundVideoLiveNewTrailer = mainFoundVideoLiveNewTrailer;
        this.context = context;
    }

    /**
     * This constructor and the one below leave the owning screen and context unset.
     */
    public MainFoundVideoLiveNewTrailerTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainFoundVideoLiveNewTrailerTipDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        // Dialog.cancel ends in dismiss, so back presses and outside taps also hide the background
        // here.
        mainFoundVideoLiveNewTrailer.setTransparentBgVisibility(View.INVISIBLE);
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
        // These run on the first show, because Dialog.onCreate is called only when the dialog is
        // first shown.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // Views can be found only after setContentView; calling findViewById earlier returns null.
        this.setContentView(R.layout.main_fragment_tab_found_video_live_new_main_dialog_tip);

        liveTipTextView = (TextView) findViewById(R.id.tv_live_tip);
        confirmTextView = (TextView) findViewById(R.id.tv_confirm);

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFoundVideoLiveNewTrailerTipDialog.this, "=====confirmTextView onClick====");
                // Calling the overridden dismiss makes the confirm button also hide the owner's
                // background.
                MainFoundVideoLiveNewTrailerTipDialog.this.dismiss();
            }
        });
    }


    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {
        private Context context;
        private MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer;
        /**
         * Holds the owner and context until create builds the dialog.
         */
        public Builder(MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer, Context context) {
            this.mainFoundVideoLiveNewTrailer = mainFoundVideoLiveNewTrailer;
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public MainFoundVideoLiveNewTrailerTipDialog create() {
            // instantiate the dialog with the custom Theme
            final MainFoundVideoLiveNewTrailerTipDialog dialog = new MainFoundVideoLiveNewTrailerTipDialog(mainFoundVideoLiveNewTrailer, context, R.style.dialog);
            // Each call returns a new, unshown dialog; the caller must call show.
            return dialog;
        }
    }
}
