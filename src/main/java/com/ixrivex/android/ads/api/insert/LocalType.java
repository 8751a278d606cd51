package com.ixrivex.android.ads.api.insert;

/**
 * Where an API insert ad is shown: the video library, or a video's detail page.
 */
public enum LocalType {
    LOCAL_VIDEO_LIBRARY,
    LOCAL_VIDEO_DETAIL
}
