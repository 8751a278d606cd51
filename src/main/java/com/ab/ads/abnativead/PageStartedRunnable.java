/*
 * Task posted by the web client each time a page starts loading; its run does nothing.
 */
package com.ab.ads.abnativead;

class PageStartedRunnable implements Runnable {

    final WebPageClient client;

    PageStartedRunnable(WebPageClient client) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
