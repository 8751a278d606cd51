/*
 * Single-method callback through which wrapped ad views report AdEvent instances to their owner.
 */
package com.ixrivex.android.ads.adevent;

public interface WrapAdListener {

    void onADEvent(AdEvent adEvent);
}
