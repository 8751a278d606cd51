/*
 * Plays a timed full-screen animation around an avatar and then closes itself. show(duration,
 * avatar) shows the dialog, loads the avatar into the header image and calls startPlay() 300 ms
 * later. startPlay() animates the title at once and hands each other view to a play method that
 * waits its own fixed delay, so every delay is measured from the same start. The number
 * animation's runnable schedules the dismissal. The views are looked up in onCreate(), so they
 * exist only after the dialog has been shown.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.view.RoundedImageView;
import com.steven.androidsequenceanimations.library.base.EasyAnimation;

/**
 * 1314的动画dialog
 */
public class Anima1314Dialog extends Dialog {

    private ImageView mIvFlower,mIvBg,mIvHead,mIvNum;
    private ImageView mIvTitle,mIvLampRig,mIvLampLeft;
    private RelativeLayout mRlHeader;
    private RoundedImageView mIvHeader;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * themed constructors leave that to the theme.
     */
    public Anima1314Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public Anima1314Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Anima1314Dialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Neither back nor an outside touch closes the dialog, so it stays open until dismizz()
        // runs.
        setContentView(R.layout.anima_1314_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mIvFlower = findViewById(R.id.iv_flower);
        mIvBg = findViewById(R.id.iv_bg);
        mIvHead = findViewById(R.id.iv_header);
        mIvNum = findViewById(R.id.iv_num);
        mIvTitle = findViewById(R.id.iv_title);
        mIvLampRig = findViewById(R.id.iv_lamp_rig);
        mIvLampLeft = findViewById(R.id.iv_lamp_left);
        mRlHeader = findViewById(R.id.rl_header);
        mIvHeader = findViewById(R.id.iv_avatar);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sizes the window to the full screen size that ViewUtil reports.
            lp.width = ViewUtil.getScreenSize()[0];
            lp.height = ViewUtil.getScreenSize()[1];
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Call this instead of plain show() to get the avatar and the animation. show() runs first so
     * that onCreate() has bound mIvHeader before the image is loaded into it.
     */
    public void show(long duration, String avatar) {
        show();

        GlideManager.loadCommonImg(getContext(), avatar, mIvHeader);

        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        },300);
    }

    /**
     * Each play method posts its runnable right away, so the delays overlap: header at 400 ms,
     * flower at 600, right lamp at 800, and left lamp, background and number at 1000. In each
     * sequence, the step with 1 as its first argument sets the starting state before the visible
     * step.
     */
    private void startPlay(){
        // The title jumps to half size, then grows back to full size while fading to full opacity
        // over 500 ms.
        EasyAnimation.with(EasyAnimation.sequence(
                EasyAnimation.scaleTo(1,0.5f)
                , EasyAnimation.together(
                        EasyAnimation.scaleTo(500,1.0f)
                        , EasyAnimation.fadeTo(500,1.0f))
        )).playOn(mIvTitle);
        playHeader();
        playRigLamp();
        playLeftLamp();
        playFlower();
        playBg();
        playNum();

    }

    private void playHeader(){
        mRlHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.together(
                                EasyAnimation.fadeTo(1,0.3f)
                                , EasyAnimation.moveBy(1,0,80))
                        , EasyAnimation.together(
                                EasyAnimation.fadeTo(600,1.0f)
                                , EasyAnimation.moveBy(600,0,0))
                )).playOn(mRlHeader);
            }
        },400);
    }

    private void playRigLamp(){
        mIvLampRig.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both lamps run the same sequence: scale to 1.1, fade in over 300 ms, then move
                // up 20 over 600 ms. The left lamp starts 200 ms after the right one.
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.scaleTo(1,1.1f)
                        , EasyAnimation.fadeTo(300,1.0f)
                        , EasyAnimation.moveBy(600,0,-20)

                )).playOn(mIvLampRig);
            }
        },800);
    }

    private void playLeftLamp(){
        mIvLampLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.scaleTo(1,1.1f)
                        , EasyAnimation.fadeTo(300,1.0f)
                        , EasyAnimation.moveBy(600,0,-20)

                )).playOn(mIvLampLeft);
            }
        },1000);
    }

    private void playFlower(){
        mIvFlower.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flower is shifted 200 to the right, then fades in over 3000 ms while
                // drifting back 200 left and 20 down over 4000 ms.
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.moveBy(1,200,0)
                        ,EasyAnimation.together(
                                EasyAnimation.fadeTo(3000,1.0f)
                                , EasyAnimation.moveBy(4000,-200,20))
                )).playOn(mIvFlower);
            }
        },600);

    }

    private void playBg(){
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.together(
                                EasyAnimation.fadeTo(1,0.4f))
                        , EasyAnimation.together(
                                EasyAnimation.fadeTo(600,1.0f)
                                , EasyAnimation.scaleTo(1000,1.2f))
                )).playOn(mIvBg);
            }
        },1000);
    }

    private void playNum(){
        mIvNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.together(
                                EasyAnimation.fadeTo(1,0.4f)
                                , EasyAnimation.scaleTo(1,0.7f))
                        , EasyAnimation.together(
                                EasyAnimation.fadeTo(500,1.0f)
                                , EasyAnimation.scaleTo(500,1.0f))
                )).playOn(mIvNum);

                // The close is timed from here: 1000 ms after startPlay() plus 2500, so about 3.8
                // s after show().
                dismizz();
            }
        },1000);
    }


    private void dismizz(){
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },2500);

    }


}
