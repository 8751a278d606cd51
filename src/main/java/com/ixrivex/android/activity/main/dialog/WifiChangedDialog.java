/*
 * A cancelable reminder dialog that shows a message supplied by the caller, with confirm and
 * cancel buttons. Callers get it from Builder and then set the message, origin code, user id and
 * callback before the first show, because onCreate reads them only once, when the window is
 * created. Cancel always notifies the callback and dismisses. Confirm opens the personal center
 * for the stored user id when the origin is the live page, notifies the callback otherwise, and
 * then dismisses. Show, dismiss, onStart and onStop are overridden only to log before delegating.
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

public class WifiChangedDialog extends AlertDialog {

    private static final String TAG = "IdolRemindDialog";
    /**
     * 来自直播页
     */
    public static final int FROM_PAY_LIVE_ACTIVITY = 2;
    /**
     * 来自 积分商城
     */
    public static final int FROM_MALL_ACTIVITY = 3;

    /**
     * Only the theme constructor assigns this, and Builder.create uses that constructor. It is the
     * context handed to JumpUtil when confirm is tapped from the live page.
     */
    private Context context;
    /**
     * 从哪里跳转
     */
    private int from;
    /**
     * 提供提醒的内容，需要从外面传递进来
     */
    private String tvRemind;


    private Activity activity;

    /**
     * Receives the button taps. The confirm method is skipped when the origin is the live page.
     */
    public interface DiaologClickCallBack {
        void onConfirm();

        void onCancle();
    }

    private String userid;

    /**
     * Cancel calls this without a null check, so it must be set before the dialog is shown and
     * tapped.
     */
    private DiaologClickCallBack clickCallBack;

    public WifiChangedDialog(Context context) {
        super(context);
    }

    public WifiChangedDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WifiChangedDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean canCancel) {
        super.setCanceledOnTouchOutside(canCancel);
    }


    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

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
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_idol_remind);
        LinearLayout llConfirm = (LinearLayout) findViewById(R.id.ll_confirm);
        LinearLayout llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        // Prefixing an empty string turns the value into text, so a message that was never set
        // appears as the word null.
        tvTip.setText("" + getTvRemind());


        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "取消>>>>");
                clickCallBack.onCancle();
                dismiss();
            }
        });
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "确认>>>>");
                // With the live-page origin and an empty or null user id, confirm only dismisses
                // the dialog.
                if (from == FROM_PAY_LIVE_ACTIVITY) {//从直播页跳转
                    if (!TextUtils.isEmpty(userid)) {
                        JumpUtil.jumpToPersonalCenter(context, userid);
                    }
                } else {
                    clickCallBack.onConfirm();
                }

                dismiss();
            }
        });
    }


    public String getTvRemind() {
        return tvRemind;
    }

    public void setTvRemind(String tvRemind) {
        this.tvRemind = tvRemind;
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

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Uses the theme constructor so that the context field is filled and the dialog style is
         * applied.
         */
        public WifiChangedDialog create() {
            WifiChangedDialog dialog = new WifiChangedDialog(context, R.style.dialog);
            return dialog;
        }
    }
}
