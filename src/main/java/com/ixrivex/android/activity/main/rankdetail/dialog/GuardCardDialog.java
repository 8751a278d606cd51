/*
 * Shows a guard card image in a dialog that is not cancelable and is 90% of the screen wide, with
 * a close button and a save button that downloads the card from its URL. setBitmap may be called
 * before or after the dialog is first shown. It stores the bitmap and URL, and onCreate applies a
 * stored bitmap once the views exist.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;

public class GuardCardDialog extends Dialog {

    private ImageView ivCard;
    private ImageView ivClose;
    private Bitmap bitmap;
    private LinearLayout llSave;
    private String imageUrl;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * themed constructors leave that to the theme.
     */
    public GuardCardDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public GuardCardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GuardCardDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and outside touches do not close the dialog; only the close button does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.guard_card_dialog);
        ivCard = findViewById(R.id.iv_card);
        ivClose = findViewById(R.id.iv_close);
        llSave = findViewById(R.id.ll_save);
        if (bitmap != null) {
            ivCard.setImageBitmap(bitmap);
        }

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is 90% of the screen width, and the card is 28dp narrower and keeps a
            // 650:994 width-to-height ratio. For example, a 1080 px screen with 28dp equal to 84
            // px gives 972, then 888, and a card height of 1357.
            attributes.width = (int) (0.9 * ViewUtil.getScreenSize()[0]);
            window.setAttributes(attributes);
            ivCard.getLayoutParams().width = (int) (0.9 * ViewUtil.getScreenSize()[0] - ViewUtil.dipToPx(getContext(), 28));
            ivCard.getLayoutParams().height = (int) ((0.9 * ViewUtil.getScreenSize()[0] - ViewUtil.dipToPx(getContext(), 28)) * 994 / 650);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download uses imageUrl, which only setBitmap assigns; without a network
                // connection a toast is shown instead.
                if (IdolUtil.checkNet(getContext())) {
                    new DownloadPhotoTask(getContext()).startTask(imageUrl);
                } else {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    public void setBitmap(Bitmap bitmap, String url) {
        this.bitmap = bitmap;
        imageUrl = url;
        // Before onCreate, ivCard is still null, so only the field is stored and onCreate applies
        // it later.
        if (ivCard != null) {
            ivCard.setImageBitmap(bitmap);
        }
    }
}
