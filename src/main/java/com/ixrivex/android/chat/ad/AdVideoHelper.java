/*
 * Contract for loading a rewarded video with callbacks and showing it later.
 */
package com.ixrivex.android.chat.ad;

public interface AdVideoHelper {
    void goToWatchVideo(AdVideoCallBack callBack);

    void videoAdShow();
}
