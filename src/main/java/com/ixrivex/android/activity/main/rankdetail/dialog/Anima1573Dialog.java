/*
 * Plays a full-screen star animation around an avatar and then closes itself. show(duration,
 * avatar) shows the dialog, loads the avatar and calls startPlay() 300 ms later. Each stage
 * schedules the next from inside its own runnable, so the delays add up in a chain: background,
 * star center with background spin, header, star list, star number, title, sparkle, then
 * dismissal. Views are bound in onCreate(), so they are usable only after show().
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.view.RoundedImageView;
import com.steven.androidsequenceanimations.library.base.EasyAnimation;

/**
 * 1573的动画dialog
 */
public class Anima1573Dialog extends Dialog {

    private ImageView mIvBg,mIvStarCenter;
    private ImageView mIvBling,mHeadBorder;
    private ImageView mIvStarlist,mIvStarnum,mIvStarTitle;
    private RelativeLayout mRlHeader;
    private RoundedImageView mIvAvatar;

    /**
     * Only this constructor drops the title bar and clears the window background; the themed
     * constructors rely on the theme.
     */
    public Anima1573Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public Anima1573Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Anima1573Dialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.anima_1573_dialog);
        // Back and outside touches are ignored, so only dismizz() closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mIvBg = findViewById(R.id.iv_bg);
        mIvStarlist = findViewById(R.id.iv_starlist);
        mIvStarCenter = findViewById(R.id.iv_star_center);
        mIvBling = findViewById(R.id.iv_bling);
        mIvStarnum = findViewById(R.id.iv_star_num);
        mIvStarTitle = findViewById(R.id.iv_star_title);
        mHeadBorder = findViewById(R.id.iv_header_border);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mRlHeader = findViewById(R.id.rl_header);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewUtil.getScreenSize()[0];
            lp.height = ViewUtil.getScreenSize()[1];
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * show() must run before the image load, since onCreate() is what binds mIvAvatar.
     */
    public void show(long duration, String avatar) {
        show();
        GlideManager.loadCommonImg(getContext(), avatar, mIvAvatar);

        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        },300);
    }

    /**
     * The background scales from half size to 1.5 times while fading in over 600 ms. The star
     * stage is scheduled 600 ms out, so it starts as this one finishes.
     */
    private void startPlay(){
        EasyAnimation.with(EasyAnimation.together(
                EasyAnimation.sequence(
                        EasyAnimation.scaleTo(1,0.5f)
                        ,EasyAnimation.scaleTo(600,1.5f)
                )
                , EasyAnimation.fadeIn(600)
        )).playOn(mIvBg);

        playStarCenter();

    }

    private void playStarCenter(){
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The background view spins one full turn every 20 s at constant speed, repeated
                // 100 times, on top of its scale animation.
                ObjectAnimator animation = ObjectAnimator.ofFloat(mIvBg,
                        "rotation", 0f, 360f).setDuration(20000);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(100);
                animation.start();

                // The star center grows from half size past 1.2 back to 1.0, while its opacity
                // goes to 0.8 and then to 1.0.
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.scaleTo(1,0.5f)
                        , EasyAnimation.together(
                                EasyAnimation.scaleTo(300,1.2f)
                                ,EasyAnimation.fadeTo(300,0.8f)
                        )
                        ,EasyAnimation.together(
                                EasyAnimation.scaleTo(300,1.0f)
                                ,EasyAnimation.fadeTo(300,1.0f)
                        )
                )).playOn(mIvStarCenter);
                playHeader();
            }
        },600);
    }

    /**
     * mHeadBorder serves only as the host for the chained delays. The animation itself runs on
     * mRlHeader, shrinking from double size to normal while fading in.
     */
    public void playHeader(){
        mHeadBorder.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.together(
                                EasyAnimation.scaleTo(1,2)
                                , EasyAnimation.fadeTo(1,0.5f)
                        )
                        ,EasyAnimation.together(EasyAnimation.scaleTo(300,1.0f)
                                , EasyAnimation.fadeTo(300,1.0f)
                        )
                )).playOn(mRlHeader);

                playStarList();
            }
        },300);

    }

    public void playStarList(){
        mHeadBorder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The star list scales in past 1.1, then blinks twice between half and full
                // opacity at 200 ms per step.
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.scaleTo(1,0.3f)
                        ,EasyAnimation.together(EasyAnimation.scaleTo(300,1.1f)
                                ,EasyAnimation.fadeTo(300,1.0f))
                        ,EasyAnimation.fadeTo(200,0.5f)
                        ,EasyAnimation.fadeTo(200,1.0f)
                        ,EasyAnimation.fadeTo(200,0.5f)
                        ,EasyAnimation.fadeTo(200,1.0f)
                )).playOn(mIvStarlist);

                playStarNum();
            }
        },100);

    }

    public void playStarNum(){
        mHeadBorder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The number shrinks to 0.9 before settling back at 1.0.
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.together(
                                EasyAnimation.scaleTo(1,1.3f)
                                , EasyAnimation.fadeTo(1,0.5f)
                        )
                        ,EasyAnimation.together(EasyAnimation.scaleTo(300,0.9f)
                                , EasyAnimation.fadeTo(300,1.0f)
                        )
                        ,EasyAnimation.scaleTo(500,1.0f)
                )).playOn(mIvStarnum);

                playStarTitle();
            }
        },300);

    }

    public void playStarTitle(){
        mHeadBorder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The title fades in while rising 30 over 300 ms.
                EasyAnimation.with(EasyAnimation.sequence(
                        EasyAnimation.together(EasyAnimation.fadeTo(300,1.0f)
                                , EasyAnimation.moveBy(300,0,-30)
                        )
                )).playOn(mIvStarTitle);

                playBling();
            }
        },100);

    }

    public void playBling(){
        mHeadBorder.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation.with(EasyAnimation.sequence(EasyAnimation.fadeTo(500,1.0f)
                )).playOn(mIvBling);

                // Cumulative timing from startPlay(): star center at 600 ms, header 900, star list
                // 1000, number 1300, title 1400 and sparkle 1500. Dismissal follows 2000 ms later
                // at 3500, about 3.8 s after show().
                dismizz();
            }
        },100);

    }

    private void dismizz(){
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },2000);

    }


}
