package com.ixrivex.android.ads.entity;

/**
 * Which ad sources a placement asks, and in what order (AdPriorityManager.getAdRequest): none,
 * only the app's API ads, only the SDK, or both with the API first (API_ABOVE_SDK) or second
 * (API_BELOW_SDK).
 */
public enum AdRequest {
    NONE,
    ONLY_API,
    ONLY_SDK,
    API_ABOVE_SDK,
    API_BELOW_SDK
}
