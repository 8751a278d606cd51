/*
 * Semi-transparent loading dialog that sets its content view in the constructor, so its views
 * exist before it is first shown.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrivex.android.R;

public class LoadingDialog extends Dialog {

    private TextView tvContent;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        initView();
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_view);
        tvContent = findViewById(R.id.tv_content);

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Window alpha 0.8 makes the whole window, content included, 20% see-through.
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
        }
    }

}
