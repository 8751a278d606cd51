/*
 * A modal "deleting" dialog that spins an image with an animation resource until the caller
 * dismisses it. Only the one-argument constructor removes the title bar and makes the window
 * background transparent. The other constructors pass straight to Dialog. Because onCreate turns
 * off both back-key cancel and outside-touch cancel, the dialog closes only when code calls
 * dismiss.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;

/**
 * 圈子-话题详情-删除中dialog
 */
public class ThemeDeleteDialog extends Dialog {

    public ThemeDeleteDialog(Context context) {
        super(context);

        // Runs in the constructor because the window feature must be requested before onCreate
        // calls setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public ThemeDeleteDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ThemeDeleteDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.idol_quanzi_huati_detail_delete_dialog);

        ImageView imgv_refresh = (ImageView) findViewById(R.id.imgv_refresh);
        final Animation animation = AnimationUtils.loadAnimation(IdolApplication.getContext(), R.anim.refresh_anim);//加载动画资源文件
        // A linear interpolator keeps the spin at a constant speed instead of easing in and out on
        // each repeat.
        animation.setInterpolator(new LinearInterpolator());
        imgv_refresh.startAnimation(animation);//给imageview加载动画效果
    }
}
