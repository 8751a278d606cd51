/*
 * A modal dialog that shows a message and a confirm button, and notifies a listener when confirm
 * is tapped. Dialog runs onCreate on the first show, and that is when the text and button views
 * are looked up and the click handler is attached. The dialog cannot be cancelled by the back key
 * or by an outside touch, so the confirm button is its only built-in way to close.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

/**
 * 话题删除成功（楼主有效）
 */
public class ThemeDeleteDoneDialog extends Dialog {
    private TextView tvText;
    private LinearLayout confirm;
    private ClickListener clickListener;

    public ThemeDeleteDoneDialog(Context context) {
        super(context);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public ThemeDeleteDoneDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ThemeDeleteDoneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.idol_quanzi_huati_detail_master_delete_done_dialog);

        tvText = (TextView) findViewById(R.id.tv_text);
        confirm = (LinearLayout) findViewById(R.id.ll_confirm);
        addListener();
    }

    /**
     * 显示dialog
     */
    public void show(String content) {
        // show() must come first: tvText stays null until onCreate runs during the first show, and
        // the null check skips setting the text rather than crashing.
        show();
        if (tvText != null) {
            tvText.setText(content);
        }
    }

    /**
     * The listener is read when the button is clicked, so it can be set before or after the dialog
     * is shown.
     */
    public void setListener(ClickListener clickListener) {

        this.clickListener = clickListener;
    }

    private void addListener() {
        // Called only from onCreate, after confirm has been found, so confirm is not null here.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener's confirm runs.
                dismiss();
                if (clickListener != null) {
                    clickListener.confirm();
                }
            }
        });
    }

    public interface ClickListener {
        void confirm();
    }
}
