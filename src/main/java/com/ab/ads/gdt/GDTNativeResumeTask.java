/*
 * Runnable posted by GDTNativeEventListener after a click; it reaches the clicked ad's GDT data
 * through the listener and resumes it.
 */
package com.ab.ads.gdt;

class GDTNativeResumeTask implements Runnable {
    final GDTNativeEventListener eventListener;

    GDTNativeResumeTask(GDTNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void run() {
        eventListener.nativeAd.nativeAdData.resume();
    }
}
