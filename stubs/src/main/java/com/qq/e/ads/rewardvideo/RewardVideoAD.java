// Stand-in for the Tencent GDT ads SDK (not served by any registry): a reward video ad; loadAD reports no ad through onError, and nothing is ever shown or rewarded.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoFill;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new AdError());
                }
            }
        });
    }

    public boolean hasShown() {
        return false;
    }

    /** No ad was loaded, so it has already expired (elapsedRealtime ms). */
    public long getExpireTimestamp() {
        return 0;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAD(Activity activity) {
    }
}
