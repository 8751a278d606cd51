/*
 * Shows a full-screen, non-cancellable celebration dialog that animates an avatar and several
 * image layers on a fixed timeline, then closes itself. show(num, url) displays the dialog, loads
 * the avatar through GlideManager and, 300 ms later, runs startPlay. startPlay pops in the header
 * and starts four postDelayed chains. Measured from show, the fly image starts at 600 ms, the star
 * and background at 900 ms, the title and first star background at 1200 ms, the number at 1600 ms
 * and the second star background at 1700 ms. That last step schedules dismiss at about 3700 ms.
 * Each delay runs on the UI thread through View.postDelayed.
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

import static com.steven.androidsequenceanimations.library.base.EasyAnimation.fadeTo;
import static com.steven.androidsequenceanimations.library.base.EasyAnimation.moveBy;
import static com.steven.androidsequenceanimations.library.base.EasyAnimation.scaleTo;
import static com.steven.androidsequenceanimations.library.base.EasyAnimation.sequence;
import static com.steven.androidsequenceanimations.library.base.EasyAnimation.together;

public class Anima59420Dialog extends Dialog {
    private RoundedImageView mIvHeader;
    private ImageView mIvBg;
    private ImageView mIvStarBg1;
    private ImageView mIvStarBg2;
    private ImageView mIvFly;
    private ImageView mIvStar;
    private ImageView mIvHead;
    private ImageView mIvNum;
    private ImageView mIvTitle;
    /**
     * Container that holds the avatar; the header animation scales it as a whole, so the avatar
     * and its frame grow together.
     */
    private RelativeLayout mRlHeader;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * other two leave the theme's window as it is.
     */
    public Anima59420Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public Anima59420Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Anima59420Dialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here, and onCreate runs only on the first show(), so the play
        // methods must not run before the dialog has been shown.
        setContentView(R.layout.anima_59420_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mIvBg = findViewById(R.id.iv_bg);
        mIvStarBg1 = findViewById(R.id.iv_star_bg1);
        mIvStarBg2 = findViewById(R.id.iv_star_bg2);
        mIvBg = findViewById(R.id.iv_bg);
        mIvFly = findViewById(R.id.iv_fly);
        mIvStar = findViewById(R.id.iv_star);
        mIvHead = findViewById(R.id.iv_header);
        mIvNum = findViewById(R.id.iv_num);
        mIvTitle = findViewById(R.id.iv_title);
        mIvHeader = findViewById(R.id.iv_avatar);
        mRlHeader = findViewById(R.id.rl_header);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // getScreenSize() gives width at index 0 and height at index 1; the window is
            // stretched to the whole screen so the layers can animate edge to edge.
            lp.width = ViewUtil.getScreenSize()[0];
            lp.height = ViewUtil.getScreenSize()[1];
            window.setAttributes(lp);
        }
    }

    /**
     * show() comes first because it triggers onCreate, which assigns mIvHeader and mIvBg; before
     * that both are null and the image load or postDelayed would fail. The 300 ms delay lets the
     * window appear before the animation starts.
     */
    public void show(long num, String url) {
        show();
        GlideManager.loadCommonImg(getContext(), url, mIvHeader);
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        }, 300);
    }

    /**
     * The header collapses to zero, grows to 1.2 while fading in, then settles back to 1, so it
     * overshoots before it rests. The other layers start on their own delays, so calling them back
     * to back does not make them wait for the header.
     */
    private void startPlay() {
        EasyAnimation
                .with(sequence(
                        scaleTo(1, 0),
                        together(
                                scaleTo(300, 1.2f),
                                fadeTo(300, 1)
                        ),
                        scaleTo(200, 1))
                )
                .playOn(mRlHeader);
        playFly();
        playStar();
        playBg();
        playNum();
    }

    /**
     * Runs 300 ms after startPlay. The image overshoots to 1.1, dips to 0.9 and settles at 1.
     * playTitle is chained from inside the Runnable, so the title timeline counts from this point
     * and not from startPlay.
     */
    private void playFly() {
        mIvFly.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation
                        .with(sequence(
                                scaleTo(1, 0),
                                together(
                                        scaleTo(600, 1.1f),
                                        fadeTo(600, 1)
                                ),
                                scaleTo(500, 0.9f),
                                scaleTo(500, 1))
                        )
                        .playOn(mIvFly);
                playTitle();
            }
        }, 300);

    }

    private void playStar() {
        mIvStar.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation
                        .with(
                                sequence(
                                        scaleTo(1, 0),
                                        together(
                                                scaleTo(800, 1),
                                                fadeTo(800, 1))))
                        .playOn(mIvStar);
            }
        }, 600);

    }

    /**
     * The rotation lasts 20000 ms per turn and repeats 100 times, so it is still turning when
     * dismizz closes the dialog about 2.8 s later. LinearInterpolator keeps the speed even across
     * the 0 to 360 degree wrap, so each repeat joins the last without a visible jolt.
     */
    private void playBg() {
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation
                        .with(sequence(
                                scaleTo(1, 0),
                                together(
                                        scaleTo(1500, 1.2f),
                                        fadeTo(1000, 1)
                                )
                        ))
                        .playOn(mIvBg);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mIvBg, "rotation", 0f, 360f)
                        .setDuration(20000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(100);
                animator.start();
            }
        }, 600);

    }

    /**
     * The 1300 ms delay is counted from startPlay, so the number fades in at about 1600 ms after
     * show.
     */
    private void playNum() {
        mIvNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation
                        .with(sequence(
                                fadeTo(600, 1)
                        ))
                        .playOn(mIvNum);
            }
        }, 1300);
    }

    /**
     * The title is first shifted 30 px down. It then fades in without moving and bobs 3 px down
     * and back up. Both star background animations are started from here, so they follow the
     * title.
     */
    private void playTitle() {
        mIvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation
                        .with(sequence(
                                moveBy(1, 0, 30),
                                together(
                                        moveBy(600, 0, 0),
                                        fadeTo(600, 1)
                                ),
                                moveBy(400, 0, 3),
                                moveBy(400, 0, -3)
                        ))
                        .playOn(mIvTitle);
                playBg1();
                playBg2();
            }
        }, 600);

    }

    /**
     * Starts with the title and has no delay of its own. It scales to 1.3, fades in and drifts 30
     * px up.
     */
    private void playBg1() {
        EasyAnimation
                .with(together(
                        scaleTo(500, 1.3f),
                        fadeTo(800, 1),
                        moveBy(800, 0, -30)
                ))
                .playOn(mIvStarBg1);
    }

    /**
     * Plays the same motion as playBg1 500 ms later, so the two star layers appear one after the
     * other. It then schedules dismissal, which makes this chain the one that ends the dialog.
     */
    private void playBg2() {
        mIvStarBg2.postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyAnimation
                        .with(together(
                                scaleTo(500, 1.3f),
                                fadeTo(800, 1),
                                moveBy(800, 0, -30)
                        ))
                        .playOn(mIvStarBg2);
                dismizz();
            }
        }, 500);
    }

    /**
     * Waits 2000 ms so the last animations can finish before the dialog closes. Posting through
     * mIvBg ties the callback to the dialog's views.
     */
    private void dismizz() {
        mIvBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);

    }

}
