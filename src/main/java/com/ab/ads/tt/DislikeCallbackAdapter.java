/*
 * Maps the TT SDK dislike dialog onto ABNativeExpressAdInteractionListener. Picking any dislike
 * reason closes the ad from the listener's point of view, while cancelling or refusing the dialog
 * produces no callback.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallbackAdapter implements TTAdDislike.DislikeInteractionCallback {
    final TTNativeExpressAdAdapter adapter;
    final ABNativeExpressAdInteractionListener listener;

    DislikeCallbackAdapter(TTNativeExpressAdAdapter adapter, ABNativeExpressAdInteractionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int position, String value) {
        // The position and reason text are ignored; the listener receives only the wrapping
        // adapter.
        this.listener.onADClosed(adapter);
    }

    @Override
    public void onRefuse() {

    }
}
