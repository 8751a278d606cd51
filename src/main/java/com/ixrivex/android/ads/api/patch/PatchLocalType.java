package com.ixrivex.android.ads.api.patch;

/**
 * Where an API pre-roll (patch) ad is shown: before a TV station video, or in the video library.
 */
public enum PatchLocalType {
    LOCAL_TV_VIDEO,
    LOCAL_VIDEO_LIBRARY
}
