/*
 * Builds its centred ImageView child in code and keeps the liked state in a field. updateIcon maps
 * that state to the platform's on and off star drawables, and both a tap and setLiked go through
 * it.
 */
package com.ixrivex.android.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A like icon that a tap switches on and off, with a small bounce when it turns on. A tap tells
 * the OnLikeListener; setLiked only changes the look and tells nobody.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView icon;
    private boolean isLiked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(icon, params);
        setOnClickListener(this);
        // Sets the icon once here, so the off star shows before any tap or setLiked.
        updateIcon();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(Boolean status) {
        // A null status counts as not liked.
        isLiked = status != null && status;
        updateIcon();
    }

    public boolean isLiked() {
        return isLiked;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the icon and the listener, so a listener that calls isLiked()
        // sees the new value.
        isLiked = !isLiked;
        updateIcon();
        if (isLiked) {
            // Starting at 60% size, the overshoot interpolator carries the icon past full size and
            // back to 1, which gives the bounce; it runs only when turning on.
            icon.setScaleX(0.6f);
            icon.setScaleY(0.6f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
        }
        // With no listener, a tap changes only the look.
        if (likeListener != null) {
            if (isLiked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    private void updateIcon() {
        icon.setImageResource(isLiked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
