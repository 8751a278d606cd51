/*
 * Contract for running use-case tasks and handing their success value or error to a UseCase
 * callback; implementations decide how and where each step runs.
 */
package com.ixrivex.android.mvp;

public interface UseCaseScheduler {

    /**
     * 执行指定的任务
     */
    void execute(Runnable runnable);

    /**
     * 通知执行后的结果回调
     */
    <V extends UseCase.ResponseValue> void notifyResponse(V response, UseCase.UseCaseCallback<V> successCallback);

    /**
     * 通知错误回调
     */
    <V extends UseCase.ResponseValue> void onError(UseCase.UseCaseCallback<V> errorCallback);
}
