// Stand-in for the Tencent GDT ads SDK (not served by any registry): reward video callbacks; only onError is ever called here (no ad, so no reward).
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
