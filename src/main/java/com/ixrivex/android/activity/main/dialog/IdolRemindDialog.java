/*
 * A reminder dialog that shows a caller-supplied message with cancel and confirm buttons. Cancel
 * notifies DiaologClickCallBack.onClickCancle. Confirm depends on from: FROM_PAY_LIVE_ACTIVITY
 * opens the personal center for userid through JumpUtil, and any other value calls onClickConfirm.
 * The message is read once in onCreate, so setTvRemind must run before the first show(). from,
 * userid and the callback are read at click time.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class IdolRemindDialog extends AlertDialog {
    private static final String TAG = "IdolRemindDialog";
    /**
     * Assigned in onCreate. The visibility setters below depend on these fields.
     */
    private LinearLayout confirmLinearLayout, cancelLinearLayout;
    private Activity activity;
    private String userid;
    /**
     * When from equals this value, confirm opens the personal center instead of calling the
     * callback.
     */
    public static final int FROM_PAY_LIVE_ACTIVITY = 2;
    public static final int FROM_MALL_ACTIVITY = 3;
    /**
     * Called by cancel every time and by confirm whenever from is not FROM_PAY_LIVE_ACTIVITY.
     */
    private DiaologClickCallBack clickCallBack;

    public interface DiaologClickCallBack {
        void onClickCancle();

        void onClickConfirm();
    }

    /**
     * Defaults to 0, so unless setFrom is called, confirm takes the callback path.
     */
    private int from;
    private Context context;

    public IdolRemindDialog(Context context) {
        super(context);
    }

    public IdolRemindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores the context, which the personal-center jump needs. Builder
     * uses this one.
     */
    public IdolRemindDialog(Context context, int theme) {
        super(context, theme);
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
        Logger.LOG(this, "=====onCreate====");
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_idol_remind);

        confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        TextView textView = (TextView) findViewById(R.id.tv_tip);
        // Appending to "" turns a null tvRemind into the literal text "null". Later calls to
        // setTvRemind do not change the shown text.
        textView.setText("" + getTvRemind());
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "取消>>>>");
                // The callback runs before the dialog closes.
                clickCallBack.onClickCancle();
                dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "确认>>>>");
                // For example, with from = 2 and userid "42", the personal center for "42" opens.
                // With from = 2 and an empty userid, the dialog just closes and the callback is
                // not called.
                if (from == FROM_PAY_LIVE_ACTIVITY) {
                    if (!TextUtils.isEmpty(userid)) {
                        JumpUtil.jumpToPersonalCenter(context, userid);
                    }

                } else {
                    clickCallBack.onClickConfirm();
                }

                dismiss();
            }
        });

    }

    private String tvRemind;

    public String getTvRemind() {
        return tvRemind;
    }

    public void setTvRemind(String tv_remind) {
        this.tvRemind = tv_remind;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public DiaologClickCallBack getClickCallBack() {
        return clickCallBack;
    }

    public void setClickCallBack(DiaologClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Acts on the field set in onCreate, so it takes effect only once the dialog has been created
     * by showing it.
     */
    public void setCancelLlVisible(int visibilty) {
        cancelLinearLayout.setVisibility(visibilty);
    }

    public void setConfirmLlVisible(int visibilty) {
        confirmLinearLayout.setVisibility(visibilty);
    }

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Uses the theme constructor, so the context needed for the jump is kept.
         */
        public IdolRemindDialog create() {
            IdolRemindDialog dialog = new IdolRemindDialog(context, R.style.dialog);
            return dialog;
        }
    }

}
