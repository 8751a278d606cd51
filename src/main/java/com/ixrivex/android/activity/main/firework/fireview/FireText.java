/*
 * Card that shows one firework post, made of an avatar, a coloured title and the message, with
 * timed entrance and exit animations. initFireText fills the views and calls startAnimation. That
 * method plays the show set, keeps the card visible, and plays the hide set 2520 ms after the show
 * ends. The card starts invisible; gone hides it again and resetFireText clears the running
 * animation.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;

public class FireText extends RelativeLayout {

    private RoundedImageView headIv;
    private TextView titleTv;
    private TextView contentTv;

    private View view;
    private RelativeLayout rootview;

    /**
     * Set only by initFireText and read by the avatar click handler to find the user to open.
     */
    private Firework firework;

    public FireText(Context context, AttributeSet attrs) {
        super(context, attrs);

        view = LayoutInflater.from(context).inflate(R.layout.main_firework_page_fragment_text, this);
        rootview = (RelativeLayout) view.findViewById(R.id.rl_root_view);
        headIv = (RoundedImageView) view.findViewById(R.id.iv_head);
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        contentTv = (TextView) view.findViewById(R.id.tv_content);

        // Stays hidden until the show animation's start callback makes it visible.
        view.setVisibility(INVISIBLE);

        headIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToPersonalCenter(getContext(), firework.getUserid());
            }
        });
    }

    public void initFireText(Firework firework, boolean flag) {
        // While the host is paused nothing is updated or animated, and the previous post stays in
        // place.
        if (!flag) return;

        this.firework = firework;
        Logs.i(">>++initFireText==" + firework);
        GlideManager.loadCommonImg(IdolApplication.getContext(), firework.getUserinfo().getImage().getMiddle_pic(), headIv);

        String userName = firework.getUserinfo().getNickname();
        String starName = firework.getStarinfo().getName();

        // Nickname and star name are yellow and the joiner is white. With a nickname of length 3,
        // the ranges are 0 to 3, 3 to 5, and 5 to the end. A null name turns into the text null in
        // the string, but length then throws.
        SpannableString spanString = new SpannableString(userName + "表白" + starName);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#EDDC1C")), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), userName.length(), (userName + "表白").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#EDDC1C")), (userName + "表白").length(), (userName + "表白" + starName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTv.setText(spanString);

        contentTv.setText(firework.getText());

        startAnimation(view);
    }

    public void gone() {
        view.setVisibility(INVISIBLE);
    }

    /**
     * Only the running animation is cleared. A hide step already posted by startAnimation still
     * starts when its delay ends, and visibility is left to gone.
     */
    public void resetFireText() {
        view.clearAnimation();
    }

    /**
     * The parameter shadows the field of the same name, and callers here pass the inflated root.
     * Any running animation is cleared first so the entrance restarts from its beginning.
     */
    public void startAnimation(final View view) {

        final AnimationSet animationshow = FireViewAnimation.initTextAnimationshow();
        view.clearAnimation();
        view.invalidate();
        animationshow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logs.i(">>++animationshow onAnimationStart++==");
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logs.i(">>++animationshow onAnimationEnd++==");
                // Clearing the finished show set and forcing VISIBLE keeps the card shown during
                // the wait. The hide step runs 420 * 6 = 2520 ms later on the view's message
                // queue.
                view.clearAnimation();
                view.invalidate();
                view.setVisibility(VISIBLE);


                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final AnimationSet animationhide = FireViewAnimation.initTextAnimationhide();
                        // This listener only logs, so nothing here makes the card invisible after
                        // the exit animation; its end state depends on the animation set itself.
                        animationhide.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                Logs.i(">>++animationhide onAnimationStart++==");
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                Logs.i(">>++animationhide onAnimationEnd++==");
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                Logs.i(">>++animationhide onAnimationRepeat++==");
                            }
                        });
                        try{
                            if(view != null) {
                                view.startAnimation(animationhide);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 420 * 6);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logs.i(">>++animationshow onAnimationRepeat++==");
            }
        });
        try{
            if(view != null) {
                view.startAnimation(animationshow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
