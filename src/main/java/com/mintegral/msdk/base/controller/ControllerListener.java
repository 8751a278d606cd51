/*
 * Bridges a TaskController callback to a Controller: when the task finishes, two Controller static
 * calls run in order.
 */
package com.mintegral.msdk.base.controller;

final class ControllerListener implements TaskController.Callback {
    final Controller controller;

    ControllerListener(Controller remote) {
        controller = remote;
    }

    @Override
    public final void onFinish() {
        Controller.access$11500(controller);
        Controller.access$11600(controller);
    }
}
