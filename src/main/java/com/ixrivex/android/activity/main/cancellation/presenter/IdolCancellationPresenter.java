/*
 * Connects the cancellation view to the network task that submits a phone number and SMS code.
 * cancellation() starts the request, and the task's callbacks are forwarded to the view as success
 * or failure, with the completion event dropped.
 */
package com.ixrivex.android.activity.main.cancellation.presenter;

import com.ixrivex.android.activity.main.cancellation.contract.IdolCardCancellationContract;
import com.ixrivex.android.activity.main.cancellation.task.IdolCancallationTask;
import com.ixrivex.android.activity.main.cancellation.task.IdolCancellationCallback;
import com.ixrivex.android.apis.BindPhoneResponse;

public class IdolCancellationPresenter implements IdolCardCancellationContract.Presenter {
    private IdolCardCancellationContract.View mView;
    /**
     * Created once per presenter, so every cancellation call goes through the same task instance.
     */
    private final IdolCancallationTask task;

    public IdolCancellationPresenter(IdolCardCancellationContract.View view) {
        mView = view;
        task = new IdolCancallationTask();
    }


    @Override
    public void cancellation(String phone, String code) {
        // The anonymous callback captures mView, and the task posts these methods to the main
        // thread, so the view is called on the UI thread.
        task.calcellation(phone, code, new IdolCancellationCallback() {
            @Override
            public void getCancellationSuccess(BindPhoneResponse response) {
                mView.cancellationSuccess(response);
            }

            @Override
            public void getCancellationError(Throwable e) {
                mView.cancellationFail(e);
            }

            // Completion carries no data and the view is not told about it; the view learns the
            // result only from success or error.
            @Override
            public void getCancellationFinish() {

            }
        });

    }

    /**
     * start() and destroy() have empty bodies.
     */
    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
