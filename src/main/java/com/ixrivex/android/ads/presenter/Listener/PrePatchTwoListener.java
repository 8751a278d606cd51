/*
 * Callback contract for pre-patch ads with three view kinds: API image views, API video views and
 * SDK views. Each kind has its own load, click or close methods, while no-ad, show-completed, back
 * and mute events are shared.
 */
package com.ixrivex.android.ads.presenter.Listener;

import com.ixrivex.android.ads.api.patch.ApiPrePatchADVideoView;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADView;
import com.ixrivex.android.ads.entity.AdVideoEntity;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchADView;

public interface PrePatchTwoListener {

    void onApiLoadPatchView(ApiPrePatchADView view);

    void onSdkLoadPatchView(GdtPrePatchADView adView);

    /**
     * Unlike the other load callbacks, this one also passes the video entity, a position and
     * whether playback should start now.
     */
    void onApiLoadPatchVideoView(ApiPrePatchADVideoView view, AdVideoEntity videoAd, int position, boolean shouldStartPlay);

    void onApiClose(ApiPrePatchADView view);

    void onApiVideoClose(ApiPrePatchADVideoView view);

    void onNoAd();

    void onApiClicked(ApiPrePatchADView view);

    void onSdkClicked(GdtPrePatchADView adView);

    void onApiVideoClicked(ApiPrePatchADVideoView view);

    void onSdkClose(GdtPrePatchADView adView);

    void onShowCompleted();

    void onBack();

    void onSetMute(ApiPrePatchADVideoView view);
}
