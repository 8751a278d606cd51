package com.ixrivex.android.widget.like;

/**
 * Hears a LikeButton being switched on or off by a tap.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
