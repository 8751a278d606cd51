// Stand-in for the Mintegral ads SDK (not served by any registry; the tree carries only three of its
// internal classes). Ad services are not rebuilt: nothing here loads or shows an ad.
package com.mintegral.msdk.base.controller;

/**
 * The SDK controller the in-tree ControllerListener and LooperTask call back into, with the
 * compiler-named static accessors they use. Each step does nothing: the SDK is not initialised.
 */
public class Controller {
    /** Argument LooperTask hands to access$11400 once its looper is prepared. */
    Object looperParam;

    void onLooperPrepared() {
    }

    static void access$11400(Controller controller, Object param) {
    }

    static void access$11500(Controller controller) {
    }

    static void access$11600(Controller controller) {
    }
}
