// Stand-in for the Mintegral ads SDK (not served by any registry; the tree carries only three of its
// internal classes). Ad services are not rebuilt: nothing here loads or shows an ad.
package com.mintegral.msdk.click;

import com.mintegral.msdk.out.Campaign;

/**
 * The SDK's click handler, with the fields and compiler-named accessor the in-tree
 * LoadingDismissTask uses. No click is ever handled here.
 */
public class ClickManager {
    public interface LoadingListener {
        void onDismissLoading(Campaign campaign);
    }

    /** Set once the manager is released; the stand-in starts released. */
    static boolean released = true;
    LoadingListener loadingListener;

    /** Hides the loading pager; there is none. */
    static void access$12600(ClickManager manager) {
    }
}
