/*
 * Teardown contract that each ad presenter implements to release its ads.
 */
package com.ixrivex.android.ads.presenter;

public interface AdPresenter {
    void onDestroy();
}
