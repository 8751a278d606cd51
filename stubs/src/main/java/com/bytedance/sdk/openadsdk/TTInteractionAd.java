// Stand-in for the ByteDance Pangle (CSJ) ads SDK (not served by any registry): a loaded interstitial ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTInteractionAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInteractionAd(Activity activity);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
