/*
 * Builds a custom RelativeLayout that stacks a base image, a figure image and an accessory image,
 * fills them from an IdolSprite and keeps the figure and accessory bobbing up and down without
 * end. The constructor inflates the layout, binds the three ImageViews, registers the widget as
 * their click listener and calls initViews, which loads nothing until setSprite supplies a sprite.
 * setSprite stores the activity and sprite and reloads the images. Clicks on any of the three
 * views only write a log line.
 */
package com.ixrivex.android.activity.main.sprite.widget.sprite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

public class IdolSpriteViewSprite extends RelativeLayout implements View.OnClickListener {

    ImageView bottom;

    ImageView sprite;

    ImageView dressup;

    private Activity activity;

    private IdolSprite idolSprite;

    public IdolSpriteViewSprite(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_sprite, this);
        // Fills bottom, sprite and dressup through the matching _ViewBinding class; addListener
        // and initViews dereference those fields, so this call has to come first.
        ButterKnife.bind(this, view);
        addListener();
        // idolSprite is still null at this point, so this call only logs.
        initViews();

        // Both views get the same 100 ms delay and duration, so the figure and its accessory move
        // in step.
        floatAnim(sprite, 100);
        floatAnim(dressup, 100);
    }

    /**
     * Sets sprite.
     *
     * @param activity   the activity
     * @param idolSprite the idol sprite
     */
    public void setSprite(Activity activity, IdolSprite idolSprite) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        Logs.i("setSprite idolSprite==" + idolSprite);
        initViews();
    }

    private void addListener() {
        Logs.i("addListener");
        bottom.setOnClickListener(this);
        sprite.setOnClickListener(this);
        dressup.setOnClickListener(this);
    }

    private void floatAnim(View view, int delay) {
        List<Animator> animators = new ArrayList<Animator>();
        // Keyframes in pixels: the view starts 25 above its layout position, sinks to 25 below by
        // 1250 ms, and is back at 25 above at 2500 ms, so the loop has no visible jump.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", -25f, 25f, -25f);
        anim.setDuration(2500);
        anim.setRepeatCount(-1);
        anim.setRepeatMode(ObjectAnimator.INFINITE);
        anim.start();
        animators.add(anim);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    private void initViews() {
        Logs.i("initViews");
        // Each image loads only when its URL is non-null; a null URL leaves whatever that
        // ImageView already shows.
        if (null != idolSprite) {
            if (idolSprite != null && idolSprite.img != null) {
                GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.img, sprite);
            }

            if (idolSprite != null && idolSprite.img_bottom != null) {
                GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.img_bottom, bottom);
            }

            // acc is checked before acc.img so a sprite without an accessory skips the load
            // instead of throwing.
            if (idolSprite != null && idolSprite.acc != null && idolSprite.acc.img != null) {
                GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.acc.img, dressup);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so the binding must have run
        // before any click arrives.
        if (v == bottom) {
            Logs.i("bottom onClick");
        } else if (v == sprite) {
            Logs.i("sprite onClick");
        } else if (v == dressup) {
            Logs.i("dressup onClick");
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
