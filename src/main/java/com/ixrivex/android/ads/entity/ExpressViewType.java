package com.ixrivex.android.ads.entity;

/**
 * Layout of an API template (express) ad: image on the left (with or without a close button), on
 * the right, below the text, several images, or one full-width image.
 */
public enum ExpressViewType {
    LEFT_IMAGE,
    LEFT_IMAGE_NO_CLOSE,
    RIGHT_IMAGE,
    DOWN_IMAGE,
    MULTI_IMAGE,
    FULL_IMAGE
}
