/*
 * Plays a short full-screen animation that reveals a number. show(number) opens the dialog, zooms
 * the star and the number in, flings five star images outward after 400 ms, and dismisses itself
 * at 1000 ms. Views are bound in onCreate, which Dialog runs on the first show(), so show(String)
 * calls show() before it touches any view. The timings are chained: the 600 ms flight that starts
 * at 400 ms ends just as the dismiss fires.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.GuardNumberView;
import com.ixrivex.android.util.ViewUtil;

public class NumberShowDialog extends Dialog {

    private GuardNumberView guardNumberView;
    private ImageView ivStar;
    private FrameLayout flNumber;
    private ImageView ivStarDiffusion1;
    private ImageView ivStarDiffusion2;
    private ImageView ivStarDiffusion3;
    private ImageView ivStarDiffusion4;
    private ImageView ivStarDiffusion5;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * themed constructors rely on the theme.
     */
    public NumberShowDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public NumberShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NumberShowDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_show_dialog);
        guardNumberView = findViewById(R.id.gv_number);
        ivStar = findViewById(R.id.iv_star);
        flNumber = findViewById(R.id.fl_number);
        ivStarDiffusion1 = findViewById(R.id.iv_star_diffusion_1);
        ivStarDiffusion2 = findViewById(R.id.iv_star_diffusion_2);
        ivStarDiffusion3 = findViewById(R.id.iv_star_diffusion_3);
        ivStarDiffusion4 = findViewById(R.id.iv_star_diffusion_4);
        ivStarDiffusion5 = findViewById(R.id.iv_star_diffusion_5);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is sized to the full screen width and height reported by
            // ViewUtil.getScreenSize().
            attributes.width = ViewUtil.getScreenSize()[0];
            attributes.height = ViewUtil.getScreenSize()[1];
            window.setAttributes(attributes);
        }
    }

    public void show(String number) {
        // This must run first; before the first show(), onCreate has not run and every view field
        // is still null.
        show();
        guardNumberView.setNumber(number);
        // The stars are hidden again on each call, so a repeated show keeps them out of sight
        // until their flight begins.
        ivStarDiffusion1.setVisibility(View.GONE);
        ivStarDiffusion2.setVisibility(View.GONE);
        ivStarDiffusion3.setVisibility(View.GONE);
        ivStarDiffusion4.setVisibility(View.GONE);
        ivStarDiffusion5.setVisibility(View.GONE);
        zoomInAnim(ivStar);
        zoomInAnim(flNumber);
        // Both delayed runnables are posted through ivStarDiffusion5; the isShowing() check skips
        // the flight if the dialog was closed during the 400 ms wait.
        ivStarDiffusion5.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    // Offsets are in pixels from each star's layout position: two stars go left
                    // and three go right, spread up and down.
                    translation(ivStarDiffusion1, -800, -400);
                    translation(ivStarDiffusion2, -800, 400);
                    translation(ivStarDiffusion3, 800, 50);
                    translation(ivStarDiffusion4, 800, -400);
                    translation(ivStarDiffusion5, 800, 400);
                }
            }
        }, 400);
        // Closes the dialog 1000 ms after show, as the 600 ms flights that began at 400 ms finish.
        ivStarDiffusion5.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    /**
     * 缩放动画效果 自带回弹效果
     */
    private void zoomInAnim(View view) {
        // Scale keyframes 2 → 1 → 1.05 → 1 over 500 ms give an overshoot-and-settle bounce. Alpha
        // fades from 0 to 1 over a longer 600 ms, so the view becomes fully opaque only after the
        // scale has settled.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 2, 1, 1.05f, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 2, 1, 1.05f, 1);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator1.setDuration(500);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator2.setDuration(500);
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
        animator5.setDuration(600);
        animator5.setInterpolator(new LinearInterpolator());
        AnimatorSet as = new AnimatorSet();
        as.playTogether(animator1, animator2, animator5);
        as.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        as.start();
    }

    /**
     * 位移动画
     */
    private void translation(View view, float x, float y) {
        // The star is made visible just before it moves. Each flight starts explicitly from
        // translation 0, so a star left at its end offset by an earlier show returns to its
        // origin.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, x);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, y);
        xAnimator.setDuration(600);
        xAnimator.setInterpolator(new LinearInterpolator());
        yAnimator.setDuration(600);
        yAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet as = new AnimatorSet();
        as.playTogether(xAnimator, yAnimator);
        as.start();
    }
}
