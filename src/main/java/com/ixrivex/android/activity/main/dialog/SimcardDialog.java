/*
 * Builds a cancelable dialog from dialog_sim_card and looks up two card rows and a cancel row.
 * Only the cancel row gets a click handler: it calls onClickCancle on the callback, if one is set,
 * and then dismisses. Builder.create returns an instance themed with R.style.dialog. The callback
 * may be set any time before the click.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class SimcardDialog extends AlertDialog {

    private DiaologClickCallBack clickCallBack;
    private Context context;

    private RelativeLayout mRlCard1;
    private TextView mTvCard1;
    private RelativeLayout mRlCard2;
    private TextView mTvCard2;
    private RelativeLayout mRlCancle;

    public SimcardDialog(Context context) {
        super(context);
    }


    public SimcardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SimcardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.LOG(this, "=====onCreate====");
        super.onCreate(savedInstanceState);

        // Both the back key and a touch outside close the dialog, and neither path calls the
        // callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_sim_card);

        // These lookups only work after setContentView; before it, findViewById returns null.
        mRlCard1 = (RelativeLayout) findViewById(R.id.rl_card1);
        mTvCard1 = (TextView) findViewById(R.id.tv_card1);
        mRlCard2 = (RelativeLayout) findViewById(R.id.rl_card2);
        mTvCard2 = (TextView) findViewById(R.id.tv_card2);
        mRlCancle = (RelativeLayout) findViewById(R.id.rl_cancle);

        mRlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onClickCancle();
                }
                // Runs whether or not a callback was set.
                dismiss();
            }
        });

    }



    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Only constructs the dialog. The caller must call show, which triggers onCreate and the
         * view lookups.
         */
        public SimcardDialog create() {
            return new SimcardDialog(context, R.style.dialog);
        }

    }


    public DiaologClickCallBack getClickCallBack() {
        return clickCallBack;
    }

    public void setClickCallBack(DiaologClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }


    public interface DiaologClickCallBack {
        void onClickConfirm();

        void onClickCancle();
    }
}
