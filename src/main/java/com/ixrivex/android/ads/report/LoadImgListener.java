/*
 * Result callback for an image load: two colour ints on success, otherwise onError.
 */
package com.ixrivex.android.ads.report;

public interface LoadImgListener {

    void onDone(int color, int textcolor);

    void onError();
}
