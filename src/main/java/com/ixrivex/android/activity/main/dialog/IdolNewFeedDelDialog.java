/*
 * A confirmation dialog for deleting one feed item. It is built through Builder, which passes the
 * owning MainFoundsocialDetail screen and the dialog style. The caller sets starid and objid.
 * Confirm hands them, with the action name "del_star_idol_message", to the screen's
 * startIdolFeedDelTask and then dismisses; close only dismisses. Both buttons end in the
 * overridden dismiss(), which also resets the screen's transparent background to INVISIBLE.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.social.detail.MainFoundsocialDetail;
import com.ixrivex.android.util.logger.Logger;

public class IdolNewFeedDelDialog extends AlertDialog {

    private Context context;
    /**
     * The screen that receives the delete request and has its background reset on dismiss. Only
     * the three-argument constructor sets it.
     */
    private MainFoundsocialDetail mainFoundsocialDetail;
    /**
     * Together with objid, this identifies the item to delete. The confirm click reads both at tap
     * time, so the setters can be called any time before the user confirms.
     */
    private int starid;
    private String objid;

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public IdolNewFeedDelDialog(Context context) {
        super(context);
    }

    public IdolNewFeedDelDialog(Context context, boolean cancelable,
                                OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor Builder uses. It stores the screen that confirm and dismiss() call into.
     */
    public IdolNewFeedDelDialog(Context context, MainFoundsocialDetail mainFoundsocialDetail, int theme) {
        super(context, theme);
        this.context = context;
        this.mainFoundsocialDetail = mainFoundsocialDetail;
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
        // Runs after the window itself is dismissed. Each close path through dismiss() sets the
        // screen's transparent background to INVISIBLE.
        mainFoundsocialDetail.setTransparentBgVisibility(View.INVISIBLE);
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
        // Enabling these lets back presses and taps outside the window close the dialog as well.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_new_feed_del_dialog);

        LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(IdolNewFeedDelDialog.this, ">>>>closeLinearLayout onClicked>>>>");
                IdolNewFeedDelDialog.this.dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(IdolNewFeedDelDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
                // The delete task is started before the dialog closes. The action name is passed
                // as a fixed string together with the two ids.
                mainFoundsocialDetail.startIdolFeedDelTask("del_star_idol_message", starid, objid);
                IdolNewFeedDelDialog.this.dismiss();

            }
        });

    }

    /**
     * Pairs the screen with the context and always applies R.style.dialog.
     */
    public static class Builder {
        private Context context;
        private MainFoundsocialDetail mainFoundsocialDetail;

        public Builder(MainFoundsocialDetail mainFoundsocialDetail, Context context) {
            this.mainFoundsocialDetail = mainFoundsocialDetail;
            this.context = context;
        }

        public IdolNewFeedDelDialog create() {
            IdolNewFeedDelDialog dialog = new IdolNewFeedDelDialog(context, mainFoundsocialDetail, R.style.dialog);

            return dialog;
        }
    }

}
