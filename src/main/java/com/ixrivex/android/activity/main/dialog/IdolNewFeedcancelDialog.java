/*
 * A confirmation dialog shown from IdolPublishMainActivity. Confirm asks the activity to finish
 * through idolPublishMainFinish, then dismisses; close only dismisses. Builder supplies the
 * activity and the dialog style. The overridden dismiss() sets the activity's transparent layout
 * to INVISIBLE after each close through it.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.publish.IdolPublishMainActivity;
import com.ixrivex.android.util.logger.Logger;

public class IdolNewFeedcancelDialog extends AlertDialog {

    private Context context;
    /**
     * The publish activity that confirm finishes and dismiss() updates. Only the three-argument
     * constructor assigns it.
     */
    private IdolPublishMainActivity idolPublishMainActivity;

    public IdolNewFeedcancelDialog(Context context) {
        super(context);
    }

    public IdolNewFeedcancelDialog(Context context, boolean cancelable,
                                   OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor Builder uses. It keeps both the activity and the context.
     */
    public IdolNewFeedcancelDialog(Context context, IdolPublishMainActivity idolPublishMainActivity, int theme) {
        super(context, theme);
        this.idolPublishMainActivity = idolPublishMainActivity;
        this.context = context;
    }


    @Override
    public void setCancelable(boolean b) {
        super.setCancelable(b);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean b) {
        super.setCanceledOnTouchOutside(b);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        super.dismiss();
        // Runs after super.dismiss(). The activity's transparent layout is set to INVISIBLE
        // whichever button closed the dialog.
        idolPublishMainActivity.setTransparentLinearLayoutVisibility(View.INVISIBLE);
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
        // Back presses and outside taps also close the dialog, with no finish request.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_new_feed_cancel_dialog);

        LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(IdolNewFeedcancelDialog.this, ">>>>closeLinearLayout onClicked>>>>");
                IdolNewFeedcancelDialog.this.dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(IdolNewFeedcancelDialog.this, ">>>>confirmLinearLayout onClicked>>>>");

                // The activity is null when a shorter constructor was used. In that case the
                // finish request is skipped and the click only closes the dialog.
                if(idolPublishMainActivity != null) {
                    // The finish request comes before dismiss(), so the overlay update afterwards
                    // goes to the same activity.
                    idolPublishMainActivity.idolPublishMainFinish();
                }
                IdolNewFeedcancelDialog.this.dismiss();

            }
        });

    }

    public static class Builder {
        private Context context;
        private IdolPublishMainActivity idolPublishMainActivity;

        /**
         * The activity comes first and the context second, the reverse of the dialog constructor's
         * order.
         */
        public Builder(IdolPublishMainActivity idolPublishMainActivity, Context context) {
            this.idolPublishMainActivity = idolPublishMainActivity;
            this.context = context;
        }

        public IdolNewFeedcancelDialog create() {
            IdolNewFeedcancelDialog dialog = new IdolNewFeedcancelDialog(context, idolPublishMainActivity, R.style.dialog);
            return dialog;
        }
    }

}
