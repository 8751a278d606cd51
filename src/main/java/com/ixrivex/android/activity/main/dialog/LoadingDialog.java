/*
 * A non-cancelable-by-outside-touch loading dialog, centred in its window and built from
 * R.layout.loading. showDialog can swap in another layout, put a text into its tipTextView, move
 * the window by pixel offsets and then show it.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrivex.android.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Uses R.style.loading_dialog; the second constructor lets the caller pick the theme
        // instead.
        super(context, R.style.loading_dialog);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Writes back the unchanged attributes, so only the CENTER gravity set above affects
        // placement.
        dialogWindow.setAttributes(lp);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
    }

    /**
     * The given layout must contain a TextView with id tipTextView, or windowDeploy fails with a
     * null reference.
     */
    public void showDialog(int layout, int locate_l, int locate_t, String key) {
        setContentView(layout);
        windowDeploy(locate_l, locate_t, key);
        this.show();
    }

    public void windowDeploy(int locate_l, int locate_t, String key) {
        Window window = getWindow(); // 得到对话框
        TextView tipTextView = (TextView) window.findViewById(R.id.tipTextView);
        tipTextView.setText(key);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The x and y values are pixel offsets from the gravity position; with CENTER gravity, x=0
        // and y=0 keep the dialog centred, and y=100 moves it 100 pixels down.
        wl.x = locate_l;
        wl.y = locate_t;
        // 设置显示位置
        window.setAttributes(wl);
    }

}
