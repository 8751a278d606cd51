/*
 * A two-button confirm/cancel dialog with a prompt text, button labels and colours that can be
 * changed, and an optional callback. The setters only store values. onCreate reads them once, when
 * the first show creates the dialog, so they must be set before then, and later changes are not
 * shown. Tapping either button row first calls the matching callback method, if one is set, and
 * then dismisses. Builder.create only applies the R.style.dialog theme, so callers still configure
 * the returned dialog through its setters.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class LivePollDialog extends AlertDialog {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 取消
     */
    private LinearLayout cancelLinearLayout;

    /**
     * 确定
     */
    private LinearLayout confirmLinearLayout;

    /**
     * 提示语
     */
    private String tvRemind;

    /**
     * 取消按钮文字
     */
    private String cancleStr;

    /**
     * 确定按钮文字
     */
    private String confirmStr;

    /**
     * 取消按钮颜色id
     */
    private int cancleColorId;

    /**
     * 确定按钮颜色id
     */
    private int confirmColorId;
    /**
     * Optional; when null, both buttons only dismiss the dialog.
     */
    private DiaologClickCallBack clickCallBack;
    private TextView mTvCancle;
    private TextView mTvConfirm;

    public String getTvRemind() {
        return tvRemind;
    }

    /**
     * Read only in onCreate; setting it after the first show does not change the visible prompt.
     */
    public void setTvRemind(String tvRemind) {
        this.tvRemind = tvRemind;
    }

    public DiaologClickCallBack getClickCallBack() {
        return clickCallBack;
    }

    public void setClickCallBack(DiaologClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public String getCancleStr() {
        return cancleStr;
    }

    public void setCancleStr(String cancleStr) {
        this.cancleStr = cancleStr;
    }

    public String getConfirmStr() {
        return confirmStr;
    }

    public void setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
    }

    public int getCancleColorId() {
        return cancleColorId;
    }

    public void setCancleColorId(int cancleColorId) {
        // Takes a colour resource id; 0, the default, selects the red default colour.
        this.cancleColorId = cancleColorId;
    }

    public int getConfirmColorId() {
        return confirmColorId;
    }

    public void setConfirmColorId(int confirmColorId) {
        this.confirmColorId = confirmColorId;
    }

    public LivePollDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LivePollDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    public LivePollDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.LOG(this, "=====onCreate====");
        super.onCreate(savedInstanceState);

        // Back presses and outside taps close the dialog without calling either callback method.
        setCancelable(true);
        setCanceledOnTouchOutside(true);//点击外部可dismiss
        setContentView(R.layout.dialog_live_poll);

        confirmLinearLayout = findViewById(R.id.ll_confirm);
        cancelLinearLayout = findViewById(R.id.ll_cancel);
        mTvCancle = findViewById(R.id.tv_cancle);
        mTvConfirm = findViewById(R.id.tv_confirm);
        TextView tvRemind = findViewById(R.id.tv_tip);
        // If the prompt was never set, string concatenation turns the null into the text "null".
        tvRemind.setText("" + getTvRemind());

        // An empty or null label falls back to the default cancel or confirm text.
        mTvCancle.setText(TextUtils.isEmpty(cancleStr) ? "取消" : cancleStr);
        mTvConfirm.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);

        // Resource ids are never 0, so 0 marks an unset colour; for example, if setCancleColorId
        // is never called, the cancel text is red.
        mTvCancle.setTextColor(cancleColorId == 0 ?
                context.getResources().getColor(R.color.idol_normal_color_red)
                :
                context.getResources().getColor(cancleColorId));

        mTvConfirm.setTextColor(confirmColorId == 0 ?
                context.getResources().getColor(R.color.idol_normal_color_red)
                :
                context.getResources().getColor(confirmColorId));

        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing, and the dismiss comes right
                // after it.
                if (null != clickCallBack) {
                    clickCallBack.onClickCancle();
                }
                dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickCallBack) {
                    clickCallBack.onClickConfirm();
                }
                dismiss();
            }
        });

    }


    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LivePollDialog create() {
            // Only the theme is set here; labels, colours, prompt and callback still go through
            // the setters before show().
            LivePollDialog pollTipDialog = new LivePollDialog(context, R.style.dialog);
            return pollTipDialog;
        }
    }


    /**
     * Receives the button taps; neither method is called when the dialog is cancelled by a back
     * press or an outside tap.
     */
    public interface DiaologClickCallBack {
        /**
         * 取消
         */
        void onClickCancle();

        /**
         * 确定
         */
        void onClickConfirm();

    }
}
