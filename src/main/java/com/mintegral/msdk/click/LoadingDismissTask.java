/*
 * When run, optionally invokes a ClickManager step and tells its loading listener to dismiss
 * loading for one campaign, each guarded by ClickManager not being released and the native
 * loading-pager flag.
 */
package com.mintegral.msdk.click;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.out.Campaign;

final class LoadingDismissTask implements Runnable {
    final ClickManager owner;
    final boolean showLoading;
    final Campaign campaign;

    LoadingDismissTask(ClickManager manager, boolean loading, Campaign campaign2) {
        owner = manager;
        showLoading = loading;
        campaign = campaign2;
    }

    @Override
    public final void run() {
        if (showLoading && !ClickManager.released && MIntegralConstans.NATIVE_SHOW_LOADINGPAGER) {
            ClickManager.access$12600(owner);
        }
        // Does not depend on showLoading; a null listener skips only this notification.
        if (owner.loadingListener != null && !ClickManager.released && MIntegralConstans.NATIVE_SHOW_LOADINGPAGER) {
            owner.loadingListener.onDismissLoading(campaign);
        }
    }
}
