/*
 * A pull-to-refresh header that swaps between a loading section, which holds an image whose
 * background is a frame animation, and a result section that shows a message. showLoading shows
 * the loading section and restarts the frame animation. loadingFinish(String) shows the result
 * text, then two seconds later stops the animation and hides it. loadingFinish() hides both
 * sections at once. init fills every view field and the drawable, so it runs in each constructor
 * before any other method can be used.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;

public class RefreshHeader extends RelativeLayout {

    /**
     * Loading section, shown while a refresh is in progress; isLoading keeps it opposite to
     * mRlLoadingResult.
     */
    private RelativeLayout mRlLoading;
    private ImageView mIvrefresh;
    private RelativeLayout mRlLoadingResult;
    private TextView mTvResult;

    private View rootView;
    /**
     * Read from mIvrefresh's background in init; a null background leaves this null, and a
     * drawable that is not an AnimationDrawable makes the cast throw ClassCastException.
     */
    private AnimationDrawable animationDrawable;

    public RefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        Logs.i(">>>>++++++"+"build"+"++++");
        // Clears any existing children so the header ends up holding only the one inflated root.
        removeAllViews();
        //加载view
        rootView = View.inflate(context, R.layout.layout_refresh_header,null);
        mRlLoading = (RelativeLayout) rootView.findViewById(R.id.rl_loading);
        mIvrefresh = (ImageView) rootView.findViewById(R.id.iv_refresh);
        mRlLoadingResult = (RelativeLayout) rootView.findViewById(R.id.rl_loading_result);
        mTvResult = (TextView) rootView.findViewById(R.id.tv_loading_result);

        animationDrawable =
                (AnimationDrawable) mIvrefresh.getBackground();

        addView(rootView);
    }

    //开始刷新前
    public void showLoading() {
        Logs.i(">>>>++++++" + "showLoading" + "++++");
        // Shows the loading section and hides the result section before the animation starts.
        isLoading(true);
        try {
            // AnimationDrawable.start() does nothing while the animation is already running, so
            // stopping it first makes a repeated call restart from the first frame.
            if (null != animationDrawable) {
                boolean isRunning = animationDrawable.isRunning();
                if(isRunning){
                    animationDrawable.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        animationDrawable.start();
    }

    //刷新完成之后的提示
    public void loadingFinish(final String result){
        Logs.i(">>>>++++++" + "loadingFinish result" + "++++"+result);
        // Posted to the view's message queue so the text and visibility changes run on the UI
        // thread even when called from a background callback.
        mTvResult.post(new Runnable() {
            @Override
            public void run() {
                isLoading(false);
                mTvResult.setText(result);
                // The result stays visible for 2000 ms; called at t=0, the text appears on the
                // next frame and the section is hidden at about t=2s. A showLoading call inside
                // that window does not cancel this runnable, so the frame animation is still
                // stopped when it fires.
                mRlLoadingResult.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i(">>>>++++++" + "mRlLoadingResult.postDelayed GONE" + "++++");
                        try {
                            if (null != animationDrawable) {
                                boolean isRunning = animationDrawable.isRunning();
                                if(isRunning){
                                    animationDrawable.stop();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRlLoadingResult.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });

    }

    /**
     * Three-stage pop of the result section: scale from 0 to 1 in 300 ms, then 1 to 0.9 in 50 ms,
     * then 0.9 back to 1 in 50 ms, about 400 ms in all. Each stage starts from the previous set's
     * onAnimationEnd.
     */
    private void anim() {
        Logs.i(">>>>++++++" + "anim" + "++++");

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animatorx = ObjectAnimator.ofFloat(mRlLoadingResult,"scaleX",0,1);
        animatorx.setDuration(300);

        ObjectAnimator animatory = ObjectAnimator.ofFloat(mRlLoadingResult,"scaleY",0,1);
        animatory.setDuration(300);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationStart" + "++++");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationEnd" + "++++");
                ObjectAnimator animatorx2 = ObjectAnimator.ofFloat(mRlLoadingResult,"scaleX",1,0.9f);
                animatorx2.setDuration(50);

                ObjectAnimator animatory2 = ObjectAnimator.ofFloat(mRlLoadingResult,"scaleY",1,0.9f);
                animatory2.setDuration(50);


                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.setInterpolator(new DecelerateInterpolator());
                animatorSet2.play(animatorx2).with(animatory2);

                animatorSet2.start();
                animatorSet2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        Logs.i(">>>>++++++" + "onAnimationStart" + "++++");
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Logs.i(">>>>++++++" + "onAnimationEnd" + "++++");
                        ObjectAnimator animatorx3 = ObjectAnimator.ofFloat(mRlLoadingResult,"scaleX",0.9f,1);
                        animatorx3.setDuration(50);

                        ObjectAnimator animatory3 = ObjectAnimator.ofFloat(mRlLoadingResult,"scaleY",0.9f,1);
                        animatory3.setDuration(50);
                        AnimatorSet animatorSet3 = new AnimatorSet();
                        animatorSet3.setInterpolator(new DecelerateInterpolator());
                        animatorSet3.play(animatorx3).with(animatory3);
                        animatorSet3.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        Logs.i(">>>>++++++" + "onAnimationCancel" + "++++");
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        Logs.i(">>>>++++++" + "onAnimationRepeat" + "++++");
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationCancel" + "++++");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationRepeat" + "++++");
            }
        });
        // The set's interpolator is applied to both child animators, so X and Y decelerate
        // together.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorx).with(animatory);

        animatorSet.start();

    }

    //显示加载结果
    private void showLoadingResult(String msg) {
        // Switches to the result section but leaves mTvResult's text as it was.
        Logs.i(">>>>++++++" + "showLoadingResult" + "++++");
        isLoading(false);
    }

    /**
     * Keeps the two sections mutually exclusive: true shows loading and hides result, false does
     * the reverse.
     */
    private void isLoading(boolean isLoading){
        Logs.i(">>>>++++++" + "isLoading " + "++++");
        Logs.i(">>>>++++++" + "isLoading loading=="+isLoading);
        mRlLoading.setVisibility(isLoading?VISIBLE:GONE);
        mRlLoadingResult.setVisibility(isLoading?GONE:VISIBLE);
    }

    /**
     * Unlike the String overload, runs at once on the caller's thread, with no message and no
     * delay, and leaves both sections hidden.
     */
    public void loadingFinish(){
        Logs.i(">>>>++++++" + "loadingFinish" + "++++");
        try {
            if (null != animationDrawable) {
                boolean isRunning = animationDrawable.isRunning();
                if(isRunning){
                    animationDrawable.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRlLoading.setVisibility(GONE);
        mRlLoadingResult.setVisibility(GONE);
    }

    /**
     * Slides the loading section up by its own height over 300 ms and hides it when done. For a
     * height of 120 px, translationY goes from 0 to -120. Before the view is laid out getHeight()
     * is 0, so nothing moves.
     */
    private void setTranslationAnimator() {
        mRlLoading.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlLoading, "translationY", 0, -mRlLoading.getHeight());
        animatorSet.playTogether(animator);
        animator.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationStart" + "++++");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mRlLoading.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationCancel" + "++++");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Logs.i(">>>>++++++" + "onAnimationRepeat" + "++++");
            }
        });
        animatorSet.start();
    }
}
