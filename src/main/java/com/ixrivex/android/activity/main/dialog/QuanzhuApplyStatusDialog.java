/*
 * Shows a one-message status dialog for an application. The caller chooses the message with a from
 * code through setFrom before the dialog is first shown, because onCreate reads that code once and
 * picks the text from it. Tapping the button row only dismisses. The show, dismiss, onStart and
 * onStop overrides add log lines and then call the base behaviour. Builder.create returns an
 * instance with R.style.dialog but does not set from.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class QuanzhuApplyStatusDialog extends AlertDialog {

    private static final String TAG = "QuanzhuApplyStatusDialog";

    /**
     * The six codes run from 10010 to 10015. Any other value, including the default 0, leaves the
     * text the layout defines.
     */
    public static final int FROM_LEVEL_NOT_SATISFY = 10010;
    public static final int FROM_USER_INFO_EXAMINING = 10011;
    public static final int FROM_QUOTA_FULL= 10012;

    public static final int FROM_IS_ADMIN = 10013;
    public static final int FROM_MASTER_INFO_EXAMINING = 10014;
    public static final int FROM_IS_MASTER = 10015;

    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * This constructor uses the default dialog theme; Builder.create uses R.style.dialog instead.
     */
    public QuanzhuApplyStatusDialog(Context context) {
        super(context);
    }

    public QuanzhuApplyStatusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public QuanzhuApplyStatusDialog(Context context, int themeResId) {
        super(context, themeResId);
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

        // Unlike the other dialogs, the back key and touches outside the window both close this
        // one.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_quanzhu_apply_status);

        LinearLayout ll_button = (LinearLayout) findViewById(R.id.ll_button);
        TextView tv_text = (TextView) findViewById(R.id.tv_text);

        from = this.getFrom();

        Logger.LOG(TAG, "打开对话框来源：" +from);
        //根据来源显示不同提示
        switch (from) {
            case QuanzhuApplyStatusDialog.FROM_LEVEL_NOT_SATISFY:
                tv_text.setText("抱歉，申请圈主等级不得低于8级~");
                break;
            case QuanzhuApplyStatusDialog.FROM_USER_INFO_EXAMINING:
                tv_text.setText("亲，您申请的信息正在审核，请耐心等待~");
                break;
            case QuanzhuApplyStatusDialog.FROM_QUOTA_FULL://圈主名额已满8个
                tv_text.setText("亲，圈主名额已满8个，不能再申请了哦~");
                break;
            case QuanzhuApplyStatusDialog.FROM_IS_ADMIN://已是圈主
                tv_text.setText("您已是圈主，不允许再次申请");
                break;
            case QuanzhuApplyStatusDialog.FROM_MASTER_INFO_EXAMINING://资料正在审核
                tv_text.setText("您的资料正在审核，请耐心等待");
                break;
            case QuanzhuApplyStatusDialog.FROM_IS_MASTER://已是达人
                tv_text.setText("您已是达人，不允许再次申请");
                break;
            default:
                break;
        }
        // The whole button row is the click target, not a single TextView.
        ll_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "确认>>>>");
                QuanzhuApplyStatusDialog.this.dismiss();
            }
        });
    }

    /**
     * Holds only a context; callers still need setFrom on the created dialog before showing it.
     */
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public QuanzhuApplyStatusDialog create() {
            final QuanzhuApplyStatusDialog dialog = new QuanzhuApplyStatusDialog(context, R.style.dialog);

            return dialog;
        }
    }
}
