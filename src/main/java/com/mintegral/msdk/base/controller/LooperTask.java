package com.mintegral.msdk.base.controller;

import android.os.Looper;

final class LooperTask implements Runnable {
    final Controller controller;

    LooperTask(Controller remote) {
        controller = remote;
    }

    // Runs the controller's work on this thread's own looper.
    @Override
    public final void run() {
        // Looper.prepare must run before onLooperPrepared and the following controller call.
        Looper.prepare();
        controller.onLooperPrepared();
        Controller.access$11400(controller, controller.looperParam);
        // Blocks until the looper quits; steps placed after it would wait until then.
        Looper.loop();
    }
}
