/*
 * Start, resume, stop and destroy events that LifecycleFragment passes on from its own lifecycle.
 */
package com.ab.ads.abnativead;

public interface DialogLifecycleCallback {

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

}
