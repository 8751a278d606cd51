/*
 * Asks the user to confirm loading the lock-screen idol image. Confirm records in
 * IdolswitchParamSharedPreference that lock-screen idol data may update on mobile, broadcasts
 * update_lock_screen_idol_data with the stored idol id under the int extra starid, then dismisses;
 * cancel only dismisses. Builder.create builds the dialog through the themed constructor, the only
 * one that stores the Context the confirm handler needs for preferences and sendBroadcast.
 * onCreate inflates the layout and wires both buttons, while show, dismiss, onStart and onStop
 * just log and delegate to AlertDialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class MakeSureLoadIdolImageDialog extends AlertDialog {

    private static final String TAG = "MakeSureLoadIdolImageDialog";
    /**
     * Used for preference access and sendBroadcast in the confirm handler; only the themed
     * constructor assigns it, and Builder.create goes through that constructor.
     */
    private Context context;

    public MakeSureLoadIdolImageDialog(Context context) {
        super(context);
    }

    public MakeSureLoadIdolImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MakeSureLoadIdolImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isOutside) {
        super.setCanceledOnTouchOutside(isOutside);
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
        // Back press and a touch outside the content both cancel the dialog; either way no
        // preference is written and nothing is broadcast.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.make_sure_load_idol_image_dialog);
        LinearLayout cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "取消>>>>");
                MakeSureLoadIdolImageDialog.this.dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "确认>>>>");

                // The permission flag is stored before the broadcast is sent, so it is already in
                // place when the intent goes out.
                IdolswitchParamSharedPreference.getInstance().setLockscreenIdolUpdateDataOnMobileStatus(context, true);

                Intent intent = new Intent();
                intent.setAction("update_lock_screen_idol_data");
                Bundle bundle = new Bundle();
                // The idol id is read from preferences at click time, not when the dialog was
                // built, so whatever id is stored at that moment is what the broadcast carries.
                bundle.putInt("starid", IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context));
                intent.putExtras(bundle);
                context.sendBroadcast(intent);

                MakeSureLoadIdolImageDialog.this.dismiss();


            }
        });


    }


    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MakeSureLoadIdolImageDialog create() {
            // R.style.dialog supplies the window theme; this constructor also records the Context
            // the click handlers read.
            MakeSureLoadIdolImageDialog dialog = new MakeSureLoadIdolImageDialog(context, R.style.dialog);
            return dialog;
        }
    }
}
