/*
 * Callback contract through which ApiPrePatchAD reports load results, user actions on the shown
 * view, and the end of the ad sequence.
 */
package com.ixrivex.android.ads.api.patch;

import com.ixrivex.android.ads.entity.AdVideoEntity;

public interface ApiPrePatchADListener {

	void onApiLoadSuccessPatchView(ApiPrePatchADView apiPrePatchADView);	
	/**
	 * totalVideoLength sums the lengths of all video ads in the current response; isFirstAdVideo
	 * is true only for the first video after a load.
	 */
	void onApiLoadSuccessPatchVideoView(ApiPrePatchADVideoView apiPrePatchADVideoView,AdVideoEntity adVideoEntity,int totalVideoLength,boolean isFirstAdVideo);	
	void onApiNoAd();
	void onApiADClicked(ApiPrePatchADView apiPrePatchADView);
	void onApiADClosed(ApiPrePatchADView apiPrePatchADView);
	void onApiADBack();
	void onApiAdPlayed();
	void onApiADVideoClicked(ApiPrePatchADVideoView apiPrePatchADVideoView);
	void onApiADSetMute(ApiPrePatchADVideoView apiPrePatchADVideoView);
	void onApiADVideoClosed(ApiPrePatchADVideoView apiPrePatchADVideoView);
}
